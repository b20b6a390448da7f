/*
 * Lists the member's shipping addresses and opens the add-address screen. onCreate binds the views
 * and shows the loading overlay. onResume then runs load(), which fetches the addresses in the
 * background and swaps in a new adapter. Because loading happens on every resume, the list is
 * fetched again when the user returns from the add-address screen.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.adapter.MyAddressAdapter;
import com.talvotra.xkr.app.bean.MyAddress;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.AddressWebService;

import java.util.List;

public class MyShipAddressActivity extends BaseActivity {
    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    LoadingView loadingView;

    MyAddressAdapter myAddressAdapter;
    List<MyAddress> myAddresses;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shipping_address);

        ButterKnife.bind(this);
        setTitle("我的收货地址");
        enableBackPressed();

        loadingView = new LoadingView(view_dialog_loading);
        // The overlay is shown here once, and every later load only hides it. A reload after the
        // first one therefore runs without the overlay.
        loadingView.beforeLoading();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Running load() in onResume, not onCreate, is what refreshes the list after returning
        // from ShippingAddressActivity.
        load();
    }

    @OnClick(R.id.addAddress)
    public void doAddress(){

        Intent intent = new Intent(this, ShippingAddressActivity.class);
        startActivity(intent);
    }
    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Removing the empty view while the request runs keeps the no-data view hidden
                // until there is a result.
                listView.setEmptyView(null);

            }
            @Override
            protected Result doInBackground(Void... params) {
                AddressWebService service = new AddressWebService();
                return service.doGetAddress();
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    // Addresses are read from the response at the path "content.Addresss".
                    myAddresses = result.getResponseObjectList(MyAddress.class,"content.Addresss");
                    // A new adapter is built on every successful load instead of updating the old
                    // one, so the shown list always matches the latest response.
                    myAddressAdapter = new MyAddressAdapter(MyShipAddressActivity.this, myAddresses);
                    listView.setAdapter(myAddressAdapter);
                } else {
                    // On failure the adapter is removed, so the empty view set just above is shown
                    // instead of stale rows.
                    listView.setAdapter(null);
                }
            }
        };
        task.execute();
    }
    public void reLoad(){
        load();
    }

}
