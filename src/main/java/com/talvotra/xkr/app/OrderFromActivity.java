/*
 * Shows an order-entry screen that fetches the default shipping address on start, lets the user
 * replace it through SelectAddressActivity, and takes the cart handed over by CartFragment, or a
 * single product delivered by onNewIntent, as the cart. Choosing an order type re-renders the
 * product rows with the matching PV and price, then recomputes the subtotal and freight.
 * Submitting posts a renewal order built from mAddress and the selected cart items. On success it
 * removes those items from the shared CartHelper, calls the pay endpoint with the returned order
 * id, and moves on to RenewalListActivity. cart, mAddress, checkId and selectOrderType are the
 * state these steps read in turn, so an address and a product must both be in place before
 * submitting.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Cart;
import com.talvotra.xkr.app.bean.MyAddress;
import com.talvotra.xkr.app.bean.Products;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.CartHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.PriceHelper;
import com.talvotra.xkr.app.listener.CartSumPriceListener;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.AddressWebService;
import com.talvotra.xkr.app.webservice.OrderWebService;
import com.talvotra.xkr.app.webservice.RenewalWebService;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CartSumPriceListener so that updateTotalPrice can be called back to refresh the
 * subtotal, freight and total labels.
 */
public class OrderFromActivity extends BaseActivity implements CartSumPriceListener {

