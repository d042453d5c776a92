/*
 * ButterKnife-style binder that finds the chart RecyclerView in the sleep fragment's layout and
 * assigns it. unbind() clears it again, once only.
 */
package cn.selnorex.iting.ui.fragment.sport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class SleepGroupChartFragment_ViewBinding implements Unbinder
{

    private SleepGroupChartFragment target;

    public SleepGroupChartFragment_ViewBinding(SleepGroupChartFragment target, View source)
    {
        this.target = target;

        // Throws with the field name if the layout lacks this id or the view is not a
        // RecyclerView.
        target.mRvGroupChart = Utils.findRequiredViewAsType(source, R.id.rv_group_chart, "field 'mRvGroupChart'",
                RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        SleepGroupChartFragment target = this.target;
        // A second unbind() call finds no target and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            this.target = null;

            target.mRvGroupChart = null;
        }
    }
}
