/*
 * Lists the device's pictures, newest first, in a grid. GridAdapter joins its directory and each
 * item with "/", so the pictures' common parent directory is handed over as the directory and the
 * paths below it as the items. Tapping a picture returns result code 2 with extra imagePath (done
 * by GridAdapter).
 */
package com.talvotra.xkr.app;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.GridAdapter;

import java.util.ArrayList;
import java.util.List;

// 选择本地图片
public class SelectPictureActivity extends BaseActivity {

    @Bind(R.id.gridView)
    GridView gridView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        ButterKnife.bind(this);
        setTitle("选择图片");
        enableBackPressed();

        List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        // 所有图片共同的上级目录，根目录时为""
        String dirPath = "";
        if (paths.size() > 0) {
            dirPath = paths.get(0).substring(0, paths.get(0).lastIndexOf('/'));
        }
        for (String path : paths) {
            while (!path.startsWith(dirPath + "/")) {
                dirPath = dirPath.substring(0, dirPath.lastIndexOf('/'));
            }
        }
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(path.substring(dirPath.length() + 1));
        }

        gridView.setEmptyView(findViewById(R.id.view_list_no_data));
        gridView.setAdapter(new GridAdapter(this, names, R.layout.item_select_picture, dirPath));
    }
}
