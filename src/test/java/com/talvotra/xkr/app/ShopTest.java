/*
 * Robolectric tests that drive the shop screens the way a member would: browsing products, filling
 * and editing the cart, checking out, placing and paying orders, and reading order lists and
 * details. Most tests sign in through main() or signIn(), then click views and move between
 * activities with follow, followKeep and deliverNext. Loading is asynchronous, so waitUntil or
 * alertAfter holds each test until the screen reaches the expected state. Assertions check the
 * shown text and also the server's rows (Renewals, Orders, Balances, DeliveryOrders), so each
 * payment can be traced to the exact balance it moved. The cart is held in the Application cast to
 * CartHelper, and tests often fill it directly before opening the cart tab.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.bean.OrderList;
import com.talvotra.xkr.app.fragment.ClassificationFragment;
import com.talvotra.xkr.app.fragment.FirstFragment;
import com.talvotra.xkr.app.fragment.TabPageContentFragment;
import com.talvotra.xkr.app.helper.CartHelper;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.AuthenticationWebService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products, cart, checkout, renewal orders and order detail. */
public class ShopTest extends AppTest {

    /** LoginActivity keeps the server's AppPageSize at sign-in. */
    @Before
    public void pageSize() {
        // Integer.parseInt fails the setup with NumberFormatException if the parameter is not a
        // number. Every paged list below depends on this value: it decides how many rows the first
        // load brings and how many each footer refresh adds.
        ApiConfig.setPageSize(Integer.parseInt(server.parameter("AppPageSize")));
    }

    // ---- pages and categories ----

    @Test
    public void mallHomePageBridgeAddsAProductAndOpensTheCart() throws Exception {
        // main() has already signed in, created the activity and drained the main looper.
        MainActivity main = main().get();
        click(main, R.id.rb_first);
        // The mall home tab is a WebView, so the test reads the URL it loaded rather than its
        // content.
        WebView web = (WebView) fragment(main, MainActivity.fragmentFirstTag).getView().findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://app." + domain + "/Default.aspx", url);
        // Fetches that page the way the WebView would and collects every product code passed to
        // appContainer.addProductToCart.
        List<String> buttons = buttons(url);
        // The home page offers exactly seven add-to-cart buttons; the test then calls the
        // JavaScript bridge with the code from the second one.
        assertEquals(7, buttons.size());

        ((FirstFragment) shadowOf(web).getJavascriptInterface("appContainer")).addProductToCart(buttons.get(1));
        // The cart tab fills asynchronously, so this waits until it shows exactly one row.
        ListView cart = cartList(main, 1);
        assertEquals("深海鱼油软胶囊", text(row(cart, 0), R.id.ProductName));
        assertEquals("1", text(row(cart, 0), R.id.count));
        // A single unit of this product comes to ¥128.00, which the cart tests below reuse as the
        // price of P002.
        assertEquals("¥128.00", text(main, R.id.total_price));
    }

    /**
     * Search runs in two screens: ProductSearchActivity reads the keyword and finishes, and
     * ProductSearchListActivity shows the results in a WebView with the same bridge name.
     */
    @Test
    public void searchOpensTheResultPageWhoseBridgeFillsTheCart() throws Exception {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        click(main, R.id.rb_first);
        click(main, R.id.layout_search);
        ProductSearchActivity search = follow(main, ProductSearchActivity.class);
        type(search, R.id.et_search, "鱼油");
        click(search, R.id.btn_search);
        // The search screen closes itself as soon as it starts the result list, so pressing back
        // skips it.
        assertTrue(search.isFinishing());

        ProductSearchListActivity results = follow(search, ProductSearchListActivity.class);
        assertEquals("鱼油", text(results, R.id.tv_search));
        WebView web = (WebView) results.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The keyword reaches the URL through Uri.encode, so non-ASCII text arrives
        // percent-encoded.
        assertEquals("https://app." + domain + "/Product/Search.html?keyword=" + Uri.encode("鱼油"), url);
        // The result page for this keyword holds one button only, for P002.
        assertEquals(Arrays.asList("P002"), buttons(url));

        ((ProductSearchListActivity) shadowOf(web).getJavascriptInterface("appContainer")).addProductToCart("P002");
        // The bridge call leads back toward the main activity; deliverNext hands that hop to the
        // live main controller so the cart tab can reload.
        deliverNext(results, controller);
        assertEquals("深海鱼油软胶囊", text(row(cartList(main, 1), 0), R.id.ProductName));
    }

