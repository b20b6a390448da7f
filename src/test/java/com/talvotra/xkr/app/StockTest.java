/*
 * Robolectric tests of points trading, which covers buying, the two kinds of selling and the order
 * and deal lists with their filters, and of the activation history. All of them are reached from
 * the Mine tab through the menu helper. Each trade goes through its screen, then the stub server's
 * tables (StockOrders, StockTransactions, WalletBills, Balances) are read back to check the rows
 * written and the balances moved. For A0001 the starting figures are 5000.00 remitting, 2000.00
 * StaticBonus and 500.00 Stock at a price of 1.50. Screen helpers wait until the reply-filled
 * fields show before returning, so tests read them at once. Error tests change server rows first
 * and check that nothing was written.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvotra.xkr.app.bean.ActivateHistorys;
import com.talvotra.xkr.app.bean.StockOrders;
import com.talvotra.xkr.app.bean.StockTransactions;
import com.talvotra.xkr.app.webservice.RenewalMemberWebService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points trading and the activation history. */
public class StockTest extends AppTest {

    // ---- jobs ----

    @Test
    public void mineHistoryRowOpensTheTradingMenuWhichOpensEveryStockScreen() {
        StockfunctionActivity menu = menu("A0001");
        // rows and screens are parallel arrays: clicking the row at an index must start the screen
        // at the same index.
        int[] rows = {R.id.layout_stock_buy, R.id.layout_stock_sell_bonus, R.id.layout_stock_sell_stock,
                R.id.layout_stock_order_list, R.id.layout_stock_transaction_list, R.id.layout_activate_history_record};
        Class<?>[] screens = {StockOrderBuyActivity.class, StockOrderSellBonusActivity.class, StockOrderSellStockActivity.class,
                StockOrderListActivity.class, StockTransactionListActivity.class, ActivateHistoryRecordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(menu, rows[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click started.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void buyTakesMultiplesOf100AtTheServersPriceFromTheRemittingWallet() {
        StockOrderBuyActivity buy = buyScreen(menu("A0001"));
        assertEquals("5000.00", text(buy, R.id.RemittingBalance));
        assertEquals("1.5", text(buy, R.id.currentStockPrice));
        // The count is the remitting balance over the price, rounded down: 5000.00 / 1.5 =
        // 3333.33, shown as 3333.
        assertEquals("3333", text(buy, R.id.count));

        // 250 is not a multiple of 100; the alert is read at once rather than awaited, and the
        // order table keeps its 7 starting rows, so the screen refuses without asking the server.
        type(buy, R.id.qty, "250");
        click(buy, R.id.button_ok);
        assertEquals("买入的数量为100的倍数!", alertMessage());
        confirmAlert();
        assertEquals(7, server.rows("StockOrders").length());

        type(buy, R.id.qty, "200");
        click(buy, R.id.button_ok);
        // A valid quantity goes to the server, so its reply alert is awaited.
        String message = awaitAlert();
        JSONObject order = last("StockOrders");
        assertEquals("买入成功，委托单号：" + order.optString("StockOrderCode"), message);
        confirmAlert();
        assertTrue(buy.isFinishing());

        // The order fills in full at once, 200 of 200 at 1.50, and the bought points go to the
        // StaticBonus wallet.
        assertEquals("Buy 200 200 1.50 StaticBonus 已成交", fields(order, "TransactionType", "Qty", "TransactionQty", "StockPrice", "WalletType", "Status"));
        JSONObject deal = last("StockTransactions");
        // The deal amount is 200 × 1.50 = 300.00.
        assertEquals(order.optString("StockOrderCode") + " 200 1.50 300.00",
                fields(deal, "StockOrderCode", "Qty", "Price", "TransactionAmount"));
        // Remitting drops 5000.00 − 300.00 = 4700.00, and StaticBonus rises 2000.00 + 200 =
        // 2200.00.
        assertEquals("4700.00", balance("RemittingBalance"));
        assertEquals("2200.00", balance("StaticBonusBalance"));
        JSONArray bills = server.rows("WalletBills");
        // A buy writes two bills: the remitting charge second to last, then the StaticBonus credit
        // last.
        assertEquals("Remitting -300.00 积分买入", fields(bills.optJSONObject(bills.length() - 2), "WalletType", "Amount", "BillTypeName"));
        assertEquals("StaticBonus 200.00 2200.00", fields(last("WalletBills"), "WalletType", "Amount", "CurrentBalance"));
    }

    @Test
    public void sellingAssetPointsShowsTheServersQuantitiesAndPaysIntoRemitting() {
        StockfunctionActivity menu = menu("A0001");
        StockOrderSellBonusActivity sell = sellBonus(menu);
        // This screen shows the price with two decimals, unlike the buy screen's 1.5.
        assertEquals("1.50", text(sell, R.id.currentStockPrice));
        assertEquals("2000.00 500.00", text(sell, R.id.StaticBalance) + " " + text(sell, R.id.StockBalance));
        // Quantities are the server's figures, shown with the 个 suffix; the sellable quantity
        // matches the 2000.00 StaticBonus balance.
        assertEquals("2000个", text(sell, R.id.CanSellQty));
        assertEquals("2500个", text(sell, R.id.BuyQty));
        assertEquals("500个", text(sell, R.id.SelledQty));

        type(sell, R.id.qty, "300");
        click(sell, R.id.button_ok);
        assertTrue(awaitAlert().startsWith("卖出成功，委托单号：SO"));
        confirmAlert();
        assertTrue(sell.isFinishing());
        assertEquals("Sell 300 StaticBonus 资产积分", fields(last("StockOrders"), "TransactionType", "Qty", "WalletType", "WalletTypeName"));
        // Selling 300 at 1.50 pays 450.00: StaticBonus 2000.00 − 300 = 1700.00.
        assertEquals("1700.00", balance("StaticBonusBalance"));
        // Remitting 5000.00 + 450.00 = 5450.00.
        assertEquals("5450.00", balance("RemittingBalance"));

        // Reopening refetches: sellable falls by 300 to 1700 and sold rises 500 + 300 = 800, while
        // bought stays 2500.
        StockOrderSellBonusActivity again = sellBonus(menu);
        assertEquals("1700个", text(again, R.id.CanSellQty));
        assertEquals("2500个", text(again, R.id.BuyQty));
        assertEquals("800个", text(again, R.id.SelledQty));
    }

    @Test
    public void sellingAppreciationPointsDrawsTheStockWalletAndShowsTodaysBuys() {
        StockfunctionActivity menu = menu("A0001");
        // The buy first puts 200 into today's bought count and lowers remitting to 4700.00.
        buy(menu, "200");
        StockOrderSellStockActivity sell = sellStock(menu);
        assertEquals("200个", text(sell, R.id.ToDayQty));
        // The sellable quantity here shows the Stock wallet's 500.00.
        assertEquals("500.00 500.00", text(sell, R.id.StockBalance) + " " + text(sell, R.id.CanSellQty));
        assertEquals("1.50", text(sell, R.id.currentStockPrice));

        type(sell, R.id.qty, "100");
        click(sell, R.id.button_ok);
        assertTrue(awaitAlert().startsWith("卖出成功"));
        confirmAlert();
        assertTrue(sell.isFinishing());
        assertEquals("Sell 100 Stock 增值积分", fields(last("StockOrders"), "TransactionType", "Qty", "WalletType", "WalletTypeName"));
        // Selling 100 Stock at 1.50 leaves Stock at 500.00 − 100 = 400.00 and StaticBonus at the
        // 2200.00 left by the buy.
        assertEquals("400.00", balance("StockBalance"));
        assertEquals("2200.00", balance("StaticBonusBalance"));
        // Remitting 4700.00 + 150.00 = 4850.00.
        assertEquals("4850.00", balance("RemittingBalance"));
    }

    @Test
    public void orderListPagesMyOrdersNewestFirstAndOpensOne() {
        StockOrderListActivity list = open(menu("A0001"), R.id.layout_stock_order_list, StockOrderListActivity.class);
        loaded(list);
        // The first page holds five of A0001's orders, newest first.
        assertEquals(5, list.stockOrdersList.size());
        View row = list.stockOrderListAdapter.getView(0, null, list.listView);
        assertEquals("卖出(增值积分)", text(row, R.id.TransactionTypeName));
        assertEquals("委托编号:SO202612160001", text(row, R.id.StockPrice));
        assertEquals("已成交", text(row, R.id.Status));
        assertEquals("2026-12-16 09:05", text(row, R.id.CreationTime));

        // A footer pull loads the next page, which holds one order, the oldest. A second pull
        // finds nothing more and the list stays at 6.
        footer(list, list.refreshView, () -> list.isFooterRefreshing);
        assertEquals(6, list.stockOrdersList.size());
        assertEquals("SO202606150001", list.stockOrdersList.get(5).getStockOrderCode());
        footer(list, list.refreshView, () -> list.isFooterRefreshing);
        assertEquals(6, list.stockOrdersList.size());

        // The detail screen for row 2 shows fields the list row does not, such as wallet, price,
        // quantities and seconds in the time.
        StockOrderListContentActivity detail = openItem(list, 2, StockOrderListContentActivity.class);
        assertEquals("SO202612010001", text(detail, R.id.StockOrderCode));
        assertEquals("卖出", text(detail, R.id.TransactionTypeName));
        assertEquals("资产积分", text(detail, R.id.WalletTypeName));
        assertEquals("1.45", text(detail, R.id.StockPrice));
        assertEquals("500", text(detail, R.id.Qty));
        assertEquals("500", text(detail, R.id.TransactionQty));
        assertEquals("2026-12-01 11:00:00", text(detail, R.id.CreationTime));
        assertEquals("已成交", text(detail, R.id.Status));
    }

    @Test
    public void orderFilterSendsTypeWalletAndDates() {
        StockOrderListActivity list = open(menu("A0001"), R.id.layout_stock_order_list, StockOrderListActivity.class);
        loaded(list);
        click(list, R.id.right_more);
        // Choosing to filter closes the list; the filtered list comes back as a new activity
        // started from the filter screen.
        assertTrue(list.isFinishing());
        DataSelectStockOrderActivity filter = follow(list, DataSelectStockOrderActivity.class);
        click(filter, R.id.rb_data_third_january);
        click(filter, R.id.layout_transactionType);
        choose(1);
        assertEquals("买入", text(filter, R.id.transactionType));
        click(filter, R.id.layout_walletType);
        choose(1);
        assertEquals("资产积分", text(filter, R.id.walletType));
        // The dates are read after the preset fills them, so the expectation follows whatever
        // range that preset gives.
        String start = text(filter, R.id.startDate);
        String end = text(filter, R.id.endDate);

        click(filter, R.id.btn_select_data);
        StockOrderListActivity filtered = follow(filter, StockOrderListActivity.class);
        // The filtered list receives the codes Buy and StaticBonus, not the shown labels.
        assertEquals("Buy StaticBonus " + start + " " + end,
                filtered.transactionType + " " + filtered.walletType + " " + filtered.startDate + " " + filtered.endDate);
        loaded(filtered);
        List<String> codes = new ArrayList<String>();
        for (StockOrders order : filtered.stockOrdersList) {
            codes.add(order.getStockOrderCode());
        }
        // The expected codes come from the server rows under the same filter, so the test holds
        // for any preset range.
        assertEquals(expected("StockOrders", "Buy", "StaticBonus", start, end), codes);
        assertFalse(codes.contains("SO202606150001"));
    }

    @Test
    public void transactionListPagesMyDealsAndOpensOne() {
        StockTransactionListActivity list = open(menu("A0001"), R.id.layout_stock_transaction_list, StockTransactionListActivity.class);
        loaded(list);
        assertEquals(5, list.stockTransactionsList.size());
        View row = list.stockTransactionListAdapter.getView(0, null, list.listView);
        assertEquals("卖出(增值积分)", text(row, R.id.TransactionTypeName));
        // The list shows the amount with a ¥ sign.
        assertEquals("¥300.00", text(row, R.id.TransactionAmount));
        assertEquals("成交数量:200", text(row, R.id.Qty));
        assertEquals("2026-12-16 09:05", text(row, R.id.CreationTime));
        footer(list, list.refreshView, () -> list.isFooterRefreshing);
        assertEquals(6, list.stockTransactionsList.size());

        // Index 5 is the sixth deal, loaded by the footer pull: the oldest.
        StockTransactionListContentActivity detail = openItem(list, 5, StockTransactionListContentActivity.class);
        assertEquals("ST202606150001", text(detail, R.id.StockTransactionCode));
        assertEquals("SO202606150001", text(detail, R.id.StockOrderCode));
        assertEquals("买入", text(detail, R.id.TransactionTypeName));
        assertEquals("1000", text(detail, R.id.StockOrderQty));
        assertEquals("1000", text(detail, R.id.Qty));
        assertEquals("1.20", text(detail, R.id.Price));
        // 1000 × 1.20 = 1200.00.
        assertEquals("1200.00", text(detail, R.id.TransactionAmount));
        assertEquals("2026-06-15 10:00:00", text(detail, R.id.CreationTime));
    }

    @Test
    public void transactionFilterSendsTypeAndDates() {
        StockTransactionListActivity list = open(menu("A0001"), R.id.layout_stock_transaction_list, StockTransactionListActivity.class);
        loaded(list);
        click(list, R.id.right_more);
        assertTrue(list.isFinishing());
        DataSelectStockTransactionActivity filter = follow(list, DataSelectStockTransactionActivity.class);
        click(filter, R.id.rb_data_january);
        click(filter, R.id.layout_transactionType);
        // This filter has no wallet choice, which is why expected gets "" below, matching any
        // wallet.
        choose(2);
        assertEquals("卖出", text(filter, R.id.transactionType));
        String start = text(filter, R.id.startDate);
        String end = text(filter, R.id.endDate);

        click(filter, R.id.btn_select_data);
        StockTransactionListActivity filtered = follow(filter, StockTransactionListActivity.class);
        assertEquals("Sell " + start + " " + end, filtered.transactionType + " " + filtered.startDate + " " + filtered.endDate);
        loaded(filtered);
        List<String> codes = new ArrayList<String>();
        for (StockTransactions deal : filtered.stockTransactionsList) {
            // Deals are listed by their order codes, the same field expected collects.
            codes.add(deal.getStockOrderCode());
        }
        assertEquals(expected("StockTransactions", "Sell", "", start, end), codes);
    }

    @Test
    public void activationHistoryPagesMyActivationsStartingWithTheOneJustPaid() {
        StockfunctionActivity menu = menu("A0001");
        RenewalMemberWebService renewal = new RenewalMemberWebService();
        // A renewal is saved and then paid through the web service directly; paying should add the
        // activation row that the history lists first.
        assertTrue(renewal.doSaveRenewalMember("", "A0001", "1", "").isSuccess());
        JSONObject pending = last("RenewalMembers");
        assertTrue(renewal.doPayOrder(pending.optString("RenewalMemberId")).isSuccess());

        ActivateHistoryRecordActivity history = open(menu, R.id.layout_activate_history_record, ActivateHistoryRecordActivity.class);
        loaded(history);
        assertEquals(5, history.historysList.size());
        JSONObject paid = last("ActivateHistorys");
        // The new activation's AboutOrderCode ties it to the renewal just paid.
        assertEquals(pending.optString("RenewalMemberCode"), paid.optString("AboutOrderCode"));
        View row = history.historyRecordAdapter.getView(0, null, history.listView);
        assertEquals(paid.optString("StartPeriodId"), text(row, R.id.StartPeriodId));
        assertEquals(paid.optString("EndPeriodId"), text(row, R.id.EndPeriodId));
        assertEquals(paid.optString("AboutOrderCode"), text(row, R.id.AboutOrderCode));
        assertEquals("已激活", text(row, R.id.Status));
        assertEquals(paid.optString("Remark"), text(row, R.id.Remark));

        // This screen names its pull view pullToRefreshView; the footer pull takes the list from 5
        // to 8 rows.
        footer(history, history.pullToRefreshView, () -> history.isFooterRefreshing);
        assertEquals(8, history.historysList.size());
        ActivateHistorys made = history.historysList.get(6);
        assertEquals("202402 202404 OD202402100001", made.getStartPeriodId() + " " + made.getEndPeriodId() + " " + made.getAboutOrderCode());
        // Row 7 is the oldest and shows its time to the minute.
        assertEquals("2024-01-05 10:30", text(history.historyRecordAdapter.getView(7, null, history.listView), R.id.CreationTime));
    }

    // ---- rules and error paths ----

    @Test
    public void buyRefusesNoQuantityAndMoreThanTheRemittingBalanceCanPay() {
        StockOrderBuyActivity buy = buyScreen(menu("A0002"));
        // A0002 has 1000.00 remitting: 1000.00 / 1.5 = 666.67, shown as 666.
        assertEquals("666", text(buy, R.id.count));
        click(buy, R.id.button_ok);
        assertEquals("请输入需要买入的数量!", alertMessage());
        confirmAlert();

        // 700 passes the multiple-of-100 check, but 700 × 1.50 = 1050.00 exceeds 1000.00, so the
        // server refuses it.
        type(buy, R.id.qty, "700");
        click(buy, R.id.button_ok);
        assertEquals("余额不足", awaitAlert());
        confirmAlert();
        assertFalse(buy.isFinishing());
        // The refusal charged nothing, and neither table gained a row beyond its 7 starting rows.
        assertEquals("1000.00", server.find("Balances", "MemberCode", "A0002").optString("RemittingBalance"));
        assertEquals(7, server.rows("StockOrders").length());
        assertEquals(7, server.rows("StockTransactions").length());
    }

    @Test
    public void sellRefusesNoQuantityAStalePriceAndMoreThanTheWalletHolds() throws Exception {
        StockfunctionActivity menu = menu("A0001");
        StockOrderSellBonusActivity bonus = sellBonus(menu);
        click(bonus, R.id.button_ok);
        assertEquals("请输入要卖出的数量!", alertMessage());
        confirmAlert();
        // The screen loaded 1.50, so raising the server price makes the order stale, and the
        // server refuses it and names the new price.
        server.find("SystemParameters", "ParameterKey", "CurrentStockPrice").put("ParameterValue", "1.60");
        type(bonus, R.id.qty, "100");
        click(bonus, R.id.button_ok);
        assertEquals("价格已变动，当前价格为1.60，请重新下单", awaitAlert());
        confirmAlert();
        assertFalse(bonus.isFinishing());

        StockOrderSellStockActivity stock = sellStock(menu);
        // 501 is one more than the 500.00 Stock balance.
        type(stock, R.id.qty, "501");
        click(stock, R.id.button_ok);
        assertEquals("可卖出数量不足", awaitAlert());
        confirmAlert();
        assertFalse(stock.isFinishing());
        // The refused sells leave both wallets and the order table unchanged.
        assertEquals("500.00", balance("StockBalance"));
        assertEquals("2000.00", balance("StaticBonusBalance"));
        assertEquals(7, server.rows("StockOrders").length());
    }

    @Test
    public void withoutAPriceEachTradeScreenAlertsAndCloses() {
        StockfunctionActivity menu = menu("A0001");
        // The price parameter is removed so each trade screen's price request fails.
        JSONArray parameters = server.rows("SystemParameters");
        for (int i = 0; i < parameters.length(); i++) {
            if (parameters.optJSONObject(i).optString("ParameterKey").equals("CurrentStockPrice")) {
                parameters.remove(i);
            }
        }
        int[] rows = {R.id.layout_stock_buy, R.id.layout_stock_sell_bonus, R.id.layout_stock_sell_stock};
        Class<?>[] screens = {StockOrderBuyActivity.class, StockOrderSellBonusActivity.class, StockOrderSellStockActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // The cast is needed because screens is a Class<?> array.
            Activity screen = open(menu, rows[i], (Class<? extends Activity>) screens[i]);
            awaitAlert("系统参数不存在：CurrentStockPrice");
            assertTrue(screen.isFinishing());
            // Confirming the alert before the next pass keeps each screen's alert apart.
            confirmAlert();
        }
    }

    @Test
    public void aTradeTopsTheListsAfterAPullDown() {
        StockfunctionActivity menu = menu("A0001");
        StockOrderListActivity orders = open(menu, R.id.layout_stock_order_list, StockOrderListActivity.class);
        loaded(orders);
        buy(menu, "100");
        // The header pull is run by hand on the list opened before the buy. The first page stays
        // at five rows, now topped by the new order.
        orders.onHeaderRefresh(orders.refreshView);
        waitUntil(() -> !orders.isHeaderRefreshing);
        assertEquals(5, orders.stockOrdersList.size());
        assertEquals(last("StockOrders").optString("StockOrderCode"), orders.stockOrdersList.get(0).getStockOrderCode());
        assertEquals("买入(资产积分)", text(orders.stockOrderListAdapter.getView(0, null, orders.listView), R.id.TransactionTypeName));

        StockTransactionListActivity deals = open(menu, R.id.layout_stock_transaction_list, StockTransactionListActivity.class);
        loaded(deals);
        // Buying 100 at 1.50 gives the newest deal 150.00.
        assertEquals("¥150.00", text(deals.stockTransactionListAdapter.getView(0, null, deals.listView), R.id.TransactionAmount));
    }

    // ---- steps ----

    /** Mine tab > 激活历史记录, the row that opens the trading menu. */
    private StockfunctionActivity menu(String member) {
        return fromMine(member, R.id.layout_activate_history_record, StockfunctionActivity.class);
    }

    private StockOrderBuyActivity buyScreen(StockfunctionActivity menu) {
        StockOrderBuyActivity buy = open(menu, R.id.layout_stock_buy, StockOrderBuyActivity.class);
        // The count appears only once both price and balance are known, so a filled count means
        // the screen is ready.
        waitUntil(() -> !text(buy, R.id.count).isEmpty());
        return buy;
    }

    /** Buys through the buy screen and closes it. */
    private void buy(StockfunctionActivity menu, String qty) {
        StockOrderBuyActivity buy = buyScreen(menu);
        type(buy, R.id.qty, qty);
        click(buy, R.id.button_ok);
        // Requiring the success alert ensures the order went through before the caller relies on
        // new balances.
        assertTrue(awaitAlert().startsWith("买入成功"));
        confirmAlert();
    }

    private StockOrderSellBonusActivity sellBonus(StockfunctionActivity menu) {
        StockOrderSellBonusActivity sell = open(menu, R.id.layout_stock_sell_bonus, StockOrderSellBonusActivity.class);
        // Waits until every field shows a value, with quantities recognised by their 个 suffix, so
        // callers read a fully filled screen.
        waitUntil(() -> !text(sell, R.id.currentStockPrice).isEmpty() && !text(sell, R.id.StaticBalance).isEmpty()
                && text(sell, R.id.CanSellQty).endsWith("个")
                && text(sell, R.id.BuyQty).endsWith("个") && text(sell, R.id.SelledQty).endsWith("个"));
        return sell;
    }

    private StockOrderSellStockActivity sellStock(StockfunctionActivity menu) {
        StockOrderSellStockActivity sell = open(menu, R.id.layout_stock_sell_stock, StockOrderSellStockActivity.class);
        // The price and today's bought count mark this screen as loaded.
        waitUntil(() -> !text(sell, R.id.currentStockPrice).isEmpty() && text(sell, R.id.ToDayQty).endsWith("个"));
        return sell;
    }

    /** A0001's StockOrderCodes in a table for a type and wallet ("" = any) in the dates, newest first. */
    private List<String> expected(String table, String type, String wallet, String start, String end) {
        // Rows are narrowed to A0001, then to the CreationTime range, then sorted newest first,
        // matching the screen's order.
        JSONArray rows = StubServer.sortDesc(StubServer.byDate(server.where(table, "MemberCode", "A0001"), "CreationTime", start, end), "CreationTime");
        List<String> codes = new ArrayList<String>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            // Type must match exactly; an empty wallet accepts every wallet.
            if (type.equals(row.optString("TransactionType")) && (wallet.isEmpty() || wallet.equals(row.optString("WalletType")))) {
                codes.add(row.optString("StockOrderCode"));
            }
        }
        return codes;
    }

    private String balance(String field) {
        // Reads A0001's balance row, the member most tests trade as.
        return balance("A0001", field);
    }

    private JSONObject last(String table) {
        // The last row of a table is the one added most recently, such as the trade just made.
        return last(server.rows(table));
    }

    private static String fields(JSONObject row, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            // Values are joined with single spaces; optString gives "" for a missing key, so a
            // missing field leaves an empty slot.
            sb.append(sb.length() == 0 ? "" : " ").append(row.optString(key));
        }
        return sb.toString();
    }
}
