/*
 * Robolectric tests of the wallet screens, run against the stub server as member A0001. Each test
 * opens a screen through the AppTest helpers and waits for its asynchronous load to finish. It
 * then checks what the views and adapters show; for transfers, it also checks the rows the server
 * now holds. The expected figures come from the server's seed data: remitting balance 5000.00,
 * personal bonus 1200.00, eight bills of A0001 among ten in all, and two exchanges. The private
 * steps at the end return the transfer list, the transfer form and the bill filter already loaded.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvotra.xkr.app.bean.WalletBills;
import com.talvotra.xkr.app.bean.WalletExchanges;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet balances and bills, transfers between members. */
public class WalletTest extends AppTest {

    // ---- balances and bills ----

    @Test
    public void walletShowsBalancesAndEachRowOpensThatWalletsBills() {
        MyWalletActivity wallet = fromMine(R.id.MyWallet, MyWalletActivity.class);
        // The balances arrive asynchronously, so reading the views before this wait would give
        // empty text.
        waitUntil(() -> wallet.balances != null);
        assertEquals("¥ 5000.00", text(wallet, R.id.RemittingBalance));
        assertEquals("¥ 1200.00", text(wallet, R.id.PersonalBonusBalance));
        assertEquals("¥ 300.00", text(wallet, R.id.LimitedBalance));
        assertEquals("¥ 800.00", text(wallet, R.id.ShoppingBalance));
        assertEquals("¥ 3000.00", text(wallet, R.id.PVBalance));
        assertEquals("¥ 8600.00", text(wallet, R.id.TotalIncomeAmount));

        // rows and wallets are parallel arrays: the row at index i must open a list that holds
        // only bills whose WalletType is wallets[i]. For example, layout_StaticBalance pairs with
        // Remitting.
        int[] rows = {R.id.layout_StaticBalance, R.id.layout_DynamicBalance, R.id.layout_StockBalance,
                R.id.layout_TradeBalance, R.id.layout_OldBonusBalance};
        String[] wallets = {"Remitting", "PersonalBonus", "LimitedBonus", "Shopping", "PV"};
        for (int i = 0; i < rows.length; i++) {
            click(wallet, rows[i]);
            WalletBillListActivity list = follow(wallet, WalletBillListActivity.class);
            loaded(list);
            // The expected count is recomputed from the server's table, so this holds only while
            // each wallet's bills fit on the first page of five.
            assertEquals(myBills(wallets[i], "").length(), list.walletBillsList.size());
            for (WalletBills bill : list.walletBillsList) {
                assertEquals(wallets[i], bill.getWalletType());
            }
        }
    }

    @Test
    public void billListPagesAllMyBillsNewestFirst() {
        WalletBillListActivity list = fromMine(R.id.layout_wallet_bill, WalletBillListActivity.class);
        loaded(list);
        // The first page holds 5 of A0001's 8 bills, newest first, so the code dated the 16th
        // comes first.
        assertEquals(5, list.walletBillsList.size());
        assertEquals("WB202612160002", list.walletBillsList.get(0).getWalletBillCode());
        View row = list.walletBillListAdapter.getView(0, null, list.listView);
        // List rows put the wallet name in parentheses and print "¥" with no space, unlike the
        // wallet screen's "¥ 5000.00".
        assertEquals("转账转入(汇款钱包)", text(row, R.id.WalletTypeName));
        assertEquals("¥500.00", text(row, R.id.Amount));
        assertEquals("余额:5000.00", text(row, R.id.CurrentBalance));

        // Pulling up the footer loads page 2, which adds the remaining 3 bills (5 + 3 = 8) and
        // ends on the oldest one.
        footer(list, list.pullToRefreshView, () -> list.isFooterRefreshing);
        assertEquals(8, list.walletBillsList.size());
        assertEquals("WB202612110001", list.walletBillsList.get(7).getWalletBillCode());
        // A page past the end is empty, so a second pull leaves the list at 8.
        footer(list, list.pullToRefreshView, () -> list.isFooterRefreshing);
        assertEquals(8, list.walletBillsList.size());
    }

