/*
 * Shows the member's commission records one page at a time, filtered by start and end dates passed
 * in the intent. init sets up an adapter over a shared list and loads page 1. Pulling the footer
 * fetches the next page and appends it, while pulling the header clears the list and starts again
 * from page 1. Each load runs in an AsyncTask whose UI callback stores the page count, appends the
 * results and ends whichever pull gesture started it. Tapping a row opens
 * CommissionContentActivity, and the top-right button replaces this screen with the date selector.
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

import com.talvotra.xkr.app.adapter.CommissionAdapter;
import com.talvotra.xkr.app.bean.DualCommissions;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.CommissionWebService;

import java.util.ArrayList;
import java.util.List;

public class CommissionListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {


    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;


    LoadingView loadingView;

    List<DualCommissions> dualCommissionsList = null;
    CommissionAdapter commissionAdapter = null;

    /**
     * Page count reported by the last successful response. Its only use is to bound how far
     * currentPageIndex can advance.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    /**
     * These flags record which gesture triggered the pending load, so onPostExecute stops the
     * right indicator. The first load from init leaves both false.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;
    String startDate = "";
    String endDate = "";

    View select_right = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_list);
        ButterKnife.bind(this);
        setTitle("奖金纪录");
        enableBackPressed();

        init();

    }

    private void init() {

        select_right = enableRightMore();

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        // Missing dates become empty strings, which are sent to the query as they are.
        if (startDate == null) {
            startDate = "";
        }
        if (endDate == null) {
            endDate = "";
        }

        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);


        loadingView = new LoadingView(view_dialog_loading);

        // The full loading overlay is shown only for the first load, and later pages rely on the
        // pull-to-refresh indicators. Every load still hides the overlay when it finishes.
        loadingView.beforeLoading();

        // The adapter holds this same list instance, so the later addAll and clear calls change
        // what it shows once notifyDataSetChanged runs.
        dualCommissionsList = new ArrayList<>();
        commissionAdapter = new CommissionAdapter(dualCommissionsList,this);
        listView.setAdapter(commissionAdapter);

        load();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommissionListActivity.this,CommissionContentActivity.class);

                Bundle bundle = new Bundle();
                // The key must match the one CommissionContentActivity reads back with
                // getSerializableExtra.
                bundle.putSerializable("DualCommissions",commissionAdapter.getItem(position));

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommissionListActivity.this,DataSelectCommissionActivity.class);
                startActivity(intent);
                // Finishing here keeps this list off the back stack beneath the selector.
                finish();
            }
        });
    }

    private void load() {


        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                CommissionWebService service = new CommissionWebService();
                return service.doQuery(startDate,endDate,currentPageIndex+"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();

                    List<DualCommissions> dualCommissionses = result.getResponseObjectList(DualCommissions.class,"content.DualCommissions");

                    if (dualCommissionses != null) {

                        // Rows are appended, never replaced, so results pile up across footer
                        // loads until a header refresh clears the list.
                        dualCommissionsList.addAll(dualCommissionses);
                        commissionAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(CommissionListActivity.this, result.getMessage());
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
        // The index is capped at one past the last page. With totalPageCount 3 and the index at 3,
        // a pull gives 4, which stays. A further pull gives 5, which the cap brings back to 4, so
        // that page number is requested again.
        currentPageIndex = (currentPageIndex > (totalPageCount + 1) ? (totalPageCount + 1) : currentPageIndex);

        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        // The list is cleared before the request, so the first page replaces the rows already
        // shown rather than following them.
        dualCommissionsList.clear();
        commissionAdapter.notifyDataSetChanged();
        load();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
