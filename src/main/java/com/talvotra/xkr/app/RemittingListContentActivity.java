/*
 * Shows one remitting record by id and lets the user invalidate it. onCreate binds the views,
 * builds the loading overlay, reads remittingId from the intent and calls load. load hides the
 * content, fetches the record on a background AsyncTask and fills the text views. doInvalidOrder
 * is bound to the InvalidOrder view; it sends the invalidation request for the same id and shows
 * the outcome through DialogHelper.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Remittings;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DateHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.RemittingWebService;

import java.util.List;

public class RemittingListContentActivity extends BaseActivity {

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.layout_remitting_content)
    ScrollView layout_remitting_content;
    @Bind(R.id.RemittingCode)
    TextView RemittingCode;
    @Bind(R.id.MemberCode)
    TextView MemberCode;
    @Bind(R.id.FullName)
    TextView FullName;
    @Bind(R.id.MobilePhone)
    TextView MobilePhone;
    @Bind(R.id.RemittingAmount)
    TextView RemittingAmount;
    @Bind(R.id.RemittingDate)
    TextView RemittingDate;
    @Bind(R.id.BankName)
    TextView BankName;
    @Bind(R.id.CompanyBankAccountName)
    TextView CompanyBankAccountName;
    @Bind(R.id.PaymentType)
    TextView PaymentType;
    @Bind(R.id.CreationTime)
    TextView CreationTime;
    @Bind(R.id.Status)
    TextView Status;
    @Bind(R.id.AllotedDate)
    TextView AllotedDate;
    @Bind(R.id.AuditedAmount)
    TextView AuditedAmount;
    @Bind(R.id.WalletBillCode)
    TextView WalletBillCode;
    @Bind(R.id.AuditedRemark)
    TextView AuditedRemark;
    @Bind(R.id.Remark)
    TextView Remark;
    @Bind(R.id.InvalidOrder)
    TextView InvalidOrder;
    @Bind(R.id.layout_IsAudited)
    LinearLayout layout_IsAudited;


    LoadingView loadingView;
    /**
     * Read once in onCreate and used by both load and doInvalidOrder; getStringExtra gives null if
     * the extra is absent.
     */
    String remittingId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitting_list_content);

        ButterKnife.bind(this);

        setTitle("充值详情");
        enableBackPressed();

        // Must follow ButterKnife.bind, which is what fills view_dialog_loading.
        loadingView = new LoadingView(view_dialog_loading);

        remittingId = getIntent().getStringExtra("remittingId");


        load();

    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The overlay is shown and the content hidden until the result arrives, so empty
                // fields from the layout are never seen.
                loadingView.beforeLoading();
                layout_remitting_content.setVisibility(View.GONE);
            }

            @Override
            protected Result doInBackground(Void... params) {
                RemittingWebService service = new RemittingWebService();
                return service.doGetRemittingById(remittingId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // The overlay is hidden on both success and failure, but the content becomes
                // visible only on success.
                loadingView.afterLoading();

                if (result.isSuccess()) {
                    layout_remitting_content.setVisibility(View.VISIBLE);
                    List<Remittings> remittingses = result.getResponseObjectList(Remittings.class, "content.Remittings");
                    // Only the first record of the returned list is displayed.
                    final Remittings rt = remittingses.get(0);

                    // parseBoolean is true only for "true" in any letter case, and false for null
                    // or any other text. So IsValid "true" with IsAudited "false" shows the
                    // button, while IsAudited "TRUE" hides it.
                    if(Boolean.parseBoolean(rt.getIsValid()) && !Boolean.parseBoolean(rt.getIsAudited())){
                        InvalidOrder.setVisibility(View.VISIBLE);
                    }else{
                        InvalidOrder.setVisibility(View.GONE);
                    }

                    //如果是否通过审核否，则不显示已审详情
                    if(!Boolean.parseBoolean(rt.getIsAudited())){
                        // The audited-details section uses the same IsAudited test, so it is
                        // hidden exactly when that flag does not parse as true.
                        layout_IsAudited.setVisibility(View.GONE);
                    }else{
                        layout_IsAudited.setVisibility(View.VISIBLE);

                    }
                    RemittingCode.setText(rt.getRemittingCode());
                    MemberCode.setText(rt.getMemberCode());
                    FullName.setText(rt.getFullName());
                    MobilePhone.setText(rt.getMobilePhone());
                    RemittingAmount.setText(rt.getRemittingAmount());
                    // The date and time strings are joined with a space before going to
                    // DateHelper.DateFormatting.
                    RemittingDate.setText(DateHelper.DateFormatting(rt.getRemittingDate() + " " + rt.getRemittingTime()));
                    BankName.setText(rt.getBankName());
                    CompanyBankAccountName.setText(rt.getCompanyBankAccountName());
                    PaymentType.setText(rt.getPaymentType());
                    CreationTime.setText(DateHelper.DateFormatting(rt.getCreationTime()));
                    Status.setText(rt.getStatus());
                    AllotedDate.setText(rt.getAllotedDate());
                    AuditedAmount.setText(rt.getAuditedAmount());
                    WalletBillCode.setText(rt.getWalletBillCode());
                    AuditedRemark.setText(rt.getAuditedRemark());
                    Remark.setText(rt.getRemark());



                } else {
                    DialogHelper.alert(RemittingListContentActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    @OnClick(R.id.InvalidOrder)
    public void doInvalidOrder(){
        // There is no onPreExecute here, so no loading overlay appears during this request.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                RemittingWebService service = new RemittingWebService();
                // The second argument is the literal string "true", since this service takes all
                // its parameters as strings.
                return service.doInvalidOrder(remittingId,"true");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {

                    // The list screen reloads when this activity returns RESULT_OK under request
                    // code 2.
                    DialogHelper.alertFinishtoResult(RemittingListContentActivity.this, result.getMessage());

                } else {
                    DialogHelper.alert(RemittingListContentActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
