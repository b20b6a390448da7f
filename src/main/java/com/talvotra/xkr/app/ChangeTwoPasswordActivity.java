/*
 * Changes the second-level password with the same flow as the first-level screen, but sends it
 * through doChangeSecondPassword. Save first runs doValidation, which alerts the first failing
 * rule. When all rules pass, a background task copies the inputs into oldPwd and newPwd and sends
 * them. The result message is shown with alertFinish on success, or a plain alert otherwise.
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
 * 修改二级密码
 */
public class ChangeTwoPasswordActivity extends BaseActivity {
    @Bind(R.id.oldPassword)
    EditText oldPassword;

    @Bind(R.id.newPassword)
    EditText newPassword;

    @Bind(R.id.repeatPassword)
    EditText repeatPassword;

    /**
     * Set by getEditData right before the request; these are the values passed to
     * doChangeSecondPassword.
     */
    String oldPwd;
    String newPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_two_password);
        //初始化注解框架
        ButterKnife.bind(this);

        setTitle("修改二级密码");
        enableBackPressed();
    }

    /**
     * 保存密码
     */
    @OnClick(R.id.btnSave)
    public void setPassword() {

        // A failed rule has already shown its alert, so nothing further happens.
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
                    // Relies on getEditData, called on the previous line, having filled oldPwd and
                    // newPwd.
                    return service.doChangeSecondPassword(oldPwd, newPwd);
                }

                @Override
                protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        DialogHelper.alertFinish(ChangeTwoPasswordActivity.this, result.getMessage());
                    } else {
                        DialogHelper.alert(ChangeTwoPasswordActivity.this, result.getMessage());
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
            // Applies to new and repeat only, as 6 to 16 characters inclusive; e.g. a 17-character
            // repeat is rejected even if the new one is valid.
            DialogHelper.alert(this, "密码长度为6-16位!");
        } else if (!newPassword.getText().toString().equals(repeatPassword.getText().toString())) {
            // String equality is checked only after the lengths pass.
            DialogHelper.alert(this, "两次输入的新密码不一样，请重新输入!");
        } else {
            flag = true;
        }
        // False whenever any alert above was shown.
        return flag;
    }


}
