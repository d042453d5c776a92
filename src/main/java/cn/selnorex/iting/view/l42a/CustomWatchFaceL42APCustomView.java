/*
 * Lays out rectangular tiles on a 3x3 grid (cells 1 to 9, row by row) over a background, and lets
 * the user tap a tile to select it or drag it to new cells or off the grid to delete it. Positions
 * live in a 450 by 450 design space scaled to the measured size by getRealX/getRealY, so onMeasure
 * must run before tile rectangles are built. ACTION_DOWN grabs the tile under the finger,
 * ACTION_MOVE shifts its moveRectF and proposes cells in tempNumArray, and ACTION_UP commits,
 * deletes or selects it and notifies the callback. onDraw reads the same Mode objects.
 */
package cn.selnorex.iting.view.l42a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomWatchFaceL42APCustomView extends View  {

    /**
     * Tag placed first in the Object[] passed to the callback after a drag that changes the
     * layout; it is sent alone.
     */
    public static final int TYPE_UPDATE_VIEW = 0;
    /**
     * Tag placed first in the callback array after a tap; the tapped Mode follows it as the second
     * element.
     */
    public static final int TYPE_SELECT_IMG = 1;


    private Context mContext;
    /**
     * Set to 0 whenever a bitmap background is chosen, so getBackGroundColor returns 0 in that
     * case.
     */
    private int backgroundColor;
    private Bitmap backgroundBitmap;
    /**
     * Shared with callers: setModeList keeps the given list, getModeList returns it, and a drag
     * off the grid removes items from it directly.
     */
    private ArrayList<Mode> modeList;


    private Paint backgroundPaint;
    private Paint insideShadowPaint = new Paint();
    private Paint outsideShadowPaint = new Paint();
    /**
     * Whole-grid background area; replaced in initPaint once the view size is known.
     */
    private RectF bgRectF = new RectF();

    /**
     * first* hold the ACTION_DOWN position for total displacement; last* hold the previous event
     * position for per-event deltas.
     */
    private float firstX, lastX;
    private float firstY, lastY;
    /**
     * Measured size in pixels; 0 until onMeasure, and while 0 every rectangle computed through
     * getRealX/getRealY has zero size.
     */
    private float viewHeight;
    private float viewWidth;
    /**
     * Reused by numToGrid, so its value is overwritten on every call.
     */
    private Point tempPoint;

    /**
     * Tile grabbed at ACTION_DOWN, or null when the press started on a cell no tile holds.
     */
    private Mode moveMode;

    /**
     * When true, tiles can be dragged and selection bitmaps are hidden; addOne turns it on.
     */
    private boolean isLayout = false;
    /**
     * Set during a drag when the finger leaves the 450-unit grid area; read at ACTION_UP to delete
     * the tile.
     */
    private boolean isOutRange = false;
    private cn.selnorex.iting.listener.OnClickListener callBack;


    public CustomWatchFaceL42APCustomView(Context context) {
        super(context);
        mContext = context;
    }
    public CustomWatchFaceL42APCustomView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        mContext = context;
    }
    public CustomWatchFaceL42APCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }
    /**
     * Called from onMeasure, so it runs on each measure pass and rebuilds bgRectF from the current
     * size.
     */
    private void initPaint(){
        if (modeList == null){
            modeList = new ArrayList<>();
        }
        // Cells 1 and 9 span the full grid, giving the rectangle from design (0,0) to (450,450).
        bgRectF = intArrayToRectF(new int[]{1,9}, null);
        insideShadowPaint.setColor(ContextCompat.getColor(mContext, R.color.colorL42APCustomInsideShadow));
        outsideShadowPaint.setColor(ContextCompat.getColor(mContext, R.color.colorL42APCustomOutsideShadow));
    }
    /**
     * A non-zero color takes priority and clears the bitmap. Both branches invalidate and store
     * backgroundColor, which is 0 for the bitmap branch.
     */
    public void setBackground(int color, Bitmap bitmap){
        if(color != 0){
            backgroundPaint = new Paint();
            backgroundPaint.setColor(color);
            backgroundPaint.setAntiAlias(true);
            backgroundColor = color;
            backgroundBitmap = null;
            postInvalidate();
        }else {
            backgroundColor = 0;
            backgroundPaint = null;
            backgroundBitmap = bitmap;
            postInvalidate();
        }
    }
    /**
     * Relies on backgroundPaint being non-null, which holds only after setBackground was last
     * called with a non-zero color.
     */
    public void setColor(int colorId){
        backgroundPaint.setColor(colorId);
        backgroundColor = colorId;
        backgroundBitmap = null;
        postInvalidate();
    }
    /**
     * A null list is replaced with an empty one so onDraw and onTouchEvent can iterate it.
     */
    public void setModeList(ArrayList<Mode> modeList) {
        if (modeList == null) {
            this.modeList = new ArrayList<>();
        } else {
            this.modeList = modeList;
        }
        postInvalidate();
    }
    /**
     * Needs modeList to exist (from setModeList or onMeasure), and the rectangle is sized from the
     * current measured size. intArrayToRectF sorts numArray in place, so the caller's array ends
     * up ascending. Adding a tile switches the view into layout mode.
     */
    public void addOne(int layoutId, int[] numArray, Bitmap selectedBitmap){
        isLayout = true;
        Mode mode = new Mode();
        mode.layoutId = layoutId;
        mode.numArray = numArray;
        mode.rectF = intArrayToRectF(numArray, mode.realPoint);
        mode.selectBitmap = selectedBitmap;
        mode.size = layoutIdToSize(layoutId);
        modeList.add(mode);
        postInvalidate();
    }
    public int getBackGroundColor() {
        return backgroundColor;
    }

    public Bitmap getBackGroundBitmap(){
        return backgroundBitmap;
    }

    public ArrayList<Mode> getModeList() {
        return modeList;
    }
    public void updateView(){
        postInvalidate();
    }

    public void setIsLayout(boolean isLayout){
        this.isLayout = isLayout;
        postInvalidate();
    }
    public void setCallBack(cn.selnorex.iting.listener.OnClickListener callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A colour background wins over a bitmap; setBackground keeps only one of them non-null.
        if (backgroundPaint != null){
            canvas.drawRect(bgRectF, backgroundPaint);
        }else if (backgroundBitmap != null){
            canvas.drawBitmap(backgroundBitmap, null, bgRectF, null);
        }

        if (modeList != null && modeList.size() != 0){
            RectF iconRect;
            for (Mode mode : modeList) {
                // Tiles without their own paint get the inside shadow; the drag code swaps in the
                // outside paint while the finger is off the grid.
                mode.shadowPaint = mode.shadowPaint == null ? insideShadowPaint : mode.shadowPaint;
                // A non-empty moveRectF means a drag is in progress, so the tile is drawn where
                // the finger has moved it instead of at its cells.
                if (mode.moveRectF != null && !mode.moveRectF.isEmpty()) {
                    iconRect = mode.moveRectF;
                    canvas.drawRect(iconRect, mode.shadowPaint);
                } else if (mode.rectF != null) {
                    iconRect = mode.rectF;
                    canvas.drawRect(iconRect, mode.shadowPaint);
                    // The selection image is shown only outside layout mode.
                    if (!isLayout && mode.isSelected && mode.selectBitmap != null) {
                        canvas.drawBitmap(mode.selectBitmap, null, mode.rectF, null);
                    }
                }else {
                    iconRect = null;
                }

                // The icon is drawn last so it sits on top of the shadow and any selection image.
                if(mode.iconBitmap != null && iconRect !=null){
                    canvas.drawBitmap(mode.iconBitmap, null, iconRect, null);
                }
            }
        }

    }
    private void drawBackgroundGridLine(Canvas canvas){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(mContext, R.color.white));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.3f);
        float lineX;
        // Integer division happens before scaling: a 100 px wide view gives lines at 33 and 66.
        lineX = (getWidth() / 3 * 1);
        canvas.drawLine(lineX, 0, lineX, getHeight(), paint);
        lineX = (getWidth() / 3 * 2);
        canvas.drawLine(lineX, 0, lineX, getHeight(), paint);
        float lineY;
        lineY = (getHeight() / 3 * 1);
        canvas.drawLine(0, lineY, getWidth(), lineY, paint);
        lineY = (getHeight() / 3 * 2);
        canvas.drawLine(0, lineY, getWidth(), lineY, paint);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes events without acting when no tiles exist; returning true in every case keeps
        // the gesture's later MOVE and UP events coming to this view.
        if (modeList.size() == 0){
            return true;
        }
        float curX = event.getX();
        float curY = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = curX;
                firstX = curX;
                lastY = curY;
                firstY = curY;
                // Maps the press point to a cell number and picks the tile holding it; findMode
                // also copies its rectF into moveRectF to start the drag.
                moveMode = findMode(coordinateToNum(curX, curY));
                isOutRange = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging happens only in layout mode; outside it the tile stays put and UP
                // treats the gesture as a tap or a release.
                if (moveMode != null && isLayout) {
                    // Per-event delta from the previous position moves the drawn rectangle with
                    // the finger.
                    float offsetX = curX - lastX;
                    float offsetY = curY - lastY;
                    moveMode.moveRectF.left += offsetX;
                    moveMode.moveRectF.top += offsetY;
                    moveMode.moveRectF.right += offsetX;
                    moveMode.moveRectF.bottom += offsetY;

                    //判断是否越界
                    isOutRange = curX < 0 || curX > getRealX(450) || curY < 0 || curY > getRealY(450);
                    // Out of range is judged by the finger, not the tile rectangle: with viewWidth
                    // 900, a finger at x 910 exceeds getRealX(450) = 900.
                    moveMode.shadowPaint = isOutRange ? outsideShadowPaint : insideShadowPaint;

                    //移动后，找到被选中的坐标
                    offsetX = curX - firstX;
                    // The cell shift uses total movement since ACTION_DOWN, so it is independent
                    // of how many MOVE events arrived.
                    offsetY = curY - firstY;
                    int gridOffsetX = countMoveGrid(offsetX);
                    int gridOffsetY = countMoveGrid(offsetY);
                    // A shift of 1 or 2 on either axis yields a candidate; a 3 on the other axis
                    // makes numArrayOffset leave the grid and return null. Zero on both axes
                    // clears the candidate.
                    if ((Math.abs(gridOffsetX) > 0 && Math.abs(gridOffsetX) < 3)
                            || (Math.abs(gridOffsetY) > 0 && Math.abs(gridOffsetY) < 3)) {
                        moveMode.tempNumArray = coordinateOffset(gridOffsetX, gridOffsetY, moveMode.numArray);
                    } else {
                        moveMode.tempNumArray = null;
                    }
                    postInvalidate();
                }
                lastX = curX;
                lastY = curY;
                break;
            case MotionEvent.ACTION_UP:
                if (moveMode != null) {
                    //判断手指是否放开，位置偏离初始位置的距离
                    float moveOffsetX = Math.abs(curX - firstX);
                    float moveOffsetY = Math.abs(curY - firstY);
                    // Movement under 10 design units on both axes counts as a tap: with viewWidth
                    // 450 that is under 10 px.
                    if (moveOffsetX < getRealX(10) && moveOffsetY < getRealY(10)) {
                        //被选中
                        setAllNoSelected();
                        moveMode.isSelected = true;
                        moveMode.tempNumArray = null;
                        moveMode.moveRectF.setEmpty();
                        if(callBack != null){
                            callBack.onClick(new Object[]{TYPE_SELECT_IMG, moveMode});
                        }
                    } else {
                        // Releasing with the finger off the grid deletes the tile.
                        if (isOutRange) {
                            modeList.remove(moveMode);
                        } else {
                            // Without a candidate the tile snaps back to its original cells; the
                            // rectangle is rebuilt from whichever set is kept.
                            moveMode.numArray = moveMode.tempNumArray != null ? moveMode.tempNumArray : moveMode.numArray;
                            moveMode.rectF = intArrayToRectF(moveMode.numArray, moveMode.realPoint);
                            moveMode.tempNumArray = null;
                            moveMode.moveRectF.setEmpty();
                        }
                        if(callBack != null){
                            callBack.onClick(new Object[]{TYPE_UPDATE_VIEW});
                        }
                    }
                    postInvalidate();
                }
                break;
            default:
                break;
        }


        return true;
    }
    private void setAllNoSelected() {
        for (Mode mode : modeList) {
            mode.isSelected = false;
        }
    }
    /**
     * Returns the first tile whose cells include num, or null. It also copies that tile's rectF
     * into a fresh moveRectF, which ACTION_MOVE then mutates.
     */
    private Mode findMode(int num){
        for(Mode m : modeList){
            int [] array = m.numArray;
            for(int i : array){
                if(num == i){
                    m.moveRectF = new RectF(m.rectF);
                    return m;
                }
            }
        }
        return null;
    }
    /**
     * Returns null when the shifted cells leave the grid, the unchanged array when they hit a cell
     * held by another tile, and the shifted cells otherwise. Example: {1,2} shifted x+1 gives
     * {2,3}; if another tile holds 3, {1,2} comes back.
     */
    private int[] coordinateOffset(int offsetX, int offsetY, int[] nowNumArray){

        int[] offsetNumArray = numArrayOffset(offsetX, offsetY, nowNumArray);
        if (offsetNumArray == null){
            return null;
        }else {
            int[] existNumArray = getExistNumArray(nowNumArray);
            for (int i : existNumArray){
                for (int j : offsetNumArray){
                    if (j == i){
                        return nowNumArray;
                    }
                }
            }
        }
        return offsetNumArray;
    }
    /**
     * Shifts every cell by the same grid offset; any cell landing outside column or row 0..2
     * aborts with null. Example: cell 3 is (2,0), so x+1 gives column 3 and null.
     */
    private int[] numArrayOffset(int offsetX, int offsetY, int[] nowNumArray){
        int[] numArray = new int[nowNumArray.length];
        Point point;
        int xp, yp;
        for(int i = 0; i < nowNumArray.length; i++){
            // numToGrid returns the shared tempPoint, so its coordinates are read before the next
            // call.
            point = numToGrid(nowNumArray[i]);
            xp = point.x + offsetX;
            yp = point.y + offsetY;
            if (xp < 0 || xp > 2 || yp < 0 || yp > 2){
                return null;
            }else {
                numArray[i] = gridToNum(xp, yp);
            }
        }
        return numArray;
    }
    /**
     * Collects cells held by tiles, skipping those that appear in nowNumArray. Membership is a
     * substring test on Arrays.toString output such as "[1, 2]"; with single-digit cell numbers 1
     * to 9 this matches exact cells.
     */
    private int[] getExistNumArray(int[] nowNumArray){
        String excNumStr = "";
        if (nowNumArray != null && nowNumArray.length > 0){
            excNumStr = Arrays.toString(nowNumArray);
        }
        List<Integer> existNumList = new ArrayList<>();
        for(Mode mode : modeList){
            for (int num : mode.numArray){
                if (!excNumStr.contains(String.valueOf(num))){
                    existNumList.add(num);
                }
            }
        }
        if(existNumList.size() == 0){
            return new int[0];
        }
        int[] existNumArray = new int[existNumList.size()];
        int i = 0;
        for (int num : existNumList){
            existNumArray[i] = num;
            i++;
        }
        return existNumArray;
    }
    /**
     * Returns the unoccupied cells 1 to 9 as keys mapped to true, or null when all nine are taken.
     * A cell held by two tiles counts once.
     */
    public SparseBooleanArray getFreeNumArray(){
        SparseBooleanArray existNumArray = new SparseBooleanArray();
        for(Mode mode : modeList){
            for (int num : mode.numArray){
                existNumArray.put(num, true);
            }
        }
        if(existNumArray.size() == 9){
            return null;
        }else {
            SparseBooleanArray freeNumArray = new SparseBooleanArray();
            for(int i = 1; i <= 9; i++){
                if(!existNumArray.get(i, false)){
                    freeNumArray.put(i, true);
                }
            }
            return freeNumArray;
        }
    }
    /**
     * 计算坐标的偏移需要偏移几格
     * */
    private int countMoveGrid(float offsetX){
        float offsetAbsX = Math.abs(offsetX / getRealX(75));
        if (offsetAbsX < 1){
            return 0;
        }
        if (1 <= offsetAbsX && offsetAbsX < 3){
            return offsetX > 0 ? 1 : -1;
        }
        if (3 <= offsetAbsX && offsetAbsX < 5){
            return  offsetX > 0 ? 2 : -2;
        }
        return 3;
    }
    /**
     * 3 * 3九宫格坐标
     * 1、2、3
     * 4、5、6
     * 7、8、9
     * */
    private int coordinateToNum(float x, float y){
        // Example with a 900 px square view: x 650 gives 2 and y 100 gives 0, so cell 3. A point
        // exactly on the right or bottom edge gives index 3.
        int x0 = (int) (x * 3 / viewWidth);
        int y0 = (int) (y * 3 / viewHeight);
        return gridToNum(x0, y0);
    }
    /**
     3*3九宫格坐标，从（0，0）开始，
     横向为 x，竖向为 y
     x从左至右，依次为：0、1、2
     y从上至下，依次为：0、1、2
     x，y交汇处即为格子的坐标
     */
    private int gridToNum(int gridX, int gridY){
        // Example: column 1, row 2 gives 1 + 1 + 6 = 8.
        return gridX + 1 + gridY * 3;
    }
    /**
     * 坐标索引转九宫格坐标
     * @param num 坐标索引值
     * @return x y
     */
    private Point numToGrid(int num){
        if (tempPoint == null){
            tempPoint = new Point();
        }
        // Example: cell 8 gives column 7 % 3 = 1 and row 7 / 3 = 2.
        tempPoint.set((num - 1) % 3, (num - 1) / 3);
        return tempPoint;
    }
    /**
     * Maps each layout type to a size pair stored in Mode.size; unknown ids leave (0, 0).
     */
    private Point layoutIdToSize(int layoutId){
        Point point = new Point();
        switch (layoutId){
            case 0:
                point.set(107, 107);
                break;
            case 1:
                point.set(214, 107);
                break;
            case 2:
                point.set(320, 107);
                break;
            case 3:
                point.set(107, 214);
                break;
            case 4:
                point.set(107, 320);
                break;
            case 5:
                point.set(214, 214);
                break;
            case 6:
                point.set(320, 214);
                break;
            case 7:
                point.set(214, 320);
                break;
            default:
                break;
        }
        return point;
    }
    /**
     * Builds the rectangle from the smallest cell (top-left) and largest cell (bottom-right);
     * cells between them are not checked. Sorts the array in place, and an empty array throws on
     * intArray[0]. When realPoint is given it also receives the top-left corner in a second scale
     * with steps of 107. Example: {9,5,6,8} sorts to {5,6,8,9}; 5 gives left/top 150, 9 gives
     * right/bottom 450, i.e. 300 to 900 px on a 900 px view.
     */
    private RectF intArrayToRectF(int[] intArray, Point realPoint){
        Arrays.sort(intArray);
        int first = intArray[0];
        int last = intArray[intArray.length - 1] ;
        RectF rectF = new RectF();
        switch(first){
            case 2:
                rectF.left = getRealX(150);
                rectF.top = getRealY(0);
                if (realPoint != null){
                    realPoint.set(107, 0);
                }
                break;
            case 3:
                rectF.left = getRealX(300);
                rectF.top = getRealY(0);
                if (realPoint != null){
                    realPoint.set(214, 0);
                }
                break;
            case 4:
                rectF.left = getRealX(0);
                rectF.top = getRealY(150);
                if (realPoint != null){
                    realPoint.set(0, 107);
                }
                break;
            case 5:
                rectF.left = getRealX(150);
                rectF.top = getRealY(150);
                if (realPoint != null){
                    realPoint.set(107, 107);
                }
                break;
            case 6:
                rectF.left = getRealX(300);
                rectF.top = getRealY(150);
                if (realPoint != null){
                    realPoint.set(214, 107);
                }
                break;
            case 7:
                rectF.left = getRealX(0);
                rectF.top = getRealY(300);
                if (realPoint != null){
                    realPoint.set(0, 214);
                }
                break;
            case 8:
                rectF.left = getRealX(150);
                rectF.top = getRealY(300);
                if (realPoint != null){
                    realPoint.set(107, 214);
                }
                break;
            case 9:
                rectF.left = getRealX(300);
                rectF.top = getRealY(300);
                if (realPoint != null){
                    realPoint.set(214, 214);
                }
                break;
            // Cell 1, and any number outside 2 to 9, starts at the grid origin.
            default:
                rectF.left = getRealX(0);
                rectF.top = getRealY(0);
                if (realPoint != null){
                    realPoint.set(0, 0);
                }
                break;
        }
        switch(last){
            case 2:
                rectF.right = getRealX(300);
                rectF.bottom = getRealY(150);
                break;
            case 3:
                rectF.right = getRealX(450);
                rectF.bottom = getRealY(150);
                break;
            case 4:
                rectF.right = getRealX(150);
                rectF.bottom = getRealY(300);
                break;
            case 5:
                rectF.right = getRealX(300);
                rectF.bottom = getRealY(300);
                break;
            case 6:
                rectF.right = getRealX(450);
                rectF.bottom = getRealY(300);
                break;
            case 7:
                rectF.right = getRealX(150);
                rectF.bottom = getRealY(450);
                break;
            case 8:
                rectF.right = getRealX(300);
                rectF.bottom = getRealY(450);
                break;
            case 9:
                rectF.right = getRealX(450);
                rectF.bottom = getRealY(450);
                break;
            // Cell 1, and any unlisted number, ends at design (150, 150).
            default:
                rectF.right = getRealX(150);
                rectF.bottom = getRealY(150);
                break;
        }
        return rectF;
    }

    /**
     * Scales a design coordinate on the 450-unit grid to pixels; yields 0 until the view is
     * measured.
     */
    private float getRealX(float x){
        return viewWidth * x /450;
    }
    private float getRealY(float y){
        return viewHeight * y /450;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes directly, whatever the measure mode, before initPaint uses them.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        initPaint();
    }

    /**
     * 9宫格布局对象
     * @property layoutId 9宫格布局类型
     * @property numArray 当前布局占用的9宫格序号
     * @property tempNumArray 当前布局占用9宫格序号，偏移的数组(未赋值到numArray前的临时数组)
     * @property selectBitmap 选中后的渲染图片
     * @property iconBitmap 布局对应的图标图片
     * @property iconResId 布局对应的图标资源Id
     * @property rectF 图片渲染区域
     */
    public static class Mode implements Parcelable{
        // 布局类型，对应尺寸见 layoutIdToSize
        public int layoutId;
        // 9宫格序号
        public int[] numArray;
        // 偏移后9宫格序号
        public int[] tempNumArray;
        // 是否被选中
        public boolean isSelected = false;
        // 选中后的渲染图
        public Bitmap selectBitmap;
        // 当前布局的图标图片
        public Bitmap iconBitmap; //赋值后直接渲染
        // 当前布局的图标id
        public int iconResId;
        public int iconId;
        /**
         * Not written to the parcel, so a copy read back gets -1.
         */
        public int iconType = -1;
        // 阴影画笔
        public Paint shadowPaint;
        // 当前布局的渲染区域
        public RectF rectF;
        // 当前布局的移动渲染区域
        public RectF moveRectF;
        /**
         * Top-left corner in the 107-step scale, filled by intArrayToRectF.
         */
        public Point realPoint = new Point();
        /**
         * Set by addOne from layoutIdToSize.
         */
        public Point size = new Point();
        /**
         * Initial value comes from the app's text colour resource.
         */
        public int color = UIUtil.getColor(R.color.colorText);
        public int offset = -1;
        public String city = null;


        public Mode(){}
        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other misaligns every later field. iconType and shadowPaint are not transferred, so
         * shadowPaint comes back null and onDraw gives it the inside shadow.
         */
        protected Mode(Parcel in) {
            layoutId = in.readInt();
            numArray = in.createIntArray();
            tempNumArray = in.createIntArray();
            isSelected = in.readByte() != 0;
            selectBitmap = in.readParcelable(Bitmap.class.getClassLoader());
            iconBitmap = in.readParcelable(Bitmap.class.getClassLoader());
            iconResId = in.readInt();
            iconId = in.readInt();
            rectF = in.readParcelable(RectF.class.getClassLoader());
            moveRectF = in.readParcelable(RectF.class.getClassLoader());
            realPoint = in.readParcelable(Point.class.getClassLoader());
            size = in.readParcelable(Point.class.getClassLoader());
            color = in.readInt();
            offset = in.readInt();
            city = in.readString();
        }

        @Override
        public String toString() {
            return "Mode{" +
                    "layoutId=" + layoutId +
                    ", numArray=" + Arrays.toString(numArray) +
                    ", tempNumArray=" + Arrays.toString(tempNumArray) +
                    ", isSelected=" + isSelected +
                    ", selectBitmap=" + selectBitmap +
                    ", iconBitmap=" + iconBitmap +
                    ", iconResId=" + iconResId +
                    ", iconId=" + iconId +
                    ", iconType=" + iconType +
                    ", shadowPaint=" + shadowPaint +
                    ", rectF=" + rectF +
                    ", moveRectF=" + moveRectF +
                    ", realPoint=" + realPoint +
                    ", size=" + size +
                    ", color=" + color +
                    ", offset=" + offset +
                    ", city='" + city + '\'' +
                    '}';
        }

        public static final Creator<Mode> CREATOR = new Creator<Mode>() {
            @Override
            public Mode createFromParcel(Parcel in) {
                return new Mode(in);
            }

            @Override
            public Mode[] newArray(int size) {
                return new Mode[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            // Null arrays and parcelables are written with markers that createIntArray and
            // readParcelable turn back into null.
            parcel.writeInt(layoutId);
            parcel.writeIntArray(numArray);
            parcel.writeIntArray(tempNumArray);
            parcel.writeByte((byte) (isSelected ? 1 : 0));
            parcel.writeParcelable(selectBitmap, i);
            parcel.writeParcelable(iconBitmap, i);
            parcel.writeInt(iconResId);
            parcel.writeInt(iconId);
            parcel.writeParcelable(rectF, i);
            parcel.writeParcelable(moveRectF, i);
            parcel.writeParcelable(realPoint, i);
            parcel.writeParcelable(size, i);
            parcel.writeInt(color);
            parcel.writeInt(offset);
            parcel.writeString(city);
        }
    }
}
