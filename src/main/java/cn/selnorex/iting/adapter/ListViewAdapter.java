/*
 * Shows a list of ListViewItem rows in one shared row layout, where each item's fields decide
 * which parts of the row appear: icon, two left texts, two right texts, arrow, toggle and radio.
 * The selection methods change flags on the held items (layoutBackgroundColor, radioSwitch) and
 * then call notifyDataSetChanged so the rows are bound again. Row clicks and long clicks go to the
 * item-click callback, and toggle clicks go to a separate callback. Both callbacks are set through
 * setters that return the adapter, so the setters can be chained.
 */
package cn.selnorex.iting.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.ListViewItem;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.listener.OnListViewItemClickCallBack;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.UIUtil;

import java.util.List;

/**
 * 功能：RecycleView 适配器（自定义）
 */
public class ListViewAdapter extends RecyclerView.Adapter<ListViewAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so the selection methods change the caller's
     * ListViewItem objects too.
     */
    private List<ListViewItem> listViewItemList;
    /**
     * Receives row clicks and long clicks; while it is null, clicks are ignored.
     */
    private OnListViewItemClickCallBack listener;
    /**
     * Receives toggle clicks as a one-element Object[] that holds the row position.
     */
    private OnClickListener toggleCallBack;

    /**
     * Leaves the list null, so getItemCount reports 0 until setData is called.
     */
    public ListViewAdapter() {

    }

    public ListViewAdapter(List<ListViewItem> listViewItemList) {
        this.listViewItemList = listViewItemList;
    }

    public void setData(List<ListViewItem> listViewItemList) {
        this.listViewItemList = listViewItemList;
        notifyDataSetChanged();
    }


    /**
     * Marks index as selected before the redraw. When the list is non-empty, index must be within
     * range or get throws.
     */
    public void setData(List<ListViewItem> listViewItemList,int index) {
        this.listViewItemList = listViewItemList;
        setItemSelect(index);
        notifyDataSetChanged();
    }

    public List<ListViewItem> getListViewItemList() {
        return listViewItemList;
    }


    /**
     * Returns this so it can be chained with setToggleListener.
     */
    public ListViewAdapter setItemClickListener(OnListViewItemClickCallBack listener) {
        this.listener = listener;
        return this;
    }


    public ListViewAdapter setToggleListener(OnClickListener toggleCallBack) {
        this.toggleCallBack = toggleCallBack;
        return this;
    }

    /**
     * Clears every row's background flag to 0 and then flags only index with colorUnitSelect, so
     * at most one row is marked. A null or empty list skips the loop but still notifies.
     */
    public void setItemSelect(int index){
        if(null != listViewItemList && listViewItemList.size() > 0){
            for(ListViewItem listViewItem : listViewItemList){
                listViewItem.layoutBackgroundColor = 0;
            }
            listViewItemList.get(index).layoutBackgroundColor = R.color.colorUnitSelect;
        }
        notifyDataSetChanged();
    }

    /**
     * Only acts when the target row shows a radio. Then it turns every radio off and turns that
     * one on, for example index 2 becomes the only radioSwitch true, and it returns true.
     * Otherwise it returns false and leaves the current selection as it was.
     */
    public boolean setItemRadioAndSelect(int index){
        if(null != listViewItemList && listViewItemList.size() > 0  && listViewItemList.get(index).isShowRadio){
            for(ListViewItem listViewItem : listViewItemList){
                listViewItem.radioSwitch = false;
                listViewItem.layoutBackgroundColor = 0;
            }
            listViewItemList.get(index).radioSwitch = true;
            listViewItemList.get(index).layoutBackgroundColor = R.color.colorUnitSelect;
            notifyDataSetChanged();
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Writes city into row index's first right text. Nothing happens on a null or empty list.
     */
    public void setTimeZoneCity(int index,String city){
        if(null != listViewItemList && listViewItemList.size() > 0){
            listViewItemList.get(index).rightText1(city);
            notifyDataSetChanged();
        }
    }

    /**
     * Turns off every radio and background flag. It notifies only when the list is non-empty.
     */
    public void setNoItemSelect(){
        if(null != listViewItemList && listViewItemList.size() > 0){
            for(ListViewItem listViewItem : listViewItemList){
                listViewItem.radioSwitch = false;
                listViewItem.layoutBackgroundColor = 0;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * id and position are captured at bind time. The long click returns true even with no
     * listener, which consumes the event so no plain click follows it.
     */
    private void setViewListener(View view,final int id, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(view, id, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(view, id, position);
                }
                return true;
            }
        });
    }

    /**
     * Boxes the bound position into an Object[] because the callback takes a generic argument
     * array.
     */
    private void setToggleListener(ToggleButton toggle, final int position) {
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toggleCallBack != null) {
                    toggleCallBack.onClick(new Object[]{position});
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false so that RecyclerView, not the inflater, attaches the row to the parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_style_1, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returned more than 0, so the list is non-null here. Listeners are
        // reattached on each bind because a recycled holder now shows a different position.
        ListViewItem item = listViewItemList.get(position);
        holder.initItemView(item);
        setViewListener(holder.cl, item.id, position);
        setToggleListener(holder.tb_toggle, position);
    }

    @Override
    public int getItemCount() {
        return null != listViewItemList ? listViewItemList.size() : 0;
    }

    /**
     * Looks up the row's child views once per holder, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout cl;
        ImageView iv_icon;
        TextView tv_left_text;
        TextView tv_left_text2;
        TextView tv_right_text_1;
        TextView tv_right_text_2;
        TextView tv_next;
        ToggleButton tb_toggle;
        TextView tv_radio;

        ViewHolder(View itemView) {
            super(itemView);
            cl = itemView.findViewById(R.id.cl_listView);
            iv_icon = itemView.findViewById(R.id.iv_listView_left_icon);
            tv_left_text = itemView.findViewById(R.id.tv_listView_left_text);
            tv_left_text2 = itemView.findViewById(R.id.tv_listView_left_text2);
            tv_next = itemView.findViewById(R.id.tv_listView_next);
            tb_toggle = itemView.findViewById(R.id.tb_listView_toggle);
            tv_radio = itemView.findViewById(R.id.tv_listView_radio);
            tv_right_text_1 = itemView.findViewById(R.id.tv_listView_right_text_1);
            tv_right_text_2 = itemView.findViewById(R.id.tv_listView_right_text_2);
        }

        /**
         * A null item returns early, so the holder keeps whatever it showed before.
         */
        void initItemView(ListViewItem listViewItem) {
            if (null == listViewItem) {
                return;
            }

            // Sets GONE or VISIBLE on every bind, so a recycled holder follows the current row.
            if (!listViewItem.layoutVisibility) {
                cl.setVisibility(View.GONE);
            } else {
                cl.setVisibility(View.VISIBLE);
            }
            //左图
            if (listViewItem.iconResId > 0) {
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setImageResource(listViewItem.iconResId);
            } else {
                iv_icon.setVisibility(View.GONE);
            }
            //左上文本
            if (listViewItem.leftTextResId > 0) {
                // A positive string resource id takes priority over the plain leftText.
                tv_left_text.setText(listViewItem.leftTextResId);
            } else {
                tv_left_text.setText(TextUtils.isEmpty(listViewItem.leftText) ? "" : listViewItem.leftText);
            }
            //左上文本字体的颜色
            if(listViewItem.leftTextColor > 0 ){
                // When leftTextColor is 0 or less, the view keeps the color it already had.
                tv_left_text.setTextColor(UIUtil.getColor(listViewItem.leftTextColor));
            }
            //左下文本
            if (listViewItem.leftTextResId2 > 0) {
                tv_left_text2.setText(listViewItem.leftTextResId2);
            } else {
                tv_left_text2.setText(TextUtils.isEmpty(listViewItem.leftText2) ? "" : listViewItem.leftText2);
            }
            //>图标
            if (listViewItem.nextIconResId > 0) {
                // Sizes the arrow view to a 20 dp square before drawing the icon as its
                // background. Nothing resets this size when nextIconResId is 0.
                ViewGroup.LayoutParams layoutParams = tv_next.getLayoutParams();
                layoutParams.width = layoutParams.height = PixeUtils.dip2px(ITINGApplication.getPowerContext().getContext(), 20);
                tv_next.setLayoutParams(layoutParams);
                tv_next.setBackgroundResource(listViewItem.nextIconResId);
            }
            //>图标显示
            tv_next.setVisibility(listViewItem.isShowNext ? View.VISIBLE : View.INVISIBLE);

            //提醒开关显示
            tb_toggle.setVisibility(listViewItem.isShowToggle ? View.VISIBLE : View.INVISIBLE);
            // Sets the checked state from the item on every bind, so a recycled toggle shows this
            // row's value.
            tb_toggle.setChecked(listViewItem.toggleSwitch);

            //单选的显示
            tv_radio.setVisibility(listViewItem.isShowRadio ? View.VISIBLE : View.INVISIBLE);
            // Picks the on or off radio drawable from radioSwitch, so the radio methods above only
            // need to change the flag and notify.
            tv_radio.setBackgroundResource(listViewItem.radioSwitch ? R.mipmap.radio_on_style_1 : R.mipmap.radio_off_style_1);

            //第一个右部
            if ((listViewItem.rightTextResId1 > 0 || !TextUtils.isEmpty(listViewItem.rightText1))) {
                // The view is shown when either a resource id or non-empty text exists, and the
                // resource id wins. INVISIBLE keeps the space in the layout.
                tv_right_text_1.setVisibility(View.VISIBLE);
                if (listViewItem.rightTextResId1 > 0) {
                    tv_right_text_1.setText(listViewItem.rightTextResId1);
                } else {
                    tv_right_text_1.setText(TextUtils.isEmpty(listViewItem.rightText1) ? "" : listViewItem.rightText1);
                }

            } else {
                tv_right_text_1.setVisibility(View.INVISIBLE);
            }

            //第二个右部
            if ((listViewItem.rightTextResId2 > 0 || !TextUtils.isEmpty(listViewItem.rightText2))) {
                // Follows the same rule as the first right text: shown if an id or text exists, id
                // preferred, otherwise invisible but still taking space.
                tv_right_text_2.setVisibility(View.VISIBLE);
                if (listViewItem.rightTextResId2 > 0) {
                    tv_right_text_2.setText(listViewItem.rightTextResId2);
                } else {
                    tv_right_text_2.setText(TextUtils.isEmpty(listViewItem.rightText2) ? "" : listViewItem.rightText2);
                }
            } else {
                tv_right_text_2.setVisibility(View.INVISIBLE);
            }
        }
    }
}
