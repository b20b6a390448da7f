/*
 * Single-method callback for a canceled APK update, passing whether it was a dismissal.
 */
package com.talvotra.xkr.app.event;

public interface OnApkUpdateCanceled {
    public void onApkUpdateCanceled(boolean isDismiss);
}
