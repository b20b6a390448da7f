/*
 * Points-trading menu: each of six rows, when tapped, starts its own screen, covering buying, the
 * two kinds of selling, order and transaction lists, and activation history.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 积分交易菜单：买入、卖出、委托和成交记录、激活历史记录
 */
public class StockfunctionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_function);
        ButterKnife.bind(this);
        setTitle("积分交易");
        enableBackPressed();
    }

    /**
     * Each id listed here is a row whose taps reach this method; an id added here also needs a
     * case below, or the tap opens nothing.
     */
    @OnClick({R.id.layout_stock_buy, R.id.layout_stock_sell_bonus, R.id.layout_stock_sell_stock,
            R.id.layout_stock_order_list, R.id.layout_stock_transaction_list, R.id.layout_activate_history_record})
    public void doOnClick(View view) {
        // Stays null for an unknown id, so the default branch ends with no activity being started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_stock_buy:
                intent = new Intent(this, StockOrderBuyActivity.class);
                break;
            case R.id.layout_stock_sell_bonus:
                intent = new Intent(this, StockOrderSellBonusActivity.class);
                break;
            case R.id.layout_stock_sell_stock:
                intent = new Intent(this, StockOrderSellStockActivity.class);
                break;
            case R.id.layout_stock_order_list:
                intent = new Intent(this, StockOrderListActivity.class);
                break;
            case R.id.layout_stock_transaction_list:
                intent = new Intent(this, StockTransactionListActivity.class);
                break;
            case R.id.layout_activate_history_record:
                intent = new Intent(this, ActivateHistoryRecordActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            // This screen stays open underneath, so back from any sub-screen returns to the menu.
            startActivity(intent);
        }
    }
}
