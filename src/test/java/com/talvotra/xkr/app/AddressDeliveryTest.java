/*
 * Robolectric tests that walk the shipping-address, delivery-order and tracking screens end to end
 * against the in-memory server inherited from AppTest. They check both what the screens show and
 * which rows the server holds afterwards. Each test signs in, or deliberately does not, then
 * launches or follows activities, waits with waitUntil for the asynchronous loads, and asserts on
 * the alerts raised. The fixture gives member A0001 two addresses, the first of them the default,
 * and three delivery orders, while A0002 starts without addresses. The private helpers at the end
 * wrap the recurring waits.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TableLayout;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses, delivery orders and shipment tracking. */
public class AddressDeliveryTest extends AppTest {

    // ---- list shipping addresses ----

    @Test
    public void addressListFromAccountSecurityMakesAnotherAddressTheDefault() throws Exception {
        // Reaches the address list through the Mine tab and account security; the default address
        // is listed first.
        signIn();
        MainActivity main = openMine();
        click(main, R.id.AccountSecurity);
        AccountSecurityActivity security = follow(main, AccountSecurityActivity.class);
        click(security, R.id.layoutShippingAddress);
        ListView list = addressList(follow(security, MyShipAddressActivity.class), 2);
        assertEquals("张伟", text(row(list, 0), R.id.Consignee));
        assertEquals("默认地址", text(row(list, 0), R.id.IsDefault));
        assertEquals("浙江省杭州市西湖区文三路88号", text(row(list, 1), R.id.Address));

        // Tapping the second row's IsDefault label moves the default to address 2. The wait on row
        // 0 shows that the list reloads and puts the new default first, and the server rows
        // confirm that only one address stays default.
        row(list, 1).findViewById(R.id.IsDefault).performClick();
        assertEquals("已设为默认地址", awaitAlert());
        waitUntil(() -> text(row(list, 0), R.id.Consignee).equals("王芳"));
        assertEquals("默认地址", text(row(list, 0), R.id.IsDefault));
        assertEquals("设为默认", text(row(list, 1), R.id.IsDefault));
        assertEquals("true", server.find("Addresss", "AddressId", "2").getString("IsDefault"));
        assertEquals("false", server.find("Addresss", "AddressId", "1").getString("IsDefault"));
    }

    @Test
    public void addressListFromPersonalDataDeletesTheDefaultAndOrdersFallBackToTheOther() {
        signIn();
        MainActivity main = openMine();
        click(main, R.id.PersonalData);
        AccountManagementActivity personal = follow(main, AccountManagementActivity.class);
        click(personal, R.id.layout_address);
        ListView list = addressList(follow(personal, MyShipAddressActivity.class), 2);

        // Deleting the default marks its row invalid on the server instead of removing it, and the
        // list drops it.
        row(list, 0).findViewById(R.id.address_delete).performClick();
        assertEquals("收货地址已删除", awaitAlert());
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("王芳", text(row(list, 0), R.id.Consignee));
        assertEquals("false", server.find("Addresss", "AddressId", "1").optString("IsValid"));

        // A fresh order form then falls back to the remaining address.
        OrderFromActivity form = launch(OrderFromActivity.class);
        waitUntil(() -> text(form, R.id.NameAndPhone).equals("王芳    13900000002"));
    }

