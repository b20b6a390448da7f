/*
 * Shows the member's activation history as a paged list that grows when the user pulls up and
 * restarts when the user pulls down. currentPageIndex and totalPageCount track paging. Each
 * finished request appends its page to historysList, which the adapter shares. The two refreshing
 * flags tell load() which pull indicator to close when the request finishes. onCreate wires the
 * listeners and the adapter, then fetches page 1.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.ActivateHistoryRecordAdapter;
import com.talvotra.xkr.app.bean.ActivateHistorys;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.ActivateHistoryWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 活跃记录
 */
public class ActivateHistoryRecordActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;

    List<ActivateHistorys> historysList = null;
    ActivateHistoryRecordAdapter historyRecordAdapter = null;

    /**
     * totalPageCount is overwritten by each successful response; currentPageIndex counts from 1.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_history_record);
        ButterKnife.bind(this);
        setTitle("活跃记录");
        enableBackPressed();
        loadingView = new LoadingView(view_dialog_loading);
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        historysList = new ArrayList<>();
        historyRecordAdapter = new ActivateHistoryRecordAdapter(this, historysList);
        listView.setAdapter(historyRecordAdapter);
        load();
    }


    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                // The empty view is detached while loading so the no-data placeholder does not
                // cover the list during a request; onPostExecute attaches it again.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                ActivateHistoryWebService activateHistoryWebService = new ActivateHistoryWebService();
                return activateHistoryWebService.doQueryActivateHistoryRecord(currentPageIndex + "");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                // On failure the rows already loaded are kept, a failed footer page is stepped back
                // so the next pull asks for it again, and an alert is shown; the pull indicators
                // below are still closed.
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<ActivateHistorys> ac;
                    ac = result.getResponseObjectList(ActivateHistorys.class, "content.ActivateHistorys");
                    if (null != ac) {
                        historysList.addAll(ac);
                        historyRecordAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isFooterRefreshing) {
                        currentPageIndex -= 1;
                    }
                    DialogHelper.alert(ActivateHistoryRecordActivity.this, result.getMessage());
                }
                // The first load from onCreate sets neither flag, so neither completion call runs
                // for it.
                if (isHeaderRefreshing) {
                    isHeaderRefreshing = false;
                    pullToRefreshView.onHeaderRefreshComplete();
                }

                if (isFooterRefreshing) {
                    isFooterRefreshing = false;
                    pullToRefreshView.onFooterRefreshComplete();
                }
            }
        };
        task.execute();
    }

    /**
     * Advances one page but caps the index at totalPageCount + 1. With totalPageCount 3 and
     * currentPageIndex 3, one pull asks for page 4; a second pull computes 5, which is clamped
     * back to 4, so page 4 is requested again.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView pullToRefreshView) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        currentPageIndex += 1;
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();
    }

    /**
     * historysList is cleared before load(), so the rows are fetched afresh from page 1 instead of
     * being appended after the old ones.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        historysList.clear();
        historyRecordAdapter.notifyDataSetChanged();
        load();
    }
}
