/*
 * Shows a leaderboard of LeardWorldModel entries in a RecyclerView, followed by one extra blank
 * row. getItemViewType sorts positions into three kinds: the trailing spacer, the entry whose ddId
 * equals the leader id stored in SharedPreferenceService, and ordinary entries. onCreateViewHolder
 * inflates a layout per type, and onBindViewHolder fills only ordinary rows through bindView. Taps
 * on a row's step and like area pass its model to the listener set through
 * setOnLeaderLikeClickListene.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnLeaderLikeClickListener;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.Leard.LeardWorldModel;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Locale;

public class LeaderWorldAdapter extends BaseRecyclerAdapter<LeardWorldModel> {

    private Context mContext;
    /**
     * Account id of the signed-in user, which bindView uses to mark their own row; it stays empty
     * when no UserInfo is stored.
     */
    private String mAccountId = "";
    private List<LeardWorldModel> leadersInfos;
    /**
     * Read once in the constructor; the row with this ddId gets the view_leader_null layout and is
     * never bound.
     */
    private long leaderDdid;
    private OnLeaderLikeClickListener mLikeClickListener;

    public LeaderWorldAdapter(Context context, List<LeardWorldModel> items) {
        super(context, items);
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        if (userInfo != null) {
            mAccountId = userInfo.getAccountId();
        }
        this.mContext = context;
        this.leadersInfos = items;
        this.leaderDdid = SharedPreferenceService.getLeaderDDId();
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.adapter_leaders;
    }

    @Override
    public int getItemCount() {
        // One extra position for the blank row: 5 entries give 6 positions, with index 5 as the
        // spacer.
        int i = super.getItemCount();
        return i + 1; //多一行留白
    }

    @Override
    public int getItemViewType(int position) {
        //留白行
        if (position == getItemCount() - 1) {
            return -1;
        }

        // Reads leadersInfos directly, so every position before the spacer must have an entry in
        // the list.
        if (leadersInfos.get(position).getDdId() == leaderDdid) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder viewHolder;
        if (viewType < 0) {
            viewHolder = new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.view_leader_space, parent, false));
        } else if (viewType == 0) {
            viewHolder = new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.view_leader_null, parent, false));
        } else {
            viewHolder = new BaseHolder(LayoutInflater.from(mContext).inflate(getLayoutRes(viewType), parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row type, the spacer included, carries its position as tag and uses the adapter
        // itself as click listener.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        if (getItemViewType(position) > 0) {
            bindView(holder.itemView, position, (LeardWorldModel) getItems().get(position));
        }
    }

    protected void bindView(View view, int position, LeardWorldModel entity) {
        // The marker background depends on position: 0 gets the start shape, getItemCount() - 2
        // (the last entry, since the spacer sits at getItemCount() - 1) gets the bottom shape, and
        // others get the center shape; it is set even when the marker ends up hidden.
        View selfView = view.findViewById(R.id.view_self);
        //是否是自己的accountid
        if (position == 0) {
            //第一位背景需要特殊处理
            selfView.setBackgroundResource(R.drawable.leader_self_start_view_bg);
        } else if (position == getItemCount() - 2) {
            selfView.setBackgroundResource(R.drawable.leader_self_bottom_view_bg);
        } else {
            selfView.setBackgroundResource(R.drawable.leader_self_center_view_bg);
        }
        // Account ids are matched without regard to case, in the default locale; INVISIBLE rather
        // than GONE keeps the marker's space in the layout.
        if (mAccountId != null && entity.getAccountId().toLowerCase(Locale.getDefault()).equals(mAccountId.toLowerCase(Locale.getDefault()))) {
            selfView.setVisibility(View.VISIBLE);
        } else {
            selfView.setVisibility(View.INVISIBLE);
        }

        TextView tvRank = view.findViewById(R.id.tv_rank);
        // Rank comes from the model, not the position; rank 1 replaces the number with the
        // champion icon.
        tvRank.setText(entity.getRank() + "");
        ImageView ivChamp = view.findViewById(R.id.iv_champ);
        if (entity.getRank() == 1) {
            ivChamp.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            ivChamp.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
        }
        SimpleDraweeView ivIcon = view.findViewById(R.id.iv_icon);
        ivIcon.setImageURI(ServerVal.host + entity.getIconUrl());

        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(entity.getUserName());
        TextView tvLIkeCount = view.findViewById(R.id.tv_like_count);
        tvLIkeCount.setText(entity.getPraiseCount() + "");

        TextView tvSteps = view.findViewById(R.id.tv_steps);
        tvSteps.setText(FormatUtils.getCommaNumber(entity.getSportsStep()));
        View viewBottomLine = view.findViewById(R.id.view_bottom_line);

        LinearLayout layout = view.findViewById(R.id.ll_step_like);
        // The model is stored as tag so mImgLikeClickListener can recover the entry of the
        // recycled row that was tapped.
        layout.setTag(entity);
        layout.setOnClickListener(mImgLikeClickListener);
        ImageView ivLike = view.findViewById(R.id.iv_like);
        // The checked icon shows only when the entry has at least one praise and getIsPraise() is
        // nonzero.
        if (entity.getPraiseCount() == 0) {
            ivLike.setImageResource(R.mipmap.icon_praise_default);
        } else {
            //已经点赞
            if (entity.getIsPraise() != 0) {
                ivLike.setImageResource(R.mipmap.icon_praise_check);
            } else {
                ivLike.setImageResource(R.mipmap.icon_praise_default);
            }
        }

        //去除圆角bg添加
        if (getItemCount() > 1) {
            // With 3 entries (count 4), positions 0, 1 and 2 get the start, middle and end
            // backgrounds.
            if (position == 0) {
                //第一个带上圆角
                view.setBackgroundResource(R.drawable.leader_item_start_bg);
            } else if (position == getItemCount() - 2) {
                //最后一个带上圆角
                view.setBackgroundResource(R.drawable.leader_item_end_bg);
            } else {
                view.setBackgroundResource(R.drawable.leader_item_bg);
            }

        }

        //加上圆角背景
        if (getItemCount() == 1) {
            view.setBackgroundResource(R.drawable.leader_item_round_bg);
        }
        //最后一个隐藏分割线
        if (position == getItemCount() - 2) {
            // The divider is hidden only on the last entry and restored on every other bind, so
            // recycled rows do not keep it hidden.
            viewBottomLine.setVisibility(View.GONE);
        } else {
            viewBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by all rows; it does nothing until a like listener has been set.
     */
    private View.OnClickListener mImgLikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LeardWorldModel leardTodayModel = (LeardWorldModel) view.getTag();
            if (mLikeClickListener != null) {
                mLikeClickListener.onLikeClick(leardTodayModel);
            }
        }
    };

    public void setOnLeaderLikeClickListene(OnLeaderLikeClickListener listene) {
        mLikeClickListener = listene;
    }
}
