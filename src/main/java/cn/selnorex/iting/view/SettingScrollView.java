package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 设置界面的ScrollView
 */
public class SettingScrollView extends ScrollView {
    /**
     * Receives every scroll offset change of this view.
     */
    public interface ScrollViewChangeListener{
        /**
         * ScrollView 滚动变化回调
         *
         * @param l Current horizontal scroll origin.
         * @param t Current vertical scroll origin.
         * @param oldl Previous horizontal scroll origin.
         * @param oldt Previous vertical scroll origin.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollViewChangeListener mScrollViewChangeListener = null;

    public SettingScrollView(Context context) {
        super(context);
    }

    public SettingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; with none set, scrolling behaves as a plain ScrollView.
        if (mScrollViewChangeListener != null){
            mScrollViewChangeListener.onScrollChanged(l,t,oldl,oldt);
        }
    }
    /**
     * Jumps straight back to the top-left corner with no animation.
     */
    public void scrollToFrist(){
        scrollTo(0,0);
    }
    /**
     * Holds one listener at a time; passing null stops callbacks.
     */
    public void setmScrollViewChangeListener(ScrollViewChangeListener listener){
        mScrollViewChangeListener = listener;
    }
}
