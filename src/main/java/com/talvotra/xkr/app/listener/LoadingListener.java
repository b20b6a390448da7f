/*
 * Two callbacks that a caller runs around a load: first before, then after.
 */
package com.talvotra.xkr.app.listener;

public interface LoadingListener {
    public void beforeLoading();
    public void afterLoading();
}
