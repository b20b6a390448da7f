/*
 * Collects a subject and content for a new message, checks that both are non-blank, then saves
 * them through MessageWebService off the main thread and shows the server's reply. The ButterKnife
 * binder wires toSave to the Save button. Validation gates the request, and the trimmed text is
 * copied into s_subject and s_content before the background task reads them.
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
import com.talvotra.xkr.app.webservice.MessageWebService;

/**
 * 新增留言
 */
public class MessageAddActivity extends BaseActivity {

    @Bind(R.id.Subject)
    EditText Subject;
    @Bind(R.id.Content)
    EditText Content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_add);

        ButterKnife.bind(this);

        setTitle("新增留言");
        enableBackPressed();
    }

    /**
     * Written on the main thread just before the task starts and read later by doInBackground, so
     * the background thread never touches the EditText views, which Android only allows on the UI
     * thread.
     */
    String s_subject = "";
    String s_content = "";

    @OnClick(R.id.Save)
    public void toSave() {

        if(Validation()) {
            s_subject = Subject.getText().toString().trim();
            s_content = Content.getText().toString().trim();

            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>(){
                @Override
                protected Result doInBackground(Void... params) {

                    MessageWebService service = new MessageWebService();

                    return service.doSave(s_subject,s_content);
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);

                    if(result.isSuccess()){
                        DialogHelper.alertFinishtoResult(MessageAddActivity.this, result.getMessage());
                    }else{
                        DialogHelper.alert(MessageAddActivity.this, result.getMessage());
                    }
                }
            };

            task.execute();
        }

    }

    /**
     * 验证
     * @return 验证是否通过
     */
    private boolean Validation(){
        // Stays false unless both fields pass, and only the first empty field is reported. For
        // example, a subject of "  " trims to length 0 and raises the subject alert without the
        // content being checked.
        boolean validated = false;

        if (Subject.getText().toString().trim().length() == 0) {
            DialogHelper.alert(this, "留言标题不能为空!");
        }else if (Content.getText().toString().trim().length()==0){
            DialogHelper.alert(this, "留言内容不能为空!");
        }else{
            validated = true;
        }

        return validated;
    }
}
