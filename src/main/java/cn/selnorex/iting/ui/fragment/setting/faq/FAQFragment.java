/*
 * Shows the FAQ page and adapts three of its answer items to the current watch model. initView
 * sets the back icon and title, then runs separate checks on WatchDeviceFactory.CurrentDeviceType
 * in a fixed order. Each check swaps question or answer strings or hides items. When more than one
 * check matches, a later block overwrites what an earlier one set on the same item.
 */
package cn.selnorex.iting.ui.fragment.setting.faq;

import android.view.View;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.view.FAqView;

public class FAQFragment extends AppBaseFragment {
    @BindView(R.id.tv_fiq_sleep)
    FAqView fAqSleep;

    @BindView(R.id.tv_fiq_heart)
    FAqView fAqHeart;

    @BindView(R.id.tv_fiq_watch_face)
    FAqView fAqWatchFace;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_fiq;
    }

    @Override
    public void clickView(View view) {

    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.fiq, false);
        // For this model group only the sleep answer text changes. The heart and watch face items
        // are set to GONE, so they take no space in the layout.
        if (WatchDeviceFactory.CurrentDeviceType.isX11() || WatchDeviceFactory.CurrentDeviceType.isT11() || WatchDeviceFactory.CurrentDeviceType.isS11()
                || WatchDeviceFactory.CurrentDeviceType.isS12() || WatchDeviceFactory.CurrentDeviceType.isS13() || WatchDeviceFactory.CurrentDeviceType.isS14()) {
            fAqSleep.setItemContent(R.string.fiq_a3_x11);
            fAqHeart.setVisibility(View.GONE);
            fAqWatchFace.setVisibility(View.GONE);
        }
        if (WatchDeviceFactory.CurrentDeviceType.isLeMovtW1()) {
            fAqWatchFace.setGroup(R.string.fiq_q7_no_customer);
            fAqWatchFace.setItemContent(R.string.fiq_a7_no_customer);
        }
        // Only the watch face answer changes here; its question text stays as the layout or an
        // earlier block left it.
        if (WatchDeviceFactory.CurrentDeviceType.isL42AP() ||
            WatchDeviceFactory.CurrentDeviceType.isY2() ||
            WatchDeviceFactory.CurrentDeviceType.isSquarzL42A() ||
            WatchDeviceFactory.CurrentDeviceType.isFinfitL42A() ||
            WatchDeviceFactory.CurrentDeviceType.isY3()) {
            fAqWatchFace.setItemContent(R.string.fiq_a7_42A);
        }

        // Unlike the S22 block below, S21 hides the heart item instead of giving it new text. Both
        // blocks use the same sleep and watch face strings.
        if (WatchDeviceFactory.CurrentDeviceType.isS21()){
            fAqHeart.setVisibility(View.GONE);
            fAqWatchFace.setGroup(R.string.fiq_q7_no_customer);
            fAqWatchFace.setItemContent(R.string.fiq_a7_s21);
            fAqSleep.setItemContent(R.string.fiq_a3_s22);
        }

        if (WatchDeviceFactory.CurrentDeviceType.isS22() || WatchDeviceFactory.CurrentDeviceType.isW04D()){
            fAqWatchFace.setGroup(R.string.fiq_q7_no_customer);
            fAqWatchFace.setItemContent(R.string.fiq_a7_s21);
            fAqSleep.setItemContent(R.string.fiq_a3_s22);
            fAqHeart.setItemContent(R.string.fiq_a4_s22);
        }
    }
}