    @Bind(R.id.OrderType)
    TextView OrderType;
    @Bind(R.id.layout_product_list)
    LinearLayout layout_product_list;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.NameAndPhone)
    TextView NameAndPhone;
    @Bind(R.id.Address)
    TextView Address;
    @Bind(R.id.Price)
    TextView Price;
    @Bind(R.id.Freight)
    TextView Freight;
    @Bind(R.id.TotalPrice)
    TextView TotalPrice;

    /**
     * Null until the cart screen hands one over or onNewIntent receives a product; rendering and
     * pricing check it, and toSave refuses to submit while it is still null.
     */
    Cart cart = null;

    LoadingView loadingView;
    /**
     * The Application object cast to CartHelper; successful orders remove items from it by product
     * code.
     */
    CartHelper cartHelper;
    /**
     * Product codes of the rows drawn by the last CartItemListContent call, rebuilt on every
     * render and used after a successful save to remove exactly those items from the cart.
     */
    List<String> checkId = new ArrayList<>();
    /**
     * Committed index into mOrderTypes, with -1 meaning nothing has been chosen yet; it decides
     * which price fields the rows show.
     */
    int selectOrderType = -1;
    /**
     * Pending choice while the type dialog is open, copied into selectOrderType only when the
     * positive button is pressed.
     */
    int selectOrderItem = -1;
    MyAddress mAddress;
    /**
     * Passed as the OrderType extra to PayOrderActivity by doSaveOrder.
     */
    int orderType = 0;
    /**
     * One spinner shared by the submit and pay tasks: each shows it in onPreExecute and cancels it
     * in onPostExecute.
     */
    ProgressDialog progressDialog;
    /**
     * Labels for the type dialog, where index 0 selects PV and discount price and index 1 the
     * favourable PV and price.
     */
    String mOrderTypes[] = { "注册单", "零售单" };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_from);
        ButterKnife.bind(this);
        setTitle("填写订单");
        enableBackPressed();

        // Created once here; touches outside it do not dismiss it, so a request in flight stays
        // covered.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在处理中中，请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);

        // The cast only works if the application class implements CartHelper; otherwise it throws
        // a ClassCastException during onCreate.
        cartHelper = (CartHelper) getApplication();
        loadingView = new LoadingView(view_dialog_loading);

        // Starts the default-address fetch; the product list shows the cart handed over under
        // Cart.NAME, or stays empty until a product arrives through onNewIntent.
        load();
        cart = (Cart) getIntent().getSerializableExtra(Cart.NAME);
        CartItemListContent();
    }

    private void CartItemListContent(){
        
        // Clearing the rows and checkId together keeps them in step, so re-rendering after a type
        // change never duplicates rows or codes.
        layout_product_list.removeAllViews();
        checkId.clear();

        if (null != cart) {
            List<Products> ItemLists = cart.getCartItemList();

            // Only selected items become rows and enter checkId, the same filter later used to
            // build the order request.
            for (Products item : ItemLists) {
                if(item.isSelected()){
                    checkId.add(item.getProductCode());

                    LinearLayout view_list = (LinearLayout)getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);
                    SimpleDraweeView productImage = view_list.findViewById(R.id.productImage);
                    TextView ProductName = view_list.findViewById(R.id.product_name);
                    TextView ProductPV = view_list.findViewById(R.id.product_pv);
                    TextView ProductPrice = view_list.findViewById(R.id.product_price);
                    TextView ProductCount =  view_list.findViewById(R.id.product_count);
                    TextView ProductCode = view_list.findViewById(R.id.product_code);

                    //设置金额
                    if (selectOrderType == 0) {
                        // Type 0 and the unset value -1 both show PV and discount price; only type
                        // 1 switches to the favourable fields.
                        ProductPV.setText(item.getPV());
                        ProductPrice.setText( item.getDiscountPrice());
                    } else if (selectOrderType == 1) {
                        ProductPV.setText(item.getFavourablePV());
                        ProductPrice.setText(item.getFavourablePrice());
                    } else {
                        ProductPV.setText(item.getPV());
                        ProductPrice.setText( item.getDiscountPrice());
                    }

                    ProductName.setText(item.getProductName());
                    ProductCode.setText(item.getProductCode());
                    ProductCount.setText("x" + item.getProductCount());
                    // The image string is parsed into a Uri and handed to the drawee view, which
                    // loads it.
                    productImage.setImageURI(Uri.parse(item.getImage()));
                    layout_product_list.addView(view_list);

                }
            }

            // Recomputed after the rows are rebuilt, so the labels reflect the same selected set.
            updateTotalPrice();
        }

    }

    /**
     * Fetches the default address off the main thread and fills the address labels; the loading
     * view is shown until the result arrives.
     */
    private void load(){

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                AddressWebService webService = new AddressWebService();
                return webService.doGetDefault();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();

                // On success only the first entry of the content.Addresss list is used, and it is
                // kept in mAddress for submission.
                if(result.isSuccess()){
                    List<MyAddress> myAddress = result.getResponseObjectList(MyAddress.class,"content.Addresss");
                    mAddress = myAddress.get(0);
                    NameAndPhone.setText(mAddress.getConsignee() + "    " + mAddress.getMobilePhone());//姓名
                    Address.setText(mAddress.getProvince()+mAddress.getCity() + mAddress.getCounty() + mAddress.getAddress());
                }else{
                    // On failure mAddress keeps its previous value and Address is cleared, which
                    // is what makes toSave refuse to submit.
                    DialogHelper.alert(OrderFromActivity.this,result.getMessage());
                    NameAndPhone.setText("添加收货地址");
                    Address.setText("");
                }
            }
        };

        task.execute();

    }

    /**
     * 选择收货
     */
    @OnClick(R.id.layout_cart_address)
    public void selectAddress(){

        // Request code 1 is matched in onActivityResult, which accepts the pick only with result
        // code 2.
        Intent intent = new Intent(OrderFromActivity.this,SelectAddressActivity.class);
        startActivityForResult(intent,1);
    }

    /***
     * 保存并下单
     */
    @OnClick(R.id.next)
    public void toSave(){
        // A blank Address label marks that there is no address, since a failed load leaves it
        // empty.
        if(Address.getText().length() == 0 || Address.getText() == null){
            DialogHelper.alert(this,"收货地址不能为空！");
        }else{
            if(cart == null){
                DialogHelper.alert(this,"请选择产品！");
            }else{
                // Submission always goes through the renewal endpoint; mAddress must already be
                // set because the request reads its fields.
                doSaveRenewal();
            }
        }
    }

    /**
     * Builds an order request with ConsigneeType 1 from mAddress and the selected items and posts
     * it. On success it removes the checkId items from the cart and opens PayOrderActivity with
     * the returned id.
     */
    private void doSaveOrder(){
        final OrderWebService service = new OrderWebService();
        final JSONObject request = new JSONObject();
        try {
            request.put("OrderId","");
            request.put("ConsigneeType", 1);
            request.put("ShopCode","");

            request.put("Consignee", mAddress.getConsignee());
            request.put("Phone", mAddress.getMobilePhone());
            request.put("Province", mAddress.getProvince());
            request.put("City", mAddress.getCity());
            request.put("County", mAddress.getCounty());
            request.put("ConsigneeAddress", mAddress.getAddress());
            request.put("DeliveryFee","");



            JSONArray array = new JSONArray();
            List<Products> ItemLists = cart.getCartItemList();
            // Only selected items are serialised, matching the set that was rendered into checkId.
            for (Products item : ItemLists) {
                if(item.isSelected()){
                    JSONObject object = new JSONObject();

                    object.put("Style", "");
                    object.put("Qty", item.getProductCount());
                    object.put("Specification", "");
                    object.put("DetailId", "");
                    object.put("ProductDetailType", "");
                    object.put("ProductCode", item.getProductCode());

                    array.put(object);
                }
            }
            request.put("ProductInfos", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return service.doSaveOrder(request);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    // checkId must still hold the codes from the last render; rendering again
                    // between submit and response would change which items are removed.
                    for (String productCode : checkId) {
                        cartHelper.remove(productCode);
                    }

                    JSONObject responseObject = result.getResponseJSONObject();
                    String orderId = "";
                    try {
                        // If the response has no orderid, the exception is logged and
                        // PayOrderActivity still starts with an empty id.
                        orderId = responseObject.getString("orderid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(OrderFromActivity.this,PayOrderActivity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("OrderType",orderType);
                    startActivity(intent);

                    // finish closes this form, so going back from the payment screen does not
                    // return to it.
                    finish();
                }else{
                    DialogHelper.alert(OrderFromActivity.this,result.getMessage());
                }
            }
        };

        task.execute();

    }

    /**
     * 订单类型选择
     */
    @OnClick(R.id.OrderType)
    public void select(){
        selectOrderTypeDialog();
    }


    /**
     * Same request shape as doSaveOrder but with ConsigneeType 0 and a PostalCode field, posted to
     * the renewal endpoint. On success it chains straight into toPayOrders instead of opening a
     * screen.
     */
    private void doSaveRenewal(){
        final RenewalWebService renewalWebService = new RenewalWebService();
        String orderId = "";
        final JSONObject request = new JSONObject();
        try {
            request.put("OrderId", orderId);//orderId
            request.put("ShopCode", "");
            request.put("Consignee", mAddress.getConsignee());//姓名
            request.put("ConsigneeType", 0);
            request.put("Phone", mAddress.getMobilePhone());
            request.put("Province", mAddress.getProvince());
            request.put("City", mAddress.getCity());
            request.put("County", mAddress.getCounty());
            request.put("ConsigneeAddress", mAddress.getAddress());
            request.put("PostalCode", "");//邮编

            JSONArray array = new JSONArray();

            List<Products> ItemLists = cart.getCartItemList();
            for (Products item : ItemLists) {
                if(item.isSelected()){
                    JSONObject object = new JSONObject();
                    object.put("DetailId", "");//订单明细ID
                    object.put("ProductCode", item.getProductCode());//ProductCode
                    object.put("Qty", item.getProductCount());//数量
                    object.put("Style", "");//样式
                    object.put("Specification", "");//规格
                    object.put("ProductDetailType", "");//产品明细类型
                    array.put(object);
                }

            }

            request.put("ProductInfos", array);

        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error here alerts and returns before any request is sent.
            DialogHelper.alert(OrderFromActivity.this, String.format("将参数放入JSONObject出现错误!Error=%s", e.getMessage()));
            return;
        }

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return renewalWebService.doSaveRenewalOrder(request);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    // Cart items are removed before the order id is read, so they are gone even if
                    // the pay step never starts.
                    for (String productCode : checkId) {
                        cartHelper.remove(productCode);
                    }

                    JSONObject responseObject = result.getResponseJSONObject();
                    String orderId = "";
                    try {
                        // toPayOrders runs only when orderid is present; otherwise the exception
                        // is logged and no payment call or message follows.
                        orderId = responseObject.getString("orderid");
                        toPayOrders(orderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    DialogHelper.alert(OrderFromActivity.this,result.getMessage());
                }
            }
        };

        task.execute();

    }

    /**
     * Shows a single-choice dialog preselected at selectOrderType, where -1 checks nothing, and
     * commits the pick only on the positive button.
     */
    private void selectOrderTypeDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(OrderFromActivity.this);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle("请选择订单类型");
        // Resetting the pending value means confirming without tapping keeps the current type; if
        // nothing was ever chosen it stays -1 and confirm changes nothing.
        selectOrderItem = selectOrderType;
        builder.setSingleChoiceItems(mOrderTypes, selectOrderType, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                selectOrderItem = which;
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                if (selectOrderItem != -1) {
                    selectOrderType = selectOrderItem;
                    OrderType.setText(mOrderTypes[selectOrderType]);

                    // Rows are re-rendered because their prices depend on the type.
                    // CartItemListContent already calls updateTotalPrice when cart is set, so the
                    // next line adds something only when cart is null.
                    CartItemListContent();
                    updateTotalPrice();
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeigh =  dm.heightPixels;

        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();

        WindowManager.LayoutParams lp = mAlertDialog.getWindow().getAttributes();
        // With two labels this branch is skipped; more than five would cap the height at two
        // thirds of the screen, e.g. 1920 px tall gives 1280 px.
        if (mOrderTypes.length > 5) {
            lp.height = screenHeigh * 2 / 3;
        }
        mAlertDialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with result code 2 and a non-null intent replaces mAddress; a
        // cancelled pick keeps the previous address.
        if(requestCode == 1){
            if(resultCode == 2){
                if(data !=null){
                    mAddress = (MyAddress) data.getSerializableExtra("address");
                    NameAndPhone.setText(mAddress.getConsignee() + "    " + mAddress.getMobilePhone());//姓名
                    Address.setText(mAddress.getProvince()+mAddress.getCity() + mAddress.getCounty() + mAddress.getAddress());
                }
            }
        }
    }

    /**
     * 更新总金额
     */
    @Override
    public void updateTotalPrice(){

        // Sums the selected items through PriceHelper.doSumPrice, then shows the subtotal with two
        // decimals and a tiered freight fee.
        double price= 0.00;

        List<Products> CheckProducts = new ArrayList<Products>();
        if(cart != null){
            List<Products> ItemLists = cart.getCartItemList();
            for (Products item : ItemLists) {
                if(item.isSelected()){
                    CheckProducts.add(item);
                }
            }
            price = PriceHelper.doSumPrice(CheckProducts);
            DecimalFormat decimalFormat=new DecimalFormat("#0.00");
            Price.setText("\u00A5"+ decimalFormat.format(price));

            // Freight tiers are 10 up to 290, 15 above 290 and below 500, and 0 from 500. For
            // example, 290.00 gives 10.00, 290.01 gives 15.00 and 500.00 gives 0.00. The total
            // is the subtotal plus the freight.
            double freight = 0.00;
            if(price <= 290)
                freight = 10.00;
            else if(price > 290 && price < 500)
                freight = 15.00;
            Freight.setText("\u00A5 " + decimalFormat.format(freight));
            TotalPrice.setText("\u00A5"+ decimalFormat.format(price + freight));

        }else{
            // With no cart the subtotal shows the raw double 0.0 and Freight is left unchanged.
            Price.setText("\u00A5" + 0.0);
        }

    }

    /***
     * 添加产品
     */

    @OnClick(R.id.select_product)
    public void selectProduct(){

        Intent intent = new Intent(this, RecommendNewSelectProductActivity.class);
        // The orderType extra is passed as the string "4", not as an int.
        intent.putExtra("orderType", "4");
        startActivity(intent);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes later getIntent calls see this delivery instead of the launch intent.
        setIntent(intent);
        // Each delivered product replaces the whole cart with a one-item list, dropping earlier
        // picks; its row appears only if the product is marked selected.
        if (null != intent.getSerializableExtra("products")) {
            Products products = (Products) intent.getSerializableExtra("products");
            List<Products> productsList = new ArrayList<>();
            productsList.add(products);
            cart = new Cart();
            cart.setCartItemList(productsList);

            CartItemListContent();
        }
    }

    /**
     * Calls the pay endpoint for orderId off the main thread. On success it shows the server
     * message through DialogHelper.alertIntentToActivityFinish targeting RenewalListActivity; on
     * failure it shows a plain alert.
     */
    public void toPayOrders(final String orderId){
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... Params) {

                RenewalWebService renewalWebService = new RenewalWebService();
                return renewalWebService.doPayOrder(orderId);
            }

            @Override
            protected void onPostExecute(Result result) {

                super.onPostExecute(result);
                progressDialog.cancel();
                // A null result is ignored once the spinner has been cancelled.
                if (result != null) {
                        if(result.isSuccess()){
                            DialogHelper.alertIntentToActivityFinish(OrderFromActivity.this,result.getMessage(),RenewalListActivity.class);
                        }else{
                            DialogHelper.alert(OrderFromActivity.this,result.getMessage());
                        }

                    }
            }
        };

        task.execute();
    }
}
