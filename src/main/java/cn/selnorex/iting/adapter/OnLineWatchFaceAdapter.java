/*
 * Shows watch face preview images loaded from local file paths and marks the first three entries
 * as hot. bindView fills each row from the base adapter's item. onClick maps the clicked view's
 * Integer tag back to a path in the list passed to the constructor and hands that path to the
 * listener.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnLineWatchItemClickListener;

import java.io.File;
import java.util.List;

public class OnLineWatchFaceAdapter extends BaseRecyclerAdapter<String> {

    private Integer titleID;
    private OnLineWatchItemClickListener onLineWatchItemClickListener = null;
    /**
     * Same list reference handed to the base adapter; onClick indexes into it, so view tags must
     * be valid positions in it.
     */
    private List<String> imgPaths;

    public OnLineWatchFaceAdapter(Context mContext, List<String> list) {
        super(mContext, list);
        imgPaths = list;
    }

    @Override
    protected void bindView(View view, int i, String d) {
        ImageView ivPreview = (ImageView) view.findViewById(R.id.img_watch_face);
        // Each item is a filesystem path, wrapped as a file Uri for the ImageView.
        ivPreview.setImageURI(Uri.fromFile(new File(d)));
        ImageView ivHot = (ImageView) view.findViewById(R.id.img_hot);
        // Positions 0, 1 and 2 get the hot badge; position 3 and later set it to GONE, which also
        // resets recycled rows that showed it.
        if(i < 3){
            ivHot.setVisibility(View.VISIBLE);
        }else{
            ivHot.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes(int i) {
        return R.layout.adapter_watch_face;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(onLineWatchItemClickListener != null){
            onLineWatchItemClickListener.onItemClick(v, imgPaths.get((Integer)v.getTag()));
        }
    }

    public void setTitleID(Integer titleID) {
        this.titleID = titleID;
    }

    public void setOnLineWatchItemClickListener(OnLineWatchItemClickListener onLineWatchItemClickListener) {
        this.onLineWatchItemClickListener = onLineWatchItemClickListener;
    }
}
