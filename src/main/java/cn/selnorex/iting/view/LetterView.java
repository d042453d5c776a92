/*
 * Vertical letter index bar. setLetterList supplies the rows, and onSizeChanged splits the padded
 * height evenly between them. onDraw draws each letter centred horizontally with its baseline at
 * the bottom of its row, and records those row bottoms. onTouchEvent maps a touch Y back to a row
 * using those recorded bottoms, then reports the choice to the listener. Touch handling therefore
 * depends on at least one draw pass with the current list.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.presenter.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LetterView extends View {
    private final String TAG = LetterView.class.getSimpleName();
    private Paint mPaint;
    /**
     * Padded height divided by letterSize. Before a list is set, letterSize is 0 and float
     * division gives Infinity or NaN, but nothing is drawn then.
     */
    private float mItemHeight;
    private Rect mRect;
    private int mDrawnCenterX;
    private int mItemTextColor;
    private List<String> letterList;
    /**
     * Mirrors letterList.size() and is updated only in setLetterList. Every loop here runs over
     * this count.
     */
    private int letterSize = 0;
    private int totalWidth = 0;
    private int totalHeight = 0;
    /**
     * Bottom edge of each letter row, used to map touch positions to letters.
     */
    private List<Float> itemDistance;
    /**
     * Index of the highlighted letter. Starts at 0 and is reset to 0 if a new list is shorter.
     */
    private int clickPosition;

    private float letterTxtSize;
    private float selectLetterTxtSize;
    private OnLetterClickListener onLetterClickListener;

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void init() {
        mPaint = new Paint();
        mRect = new Rect();
        letterList = new ArrayList<String>();
        itemDistance = new ArrayList<Float>();
        clickPosition = 0;
        letterTxtSize = PixeUtils.dip2px(getContext(), 12);
        selectLetterTxtSize = PixeUtils.dip2px(getContext(), 14);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mItemTextColor = ContextCompat.getColor(getContext(), R.color.colorActivityDistance);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(getPaddingLeft(), getPaddingTop(), this.getWidth() - getPaddingRight(),
                this.getHeight() - getPaddingBottom());
        mDrawnCenterX = mRect.centerX();
        // Example: a padded height of 520px with 26 letters gives 20px rows, so letter i has its
        // baseline at 20 * (i + 1).
        mItemHeight = mRect.height() * 1.0f / letterSize;
    }

    /**
     * A null or empty list is ignored, and the previous list stays. The row height is recomputed
     * here because the size may already be known.
     */
    public void setLetterList(List<String> letterList) {
        if (null == letterList || letterList.size() == 0) {
            return;
        }
        this.letterList = letterList;
        letterSize = letterList.size();
        mItemHeight = mRect.height() * 1.0f / letterSize;
        // Keeps the selection a valid index into the new list.
        if (clickPosition >= letterSize) {
            clickPosition = 0;
        }
        postInvalidate();
    }

    /**
     * Selects the first entry equal to letter. An unknown letter leaves the selection unchanged,
     * and a null letter throws from equals.
     */
    public void setLetter(String letter) {
        for (int i = 0; i < letterList.size(); i++) {
            if (letter.equals(letterList.get(i))) {
                clickPosition = i;
                break;
            }
        }
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);
        // These totals start from the padding on each measure pass.
        totalWidth = getPaddingLeft() + getPaddingEnd();
        totalHeight = getPaddingTop() + getPaddingBottom();
        // measureSize picks each final dimension from the spec mode, with padding as the fallback.
        totalWidth = measureSize(widthModel, widthVal, totalWidth);
        totalHeight = measureSize(heightModel, heightVal, totalHeight);
        setMeasuredDimension(totalWidth, totalHeight);
    }

    /**
     * EXACTLY uses the given size. AT_MOST uses the smaller of the padding total and the limit.
     * UNSPECIFIED keeps the padding total. Example: 4px top and bottom padding under AT_MOST 300
     * measures 8.
     */
    private int measureSize(int measureModel, int sizeModel, int rect) {
        int size = rect;
        switch (measureModel) {
            case MeasureSpec.AT_MOST:
                size = Math.min(rect, sizeModel);
                break;
            case MeasureSpec.EXACTLY:
                size = sizeModel;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt on every draw so that touch mapping matches the current row height and letter
        // count.
        itemDistance.clear();
        mPaint.setColor(mItemTextColor);
        mPaint.setTextSize(letterTxtSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        for (int i = 0; i < letterSize; i++) {
            if (i != clickPosition) {
                canvas.drawText(letterList.get(i), mDrawnCenterX, mItemHeight * (i + 1), mPaint);
            }
            // Every row is recorded, including the selected one, so index i always refers to row
            // i.
            itemDistance.add(mItemHeight * (i + 1));
        }
        canvas.restore();
        // The selected letter is drawn last, larger and in white.
        mPaint.setTextSize(selectLetterTxtSize);
        mPaint.setColor(0xFFffffff);
        // Skips the highlighted draw when the list is empty and clickPosition is 0.
        if (clickPosition < letterSize) {
            canvas.drawText(letterList.get(clickPosition), mDrawnCenterX, mItemHeight * (clickPosition + 1), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN changes nothing. Only moves and the final lift pick a letter.
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction()) {
            float upY = event.getY();
            LogUtil.i(TAG, "onTouchEvent->upY" + upY);
            // Row i wins when Y falls in (bottom of i-1, bottom of i], and Y in (0, first bottom]
            // picks row 0. Example with 20px rows: Y = 45 lies between 40 and 60, so row 2. A Y
            // outside every row keeps the previous selection.
            for (int i = 0; i < letterSize; i++) {
                if (i > 0) {
                    if (upY > itemDistance.get(i - 1) && upY <= itemDistance.get(i)) {
                        clickPosition = i;
                    } else if (upY > 0f && upY <= itemDistance.get(0)) {
                        clickPosition = 0;
                    }
                }
            }
            if (onLetterClickListener != null) {
                // Fires on every move and lift, even when the selection did not change. It needs a
                // non-empty list, because get(clickPosition) is called.
                onLetterClickListener.onLetterClick(this, letterList.get(clickPosition), clickPosition);
            }
            invalidate();
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    public void setOnLetterClickListener(OnLetterClickListener onLetterClickListener) {
        this.onLetterClickListener = onLetterClickListener;
    }

    public interface OnLetterClickListener {
        void onLetterClick(View v, String content, int position);
    }
}
