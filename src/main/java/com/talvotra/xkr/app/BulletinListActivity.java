/*
 * Shows a paged list of bulletins fetched from BulletinWebService and opens the tapped one in
 * BulletinListContentActivity. onCreate binds views, wires the adapter to a shared list and starts
 * the first load. loadBulletin fetches the page in currentPageIndex on a background thread and
 * appends it to that list. Pull gestures only change currentPageIndex and the refresh flags, then
 * call loadBulletin again. When the result arrives, the matching pull indicator is closed.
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

import com.talvotra.xkr.app.adapter.BulletinAdapter;
import com.talvotra.xkr.app.bean.Bulletins;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.BulletinWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */
public class BulletinListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;

    @Bind(R.id.listView)
    ListView listView;

    /**
     * Not bound by ButterKnife; it is built in onCreate around view_dialog_loading.
     */
    LoadingView loadingView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    /**
     * Starts at 1 and is replaced by the page count of each successful response; it caps how far
     * footer pulls can advance currentPageIndex.
     */
    int totalPageCount = 1;
    /**
     * One-based page number that loadBulletin sends to the service.
     */
    int currentPageIndex = 1;
    /**
     * These flags record which pull gesture started the pending load, so onPostExecute closes only
     * that indicator.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    BulletinAdapter bulletinAdapter = null;
    /**
     * The adapter is given this same list, so appending or clearing it and then calling
     * notifyDataSetChanged is what changes the rows.
     */
    List<Bulletins> bulletinsList = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_list);
        //初始化注解框架
        ButterKnife.bind(this);

        setTitle("公告列表");
        enableBackPressed();

        //加载loading view
        loadingView = new LoadingView(view_dialog_loading);
        // The loading state stays visible until the first result reaches onPostExecute and calls
        // afterLoading.
        loadingView.beforeLoading();

        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);

        // The list and adapter must exist before loadBulletin, because onPostExecute appends to
        // bulletinsList.
        bulletinsList = new ArrayList<>();
        bulletinAdapter = new BulletinAdapter(bulletinsList, this);
        listView.setAdapter(bulletinAdapter);

        // First load of page 1; both flags are false, so no pull indicator is closed afterwards.
        loadBulletin();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent it = new Intent(BulletinListActivity.this, BulletinListContentActivity.class);
                //传递数据
                Bundle b = new Bundle();
                // The tapped bulletin goes under the key "Bulletins", the same key
                // BulletinListContentActivity reads back.
                b.putSerializable("Bulletins", bulletinAdapter.getItem(position));
                it.putExtras(b);
                startActivity(it);


            }
        });

    }

    private void loadBulletin() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Detaching the empty view keeps the no-data view hidden while a request is in
                // flight.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {

                BulletinWebService service = new BulletinWebService();

                // The first three filters are empty strings, and the page index is sent as text,
                // e.g. "2".
                return service.doQueryBulletins("", "", "", currentPageIndex + "");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();

                // The no-data view is reattached here, so it shows only when the list is still
                // empty after a response.
                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                // On failure the message is alerted and the list is left as it was.
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();

                    // Items are read from the "content.Bulletins" path of the response; a null
                    // result appends nothing.
                    List<Bulletins> bulletins = result.getResponseObjectList(Bulletins.class, "content.Bulletins");

                    if (bulletins != null) {
                        bulletinsList.addAll(bulletins);
                        bulletinAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(BulletinListActivity.this, result.getMessage());
                }

                // These flags are reset whether or not the request succeeded.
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
        // The index is capped at one past totalPageCount. With 3 pages, successive pulls from page
        // 1 give 2, 3, 4, 4.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;

        loadBulletin();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;

        currentPageIndex = 1;
        // The list is cleared before the reload, so page 1 replaces the old rows once the response
        // is appended and notified.
        bulletinsList.clear();
        bulletinAdapter.notifyDataSetChanged();

        loadBulletin();
    }
}
