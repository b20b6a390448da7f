/*
 * Loads the server's /Default.aspx page in a WebView and adds native controls around it.
 * Pull-to-refresh reloads the page, a detail title bar is toggled as each page starts loading, and
 * page script can call the appContainer methods to add to the cart or switch MainActivity's
 * fragment. Title-bar taps open search, messages or a QR scanner. The scanner's result comes back
 * through onActivityResult and is either offered to a browser via showDialog or shown as plain
 * text.
 */
package com.talvotra.xkr.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.MainActivity;
import com.talvotra.xkr.app.MessageCenterListActivity;
import com.talvotra.xkr.app.ProductSearchActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.helper.CartHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 首页的Fragment
 * <p/>
 * 嵌套一个webview,显示微商城的首页内容，由微商城后台控制
 */

public class FirstFragment extends Fragment {

    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.layout_title_detail)
    RelativeLayout layout_title_detail;
    @Bind(R.id.layout_title)
    LinearLayout layout_title;

    /**
     * Both the initial load and the home-page test in onPageStarted use this string.
     */
    private String FIRST_URL = ApiConfig.getHost() + "/Default.aspx";
    CartHelper cartHelper;
    MainActivity activity;

    public static FirstFragment newInstance() {
        return new FirstFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);

        ButterKnife.bind(this, view);

        // Both casts assume the app's Application is a CartHelper and the host Activity is
        // MainActivity; the JavaScript bridge and the click handlers depend on these two fields.
        cartHelper = (CartHelper) getActivity().getApplication();
        activity = (MainActivity) getActivity();

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this fragment to page script under the name appContainer; only methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(this, "appContainer");

        // Page callbacks come from this client: a finished load stops the pull-to-refresh spinner,
        // and a starting load decides whether the detail title bar is shown.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                swipeRefresh.setRefreshing(false);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 首页
                if (url.contains(FIRST_URL)) {
                    layout_title_detail.setVisibility(View.GONE);
                }
                else {
                    layout_title_detail.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.loadUrl(FIRST_URL);
        // Pulling down reloads the current page, not FIRST_URL; onPageFinished stops the spinner
        // again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });

        return view;
    }

    @JavascriptInterface
    public void addProductToCart(String productId) {
        cartHelper.add(productId);
        activity.jumpFragment(3);
    }

    @JavascriptInterface
    public void AddToCart(String productId) {
        cartHelper.add(productId);
        Toast.makeText(getActivity(), "商品已经加入购物车!", Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void gotoCart(String productId) {
        activity.jumpFragment(3);
    }

    /**
     * 标题栏返回按钮的响应
     */
    @OnClick(R.id.img_left)
    public void onBackClick() {
        // Back steps through the WebView's history first. Only when there is no history does it
        // ask to leave, and confirming finishes the whole activity, not just this fragment.
        if (webView.canGoBack()) {
            webView.goBack();
            layout_title_detail.setVisibility(View.GONE);
        }
        else {
            DialogHelper.confirm(getActivity(), "提示", "确实要退出程序吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
        }
    }

    @OnClick({R.id.layout_search, R.id.layout_message, R.id.layout_qrCode})
    public void toClick(View v) {
        switch (v.getId()) {
            case R.id.layout_search:// 点击搜索商品
                Intent intent2 = new Intent(getActivity(), ProductSearchActivity.class);
                startActivity(intent2);
                break;
            case R.id.layout_message:
                //点击消息
                if (Rest.getInstance().isSignIn()) {
                    Intent intent3 = new Intent(getActivity(), MessageCenterListActivity.class);
                    startActivity(intent3);
                }
                else {
                    activity.jumpFragment(4);
                }
                break;
            case R.id.layout_qrCode:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // onActivityResult checks for request code 0 to recognise the scan result.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果（在界面上显示）
        if (requestCode == 0) {
            //RESULT_OK = -1
            if (resultCode == Activity.RESULT_OK) {
                String sResult;
                Bundle bundle = data.getExtras();
                sResult = bundle.getString("result");
                try {
                    // new URL accepts only text with a known protocol. For example, a scanned
                    // 12345 has no protocol, so it throws MalformedURLException and is shown as-is
                    // in an alert.
                    final URL url = new URL(sResult);
                    showDialog(String.valueOf(url));
                }
                //sResult不是合法的url
                catch (MalformedURLException e) {
                    e.printStackTrace();
                    DialogHelper.alert(getActivity(), sResult);

                }

            }

        }
    }

    /**
     * Shows the scanned URL with two buttons: the positive one hands it to whichever app handles
     * ACTION_VIEW, and the neutral one just dismisses.
     */
    private void showDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton("浏览器连接", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        builder.setTitle("提示");
        builder.setMessage(url);
        // Together with setCanceledOnTouchOutside(false) below, neither the back key nor an
        // outside tap closes the dialog, so one of the two buttons must be pressed.
        builder.setCancelable(false);
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields, so they hold views only between onCreateView and this
        // call.
        ButterKnife.unbind(this);
    }
}
