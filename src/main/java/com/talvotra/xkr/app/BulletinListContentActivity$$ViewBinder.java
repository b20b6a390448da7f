/*
 * Fills BulletinListContentActivity's four annotated view fields. Subject, CreationTime and
 * Content are found as required views and cast to TextView, and webView is cast to WebView. unbind
 * sets the same four fields back to null.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BulletinListContentActivity$$ViewBinder<T extends BulletinListContentActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.Subject, "field 'Subject'");
        target.Subject = (TextView) finder.castView(view, R.id.Subject, "field 'Subject'");
        view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
        target.CreationTime = (TextView) finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
        view = finder.findRequiredView(source, R.id.Content, "field 'Content'");
        target.Content = (TextView) finder.castView(view, R.id.Content, "field 'Content'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
    }

    /**
     * Clears only the fields assigned in bind.
     */
    @Override public void unbind(T target) {
        target.Subject = null;
        target.CreationTime = null;
        target.Content = null;
        target.webView = null;
    }
}
