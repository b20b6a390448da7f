/*
 * Changes the member's mobile phone. Save checks for 11 digits, then in the background takes the
 * member's profile (the cached result_MemberProfiles, or doGetMemberProfile when nothing is
 * cached) and sends it to MemberProfileWebService.doModify with MobilePhone replaced (modifyProfile,
 * which UpdateIDCardActivity shares). On success the cached profile is dropped, so the screens that
 * read it load the new number.
 */
package com.talvotra.xkr.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.MemberProfiles;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.LruResultCacheHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.MemberProfileWebService;

import org.json.JSONException;
import org.json.JSONObject;

// 修改手机号码
public class UpdateMobilePhoneActivity extends BaseActivity {

    @Bind(R.id.MobilePhone)
    EditText MobilePhone;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    /**
     * Wraps view_dialog_loading, so it is built in onCreate only after ButterKnife.bind has filled
     * that field.
     */
    LoadingView loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mobile_phone);
        ButterKnife.bind(this);
        setTitle("修改手机号码");
        enableBackPressed();
        loadingView = new LoadingView(view_dialog_loading);
    }

    @OnClick(R.id.Save)
    public void toSave() {
        // Exactly 11 characters are needed; 10 or 12 show the alert and return before any task
        // starts.
        if (MobilePhone.getText().length() != 11) {
            DialogHelper.alert(this, "请填写正确的11位手机号码!");
            return;
        }
        // Read once on the UI thread so the background task sends the value that was just checked.
        final String phone = MobilePhone.getText().toString();

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // Runs off the main thread, as modifyProfile calls the web service for both the
                // fetch and the save.
                return modifyProfile(new MemberProfileWebService(), "MobilePhone", phone);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                // The server's message is shown either way; only success uses alertFinish.
                if (result.isSuccess()) {
                    DialogHelper.alertFinish(UpdateMobilePhoneActivity.this, result.getMessage());
                } else {
                    DialogHelper.alert(UpdateMobilePhoneActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }

    /**
     * 会员资料原样带上，只替换 field 一项，经 doModify 保存；成功后丢弃缓存的会员资料。
     * 修改手机号码和修改身份证共用，在后台线程调用。
     */
    static Result modifyProfile(MemberProfileWebService service, String field, String value) {
        LruResultCacheHelper cache = new LruResultCacheHelper();
        // A cached profile is used without checking its success flag, while a fresh fetch that
        // failed is returned as it is, so the caller shows its message.
        Result result = cache.getResultFromCache("result_MemberProfiles");
        if (result == null) {
            result = service.doGetMemberProfile();
            if (!result.isSuccess()) {
                return result;
            }
        }
        // Only the first MemberProfiles entry is copied into the request.
        MemberProfiles mp = result.getResponseObjectList(MemberProfiles.class, "content.MemberProfiles").get(0);
        JSONObject json = new JSONObject();
        try {
            // All eight fields go out so the server receives the full profile, not just the
            // changed one.
            json.put("ProfileId", mp.getMemberProfileId());
            json.put("MobilePhone", mp.getMobilePhone());
            json.put("FullName", mp.getFullName());
            json.put("IDCard", mp.getIDCard());
            json.put("Province", mp.getProvince());
            json.put("City", mp.getCity());
            json.put("County", mp.getCounty());
            json.put("Address", mp.getAddress());
            // Must come last: putting field again overwrites the copied value, e.g. field
            // "MobilePhone" replaces the old number with the new one.
            json.put(field, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result = service.doModify(json);
        if (result.isSuccess()) {
            // Dropped only on success, so a failed save keeps the old cached profile for the next
            // attempt.
            cache.removeResultFromCache("result_MemberProfiles");
        }
        return result;
    }
}
