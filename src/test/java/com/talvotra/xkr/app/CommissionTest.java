/*
 * Checks the commission period list, one period's figures and its four bonus detail lists, and the
 * PV record table and its filter, against AppTest's in-memory server. Tests on a single period go
 * through period(position), which opens the list and clicks a row, so positions count from the
 * newest period. Each filter screen finishes the list that opened it and starts a new list for the
 * chosen range. pickDate takes zero-based months, so month 10 is November.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Commission periods and their details, PV records and their filter. */
public class CommissionTest extends AppTest {

    // ---- periods ----

    @Test
    public void commissionListPagesThePeriodsNewestFirst() {
        // The first page holds five of the seven periods. 119.70 is the bonus of 126.00 less a fee
        // of 6.30, which is 5% of the bonus.
        CommissionListActivity list = commissions();
        waitUntil(() -> list.commissionAdapter.getCount() == 5);
        View first = list.commissionAdapter.getView(0, null, list.listView);
        assertEquals("第7期", text(first, R.id.PeriodId));
        assertEquals("2026-12-07 00:00 至 2026-12-13 23:59", text(first, R.id.PeriodDate));
        assertEquals("126.00", text(first, R.id.BonusAmount));
        assertEquals("119.70", text(first, R.id.IncomeAmount));

        // The next page brings periods 2 and 1, seven in all; a further footer refresh adds
        // nothing.
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> list.commissionAdapter.getCount() == 7);
        assertEquals("1", list.commissionAdapter.getItem(6).getPeriodId());
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> !list.isFooterRefreshing);
        assertEquals(7, list.commissionAdapter.getCount());

        // A header refresh goes back to page one and drops the older page, leaving five rows led
        // by period 7.
        list.onHeaderRefresh(list.pullToRefreshView);
        waitUntil(() -> !list.isHeaderRefreshing);
        assertEquals(5, list.commissionAdapter.getCount());
        assertEquals("7", list.commissionAdapter.getItem(0).getPeriodId());
    }

    @Test
    public void commissionFilterListsThePeriodsMeetingTheChosenDays() {
        CommissionListActivity list = commissions();
        click(list, R.id.right_more);
        // Because the list has finished, the filtered result below is a new list instance.
        assertTrue(list.isFinishing());
        DataSelectCommissionActivity filter = follow(list, DataSelectCommissionActivity.class);
        // Picks 2026-11-10 to 2026-11-20; periods 4 and 3 are the ones returned for that range,
        // newest first.
        pickDate(filter, R.id.startDate, 2026, 10, 10);
        pickDate(filter, R.id.endDate, 2026, 10, 20);
        click(filter, R.id.btn_select_data);

        CommissionListActivity filtered = follow(filter, CommissionListActivity.class);
        waitUntil(() -> filtered.commissionAdapter.getCount() == 2);
        assertEquals("4", filtered.commissionAdapter.getItem(0).getPeriodId());
        assertEquals("3", filtered.commissionAdapter.getItem(1).getPeriodId());
    }

    @Test
    public void dateFilterPresetsEndTodayAndGoToTheList() {
        signIn();
        DataSelectCommissionActivity filter = launch(DataSelectCommissionActivity.class);
        // The start date defaults to seven days before today. The radio buttons move only the
        // start date, back three months or one month, while the end date stays today.
        assertEquals(daysAgo(Calendar.DATE, 7), text(filter, R.id.startDate));
        click(filter, R.id.rb_data_third_january);
        assertEquals(daysAgo(Calendar.MONTH, 3), text(filter, R.id.startDate));
        click(filter, R.id.rb_data_january);
        assertEquals(daysAgo(Calendar.MONTH, 1), text(filter, R.id.startDate));
        assertEquals(daysAgo(Calendar.DATE, 0), text(filter, R.id.endDate));

        click(filter, R.id.btn_select_data);
        // The chosen range is passed to the list as startDate and endDate string extras in
        // yyyy-MM-dd form.
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(daysAgo(Calendar.MONTH, 1), next.getStringExtra("startDate"));
        assertEquals(daysAgo(Calendar.DATE, 0), next.getStringExtra("endDate"));
    }

    @Test
    public void commissionsNeedASignedInMember() {
        // When signed out, the list shows a sign-in alert and stays empty.
        CommissionListActivity list = launch(CommissionListActivity.class);
        assertEquals("请先登录", awaitAlert());
        assertEquals(0, list.commissionAdapter.getCount());
    }

    // ---- one period ----

    @Test
    public void periodShowsItsFigures() {
        // period(0) is period 7, the newest.
        CommissionContentActivity period = period(0);
        assertEquals("7", text(period, R.id.PeriodId));
        assertEquals("2026-12-07 00:00", text(period, R.id.StartDate));
        assertEquals("2026-12-13 23:59", text(period, R.id.EndDate));
        assertEquals("张伟", text(period, R.id.MemberName));
        assertEquals("金卡会员", text(period, R.id.MemberBandName));
        assertEquals("900.00", text(period, R.id.LeftNewPV));
        assertEquals("7000.00", text(period, R.id.LeftPV));
        assertEquals("45.00", text(period, R.id.LeaderBonus));
        assertEquals("18.00", text(period, R.id.RenewalBonus));
        assertEquals("45.00", text(period, R.id.ShopSubsidy));
        assertEquals("18.00", text(period, R.id.OrderSubsidy));
        // The four bonuses add up to the total: 45.00 + 18.00 + 45.00 + 18.00 = 126.00. The fee of
        // 6.30 is 5% of that, and the income of 119.70 is what is left.
        assertEquals("126.00", text(period, R.id.BonusAmount));
        assertEquals("6.30", text(period, R.id.Fee));
        assertEquals("119.70", text(period, R.id.IncomeAmount));
    }

    @Test
    public void leaderBonusDetailListsThePeriodsRows() {
        // Period 7's leader bonus comes from a single row.
        CommissionContentActivity period = period(0);
        click(period, R.id.layout_LeaderBonus);
        CommissionLeaderBonusListActivity detail = follow(period, CommissionLeaderBonusListActivity.class);
        View row = awaitRow(detail.listView, 1);
        assertEquals("A0002", text(row, R.id.FromMemberCode));
        assertEquals("1", text(row, R.id.Layer));
        assertEquals("45.00", text(row, R.id.Amount));
    }

    @Test
    public void renewalBonusDetailListsOnlyTheMembersRowsOfThePeriod() {
        // Position 1 is period 6. Its 60.00 renewal bonus is the sum of its two rows, 40.00 and
        // 20.00, which come from different order types.
        CommissionContentActivity period = period(1);
        assertEquals("60.00", text(period, R.id.RenewalBonus));
        click(period, R.id.layout_RenewalBonus);
        CommissionRenewalBonusListActivity detail = follow(period, CommissionRenewalBonusListActivity.class);
        View row = awaitRow(detail.listView, 2);
        assertEquals("复消单", text(row, R.id.DotFromTypeName));
        assertEquals("40.00", text(row, R.id.Amount));
        // awaitRow returns only the first row, so the second is built directly from the adapter.
        View second = detail.listView.getAdapter().getView(1, null, detail.listView);
        assertEquals("升级单", text(second, R.id.DotFromTypeName));
        assertEquals("20.00", text(second, R.id.Amount));
    }

    @Test
    public void shopSubsidyDetailListsTheShopSubsidiesOnly() {
        // Position 3 is period 4. Each shop subsidy amount is PV times rate, for example 1000.00 x
        // 0.05 = 50.00.
        CommissionContentActivity period = period(3);
        click(period, R.id.layout_ShopSubsidy);
        CommissionShopSubsidyListActivity detail = follow(period, CommissionShopSubsidyListActivity.class);
        View row = awaitRow(detail.listView, 2);
        assertEquals("A0002", text(row, R.id.FromMemberCode));
        assertEquals("1000.00", text(row, R.id.PV));
        assertEquals("0.05", text(row, R.id.BonusRate));
        assertEquals("50.00", text(row, R.id.Amount));
        assertEquals("25.00", text(detail.listView.getAdapter().getView(1, null, detail.listView), R.id.Amount));
    }

    @Test
    public void orderSubsidyDetailListsTheOrderSubsidiesOnly() {
        CommissionContentActivity period = period(3);
        // The order subsidy of 30.00 comes from a single row, 1500.00 x 0.02, so none of the
        // period's shop subsidies show up in this list.
        assertEquals("30.00", text(period, R.id.OrderSubsidy));
        click(period, R.id.layout_OrderSubsidy);
        CommissionOrderSubsidyListActivity detail = follow(period, CommissionOrderSubsidyListActivity.class);
        View row = awaitRow(detail.listView, 1);
        assertEquals("1500.00", text(row, R.id.PV));
        assertEquals("0.02", text(row, R.id.BonusRate));
        assertEquals("30.00", text(row, R.id.Amount));
    }

    @Test
    public void aPeriodWithoutBonusesShowsNoDataInItsDetails() {
        // Position 4 is period 3, which has no leader bonus rows.
        CommissionContentActivity period = period(4);
        assertEquals("3", text(period, R.id.PeriodId));
        click(period, R.id.layout_LeaderBonus);
        CommissionLeaderBonusListActivity detail = follow(period, CommissionLeaderBonusListActivity.class);
        // Instead of an adapter, the list gets an empty view: the adapter stays null and the
        // no-data view is shown.
        waitUntil(() -> detail.listView.getEmptyView() != null);
        assertNull(detail.listView.getAdapter());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_list_no_data).getVisibility());
    }

    @Test
    public void anotherMembersPeriodIsNotFound() {
        // Period 1 is in A0001's list, so when A0002 asks for it directly the screen shows a
        // not-found alert and no list.
        signIn("A0002", "123456");
        Intent intent = new Intent(context(), CommissionShopSubsidyListActivity.class).putExtra("periodId", "1");
        CommissionShopSubsidyListActivity detail = launch(CommissionShopSubsidyListActivity.class, intent);
        assertEquals("没有查询到第1期的奖金", awaitAlert());
        assertNull(detail.listView.getAdapter());
    }

    // ---- PV records ----

    @Test
    public void pvRecordsShowWhatTheChildrenPassedOn() {
        // Six PV rows are shown by default. Each row gives a period's dates, the child code it
        // came from and the new PV passed on.
        MyPVRecordActivity records = fromMine(R.id.layout_pv_record, MyPVRecordActivity.class);
        waitUntil(() -> records.tableLayout.getChildCount() == 6);
        View first = records.tableLayout.getChildAt(0);
        assertEquals("2026-12-07 00:00", text(first, R.id.StartDate));
        assertEquals("2026-12-13 23:59", text(first, R.id.EndDate));
        assertEquals("A0002", text(first, R.id.FromChildCode));
        assertEquals("900.00", text(first, R.id.NewPV));
    }

    @Test
    public void pvQueryUsesTheDaysPickedOnTheScreen() {
        MyPVRecordActivity records = fromMine(R.id.layout_pv_record, MyPVRecordActivity.class);
        waitUntil(() -> records.tableLayout.getChildCount() == 6);
        // The query button uses the dates picked on this screen, 2026-11-01 to 2026-11-15, which
        // leaves two rows.
        pickDate(records, R.id.startDate, 2026, 10, 1);
        pickDate(records, R.id.endDate, 2026, 10, 15);
        click(records, R.id.query);
        waitUntil(() -> records.tableLayout.getChildCount() == 2);
        assertEquals("800.00", text(records.tableLayout.getChildAt(0), R.id.NewPV));
        assertEquals("1200.00", text(records.tableLayout.getChildAt(1), R.id.NewPV));
    }

    @Test
    public void pvFilterOpensTheRecordsOfTheChosenDays() {
        MyPVRecordActivity records = fromMine(R.id.layout_pv_record, MyPVRecordActivity.class);
        click(records, R.id.right_more);
        assertTrue(records.isFinishing());
        DataSelectPVRecordActivity filter = follow(records, DataSelectPVRecordActivity.class);
        // 2026-11-20 to 2026-12-01 gives three records, starting 2026-11-30 down to 2026-11-16,
        // newest first.
        pickDate(filter, R.id.startDate, 2026, 10, 20);
        pickDate(filter, R.id.endDate, 2026, 11, 1);
        click(filter, R.id.btn_select_data);

        MyPVRecordActivity filtered = follow(filter, MyPVRecordActivity.class);
        waitUntil(() -> filtered.tableLayout.getChildCount() == 3);
        assertEquals("2026-11-30 00:00", text(filtered.tableLayout.getChildAt(0), R.id.StartDate));
        assertEquals("2026-11-16 00:00", text(filtered.tableLayout.getChildAt(2), R.id.StartDate));

        // Pulling the end date in to 2026-11-25 on the filtered screen drops the 11-30 record and
        // leaves two, led by 11-23.
        pickDate(filtered, R.id.endDate, 2026, 10, 25);
        click(filtered, R.id.query);
        waitUntil(() -> filtered.tableLayout.getChildCount() == 2);
        assertEquals("2026-11-23 00:00", text(filtered.tableLayout.getChildAt(0), R.id.StartDate));
    }

    // ---- steps ----

    private CommissionListActivity commissions() {
        return fromMine(R.id.layout_commission, CommissionListActivity.class);
    }

    /** The list's period at position (newest first: 0 is period 7), opened. */
    private CommissionContentActivity period(int position) {
        CommissionListActivity list = commissions();
        // Waiting for the first page of five ensures the position is inside the list.
        waitUntil(() -> list.commissionAdapter.getCount() == 5);
        // A click with a null view and the position as id is enough for the list's item listener
        // to open the period.
        list.listView.performItemClick(null, position, position);
        return follow(list, CommissionContentActivity.class);
    }

    /** Waits until the detail list holds count rows, and returns the first. */
    private View awaitRow(ListView listView, int count) {
        // Both conditions are needed, because a detail list only gets an adapter once rows arrive
        // and a period without rows never gets one.
        waitUntil(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == count);
        return row(listView, 0);
    }

    /** The day amount units of field before today, as the filter screens write it. */
    private static String daysAgo(int field, int amount) {
        Calendar c = Calendar.getInstance();
        // A negative amount steps back, so daysAgo(Calendar.MONTH, 3) is three months before today
        // and an amount of 0 gives today. The date is formatted in the default locale.
        c.add(field, -amount);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
