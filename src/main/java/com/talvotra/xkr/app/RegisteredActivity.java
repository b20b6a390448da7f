/*
 * Collects a registration form (phone, name, ID card number, recommender code, password with
 * confirmation, and address), validates it, and sends it to the member-profile web service.
 * Tapping the next button runs doValidation on the UI thread. Only if it passes does an AsyncTask
 * copy the fields into the string members through getEditText, build the request with toJson and
 * call doSave, then show the returned message in a dialog. Province, city and county arrive
 * separately through onNewIntent after the address button opens ProvincesActivity, and stay in the
 * same members until the next submit.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.MemberProfileWebService;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredActivity extends BaseActivity {
    /**
     * Form values shared by getEditText, onNewIntent and toJson. They start empty, so toJson sends
     * empty strings for any region that was never picked.
     */
    String strPhone = "";
    String strPassword = "";
    String strName = "";
    String strIDCard = "";
    String strNumber = "";
    String sProvince = "";
    String sCity = "";
    String sCounty = "";
    String sAddress="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        // Binding must follow setContentView so the annotated views below exist in the inflated
        // layout. The click handlers are attached in the same call.
        ButterKnife.bind(this);
        setTitle("注册");
        enableBackPressed();
    }

    @Bind(R.id.Name)
    EditText Name;

    @Bind(R.id.Phone)
    EditText Phone;

    @Bind(R.id.IDCardNumber)
    EditText IDCardNumber;

    @Bind(R.id.ReferenceNumber)
    EditText ReferenceNumber;

    @Bind(R.id.Password)
    EditText Password;

    @Bind(R.id.confirmPassword)
    EditText confirmPassword;

    @Bind(R.id.btn_selectAddress)
    TextView btn_selectAddress;

    @Bind(R.id.Address)
    EditText Address;

    @OnClick(R.id.btnNext)
    public void toNext() {

        // Validation reads the views and shows dialogs, so it runs before any task. A failed check
        // shows a single message and starts nothing.
        if (doValidation()) {
            final AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
                    MemberProfileWebService  WebService=new MemberProfileWebService();

                   // Refreshes the string members from the views so toJson sends what is typed
                   // now. The region members keep whatever onNewIntent last set.
                   getEditText();
                    JSONObject json = toJson();
                    return WebService.doSave(json);
                }

                @Override
                protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
                    super.onPostExecute(result);
                    // On success the response must hold membercode, which is appended to the
                    // server message as the user's member number. If that key is absent, the
                    // JSONException is only printed and no dialog appears.
                    if (result.isSuccess()) {
                        JSONObject json = result.getResponseJSONObject();
                        try {
                            String memberCode=json.getString("membercode");
                            DialogHelper.alert(RegisteredActivity.this, result.getMessage() + "\n"+"请记住您的会员编号："+memberCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        DialogHelper.alert(RegisteredActivity.this, result.getMessage());
                    }
                }
            };

            task.execute();
        }


    }

    //Json数据
    public JSONObject toJson() {
        // Builds the request purely from the string members, so getEditText has to run first or
        // stale values are sent.
        JSONObject json = new JSONObject();
        try {
            json.put("MobilePhone", strPhone);
            json.put("Password", strPassword);
            json.put("FullName", strName);
            json.put("IDCard", strIDCard);
            json.put("RecommenderMemberCode", strNumber);
            json.put("Province", sProvince);
            json.put("City", sCity);
            json.put("County", sCounty);
            json.put("Address",sAddress);
            // ProfileId is sent as an empty string for every registration.
            json.put("ProfileId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @OnClick(R.id.btn_selectAddress)
    public void doOnClickIntent() {
        Intent intent = new Intent(this, ProvincesActivity.class);
        // The flag marks that the region picker was opened from this screen. The chosen region
        // comes back through onNewIntent, since startActivity gives no result callback.
        intent.putExtra("zhuce", true);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone exactly 11 characters, name
     * at least 2, both password fields 6–16, passwords equal, ID number exactly 18, recommender
     * non-empty. Only lengths are checked, not content. For example, a 5-character password shows
     * the length message even when the two entries also differ.
     */
    private boolean doValidation() {
        boolean dovalidation = false;
        if (Phone.getText().length() != 11) {
            DialogHelper.alert(this, "请填写正确的11位手机号码!");
        } else if (Name.getText().length() < 2) {
            DialogHelper.alert(this, "姓名长度至少为2位!");
        }
        else if (Password.getText().length() >= 6 && Password.getText().length() <= 16 && confirmPassword.getText().length() >= 6 && confirmPassword.getText().length() <= 16) {
            if (!Password.getText().toString().equals(confirmPassword.getText().toString())) {
                DialogHelper.alert(this, "两次密码输入不一样，请重新输入!");
            } else if (IDCardNumber.getText().length() != 18) {
                DialogHelper.alert(this, "请填写18位身份证号码!");
            } else if (ReferenceNumber.getText().length() == 0) {
                DialogHelper.alert(this, "推荐人不能为空!");
            } else {
                //什么问题都没有、正式开启线程
                dovalidation = true;
            }
        } else {
            DialogHelper.alert(this, "密码长度为6-16位!");
        }
        return dovalidation;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest region choice.
        setIntent(intent);
        sProvince = intent.getStringExtra("Province");
        sCity = intent.getStringExtra("City");
        sCounty = intent.getStringExtra("County");
        // County may be missing, so it falls back to empty. The label changes only when province
        // and city are both non-empty, e.g. "A", "B" and no county show "AB".
        if (sCounty == null) {
            sCounty = "";
        }
        if (sProvince.length() != 0 && sCity.length() != 0) {
            btn_selectAddress.setText(sProvince + sCity + sCounty);
        }
    }

    //获取editText内容
    private void getEditText(){
        // Copies every typed field except confirmPassword, which only validation needs. The region
        // members are left untouched.
        strPhone = Phone.getText().toString();
        strPassword = Password.getText().toString();
        strName = Name.getText().toString();
        strIDCard = IDCardNumber.getText().toString();
        strNumber = ReferenceNumber.getText().toString();
        sAddress=Address.getText().toString();
    }
}
