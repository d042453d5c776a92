/*
 * Shows watch face thumbnails from a list of drawable resource IDs. The one matching the current
 * selection ID gets the selected border color and the rest get the default border. The row layout
 * depends on the isW007GA flag, and clicks are forwarded with the clicked list entry after the
 * base class handles them.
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

public class WatchFaceAdapter extends BaseRecyclerAdapter<Integer> {
    private List<Integer> list;
    private Context mContext;

    private OnOldRecyclerItemClickListener onRecyclerItemClickListener = null;

    private Integer titleID;
    private int mCurrentSelectIconID;

    private boolean isW007GA = false;

    public WatchFaceAdapter(Context context, List<Integer> lst) {
        super(context, lst);
        this.mContext = context;
        this.list = lst;
    }
    public WatchFaceAdapter(Context context, List<Integer> lst,boolean isW007GA) {
        super(context, lst);
        this.mContext = context;
        this.list = lst;
        this.isW007GA = isW007GA;
    }

    @Override
    protected int getLayoutRes(int i) {
        if (isW007GA){
            return R.layout.adapter_w007ga_watch_face;
        }
        return R.layout.adapter_watch_face;
    }

    @Override
    protected void bindView(View view, int position, Integer integer) {
        CircleImageView iv_watchface = (CircleImageView) view.findViewById(R.id.img_watch_face);
        iv_watchface.setImageResource(integer);
        // integer is unboxed here, so this compares resource ID values, not object identity.
        if (integer == mCurrentSelectIconID) {
            iv_watchface.setBorderColor(ContextCompat.getColor(mContext, R.color.color_watch_face_border_sel));
        } else {
            iv_watchface.setBorderColor(ContextCompat.getColor(mContext, R.color.color_watch_face_border_def));
        }


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (onRecyclerItemClickListener != null) {
            // The view's tag is read as an index into list; the listener receives the resource ID
            // at that index, not the position.
            onRecyclerItemClickListener.onItemClick(view, list.get((int) view.getTag()));
        }

    }

    public void setTitleID(Integer id) {
        titleID = id;
    }

    /**
     * This only stores the ID; borders change on the next bind, so the list must be refreshed for
     * the change to show.
     */
    public void setCurrentSelectIconID(int id) {
        this.mCurrentSelectIconID = id;
    }


    public void setOnRecyclerItemClickListener(OnOldRecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }
}