    @Test
    public void addressListWithoutASessionShowsNoRowsAndNoAlert() {
        // Without a session the list never gets an adapter; the no-data view shows and no alert is
        // raised.
        MyShipAddressActivity addresses = launch(MyShipAddressActivity.class);
        waitUntil(() -> addresses.findViewById(R.id.view_list_no_data).getVisibility() == View.VISIBLE);
        assertNull(((ListView) addresses.findViewById(R.id.listView)).getAdapter());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---- add and edit a shipping address ----

    @Test
    public void newAddressTakesTheRegionFromThePickerAndBecomesTheDefault() throws Exception {
        signIn();
        MyShipAddressActivity addresses = launch(MyShipAddressActivity.class);
        addressList(addresses, 2);
        click(addresses, R.id.addAddress);
        ActivityController<ShippingAddressActivity> form = followKeep(addresses, ShippingAddressActivity.class);
        ShippingAddressActivity f = form.get();
        // A one-character consignee fails the length check even though the phone is already filled
        // in.
        type(f, R.id.Consignee, "李");
        type(f, R.id.MobilePhone, "13700000003");
        click(f, R.id.btnSave);
        assertEquals("收货人姓名长度不能小于2位!", alertMessage());
        confirmAlert();

        type(f, R.id.Consignee, "李娜");
        click(f, R.id.btn_selectAddress);
        // pickRegion walks the three-level picker, and deliverNext hands its result back to the
        // kept form controller, which writes the three names, joined, onto the region button.
        deliverNext(pickRegion(follow(f, ProvincesActivity.class), "广东省", "广州市", "天河区"), form);
        assertEquals("广东省广州市天河区", text(f, R.id.btn_selectAddress));
        type(f, R.id.Address, "天河路2号时代广场");
        ((CheckBox) f.findViewById(R.id.IsDefault)).setChecked(true);
        click(f, R.id.btnSave);
        assertEquals("收货地址添加成功", awaitAlert());
        confirmAlert();
        assertTrue(f.isFinishing());

        JSONArray rows = server.where("Addresss", "MemberCode", "A0001");
        assertEquals(3, rows.length());
        // The row just added is the third of the member's rows.
        JSONObject added = rows.getJSONObject(2);
        assertEquals("李娜", added.getString("Consignee"));
        assertEquals("广州市", added.getString("City"));
        assertEquals("天河区", added.getString("County"));
        assertEquals("true", added.getString("IsDefault"));
        assertEquals("false", server.find("Addresss", "AddressId", "1").getString("IsDefault"));
    }

    @Test
    public void editingAnAddressFromTheListKeepsItsIdAndRegion() throws Exception {
        signIn();
        MyShipAddressActivity addresses = launch(MyShipAddressActivity.class);
        ListView list = addressList(addresses, 2);
        // Editing opens the form prefilled with the chosen address. Saving updates address 2 in
        // place: its region and its non-default flag stay, and no row is added.
        row(list, 1).findViewById(R.id.address_edit).performClick();
        ShippingAddressActivity form = follow(addresses, ShippingAddressActivity.class);
        assertEquals("王芳", text(form, R.id.Consignee));
        assertEquals("浙江省杭州市西湖区", text(form, R.id.btn_selectAddress));
        assertFalse(((CheckBox) form.findViewById(R.id.IsDefault)).isChecked());

        type(form, R.id.Address, "文三路100号2幢");
        click(form, R.id.btnSave);
        assertEquals("收货地址修改成功", awaitAlert());
        JSONObject row = server.find("Addresss", "AddressId", "2");
        assertEquals("文三路100号2幢", row.getString("Address"));
        assertEquals("西湖区", row.getString("County"));
        assertEquals("false", row.getString("IsDefault"));
        assertEquals(2, server.where("Addresss", "MemberCode", "A0001").length());
    }

    @Test
    public void addressFormAsksForPhoneThenRegionThenALongerDetail() {
        signIn();
        // Shows the order of the checks: phone first, then region, then a detail of at least 5
        // characters. The detail typed here has 3 characters. Nothing reaches the server, which
        // still holds 2 rows.
        ActivityController<ShippingAddressActivity> controller = Robolectric.buildActivity(ShippingAddressActivity.class).setup();
        ShippingAddressActivity form = controller.get();
        type(form, R.id.Consignee, "李娜");
        click(form, R.id.btnSave);
        assertEquals("手机号码不能为空!", alertMessage());
        type(form, R.id.MobilePhone, "13700000003");
        click(form, R.id.btnSave);
        assertEquals("收货地区不能为空!", alertMessage());
        // The region arrives as Province, City and County extras on a new intent, and the form
        // shows them joined.
        controller.newIntent(new Intent(context(), ShippingAddressActivity.class)
                .putExtra("Province", "北京市").putExtra("City", "北京市").putExtra("County", "朝阳区"));
        assertEquals("北京市北京市朝阳区", text(form, R.id.btn_selectAddress));
        type(form, R.id.Address, "建国路");
        click(form, R.id.btnSave);
        assertEquals("详情地址长度不能小于5位!", alertMessage());
        assertEquals(2, server.rows("Addresss").length());
    }

    @Test
    public void outsideChinaTheRegionRowIsHiddenAndNotAskedFor() throws Exception {
        // Turning the IsChina parameter off hides the region row and caches IS_CHINA as "false" in
        // shared preferences. A save without a region then succeeds, and Province and County are
        // stored empty.
        server.find("SystemParameters", "ParameterKey", "IsChina").put("ParameterValue", "false");
        signIn();
        ShippingAddressActivity form = launch(ShippingAddressActivity.class);
        waitUntil(() -> form.findViewById(R.id.layout_select_address).getVisibility() == View.GONE);
        assertEquals("false", SharedPreferencesHelper.read(context(), "IS_CHINA", ""));

        type(form, R.id.Consignee, "Lee Na");
        type(form, R.id.MobilePhone, "91234567");
        type(form, R.id.Address, "1 Raffles Place");
        click(form, R.id.btnSave);
        assertEquals("收货地址添加成功", awaitAlert());
        JSONObject added = server.find("Addresss", "Consignee", "Lee Na");
        assertEquals("", added.getString("Province"));
        assertEquals("", added.getString("County"));
    }

    // ---- choose an address for an order ----

    @Test
    public void memberWithoutAddressAddsOneFromTheChooserAndTakesItToTheOrder() {
        // A0002 has no address, so the order form alerts first. The chooser opens empty, and an
        // address is added through the address list before the chooser is used.
        signIn("A0002", "123456");
        OrderFromActivity form = launch(OrderFromActivity.class);
        assertEquals("您还没有收货地址，请先添加收货地址", awaitAlert());
        confirmAlert();
        click(form, R.id.layout_cart_address);
        // The request is captured before following, so the chooser's result can be fed back by
        // hand with receiveResult.
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        ActivityController<SelectAddressActivity> chooser = followKeep(form, SelectAddressActivity.class);
        SelectAddressActivity select = chooser.get();
        ListView list = (ListView) select.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());

        click(select, R.id.toAddress);
        MyShipAddressActivity addresses = follow(select, MyShipAddressActivity.class);
        click(addresses, R.id.addAddress);
        ActivityController<ShippingAddressActivity> add = followKeep(addresses, ShippingAddressActivity.class);
        type(add.get(), R.id.Consignee, "李娜");
        type(add.get(), R.id.MobilePhone, "13800000002");
        type(add.get(), R.id.Address, "天河路2号时代广场");
        click(add.get(), R.id.btn_selectAddress);
        deliverNext(pickRegion(follow(add.get(), ProvincesActivity.class), "广东省", "广州市", "越秀区"), add);
        click(add.get(), R.id.btnSave);
        assertEquals("收货地址添加成功", awaitAlert());

        // Pausing and resuming the chooser makes it reload, and the new address appears.
        chooser.pause().resume();
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Tapping a row sets the result and finishes the chooser. The form then shows name and
        // phone separated by four spaces, and region plus detail as one address.
        list.performItemClick(row(list, 0), 0, 0);
        assertTrue(select.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("李娜    13800000002", text(form, R.id.NameAndPhone));
        assertEquals("广东省广州市越秀区天河路2号时代广场", text(form, R.id.Address));
    }

    // ---- browse my delivery orders ----

    @Test
    public void deliveryOrdersListNewestFirstPageByPage() {
        signIn();
        // With a page size of 2, the three orders take two pages. The first load shows the two
        // newest, and a footer pull appends the third. Another footer pull past the end leaves
        // three rows once isFooterRefreshing clears. A header pull goes back to the first page
        // alone.
        ApiConfig.setPageSize(2);
        MainActivity main = openMine();
        click(main, R.id.layout_my_delivery_order);
        DeliveryOrderListActivity orders = follow(main, DeliveryOrderListActivity.class);
        assertEquals(Arrays.asList("DO202503200001", "DO202502150001"), codes(orders, 2));
        View first = row(orders.listView, 0);
        assertEquals("发货单号：DO202503200001", text(first, R.id.DeliveryOrderCode));
        assertEquals("待发货", text(first, R.id.Status));
        assertEquals("订单号：RN202503200001", text(first, R.id.OrderCodes));
        // The creation time is shown to the minute.
        assertEquals("2025-03-20 15:32", text(first, R.id.CreationTime));

        orders.onFooterRefresh(orders.refreshView);
        assertEquals(Arrays.asList("DO202503200001", "DO202502150001", "DO202501100001"), codes(orders, 3));
        orders.onFooterRefresh(orders.refreshView);
        waitUntil(() -> !orders.isFooterRefreshing);
        assertEquals(3, orders.deliveryOrderList.size());
        orders.onHeaderRefresh(orders.refreshView);
        assertEquals(Arrays.asList("DO202503200001", "DO202502150001"), codes(orders, 2));

        // Tapping a row opens the detail screen with that row's code in the deliveryOrderCode
        // extra.
        orders.listView.performItemClick(row(orders.listView, 1), 1, 1);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(DeliveryOrderListContentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("DO202502150001", detail.getStringExtra("deliveryOrderCode"));
    }

    @Test
    public void anotherMembersListHoldsOnlyTheirOwnDeliveryOrders() throws Exception {
        // Round-tripping through toString gives an independent copy, so the seeded order is left
        // as it is. The copy is then reassigned to A0002 under a new code.
        JSONObject theirs = new JSONObject(server.find("DeliveryOrders", "DeliveryOrderCode", "DO202501100001").toString())
                .put("DeliveryOrderCode", "DO202501200001").put("MemberCode", "A0002");
        server.rows("DeliveryOrders").put(theirs);
        signIn("A0002", "123456");
        DeliveryOrderListActivity orders = launch(DeliveryOrderListActivity.class);
        assertEquals(Arrays.asList("DO202501200001"), codes(orders, 1));
    }

    // ---- filter delivery orders ----

    @Test
    public void filterOpensAFreshListForTheChosenDatesAndOrderCode() {
        signIn();
        DeliveryOrderListActivity orders = launch(DeliveryOrderListActivity.class);
        codes(orders, 3);
        // The filter button finishes the list and opens the filter screen, whose start date
        // defaults to seven days before today.
        click(orders, R.id.right_more);
        assertTrue(orders.isFinishing());
        DataSelectDeliveryOrderActivity filter = follow(orders, DataSelectDeliveryOrderActivity.class);
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DATE, -7);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(weekAgo.getTime()), text(filter, R.id.startDate));

        // pickDate takes zero-based months in the Calendar convention, so 0 and 1 select the first
        // two months. The chosen range returns the two older orders.
        pickDate(filter, R.id.startDate, 2025, 0, 1);
        pickDate(filter, R.id.endDate, 2025, 1, 28);
        assertEquals("2025-01-01", text(filter, R.id.startDate));
        click(filter, R.id.btn_select_data);
        Intent byDates = shadowOf(filter).getNextStartedActivity();
        assertEquals("2025-02-28", byDates.getStringExtra("endDate"));
        assertEquals(Arrays.asList("DO202502150001", "DO202501100001"),
                codes(launch(DeliveryOrderListActivity.class, byDates), 2));

        // Spaces around the typed order code, and a partial code, still match exactly one order.
        type(filter, R.id.orderCode, " RN20250215 ");
        click(filter, R.id.btn_select_data);
        assertEquals(Arrays.asList("DO202502150001"),
                codes(follow(filter, DeliveryOrderListActivity.class), 1));
    }

