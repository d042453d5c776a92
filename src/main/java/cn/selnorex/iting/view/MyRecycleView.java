/*
 * Tracks horizontal scroll distance in sx by summing each onScrolled dx, forwards that running
 * total to a listener, and turns scrollTo into a relative scrollBy from it.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.listener.OnRecyclerItemScrollListener;

public class MyRecycleView extends RecyclerView {
    private int  sx = 0;
    private boolean isMark;

    private OnRecyclerItemScrollListener scrollListener;
    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(OnRecyclerItemScrollListener listener) {
        this.scrollListener = listener;

        // onScrolled reports only after this call has set the flag.
        isMark = true;

    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        sx = sx+dx;
        if (scrollListener != null && isMark) {
            scrollListener.scroll(0, sx, 0);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // The y argument is ignored; with sx at 120, scrollTo(200, 0) scrolls by 80.
        this.scrollBy(x - sx, 0);
    }
}
