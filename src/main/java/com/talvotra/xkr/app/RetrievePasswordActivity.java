/*
 * Shows a user's three security questions and checks the typed answers before handing off to the
 * password reset screen. onCreate hides the form behind a loading view and calls load, which
 * fetches the questions for the ID extra through QAWebService.doGetQuestion. On success it fills
 * the three labels, stores MemberCode and reveals the form. A submit click checks that no answer
 * is empty, then postIsAnswerCorrect copies the answers into edtOne to edtThree and sends them
 * with MemberCode to doValidateAnswer. A result code of 0 starts ResetPasswordActivity with the
 * member code and answers as extras and closes this screen; anything else shows the server
 * message.
 */
package com.talvotra.xkr.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.QAWebService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActivity extends BaseActivity {
    @Bind(R.id.edtResultOne)
    EditText edtResultOne;
    @Bind(R.id.edtResultTwo)
    EditText edtResultTwo;
    @Bind(R.id.edtResultThree)
    EditText edtResultThree;
    @Bind(R.id.QuestionOne)
    TextView QuestionOne;
    @Bind(R.id.QuestionTwo)
    TextView QuestionTwo;
    @Bind(R.id.QuestionThree)
    TextView QuestionThree;
    @Bind(R.id.layout_retrieve)
    LinearLayout layout_retrieve;


    /**
     * Found by id rather than bound, and wrapped by loadingView, which shows the loading indicator
     * before load and hides it afterwards.
     */
    LinearLayout viewDialogLoading;
    LoadingView loadingView;
    private ProgressDialog mProgressDialog;

    String ID;
    /**
     * Starts empty and is set only from the question response, so it stays empty if load fails or
     * returns no entries.
     */
    String MemberCode = "";
    /**
     * Copies of the answer boxes taken in getEdtResult; these are what get sent for validation and
     * then forwarded to the reset screen.
     */
    String edtOne;
    String edtTwo;
    String edtThree;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        setTitle("问题验证");
        enableBackPressed();

        viewDialogLoading = findViewById(R.id.view_dialog_loading);

        loadingView = new LoadingView(viewDialogLoading);

        loadingView.beforeLoading();
        // The form stays hidden until the questions arrive, so the user cannot answer before they
        // are shown.
        layout_retrieve.setVisibility(View.GONE);
        Intent intent = getIntent();
        ID = intent.getStringExtra("ID");
        load();
    }

    @OnClick(R.id.btnSubmit)
    public void ProblemSubmit() {
        if(toValidation()) {
            postIsAnswerCorrect();
        }
    }
    private boolean toValidation() {
        boolean flag = false;
         // All three answers must be non-empty; any content, including spaces alone, passes this
         // check.
         if( edtResultOne.getText().length() == 0 || edtResultTwo.getText().length() == 0 || edtResultThree.getText().length() == 0 ){
            DialogHelper.alert(this, "问题的答案不能为空！");
        }else{
             flag = true;
         }
        return flag;
    }


    public void load(){
        AsyncTask<String, Void, Result> task = new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(String... params) {
                QAWebService qaWebService = new QAWebService();
                return qaWebService.doGetQuestion(ID);

            }

            @Override
            protected void onPostExecute(Result result) {
                // The loading view is hidden in both branches, before the result is examined.
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    JSONObject jsonObj = result.getResponseJSONObject();
                    String  Q1 = "";
                    String  Q2 = "";
                    String  Q3 = "";
                    try {
                        // Expected shape: a content object holding a QAs array whose entries carry
                        // MemberCode, Q1, Q2 and Q3.
                        jsonObj = jsonObj.getJSONObject("content");

                        // An empty content object shows an alert that closes the screen; execution
                        // still continues, and the QAs lookup below then throws JSONException,
                        // which the catch block handles.
                        if (jsonObj.length() == 0) {
                            DialogHelper.alertFinish(RetrievePasswordActivity.this , "没有查找到相关的密保问题!");
                        }
                        JSONArray jsonArr = jsonObj.getJSONArray("QAs");

                        // Each entry overwrites the previous values, so with several entries the
                        // labels show the last one; with an empty array the labels get only their
                        // prefixes and MemberCode keeps its earlier value.
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject obj = jsonArr.getJSONObject(i);
                            MemberCode  =   obj.getString("MemberCode");
                            Q1          =   obj.getString("Q1");
                            Q2          =   obj.getString("Q2");
                            Q3          =   obj.getString("Q3");
                        }
                        QuestionOne.setText("问题1："+Q1);
                        QuestionTwo.setText("问题2："+Q2);
                        QuestionThree.setText("问题3："+Q3);
                        layout_retrieve.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (jsonObj.length() != 0) {
                            DialogHelper.alertFinish(RetrievePasswordActivity.this , "没有查找到相关的密保问题!");
                        }
                    }
                } else {
                    DialogHelper.alertFinish(RetrievePasswordActivity.this , result.getMessage());
                }
                super.onPostExecute(result);
            }
        };
        task.execute();
    }
    /**
     * Repeats the empty check from toValidation; the fields are copied only when all three boxes
     * have text, otherwise they keep their previous values.
     */
    private  void getEdtResult(){
        if( edtResultOne.getText().length() == 0 || edtResultTwo.getText().length() == 0 || edtResultThree.getText().length() == 0 ){
            DialogHelper.alert(this, "问题的答案不能为空！");
        }else{
            edtOne = edtResultOne.getText().toString();
            edtTwo = edtResultTwo.getText().toString();
            edtThree = edtResultThree.getText().toString();
        }
    }

    public void postIsAnswerCorrect(){
        AsyncTask<String, Void, Result> task = new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Called on the main thread, so the answers are read from the edit boxes before
                // the request is sent.
                getEdtResult();

                mProgressDialog = ProgressDialog.show(RetrievePasswordActivity.this, null, "正在验证答案,请稍后...");

            }

            @Override
            protected Result doInBackground(String... params) {
                QAWebService qaWebService = new QAWebService();
                return qaWebService.doValidateAnswer(MemberCode , edtOne,edtTwo,edtThree);

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                mProgressDialog.dismiss();

                // Success here is judged by result code 0 rather than by isSuccess.
                if (result.getResult() == 0) {
                    Intent intent = new Intent(RetrievePasswordActivity.this , ResetPasswordActivity.class);
                    intent.putExtra("MemberCode" , MemberCode);
                    intent.putExtra("edtOne" , edtOne);
                    intent.putExtra("edtTwo" , edtTwo);
                    intent.putExtra("edtThree" , edtThree);
                    startActivity(intent);
                    // finish removes this screen, so going back from the reset screen does not
                    // return to the questions.
                    finish();
                } else {
                    DialogHelper.alert(RetrievePasswordActivity.this, result.getMessage());
                }
            }
        };

        task.execute();
    }
}
