/*
 * Pages through a list of watch-face preview images, one SimpleDraweeView per page. setData swaps
 * the list, and because getItemPosition always answers POSITION_NONE, the pager drops and rebuilds
 * every page. Each page clears Fresco's caches for its image uri before loading it. A tap sends
 * the page position, wrapped in an Object array, to the registered callback.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.WatchFaceL42aItem;
import cn.selnorex.iting.listener.OnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.LinkedList;
import java.util.List;

public class WatchFaceListL42aAdapter extends PagerAdapter {
    private List<WatchFaceL42aItem> watchFaceItemList;//表盘列表
    private Context context;
    private OnClickListener callBack;

    public WatchFaceListL42aAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the given list rather than a copy.
     */
    public WatchFaceListL42aAdapter(Context context, LinkedList<WatchFaceL42aItem> watchFaceItemList) {
        this.context = context;
        this.watchFaceItemList = watchFaceItemList;
    }

    public void setData(List<WatchFaceL42aItem> watchFaceItemList) {
        this.watchFaceItemList = watchFaceItemList;
        notifyDataSetChanged();
    }

    public WatchFaceListL42aAdapter setCallBack(OnClickListener callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public int getCount() {
        return watchFaceItemList == null ? 0 : watchFaceItemList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The page key returned by instantiateItem is the image view itself, so an identity check
        // is enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // An out-of-range position or a missing list yields no page, and nothing is added to the
        // container.
        if (watchFaceItemList == null || watchFaceItemList.size() <= position || position < 0) {
            return null;
        }

        WatchFaceL42aItem item = watchFaceItemList.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_watch_face_icon, container, false);
        SimpleDraweeView imageView = view.findViewById(R.id.sdv_watchFac_icon);
        setCircle(imageView, item.isCircle);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The uri is evicted from the memory and disk caches before loading, so the image is
        // fetched again instead of being served from a cached copy.
        imagePipeline.evictFromMemoryCache(item.imgUri);
        imagePipeline.evictFromDiskCache(item.imgUri);
        imagePipeline.evictFromCache(item.imgUri);
        imageView.setImageURI(item.imgUri);
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onClick(new Object[]{position});
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    private static void setCircle(SimpleDraweeView view, boolean isCircle) {
        // Rounding changes only when the view's hierarchy already has rounding params; otherwise
        // the call does nothing.
        RoundingParams params = view.getHierarchy().getRoundingParams();
        if (params != null) {
            params.setRoundAsCircle(isCircle);
            view.getHierarchy().setRoundingParams(params);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes only the first child identical to the page key; if none matches, the container
        // is left as it is.
        final int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = container.getChildAt(i);
            if (childAt == object) {
                container.removeView(childAt);
                break;
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
