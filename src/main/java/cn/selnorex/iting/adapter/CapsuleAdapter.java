/*
 * Feeds a RecyclerView with capsule items, each drawn as a coloured capsule image with optional
 * overlays, in one of two layouts chosen by a single adapter-wide type. The type given to setType
 * decides the layout in getLayoutRes, the view type of every row and which bind routine bindView
 * runs, so it should be set before rows are bound. Each bound row gets click and long-click
 * handlers that report to the listener from setItemClickListener, while scroll callbacks pass
 * straight on to the scroll listener.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnRecyclerItemLongClickListener;
import cn.selnorex.iting.listener.OnRecyclerItemScrollListener;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.presenter.mode.CapsuleInfo;

import java.util.List;

/**
 * Capsule适配器
 */
public class CapsuleAdapter extends BaseRecyclerAdapter<CapsuleInfo> implements OnRecyclerItemScrollListener {

    private Context mContext;
    private OnRecyclerItemScrollListener scrollListener;
    private OnRecyclerItemLongClickListener itemClickListener;
    /**
     * 1 selects the overview layout and binding, 2 the detail binding on view_capsule; any other
     * value uses view_capsule but binds no item data.
     */
    private int capsuleType;
    /**
     * Same list object given to the constructor, so setData changes the caller's list in place.
     */
    private List<CapsuleInfo> capsuleInfos;
    /**
     * Read only by the overview binding; false hides the month, day and period labels.
     */
    private boolean isShowDate;

    public void setScrollListener(OnRecyclerItemScrollListener listener) {
        scrollListener = listener;
    }

    public void setItemClickListener(OnRecyclerItemLongClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public void setType(int type) {
        capsuleType = type;
    }

    /**
     * items must not be the same list as capsuleInfos, because it is cleared before being copied.
     */
    public void setData(List<CapsuleInfo> items) {
        capsuleInfos.clear();
        capsuleInfos.addAll(items);
        notifyDataSetChanged();
    }

    public void setIsShowDate(boolean isDetails) {
        this.isShowDate = isDetails;
    }

    public CapsuleAdapter(Context context, List<CapsuleInfo> list) {
        super(context, list);
        mContext = context;
        capsuleInfos = list;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        if (capsuleType == 1) {
            return R.layout.view_capsule_overview;
        }
        return R.layout.view_capsule;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, so all rows share one view type.
        return capsuleType;
    }

    @Override
    public int getItemCount() {
        return capsuleInfos == null ? 0 : capsuleInfos.size();
    }

    @Override
    protected void bindView(View view, int pos, CapsuleInfo item) {
        if (capsuleType == 1) {
            bindOverViewData(view, pos, item);
        } else if (capsuleType == 2) {
            bindDeatilsData(view, pos, item);
        }
        // Listeners are attached for every type, including types that bind no data.
        setOnListener(view, pos, item);
    }

    /**
     * 侧边详细查询
     *
     * @param view
     * @param position
     */
    private void bindDeatilsData(View view, int position, CapsuleInfo capsuleInfo) {
        //  获取控件
        view.setTag(capsuleInfo);

        ImageView iv_capsule_bg = view.findViewById(R.id.iv_capsule_bg);
        ImageView iv_capsule_fg = view.findViewById(R.id.iv_capsule_fg);
        View red_doc = view.findViewById(R.id.v_red_doc);

        //  设置背景
        if (capsuleInfo.getCapsuleBgType() == 0) {
            iv_capsule_bg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.capsule_grey));
        } else if (capsuleInfo.getCapsuleBgType() == 1) {
            iv_capsule_bg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.capsule_pink));
        } else {
            iv_capsule_bg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.capsule_violet));
        }

        //控制前景图片高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_capsule_fg.getLayoutParams();
        // Cover types 1, 2 and 3 give the foreground 12, 18 and 27 dp; any other value sets the
        // height to zero.
        if (capsuleInfo.getCapsuleFgCoverType() == 1) {
            layoutParams.height = PixeUtils.dip2px(mContext, 12);
        } else if (capsuleInfo.getCapsuleFgCoverType() == 2) {
            layoutParams.height = PixeUtils.dip2px(mContext, 18);
        } else if (capsuleInfo.getCapsuleFgCoverType() == 3) {
            layoutParams.height = PixeUtils.dip2px(mContext, 27);
        } else {
            layoutParams.height = 0;
        }
        iv_capsule_fg.setLayoutParams(layoutParams);

        red_doc.setVisibility(capsuleInfo.isHaveRedDoc() ? View.VISIBLE : View.GONE);
    }

    /**
     * 主页查询
     *
     * @param view
     * @param position
     */
    private void bindOverViewData(View view, int position, CapsuleInfo capsuleInfo) {
        view.setTag(capsuleInfo);

        ImageView iv_capsule_bg = view.findViewById(R.id.iv_capsule_bg);
        // In the overview layout the foreground slot is the flower image, shown or removed rather
        // than resized.
        ImageView iv_capsule_fg = view.findViewById(R.id.iv_flower);
        View red_doc = view.findViewById(R.id.v_red_doc);
        TextView tx_month = view.findViewById(R.id.tx_month);
        TextView tx_day = view.findViewById(R.id.tx_day);
        TextView tx_period = view.findViewById(R.id.tx_period);

        // Background type 0 is grey, 1 pink and every other value violet, the same mapping as the
        // detail binding.
        if (capsuleInfo.getCapsuleBgType() == 0) {
            iv_capsule_bg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.capsule_grey));
        } else if (capsuleInfo.getCapsuleBgType() == 1) {
            iv_capsule_bg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.capsule_pink));
        } else {
            iv_capsule_bg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.capsule_violet));
        }

        iv_capsule_fg.setVisibility(capsuleInfo.isHaveFlower() ? View.VISIBLE : View.GONE);
        red_doc.setVisibility(capsuleInfo.isHaveRedDoc() ? View.VISIBLE : View.GONE);
        if (isShowDate) {
            // getMonth is 1-based, so month 3 reads index 2 of leader_months; 0 gives an empty
            // label instead of an index of -1.
            tx_month.setText(capsuleInfo.getMonth() != 0 ? mContext.getResources().getStringArray(R.array.leader_months)[capsuleInfo.getMonth() - 1] : "");
            // Day and period stay blank unless the item displays its period; then day 14 and
            // period 2 show as "14" and "2".
            tx_day.setText(capsuleInfo.isDisplayPeriod() ? "" + capsuleInfo.getDayOfMonth() : "");
            tx_period.setText(capsuleInfo.isDisplayPeriod() ? "" + capsuleInfo.getPeriod() : "");
        } else {
            tx_month.setVisibility(View.GONE);
            tx_day.setVisibility(View.GONE);
            tx_period.setVisibility(View.GONE);
        }
    }

    private void setOnListener(View itemView, final int position, final CapsuleInfo capsuleInfo) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports only the position captured at bind time; the two trailing values are
                    // always 0.
                    itemClickListener.onItemClick(position, 0, 0);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    // x is the horizontal centre of the row within its parent, e.g. left edge 200
                    // and width 60 give 230; y is passed as 0.
                    itemClickListener.onItemLongClick(capsuleInfo, position, (int) (itemView.getX() + itemView.getMeasuredWidth() / 2), 0);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void scroll(int firstVisPod, int lastVisPod, int result) {
        // Scroll events are relayed unchanged and dropped when no listener is set.
        if (scrollListener != null) {
            scrollListener.scroll(firstVisPod, lastVisPod, result);
        }
    }
}
