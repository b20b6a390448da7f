/*
 * Shows a paged list of remitting records from RemittingWebService, filtered by criteria read once
 * from the launching intent. init wires the listeners and the adapter, then calls load. load runs
 * the query on a background AsyncTask and appends the results to remittingsList, which the adapter
 * reads. Pulling down (onHeaderRefresh) resets to page 1 and clears the list; pulling up
 * (onFooterRefresh) moves to the next page. Each sets one of the two refreshing flags so
 * onPostExecute closes the matching pull indicator. Coming back from the create or detail screen
 * with RESULT_OK triggers the same full reload as a pull-down.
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

import com.talvotra.xkr.app.adapter.RemittingListAdapter;
import com.talvotra.xkr.app.bean.Remittings;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.RemittingWebService;

import java.util.ArrayList;
import java.util.List;

public class RemittingListActivity extends BaseActivity
        implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * View returned by enableRightMore; init gives it a click listener that opens
     * DataSelectRemittingActivity.
     */
    View select_right;

    LoadingView loadingView;

    /**
     * The adapter is built on this same instance, so clearing or appending here changes the rows
     * it shows once notifyDataSetChanged runs.
     */
    List<Remittings> remittingsList = new ArrayList<>();
    RemittingListAdapter remittingListAdapter = null;

    /**
     * Starts at 1 and is replaced by the server's page count after each successful load;
     * onFooterRefresh uses it to cap currentPageIndex.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    /**
     * The two refresh callbacks set these so that at most one is true; onPostExecute reads them to
     * close the right indicator and then resets them.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    //检索条件
    String remittingCode = "";
    String walletBillCode = "";
    String startDate = "";
    String endDate = "";
    String remittingStatus = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitting_list);

        ButterKnife.bind(this);

        setTitle("充值记录");
        enableBackPressed();
        init();
    }

    private void init() {
        select_right = enableRightMore();
        //获取参数
        startDate = getIntent().getStringExtra("startDate");
        // getStringExtra returns null for any extra the caller did not put, and the checks below
        // turn those into empty strings before they reach the query.
        endDate = getIntent().getStringExtra("endDate");
        remittingStatus = getIntent().getStringExtra("remittingStatus");
        remittingCode = getIntent().getStringExtra("remittingCode");
        walletBillCode = getIntent().getStringExtra("walletBillCode");
        //设置参数验证
        if (startDate == null) {
            startDate = "";
        }
        if (endDate == null) {
            endDate = "";
        }
        if (remittingStatus == null) {
            remittingStatus = "";
        }
        if (remittingCode == null) {
            remittingCode = "";
        }
        if (walletBillCode == null) {
            walletBillCode = "";
        }

        // Both pull directions call back into this activity, which implements both listener
        // interfaces.
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);

        // The overlay is shown only here, before the first load; later refreshes rely on the pull
        // indicators instead, and onPostExecute hides the overlay.
        loadingView = new LoadingView(view_dialog_loading);
        loadingView.beforeLoading();
        remittingListAdapter = new RemittingListAdapter(this, remittingsList);
        listView.setAdapter(remittingListAdapter);

        // First fetch, with currentPageIndex still at 1.
        load();

        //选项点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Request code 2 lets onActivityResult reload the list when the detail screen
                // returns RESULT_OK.
                Intent intent = new Intent(RemittingListActivity.this, RemittingListContentActivity.class);
                intent.putExtra("remittingId", remittingListAdapter.getItem(position).getRemittingId());
                startActivityForResult(intent, 2);
            }
        });

        //右侧选择事件
        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This instance finishes after opening the filter screen, because filters are read
                // only in init from the launching intent; new criteria can only take effect in a
                // new instance.
                Intent intent = new Intent(RemittingListActivity.this, DataSelectRemittingActivity.class);
                startActivity(intent);
                RemittingListActivity.this.finish();

            }
        });
    }

    /**
     * 创建按钮
     */
    @OnClick(R.id.create)
    public void toCreate() {
        // Request code 1 lets onActivityResult reload page 1 when the create screen returns
        // RESULT_OK.
        Intent intent = new Intent(this, RemittingActivity.class);
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same reload from page 1 with a cleared list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 如果创建充值成功，则刷新列表
            onHeaderRefresh(pullToRefreshView);
        }
        if(requestCode == 2 && resultCode == RESULT_OK){
            // 如果信息返回有变化
            onHeaderRefresh(pullToRefreshView);
        }
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                //开始加载时，先将空列表的view去掉，避免动画效果不一致
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                RemittingWebService service = new RemittingWebService();
                // The page index is sent as a decimal string, so page 3 becomes "3".
                return service.doQueryRemittingList(remittingCode
                        ,walletBillCode
                        ,remittingStatus
                        ,startDate
                        ,endDate
                        ,""+ currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                // 重新添加view
                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                // On failure the list is left as it was and the server message is shown; the flags
                // below are still reset, so the pull indicator closes either way.
                if (result.isSuccess()) {
                    //figure out the total page
                    totalPageCount = result.getPageCount();

                    // Records are read from the "content.Remittings" path of the response; a null
                    // list adds nothing, but the adapter is still notified, which shows the list
                    // cleared by a header refresh.
                    List<Remittings> remittings = result.getResponseObjectList(Remittings.class, "content.Remittings");
                    if (remittings != null) {
                        remittingsList.addAll(remittings);
                    }
                    remittingListAdapter.notifyDataSetChanged();
                } else {
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(RemittingListActivity.this, result.getMessage());
                }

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
        // Caps the page at one past the last page: with totalPageCount 3, pulling up on page 3
        // gives 4, and pulling up again gives 5, which is clamped back to 4.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        // Resetting the page and clearing the list before load makes the result replace the rows
        // instead of being appended to them.
        currentPageIndex = 1;
        remittingsList.clear();
        remittingListAdapter.notifyDataSetChanged();
        load();
    }
}