    @Test
    public void emptySearchKeywordOnlyAsksForOne() {
        ProductSearchActivity search = launch(ProductSearchActivity.class);
        // Two spaces count as empty, so the keyword is trimmed before it is checked.
        type(search, R.id.et_search, "  ");
        click(search, R.id.btn_search);
        assertEquals("请输入搜索关键字！", latestToast());
        // A rejected keyword starts nothing and keeps the search screen open; the toast is the
        // only effect.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());
    }

    @Test
    public void categoryTabListsProductsPageByPageAndAddsToTheCart() {
        MainActivity main = main().get();
        // Opens the category tab; its list loads one page per request.
        click(main, R.id.rb_classification);
        Fragment tab = fragment(main, MainActivity.fragmentClassficationTag);
        ListView list = (ListView) tab.getView().findViewById(R.id.listView);
        // The first page holds five rows.
        waitUntil(() -> list.getAdapter().getCount() == 5);
        ((ClassificationFragment) tab).onFooterRefresh((PullToRefreshView) tab.getView().findViewById(R.id.refresh_view));
        // A footer refresh appends the next page, which brings the list to seven rows in total.
        waitUntil(() -> list.getAdapter().getCount() == 7);

        View row = row(list, 6);
        assertEquals("健康礼包（注册套装）", text(row, R.id.ProductName));
        assertEquals("价格：1980.00", text(row, R.id.ProductPrice));
        // Each click adds one unit, so two clicks give P007 a count of 2 in the CartHelper; the
        // toast still reads the same.
        row.findViewById(R.id.add_cart).performClick();
        row.findViewById(R.id.add_cart).performClick();
        assertEquals("商品已经加入购物车!", latestToast());
        assertEquals(2, cart(main).getValue("P007"));
    }

    // ---- the cart ----

    @Test
    public void cartTotalsFollowQuantitiesSelectionAndDelete() {
        // Totals below come from P001 at ¥198/150 PV and P002 at ¥128/100 PV, which follow from
        // the assertions: 198 + 2×128 = 454 and 150 + 2×100 = 350.
        MainActivity main = main().get();
        ListView list = filledCart(main);
        // Every row starts out selected, so the first total covers the whole cart.
        assertEquals("¥454.00", text(main, R.id.total_price));
        assertEquals("¥350.00", text(main, R.id.total_pv));

        // Raising P001 to 2 gives 2×198 + 2×128 = 652.
        row(list, 0).findViewById(R.id.increase).performClick();
        assertEquals(2, cart(main).getValue("P001"));
        assertEquals("¥652.00", text(main, R.id.total_price));
        // Lowering P002 to 1 gives 2×198 + 128 = 524 and 2×150 + 100 = 400 PV.
        row(list, 1).findViewById(R.id.decrease).performClick();
        assertEquals(1, cart(main).getValue("P002"));
        assertEquals("¥524.00", text(main, R.id.total_price));
        assertEquals("¥400.00", text(main, R.id.total_pv));

        // With every row selected, select_all unchecks them all.
        click(main, R.id.select_all_1);
        assertFalse(((android.widget.CheckBox) row(list, 0).findViewById(R.id.selected)).isChecked());
        // Selecting only P002 (count 1) makes the total ¥128.00.
        row(list, 1).findViewById(R.id.selected).performClick();
        assertEquals("¥128.00", text(main, R.id.total_price));
        // Delete removes only the selected rows, so P001 stays; it is unselected, which makes the
        // total ¥0.00.
        click(main, R.id.delete_from_cart);
        assertEquals(Arrays.asList("P001"), Arrays.asList(cart(main).getMapKey()));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("¥0.00", text(main, R.id.total_price));
    }

    @Test
    public void typedCountIsTakenOnARowTouchAndNeverFallsBelowOne() {
        MainActivity main = main().get();
        ListView list = filledCart(main);
        View row = row(list, 0);
        ((TextView) row.findViewById(R.id.count)).setText("5");
        // Committing 5 gives 5×198 + 2×128 = 1246.
        touch(row.findViewById(R.id.layout_item_cart));
        assertEquals(5, cart(main).getValue("P001"));
        assertEquals("¥1246.00", text(main, R.id.total_price));

        // The list rebuilds its rows after the commit, so the row view is fetched again rather
        // than reused.
        row = row(list, 0);
        ((TextView) row.findViewById(R.id.count)).setText("");
        touch(row.findViewById(R.id.layout_item_cart));
        assertEquals(1, cart(main).getValue("P001"));
        // Decrease stops at 1, so the total goes back to 198 + 256 = 454.
        row(list, 0).findViewById(R.id.decrease).performClick();
        assertEquals(1, cart(main).getValue("P001"));
        assertEquals("¥454.00", text(main, R.id.total_price));
    }

