/*
 * Builds a search form for upgrade orders from a date range, a payment status and member code and
 * name filters, then hands them to UpgradeListActivity as string extras. init fills the range with
 * the last seven days, and the radio group overwrites both ends with a week, one-month or
 * three-month preset. The status dialog keeps a pending index and copies it into selectStatus only
 * on confirm. select reads the text views rather than the calendars, so what the user sees is
 * exactly what is sent.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataSelectUpgradeActivity extends BaseActivity {
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.startDate)
    TextView startDate;
    @Bind(R.id.endDate)
    TextView endDate;
    @Bind(R.id.tv_status)
    TextView tv_status;   //支付状态选择
    @Bind(R.id.memberCode)
    EditText memberCode;
    @Bind(R.id.memberName)
    EditText memberName;

    /**
     * Set once in init and reused as the end of every preset range, so preset end dates stay at
     * the moment init ran.
     */
    Date date = null;
    SimpleDateFormat sf;
    /**
     * startCal and endCal are kept in step with the displayed dates, but select reads the text
     * views, not these calendars.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();

    /**
     * selectStatus is the confirmed index into status; statusItem holds the pending choice while
     * the dialog is open, so cancelling leaves selectStatus unchanged.
     */
    int selectStatus = 0, statusItem = 0;
    /**
     * Order matters because select sends the index, not the label; index 0 is the option covering
     * all statuses.
     */
    String[] status = {"全部", "未支付", "已支付", "无效"};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_select_upgrade);
        ButterKnife.bind(this);
        setTitle("升级单查询");
        enableBackPressed();

        // init touches the bound views, so it must run after ButterKnife.bind.
        init();
    }
    private void init() {
        // Both date fields use this yyyy-MM-dd text, which select forwards unchanged.
        sf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        endDate.setText(sf.format(date));
        endCal.setTime(date);

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add rolls across month and year borders, for example 2024-03-03 minus 7 days
        // gives 2024-02-25.
        c.add(Calendar.DATE, -7);

        Date dt = c.getTime();

        startDate.setText(sf.format(dt));
        startCal.setTime(dt);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_data_week:
                        Calendar ca_week = Calendar.getInstance();
                        ca_week.setTime(new Date());
                        ca_week.add(Calendar.DATE,-7);
                        Date w = ca_week.getTime();
                        startDate.setText(sf.format(w));
                        endDate.setText(sf.format(date));
                        startCal.setTime(w);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_january:
                        Calendar ca_ja = Calendar.getInstance();
                        ca_ja.setTime(new Date());
                        // Subtracting a month clamps to the last valid day, so starting from March
                        // 31 gives February 28 or 29.
                        ca_ja.add(Calendar.MONTH,-1);
                        Date j = ca_ja.getTime();
                        startDate.setText(sf.format(j));
                        endDate.setText(sf.format(date));
                        startCal.setTime(j);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_third_january:
                        Calendar ca_tj = Calendar.getInstance();
                        ca_tj.setTime(new Date());
                        ca_tj.add(Calendar.MONTH,-3);
                        Date t = ca_tj.getTime();
                        startDate.setText(sf.format(t));
                        endDate.setText(sf.format(date));
                        startCal.setTime(t);
                        endCal.setTime(date);
                        break;
                }

            }
        });

    }

    @OnClick(R.id.layout_status)
    public void selectStatusDialog(){
        if(status == null) {
            Toast.makeText(this,"未获取到数据，请稍后再试...",Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择查询状态");
            // Seeding statusItem from selectStatus means pressing OK without tapping an item keeps
            // the current status.
            statusItem = selectStatus;
            builder.setSingleChoiceItems(status, selectStatus, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    statusItem = which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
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
            // The window attributes are read after show so the dialog window exists, and
            // setAttributes then applies any height change.
            alertDialog.show();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            // 超过5条显示个数，就调整大小
            if(status.length > 5){
                // Integer math: on a 1920-pixel-high screen this gives 1280 pixels.
                lp.height = screenHeigh * 2 / 3;
            }
            alertDialog.getWindow().setAttributes(lp);
        }
    }
    @OnClick(R.id.btn_select_data)
    public void select(){
        Intent intent = new Intent(this,UpgradeListActivity.class);
        intent.putExtra("startDate",startDate.getText().toString());
        intent.putExtra("endDate",endDate.getText().toString());
        // The status is sent as a decimal string such as "2" rather than as an int extra.
        intent.putExtra("status",""+selectStatus);
        // Trimming means whitespace-only input is sent as an empty string.
        intent.putExtra("memberCode",memberCode.getText().toString().trim());
        intent.putExtra("memberName",memberName.getText().toString().trim());

        startActivity(intent);
    }

}
