/*
 * Shows a list of strings and enlarges and colors one target row. getView reuses recycled views,
 * sets each row's text, and applies 24dip green styling when the position equals the target, 18dip
 * unselected styling otherwise. setObjects and setTargetPosition change the data or the target and
 * redraw through notifyDataSetChanged.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.presenter.util.LogUtil;

import java.util.List;

public class ListSelectAdapter extends ArrayAdapter<String> {

    private static final String TAG = "ListSelectAdapter";
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 待填充的LayoutId
     */
    private int mResourcesId;

    /**
     * 布局填充器
     */
    private LayoutInflater mInflater;

    /**
     * 数据
     */
    private List<String> mObjects;

    /**
     * Index drawn in the highlighted style, 3 until setTargetPosition changes it; a value outside
     * the list highlights no row.
     */
    private int mTargetPosition  = 3;

    public ListSelectAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        mContext = context;
        mResourcesId = resource;
        mInflater = LayoutInflater.from(context);
        mObjects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.i(TAG, "getView->position:" + position);
        if (convertView == null) {
            convertView = mInflater.inflate(mResourcesId, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_item);
        textView.setText(getItem(position));
        // Both branches set size and color, since a recycled view may still carry the other style.
        if(mTargetPosition == position) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryGreen));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWheelNoSelect));
        }
        return convertView;
    }

    public void setObjects(List<String> objects) {
        // Refills in place the list given to the constructor, which is the list the superclass
        // reads in getItem.
        mObjects.clear();
        mObjects.addAll(objects);
        notifyDataSetChanged();
    }

    public void setTargetPosition(int position) {
        mTargetPosition = position;
        notifyDataSetChanged();
    }
}
