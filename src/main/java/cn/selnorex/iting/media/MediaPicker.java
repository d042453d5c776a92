/*
 * Lets a fragment take a photo with the camera or pick one from the album, crop it, and report the
 * cropped file's path. The constructor wires the dialog's two buttons to openCamera and openAlbum,
 * which launch with request codes 1000 and 1001. The hosting fragment must forward its
 * onActivityResult here. A successful camera or album result leaves a source file in
 * mCameraAlbumSelectFile, and goToCropActivity sends it to PhotoCutActivity under request code
 * 1002. The 1002 result then passes mCropPath to the listener.
 */
package cn.selnorex.iting.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;

import androidx.fragment.app.Fragment;

import cn.selnorex.iting.dialog.ImageSelectDialog;
import cn.selnorex.iting.ui.activity.PhotoCutActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.presenter.util.LogUtil;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MediaPicker implements ImagePathHolder {

    private static final String TAG = "MediaPicker";
    private Fragment mFragment;
    private ImageSelectDialog mImageDialog;
    /**
     * Source image for cropping: set through setCameraAlbumSelectFile or from the first album
     * result, and cleared when request 1000 or 1001 comes back cancelled.
     */
    private File mCameraAlbumSelectFile;
    private OnImagePickerListener mOnImagePickListener;
    /**
     * Output path chosen in goToCropActivity before the cropper starts; it is handed to the
     * listener when request 1002 succeeds.
     */
    private String mCropPath;

    public MediaPicker(Context context, Fragment fragment) {
        this.mFragment = fragment;
        mImageDialog = new ImageSelectDialog(context);
        mImageDialog.setOnCameraClickListener(this::openCamera);
        mImageDialog.setOnAlbumClickListener(this::openAlbum);
    }

    public void setOnImagePickerListener(OnImagePickerListener onImagePickListener) {
        mOnImagePickListener = onImagePickListener;
    }

    @Override
    public void setCameraAlbumSelectFile(File file) {
        this.mCameraAlbumSelectFile = file;
    }

    public void showPickImageDialog() {
        if (!mImageDialog.isShowing()) {
            mImageDialog.show();
        }
    }

    private void openCamera() {
        // Passes this object as the ImagePathHolder argument together with request code 1000.
        AppUtils.openCamera(mFragment, this, 1000);
    }

    private void openAlbum() {
        AppUtils.openAlbum(mFragment, 1001);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (1000 == requestCode) {
                LogUtil.i(TAG, "相机回调");
                if (mCameraAlbumSelectFile != null) {
                    // The camera branch reads no path from data; the file already held is scanned
                    // so that it enters the media store.
                    MediaScannerConnection.scanFile(mFragment.getActivity(), new String[]{mCameraAlbumSelectFile.getAbsolutePath()}, null, null);
                }
            } else if (1001 == requestCode) {
                LogUtil.i(TAG, "相册回调");
                List<BaseMedia> medias = Boxing.getResult(data);

                if (medias != null && medias.size() > 0) {

                    BaseMedia baseMedia = medias.get(0);
                    // Only the first selected item is used, and the cast requires it to be an
                    // ImageMedia.
                    String path = ((ImageMedia) baseMedia).getPath();
                    LogUtil.i(TAG, "request->album->path:" + path);
                    mCameraAlbumSelectFile = new File(path);
                }

            }

            // Camera and album results meet here: a null or nonexistent file stops the flow before
            // cropping.
            if (requestCode == 1000 || requestCode == 1001) {

                if (mCameraAlbumSelectFile == null || !mCameraAlbumSelectFile.exists()) {
                    LogUtil.i(TAG, "未选取照片或者照片不存在");
                    return;
                }
                goToCropActivity();
            } else if (requestCode == 1002) {
                if (mOnImagePickListener != null) {
                    // With no listener set, the crop result is dropped.
                    mOnImagePickListener.onImagePicked(mCropPath);
                }
            }
        } else {
            if (1000 == requestCode || 1001 == requestCode) {
                // Clearing on cancel keeps a file from an earlier pick from being cropped after a
                // later pick is cancelled.
                mCameraAlbumSelectFile = null;
            }
        }
    }

    private void goToCropActivity() {
        Activity activity = mFragment.getActivity();
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, PhotoCutActivity.class);
        // The crop is limited to 390 in both width and height, with a 1:1 aspect and a circular
        // crop.
        float maxSize = 390f;
        intent.putExtra("crop_max_width", (int) maxSize);
        intent.putExtra("crop_max_height", (int) maxSize);
        intent.putExtra("photo_path", mCameraAlbumSelectFile.getAbsolutePath());
        intent.putExtra("crop_aspect", 1.0f);
        intent.putExtra("is_crop_circle", true);
        // A random UUID file name in app-private storage keeps each crop from overwriting an
        // earlier one.
        mCropPath = new File(activity.getFilesDir(), UUID.randomUUID().toString() + ".jpg").getAbsolutePath();
        intent.putExtra("crop_path", mCropPath);
        ActivityUtils.startActivityForResult(mFragment, intent, 1002);
    }

    public interface OnImagePickerListener {
        void onImagePicked(String imagePath);
    }
}
