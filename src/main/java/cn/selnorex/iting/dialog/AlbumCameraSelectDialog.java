/*
 * A bottom-anchored dialog offering album, camera or cancel. Tapping album or camera dismisses the
 * dialog and then asks the host fragment to start the matching picker through AppUtils, with a
 * separate request code for each. When no host fragment was given (the protected constructor),
 * every button only dismisses.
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
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.utils.AppUtils;

/**
 * Description: 相机相册选择界面
 */
public class AlbumCameraSelectDialog extends AppBaseDialog {

  /**
   * Null when built through the protected constructor, so the album and camera taps then do
   * nothing beyond dismissing.
   */
  private AppBaseFragment mHostFragment;

  @BindView(R.id.tv_dialog_cancel)
  TextView mTvCancel;
  @BindView(R.id.tv_dialog_camera)
  TextView mTvCamera;
  @BindView(R.id.tv_dialog_album)
  TextView mTvAlbum;

  protected AlbumCameraSelectDialog(Context context) {
    super(context);
  }

  public AlbumCameraSelectDialog(Context context, AppBaseFragment fragment) {
    super(context);
    mHostFragment = fragment;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.dialog_album_camera_select;
  }

  @Override
  public void initDialog() {
    Window window = getWindow();
    if (window != null) {
      // A colour of 0 is fully transparent, so only the layout's own background shows around the
      // buttons.
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setGravity(Gravity.BOTTOM);
    }
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    setOnClickListener(mTvAlbum, mTvCamera, mTvCancel);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_dialog_album:
        // Dismissing comes before the launch in both branches, so the dialog is gone whether or
        // not a fragment is present.
        dismiss();
        if (mHostFragment != null) {
          // request code for opening the album
          AppUtils.openAlbum(mHostFragment, 1001);
        }
        break;
      case R.id.tv_dialog_camera:
        dismiss();
        if (mHostFragment != null) {
          // request code for opening the camera
          AppUtils.openCamera(mHostFragment, 1000);
        }
        break;
      case R.id.tv_dialog_cancel:
        dismiss();
        break;
      default:
        break;
    }
  }
}
