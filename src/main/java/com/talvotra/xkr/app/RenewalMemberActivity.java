/*
 * Form for saving a renewal member: a member code, a band chosen from a dialog, and a remark, sent
 * through RenewalMemberWebService. onCreate starts loadMemberBands, which fetches the bands and
 * builds display names from every entry after the first. Only then does it call init, which fills
 * the form from a "members" extra so the stored band name can be matched to a position.
 * selectMemberBand holds the chosen position in memberBandses, and onClick maps it back to
 * memberBandsList before sending the save in the background. The dialog edits a separate
 * memberBandItem, so cancelling keeps the earlier choice.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.MemberBands;
import com.talvotra.xkr.app.bean.RenewalMembers;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.RenewalMemberWebService;

import java.util.List;

public class RenewalMemberActivity extends BaseActivity {


    @Bind(R.id.memberCode)
    EditText memberCode;
    @Bind(R.id.PayMemberCode)
    TextView PayMemberCode;
    @Bind(R.id.memberBand)
    TextView memberBand;
    @Bind(R.id.remark)
    EditText remark;
    /**
     * Full server list, including the first entry that is never offered as a choice.
     */
    List<MemberBands> memberBandsList;
    /**
     * Display names, one fewer than memberBandsList; it stays null until a load succeeds, which
     * the dialog checks.
     */
    String[] memberBandses;
    /**
     * Position in memberBandses, or -1 until a band is chosen; onClick refuses to save while it is
     * -1.
     */
    int selectMemberBand = -1;
    /**
     * Pending choice while the dialog is open; it is copied to selectMemberBand only on confirm.
     */
    int memberBandItem = -1;
    RenewalMemberWebService service = new RenewalMemberWebService();
    String s_memberCode = "";
    /**
     * Empty unless init finds a members extra; it is passed unchanged to the save call.
     */
    String s_renewalMemberId = "";
    String s_memberBand = "";
    String s_remark = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_member);
        ButterKnife.bind(this);
        setTitle("注册复投会员");
        enableBackPressed();
        loadMemberBands();
    }

    private void init() {
        // Runs only after the band names exist, so the stored band name can be matched.
        RenewalMembers members = (RenewalMembers) getIntent().getSerializableExtra("members");
        if (members != null) {
            s_renewalMemberId = members.getRenewalMemberId();
            memberCode.setText(members.getMemberCode());
            remark.setText(members.getRemark());
            if (memberBandses != null) {
                for (int i = 0; i < memberBandses.length; i++) {
                    // Linear scan by name: if names repeat, the last match wins, and with no match
                    // the selection stays -1 and the band text is not set.
                    if (members.getMemberBandName().equals(memberBandses[i])) {
                        selectMemberBand = i;
                        memberBand.setText(memberBandses[selectMemberBand]);
                    }
                }
            }
        }
    }

    @OnClick(R.id.Save)
    public void onClick() {
        // The code is trimmed first, so input of only spaces counts as empty.
        if (memberCode.getText().toString().trim().length() == 0) {

            DialogHelper.alert(this, "请输入复投会员编号!");
        } else if (selectMemberBand == -1) {

            DialogHelper.alert(this, "请选择复投会员等级!");
        } else {
            s_memberCode = memberCode.getText().toString().trim();
            // the selectable names skip the first entry of the list
            s_memberBand = memberBandsList.get(selectMemberBand + 1).getMemberBand();
            // Unlike the code, the remark is sent untrimmed.
            s_remark = remark.getText().toString();
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {


                @Override
                protected Result doInBackground(Void... params) {
                    return service.doSaveRenewalMember(s_renewalMemberId, s_memberCode, s_memberBand, s_remark);
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        DialogHelper.alertFinishtoResult(RenewalMemberActivity.this, result.getMessage());
                    } else {
                        DialogHelper.alert(RenewalMemberActivity.this, result.getMessage());
                    }
                }

            };

            task.execute();
        }
    }


    @OnClick(R.id.layout_memberBand)
    public void selectMemberBandsDialog() {
        // memberBandses is still null while the load runs and after a failed load, so only a toast
        // is shown.
        if (memberBandses == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this); // 先得到构造器

            builder.setIcon(R.mipmap.ic_dialog_icon).setTitle("请选择会员级别");
            // The pending choice starts from the current selection, so confirming without tapping
            // keeps it.
            memberBandItem = selectMemberBand;
            builder.setSingleChoiceItems(memberBandses, selectMemberBand, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    memberBandItem = which;
                }

            });

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Still -1 only when nothing had been chosen and no item was tapped.
                    if (memberBandItem != -1) {
                        selectMemberBand = memberBandItem;
                        memberBand.setText(memberBandses[selectMemberBand]);
                    }

                }
            });

            // Cancel changes nothing; the pending choice is thrown away because the next dialog
            // resets it from selectMemberBand.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            int widthPixels = dm.widthPixels;
            int screenHeigh = dm.heightPixels;
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            View decorView = alertDialog.getWindow().getDecorView();
            decorView.measure(View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Caps the dialog height at half the screen; for example, on a 1920-pixel screen the
            // limit is 960.
            if (decorView.getMeasuredHeight() > screenHeigh / 2) {
                lp.height = screenHeigh / 2;
            }

            alertDialog.getWindow().setAttributes(lp);
        }
    }


    private void loadMemberBands() {

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {


            @Override
            protected Result doInBackground(Void... params) {
                return service.doGetMemberBand();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // Bands are read from the "content.MemberBands" path of the response.
                    memberBandsList = result.getResponseObjectList(MemberBands.class, "content.MemberBands");

                    if (memberBandsList != null) {
                        // List entry i becomes name i - 1, so 4 entries give 3 names taken from
                        // entries 1 to 3.
                        memberBandses = new String[memberBandsList.size() - 1];
                        for (int i = 1; i < memberBandsList.size(); i++) {
                            memberBandses[i - 1] = memberBandsList.get(i).getMemberBandName();
                        }

                        init();
                    }
                } else {
                    // On failure memberBandses stays null, and later taps on the band row only
                    // show the toast.
                    DialogHelper.alert(RenewalMemberActivity.this, result.getMessage());
                }
            }

        };

        task.execute();

    }
}
