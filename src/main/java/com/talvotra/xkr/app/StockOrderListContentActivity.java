/*
 * Shows the details of one stock order passed in by StockOrderListActivity, copying eight of its
 * values into matching labels once the layout is bound.
 */
package com.talvotra.xkr.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.bean.StockOrders;

public class StockOrderListContentActivity extends BaseActivity {

    @Bind(R.id.TransactionTypeName)
    TextView TransactionTypeName;
    @Bind(R.id.WalletTypeName)
    TextView WalletTypeName;
    @Bind(R.id.StockPrice)
    TextView StockPrice;
    @Bind(R.id.Qty)
    TextView Qty;
    @Bind(R.id.TransactionQty)
    TextView TransactionQty;
    @Bind(R.id.StockOrderCode)
    TextView StockOrderCode;
    @Bind(R.id.CreationTime)
    TextView CreationTime;
    @Bind(R.id.Status)
    TextView Status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_order_list_content);
        ButterKnife.bind(this);

        setTitle("交易详情");
        enableBackPressed();

        init();
    }

    private void init() {
        // Reads the Serializable that the list screen put under "StockOrders" when a row was
        // tapped; the cast needs that extra to be a StockOrders.
        StockOrders item = (StockOrders) getIntent().getSerializableExtra("StockOrders");

        // Without the extra, no error is raised and every label keeps its layout text.
        if(item!=null){
            TransactionTypeName.setText(item.getTransactionTypeName());
            WalletTypeName.setText(item.getWalletTypeName());
            StockPrice.setText(item.getStockPrice());
            Qty.setText(item.getQty());
            TransactionQty.setText(item.getTransactionQty());
            StockOrderCode.setText(item.getStockOrderCode());
            CreationTime.setText(item.getCreationTime());
            Status.setText(item.getStatus());
        }



    }
}
