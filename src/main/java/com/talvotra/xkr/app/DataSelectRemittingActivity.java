/*
 * Collects a filter for recharge records (a date range, a status and two order numbers) and opens
 * RemittingListActivity with it. onCreate binds the views and then calls init. init shows a
 * default range covering the last seven days, wires the quick-range radio buttons, and makes both
 * date labels open pickers. startCal and endCal mirror the labels so that each picker opens on the
 * date currently shown. selectStatusDialog holds a pending choice in statusItem and copies it to
 * selectStatus only when the user confirms. select sends the label texts, the status index and the
 * trimmed field texts as string extras.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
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

//  充值记录查询
public class DataSelectRemittingActivity extends BaseActivity {

    /**
     * Quick-range buttons; choosing one rewrites both date labels and both calendars together.
     */
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    //开始
    @Bind(R.id.startDate)
    TextView startDate;
    //结束
    @Bind(R.id.endDate)
    TextView endDate;

    @Bind(R.id.tv_status)
    TextView tv_status;

    /**
     * Created in init with the pattern year-month-day; it formats both the labels and the dates
     * later sent by select.
     */
    SimpleDateFormat sf;
    /**
     * Read in init from the launching intent's "witch" extra; it is 0 when the extra is absent.
     */
    int which=0;
    /**
     * The moment init ran; every quick range uses it as the end date, so the end stays at the time
     * the screen was created.
     */
    Date date=null;
    /**
     * Index into status of the confirmed choice; it starts at 0, the first entry, and select sends
     * it as a decimal string.
     */
    int selectStatus = 0;
    /**
     * The pending choice while the dialog is open; it is reset from selectStatus on each open, so
     * cancelling leaves selectStatus unchanged.
     */
    int statusItem = 0;
    String[] status = new String[]{"全部","未审核","已审核","已划拨","无效"};

    @Bind(R.id.RemittingCode)
    EditText RemittingCode;  // 充值单号
    @Bind(R.id.WalletBillCode)
    EditText WalletBillCode; // 钱包单号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data_select_remitting);
        // Must run after setContentView so the annotated views exist, and before init, which uses
        // them.
        ButterKnife.bind(this);
        setTitle("充值查询");
        enableBackPressed();
        init();
    }

    /**
     * These hold the dates the labels show, so the pickers open on the current values and not on
     * today.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();

    private void init(){
        which = getIntent().getIntExtra("witch", 0);
        sf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        endDate.setText(sf.format(date));
        endCal.setTime(date);

        //这里是默认选择最后一星期的
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The default start is seven days back, which Calendar.add moves across month and year
        // bounds as needed.
        int day=-7;
        c.add(c.DATE,day);
        Date dt=c.getTime();
        startDate.setText(sf.format(dt));
        startCal.setTime(dt);



        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Date nd;
                // Each quick range computes its start from the current time but reuses date as the
                // end, keeping the labels and the calendars in step.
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
                        // Adding months clamps the day when the earlier month is shorter; for
                        // example, going back one month from the 31st into a 30-day month lands on
                        // the 30th.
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

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Calendar for each click; onDateSet fills it and then replaces startCal, so
                // the next picker opens on the chosen day. The time of day stays that of the
                // click.
                final Calendar calendar = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(DataSelectRemittingActivity.this,
                        new DatePickerDialog.OnDateSetListener(){
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                calendar.set(year,monthOfYear,dayOfMonth);
                                startDate.setText(DateFormat.format("yyy-MM-dd", calendar));
                                // The field now refers to this Calendar object itself, not a copy.
                                startCal = calendar;
                            }
                        },
                        startCal.get(Calendar.YEAR),startCal.get(Calendar.MONTH),startCal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the start picker: the chosen day replaces endCal and the end label.
                final Calendar calendar = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(DataSelectRemittingActivity.this,
                        new DatePickerDialog.OnDateSetListener(){
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                calendar.set(year,monthOfYear,dayOfMonth);
                                endDate.setText(DateFormat.format("yyy-MM-dd", calendar));
                                endCal = calendar;
                            }
                        },
                        endCal.get(Calendar.YEAR),endCal.get(Calendar.MONTH),endCal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

    }

    /**
     * 状态选择对话框
     */
    @OnClick(R.id.layout_status)
    public void selectStatusDialog() {

        // A null list shows a toast instead of a dialog.
        if(status == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择充值状态");

            // Reset the pending choice so the radio mark and statusItem agree with the last
            // confirmed value.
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
                    // Only confirming commits; for example, tapping the third entry and then
                    // confirming sets selectStatus to 2 and shows that label.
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
            // Fills dm with the display size; the height is used below when the dialog is resized.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            int screenHeigh = dm.heightPixels;
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // The window attributes are read after show() so the dialog window exists. The height
            // override applies only when there are more than five statuses.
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
        Intent intent = new Intent(this, RemittingListActivity.class);
        intent.putExtra("startDate", startDate.getText().toString());
        intent.putExtra("endDate", endDate.getText().toString());
        // The status is sent as its index string, so the first entry, which means all, sends "0".
        intent.putExtra("remittingStatus", "" + selectStatus);
        // Both codes are trimmed, so a field with only spaces sends an empty string.
        intent.putExtra("remittingCode", RemittingCode.getText().toString().trim());
        intent.putExtra("walletBillCode", WalletBillCode.getText().toString().trim());

        startActivity(intent);

    }


}
