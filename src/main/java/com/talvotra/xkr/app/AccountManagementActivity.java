/*
 * Shows the signed-in member's profile and lets the member replace the head image. On creation the
 * profile comes from the LRU result cache under "result_MemberProfiles" if present; otherwise
 * load() fetches it on a background thread and caches it. Changing the image runs through activity
 * results in order: a picker or camera request, then the clip screen, then uploadHeadImage. That
 * method encodes the cropped picture and, on success, calls load() again to refresh both views and
 * cache. tempFile is shared between the camera request and its result, and the saved instance
 * state keeps it across recreation.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.MemberProfiles;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.clipview.ClipViewLayout;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.LruResultCacheHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.MemberProfileWebService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class AccountManagementActivity extends BaseActivity{
    /**
     * Request codes are passed to startActivityForResult and matched in onActivityResult. The
     * three must stay distinct, or a result would be routed to the wrong branch.
     */
    private int LOCATION_CODE = 1; // 本地图片
    private int PICTURE_CODE = 2; // 拍照
    /**
     * Target edge length, in pixels, that genBitmap divides the image size by to get the decode
     * sample size.
     */
    private int mWH = 120;
    private int CUT_OUT_PICTURES_CODE = 3; // 裁剪
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.MemberCode)
    TextView MemberCode ;
    @Bind(R.id.RecommenderMemberCode)
    TextView RecommenderMemberCode ;
    @Bind(R.id.NodeMemberCode)
    TextView NodeMemberCode ;
    @Bind(R.id.UserNodeTypeName)
    TextView UserNodeTypeName ;
    @Bind(R.id.MemberBandName)
    TextView MemberBandName ;
    @Bind(R.id.HonourBandName)
    TextView HonourBandName ;
    @Bind(R.id.FullName)
    TextView FullName ;
    @Bind(R.id.MobilePhone)
    TextView MobilePhone ;
    @Bind(R.id.Gender)
    TextView Gender ;
    @Bind(R.id.IDCard)
    TextView IDCard ;
    @Bind(R.id.profileImageView)
    SimpleDraweeView profileImageView ;
    @Bind(R.id.PayerMemberCode)
    TextView PayerMemberCode ;
    LoadingView loadingView;
    ProgressDialog progressDialog;
    MemberProfileWebService service = new MemberProfileWebService();
    /**
     * The file the camera writes the photo to. It is set in createCameraTempFile before any
     * request can start and is read again when PICTURE_CODE returns.
     */
    private File tempFile;
    LruResultCacheHelper lruResultCacheHelper = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        ButterKnife.bind(this);
        setTitle("个人资料");
        this.enableBackPressed();
        // Must run before the image dialog can be used, because the capture intent hands tempFile
        // to the camera as its output.
        createCameraTempFile(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在上传头像，请稍后...");
        // The upload dialog stays up until uploadHeadImage cancels it, rather than closing on an
        // outside tap.
        progressDialog.setCanceledOnTouchOutside(false);
        loadingView = new LoadingView(view_dialog_loading);

        lruResultCacheHelper = new LruResultCacheHelper();
        // A cache hit fills the views without a network call. Only a cache miss calls load(), so a
        // cached result that is not successful leaves the fields as laid out.
        if (lruResultCacheHelper.getResultFromCache("result_MemberProfiles") != null) {
            Result result = lruResultCacheHelper.getResultFromCache("result_MemberProfiles");
            if (result.isSuccess()) {
                List<MemberProfiles> memberProfilesList = result.getResponseObjectList(MemberProfiles.class, "content.MemberProfiles");
                // Only the first profile in the list is shown, so the list must hold at least one
                // entry.
                MemberProfiles memberProfiles = memberProfilesList.get(0);
                MemberCode.setText(memberProfiles.getMemberCode());
                RecommenderMemberCode.setText(memberProfiles.getRecommenderMemberCode());
                NodeMemberCode.setText(memberProfiles.getNodeMemberCode());
                UserNodeTypeName.setText(memberProfiles.getUserNodeTypeName());
                MemberBandName.setText(memberProfiles.getMemberBandName());
                HonourBandName.setText(memberProfiles.getHonourBandName());
                FullName.setText(memberProfiles.getFullName());
                MobilePhone.setText(memberProfiles.getMobilePhone());
                Gender.setText(memberProfiles.getGender());
                IDCard.setText(memberProfiles.getIDCard());
                profileImageView.setImageURI(Uri.parse(memberProfiles.getHeadImgUrl()));
            }
        }
        else {
            load();
        }
    }

    private void load(){
        // onPreExecute and onPostExecute run on the UI thread, so views are touched only there;
        // doInBackground only makes the blocking service call.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return service.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if(result.isSuccess()){
                    // Caching under the same key that onCreate reads lets a later visit skip the
                    // network. A later load() overwrites the entry.
                    lruResultCacheHelper.addResultToCache("result_MemberProfiles",result);
                    List<MemberProfiles> memberProfilesList = result.getResponseObjectList(MemberProfiles.class, "content.MemberProfiles");
                    MemberProfiles memberProfiles = memberProfilesList.get(0);
                    MemberCode.setText(memberProfiles.getMemberCode());
                    RecommenderMemberCode.setText(memberProfiles.getRecommenderMemberCode());
                    NodeMemberCode.setText(memberProfiles.getNodeMemberCode());
                    UserNodeTypeName.setText(memberProfiles.getUserNodeTypeName());
                    MemberBandName.setText(memberProfiles.getMemberBandName());
                    HonourBandName.setText(memberProfiles.getHonourBandName());
                    FullName.setText(memberProfiles.getFullName());
                    MobilePhone.setText(memberProfiles.getMobilePhone());
                    Gender.setText(memberProfiles.getGender());
                    IDCard.setText(memberProfiles.getIDCard());
                    profileImageView.setImageURI(Uri.parse(memberProfiles.getHeadImgUrl()));
                }else {
                    // On failure the views keep their previous text and nothing is cached.
                    DialogHelper.alert(AccountManagementActivity.this,result.getMessage());
                }
            }
        };
        task.execute();
    }

   /**
    * Both rows share one handler, and the clicked view's id picks which screen to open. An unknown
    * id does nothing.
    */
   @OnClick({R.id.layout_update_phone,R.id.layout_address})
    public void doUpdate(View v){
        switch (v.getId()){
            case R.id.layout_update_phone:
                Intent intent = new Intent();
                intent.setClass(this,UpdateMobilePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_address:
                Intent i = new Intent();
                i.setClass(this,MyShipAddressActivity.class);
                startActivity(i);
        }
    }
    @OnClick(R.id.layout_Head_portrait)
    public void ImageClick() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle("图片选择");
        final String[] imgSelect = {"本地图片", "拍照"};
        builder.setItems(imgSelect, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into imgSelect: 0 opens the local picker and 1 opens the
                // camera.
                if (which == 0) {
                    Intent intent = new Intent(AccountManagementActivity.this, SelectPictureActivity.class);
                    startActivityForResult(intent, LOCATION_CODE);
                } else if (which == 1) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Because EXTRA_OUTPUT is set, the camera writes to tempFile, so the result
                    // branch reads that file instead of the returned intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                    startActivityForResult(intent, PICTURE_CODE);
                }

            }
        });
        builder.create().show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The picker answers with result code 2 rather than RESULT_OK and passes the chosen path
        // in the imagePath extra.
        if (requestCode == LOCATION_CODE && resultCode == 2 && data != null) {
            String path = data.getStringExtra("imagePath");
            Uri uri = Uri.fromFile(new File(path));
            gotoClipActivity(uri);
        } else if (requestCode == PICTURE_CODE && resultCode == RESULT_OK) {
            // The photo is read from tempFile, which the camera filled because of EXTRA_OUTPUT.
            gotoClipActivity(Uri.fromFile(tempFile));
        } else if (requestCode == CUT_OUT_PICTURES_CODE && resultCode == RESULT_OK) {
            // The clip screen returns the cropped image as the intent's data URI. A missing URI
            // ends handling without an upload.
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // The URI is resolved to a file path and the crop is decoded at full size, without
            // sampling.
            String cropImagePath = ClipViewLayout.getRealFilePathFromUri(getApplicationContext(), uri);
            Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
            uploadHeadImage(bitMap);
            } // end if
        // super is called for every request code, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传头像
     * @param bitmap
     */
    private void uploadHeadImage(final Bitmap bitmap){
        // progressDialog is shown before the work starts and is cancelled when it ends, whatever
        // the outcome.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                // The bitmap is JPEG-compressed and Base64-encoded here, off the UI thread, and
                // the resulting text is sent to the service.
                byte[] buffer = getBitmapByte(bitmap);
                String imageBase64 = Base64.encodeToString(buffer,0,buffer.length,Base64.DEFAULT);
                return service.doUpdateHeadImgUrl(imageBase64);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                // The server's message is shown for both success and failure.
                DialogHelper.alert(AccountManagementActivity.this,result.getMessage());
                if(result.isSuccess()){
                    // Refetches the profile so the new head image URL reaches the views and
                    // replaces the cached result.
                    load();
                }
            }
        };
        task.execute();
    }


    //根据路径得到Bitmap
    private Bitmap genBitmap(String imgPath) {
        // The first decode only reads the dimensions. The sample size is the larger of width/mWH
        // and height/mWH: for example, 1200x800 gives 10 and 6, so 10, and the image decodes at
        // about 120x80. Images under 120 pixels give 0, which the decoder treats like 1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        int WidthSample = imageWidth / mWH;
        int HeightSample = imageHeight / mWH;
        int inSampleSize = (WidthSample >= HeightSample) ? WidthSample : HeightSample;
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 将Bitmap 图片转换为字节数组
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 50 on a 0–100 scale trades detail for a smaller upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);

        try {
            out.flush();
            // Closing a ByteArrayOutputStream keeps its contents, so toByteArray below still
            // returns the compressed bytes.
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * 跳转到裁剪页面
     * @param contentUri
     */
    public void gotoClipActivity(Uri contentUri) {
        // A null URI returns without opening the clip screen.
        if (contentUri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", 1);
        intent.setData(contentUri);
        // The cropped result comes back to onActivityResult under CUT_OUT_PICTURES_CODE.
        startActivityForResult(intent, CUT_OUT_PICTURES_CODE);
    }


    /**
     * 创建照相临时文件
     */
    private void createCameraTempFile(Bundle savedInstanceState) {
        // Restoring the saved file keeps the path the camera was told to write to, even if the
        // activity is recreated while the camera is open. Otherwise a new file named by the
        // current time in milliseconds is used under image/ on external storage.
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        }
    }

    /**
     * 检查目录是否存在，不存在则创建
     */
    private static String checkDirPath(String dirPath) {
        // An empty path returns an empty string and creates no directory.
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with createCameraTempFile, which reads this key back on recreation.
        outState.putSerializable("tempFile", tempFile);
    }

    /**
     * 对Bitmap 图片进行缩放
     * @param bm  Bitmap
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // Taking the larger of the two ratios makes both sides reach at least the requested size.
        // For example, scaling 200x100 to 120x120 gives ratios 0.6 and 1.2, so the scale is 1.2
        // and the result is 240x120.
        float scaleHeight = ((float) newHeight) / height;
        // 保证图片不变形.
        float scale = (scaleWidth < scaleHeight)? scaleHeight:scaleWidth;
        // 矩阵文件操作
        Matrix matrix = new Matrix();
        // 缩放比例
        matrix.postScale(scale, scale);
        // 产生缩放后的Bitmap对象
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

}
