/*
 * Manages the component views of a watch-face editor held in a DraggableCustomLayout; addComponent
 * keeps at most one view per component type, found by scanning the children. addComponent creates
 * and positions a view, or refreshes one already present, then selects its type; selecting marks
 * matching children, raises the selected view when it is movable and records its mode, which the
 * drag listener uses so only that component can move. saveCustomInfo converts each child's margins
 * back into watch-face coordinates in its mode, and getCustomThumbBitmap draws the layout into a
 * bitmap with selection hidden. setWatchFaceLocationConverter must be called before adding
 * components or saving, since both use the converter.
 */
package cn.selnorex.iting.ui.fragment.watchface.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.DraggableCustomLayout;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

public class T51WatchFaceCustomLayout
{
    private DraggableCustomLayout mCustomLayout;
    private WatchFaceSizeConverter mConverter;
    /**
     * Mode of the currently selected component, or null when no child has the last selected type;
     * only this component may be dragged.
     */
    private WatchFaceComponentViewMode mSelectedComponentMode;
    private boolean isCircleComponent = true;

    public T51WatchFaceCustomLayout(DraggableCustomLayout customLayout) {
        this(customLayout, true);
    }

    public T51WatchFaceCustomLayout(DraggableCustomLayout customLayout, boolean isCircleComponent)
    {
        this.isCircleComponent = isCircleComponent;
        mCustomLayout = customLayout;
        // Touching a view selects its type first, so the check below passes whenever that view is
        // the first child of its type.
        mCustomLayout.setOnDraggableListener(v -> {
            T51WatchFaceComponentView mWatchFaceComponentView = (T51WatchFaceComponentView) v;
            WatchFaceComponentViewMode mode = mWatchFaceComponentView.getComponentViewMode();
            selected(mode.getComponentType());
            //只有选中的组件才可以移动
            return mode.equals(mSelectedComponentMode);
        });
    }


    public void setWatchFaceLocationConverter(WatchFaceSizeConverter converter)
    {
        mConverter = converter;
    }

    public void addComponent(WatchFaceComponentViewMode mode, boolean useComponentThumb)
    {
        // Marks the mode attached before anything else; removeComponent clears the flag again.
        mode.setAttach(true);
        Context context = mCustomLayout.getContext();
        // A type already on the layout is refreshed in place instead of getting a second view.
        T51WatchFaceComponentView componentView = getComponentViewByType(mode.getComponentType());

        if(componentView == null) {
            componentView = new T51WatchFaceComponentView(context, mode);
            componentView.setCircleComponent(isCircleComponent);
            componentView.setOnWatchFaceComponentDeleteListener(v -> {
                removeComponent(v);
            });
            setupLocationParams(componentView, mode, useComponentThumb);

            // Child order is drawing order: type 0 goes to index 0, type 1 just above it (index 1
            // when type 0 exists, else 0), and every other type on top.
            if(mode.getComponentType() == 0) { //最底层
                mCustomLayout.addView(componentView, 0);
            } else if(mode.getComponentType() == 1) { //照片，放在最底层的上面
                T51WatchFaceComponentView view = getComponentViewByType(0);
                if(view != null) {
                    mCustomLayout.addView(componentView, 1);
                } else {
                    mCustomLayout.addView(componentView, 0);
                }
            } else {
                mCustomLayout.addView(componentView);
            }
        }
        else {
            componentView.updateView();
            // Only type 8 has its size and position rebuilt from the mode when refreshed; other
            // types keep their current layout params.
            if(mode.getComponentType() == 8){
                setupLocationParams(componentView, mode, useComponentThumb);
            }
        }
        selected(mode.getComponentType());
    }

    public void updateComponentView(WatchFaceComponentViewMode mode)
    {
        T51WatchFaceComponentView componentView = getComponentViewByType(mode.getComponentType());
        if(componentView != null) {
            componentView.updateView();
        }
        else {
            // A missing view is added centred, since the stored location is not used here.
            addComponent(mode, false);
        }
    }

