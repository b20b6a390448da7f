/*
 * Lists the leader-bonus breakdown for one commission period. onCreate reads the period id passed
 * in the intent and starts a single background request through CommissionWebService. On success
 * the result is parsed into LeaderBonuss records and shown through
 * CommissionLeaderBonusListAdapter; on failure an alert shows the server message. There is no
 * paging or refresh, so the list is loaded once per screen.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.CommissionLeaderBonusListAdapter;
import com.talvotra.xkr.app.bean.LeaderBonuss;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.CommissionWebService;

import java.util.List;

public class CommissionLeaderBonusListActivity extends BaseActivity {

    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;
    /**
     * Wraps the bound loading layout. It is created in onCreate after binding, because it needs
     * viewDialogLoading.
     */
    LoadingView loadingView = null;
    @Bind(R.id.listView)
    ListView listView;

    String periodId = "";
    List<LeaderBonuss> leaderBonussList = null;
    CommissionLeaderBonusListAdapter commissionLeaderBonusListAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_leader_bonus_list);
        ButterKnife.bind(this);
        setTitle("领导奖明细");
        enableBackPressed();

        loadingView = new LoadingView(viewDialogLoading);

        periodId = getIntent().getStringExtra("periodId");
        // A missing extra becomes an empty string, so the request is still sent with a non-null
        // period id.
        if (periodId == null) {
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
                // Detaching the empty view while loading keeps the no-data placeholder from
                // showing before any result arrives.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                CommissionWebService service = new CommissionWebService();
                // Runs on a worker thread; only the UI callbacks around it touch views.
                return service.doQueryLeaderBonusDetail(periodId);
            }


            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                if (result.isSuccess()) {

                    leaderBonussList = result.getResponseObjectList(LeaderBonuss.class, "content.LeaderBonuss");
                    // No adapter is set for a null or empty list, so the ListView keeps showing
                    // the no-data view attached just above.
                    if (leaderBonussList != null && leaderBonussList.size() > 0) {

                        commissionLeaderBonusListAdapter = new CommissionLeaderBonusListAdapter(leaderBonussList, CommissionLeaderBonusListActivity.this);
                        listView.setAdapter(commissionLeaderBonusListAdapter);
                    }
                } else {
                    DialogHelper.alert(CommissionLeaderBonusListActivity.this, result.getMessage());
                }
            }
        };

        task.execute();

    }
}
