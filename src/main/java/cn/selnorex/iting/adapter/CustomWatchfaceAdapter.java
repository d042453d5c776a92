/*
 * Shows stored custom watch-face records as circular thumbnails decoded from Base64, falling back
 * to an add image when no picture is stored. The delete icon removes the database record and then
 * reports its id, and item clicks are forwarded with the view's tag. onCreateViewHolder is
 * overridden to inflate with the adapter's own context and wrap the view in a BaseHolder.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.db.mode.CustomWatchFaceInfoDB;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnCustomWatchFaceClickListener;
import cn.selnorex.iting.view.CircleImageView;
import cn.selnorex.presenter.util.ImageUtil;

import java.util.List;

/**
 * <p>描述：自定义表盘适配器<p>
 */
public class CustomWatchfaceAdapter extends BaseRecyclerAdapter<CustomWatchFaceInfoDB> {
    final String TAG = "CustomWatchfaceAdapter";
    private Context mContext;
    /**
     * Stays null until set; with no listener, deletes do nothing and item clicks run only the base
     * handling.
     */
    private OnCustomWatchFaceClickListener onCustomWatchFaceClickListener = null;

    public CustomWatchfaceAdapter(Context context, List<CustomWatchFaceInfoDB> objects) {
        super(context, objects);
        mContext = context;
    }


    public void setOnCustomWatchFaceClickListener(OnCustomWatchFaceClickListener onCustomWatchFaceClickListener) {
        this.onCustomWatchFaceClickListener = onCustomWatchFaceClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutRes(viewType), parent, false);
        return new BaseHolder(itemView);
    }

    @Override
    protected void bindView(View itemView, int position, final CustomWatchFaceInfoDB object) {
        final CircleImageView watchCustom = (CircleImageView) itemView.findViewById(R.id.civ_watch_custom);
        final ImageView imgWatchfaceDel = (ImageView) itemView.findViewById(R.id.iv_watchface_del);

        // TextUtils.isEmpty treats null and "" alike, so a record without picture data shows the
        // watch_add placeholder.
        if (!TextUtils.isEmpty(object.getBitmapBase64())) {
            watchCustom.setImageBitmap(ImageUtil.Base64ToBitmap(object.getBitmapBase64()));
        }else {
            watchCustom.setImageResource(R.mipmap.watch_add);
        }

        imgWatchfaceDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is deleted only when a listener is set; its id is read before
                // delete() so the listener still receives it, while this adapter's list is left
                // unchanged.
                if (onCustomWatchFaceClickListener!=null){
                    int delId=object.getId();
                    object.delete();
                    onCustomWatchFaceClickListener.onDelClick(v,delId);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; the tag must be an Integer, or the cast throws
        // ClassCastException.
        super.onClick(v);
        if (onCustomWatchFaceClickListener != null) {
            onCustomWatchFaceClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    protected int getLayoutRes(int itemType) {
        return R.layout.adapter_watchface_custom;
    }

}