    private T51WatchFaceComponentView getComponentViewByType(int type)
    {
        // Every child must be a T51WatchFaceComponentView or the cast throws; the first child of
        // the given type wins and null means none.
        for(int index = 0, count = mCustomLayout.getChildCount(); index < count; index++) {
            T51WatchFaceComponentView view = (T51WatchFaceComponentView) mCustomLayout.getChildAt(index);

            if(view.getComponentViewMode().getComponentType() == type) {
                return view;
            }
        }

        return null;
    }

    private void removeComponent(View view)
    {
        T51WatchFaceComponentView componentView = (T51WatchFaceComponentView) view;
        mCustomLayout.removeView(componentView);

        componentView.getComponentViewMode().setAttach(false);
    }

    /**
     * The size comes from the mode, scaled from watch face units to a square UI area of
     * dimen_size_200. With useComponentThumb the stored location is used; otherwise the view is
     * centred, and both centred margins are scaled with the width ratio.
     */
    private void setupLocationParams(T51WatchFaceComponentView componentView, WatchFaceComponentViewMode mode, boolean useComponentThumb)
    {
        // Example: with a watch face 240 wide, uiSize 600 and a mode width of 80, the view is
        // 600*80/240 = 200 px wide and, when centred, gets a left margin of (600-200)/2 = 200.
        int uiSize = mCustomLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_size_200);
        int width, height;

        //电子机芯——使用选中的那个图片的宽、高
        if(mode.getComponentType() == 21) {
            // Type 21 sizes the view by the image at its select index, so the width and height
            // arrays must cover that index.
            width = mConverter.getWidthForUI(uiSize, mode.getWidths()[mode.getSelectIndex()]);
            height = mConverter.getHeightForUI(uiSize, mode.getHeights()[mode.getSelectIndex()]);
        }
        else {
            width = mConverter.getWidthForUI(uiSize, mode.getWidth());
            height = mConverter.getHeightForUI(uiSize, mode.getHeight());
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);

        if(useComponentThumb) {
            lp.leftMargin = mConverter.getWidthForUI(uiSize, mode.getLocationX());
            lp.topMargin = mConverter.getHeightForUI(uiSize, mode.getLocationY());
        }
        else {
            if(mode.getComponentType() == 21) {
                lp.leftMargin = (uiSize - mConverter.getWidthForUI(uiSize, mode.getWidths()[mode.getSelectIndex()])) / 2;
                lp.topMargin = (uiSize - mConverter.getWidthForUI(uiSize, mode.getHeights()[mode.getSelectIndex()])) / 2;
            }
            else {
                lp.leftMargin = (uiSize - mConverter.getWidthForUI(uiSize, mode.getWidth())) / 2;
                lp.topMargin = (uiSize - mConverter.getWidthForUI(uiSize, mode.getHeight())) / 2;
            }
        }

