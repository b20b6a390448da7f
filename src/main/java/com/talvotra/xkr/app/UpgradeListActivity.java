/*
 * Shows a paged list of upgrade records, filtered by values passed in the launching Intent.
 * Pulling down reloads from page 1 and pulling up appends the next page. load queries
 * currentPageIndex in the background and appends the results to upgradeMembersList, which backs
 * upgradeAdapter; the two refreshing flags tell it which pull indicator to close when it finishes.
 * Tapping a row opens its details, the create button opens UpgradeActivity, and RESULT_OK from
 * either reloads the list.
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

import com.talvotra.xkr.app.adapter.UpgradeAdapter;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.UpgradeMembers;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.UpgradeMemberWebservice;

import java.util.ArrayList;
import java.util.List;

public class UpgradeListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.listView)
    ListView listView;

    LoadingView loadingView = null;
    View select_right;

    List<UpgradeMembers> upgradeMembersList = null;
    UpgradeAdapter upgradeAdapter = null;
    /**
     * Page count from the last successful response; it bounds how far onFooterRefresh advances
     * currentPageIndex, which is 1-based.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    String memberCode = "";
    String memberName = "";
    String status = "";
    String beginDate = "";
    String endDate = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_list);
        ButterKnife.bind(this);
        setTitle("升级单记录");
        enableBackPressed();
        init();
    }

    private void init() {
        select_right=enableRightMore();

        loadingView = new LoadingView(view_dialog_loading);
        loadingView.beforeLoading();

        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);

        // Filters come from Intent extras, with the "startDate" extra feeding beginDate; any
        // missing extra becomes an empty string so the query always gets non-null arguments.
        memberCode = getIntent().getStringExtra("memberCode");
        memberName = getIntent().getStringExtra("memberName");
        status = getIntent().getStringExtra("status");
        beginDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        if (beginDate == null) beginDate = "";
        if (endDate == null) endDate = "";
        if (status == null) status = "";
        if (memberCode == null) memberCode = "";
        if (memberName == null) memberName = "";

        upgradeMembersList = new ArrayList<>();
        upgradeAdapter = new UpgradeAdapter(this, upgradeMembersList);
        listView.setAdapter(upgradeAdapter);

        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(UpgradeListActivity.this,UpgradeListContentActivity.class);
                intent.putExtra("upgradeMemberCode",upgradeAdapter.getItem(position).getUpgradeMemberCode());
                 startActivityForResult(intent,2);
            }
        });

    select_right.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(UpgradeListActivity.this,DataSelectUpgradeActivity.class);
             startActivityForResult(intent,2);
            finish();
        }
    });

    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Hides the no-data view while loading so it does not show under the loading
                // indicator; onPostExecute puts it back.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                UpgradeMemberWebservice service = new UpgradeMemberWebservice();
                // The page number is sent as a string; the second argument is always empty here.
                return service.doQueryUpgradeMemberList(memberCode, "", memberName, status, beginDate, endDate, "" + currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {

                    // Results are appended, never replaced, so a header refresh must clear the
                    // list before calling load.
                    totalPageCount = result.getPageCount();
                    List<UpgradeMembers> upgradeMembers = result.getResponseObjectList(UpgradeMembers.class, "content.UpgradeMembers");
                    if (upgradeMembers != null) {
                        upgradeMembersList.addAll(upgradeMembers);
                        upgradeAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isFooterRefreshing && currentPageIndex > 1) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(UpgradeListActivity.this, result.getMessage());
                }

                // Only the pull that started this load has its flag set, so just that indicator is
                // closed; the first load from init has neither flag set.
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
        // The page index stops at one past the last page: with totalPageCount 3, pulling at page 4
        // computes 5 and is clamped back to 4.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        // Resets to page 1 and empties the list before load, so the first page is not appended
        // after stale rows.
        currentPageIndex = 1;
        upgradeMembersList.clear();
        upgradeAdapter.notifyDataSetChanged();
        load();
    }

    @OnClick(R.id.create)
    public void doCreate() {
        Intent intent = new Intent(this, UpgradeActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the create screen and request 2 the detail or filter screen; for either,
        // RESULT_OK reloads from page 1.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                onHeaderRefresh(pullToRefreshView);
            }
        }
        if(requestCode==2){
            if (resultCode == RESULT_OK) {
                onHeaderRefresh(pullToRefreshView);
            }
        }
    }
}
