/*
 * Pages a ViewPager through a fixed list of prebuilt Views, adding each to the container when
 * instantiated and removing it when destroyed. Each page view is its own key object, and a tap on
 * a page passes its tag, cast to WatchTypeInfo, to the registered listener.
 */
package cn.selnorex.iting.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.selnorex.iting.bean.WatchTypeInfo;

import java.util.List;

public class DeviceSearchAdapter extends PagerAdapter implements View.OnClickListener {

    private OnItemClickListener mListener;
    private List<View> mViews;

    public DeviceSearchAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // The page count comes straight from the list given to the constructor, so that list must
        // not be null.
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        // Every page shares this adapter as its click listener; onClick casts the tag, so each
        // view's tag must be a WatchTypeInfo or null.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != mListener) {
            mListener.onItemClick((WatchTypeInfo) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(WatchTypeInfo watchTypeInfo);
    }
}
