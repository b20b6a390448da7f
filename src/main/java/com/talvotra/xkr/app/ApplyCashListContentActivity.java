/*
 * Shows the full details of one withdrawal application and lets the user mark it as an invalid
 * order. The record passed in by the list screen supplies only its id and code; load() queries the
 * server again by code and fills the text views from the first returned record, keeping the
 * content hidden until then. toInvalidOrder() sends the stored id to the server and reports the
 * outcome in a dialog. Both tasks share one ApplyCashWebService instance.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.ApplyCashs;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DateHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.ApplyCashWebService;

import java.util.List;

public class ApplyCashListContentActivity extends BaseActivity {

    @Bind(R.id.ApplyCashCode)
    TextView ApplyCashCode;// 申请提现单号
    @Bind(R.id.MemberCode)
    TextView MemberCode;// 会员代码
    @Bind(R.id.WalletTypeName)
    TextView WalletTypeName;// 钱包类型
    @Bind(R.id.Amount)
    TextView Amount;// 申请提现金额
    @Bind(R.id.TaxAmount)
    TextView TaxAmount;// 税额
    @Bind(R.id.IssueAmount)
    TextView IssueAmount;// 发放金额
    @Bind(R.id.BankName)
    TextView BankName;// 银行名称
    @Bind(R.id.BankAccountNumber)
    TextView BankAccountNumber;// 提现账号
    @Bind(R.id.BankAccountName)
    TextView BankAccountName;// 银账号名字
    @Bind(R.id.MobilePhone)
    TextView MobilePhone;// 手机号码
    @Bind(R.id.CreationTime)
    TextView CreationTime;// 建档日期
    @Bind(R.id.AuditedDate)
    TextView AuditedDate;// 审核日期
    @Bind(R.id.Status)
    TextView Status;// 状态
    @Bind(R.id.Remark)
    TextView Remark;// 备注

    @Bind(R.id.layout_content)
    ScrollView layout_content;

    ApplyCashWebService service = new ApplyCashWebService();

    LoadingView loadingView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    @Bind(R.id.InvalidOrder)
    TextView InvalidOrder;//无效订单

    /**
     * applyCashId is what invalidation sends and applyCashCode is what the detail query sends;
     * both stay empty if no record was passed in.
     */
    String applyCashId = "";
    String applyCashCode = "";
    String walletType = "";
    String startDate = "";
    String endDate = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash_list_content);
        ButterKnife.bind(this);
        setTitle("提现详情");
        enableBackPressed();
        init();
    }

    private void init() {
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        loadingView = new LoadingView(view_dialog_loading);
        // Hidden until a successful query fills the fields, so blank values are never shown.
        layout_content.setVisibility(View.GONE);

        Intent intent = this.getIntent();
        // The list screen puts the tapped ApplyCashs under the "applyCashs" key as a Serializable.
        ApplyCashs ac = (ApplyCashs) intent.getExtras().getSerializable("applyCashs");
        if (ac != null) {
            applyCashId = ac.getApplyCashId();
            applyCashCode = ac.getApplyCashCode();
        }

        load();
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // Queries by record code with status "0", no date bounds and page "1", using the
                // same argument order as the list screen, which leaves the code empty.
                return service.doQuery(ApplyCashListContentActivity.this.applyCashCode, ApplyCashListContentActivity.this.walletType, "0", "", "", "1");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    List<ApplyCashs> ac = result.getResponseObjectList(ApplyCashs.class, "content.ApplyCashs");
                    if (ac != null && !ac.isEmpty()) {
                        // The query is by a single code, so only the first returned record is
                        // shown.
                        initSetData(ac.get(0));
                        layout_content.setVisibility(View.VISIBLE);
                    }
                } else {
                    DialogHelper.alert(ApplyCashListContentActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    @OnClick(R.id.InvalidOrder)
    public void toInvalidOrder() {// 无效订单
        // No loading panel is shown for this request; the result dialog is the only feedback.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                // Sends the record id, not its code, together with the flag value "true".
                return service.doInvalidOrder(ApplyCashListContentActivity.this.applyCashId, "true");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // The list screen reloads only if this screen finishes with RESULT_OK for its
                    // request code 2.
                    DialogHelper.alertFinishtoResult(ApplyCashListContentActivity.this, result.getMessage());
                } else {
                    DialogHelper.alert(ApplyCashListContentActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    private void initSetData(ApplyCashs ac) {
        ApplyCashCode.setText(ac.getApplyCashCode());
        MemberCode.setText(ac.getMemberCode());
        WalletTypeName.setText(ac.getWalletTypeName());
        Amount.setText(ac.getAmount());
        TaxAmount.setText(ac.getTaxAmount());
        IssueAmount.setText(ac.getIssueAmount());
        BankName.setText(ac.getBankName());
        BankAccountNumber.setText(ac.getBankAccountNumber());
        BankAccountName.setText(ac.getBankAccountName());
        MobilePhone.setText(ac.getMobilePhone());
        // Both dates pass through DateHelper.DateFormatting rather than showing the server string
        // directly.
        CreationTime.setText(DateHelper.DateFormatting(ac.getCreationTime()));
        AuditedDate.setText(DateHelper.DateFormatting(ac.getAuditedDate()));
        // Status is parsed as HTML, so any markup in it is rendered as styled text instead of
        // shown literally.
        Status.setText(Html.fromHtml(ac.getStatus()));
        Remark.setText(ac.getRemark());
    }
}
