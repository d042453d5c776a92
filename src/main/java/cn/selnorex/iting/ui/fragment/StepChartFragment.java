/*
 * Shows the step chart layout with a back icon and the steps title, and ignores clicks routed to
 * clickView.
 */
package cn.selnorex.iting.ui.fragment;

import android.view.View;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;

public class StepChartFragment extends AppBaseFragment {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_step_chart;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.steps,false);
    }

    @Override
    public void clickView(View view) {

    }
}