    @Test
    public void filterDefaultsToTheLastWeekWhichHoldsNoSeededOrder() {
        signIn();
        DataSelectDeliveryOrderActivity filter = launch(DataSelectDeliveryOrderActivity.class);
        type(filter, R.id.deliveryOrderCode, "DO202503200001");
        click(filter, R.id.btn_select_data);
        DeliveryOrderListActivity orders = follow(filter, DeliveryOrderListActivity.class);
        waitUntil(() -> orders.findViewById(R.id.view_list_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, orders.deliveryOrderList.size());
    }

    // ---- view a delivery order ----

    @Test
    public void deliveryOrderShowsConsigneeCarrierAndLinesAndOpensTracking() {
        signIn();
        DeliveryOrderListContentActivity detail = deliveryOrder("DO202502150001");
        assertEquals("RN202502150001", text(detail, R.id.OrderCodes));
        assertEquals("发货单号：DO202502150001", text(detail, R.id.DeliveryOrderCode));
        assertEquals("收货人：张伟", text(detail, R.id.Consignee));
        assertEquals("收货地址：广东省深圳市南山区科技园路1号", text(detail, R.id.tv_ConsigneeAndAddress));
        assertEquals("中通快递", text(detail, R.id.ExpressCompany));
        TableLayout lines = (TableLayout) detail.findViewById(R.id.layout_product_list);
        // The table holds two children, and child 1 carries the single product line.
        assertEquals(2, lines.getChildCount());
        assertEquals("益生菌固体饮料", text(lines.getChildAt(1), R.id.ProductName));
        assertEquals("1", text(lines.getChildAt(1), R.id.TotalNum));
        // For this order the address change is disabled and the IsModified marker is hidden.
        assertFalse(detail.findViewById(R.id.layout_update_delivery_address).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.IsModified).getVisibility());

        // The tracking intent carries the product image, the waybill number and the item count.
        click(detail, R.id.btnLogistics);
        Intent tracking = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderLogisticsActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("/Upload/product/P002.jpg", tracking.getStringExtra("image"));
        assertEquals("751234567890", tracking.getStringExtra("ExpressSerialCode"));
        assertEquals(2, tracking.getIntExtra("count", 0));
    }