    @Test
    public void cartLeavesOutCodesTheServerDoesNotKnow() {
        MainActivity main = main().get();
        cart(main).add("P004");
        // X999 is not a known code, so it never gets a row or a share of the total.
        cart(main).add("X999");
        click(main, R.id.rb_cart);
        ListView list = cartList(main, 1);
        assertEquals("P004", text(row(list, 0), R.id.ProductNo));
        // Only P004 is counted: ¥88.00.
        assertEquals("¥88.00", text(main, R.id.total_price));
    }

    // ---- checkout ----

    @Test
    public void checkoutHandsTheSelectedCartToTheOrderForm() {
        // Only selected rows go to the order form.
        MainActivity main = main().get();
        ListView list = filledCart(main);
        // Unselecting P001 leaves P002 ×2 for checkout.
        row(list, 0).findViewById(R.id.selected).performClick();
        click(main, R.id.next);

        OrderFromActivity form = follow(main, OrderFromActivity.class);
        // The form loads the member's default address asynchronously; waiting on the name and
        // phone line makes sure it has arrived.
        waitUntil(() -> text(form, R.id.NameAndPhone).equals("张伟    13800000001"));
        assertEquals("广东省深圳市南山区科技园路1号", text(form, R.id.Address));
        LinearLayout rows = (LinearLayout) form.findViewById(R.id.layout_product_list);
        assertEquals(1, rows.getChildCount());
        assertEquals("P002", text(rows.getChildAt(0), R.id.product_code));
        assertEquals("x2", text(rows.getChildAt(0), R.id.product_count));
        assertEquals("¥256.00", text(form, R.id.Price));
        assertEquals("¥ 10.00", text(form, R.id.Freight));
        // Checkout total = 2×128 = 256, plus ¥10 freight, giving ¥266.00.
        assertEquals("¥266.00", text(form, R.id.TotalPrice));
    }

