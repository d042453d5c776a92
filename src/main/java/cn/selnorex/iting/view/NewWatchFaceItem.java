/*
 * A watch-face tile that stores its context and a type value, then inflates view_new_watch_face
 * into itself and binds the image, progress and install views through ButterKnife.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class NewWatchFaceItem extends RelativeLayout {
    @BindView(R.id.civ_watch_face)
    CircleImageView mCivWatchFace;
    @BindView(R.id.pb_watch_face)
    TextRoundProgressBar mPbWatchFace;
    @BindView(R.id.iv_watchface_upload)
    ImageView mIvWatchFaceUpload;
    @BindView(R.id.iv_watchface_del)
    ImageView mIvWatchFaceDel;
    @BindView(R.id.iv_watchface_download)
    ImageView mIvWatchFaceDownload;
    @BindView(R.id.tv_watchface_install)
    TextView mTvWatchFaceInstall;
    private Context mContext;
    private int watchFaceType;

    public NewWatchFaceItem(Context context, int watchFaceType) {
        super(context);
        this.mContext = context;
        this.watchFaceType=watchFaceType;
        // initData runs before initView, so at that point the bound fields are still null.
        initData();
        initView();
    }

    private void initView() {
        View.inflate(mContext, R.layout.view_new_watch_face, this);

        // Binding must follow inflate, since the lookups search the children that call adds.
        ButterKnife.bind(this);
        initWatchFaceView();

    }

    private void initWatchFaceView() {
    }

    private void initData() {

    }


    public void hahahh(){

    }

}
