/*
 * Search screen: a tap on the search button takes the trimmed keyword from the text field and,
 * when it is not empty, opens ProductSearchListActivity with it under extra "key", closing this
 * screen.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 商品搜索：输入关键字后打开搜索结果列表
 */
public class ProductSearchActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText et_search;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);
        ButterKnife.bind(this);
        setTitle("商品搜索");
        enableBackPressed();
    }

    @OnClick(R.id.btn_search)
    public void doSearch() {
        String key = et_search.getText().toString().trim();
        // Trimming first means input of only spaces counts as empty and shows the toast instead of
        // searching.
        if (key.length() == 0) {
            Toast.makeText(this, "请输入搜索关键字！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, ProductSearchListActivity.class);
        intent.putExtra("key", key);
        startActivity(intent);
        finish();
    }
}
