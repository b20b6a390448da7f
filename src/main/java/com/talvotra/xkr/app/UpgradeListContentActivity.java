/*
 * Shows one upgrade record, looked up by the code passed in the launching intent, and offers two
 * actions on it. onCreate binds the views, hides the content and starts load. load runs the query
 * off the main thread. It takes the first record returned, fills the text views and keeps its id.
 * It then shows the content, and shows the status area only for a valid, unaudited record.
 * doInvalidOrder and doPayOrder both send the id kept by load and report the server's message in a
 * dialog.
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

import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.UpgradeMembers;
import com.talvotra.xkr.app.helper.DateHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.UpgradeMemberWebservice;

import java.util.List;

public class UpgradeListContentActivity extends BaseActivity {

    LoadingView loadingView = null;
    /**
     * Read from the launching intent's "upgradeMemberCode" extra; getStringExtra returns null when
     * the extra is absent, so this may become null rather than stay empty.
     */
    String upgradeMemberCode = "";
    UpgradeMemberWebservice service = null;
    @Bind(R.id.MemberName)
    TextView MemberName;
    @Bind(R.id.MemberCode)
    TextView MemberCode;
    @Bind(R.id.NewMemberBandName)
    TextView NewMemberBandName;
    @Bind(R.id.OldMemberBandName)
    TextView OldMemberBandName;
    @Bind(R.id.Status)
    TextView Status;
    @Bind(R.id.PV)
    TextView PV;
    @Bind(R.id.PayerMemberName)
    TextView PayerMemberName;
    @Bind(R.id.PayerMemberCode)
    TextView PayerMemberCode;
    @Bind(R.id.CreationTime)
    TextView CreationTime;
    @Bind(R.id.AuditedDate)
    TextView AuditedDate;
    @Bind(R.id.Remark)
    TextView Remark;

    /**
     * Empty until a successful load stores the first record's id; both order actions send whatever
     * value this holds when they run.
     */
    String upgradeMemberId = "";

    @Bind(R.id.layout_update_status)
    LinearLayout layout_update_status;

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.layout_content)
    ScrollView layout_content;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrade_list_content);

        // Must run before anything below touches a bound field, since view_dialog_loading and
        // layout_content are null until binding fills them.
        ButterKnife.bind(this);

        setTitle("升级单详情");

        this.enableBackPressed();

        upgradeMemberCode = getIntent().getStringExtra("upgradeMemberCode");

        service = new UpgradeMemberWebservice();

        loadingView = new LoadingView(view_dialog_loading);

        // The content stays hidden unless load receives at least one record, so a failed or empty
        // query leaves only the finished loading view on screen.
        layout_content.setVisibility(View.GONE);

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

                // The code goes in the second argument with the other filters empty, and only the
                // first record of the reply is used below.
                return service.doQueryUpgradeMemberList("", upgradeMemberCode, "", "", "", "", "1");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                // Ends the loading indicator before the success check, so it stops whether or not
                // the query succeeded; a failure shows no message here.
                loadingView.afterLoading();

                if (result.isSuccess()) {

                    List<UpgradeMembers> membersList = result.getResponseObjectList(UpgradeMembers.class, "content.UpgradeMembers");

                    if (membersList != null && !membersList.isEmpty()) {

                        UpgradeMembers item = membersList.get(0);

                        upgradeMemberId = item.getUpgradeMemberId();

                        initAllSet(item);

                        layout_content.setVisibility(View.VISIBLE);

                        // Boolean.parseBoolean is true only for "true" in any letter case, and
                        // false for null or any other text. For example, IsValid "TRUE" with
                        // IsAudited null shows the area, while IsValid "1" hides it.
                        if (Boolean.parseBoolean(item.getIsValid()) && !Boolean.parseBoolean(item.getIsAudited())) {
                            layout_update_status.setVisibility(View.VISIBLE);
                        } else {
                            layout_update_status.setVisibility(View.GONE);
                        }

                    }

                }

            }
        };

        task.execute();
    }

    private void initAllSet(UpgradeMembers item) {

        MemberName.setText(item.getMemberName());
        MemberCode.setText(item.getMemberCode());
        NewMemberBandName.setText(item.getNewMemberBandName());
        OldMemberBandName.setText(item.getOldMemberBandName());
        Status.setText(item.getStatus());
        PV.setText(item.getPV());
        PayerMemberName.setText(item.getPayerMemberName());
        PayerMemberCode.setText(item.getPayerMemberCode());
        // Both timestamps pass through DateHelper.DateFormatting, while every other field is shown
        // exactly as received.
        CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        AuditedDate.setText(DateHelper.DateFormatting(item.getAuditedDate()));
        Remark.setText(item.getRemark());
    }

    /**
     * Runs the invalidate request on a background thread with no loading indicator. On success the
     * message goes to DialogHelper.alertFinishtoResult, otherwise to DialogHelper.alert.
     */
    @OnClick(R.id.InvalidOrder)
    public void doInvalidOrder() {

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {

                return service.doInvalidOrder(upgradeMemberId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {

                    DialogHelper.alertFinishtoResult(UpgradeListContentActivity.this, result.getMessage());

                } else {

                    DialogHelper.alert(UpgradeListContentActivity.this, result.getMessage());

                }


            }
        }

                ;

        task.execute();

    }

    /**
     * Mirrors doInvalidOrder but calls doPayOrder on the service with the same stored id and the
     * same two dialog outcomes.
     */
    @OnClick(R.id.PayOrder)
    public void doPayOrder() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {

                return service.doPayOrder(upgradeMemberId);

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);


                if (result.isSuccess()) {

                    DialogHelper.alertFinishtoResult(UpgradeListContentActivity.this, result.getMessage());


                } else {

                    DialogHelper.alert(UpgradeListContentActivity.this, result.getMessage());

                }

            }
        };

        task.execute();
    }


    /**
     * Adds nothing beyond the superclass; tasks already started keep running after this returns.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
