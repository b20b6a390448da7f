/*
 * Shows a paged product list from ProductWebService, queried with an orderType taken from the
 * intent that defaults to "0". It uses the same paging cycle as the member list. A header pull
 * resets to page 1 and clears productsList, and a footer pull advances the page. Both call
 * loadProducts, whose onPostExecute appends the returned rows, records totalPageCount and stops
 * whichever refresh animation is flagged.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.RecommendSelectProductsAdapter;
import com.talvotra.xkr.app.bean.Products;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class RecommendNewSelectProductActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refresh_view)
    PullToRefreshView refreshView;

    LoadingView loadingView;

    /**
     * The list is created at declaration and shared with the adapter, so it is only changed
     * through addAll and clear followed by notifyDataSetChanged.
     */
    List<Products> productsList = new ArrayList<>();
    RecommendSelectProductsAdapter recommendSelectProductsAdapter = null;

    int totalPageCount = 1;
    int currentPageIndex = 1;

    /**
     * At most one flag is set, each by its own refresh handler. The first load in onCreate runs
     * with both false.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    String orderType ="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_new_select_product);
        ButterKnife.bind(this);
        setTitle("产品列表");
        enableBackPressed();

        loadingView = new LoadingView(viewDialogLoading);
        loadingView.beforeLoading();

        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);

        orderType=getIntent().getStringExtra("orderType");
        // The same orderType is given to the adapter and to every query, and it never changes for
        // the life of the screen.
        if (orderType==null) orderType="0";
        recommendSelectProductsAdapter = new RecommendSelectProductsAdapter(productsList, RecommendNewSelectProductActivity.this,orderType);
        listView.setAdapter(recommendSelectProductsAdapter);
        loadProducts();
    }

    private void loadProducts() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The empty view is detached during loading so the no-data placeholder does not
                // flash while rows are still on their way.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... voids) {
                ProductWebService productWebService = new ProductWebService();
                // The first three query arguments are always empty. The page index is read when
                // the task runs, after the refresh handlers have already changed it.
                return productWebService.doQueryProducts2("","","",currentPageIndex+"",orderType);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    // The rows are read from the "content.Products" path. A null list leaves the
                    // current rows unchanged.
                    List<Products> products = result.getResponseObjectList(Products.class, "content.Products");

                    if (products != null) {
                        productsList.addAll(products);
                        recommendSelectProductsAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(RecommendNewSelectProductActivity.this, result.getMessage());
                }

                if (isHeaderRefreshing) {
                    isHeaderRefreshing = false;
                    refreshView.onHeaderRefreshComplete();
                }
                if (isFooterRefreshing) {
                    isFooterRefreshing = false;
                    refreshView.onFooterRefreshComplete();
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
        // The page is capped at one past the last page. For example, with totalPageCount 2, the
        // index moves 2→3, and the next pull gives 4, which is clamped back to 3.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;

        loadProducts();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;

        currentPageIndex = 1;

        // The list is cleared before the request so that page 1 replaces the old rows.
        productsList.clear();
        recommendSelectProductsAdapter.notifyDataSetChanged();
        loadProducts();
    }


}
