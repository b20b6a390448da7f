/*
 * Crops the head portrait. AccountManagementActivity starts it with the source image Uri as data;
 * 确定 writes the square cut from ClipViewLayout as a JPEG in the cache directory and returns
 * RESULT_OK with that file's Uri as data, 取消 just closes the screen.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.clipview.ClipViewLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// 裁剪头像
public class ClipImageActivity extends BaseActivity {

    @Bind(R.id.clipViewLayout)
    ClipViewLayout clipViewLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        ButterKnife.bind(this);
        setTitle("裁剪图片");
        enableBackPressed();

        clipViewLayout.setImageSrc(getIntent().getData());
    }

    @OnClick(R.id.btn_cancel)
    public void doCancel() {
        finish();
    }

    @OnClick(R.id.bt_ok)
    public void doOk() {
        Bitmap bitmap = clipViewLayout.clip();
        File file = new File(getCacheDir(), "clip_head_portrait.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            Intent intent = new Intent();
            intent.setData(Uri.fromFile(file));
            setResult(RESULT_OK, intent);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }
}
