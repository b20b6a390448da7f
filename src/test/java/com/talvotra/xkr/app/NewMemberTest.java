/*
 * Drives the new-member screens end to end under Robolectric against the stub server in `server`,
 * checking both what the screens show and the rows the server stores. Each test signs in and seeds
 * members through the app's own MemberWebService via save. It then opens screens by clicking
 * through Mine or by launching them directly, and waits on fields the screens fill in the
 * background. Screen hand-offs go through follow or followKeep, and results flow back with
 * deliverNext, so a controller must be kept whenever a later step hands a result to that screen.
 * Fixture members A0001 (the default sign-in) and A0002 already exist, with A0002 in A0001's left
 * slot.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.webservice.MemberProfileWebService;
import com.talvotra.xkr.app.webservice.MemberWebService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import stubserver.Fail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * New members with their first order (browse, filter, register, view, activate, void,
 * edit), my direct recommendations and the node map.
 */
public class NewMemberTest extends AppTest {

    // ---- browse recommended new members ----

    @Test
    public void newMemberListPagesThroughTheMembersIRegistered() throws Exception {
        signIn();
        // A page size of two lets the two seeded members fill the first page, so the fixture
        // member A0002 only arrives with the footer refresh, as the third row.
        ApiConfig.setPageSize(2);
        save(member("B0001", "A0001", "2"));
        save(member("B0002", "A0002", "1"));
        RecommendNewMemberListActivity list = openNewMembers().get();

        assertEquals("[B0001, B0002]", codes(list.recommendNewMembersAdapter));
        assertEquals("会员编号：B0001", rowText(list.listView, 0, R.id.IDCard));
        assertEquals("未激活", rowText(list.listView, 0, R.id.Status));
        // Pulling up fetches page two; the wait is needed because the page loads in the
        // background.
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> list.membersList.size() == 3);
        assertEquals("A0002", list.membersList.get(2).getMemberCode());
        assertEquals("已激活", list.membersList.get(2).getStatus());
    }

    // ---- filter new members ----

    @Test
    public void filterNarrowsTheListByBandStatusAndName() throws Exception {
        signIn();
        save(member("B0001", "A0001", "2"));
        // Only B0002 is gold band 2 and has 金卡 in its name, so it is the single expected hit once
        // band, status and name all apply.
        JSONObject gold = member("B0002", "A0002", "1");
        gold.put("MemberBand", "2");
        gold.put("FullName", "金卡新人");
        save(gold);
        RecommendNewMemberListActivity list = openNewMembers().get();
        // The filter button closes this list, and the filter screen later starts a fresh list
        // rather than returning a result.
        click(list, R.id.right_more);
        assertTrue(list.isFinishing());
        DataSelectRecNewMembersActivity filter = follow(list, DataSelectRecNewMembersActivity.class);
        // Choices can only be made once the band options have loaded.
        waitUntil(() -> filter.memberBands != null);

        // Index 2 of the band picker is 金卡会员 and index 1 of the status picker is 未激活, which the
        // found list keeps as band "2" and status "1".
        choose(filter, R.id.layout_memberBand, 2);
        choose(filter, R.id.layout_status, 1);
        type(filter, R.id.memberName, "金卡");
        assertEquals("金卡会员", text(filter, R.id.tv_memberBand));
        assertEquals("未激活", text(filter, R.id.tv_status));
        click(filter, R.id.btn_select_data);

        RecommendNewMemberListActivity found = follow(filter, RecommendNewMemberListActivity.class);
        waitUntil(() -> !found.membersList.isEmpty());
        assertEquals("[B0002]", codes(found.recommendNewMembersAdapter));
        assertEquals("2", found.memberBand);
        assertEquals("1", found.status);
    }

    // ---- register a new member together with a first order ----

    @Test
    public void registeringANewMemberStoresMemberAndOrderAndShowsInTheList() throws Exception {
        signIn();
        // The list controller is kept so the form's result can be delivered back to it at the end.
        ActivityController<RecommendNewMemberListActivity> listC = openNewMembers();
        RecommendNewMemberListActivity list = listC.get();
        assertEquals("[A0002]", codes(list.recommendNewMembersAdapter));
        click(list, R.id.create);
        ActivityController<RecommendNewMembersActivity> formC = followKeep(list, RecommendNewMembersActivity.class);
        RecommendNewMembersActivity form = loaded(formC.get());
        // The form presets payer and recommender to the signed-in A0001 and locks the payer field
        // for this login.
        assertEquals("A0001", text(form, R.id.PayerMemberCode));
        assertFalse(form.PayerMemberCode.isEnabled());
        assertEquals("A0001", text(form, R.id.RecommenderMemberCode));

        type(form, R.id.MemberCode, "B0001");
        type(form, R.id.MobilePhone, "13900000009");
        type(form, R.id.NodeMemberCode, "A0001");
        // Index 1 of the side picker is 右区, index 1 of the band picker is 银卡会员 and index 0 of the
        // banks is 中国工商银行, as the stored profile below confirms.
        choose(form, R.id.layout_UserNodeTypeName, 1);
        choose(form, R.id.layout_member_band, 1);
        choose(form, R.id.layout_BankName, 0);
        type(form, R.id.IDCard, "440106199505050055");
        type(form, R.id.IDCardName, "赵六");
        type(form, R.id.Address, "人民路88号");
        pickRegion(form, formC, "广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", text(form, R.id.tv_select_address));
        // Two of P002 form the order; the stored total is 256.00 with 200.00 PV, that is 128.00
        // and 100 PV per unit.
        pickProduct(form, formC, "P002", 2);
        assertEquals("x2", rowText(form.listView, 0, R.id.tv_count));

        // Saving without a nickname is refused on the client: the alert appears and no Users row
        // is written.
        click(form, R.id.Save);
        assertEquals("会员昵称不能为空！", awaitAlert());
        confirmAlert();
        assertEquals(null, server.find("Users", "MemberCode", "B0001"));
        type(form, R.id.FullName, "赵六");
        click(form, R.id.Save);
        assertTrue(awaitAlert().startsWith("保存成功"));
        confirmAlert();
        assertTrue(form.isFinishing());

        JSONObject p = server.find("MemberProfiles", "MemberCode", "B0001");
        assertEquals("未激活 右区 A0001 A0001 银卡会员 广东省深圳市南山区 中国工商银行",
                p.getString("MemberStatus") + " " + p.getString("UserNodeTypeName") + " " + p.getString("NodeMemberCode")
                        + " " + p.getString("PayerMemberCode") + " " + p.getString("MemberBandName") + " "
                        + p.getString("Province") + p.getString("City") + p.getString("County") + " " + p.getString("BankName"));
        // The initial password is the last six digits of the phone typed above, so 13900000009
        // gives 000009.
        assertEquals("000009", server.find("Users", "MemberCode", "B0001").getString("Password"));
        JSONObject order = server.find("Orders", "MemberId", p.getString("MemberProfileId"));
        assertEquals("256.00 200.00", order.getString("TotalAmount") + " " + order.getString("ProductPV"));
        assertEquals("2", server.find("OrderDetails", "OrderId", order.getString("OrderId")).getString("Qty"));

        // Handing the form's result to the kept list makes it reload, putting B0001 ahead of
        // A0002.
        deliverNext(form, listC);
        waitUntil(() -> list.membersList.size() == 2);
        assertEquals("[B0001, A0002]", codes(list.recommendNewMembersAdapter));
    }

    // ---- view, activate, void or edit a new member ----

    @Test
    public void activatingANewMemberChargesThePayerAndPlacesTheMember() throws Exception {
        signIn();
        save(member("B0001", "A0001", "2"));
        RecommendNewMemberListActivity list = openNewMembers().get();
        // Tapping the first row opens the detail screen for B0001, whose single order line costs
        // ¥128.00.
        list.listView.performItemClick(null, 0, 0);
        RecommendNewMemberContentActivity content = follow(list, RecommendNewMemberContentActivity.class);
        waitUntil(() -> text(content, R.id.TotalAmount).equals("¥128.00"));
        assertEquals("B0001 右区 未激活", text(content, R.id.MemberCode) + " " + text(content, R.id.UserNodeTypeName)
                + " " + text(content, R.id.Status));
        assertEquals(1, content.tableLayout.getChildCount());
        // The action row is shown while the member is inactive; the funds test checks it is gone
        // after activation.
        assertEquals(View.VISIBLE, content.layout_update_status.getVisibility());

        // Activation debits the payer's remitting balance by the order total: 5000.00 minus 128.00
        // leaves 4872.00, recorded as a -128.00 ActivateMember bill. Only at this point is B0001
        // written into A0001's right slot.
        click(content, R.id.Activated);
        assertEquals("激活成功", awaitAlert());
        confirmAlert();
        assertTrue(content.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(content).getResultCode());

        JSONObject p = server.find("MemberProfiles", "MemberCode", "B0001");
        assertEquals("已激活 100.00", p.getString("MemberStatus") + " " + p.getString("ActivatePV"));
        assertEquals("B0001", server.find("MemberProfiles", "MemberCode", "A0001").getString("RightChildMemberCode"));
        assertEquals("4872.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));
        assertEquals("-128.00", server.find("WalletBills", "BillType", "ActivateMember").getString("Amount"));
        JSONObject history = server.find("ActivateHistorys", "MemberCode", "B0001");
        // The activation history points at the member's own order by its code.
        assertEquals(server.find("Orders", "MemberCode", "B0001").getString("OrderCode"), history.getString("AboutOrderCode"));
    }

    /**
     * Voiding marks the member 无效 and its order 已作废, and removes it from the recommendations
     * fetched for member id "1". It also frees the right slot under A0001, which is why saving
     * B0003 in the same place succeeds at the end.
     */
    @Test
    public void voidingANewMemberFreesItsPlaceAndDropsItFromMyRecommendations() throws Exception {
        signIn();
        String id = save(member("B0001", "A0001", "2"));
        RecommendNewMemberContentActivity content = openContent(id);
        click(content, R.id.InvalidNewMember);
        assertEquals("已设为无效", awaitAlert());
        confirmAlert();
        assertEquals(Activity.RESULT_OK, shadowOf(content).getResultCode());

        assertEquals("无效", server.find("MemberProfiles", "MemberCode", "B0001").getString("MemberStatus"));
        assertEquals("已作废", server.find("Orders", "MemberCode", "B0001").getString("Status"));
        assertFalse(new MemberProfileWebService().doGetRecommendChild("1").getResponseText().contains("B0001"));
        save(member("B0003", "A0001", "2"));
    }

    @Test
    public void editingANewMemberResavesTheSameMemberAndOrder() throws Exception {
        signIn();
        String id = save(member("B0001", "A0001", "2"));
        RecommendNewMemberContentActivity content = openContent(id);
        // Waits for the order lines so the detail screen has fully loaded before the edit button
        // is pressed.
        waitUntil(() -> content.orderDetailsList != null);
        click(content, R.id.right_more);
        RecommendNewMembersActivity form = follow(content, RecommendNewMembersActivity.class);
        // The form refills itself from the stored member; the product list, band index 1 and the
        // stored nickname must all be present before changes are typed.
        waitUntil(() -> form.listView.getAdapter() != null && form.selectMemberBand == 1
                && text(form, R.id.FullName).equals("新人B0001"));
        assertEquals("右区", text(form, R.id.UserNodeTypeName));

        type(form, R.id.FullName, "改名新人");
        // Saving an existing member reports 修改成功 rather than 保存成功.
        click(form, R.id.Save);
        assertEquals("修改成功", awaitAlert());

        JSONObject p = server.find("MemberProfiles", "MemberCode", "B0001");
        // The edit keeps the same MemberProfileId, and the row count stays at three (two fixture
        // members plus B0001). The order still has one detail line, so nothing was duplicated.
        assertEquals(id + " 改名新人", p.getString("MemberProfileId") + " " + p.getString("FullName"));
        assertEquals(3, server.rows("MemberProfiles").length());
        assertEquals(1, server.where("OrderDetails", "OrderId",
                server.find("Orders", "MemberId", id).getString("OrderId")).length());
    }

    // ---- browse my direct recommendations ----

    @Test
    public void myDirectRecommendationsPageAndStopAtTheEnd() throws Exception {
        signIn();
        // With page size two, the first page holds two recommendations and the next page the
        // third, A0002.
        ApiConfig.setPageSize(2);
        save(member("B0001", "A0001", "2"));
        save(member("B0002", "A0002", "1"));
        MainActivity main = openMine();
        click(main, R.id.RecommendChild);
        MyRecommendChildActivity mine = follow(main, MyRecommendChildActivity.class);
        waitUntil(() -> mine.recommendList.size() == 2);
        assertEquals("B0001", rowText(mine.listView, 0, R.id.MemberCode));
        // The header is filled apart from the list, hence its own wait for the band name before
        // reading the purchase PV.
        waitUntil(() -> "金卡会员".equals(text(mine, R.id.MemberBandName)));
        assertEquals("3000.00", text(mine, R.id.PurchasePV));

        mine.onFooterRefresh(mine.pullToRefreshView);
        waitUntil(() -> mine.recommendList.size() == 3);
        assertEquals("A0002", mine.recommendList.get(2).getMemberCode());
        // A pull past the end must finish without adding rows; waiting on isFooterRefreshing shows
        // the refresh state clears even when the page is empty.
        mine.onFooterRefresh(mine.pullToRefreshView);
        waitUntil(() -> !mine.isFooterRefreshing);
        assertEquals(3, mine.recommendList.size());
    }

    // ---- browse the node map and place a new member ----

    @Test
    public void nodeMapSearchesMovesUpAndPlacesANewMemberInAnEmptySlot() {
        signIn();
        MainActivity main = openMine();
        // Opens the node map at the signed-in member: A0001 on top, A0002 in its left slot and an
        // empty-slot marker on the right.
        click(main, R.id.tv_NodeMemberCode_picture);
        NodeMapMembersActivity map = follow(main, NodeMapMembersActivity.class);
        waitUntil(() -> map.n_NodeMapOne != null);
        assertEquals("A0001", text(map.NodeMapOne, R.id.MemberCode));
        assertEquals("A0002", text(map.NodeMapTwoLeft, R.id.MemberCode));
        assertEquals(View.VISIBLE, map.NodeMapTwoRight.findViewById(R.id.view_no_node).getVisibility());

        // The search trims the spaces and matches a0002 to A0002, moving it to the top, where the
        // third-level left group is not shown.
        type(map, R.id.edt_search, " a0002 ");
        click(map, R.id.btn_search);
        waitUntil(() -> text(map.NodeMapOne, R.id.MemberCode).equals("A0002"));
        assertEquals(View.INVISIBLE, map.node_three_left.getVisibility());
        // LayerOf climbs one level, back to A0001.
        map.NodeMapOne.findViewById(R.id.LayerOf).performClick();
        waitUntil(() -> text(map.NodeMapOne, R.id.MemberCode).equals("A0001"));

        type(map, R.id.edt_search, " ");
        click(map, R.id.btn_search);
        assertEquals("请输入要搜索的会员编号！", awaitAlert());
        confirmAlert();

        // Tapping an empty slot below A0002 opens the registration form with that placement
        // prefilled: node A0002, side 左区.
        map.NodeMapThreeLeftLeft.findViewById(R.id.view_no_node).performClick();
        RecommendNewMembersActivity form = loaded(follow(map, RecommendNewMembersActivity.class));
        assertEquals("A0002", text(form, R.id.NodeMemberCode));
        assertEquals("左区", text(form, R.id.UserNodeTypeName));
    }

    // ---- rules and error paths ----

    @Test
    public void serverRefusesATakenPlaceADuplicateCodeBandNoneAndAPayerWhoCannotActivate() throws Exception {
        signIn();
        // A0001's left slot already holds A0002, so side 1 under A0001 is refused. B0001 then
        // takes A0002's left slot, and a second member there is refused the same way.
        assertEquals("安置人A0001的左区已有会员", saveFails(member("B0001", "A0001", "1")));
        save(member("B0001", "A0002", "1"));
        assertEquals("安置人A0002的左区已有会员", saveFails(member("B0002", "A0002", "1")));
        // Codes must be unique, and band 0 counts as no band chosen. The payer must be able to
        // activate members, and the node member must exist and be active, so inactive B0001 fails
        // both as payer and as node.
        assertEquals("会员编号已存在：A0002", saveFails(member("A0002", "A0002", "2")));
        JSONObject none = member("B0002", "A0002", "2");
        none.put("MemberBand", "0");
        assertEquals("请选择新会员的申请级别！", saveFails(none));
        JSONObject pendingPayer = member("B0002", "A0002", "2");
        pendingPayer.put("PayerMemberCode", "B0001");
        assertEquals("报单中心不存在或不能激活会员：B0001", saveFails(pendingPayer));
        JSONObject underPending = member("B0002", "B0001", "1");
        assertEquals("安置人不存在或未激活：B0001", saveFails(underPending));
        // Only B0001 was added to the two fixture members, so every refused save left no profile
        // behind.
        assertEquals(3, server.rows("MemberProfiles").length());
    }

    @Test
    public void activationNeedsThePayersFundsAndHappensOnlyOnce() throws Exception {
        signIn();
        String id = save(member("B0001", "A0001", "2"));
        // At 100.00, below the 128.00 order, activation fails with 余额不足 and leaves the member, the
        // screen and A0001's right slot unchanged.
        server.find("Balances", "MemberCode", "A0001").put("RemittingBalance", "100.00");
        RecommendNewMemberContentActivity content = openContent(id);
        click(content, R.id.Activated);
        assertEquals("余额不足", awaitAlert());
        assertFalse(content.isFinishing());
        assertEquals("未激活", server.find("MemberProfiles", "MemberCode", "B0001").getString("MemberStatus"));
        assertEquals("", server.find("MemberProfiles", "MemberCode", "A0001").getString("RightChildMemberCode"));

        // With 200.00, activation succeeds once: 200.00 minus 128.00 leaves 72.00. Further
        // activate or void calls are refused because the member is no longer inactive.
        server.find("Balances", "MemberCode", "A0001").put("RemittingBalance", "200.00");
        MemberWebService service = new MemberWebService();
        assertTrue(service.Activate(id).isSuccess());
        assertEquals("该会员已激活或已无效", service.Activate(id).getMessage());
        assertEquals("该会员已激活或已无效", service.doInvalidNewMember(id).getMessage());
        assertEquals("72.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));

        // After activation, the detail screen hides the action row and has no edit button.
        RecommendNewMemberContentActivity done = openContent(id);
        assertEquals(View.GONE, done.layout_update_status.getVisibility());
        assertEquals(null, done.right_more);
    }

    @Test
    public void aNewMemberSignsInWithItsPhoneDigitsAndCannotActivateOthers() throws Exception {
        signIn();
        save(member("B0001", "A0001", "2"));
        // B0001 signs in with the last six digits of its phone, 13900000001.
        signIn("B0001", "000001");
        // The shop code as the Mine tab stores it from the new member's profile.
        SharedPreferencesHelper.write(context(), "SHOP_CODE", server.find("MemberProfiles", "MemberCode", "B0001").getString("ShopCode"));
        // Signed in as B0001, the form offers the stored shop code S001 as an editable payer and
        // fills B0001 as recommender.
        RecommendNewMembersActivity form = loaded(launch(RecommendNewMembersActivity.class));
        waitUntil(() -> text(form, R.id.PayerMemberCode).equals("S001"));
        assertTrue(form.PayerMemberCode.isEnabled());
        assertEquals("B0001", text(form, R.id.RecommenderMemberCode));
        assertEquals("没有查询到会员信息", new MemberWebService().doGetMemberByMemberId("2").getMessage());
    }

    @Test
    public void nodeMapRefusesTheTopLayerAndMembersOutsideMyNetwork() {
        // A0002's own view starts at A0002, and climbing above it is refused because the upper
        // layer lies outside A0002's placement network.
        signIn("A0002", "123456");
        NodeMapMembersActivity map = launch(NodeMapMembersActivity.class);
        waitUntil(() -> map.n_NodeMapOne != null);
        assertEquals("A0002", text(map.NodeMapOne, R.id.MemberCode));
        map.NodeMapOne.findViewById(R.id.LayerOf).performClick();
        assertEquals("只能查询自己安置网络下的会员", awaitAlert());
        confirmAlert();

        signIn();
        NodeMapMembersActivity top = launch(NodeMapMembersActivity.class);
        waitUntil(() -> top.n_NodeMapOne != null);
        top.NodeMapOne.findViewById(R.id.LayerOf).performClick();
        // The main looper is idled so the resulting alert is in place before alertMessage reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有发现上一层编号！", alertMessage());

        // an answer that comes after the screen has closed is not shown on it
        CountDownLatch answer = new CountDownLatch(1);
        // The stub holds the node map query on the latch and then answers with a failure, so a
        // screen can be destroyed while its request is still pending.
        server.on("MemberNodeMap/QueryMemberNodeMap", c -> {
            answer.await();
            throw new Fail("只能查询自己安置网络下的会员");
        });
        Dialog shown = latestDialog();
        // A separate screen issues the held query during setup and is destroyed before the answer.
        // latestDialog staying the same after the background tasks drain shows the late failure
        // opens no dialog.
        Robolectric.buildActivity(NodeMapMembersActivity.class).setup().pause().stop().destroy();
        answer.countDown();
        awaitBackgroundTasks();
        assertSame(shown, latestDialog());
    }

    @Test
    public void memberCodeSettingHidesTheCodeRowAndItsAbsenceClosesTheForm() throws Exception {
        signIn();
        // CustomMemberCodeAvailable set to false hides the member code row; renaming the key so
        // the parameter is missing makes the form alert and close.
        server.find("SystemParameters", "ParameterKey", "CustomMemberCodeAvailable").put("ParameterValue", "false");
        RecommendNewMembersActivity hidden = launch(RecommendNewMembersActivity.class);
        waitUntil(() -> !hidden.isCustom);
        assertEquals(View.GONE, hidden.layout_member.getVisibility());

        server.find("SystemParameters", "ParameterKey", "CustomMemberCodeAvailable").put("ParameterKey", "Removed");
        RecommendNewMembersActivity closed = launch(RecommendNewMembersActivity.class);
        waitUntil(closed::isFinishing);
        assertEquals("系统参数不存在：CustomMemberCodeAvailable", alertMessage());
    }

    // ---- steps ----

    /** Mine > 推荐新人, waiting for the first page. */
    private ActivityController<RecommendNewMemberListActivity> openNewMembers() {
        MainActivity main = openMine();
        click(main, R.id.layout_recommend_new_members);
        // followKeep keeps the list's controller so a later form result can be delivered to it;
        // the wait covers the first page load.
        ActivityController<RecommendNewMemberListActivity> c = followKeep(main, RecommendNewMemberListActivity.class);
        waitUntil(() -> !c.get().membersList.isEmpty());
        return c;
    }

    /** The member screen as the list opens it (extra memberId), once the member and order show. */
    private RecommendNewMemberContentActivity openContent(String memberId) {
        // The memberId extra is the MemberProfileId that save returns.
        Intent intent = new Intent(context(), RecommendNewMemberContentActivity.class).putExtra("memberId", memberId);
        RecommendNewMemberContentActivity content = launch(RecommendNewMemberContentActivity.class, intent);
        waitUntil(() -> content.members != null && content.ordersList != null);
        return content;
    }

    /** Waits until the form's pick lists and payer have loaded. */
    private RecommendNewMembersActivity loaded(RecommendNewMembersActivity form) {
        // Pickers can only be used once these lists load, and a non-empty payer field shows the
        // payer preset has arrived.
        waitUntil(() -> form.userType != null && form.memberBand != null && form.banks != null
                && text(form, R.id.PayerMemberCode).length() > 0);
        return form;
    }

    /** The region picker: province, city and county screens, the county handed back to the form. */
    private void pickRegion(Activity form, ActivityController<?> formC, String province, String city, String county) {
        click(form, R.id.layout_select_address);
        // The inherited helper walks the province, city and county screens, and the screen it
        // returns has its result delivered to the form.
        deliverNext(pickRegion(follow(form, ProvincesActivity.class), province, city, county), formC);
    }

    /** The product picker with orderType 1: types the count on the product's row and selects it. */
    private void pickProduct(RecommendNewMembersActivity form, ActivityController<?> formC, String code, int count) {
        click(form, R.id.layout_select_product);
        RecommendNewSelectProductActivity picker = follow(form, RecommendNewSelectProductActivity.class);
        assertEquals("1", picker.orderType);
        waitUntil(() -> picker.productsList.size() > 0);
        // Linear search for the product's row by code; a code not in the list runs past the end
        // and throws.
        int i = 0;
        while (!picker.productsList.get(i).getProductCode().equals(code)) {
            i++;
        }
        // Typing the count into the row before selecting it is what sets the quantity sent back to
        // the form.
        View row = row(picker.listView, i);
        ((TextView) row.findViewById(R.id.count)).setText(String.valueOf(count));
        row.findViewById(R.id.select).performClick();
        assertTrue(picker.isFinishing());
        deliverNext(picker, formC);
        // The form shows one product line once the picker's result is applied.
        waitUntil(() -> form.listView.getAdapter() != null && form.listView.getAdapter().getCount() == 1);
    }

    /**
     * Renders the adapter items as "[code, code]" so list order can be asserted in one string; an
     * empty adapter gives "[]".
     */
    private static String codes(Adapter adapter) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < adapter.getCount(); i++) {
            sb.append(i == 0 ? "" : ", ").append(((com.talvotra.xkr.app.bean.Members) adapter.getItem(i)).getMemberCode());
        }
        return sb.append("]").toString();
    }

    /** A new member as the form sends it: recommended and paid by A0001, one P002. */
    private static JSONObject member(String code, String node, String side) throws Exception {
        JSONObject m = new JSONObject();
        // An empty MemberId marks a new member, as the form sends it.
        m.put("MemberId", "");
        m.put("MemberCode", code);
        m.put("PayerMemberCode", "A0001");
        m.put("ShopCode", "");
        m.put("RecommenderMemberCode", "A0001");
        m.put("MemberBand", "1");
        m.put("FullName", "新人" + code);
        m.put("IDCard", "440106199001010011");
        m.put("IDCardName", "新人" + code);
        // The phone ends with the code's last character, so B0001 gets 13900000001 and therefore
        // the password 000001.
        m.put("MobilePhone", "1390000000" + code.charAt(code.length() - 1));
        m.put("BirthDate", "");
        m.put("Gender", "");
        m.put("NodeMemberCode", node);
        m.put("UserNodeType", side);
        m.put("Province", "广东省");
        m.put("City", "广州市");
        m.put("County", "天河区");
        m.put("Address", "天河路100号");
        m.put("BankName", "");
        m.put("BankBranchName", "");
        m.put("BankAccountNumber", "");
        return m;
    }

    /**
     * Wraps the member with a one-line order of a single P002, with empty ids as for a new member
     * and order, so each saved member carries a 128.00 order.
     */
    private static Result send(JSONObject member) throws Exception {
        JSONObject line = new JSONObject();
        line.put("Qty", 1);
        line.put("DetailId", "");
        line.put("ProductCode", "P002");
        JSONObject order = new JSONObject();
        order.put("OrderId", "");
        order.put("MemberId", "");
        order.put("ProductInfoModels", new JSONArray().put(line));
        JSONObject request = new JSONObject();
        request.put("Member", member);
        request.put("Order", order);
        return new MemberWebService().doSaveMemberAndOrder(request);
    }

    /** Saves through the app's service and returns the new MemberId. */
    private String save(JSONObject member) throws Exception {
        Result result = send(member);
        // The server's message becomes the assertion text, so a refused save shows why.
        assertTrue(result.getMessage(), result.isSuccess());
        JSONObject row = server.find("MemberProfiles", "MemberCode", member.getString("MemberCode"));
        assertNotNull(row);
        return row.getString("MemberProfileId");
    }

    /**
     * Returns the refusal message so tests can compare it with the server's wording.
     */
    private static String saveFails(JSONObject member) throws Exception {
        Result result = send(member);
        assertFalse(result.isSuccess());
        return result.getMessage();
    }
}
