/*
 * Screen for editing the member's ID card number. The save handler checks that the trimmed input
 * is exactly 18 characters before it starts a background task, which saves the number with the
 * member's other profile fields as they are (UpdateMobilePhoneActivity.modifyProfile), and the
 * server's answer is reported through a dialog.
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
import com.talvotra.xkr.app.webservice.MemberProfileWebService;

// 修改身份证
public class UpdateIDCardActivity extends BaseActivity {
    @Bind(R.id.UpdateIDCard)
    EditText UpdateIDCard;
    String idCard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_id_card);
        ButterKnife.bind(this);
        setTitle("修改身份证号码");
        enableBackPressed();
    }
    @OnClick(R.id.Save)
    public void toSave() {
        // Only the length is checked. For example, 17 characters is rejected, while 18 characters
        // with spaces around them passes because trimming comes first; the characters themselves
        // are not validated.
        if(UpdateIDCard.getText().toString().trim().length()!=18){
            DialogHelper.alert(this," 请填写正确的18位身份证号码!");
        }else{

            // Stored trimmed, so it matches exactly what the length check measured.
            idCard=UpdateIDCard.getText().toString().trim();
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                @Override
                protected Result doInBackground(Void... params) {
                    MemberProfileWebService service=new MemberProfileWebService();
                    return UpdateMobilePhoneActivity.modifyProfile(service, "IDCard", idCard);
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        DialogHelper.alertFinish(UpdateIDCardActivity.this, result.getMessage());
                    } else {
                        DialogHelper.alert(UpdateIDCardActivity.this, result.getMessage());
                    }
                }
            };

            task.execute();


        }

    }
}
