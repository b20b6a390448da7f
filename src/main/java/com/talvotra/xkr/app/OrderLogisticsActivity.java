/*
 * Shows a shipment's express company, serial code, first product image and item count as handed
 * over by MyOrderDetailActivity or DeliveryOrderListContentActivity, and lists the tracking rows
 * that DeliveryOrderWebService.doGetLogisticInformation answers under content.Logistics.
 */
package com.talvotra.xkr.app;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvotra.xkr.app.bean.Logistics;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.DeliveryOrderWebService;

import java.util.ArrayList;
import java.util.List;

// 查看物流
public class OrderLogisticsActivity extends BaseActivity {

    @Bind(R.id.productImage)
    SimpleDraweeView productImage;
    @Bind(R.id.ExpressCompany)
    TextView ExpressCompany;
    @Bind(R.id.ExpressSerialCode)
    TextView ExpressSerialCode;
    @Bind(R.id.Count)
    TextView Count;
    @Bind(R.id.listView)
    ListView listView;
    /**
     * Wrapped by loadingView in onCreate; load calls beforeLoading and afterLoading on it around
     * the request.
     */
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    LoadingView loadingView;

    /**
     * Taken from the intent extras and sent as the two query arguments of
     * doGetLogisticInformation.
     */
    String expressCompany;
    String expressSerialCode;

    /**
     * Backing list of LogisticsAdapter. load appends to it and runs once from onCreate, so it
     * holds the rows of one response.
     */
    List<Logistics> logisticsList = new ArrayList<>();
    LogisticsAdapter logisticsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_logistics);
        ButterKnife.bind(this);
        setTitle("物流信息");
        enableBackPressed();

        loadingView = new LoadingView(view_dialog_loading);

        expressCompany = getIntent().getStringExtra("ExpressCompany");
        expressSerialCode = getIntent().getStringExtra("ExpressSerialCode");
        String image = getIntent().getStringExtra("image");
        // A missing count extra reads as 0, so the label shows 共0件商品.
        int count = getIntent().getIntExtra("count", 0);

        ExpressCompany.setText(expressCompany);
        ExpressSerialCode.setText(expressSerialCode);
        Count.setText("共" + count + "件商品");
        productImage.setImageURI(Uri.parse(image));

        // The adapter is attached before load starts, so rows appear through notifyDataSetChanged
        // when the response arrives.
        logisticsAdapter = new LogisticsAdapter();
        listView.setAdapter(logisticsAdapter);
        load();
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                // Clearing the empty view keeps the no-data view hidden while the request runs.
                // onPostExecute puts it back, so it shows only when the finished list is empty.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                DeliveryOrderWebService service = new DeliveryOrderWebService();
                return service.doGetLogisticInformation(expressCompany, expressSerialCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // afterLoading runs for both outcomes, before the result is checked.
                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    List<Logistics> list = result.getResponseObjectList(Logistics.class, "content.Logistics");
                    // A successful response without the content.Logistics list leaves the list
                    // empty, which shows the no-data view.
                    if (list != null) {
                        logisticsList.addAll(list);
                        logisticsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the no-data view shows as well as the alert.
                    DialogHelper.alert(OrderLogisticsActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    /**
     * 物流跟踪列表
     */
    class LogisticsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count follows logisticsList, so the list view reads the appended rows after
            // notifyDataSetChanged.
            return logisticsList.size();
        }

        @Override
        public Logistics getItem(int position) {
            return logisticsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own; the position stands in.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one; the two text views are looked up again on
            // every call, since no holder is kept.
            if (convertView == null) {
                convertView = LayoutInflater.from(OrderLogisticsActivity.this).inflate(R.layout.item_order_logistics, parent, false);
            }
            Logistics item = getItem(position);
            ((TextView) convertView.findViewById(R.id.AcceptStation)).setText(item.getAcceptStation());
            ((TextView) convertView.findViewById(R.id.AcceptTime)).setText(item.getAcceptTime());
            return convertView;
        }
    }
}
