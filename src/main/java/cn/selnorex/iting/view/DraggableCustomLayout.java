/*
 * A RelativeLayout whose children can be dragged with one finger through a ViewDragHelper. Touch
 * events go to the helper from onInterceptTouchEvent and onTouchEvent. The helper asks the
 * callback whether a touched child may be captured, which happens only when an OnDraggableListener
 * is set and approves that child. Each move is clamped so the child stays inside the padding, and
 * on release the child's final position is written into its margins so later layout passes keep it
 * there.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Function Description: 拖拽效果的自定义布局
 */
public class DraggableCustomLayout extends RelativeLayout {

    /**
     * Created in init from every constructor; all touch handling depends on it being non-null.
     */
    private ViewDragHelper mDragHelper;
    /**
     * 监听接口
     */
    private OnDraggableListener mListener;


    public DraggableCustomLayout(Context context) {
        super(context);
        init();
    }


    public DraggableCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public DraggableCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void setOnDraggableListener(OnDraggableListener listener) {
        this.mListener = listener;
    }


    public void init() {
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {


            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
            }


            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return mListener != null ? mListener.isDraggable(child) : false;
            }


            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // A drag only shifts the view's left and top, which the next layout pass would
                // overwrite. Copying them into leftMargin and topMargin, and dropping
                // CENTER_IN_PARENT (which would re-center the child), keeps it where it was
                // dropped. The cast requires the child to carry RelativeLayout params.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) releasedChild.getLayoutParams();
                lp.leftMargin = releasedChild.getLeft();
                lp.topMargin = releasedChild.getTop();
                lp.removeRule(CENTER_IN_PARENT);
                releasedChild.setLayoutParams(lp);

            }


            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the child fully inside the padded area: with width 1000, padding 20 on
                // each side and a child 200 wide, the range is 20 to 780, so a requested left of
                // 900 becomes 780.
                int minLeft = getPaddingLeft();
                int maxLeft = getWidth() - getPaddingRight() - child.getWidth();
                final int newLeft = Math.min(maxLeft, Math.max(minLeft, left));
                return newLeft;

            }


            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Same clamp on the vertical axis, between the top padding and the height minus
                // the bottom padding and the child height.
                int minTop = getPaddingTop();
                int maxTop = getHeight() - getPaddingBottom() - child.getHeight();
                final int newTop = Math.min(maxTop, Math.max(minTop, top));
                return newTop;
            }

        });


        //设置监听滑动的边界：四条边都监听
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mDragHelper.shouldInterceptTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true claims the gesture from ACTION_DOWN on, so the helper keeps getting the
        // move and up events it needs to finish a drag.
        return true;
    }


    public interface OnDraggableListener {
        boolean isDraggable(View view);
    }
}