    @Test
    public void mineBonusRowListsThatWalletAndOpensOneBill() {
        // This row opens the list already narrowed to the personal bonus wallet, which has 2
        // bills.
        WalletBillListActivity list = fromMine(R.id.layout_PersonalBonusBalance, WalletBillListActivity.class);
        loaded(list);
        assertEquals(2, list.walletBillsList.size());

        WalletBillListContentActivity bill = openItem(list, 0, WalletBillListContentActivity.class);
        assertEquals("WB202612150001", text(bill, R.id.WalletBillCode));
        // The detail screen shows amounts without the "¥" that the list rows carry.
        assertEquals("200.00", text(bill, R.id.Amount));
        assertEquals("1200.00", text(bill, R.id.CurrentBalance));
        assertEquals("奖金发放(个人奖金)", text(bill, R.id.BillTypeName));
        assertEquals("2026-12-15 08:00", text(bill, R.id.CreationTime));
        assertEquals("第51期奖金", text(bill, R.id.Remark));
    }

    @Test
    public void billFilterSendsTheServersWalletAndBillCodes() {
        DataSelectWalletBillActivity filter = billFilter();
        pickDate(filter, R.id.startDate, 2026, 11, 1);
        pickDate(filter, R.id.endDate, 2026, 11, 31);
        click(filter, R.id.layout_account_type);
        choose(0);
        assertEquals("汇款钱包", text(filter, R.id.tv_account_type));
        click(filter, R.id.layout_trading_type);
        // The bill type is found by its display name, so the test does not depend on the order of
        // the list; the filter must still send the code WalletExchangeOut.
        choose(indexOfBillType(filter, "转账转出"));

        click(filter, R.id.btn_select_data);
        WalletBillListActivity list = follow(filter, WalletBillListActivity.class);
        // The filter passes server codes, not the names shown in its views, on to the list.
        assertEquals("Remitting", list.walletType);
        assertEquals("WalletExchangeOut", list.billType);
        assertEquals("2026-12-01", list.startDate);
        assertEquals("2026-12-31", list.endDate);
        loaded(list);
        assertEquals(1, list.walletBillsList.size());
        assertEquals("WB202612140001", list.walletBillsList.get(0).getWalletBillCode());
    }

    @Test
    public void billFilterDefaultsToTheLastWeekOfEveryWallet() {
        DataSelectWalletBillActivity filter = billFilter();
        // The default range depends on today's date, so the test reads it from the views instead
        // of fixing it.
        String start = text(filter, R.id.startDate);
        String end = text(filter, R.id.endDate);
        click(filter, R.id.btn_select_data);
        WalletBillListActivity list = follow(filter, WalletBillListActivity.class);
        // A filter with nothing chosen sends empty strings, which mean any wallet and any bill
        // type.
        assertEquals("", list.walletType);
        assertEquals("", list.billType);
        loaded(list);
        int expected = StubServer.byDate(myBills("", ""), "CreationTime", start, end).length();
        // Only the first page is loaded, so the count is capped at the page size of five.
        assertEquals(Math.min(expected, 5), list.walletBillsList.size());
    }

    // ---- transfers ----

    @Test
    public void transferMovesTheAmountToAnotherMember() {
        WalletExchangeListActivity list = transfers();
        click(list, R.id.create);
        assertEquals(1, shadowOf(list).peekNextStartedActivityForResult().requestCode);
        WalletExchangeActivity form = transferForm(list);
        click(form, R.id.selectAccountType);
        choose(0);
        assertEquals("汇款钱包转账", text(form, R.id.selectAccountType));
        type(form, R.id.toMemberCode, "A0002");
        type(form, R.id.amount, "1000");
        type(form, R.id.remark, "货款");
        click(form, R.id.button_ok);
        assertTrue(awaitAlert().startsWith("转账成功"));
        confirmAlert();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // A0001 goes from 5000 - 1000 = 4000; A0002 goes from 1000 + 1000 = 2000.
        assertEquals("4000.00", balance("A0001", "RemittingBalance"));
        assertEquals("2000.00", balance("A0002", "RemittingBalance"));
        JSONObject exchange = last(server.rows("WalletExchanges"));
        JSONArray bills = server.rows("WalletBills");
        // A transfer appends two bills, the outgoing one before the incoming one, so the outgoing
        // bill is second to last.
        JSONObject out = bills.optJSONObject(bills.length() - 2);
        JSONObject in = last(bills);
        assertEquals("A0001", out.optString("MemberCode"));
        assertEquals("-1000.00", out.optString("Amount"));
        assertEquals("WalletExchangeOut", out.optString("BillType"));
        assertEquals("A0002", in.optString("MemberCode"));
        assertEquals("1000.00", in.optString("Amount"));
        assertEquals("2000.00", in.optString("CurrentBalance"));
        // The exchange row links both bills through their WalletBillId values.
        assertEquals(out.optString("WalletBillId"), exchange.optString("FromId"));
        assertEquals(in.optString("WalletBillId"), exchange.optString("ToId"));

        // This hands the form's RESULT_OK back to the list, which then reloads; the new exchange
        // appears first among the 3.
        shadowOf(list).receiveResult(new Intent(list, WalletExchangeActivity.class), Activity.RESULT_OK, null);
        waitUntil(() -> list.walletExchangesList.size() == 3);
        assertEquals(exchange.optString("WalletExchangeCode"), list.walletExchangesList.get(0).getWalletExchangeCode());
    }

