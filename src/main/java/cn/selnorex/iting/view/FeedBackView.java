/*
 * A thumbnail for one feedback image file, with a delete button. It is built in code from a file
 * path and a listener, and it loads the image into a Fresco SimpleDraweeView from a file URI. A
 * tap on the delete button or on the image is forwarded to the listener, which receives this view
 * so the caller can remove it or read its path through getImgPath.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.listener.OnFeedBackDeleteListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 反馈图片自定义View
 *
 */
public class FeedBackView extends RelativeLayout implements View.OnClickListener {
    // 控件域 ---------------------
    // 控件对象定义
    @BindView(R.id.iv_feed_back)
    SimpleDraweeView mIvFeedback;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    //变量定义
    private Context mContext;
    private String mImgPath;//图片路径
    private OnFeedBackDeleteListener mDeleteListener;

    public FeedBackView(Context context, String imgPath, OnFeedBackDeleteListener deleteListener) {
        super(context);
        this.mContext = context;
        this.mImgPath = imgPath;
        this.mDeleteListener = deleteListener;
        init();
    }

    private void init() {
        View.inflate(mContext, R.layout.view_feed_back, this);
        ButterKnife.bind(this);
        mIvFeedback.setOnClickListener(this);
        mIvDel.setOnClickListener(this);
        // new File throws NullPointerException for a null path, so imgPath must be non-null.
        mIvFeedback.setImageURI(Uri.fromFile(new File(mImgPath)));
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both taps are ignored.
        switch (v.getId()) {
            case R.id.iv_del://删除按钮
                if (mDeleteListener != null) {
                    mDeleteListener.onFeedBackDelete(this);
                }
                break;
            case R.id.iv_feed_back://item
                if (mDeleteListener != null) {
                    mDeleteListener.onFeedBackImgOnclick(this);
                }
                break;
        }
    }


    public String getImgPath() {
        return mImgPath;
    }
}
