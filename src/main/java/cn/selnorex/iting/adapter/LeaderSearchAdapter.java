/*
 * Lists leader search results built from JoinModel items. Each row shows a name, an avatar loaded
 * from ServerVal.host plus the item's icon path, and a follow or unfollow button. One shared click
 * listener reads the row's JoinModel from the button tag and passes it to the
 * OnLeaderFollowClickListener set by the caller, so the adapter itself changes no follow state.
 * The divider line is hidden on the last row.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnLeaderFollowClickListener;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.Leard.JoinModel;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Leader搜索条目适配器
 */
public class LeaderSearchAdapter extends BaseRecyclerAdapter<JoinModel> {
    /**
     * Null until the caller sets it; clicks are ignored until then.
     */
    private OnLeaderFollowClickListener mFollowListener;

    public LeaderSearchAdapter(Context context, List<JoinModel> data) {
        super(context, data);
    }

    @Override
    protected void bindView(View view, int position, JoinModel item) {
        TextView nameTextView = (TextView) view.findViewById(R.id.tv_name);
        SimpleDraweeView iconImageView = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
        Button followButton = (Button) view.findViewById(R.id.btn_follow);
        // The tag is reset on every bind, so a recycled row reports its current item to the shared
        // listener.
        followButton.setTag(item);
        followButton.setOnClickListener(mFollowClickListener);
        View line = view.findViewById(R.id.view_bottom_line);

        // Concatenation makes a null name show as the text "null" rather than failing.
        nameTextView.setText(item.userName + "");
        // The avatar URL is host and relative path joined directly, with no separator added.
        iconImageView.setImageURI(ServerVal.host + item.iconUrl);
        // An isFriend value of -1 shows the follow style; any other value shows the unfollow
        // style.
        if (item.isFriend == -1) {
            followButton.setBackgroundResource(R.drawable.common_btn_bg);
            followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFollow));
            followButton.setText(R.string.follow); //关注
        } else {
            followButton.setBackgroundResource(R.drawable.leader_unfolow_bg);
            followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorUnfollow));
            followButton.setText(R.string.unfollow); //取消关注
        }

        // Visibility is set in both branches because row views are reused; only the final row
        // hides its divider.
        if (position == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener instance serves all rows; it relies on the button tag set in bindView to know
     * which item was tapped.
     */
    private View.OnClickListener mFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JoinModel item = (JoinModel) v.getTag();
            if (mFollowListener != null) mFollowListener.onFollowClick(item);
        }
    };

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.adapter_leader_search;
    }

    public void setOnLeaderFollowClickListener(OnLeaderFollowClickListener followClickListener) {
        mFollowListener = followClickListener;
    }
}
