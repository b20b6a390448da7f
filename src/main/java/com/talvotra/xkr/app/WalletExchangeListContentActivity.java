/*
 * Shows the details of one wallet transfer. onCreate inflates the layout, binds the TextView
 * fields through ButterKnife, sets the title and back navigation, and then calls initSetData.
 * initSetData copies each property of the WalletExchanges object passed in the Intent extra
 * "walletExchange" into its view. The binding has to come before initSetData, because the fields
 * stay null until ButterKnife.bind fills them.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.bean.WalletExchanges;
import com.talvotra.xkr.app.helper.DateHelper;

/***
 * 该界面用于显示转账详情信息, 数据由Intent中的"walletExchange"传入
 *
 */
public class WalletExchangeListContentActivity extends BaseActivity {

    @Bind(R.id.FromMemberCode)
    TextView FromMemberCode;
    @Bind(R.id.FromMemberName)
    TextView FromMemberName;
    @Bind(R.id.ToMemberCode)
    TextView ToMemberCode;
    @Bind(R.id.ToMemberName)
    TextView ToMemberName;
    @Bind(R.id.WalletExchangeTypeName)
    TextView WalletExchangeTypeName;
    @Bind(R.id.Amount)
    TextView Amount;
    @Bind(R.id.CreationTime)
    TextView CreationTime;
    @Bind(R.id.WalletExchangeCode)
    TextView WalletExchangeCode;
    @Bind(R.id.Remark)
    TextView Remark;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_exchange_list_content);
        ButterKnife.bind(this);

        setTitle("转账详情");
        enableBackPressed();

        initSetData();
    }

    private void initSetData(){
        Intent intent = getIntent();
        // The extra is read with getSerializable and cast, so the sender must put a
        // WalletExchanges object under exactly this key.
        WalletExchanges walletExchange =(WalletExchanges) intent.getExtras().getSerializable("walletExchange");
        WalletExchangeCode.setText(walletExchange.getWalletExchangeCode());
        FromMemberCode.setText(walletExchange.getFromMemberCode());
        FromMemberName.setText(walletExchange.getFromMemberName());
        ToMemberCode.setText(walletExchange.getToMemberCode());
        ToMemberName.setText(walletExchange.getToMemberName());
        WalletExchangeTypeName.setText(walletExchange.getWalletExchangeTypeName());
        Amount.setText(walletExchange.getAmount());
        // Only the creation time is reformatted, through DateHelper. Every other field is shown as
        // the bean returns it.
        CreationTime.setText(DateHelper.DateFormatting(walletExchange.getCreationTime()));
        Remark.setText(walletExchange.getRemark());
    }

}
