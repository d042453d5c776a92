/*
 * Binds the three views the fragment annotates: the constructor finds each by ID in the source
 * view and assigns it to the matching field, failing when a view is missing or of the wrong type.
 * unbind clears those fields again.
 */
package cn.selnorex.iting.ui.fragment.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CommonEditTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderSearchFragment_ViewBinding implements Unbinder {
    private LeaderSearchFragment target;

    public LeaderSearchFragment_ViewBinding(LeaderSearchFragment target, View source) {
        this.target = target;

        target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
        target.mCetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'mCetSearch'", CommonEditTextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LeaderSearchFragment target = this.target;
        // Calling unbind a second time throws, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSearch = null;
        target.mCetSearch = null;
        target.refreshLayout = null;
    }
}