    @Test
    public void someoneElsesDeliveryOrderIsNotShown() {
        signIn("A0002", "123456");
        // The order belongs to A0001, so A0002 gets an alert and the detail layout stays hidden.
        DeliveryOrderListContentActivity detail = launch(DeliveryOrderListContentActivity.class,
                new Intent(context(), DeliveryOrderListContentActivity.class).putExtra("deliveryOrderCode", "DO202502150001"));
        assertEquals("出货单不存在", awaitAlert());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_activity_delivery_order).getVisibility());
    }

    // ---- change a delivery order's address once ----

    @Test
    public void deliveryAddressChangesOnceAndTheServerRefusesASecondChange() throws Exception {
        signIn();
        DeliveryOrderListContentActivity detail = deliveryOrder("DO202503200001");
        assertTrue(detail.findViewById(R.id.layout_update_delivery_address).isEnabled());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.IsModified).getVisibility());
        // The first change passes the change-once confirmation and succeeds. After the result is
        // delivered, the detail reloads with the new consignee, and changing is disabled.
        click(detail, R.id.layout_update_delivery_address);
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        DeliveryUpdateAddressActivity update = follow(detail, DeliveryUpdateAddressActivity.class);
        chooseAddress(update, 1);
        assertEquals("收货地址修改成功", awaitAlert());
        confirmAlert();
        assertTrue(update.isFinishing());
        shadowOf(detail).receiveResult(request, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        waitUntil(() -> text(detail, R.id.tv_ConsigneeAndAddress).equals("收货地址：浙江省杭州市西湖区文三路88号"));
        assertEquals("收货人：王芳", text(detail, R.id.Consignee));
        assertEquals("13900000002", text(detail, R.id.Phone));
        assertFalse(detail.findViewById(R.id.layout_update_delivery_address).isEnabled());

        // Reusing the same request intent tries a second change, which the server refuses. The
        // screen stays open, and the stored consignee is the one from the first change.
        DeliveryUpdateAddressActivity again = launch(DeliveryUpdateAddressActivity.class, request);
        chooseAddress(again, 0);
        assertEquals("收货地址只允许修改一次，该发货单已修改过", awaitAlert());
        assertFalse(again.isFinishing());
        assertEquals("王芳", server.find("DeliveryOrders", "DeliveryOrderCode", "DO202503200001").getString("Consignee"));
    }

    @Test
    public void auditedOrVoidedDeliveryOrdersKeepTheirAddress() throws Exception {
        signIn();
        // The audited order and the voided order are refused with their own messages, and the
        // stored consignee does not change.
        DeliveryUpdateAddressActivity audited = launch(DeliveryUpdateAddressActivity.class,
                new Intent(context(), DeliveryUpdateAddressActivity.class).putExtra("deliveryOrderCode", "DO202501100001"));
        chooseAddress(audited, 1);
        assertEquals("发货单已审核，不能修改收货地址", awaitAlert());

        server.find("DeliveryOrders", "DeliveryOrderCode", "DO202503200001").put("IsValid", "false");
        DeliveryUpdateAddressActivity voided = launch(DeliveryUpdateAddressActivity.class,
                new Intent(context(), DeliveryUpdateAddressActivity.class).putExtra("deliveryOrderCode", "DO202503200001"));
        chooseAddress(voided, 1);
        assertEquals("发货单已作废，不能修改收货地址", awaitAlert());
        assertEquals("张伟", server.find("DeliveryOrders", "DeliveryOrderCode", "DO202503200001").getString("Consignee"));
    }

    @Test
    public void changeWithoutADeliveryOrderCodeIsStoppedOnTheScreen() {
        signIn();
        // Without a deliveryOrderCode extra, confirming the change stops with an alert on the
        // screen.
        DeliveryUpdateAddressActivity update = launch(DeliveryUpdateAddressActivity.class);
        chooseAddress(update, 0);
        assertEquals("发货单号为空，请稍后重试！", alertMessage());
    }

    // ---- track a shipment ----

    @Test
    public void orderDetailOpensTrackingWithTheCarriersStationsNewestFirst() {
        signIn();
        // The tracking list shows the carrier's four stations, newest first.
        MyOrderDetailActivity order = launch(MyOrderDetailActivity.class,
                new Intent(context(), MyOrderDetailActivity.class).putExtra("renewalId", "1").putExtra("orderType", "4"));
        waitUntil(() -> text(order, R.id.ExpressSerialCode).equals("780012345678"));
        click(order, R.id.CheckLogistics);
        OrderLogisticsActivity tracking = follow(order, OrderLogisticsActivity.class);
        assertEquals("顺丰速运", text(tracking, R.id.ExpressCompany));
        assertEquals("780012345678", text(tracking, R.id.ExpressSerialCode));
        assertEquals("共2件商品", text(tracking, R.id.Count));
        ListView list = (ListView) tracking.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals("【深圳市】快件已签收，签收人：张伟", text(row(list, 0), R.id.AcceptStation));
        assertEquals("2025-01-12 15:20:00", text(row(list, 0), R.id.AcceptTime));
        assertEquals("2025-01-11 14:30:00", text(row(list, 3), R.id.AcceptTime));
    }

    @Test
    public void deliveryOrderNotYetShippedTracksToAnEmptyList() {
        // An order not yet shipped opens tracking with an empty list and the no-data view, and no
        // alert is raised.
        signIn();
        DeliveryOrderListContentActivity detail = deliveryOrder("DO202503200001");
        click(detail, R.id.btnLogistics);
        OrderLogisticsActivity tracking = follow(detail, OrderLogisticsActivity.class);
        waitUntil(() -> tracking.findViewById(R.id.view_list_no_data).getVisibility() == View.VISIBLE);
        assertEquals("共2件商品", text(tracking, R.id.Count));
        assertEquals(0, ((ListView) tracking.findViewById(R.id.listView)).getAdapter().getCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void waybillUnderAnotherCarrierIsNotFound() {
        signIn();
        // Looking up a waybill under a carrier it does not belong to raises an alert naming both
        // and leaves the list empty.
        OrderLogisticsActivity tracking = launch(OrderLogisticsActivity.class, new Intent(context(), OrderLogisticsActivity.class)
                .putExtra("ExpressCompany", "中通快递").putExtra("ExpressSerialCode", "780012345678")
                .putExtra("image", "/Upload/product/P001.jpg").putExtra("count", 2));
        assertEquals("没有查询到中通快递运单780012345678的物流信息", awaitAlert());
        assertEquals(0, ((ListView) tracking.findViewById(R.id.listView)).getAdapter().getCount());
    }

    // ---- steps ----

    private ListView addressList(Activity screen, int count) {
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // The adapter can still be null before the first load lands, so it is checked before the
        // row count.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    private DeliveryOrderListContentActivity deliveryOrder(String code) {
        DeliveryOrderListContentActivity detail = launch(DeliveryOrderListContentActivity.class,
                new Intent(context(), DeliveryOrderListContentActivity.class).putExtra("deliveryOrderCode", code));
        // The detail layout becomes visible only once the order has loaded, so waiting on it means
        // the fields are filled.
        waitUntil(() -> detail.findViewById(R.id.layout_activity_delivery_order).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Taps the address row at position once the list shows, and confirms the change-once question. */
    private void chooseAddress(DeliveryUpdateAddressActivity update, int position) {
        // Expects the signed-in member to have exactly two addresses, which the fixture gives
        // A0001.
        ListView list = addressList(update, 2);
        list.performItemClick(row(list, position), position, position);
        assertEquals("收货地址只允许修改一次，确定要修改吗?", alertMessage());
        confirmAlert();
    }

    /** The delivery order codes a list shows once it holds count rows. */
    private List<String> codes(DeliveryOrderListActivity orders, int count) {
        // Waits for the exact row count first, so reading the items does not race the asynchronous
        // load.
        waitUntil(() -> orders.deliveryOrderList.size() == count);
        List<String> codes = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            codes.add(orders.deliveryOrderAdapter.getItem(i).getDeliveryOrderCode());
        }
        return codes;
    }
}
