/*
 * Lets the user pick a date range, an account type and a recipient code and name, then opens
 * WalletExchangeListActivity with those values as intent extras. On creation the end date is set
 * to today and the start date to seven days earlier, and startCal/endCal are kept in step with
 * them. The account types are fetched in the background into walletExchangeTypesList and a
 * parallel array of names, account. The quick-range radio buttons and the two date pickers both
 * rewrite the date labels and the calendars. The account dialog and the radio_account group both
 * set selectedAccountType, which select() uses as an index into account to find the type code to
 * send.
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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.WalletExchangeTypes;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.WalletExchangeWebService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 转账查询
 */
public class DataSelectWalletExchangeActivity extends BaseActivity {

    /**
     * Read from the "witch" intent extra in init, defaulting to 0 when the extra is absent.
     */
    int which = 0;

    //要显示的多个账户
    private String[] account;

    @Bind(R.id.radioGroup)RadioGroup radioGroup;
    @Bind(R.id.startDate)TextView startDate;
    @Bind(R.id.endDate)TextView endDate;
    @Bind(R.id.tv_account_type) TextView tv_account_type;
    @Bind(R.id.toMemberCode)EditText toMemberCode;
    @Bind(R.id.ToMemberName)EditText ToMemberName;
    @Bind(R.id.radio_account)RadioGroup radio_account;

    /**
     * Created in init with the pattern yyyy-MM-dd and used for the initial dates and for the
     * quick-range buttons.
     */
    SimpleDateFormat sf;
    /**
     * The moment captured in init; every quick range ends on this moment rather than on the time
     * the button is pressed.
     */
    Date date = null;
    /**
     * Supply the year, month and day a date picker opens at; each picker replaces its calendar
     * with the one it has just set.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();
    int radioTypeCheckBoxId = 0;
    /**
     * -1 means no account type has been chosen, which makes select() send an empty walletType; any
     * other value is an index into account.
     */
    int selectedAccountType = -1;
    /**
     * The choice still pending in the account dialog; it is copied to selectedAccountType only when
     * OK is pressed.
     */
    int accountTypeItem = -1;
    String walletType = "";

