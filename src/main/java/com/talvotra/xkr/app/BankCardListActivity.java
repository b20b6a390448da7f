/*
 * Lists the user's bank cards and offers a button to add a new one. The list is fetched in
 * onResume, so it refreshes every time the screen returns to the front, for example after saving
 * on BankCardActivity. load runs the request off the main thread, then fills the ListView through
 * MyBankCardAdapter or shows the no-data view.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.adapter.MyBankCardAdapter;
import com.talvotra.xkr.app.bean.MyBankCard;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.BankCardWebService;

import java.util.List;

public class BankCardListActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;
    List<MyBankCard> bankCardList;
    MyBankCardAdapter myBankCardAdapter;

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;


    LoadingView loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);

        ButterKnife.bind(this);

        setTitle("我的银行卡");
        enableBackPressed();

        loadingView = new LoadingView(view_dialog_loading);
        // The loading indicator is shown only once, at creation. Later reloads from onResume rely
        // on the hidden empty view instead.
        loadingView.beforeLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up cards added or changed on other screens.
        load();
    }

    @OnClick(R.id.addBankCard)
    public void toAddBankCard() {
        Intent intent = new Intent(this, BankCardActivity.class);
        startActivity(intent);
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The empty view is removed while loading so "no data" does not flash before the
                // result arrives. It is restored in onPostExecute.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... voids) {
                BankCardWebService service = new BankCardWebService();
                return service.doGetBankCard();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();

                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                if (result.isSuccess()) {

                    bankCardList = result.getResponseObjectList(MyBankCard.class, "content.BankCards");
                    if (bankCardList != null) {
                        myBankCardAdapter = new MyBankCardAdapter(BankCardListActivity.this, bankCardList);
                        listView.setAdapter(myBankCardAdapter);
                    } else {
                        // A missing list clears the adapter, so the restored empty view is shown.
                        listView.setAdapter(null);
                    }
                } else {
                    DialogHelper.alert(BankCardListActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    /**
     * Public entry point that repeats the same fetch as onResume.
     */
    public void reLoad(){
        load();
    }

}