    @Test
    public void checkoutSignedOutSendsTheMemberToSignIn() {
        // Clears the session, and launch() below does not sign in again, so checkout sees a
        // signed-out member.
        new AuthenticationWebService().doLoginOut();
        MainActivity main = launch(MainActivity.class);
        cart(main).add("P001");
        click(main, R.id.rb_cart);
        cartList(main, 1);
        click(main, R.id.next);
        assertEquals("请先登录后再进行操作!", alertMessage());
        // Instead of starting a screen, a signed-out checkout switches MainActivity to its own
        // mine tab.
        waitUntil(() -> ((RadioButton) main.findViewById(R.id.rb_mine)).isChecked());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void checkoutRefusesAnEmptyCartAndANothingSelectedCart() {
        // Two refusals are checked in order: an empty cart first, then a cart with no row
        // selected.
        MainActivity main = main().get();
        click(main, R.id.rb_cart);
        // Waits for the cart tab to settle on zero rows before pressing next.
        cartList(main, 0);
        click(main, R.id.next);
        assertEquals("购物车不能为空，请选择要购买的商品并加入购物车!", alertMessage());

        cart(main).add("P001");
        // The item was added straight to CartHelper, so the tab must be refreshed before it shows
        // the row.
        click(main, R.id.Refresh);
        ListView list = cartList(main, 1);
        // Unselecting the only row leaves an amount of 0.00, and the form is never started.
        row(list, 0).findViewById(R.id.selected).performClick();
        click(main, R.id.next);
        assertEquals("购买的总金额是0.00，请选择要购买的商品后再进行下一步!", alertMessage());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- the order form ----

    @Test
    public void renewalOrderIsPlacedPaidFromTheWalletAndListed() throws Exception {
        // Goes from the renewal records list to a new order, pays it from the wallet, and checks
        // that the list then shows it.
        MainActivity main = main().get();
        click(main, R.id.layout_renewal_order);
        // followKeep keeps the records controller so the finishing form's result can be delivered
        // back to it.
        ActivityController<RenewalListActivity> records = followKeep(main, RenewalListActivity.class);
        ListView list = (ListView) records.get().findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == 5);
        click(records.get(), R.id.create);
        ActivityController<OrderFromActivity> form = orderForm(records.get());
        // The picker row at position 2 turns out to be P003.
        pickProduct(form, 2);

        // Next on this form saves and pays in one step; the alert reports the outcome.
        assertTrue(clickForAlert(form.get(), R.id.next).startsWith("支付成功"));
        // The new order is the last row in Renewals.
        JSONObject order = last(server.rows("Renewals"));
        assertEquals("A0001", order.getString("MemberCode"));
        assertEquals("268.00", order.getString("ProductAmount"));
        // 268 product + 10 freight = 278.
        assertEquals("278.00", order.getString("TotalAmount"));
        assertEquals("true", order.getString("IsPayed"));
        // The stored ConsigneeAddress holds only the street part; the form shows the full
        // province, city and district in front of it.
        assertEquals("科技园路1号", order.getString("ConsigneeAddress"));
        assertEquals("P003", server.where("RenewalDetails", "RenewalId", order.getString("RenewalId")).getJSONObject(0).getString("ProductCode"));
        // The member starts at 5000.00, so 5000 − 278 = 4722.
        assertEquals("4722.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));

        // Dismissing the success alert is what finishes the form.
        confirmAlert();
        assertTrue(form.get().isFinishing());
        deliverNext(form.get(), records);
        // The reloaded first page still holds five rows, but now the new order's code comes first.
        waitUntil(() -> list.getAdapter().getCount() == 5
                && ((OrderList) list.getAdapter().getItem(0)).getOrderCode().equals(order.optString("RenewalCode")));
        assertEquals("待发货", text(row(list, 0), R.id.Status));
        assertEquals("¥278.00", text(row(list, 0), R.id.TotalAmount));
    }

    @Test
    public void productPickerListsRepurchaseProductsAndHandsOneToTheOrderForm() {
        signIn();
        // The form is built with no calling screen, so it starts with no products.
        ActivityController<OrderFromActivity> form = Robolectric.buildActivity(OrderFromActivity.class).setup();
        click(form.get(), R.id.select_product);
        RecommendNewSelectProductActivity picker = follow(form.get(), RecommendNewSelectProductActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == 5);
        // Calls the picker's footer refresh directly to load the next page.
        picker.onFooterRefresh((PullToRefreshView) picker.findViewById(R.id.refresh_view));
        waitUntil(() -> list.getAdapter().getCount() == 6);
        // The second page adds a single product, P006.
        assertEquals("P006", text(row(list, 5), R.id.ProductNo));

        View row = row(list, 4);
        assertEquals("胶原蛋白肽口服液", text(row, R.id.ProductName));
        row.findViewById(R.id.select).performClick();
        // Choosing a product ends the picker and returns the product to the form as its result.
        assertTrue(picker.isFinishing());
        deliverNext(picker, form);
        LinearLayout rows = (LinearLayout) form.get().findViewById(R.id.layout_product_list);
        assertEquals(1, rows.getChildCount());
        assertEquals("P005", text(rows.getChildAt(0), R.id.product_code));
        assertEquals("x1", text(rows.getChildAt(0), R.id.product_count));
        assertEquals("¥368.00", text(form.get(), R.id.Price));
        assertEquals("¥ 15.00", text(form.get(), R.id.Freight));
        // 368 + 15 freight = 383.
        assertEquals("¥383.00", text(form.get(), R.id.TotalPrice));
    }

    @Test
    public void productPickerHandsTheTypedCountToTheOrderForm() {
        signIn();
        ActivityController<OrderFromActivity> form = Robolectric.buildActivity(OrderFromActivity.class).setup();
        click(form.get(), R.id.select_product);
        RecommendNewSelectProductActivity picker = follow(form.get(), RecommendNewSelectProductActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == 5);
        View row = row(list, 4);
        ((TextView) row.findViewById(R.id.count)).setText("2");
        row.findViewById(R.id.select).performClick();
        deliverNext(picker, form);
        LinearLayout rows = (LinearLayout) form.get().findViewById(R.id.layout_product_list);
        assertEquals("x2", text(rows.getChildAt(0), R.id.product_count));
        assertEquals("¥736.00", text(form.get(), R.id.Price));
        // At 2×368 = 736, the total equals the price, so no freight is added at this amount.
        assertEquals("¥736.00", text(form.get(), R.id.TotalPrice));
    }

    @Test
    public void orderFormTakesAnotherAddressAndTheOrderTypeSwitchesShownPrices() throws Exception {
        signIn();
        ActivityController<OrderFromActivity> form = Robolectric.buildActivity(OrderFromActivity.class).setup();
        waitUntil(() -> text(form.get(), R.id.NameAndPhone).startsWith("张伟"));
        // Picker row 1 is listed at 128.00.
        pickProduct(form, 1);
        View line = ((LinearLayout) form.get().findViewById(R.id.layout_product_list)).getChildAt(0);
        assertEquals("128.00", text(line, R.id.product_price));

        click(form.get(), R.id.OrderType);
        // Picks the second entry of the order-type dialog; its shown prices are 115.00 and 80.00
        // PV instead of 128.00.
        choose(1);
        assertEquals("零售单", text(form.get(), R.id.OrderType));
        line = ((LinearLayout) form.get().findViewById(R.id.layout_product_list)).getChildAt(0);
        assertEquals("115.00", text(line, R.id.product_price));
        assertEquals("80.00", text(line, R.id.product_pv));

        click(form.get(), R.id.layout_cart_address);
        // peek leaves the request queued for follow() to take, and the intent is kept so the
        // result can be matched to it later.
        Intent request = shadowOf(form.get()).peekNextStartedActivityForResult().intent;
        SelectAddressActivity select = follow(form.get(), SelectAddressActivity.class);
        ListView list = (ListView) select.findViewById(R.id.listView);
        // The adapter is set only after the addresses load, so it is checked for null first.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 is the member's second address.
        list.performItemClick(row(list, 1), 1, 1);
        assertTrue(select.isFinishing());
        // Robolectric does not deliver the result by itself, so the chosen address is passed into
        // the form's onActivityResult by hand.
        shadowOf(form.get()).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("王芳    13900000002", text(form.get(), R.id.NameAndPhone));
        assertEquals("浙江省杭州市西湖区文三路88号", text(form.get(), R.id.Address));

        assertTrue(clickForAlert(form.get(), R.id.next).startsWith("支付成功"));
        JSONObject order = last(server.rows("Renewals"));
        assertEquals("王芳", order.getString("Consignee"));
        assertEquals("浙江省", order.getString("Province"));
        // The paid order stores the picked consignee and province; its total is 138.00.
        assertEquals("138.00", order.getString("TotalAmount"));
    }

    @Test
    public void orderFormWithoutAnAddressRefusesToSave() {
        // A0002 has no shipping address.
        signIn("A0002", "123456");
        OrderFromActivity form = launch(OrderFromActivity.class);
        // The form warns on opening and shows a placeholder where the address would be.
        awaitAlert("您还没有收货地址，请先添加收货地址");
        assertEquals("添加收货地址", text(form, R.id.NameAndPhone));
        click(form, R.id.next);
        // Saving with no address is refused with an alert.
        assertEquals("收货地址不能为空！", alertMessage());
    }

    @Test
    public void orderFormWithoutAProductAsksForOne() {
        signIn();
        OrderFromActivity form = launch(OrderFromActivity.class);
        // Waits for the address so that the only thing missing is a product.
        waitUntil(() -> text(form, R.id.Address).length() > 0);
        click(form, R.id.next);
        assertEquals("请选择产品！", alertMessage());
        // A0001 still has six renewals, so the refused save wrote nothing.
        assertEquals(6, server.where("Renewals", "MemberCode", "A0001").length());
    }

    // ---- order lists ----

    @Test
    public void myOrdersTabsListOrdersByStatusPageByPage() {
        MainActivity main = main().get();
        // codes(tab, position, count): the to-pay tab at position 1 lists two orders, newest
        // first.
        assertEquals(Arrays.asList("RN202505050001", "RN202504080001"), codes(orders(main, R.id.ForPayment), 1, 2));
        assertEquals(Arrays.asList("RN202503200001"), codes(orders(main, R.id.ForDelivery), 2, 1));
        assertEquals(Arrays.asList("RN202502150001"), codes(orders(main, R.id.ForGoods), 3, 1));
        // The ForRefund row opens the tab at position 4, which lists completed orders.
        MyOrderActivity done = orders(main, R.id.ForRefund);
        assertEquals(Arrays.asList("RN202501100001"), codes(done, 4, 1));
        ListView list = (ListView) page(done, 4).getView().findViewById(R.id.listView);
        assertEquals("已完成", text(row(list, 0), R.id.Status));
        // Tapping a row starts the detail screen with that order's renewalId.
        list.performItemClick(row(list, 0), 0, 0);
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("renewalId"));

        MyOrderActivity all = orders(main, R.id.layout_myOrder);
        // The all-orders tab at position 0 fills one page of five; a footer refresh adds the
        // sixth, the oldest order.
        assertEquals(5, codes(all, 0, 5).size());
        page(all, 0).onFooterRefresh((PullToRefreshView) page(all, 0).getView().findViewById(R.id.refresh_view));
        assertEquals("RN202501100001", codes(all, 0, 6).get(5));
    }

    @Test
    public void renewalRecordsListEveryOrderPageByPage() {
        MainActivity main = main().get();
        click(main, R.id.layout_renewal_order);
        RenewalListActivity records = follow(main, RenewalListActivity.class);
        ListView list = (ListView) records.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == 5);
        View first = row(list, 0);
        // Each row's fields are formatted in the adapter: an order-number label in front of the
        // code, a currency sign in front of the amount, and the time cut to minutes.
        assertEquals("订单号：RN202505050001", text(first, R.id.OrderCode));
        assertEquals("待付款", text(first, R.id.Status));
        assertEquals("¥266.00", text(first, R.id.TotalAmount));
        assertEquals("2025-05-05 08:30", text(first, R.id.CreationTime));

        // pullToRefreshView and isFooterRefreshing are read straight from the activity.
        records.onFooterRefresh(records.pullToRefreshView);
        waitUntil(() -> list.getAdapter().getCount() == 6);
        // A second refresh finds no more rows: the test waits for it to end and then sees the
        // count still at six.
        records.onFooterRefresh(records.pullToRefreshView);
        waitUntil(() -> !records.isFooterRefreshing);
        assertEquals(6, list.getAdapter().getCount());

        list.performItemClick(row(list, 3), 3, 3);
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals("3", detail.getStringExtra("renewalId"));
        // Rows opened from this list pass orderType "4" along with the renewalId.
        assertEquals("4", detail.getStringExtra("orderType"));
    }

