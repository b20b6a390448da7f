/*
 * Paged list of the member's trades, filtered by a type and a date range passed in as intent
 * extras. load() fetches the page for currentPageIndex and appends it to the list behind the
 * adapter. A pull-down refresh resets to page 1 and clears the list first, while a pull-up refresh
 * moves to the next page. The two refreshing flags record which gesture started the current load,
 * so onPostExecute ends only the matching refresh animation. Tapping a row opens the detail
 * screen, and the top-right button hands off to the date filter screen.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.StockTransactionListAdapter;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.StockTransactions;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.StockTransactionWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询会员交易记录信息
 */
public class StockTransactionListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_list_no_data)
    LinearLayout viewListNoData;
    @Bind(R.id.refresh_view)
    PullToRefreshView refreshView;
    /**
     * This is the same list instance the adapter wraps, so new pages appear by changing this list
     * and then calling notifyDataSetChanged.
     */
    List<StockTransactions> stockTransactionsList = null;
    StockTransactionListAdapter stockTransactionListAdapter = null;
    LoadingView loadingView;
    View select_right;
    /**
     * Updated only from a successful reply and stays 1 until then. A footer pull before the first
     * reply therefore asks for at most page 2.
     */
    int totalPageCount = 1; // 总页数
    int currentPageIndex = 1; // 第几页
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    String transactionType = ""; //交易类型

    String startDate = ""; //开始日期
    String endDate = "";//结束日期

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_order_list);
        ButterKnife.bind(this);
        setTitle("成交查询记录");
        enableBackPressed();
        init();
    }

    private void init() {
        select_right = enableRightMore();
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        loadingView = new LoadingView(viewDialogLoading);
        loadingView.beforeLoading();

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        transactionType = getIntent().getStringExtra("transactionType");

        // Missing extras become empty strings, so doQuery is never given null filters.
        if (startDate == null) startDate = "";
        if (endDate == null) endDate = "";
        if (transactionType == null) transactionType = "";

        stockTransactionsList = new ArrayList<>();
        stockTransactionListAdapter = new StockTransactionListAdapter(this, stockTransactionsList);
        listView.setAdapter(stockTransactionListAdapter);

        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StockTransactionListActivity.this, StockTransactionListContentActivity.class);
                // The detail screen reads this extra back with getSerializableExtra under the same
                // key.
                intent.putExtra("StockTransactions", stockTransactionListAdapter.getItem(position));
                startActivity(intent);
            }
        });
        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StockTransactionListActivity.this, DataSelectStockTransactionActivity.class);
                startActivity(intent);
                // This screen closes when the filter screen opens, so new filter values arrive in
                // a fresh instance through its intent extras.
                finish();
            }
        });
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Clearing the empty view keeps the no-data panel hidden while a page is still
                // loading; onPostExecute puts it back.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                StockTransactionWebService service = new StockTransactionWebService();

                return service.doQuery(transactionType, currentPageIndex + "", startDate, endDate);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                listView.setEmptyView(viewListNoData);

                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<StockTransactions> stockTransactions = result.getResponseObjectList(StockTransactions.class, "content.StockTransactions");
                    if (stockTransactions != null) {
                        // Pages are appended, not replaced, which is why a header refresh has to
                        // clear the list before it loads.
                        stockTransactionsList.addAll(stockTransactions);
                    }
                    stockTransactionListAdapter.notifyDataSetChanged();
                } else {
                    DialogHelper.alert(StockTransactionListActivity.this, result.getMessage());
                    if (isFooterRefreshing && currentPageIndex > 1) {
                        currentPageIndex--;
                    }
                }

                // Only the gesture that started this load is completed; each refresh handler
                // clears the other gesture's flag before it calls load.
                if (isHeaderRefreshing) {
                    isHeaderRefreshing = false;
                    refreshView.onHeaderRefreshComplete();
                }

                if (isFooterRefreshing) {
                    isFooterRefreshing = false;
                    refreshView.onFooterRefreshComplete();
                }
            }
        };

        task.execute();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;

        currentPageIndex++;

        // Caps the page at one past the last one. For example, with 3 pages a pull at page 4
        // computes 5, which is capped back to 4, so page 4 is requested again and whatever it
        // returns is appended.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        // Cleared before the request so that page 1 replaces the old rows instead of being added
        // after them.
        stockTransactionsList.clear();
        stockTransactionListAdapter.notifyDataSetChanged();
        load();
    }
}
