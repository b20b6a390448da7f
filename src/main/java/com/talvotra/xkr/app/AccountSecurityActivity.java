/*
 * Shows the signed-in member's profile on an account-and-security screen, opens the matching edit
 * screen when a row is tapped, and signs the member out. onCreate binds the views and builds the
 * loading overlay and cache helper. onResume then fills the six text views, either from a cached
 * Result stored under "result_MemberProfiles" or, when nothing is cached, from a background web
 * request in load(). Both paths read the first MemberProfiles entry under
 * "content.MemberProfiles". Logout runs on a background task and, once the server reports success,
 * replaces this screen with the login screen.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.MemberProfiles;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.LruResultCacheHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.AuthenticationWebService;
import com.talvotra.xkr.app.webservice.MemberProfileWebService;

import java.util.List;

public class AccountSecurityActivity extends BaseActivity {

    /**
     * These fields are package-private so the generated binder in the same package can assign them
     * directly; each TextView receives one MemberProfiles property.
     */
    @Bind(R.id.FullName)
    TextView FullName;
    @Bind(R.id.Phone)
    TextView Phone;
    @Bind(R.id.IDCard)
    TextView IDCard;
    @Bind(R.id.IDCardName)
    TextView IDCardName;
    @Bind(R.id.MemberCode)
    TextView MemberCode;
    @Bind(R.id.MemberBandName)
    TextView MemberBandName;

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;
    private int LOCATION_CODE = 1;
    private int PICTURE_CODE = 2;


    private int mWH = 350;

    /**
     * Created in onCreate and read in onResume, which the activity lifecycle always runs after
     * onCreate.
     */
    LruResultCacheHelper lruResultCacheHelper = null;

    /**
     * ButterKnife.bind must come before the LoadingView is built, because view_dialog_loading is
     * only assigned during binding; swapping the two steps would hand LoadingView a null view.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        setTitle("账户与安全");
        // Logs the process heap limit in bytes as reported by the runtime; the value is only
        // logged.
        Log.i("TAG", "Cache = " + Runtime.getRuntime().maxMemory());
        enableBackPressed();
        loadingView = new LoadingView(view_dialog_loading);
        lruResultCacheHelper = new LruResultCacheHelper();
    }

    /**
     * Runs on every return to this screen, so the profile is shown again after coming back from
     * any screen opened by doOnClick. A cache hit skips the network; a cached Result that is not
     * successful leaves the views unchanged and shows no alert.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Result result = null;
        if (lruResultCacheHelper.getResultFromCache("result_MemberProfiles") == null) {
            load();
        } else {
            result = lruResultCacheHelper.getResultFromCache("result_MemberProfiles");
            if (result.isSuccess()) {
                List<MemberProfiles> profilesList = result.getResponseObjectList(MemberProfiles.class, "content.MemberProfiles");
                // Only the first profile is shown, and get(0) requires the response to carry at
                // least one entry.
                MemberProfiles memberProfiles = profilesList.get(0);
                FullName.setText(memberProfiles.getFullName());
                Phone.setText(memberProfiles.getMobilePhone());
                IDCard.setText(memberProfiles.getIDCard());
                IDCardName.setText(memberProfiles.getIDCardName());
                MemberCode.setText(memberProfiles.getMemberCode());
                MemberBandName.setText(memberProfiles.getMemberBandName());
            }
        }
    }

    /**
     * Seven rows share one handler; the binder passes the tapped view, and the switch on its id
     * picks the screen to open.
     */
    @OnClick({R.id.layoutPhone, R.id.layoutUpdateOnePassword, R.id.layoutUpdateTwoPassword, R.id.layoutSettEncrypted,
            R.id.layoutBankCard, R.id.layoutShippingAddress, R.id.layoutIDCard})
    public void doOnClick(View view) {
        // intent is declared in the layoutPhone case, but later cases also assign it; this
        // compiles because all cases share the switch block's scope, and each case assigns before
        // use. Ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.layoutPhone:

                Intent intent = new Intent(AccountSecurityActivity.this, UpdateMobilePhoneActivity.class);
                startActivity(intent);

                break;
            case R.id.layoutIDCard:
                Intent update = new Intent(this, UpdateIDCardActivity.class);
                startActivity(update);
                break;
            case R.id.layoutUpdateOnePassword:

                intent = new Intent(AccountSecurityActivity.this, ChangeOnePasswordActivity.class);
                startActivity(intent);

                break;
            case R.id.layoutUpdateTwoPassword:

                intent = new Intent(AccountSecurityActivity.this, ChangeTwoPasswordActivity.class);
                startActivity(intent);

                break;
            case R.id.layoutSettEncrypted:

                intent = new Intent(AccountSecurityActivity.this, SettingEncryptedActivity.class);
                startActivity(intent);

                break;

            case R.id.layoutBankCard:

                intent = new Intent(AccountSecurityActivity.this, BankCardListActivity.class);
                startActivity(intent);

                break;
            case R.id.layoutShippingAddress:

                intent = new Intent(AccountSecurityActivity.this, MyShipAddressActivity.class);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Fetches the profile off the main thread. onPreExecute shows the overlay and doInBackground
     * calls the web service. onPostExecute, back on the main thread, hides the overlay before
     * either filling the views or alerting with the server's message.
     */
    private void load() {
        final AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();
                return memberProfileWebService.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    List<MemberProfiles> profilesList = result.getResponseObjectList(MemberProfiles.class, "content.MemberProfiles");
                    MemberProfiles memberProfiles = profilesList.get(0);
                    //初始化控件，为控件赋值
                    FullName.setText(memberProfiles.getFullName());
                    Phone.setText(memberProfiles.getMobilePhone());
                    IDCard.setText(memberProfiles.getIDCard());
                    IDCardName.setText(memberProfiles.getIDCardName());
                    MemberCode.setText(memberProfiles.getMemberCode());
                    MemberBandName.setText(memberProfiles.getMemberBandName());
                } else {
                    DialogHelper.alert(AccountSecurityActivity.this, result.getMessage());
                }

            }
        };
        task.execute();
    }

    /**
     * Bound to the loginOut view. On success the login screen is started in a cleared task
     * (FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK) and this activity finishes; on failure
     * nothing happens and the user stays here.
     */
    @OnClick(R.id.loginOut)
    public void doLoginOut() {
        AsyncTask<Void, Void, Result> loginOutTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService authenticationService = new AuthenticationWebService();
                return authenticationService.doLoginOut();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {
                    Intent intent = new Intent(
                            AccountSecurityActivity.this,
                            LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        };
        loginOutTask.execute();
    }
}