    // ---- order detail ----

    @Test
    public void orderDetailPaysAnUnpaidOrderAndShowsItsDeliveryOrder() throws Exception {
        // Renewal 6 is A0001's unpaid ¥266.00 order.
        signIn();
        MyOrderDetailActivity detail = detail("6");
        assertEquals("待付款", text(detail, R.id.Status));
        assertEquals("¥266.00", text(detail, R.id.TotalAmount));
        assertEquals("x2", text(((ViewGroup) detail.findViewById(R.id.layout_product_list)).getChildAt(0), R.id.product_count));
        // The pay/cancel bar is shown only while the order is unpaid.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_payorders).getVisibility());

        assertEquals("支付成功，订单RN202505050001已支付266.00元", clickForAlert(detail, R.id.PayOrder));
        // 5000 − 266 = 4734.
        assertEquals("4734.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));
        // Paying creates a delivery order that lists this order's code.
        JSONObject delivery = server.find("DeliveryOrders", "OrderCodes", "RN202505050001");
        // The detail reloads after paying; it is done once it shows the new express serial code.
        waitUntil(() -> text(detail, R.id.ExpressSerialCode).equals(delivery.optString("ExpressSerialCode")));
        assertEquals("顺丰速运", text(detail, R.id.ExpressCompany));
        assertEquals(delivery.getString("DeliveryOrderCode"), text(detail, R.id.DeliveryOrderCode));
        assertEquals("待发货", text(detail, R.id.Status));
        // Once paid, the pay/cancel bar is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_payorders).getVisibility());
    }

    @Test
    public void orderDetailCancelsAnUnpaidOrder() throws Exception {
        signIn();
        MyOrderDetailActivity detail = detail("4");
        // Cancelling marks the order invalid, hides the pay bar and leaves the balance untouched
        // at 5000.00.
        assertEquals("订单已作废", clickForAlert(detail, R.id.InvalidOrder));
        waitUntil(() -> text(detail, R.id.Status).equals("已作废"));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_payorders).getVisibility());
        assertEquals("false", server.find("Renewals", "RenewalId", "4").getString("IsValid"));
        assertEquals("5000.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));
    }

