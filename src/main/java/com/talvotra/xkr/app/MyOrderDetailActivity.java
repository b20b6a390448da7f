/*
 * Shows one renewal order fetched by the id from the launching intent, and lets the user pay it,
 * invalidate it or open its logistics screen. onCreate binds the views and calls load, whose
 * background task queries RenewalWebService; back on the UI thread, initRenewalView fills the
 * header fields and product rows. When the order has a delivery code, initRenewalView starts
 * loadDeliveryOrder, which reveals the logistics block once a tracking number arrives. Pay and
 * invalidate make their own background calls with the same orderId and call load again on success,
 * so the screen is redrawn from the server after each action.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.DeliveryOrders;
import com.talvotra.xkr.app.bean.OrderDetails;
import com.talvotra.xkr.app.bean.Orders;
import com.talvotra.xkr.app.bean.RenewalDetails;
import com.talvotra.xkr.app.bean.Renewals;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DateHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.DeliveryOrderWebService;
import com.talvotra.xkr.app.webservice.RenewalWebService;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyOrderDetailActivity extends BaseActivity {

    @Bind(R.id.Status)
    TextView Status;
    @Bind(R.id.Consignee)
    TextView Consignee;
    @Bind(R.id.Phone)
    TextView Phone;
    @Bind(R.id.ConsigneeAddress)
    TextView ConsigneeAddress;
    @Bind(R.id.layout_product_list)
    TableLayout tableLayout;
    @Bind(R.id.ProductAmount)
    TextView ProductAmount;
    @Bind(R.id.TotalAmount)
    TextView TotalAmount;
    @Bind(R.id.RenewalCode)
    TextView RenewalCode;
    @Bind(R.id.DeliveryOrderCode)
    TextView DeliveryOrderCode;
    @Bind(R.id.CreationTime)
    TextView CreationTime;
    @Bind(R.id.PayDate)
    TextView PayDate;
    @Bind(R.id.layout_payorders)
    LinearLayout layout_payorders;

    /**
     * Holds the server's total amount as set by initRenewalView or initOrderView; it stays empty
     * until a load succeeds.
     */
    String totalAmount = "";
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    /**
     * Wraps view_dialog_loading, so it can only be built after ButterKnife.bind has filled that
     * field.
     */
    LoadingView loadingView;

    /**
     * Read from the "renewalId" extra and shared by load, toPayOrders and doInvalidOrder; it is
     * null if the extra is absent.
     */
    String orderId;
    RenewalWebService renewalWebService = new RenewalWebService();
    @Bind(R.id.CheckLogistics)
    TextView CheckLogistics;
    @Bind(R.id.Remark)
    TextView Remark;
    @Bind(R.id.layout_order_detail)
    ScrollView layout_order_detail;
    @Bind(R.id.ExpressCompany)
    TextView ExpressCompany;
    @Bind(R.id.ExpressSerialCode)
    TextView ExpressSerialCode;
    @Bind(R.id.layout_isLogistics)
    LinearLayout layout_isLogistics;
    @Bind(R.id.layout_lines)
    LinearLayout layout_lines;

    /**
     * The first detail's image and the summed quantity from the last successful load; both are
     * handed to OrderLogisticsActivity.
     */
    String image = "";
    int count = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_order_detail);
        // Must run before the LoadingView is created and before load, since both use the bound
        // fields.
        ButterKnife.bind(this);
        setTitle("订单详情");
        enableBackPressed();

        loadingView = new LoadingView(view_dialog_loading);

        orderId = getIntent().getStringExtra("renewalId");

        //加载订单详情
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void load() {
        // Shows the loading view and hides the detail scroll view while fetching, then fills or
        // hides the detail from the result.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                // INVISIBLE keeps the layout's space during the fetch, whereas GONE is used below
                // when no order comes back; if the result is not successful the detail simply
                // stays invisible.
                layout_order_detail.setVisibility(View.INVISIBLE);
            }

            @Override
            protected Result doInBackground(Void... params) {
                return renewalWebService.doGetRenewalById(orderId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    // Clears rows from an earlier load so that a reload after paying or
                    // invalidating does not duplicate product rows.
                    tableLayout.removeAllViews();
                    layout_order_detail.setVisibility(View.VISIBLE);
                    List<Renewals> reList = result.getResponseObjectList(Renewals.class, "content.Renewals");
                    List<RenewalDetails> reDetails = result.getResponseObjectList(RenewalDetails.class, "content.RenewalDetails");
                    if (reList != null && reList.size() > 0) {
                        // Sums the quantity strings, e.g. details with Qty "2" and "3" give count
                        // 5; a non-numeric Qty makes parseInt throw NumberFormatException.
                        int n = 0;
                        if (reDetails != null && reDetails.size() > 0) {
                            for(RenewalDetails item: reDetails){
                                n += Integer.parseInt(item.getQty());
                            }
                            image = reDetails.get(0).getImage();
                        }
                        count = n;
                        initRenewalView(reList.get(0), reDetails);
                        // The pay and invalidate block shows only for an order that is unpaid,
                        // still valid and not rolled back. The flags are strings, and
                        // Boolean.parseBoolean treats anything other than "true" (any case) as
                        // false. E.g. IsPayed "false", IsValid "true", IsRollBack "false" makes it
                        // visible.
                        if(!Boolean.parseBoolean(reList.get(0).getIsPayed()) && Boolean.parseBoolean(reList.get(0).getIsValid()) && !Boolean.parseBoolean(reList.get(0).getIsRollBack())){
                            layout_payorders.setVisibility(View.VISIBLE);
                        }else{
                            layout_payorders.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty or missing renewal list hides the whole detail view.
                        layout_order_detail.setVisibility(View.GONE);
                    }
                }
            }
        };
        task.execute();
    }

    /**
     * Fills the header and product rows from a renewal. The address joins province, city, county
     * and street with no separators, and both amounts get a yuan sign in front.
     */
    void initRenewalView(Renewals renewal, List<RenewalDetails> details) {
        Status.setText(renewal.getStatus());
        Consignee.setText(renewal.getConsignee());
        Phone.setText(renewal.getPhone());
        ConsigneeAddress.setText(renewal.getProvince() + renewal.getCity()+renewal.getCounty()+renewal.getConsigneeAddress());
        ProductAmount.setText("¥"+renewal.getProductAmount());
        TotalAmount.setText("¥"+renewal.getTotalAmount());
        totalAmount = renewal.getTotalAmount();
        RenewalCode.setText("订单编号:"+renewal.getRenewalCode());
        DeliveryOrderCode.setText(renewal.getDeliveryOrderCode());
        CreationTime.setText(DateHelper.DateFormatting(renewal.getCreationTime()));
        PayDate.setText(DateHelper.DateFormatting(renewal.getPayDate()));
        Remark.setText(renewal.getRemark());
        // A non-empty delivery code triggers the logistics lookup. With an empty code, the
        // logistics views keep the visibility the layout gives them.
        if (renewal.getDeliveryOrderCode().length() != 0) {
            loadDeliveryOrder(renewal.getDeliveryOrderCode());
        }

        if (details != null && details.size() > 0) {
            double total_pv = 0;
            double total_price = 0;
            for (RenewalDetails detail : details) {
                // Each detail becomes one inflated row, created with no parent and then appended
                // to tableLayout in list order.
                View view = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);

                SimpleDraweeView productImage = view.findViewById(R.id.productImage);
                TextView ProductName = view.findViewById(R.id.product_name);
                TextView TotalPV = view.findViewById(R.id.product_pv);
                TextView TotalPrice = view.findViewById(R.id.product_price);
                TextView TotalNum = view.findViewById(R.id.product_count);
                TextView ProductCode = view.findViewById(R.id.product_code);

                ProductCode.setText(detail.getProductCode());
                ProductName.setText(detail.getProductName());
                TotalPV.setText(detail.getUnitPV());
                TotalPrice.setText(detail.getUnitPrice());
                TotalNum.setText("x"+detail.getQty());
                // Sums are parsed back from the text just set and add unit values, not value times
                // quantity: unit prices "10" and "5.5" give 15.5. Non-numeric text makes the
                // Double constructor throw NumberFormatException.
                total_price += new Double(TotalPrice.getText().toString());
                total_pv += new Double(TotalPV.getText().toString());
                Uri uri = Uri.parse(detail.getImage());
                productImage.setImageURI(uri);
                tableLayout.addView(view);
            }
        }
    }

    /**
     * Same rendering as initRenewalView but for an Orders record: the order code goes into the
     * RenewalCode view, and the street comes from getAddress.
     */
    void initOrderView(Orders order, List<OrderDetails> details) {
        Status.setText(order.getStatus());
        Consignee.setText(order.getConsignee());
        Phone.setText(order.getPhone());
        ConsigneeAddress.setText(order.getProvince() + order.getCity()+order.getCounty()+order.getAddress());
        ProductAmount.setText("¥"+order.getProductAmount());
        TotalAmount.setText("¥"+order.getTotalAmount());
        totalAmount = order.getTotalAmount();
        RenewalCode.setText("订单编号:"+order.getOrderCode());
        DeliveryOrderCode.setText(order.getDeliveryOrderCode());
        CreationTime.setText(DateHelper.DateFormatting(order.getCreationTime()));
        PayDate.setText(DateHelper.DateFormatting(order.getPayDate()));
        Remark.setText(order.getRemark());
        if (order.getDeliveryOrderCode().length() != 0) {
            loadDeliveryOrder(order.getDeliveryOrderCode());
        }

        if (details != null && details.size() > 0) {
            double total_pv = 0;
            double total_price = 0;
            for (OrderDetails detail : details) {
                View view = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);

                SimpleDraweeView productImage = view.findViewById(R.id.productImage);
                TextView ProductName = view.findViewById(R.id.product_name);
                TextView TotalPV = view.findViewById(R.id.product_pv);
                TextView TotalPrice = view.findViewById(R.id.product_price);
                TextView TotalNum = view.findViewById(R.id.product_count);
                TextView ProductCode = view.findViewById(R.id.product_code);

                ProductCode.setText(detail.getProductCode());
                ProductName.setText(detail.getProductName());
                TotalPV.setText(detail.getUnitPV());
                TotalPrice.setText(detail.getUnitPrice());
                TotalNum.setText("x"+detail.getQty());
                total_price += new Double(TotalPrice.getText().toString());
                total_pv += new Double(TotalPV.getText().toString());
                Uri uri = Uri.parse(detail.getImage());
                productImage.setImageURI(uri);
                tableLayout.addView(view);
            }
        }
    }

    /**
     * 加载物流信息
     */
    private void loadDeliveryOrder(final String deliveryOrderCode){
        // Runs without the loading overlay. It only ever makes the logistics views visible and
        // never hides them, so a block revealed earlier stays shown across reloads.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                DeliveryOrderWebService service = new DeliveryOrderWebService();
                return service.doGetDeliveryOrder(deliveryOrderCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<DeliveryOrders> deliveryOrdersList = result.getResponseObjectList(DeliveryOrders.class, "content.DeliveryOrders");
                    if(deliveryOrdersList!=null && deliveryOrdersList.size() > 0){
                        DeliveryOrders item = deliveryOrdersList.get(0);
                        ExpressCompany.setText(item.getExpressCompany());
                        ExpressSerialCode.setText(item.getExpressSerialCode());
                        // Tests the text now on the view, so a tracking number that is null or
                        // empty leaves the logistics link hidden.
                        if(ExpressSerialCode.getText().length()!=0){
                            CheckLogistics.setVisibility(View.VISIBLE);
                            layout_isLogistics.setVisibility(View.VISIBLE);
                            layout_lines.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        task.execute();
    }

    /**
     * 前往查看物流
     */
    @OnClick(R.id.CheckLogistics)
    public void toCheckLogistics(){
        // Passes whatever the logistics fields display right now; the link is visible only after
        // loadDeliveryOrder has put in a non-empty tracking number.
        Intent intent = new Intent(this, OrderLogisticsActivity.class);
        intent.putExtra("ExpressCompany", ExpressCompany.getText().toString());
        intent.putExtra("ExpressSerialCode", ExpressSerialCode.getText().toString());
        intent.putExtra("image", image);
        intent.putExtra("count", count);
        startActivity(intent);
    }

    @OnClick(R.id.PayOrder)
    public void toPayOrders(){
        // Asks the server to pay orderId. Success shows the server message and reloads, which
        // hides the pay block once IsPayed comes back true. Failure only shows the message, and a
        // null result does nothing.
        AsyncTask<Void,Void,Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {

                return renewalWebService.doPayOrder(orderId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if(result!=null){

                    if(result.isSuccess()){
                        DialogHelper.alert(MyOrderDetailActivity.this,result.getMessage());
                        load();
                    }else{
                        DialogHelper.alert(MyOrderDetailActivity.this,result.getMessage());
                    }
                }
            }
        };
        task.execute();

    }

    @OnClick(R.id.InvalidOrder)
    public void doInvalidOrder(){
        // Sends orderId with the flag "true" to invalidate the order, then follows the same flow
        // as toPayOrders. After a successful reload, IsValid should no longer permit the pay
        // block.
        AsyncTask<Void,Void,Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {

                return renewalWebService.doInvalidOrder(orderId,"true");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if(result!=null){

                    if(result.isSuccess()){
                        DialogHelper.alert(MyOrderDetailActivity.this, result.getMessage());
                        load();
                    }else{
                        DialogHelper.alert(MyOrderDetailActivity.this,result.getMessage());
                    }


                }
            }
        };
        task.execute();

    }
}
