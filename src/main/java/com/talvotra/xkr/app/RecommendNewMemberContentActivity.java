/*
 * Shows one recommended member's details and that member's order, and lets the user invalidate,
 * activate or edit the member while it is still valid and not yet activated. The member id arrives
 * as an intent extra in onCreate. Every onResume starts two background tasks: one fetches the
 * member record and one fetches the orders with their line items. Their onPostExecute callbacks
 * run on the main thread, fill the bound views, and store members, ordersList and orderDetailsList
 * for later use. Editing reuses those stored objects, so it does nothing until both order lists
 * have arrived.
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

import com.talvotra.xkr.app.bean.Members;
import com.talvotra.xkr.app.bean.OrderDetails;
import com.talvotra.xkr.app.bean.Orders;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DateHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.MemberWebService;
import com.talvotra.xkr.app.webservice.OrderWebService;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the bound views plus four fields that the async callbacks fill.
 * BaseActivity supplies the inherited helpers used here: enableBackPressed, enableRightMore and
 * setMoreRightImage.
 */
public class RecommendNewMemberContentActivity extends BaseActivity
{
    /**
     * Handed to loadingView in onCreate and driven by it around the member request.
     */
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.layout_content)
    ScrollView layout_content;
    /**
     * Holds the invalidate and activate buttons; init shows it only for members that may still
     * change.
     */
    @Bind(R.id.layout_update_status)
    LinearLayout layout_update_status;
    @Bind(R.id.FullName)
    TextView FullName;

    @Bind(R.id.MemberCode)
    TextView MemberCode;
    @Bind(R.id.MobilePhone)
    TextView MobilePhone;
    @Bind(R.id.IDCard)
    TextView IDCard;
    @Bind(R.id.IDCardName)
    TextView IDCardName;
    @Bind(R.id.MemberBandName)
    TextView MemberBandName;
    @Bind(R.id.NodeMemberCode)
    TextView NodeMemberCode;
    @Bind(R.id.UserNodeTypeName)
    TextView UserNodeTypeName;
    @Bind(R.id.RecommenderMemberCode)
    TextView RecommenderMemberCode;
    @Bind(R.id.PayerMemberCode)
    TextView PayerMemberCode;
    @Bind(R.id.CreationTime)
    TextView CreationTime;
    @Bind(R.id.ActivatedTime)
    TextView ActivatedTime;
    @Bind(R.id.ActivatePV)
    TextView ActivatePV;
    @Bind(R.id.Status)
    TextView Status;
    @Bind(R.id.Address)
    TextView Address;
    @Bind(R.id.BankName)
    TextView BankName;
    @Bind(R.id.BankBranchName)
    TextView BankBranchName;
    @Bind(R.id.BankAccountNumber)
    TextView BankAccountNumber;
    @Bind(R.id.ProductAmount)
    TextView ProductAmount;
    @Bind(R.id.ProductPV)
    TextView ProductPV;
    @Bind(R.id.DeliveryFee)
    TextView DeliveryFee;
    @Bind(R.id.TotalAmount)
    TextView TotalAmount;
    /**
     * Receives one inflated row per order detail in initOrderView.
     */
    @Bind(R.id.layout_product_list)
    TableLayout tableLayout;
    /**
     * Both a click target routed to update and a label whose text and enabled state
     * loadIsCanActivate sets.
     */
    @Bind(R.id.Activated)
    TextView Activated;

    /**
     * Replaced in onCreate by the "memberId" intent extra, which is null if the extra is absent;
     * every web call passes it unchanged.
     */
    String memberId = "";
    /**
     * Last member shown by load; doUpdate forwards it to the edit screen.
     */
    Members members = null;

    /**
     * Both lists are set together by loadProducts; doUpdate does nothing while either is null.
     */
    List<OrderDetails> orderDetailsList = null;
    List<Orders> ordersList = null;

    LoadingView loadingView;

    /**
     * Assigned only when init enables the edit action.
     */
    View right_more;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_new_member_content);
        ButterKnife.bind(this);

        setTitle("会员详情");
        enableBackPressed();

        // Must come after ButterKnife.bind, because view_dialog_loading is still null before
        // binding.
        loadingView = new LoadingView(view_dialog_loading);

        memberId = getIntent().getStringExtra("memberId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the edit screen;
        // nothing here makes one task depend on the other's result.
        load();
        loadProducts();
    }

    private void load(){

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Content and update controls are hidden while the member reloads, so stale values
                // are not shown mid-refresh.
                loadingView.beforeLoading();

                layout_content.setVisibility(View.GONE);
                layout_update_status.setVisibility(View.GONE);
            }

            @Override
            protected Result doInBackground(Void... voids)
            {

                MemberWebService memberWebService = new MemberWebService();
                return  memberWebService.doGetMemberByMemberId(memberId);
            }

            @Override
            protected void onPostExecute(Result result)
            {
                super.onPostExecute(result);
                loadingView.afterLoading();

                if (result.isSuccess())
                {
                    // Reads the array under content.Members; only its first entry is kept and
                    // displayed.
                    List<Members> members = result.getResponseObjectList(Members.class,"content.Members");
                    if(members!=null)
                    {
                        // Stored so doUpdate can pass the same member object on.
                        RecommendNewMemberContentActivity.this.members = members.get(0);
                        init(members.get(0));
                    }
                }
                else { DialogHelper.alert(RecommendNewMemberContentActivity.this,result.getMessage()); }
            }
        };
        task.execute();
    }

    /**
     * Copies the member's fields into the text views, then decides whether the change controls and
     * edit action appear.
     */
    private void init(Members item)
    {
        FullName.setText(item.getFullName());
        MemberCode.setText(item.getMemberCode());
        IDCard.setText(item.getIDCard());
        IDCardName.setText(item.getIDCardName());
        MobilePhone.setText(item.getMobilePhone());
        MemberBandName.setText(item.getMemberBandName());
        NodeMemberCode.setText(item.getNodeMemberCode());
        UserNodeTypeName.setText(item.getUserNodeTypeName());
        RecommenderMemberCode.setText(item.getRecommenderMemberCode());
        PayerMemberCode.setText(item.getPayerMemberCode());
        CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        ActivatedTime.setText(DateHelper.DateFormatting(item.getActivatedTime()));
        ActivatePV.setText(item.getActivatePV());
        Status.setText(item.getStatus());
        // Province, city, county and street are joined with no separator, e.g. "A"+"B"+"C"+"D"
        // gives "ABCD".
        Address.setText(item.getProvince()+item.getCity()+item.getCounty()+item.getAddress());
        BankName.setText(item.getBankName());
        BankBranchName.setText(item.getBankBranchName());
        BankAccountNumber.setText(item.getBankAccountNumber());

        layout_content.setVisibility(View.VISIBLE);
        // Only valid, not yet activated members can be edited, activated or invalidated
        if(Boolean.parseBoolean( item.getIsValid() ) && !Boolean.parseBoolean( item.getIsActivated() ))
        {
            // Reached only when IsValid parses as true and IsActivated does not;
            // Boolean.parseBoolean treats null or any text other than "true" (in any case) as
            // false.
            layout_update_status.setVisibility(View.VISIBLE);

            // Each run of init sets a new listener on the returned view, which replaces the
            // previous one, so repeated resumes do not stack handlers.
            right_more = enableRightMore();
            setMoreRightImage(R.drawable.ic_editor);

            right_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doUpdate();
                }
            });
        } else
            layout_update_status.setVisibility(View.GONE);

    }

    /**
     * Shared click handler for both status buttons, dispatching on the clicked view's id.
     */
    @OnClick({R.id.InvalidNewMember,R.id.Activated})
    public void update(View v){
        switch (v.getId()){
            case R.id.InvalidNewMember:
                doInvalidNewMember();
                break;
            case R.id.Activated:
                doActivated();
                break;
        }
    }

    /**
     * Sends the invalidation for memberId off the main thread. On success the server message goes
     * through alertFinishtoResult; on failure it appears in a plain alert.
     */
    private void doInvalidNewMember()
    {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                MemberWebService service = new MemberWebService();
                return service.doInvalidNewMember(memberId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if(result.isSuccess()){
                    DialogHelper.alertFinishtoResult(RecommendNewMemberContentActivity.this,result.getMessage());
                }
                else{
                    DialogHelper.alert(RecommendNewMemberContentActivity.this,result.getMessage());
                }
            }
        };
        task.execute();
    }

    private void doUpdate()
    {
        // Orders arrive separately from the member, so the edit action is ignored until
        // loadProducts has stored both lists with at least one order.
        if(ordersList==null || ordersList.isEmpty() || orderDetailsList==null)
            return;

        Intent intent = new Intent(this,RecommendNewMembersActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("members", members);
        // The cast relies on the list returned by getResponseObjectList being Serializable at
        // runtime; otherwise it throws ClassCastException.
        bundle.putSerializable("OrderDetails", (Serializable) orderDetailsList);
        // Only the first order's id is sent to the edit screen.
        intent.putExtra("OrderId",ordersList.get(0).getOrderId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same flow as doInvalidNewMember, but calls Activate for memberId.
     */
    private void doActivated()
    {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                MemberWebService service = new MemberWebService();
                return service.Activate(memberId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if(result.isSuccess()){
                    DialogHelper.alertFinishtoResult(RecommendNewMemberContentActivity.this,result.getMessage());
                }
                else{
                    DialogHelper.alert(RecommendNewMemberContentActivity.this,result.getMessage());
                }
            }
        };
        task.execute();
    }

    /**
     * Fetches the member's orders and order details in one call; both lists are read from the same
     * result under content.Orders and content.OrderDetails.
     */
    private void loadProducts()
    {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                OrderWebService service = new OrderWebService();
                return service.doGetOrderByMemberId(memberId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if(result.isSuccess()){
                    ordersList = result.getResponseObjectList(Orders.class,"content.Orders");
                    orderDetailsList = result.getResponseObjectList(OrderDetails.class,"content.OrderDetails");
                    // If either list is missing or no order came back, the product section keeps
                    // its previous rows, and doUpdate stays inert.
                    if(orderDetailsList==null || ordersList==null || ordersList.isEmpty())
                        return;
                    if(orderDetailsList!=null){
                        // Only the first order's totals are shown, alongside every returned detail
                        // row.
                        RecommendNewMemberContentActivity.this.initOrderView(
                                ordersList.get(0),
                                orderDetailsList);
                    }
                }
                else{
                    DialogHelper.alert(RecommendNewMemberContentActivity.this,result.getMessage());
                }
            }
        };
        task.execute();
    }

    /**
     * Clears earlier rows first so that repeated resumes do not duplicate items. It then writes
     * the order totals, each prefixed with ¥, and adds one row per detail.
     */
    void initOrderView( Orders item,List<OrderDetails> orderDetailsList)
    {
        tableLayout.removeAllViews();
        ProductAmount.setText("¥"+item.getProductAmount());
        ProductPV.setText("¥"+item.getProductPV());
        DeliveryFee.setText("¥"+item.getDeliveryFee());
        TotalAmount.setText("¥"+item.getTotalAmount());
        if(orderDetailsList!=null && orderDetailsList.size()>0){
            for(OrderDetails orderDetails : orderDetailsList){
                // Inflating with a null parent means the row's root layout parameters from XML are
                // not applied inside the table.
                View view = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);
                SimpleDraweeView productImage = view.findViewById(R.id.productImage);
                TextView ProductName = view.findViewById(R.id.product_name);
                TextView TotalPV = view.findViewById(R.id.product_pv);
                TextView TotalPrice = view.findViewById(R.id.product_price);
                TextView TotalNum = view.findViewById(R.id.product_count);
                TextView ProductCode = view.findViewById(R.id.product_code);

                ProductCode.setText(orderDetails.getProductCode());
                ProductName.setText(orderDetails.getProductName());
                TotalPV.setText(orderDetails.getUnitPV());
                TotalPrice.setText(orderDetails.getUnitPrice());
                // Quantity is shown as "x" plus the value, e.g. qty 3 gives "x3".
                TotalNum.setText("x"+orderDetails.getQty());
                // Parses the texts just set back into numbers; empty or non-numeric text throws
                // NumberFormatException here and stops the loop.
                double price = new Double(TotalPrice.getText().toString());
                double totalpv = new Double(TotalPV.getText().toString());
                // Uri.parse throws NullPointerException for a null image string.
                Uri uri = Uri.parse(orderDetails.getImage());
                productImage.setImageURI(uri);
                tableLayout.addView(view);
            }
        }
    }

    /**
     * Asks the service whether activation is currently allowed. When the payer code field is
     * blank, it enables and labels the activate control, or clears and disables it.
     */
    private void loadIsCanActivate()
    {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids)
            {
                MemberWebService memberWebService = new MemberWebService();
                return memberWebService.doIsCanActivate();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if(result.isSuccess()){
                    JSONObject jsonObject = result.getResponseJSONObject();
                    try {
                        // getString throws JSONException when the key is absent; the catch only
                        // prints it, leaving the label unchanged.
                        String iscanactivate = jsonObject.getString("iscanactivate");
                        boolean canActivate = Boolean.parseBoolean(iscanactivate);
                        // Members that already show a payer code keep the activate label as laid
                        // out.
                        if(RecommendNewMemberContentActivity.this.PayerMemberCode.getText().toString().trim().length()==0){
                            if(canActivate){
                                RecommendNewMemberContentActivity.this.Activated.setText("激活");
                                RecommendNewMemberContentActivity.this.Activated.setEnabled(true);
                            }else{
                                RecommendNewMemberContentActivity.this.Activated.setText("");
                                RecommendNewMemberContentActivity.this.Activated.setEnabled(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    DialogHelper.alert(RecommendNewMemberContentActivity.this,result.getMessage());
                }
            }
        };
        task.execute();
    }
}
