/*
 * Robolectric tests that drive the upgrade-order and renewal-member screens and their web services
 * against the in-memory server from AppTest, then check both the widgets and the server rows. Each
 * test signs in, seeds orders or renewals through the app's own services, opens a screen, acts on
 * it and waits for the asynchronous load before asserting. Results from child screens are fed back
 * with receiveResult to trigger list reloads. Balance assertions trace the payer A0001's remitting
 * balance, which starts at 5000.00 in the seeded data. The private helpers at the end open
 * screens, locate rows and compute expected period ids.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.webservice.RenewalMemberWebService;
import com.talvotra.xkr.app.webservice.UpgradeMemberWebservice;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Upgrade orders (browse, filter, create and pay, view, pay or void) and renewal
 * members (browse with the row buttons, filter, register, edit, the detail screen).
 */
public class UpgradeRenewalTest extends AppTest {

    // ---- browse upgrade orders ----

    @Test
    public void upgradeListPagesThroughMyUpgradeOrders() throws Exception {
        // Signs in with the default account, whose member code A0001 shows up later as the payer
        // on every order.
        signIn();
        // A page size of 2 with three orders forces a second page, so the footer refresh below has
        // to append exactly one row.
        ApiConfig.setPageSize(2);
        upgrade("A0002", "2");
        upgrade("A0002", "3");
        upgrade("A0001", "3");
        UpgradeListActivity list = upgrades();
        waitUntil(() -> list.upgradeMembersList.size() == 2);
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> list.upgradeMembersList.size() == 3);
        // The lookup uses A0001 because A0002 has two orders here, and position returns only the
        // first matching row.
        int row = position(list.listView, "A0001");
        // The order was saved with band "3", and the row shows that band's name together with the
        // unpaid status.
        assertEquals("A0001 未支付 钻石会员", rowText(list.listView, row, R.id.MemberCode) + " "
                + rowText(list.listView, row, R.id.Status) + " " + rowText(list.listView, row, R.id.NewMemberBandName));
        // CreationTime begins with a yyyy-MM-dd date, so its first 10 characters must match the
        // day the test runs.
        assertEquals(today(), rowText(list.listView, row, R.id.CreationTime).substring(0, 10));

