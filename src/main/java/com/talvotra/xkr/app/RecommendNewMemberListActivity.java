/*
 * Shows a paged list of members from MemberWebService, filtered by values from the launching
 * intent, and appends each page to one list that the adapter displays. init normalizes the
 * filters, registers the pull-to-refresh listeners and starts the first load. A header pull resets
 * to page 1 and clears the list, and a footer pull advances the page. Both call load, whose
 * onPostExecute updates totalPageCount and stops whichever refresh animation is flagged. A
 * RESULT_OK return from the detail screen, or a new intent whose "refresh" extra is "refresh",
 * reloads from page 1.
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

import com.talvotra.xkr.app.adapter.RecommendNewMembersAdapter;
import com.talvotra.xkr.app.bean.Members;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.MemberWebService;

import java.util.ArrayList;
import java.util.List;

public class RecommendNewMemberListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.listView)
    ListView listView;

    LoadingView loadingView = null;
    /**
     * Overwritten by each successful response, and used only to cap currentPageIndex in
     * onFooterRefresh.
     */
    int totalPageCount = 1;
    /**
     * The page is 1-based and is sent to the service as a string, for example "3".
     */
    int currentPageIndex = 1;
    /**
     * At most one of these two flags is true, because each refresh handler sets its own flag and
     * clears the other. The first load runs with both false.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;
    /**
     * The adapter holds this same instance, so every change is an addAll or clear followed by
     * notifyDataSetChanged. The field is never reassigned after init.
     */
    List<Members> membersList = null;
    RecommendNewMembersAdapter recommendNewMembersAdapter = null;
    /**
     * These defaults are overwritten in init, and any missing extra is mapped back to an empty
     * string.
     */
    String fullName = "";
    String memberCode = "";
    String memberBand = "";
    String status = "";
    String startDate = "";
    String endDate = "";
    View select_right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_new_member_list);
        ButterKnife.bind(this);
        setTitle("新会员记录");
        enableBackPressed();
        select_right=enableRightMore();

        init();
    }

    private void init() {
        loadingView = new LoadingView(view_dialog_loading);
        loadingView.beforeLoading();
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        startDate= getIntent().getStringExtra("startDate");
        endDate= getIntent().getStringExtra("endDate");
        fullName= getIntent().getStringExtra("memberName");
        memberCode= getIntent().getStringExtra("memberCode");
        memberBand= getIntent().getStringExtra("memberBand");
        status= getIntent().getStringExtra("status");
        if (fullName==null) fullName="";
        if (memberCode==null) memberCode="";
        // A band of "0" is sent exactly as if no band had been given.
        if (memberBand==null||memberBand.equals("0")) memberBand="";
        if (startDate==null) startDate="";
        if (endDate==null) endDate="";
        if (status==null) status="";
        membersList = new ArrayList<>();
        recommendNewMembersAdapter = new RecommendNewMembersAdapter(RecommendNewMemberListActivity.this, membersList);

        listView.setAdapter(recommendNewMembersAdapter);

        load();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RecommendNewMemberListActivity.this, RecommendNewMemberContentActivity.class);
                intent.putExtra("memberId",recommendNewMembersAdapter.getItem(position).getMemberId());

                // Request code 2 is the only one that onActivityResult reacts to.
                startActivityForResult(intent,2);
            }
        });
        //添加搜索功能
        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommendNewMemberListActivity.this,DataSelectRecNewMembersActivity.class);
                startActivity(intent);
                // This screen is finished, so the filter screen replaces it instead of returning
                // to it.
                finish();
            }
        });
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The empty view is detached while loading so the no-data placeholder does not
                // show over a list that is still filling.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... voids) {
                MemberWebService memberWebService = new MemberWebService();
                // The first query argument is always empty. The page index is read when the task
                // runs, after the refresh handlers have already changed it.
                return memberWebService.doQuery("",fullName,memberCode,memberBand,status,startDate,endDate,currentPageIndex+"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                // The placeholder is reattached only once loading ends, so it appears when no rows
                // arrived.
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    // The rows are read from the "content.Members" path. A null list appends
                    // nothing, but the refresh animations are still stopped below.
                    List<Members> members = result.getResponseObjectList(Members.class, "content.Members");

                    if (members != null) {
                        membersList.addAll(members);
                        recommendNewMembersAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isFooterRefreshing && currentPageIndex > 1) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(RecommendNewMemberListActivity.this, result.getMessage());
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
        // The page is capped at one past the last known page. For example, with totalPageCount 3,
        // pulls move the index 3→4, and the next pull gives 5, which is clamped back to 4.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;

        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;

        currentPageIndex = 1;
        // The list is cleared before the request, so page 1 replaces the old rows instead of being
        // added after them.
        membersList.clear();
        recommendNewMembersAdapter.notifyDataSetChanged();

        load();
    }

    /**
     * 开始添加新品会员
     */
    @OnClick(R.id.create)
    public void doCreate()
    {

        Intent  intent = new Intent(this, RecommendNewMembersActivity.class);

        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==2&&resultCode==RESULT_OK) {
            onHeaderRefresh(pullToRefreshView);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent==null)
            return;

        // Comparing from the literal means a missing extra simply fails the test.
        if ("refresh".equals(intent.getStringExtra("refresh"))) {

            onHeaderRefresh(pullToRefreshView);
        }
    }
}
