/*
 * Shows one watch-face option as a tappable tile with a locale-dependent image and a time-type
 * label. A caller fills it with initWatchFaceView, toggles its border with updateSelectState, and
 * gets taps through the registered OnItemClickListener, which receives the stored info object.
 * Taps before any info is bound are dropped, because the stored info is still null.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.TimeSurfaceInfo;
import cn.selnorex.iting.listener.OnItemClickListener;

public class S21WatchFaceView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.ll_s21_watch_face)
    LinearLayout mLlS21Watch01;
    @BindView(R.id.iv_s21_watch_bg)
    ImageView mIvS21WatchBg;
    @BindView(R.id.tv_s21_time_type)
    TextView mTvS21TimeType;
    /**
     * Holds the last non-null info passed to initWatchFaceView. It stays null until then, and
     * while it is null click callbacks are suppressed.
     */
    private TimeSurfaceInfo s21WatchFaceInfo;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        onItemClickListener = clickListener;
    }

    public S21WatchFaceView(Context context) {
        this(context, null);
    }

    public S21WatchFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public S21WatchFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, because binding looks up the
     * child ids that were just added. The click listener can only be attached after mLlS21Watch01
     * has been bound.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_s21_watch_face, this);
        ButterKnife.bind(this);
        mLlS21Watch01.setOnClickListener(this);
    }

    public void initWatchFaceView(TimeSurfaceInfo watchFaceInfo) {
        // A null argument leaves the previous image, label and stored info unchanged.
        if (watchFaceInfo == null) {
            return;
        }
        this.s21WatchFaceInfo = watchFaceInfo;
        // isCN selects the CN icon resource instead of the default icon.
        int resId = watchFaceInfo.isCN() ? watchFaceInfo.getIconCN() : watchFaceInfo.getIcon();
        mIvS21WatchBg.setImageResource(resId);
        mTvS21TimeType.setText(watchFaceInfo.getTimeType());
    }

    public void updateSelectState(boolean isSelect) {
        // Only the image's background drawable changes, so the icon set by initWatchFaceView
        // stays.
        mIvS21WatchBg.setBackgroundResource(isSelect ? R.drawable.iv_select_bg_border : R.drawable.iv_normal_bg_border);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_s21_watch_face) {
            if (onItemClickListener != null && s21WatchFaceInfo != null) {
                // The adapter-view argument is null and the position is always 0, so listeners
                // must identify the face by the info object.
                onItemClickListener.onItemClick(null, s21WatchFaceInfo, 0);
            }
        }
    }
}
