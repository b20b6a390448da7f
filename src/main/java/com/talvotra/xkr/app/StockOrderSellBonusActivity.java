/*
 * Sells asset points at the current price. onCreate starts five independent background loads
 * (price, member balance, and the sellable, bought and sold quantities), and each fills its own
 * field or label when it returns, in whatever order they finish. All but the balance load close
 * the screen after alerting on failure. The confirm button checks the quantity field, then sends
 * the quantity and the displayed price to doSell with "StaticBonus" and reports success through
 * alertFinish.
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

public class StockOrderSellBonusActivity extends BaseActivity {


    @Bind(R.id.StaticBalance)
    TextView StaticBalance;
    @Bind(R.id.BuyQty)
    TextView BuyQty;
    @Bind(R.id.StockBalance)
    TextView StockBalance;
    @Bind(R.id.SelledQty)
    TextView SelledQty;
    @Bind(R.id.CanSellQty)
    TextView CanSellQty; //可卖股
    @Bind(R.id.currentStockPrice)
    TextView currentStockPrice;
    @Bind(R.id.qty)
    EditText qty;

    /**
     * Copies of the inputs taken on the main thread before the sell task starts, so doInBackground
     * reads fixed strings instead of the views.
     */
    String s_qty="";
    String s_currentStockPrice="";
    /**
     * First Balances entry from loadBanlance; it stays null if that call fails or returns no rows.
     */
    Balances balances;
    /**
     * True while a sell request is pending, so a second tap sends nothing.
     */
    private boolean selling = false;


    /**
     * One StockOrderWebService shared by the quantity loads and the sell request.
     */
    StockOrderWebService service = new StockOrderWebService();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_order_sell_bonus);
        ButterKnife.bind(this);
        setTitle("卖出资产积分");
        enableBackPressed();

        // The five calls do not wait on each other; each onPostExecute runs on the main thread and
        // touches only its own field or label.
        loadCurrentStockPrice();
        loadBanlance();
        loadAvalibleStockQty();
        loadBuyQty();
        loadSelledQty();
    }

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
                    // Balances are read from "content.Balances", and only the first element is
                    // kept.
                    List<Balances> balancesList = result.getResponseObjectList(Balances.class, "content.Balances");

                    if (balancesList != null && !balancesList.isEmpty()) {
                       balances=balancesList.get(0);
                       StaticBalance.setText(balances.getStaticBonusBalance());
                       StockBalance.setText(balances.getStockBalance());
                    }
                } else {
                    DialogHelper.alert(StockOrderSellBonusActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    private void loadSelledQty() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                return service.doGetSelledQty();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    JSONObject  responseJSONObject = result.getResponseJSONObject();
                    try {
                        // The sold count comes back under the same "avaliableqty" key as the other
                        // quantity calls, so "12" is shown as "12个". A missing key is printed and
                        // leaves the label unchanged.
                        String avaliableqty =responseJSONObject.getString("avaliableqty");
                        SelledQty.setText(avaliableqty+"个");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogHelper.alert(StockOrderSellBonusActivity.this, result.getMessage());
                    // A failure here closes the screen after raising the alert, unlike the balance
                    // load.
                    finish();
                }

            }
        };
        task.execute();
    }

    private void loadBuyQty() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                return service.doGetBuyQty();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    JSONObject  responseJSONObject = result.getResponseJSONObject();
                    try {
                        String avaliableqty =responseJSONObject.getString("avaliableqty");
                        // Same key and "个" suffix as the sold count, taken from doGetBuyQty.
                        BuyQty.setText(avaliableqty+"个");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogHelper.alert(StockOrderSellBonusActivity.this, result.getMessage());
                    finish();
                }

            }
        };
        task.execute();
    }



    public void loadAvalibleStockQty(){

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return service.doGetAvalibleStockQty();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    JSONObject  responseJSONObject = result.getResponseJSONObject();
                    try {
                        String avaliableqty =responseJSONObject.getString("avaliableqty");
                        // Sellable quantity from doGetAvalibleStockQty, shown the same way.
                        CanSellQty.setText(avaliableqty+"个");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogHelper.alert(StockOrderSellBonusActivity.this, result.getMessage());
                    finish();
                }
            }
        };
        task.execute();
    }

    private void loadCurrentStockPrice() {
        AsyncTask<Void,Void,Result> task=new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                // The price is the system parameter "CurrentStockPrice"; it comes back under
                // "parametervalue" and is shown with no unit.
                return new SystemParameterWebService().doQuerySystemParameter("CurrentStockPrice");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    JSONObject   responseJSONObject = result.getResponseJSONObject();
                    try {
                        String parametervalue = responseJSONObject.getString("parametervalue");
                        currentStockPrice.setText(parametervalue);
                        s_currentStockPrice = parametervalue;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    DialogHelper.alert(StockOrderSellBonusActivity.this, result.getMessage());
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

        // Whitespace-only input counts as empty and stops here; any other text goes to the server
        // as typed.
        if(qty.getText().toString().trim().length()==0){
            DialogHelper.alert(this, "请输入要卖出的数量!");
        }else {
            // The untrimmed text is sent, so " 5" stays " 5".
            s_qty=qty.getText().toString();
            // The price is the value loadCurrentStockPrice parsed; until then nothing is sent.
            if (s_currentStockPrice.length() == 0) {
                DialogHelper.alert(this, "正在获取当前价格,请稍候!");
                return;
            }

            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                @Override
                protected Result doInBackground(Void... params) {
                    return service.doSell(s_qty,s_currentStockPrice,"StaticBonus");
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        // A failure only alerts and leaves the form as it was, so the user can
                        // submit again.
                        DialogHelper.alertFinish(StockOrderSellBonusActivity.this, result.getMessage());

                    } else {
                        selling = false;
                        DialogHelper.alert(StockOrderSellBonusActivity.this, result.getMessage());
                    }
                }
            };
            selling = true;
            task.execute();
        }

    }
}
