/*
 * Shows a paged product list with pull-to-refresh and an add-to-cart button on every row.
 * onCreateView wires the PullToRefreshView callbacks and loads page 1. A header pull resets to
 * page 1 and clears the list, and a footer pull moves to the next page. Both go through
 * loadProducts, whose AsyncTask queries ProductWebService off the main thread and appends the
 * results in onPostExecute. productsList is shared by the adapter and the loader, and the two
 * refreshing flags tell onPostExecute which tip view to close and whether to roll the page back
 * after a failure.
 */
package com.talvotra.xkr.app.fragment;

import android.app.Fragment;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.Products;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.CartHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的Fragment
 * <p/>
 * 分页列出商品，每行可以加入购物车（购物车以商品编号为键）
 */
public class ClassificationFragment extends Fragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refresh_view)
    PullToRefreshView refreshView;
    @Bind(R.id.view_list_no_data)
    View viewListNoData;

    LoadingView loadingView;
    CartHelper cartHelper;

    /**
     * Backing list for ProductAdapter. It only grows by appending pages, and it is emptied on a
     * header refresh or when a new view is created.
     */
    List<Products> productsList = new ArrayList<>();
    ProductAdapter productAdapter;

    /**
     * Updated from each successful response and used only to cap the page index on footer pulls.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    /**
     * These two flags are set by the refresh callbacks before a load and cleared in onPostExecute
     * once the matching tip view is closed.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    public static ClassificationFragment newInstance() {
        return new ClassificationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classification, container, false);
        ButterKnife.bind(this, view);

        // The Application object must implement CartHelper, or this cast throws
        // ClassCastException.
        cartHelper = (CartHelper) getActivity().getApplication();

        loadingView = new LoadingView(viewDialogLoading);
        loadingView.beforeLoading();

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        productAdapter = new ProductAdapter();
        listView.setAdapter(productAdapter);
        // The fragment instance and its fields can outlive its view, so a recreated view starts
        // from an empty list at page 1 instead of appending page 1 to the old rows.
        productsList.clear();
        currentPageIndex = 1;
        loadProducts();

        return view;
    }

    private void loadProducts() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Detaching the empty view keeps the no-data placeholder hidden while a request is
                // in flight; it is reattached once a response arrives.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... voids) {
                ProductWebService productWebService = new ProductWebService();
                // The page index is sent as a decimal string, e.g. page 3 becomes "3".
                return productWebService.doQueryProducts("", "", "", currentPageIndex + "");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // ButterKnife.unbind in onDestroyView nulls the bound views, so a response that
                // arrives after the view is gone is dropped here.
                if (listView == null) {
                    return;
                }

                loadingView.afterLoading();
                listView.setEmptyView(viewListNoData);

                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    // A response with no Products content yields null, which leaves both the list
                    // and the adapter untouched.
                    List<Products> list = result.getResponseObjectList(Products.class, "content.Products");
                    if (list != null) {
                        productsList.addAll(list);
                        productAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Rolls back the increment made in onFooterRefresh so the next pull asks for
                    // the same page again; e.g. a failed request for page 3 leaves the index at 2.
                    if (isFooterRefreshing && currentPageIndex > 1) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(getActivity(), result.getMessage());
                }

                // Hiding the tip view also allows new pulls, because PullToRefreshView ignores
                // pulls while a tip is visible.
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
        // Caps the index at one past the last known page: with 3 pages, a pull from page 3
        // requests 4, and every further pull keeps requesting 4.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;

        loadProducts();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;

        currentPageIndex = 1;
        // Clearing and notifying before the request removes the old rows at once, so they never
        // mix with the fresh page 1.
        productsList.clear();
        productAdapter.notifyDataSetChanged();
        loadProducts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields, which is what the listView guard in onPostExecute relies on.
        ButterKnife.unbind(this);
    }

    /**
     * 商品列表，加入购物车后只提示不跳转
     */
    class ProductAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return productsList.size();
        }

        @Override
        public Products getItem(int position) {
            return productsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: only new rows are inflated, and every field below is rebound each
            // time so a reused row never shows the previous product.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_classification_product, parent, false);
            }
            final Products products = getItem(position);

            SimpleDraweeView image = convertView.findViewById(R.id.image);
            TextView ProductName = convertView.findViewById(R.id.ProductName);
            TextView ProductNo = convertView.findViewById(R.id.ProductNo);
            TextView ProductPrice = convertView.findViewById(R.id.ProductPrice);
            TextView ProductPV = convertView.findViewById(R.id.ProductPV);

            image.setImageURI(Uri.parse(products.getImage()));
            ProductName.setText(products.getProductName());
            ProductNo.setText(products.getProductCode());
            ProductPrice.setText("价格：" + products.getDiscountPrice());
            ProductPV.setText("PV：" + products.getPV());

            // A new listener is set on each bind, so a click adds the product shown now, keyed by
            // its product code, and not the one the recycled row last held.
            convertView.findViewById(R.id.add_cart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartHelper.add(products.getProductCode());
                    Toast.makeText(getActivity(), "商品已经加入购物车!", Toast.LENGTH_SHORT).show();
                }
            });
            return convertView;
        }
    }
}
