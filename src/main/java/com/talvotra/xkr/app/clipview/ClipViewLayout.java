/*
 * Lets the user position a picture under a fixed square frame and cut out the framed part. An
 * ImageView drawn through one shared Matrix sits under a ClipView overlay. Drags translate the
 * matrix, pinches scale it about the pinch focus, and fitImage resets it when a new picture or a
 * new size arrives. onSizeChanged recomputes the frame, which the overlay reads for drawing and
 * clip reads for cropping. setImageSrc works before or after layout because fitImage waits until
 * the view has a width.
 */
package com.talvotra.xkr.app.clipview;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 头像裁剪控件：图片可拖动、双指缩放，中间的正方形框内为裁剪区域
 */
public class ClipViewLayout extends FrameLayout {

    private ImageView imageView;
    private Bitmap bitmap;
    private Matrix matrix = new Matrix();
    /**
     * 裁剪框，正方形，距较短方向的两边各30dp，居中
     */
    private Rect clipRect = new Rect();
    /**
     * Frame inset in pixels, equal to 30dp times the density, so 90 px at density 3.
     */
    private int horizontalPadding;
    /**
     * Last pointer position, used to turn each move into a pan delta.
     */
    private float lastX, lastY;
    private ScaleGestureDetector scaleGestureDetector;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = (int) (30 * context.getResources().getDisplayMetrics().density);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ClipView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The factor is relative to the previous scale event, so postScale builds up the zoom.
        // There are no bounds, so the picture can shrink inside the frame or grow without limit.
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                matrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * 设置要裁剪的图片，按边长约1000像素缩小后读入
     */
    public void setImageSrc(Uri uri) {
        String path = getRealFilePathFromUri(getContext(), uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decoding reads the dimensions without allocating pixels. If the file cannot
        // be decoded, they are set to -1.
        BitmapFactory.decodeFile(path, options);
        // Integer division by 1000 of the longer side, never below 1. A 4000x3000 picture gives 4,
        // which decodes to about 1000x750. A 1999-pixel side gives 1. After a failed bounds read
        // the value is 1 and bitmap ends up null, which fitImage ignores.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1000);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        imageView.setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is the shorter dimension minus both insets. For a 1080x1920 view at density 3,
        // the side is 900 and the rect is (90, 510, 990, 1410).
        int side = Math.min(w, h) - 2 * horizontalPadding;
        clipRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // The frame has moved, so the picture is fitted again, which discards any earlier pan and
        // zoom.
        fitImage();
    }

    /**
     * 图片缩放到刚好铺满裁剪框并居中
     */
    private void fitImage() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // The larger of the two ratios makes the picture cover the frame on both axes. A 1000x750
        // bitmap in a 900 frame gives max(0.9, 1.2) = 1.2, so it is shown at 1200x900.
        float scale = Math.max((float) clipRect.width() / bitmap.getWidth(), (float) clipRect.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centering in the view also centers on the frame. For a 1080x1920 view and a 1200x900
        // image, the translation is (-60, 510).
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first so that it can recognise pinches.
        scaleGestureDetector.onTouchEvent(event);
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一指后，以剩下的那一指继续拖动
                int other = index == 0 ? 1 : 0;
                lastX = event.getX(other);
                lastY = event.getY(other);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only with one pointer and no pinch in progress, so a pinch does
                // not also drag. The last position is updated after each pan step.
                if (!scaleGestureDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
        }
        // Claiming every event keeps the later move events of the gesture coming here.
        return true;
    }

    /**
     * 裁剪出框内的图片
     */
    public Bitmap clip() {
        // Only the image view is drawn, not the overlay. The output size is the frame size in
        // screen pixels, such as 900x900, whatever the source resolution. Frame areas not covered
        // by the picture stay transparent. This needs a laid-out view, because a zero width makes
        // createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(screen));
        return Bitmap.createBitmap(screen, clipRect.left, clipRect.top, clipRect.width(), clipRect.height());
    }

    /**
     * 根据Uri得到图片文件的路径：file直接取路径，content查询MediaStore的DATA列
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        String data = null;
        String scheme = uri.getScheme();
        // A URI with no scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is asked for. Schemes other than file and content return null,
            // and so does a URI whose query has no row.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 裁剪框：框外半透明遮罩，框线为白色
     */
    private class ClipView extends View {

        private Paint paint = new Paint();

        ClipView(Context context) {
            super(context);
        }

        /**
         * Fills the top and bottom bands across the full width and the side bands only between the
         * frame's top and bottom, so no area is darkened twice. It then strokes the frame.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#99000000"));
            canvas.drawRect(0, 0, width, clipRect.top, paint);
            canvas.drawRect(0, clipRect.bottom, width, height, paint);
            canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, paint);
            canvas.drawRect(clipRect.right, clipRect.top, width, clipRect.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2);
            canvas.drawRect(clipRect, paint);
        }
    }
}
