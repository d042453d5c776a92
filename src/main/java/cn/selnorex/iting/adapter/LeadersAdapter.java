/*
 * Shows a leaderboard of LeardTodayModel entries in a RecyclerView with a trailing blank row,
 * using the same row types and layouts as the world list. Here the rank is the adapter position
 * plus one rather than a model field. setLeaderDdid can replace the ddId that selects the
 * view_leader_null row. bindView marks the self row by rereading the stored leader id on each bind
 * and reports that row's rank and model to an OnSelfLeaderInfoUpdateListener. Taps on the step and
 * like area go to the listener set through setOnLeaderLikeClickListene.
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

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnLeaderLikeClickListener;
import cn.selnorex.iting.listener.OnSelfLeaderInfoUpdateListener;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.Leard.LeardTodayModel;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LeadersAdapter extends BaseRecyclerAdapter<LeardTodayModel> {

    private Context mContext;
    private OnSelfLeaderInfoUpdateListener mUpdateListener;
    private List<LeardTodayModel> leadersInfos;
    /**
     * Decides which row becomes the unbound view_leader_null row; starts from the stored leader id
     * and can be replaced with setLeaderDdid.
     */
    private long leaderDdid;
    private OnLeaderLikeClickListener mLikeClickListener;

    /**
     * Takes effect for rows that RecyclerView asks about afterwards; nothing here notifies the
     * adapter.
     */
    public void setLeaderDdid(long leaderDdid) {
        this.leaderDdid = leaderDdid;
    }

    public LeadersAdapter(Context context, List<LeardTodayModel> items) {
        super(context, items);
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
        int i = super.getItemCount();
        // One extra position for the blank row, so 4 entries give 5 positions with the spacer at
        // index 4.
        return i + 1; //多一行留白
    }

    @Override
    public int getItemViewType(int position) {
        //留白行
        if (position == getItemCount() - 1) {
            return -1;
        }

        // Direct list access, so every position before the spacer must have an entry in
        // leadersInfos.
        if (leadersInfos.get(position).ddId == leaderDdid) {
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
        // Every row, the spacer included, is tagged with its position, and its clicks go to the
        // adapter itself.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // Only type 1 rows are bound; spacer and type 0 rows keep their inflated layout untouched.
        if (getItemViewType(position) > 0) {
            bindView(holder.itemView, position, (LeardTodayModel) getItems().get(position));
        }
    }

    protected void bindView(View view, int position, LeardTodayModel entity) {
        View selfView = view.findViewById(R.id.view_self);
        //是否是自己的ddId
        if (SharedPreferenceService.getLeaderDDId() == entity.ddId) {
            selfView.setVisibility(View.VISIBLE);
            if (position == 0) {
                //第一位背景需要特殊处理
                selfView.setBackgroundResource(R.drawable.leader_self_start_view_bg);
            } else if (position == getItemCount() - 2) {
                selfView.setBackgroundResource(R.drawable.leader_self_bottom_view_bg);
            } else {
                selfView.setBackgroundResource(R.drawable.leader_self_center_view_bg);
            }

            if (mUpdateListener != null) {
                // Fires on every bind of the self row, including rebinds after scrolling, with
                // rank position + 1: position 0 reports rank 1.
                mUpdateListener.onSelfLeaderUpdate(position + 1, entity);
            }
        } else {
            selfView.setVisibility(View.INVISIBLE);
        }

        TextView tvRank = view.findViewById(R.id.tv_rank);
        // Rank follows list order, so it matches the real standing only when the list arrives
        // sorted; position 0 shows the champion icon instead of a number.
        tvRank.setText((position + 1) + "");
        ImageView ivChamp = view.findViewById(R.id.iv_champ);
        if (position == 0) {
            ivChamp.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            ivChamp.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
        }
        SimpleDraweeView ivIcon = view.findViewById(R.id.iv_icon);
        // The icon path is appended to ServerVal.host to build the image URI.
        ivIcon.setImageURI(ServerVal.host + entity.iconUrl);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(entity.userName);
        TextView tvLIkeCount = view.findViewById(R.id.tv_like_count);
        tvLIkeCount.setText(entity.praiseCount + "");
        TextView tvSteps = view.findViewById(R.id.tv_steps);
        tvSteps.setText(FormatUtils.getCommaNumber(entity.sportsStep) + "");
        View viewBottomLine = view.findViewById(R.id.view_bottom_line);
        ImageView ivLike = view.findViewById(R.id.iv_like);
        // The checked icon shows only when praiseCount is nonzero and isPraise is nonzero.
        if (entity.praiseCount == 0) {
            ivLike.setImageResource(R.mipmap.icon_praise_default);
        } else {
            //已经点赞
            if (entity.isPraise != 0) {
                ivLike.setImageResource(R.mipmap.icon_praise_check);
            } else {
                ivLike.setImageResource(R.mipmap.icon_praise_default);
            }
        }

        LinearLayout layout = view.findViewById(R.id.ll_step_like);
        // The model is stored as tag so the shared click listener can tell which entry was tapped.
        layout.setTag(entity);
        layout.setOnClickListener(mImgLikeClickListener);

        //去除圆角bg添加
        if (getItemCount() > 1) {
            // Position picks the corner style: with 4 entries (count 5), position 0 gets the start
            // background, position 3 the end background, and positions 1 and 2 the middle one.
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
            // Only the last entry hides the divider; every other bind shows it again for recycled
            // views.
            viewBottomLine.setVisibility(View.GONE);
        } else {
            viewBottomLine.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener mImgLikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LeardTodayModel leardTodayModel = (LeardTodayModel) view.getTag();
            if (mLikeClickListener != null) {
                mLikeClickListener.onLikeClick(leardTodayModel);
            }
        }
    };

    /**
     * Receives the rank and model of the self row each time bindView draws it.
     */
    public void setOnSelfLeaderInfoUpdateListener(OnSelfLeaderInfoUpdateListener listener) {
        this.mUpdateListener = listener;
    }

    public void setOnLeaderLikeClickListene(OnLeaderLikeClickListener listene) {
        mLikeClickListener = listene;
    }
}
