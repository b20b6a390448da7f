/*
 * Settings screen that keeps an automatic new-version check flag in private preferences, shows and
 * clears the app's cache size, opens the client QR code screen and runs an on-demand version
 * query. Every click goes through toClick, which picks the action by view id. The version query
 * runs off the main thread and hands the first returned Version to a lazily created UpdateManager,
 * which then shows its own dialog.
 */
package com.talvotra.xkr.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.Version;
import com.talvotra.xkr.app.helper.DataCleanManager;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.VersionWebService;

import java.util.List;

//设置
@SuppressWarnings("ALL")
public class SetupActivity extends BaseActivity {

    /**
     * Its checked state mirrors the isCheckNewVersion preference: onCreate reads it, and every
     * click writes it back.
     */
    @Bind(R.id.check_new_version)
    CheckBox check_new_version;

    @Bind(R.id.tv_cache_data)
    TextView tv_cache_data;

    /**
     * Created on the first version check and reused afterwards, so repeated checks share one
     * instance.
     */
    UpdateManager updateManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        ButterKnife.bind(this);
        setTitle("设置");
        enableBackPressed();
        // A missing key reads as true, so the check stays on until the user turns it off.
        SharedPreferences preferences = getSharedPreferences("IsCheckNewVersion", Context.MODE_PRIVATE);
        boolean isCheck = preferences.getBoolean("isCheckNewVersion", true);
        if (isCheck) {
            check_new_version.setChecked(true);
        } else {
            check_new_version.setChecked(false);
        }
        // The size lookup may throw; the label then keeps its layout text.
        try {
            tv_cache_data.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.check_new_version, R.id.layout_clear_cache,R.id.VersionCheck,R.id.layout_client_qr_code})
    public void toClick(View view) {
        // All four bound views call this method, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.check_new_version:
                SharedPreferences preferences = getSharedPreferences("IsCheckNewVersion", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The checkbox has already toggled itself when the click arrives, so isChecked
                // gives the new state to store.
                if (check_new_version.isChecked()) {
                    editor.putBoolean("isCheckNewVersion", true);
                } else {
                    editor.putBoolean("isCheckNewVersion", false);
                }
                // commit writes synchronously, so the value is stored before onCreate next reads
                // it.
                editor.commit();
                break;
            case R.id.layout_clear_cache:
                // The size is read again after clearing so the label shows what remains.
                DataCleanManager.cleanApplicationData(this);
                try {
                    tv_cache_data.setText(DataCleanManager.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.VersionCheck:
                checkVersionUpdate(true);
                break;
            case R.id.layout_client_qr_code:
                Intent intent = new Intent(this,ClientQrCodeActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void toload() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return null;
            }
        };
        task.execute();
    }

    void checkVersionUpdate(final boolean showToast) {
        if (updateManager == null) {
            updateManager = new UpdateManager(this);
        }

        // The request runs in doInBackground off the UI thread, and onPostExecute then runs on the
        // UI thread, where dialogs can be shown.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                VersionWebService versionWebService = new VersionWebService();
                return versionWebService.doGetLastVersion();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {
                    List<Version> versionList = result.getResponseObjectList(Version.class, "content.Versions");
                    // Only a null list raises an alert; an empty list leaves the screen unchanged,
                    // and only the first entry is ever offered to the UpdateManager.
                    if (versionList != null) {
                        if (versionList.size() > 0) {
                            Version version = versionList.get(0);
                            updateManager.checkUpdate(version, UpdateManager.DialogType.DIALOG);
                        }
                    } else {
                        DialogHelper.alert(SetupActivity.this, "没有查询到新版本数据!");
                    }
                } else {
                    DialogHelper.alert(SetupActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
