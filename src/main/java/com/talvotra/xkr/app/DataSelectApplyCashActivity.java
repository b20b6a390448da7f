/*
 * Collects a filter for cash withdrawals (a date range, a wallet type and a status) and opens
 * ApplyCashListActivity with it. init shows the last seven days, wires the quick-range radio
 * buttons and the date pickers, and loads the wallet types from ApplyCashWebService.doGetWalletType.
 * select sends the label texts, the chosen wallet type code ("" for none) and the status index.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.WalletTypes;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.ApplyCashWebService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//  提现记录查询
public class DataSelectApplyCashActivity extends BaseActivity {

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    //开始
    @Bind(R.id.startDate)
    TextView startDate;
    //结束
    @Bind(R.id.endDate)
    TextView endDate;

    /**
     * Shows the name of the confirmed wallet type; it is written only when the account dialog is
     * confirmed with a row checked.
     */
    @Bind(R.id.tv_account_type)
    TextView tv_account_type;
    @Bind(R.id.tv_status)
    TextView tv_status;

    /**
     * Formats the labels that init and the quick ranges set; the picker callbacks format through
     * android.text.format.DateFormat instead.
     */
    SimpleDateFormat sf;
    /**
     * The moment init ran; every quick range writes it as the end date, so the end label does not
     * move forward while the screen stays open.
     */
    Date date = null;

    /**
     * Index into status of the confirmed choice; select sends it as a decimal string, "0" = 全部.
     */
    int selectStatus = 0;
    /**
     * Pending status row while the dialog is open. It is reset to selectStatus each time the
     * dialog opens and copied back only on 确定, so 取消 or dismissing keeps the old choice.
     */
    int statusItem = 0;
    /**
     * Four entries, so selectStatus ranges from 0 to 3 and the status dialog stays under the
     * six-row threshold in showChoiceDialog.
     */
    String[] status = new String[]{"全部", "未审核", "已审核", "无效"};

    /**
     * Index into walletTypesList of the confirmed wallet type, -1 for none.
     */
    int selectWalletType = -1;
    /**
     * Pending wallet-type row, handled like statusItem; it is -1 while no row is checked.
     */
    int walletTypeItem = -1;
    /**
     * Filled by loadWalletType; index i here matches account[i], which is how select maps the
     * dialog row back to a wallet type code.
     */
    List<WalletTypes> walletTypesList = null;
    /**
     * Null until the wallet types arrive, and still null if the request fails or returns no list;
     * selectAccountType refuses to open while it is null.
     */
    private String[] account = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_select_apply_cash);
        ButterKnife.bind(this);
        setTitle("提现查询");
        enableBackPressed();
        init();
    }

    /**
     * These seed the date pickers with the current range; the quick ranges and the picker
     * callbacks keep them in step with the labels.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();

    private void init() {
        sf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        endDate.setText(sf.format(date));
        endCal.setTime(date);

        //这里是默认选择最后一星期的
        Calendar c = Calendar.getInstance();
        // Start of the default range is seven days before date, so the default span covers seven
        // days up to and including today.
        c.setTime(date);
        c.add(Calendar.DATE, -7);
        Date dt = c.getTime();
        startDate.setText(sf.format(dt));
        startCal.setTime(dt);

        // Started before the listeners are set; the request runs in the background and fills
        // account when it finishes.
        loadWalletType();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Date nd;
                switch (checkedId) {
                    // Each quick range recomputes its start from the current time but writes date
                    // as the end. It then updates both calendars so the pickers open on the new
                    // range.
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
                        // Calendar.add clamps the day, so a start computed on the 31st lands on
                        // the last day of a shorter month.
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
                    // Any other id, such as -1 from a cleared group, leaves the range as it is.
                    default:
                        break;
                }
            }
        });

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar is made each time the dialog opens. On confirm it replaces
                // startCal, so a cancelled dialog leaves startCal untouched.
                final Calendar calendar = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(DataSelectApplyCashActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Only year, month and day are set; the hour and minute of the
                                // moment the dialog opened remain.
                                calendar.set(year, monthOfYear, dayOfMonth);
                                startDate.setText(DateFormat.format("yyy-MM-dd", calendar));
                                startCal = calendar;
                            }
                        },
                        startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        // Same flow as the start picker, writing endDate and endCal instead.
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(DataSelectApplyCashActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                calendar.set(year, monthOfYear, dayOfMonth);
                                endDate.setText(DateFormat.format("yyy-MM-dd", calendar));
                                endCal = calendar;
                            }
                        },
                        endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
    }

    /**
     * 账户类型选择对话框
     */
    @OnClick(R.id.layout_account_type)
    public void selectAccountType() {
        // account is null until loadWalletType succeeds with a list, so a tap before then only
        // shows a toast.
        if (account == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle("请选择账户类型");

        // Resetting the pending row to the confirmed one makes each opening start from the last
        // confirmed choice; -1 opens the dialog with no row checked.
        walletTypeItem = selectWalletType;
        builder.setSingleChoiceItems(account, selectWalletType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                walletTypeItem = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Covers a dialog confirmed without any row checked, which would otherwise index
                // account with -1.
                if (walletTypeItem != -1) {
                    selectWalletType = walletTypeItem;
                    tv_account_type.setText(account[selectWalletType]);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        showChoiceDialog(builder, account.length);
    }

    /**
     * 状态选择对话框
     */
    @OnClick(R.id.layout_status)
    public void selectStatusDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle("请选择提现状态");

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
                // statusItem always holds a valid index here, since it starts from selectStatus (0
                // to 3) and which is a row index.
                selectStatus = statusItem;
                tv_status.setText(status[selectStatus]);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // status.length is 4, so this dialog keeps its natural height.
        showChoiceDialog(builder, status.length);
    }

    /**
     * 超过5项时对话框高度为屏幕的2/3
     */
    private void showChoiceDialog(AlertDialog.Builder builder, int count) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeigh = dm.heightPixels;
        AlertDialog alertDialog = builder.create();
        // The dialog is shown before its window attributes are edited, and the edited attributes
        // are written back with setAttributes so the new height takes effect.
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // Lists longer than five rows are capped at two thirds of the screen; for example, a 1920
        // px tall screen gives 1280 px. Shorter lists keep the height the dialog chose.
        if (count > 5) {
            lp.height = screenHeigh * 2 / 3;// 高度设置为屏幕的2/3
        }
        alertDialog.getWindow().setAttributes(lp);
    }

    /**
     * 加载钱包类型
     */
    private void loadWalletType() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                ApplyCashWebService service = new ApplyCashWebService();
                return service.doGetWalletType();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On failure the server message is shown and account stays null, so the account
                // dialog keeps answering with the toast.
                if (result.isSuccess()) {
                    walletTypesList = result.getResponseObjectList(WalletTypes.class, "content.WalletTypes");
                    if (walletTypesList != null) {
                        account = new String[walletTypesList.size()];
                        for (int i = 0; i < walletTypesList.size(); i++) {
                            account[i] = walletTypesList.get(i).getWalletTypeName();
                        }
                    }
                } else {
                    DialogHelper.alert(DataSelectApplyCashActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    /**
     * 查询符合条件的列表对象
     */
    @OnClick(R.id.btn_select_data)
    public void select() {
        String walletType = "";
        // selectWalletType is only set from a row of account, which mirrors walletTypesList, so
        // the lookup index is in range while the list is unchanged.
        if (selectWalletType != -1) {
            walletType = walletTypesList.get(selectWalletType).getWalletType();
        }

        Intent intent = new Intent(this, ApplyCashListActivity.class);
        // The dates go as the label texts, so the receiving screen gets whatever format the label
        // last received.
        intent.putExtra("startDate", startDate.getText().toString());
        intent.putExtra("endDate", endDate.getText().toString());
        intent.putExtra("walletType", walletType);
        // Status goes as a decimal index string; for example, 已审核 at index 2 sends "2".
        intent.putExtra("statusType", "" + selectStatus);
        startActivity(intent);
    }
}
