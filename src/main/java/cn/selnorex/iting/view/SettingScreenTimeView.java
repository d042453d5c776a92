/*
 * Builds a settings row with an icon, a title and a row of tappable screen-time options, one cell
 * per value the bound watch device reports. init() asks WatchDeviceFactory for the device matching
 * the stored bind type. It then adds cells to mLlTimesContainer in the order of getScreenTimes().
 * onClick, setSelectPosition and setScreenTime rely on a cell's container index matching that list
 * index. Tapping highlights a cell and reports its seconds value, while setScreenTime only
 * highlights.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnSettingScreenTimeChangeListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.PixeUtils;

/**
 * 设置屏幕时间选择项
 */
public class SettingScreenTimeView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private SettingInfo mSettingInfo;
    /**
     * Null until setScreenTimeChangeListener is called; taps still move the highlight but report
     * nothing.
     */
    private OnSettingScreenTimeChangeListener mChangeListener;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_times_container)
    LinearLayout mLlTimesContainer;

    public SettingScreenTimeView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(mContext, R.layout.view_setting_screen_time, this);
        // Must follow inflate so the bound ids exist in this view's tree.
        ButterKnife.bind(this);
        IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        List<Integer> screenTimes = iWatchDevice.getScreenTimes();
        for (int time : screenTimes) {
            // Each option is a wrapper cell with width 0 and weight 1, so all cells split the row
            // equally; the click listener sits on the wrapper, which onClick looks up in the
            // container.
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, (int) PixeUtils.dip2px(mContext, 30f), 1);
            mLlTimesContainer.addView(linearLayout, layoutParams);
            linearLayout.setOnClickListener(this);
            TextView textView = new TextView(mContext);
            // For this device type, values of 60 or more are labelled in whole minutes by integer
            // division, e.g. 90 becomes "1m" and 120 becomes "2m"; other values and devices show
            // seconds, e.g. "15s".
            if (iWatchDevice.getDeviceType().equals("LeMovt_W1")) {
                if (time >= 60) {
                    int minute = time / 60;
                    textView.setText(minute + "m");
                } else {
                    textView.setText(time + "s");
                }
            } else {
                textView.setText(time + "s");
            }
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorSettingScreenTime));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.screen_time_text_normal_bg);
            // Labels are 60dp wide for four or fewer options and 45dp otherwise, e.g. five options
            // give 45dp each.
            LinearLayout.LayoutParams timeLayoutParam = new LinearLayout.LayoutParams((int) PixeUtils.dip2px(mContext,
                    iWatchDevice.getScreenTimes().size() <= 4 ? 60f : 45f),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.addView(textView, timeLayoutParam);

        }
    }

    public void setSettingInfo(SettingInfo settingInfo) {
        mSettingInfo = settingInfo;
        updateView();
    }

    private void updateView() {
        if (mSettingInfo != null) {
            mIvIcon.setImageResource(mSettingInfo.getIcon());
            mTvTitle.setText(mSettingInfo.getTitle());
        }
    }

    /**
     * Only the label at innerPos gets the checked background; -1 or any out-of-range index leaves
     * all labels normal.
     */
    public void setSelectPosition(int innerPos) {
        int childCount = mLlTimesContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup viewGroup = (ViewGroup) mLlTimesContainer.getChildAt(i);
            View view = viewGroup.getChildAt(0);
            if (i != innerPos) {
                view.setBackgroundResource(R.drawable.screen_time_text_normal_bg);
            } else {
                view.setBackgroundResource(R.drawable.screen_time_text_checked_bg);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // With Bluetooth not ready the tap is dropped and the highlight does not move.
        if (!BluetoothUtils.checkAllBluetoothState(mContext)) {
            return;
        }
        // The tapped wrapper's container index equals its position in getScreenTimes(); a view
        // outside the container gives -1 and is ignored.
        int innerPos = mLlTimesContainer.indexOfChild(view);
        if (innerPos >= 0) {
            setSelectPosition(innerPos);
            IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (mChangeListener != null && iWatchDevice != null) {
                mChangeListener.onScreenTimeChange(iWatchDevice.getScreenTimes().get(innerPos));
            }
        }

    }

    public void setScreenTime(int timeSeconds) {
        IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (iWatchDevice != null) {
            // indexOf finds the cell for the given seconds, e.g. 10 in [5, 10, 15] selects index
            // 1; an unlisted value gives -1 and clears every highlight.
            setSelectPosition(iWatchDevice.getScreenTimes().indexOf(timeSeconds));
        }
    }

    public void setScreenTimeChangeListener(OnSettingScreenTimeChangeListener listener) {
        mChangeListener = listener;
    }
}