        componentView.setLayoutParams(lp);
    }

    public void selected(int mComponentType)
    {
        // Every child is updated, so the previous selection is cleared in the same pass that marks
        // the new one.
        for(int index = 0, count = mCustomLayout.getChildCount(); index < count; index++) {
            T51WatchFaceComponentView v = (T51WatchFaceComponentView) mCustomLayout.getChildAt(index);
            v.setCircleComponent(isCircleComponent);
            v.selected(v.getComponentViewMode().getComponentType() == mComponentType, v);
        }

        selected(getComponentViewByType(mComponentType));
    }

    private void selected(T51WatchFaceComponentView componentView)
    {
        if(componentView != null) {
            // Types 0, 1 and 2 keep their place in the stack so the background and photo stay
            // underneath.
            if(isMovableComponent(componentView.getComponentViewMode().getComponentType())) {
                mCustomLayout.bringChildToFront(componentView);
            }

            mSelectedComponentMode = componentView.getComponentViewMode();
        } else {
            mSelectedComponentMode = null;
        }
    }

    public void saveCustomInfo()
    {
        prepareSaveCustomInfo();
        for(int index = 0, count = mCustomLayout.getChildCount(); index < count; index++) {
            saveCustomInfo((T51WatchFaceComponentView) mCustomLayout.getChildAt(index));
        }
    }

    public Bitmap getCustomThumbBitmap() {

        /*
         * 预览模式隐藏所有子view中的 删除按钮
         * 取完截图后，在退出预览模式时的删除按钮需要自动恢复
         * 遍历的时候不能改变删除按钮的可见性，不然退出预览模式删除按钮的可见性无法恢复
         */
        mCustomLayout.setBackgroundResource(R.drawable.shape_black_radius_100);
        // Needs the layout already measured with non-zero size, since the bitmap is cut from its
        // drawing cache at full width and height.
        setChildrenPreviewMode(true);
        mCustomLayout.setDrawingCacheEnabled(true);
        mCustomLayout.buildDrawingCache();
        // The bitmap is taken from the cache before the cache is disabled and destroyed below.
        Bitmap bitmap = Bitmap.createBitmap(mCustomLayout.getDrawingCache(), 0, 0, mCustomLayout.getWidth(), mCustomLayout.getHeight());
        mCustomLayout.setDrawingCacheEnabled(false);
        mCustomLayout.destroyDrawingCache();
        setChildrenPreviewMode(false);
        // White is restored as the editing background after the black one used only for the
        // snapshot.
        mCustomLayout.setBackgroundResource(R.drawable.shape_white_radius_100);
        return bitmap;
    }

    private void setChildrenPreviewMode(boolean isPreview) {
        for(int index = 0, count = mCustomLayout.getChildCount(); index < count; index++) {
            T51WatchFaceComponentView v = (T51WatchFaceComponentView) mCustomLayout.getChildAt(index);
            if(isPreview) {
                v.preview(v);
            } else {
                v.unPreview(v);
            }
        }
    }

    public boolean isCustomAvailable()
    {
        // Any child counts, including background and photo.
        return mCustomLayout.getChildCount() > 0;
    }

    //判断是否图片重复
    public boolean isCustomAvailableMoreThanFive(WatchFaceComponentViewMode watchFaceComponentViewMode){

        int count = 0;
        boolean isRepeat = false;

        //0背景、1照片、2夜间机芯不计入自定义组件
        if(watchFaceComponentViewMode.getComponentType() == 0
        || watchFaceComponentViewMode.getComponentType() == 1
        || watchFaceComponentViewMode.getComponentType() == 2){
            return false;
        }

        for(int index = 0; index < mCustomLayout.getChildCount(); index++) {
            T51WatchFaceComponentView componentView = (T51WatchFaceComponentView) mCustomLayout.getChildAt(index);

            if(componentView.getComponentViewMode().getComponentType() != 0
             && componentView.getComponentViewMode().getComponentType() != 1
             && componentView.getComponentViewMode().getComponentType() != 2){
                count++;
            }

            //相同图片
            if(watchFaceComponentViewMode.getThumbUrlArray()[0].imageUrl.equals(componentView.getComponentViewMode()
                                            .getThumbUrlArray()[0].imageUrl)){
                isRepeat = true;
            }
        }

        if(isRepeat){
            return false;
        }else if(count >= 5){
            return true;
        }

        return false;
    }

    private void prepareSaveCustomInfo()
    {
        // Moves the type 2 view to the end of the child list, so it is drawn above all other
        // components.
        mCustomLayout.bringChildToFront(getComponentViewByType(2));
    }

    private void saveCustomInfo(T51WatchFaceComponentView componentView)
    {
        prepareSaveCustomInfo();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) componentView.getLayoutParams();
        // Example: on a layout 600 px wide for a watch face 240 wide, a left margin of 200 px is
        // saved as 200*240/600 = 80.
        int x = mConverter.getLocationXForWatchFace(mCustomLayout.getWidth(), layoutParams.leftMargin);
        int y = mConverter.getLocationYForWatchFace(mCustomLayout.getHeight(), layoutParams.topMargin);

        WatchFaceComponentViewMode componentViewMode = componentView.getComponentViewMode();
        componentViewMode.setLocationX(x);
        componentViewMode.setLocationY(y);
    }

    /**
     * Any type other than 0, 1 and 2 counts as movable and is raised when selected.
     */
    private boolean isMovableComponent(int componentType) {
        boolean isBGComponent = componentType == 0;
        boolean isPhotoComponent = componentType == 1;
        boolean isNightModeComponent = componentType == 2;
        return !isBGComponent && !isPhotoComponent && !isNightModeComponent;
    }
}
