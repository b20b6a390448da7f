/*
 * Builds the app's standard alert dialogs. Every public method starts from builder, which sets the
 * shared icon, title and message, and then adds its own buttons. alert only closes itself. The
 * finish variants end the calling activity, optionally with RESULT_OK or by jumping to another
 * activity. confirm runs the caller's listener on OK.
 */
package com.talvotra.xkr.app.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.talvotra.xkr.app.R;

/**
 * 提示对话框
 */
public class DialogHelper {

    private static AlertDialog.Builder builder(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }

    /**
     * 提示信息
     */
    public static void alert(Context context, String message) {
        // A null listener still closes the dialog when the button is tapped.
        builder(context, "提示", message).setPositiveButton("确定", null).show();
    }

    /**
     * 提示信息，确定后关闭页面
     */
    public static void alertFinish(final Activity activity, String message) {
        // The dialog is not cancelable, so back or an outside tap cannot skip the finish; the
        // button is the only way out.
        builder(activity, "提示", message).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                }).show();
    }

    /**
     * 提示信息，确定后返回RESULT_OK并关闭页面，上一页面刷新
     */
    public static void alertFinishtoResult(final Activity activity, String message) {
        builder(activity, "提示", message).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The result must be set before finish for the caller's onActivityResult
                        // to receive RESULT_OK.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }).show();
    }

    /**
     * 确认对话框，确定执行listener，取消关闭对话框
     */
    public static void confirm(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // This dialog stays cancelable, so back also closes it without calling listener.
        builder(context, title, message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 提示信息，确定后打开cls页面(带refresh参数刷新)并关闭当前页面
     */
    public static void alertIntentToActivityFinish(final Activity activity, String message, final Class<?> cls) {
        builder(activity, "提示", message).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, cls);
                        intent.putExtra("refresh", "refresh");
                        // With CLEAR_TOP and SINGLE_TOP, if cls is already in the task, the
                        // activities above it are closed and the existing instance receives this
                        // intent, refresh extra included, through onNewIntent instead of being
                        // recreated.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }).show();
    }
}
