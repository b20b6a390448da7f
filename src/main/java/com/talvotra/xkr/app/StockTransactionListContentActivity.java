/*
 * Read-only detail screen for one trade: it takes the StockTransactions object that the list
 * screen put into the intent and copies its values into eight text views.
 */
package com.talvotra.xkr.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.bean.StockTransactions;

// 成交查询记录详情
public class StockTransactionListContentActivity extends BaseActivity {
    @Bind(R.id.StockTransactionCode)
    TextView StockTransactionCode;
    @Bind(R.id.StockOrderCode)
    TextView StockOrderCode;
    @Bind(R.id.TransactionTypeName)
    TextView TransactionTypeName;
    @Bind(R.id.StockOrderQty)
    TextView StockOrderQty;
    @Bind(R.id.Qty)
    TextView Qty;
    @Bind(R.id.Price)
    TextView Price;
    @Bind(R.id.TransactionAmount)
    TextView TransactionAmount;
    @Bind(R.id.CreationTime)
    TextView CreationTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_transaction_list_content);
        ButterKnife.bind(this);
        setTitle("交易详情");
        enableBackPressed();
        init();
    }

    private void init() {
        // The key must match the one the list screen uses. With no extra, the item is null and the
        // views keep their layout text.
        StockTransactions item = (StockTransactions) getIntent().getSerializableExtra("StockTransactions");
        if(item!=null){
            TransactionTypeName.setText(item.getTransactionTypeName());
            StockTransactionCode.setText(item.getStockTransactionCode());
            StockOrderQty.setText(item.getStockOrderQty());
            Qty.setText(item.getQty());
            Price.setText(item.getPrice());
            StockOrderCode.setText(item.getStockOrderCode());
            CreationTime.setText(item.getCreationTime());
            TransactionAmount.setText(item.getTransactionAmount());
        }
    }
}
