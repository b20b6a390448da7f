/*
 * Shows one period's order subsidy detail rows in a list. onCreate binds the views, reads the
 * period id from the launching intent and calls load. load queries CommissionWebService on a
 * worker thread and fills the list through an adapter. The no-data view is detached while the
 * request runs and attached again when it ends.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.CommissionOrderSubsidyListAdapter;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.ShopSubsidys;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.CommissionWebService;

import java.util.List;

public class CommissionOrderSubsidyListActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;

    LoadingView loadingView = null;

    /**
     * Starts empty and is overwritten by the "periodId" extra. A missing extra is turned back into
     * an empty string, so the query never gets null.
     */
    String periodId = "";

    List<ShopSubsidys> shopSubsidysList = null;

    CommissionOrderSubsidyListAdapter commissionOrderSubsidyListAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_order_subsidy_list);

        ButterKnife.bind(this);
        setTitle("物流补贴明细");
        enableBackPressed();

        // Must come after ButterKnife.bind, because viewDialogLoading is only set by the binding.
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
                // Clearing the empty view keeps the no-data view hidden while nothing has been
                // loaded yet.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... voids) {
                CommissionWebService service = new CommissionWebService();

                // Runs off the main thread. The Result goes to onPostExecute on the main thread.
                return service.doQueryOrderSubsidyDetail(periodId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();
                // Attached only now, so the no-data view shows if no adapter is set below or the
                // adapter has no rows.
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    shopSubsidysList = result.getResponseObjectList(ShopSubsidys.class, "content.ShopSubsidys");

                    // A null list leaves the list with no adapter, and the no-data view then
                    // shows. An empty list gets an adapter with zero rows.
                    if (shopSubsidysList != null) {
                        commissionOrderSubsidyListAdapter = new CommissionOrderSubsidyListAdapter(shopSubsidysList, CommissionOrderSubsidyListActivity.this);
                        listView.setAdapter(commissionOrderSubsidyListAdapter);
                    }
                } else {
                    // On failure the server message is shown in a dialog and any earlier adapter
                    // stays in place.
                    DialogHelper.alert(CommissionOrderSubsidyListActivity.this, result.getMessage());
                }
            }
        };

        task.execute();
    }

}
