/*
 * Lets the user move and zoom a picture inside a uCrop view and saves the cropped area as a file.
 * initView reads the source path, output path, size limits, aspect ratio and circle mode from the
 * host activity's intent, then configures the crop image and its overlay. initEvent registers this
 * fragment as the transform listener and sets the click targets. Touches on the image are
 * swallowed until onLoadComplete sets the touch flag and fades the view in. Tapping the done text
 * crops, writes a JPEG, sets the activity result and finishes the activity.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

/**
 * Description: 图片裁剪Fragment
 */
public class PhotoCutFragment extends AppBaseFragment implements TransformImageView.TransformImageListener {

    private final static String TAG = "PhotoCutFragment";
    private GestureCropImageView mGestureCropImageView;
    /**
     * Starts false and is set true only in onLoadComplete; the touch listener returns its
     * negation, so every touch is consumed until an image has loaded.
     */
    private boolean mCanTouchEnable = false; //图片是否能够点击

    @BindView(R.id.ucrop)
    UCropView mUcropView;
    @BindView(R.id.iv_title_right_first)
    ImageView mImgSave;
    @BindView(R.id.tv_done)
    TextView mTvDone;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_photo_cut;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.move_and_zoom, false);
        mGestureCropImageView = mUcropView.getCropImageView();

        // Without a host activity there are no intent extras, so the rest of setup is skipped and
        // the crop view stays unconfigured.
        if (getActivity() == null) return;
        Intent intent = getActivity().getIntent();
        String originPath = intent.getStringExtra("photo_path");
        // Both file paths are mandatory extras; a missing one throws a RuntimeException before the
        // crop view is configured.
        if (originPath == null)
            throw new RuntimeException("原始图片路径不能为空");
        String croppedPath = intent.getStringExtra("crop_path");
        if (croppedPath == null)
            throw new RuntimeException("裁剪结果图路径不能为空");
        // Missing extras fall back to a 300 by 300 output limit and an aspect ratio of 1.0, so the
        // default crop is square.
        int maxSizeX = intent.getIntExtra("crop_max_width", 300);
        int maxSizeY = intent.getIntExtra("crop_max_height", 300);
        float ratio = intent.getFloatExtra("crop_aspect", 1.0f);
        boolean isCircle = intent.getBooleanExtra("is_crop_circle", false);

        try {
            // Input and output files are passed as file URIs; a failure here is only printed, and
            // the remaining setup still runs.
            mGestureCropImageView.setImageUri(Uri.fromFile(new File(originPath)), Uri.fromFile(new File(croppedPath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
        mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
        mGestureCropImageView.setTargetAspectRatio(ratio);
        mGestureCropImageView.setScaleEnabled(true);

        OverlayView overlayView = mUcropView.getOverlayView();
        overlayView.setPadding(0, 0, 0, 0);
        // Circle mode dims everything outside a circle and hides the rectangular frame, otherwise
        // the frame is shown; the grid is hidden in both cases.
        overlayView.setCircleDimmedLayer(isCircle);
        overlayView.setShowCropGrid(false);
        overlayView.setShowCropFrame(!isCircle);

        // 图片加载完成前拦截触摸事件
        mGestureCropImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !mCanTouchEnable;
            }
        });
    }

    @Override
    public void initEvent() {
        // Uses mGestureCropImageView, which is only assigned in initView, so this depends on
        // initView having run first.
        mGestureCropImageView.setTransformImageListener(this);
        setOnclickListener(mImgSave, mTvDone);
    }

    @Override
    public void clickView(View v) {
        // Only the done text starts an action; other registered views fall through the switch.
        switch (v.getId()) {
            case R.id.tv_done:
                cropAndSaveImage();
                break;
        }
    }

    /**
     * 裁剪并保存图片
     */
    private void cropAndSaveImage() {
        // JPEG at quality 90, written to the output URI given to setImageUri; both callbacks end
        // the activity.
        mGestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                Activity activity = getActivity();
                if (activity != null) {
                    // Only a result code is set, with no intent data; the cropped image is at the
                    // crop path the caller supplied.
                    activity.setResult(Activity.RESULT_OK);
                }
                finishActivity();
            }

            @Override
            public void onCropFailure(Throwable t) {
                Activity activity = getActivity();
                if (activity != null) {
                    // A failed crop still finishes the activity, reporting RESULT_CANCELED
                    // instead.
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                finishActivity();
            }
        });
    }


    @Override
    public void onLoadComplete() {
        // Fades the view to full opacity over 300 ms with an accelerating curve.
        mUcropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        mCanTouchEnable = true;
    }

    @Override
    public void onLoadFailure(Exception e) {

    }

    @Override
    public void onRotate(float currentAngle) {

    }

    @Override
    public void onScale(float currentScale) {

    }

}
