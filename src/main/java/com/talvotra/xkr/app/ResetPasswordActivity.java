/*
 * Lets a user who has passed the security-question check choose a new password and submit it with
 * the member code and the three earlier answers. onCreate reads those four values from the
 * launching intent. The submit click runs isValidationCorrect on the two password boxes and, only
 * if every check passes, copies the second box into newPassword and starts an AsyncTask. The task
 * shows a progress dialog and calls QAWebService.doFindPasswordByQA off the main thread. It then
 * dismisses the dialog and shows the server message, closing the screen on success or staying open
 * on failure.
 */
package com.talvotra.xkr.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.QAWebService;

public class ResetPasswordActivity extends BaseActivity {
    @Bind(R.id.InputPassword)
    EditText InputPassword;
    @Bind(R.id.AgainInputPassword)
    EditText AgainInputPassword;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    //进度条
    private ProgressDialog mProgressDialog;

    /**
     * Member code and answers arrive as intent extras from the question screen; getStringExtra
     * returns null for an absent extra, which replaces the empty-string defaults.
     */
    String MemberCode;
    String answerOne = "";
    String answerTwo = "";
    String answerThree = "";
    /**
     * Set only just before postResetPassword is called, so the background task sends the value
     * that has already been validated.
     */
    String newPassword = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        setTitle("设置密码");
        enableBackPressed();
        Intent intent = getIntent();
        MemberCode = intent.getStringExtra("MemberCode");
        answerOne = intent.getStringExtra("edtOne");
        answerTwo = intent.getStringExtra("edtTwo");
        answerThree = intent.getStringExtra("edtThree");

    }
    @OnClick(R.id.btnSubmit)
    public void toBackLogin() {

        if (isValidationCorrect()){
            // Both boxes hold the same text at this point, so reading the second gives the same
            // password as the first.
            newPassword = AgainInputPassword.getText().toString();
            postResetPassword();
        }
    }


    /**
     * Runs the checks in order inside a do-while(false), so each failing check can show its own
     * alert and break out with flag still false; only falling through all three sets it true.
     * Example: two 5-character entries pass the empty check but fail the 6 to 16 range, so the
     * mismatch check is never reached.
     */
    private boolean isValidationCorrect() {
        boolean flag = false;

        do{
            if(InputPassword.getText().length() == 0 || AgainInputPassword.getText().length() == 0  ){
                DialogHelper.alert(this, "密码不能为空！");
                break;
            }
            // Lengths 6 and 16 are both accepted, and each box is checked on its own, so a
            // 17-character second entry fails here even when the first is valid.
            if(InputPassword.getText().length() < 6 || InputPassword.getText().length() > 16 || AgainInputPassword.getText().length() <6 || AgainInputPassword.getText().length() > 16 ){
                DialogHelper.alert(this, "密码的长度为6—16字符！");
                break;
            }
            if( !AgainInputPassword.getText().toString().equals( InputPassword.getText().toString() )){
                DialogHelper.alert(this, "两次输入的密码不一样，请重新输入！");
                break;
            }

            flag = true;
        } while(false);
        return flag;
    }

    private void postResetPassword() {
        AsyncTask<String, Void, Result> task = new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Kept in a field so onPostExecute can dismiss it once the request returns.
                mProgressDialog = ProgressDialog.show(ResetPasswordActivity.this, null, "正在验证答案,请稍后...");
            }

            @Override
            protected Result doInBackground(String... params) {
                QAWebService qaWebService = new QAWebService();
                return qaWebService.doFindPasswordByQA(MemberCode, answerOne, answerTwo,answerThree, newPassword);

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (mProgressDialog == null) {
                    return;
                }
                mProgressDialog.dismiss();
                mProgressDialog = null;

                // alertFinish closes the screen after the message on success; on failure a plain
                // alert keeps the user here to try again.
                if(result.isSuccess()){
                    DialogHelper.alertFinish(ResetPasswordActivity.this, result.getMessage());
                }else{
                    DialogHelper.alert(ResetPasswordActivity.this, result.getMessage());
                }
            }
        };

        task.execute();
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
    }


}
