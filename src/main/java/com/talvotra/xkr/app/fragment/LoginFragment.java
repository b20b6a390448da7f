/*
 * Runs the login screen. A code image is fetched on creation and on each tap. toLogin checks the
 * three inputs, then a background task authenticates and fetches the user data in one pass. On
 * success it stores the member code, shows fragment index 4, jumps to index 3 when a saved flag
 * asks for it, and starts a second task that may open SettingEncryptedActivity. The code-image and
 * login callbacks run on the main thread and return early when a bound view is null, because
 * onDestroyView has already unbound the views.
 */
package com.talvotra.xkr.app.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.InputIDPasswordActivity;
import com.talvotra.xkr.app.MainActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.RegisteredActivity;
import com.talvotra.xkr.app.SettingEncryptedActivity;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.User;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.webservice.AuthenticationWebService;
import com.talvotra.xkr.app.webservice.QAWebService;

import java.util.List;

public class LoginFragment extends Fragment {

    @Bind(R.id.username)
    EditText username;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.VerificationCode)
    EditText VerificationCode;
    @Bind(R.id.image_code)
    ImageView image_code;

    /**
     * Copied from the inputs by getEdit on the main thread just before authenticating.
     */
    String user;
    String pwd;
    String code;

    /**
     * Created once per view in onCreateView and shown while the login task runs.
     */
    ProgressDialog progressDialog;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        ButterKnife.bind(this, view);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在登录中，请稍后...");

        doImageValidation();//显示验证码
        return view;

    }

    @OnClick(R.id.image_code)
    public void doImageValidation() {
        // The download runs off the main thread, and the resulting Bitmap is applied in
        // onPostExecute.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                AuthenticationWebService service = new AuthenticationWebService();
                return service.doGetValidateCode();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // A null field means onDestroyView has already unbound the views, so the result is
                // dropped.
                if (image_code == null) {
                    return;
                }
                if (bitmap != null) {
                    image_code.setImageBitmap(bitmap);
                }
                else {
                    // A null Bitmap from doGetValidateCode is treated as a failed load.
                    DialogHelper.alert(getActivity(), "验证码加载异常!");
                }
            }
        };
        task.execute();
    }

    //进入注册界面
    @OnClick(R.id.Registered)
    public void doRegistered() {
        Intent intent = new Intent(getActivity(), RegisteredActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login)
    public void toLogin() {

        // The checks run in order and stop at the first empty field: an empty username is flagged
        // even if the password is also empty, and an empty code gets a toast rather than a field
        // error.
        if (username.getText().length() == 0) {
            username.setError("请填写用户名!");
        } else if (password.getText().length() == 0) {
            password.setError("请填写密码!");
        } else if (VerificationCode.getText().length() == 0) {
            Toast.makeText(getActivity(), "请输入验证码！", Toast.LENGTH_SHORT).show();
        } else {
            AsyncTask<Void, Void, Result[]> task = new AsyncTask<Void, Void, Result[]>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Reads the EditTexts on the main thread before the worker starts.
                    getEdit();
                    progressDialog.show();
                }

                @Override
                protected Result[] doInBackground(Void... params) {
                    AuthenticationWebService service = new AuthenticationWebService();
                    // Both calls run one after the other on the worker thread. The second is made
                    // whether or not the first succeeded, and onPostExecute reads them back at
                    // index 0 and 1.
                    Result[] results = {
                            service.doAuthenticate(user, pwd, code),
                            service.doGetAuthenticationDataByName()};
                    return results;
                }

                @Override
                protected void onPostExecute(Result[] result) {
                    super.onPostExecute(result);
                    // The dialog is cancelled before the null check, so it is dismissed even when
                    // the view has already been destroyed.
                    progressDialog.cancel();
                    if (password == null) {
                        return;
                    }
                    Result loginResult = result[0];
                    if (loginResult.isSuccess()) {
                        Result infoResult = result[1];
                        // Users are read from the content.Users path of the second result.
                        List<User> users = infoResult.getResponseObjectList(User.class, "content.Users");

                        // MEMBER_CODE is saved only when exactly one user comes back. For example,
                        // two returned users skip the write, yet the protection check below still
                        // runs with the first user's code.
                        if (users != null && users.size() == 1) {
                            SharedPreferencesHelper.write(getActivity(), "MEMBER_CODE",
                                    users.get(0).getMemberCode());
                        }

                        MainActivity activity = (MainActivity) getActivity();
                        VerificationCode.setText(null);
                        password.setText(null);
                        // The switch to index 4 happens first; a pending cart flag then moves on
                        // to index 3.
                        activity.doShowFragment(4);

                        SharedPreferences sp = getActivity().getSharedPreferences("IsCartForLogin", Context.MODE_PRIVATE);
                        // The flag defaults to false when it was never written. It is reset after
                        // use, so each time the flag is set the jump to index 3 happens once.
                        boolean flag = sp.getBoolean("isCartForLogin", false);
                        SharedPreferences.Editor editor = sp.edit();
                        if (flag) {

                            ((MainActivity) getActivity()).jumpFragment(3);

                            // 把状态信息清除掉
                            editor.putBoolean("isCartForLogin", false);
                            editor.commit();
                        }

                        // Runs only when at least one user came back.
                        if (users != null && !users.isEmpty()) {
                            //调用加密保护
                            isSettingPwdProtect(users.get(0).getMemberCode());
                        }
                    } else {
                        DialogHelper.alert(getActivity(), loginResult.getMessage());
                    }
                }
            };
            task.execute();
        }
    }

    public void getEdit() {
        // Overwrites all three fields on each call, so each login attempt uses the text present at
        // that moment.
        user = username.getText().toString();
        pwd = password.getText().toString();
        code = VerificationCode.getText().toString();
    }


    @OnClick(R.id.RetrievePwd)
    public void doRetrievePwd() {
        Intent intent = new Intent(getActivity(), InputIDPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * 校验此用户是否设置过加密保护
     */
    private void isSettingPwdProtect(final String memberCode) {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                QAWebService qaWebService = new QAWebService();
                return qaWebService.doGetQuestion(memberCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                Integer re = result.getResult();
                if (re == 1) {
                    Intent intent = new Intent(getActivity(), SettingEncryptedActivity.class);
                    startActivity(intent);
                }
                super.onPostExecute(result);
            }
        };
        task.execute();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which the login and code-image callbacks
        // check before they touch any view.
        ButterKnife.unbind(this);
    }

}
