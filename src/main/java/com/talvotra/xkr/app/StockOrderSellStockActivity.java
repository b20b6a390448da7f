/*
 * Screen for selling 增值积分. On start it begins two background lookups, one for the member's balance
 * and one for the current price. Only a successful balance reply with at least one entry triggers
 * a third lookup, for today's sellable quantity. The submit handler checks the typed quantity,
 * then sends a sell request with that quantity and the price from the price lookup reply.
 * Network calls run in doInBackground and view updates happen in onPostExecute on the UI thread. A
 * failed price or today-quantity lookup closes the screen, while a failed balance lookup only
 * shows the message.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Balances;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.ApplyCashWebService;
import com.talvotra.xkr.app.webservice.StockOrderWebService;
import com.talvotra.xkr.app.webservice.SystemParameterWebService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 卖出增值积分
public class StockOrderSellStockActivity extends BaseActivity {
    @Bind(R.id.StockBalance)
    TextView StockBalance;
    @Bind(R.id.ToDayQty)
    TextView ToDayQty; //当日可卖出数量
    @Bind(R.id.CanSellQty)
    TextView CanSellQty;
    @Bind(R.id.currentStockPrice)
    TextView currentStockPrice;//当前增值积分价格
    @Bind(R.id.qty)
    EditText qty; //卖出数量
    /**
     * These snapshots are taken on the UI thread before the sell task starts, so doInBackground
     * reads plain strings and never touches the views off the main thread.
     */
    String s_qty = "";
    String s_currentStockPrice = "";
    /**
     * True while a sell request is pending, so a second tap sends nothing.
     */
    private boolean selling = false;
    /**
     * Shared by the today-quantity lookup and the sell request; the balance and price lookups each
     * create their own service objects.
     */
    StockOrderWebService service = new StockOrderWebService();
    /**
     * Holds the first entry of the balance list, and is set in the same step that starts the
     * today-quantity lookup.
     */
    Balances balances;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_order_sell_stock);
        ButterKnife.bind(this);
        setTitle("卖出增值积分");
        enableBackPressed();

        // These two lookups are started without waiting on each other; the today-quantity lookup
        // is chained from the balance reply instead.
        loadBanlance();
        loadCurrentStockPrice();
    }
    /**
     * 查询会员的现金余额
     */
    private void loadBanlance() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                ApplyCashWebService service = new ApplyCashWebService();
                return service.doGetMemberBalance();
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {

                    // Reads the list under the content.Balances path. A null or empty list leaves
                    // balances unset and skips the today-quantity lookup entirely, with no message
                    // shown.
                    List<Balances> balancesList = result.getResponseObjectList(Balances.class, "content.Balances");
                    if (balancesList != null && !balancesList.isEmpty()) {
                        balances = balancesList.get(0);
                        StockBalance.setText(balances.getStockBalance());
                        CanSellQty.setText(balances.getStockBalance());

                        loadToDayBuyQty();
                    }
                } else {
                    DialogHelper.alert(StockOrderSellStockActivity.this, result.getMessage());
                }
            }
        };

        task.execute();
    }
    /**
     * 查询今日可卖出数量
     */
    private void loadToDayBuyQty() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {

                return service.doGetTodayBuyQty();
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {

                    JSONObject jo=  result.getResponseJSONObject();
                    try {
                        // Shows the server's avaliableqty with a 个 suffix, e.g. "100" becomes
                        // 100个. A missing key throws JSONException, which is only logged, and the
                        // view keeps its previous text.
                        String avaliableqty=jo.getString("avaliableqty");
                        ToDayQty.setText(avaliableqty + "个");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogHelper.alert(StockOrderSellStockActivity.this, result.getMessage());
                    // Without today's sellable quantity the screen is closed right after the alert
                    // is raised.
                    finish();
                }
            }
        };

        task.execute();
    }
    /**
     * 最新增值积分价格
     */
    private void loadCurrentStockPrice() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {

                SystemParameterWebService service = new SystemParameterWebService();
                return service.doQuerySystemParameter("CurrentStockPrice");
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {

                    JSONObject jo=  result.getResponseJSONObject();
                    try {
                        String parametervalue=jo.getString("parametervalue");
                        // onClick later sends this value as the sell price, and this view shows
                        // the same value.
                        currentStockPrice.setText(parametervalue );
                        s_currentStockPrice = parametervalue;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogHelper.alert(StockOrderSellStockActivity.this, result.getMessage());
                    // A failed price lookup closes the screen, the same as a failed today-quantity
                    // lookup.
                    finish();
                }
            }
        };

        task.execute();
    }
    @OnClick(R.id.button_ok)
    public void onClick() {
        if (selling) {
            return;
        }
        // Only blank input is rejected here. The untrimmed text is what gets sent, and no numeric
        // or range check is made on the client.
        if(qty.getText().toString().trim().length()==0){
            DialogHelper.alert(this,"请输入要卖出的数量!");
        }else{
            // The price is only set once the price lookup has succeeded and parsed.
            if (s_currentStockPrice.length()==0) {
                DialogHelper.alert(this,"当前价格尚未获取,请稍后再试!");
                return;
            }
            s_qty=qty.getText().toString();
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                @Override
                protected Result doInBackground(Void... params) {

                    return service.doSell(s_qty,s_currentStockPrice,"Stock");
                }
                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {

                        // Success goes through alertFinish and failure through alert, so a
                        // rejected sale leaves the form in place for another try.
                        DialogHelper.alertFinish(StockOrderSellStockActivity.this,result.getMessage());
                    } else {
                        selling = false;
                        DialogHelper.alert(StockOrderSellStockActivity.this, result.getMessage());
                    }
                }
            };
            selling = true;
            task.execute();
        }
    }
}
