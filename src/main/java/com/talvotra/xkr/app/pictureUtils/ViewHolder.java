/*
 * Inflates a list row once, stores itself in the row's tag, and caches child views by id so
 * rebinding a recycled row skips findViewById. CommonAdapter calls get for each row, and its
 * subclass then binds data through getView and the chaining setters.
 */
package com.talvotra.xkr.app.pictureUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 通用ViewHolder：按id缓存行内控件，保存在convertView的tag中
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Only rows created by this class carry a holder tag, so convertView must come from an
        // earlier get with the same layout.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (T) view;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    /**
     * 按文件路径显示缩略图，边长缩小到约200像素再读入
     */
    public ViewHolder setImageByUrl(int viewId, String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        // e.g. a 4000×3000 image gives 4000/200 = 20. The decoder rounds that down to the power of
        // two 16, giving 250×187. Images under 400 px on their longer side give at most 1 and
        // decode at full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 200);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        // 读不出图片时保留原来的占位图
        if (bitmap != null) {
            ImageView view = getView(viewId);
            view.setImageBitmap(bitmap);
        }
        return this;
    }
}