    @Test
    public void emptyAmountIsCaughtBeforeAnyRequest() {
        // Passing null launches the form directly, after signing in.
        WalletExchangeActivity form = transferForm(null);
        // The checks run in a fixed order: account type, receiver, amount, non-zero amount. Each
        // step fills one field and reveals the next message.
        click(form, R.id.button_ok);
        assertEquals("请选择转账的账户类型！", alertMessage());
        click(form, R.id.selectAccountType);
        choose(0);
        click(form, R.id.button_ok);
        assertEquals("请输入转入方的编号!", alertMessage());
        type(form, R.id.toMemberCode, "A0002");
        click(form, R.id.button_ok);
        assertEquals("请输入转账金额!", alertMessage());
        type(form, R.id.amount, "0");
        click(form, R.id.button_ok);
        assertEquals("转账金额不能为0!", alertMessage());
        // The count is still 2, which shows that no failed check reached the server.
        assertEquals(2, server.rows("WalletExchanges").length());
    }

    @Test
    public void serverRefusesMoreThanTheBalanceOrAnUnknownMember() {
        WalletExchangeActivity form = transferForm(null);
        click(form, R.id.selectAccountType);
        choose(0);
        type(form, R.id.toMemberCode, "A0002");
        // 5001 is one more than the remitting balance of 5000.
        type(form, R.id.amount, "5001");
        click(form, R.id.button_ok);
        assertEquals("余额不足", awaitAlert());
        confirmAlert();
        // After a refusal the form stays open so the fields can be edited and sent again.
        assertFalse(form.isFinishing());

        type(form, R.id.toMemberCode, "A9999");
        type(form, R.id.amount, "100");
        click(form, R.id.button_ok);
        assertEquals("转入方会员不存在", awaitAlert());

        assertEquals("5000.00", balance("A0001", "RemittingBalance"));
        assertEquals("1000.00", balance("A0002", "RemittingBalance"));
        // Neither refusal wrote a bill or an exchange: there are still 10 and 2.
        assertEquals(10, server.rows("WalletBills").length());
        assertEquals(2, server.rows("WalletExchanges").length());
    }

    @Test
    public void ownWalletTransferLocksTheReceiverToMe() {
        WalletExchangeActivity form = transferForm(null);
        click(form, R.id.selectAccountType);
        // The third account type is a transfer into the member's own wallet, so the receiver is
        // filled with A0001 and locked.
        choose(2);
        assertEquals("A0001", text(form, R.id.toMemberCode));
        assertFalse(form.toMemberCode.isEnabled());
        click(form, R.id.selectAccountType);
        // Switching back to a transfer to another member clears the receiver and unlocks it.
        choose(0);
        assertEquals("", text(form, R.id.toMemberCode));
        assertTrue(form.toMemberCode.isEnabled());

        click(form, R.id.selectAccountType);
        choose(2);
        type(form, R.id.amount, "200");
        click(form, R.id.button_ok);
        assertTrue(awaitAlert().startsWith("转账成功"));
        // The personal bonus falls 1200 - 200 = 1000 and the remitting balance rises 5000 + 200 =
        // 5200.
        assertEquals("1000.00", balance("A0001", "PersonalBonusBalance"));
        assertEquals("5200.00", balance("A0001", "RemittingBalance"));
    }

