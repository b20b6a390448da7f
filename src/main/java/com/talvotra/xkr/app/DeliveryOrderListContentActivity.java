/*
 * Shows one delivery order fetched by its code. onCreate hides the content and the logistics
 * button, load calls DeliveryOrderWebService off the main thread, and initView fills the header
 * fields and adds one table row per detail line, but only when exactly one order comes back. The
 * fetched details, express company, serial code and Count are kept so the logistics button can
 * forward them to OrderLogisticsActivity. Tapping the address row opens
 * DeliveryUpdateAddressActivity with request code 1, and an OK result runs load again, so initView
 * must cope with running more than once on the same views.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.DeliveryOrderDetails;
import com.talvotra.xkr.app.bean.DeliveryOrders;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.DeliveryOrderWebService;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DeliveryOrderListContentActivity extends BaseActivity {

    @Bind(R.id.view_dialog_loading)
    LinearLayout loadingViewLayout;
    /**
     * Created in onCreate from loadingViewLayout after binding; load calls beforeLoading and
     * afterLoading on it, so it must exist before the first load.
     */
    LoadingView loadingView;

    @Bind(R.id.OrderCodes)
    TextView OrderCodes;

    @Bind(R.id.DeliveryOrderCode)
    TextView DeliveryOrderCode;

    @Bind(R.id.Consignee)
    TextView Consignee;

    @Bind(R.id.Phone)
    TextView Phone;

    @Bind(R.id.ExpressCompany)
    TextView ExpressCompany;

    @Bind(R.id.ExpressSerialCode)
    TextView ExpressSerialCode;

    @Bind(R.id.tv_ConsigneeAndAddress)
    TextView tv_ConsigneeAndAddress;


    @Bind(R.id.layout_product_list)
    TableLayout tableLayout;

    @Bind(R.id.btnLogistics)
    TextView btnLogistics;
    
    @Bind(R.id.layout_update_delivery_address)
    LinearLayout layout_update_delivery_address;

    @Bind(R.id.IsModified)
    TextView IsModified;
    
    /**
     * Looked up by hand rather than bound, and kept hidden until initView runs, so a skipped or
     * failed load leaves an empty screen.
     */
    ScrollView layout_activity_delivery_order;

    String deliveryOrderCode="";
    String expressCompany ="";
    String expressSerialCode="";
    /**
     * Quantity forwarded to the logistics screen; initView overwrites it for each detail line, so
     * it ends as the last line's quantity.
     */
    int Count=0;

    /**
     * Set from every successful response, even when the order list is not a single entry; the
     * logistics click reads its first element.
     */
    List<DeliveryOrderDetails> deliveryOrderDetails;
    DeliveryOrders deliveryOrders;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_list_content);

        ButterKnife.bind(this);
        layout_activity_delivery_order = findViewById(R.id.layout_activity_delivery_order);
        layout_activity_delivery_order.setVisibility(View.GONE);
        btnLogistics.setVisibility(View.GONE);

        loadingView = new LoadingView(loadingViewLayout);
        setTitle("发货单详情");
        enableBackPressed();

        deliveryOrderCode = getIntent().getStringExtra("deliveryOrderCode");
        // An absent or empty code skips loading entirely, leaving the content hidden and the
        // logistics button gone.
        if (deliveryOrderCode!=null && deliveryOrderCode.length()>0) {
            load();
        }

        btnLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeliveryOrderListContentActivity.this,OrderLogisticsActivity.class);
                // The logistics screen gets the first detail line's image, plus the company,
                // serial code and count saved by initView.
                intent.putExtra("image",deliveryOrderDetails != null && deliveryOrderDetails.size()>0 ? deliveryOrderDetails.get(0).getImage() : "");
                intent.putExtra("ExpressCompany",expressCompany);
                intent.putExtra("ExpressSerialCode",expressSerialCode);
                intent.putExtra("count",Count);
                startActivity(intent);
            }
        });
    }

    public void load() {
        final DeliveryOrderWebService service = new DeliveryOrderWebService();
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return service.doGetDeliveryOrder(deliveryOrderCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();

                // On failure the server message is shown and any earlier contents stay as they
                // were.
                if (result.isSuccess()) {
                    List<DeliveryOrders> deliveryOrders = result.getResponseObjectList(DeliveryOrders.class,"content.DeliveryOrders");
                    deliveryOrderDetails = result.getResponseObjectList(DeliveryOrderDetails.class,"content.DeliveryOrderDetails");
                    // Anything other than exactly one order, including null or an empty list, is
                    // ignored silently: no view is filled and no message is shown.
                    if (deliveryOrders!=null && deliveryOrders.size()==1) {
                        initView(deliveryOrders.get(0),deliveryOrderDetails);
                    }
                } else {
                    DialogHelper.alert(DeliveryOrderListContentActivity.this,result.getMessage());
                }
            }
        };
        task.execute();
    }

    public void initView(DeliveryOrders deliveryOrders,List<DeliveryOrderDetails> deliveryOrderDetails) {
        layout_activity_delivery_order.setVisibility(View.VISIBLE);
        // The logistics button is only ever switched on here, when a serial code exists; an empty
        // code leaves its current visibility unchanged.
        if (deliveryOrders.getExpressSerialCode().length()>0) {
            btnLogistics.setVisibility(View.VISIBLE);
        }
        // Clears the rows from an earlier load, so a reload after an address change does not
        // duplicate product lines.
        tableLayout.removeAllViews();
        OrderCodes.setText(deliveryOrders.getOrderCodes());
        DeliveryOrderCode.setText("发货单号："+deliveryOrders.getDeliveryOrderCode());
        Consignee.setText("收货人："+deliveryOrders.getConsignee());
        Phone.setText(deliveryOrders.getPhone());
        tv_ConsigneeAndAddress.setText("收货地址："+deliveryOrders.getConsigneeAddress());
        ExpressCompany.setText(deliveryOrders.getExpressCompany());
        ExpressSerialCode.setText(deliveryOrders.getExpressSerialCode());
        expressCompany = deliveryOrders.getExpressCompany();
        expressSerialCode = deliveryOrders.getExpressSerialCode();
        // Integer.parseInt throws NumberFormatException for a non-numeric quantity. With
        // quantities "2" then "5", Count ends as 7; it starts again at 0 on each run.
        if (deliveryOrderDetails != null && deliveryOrderDetails.size()>0) {
            Count = 0;
            for (DeliveryOrderDetails deliveryOrderDetail1 : deliveryOrderDetails) {
                Count += Integer.parseInt(deliveryOrderDetail1.getQty());

            }
        }

        if (deliveryOrderDetails != null && deliveryOrderDetails.size()>0) {

            for (DeliveryOrderDetails deliveryOrderDetail : deliveryOrderDetails) {
                View view;
                // Each detail gets its own inflated row showing image, product name and quantity;
                // the quantity is shown as the raw string.
                view = getLayoutInflater().inflate(R.layout.item_delivery_order_detail, null);

                SimpleDraweeView productImage = view.findViewById(R.id.productImage);
                TextView ProductName = view.findViewById(R.id.ProductName);
                TextView TotalNum = view.findViewById(R.id.TotalNum);

                productImage.setImageURI(Uri.parse(deliveryOrderDetail.getImage()));
                ProductName.setText(deliveryOrderDetail.getProductName());
                TotalNum.setText(deliveryOrderDetail.getQty());

                tableLayout.addView(view);
            }
        }

        // Boolean.parseBoolean returns true only for the text "true" in any case, so null or any
        // other value counts as false. Example: IsAudited "false", IsModified "false" and IsValid
        // "true" enable the row and show the IsModified label, while IsModified "true" disables
        // it.
        if (!Boolean.parseBoolean(deliveryOrders.getIsAudited()) && !Boolean.parseBoolean(deliveryOrders.getIsModified()) && Boolean.parseBoolean(deliveryOrders.getIsValid()) ) {
            layout_update_delivery_address.setEnabled(true);
            IsModified.setVisibility(View.VISIBLE);
        } else {
            layout_update_delivery_address.setEnabled(false);
            IsModified.setVisibility(View.GONE);
        }
    }

    /**
     * Wired to the address row's click; once initView has disabled the row, Android delivers no
     * clicks to it, so this runs only for editable orders.
     */
    @OnClick(R.id.layout_update_delivery_address)
    public void updateAddress() {
        Intent intent = new Intent(this,DeliveryUpdateAddressActivity.class);
        intent.putExtra("deliveryOrderCode", deliveryOrderCode);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches updateAddress; a cancelled or other result keeps the data already
        // shown.
        if (requestCode==1 && resultCode==RESULT_OK) {
            load();
        }
    }
}
