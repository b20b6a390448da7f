/*
 * Changes the first-level password. Tapping Save runs doValidation on the three input fields and
 * alerts the first rule that fails. When every rule passes, an AsyncTask copies the old and new
 * password into oldPwd and newPwd and sends them with doChangePassword. A successful result is
 * alerted with alertFinish, and a failed one with a plain alert.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.AuthenticationWebService;

/**
 * 修改一级密码
 */
public class ChangeOnePasswordActivity extends BaseActivity {
    @Bind(R.id.oldPassword)
    EditText oldPassword;

    @Bind(R.id.newPassword)
    EditText newPassword;

    @Bind(R.id.repeatPassword)
    EditText repeatPassword;

    /**
     * Filled by getEditData just before the request; they hold the values actually sent.
     */
    String oldPwd;
    String newPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_one_password);
        //初始化注解框架
        ButterKnife.bind(this);

        setTitle("修改一级密码");
        enableBackPressed();
    }

    /**
     * 保存密码
     */
    @OnClick(R.id.btnSave)
    public void setPassword() {

        // Nothing is sent unless every validation rule passes.
        if (doValidation()) {
            //修改密码操作
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Result doInBackground(Void... params) {
                    AuthenticationWebService service = new AuthenticationWebService();
                    getEditData();
                    // getEditData must run first, because the call uses the oldPwd and newPwd
                    // fields it sets.
                    return service.doChangePassword(oldPwd, newPwd);
                }

                @Override
                protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        DialogHelper.alertFinish(ChangeOnePasswordActivity.this, result.getMessage());
                    } else {
                        DialogHelper.alert(ChangeOnePasswordActivity.this, result.getMessage());
                    }
                }
            };
            task.execute();
        }

    }

    /**
     * 数据获取
     */
    private void getEditData() {
        oldPwd = oldPassword.getText().toString();
        newPwd = newPassword.getText().toString();
    }

    /**
     * 验证
     */
    private boolean doValidation() {
        boolean flag = false;

        if (oldPassword.getText() == null || oldPassword.getText().toString().length() == 0) {
            DialogHelper.alert(this, "旧密码不能为空!");
        } else if (newPassword.getText() == null || newPassword.getText().toString().length() == 0) {
            DialogHelper.alert(this, "新密码不能为空!");
        } else if (repeatPassword.getText() == null || repeatPassword.getText().toString().length() == 0) {
            DialogHelper.alert(this, "重复新密码不能为空!");
        } else if (newPassword.getText().toString().length() < 6 || newPassword.getText().toString().length() > 16 || repeatPassword.getText().toString().length() < 6 || repeatPassword.getText().toString().length() > 16) {
            // Reached only when all three fields are non-empty. Both new and repeat must be 6 to
            // 16 characters, and the old password's length is not checked; e.g. a 5-character new
            // password stops here.
            DialogHelper.alert(this, "密码长度为6-16位!");
        } else if (!newPassword.getText().toString().equals(repeatPassword.getText().toString())) {
            // Compared only after both lengths pass, so "abc123" versus "abc124" gives this
            // message.
            DialogHelper.alert(this, "两次输入的新密码不一样，请重新输入!");
        } else {
            flag = true;
        }
        // True only when the else branch ran, i.e. no alert was shown.
        return flag;
    }


}
