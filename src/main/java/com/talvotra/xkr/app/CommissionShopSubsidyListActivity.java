package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.CommissionShopSubsidyListAdapter;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.ShopSubsidys;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.CommissionWebService;

import java.util.List;

/**
 * Shows one period's shop subsidy detail rows in a list. onCreate binds the views, reads the
 * period id extra and starts load. load runs the CommissionWebService query on a worker thread and
 * sets an adapter over the returned rows on the main thread. While the request runs, the no-data
 * view is detached and the loading view is shown.
 */
public class CommissionShopSubsidyListActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;

    LoadingView loadingView = null;

    /**
     * Filled from the "periodId" extra. When the extra is missing it stays an empty string rather
     * than null.
     */
    String periodId = "";

    List<ShopSubsidys> shopSubsidysList = null;

    CommissionShopSubsidyListAdapter commissionShopSubsidyListAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_shop_subsidy_list);

        ButterKnife.bind(this);
        setTitle("报单补贴明细");
        enableBackPressed();

        // Built only after ButterKnife.bind has filled viewDialogLoading.
        loadingView = new LoadingView(viewDialogLoading);

        periodId = getIntent().getStringExtra("periodId");
        if(periodId == null)
        {
            periodId = "";
        }

        load();
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();

                // Keeps the no-data view from appearing while the request is still in flight.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... voids) {
                CommissionWebService service = new CommissionWebService();

                // Called on the worker thread, and its Result is delivered to onPostExecute on the
                // main thread.
                return service.doQueryShopSubsidyDetail(periodId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();

                // Attached again once loading ends, so the no-data view covers a null list, an
                // empty adapter or a failed request.
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    shopSubsidysList = result.getResponseObjectList(ShopSubsidys.class, "content.ShopSubsidys");

                    // Only a null list skips the adapter. An empty list still gets one, with zero
                    // rows.
                    if (shopSubsidysList != null) {
                        commissionShopSubsidyListAdapter = new CommissionShopSubsidyListAdapter(shopSubsidysList, CommissionShopSubsidyListActivity.this);
                        listView.setAdapter(commissionShopSubsidyListAdapter);
                    }
                } else {
                    // On failure the server message appears in a dialog and the list is left
                    // unchanged.
                    DialogHelper.alert(CommissionShopSubsidyListActivity.this, result.getMessage());
                }
            }
        };

        task.execute();
    }

}