    @Test
    public void transferListShowsBothDirectionsAndOpensOne() {
        WalletExchangeListActivity list = transfers();
        assertEquals(2, list.walletExchangesList.size());
        // Row 0 is an exchange received from A0002 and is labelled with the sender. Row 1 is sent
        // to A0002 and is labelled with the receiver, after a colon.
        View incoming = list.walletExchangeAdapter.getView(0, null, list.listView);
        assertEquals("转出方A0002", text(incoming, R.id.ToMemberName));
        assertEquals("¥500.00", text(incoming, R.id.Amount));
        View outgoing = list.walletExchangeAdapter.getView(1, null, list.listView);
        assertEquals("转入方:A0002", text(outgoing, R.id.ToMemberName));
        assertEquals("汇款钱包转账", text(outgoing, R.id.WalletExchangeTypeName));

        WalletExchangeListContentActivity detail = openItem(list, 1, WalletExchangeListContentActivity.class);
        assertEquals("WE202612140001", text(detail, R.id.WalletExchangeCode));
        assertEquals("A0001", text(detail, R.id.FromMemberCode));
        assertEquals("张伟", text(detail, R.id.FromMemberName));
        assertEquals("A0002", text(detail, R.id.ToMemberCode));
        assertEquals("李娜", text(detail, R.id.ToMemberName));
        assertEquals("300.00", text(detail, R.id.Amount));
        assertEquals("2026-12-14 10:00", text(detail, R.id.CreationTime));
        assertEquals("货款", text(detail, R.id.Remark));
    }

    @Test
    public void transferFilterSendsTheTypeCodeAndReceiver() {
        WalletExchangeListActivity list = transfers();
        click(list, R.id.right_more);
        assertTrue(list.isFinishing());
        DataSelectWalletExchangeActivity filter = follow(list, DataSelectWalletExchangeActivity.class);
        waitUntil(() -> filter.walletExchangeTypesList != null);
        pickDate(filter, R.id.startDate, 2026, 11, 1);
        pickDate(filter, R.id.endDate, 2026, 11, 31);
        click(filter, R.id.layout_account_type);
        choose(0);
        type(filter, R.id.ToMemberName, "张");

        click(filter, R.id.btn_select_data);
        WalletExchangeListActivity filtered = follow(filter, WalletExchangeListActivity.class);
        // This filter sends the wallet type as a number string, unlike the bill filter's codes.
        assertEquals("1", filtered.walletType);
        assertEquals("张", filtered.ToMemberName);
        loaded(filtered);
        assertEquals(1, filtered.walletExchangesList.size());
        WalletExchanges only = filtered.walletExchangesList.get(0);
        assertEquals("WE202612160001", only.getWalletExchangeCode());
    }

    // ---- steps ----

    private WalletExchangeListActivity transfers() {
        WalletExchangeListActivity list = fromMine(R.id.layout_transfer, WalletExchangeListActivity.class);
        loaded(list);
        return list;
    }

    /** The transfer form once its balance and types have come; opened from the list, or launched. */
    private WalletExchangeActivity transferForm(Activity list) {
        // Only a direct launch needs signIn; fromMine has already reached the list when one is
        // given.
        if (list == null) {
            signIn();
        }
        WalletExchangeActivity form = list == null ? launch(WalletExchangeActivity.class) : follow(list, WalletExchangeActivity.class);
        // Choosing an account type needs mItems to be loaded, and the balance text shows that the
        // balance request has finished too.
        waitUntil(() -> form.mItems != null && text(form, R.id.RemittingBalance).equals("¥5000.00"));
        return form;
    }

    private DataSelectWalletBillActivity billFilter() {
        WalletBillListActivity list = fromMine(R.id.layout_wallet_bill, WalletBillListActivity.class);
        loaded(list);
        click(list, R.id.right_more);
        assertTrue(list.isFinishing());
        DataSelectWalletBillActivity filter = follow(list, DataSelectWalletBillActivity.class);
        // Both dialogs choose from these lists, so both must have arrived before any click.
        waitUntil(() -> filter.walletTypesList != null && filter.billTypesList != null);
        return filter;
    }

    private static int indexOfBillType(DataSelectWalletBillActivity filter, String name) {
        for (int i = 0; i < filter.billTypesList.size(); i++) {
            if (filter.billTypesList.get(i).getBillTypeName().equals(name)) {
                return i;
            }
        }
        // A name that is not found fails the test with that name as the message.
        throw new AssertionError(name);
    }

    /** A0001's bills of a wallet and bill type ("" = any), as the server holds them. */
    private JSONArray myBills(String wallet, String billType) {
        JSONArray out = new JSONArray();
        // All of A0001's bills are read, then narrowed in memory; an empty wallet or billType
        // matches any.
        JSONArray rows = server.where("WalletBills", "MemberCode", "A0001");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if ((wallet.isEmpty() || wallet.equals(row.optString("WalletType")))
                    && (billType.isEmpty() || billType.equals(row.optString("BillType")))) {
                out.put(row);
            }
        }
        return out;
    }
}
