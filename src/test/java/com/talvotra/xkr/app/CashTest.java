/*
 * Drives the withdrawal, remittance and bank-card screens end to end against the in-memory server
 * that AppTest provides, checking both what each screen shows and the rows the server holds
 * afterwards. Most tests open a list through the helpers at the bottom, wait for asynchronous
 * loads with waitUntil, then act through click, type, choose and pickDate and read the resulting
 * alerts. The seed data starts with seven ApplyCashs rows, four Remittings rows and one BankCards
 * row, so tests that expect nothing to be saved compare against those sizes. Member A0001 starts
 * with a personal bonus balance of 1200.00, and member A0002 has no bank card.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash withdrawals, remittances and bank cards. */
public class CashTest extends AppTest {

    // ---- withdrawals ----

    @Test
    public void withdrawalListPagesNewestFirst() {
        // The first page holds five withdrawals, newest first. The 570.00 shown is the amount paid
        // out: 600.00 less the 30.00 fee that the detail screen shows for the same order.
        ApplyCashListActivity list = withdrawals();
        waitUntil(() -> count(list) == 5);
        assertEquals("AC202404200001", item(list, 0).getApplyCashCode());
        assertEquals("实发金额:570.00", text(row(list, 0), R.id.Amount));
        assertEquals("未审核", text(row(list, 0), R.id.Status));

        // A footer refresh asks for the next page, which adds one row, so this member has six
        // withdrawals in all.
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> count(list) == 6);
        // A second footer refresh past the last page must end its refreshing state without adding
        // or clearing rows, so the count stays at six and the oldest order stays last.
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> !list.isFooterRefreshing);
        assertEquals(6, count(list));
        assertEquals("AC202402100001", item(list, 5).getApplyCashCode());
    }

    @Test
    public void withdrawalFilterSendsWalletStatusAndDates() {
        ApplyCashListActivity list = withdrawals();
        // The list finishes itself when it opens the filter, so the filtered list later is a new
        // instance started by the filter.
        click(list, R.id.right_more);
        assertTrue(list.isFinishing());
        DataSelectApplyCashActivity filter = follow(list, DataSelectApplyCashActivity.class);
        // Month arguments are zero-based as in Calendar, as the remittance date test confirms, so
        // this start date is 2024-01-01.
        pickDate(filter, R.id.startDate, 2024, 0, 1);
        // The wallet-type choices come from the server, so the picker cannot be opened until
        // walletTypesList has arrived.
        waitUntil(() -> filter.walletTypesList != null);
        click(filter, R.id.layout_account_type);
        // Choice 1 of the wallet types is the personal bonus wallet, as the label check confirms;
        // choice 2 then picks the third entry of the status picker.
        choose(1);
        assertEquals("个人奖金", text(filter, R.id.tv_account_type));
        click(filter, R.id.layout_status);
        choose(2);

        click(filter, R.id.btn_select_data);
        ApplyCashListActivity filtered = follow(filter, ApplyCashListActivity.class);
        // With the start date, wallet and status applied, three of the member's orders remain,
        // newest first; the last of them is the order at the end of the unfiltered second page.
        waitUntil(() -> count(filtered) == 3);
        assertEquals("AC202404010001", item(filtered, 0).getApplyCashCode());
        assertEquals("AC202403050001", item(filtered, 1).getApplyCashCode());
        assertEquals("AC202402100001", item(filtered, 2).getApplyCashCode());
    }

    @Test
    public void withdrawalDebitsPersonalBonusAndJoinsTheList() throws Exception {
        ApplyCashListActivity list = withdrawals();
        waitUntil(() -> count(list) == 5);
        click(list, R.id.create);
        ApplyCashActivity apply = followForResult(list, ApplyCashActivity.class);
        // The form is usable only once three loads have landed: the fee-rate parameter, the
        // balance and the member's bank cards. Waiting on all three together keeps the test from
        // acting on a half-filled form.
        waitUntil(() -> text(apply, R.id.ApplyCashFeeRate).equals("5%")
                && text(apply, R.id.PersonalBonusBalance).equals("1200.00") && apply.mBankCard != null);
        click(apply, R.id.BankCard);
        choose(0);
        // The card label joins the bank name with the last four digits of account
        // 6222020000000000011, masked.
        assertEquals("中国工商银行 (***0011)", text(apply, R.id.BankCard));

        // With the amount still empty, OK raises a validation alert and nothing is sent, as the
        // later count of eight shows.
        click(apply, R.id.button_ok);
        assertEquals("请输入提现金额!", alertMessage());
        type(apply, R.id.amount, "100");
        type(apply, R.id.remark, "生活费");
        click(apply, R.id.button_ok);
        // Seven seed orders plus this one. Waiting on the row count is how the test knows the
        // asynchronous submit has reached the server.
        waitUntil(() -> server.rows("ApplyCashs").length() == 8);
        JSONObject order = last(server.rows("ApplyCashs"));
        // The success alert quotes the code the server generated, which the test reads back from
        // the newest row instead of predicting it.
        awaitAlert("提现申请已提交，单号：" + order.getString("ApplyCashCode"));
        confirmAlert();
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        // Worked numbers: the balance of 1200.00 drops by the full 100.00 requested, and 5% of
        // that, 5.00, is stored as TaxAmount; the wallet bill records the debit as a negative
        // amount.
        assertEquals("1100.00", server.find("Balances", "MemberCode", "A0001").getString("PersonalBonusBalance"));
        assertEquals("100.00", order.getString("Amount"));
        assertEquals("5.00", order.getString("TaxAmount"));
        assertEquals("PersonalBonus", order.getString("WalletType"));
        assertEquals("1", order.getString("BankCardId"));
        assertEquals("-100.00", last(server.rows("WalletBills")).getString("Amount"));

        // Robolectric does not pass the form's result back by itself, so the test hands RESULT_OK
        // to the list, which should reload its first page.
        shadowOf(list).receiveResult(new Intent(list, ApplyCashActivity.class), Activity.RESULT_OK, null);
        // After the reload the list still holds five rows because the page size is the same. The
        // new order heads it, showing 100.00 less 5.00, or 95.00.
        waitUntil(() -> count(list) == 5 && item(list, 0).getApplyCashCode().equals(order.optString("ApplyCashCode")));
        assertEquals("实发金额:95.00", text(row(list, 0), R.id.Amount));
    }

    @Test
    public void voidingAWithdrawalGivesTheAmountBack() throws Exception {
        ApplyCashListActivity list = withdrawals();
        waitUntil(() -> count(list) == 5);
        // Position 0 is the newest order, AC202404200001, which is still unaudited.
        ApplyCashListContentActivity detail = openItem(list, 0, ApplyCashListContentActivity.class);
        waitUntil(() -> detail.layout_content.getVisibility() == View.VISIBLE);
        assertEquals("AC202404200001", text(detail, R.id.ApplyCashCode));
        assertEquals("600.00", text(detail, R.id.Amount));
        assertEquals("30.00", text(detail, R.id.TaxAmount));
        assertEquals("个人奖金", text(detail, R.id.WalletTypeName));
        assertEquals("未审核", text(detail, R.id.Status));

        // Voiding an unaudited order refunds the full amount rather than the net: 1200.00 plus
        // 600.00 gives 1800.00. The order stays on the server, marked IsValid false.
        click(detail, R.id.InvalidOrder);
        awaitAlert("提现单已作废，金额已退回");
        confirmAlert();
        // RESULT_OK is what tells the list screen to refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("1800.00", server.find("Balances", "MemberCode", "A0001").getString("PersonalBonusBalance"));
        assertEquals("false", server.find("ApplyCashs", "ApplyCashCode", "AC202404200001").getString("IsValid"));
    }

    @Test
    public void auditedWithdrawalStaysWhenVoided() throws Exception {
        ApplyCashListActivity list = withdrawals();
        waitUntil(() -> count(list) == 5);
        // Position 1 is an order that has already been audited.
        ApplyCashListContentActivity detail = openItem(list, 1, ApplyCashListContentActivity.class);
        waitUntil(() -> detail.layout_content.getVisibility() == View.VISIBLE);
        assertEquals("已审核", text(detail, R.id.Status));

        // Voiding is refused for audited orders. The detail screen stays open and the balance
        // keeps its 1200.00.
        click(detail, R.id.InvalidOrder);
        awaitAlert("该提现单已审核，不能作废");
        assertFalse(detail.isFinishing());
        assertEquals("1200.00", server.find("Balances", "MemberCode", "A0001").getString("PersonalBonusBalance"));
    }

    @Test
    public void withdrawalFormRefusesNoCardZeroAndMoreThanTheBalance() {
        // The helper waits for the cards to load but chooses none, so the card check fires first
        // even though an amount has been typed.
        ApplyCashActivity apply = withdrawalForm();
        type(apply, R.id.amount, "100");
        click(apply, R.id.button_ok);
        assertEquals("请选择需要提现的银行卡号!", alertMessage());

        click(apply, R.id.BankCard);
        choose(0);
        // Zero gets past the empty-amount check but is refused by the separate zero check.
        type(apply, R.id.amount, "0");
        click(apply, R.id.button_ok);
        assertEquals("提现金额不能为0!", alertMessage());

        // 1300 is more than the 1200.00 balance. This refusal is awaited rather than read at once,
        // and the seven seed orders stay as they were.
        type(apply, R.id.amount, "1300");
        click(apply, R.id.button_ok);
        awaitAlert("余额不足");
        assertFalse(apply.isFinishing());
        assertEquals(7, server.rows("ApplyCashs").length());
    }

    @Test
    public void withdrawalWithoutACardSendsTheMemberToAddOneOnce() {
        // Member A0002 has no bank card on record.
        signIn("A0002", "123456");
        ActivityController<ApplyCashActivity> screen = Robolectric.buildActivity(ApplyCashActivity.class).setup();
        ApplyCashActivity apply = screen.get();
        // Without a card, the form starts the bank-card screen and shows a toast instead of an
        // alert.
        waitUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(BankCardActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先补齐您的银行卡资料！", latestToast());

        // Pausing and resuming must not start the bank-card screen again. The 200.00 balance still
        // loads, nothing further is started after the first intent was read above, and no card is
        // chosen.
        screen.pause().resume();
        waitUntil(() -> text(apply, R.id.PersonalBonusBalance).equals("200.00"));
        assertNull(shadowOf(apply).getNextStartedActivity());
        assertNull(apply.mBankCard);
    }

    @Test
    public void formsCloseWhenTheirServerDataIsMissing() throws Exception {
        signIn();
        JSONArray parameters = server.rows("SystemParameters");
        // Iterating backwards means a removal does not shift the indices still to be visited.
        for (int i = parameters.length() - 1; i >= 0; i--) {
            if (parameters.getJSONObject(i).getString("ParameterKey").equals("ApplyCashFeeRate")) {
                parameters.remove(i);
            }
        }
        // Without the fee-rate parameter, the withdrawal form names the missing key and is already
        // finishing before any alert is confirmed.
        ApplyCashActivity apply = launch(ApplyCashActivity.class);
        awaitAlert("系统参数不存在：ApplyCashFeeRate");
        assertTrue(apply.isFinishing());

        JSONArray accounts = server.rows("CompanyBankAccounts");
        // Marking every company account invalid leaves the remittance form nothing to offer, and
        // it is finishing once the alert is confirmed.
        for (int i = 0; i < accounts.length(); i++) {
            accounts.getJSONObject(i).put("IsValid", "false");
        }
        RemittingActivity remit = launch(RemittingActivity.class);
        awaitAlert("没有可用的公司收款账户");
        confirmAlert();
        assertTrue(remit.isFinishing());
    }

    // ---- remittances ----

    @Test
    public void remittanceListShowsTheMembersTopUps() {
        // The member has three remittances, newest first; position 2 is the oldest, and its status
        // shows it has been allotted.
        RemittingListActivity list = remittances();
        waitUntil(() -> list.remittingListAdapter.getCount() == 3);
        assertEquals("RM202404100001", list.remittingListAdapter.getItem(0).getRemittingCode());
        assertEquals("RM202403010001", list.remittingListAdapter.getItem(2).getRemittingCode());
        View row = list.remittingListAdapter.getView(2, null, list.listView);
        assertEquals("已划拨", text(row, R.id.Status));
    }

    @Test
    public void remittanceFilterSendsStatusAndDates() {
        // This uses the same filter pattern as withdrawals: a start of 2024-01-01 and status
        // choice 1 leave only the pending remittance RM202404010001.
        RemittingListActivity list = remittances();
        click(list, R.id.right_more);
        DataSelectRemittingActivity filter = follow(list, DataSelectRemittingActivity.class);
        pickDate(filter, R.id.startDate, 2024, 0, 1);
        click(filter, R.id.layout_status);
        choose(1);
        click(filter, R.id.btn_select_data);
        RemittingListActivity filtered = follow(filter, RemittingListActivity.class);
        waitUntil(() -> filtered.remittingListAdapter.getCount() == 1);
        assertEquals("RM202404010001", filtered.remittingListAdapter.getItem(0).getRemittingCode());
    }

    @Test
    public void remittanceIsSavedPendingToTheChosenCompanyAccount() throws Exception {
        RemittingListActivity list = remittances();
        click(list, R.id.create);
        RemittingActivity remit = followForResult(list, RemittingActivity.class);
        // The test waits for the member's own details and the company accounts; two accounts are
        // valid in the seed.
        waitUntil(() -> text(remit, R.id.fullName).equals("张伟") && remit.companyAccount != null);
        assertEquals(2, remit.companyAccount.length);
        click(remit, R.id.CompanyBankAccountId);
        // Choice 1 is the second company account, id 2, and its bank name is copied into the saved
        // row.
        choose(1);
        click(remit, R.id.PaymentType);
        choose(1);
        type(remit, R.id.remittingAmount, "800");
        pickDate(remit, R.id.remittingDate, 2024, 4, 20);
        // The unpadded time is accepted and stored zero-padded as 09:05:03, and the date picked
        // with month 4 is stored as 2024-05-20.
        type(remit, R.id.remittingTime, "9:5:3");
        click(remit, R.id.button_ok);
        awaitAlert("汇款申请已提交，请等待审核");
        confirmAlert();
        assertEquals(Activity.RESULT_OK, shadowOf(remit).getResultCode());

        JSONObject saved = last(server.rows("Remittings"));
        assertEquals("A0001", saved.getString("MemberCode"));
        assertEquals("2", saved.getString("CompanyBankAccountId"));
        assertEquals("招商银行", saved.getString("BankName"));
        assertEquals("支付宝", saved.getString("PaymentType"));
        // The typed 800 is stored with two decimals as 800.00, and the new remittance starts
        // unaudited.
        assertEquals("800.00", saved.getString("RemittingAmount"));
        assertEquals("2024-05-20", saved.getString("RemittingDate"));
        assertEquals("09:05:03", saved.getString("RemittingTime"));
        assertEquals("未审核", saved.getString("Status"));
    }

    @Test
    public void remittanceFormRefusesIncompleteInput() {
        signIn();
        RemittingActivity remit = launch(RemittingActivity.class);
        // The test waits for both the company accounts and the member's phone to load before
        // pressing OK.
        waitUntil(() -> remit.companyAccount != null && text(remit, R.id.MobilePhone).length() > 0);
        // The checks run in a fixed order: account, payment method, amount, time format, then
        // amount format. Each step fixes one field to reach the next check.
        click(remit, R.id.button_ok);
        assertEquals("请选择需要汇往的账户!", alertMessage());
        click(remit, R.id.CompanyBankAccountId);
        choose(0);
        click(remit, R.id.button_ok);
        assertEquals("请选择付款的方式!", alertMessage());
        click(remit, R.id.PaymentType);
        choose(0);
        click(remit, R.id.button_ok);
        assertEquals("请输入汇款金额!", alertMessage());
        // The non-numeric amount gets past the empty check, so the bad time is refused first. Only
        // after the time is valid does the amount format fail, and that alert is awaited.
        type(remit, R.id.remittingAmount, "八百");
        type(remit, R.id.remittingTime, "noon");
        click(remit, R.id.button_ok);
        assertEquals("汇款时间格式不正确!", alertMessage());
        type(remit, R.id.remittingTime, "12:00:00");
        click(remit, R.id.button_ok);
        awaitAlert("汇款金额格式不正确");
        // Nothing was saved, so the four seed remittances remain.
        assertEquals(4, server.rows("Remittings").length());
    }

    @Test
    public void pendingRemittanceIsShownAndVoided() throws Exception {
        RemittingListActivity list = remittances();
        waitUntil(() -> list.remittingListAdapter.getCount() == 3);
        // Position 1 is the pending remittance, so its audit section is hidden.
        RemittingListContentActivity detail = openItem(list, 1, RemittingListContentActivity.class);
        waitUntil(() -> detail.layout_remitting_content.getVisibility() == View.VISIBLE);
        assertEquals("RM202404010001", text(detail, R.id.RemittingCode));
        assertEquals("支付宝", text(detail, R.id.PaymentType));
        // Date and time are shown together, cut to minutes.
        assertEquals("2024-04-01 09:15", text(detail, R.id.RemittingDate));
        assertEquals(View.GONE, detail.layout_IsAudited.getVisibility());

        // Voiding a pending remittance sets IsValid to false and changes its status to the invalid
        // label.
        click(detail, R.id.InvalidOrder);
        awaitAlert("汇款单已作废");
        confirmAlert();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        JSONObject row = server.find("Remittings", "RemittingCode", "RM202404010001");
        assertEquals("false", row.getString("IsValid"));
        assertEquals("无效", row.getString("Status"));
    }

    @Test
    public void allottedRemittanceShowsItsAuditAndNoVoid() {
        RemittingListActivity list = remittances();
        waitUntil(() -> list.remittingListAdapter.getCount() == 3);
        RemittingListContentActivity detail = openItem(list, 2, RemittingListContentActivity.class);
        waitUntil(() -> detail.layout_remitting_content.getVisibility() == View.VISIBLE);
        // An allotted remittance shows its audit section, with the wallet bill code and the
        // audited amount, and hides the void button.
        assertEquals(View.VISIBLE, detail.layout_IsAudited.getVisibility());
        assertEquals(View.GONE, detail.InvalidOrder.getVisibility());
        assertEquals("WB202403020001", text(detail, R.id.WalletBillCode));
        assertEquals("1000.00", text(detail, R.id.AuditedAmount));
    }

    // ---- bank cards ----

    @Test
    public void bankCardListOpensACardForEditingAndSavesIt() throws Exception {
        BankCardListActivity list = bankCards();
        // The adapter is only created once the cards arrive, so the check tests for null before
        // reading the count.
        waitUntil(() -> list.myBankCardAdapter != null && list.myBankCardAdapter.getCount() == 1);
        View row = list.myBankCardAdapter.getView(0, null, list.listView);
        assertEquals("6222020000000000011", text(row, R.id.BankAccountNumber));
        // The edit button inside the row opens the card form for that card, filled in with its
        // bank, province and city.
        row.findViewById(R.id.bank_card_edit).performClick();

        BankCardActivity edit = follow(list, BankCardActivity.class);
        waitUntil(() -> edit.mBankName != null);
        assertEquals("中国工商银行", text(edit, R.id.BankName));
        assertEquals("广东省 深圳市", text(edit, R.id.btn_selectProvinces));
        type(edit, R.id.BankBranchName, "深圳科技园支行");
        // Saving an existing card updates it in place: there is still one card, and card 1 now has
        // the new branch name.
        click(edit, R.id.btnSave);
        awaitAlert("银行卡保存成功");
        confirmAlert();
        assertTrue(edit.isFinishing());

        assertEquals(1, server.rows("BankCards").length());
        assertEquals("深圳科技园支行", server.find("BankCards", "BankCardId", "1").getString("BankBranchName"));
    }

    @Test
    public void bankCardIsAddedWithBankAndCityPicked() throws Exception {
        BankCardListActivity list = bankCards();
        click(list, R.id.addBankCard);
        // followKeep keeps the controller so that the city picker's result can later be delivered
        // back to this same form instance.
        ActivityController<BankCardActivity> screen = followKeep(list, BankCardActivity.class);
        BankCardActivity add = screen.get();
        waitUntil(() -> add.mBankName != null);
        click(add, R.id.BankName);
        // Choice 3 in the bank picker is the bank name checked on the saved row below.
        choose(3);
        type(add, R.id.BankBranchName, "广州天河支行");
        type(add, R.id.BankAccountName, "张伟");

        click(add, R.id.btn_selectProvinces);
        SelectBankCardAddressActivity provinces = follow(add, SelectBankCardAddressActivity.class);
        waitUntil(() -> provinces.adapter != null);
        // Picking province 1 opens its list of cities, of which there are three.
        openItem(provinces.listView, 1);
        SelectBankCardCitysAddressActivity citys = follow(provinces, SelectBankCardCitysAddressActivity.class);
        waitUntil(() -> citys.adapter != null);
        assertEquals(3, citys.adapter.getCount());
        openItem(citys.listView, 0);
        // The city choice goes back to the form, which joins province and city without a space,
        // unlike the spaced label shown for a loaded card.
        deliverNext(citys, screen);
        assertEquals("广东省广州市", text(add, R.id.btn_selectProvinces));

        click(add, R.id.btnSave);
        // Even with everything else filled in, an empty account number is refused.
        assertEquals("银行卡号不能为空!", alertMessage());
        type(add, R.id.BankAccountNumber, "6013821000000000033");
        click(add, R.id.btnSave);
        awaitAlert("银行卡保存成功");

        // The new card belongs to the signed-in member and keeps province and city in separate
        // fields.
        JSONObject card = last(server.rows("BankCards"));
        assertEquals("A0001", card.getString("MemberCode"));
        assertEquals("中国银行", card.getString("BankName"));
        assertEquals("广东省", card.getString("Province"));
        assertEquals("广州市", card.getString("City"));
        assertEquals("6013821000000000033", card.getString("BankAccountNumber"));
    }

    @Test
    public void bankCardFormRefusesMissingBankCityAndShortHolder() {
        signIn();
        ActivityController<BankCardActivity> screen = Robolectric.buildActivity(BankCardActivity.class).setup();
        BankCardActivity add = screen.get();
        // mBankName being set is the signal that the bank list has loaded.
        waitUntil(() -> add.mBankName != null);
        type(add, R.id.BankBranchName, "南山支行");
        // Validation runs in this order: bank, city, then the length of the holder name.
        click(add, R.id.btnSave);
        assertEquals("开户银行不能为空!", alertMessage());
        click(add, R.id.BankName);
        choose(0);
        click(add, R.id.btnSave);
        assertEquals("开户城市不能为空!", alertMessage());
        // Province and city are delivered the way the city picker delivers them, through a new
        // intent with the witch extra set, without walking through the picker screens.
        screen.newIntent(new Intent(add, BankCardActivity.class).putExtra("witch", 1).putExtra("Province", "北京市").putExtra("City", "北京市"));
        // A one-character holder name is below the two-character minimum.
        type(add, R.id.BankAccountName, "张");
        click(add, R.id.btnSave);
        assertEquals("户名长度不能少于2位!", alertMessage());
        // Only the seed card remains.
        assertEquals(1, server.rows("BankCards").length());
    }

    @Test
    public void bankCardOutsideChinaTakesATypedBankAndNoCity() throws Exception {
        signIn();
        // Setting the IsChina parameter to false switches the form to a typed bank name and hides
        // the address picker.
        server.find("SystemParameters", "ParameterKey", "IsChina").put("ParameterValue", "false");
        BankCardActivity add = launch(BankCardActivity.class);
        waitUntil(() -> add.findViewById(R.id.layout_edt_bank_name).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.layout_select_address).getVisibility());
        type(add, R.id.edt_BankName, "HSBC");
        type(add, R.id.BankBranchName, "Central");
        type(add, R.id.BankAccountName, "Zhang Wei");
        type(add, R.id.BankAccountNumber, "808123456001");
        click(add, R.id.btnSave);
        awaitAlert("银行卡保存成功");

        JSONObject card = last(server.rows("BankCards"));
        assertEquals("HSBC", card.getString("BankName"));
        // With the address section hidden, City is saved as an empty string.
        assertEquals("", card.getString("City"));
    }

    // ---- steps ----

    private ApplyCashListActivity withdrawals() {
        return fromMine(R.id.layout_withdrawal, ApplyCashListActivity.class);
    }

    private RemittingListActivity remittances() {
        return fromMine(R.id.layout_remitting, RemittingListActivity.class);
    }

    private BankCardListActivity bankCards() {
        // The bank-card list sits one level deeper, under the account security screen.
        AccountSecurityActivity security = fromMine(R.id.AccountManagement, AccountSecurityActivity.class);
        return open(security, R.id.layoutBankCard, BankCardListActivity.class);
    }

    private ApplyCashActivity withdrawalForm() {
        // Launches the form directly after signing in and returns once the cards and the 1200.00
        // balance have loaded, with no card chosen yet.
        signIn();
        ApplyCashActivity apply = launch(ApplyCashActivity.class);
        waitUntil(() -> apply.mBankCard != null && text(apply, R.id.PersonalBonusBalance).equals("1200.00"));
        return apply;
    }

    /** Like follow, for a screen started for a result: the caller's request stays on record. */
    private <T extends Activity> T followForResult(Activity from, Class<T> screen) {
        // peekNextStartedActivityForResult only reads the queued request without removing it, so
        // it is still there when follow is called.
        assertEquals(screen.getName(), shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        return follow(from, screen);
    }

    private static int count(ApplyCashListActivity list) {
        return list.applyCashAdapter.getCount();
    }

    private static com.talvotra.xkr.app.bean.ApplyCashs item(ApplyCashListActivity list, int i) {
        return list.applyCashAdapter.getItem(i);
    }

    private static View row(ApplyCashListActivity list, int i) {
        // Builds a fresh row view for position i, passing no view to reuse.
        return list.applyCashAdapter.getView(i, null, list.listView);
    }
}
