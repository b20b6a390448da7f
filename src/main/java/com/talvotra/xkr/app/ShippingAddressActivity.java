/*
 * Form for adding or editing a shipping address: it may be prefilled from an address passed in the
 * intent, takes a picked province, city and county through onNewIntent, validates the input and
 * posts it to AddressWebService in the background. Whether addresses are in China comes from a
 * cached setting or is fetched once from the server; when it is false the region picker is hidden
 * and the region check is skipped. doValidation copies the form into the s-prefixed fields that
 * the save task reads, so it must run before the task starts.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.MyAddress;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.webservice.AddressWebService;
import com.talvotra.xkr.app.webservice.SystemParameterWebService;

import org.json.JSONException;
import org.json.JSONObject;

//添加收货地址
@SuppressWarnings("ALL")
public class ShippingAddressActivity extends BaseActivity {

    @Bind(R.id.Consignee)
    EditText Consignee;
    @Bind(R.id.MobilePhone)
    EditText MobilePhone;
    @Bind(R.id.Address)
    EditText Address;
    @Bind(R.id.btn_selectAddress)
    TextView btn_selectAddress;
    @Bind(R.id.IsDefault)
    CheckBox IsDefault;
    @Bind(R.id.layout_select_address)
    LinearLayout layout_select_address;


    /**
     * Empty for a new address; set from the passed address when editing, and sent as is to doSave.
     */
    String sAddressId = "";
    String sConsigness = "";
    String sAddress = "";
    String sMobilePhone = "";

    /**
     * Region parts, filled from the edited address or from a picked region and kept apart from the
     * label that shows them joined.
     */
    String sProvince = "";
    String sCity = "";
    String sCounty = "";

    boolean sIsDefault = false;

    /**
     * Stays true until the setting is known, so while the server query is pending the region is
     * still required.
     */
    boolean isChina = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        setTitle("添加收货地址");
        enableBackPressed();
        initIsChina();
        initTheEitor();
    }

    private void initTheEitor() {
        Intent intent = getIntent();
        // An address extra switches the form to editing; without it every field keeps its empty
        // default.
        MyAddress address = (MyAddress) intent.getSerializableExtra("address");
        if (address != null) {
            sAddressId = address.getAddressId();
            Consignee.setText(address.getConsignee());
            MobilePhone.setText(address.getMobilePhone());
            Address.setText(address.getAddress());
            // Parts are joined with no separator, e.g. parts "P", "C" and "D" show as "PCD".
            btn_selectAddress.setText(address.getProvince() + address.getCity() + address.getCounty());
            sProvince = address.getProvince();
            sCity = address.getCity();
            sCounty = address.getCounty();
            // parseBoolean yields true only for the text true in any letter case; anything else,
            // null included, leaves the box unchecked.
            boolean flag = Boolean.parseBoolean(address.getIsDefault());
            if (flag) {
                IsDefault.setChecked(true);
            } else {
                IsDefault.setChecked(false);
            }
        }
    }

    @OnClick(R.id.btn_selectAddress)
    public void toSelect() {
        Intent intent = new Intent(this, ProvincesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnSave)
    public void toSave() {
        if (doValidation()) {
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                @Override
                protected Result doInBackground(Void... params) {
                    AddressWebService addressWebService = new AddressWebService();
                    // sIsDefault + "" sends the flag as the text true or false.
                    return addressWebService.doSave(sAddressId, sConsigness, sAddress, sMobilePhone, sProvince, sCity, sCounty, sIsDefault + "");
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        DialogHelper.alertFinish(ShippingAddressActivity.this, result.getMessage());
                    } else {
                        DialogHelper.alert(ShippingAddressActivity.this, result.getMessage());
                    }
                }
            };
            task.execute();
        }
    }

    /**
     * Checks run in order and only the first failure is shown, e.g. a one-letter consignee is
     * reported even if the phone is also empty. Only when all checks pass are the form values
     * copied into the fields and true returned.
     */
    private boolean doValidation() {
        boolean result = false;
        if (Consignee.getText().length() < 2) {
            DialogHelper.alert(this, "收货人姓名长度不能小于2位!");
        } else if (MobilePhone.getText().length() == 0) {
            DialogHelper.alert(this, "手机号码不能为空!");
        } else if ((sProvince == null || sProvince.length() == 0) && isChina) {
            DialogHelper.alert(this, "收货地区不能为空!");
        } else if (Address.getText().length() < 5) {
            DialogHelper.alert(this, "详情地址长度不能小于5位!");
        } else {
            // onNewIntent can store null from a missing extra, so these turn null into empty text
            // before sending.
            if (sProvince == null) {
                sProvince = "";
            }
            if (sCity == null) {
                sCity = "";
            }
            if (sCounty == null) {
                sCounty = "";
            }
            sConsigness = Consignee.getText().toString();
            sMobilePhone = MobilePhone.getText().toString();
            sAddress = Address.getText().toString();
            sIsDefault = IsDefault.isChecked();
            result = true;
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launching one.
        setIntent(intent);
        sProvince = intent.getStringExtra("Province");
        sCity = intent.getStringExtra("City");
        sCounty = intent.getStringExtra("County");
        if (sCounty == null) {
            sCounty = "";
        }
        // The label changes only when both province and city are non-empty, but the fields are
        // updated either way.
        if (sProvince.length() != 0 && sCity.length() != 0) {
            btn_selectAddress.setText(sProvince + sCity + sCounty);
        }
    }

    private void initIsChina() {
        // The setting is cached as the text true or false under IS_CHINA; an empty read means it
        // has not been fetched yet.
        String isChinaValue = SharedPreferencesHelper.read(this, "IS_CHINA", "");
        if (isChinaValue.length() != 0) {
            isChina = Boolean.parseBoolean(isChinaValue);
            if (!isChina) {
                layout_select_address.setVisibility(View.GONE);
            }
        } else {
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                @Override
                protected Result doInBackground(Void... params) {
                    SystemParameterWebService parameterWebService = new SystemParameterWebService();
                    return parameterWebService.doQuerySystemParameter("IsChina");
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    // On failure nothing is cached, so the next launch queries the server again.
                    if (result.isSuccess()) {
                        JSONObject jsonObject = result.getResponseJSONObject();
                        try {
                            String parametervalue = jsonObject.getString("parametervalue");
                            isChina = Boolean.parseBoolean(parametervalue);
                            if (!isChina) {
                                layout_select_address.setVisibility(View.GONE);
                            }
                            SharedPreferencesHelper.write(ShippingAddressActivity.this, "IS_CHINA", isChina + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            task.execute();
        }
    }
}
