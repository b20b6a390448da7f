/*
 * Shows one commission period's figures on a detail screen and links four of the bonus rows to
 * their own breakdown lists. onCreate inflates the layout, binds the views and reads the
 * DualCommissions record passed by the list screen. init then copies each of the record's fields
 * into a TextView, running the two dates through DateHelper.DateFormatting. Tapping a linked row
 * starts the matching list activity and hands it the record's period id, so that screen fetches
 * the detail for the same period.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.DualCommissions;
import com.talvotra.xkr.app.helper.DateHelper;

public class CommissionContentActivity extends BaseActivity {

    @Bind(R.id.PeriodId)
    TextView PeriodId;
    @Bind(R.id.StartDate)
    TextView StartDate;
    @Bind(R.id.EndDate)
    TextView EndDate;
    @Bind(R.id.MemberCode)
    TextView MemberCode;
    @Bind(R.id.MemberName)
    TextView MemberName;
    @Bind(R.id.MemberBandName)
    TextView MemberBandName;
    @Bind(R.id.LastLeftExchangePV)
    TextView LastLeftExchangePV;
    @Bind(R.id.LeftNewPV)
    TextView LeftNewPV;
    @Bind(R.id.LeftPV)
    TextView LeftPV;
    @Bind(R.id.LeftExchangePV)
    TextView LeftExchangePV;
    @Bind(R.id.LastRightExchangePV)
    TextView LastRightExchangePV;
    @Bind(R.id.RightNewPV)
    TextView RightNewPV;
    @Bind(R.id.RightPV)
    TextView RightPV;
    @Bind(R.id.RightExchangePV)
    TextView RightExchangePV;
    @Bind(R.id.SalesBonus)
    TextView SalesBonus;
    @Bind(R.id.LeaderBonus)
    TextView LeaderBonus;
    @Bind(R.id.RenewalBonus)
    TextView RenewalBonus;
    @Bind(R.id.ShopSubsidy)
    TextView ShopSubsidy;
    @Bind(R.id.OrderSubsidy)
    TextView OrderSubsidy;
    @Bind(R.id.BonusAmount)
    TextView BonusAmount;
    @Bind(R.id.Fee)
    TextView Fee;
    @Bind(R.id.IncomeAmount)
    TextView IncomeAmount;


    /**
     * Record shown by this screen. It is set once in onCreate from the intent extra and read again
     * in onClick for the period id.
     */
    DualCommissions item = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_content);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It has to come before init, which would otherwise write to null fields.
        ButterKnife.bind(this);
        setTitle("奖金详情");
        enableBackPressed();

        // The key must match the one the list screen uses when it puts the record into the bundle.
        // If the extra is missing, item stays null and init fails on its first line.
        item = (DualCommissions) getIntent().getSerializableExtra("DualCommissions");

        init();

    }

    private void init() {

        PeriodId.setText(item.getPeriodId());
        StartDate.setText(DateHelper.DateFormatting(item.getStartDate()));
        EndDate.setText(DateHelper.DateFormatting(item.getEndDate()));
        MemberCode.setText(item.getMemberCode());
        MemberName.setText(item.getMemberName());
        MemberBandName.setText(item.getMemberBandName());
        LeftNewPV.setText(item.getLeftNewPV());
        LastLeftExchangePV.setText(item.getLastLeftExchangePV());
        RightNewPV.setText(item.getRightNewPV());
        LeftPV.setText(item.getLeftPV());
        LeftExchangePV.setText(item.getLeftExchangePV());
        LastRightExchangePV.setText(item.getLastRightExchangePV());
        RightPV.setText(item.getRightPV());
        RightExchangePV.setText(item.getRightExchangePV());

        BonusAmount.setText(item.getBonusAmount());
        Fee.setText(item.getFee());
        IncomeAmount.setText(item.getIncomeAmount());

        SalesBonus.setText(item.getSalesBonus());
        LeaderBonus.setText(item.getLeaderBonus());
        RenewalBonus.setText(item.getRenewalBonus());
        ShopSubsidy.setText(item.getShopSubsidy());
        OrderSubsidy.setText(item.getOrderSubsidy());
    }


    /**
     * Only these four rows are clickable; the sales bonus row has no detail screen. Any other id
     * reaching the switch leaves intent null, and the check below then starts nothing.
     */
    @OnClick({R.id.layout_LeaderBonus, R.id.layout_RenewalBonus, R.id.layout_ShopSubsidy, R.id.layout_OrderSubsidy})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_LeaderBonus:
                intent = new Intent(this,CommissionLeaderBonusListActivity.class);
                break;
            case R.id.layout_RenewalBonus:
                intent = new Intent(this,CommissionRenewalBonusListActivity.class);
                break;
            case R.id.layout_ShopSubsidy:
                intent = new Intent(this,CommissionShopSubsidyListActivity.class);
                break;
            case R.id.layout_OrderSubsidy:
                intent = new Intent(this,CommissionOrderSubsidyListActivity.class);
                break;
        }

        if (intent != null) {
            // The list screens read this under the key "periodId" and fall back to an empty string
            // when it is absent.
            intent.putExtra("periodId",item.getPeriodId());
            startActivity(intent);
        }


    }
}
