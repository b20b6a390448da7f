package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.CommissionRenewalBonusListAdapter;
import com.talvotra.xkr.app.bean.DualDotBonuss;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.CommissionWebService;

import java.util.List;

/**
 * Shows one period's renewal bonus detail rows in a list. onCreate binds the views, takes the
 * period id from the intent and calls load. load fetches the rows from CommissionWebService on a
 * worker thread and hands them to an adapter on the main thread. The no-data view is removed
 * during the request and restored when it finishes.
 */
public class CommissionRenewalBonusListActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;

    LoadingView loadingView = null;

    /**
     * Replaced by the "periodId" extra. A null extra falls back to an empty string before it is
     * sent to the service.
     */
    String periodId = "";

    List<DualDotBonuss> dualDotBonussList = null;

    CommissionRenewalBonusListAdapter commissionRenewalBonusListAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_renewal_bonus_list);

        ButterKnife.bind(this);
        setTitle("复消奖明细");
        enableBackPressed();

        // Depends on ButterKnife.bind having already set viewDialogLoading.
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

                // Removing the empty view while loading stops the no-data view from showing before
                // any result arrives.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... voids) {
                CommissionWebService service = new CommissionWebService();

                // Executes on a worker thread, and the Result is passed to onPostExecute on the
                // main thread.
                return service.doQueryDualDotBonusDetail(periodId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();

                // The no-data view is attached before the result is checked, so it also shows
                // after a failure when no adapter exists.
                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                if (result.isSuccess()) {
                    dualDotBonussList = result.getResponseObjectList(DualDotBonuss.class, "content.DualDotBonuss");

                    // Unlike a plain null check, an empty list also gets no adapter. For example,
                    // zero rows leaves the adapter unset and the no-data view visible.
                    if(dualDotBonussList != null && dualDotBonussList.size() > 0)
                    {
                        commissionRenewalBonusListAdapter = new CommissionRenewalBonusListAdapter(dualDotBonussList, CommissionRenewalBonusListActivity.this);
                        listView.setAdapter(commissionRenewalBonusListAdapter);
                    }
                } else {
                    // A failed query only shows the server message in a dialog. The list keeps
                    // whatever adapter it had.
                    DialogHelper.alert(CommissionRenewalBonusListActivity.this, result.getMessage());
                }
            }
        };

        task.execute();
    }
}