    @Test
    public void shippedOrderShowsItsCarrierAndOpensTracking() {
        signIn();
        // Renewal 2 has already shipped, so its carrier and serial code load and there is no pay
        // bar.
        MyOrderDetailActivity detail = detail("2");
        waitUntil(() -> text(detail, R.id.ExpressSerialCode).equals("751234567890"));
        assertEquals("中通快递", text(detail, R.id.ExpressCompany));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_payorders).getVisibility());
        click(detail, R.id.CheckLogistics);
        Intent tracking = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderLogisticsActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("中通快递", tracking.getStringExtra("ExpressCompany"));
        assertEquals("751234567890", tracking.getStringExtra("ExpressSerialCode"));
        // The tracking screen also receives a count extra of 2.
        assertEquals(2, tracking.getIntExtra("count", 0));
    }

    @Test
    public void paymentTakesRemittingFirstThenBonusAndRefusesBeyondBoth() throws Exception {
        // A0002's renewal 7 costs more than its remitting balance.
        signIn("A0002", "123456");
        MyOrderDetailActivity first = detail("7");
        // Payment draws the remitting balance to zero first (1000.00), then takes the remaining
        // 104.00 from the personal bonus, leaving 96.00 of it.
        assertTrue(clickForAlert(first, R.id.PayOrder).startsWith("支付成功"));
        JSONObject balance = server.find("Balances", "MemberCode", "A0002");
        assertEquals("0.00", balance.getString("RemittingBalance"));
        assertEquals("96.00", balance.getString("PersonalBonusBalance"));
        JSONObject paid = server.find("Renewals", "RenewalId", "7");
        assertEquals("1000.00", paid.getString("PayedAmountByEC"));
        assertEquals("104.00", paid.getString("PayedAmountByPersonalBonus"));

        MyOrderDetailActivity second = detail("8");
        // Renewal 8 costs more than the remaining bonus, so it is refused and stays unpaid.
        assertEquals("余额不足，请先充值", clickForAlert(second, R.id.PayOrder));
        assertEquals("false", server.find("Renewals", "RenewalId", "8").getString("IsPayed"));
        // balance is the same object fetched before the second attempt; it still shows 96.00.
        assertEquals("96.00", balance.getString("PersonalBonusBalance"));
    }

    @Test
    public void anotherMembersOrderIsNotShown() {
        // Signed in as A0001, who does not own renewal 7.
        signIn();
        MyOrderDetailActivity detail = launch(MyOrderDetailActivity.class,
                new Intent(context(), MyOrderDetailActivity.class).putExtra("renewalId", "7"));
        // The loading view goes away, but the detail layout stays INVISIBLE, so the order's data
        // is never shown.
        waitUntil(() -> detail.findViewById(R.id.view_dialog_loading).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.layout_order_detail).getVisibility());
    }

    // ---- paying a plain order ----

    @Test
    public void payOrderScreenShowsTheSavedOrderAndPaysIt() throws Exception {
        signIn();
        ActivityController<OrderFromActivity> form = Robolectric.buildActivity(OrderFromActivity.class).setup();
        waitUntil(() -> text(form.get(), R.id.Address).length() > 0);
        pickProduct(form, 0);
        // Calls the form's private doSaveOrder by reflection. Unlike the next button above, which
        // ends in a paid renewal, this writes a row to Orders and starts PayOrderActivity.
        Method save = OrderFromActivity.class.getDeclaredMethod("doSaveOrder");
        save.setAccessible(true);
        save.invoke(form.get());
        // Saving is asynchronous, so the test waits until the form has started the next screen.
        waitUntil(() -> shadowOf(form.get()).peekNextStartedActivity() != null);
        JSONObject order = last(server.rows("Orders"));

        PayOrderActivity pay = follow(form.get(), PayOrderActivity.class);
        waitUntil(() -> pay.findViewById(R.id.layout_order_detail).getVisibility() == View.VISIBLE);
        assertEquals("订单编号:" + order.getString("OrderCode"), text(pay, R.id.OrderCode));
        assertEquals("注册单", text(pay, R.id.OrderType));
        assertEquals("¥198.00", text(pay, R.id.ProductAmount));
        assertEquals("¥10.00", text(pay, R.id.DeliveryFee));
        // 198 + 10 delivery = 208.
        assertEquals("¥208.00", text(pay, R.id.TotalAmount));
        assertEquals("P001", text(((ViewGroup) pay.findViewById(R.id.layout_product_list)).getChildAt(0), R.id.product_code));

        assertTrue(clickForAlert(pay, R.id.PayOrder).startsWith("支付成功"));
        // Confirming the success alert finishes the pay screen.
        confirmAlert();
        assertTrue(pay.isFinishing());
        // order was taken from server.rows before paying; this check depends on that object
        // reflecting the payment.
        assertEquals("true", order.getString("IsPayed"));
        // 5000 − 208 = 4792.
        assertEquals("4792.00", server.find("Balances", "MemberCode", "A0001").getString("RemittingBalance"));
    }

    // ---- steps ----

    private ActivityController<MainActivity> main() {
        // Every caller gets a signed-in MainActivity that has gone through create, start and
        // resume.
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains the main looper so work posted during startup has run before the test reads any
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static CartHelper cart(Activity activity) {
        // The cart lives in the Application object, so every activity of one test shares it.
        return (CartHelper) activity.getApplication();
    }

    /** The cart tab's list once it shows the given number of products. */
    private ListView cartList(MainActivity main, int count) {
        ListView list = (ListView) fragment(main, MainActivity.fragmentCartTag).getView().findViewById(R.id.listView);
        // The adapter is null until the first load, and the row count must match exactly, so
        // waiting for 0 also works.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** The cart tab holding P001 once and P002 twice. */
    private ListView filledCart(MainActivity main) {
        cart(main).add("P001");
        cart(main).add("P002");
        // Adding the same code twice raises its count to 2 instead of adding a second row.
        cart(main).add("P002");
        click(main, R.id.rb_cart);
        return cartList(main, 2);
    }

    /** The order form that from started, once its default address shows. */
    private ActivityController<OrderFromActivity> orderForm(Activity from) {
        ActivityController<OrderFromActivity> form = followKeep(from, OrderFromActivity.class);
        // The default address loads after the form opens; an empty Address text means it has not
        // arrived yet.
        waitUntil(() -> text(form.get(), R.id.Address).length() > 0);
        return form;
    }

    /** select_product, then the picker's row at position, handed back to the form. */
    private void pickProduct(ActivityController<OrderFromActivity> form, int position) {
        click(form.get(), R.id.select_product);
        RecommendNewSelectProductActivity picker = follow(form.get(), RecommendNewSelectProductActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.listView);
        // Waits only until the requested row exists, not for a full page.
        waitUntil(() -> list.getAdapter().getCount() > position);
        row(list, position).findViewById(R.id.select).performClick();
        // Returns the picker's chosen product to the form, which then shows it as a line.
        deliverNext(picker, form);
    }

    /**
     * Opens an order detail the way the renewal records list does, with orderType "4", and waits
     * until the detail becomes visible.
     */
    private MyOrderDetailActivity detail(String renewalId) {
        MyOrderDetailActivity detail = launch(MyOrderDetailActivity.class, new Intent(context(), MyOrderDetailActivity.class)
                .putExtra("renewalId", renewalId).putExtra("orderType", "4"));
        // The detail layout stays hidden until its data loads, and stays hidden for an order the
        // member does not own, so callers must pass an order that will load.
        waitUntil(() -> detail.findViewById(R.id.layout_order_detail).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static TabPageContentFragment page(MyOrderActivity orders, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, and
        // this rebuilds that tag. The result is null until the pager has created the page.
        return (TabPageContentFragment) orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** Mine > an order row, to MyOrderActivity at the tab that row asks for. */
    private MyOrderActivity orders(MainActivity main, int rowId) {
        // Opens the row from MainActivity and follows the MyOrderActivity it starts.
        return open(main, rowId, MyOrderActivity.class);
    }

    /** The order codes a tab lists once it holds count rows. */
    private List<String> codes(MyOrderActivity orders, int position, int count) {
        // The pager creates pages and their views lazily, so both may still be null when this
        // check runs.
        waitUntil(() -> page(orders, position) != null && page(orders, position).getView() != null
                && ((ListView) page(orders, position).getView().findViewById(R.id.listView)).getAdapter().getCount() == count);
        ListView list = (ListView) page(orders, position).getView().findViewById(R.id.listView);
        List<String> codes = new ArrayList<String>();
        // Reads the first count rows in list order.
        for (int i = 0; i < count; i++) {
            codes.add(((OrderList) list.getAdapter().getItem(i)).getOrderCode());
        }
        return codes;
    }

    /** Clicks, then waits for the answer's alert (not the progress spinner) and returns its text. */
    private String clickForAlert(Activity activity, int id) {
        // A plain click followed by alertMessage() could return the progress dialog shown while
        // the request runs.
        return alertAfter(() -> click(activity, id));
    }

    private static void touch(View view) {
        // Only an ACTION_DOWN at (0,0) is sent; it is enough to trigger the row's touch listener,
        // which commits the typed count.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Drains the main looper so the cart update and the total's redraw have happened before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The codes the page's add-to-cart buttons hand to appContainer, read as the WebView would load it. */
    private static List<String> buttons(String url) throws Exception {
        String html;
        // Try-with-resources closes the stream even if reading fails; readAllBytes reads the whole
        // page.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> codes = new ArrayList<String>();
        // Captures the text inside single quotes in each appContainer.addProductToCart('…') call;
        // calls with double quotes or a variable argument do not match.
        Matcher m = Pattern.compile("appContainer\\.addProductToCart\\('([^']*)'\\)").matcher(html);
        // Codes come back in page order, duplicates included, so an index picks a specific button.
        while (m.find()) {
            codes.add(m.group(1));
        }
        return codes;
    }
}
