/*
 * Shows a paged list of renewal orders fetched from RenewalWebService, with pull-down to reload
 * from page one and pull-up to append the next page. onCreate backs the list with the shared
 * orderLists through RenewalListAdapter and starts the first load. Each load runs an AsyncTask
 * that queries currentPageIndex in the background, appends the returned rows on the UI thread and
 * then ends whichever refresh gesture is pending. The two refresh callbacks set the flags and the
 * page index before calling load. Tapping a row opens MyOrderDetailActivity for that order, and a
 * new intent with the "refresh" extra reloads from page one.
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
import butterknife.OnClick;

import com.talvotra.xkr.app.adapter.RenewalListAdapter;
import com.talvotra.xkr.app.bean.OrderList;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.RenewalWebService;

import java.util.ArrayList;
import java.util.List;

public class RenewalListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    RenewalListAdapter renewalListAdapter;
    LoadingView loadingView;
    /**
     * Page count from the latest successful response; it starts at 1, so a footer pull before any
     * result can raise the index to at most 2.
     */
    int totalPageCount = 1;
    /**
     * One-based page that the next load requests; header refresh resets it to 1 and footer refresh
     * raises it.
     */
    int currentPageIndex = 1;
    /**
     * Set only by the refresh callbacks, so onPostExecute knows which pull indicator to close.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;
    /**
     * Shared by reference with the adapter: load appends to it and header refresh clears it, and
     * the adapter redraws only after notifyDataSetChanged.
     */
    List<OrderList> orderLists = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_list);
        ButterKnife.bind(this);
        setTitle("复消记录");
        enableBackPressed();


        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        loadingView = new LoadingView(this.view_dialog_loading);

        renewalListAdapter = new RenewalListAdapter(this, orderLists);
        listView.setAdapter(renewalListAdapter);
        // The first load runs with neither refresh flag set, so only the loading overlay is shown
        // and closed.
        load();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(RenewalListActivity.this, MyOrderDetailActivity.class);

                // position indexes the adapter, which reads from orderLists, so it matches the row
                // that was tapped.
                intent.putExtra("renewalId",renewalListAdapter.getItem(position).getOrderId());
                intent.putExtra("orderType",renewalListAdapter.getItem(position).getOrderType());
                startActivity(intent);
            }
        });

    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                RenewalWebService service = new RenewalWebService();
                // Only the page argument varies, sent as a decimal string such as "3"; the other
                // query arguments are fixed literals.
                return service.doQueryRenewalOrderList("", "0", "", "", currentPageIndex + "");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    // Rows are read from the "content" node of the response; a null list leaves
                    // the current rows untouched.
                    List<OrderList> orderListses = result.getResponseObjectList(OrderList.class, "content");
                    if (orderListses != null) {
                        // Rows are appended and never replaced, so header refresh must clear the
                        // list before it loads.
                        orderLists.addAll(orderListses);
                        renewalListAdapter.notifyDataSetChanged();
                    }
                    // Notifies even when nothing arrived, so a list emptied by header refresh is
                    // redrawn as empty.
                    if (orderLists.size() == 0) {

                        renewalListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isFooterRefreshing && currentPageIndex > 1) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(RenewalListActivity.this, result.getMessage());
                }
                // Runs after both success and failure, so the pull indicator is always closed.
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

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        currentPageIndex++;

        // Holds the index at totalPageCount + 1: with 3 pages, a pull from 4 would give 5 but
        // stays 4, so further pulls keep requesting page 4.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        // Cleared before the request, and the adapter is notified at once.
        orderLists.clear();
        renewalListAdapter.notifyDataSetChanged();
        load();
    }

    @OnClick(R.id.create)
    public void toCreate() {
        Intent intent = new Intent(this, OrderFromActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The literal is compared first, so an intent without the extra gives false instead of
        // throwing.
        if ("refresh".equals(intent.getStringExtra("refresh"))) {
            this.onHeaderRefresh(this.pullToRefreshView);
        }
    }
}
