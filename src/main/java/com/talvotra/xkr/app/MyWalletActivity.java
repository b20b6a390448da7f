/*
 * Shows the member's wallet balances and opens a bill list for a chosen wallet. Each time the
 * screen comes to the foreground, onResume calls loadBalanceData, which fetches balances off the
 * main thread and writes six amounts into the bound text views. Tapping one of five wallet rows
 * starts WalletBillListActivity with a "walletType" extra naming that wallet. The view fields are
 * filled by ButterKnife.bind in onCreate, and that has to happen before any load result arrives.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Balances;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.ApplyCashWebService;

import java.util.List;

public class MyWalletActivity extends BaseActivity {

    @Bind(R.id.RemittingBalance)
    TextView RemittingBalance;
    @Bind(R.id.PersonalBonusBalance)
    TextView PersonalBonusBalance;
    @Bind(R.id.LimitedBalance)
    TextView LimitedBalance;
    @Bind(R.id.PVBalance)
    TextView PVBalance;
    @Bind(R.id.ShoppingBalance)
    TextView ShoppingBalance;
    @Bind(R.id.TotalIncomeAmount)
    TextView TotalIncomeAmount;

    /**
     * Holds the first Balances entry from the latest successful load. A refresh replaces it, and a
     * load that returns an empty list leaves the earlier value in place.
     */
    Balances balances;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_wallet);
        // Binding has to follow setContentView so the fields point at views of this layout;
        // onResume, which starts the load, always runs after this.
        ButterKnife.bind(this);

        setTitle("我的钱包");
        enableBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate refreshes the amounts every time the screen
        // returns, for example after leaving the bill list.
        loadBalanceData();
    }

    private void loadBalanceData(){

        AsyncTask<Void,Void,Result> task = new AsyncTask<Void, Void, Result>() {



            @Override
            protected Result doInBackground(Void... params) {

                ApplyCashWebService webService = new ApplyCashWebService();
                // Runs on a background thread; the Result goes unchanged to onPostExecute, which
                // runs on the main thread where the views may be touched.
                return webService.doGetMemberBalance();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if(result.isSuccess()){
                    // Only the first element found under "content.Balances" is used. A null or
                    // empty list leaves all six text views as they were and shows no message.
                    List<Balances> balances = result.getResponseObjectList(Balances.class,"content.Balances");
                    if(balances != null && !balances.isEmpty()){
                        MyWalletActivity.this.balances = balances.get(0);

                        // Each amount is the getter's value appended to "¥ ", so a balance of
                        // 120.5 shows as "¥ 120.5".
                        RemittingBalance.setText("¥ " + MyWalletActivity.this.balances.getRemittingBalance()) ;
                        TotalIncomeAmount.setText("¥ " + MyWalletActivity.this.balances.getTotalIncomeAmount());
                        PersonalBonusBalance.setText("¥ " + MyWalletActivity.this.balances.getPersonalBonusBalance());
                        LimitedBalance.setText("¥ " + MyWalletActivity.this.balances.getLimitedBalance());
                        ShoppingBalance.setText("¥ " + MyWalletActivity.this.balances.getShoppingBalance());
                        PVBalance.setText("¥ " + MyWalletActivity.this.balances.getPVBalance());
                    }

                } else {
                    // A failed call shows the server-supplied message in an alert and leaves the
                    // amounts from any earlier load on screen.
                    DialogHelper.alert(MyWalletActivity.this,result.getMessage());
                }
            }
        };

        task.execute();
    }

    @OnClick({R.id.layout_StaticBalance, R.id.layout_DynamicBalance, R.id.layout_StockBalance, R.id.layout_TradeBalance, R.id.layout_OldBonusBalance})
    public void onClick(View view) {

        Intent intent = new Intent(this,WalletBillListActivity.class);
        // Maps the tapped row to the wallet key sent as "walletType"; for example
        // layout_DynamicBalance sends "PersonalBonus". There is no default case, and the binder
        // routes only these five ids here, so every intent started from a row carries the extra.
        switch (view.getId()){
            case R.id.layout_StaticBalance:
                intent.putExtra("walletType","Remitting");
                break;
            case R.id.layout_DynamicBalance:
                intent.putExtra("walletType","PersonalBonus");
                break;
            case R.id.layout_StockBalance:
                intent.putExtra("walletType","LimitedBonus");
                break;
            case R.id.layout_TradeBalance:
                intent.putExtra("walletType","Shopping");
                break;
            case R.id.layout_OldBonusBalance:
                intent.putExtra("walletType","PV");
                break;
        }

        startActivity(intent);

    }
}
