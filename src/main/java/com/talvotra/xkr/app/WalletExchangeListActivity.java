/*
 * Shows a paged list of wallet transfer records, filtered by values passed in the launching
 * Intent. init reads those filters, sets up the list, adapter and pull-to-refresh callbacks, and
 * loads page 1. load fetches currentPageIndex and appends the rows to walletExchangesList, which
 * the adapter shares. A header pull clears the list and resets to page 1; a footer pull advances
 * one page. The isHeaderRefreshing and isFooterRefreshing flags tell load's completion which
 * indicator to close.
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

import com.talvotra.xkr.app.adapter.WalletExchangeAdapter;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.WalletExchanges;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.WalletExchangeWebService;

import java.util.ArrayList;
import java.util.List;

public class WalletExchangeListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;

    View select_right;


    //分页标识
    int totalPageCount = 1;
    /**
     * currentPageIndex is 1-based and sent to the server as text; totalPageCount is replaced from
     * each successful response.
     */
    int currentPageIndex = 1;
    /**
     * Set by the refresh callbacks so load knows which pull indicator to finish; the callbacks
     * never leave both true.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    LoadingView loadingView;

    WalletExchangeAdapter walletExchangeAdapter;

    /**
     * Owned here and handed to the adapter, so adding to or clearing it changes what the list
     * shows once notifyDataSetChanged runs.
     */
    List<WalletExchanges> walletExchangesList = new ArrayList<WalletExchanges>();

    String startDate="";
    String endDate="";
    String toMemberCode="";
    String ToMemberName="";
    String walletType="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_exchange_list);
        ButterKnife.bind(this);
        setTitle("转账记录");
        enableBackPressed();
        //查询条件
        init();
    }

    private void init() {
        //设置listView右边更多功能，弹出查询条件选择界面。
        select_right = enableRightMore();

        // 获取从Activity得到的带过来的Bundle
        walletType = this.getIntent().getStringExtra("walletType");
        startDate =this.getIntent().getStringExtra("startDate");
        endDate =this.getIntent().getStringExtra("endDate");
        toMemberCode =this.getIntent().getStringExtra("toMemberCode");
        ToMemberName =this.getIntent().getStringExtra("ToMemberName");
        // Missing extras become empty strings, so load never passes null for a filter.
        if (startDate == null) {startDate = "";}
        if (endDate == null) {endDate = "";}
        if (walletType == null) {walletType = "";}
        if (toMemberCode == null) {toMemberCode = "";}
        if (ToMemberName == null) {ToMemberName = "";}

        //加载中...
        loadingView = new LoadingView(view_dialog_loading);
        // The loading view is shown before the first request and hidden in load's completion.
        loadingView.beforeLoading();

        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);

        walletExchangeAdapter = new WalletExchangeAdapter(this, walletExchangesList);
        listView.setAdapter(walletExchangeAdapter);

        load();

        //点击转账记录，进入转账详情的点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WalletExchangeListActivity.this, WalletExchangeListContentActivity.class);
                Bundle bundle = new Bundle();
                // The row object itself is passed to the detail screen as a Serializable extra
                // under "walletExchange".
                WalletExchanges walletExchange = walletExchangeAdapter.getItem(position);
                bundle.putSerializable("walletExchange", walletExchange);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //点击右边进去，到记录查询页面。
        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletExchangeListActivity.this, DataSelectWalletExchangeActivity.class);
                startActivity(intent);
                // This list is finished when the query screen opens, so it is not left underneath
                // it.
                finish();
            }
        });

    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Detaching the empty view during a fetch keeps the no-data view from showing
                // while rows are still loading; it is attached again when the result arrives.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                WalletExchangeWebService service = new WalletExchangeWebService();
                return service.doQueryWalletExchangeOrderList("",walletType,toMemberCode,ToMemberName,startDate,endDate, currentPageIndex+"" );
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                if (result.isSuccess()) {
                    // The page count is taken even if no rows came back; it bounds the index in
                    // onFooterRefresh.
                    totalPageCount = result.getPageCount();
                    List<WalletExchanges> walletExchanges = result.getResponseObjectList(WalletExchanges.class, "content.WalletExchanges");
                    if (walletExchanges != null) {
                        // Rows are appended, not replaced; onHeaderRefresh is what clears the list
                        // before page 1 is fetched again.
                        walletExchangesList.addAll(walletExchanges);
                        walletExchangeAdapter.notifyDataSetChanged();
                    }
                } else {
                    DialogHelper.alert(WalletExchangeListActivity.this,
                            result.getMessage());
                    if (isFooterRefreshing && currentPageIndex > 1) {
                        currentPageIndex--;
                    }

                }

                // Both indicators are finished whether the request succeeded or failed.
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

    @OnClick({R.id.create})
    public void toCreate() {
        Intent intent = new Intent(this, WalletExchangeActivity.class);
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK return reloads from page 1, as if the user had pulled down.
                onHeaderRefresh(pullToRefreshView);
            }
        }
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;

        // The index may run at most one past the last page. With totalPageCount 3 and
        // currentPageIndex 4, the increment gives 5, which is clamped back to 4, so further pulls
        // keep requesting page 4.
        currentPageIndex++;
        currentPageIndex = currentPageIndex > (totalPageCount + 1) ? (totalPageCount + 1) : currentPageIndex;
        load();

    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        // Because the list is cleared before load, it shows empty until page 1 arrives.
        currentPageIndex = 1;
        walletExchangesList.clear();
        walletExchangeAdapter.notifyDataSetChanged();
        load();
    }


}
