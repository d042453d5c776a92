/*
 * Bottom-anchored dialog that offers album, camera or cancel, with a transparent window background
 * so only the layout's own content shows. Either listener is optional. Each button first dismisses
 * the dialog and then calls its listener if one is set, so a listener that opens another screen
 * runs after the dialog is gone.
 */
package cn.selnorex.iting.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseDialog;

public class ImageSelectDialog extends AppBaseDialog {

    @BindView(R.id.tv_dialog_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_dialog_camera)
    TextView mTvCamera;
    @BindView(R.id.tv_dialog_album)
    TextView mTvAlbum;

    /**
     * Both stay null until set; with a null listener the matching button only closes the dialog.
     */
    private OnCameraClickListener mCameraListener;
    private OnAlbumClickListener mAlbumListener;

    public ImageSelectDialog(Context context) {
        super(context);
    }

    public void setOnCameraClickListener(OnCameraClickListener cameraListener) {
        mCameraListener = cameraListener;
    }
    public void setOnAlbumClickListener(OnAlbumClickListener albumlistener) {
        mAlbumListener = albumlistener;
    }

    @Override
    public void initDialog() {
        Window window = getWindow();
        if (window != null) {
            // Colour 0 is fully transparent ARGB.
            ColorDrawable drawable = new ColorDrawable(0);
            window.setBackgroundDrawable(drawable);
            window.setGravity(Gravity.BOTTOM);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // onClick below handles the ids of these three labels.
        setOnClickListener(mTvAlbum, mTvCamera, mTvCancel);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other id fall through without effect.
        switch (view.getId()) {
            case R.id.tv_dialog_album:
                dismiss();
                if (mAlbumListener != null) {
                    mAlbumListener.onAlbumClick();
                }
                break;
            case R.id.tv_dialog_camera:
                dismiss();
                if (mCameraListener != null) {
                    mCameraListener.onCameraClick();
                }
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_album_camera_select;
    }

    /**
     * Called after the dialog has been dismissed.
     */
    public interface OnCameraClickListener {
        void onCameraClick();
    }
    public interface OnAlbumClickListener {
        void onAlbumClick();
    }
}
