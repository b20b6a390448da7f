/*
 * Screen for buying shares: it loads the member's remitting balance, then the current share price,
 * shows how many shares the balance can buy, and on confirm sends the quantity and price to
 * StockOrderWebService. The two loads are chained because the count is computed from the balance
 * label's text. Until the price has loaded, price stays zero and every buy is refused.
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

//购买股份
@SuppressWarnings("ALL")
public class StockOrderBuyActivity extends BaseActivity {

    @Bind(R.id.qty)
    EditText qty;
    @Bind(R.id.RemittingBalance)
    TextView RemittingBalance;
    @Bind(R.id.currentStockPrice)
    TextView currentStockPrice;
    @Bind(R.id.count)
    TextView count;


    /**
     * First entry of the balance list; only its remitting balance is used.
     */
    Balances balances;
    /**
     * Zero means not loaded yet, and onClick treats it as a failed price fetch.
     */
    Double price = 0d;


    /**
     * Copied from the form just before the task starts and read by doBuy on the background thread.
     */
    String s_qty = "";
    String s_currentStockPrice = "";

    /**
     * True while a buy request is in flight, so further confirms are ignored until it returns.
     */
    boolean buying = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_order_buy);
        ButterKnife.bind(this);
        setTitle("买入");
        enableBackPressed();
        loadBanlance();
    }

    @OnClick(R.id.button_ok)
    public void onClick() {
        if (buying) {
            return;
        }
        // Checks run in order: empty text, then a whole multiple of 100, then a loaded price. For
        // example, 250 gives 250 % 100 = 50 and is refused, while 300 passes.
        if(qty.getText().toString().trim().length() == 0)
        {
            DialogHelper.alert(this,"请输入需要买入的数量!");
        }
        else {
            int n;
            try {
                n = Integer.parseInt(qty.getText().toString().trim());
            } catch (NumberFormatException e) {
                DialogHelper.alert(this,"买入的数量为100的倍数!");
                return;
            }
            if( n % 100 != 0)
            {
                DialogHelper.alert(this,"买入的数量为100的倍数!");
            }
            else {
                if(price == 0d)
                {
                    DialogHelper.alert(this,"买入价格获取失败,请稍后再试!");
                }
                else {
                    // The price sent is the Double's text, e.g. 10.0 for a price of 10.
                    s_qty = qty.getText().toString();
                    s_currentStockPrice = price.toString();

                    AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                        @Override
                        protected Result doInBackground(Void... params) {
                            StockOrderWebService stockOrderWebService = new StockOrderWebService();
                            return stockOrderWebService.doBuy(s_qty,s_currentStockPrice);
                        }

                        @Override
                        protected void onPostExecute(Result result) {
                            super.onPostExecute(result);
                            buying = false;
                            if(result.isSuccess())
                            {
                                DialogHelper.alertFinish(StockOrderBuyActivity.this,result.getMessage());
                            }
                            else {
                                DialogHelper.alert(StockOrderBuyActivity.this,result.getMessage());
                            }
                        }
                    };
                    buying = true;
                    task.execute();
                }
            }
        }
    }

    private void loadBanlance() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                ApplyCashWebService applyCashWebService = new ApplyCashWebService();
                return applyCashWebService.doGetMemberBalance();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On success with a list, the balance is shown first and only then is the price
                // query started, so the two requests run in order and the label holds a number
                // when the count is computed.
                if (result.isSuccess()) {
                    List<Balances> balancesList = result.getResponseObjectList(Balances.class, "content.Balances");
                    if (balancesList != null) {
                        balances = balancesList.get(0);
                        RemittingBalance.setText(balances.getRemittingBalance());
                        loadCurrentStockPrice();
                    }
                } else {
                    DialogHelper.alert(StockOrderBuyActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    private void loadCurrentStockPrice() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                SystemParameterWebService parameterWebService = new SystemParameterWebService();
                return parameterWebService.doQuerySystemParameter("CurrentStockPrice");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if(result.isSuccess())
                {
                    JSONObject jsonObject = result.getResponseJSONObject();
                    try {
                        String parametervalue = jsonObject.getString("parametervalue");
                        price = Double.parseDouble(parametervalue);
                        currentStockPrice.setText(price + "");
                        // The balance is read back from its label, which is why this load must
                        // follow loadBanlance.
                        Double c =  Double.parseDouble(RemittingBalance.getText().toString()) /price;
                        // e.g. a balance of 1050 and a price of 10 give 105.0, floored to 105
                        // shares shown in count.
                        count.setText(((int)Math.floor(c)) + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    DialogHelper.alert(StockOrderBuyActivity.this, result.getMessage());
                    // Without a price no buy can go through, so the screen is closed right after
                    // the alert is raised.
                    finish();
                }
            }
        };
        task.execute();
    }

}
