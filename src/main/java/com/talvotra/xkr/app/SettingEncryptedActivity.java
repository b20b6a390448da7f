/*
 * Lets the user pick three security questions from a server list and enter an answer for each,
 * then saves them. init hides the form and starts load(), which fetches the questions and gives
 * one shared list, headed by a null entry, to three spinners. Selection listeners keep qa1 to qa3
 * pointed at the current choices. On Save, Validation must pass before GetQuetion copies the
 * choices and trimmed answers into fields. SaveQuestion's background task then sends those fields.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.adapter.QAAdapter;
import com.talvotra.xkr.app.bean.PwdQA;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.QAWebService;

import java.util.ArrayList;
import java.util.List;

public class SettingEncryptedActivity extends BaseActivity { // 设置密保

    @Bind(R.id.SpinnerOne)
    Spinner SpinnerOne;
    @Bind(R.id.SpinnerTwo)
    Spinner SpinnerTwo;
    @Bind(R.id.SpinnerThree)
    Spinner SpinnerThree;
    @Bind(R.id.edtResultOne)
    EditText edtResultOne;
    @Bind(R.id.edtResultTwo)
    EditText edtResultTwo;
    @Bind(R.id.edtResultThree)
    EditText edtResultThree;
    @Bind(R.id.layout_pwd)
    LinearLayout layout_pwd;
    LoadingView loadingView;


    /**
     * All three adapters wrap the same list object, so every spinner offers the same questions in
     * the same order.
     */
    QAAdapter adapter1;
    QAAdapter adapter2;
    QAAdapter adapter3;

    /**
     * Each holds the current question of its spinner. load() sets it to item 0, and the listeners
     * update it on every selection.
     */
    PwdQA qa1;
    PwdQA qa2;
    PwdQA qa3;
    /**
     * Written by GetQuetion on the main thread just before SaveQuestion starts, and read by its
     * background task.
     */
    String q1 = "", q2 = "", q3 = "";
    String a1 = "", a2 = "", a3 = "";

    LinearLayout viewDialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_encrypted);
        ButterKnife.bind(this);
        setTitle("设置密保");
        enableBackPressed();
        init();
    }

    private void init() {
        viewDialogLoading = findViewById(R.id.view_dialog_loading);
        loadingView = new LoadingView(viewDialogLoading);
        // The form stays hidden until the question list has arrived.
        layout_pwd.setVisibility(View.GONE);
        loadingView.beforeLoading();
        load();
        SpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // adapter1 is assigned in onPostExecute before SpinnerOne.setAdapter, so a
                // selection from that adapter finds the field set.
                qa1 = (PwdQA) adapter1.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        SpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                qa2 = (PwdQA) adapter2.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        SpinnerThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                qa3 = (PwdQA) adapter3.getItem(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void load() {
        AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
                QAWebService service = new QAWebService();
                com.talvotra.xkr.app.bean.Result result = null;

                result = service.doQueryQuestion();
                return result;
            }

            @Override
            protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
                // The null entry goes first, ahead of the server's questions, so each spinner's
                // first position holds no question.
                List<PwdQA> list = new ArrayList<PwdQA>();
                list.add(null);

                if (result.isSuccess()) {//成功
                    list.addAll(result.getResponseObjectList(PwdQA.class, "content.Dictionarys"));
                    // Always true because of the null entry. A successful reply with no questions
                    // still shows the form, with only that empty entry.
                    if (list.size() > 0) {
                        adapter1 = new QAAdapter(SettingEncryptedActivity.this, list);
                        adapter2 = new QAAdapter(SettingEncryptedActivity.this, list);
                        adapter3 = new QAAdapter(SettingEncryptedActivity.this, list);
                        // Sets the initial choices before the adapters are attached, matching the
                        // spinners' starting position 0.
                        qa1 = (PwdQA) adapter1.getItem(0);
                        qa2 = (PwdQA) adapter2.getItem(0);
                        qa3 = (PwdQA) adapter3.getItem(0);
                        SpinnerOne.setAdapter(adapter1);
                        SpinnerTwo.setAdapter(adapter2);
                        SpinnerThree.setAdapter(adapter3);
                        // On success, the loading view is hidden and the form shown only after all
                        // three spinners have adapters.
                        loadingView.afterLoading();
                        layout_pwd.setVisibility(View.VISIBLE);
                    }
                } else {//失败
                    // On failure the form stays hidden and only the server message is shown.
                    loadingView.afterLoading();
                    DialogHelper.alert(SettingEncryptedActivity.this, result.getMessage());
                }
                super.onPostExecute(result);
            }
        };
        task.execute();
    }

    @OnClick(R.id.Save)
    public void SaveOnClick() {
        // The order matters: GetQuetion must fill q1 to a3 before SaveQuestion's background task
        // reads them, and it must run only after Validation has ruled out a null choice.
        if (Validation()) {
            GetQuetion();
            SaveQuestion();
        }
    }

    private boolean Validation() {
        boolean flag = false;
        // The null check comes first so the toString calls in the next branch never run on a null
        // item.
        if (SpinnerOne.getSelectedItem() == null || SpinnerTwo.getSelectedItem() == null || SpinnerThree.getSelectedItem() == null) {
            DialogHelper.alert(SettingEncryptedActivity.this, "问题不能为空！");
        } else if (SpinnerOne.getSelectedItem().toString().equals(SpinnerTwo.getSelectedItem().toString())
                || SpinnerOne.getSelectedItem().toString().equals(SpinnerThree.getSelectedItem().toString())
                || SpinnerTwo.getSelectedItem().toString().equals(SpinnerThree.getSelectedItem().toString())) {
            DialogHelper.alert(SettingEncryptedActivity.this, "问题不能一样！");
        } else if (edtResultOne.getText().toString().trim().length() == 0 ||
                edtResultTwo.getText().toString().trim().length() == 0 ||
                edtResultThree.getText().toString().trim().length() == 0)
            DialogHelper.alert(SettingEncryptedActivity.this, "答案不能为空！");
        else {
            flag = true;
        }
        return flag;
    }

    private void GetQuetion() {
        // The question text, not an id, is what gets sent.
        q1 = qa1.getText();
        q2 = qa2.getText();
        q3 = qa3.getText();
        a1 = edtResultOne.getText().toString().trim();
        a2 = edtResultTwo.getText().toString().trim();
        a3 = edtResultThree.getText().toString().trim();

    }

    private void SaveQuestion() {
        AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
                QAWebService service = new QAWebService();
                com.talvotra.xkr.app.bean.Result result = null;

                // Sends the questions and answers interleaved, each question followed by its
                // answer.
                result = service.doSetQuestionAndAnswer(q1, a1, q2, a2, q3, a3);
                return result;
            }

            @Override
            protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {//成功
                    // On success the server message goes through alertFinish. Failure uses plain
                    // alert, and the form keeps its entries for another try.
                    DialogHelper.alertFinish(SettingEncryptedActivity.this, result.getMessage());
                } else {//失败
                    DialogHelper.alert(SettingEncryptedActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }


}
