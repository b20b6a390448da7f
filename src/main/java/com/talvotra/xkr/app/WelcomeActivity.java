/*
 * Splash screen that runs full-screen. Each time it resumes, it applies a server host saved in
 * SharedPreferences under HTTP_MAIN_NAME to ApiConfig, then fetches the latest version in the
 * background. If the request fails or gives no version list, it opens LoginActivity and finishes
 * itself. If versions come back, the first entry is handed to UpdateManager, which decides what
 * happens next.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.Version;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.webservice.VersionWebService;

import java.util.List;

/**
 * 逻辑：读取保存好的SP文件中的HTTP地址，检查版本更新后跳转到登录页面
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Created lazily in onResume and kept across resumes, so every version check uses the same
     * manager.
     */
    UpdateManager updateManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 检查HTTP地址是否设置了
        String httpMainName = SharedPreferencesHelper.read(this, "HTTP_MAIN_NAME", "");
        // An empty saved value leaves ApiConfig's current host as it was.
        if (httpMainName != null && httpMainName.length() != 0) {
            ApiConfig.setHost(httpMainName);
        }

        if (updateManager == null) {
            updateManager = new UpdateManager(this);
        }
        // 检查版本
        checkVersionUpdate(false);
    }

    /**
     * 跳转到登陆页面
     */
    void gotoLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // finish removes the welcome screen from the back stack, so pressing back on the login
        // page does not return here.
        finish();
    }


    /**
     * 检查版本更新
     */
    void checkVersionUpdate(final boolean showToast) {
        // The web call runs in doInBackground, off the main thread. onPostExecute runs on the main
        // thread, so it can start activities and drive the update UI.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                VersionWebService service = new VersionWebService();
                return service.doGetLastVersion();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    if (result != null) {
                        // Versions are read from the response path content.Versions. Only index 0
                        // is used, so the server's first entry is the one handed on.
                        List<Version> versionList = result.getResponseObjectList(Version.class, "content.Versions");
                        if (versionList != null) {
                            if (versionList.size() > 0) {
                                Version version = versionList.get(0);
                                // On this branch gotoLoginActivity is not called here. Moving on is
                                // left to UpdateManager, which gets the isWelcome tag before
                                // checkUpdate and DialogType.NONE.
                                updateManager.toContext(WelcomeActivity.this, "isWelcome");
                                updateManager.checkUpdate(version, UpdateManager.DialogType.NONE);
                            } else {
                                gotoLoginActivity();
                            }
                        }else {
                            gotoLoginActivity();
                        }
                    }
                } else {
                    gotoLoginActivity();
                }
            }
        };
        task.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }





}