    List<WalletExchangeTypes> walletExchangeTypesList = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_select_wallet_exchange);
        ButterKnife.bind(this);
        setTitle("转账查询");
        enableBackPressed();
        init();
    }

    private void init(){
        // Defaults to 0 when the caller does not supply the extra.
        which = getIntent().getIntExtra("witch",0);

        sf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();

        endDate.setText(sf.format(date));
        endCal.setTime(date);
        Calendar c = Calendar.getInstance();
        //过去七天
        c.setTime(date);
        // Calendar.add carries across month and year boundaries, so the start label is always
        // exactly seven calendar days before the end label.
        c.add(Calendar.DATE, - 7);
        Date d7 = c.getTime();
        startDate.setText(sf.format(d7));
        startCal.setTime(d7);


        // Runs asynchronously, so account stays null until the fetch succeeds with a non-null
        // list; the dialog checks for that.
        loadWalletExchangeType();

        radio_account.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioTypeCheckBoxId = checkedId;
                // rb_remitting maps to 1 and rb_personal_bonus to 2; these are used as positions
                // in account, so they pick the second and third fetched names. Any other id leaves
                // the earlier value unchanged.
                switch (radioTypeCheckBoxId) {
                    case R.id.rb_remitting:
                        selectedAccountType = 1;
                        break;
                    case R.id.rb_personal_bonus:
                        selectedAccountType = 2;
                        break;
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Calendar ca;
                Date d;

                // Each range computes its start from the current time but keeps the end at the
                // date captured in init. The calendars are updated as well, so the pickers open on
                // the new dates.
                switch(checkedId){
                    case R.id.rb_data_week:
                        ca = Calendar.getInstance();

                        //过去七天
                        ca.setTime(new Date());
                        ca.add(Calendar.DATE, - 7);
                        d = ca.getTime();
                        startDate.setText(sf.format(d));
                        endDate.setText(sf.format(date));
                        startCal.setTime(d);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_january:
                        ca = Calendar.getInstance();
                        //过去1月
                        ca.setTime(new Date());
                        // Calendar rolls a day that does not exist in the earlier month back to
                        // that month's last day, rather than overflowing into the next month.
                        ca.add(Calendar.MONTH, - 1);
                        d = ca.getTime();
                        startDate.setText(sf.format(d));
                        endDate.setText(sf.format(date));
                        startCal.setTime(d);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_third_january:
                        ca = Calendar.getInstance();
                        //过去3月
                        ca.setTime(new Date());
                        ca.add(Calendar.MONTH, - 3);
                        d = ca.getTime();
                        startDate.setText(sf.format(d));
                        endDate.setText(sf.format(date));
                        startCal.setTime(d);
                        endCal.setTime(date);
                        break;
                }
            }
        });

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Calendar is made on each click; after a date is picked it becomes
                // startCal, so the next opening starts on the picked day.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(DataSelectWalletExchangeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the year, month and day are set; the time of day stays at the
                        // moment the picker was opened.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        startDate.setText(DateFormat.format("yyy-MM-dd", calendar));
                        startCal = calendar;
                    }
                }, startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the start picker: the picked calendar replaces endCal, so the next
                // opening shows the chosen end date.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(DataSelectWalletExchangeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                        endDate.setText(DateFormat.format("yyy-MM-dd", calendar));
                        endCal = calendar;
                    }
                }, endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
    }

    @OnClick(R.id.btn_select_data)
    public void select(){
        // With no type chosen, an empty string is sent as walletType.
        if (selectedAccountType == -1) {
            walletType = "";
        } else if (account == null || selectedAccountType >= account.length) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Finds the name at position selectedAccountType and copies the type code of the entry
            // with that name. If several entries share the name the last one wins, and if none
            // match, walletType keeps its earlier value.
            for (WalletExchangeTypes walletTypes : walletExchangeTypesList) {
                if (walletTypes.getWalletExchangeTypeName().equals(account[selectedAccountType])) {
                    walletType = walletTypes.getWalletExchangeType();
                }
            }
        }

        // The date labels are passed exactly as shown on screen, and the recipient fields are
        // trimmed.
        Intent intent = new Intent(this, WalletExchangeListActivity.class);
        intent.putExtra("walletType", walletType);
        intent.putExtra("startDate", startDate.getText().toString());
        intent.putExtra("endDate", endDate.getText().toString());
        intent.putExtra("ToMemberName",ToMemberName.getText().toString().trim());
        intent.putExtra("toMemberCode",toMemberCode.getText().toString().trim());
        startActivity(intent);
    }

    @OnClick(R.id.layout_account_type)
    public void selectAccountType(){
        doShowAccountTypeDialog();
    }

    private void doShowAccountTypeDialog() {

        // account is null until the background fetch succeeds, so the user gets a toast instead of
        // an empty dialog.
        if (account == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择账户类型");

            // Seeds the pending choice with the current one, so pressing OK without touching the
            // list keeps it, and Cancel leaves selectedAccountType unchanged.
            accountTypeItem = selectedAccountType;

            // A checked index of -1 shows the list with no item selected.
            builder.setSingleChoiceItems(account, selectedAccountType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    accountTypeItem = which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    // accountTypeItem is -1 only when nothing was ever chosen; in that case the label
                    // and the selection stay as they were.
                    if (accountTypeItem != -1) {
                        selectedAccountType = accountTypeItem;
                        tv_account_type.setText(account[selectedAccountType]);
                    }
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });


            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(
                    dm);
            int widthPixels = dm.widthPixels;
            int screenHeigh = dm.heightPixels;
            AlertDialog alertDialog = builder.create();
            // The dialog is shown before its window attributes are read and changed.
            alertDialog.show();

            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

            // Lists of more than five entries get a fixed height of two thirds of the screen; for
            // example, a 1920-pixel-high screen gives 1920 * 2 / 3 = 1280 pixels.
            if (account.length > 5) {
                lp.height = screenHeigh * 2 / 3;
            }
            alertDialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * 加载转账账户类型
     *
     */
    private void loadWalletExchangeType() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                WalletExchangeWebService service = new WalletExchangeWebService();
                return service.doGetWalletExchangeType();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On failure the server message is shown and account stays as it was, so the
                // dialog keeps showing the toast if no data has been loaded yet.
                if (result.isSuccess()) {
                    walletExchangeTypesList = result.getResponseObjectList(WalletExchangeTypes.class, "content.WalletExchangeTypes");

                    if (walletExchangeTypesList != null) {
                        // Index i in account matches entry i in walletExchangeTypesList, which is
                        // why select() can match by name.
                        account = new String[walletExchangeTypesList.size()];
                        int i = 0;
                        for (WalletExchangeTypes walletTypes : walletExchangeTypesList) {
                            walletTypes.getWalletExchangeType();
                            account[i] = walletTypes.getWalletExchangeTypeName();
                            i += 1;
                        }
                    }
                } else {
                    DialogHelper.alert(DataSelectWalletExchangeActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }


}
