/*
 * Drives the sign-in screen, where the user enters a host name, member number, password and an
 * image verification code. The screen builds a server address from the host name, then loads the
 * code image and authenticates in background tasks. Both the image fetch and the login first point
 * ApiConfig at that address, so they reach the same server. A successful login saves the address,
 * starts two site-parameter loads, stores the member and shop codes and moves on to MainActivity.
 * A failed login reloads the code image and shows the server message.
 */
package com.talvotra.xkr.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.User;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.webservice.AuthenticationWebService;
import com.talvotra.xkr.app.webservice.SystemParameterWebService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    @Bind(R.id.username)
    EditText username;

    @Bind(R.id.password)
    EditText password;

    @Bind(R.id.VerificationCode)
    EditText VerificationCode;

    @Bind(R.id.image_code)
    ImageView image_code;

    @Bind(R.id.HttpMainName)
    EditText HttpMainName;

    ProgressDialog progressDialog;
    /**
     * Filled from the three input fields by getEdit inside the login task, just before
     * authenticating.
     */
    String user;
    String pwd;
    String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this, R.style.dialog);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在登录中，请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);

        // 读取保存的HTTP网址，做默认值用
        String http = SharedPreferencesHelper.read(this, "HTTP_MAIN_NAME", "");
        // A saved address from an earlier successful login restores ApiConfig's host before
        // anything is typed.
        if (http != null && http.length() != 0) {
            // 设置ApiConfig
            ApiConfig.setHost(http);

            // The field shows only the part after the 12-character prefix that doImageValidation
            // and toLogin add. For a saved value of 20 characters, the field gets the last 8.
            // Values of 11 characters or fewer still set the host but leave the field empty.
            if (http.length() > 11) {
                String mainName = http.substring("https://app.".length(), http.length());
                HttpMainName.setText(mainName);
                HttpMainName.setSelection(mainName.length());
            }
        }

        // 监听焦点，失去焦点生成验证码
        HttpMainName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the host field refreshes the code image for the new host. If the field
                // is empty, a toast asks for the address instead.
                if (!hasFocus) {
                    if (LoginActivity.this.HttpMainName.getText().length() == 0) {
                        Toast.makeText(LoginActivity.this, "请输入网址！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    doImageValidation();
                }
            }
        });
    }

    /**
     * Called on an image tap, when the host field loses focus, and after a failed login. Builds
     * the address, sets it as the ApiConfig host and fetches a new code image in the background.
     */
    @OnClick(R.id.image_code)
    public void doImageValidation() {
        if (HttpMainName.getText().length() == 0) {
            Toast.makeText(this, "请输入网址！", Toast.LENGTH_SHORT).show();
            return;
        }

        String http = "https://app." + HttpMainName.getText().toString().trim();

        try {
            // The URL object is not kept; building it only rejects text the URL parser cannot
            // read, which stops the method before the host changes.
            URL url = new URL(http);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Toast.makeText(this, "网址格式不正确，请重新输入！", Toast.LENGTH_SHORT).show();
            return;
        }

        ApiConfig.setHost(http);

        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                return authenticationWebService.doGetValidateCode();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                // A null bitmap means no image came back. The previous image stays and an alert
                // asks the user to check the address or refresh.
                if (bitmap != null) {
                    image_code.setImageBitmap(bitmap);
                } else {
                    DialogHelper.alert(LoginActivity.this, "验证码加载异常，请检查网址或者重新刷新！");
                }
            }
        };
        task.execute();

    }

    @OnClick(R.id.Registered)
    public void doRegistered() {
        Intent intent = new Intent(this, RegisteredActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.RetrievePwd)
    public void doRetrievePwd() {
        Intent intent = new Intent(this, InputIDPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login)
    public void toLogin() {
        // The host field is checked and ApiConfig switched to it before the other fields are
        // checked. So even a login stopped for a missing password has already changed the host.
        if (HttpMainName.getText().length() == 0) {
            Toast.makeText(this, "请输入网址！", Toast.LENGTH_SHORT).show();
            return;
        }

        String http = "https://app." + HttpMainName.getText().toString().trim();

        try {
            URL url = new URL(http);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Toast.makeText(this, "网址格式不正确，请重新输入！", Toast.LENGTH_SHORT).show();
            return;
        }

        ApiConfig.setHost(http);

        // Fields are checked in the order member number, password, code, and only the first empty
        // one is reported.
        if (username.getText().length() == 0) {
            Toast.makeText(this, "请输入会员编号！", Toast.LENGTH_SHORT).show();
            return;
        } else if (password.getText().length() == 0) {
            Toast.makeText(this, "请输入密码！", Toast.LENGTH_SHORT).show();
            return;
        } else if (VerificationCode.getText().length() == 0) {
            Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            AsyncTask<Void, Void, Result[]> task = new AsyncTask<Void, Void, Result[]>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    progressDialog.show();
                }

                @Override
                protected Result[] doInBackground(Void... params) {
                    AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                    getEdit();
                    // Authentication runs first and the user-data request second, on the same
                    // background thread. Both results return together as a two-element array.
                    Result loginResult = authenticationWebService.doAuthenticate(user, pwd, code);
                    Result infoResult = authenticationWebService.doGetAuthenticationDataByName();

                    return new Result[]{loginResult, infoResult};
                }

                @Override
                protected void onPostExecute(Result[] result) {
                    super.onPostExecute(result);
                    progressDialog.cancel();

                    Result loginResult = result[0];
                    if (loginResult.isSuccess()) {
                        // 保存访问网址，下次登录时读取
                        SharedPreferencesHelper.write(LoginActivity.this, "HTTP_MAIN_NAME", http);

                        // Both parameter loads run as separate tasks that may finish after this
                        // screen has closed. Their results go to ApiConfig and shared preferences,
                        // not to this screen.
                        loadSystemParameterAppPageSize();
                        loadSystemIsChina();

                        Result infoResult = result[1];
                        List<User> users = infoResult.getResponseObjectList(User.class, "content.Users");

                        // Codes are saved only when the data holds exactly one user. A null list,
                        // no users or several users leave earlier saved codes untouched.
                        // MainActivity reads MEMBER_CODE on start for its second-password check.
                        if (users != null && users.size() == 1) {
                            SharedPreferencesHelper.write(LoginActivity.this, "MEMBER_CODE", users.get(0).getMemberCode());
                            SharedPreferencesHelper.write(LoginActivity.this, "SHOP_CODE", users.get(0).getShopCode());
                        }

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // The code image is reloaded before the server's message is shown, so the
                        // next attempt is made against a fresh image.
                        doImageValidation();

                        DialogHelper.alert(LoginActivity.this, loginResult.getMessage());
                    }
                }
            };
            task.execute();

        }
    }

    /**
     * Copies the field texts untrimmed into user, pwd and code; the login task calls it right
     * before authenticating.
     */
    public void getEdit() {
        user = username.getText().toString();
        pwd = password.getText().toString();
        code = VerificationCode.getText().toString();
    }

    /**
     * 按下返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and ends the process with System.exit. Every key, back
        // included, returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                System.exit(0);
            default:
                break;
        }
        return false;

    }

    /**
     * 读取站点参数AppPageSize，作为APP端的翻页参数
     */
    public void loadSystemParameterAppPageSize() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                SystemParameterWebService service = new SystemParameterWebService();
                return service.doQuerySystemParameter("AppPageSize");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // A parametervalue of "20" gives a page size of 20. A missing key or non-numeric
                // text is caught and leaves the page size unchanged, as does an unsuccessful
                // result.
                if (result.isSuccess()) {
                    JSONObject jsonObject = result.getResponseJSONObject();
                    try {
                        String parametervalue = jsonObject.getString("parametervalue");
                        int pageSize = Integer.parseInt(parametervalue);
                        ApiConfig.setPageSize(pageSize);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        task.execute();
    }


    /**
     * 加载系统参数：是否为中国
     */
    private void loadSystemIsChina() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                SystemParameterWebService service = new SystemParameterWebService();
                return service.doQuerySystemParameter("IsChina");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    JSONObject jsonObject = result.getResponseJSONObject();
                    try {
                        // Boolean.parseBoolean yields true only for "true" in any letter case. Any
                        // other value, such as "1", is saved as the string "false".
                        boolean isChina = Boolean.parseBoolean(jsonObject.getString("parametervalue"));
                        SharedPreferencesHelper.write(LoginActivity.this, "IS_CHINA", isChina + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        task.execute();
    }

}
