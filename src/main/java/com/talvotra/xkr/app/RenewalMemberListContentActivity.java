/*
 * Shows the details of one renewal member record passed in the "members" intent extra. The content
 * area is hidden when no record arrives. Editing, voiding and activating are offered only when the
 * record's string flags say it is valid and not yet activated. Voiding and activating call
 * RenewalMemberWebService off the main thread and report the outcome in a dialog. Editing opens
 * RenewalMemberActivity with the same record.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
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

import com.talvotra.xkr.app.bean.RenewalMembers;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DateHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.RenewalMemberWebService;

public class RenewalMemberListContentActivity extends BaseActivity {

    @Bind(R.id.layout_content)
    ScrollView layout_content;

    @Bind(R.id.layout_update_status)
    LinearLayout layout_update_status;

    @Bind(R.id.FullName)
    TextView FullName;

    @Bind(R.id.MemberCode)
    TextView MemberCode;

    @Bind(R.id.MemberBandName)
    TextView MemberBandName;

    @Bind(R.id.PayerMemberCode)
    TextView PayerMemberCode;

    @Bind(R.id.CreationTime)
    TextView CreationTime;

    @Bind(R.id.ActivatedTime)
    TextView ActivatedTime;

    @Bind(R.id.Status)
    TextView Status;

    @Bind(R.id.Remark)
    TextView Remark;

    /**
     * Set only in init, and only for editable records; for other records no edit button is added.
     */
    View right_more;

    /**
     * Stays null when the intent has no "members" extra; the service calls below read its
     * RenewalMemberId.
     */
    RenewalMembers members = null;

    RenewalMemberWebService service = new RenewalMemberWebService();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_member_list_content);
        ButterKnife.bind(this);
        setTitle("复投会员详情");
        enableBackPressed();

        // The record arrives as a Serializable extra under the same "members" key that doUpdate
        // uses to pass it on.
        members = (RenewalMembers) getIntent().getSerializableExtra("members");
        if (members != null) {
            init(members);
            layout_content.setVisibility(View.VISIBLE);
        } else {
            layout_content.setVisibility(View.GONE);
        }
    }


    private void init(final RenewalMembers members) {
        // Editing and status actions are only offered for valid, not yet activated records
        if (Boolean.parseBoolean(members.getIsValid()) && !Boolean.parseBoolean(members.getIsActivated())) {
            layout_update_status.setVisibility(View.VISIBLE);

            // The right-hand button becomes an edit button with the ic_editor image, and a tap on
            // it calls doUpdate.
            right_more = enableRightMore();
            setMoreRightImage(R.drawable.ic_editor);
            right_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doUpdate();
                }
            });

        } else {
            layout_update_status.setVisibility(View.GONE);
        }


        FullName.setText(members.getFullName());
        MemberCode.setText(members.getMemberCode());
        MemberBandName.setText(members.getMemberBandName());
        PayerMemberCode.setText(members.getPayerMemberCode());
        // Both timestamps pass through DateHelper.DateFormatting before display; the other fields
        // are shown as they arrive.
        CreationTime.setText(DateHelper.DateFormatting(members.getCreationTime()));
        ActivatedTime.setText(DateHelper.DateFormatting(members.getActivatedTime()));
        Status.setText(members.getStatus());
        Remark.setText(members.getRemark());
    }

    /**
     * One handler serves both buttons and chooses the service call by the id of the clicked view.
     */
    @OnClick({R.id.InvalidNewMember, R.id.Activated})
    public void update(View view) {
        switch (view.getId()) {
            case R.id.InvalidNewMember:
                doInvalidNewMember();
                break;
            case R.id.Activated:
                doActivated();
                break;
            default:
                break;
        }
    }

    private void doInvalidNewMember() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return service.doInvalidOrder(members.getRenewalMemberId());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // Success uses DialogHelper.alertFinishtoResult while failure uses a plain
                    // alert, so only a successful call takes the path that ends with a result.
                    DialogHelper.alertFinishtoResult(RenewalMemberListContentActivity.this, result.getMessage());
                } else {
                    DialogHelper.alert(RenewalMemberListContentActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    private void doUpdate() {
        Intent intent = new Intent(this, RenewalMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("members", members);
        intent.putExtras(bundle);
        // Started with startActivity and not for a result, so this screen shows the values it was
        // opened with even after the edit.
        startActivity(intent);
    }

    private void doActivated() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                // Same flow as doInvalidNewMember, but sends the record's RenewalMemberId to
                // doPayOrder.
                return service.doPayOrder(members.getRenewalMemberId());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    DialogHelper.alertFinishtoResult(RenewalMemberListContentActivity.this, result.getMessage());
                } else {
                    DialogHelper.alert(RenewalMemberListContentActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
