/*
 * Fills a grid of image file names under one directory, loading each image from the directory path
 * plus its name, and lets a tap pick an image. The tapped path goes into the shared static
 * mSelectedImage and back to the caller through the result intent, after which the activity
 * finishes.
 */
package com.talvotra.xkr.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.talvotra.xkr.app.AccountSecurityActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.pictureUtils.CommonAdapter;
import com.talvotra.xkr.app.pictureUtils.ViewHolder;

import java.util.List;

/**
 *    图库
 */
public class GridAdapter extends CommonAdapter<String> {
	/**
	 * 记录选中图片的路径
	 */
	public static String mSelectedImage = "";
    private String mDirPath;
    private Activity context;

	public GridAdapter(Activity context, List<String> mDatas, int itemLayoutId, String dirPath) {
		super(context, mDatas, itemLayoutId);
        this.mDirPath = dirPath;
        this.context = context;
	}

	@Override
    public void convert(ViewHolder helper, final String item) {
		// 设置no_selected
		helper.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
		// 设置图片
        helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);
        final ImageView mImageView = helper.getView(R.id.id_item_image);
        // Clears any tint on the image view so each image shows without a filter.
        mImageView.setColorFilter(null);
        //点击图片后返回其路径并关闭页面
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedImage = mDirPath + "/" + item;
                Intent intent = new Intent(context, AccountSecurityActivity.class);
                intent.putExtra("imagePath", mSelectedImage);
                // The caller receives result code 2 with the path under the imagePath extra.
                context.setResult(2, intent);
                context.finish();
            }
        });

    }

}
