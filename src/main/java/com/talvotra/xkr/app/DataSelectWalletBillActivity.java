/*
 * Lets the user pick a date range, an account (wallet) type and a trading (bill) type, then opens
 * WalletBillListActivity with those choices as string extras. init shows the last seven days and
 * starts two background loads that fill the walletTypesList/account and billTypesList/tradingType
 * pairs. Each choice dialog refuses to open until its array is filled. The quick-range radio group
 * and the two date pickers write the same text views and Calendars, so whichever was used last
 * decides the dates; select reads the chosen indices to look up the codes it sends.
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

import com.talvotra.xkr.app.bean.BillTypes;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.WalletTypes;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.WalletBillWebService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description 交易查询
 */
public class DataSelectWalletBillActivity extends BaseActivity {

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.startDate)
    TextView startDate;
    @Bind(R.id.endDate)
    TextView endDate;

    @Bind(R.id.radio_account)
    RadioGroup radio_account;


    /**
     * Read from the "witch" intent extra in init, 0 when the extra is absent.
     */
    int which = 0;

    /**
     * Created in init and used for every date shown except those set by a picker, which format
     * their own text.
     */
    SimpleDateFormat sf;

    @Bind(R.id.tv_account_type)
    TextView tv_account_type;
    @Bind(R.id.tv_trading_type)
    TextView tv_trading_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up each bound view in
        // it.
        setContentView(R.layout.activity_data_select_wallet_bill);
        ButterKnife.bind(this);
        setTitle("交易查询");
        enableBackPressed();
        // init writes to bound views, so it has to run after bind.
        init();
    }

    /**
     * The moment init ran, refreshed whenever a quick range is picked; every quick range ends on
     * it, while its start is counted back from a fresh new Date().
     */
    Date date = null;
    /**
     * These Calendars give each picker its initial date; a picker replaces its Calendar with the
     * one it filled.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();
    /**
     * Records the last id checked in radio_account.
     */
    int radioTypeCheckBoxId = 0; // 当前选中的CheckBox ID
    /**
     * Index of the chosen account type, -1 for none; select uses it to index walletTypesList.
     * accountTypeItem holds the dialog's choice until it is confirmed.
     */
    int selectedAccountType = -1;
    int accountTypeItem = -1;//选中的订单类型
    /**
     * Same scheme for trading types: -1 for none, an index into billTypesList, with tradItem as
     * the pending dialog choice.
     */
    int selectedTradingType = -1;
    int tradItem = -1;//选中的交易类型

    private void init() {
        which = this.getIntent().getIntExtra("witch", 0);
        sf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        endDate.setText(sf.format(date));
        endCal.setTime(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add rolls across month ends, so a date on the 3rd gives a start on the 26th or
        // 27th of the month before.
        c.add(Calendar.DATE, -7);
        Date dt = c.getTime();
        startDate.setText(sf.format(dt));
        startCal.setTime(dt);
        // Both loads finish later on the UI thread; until then the arrays stay null and the
        // dialogs show a toast.
        loadWalletType();
        loadBillType();

        radio_account.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioTypeCheckBoxId = checkedId;
                // Each button maps to a fixed index from 1 to 4; an id not listed leaves the
                // previous value.
                switch (checkedId) {
                    case R.id.rb_remitting:
                        // 代汇款
                        selectedAccountType = 1;
                        break;
                    case R.id.rb_personal_bonus:
                        //个人定向提奖
                        selectedAccountType = 2;
                        break;
                    case R.id.rb_limited:
                        // 限制性积分
                        selectedAccountType = 3;
                        break;
                    case R.id.rb_shopping:
                        //购物消费
                        selectedAccountType = 4;
                        break;
                }
                if (account != null && selectedAccountType >= 0 && selectedAccountType < account.length) {
                    tv_account_type.setText(account[selectedAccountType]);
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                date = new Date();
                // Each case sets both labels and both Calendars, so the pickers then open on the
                // dates shown. Calendar.add with MONTH clamps the day, e.g. one month back from
                // March 31 gives the last day of February.
                switch (checkedId) {
                    case R.id.rb_data_week:
                        Calendar ca_week = Calendar.getInstance();
                        ca_week.setTime(new Date());
                        ca_week.add(Calendar.DATE, -7);
                        Date w = ca_week.getTime();
                        startDate.setText(sf.format(w));
                        endDate.setText(sf.format(date));
                        startCal.setTime(w);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_january:
                        Calendar ca_ja = Calendar.getInstance();
                        ca_ja.setTime(new Date());
                        ca_ja.add(Calendar.MONTH, -1);
                        Date j = ca_ja.getTime();
                        startDate.setText(sf.format(j));
                        endDate.setText(sf.format(date));
                        startCal.setTime(j);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_third_january:
                        Calendar ca_tj = Calendar.getInstance();
                        ca_tj.setTime(new Date());
                        ca_tj.add(Calendar.MONTH, -3);
                        Date t = ca_tj.getTime();
                        startDate.setText(sf.format(t));
                        endDate.setText(sf.format(date));
                        startCal.setTime(t);
                        endCal.setTime(date);
                        break;
                }
            }
        });

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Calendar per click keeps the current time of day and only takes the picked
                // year, month and day.
                Calendar calendar = Calendar.getInstance();
                final DatePickerDialog dialog = new DatePickerDialog(
                        DataSelectWalletBillActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                        startDate.setText(DateFormat.format("yyy-MM-dd",
                                calendar));
                        // Replaces the field rather than copying into it, so the next click opens
                        // on the picked date.
                        startCal = calendar;
                    }
                }, startCal
                        .get(Calendar.YEAR), startCal.get(Calendar.MONTH),
                        startCal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the start picker, writing endDate and endCal.
                Calendar calendar = Calendar.getInstance();
                final DatePickerDialog dialog = new DatePickerDialog(
                        DataSelectWalletBillActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                        endDate.setText(DateFormat.format("yyy-MM-dd",
                                calendar));
                        endCal = calendar;
                    }
                }, endCal
                        .get(Calendar.YEAR), endCal.get(Calendar.MONTH),
                        endCal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

    }

    String walletType = "";
    String billType = "";

    @OnClick(R.id.btn_select_data)
    public void select() {


        // -1 means nothing chosen, and an empty string is sent in its place.
        if (selectedAccountType == -1) {
            walletType = "";
        } else if (walletTypesList == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        } else {
            walletType = walletTypesList.get(selectedAccountType).getWalletType();
        }

        if (selectedTradingType == -1) {
            billType = "";
        } else {
            // The index works because tradingType[i] was built from billTypesList.get(i), so both
            // share positions.
            billType = billTypesList.get(selectedTradingType).getBillType();
        }

        Intent intent = new Intent(DataSelectWalletBillActivity.this, WalletBillListActivity.class);
        intent.putExtra("walletType", walletType);
        intent.putExtra("billType", billType);
        // The dates are sent as the displayed text, not taken from the Calendars.
        intent.putExtra("startDate", startDate.getText().toString());
        intent.putExtra("endDate", endDate.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.layout_account_type)
    public void selectAccountType() {
        doShowAccountTypeDialog();

    }

    /**
     * 账户类型
     */
    private void doShowAccountTypeDialog() {

        // account stays null until loadWalletType succeeds with a list; an empty list yields a
        // zero-length array, and the dialog then opens with no rows.
        if (account == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle("请选择账户类型");

        // Starts the pending choice at the current one, so confirming without a tap keeps it, and
        // cancelling never touches it.
        accountTypeItem = selectedAccountType;
        // With a checked index of -1 no row starts checked.
        builder.setSingleChoiceItems(account, selectedAccountType,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        accountTypeItem = which;

                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A pending value of -1 means the dialog opened with nothing chosen and no
                        // row was tapped, so confirming changes nothing.
                        if (accountTypeItem != -1) {
                            selectedAccountType = accountTypeItem;
                            tv_account_type.setText(account[selectedAccountType]);
                        }
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        //获取手机分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // Only the height is used, to cap long lists.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels;

        final AlertDialog alertDialog = builder.create();
        // The height is changed after show() so the new layout params apply to the window already
        // on screen.
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow()
                .getAttributes();
        // Lists longer than five rows are capped at two thirds of the screen, e.g. 1920 px gives
        // 1280; shorter lists keep their natural height.
        if (account.length > 5) {
            lp.height = screenHeigh * 2 / 3; // 高度设置为屏幕的2/3
        }
        alertDialog.getWindow().setAttributes(lp);

    }

    @OnClick(R.id.layout_trading_type)
    public void doShowTradingTypeDialog() {

        // Same flow as the account dialog, using tradingType, tradItem and selectedTradingType.
        if (tradingType == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle("请选择交易类型");

        tradItem = selectedTradingType;
        builder.setSingleChoiceItems(tradingType, selectedTradingType,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        tradItem = which;

                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (tradItem != -1) {
                            selectedTradingType = tradItem;
                            tv_trading_type.setText(tradingType[selectedTradingType]);
                        }
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        //获取手机分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels;

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow()
                .getAttributes();
        // The same two-thirds cap applies past five rows.
        if (tradingType.length > 5) {
            lp.height = screenHeigh * 2 / 3; // 高度设置为屏幕的2/3
        }
        alertDialog.getWindow().setAttributes(lp);
    }

    /**
     * Filled only by the two loaders; account and tradingType are built index by index from these
     * lists.
     */
    List<WalletTypes> walletTypesList = null;
    private String[] account = null;
    private String[] tradingType = null;
    List<BillTypes> billTypesList = null;

    /**
     * One service instance serves both background loads.
     */
    WalletBillWebService service = new WalletBillWebService();

    /**
     * 加载钱包类型
     */
    private void loadWalletType() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {

                // Runs off the UI thread; onPostExecute then runs on the UI thread, so the fields
                // below are written where the dialogs read them.
                return service.doGetWalletType();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // Parses the list under the "content.WalletTypes" path; a null result leaves
                    // account null, so the dialog keeps refusing.
                    walletTypesList = result.getResponseObjectList(WalletTypes.class, "content.WalletTypes");
                    if (walletTypesList != null) {
                        account = new String[walletTypesList.size()];
                        for (int i = 0; i < walletTypesList.size(); i++) {
                            account[i] = walletTypesList.get(i).getWalletTypeName();
                        }
                    }

                } else {
                    // On failure the server message is shown in a dialog and the arrays stay null.
                    DialogHelper.alert(DataSelectWalletBillActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    /**
     * 加载账单类型
     */
    private void loadBillType() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {

                // Same pattern as loadWalletType, for bill types.
                return service.doGetBillType();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // Parses the list under "content.BillTypes" and fills tradingType in the same
                    // order.
                    billTypesList = result.getResponseObjectList(BillTypes.class, "content.BillTypes");
                    if (billTypesList != null) {
                        tradingType = new String[billTypesList.size()];
                        for (int i = 0; i < billTypesList.size(); i++) {
                            tradingType[i] = billTypesList.get(i).getBillTypeName();
                        }
                    }

                } else {
                    DialogHelper.alert(DataSelectWalletBillActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

}
