/*
 * Shows a paged list of wallet bills filtered by wallet type, bill type and date range taken from
 * the launching intent. init builds the adapter over walletBillsList and calls load, which fetches
 * page currentPageIndex and appends its items. A pull-down resets to page 1 and clears the list. A
 * pull-up moves to the next page, with the page number capped one past totalPageCount. The two
 * refreshing flags tell load which pull indicator to stop when it finishes.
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

import com.talvotra.xkr.app.adapter.WalletBillListAdapter;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.WalletBills;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.WalletBillWebService;

import java.util.ArrayList;
import java.util.List;

public class WalletBillListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    View select_right;
    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;
    /**
     * load only appends to this list and onHeaderRefresh only clears it; each load notifies the
     * adapter after appending.
     */
    List<WalletBills> walletBillsList = null;
    WalletBillListAdapter walletBillListAdapter = null;
    /**
     * Starts at 1 and is replaced by the page count of every successful reply; it only limits how
     * far onFooterRefresh advances.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    /**
     * At most one of these is true at a time; each refresh handler sets one and clears the other,
     * and load resets whichever is set when it completes.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;
    String startDate = "";
    String endDate = "";
    String walletType = "";
    String billType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_bill_list);

        ButterKnife.bind(this);

        this.setTitle("交易记录");

        this.enableBackPressed();

        init();

    }

    private void init() {

        select_right = this.enableRightMore();

        pullToRefreshView.setOnFooterRefreshListener(this);

        pullToRefreshView.setOnHeaderRefreshListener(this);

        loadingView = new LoadingView(view_dialog_loading);

        // Shown once here; every load completion calls afterLoading, including those started by a
        // pull refresh.
        loadingView.beforeLoading();

        walletType = getIntent().getStringExtra("walletType");
        billType = getIntent().getStringExtra("billType");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        // Missing extras become empty strings, so the query always receives text rather than null
        // for each filter.
        if (startDate == null) startDate = "";
        if (endDate == null) endDate = "";
        if (billType == null) billType = "";
        if (walletType == null) walletType = "";

        walletBillsList = new ArrayList<WalletBills>();

        walletBillListAdapter = new WalletBillListAdapter(this, walletBillsList);

        listView.setAdapter(walletBillListAdapter);

        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(WalletBillListActivity.this, WalletBillListContentActivity.class);
                Bundle bundle = new Bundle();
                // The tapped bill goes into the intent under the key "WalletBills", which the
                // detail screen reads back; the two keys must match.
                bundle.putSerializable("WalletBills", walletBillListAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletBillListActivity.this, DataSelectWalletBillActivity.class);
                startActivity(intent);

                // Finishing after starting the filter screen keeps this list out of the back stack
                // behind it.
                WalletBillListActivity.this.finish();
            }
        });

    }

    private void load() {

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Removes the empty view while a request is in flight so the no-data view does not
                // flash over an empty list; it is set back once the reply arrives.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {

                WalletBillWebService service = new WalletBillWebService();

                // Each call creates its own service and sends the current page index as a string,
                // e.g. page 2 becomes "2".
                return service.doQuery("", walletType, billType, startDate, endDate, currentPageIndex + "");

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();

                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                if (result.isSuccess()) {

                    // On success the page count is updated before the items are appended, so the
                    // next pull-up is capped by the newest count.
                    totalPageCount = result.getPageCount();

                    List<WalletBills> wb = result.getResponseObjectList(WalletBills.class, "content.WalletBills");

                    // A null list leaves the current items untouched; a failed request shows the
                    // server message and also keeps them.
                    if (wb != null) {

                        walletBillsList.addAll(wb);

                        walletBillListAdapter.notifyDataSetChanged();

                    }

                } else {
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(WalletBillListActivity.this, result.getMessage());
                }

                // Runs after both success and failure, so the pull indicator always stops even
                // when the request fails.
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

        // Caps the index one past the last page. With totalPageCount 3, pulling from page 3 gives
        // 4, which is kept. Pulling again gives 5, which is cut back to 4, so page 4 is requested
        // again.
        currentPageIndex = (currentPageIndex > (totalPageCount + 1) ? (totalPageCount + 1) : currentPageIndex);

        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;

        // The list is cleared before the request, so it stays empty until page 1 arrives or the
        // request fails.
        walletBillsList.clear();
        walletBillListAdapter.notifyDataSetChanged();

        load();
    }
}
