/*
 * Renders DisplayInfo items as rows with a title and a switch, and hides the icon and the last
 * row's divider. The adapter itself is each switch's change listener: bindView stores the item and
 * its position as tags on the switch, and onCheckedChanged reads them back to forward the change.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.listener.OnCheckButtonChangeListener;

import java.util.List;

public class DisplayAdapter extends BaseRecyclerAdapter<DisplayInfo> implements CompoundButton.OnCheckedChangeListener {
    private OnCheckButtonChangeListener<DisplayInfo> mChangeListener;
    /**
     * The same list given to the base class, kept here only to find the last position.
     */
    private List<DisplayInfo> objects;

    public DisplayAdapter(Context context, List<DisplayInfo> objects) {
        super(context,objects);
        this.objects = objects;
    }

    @Override
    protected void bindView(View itemView, int position, DisplayInfo object) {

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

        tvTitle.setText(object.getTitle());

        Switch switchSetting = (Switch) itemView.findViewById(R.id.switch_setting);
        // The listener is detached before setChecked so that restoring state on a recycled switch
        // does not report a change as if the user had toggled it.
        switchSetting.setOnCheckedChangeListener(null);
        switchSetting.setChecked(object.isState());
        switchSetting.setTag(R.id.display_info, object);
        // The position is stored as a boxed Integer under its own key, separate from the item.
        switchSetting.setTag(R.id.display_position, position);
        switchSetting.setOnCheckedChangeListener(this);

        ImageView tvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        tvIcon.setVisibility(View.GONE);

        View bottomLine = itemView.findViewById(R.id.v_display_bottom_line);

        // With five items only position 4 hides its divider; positions 0 to 3 show it.
        if (position == objects.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    public void setOnDisplayChangeListener(OnCheckButtonChangeListener<DisplayInfo> changeListener) {
        mChangeListener = changeListener;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Without a listener a toggle changes only the switch; the DisplayInfo state is not
        // updated here.
        if (mChangeListener != null) {

            DisplayInfo displayInfo = (DisplayInfo) buttonView.getTag(R.id.display_info);
            // Unboxes the Integer tag stored in bindView.
            int position = (int) buttonView.getTag(R.id.display_position);
            mChangeListener.onCheckCheckChanged(displayInfo, isChecked, buttonView, position);
        }

    }

    @Override
    protected int getLayoutRes(int itemType) {
        return R.layout.adapter_display;
    }
}
