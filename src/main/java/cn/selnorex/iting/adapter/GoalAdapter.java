package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.GoalInfo;
import cn.selnorex.iting.utils.FormatUtils;

import java.util.List;

/**
 * Goal rows: icon, title and the current target with its unit, with a divider under every row but
 * the last.
 */
public class GoalAdapter extends BaseRecyclerAdapter<GoalInfo> {

    public GoalAdapter(Context context, List<GoalInfo> data) {
        super(context, data);
    }

    @Override
    protected void bindView(View view, int position, GoalInfo itemInfo) {
        // Views are looked up on every bind; nothing is cached on the holder.
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
        View lineView = view.findViewById(R.id.view_line);

        // Icon, title and unit are resource ids, not values.
        ivIcon.setImageResource(itemInfo.getIcon());
        tvTitle.setText(itemInfo.getTitle());
        // Targets are shown comma-grouped, as the goal wheel lists them.
        tvValue.setText(FormatUtils.getCommaNumber(itemInfo.getTarget()) + " " + getContext().getString(itemInfo.getUnit()));
        // Hides the divider only on the last row. For example, with 4 goals only position 3 hides
        // its line.
        lineView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.adapter_goal;
    }
}
