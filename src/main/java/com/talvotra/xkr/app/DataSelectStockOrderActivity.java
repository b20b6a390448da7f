/*
 * Builds the search form for stock orders: a date range, a buy/sell filter and an asset-type
 * filter, and sends them to StockOrderListActivity. init() fills the range with the last seven
 * days, and the radio group replaces it with one of three presets. Each filter dialog keeps a
 * pending index while it is open and copies it to the committed index only on the positive button.
 * select() reads the visible date text and maps the committed indices to query strings.
 * ButterKnife.bind must run before init(), because init() writes to the bound views.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataSelectStockOrderActivity extends BaseActivity {

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.startDate)
    TextView startDate;
    @Bind(R.id.endDate)
    TextView endDate;
    @Bind(R.id.transactionType)
    TextView transactionType;
    @Bind(R.id.walletType)
    TextView walletType;

    /**
     * Built in init() and also used by the radio listener, so init() has to run before any preset
     * is checked.
     */
    SimpleDateFormat sf;
    /**
     * The moment init() ran; every preset puts this value back as the end date, so the end stays
     * fixed while the activity lives.
     */
    Date date = null;
    /**
     * Kept in step with the two date views, but select() sends the view text, not these calendars.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();

    /**
     * Committed index into transactions (0 all, 1 buy, 2 sell); select() reads it and the dialog
     * opens on it.
     */
    int selecttransactionType = 0;
    /**
     * Pending index while the buy/sell dialog is open; it counts only once the positive button
     * copies it.
     */
    int transactionItem = 0;
    String[] transactions = {"全部", "买入", "卖出"};
    /**
     * Committed and pending indices into wallets, with the same commit-on-confirm rule as the
     * buy/sell pair.
     */
    int selectWalletType = 0;
    int walletTypeItem = 0;
    String[] wallets = {"全部", "资产积分", "增值积分"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_select_stock_order);
        // Binding has to come before init(), which dereferences radioGroup and the date views.
        ButterKnife.bind(this);

        setTitle("委托查询");
        enableBackPressed();

        init();
    }


    private void init() {
        // 初始状态记录
        sf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        endDate.setText(sf.format(date));
        endCal.setTime(date);
        // A separate Calendar moves the start back seven days without touching endCal.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, -7);
        Date dt = c.getTime();
        startDate.setText(sf.format(dt));
        startCal.setTime(dt);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_data_week:
                        Calendar ca_week = Calendar.getInstance();
                        ca_week.setTime(new Date());
                        // DAY_OF_MONTH arithmetic rolls into the previous month when needed: from
                        // the 3rd, minus 7 lands on a day near the end of the month before.
                        ca_week.add(Calendar.DAY_OF_MONTH, -7);
                        Date w = ca_week.getTime();
                        startDate.setText(sf.format(w));
                        endDate.setText(sf.format(date));
                        startCal.setTime(w);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_january:
                        Calendar ca_ja = Calendar.getInstance();
                        ca_ja.setTime(new Date());
                        // Calendar.add on MONTH clamps the day: from the 31st it lands on the last
                        // day of a shorter month instead of overflowing.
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
                    // Any other checked id leaves both dates and calendars unchanged.
                    default:
                        break;
                }
            }
        });
    }

    // ************************ 买卖状态 ***************************//
    @OnClick(R.id.layout_transactionType)
    public void selectTransactionTypeDialog() {
        if (transactions == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择买卖状态");

            // The pending value is reset to the committed one each time, so a choice left in a
            // cancelled dialog is never applied by a later confirm.
            transactionItem = selecttransactionType;// 默认选中项
            builder.setSingleChoiceItems(transactions, selecttransactionType,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            transactionItem = which;
                        }
                    });

            // Only confirming moves the pending index into the committed one and updates the
            // label.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selecttransactionType = transactionItem;
                    transactionType.setText(transactions[selecttransactionType]);
                }
            });

            // Cancelling leaves selecttransactionType alone; the dialog still closes on the
            // button.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            DisplayMetrics dm = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            int screenHeigh = dm.heightPixels;

            // The window height is changed after show(), so the new layout params apply to the
            // window as it is shown.
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // The height formula multiplies before dividing to keep integer precision: 1920 px
            // gives 3840 / 3 = 1280. With the three items here the condition fails, and the
            // default height stays.
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

            // 如果大于5项的话，设置成3分之2屏幕高度
            if (transactions.length > 5)
                lp.height = screenHeigh * 2 / 3;
            alertDialog.getWindow().setAttributes(lp);

        }
    }

    // ************************ 资产类型 ***************************//
    @OnClick(R.id.layout_walletType)
    public void selectWalletTypeDialog() {

        if (wallets == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择资产类型");

            // Same pending reset as the buy/sell dialog, here for the asset type.
            walletTypeItem = selectWalletType;// 默认选中项
            builder.setSingleChoiceItems(wallets, selectWalletType,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            walletTypeItem = which;
                        }
                    });

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selectWalletType = walletTypeItem;
                    // Index 0..2 of wallets, so the label and the committed value always agree.
                    walletType.setText(wallets[selectWalletType]);
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            DisplayMetrics dm = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            int screenHeigh = dm.heightPixels;

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

            // 如果大于5项的话，设置成3分之2屏幕高度
            if (wallets.length > 5)
                lp.height = screenHeigh * 2 / 3;
            alertDialog.getWindow().setAttributes(lp);

        }
    }

    // ************************ 查询 ***************************//
    @OnClick(R.id.btn_select_data)
    public void select() {
        // Dates travel as the yyyy-MM-dd text currently shown, not as the calendar fields.
        Intent intent = new Intent(this, StockOrderListActivity.class);
        intent.putExtra("startDate", startDate.getText().toString());
        intent.putExtra("endDate", endDate.getText().toString());
        // Index 0 sends an empty string for "all", 1 sends Buy, 2 sends Sell; an index outside
        // 0..2 adds no extra.
        if (selecttransactionType == 0)
            intent.putExtra("transactionType", "");
        else if (selecttransactionType == 1)
            intent.putExtra("transactionType", "Buy");
        else if (selecttransactionType == 2)
            intent.putExtra("transactionType", "Sell");
        // Asset-type index 0 sends an empty string, 1 sends StaticBonus, 2 sends Stock.
        if (selectWalletType == 0)
            intent.putExtra("walletType", "");
        else if (selectWalletType == 1)
            intent.putExtra("walletType", "StaticBonus");
        else if (selectWalletType == 2)
            intent.putExtra("walletType", "Stock");
        startActivity(intent);
    }

}