        // A further footer refresh with no more data must finish refreshing without adding or
        // duplicating rows.
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> !list.isFooterRefreshing);
        assertEquals(3, list.upgradeMembersList.size());
    }

    // ---- create and pay an upgrade ----

    @Test
    public void upgradeIsSavedPaidFromMyWalletAndRaisesTheMembersBand() throws Exception {
        signIn();
        UpgradeListActivity list = upgrades();
        click(list, R.id.create);
        UpgradeActivity form = follow(list, UpgradeActivity.class);
        // mbs holds the band names, which load asynchronously, and choose needs them before it can
        // pick a band.
        waitUntil(() -> form.mbs != null);
        assertEquals("[银卡会员, 金卡会员, 钻石会员]", Arrays.toString(form.mbs));

        // Saving with an empty member code must stop at the client-side alert before any request
        // is made.
        click(form, R.id.SaveAndPay);
        awaitAlert("请输入需要升级的会员编号！");
        confirmAlert();
        type(form, R.id.memberCode, "A0002");
        // Index 1 in the band list is the second of the three names asserted above.
        choose(form, R.id.layout_memberBand, 1);
        assertEquals("金卡会员", text(form, R.id.memberBand));
        click(form, R.id.SaveAndPay);
        // Save and pay happen in one step, and the success alert is shown only after the payment
        // has gone through.
        awaitAlert("支付成功，会员A0002已升级为金卡会员");
        confirmAlert();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JSONObject order = server.find("UpgradeMembers", "MemberCode", "A0002");
        // An upgrade from silver to gold costs 2000.00, and the same figure is stored as both
        // Amount and PV.
        assertEquals("已支付 true 银卡会员 金卡会员 2000.00 2000.00 A0001", order.getString("Status") + " "
                + order.getString("IsAudited") + " " + order.getString("OldMemberBandName") + " "
                + order.getString("NewMemberBandName") + " " + order.getString("Amount") + " " + order.getString("PV")
                + " " + order.getString("PayerMemberCode"));
        assertEquals("2 金卡会员", server.find("MemberProfiles", "MemberCode", "A0002").getString("MemberBand") + " "
                + server.find("MemberProfiles", "MemberCode", "A0002").getString("MemberBandName"));
        // The payer's balance goes from the seeded 5000.00 to 3000.00, which is 5000 − 2000.
        assertEquals("3000.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));
        // The wallet bill is negative because it records the debit, and it links back to the order
        // by its UpgradeMemberCode.
        JSONObject bill = server.find("WalletBills", "BillType", "UpgradeMember");
        assertEquals("-2000.00 A0001 " + order.getString("UpgradeMemberCode"), bill.getString("Amount") + " "
                + bill.getString("MemberCode") + " " + bill.getString("OtherBillCode"));

        // The result is fed back by hand so that the list's result handler reloads it, since
        // Robolectric does not return results to the caller by itself.
        shadowOf(list).receiveResult(new Intent(list, UpgradeActivity.class), Activity.RESULT_OK, null);
        waitUntil(() -> list.upgradeMembersList.size() == 1);
        assertEquals("已支付", rowText(list.listView, 0, R.id.Status));
    }

    // ---- view, pay or void an upgrade order ----

    @Test
    public void upgradeOrderScreenPaysOneOrderAndVoidsAnother() throws Exception {
        signIn();
        upgrade("A0002", "2");
        upgrade("A0001", "3");
        UpgradeListActivity list = upgrades();
        waitUntil(() -> list.upgradeMembersList.size() == 2);

        // openOrder waits until layout_content is visible, so the detail fields are filled before
        // they are read.
        UpgradeListContentActivity paid = openOrder(list, "A0002");
        assertEquals("李娜 A0002 银卡会员 金卡会员 未支付 2000.00 张伟 A0001", text(paid, R.id.MemberName) + " "
                + text(paid, R.id.MemberCode) + " " + text(paid, R.id.OldMemberBandName) + " "
                + text(paid, R.id.NewMemberBandName) + " " + text(paid, R.id.Status) + " " + text(paid, R.id.PV) + " "
                + text(paid, R.id.PayerMemberName) + " " + text(paid, R.id.PayerMemberCode));
        click(paid, R.id.PayOrder);
        awaitAlert("支付成功，会员A0002已升级为金卡会员");
        confirmAlert();
        // RESULT_OK is what tells the list to reload once the order screen closes.
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        assertEquals("金卡会员", server.find("MemberProfiles", "MemberCode", "A0002").getString("MemberBandName"));

        // The second order was for A0001 to reach band 3, and voiding it must leave the payer's
        // balance and A0001's gold band unchanged.
        UpgradeListContentActivity voided = openOrder(list, "A0001");
        click(voided, R.id.InvalidOrder);
        awaitAlert("升级单已作废");
        confirmAlert();
        assertEquals(Activity.RESULT_OK, shadowOf(voided).getResultCode());
        JSONObject order = server.find("UpgradeMembers", "MemberCode", "A0001");
        assertEquals("false 无效", order.getString("IsValid") + " " + order.getString("Status"));
        // The balance is 3000.00 because paying the first order took 2000 from 5000, and the void
        // refunded or charged nothing.
        assertEquals("3000.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));
        assertEquals("金卡会员", server.find("MemberProfiles", "MemberCode", "A0001").getString("MemberBandName"));

        shadowOf(list).receiveResult(new Intent(list, UpgradeListContentActivity.class), Activity.RESULT_OK, null);
        waitUntil(() -> list.upgradeMembersList.size() == 2);
        assertEquals("无效", rowText(list.listView, position(list.listView, "A0001"), R.id.Status));
        UpgradeListContentActivity done = openOrder(list, "A0002");
        assertEquals("已支付", text(done, R.id.Status));
        // Once an order is paid, its detail screen hides the pay and void controls and shows an
        // audit date.
        assertEquals(View.GONE, done.layout_update_status.getVisibility());
        assertFalse(text(done, R.id.AuditedDate).isEmpty());
    }

    // ---- filter upgrade orders ----

    @Test
    public void upgradeFilterNarrowsByStatusAndMemberCode() throws Exception {
        signIn();
        // Paying the first A0002 order leaves exactly one unpaid A0002 order, which is the band 3
        // one.
        pay(upgrade("A0002", "2"));
        upgrade("A0002", "3");
        upgrade("A0001", "3");
        UpgradeListActivity list = upgrades();
        waitUntil(() -> list.upgradeMembersList.size() == 3);
        click(list, R.id.right_more);
        // The filter button finishes the list, and the filter screen starts a fresh list with the
        // chosen criteria.
        assertTrue(list.isFinishing());
        DataSelectUpgradeActivity filter = follow(list, DataSelectUpgradeActivity.class);

        choose(filter, R.id.layout_status, 1);
        assertEquals("未支付", text(filter, R.id.tv_status));
        // The code is typed in lower case with spaces around it, yet it still matches A0002, so
        // the search ignores both.
        type(filter, R.id.memberCode, " a0002 ");
        click(filter, R.id.btn_select_data);
        UpgradeListActivity found = follow(filter, UpgradeListActivity.class);
        // The empty view is set once loading finishes, so it serves as the signal that the
        // filtered query has returned.
        waitUntil(() -> found.listView.getEmptyView() != null);
        assertEquals(1, found.upgradeMembersList.size());
        assertEquals("A0002 钻石会员 未支付", found.upgradeMembersList.get(0).getMemberCode() + " "
                + found.upgradeMembersList.get(0).getNewMemberBandName() + " " + found.upgradeMembersList.get(0).getStatus());
        // The status field holds the index chosen in the filter as a string, which is "1" here for
        // the unpaid option.
        assertEquals("1", found.status);

        // The list is launched directly with filter extras whose date range excludes orders
        // created at test time, so nothing can match.
        Intent paid = new Intent(context(), UpgradeListActivity.class).putExtra("status", "2")
                .putExtra("memberName", "李").putExtra("startDate", "2020-01-01").putExtra("endDate", "2020-12-31");
        UpgradeListActivity old = launch(UpgradeListActivity.class, paid);
        waitUntil(() -> old.listView.getEmptyView() != null);
        assertEquals(0, old.upgradeMembersList.size());
    }

    // ---- upgrade rules and error paths ----

    @Test
    public void upgradeFormAsksForABandAndTheServerRefusesUnknownMembersAndNoHigherBand() {
        signIn();
        UpgradeActivity form = launch(UpgradeActivity.class);
        waitUntil(() -> form.mbs != null);
        type(form, R.id.memberCode, "A0002");
        // The member code is filled in but no band is chosen, so the band check fires before
        // anything reaches the server.
        click(form, R.id.SaveAndPay);
        awaitAlert("请选择升级的会员等级且不能为无！");
        confirmAlert();

        // Band index 0 is A0002's current band, and the server accepts only upgrades to a higher
        // band.
        choose(form, R.id.layout_memberBand, 0);
        click(form, R.id.SaveAndPay);
        awaitAlert("会员A0002已是银卡会员，只能升级到更高等级");
        confirmAlert();
        type(form, R.id.memberCode, "Z9999");
        click(form, R.id.SaveAndPay);
        awaitAlert("会员不存在或未激活：Z9999");
        assertFalse(form.isFinishing());
        // None of the three refused attempts may leave an order behind on the server.
        assertEquals(0, server.rows("UpgradeMembers").length());
    }

    @Test
    public void anUpgradeStaysUnpaidWhenFundsAreShortAndIsPaidOrVoidedOnlyOnce() throws Exception {
        signIn();
        UpgradeActivity form = launch(UpgradeActivity.class);
        waitUntil(() -> form.mbs != null);
        type(form, R.id.memberCode, "A0001");
        // A0001 is gold and band index 2 is diamond, so this upgrade costs 7000.00 against a
        // balance of 5000.00.
        choose(form, R.id.layout_memberBand, 2);
        click(form, R.id.SaveAndPay);
        awaitAlert("余额不足");
        assertFalse(form.isFinishing());
        JSONObject order = server.find("UpgradeMembers", "MemberCode", "A0001");
        // The order is still saved, but left unpaid, when the balance is short, and A0001's band
        // and balance stay as they were.
        assertEquals("未支付 7000.00", order.getString("Status") + " " + order.getString("Amount"));
        assertEquals("金卡会员", server.find("MemberProfiles", "MemberCode", "A0001").getString("MemberBandName"));
        assertEquals("5000.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));

        // Topping the balance up to exactly 7000.00 lets the payment clear to 0.00, which confirms
        // no fee beyond Amount.
        server.find("Balances", "MemberCode", "A0001").put("RemittingBalance", "7000.00");
        String id = order.getString("UpgradeMemberId");
        UpgradeMemberWebservice service = new UpgradeMemberWebservice();
        assertTrue(service.doPayOrder(id).isSuccess());
        // Once an order is paid, a second payment and a void both get the same refusal, so the
        // money moves only once.
        assertEquals("该升级单已支付或已作废", service.doPayOrder(id).getMessage());
        assertEquals("该升级单已支付或已作废", service.doInvalidOrder(id).getMessage());
        assertEquals("0.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));
    }

    @Test
    public void anOrderGoesStaleWhenTheBandChangesAndOthersCannotSeeOrPayIt() throws Exception {
        signIn();
        // Both orders target A0002 from silver. Paying the gold order changes A0002's band, so the
        // diamond order's recorded old band no longer matches.
        String toGold = upgrade("A0002", "2");
        String toDiamond = upgrade("A0002", "3");
        pay(toGold);
        UpgradeMemberWebservice service = new UpgradeMemberWebservice();
        // The server refuses to pay an order whose old band is stale, but it still lets the order
        // be voided.
        assertEquals("会员等级已变更，请作废后重新申请", service.doPayOrder(toDiamond).getMessage());
        assertTrue(service.doInvalidOrder(toDiamond).isSuccess());

        // After switching to A0002, which is not the payer, the list, the service and the detail
        // screen must all hide A0001's orders.
        signIn("A0002", "123456");
        UpgradeListActivity list = launch(UpgradeListActivity.class);
        waitUntil(() -> list.listView.getEmptyView() != null);
        assertEquals(0, list.upgradeMembersList.size());
        assertEquals("没有查询到升级单", service.doPayOrder(toGold).getMessage());
        UpgradeListContentActivity content = launch(UpgradeListContentActivity.class,
                new Intent(context(), UpgradeListContentActivity.class).putExtra("upgradeMemberCode",
                        server.find("UpgradeMembers", "UpgradeMemberId", toGold).getString("UpgradeMemberCode")));
        // The screen must stop loading without closing itself, so the empty content is what the
        // user sees and not an early exit.
        waitUntil(() -> content.view_dialog_loading.getVisibility() == View.GONE && !content.isFinishing());
        assertEquals(View.GONE, content.layout_content.getVisibility());
        // No alert is shown for the hidden order, so the detail screen fails without any message.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---- browse renewal members ----

    @Test
    public void renewalListPagesAndItsRowActivatesTheRenewal() throws Exception {
        signIn();
        // Three renewals with a page size of 2 force one footer refresh, as in the upgrade list
        // test.
        ApiConfig.setPageSize(2);
        renew("A0002", "1", "");
        renew("A0001", "2", "");
        renew("A0002", "2", "第二轮");
        RenewalMemberListActivity list = renewals();
        waitUntil(() -> list.membersList.size() == 2);
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> list.membersList.size() == 3);
        // The remark identifies the row, because A0002 has two renewals and a lookup by code would
        // be ambiguous.
        int row = renewalRow(list, "第二轮");
        View view = row(list.listView, row);
        assertEquals("李娜(A0002) 金卡会员 未激活", text(view, R.id.FullName) + " " + text(view, R.id.MemberCode) + " "
                + text(view, R.id.Status));
        // The remark row is shown only when a remark exists, and this renewal has one.
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_remark).getVisibility());
        assertTrue(view.findViewById(R.id.PayOrder).isEnabled());

        // The row's own button activates the renewal without opening the detail screen.
        view.findViewById(R.id.PayOrder).performClick();
        awaitAlert("激活成功，有效期至" + period(2) + "期");
        confirmAlert();
        // The list reloads after activation and still holds both loaded pages' worth of the first
        // page, which is two rows.
        waitUntil(() -> list.membersList.size() == 2 && list.listView.getEmptyView() != null);
        JSONObject renewal = server.find("RenewalMembers", "Remark", "第二轮");
        assertEquals("true 已激活 3000.00", renewal.getString("IsActivated") + " " + renewal.getString("Status") + " "
                + renewal.getString("ActivatePV"));
        // Activating a band "2" renewal costs 3000.00, so 5000 − 3000 leaves 2000.00.
        assertEquals("2000.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));
        assertEquals("-3000.00 复投会员激活", server.find("WalletBills", "BillType", "RenewalMember").getString("Amount") + " "
                + server.find("WalletBills", "BillType", "RenewalMember").getString("BillTypeName"));
        JSONObject history = server.find("ActivateHistorys", "AboutOrderCode", renewal.getString("RenewalMemberCode"));
        // The activation history runs from the current period to two months later, which matches
        // the period in the success alert.
        assertEquals("A0002 " + period(0) + "-" + period(2), history.getString("MemberCode") + " "
                + history.getString("StartPeriodId") + "-" + history.getString("EndPeriodId"));
        int activated = renewalRow(list, "第二轮");
        View after = row(list.listView, activated);
        // Once a renewal is activated, the row shows its activation time in place of the creation
        // time and disables both pay and edit.
        assertTrue(text(after, R.id.CreationTime).startsWith("激活时间:"));
        assertFalse(after.findViewById(R.id.PayOrder).isEnabled());
        assertFalse(after.findViewById(R.id.Update).isEnabled());
    }

    // ---- register or edit a renewal member ----

    @Test
    public void registeringARenewalMemberStoresItAndReloadsTheList() throws Exception {
        signIn();
        RenewalMemberListActivity list = renewals();
        // The list starts empty here, so the empty view appears once the first load returns.
        waitUntil(() -> list.listView.getEmptyView() != null);
        click(list, R.id.create);
        RenewalMemberActivity form = follow(list, RenewalMemberActivity.class);
        waitUntil(() -> form.memberBandses != null);
        assertEquals("[银卡会员, 金卡会员, 钻石会员]", Arrays.toString(form.memberBandses));

        // The code is typed with spaces around it, yet the server stores A0002, so the input is
        // trimmed before it is saved.
        type(form, R.id.memberCode, " A0002 ");
        choose(form, R.id.layout_memberBand, 1);
        type(form, R.id.remark, "年度复投");
        click(form, R.id.Save);
        awaitAlert("复投会员已保存，请激活");
        confirmAlert();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JSONObject renewal = server.find("RenewalMembers", "MemberCode", "A0002");
        // The payer is the signed-in member, and FullName is taken from A0002's profile, not from
        // the form.
        assertEquals("2 金卡会员 年度复投 未激活 A0001 李娜", renewal.getString("MemberBand") + " "
                + renewal.getString("MemberBandName") + " " + renewal.getString("Remark") + " "
                + renewal.getString("Status") + " " + renewal.getString("PayerMemberCode") + " " + renewal.getString("FullName"));

        shadowOf(list).receiveResult(new Intent(list, RenewalMemberActivity.class), Activity.RESULT_OK, null);
        waitUntil(() -> list.membersList.size() == 1);
        // The reloaded row shows the remark that was typed into the form.
        assertEquals("年度复投", text(row(list.listView, 0), R.id.remark));
    }

    @Test
    public void editingARenewalFromItsRowKeepsTheRecordAndChangesItsBand() throws Exception {
        signIn();
        renew("A0002", "1", "原备注");
        RenewalMemberListActivity list = renewals();
        waitUntil(() -> list.membersList.size() == 1);
        row(list.listView, 0).findViewById(R.id.Update).performClick();
        RenewalMemberActivity form = follow(list, RenewalMemberActivity.class);
        // In edit mode the form selects the stored band, index 0 for band "1", once the record has
        // loaded.
        waitUntil(() -> form.selectMemberBand == 0);
        assertEquals("A0002 银卡会员 原备注", text(form, R.id.memberCode) + " " + text(form, R.id.memberBand) + " "
                + text(form, R.id.remark));

        choose(form, R.id.layout_memberBand, 2);
        type(form, R.id.remark, "改为钻石");
        click(form, R.id.Save);
        awaitAlert("复投会员已修改");
        confirmAlert();
        // Saving an edit updates the existing record and does not create a second one.
        assertEquals(1, server.rows("RenewalMembers").length());
        JSONObject renewal = server.find("RenewalMembers", "MemberCode", "A0002");
        assertEquals("3 钻石会员 改为钻石", renewal.getString("MemberBand") + " " + renewal.getString("MemberBandName") + " "
                + renewal.getString("Remark"));
    }

    // ---- view a renewal member ----

    @Test
    public void renewalDetailOpensFromTheListAndActivatesVoidsAndEdits() throws Exception {
        signIn();
        renew("A0002", "1", "");
        renew("A0001", "3", "");
        RenewalMemberListActivity list = renewals();
        waitUntil(() -> list.membersList.size() == 2);

        // The detail screen shows an unpaid renewal with its status controls visible.
        RenewalMemberListContentActivity detail = openRenewal(list, "A0002");
        assertEquals("李娜 A0002 银卡会员 A0001 未激活", text(detail, R.id.FullName) + " " + text(detail, R.id.MemberCode) + " "
                + text(detail, R.id.MemberBandName) + " " + text(detail, R.id.PayerMemberCode) + " " + text(detail, R.id.Status));
        assertEquals(View.VISIBLE, detail.layout_update_status.getVisibility());
        // The edit button opens the form for this same renewal, with its member code filled in.
        click(detail, R.id.right_more);
        RenewalMemberActivity form = follow(detail, RenewalMemberActivity.class);
        waitUntil(() -> form.selectMemberBand == 0);
        assertEquals("A0002", text(form, R.id.memberCode));

        // The detail screen is still active after the form opens, so it can still activate the
        // renewal.
        click(detail, R.id.Activated);
        awaitAlert("激活成功，有效期至" + period(2) + "期");
        confirmAlert();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Activating this band "1" renewal takes 1000.00, so 5000 − 1000 leaves 4000.00.
        assertEquals("4000.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));

        RenewalMemberListContentActivity other = openRenewal(list, "A0001");
        click(other, R.id.InvalidNewMember);
        awaitAlert("已设为无效");
        confirmAlert();
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        assertEquals("false 无效", server.find("RenewalMembers", "MemberCode", "A0001").getString("IsValid") + " "
                + server.find("RenewalMembers", "MemberCode", "A0001").getString("Status"));

        // The list reloads only after RESULT_OK is fed back, and the voided record stays in the
        // list.
        shadowOf(list).receiveResult(new Intent(list, RenewalMemberListContentActivity.class), Activity.RESULT_OK, null);
        waitUntil(() -> list.membersList.size() == 2 && list.listView.getEmptyView() != null);
        RenewalMemberListContentActivity done = openRenewal(list, "A0002");
        assertEquals("已激活", text(done, R.id.Status));
        assertEquals(View.GONE, done.layout_update_status.getVisibility());
        // For an activated renewal the detail screen shows neither status controls nor an edit
        // button, and right_more is null.
        assertNull(done.right_more);
    }

    // ---- filter renewal members ----

    @Test
    public void renewalFilterFindsTheVoidedRecordByStatusAndName() throws Exception {
        signIn();
        renew("A0002", "1", "");
        renew("A0001", "2", "");
        RenewalMemberListActivity list = renewals();
        waitUntil(() -> list.membersList.size() == 2);
        // The row's void button works inside the list, and afterwards it is disabled in the
        // reloaded row.
        row(list.listView, renewalRowOf(list, "A0002")).findViewById(R.id.Invalid).performClick();
        awaitAlert("已设为无效");
        confirmAlert();
        waitUntil(() -> list.membersList.size() == 2 && list.listView.getEmptyView() != null);
        assertFalse(row(list.listView, renewalRowOf(list, "A0002")).findViewById(R.id.Invalid).isEnabled());

        click(list, R.id.right_more);
        assertTrue(list.isFinishing());
        DataSelectRenewalMemberActivity filter = follow(list, DataSelectRenewalMemberActivity.class);
        // Status index 3 is the voided option, and the filtered list keeps it as the string "3".
        choose(filter, R.id.layout_status, 3);
        assertEquals("无效", text(filter, R.id.tv_status));
        // The name fragment matches A0002's full name, so only the voided A0002 record comes back.
        type(filter, R.id.memberName, "李");
        click(filter, R.id.btn_select_data);
        RenewalMemberListActivity found = follow(filter, RenewalMemberListActivity.class);
        waitUntil(() -> found.listView.getEmptyView() != null);
        assertEquals(1, found.membersList.size());
        assertEquals("A0002 无效", found.membersList.get(0).getMemberCode() + " " + found.membersList.get(0).getStatus());
        assertEquals("3", found.status);
    }

    // ---- renewal rules and error paths ----

    @Test
    public void renewalFormChecksItsInputAndTheServerRefusesMembersNotActivated() throws Exception {
        signIn();
        // Marking A0002 as not activated makes the server refuse it, even though the form's own
        // checks pass.
        server.find("MemberProfiles", "MemberCode", "A0002").put("MemberStatus", "未激活");
        RenewalMemberActivity form = launch(RenewalMemberActivity.class);
        click(form, R.id.Save);
        // The empty-code check comes first and is followed by the band check, so each click below
        // passes one more check.
        awaitAlert("请输入复投会员编号!");
        confirmAlert();
        type(form, R.id.memberCode, "A0002");
        click(form, R.id.Save);
        awaitAlert("请选择复投会员等级!");
        confirmAlert();
        // The band names have to be loaded before choose can pick index 0.
        waitUntil(() -> form.memberBandses != null);
        choose(form, R.id.layout_memberBand, 0);
        click(form, R.id.Save);
        awaitAlert("会员不存在或未激活：A0002");
        assertFalse(form.isFinishing());
        assertEquals(0, server.rows("RenewalMembers").length());
    }

    @Test
    public void activationNeedsFundsExtendsThePeriodAndHappensOnlyOnce() throws Exception {
        signIn();
        String first = renew("A0002", "3", "");
        RenewalMemberWebService service = new RenewalMemberWebService();
        // A balance of 999.00 is too little for a band "3" activation, which must leave the record
        // unactivated.
        server.find("Balances", "MemberCode", "A0001").put("RemittingBalance", "999.00");
        assertEquals("余额不足", service.doPayOrder(first).getMessage());
        assertEquals("未激活", server.find("RenewalMembers", "RenewalMemberId", first).getString("Status"));
        int histories = server.rows("ActivateHistorys").length();

        server.find("Balances", "MemberCode", "A0001").put("RemittingBalance", "12000.00");
        assertTrue(service.doPayOrder(first).isSuccess());
        // After one activation, repeated pay, void and save requests are all refused, and only one
        // history row is added.
        assertEquals("该复投会员已激活或已无效", service.doPayOrder(first).getMessage());
        assertEquals("该复投会员已激活或已无效", service.doInvalidOrder(first).getMessage());
        assertEquals("该复投会员已激活或已无效", service.doSaveRenewalMember(first, "A0002", "1", "").getMessage());
        assertEquals(histories + 1, server.rows("ActivateHistorys").length());
        String second = renew("A0002", "1", "");
        // A second activation for the same member extends the end period beyond the first
        // activation, to five months from now.
        assertEquals("激活成功，有效期至" + period(5) + "期", service.doPayOrder(second).getMessage());
        // 12000 topped up minus 1000.00 left means the two activations together took 11000.00 from
        // the payer.
        assertEquals("1000.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));
        assertEquals("12000.00", server.find("MemberProfiles", "MemberCode", "A0002").getString("PurchasePV"));

        // Signed in as A0002, neither the list nor the service exposes renewals paid by A0001.
        signIn("A0002", "123456");
        RenewalMemberListActivity list = launch(RenewalMemberListActivity.class);
        waitUntil(() -> list.listView.getEmptyView() != null);
        assertEquals(0, list.membersList.size());
        assertEquals("没有查询到复投会员", service.doInvalidOrder(second).getMessage());
    }

    // ---- steps ----

    /** Mine > 升级会员, once the first page has come back. */
    private UpgradeListActivity upgrades() {
        UpgradeListActivity list = openFromMine(R.id.layout_upgrade_member, UpgradeListActivity.class);
        // Waiting for the empty view makes sure the first page has loaded before the caller reads
        // the list.
        waitUntil(() -> list.listView.getEmptyView() != null);
        return list;
    }

    /** Mine > 续期会员, once the first page has come back. */
    private RenewalMemberListActivity renewals() {
        RenewalMemberListActivity list = openFromMine(R.id.RenewalMember, RenewalMemberListActivity.class);
        waitUntil(() -> list.listView.getEmptyView() != null);
        return list;
    }

    /** Taps the list row of this member's order and waits for the order screen to fill. */
    private UpgradeListContentActivity openOrder(UpgradeListActivity list, String memberCode) {
        // position returns the first row whose member code matches, so callers use it only for
        // members with a single order.
        int i = position(list.listView, memberCode);
        UpgradeListContentActivity content = openItem(list, list.listView, i, UpgradeListContentActivity.class);
        waitUntil(() -> content.layout_content.getVisibility() == View.VISIBLE);
        return content;
    }

    /**
     * Finds the renewal row by member code, taps it, checks that it started the detail screen for
     * result with request code 2, and returns that screen.
     */
    private RenewalMemberListContentActivity openRenewal(RenewalMemberListActivity list, String memberCode) {
        int i = renewalRowOf(list, memberCode);
        openItem(list.listView, i);
        // Request code 2 is the one the list must use here for its result handler to treat the
        // returning detail screen as a reload trigger.
        assertEquals(2, shadowOf(list).peekNextStartedActivityForResult().requestCode);
        return follow(list, RenewalMemberListContentActivity.class);
    }

    /** Saves an upgrade order through the app's service, as UpgradeActivity does; returns its id. */
    private String upgrade(String memberCode, String band) throws Exception {
        // The order is saved without paying it. The id returned comes from the response's
        // "orderid" field.
        Result result = new UpgradeMemberWebservice().doSaveUpgradeMember("", memberCode, band);
        assertTrue(result.getMessage(), result.isSuccess());
        return result.getResponseJSONObject().getString("orderid");
    }

    /**
     * Pays an upgrade order through the service as the signed-in member and fails the test with
     * the server's message if payment is refused.
     */
    private void pay(String upgradeMemberId) {
        Result result = new UpgradeMemberWebservice().doPayOrder(upgradeMemberId);
        assertTrue(result.getMessage(), result.isSuccess());
    }

    /** Registers a renewal through the app's service; returns its RenewalMemberId. */
    private String renew(String memberCode, String band, String remark) {
        // The test fails with the server's message if the save is refused, so the caller can rely
        // on the record existing.
        Result result = new RenewalMemberWebService().doSaveRenewalMember("", memberCode, band, remark);
        assertTrue(result.getMessage(), result.isSuccess());
        // This assumes the server appends each new renewal as the last row of its table, so the
        // last row is the one just saved.
        return last(server.rows("RenewalMembers")).optString("RenewalMemberId");
    }

    /** The period id (yyyyMM) months from now. */
    private static String period(int months) {
        Calendar c = Calendar.getInstance();
        // Moving to the first of the month before adding makes the result depend only on the
        // month. For example, month 11 plus 2 rolls over to month 01 of the next year.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyyMM").format(c.getTime());
    }

    /**
     * Returns the current date as yyyy-MM-dd, to be compared with the date part of a row's
     * creation time.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    /**
     * Scans the rows the adapter currently holds by their MemberCode text and fails with an
     * AssertionError if none matches.
     */
    private static int position(ListView list, String memberCode) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rowText(list, i, R.id.MemberCode).equals(memberCode)) {
                return i;
            }
        }
        throw new AssertionError("no row for " + memberCode);
    }

    /**
     * Scans the loaded renewal beans rather than the views, assuming each bean's index is also its
     * row position in the ListView.
     */
    private static int renewalRow(RenewalMemberListActivity list, String remark) {
        for (int i = 0; i < list.membersList.size(); i++) {
            if (list.membersList.get(i).getRemark().equals(remark)) {
                return i;
            }
        }
        throw new AssertionError("no renewal with remark " + remark);
    }

    /**
     * Returns the first renewal bean for the member code, so callers use it only where that member
     * has a single renewal.
     */
    private static int renewalRowOf(RenewalMemberListActivity list, String memberCode) {
        for (int i = 0; i < list.membersList.size(); i++) {
            if (list.membersList.get(i).getMemberCode().equals(memberCode)) {
                return i;
            }
        }
        throw new AssertionError("no renewal for " + memberCode);
    }
}
