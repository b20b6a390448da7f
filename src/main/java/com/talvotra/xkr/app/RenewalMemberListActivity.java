/*
 * Shows a paged, pull-to-refresh list of renewal member records, fetched from
 * RenewalMemberWebService with filter values taken from the launching intent. Every fetch goes
 * through load(), which runs the query off the main thread for currentPageIndex and appends the
 * returned records to membersList, the list the adapter displays. A header refresh resets to page
 * 1 and clears the list before loading, while a footer refresh moves one page forward. The
 * isHeaderRefreshing and isFooterRefreshing flags record which pull started the fetch, so the
 * matching indicator is closed when it finishes. Creating, editing, voiding or activating a record
 * ends in a header refresh so the list is reloaded.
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

import com.talvotra.xkr.app.adapter.RenewalMemberListAdapter;
import com.talvotra.xkr.app.bean.RenewalMembers;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.RenewalMemberWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both the header and the footer listener of pullToRefreshView in init, so
 * pulls at either end arrive at onHeaderRefresh or onFooterRefresh.
 */
public class RenewalMemberListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    @Bind(R.id.listView)
    ListView listView;

    /**
     * Holds the view returned by enableRightMore; init gives it the click that opens the filter
     * screen.
     */
    View select_right;

    LoadingView loadingView = null;

    /**
     * Starts at 1 and is replaced by the page count of every successful response; onFooterRefresh
     * uses it to cap the page index.
     */
    int totalPageCount = 1;
    /**
     * One-based number of the page that the next load() requests.
     */
    int currentPageIndex = 1;

    /**
     * At most one of these flags is true, since each refresh handler sets one and clears the
     * other; load() clears them again when it finishes.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;


    /**
     * This single instance is handed to the adapter in init and is only changed in place, so
     * notifyDataSetChanged is enough to redraw the list.
     */
    List<RenewalMembers> membersList = null;

    RenewalMemberListAdapter renewalMemberListAdapter = null;

    /**
     * Query filters, read once in init; a null extra becomes an empty string, so the web service
     * never receives null.
     */
    String memberName = "";
    String memberCode = "";
    String status = "";
    String beginDate = "";
    String endDate = "";

    RenewalMemberWebService renewalMemberWebService = new RenewalMemberWebService();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_member_list);
        ButterKnife.bind(this);
        setTitle("复投会员记录");
        enableBackPressed();
        select_right = enableRightMore();
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Putting the literal first means a missing extra gives false rather than a
            // NullPointerException.
            if ("refresh".equals(intent.getStringExtra("refresh"))) {
                onHeaderRefresh(pullToRefreshView);
            }
        }
    }

    private void init() {
        loadingView = new LoadingView(view_dialog_loading);
        loadingView.beforeLoading();
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);


        beginDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        memberName = getIntent().getStringExtra("memberName");
        memberCode = getIntent().getStringExtra("memberCode");
        status = getIntent().getStringExtra("status");
        // Each missing extra is replaced by an empty string, so every filter sent to the service
        // is a non-null string.
        if (memberName == null) {
            memberName = "";
        }
        if (memberCode == null) {
            memberCode = "";
        }
        if (beginDate == null) {
            beginDate = "";
        }
        if (endDate == null) {
            endDate = "";
        }
        if (status == null) {
            status = "";
        }

        membersList = new ArrayList<>();

        renewalMemberListAdapter = new RenewalMemberListAdapter(this, membersList);
        listView.setAdapter(renewalMemberListAdapter);
        load();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RenewalMemberListActivity.this, RenewalMemberListContentActivity.class);
                intent.putExtra("members", renewalMemberListAdapter.getItem(position));
                startActivityForResult(intent, 2);
            }
        });


        // The filter screen is started as a new activity and this one finishes, so new filters
        // reach this screen only through a new launch's intent extras read in init.
        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RenewalMemberListActivity.this, DataSelectRenewalMemberActivity.class);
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
                // Removing the empty view while the request runs keeps the no-data view from
                // showing over a list that is still loading.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                // The page number is sent as its decimal string, for example page 3 becomes "3".
                return renewalMemberWebService.doQueryRenewalMemberList(memberCode, memberName, status, beginDate, endDate, currentPageIndex + "");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                // The no-data view is restored only once the request has finished, so it appears
                // only when the list is still empty afterward.
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    // Updated before the records are appended, so the next footer pull is capped
                    // against the newest page count.
                    totalPageCount = result.getPageCount();
                    List<RenewalMembers> members = result.getResponseObjectList(RenewalMembers.class, "content.RenewalMembers");
                    // A null record list leaves the displayed list unchanged, while the page count
                    // above has still been updated.
                    if (members != null) {
                        membersList.addAll(members);
                        renewalMemberListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(RenewalMemberListActivity.this, result.getMessage());
                }
                // These checks run on both success and failure, so the refresh indicator closes
                // even when the error dialog is shown.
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

        // Never go more than one page past the last known page
        currentPageIndex++;
        // With totalPageCount 3 and the index at 3, a pull gives 4 and stays 4; a further pull
        // gives 5, which is clamped back to 4.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;

        // The list must be cleared before loading, because load() only appends; otherwise page 1
        // would be added after the old rows.
        currentPageIndex = 1;
        membersList.clear();
        renewalMemberListAdapter.notifyDataSetChanged();
        load();
    }

    @OnClick(R.id.create)
    public void doCreate() {
        Intent intent = new Intent(this, RenewalMemberActivity.class);
        // Request code 1 is the create flow; onActivityResult reloads the list when it returns
        // RESULT_OK.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from doCreate and code 2 from doUpdate or a row's detail; a reload happens only for
        // RESULT_OK, so a cancelled screen leaves the list as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onHeaderRefresh(pullToRefreshView);
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            onHeaderRefresh(pullToRefreshView);
        }
    }

    public void doInvalidNewMember(RenewalMembers members) {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                // Only the record's RenewalMemberId is sent to the service.
                return renewalMemberWebService.doInvalidOrder(members.getRenewalMemberId());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    DialogHelper.alert(RenewalMemberListActivity.this, result.getMessage());
                    // On success the message is shown and the list is reloaded from page 1; on
                    // failure the list is left as it was.
                    onHeaderRefresh(pullToRefreshView);
                } else {
                    DialogHelper.alert(RenewalMemberListActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }


    public void doUpdate(RenewalMembers members) {
        Intent intent = new Intent(RenewalMemberListActivity.this, RenewalMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("members", members);
        intent.putExtras(bundle);
        // The record travels under the "members" key, and request code 2 makes onActivityResult
        // reload the list once the edit returns RESULT_OK.
        startActivityForResult(intent, 2);
    }

    public void doActivated(RenewalMembers members) {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                // Same flow as doInvalidNewMember, but calls doPayOrder with the record's
                // RenewalMemberId.
                return renewalMemberWebService.doPayOrder(members.getRenewalMemberId());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    DialogHelper.alert(RenewalMemberListActivity.this, result.getMessage());
                    onHeaderRefresh(pullToRefreshView);
                } else {
                    DialogHelper.alert(RenewalMemberListActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
