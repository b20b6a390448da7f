/*
 * Shows one wallet bill passed in the launching intent, with no network call. After binding, init
 * reads the serialized bill and writes its fields into the text views, with the creation time
 * passed through DateHelper.
 */
package com.talvotra.xkr.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.bean.WalletBills;
import com.talvotra.xkr.app.helper.DateHelper;

public class WalletBillListContentActivity extends BaseActivity {

    @Bind(R.id.WalletBillCode)
    TextView WalletBillCode;
    @Bind(R.id.Amount)
    TextView Amount;
    @Bind(R.id.BillTypeName)
    TextView BillTypeName;
    @Bind(R.id.WalletTypeName)
    TextView WalletTypeName;
    @Bind(R.id.CreationTime)
    TextView CreationTime;
    @Bind(R.id.CurrentBalance)
    TextView CurrentBalance;
    @Bind(R.id.Remark)
    TextView Remark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_bill_list_content);

        ButterKnife.bind(this);

        this.setTitle("交易详情");

        this.enableBackPressed();

        init();

    }

    private void init() {

        // Expects the extra "WalletBills" set by the list screen; getSerializableExtra returns
        // null when it is absent, and the next line would then fail.
        WalletBills item = (WalletBills) getIntent().getSerializableExtra("WalletBills");

        WalletBillCode.setText(item.getWalletBillCode());
        Amount.setText(item.getAmount());
        CurrentBalance.setText(item.getCurrentBalance());
        // Bill type and wallet type share one view, e.g. bill type "A" and wallet type "B" show as
        // "A(B)".
        BillTypeName.setText(item.getBillTypeName() + "(" + item.getWalletTypeName() + ")");
        CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        Remark.setText(item.getRemark());

    }
}
