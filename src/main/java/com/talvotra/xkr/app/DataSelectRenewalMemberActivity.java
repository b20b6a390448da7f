/*
 * Collects a filter for renewal members (a date range, a status, a member code and a name) and
 * opens RenewalMemberListActivity with it. The flow matches the recharge filter: onCreate binds
 * the views and calls init. init sets a last-seven-days default and wires the quick-range buttons.
 * selectStatusDialog commits a choice only on confirm, and select sends everything as string
 * extras. The date labels here have no picker listeners, so the dates change only through the
 * quick ranges.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.webservice.MemberWebService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataSelectRenewalMemberActivity extends BaseActivity {

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.startDate)
    TextView startDate;
    @Bind(R.id.endDate)
    TextView endDate;

    @Bind(R.id.tv_status)
    TextView tv_status;

    SimpleDateFormat sf;
    Date date=null;
    /**
     * These mirror the label dates, and each quick range sets them.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();

    /**
     * Index of the confirmed status; it starts at 0, the first entry, and is sent by select under
     * the extra "status".
     */
    int selectStatus = 0;
    /**
     * The pending choice inside the dialog; it is copied from selectStatus each time the dialog
     * opens.
     */
    int statusItem = 0;
    String[] status = new String[]{"全部","未激活","已激活","无效"};

    @Bind(R.id.memberCode)
    EditText memberCode;
    @Bind(R.id.memberName)
    EditText memberName;

    MemberWebService memberWebService = new MemberWebService();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data_select_renewal_member);
        // Must run after setContentView and before init, which writes to the bound labels.
        ButterKnife.bind(this);
        setTitle("复投会员查询");
        enableBackPressed();
        init();
    }

    private void init(){


        sf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        endDate.setText(sf.format(date));
        endCal.setTime(date);

        //这里是默认选择最后一星期的
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day=-7;
        c.add(c.DATE,day);
        Date dt=c.getTime();
        startDate.setText(sf.format(dt));
        startCal.setTime(dt);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Date nd;
                // Each case recomputes only the start from the current time; the end always reuses
                // date from init.
                switch (checkedId) {
                    case R.id.rb_data_week:
                        Calendar ca_week = Calendar.getInstance();
                        ca_week.setTime(new Date());
                        ca_week.add(Calendar.DATE, -7);
                        nd = ca_week.getTime();
                        startDate.setText(sf.format(nd));
                        endDate.setText(sf.format(date));
                        startCal.setTime(nd);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_january:
                        Calendar ca_ja = Calendar.getInstance();
                        ca_ja.setTime(new Date());
                        // Adding months clamps the day when the earlier month is shorter, so going
                        // back one month from the 31st into a 30-day month lands on the 30th.
                        ca_ja.add(Calendar.MONTH, -1);
                        nd = ca_ja.getTime();
                        startDate.setText(sf.format(nd));
                        endDate.setText(sf.format(date));
                        startCal.setTime(nd);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_third_january:
                        Calendar ca_tj = Calendar.getInstance();
                        ca_tj.setTime(new Date());
                        ca_tj.add(Calendar.MONTH, -3);
                        nd = ca_tj.getTime();
                        startDate.setText(sf.format(nd));
                        endDate.setText(sf.format(date));
                        startCal.setTime(nd);
                        endCal.setTime(date);
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * 状态选择对话框
     */
    @OnClick(R.id.layout_status)
    public void selectStatusDialog() {

        // A null list gives a toast instead of a dialog.
        if(status == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择会员状态");

            // Re-sync the pending choice so that an earlier cancel cannot carry a stale index into
            // confirm.
            statusItem = selectStatus;
            //    设置一个下拉的列表选择项
            builder.setSingleChoiceItems(status, selectStatus, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    statusItem = which;
                }
            });

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirm copies the pending index and shows its label; for example, picking
                    // the second entry shows that status and sets selectStatus to 1.
                    selectStatus = statusItem;
                    tv_status.setText(status[selectStatus]);
                }
            });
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
            // Attributes are read after show() so the dialog window exists. The two-thirds height
            // rule applies only above five entries, and this list has four.
            alertDialog.show();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            if (status.length > 5) {
                lp.height = screenHeigh * 2 / 3;// 高度设置为屏幕的2/3
            }
            alertDialog.getWindow().setAttributes(lp);
        }

    }


    /**
     * 查询符合条件的列表对象
     */
    @OnClick(R.id.btn_select_data)
    public void select(){

        Intent intent = new Intent(this, RenewalMemberListActivity.class);
        intent.putExtra("startDate", startDate.getText().toString());
        intent.putExtra("endDate", endDate.getText().toString());
        // The status goes as an index string, so choosing the last entry sends "3".
        intent.putExtra("status", "" + selectStatus);
        // The member code and name are trimmed, so input with only spaces sends an empty string.
        intent.putExtra("memberCode", memberCode.getText().toString().trim());
        intent.putExtra("memberName", memberName.getText().toString().trim());

        startActivity(intent);

    }

}
