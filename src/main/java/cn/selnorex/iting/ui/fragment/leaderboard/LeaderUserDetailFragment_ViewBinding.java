/*
 * Wires each view field of a LeaderUserDetailFragment to its view in an inflated layout, and later
 * clears those fields again. The constructor looks up thirteen views by resource ID under the
 * given root and writes them straight into the fragment's fields, and unbind sets the same fields
 * back to null. The calls must come in that order, and unbind may run only once, because the
 * cleared target reference is what marks the binding as spent.
 */
package cn.selnorex.iting.ui.fragment.leaderboard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class LeaderUserDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind, and null afterwards, which is how unbind detects a
     * second call.
     */
    private LeaderUserDetailFragment target;

    public LeaderUserDetailFragment_ViewBinding(LeaderUserDetailFragment target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException if the ID is absent under source or the view is
        // not of the requested class, and the quoted field name appears in that message;
        // construction stops at the first failing line.
        target.mLlToday = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'mLlToday'", LinearLayout.class);
        target.mLlMedals = Utils.findRequiredViewAsType(source, R.id.ll_medals, "field 'mLlMedals'", LinearLayout.class);
        target.mRvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'mRvToday'", RecyclerView.class);
        target.mRvMedals = Utils.findRequiredViewAsType(source, R.id.rv_medals, "field 'mRvMedals'", RecyclerView.class);
        target.mLlMedalsContainer = Utils.findRequiredViewAsType(source, R.id.ll_medals_container, "field 'mLlMedalsContainer'", LinearLayout.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", SimpleDraweeView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", TextView.class);
        target.mTvTotalMedals = Utils.findRequiredViewAsType(source, R.id.tv_total_medals, "field 'mTvTotalMedals'", TextView.class);
        target.mRlAddFriend = Utils.findRequiredViewAsType(source, R.id.rl_add_friend, "field 'mRlAddFriend'", RelativeLayout.class);
        target.mBtnAddFriend = Utils.findRequiredViewAsType(source, R.id.btn_add_friend, "field 'mBtnAddFriend'", Button.class);
        target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
        target.mTvMedals = Utils.findRequiredViewAsType(source, R.id.tv_medals, "field 'mTvMedals'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        LeaderUserDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Dropping every view reference lets the views be released even while the fragment
            // object itself stays around.
            target.mLlToday = null;
            target.mLlMedals = null;
            target.mRvToday = null;
            target.mRvMedals = null;
            target.mLlMedalsContainer = null;
            target.mIvIcon = null;
            target.mTvName = null;
            target.mBtnFollow = null;
            target.mTvTotalMedals = null;
            target.mRlAddFriend = null;
            target.mBtnAddFriend = null;
            target.mTvToday = null;
            target.mTvMedals = null;
        }
    }
}
