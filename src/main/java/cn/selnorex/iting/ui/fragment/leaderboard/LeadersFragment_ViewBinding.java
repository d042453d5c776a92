/*
 * Binds ten views of a LeadersFragment layout into that fragment's fields and releases them on
 * unbind; they include two RecyclerViews, four LinearLayouts and a SmartRefreshLayout. The
 * constructor must run first, with source as the root the IDs are found under. Unbind then nulls
 * the target reference before clearing each field, so a repeated unbind throws instead of silently
 * doing nothing.
 */
package cn.selnorex.iting.ui.fragment.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeadersFragment_ViewBinding implements Unbinder {
    private LeadersFragment target;

    public LeadersFragment_ViewBinding(LeadersFragment target, View source) {
        this.target = target;
        // A missing ID or a view of another class makes this throw IllegalStateException naming
        // the field, so the layout must contain all ten IDs with matching view types.
        target.mRvBuddy = Utils.findRequiredViewAsType(source, R.id.rv_buddy, "field 'mRvBuddy'", RecyclerView.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mTvBuddy = Utils.findRequiredViewAsType(source, R.id.tv_buddy, "field 'mTvBuddy'", TextView.class);
        target.mTvWorld = Utils.findRequiredViewAsType(source, R.id.tv_world, "field 'mTvWorld'", TextView.class);
        target.mLlWorld = Utils.findRequiredViewAsType(source, R.id.ll_world, "field 'mLlWorld'", LinearLayout.class);
        target.mLlBuddy = Utils.findRequiredViewAsType(source, R.id.ll_buddy, "field 'mLlBuddy'", LinearLayout.class);
        target.mRvWorld = Utils.findRequiredViewAsType(source, R.id.rv_world, "field 'mRvWorld'", RecyclerView.class);
        target.mLlBuddySelfLeader = Utils.findRequiredViewAsType(source, R.id.ll_buddy_self_leader, "field 'mLlBuddySelfLeader'", LinearLayout.class);
        target.mLlWorldSelfLeader = Utils.findRequiredViewAsType(source, R.id.ll_world_self_leader, "field 'mLlWorldSelfLeader'", LinearLayout.class);
        target.mSrlContainer = Utils.findRequiredViewAsType(source, R.id.srl_container, "field 'mSrlContainer'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LeadersFragment target = this.target;
        // A null target means unbind already ran once for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Fields are cleared on the fragment, not on the binding, so the fragment must not
            // touch these views after unbind.
            target.mRvBuddy = null;
            target.mIvSearch = null;
            target.mTvBuddy = null;
            target.mTvWorld = null;
            target.mLlWorld = null;
            target.mLlBuddy = null;
            target.mRvWorld = null;
            target.mLlBuddySelfLeader = null;
            target.mLlWorldSelfLeader = null;
            target.mSrlContainer = null;
        }
    }
}
