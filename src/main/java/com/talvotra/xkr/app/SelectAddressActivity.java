/*
 * Lets the user pick a delivery address from their saved list and return it to the calling screen.
 * Every onResume reloads the list through AddressWebService.doGetAddress in an AsyncTask and
 * replaces the adapter with a fresh SelectAddressAdapter. Tapping a row puts that row's object
 * into the result bundle under "address" with result code 2 and closes the screen. The add button
 * opens one of two address screens, depending on whether a list has been loaded.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.adapter.SelectAddressAdapter;
import com.talvotra.xkr.app.bean.MyAddress;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.AddressWebService;

import java.util.List;

public class SelectAddressActivity extends BaseActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;
    /**
     * Null until the first successful load; toAddress uses that to choose which screen to open.
     */
    SelectAddressAdapter selectAddressAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        setTitle("选择收货地址");
        enableBackPressed();
        loadingView = new LoadingView(view_dialog_loading);
        listView.setOnItemClickListener( new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The chosen row's object travels back through the result intent under the key
                // "address".
                bundle.putSerializable("address",selectAddressAdapter.getItem(position));
                intent.putExtras(bundle);
                setResult(2,intent);
                finish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list each time the screen comes
        // back to the front, such as after adding an address elsewhere.
        load();
    }
    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                // The empty view is detached while loading, so the no-data placeholder does not
                // show before results arrive.
                listView.setEmptyView(null);
            }
            @Override
            protected Result doInBackground(Void... params) {
                AddressWebService addressWebService = new AddressWebService();
                return addressWebService.doGetAddress();

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                // Attached after loading, so the placeholder shows when the list comes back empty
                // or when the request fails and no adapter is set.
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    // Addresses are read from the content.Addresss path of the response.
                    List<MyAddress> myAddressList = result.getResponseObjectList(MyAddress.class, "content.Addresss");

                    selectAddressAdapter = new SelectAddressAdapter(SelectAddressActivity.this,
                            myAddressList);
                    listView.setAdapter(selectAddressAdapter);
                } else {
                    DialogHelper.alert(SelectAddressActivity.this , result.getMessage());
                }
            }
        };

        task.execute();
    }
    @OnClick(R.id.toAddress)
    public void toAddress() {
        // A non-null adapter means a load succeeded, even one that returned no addresses; in that
        // case MyShipAddressActivity opens, otherwise ShippingAddressActivity.
        if (selectAddressAdapter != null ){
            Intent intent=new Intent(this,MyShipAddressActivity.class);
            startActivity(intent);
        }else{
            Intent intent=new Intent(this,ShippingAddressActivity.class);
            startActivity(intent);
        }
    }
}
