/*
 * Lets the user pick one of their saved addresses to replace the shipping address of the delivery
 * order named by the deliveryOrderCode extra. The address list is fetched from AddressWebService
 * on every onResume, which also refreshes it after the user returns from the address screens that
 * toAddress opens. Tapping a row asks for confirmation, then sends the chosen address fields
 * through DeliveryOrderWebService and passes the server message to DialogHelper.
 */
package com.talvotra.xkr.app;

import android.content.DialogInterface;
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
import com.talvotra.xkr.app.webservice.DeliveryOrderWebService;

import java.util.List;

/**
 * 地址列表
 */
public class DeliveryUpdateAddressActivity extends BaseActivity {

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    @Bind(R.id.listView)
    ListView listView;
    /**
     * Stays null until the first successful load; toAddress uses this to choose which screen to
     * open, and item clicks read addresses from it.
     */
    SelectAddressAdapter selectAddressAdapter;
    LoadingView loadingView;
    /**
     * Replaced in onCreate by the intent extra, which may be null; UpdateDeliveryOrderAddress
     * checks for that.
     */
    String deliveryOrderCode = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        setTitle("修改收货地址");
        enableBackPressed();

        loadingView = new LoadingView(view_dialog_loading);
        deliveryOrderCode = getIntent().getStringExtra("deliveryOrderCode");

        deliveryOrderCode = getIntent().getStringExtra("deliveryOrderCode");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The confirmation warns that a shipping address may be changed only once. The
                // update starts only from the confirm callback, and position is final so the
                // listener can read it later.
                DialogHelper.confirm(DeliveryUpdateAddressActivity.this, "提示", "收货地址只允许修改一次，确定要修改吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UpdateDeliveryOrderAddress(selectAddressAdapter.getItem(position));
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited in MyShipAddressActivity or
        // ShippingAddressActivity.
        load();
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                // The empty view is removed while loading so the no-data placeholder does not
                // flash before results arrive; onPostExecute restores it.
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
                    // Each successful load replaces the adapter; on failure the previous adapter,
                    // if any, stays in place.
                    List<MyAddress> myAddresses = result.getResponseObjectList(MyAddress.class, "content.Addresss");
                    selectAddressAdapter = new SelectAddressAdapter(DeliveryUpdateAddressActivity.this, myAddresses);
                    listView.setAdapter(selectAddressAdapter);
                } else {
                    DialogHelper.alert(DeliveryUpdateAddressActivity.this, result.getMessage());
                }

            }


        };

        task.execute();
    }

    @OnClick(R.id.toAddress)
    public void toAddress(){
        // A non-null adapter means addresses loaded at least once, which selects
        // MyShipAddressActivity; otherwise ShippingAddressActivity opens.
        if (selectAddressAdapter!=null){
            Intent intent = new Intent(this,MyShipAddressActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, ShippingAddressActivity.class);
            startActivity(intent);
        }
    }

    private void UpdateDeliveryOrderAddress(final MyAddress address) {

        // Only null is rejected here; an empty code is still sent to the server.
        if (deliveryOrderCode==null) {
            DialogHelper.alert(this, "发货单号为空，请稍后重试！");
        } else {
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                // No loading indicator is shown during the update. The call passes consignee,
                // mobile phone, province, city, county and street address, in that order.
                @Override
                protected Result doInBackground(Void... params) {
                    DeliveryOrderWebService service = new DeliveryOrderWebService();
                    return service.doUpdateDeliveryOrderAddress(deliveryOrderCode, address.getConsignee(), address.getMobilePhone(), address.getProvince(), address.getCity(), address.getCounty(), address.getAddress());
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        DialogHelper.alertFinishtoResult(DeliveryUpdateAddressActivity.this, result.getMessage());
                    } else {
                        DialogHelper.alert(DeliveryUpdateAddressActivity.this, result.getMessage());
                    }
                }
            };
            task.execute();
        }
    }

}
