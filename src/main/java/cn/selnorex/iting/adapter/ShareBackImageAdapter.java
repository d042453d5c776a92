/*
 * ViewPager adapter over a fixed list of image views; each page is the view at its position, added
 * to the pager when shown and removed when destroyed. The view itself serves as the page key,
 * which is why isViewFromObject compares by identity.
 */
package cn.selnorex.iting.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShareBackImageAdapter extends PagerAdapter {

    private List<SimpleDraweeView> mImgBacks;

    public ShareBackImageAdapter(List<SimpleDraweeView> vews){
        this.mImgBacks = vews;
    }

    @Override
    public int getCount() {
        return mImgBacks.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView view= mImgBacks.get(position);
        // The views are reused rather than created, so each must be removed in destroyItem before
        // it can be added again; addView rejects a view that still has a parent.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
