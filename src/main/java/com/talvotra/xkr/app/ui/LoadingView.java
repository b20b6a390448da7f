/*
 * Shows and hides a loading overlay that it finds by id. A counter lets nested show/hide pairs
 * keep the overlay visible until the last hide. Both constructors find the overlay, hide it at the
 * start, and cache its progress bar and text view. They also store the text's starting string in
 * the text view's tag, so setLoadingText can restore it later. The LoadingListener callbacks map
 * straight onto show and hide.
 */
package com.talvotra.xkr.app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.listener.LoadingListener;

public class LoadingView implements LoadingListener {

	View loading = null;
	ProgressBar progress;
	TextView text;
	/**
	 * If the activity has no overlay view, loading stays null and show and hide do nothing.
	 */
	public LoadingView(Activity activity) {
		loading = activity.findViewById(R.id.view_dialog_loading);
		if (loading != null) {
			loading.setVisibility(View.GONE);
			progress = loading.findViewById(R.id.progress_loading);
			text = loading.findViewById(R.id.text_loading);
			if(text!=null)
				text.setTag(text.getText().toString());
		}
	}
	
	/**
	 * If the passed view has no child with the overlay id, the passed view itself becomes the
	 * overlay, so loading is never null afterwards.
	 */
	public LoadingView(View loading) {
		this.loading = loading.findViewById(R.id.view_dialog_loading);
		if (this.loading != null) {
			this.loading.setVisibility(View.GONE);
		} else {
			this.loading = loading;
			this.loading.setVisibility(View.GONE);
		}
		if (this.loading != null) {
			progress = this.loading.findViewById(R.id.progress_loading);
			text = this.loading.findViewById(R.id.text_loading);
			if(text!=null)
				text.setTag(text.getText().toString());
		}
	}
	
	/**
	 * Counts show calls not yet matched by a hide. For example, show, show, hide leaves it at 1,
	 * and the overlay stays visible.
	 */
	private int loadingCount = 0;
	private synchronized int getLoadingCount() {
		return loadingCount;
	}
	private synchronized void setLoadingCount(int count) {
		loadingCount = count;
		// Clamping at zero means extra hide calls can't drive the count negative and delay a later
		// hide.
		if (loadingCount <= 0) loadingCount = 0;
	}
	private synchronized void addLoadingCount(int count) {
		setLoadingCount(getLoadingCount() + count);
	}

	public void setLoadingText(String text) {
		if(this.text!=null)
			if(text==null){
				// A null argument restores the default text that the constructor stored in the
				// tag.
				text = (String)this.text.getTag();
				this.text.setText(text);
			}else{
				this.text.setText(text);			
			}
	}
	
	public void show() {
		if (loading != null) {
			addLoadingCount(1);
			loading.setVisibility(View.VISIBLE);
		}
	}
	public void hide() {
		if (loading != null) {
			addLoadingCount(-1);
			// The overlay is hidden only when every show has been matched by a hide.
			if (getLoadingCount() <= 0) {
				loading.setVisibility(View.GONE);
			}
		}
	}
	
	public void beforeLoading() {
		show();
	}
	
	public void afterLoading() {
		hide();
	}
}
