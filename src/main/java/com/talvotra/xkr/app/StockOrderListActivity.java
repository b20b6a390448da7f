/*
 * Shows a paged list of stock orders from StockOrderWebService, filtered by a date range, a
 * transaction type and a wallet type taken from the launching intent. init wires the
 * pull-to-refresh listeners and the adapter, then starts the first load. Every load runs doQuery
 * off the main thread and appends the returned page to stockOrdersList, which the adapter
 * displays. A header pull resets to page 1 and clears the list, a footer pull moves to the next
 * page, and the two refreshing flags tell onPostExecute which indicator to close. Tapping a row
 * opens StockOrderListContentActivity with that order.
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

import com.talvotra.xkr.app.adapter.StockOrderListAdapter;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.StockOrders;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.StockOrderWebService;

import java.util.ArrayList;
import java.util.List;

public class StockOrderListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_list_no_data)
    LinearLayout viewListNoData;
    @Bind(R.id.refresh_view)
    PullToRefreshView refreshView;

    LoadingView loadingView;
    List<StockOrders> stockOrdersList = null;
    StockOrderListAdapter stockOrderListAdapter = null;

    View select_right; //筛选搜索
    /**
     * Page count from the last successful query; it starts at 1 so the footer clamp has a bound
     * before any response arrives.
     */
    int totalPageCount = 1;
    /**
     * 1-based page number sent to doQuery; a header pull resets it to 1.
     */
    int currentPageIndex = 1;
    /**
     * Set by the refresh callbacks so onPostExecute knows which indicator to dismiss; each
     * callback sets one flag and clears the other.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    String transactionType = "";
    String walletType = "";
    /**
     * status is never filled from the intent, so queries always send it as an empty string.
     */
    String status = "";
    String startDate = "";
    String endDate = "";



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_order_list);
        ButterKnife.bind(this);

        setTitle("委托查询记录");
        enableBackPressed();

        init();
    }

    private void init() {
        select_right = enableRightMore();
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        loadingView = new LoadingView(viewDialogLoading);
        // The loading panel stays up until the first query returns; afterLoading runs in every
        // onPostExecute, including failures.
        loadingView.beforeLoading();

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        transactionType = getIntent().getStringExtra("transactionType");
        walletType = getIntent().getStringExtra("walletType");

        // Missing extras become empty strings, so doQuery never receives null filters.
        if(startDate==null){
            startDate="";
        }
        if(endDate==null){
            endDate="";
        }
        if(transactionType==null){
            transactionType="";
        }
        if(walletType==null){
            walletType="";
        }

        // Loads change this list in place (addAll, clear) and then call notifyDataSetChanged on
        // the adapter built from it.
        stockOrdersList = new ArrayList<StockOrders>();
        stockOrderListAdapter = new StockOrderListAdapter(this, stockOrdersList);
        listView.setAdapter(stockOrderListAdapter);

        load();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Intent intent=new Intent(StockOrderListActivity.this,StockOrderListContentActivity.class);
                // The tapped row's order goes in under the key "StockOrders", the key
                // StockOrderListContentActivity reads back.
                intent.putExtra("StockOrders",stockOrderListAdapter.getItem(position));
                startActivity(intent);

            }
        });

        //筛选搜索
        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StockOrderListActivity.this, DataSelectStockOrderActivity.class);
                startActivity(intent);
                // This list is finished rather than kept beneath the filter screen.
                finish();
            }
        });
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The empty view is detached while a request is running, so the no-data panel does
                // not cover an empty list mid-load; onPostExecute attaches it again.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                StockOrderWebService service = new StockOrderWebService();
                // The page number is sent as a string, so page 2 becomes "2".
                return service.doQuery(transactionType, walletType, status, currentPageIndex + "", startDate, endDate);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                listView.setEmptyView(viewListNoData);

                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    // Rows are read from the "content.StockOrders" path of the response; a null
                    // list adds nothing, but the adapter is still notified.
                    List<StockOrders> stockOrders = result.getResponseObjectList(StockOrders.class, "content.StockOrders");
                    if (stockOrders != null) {
                        stockOrdersList.addAll(stockOrders);
                    }

                    stockOrderListAdapter.notifyDataSetChanged();
                } else {
                    // On failure the list keeps what it already had, and the refresh indicators
                    // below are still closed.
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(StockOrderListActivity.this, result.getMessage());
                }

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

        // Advances one page but never past totalPageCount+1. With totalPageCount 3 and index 3, a
        // pull gives 4; another pull gives 5, which is clamped back to 4, so that page is
        // requested again.
        currentPageIndex++;
        currentPageIndex = currentPageIndex > totalPageCount+1 ? totalPageCount+1 : currentPageIndex;
        load();

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;

        currentPageIndex = 1;
        // Clearing before the load makes page 1 replace the rows already shown instead of being
        // appended to them.
        stockOrdersList.clear();
        stockOrderListAdapter.notifyDataSetChanged();
        load();

    }
}
