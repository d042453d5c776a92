/*
 * Connects SportGroupChartFragment's view fields to an inflated layout. The constructor looks up
 * each id in the given root view and assigns the view, cast to its type, to the matching field,
 * and unbind clears those fields again. Each binding can be unbound once.
 */
package cn.selnorex.iting.ui.fragment.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class SportGroupChartFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value marks the bindings as already cleared.
     */
    private SportGroupChartFragment target;


    public SportGroupChartFragment_ViewBinding( SportGroupChartFragment target , View source )
    {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or is bound to a
        // view of another type, and the quoted field name is used in that error, so each id listed
        // here must exist in the inflated layout.
        target.mRvGroupChart = Utils.findRequiredViewAsType( source , R.id.rv_group_chart , "field 'mRvGroupChart'" , RecyclerView.class );
        target.mRvHrvChart = Utils.findRequiredViewAsType( source , R.id.rv_hrv_chart , "field 'mRvHrvChart'" , RecyclerView.class );
        target.mLlHrvTitle = Utils.findRequiredViewAsType( source , R.id.ll_hr_title , "field 'mLlHrvTitle'" , LinearLayout.class );
        target.mLlChartHrv = Utils.findRequiredViewAsType( source , R.id.ll_chart_hrv , "field 'mLlChartHrv'" , LinearLayout.class );
        target.mLlHeartRate = Utils.findRequiredViewAsType( source , R.id.ll_heart_rate , "field 'mLlHeartRate'" , LinearLayout.class );
        target.mLlHrv = Utils.findRequiredViewAsType( source , R.id.ll_hrv , "field 'mLlHrv'" , LinearLayout.class );
        target.mTvHeartRate = Utils.findRequiredViewAsType( source , R.id.tv_heart_rate , "field 'mTvHeartRate'" , TextView.class );
        target.mTvHrv = Utils.findRequiredViewAsType( source , R.id.tv_hrv , "field 'mTvHrv'" , TextView.class );
        target.mRlHrvNum = Utils.findRequiredViewAsType(source, R.id.rl_hrv_num, "field 'mRlHrvNum'", RelativeLayout.class);
        target.mTvHrvValue = Utils.findRequiredViewAsType(source, R.id.tv_hrv_value, "field 'mTvHrvValue'", TextView.class);
        target.mIvHrvBg = Utils.findRequiredViewAsType(source, R.id.iv_hrv_bg, "field 'mIvHrvBg'", ImageView.class);
        target.mIvDisplayType = Utils.findRequiredViewAsType( source , R.id.iv_title_right_first , "field 'mIvDisplayType'" , ImageView.class );
    }

    @Override
    public void unbind()
    {
        SportGroupChartFragment target = this.target;
        // A second unbind throws IllegalStateException instead of succeeding silently.
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // The target is cleared before the fields so that any later unbind fails, then each field
        // is nulled so the fragment no longer holds its views.
        this.target = null;

        target.mRvGroupChart = null;
        target.mRvHrvChart = null;
        target.mLlHrvTitle = null;
        target.mLlChartHrv = null;
        target.mLlHeartRate = null;
        target.mLlHrv = null;
        target.mTvHeartRate = null;
        target.mTvHrv = null;
        target.mRlHrvNum = null;
        target.mTvHrvValue = null;
        target.mIvHrvBg = null;
        target.mIvDisplayType = null;
    }
}
