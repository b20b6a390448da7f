/*
 * Shows an order just saved by OrderFromActivity and pays it. onCreate reads the orderId and
 * OrderType extras and loads the order with OrderWebService.doGetOrderById; the header fields come
 * from content.Orders[0] and one row per content.OrderDetails line. PayOrder posts doPayOrder with
 * the same id: success shows the server's message and closes the screen, failure only shows it.
 */
package com.talvotra.xkr.app;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvotra.xkr.app.bean.OrderDetails;
import com.talvotra.xkr.app.bean.Orders;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DateHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.OrderWebService;

import java.util.List;

// 订单支付
public class PayOrderActivity extends BaseActivity {

    @Bind(R.id.Status)
    TextView Status;
    @Bind(R.id.OrderType)
    TextView OrderType;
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
    @Bind(R.id.DeliveryFee)
    TextView DeliveryFee;
    @Bind(R.id.TotalAmount)
    TextView TotalAmount;
    @Bind(R.id.OrderCode)
    TextView OrderCode;
    @Bind(R.id.CreationTime)
    TextView CreationTime;
    /**
     * load shows or hides this panel according to the loaded order's pay state.
     */
    @Bind(R.id.layout_payorders)
    LinearLayout layout_payorders;
    /**
     * Kept invisible until an order arrives, so a failed or empty response leaves the detail area
     * blank.
     */
    @Bind(R.id.layout_order_detail)
    ScrollView layout_order_detail;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    LoadingView loadingView;

    String orderId;
    /**
     * Index into mOrderTypes: 0 for 注册单, 1 for 零售单; the array lookup in onCreate throws for any
     * other value.
     */
    int orderType = 0;
    String mOrderTypes[] = {"注册单", "零售单"};

    /**
     * One service instance serves both the load and the pay request.
     */
    OrderWebService orderWebService = new OrderWebService();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        setTitle("订单支付");
        enableBackPressed();

        loadingView = new LoadingView(view_dialog_loading);

        orderId = getIntent().getStringExtra("orderId");
        // A missing OrderType extra reads as 0 and shows 注册单.
        orderType = getIntent().getIntExtra("OrderType", 0);
        OrderType.setText(mOrderTypes[orderType]);

        // The order type label is set from the extra, not from the loaded order, so it is filled
        // before the request returns.
        load();
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                // INVISIBLE rather than GONE keeps the detail area's space in the layout while
                // loading.
                layout_order_detail.setVisibility(View.INVISIBLE);
            }

            @Override
            protected Result doInBackground(Void... params) {
                return orderWebService.doGetOrderById(orderId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    List<Orders> ordersList = result.getResponseObjectList(Orders.class, "content.Orders");
                    // Details come from the same response; a null list just leaves the table
                    // empty.
                    List<OrderDetails> orderDetailsList = result.getResponseObjectList(OrderDetails.class, "content.OrderDetails");
                    // Only the first order is shown; an empty or missing list changes nothing and
                    // shows no message.
                    if (ordersList != null && ordersList.size() > 0) {
                        layout_order_detail.setVisibility(View.VISIBLE);
                        Orders order = ordersList.get(0);
                        initOrderView(order, orderDetailsList);
                        // 未支付、有效且未退单时才能支付
                        if (!Boolean.parseBoolean(order.getIsPayed()) && Boolean.parseBoolean(order.getIsValid()) && !Boolean.parseBoolean(order.getIsRollBack())) {
                            // Boolean.parseBoolean is true only for "true" in any letter case, so
                            // a null or any other flag counts as false. For example, IsPayed
                            // "False", IsValid "True" and IsRollBack null show the pay panel,
                            // while IsValid null hides it.
                            layout_payorders.setVisibility(View.VISIBLE);
                        } else {
                            layout_payorders.setVisibility(View.GONE);
                        }
                    }
                } else {
                    DialogHelper.alert(PayOrderActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    void initOrderView(Orders order, List<OrderDetails> details) {
        // Clearing the table first keeps rows from stacking if this runs again on the same view.
        tableLayout.removeAllViews();
        Status.setText(order.getStatus());
        Consignee.setText(order.getConsignee());
        Phone.setText(order.getPhone());
        // The address is the four parts joined with no separator.
        ConsigneeAddress.setText(order.getProvince() + order.getCity() + order.getCounty() + order.getAddress());
        // Amounts are shown as returned, behind a ¥ sign.
        ProductAmount.setText("¥" + order.getProductAmount());
        DeliveryFee.setText("¥" + order.getDeliveryFee());
        TotalAmount.setText("¥" + order.getTotalAmount());
        OrderCode.setText("订单编号:" + order.getOrderCode());
        CreationTime.setText(DateHelper.DateFormatting(order.getCreationTime()));

        if (details != null && details.size() > 0) {
            for (OrderDetails detail : details) {
                // Each detail line gets its own inflated row, added to the table in list order.
                View view = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);

                SimpleDraweeView productImage = view.findViewById(R.id.productImage);
                TextView ProductName = view.findViewById(R.id.product_name);
                TextView TotalPV = view.findViewById(R.id.product_pv);
                TextView TotalPrice = view.findViewById(R.id.product_price);
                TextView TotalNum = view.findViewById(R.id.product_count);
                TextView ProductCode = view.findViewById(R.id.product_code);

                ProductCode.setText(detail.getProductCode());
                ProductName.setText(detail.getProductName());
                // The row's PV and price fields show the unit values, and the count field shows
                // the quantity as, for example, x3.
                TotalPV.setText(detail.getUnitPV());
                TotalPrice.setText(detail.getUnitPrice());
                TotalNum.setText("x" + detail.getQty());
                productImage.setImageURI(Uri.parse(detail.getImage()));
                tableLayout.addView(view);
            }
        }
    }

    @OnClick(R.id.PayOrder)
    public void toPayOrder() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // beforeLoading and afterLoading bracket the request; afterLoading runs for both
                // outcomes before the result is read.
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // Pays by orderId alone. Nothing here hides the pay panel or reloads the order, so
                // after a failure the button stays usable for another try.
                return orderWebService.doPayOrder(orderId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    DialogHelper.alertFinish(PayOrderActivity.this, result.getMessage());
                } else {
                    DialogHelper.alert(PayOrderActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
