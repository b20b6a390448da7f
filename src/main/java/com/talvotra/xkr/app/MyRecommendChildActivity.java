/*
 * Lists the member's direct recommended children in a paged, pull-to-refresh list. onCreate binds
 * the views, registers this activity for both refresh gestures, attaches an adapter over
 * recommendList, loads the member's band and purchase PV into the header and loads page 1. Each
 * load() fetches currentPageIndex and appends the results to the shared list. A header pull resets
 * to page 1 and empties the list, while a footer pull moves to the next page, so the list keeps
 * growing until the next header pull. Two flags record which gesture started the load, so that
 * its spinner is stopped when the load ends.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.RecommendChildAdapter;
import com.talvotra.xkr.app.bean.MemberProfiles;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.MemberProfileWebService;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendChildActivity extends BaseActivity implements
        PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener{
    @Bind(R.id.MemberBandName)
    TextView MemberBandName;
    @Bind(R.id.PurchasePV)
    TextView PurchasePV;

    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;


    List<MemberProfiles> recommendList = null;
    RecommendChildAdapter recommendChildAdapter = null;

    /**
     * The page number sent with each request, starting at 1. It is passed as a string, so page 3
     * is sent as "3". totalPageCount holds the page count from the last successful response.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    /**
     * Set by the gesture handlers and cleared in onPostExecute, so only the spinner for the
     * gesture that started the load is told to finish.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;
    /**
     * One service instance shared by every request from this screen.
     */
    MemberProfileWebService service = new MemberProfileWebService();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recommend_child);
        ButterKnife.bind(this);
        setTitle("我的直推下属");
        enableBackPressed();

        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        loadingView = new LoadingView(view_dialog_loading);

        // The adapter holds this same list object, so later addAll and clear calls on it change
        // what the list view shows.
        recommendList = new ArrayList<>();
        recommendChildAdapter = new RecommendChildAdapter(MyRecommendChildActivity.this, recommendList);
        listView.setAdapter(recommendChildAdapter);
        loadMember();
        load();
    }

    private void loadMember(){
        AsyncTask<Void , Void , Result> task = new AsyncTask<Void,Void,Result>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return service.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if(result.isSuccess()){
                    List<MemberProfiles> mp = result.getResponseObjectList(MemberProfiles.class,"content.MemberProfiles");

                    MemberProfiles memberProfiles = mp.get(0);
                    MemberBandName.setText(memberProfiles.getMemberBandName());
                    PurchasePV.setText(memberProfiles.getPurchasePV());
                }else{
                    DialogHelper.alert(MyRecommendChildActivity.this,result.getMessage());
                }
            }
        };

        task.execute();
    }
    private void load(){
        AsyncTask<Void , Void , Result> task = new AsyncTask<Void,Void,Result>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                // The empty view is removed while loading, so the no-data view does not flash
                // before results arrive, and is restored in onPostExecute.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                return service.doGetRecommendChild(currentPageIndex+"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if(result.isSuccess()){
                    totalPageCount = result.getPageCount();
                    List<MemberProfiles> mp = result.getResponseObjectList(MemberProfiles.class,"content.MemberProfiles");
                    if(mp !=null){
                        // New rows are appended, not replaced. A footer pull on page 2 therefore
                        // shows pages 1 and 2 together.
                        recommendList.addAll(mp);
                        recommendChildAdapter.notifyDataSetChanged();
                    }

                }else{
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(MyRecommendChildActivity.this,result.getMessage());
                }
                // This runs on success and on failure alike, so a failed request still stops the
                // spinner.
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
        // Moves to the next page and appends it. For example, after two footer pulls the request
        // asks for page 3.
        currentPageIndex++;
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        // Going back to page 1 and clearing the list before loading keeps a header pull from
        // adding page 1 on top of rows that are already shown.
        currentPageIndex = 1;
        recommendList.clear();
        recommendChildAdapter.notifyDataSetChanged();
        load();
    }
}
