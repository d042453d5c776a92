/*
 * A RelativeLayout that inflates four round progress bars, for steps, distance, active time and
 * calories, and binds them with ButterKnife. It offers one setter per bar that passes a progress
 * value straight through. On W04D-type devices, the active time bar is hidden while the view is
 * built, and the calorie bar is resized to 120 dp square.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.PixeUtils;

public class HeadProgressView extends RelativeLayout {

    @BindView(R.id.rpb_step)
    RoundProgressBar mRpbStep;
    @BindView(R.id.rpb_distance)
    RoundProgressBar mRpbDistance;
    @BindView(R.id.rpb_activetime)
    RoundProgressBar mRpbActivetime;
    @BindView(R.id.rpb_calorie)
    RoundProgressBar mRpbCalorie;

    private Context mContext;


    public HeadProgressView(Context context) {
        this(context, null);
    }

    public HeadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Inflation must happen before ButterKnife.bind, because binding looks up the four bars by
        // id among the inflated children and fails if any is missing.
        inflate(context, R.layout.view_head_progress, this);
        ButterKnife.bind(this);

        if (WatchDeviceFactory.CurrentDeviceType.isW04D()) {
            //如果是 WeaFit W04D，则不需要显示活动时间进度
            mRpbActivetime.setVisibility(View.GONE);
            // LayoutParams here resolves to RelativeLayout's nested class, so this cast only
            // succeeds if the calorie bar sits directly inside a RelativeLayout.
            LayoutParams layoutParams = (LayoutParams) mRpbCalorie.getLayoutParams();
            layoutParams.width = PixeUtils.dip2px(mContext, 120);
            layoutParams.height = PixeUtils.dip2px(mContext, 120);
            mRpbCalorie.setLayoutParams(layoutParams);
        }

    }

    public void setStepProgress(double progress) {
        mRpbStep.setCurrentProgress(progress);
    }

    public void setDistanceProgress(double progress) {
        mRpbDistance.setCurrentProgress(progress);
    }

    /**
     * On W04D devices this bar is hidden, but its progress is still updated.
     */
    public void setActiveTimeProgress(double progress) {
        mRpbActivetime.setCurrentProgress(progress);
    }

    public void setCalorieProgress(double progress) {
        mRpbCalorie.setCurrentProgress(progress);
    }
}
