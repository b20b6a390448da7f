/*
 * Builds the search form for stock trades: a date range and a buy/sell filter, sent to
 * StockTransactionListActivity. init() sets the range to the last seven days and installs a radio
 * listener that swaps in one-week, one-month or three-month presets. The buy/sell dialog edits a
 * pending index and commits it only when confirmed. select() sends the shown date text and the
 * mapped filter string. The views must be bound before init() touches them.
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

public class DataSelectStockTransactionActivity extends BaseActivity {

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.startDate)
    TextView startDate;
    @Bind(R.id.endDate)
    TextView endDate;
    @Bind(R.id.transactionType)
    TextView transactionType;


    /**
     * Created in init(); the radio listener formats with it, so it must exist before a preset is
     * chosen.
     */
    SimpleDateFormat sf;
    /**
     * Time captured once in init(); each preset restores it as the end date.
     */
    Date date = null;
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();

    /**
     * Committed filter index into transactions; select() maps 0, 1 and 2 to the query value.
     */
    int selecttransactionType = 0;
    /**
     * Holds the radio row being clicked until the positive button commits it.
     */
    int transactionItem = 0;
    String[] transactions = {"全部", "买入", "卖出"};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_select_stock_transaction);
        // Must come before init(), which writes to startDate, endDate and radioGroup.
        ButterKnife.bind(this);

        setTitle("成交查询");
        enableBackPressed();

        init();
    }


    private void init() {
        // 初始状态记录
        sf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        endDate.setText(sf.format(date));
        endCal.setTime(date);
        // A fresh Calendar offset by minus seven days gives the default start, leaving endCal at
        // the captured time.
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
                        // Subtracting seven days crosses month and year edges as needed.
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
                        // Going back one or three months clamps to a valid day: the 31st becomes
                        // the last day of the target month.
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
                    // Unknown ids change nothing.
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

            // Starting the pending index from the committed one means an earlier cancel leaves no
            // stale choice behind.
            transactionItem = selecttransactionType;// 默认选中项
            builder.setSingleChoiceItems(transactions, selecttransactionType,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            transactionItem = which;
                        }
                    });

            // Confirm copies the pending index and shows its label; cancel skips this.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selecttransactionType = transactionItem;
                    transactionType.setText(transactions[selecttransactionType]);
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

            // Layout params are changed after show() so they apply to the window as it is shown.
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // Multiplying by 2 before dividing by 3 keeps precision: 1000 px gives 2000 / 3 = 666.
            // Three entries never pass the size test, so the default height is kept.
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

            // 如果大于5项的话，设置成3分之2屏幕高度
            if (transactions.length > 5)
                lp.height = screenHeigh * 2 / 3;
            alertDialog.getWindow().setAttributes(lp);

        }
    }

    // ************************ 查询 ***************************//
    @OnClick(R.id.btn_select_data)
    public void select() {
        // The dates go as the displayed yyyy-MM-dd strings.
        Intent intent = new Intent(this, StockTransactionListActivity.class);
        intent.putExtra("startDate", startDate.getText().toString());
        intent.putExtra("endDate", endDate.getText().toString());
        // 0 sends an empty string, 1 Buy, 2 Sell; any other index adds no transactionType extra.
        if (selecttransactionType == 0)
            intent.putExtra("transactionType", "");
        else if (selecttransactionType == 1)
            intent.putExtra("transactionType", "Buy");
        else if (selecttransactionType == 2)
            intent.putExtra("transactionType", "Sell");
        startActivity(intent);
    }

}
