/*
 * Shows one guide step: title, icon and step text come from the GuideInfo handed in through
 * setGuideInfo. Tapping the next button finds that info's position in Configs.ALL_GUIDE_INFOS and
 * asks the hosting GuideActivity to move on from that index.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.GuideInfo;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.ui.activity.GuideActivity;

import java.util.Arrays;

public class GuideFragment extends AppBaseFragment {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_next_done)
    TextView mTvNextDone;

    private GuideInfo mGuideInfo;

    public GuideFragment() {
    }

    /**
     * Must be called before the view is built; otherwise initView leaves the layout's defaults in
     * place.
     */
    public void setGuideInfo(GuideInfo guideInfo) {
        mGuideInfo = guideInfo;
    }

    @Override
    public void initView() {
        if (null != mGuideInfo) {
            mTvTitle.setText(mGuideInfo.getTitle());
            mIvIcon.setImageResource(mGuideInfo.getIcon());
            mTvNextDone.setText(mGuideInfo.getGuideStep());
        }
    }

    @Override
    public void initEvent() {
        setOnclickListener(mTvNextDone);
    }

    @Override
    public void clickView(View v) {
        if (v.getId() == R.id.tv_next_done) {
            if (mGuideInfo == null) return;
            // indexOf matches by equals. A GuideInfo not in the array gives -1, and the tap is
            // then ignored.
            int guideInfoIndex = Arrays.asList(Configs.ALL_GUIDE_INFOS).indexOf(mGuideInfo);
            if (guideInfoIndex >= 0) {
                // The cast requires the host Activity to be a GuideActivity.
                GuideActivity activity = (GuideActivity) getActivity();
                if (null != activity) activity.changeToNextGuide(guideInfoIndex);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_guide;
    }

    /**
     * The empty body gives back presses no action here.
     */
    @Override
    protected void onBackPressed() {

    }
}
