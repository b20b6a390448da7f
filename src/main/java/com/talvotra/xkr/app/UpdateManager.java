/*
 * Compares a server Version with the installed version code and runs the update flow: checkUpdate
 * shows a notice dialog, an "already latest" alert, or moves on to login. Accepting the notice
 * downloads the file on a worker thread, with a main-looper Handler updating a progress dialog,
 * then hands it to the system installer. Welcome-screen behaviour needs toContext with an Activity
 * first, since only it sets isWelcome and gives gotoLoginActivity an Activity to start
 * LoginActivity from.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.bean.Version;
import com.talvotra.xkr.app.event.OnApkUpdateCanceled;
import com.talvotra.xkr.app.helper.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：比较服务器版本号与本机版本号，提示更新，下载APK后交给系统安装
 */
public class UpdateManager {

    /**
     * Only affects the case where no newer version exists; a newer version always shows the notice
     * dialog.
     */
    public enum DialogType {
        NONE,   // 已是最新版本时不提示
        DIALOG  // 已是最新版本时提示
    }

    private Context mContext;
    /**
     * Set only by toContext; stays null when just the constructor was used, which makes
     * gotoLoginActivity do nothing.
     */
    private Activity mActivity;
    /**
     * 从欢迎页进入：检查完成后跳转到登录页
     */
    private boolean isWelcome = false;

    /**
     * 取消更新：欢迎页继续进入登录页
     */
    private OnApkUpdateCanceled onApkUpdateCanceled = new OnApkUpdateCanceled() {
        @Override
        public void onApkUpdateCanceled(boolean isDismiss) {
            // isDismiss, true for a back or outside cancel and false for the 以后再说 button, is not
            // used: both paths continue to login only on the welcome screen.
            if (isWelcome) {
                gotoLoginActivity();
            }
        }
    };

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void toContext(Activity activity, String tag) {
        this.mActivity = activity;
        this.mContext = activity;
        this.isWelcome = "isWelcome".equals(tag);
    }

    public void checkUpdate(Version version, DialogType dialogType) {
        // A missing server code never counts as new; otherwise server 12 against installed 11 is
        // new, and 11 against 11 is not.
        boolean isNew = version.getVersionCode() != null && version.getVersionCode() > getVersionCode();
        // 欢迎页：设置中关闭了自动检查新版本（强制更新仍然提示）
        if (isWelcome && !(isNew && Boolean.parseBoolean(version.getIsForce()))
                && !mContext.getSharedPreferences("IsCheckNewVersion", Context.MODE_PRIVATE)
                .getBoolean("isCheckNewVersion", true)) {
            // Welcome screen only: with the stored preference false (missing counts as true) and
            // no newer forced version, it goes straight to login without any dialog.
            gotoLoginActivity();
            return;
        }
        if (isNew) {
            showNoticeDialog(version);
        } else {
            if (dialogType == DialogType.DIALOG) {
                DialogHelper.alert(mContext, "当前已是最新版本!");
            }
            if (isWelcome) {
                gotoLoginActivity();
            }
        }
    }

    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falling back to 0 makes any positive server code look newer, so the notice is shown
            // rather than skipped.
            return 0;
        }
    }

    private void gotoLoginActivity() {
        if (mActivity != null) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            mActivity.finish();
        }
    }

    /**
     * 提示更新；强制更新时不能取消
     */
    private void showNoticeDialog(final Version version) {
        boolean isForce = Boolean.parseBoolean(version.getIsForce());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle("发现新版本 " + version.getVersionNo());
        builder.setMessage(version.getDescription());
        // A forced update cannot be cancelled with back or an outside tap, and below it gets
        // neither a later button nor a cancel listener.
        builder.setCancelable(!isForce);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadApk(version);
            }
        });
        if (!isForce) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onApkUpdateCanceled.onApkUpdateCanceled(false);
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onApkUpdateCanceled.onApkUpdateCanceled(true);
                }
            });
        }
        builder.show();
    }

    /**
     * 后台下载APK，完成后安装
     */
    private void downloadApk(final Version version) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本，请稍后...");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Bound to the main looper so the worker thread can post progress and the outcome onto the
        // UI thread, where the dialogs may be touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = null;
                try {
                    // Prefers the external cache directory and falls back to the internal cache
                    // when it is unavailable; an earlier update.apk is overwritten.
                    File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
                    File file = new File(dir, "update.apk");
                    HttpURLConnection conn = (HttpURLConnection) new URL(ApiConfig.getHost() + version.getFilePath()).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        // Is -1 when the server sends no length, in which case the loop below
                        // posts no progress and the bar stays at 0.
                        int length = conn.getContentLength();
                        in = conn.getInputStream();
                        out = new FileOutputStream(file);
                        byte[] buffer = new byte[4096];
                        int count = 0;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            count += len;
                            if (length > 0) {
                                // Multiplying as long avoids int overflow once more than about 21
                                // MB are read; 5,000,000 of 20,000,000 bytes gives 25.
                                final int progress = (int) (count * 100L / length);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setProgress(progress);
                                    }
                                });
                            }
                        }
                    } finally {
                        try {
                            if (out != null) {
                                out.close();
                            }
                            if (in != null) {
                                in.close();
                            }
                        } finally {
                            conn.disconnect();
                        }
                    }
                    // Reached only when the whole stream was copied without an exception; any
                    // failure leaves apk null.
                    apk = file;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final File result = apk;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (result != null) {
                            installApk(result);
                        } else if (isWelcome && !Boolean.parseBoolean(version.getIsForce())) {
                            Toast.makeText(mContext.getApplicationContext(), "新版本下载失败，请稍后再试！", Toast.LENGTH_LONG).show();
                            gotoLoginActivity();
                        } else {
                            DialogHelper.alert(mContext, "新版本下载失败，请稍后再试！");
                        }
                    }
                });
            }
        }).start();
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets the install start even when mContext is not an Activity, as with the plain
        // constructor.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
