/*
 * Fills rows of a BaseRecyclerAdapter list with each widget's icon and title, using the selected
 * icon when the item is flagged selected, and passes clicks on to an
 * OnOldRecyclerItemClickListener.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.WatchfaceWidgetInfo;
import cn.selnorex.iting.listener.OnOldRecyclerItemClickListener;

import java.util.List;

public class WatchFaceWidgetAdapter extends BaseRecyclerAdapter<WatchfaceWidgetInfo>
{

    /**
     * Null until set; in that case clicks reach only the base handling.
     */
    private OnOldRecyclerItemClickListener onRecyclerItemClickListener = null;

    public WatchFaceWidgetAdapter(Context context, List<WatchfaceWidgetInfo> dataList)
    {
        super(context, dataList);
    }

    @Override
    protected void bindView(View viewHolder, int position, WatchfaceWidgetInfo itemInfo)
    {
        ImageView iv_icon = (ImageView) viewHolder.findViewById(R.id.iv_icon);
        TextView tv_title = (TextView) viewHolder.findViewById(R.id.tv_title);

        // Both icons are resource ids taken from the item, so the row follows isSel on every
        // rebind.
        iv_icon.setImageResource(itemInfo.isSel() ? itemInfo.getSelIcon() : itemInfo.getIcon());
        tv_title.setText(itemInfo.getTitle());
    }

    public void setOnRecyclerItemClickListener(OnOldRecyclerItemClickListener onRecyclerItemClickListener)
    {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public void onClick(View v)
    {
        // The base handling runs first. The listener then receives the view's tag, which must be
        // an Integer or the cast throws ClassCastException.
        super.onClick(v);
        if (onRecyclerItemClickListener != null)
        {
            onRecyclerItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    protected int getLayoutRes(int type)
    {
        return R.layout.adapter_watch_face_widget;
    }

}
