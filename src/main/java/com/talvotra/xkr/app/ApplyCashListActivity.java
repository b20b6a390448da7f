/*
 * Shows a paged list of cash withdrawal applications, filtered by wallet type, status and date
 * range taken from the launching intent. Every fetch goes through load(), which runs
 * ApplyCashWebService.doQuery off the main thread for currentPageIndex and appends the returned
 * items to applyCashsList, the list the adapter displays. Pull-down resets to page 1 and clears
 * the list, while pull-up advances the page; each sets a flag so the finished fetch closes the
 * matching pull indicator. Tapping an item opens its detail screen, and a successful return from
 * the detail or create screen reloads from page 1.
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

import com.talvotra.xkr.app.adapter.ApplyCashAdapter;
import com.talvotra.xkr.app.bean.ApplyCashs;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.ApplyCashWebService;

import java.util.ArrayList;
import java.util.List;

public class ApplyCashListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;

    /**
     * Page count last reported by the server, used only to cap how far onFooterRefresh can advance
     * currentPageIndex.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    /**
     * These tell load's completion which pull indicator to close; both stay false for the initial
     * load, so no indicator is touched then.
     */
    boolean isHeaderRefreshing = false, isFooterRefreshing = false;

    ApplyCashAdapter applyCashAdapter;
    /**
     * Shared with the adapter, so changes to it only show after notifyDataSetChanged.
     */
    List<ApplyCashs> applyCashsList = new ArrayList<>();

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;

    View select_right;

    String walletType = "";
    String startDate = "";
    String endDate = "";
    String statusType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash_list);
        ButterKnife.bind(this);
        setTitle("提现记录");
        enableBackPressed();
        select_right = enableRightMore();
        init();
    }

    private void init() {
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        walletType = getIntent().getStringExtra("walletType");
        statusType = getIntent().getStringExtra("statusType");

        if (startDate == null) {
            startDate = "";
        }
        if (endDate == null) {
            endDate = "";
        }
        if (walletType == null) {
            walletType = "";
        }
        // Unlike the other filters, a missing status becomes "0", not an empty string, so doQuery
        // never receives null for any filter.
        if (statusType == null) {
            statusType = "0";
        }

        // The loading panel is shown once here for the first fetch; later refreshes rely on the
        // pull indicators, since load only ever hides it.
        loadingView = new LoadingView(view_dialog_loading);
        loadingView.beforeLoading();

        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);

        applyCashAdapter = new ApplyCashAdapter(this, applyCashsList);
        listView.setAdapter(applyCashAdapter);
        // The first fetch is for page 1 with both refresh flags false.
        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ApplyCashListActivity.this, ApplyCashListContentActivity.class);
                Bundle bundle = new Bundle();
                // The record is taken from the adapter and passed whole as a Serializable extra;
                // request code 2 lets onActivityResult recognise the return from the detail
                // screen.
                ApplyCashs applyCashs = applyCashAdapter.getItem(position);
                bundle.putSerializable("applyCashs", applyCashs);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        });

        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filters are read only from the launching intent in init, so this screen finishes
                // instead of waiting for a result from the filter screen.
                Intent intent = new Intent(ApplyCashListActivity.this, DataSelectApplyCashActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Detach the no-data view while fetching so the still-empty list does not show it
                // before the reply arrives.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                ApplyCashWebService service = new ApplyCashWebService();
                // The first argument is the record-code filter that the detail screen fills; it is
                // left empty here to list every match, and the page number is sent as a string.
                return service.doQuery("", ApplyCashListActivity.this.walletType, ApplyCashListActivity.this.statusType, ApplyCashListActivity.this.startDate, ApplyCashListActivity.this.endDate, "" + ApplyCashListActivity.this.currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();

                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    // Keeps the page cap current for the next pull-up.
                    totalPageCount = result.getPageCount();

                    List<ApplyCashs> ac = result.getResponseObjectList(ApplyCashs.class, "content.ApplyCashs");
                    if (ac != null) {
                        // Appends rather than replaces: header refresh clears the list before
                        // loading, and footer refresh adds the next page below the current items.
                        applyCashsList.addAll(ac);
                        applyCashAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isFooterRefreshing && currentPageIndex > 1) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(ApplyCashListActivity.this, result.getMessage());
                }

                // Close only the indicator whose gesture started this fetch, and reset its flag so
                // a later fetch does not close it again.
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

    @OnClick(R.id.create)
    public void doCreate() {// 申请提现
        Intent intent = new Intent(this, ApplyCashActivity.class);
        // Request code 1 marks a return from the create screen.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either return with RESULT_OK means the list may have changed, so it reloads from page 1
        // the same way a pull-down does.
        if (requestCode == 1 && resultCode == RESULT_OK) {// 新增
            onHeaderRefresh(pullToRefreshView);
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {// 无效订单
            onHeaderRefresh(pullToRefreshView);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;

        currentPageIndex++;
        // Clamp to one past the last page: with totalPageCount 3 and the index at 4, another
        // pull-up gives 5, which is clamped back to 4, so repeated pulls past the end request the
        // same page.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;

        currentPageIndex = 1;
        // Cleared before loading because onPostExecute appends to this list.
        applyCashsList.clear();
        applyCashAdapter.notifyDataSetChanged();
        load();
    }

}
