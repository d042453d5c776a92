/*
 * Lists watch dials as circular images, where each item is itself a drawable resource id. The dial
 * whose position matches the selected index gets a highlight border and the rest get a default
 * border. Clicks go through BaseRecyclerAdapter first and then to an
 * OnOldRecyclerItemClickListener with the view's Integer tag.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnOldRecyclerItemClickListener;
import cn.selnorex.iting.view.CircleImageView;

import java.util.List;

public class WatchfaceDialAdapter extends BaseRecyclerAdapter<Integer> {

    private OnOldRecyclerItemClickListener onRecyclerItemClickListener;
    private Context mContext;
    //当前选中表盘index
    private int currentSelectDialIndex;

    public WatchfaceDialAdapter(Context context, List<Integer> dataList) {
        super(context, dataList);
        this.mContext = context;
    }

    @Override
    protected void bindView(View viewHolder, int position, Integer itemInfo) {
        CircleImageView iv_dial = (CircleImageView) viewHolder.findViewById(R.id.iv_dial);

        iv_dial.setImageResource(itemInfo);
        // The default index of 0 highlights the first dial until another index is set. Both
        // colours are set because rows are reused and would otherwise keep their old border.
        if (currentSelectDialIndex == position) {
            iv_dial.setBorderColor(ContextCompat.getColor(mContext, R.color.color_watch_face_border_sel));
        } else {
            iv_dial.setBorderColor(ContextCompat.getColor(mContext, R.color.color_watch_face_border_def));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (onRecyclerItemClickListener != null) {
            onRecyclerItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnRecyclerItemClickListener(OnOldRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.adapter_watch_face_dial;
    }

    /**
     * This does not refresh the list; the caller must notify the adapter for the new border to
     * show.
     */
    public void setCurrentSelectDialIndex(int currentSelectDialIndex) {
        this.currentSelectDialIndex = currentSelectDialIndex;
    }

}
