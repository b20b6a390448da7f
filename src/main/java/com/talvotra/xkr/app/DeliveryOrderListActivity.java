/*
 * Shows the user's delivery orders a page at a time, filtered by an order code, delivery order
 * code and date range taken from the intent extras. load() queries the service in the background
 * for currentPageIndex and appends the returned page to deliveryOrderList, which backs the
 * adapter. Pulling down clears the list and reloads page 1, and pulling up moves to the next page;
 * the two flags tell load() which refresh indicator to stop. Tapping an item opens its details,
 * and the right-hand button opens the filter screen and closes this one.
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

import com.talvotra.xkr.app.adapter.DeliveryOrderAdapter;
import com.talvotra.xkr.app.bean.DeliveryOrders;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.DeliveryOrderWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发货单
 */
public class DeliveryOrderListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{

    LoadingView loadingView;

    @Bind(R.id.view_dialog_loading) LinearLayout viewDialogLoading;
    @Bind(R.id.listView)ListView listView;
    @Bind(R.id.refresh_view) PullToRefreshView refreshView;

    List<DeliveryOrders> deliveryOrderList = new ArrayList<>();
    DeliveryOrderAdapter deliveryOrderAdapter = null;
    String deliveryOrderCode = "";
    String orderCode = "";
    String startDate = "";
    String endTime = "";
    /**
     * Replaced by the page count of each successful response; onFooterRefresh uses it to cap the
     * page index.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    /**
     * Only one of the two flags is set at a time; load() clears whichever is set and stops the
     * matching indicator.
     */
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    View select_right = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_list);
        ButterKnife.bind(this);
        setTitle("我的发货单");
        enableBackPressed();

        loadingView = new LoadingView(viewDialogLoading);
        // enableRightMore returns the toolbar view that gets the click listener below.
        select_right = enableRightMore();
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);
        deliveryOrderAdapter = new DeliveryOrderAdapter(deliveryOrderList,this);
        listView.setAdapter(deliveryOrderAdapter);

        deliveryOrderCode = getIntent().getStringExtra("deliveryOrderCode");
        orderCode  = getIntent().getStringExtra("orderCode");
        startDate = getIntent().getStringExtra("startDate");
        endTime = getIntent().getStringExtra("endDate");

        // Missing extras become empty strings, so opening the screen without filters sends "" for
        // each filter to the service.
        if(  deliveryOrderCode == null){
            deliveryOrderCode = "";
        }
        if(orderCode == null){
            orderCode = "";
        }
        if(startDate == null){
            startDate = "";
        }
        if( endTime == null){
            endTime = "";
        }
        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DeliveryOrderListActivity.this, DeliveryOrderListContentActivity.class);
                // The delivery order code of the tapped row is passed to the detail screen.
                intent.putExtra("deliveryOrderCode", deliveryOrderAdapter.getItem(position).getDeliveryOrderCode());
                startActivity(intent);
            }
        });

        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeliveryOrderListActivity.this, DataSelectDeliveryOrderActivity.class);
                startActivity(intent);
                // The list is closed, so the filter screen starts a new list instead of returning
                // to this one.
                finish();
            }
        });
    }

    private void load(){
        AsyncTask<Void,Void,Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                // The no-data view is removed while loading so it does not show before the first
                // page arrives.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                DeliveryOrderWebService service = new DeliveryOrderWebService();
                // The page index is sent as a decimal string.
                return service.doQuery(deliveryOrderCode,orderCode,startDate,endTime,""+currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                listView.setEmptyView( findViewById(R.id.view_list_no_data));

                if(result.isSuccess()){
                    totalPageCount = result.getPageCount();
                    List<DeliveryOrders> rt = result.getResponseObjectList(DeliveryOrders.class, "content.DeliveryOrders");
                    if(rt != null){
                        // Pages accumulate; only a header refresh clears the list before loading.
                        deliveryOrderList.addAll(rt);
                    }
                    deliveryOrderAdapter.notifyDataSetChanged();
                } else {
                    DialogHelper.alert(DeliveryOrderListActivity.this, result.getMessage());
                    if(isFooterRefreshing && currentPageIndex > 1){
                        currentPageIndex --;
                    }
                }

                // Runs on both success and failure, so the pull indicator always stops.
                if(isHeaderRefreshing){
                    isHeaderRefreshing = false;
                    refreshView.onHeaderRefreshComplete();
                }
                if(isFooterRefreshing){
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
        currentPageIndex ++;
        // Caps the index at totalPageCount + 1. For example, with 3 pages and the index at 4, the
        // increment gives 5, which is clamped back to 4, so repeated pulls past the end request
        // the same page.
        currentPageIndex = currentPageIndex > (totalPageCount+1)?(totalPageCount+1):currentPageIndex;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        // The list is cleared before the request, so page 1 replaces the existing rows rather than
        // being appended to them.
        deliveryOrderList.clear();
        deliveryOrderAdapter.notifyDataSetChanged();
        load();

    }
}
