/*
 * Shows product search results for a keyword by loading a server-side search page into a WebView,
 * and lets that page drive cart and navigation actions back in the app. onCreate reads the "key"
 * extra, shows it in the search bar, configures the WebView and loads the search URL with the
 * keyword encoded. Pull-to-refresh reloads the page, and the page start and finish events switch
 * the refresh spinner on and off. Script on the page calls the methods exposed under the name
 * "appContainer" to add items through the shared CartHelper and to open MainActivity with flags
 * that tell it where to go.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.helper.CartHelper;

/**
 * 商品搜索列表
 */
public class ProductSearchListActivity extends BaseActivity {
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.webView)
    WebView webView;

    String key;
    CartHelper cartHelper;

    /**
     * Base search address; the keyword is URL-encoded and appended at load time, so a key of "red
     * wine" produces a URL ending in keyword=red%20wine.
     */
    private String PRODUCT_SEARCH_URL = ApiConfig.getHost() + "/Product/Search.html?keyword=";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search_list);
        ButterKnife.bind(this);
        // The Application object itself serves as the cart store, so items added here go into the
        // same instance that every screen casting getApplication() this way sees.
        cartHelper = (CartHelper) getApplication();
        key = getIntent().getStringExtra("key");
        tv_search.setText(key);


        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to page script as
        // window.appContainer; JavaScript must be enabled for those calls to reach it.
        webView.addJavascriptInterface(this, "appContainer");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null check covers callbacks that arrive after unbinding has cleared the view
                // fields.
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(true);
            }
        });
        webView.loadUrl(PRODUCT_SEARCH_URL+Uri.encode(key));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
    }

    /**
     * Adds the product and then switches straight to MainActivity with productToCart set, unlike
     * AddToCart, which stays on this page and only shows a toast.
     */
    @JavascriptInterface
    public void addProductToCart(String productId){
        Log.i("TAG","productId = " +productId);
        cartHelper.add(productId);
        Intent intent =new Intent(this,MainActivity.class);
        intent.putExtra("productToCart", true);
        startActivity(intent);
    }

    @JavascriptInterface
    public void AddToCart(String productId){
        Log.i("TAG","productId = "+productId);
        cartHelper.add(productId);
        Toast.makeText(ProductSearchListActivity.this,"商品已经加入购物车!",Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void gotoCart(String arg){
        Log.i("TAG","gotoCart 购物车跳转事件");
        Intent intent =new Intent(this,MainActivity.class);
        intent.putExtra("productToCart", true);
        startActivity(intent);
    }

    @JavascriptInterface
    public void Redirect(String arg){
        Intent intent =new Intent(this,MainActivity.class);
        intent.putExtra("productListTo", true);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.back,R.id.layout_search,R.id.search})
    public void toOnClick(View view){
        switch (view.getId()){
            case R.id.back:
                // Back first steps through the pages visited inside the WebView and leaves the
                // activity only when no web history is left.
                if(webView.canGoBack()){
                    webView.goBack();
                }else{
                    onBackPressed();
                }
                break;
            case R.id.layout_search:
            case R.id.search:
                // Both the search bar and the search button return to the search input screen and
                // finish this one, so a new keyword opens a fresh result list.
                Intent intent =new Intent(this,ProductSearchActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
