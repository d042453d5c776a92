/*
 * Manages the watch-face components placed on a DraggableCustomLayout. It adds at most one
 * L42pWatchFaceComponentView per component type, sizes and places each one through a
 * WatchFaceSizeConverter, keeps one type selected, and writes positions back into each
 * WatchFaceComponentViewMode on save. Types 0 and 1 are inserted at the bottom of the child order,
 * while types other than 0, 1 and 2 move to the top when selected. Every child of the wrapped
 * layout must be an L42pWatchFaceComponentView. setWatchFaceLocationConverter must be called
 * before adding components or saving, because both use mConverter.
 */
package cn.selnorex.iting.ui.fragment.watchface.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.DraggableCustomLayout;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

public class L42pWatchFaceCustomLayout
{
    private WatchFaceSizeConverter mConverter;
    private DraggableCustomLayout mCustomLayout;
    /**
     * Mode of the view picked by the last selected(int) call, or null when no child had that type;
     * the drag listener compares against it.
     */
    private WatchFaceComponentViewMode mSelectedComponentMode;
    private boolean isCircleComponent = true;

    public L42pWatchFaceCustomLayout(DraggableCustomLayout customLayout, boolean isCircleComponent)
    {
        this.isCircleComponent=isCircleComponent;
        mCustomLayout = customLayout;
        // On drag, selects the dragged view's type and returns whether its mode is now the
        // selected one; since selected picks the first child of a type and types are unique, this
        // holds for the dragged view.
        mCustomLayout.setOnDraggableListener((v) -> {
            WatchFaceComponentViewMode viewMode = ((L42pWatchFaceComponentView) v).getComponentViewMode();
            this.selected(viewMode.getComponentType());
            return viewMode.equals(mSelectedComponentMode);
        });
    }

    public L42pWatchFaceCustomLayout(DraggableCustomLayout customLayout)
    {
        this(customLayout,true);
    }

    public void setWatchFaceLocationConverter(WatchFaceSizeConverter converter)
    {
        mConverter = converter;
    }

    /**
     * 添加表盘组件
     *
     * @param componentViewMode 组件的viewMode, 里面储存了该表盘组件的图片列表, 表盘组件用来显示的图片列表的尺寸大小, 组件位置
     */
    public void addComponent(WatchFaceComponentViewMode componentViewMode, boolean keepLocation)
    {
        // The mode is marked attached before its view exists; removeComponent clears the flag
        // again.
        componentViewMode.setAttach(true);
        Context context = mCustomLayout.getContext();
        L42pWatchFaceComponentView componentView =
                getComponentViewByType(componentViewMode.getComponentType());
        //如果该类型的表盘组件不存在在则添加新的。
        if (componentView == null)
        {
            componentView = new L42pWatchFaceComponentView(context, componentViewMode);
            componentView.setCircleComponent(isCircleComponent);
            componentView.setOnWatchFaceComponentDeleteListener((v) -> {
                this.removeComponent(v);
            });
            // Size and margins come from the mode; with keepLocation false, the view is centred.
            setupLocationParams(componentView, componentViewMode, keepLocation);

            //类型0和类型1的组件需要放在最下层。
            if (componentViewMode.getComponentType() == 0)
            {
                mCustomLayout.addView(componentView, 0);
            }
            else if (componentViewMode.getComponentType() == 1)
            {
                //如果类型0的组件存在，则放在它的上方，否则放在最底层。
                if (getComponentViewByType(0) != null)
                {
                    // Index 1 places it directly above the type-0 view, which sits at index 0.
                    mCustomLayout.addView(componentView, 1);
                }
                else
                {
                    mCustomLayout.addView(componentView, 0);
                }
            }
            else
            {
                mCustomLayout.addView(componentView);
            }
        }
        else
        {
            //如果该类型的表盘组件已存在则更新图片，类型8的组件还需重新计算位置。
            componentView.updateView();
            // Only type 8 can change size with its selected option, so only it is laid out again;
            // other existing views keep their place.
            if (componentViewMode.getComponentType() == 8) {
                setupLocationParams(componentView, componentViewMode, keepLocation);
            }
        }

        //添加一个新的组件需要显示选中效果。
        this.selected(componentViewMode.getComponentType());
    }

    //更新已经添加的表盘组件的图片，不会改变组件位置。
    public void updateComponentView(WatchFaceComponentViewMode componentViewMode) {
        L42pWatchFaceComponentView componentView = getComponentViewByType(componentViewMode.getComponentType());
        if (componentView != null) {
            componentView.updateView();
        } else {
            // A mode with no view yet is added centred rather than at its saved location.
            addComponent(componentViewMode, false);
        }
    }

    private L42pWatchFaceComponentView getComponentViewByType(int componentType) {
        for (int i = 0; i < mCustomLayout.getChildCount(); i++) {
            // Casts every child; a child of another class throws ClassCastException.
            L42pWatchFaceComponentView componentView = (L42pWatchFaceComponentView) mCustomLayout.getChildAt(i);
            if (componentView.getComponentViewMode().getComponentType() == componentType) {
                return componentView;
            }
        }
        return null;
    }

    private void removeComponent(View componentView) {
        // Clearing the attach flag marks the mode as no longer on the face.
        mCustomLayout.removeView(componentView);
        ((L42pWatchFaceComponentView) componentView).getComponentViewMode().setAttach(false);
    }

    private void setupLocationParams(L42pWatchFaceComponentView componentView, WatchFaceComponentViewMode componentViewMode, boolean keepLocation) {
        // The layout is treated as a square of this width; the centred vertical margins are also
        // scaled by width.
        int customLayoutWidth = mCustomLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_size_200);
        int componentWidth;
        int componentHeight;
        //类型8的组件选中非默认项时按所选项计算控件尺寸，否则按默认尺寸计算
        if (componentViewMode.getComponentType() == 8
                && componentViewMode.getSelectIndex() > 0) {
            // Example: with widths {40, 60} and selectIndex 1, the width is 60 passed through
            // getWidthForUI; with selectIndex 0, getWidth is used instead.
            componentWidth = mConverter.getWidthForUI(customLayoutWidth,componentViewMode.getWidths()[componentViewMode.getSelectIndex()]);
            componentHeight = mConverter.getHeightForUI(customLayoutWidth, componentViewMode.getHeights()[componentViewMode.getSelectIndex()]);
        } else {
            componentWidth = mConverter.getWidthForUI(customLayoutWidth, componentViewMode.getWidth());
            componentHeight = mConverter.getHeightForUI(customLayoutWidth, componentViewMode.getHeight());
        }
        RelativeLayout.LayoutParams componentLayoutParams = new RelativeLayout.LayoutParams(componentWidth, componentHeight);
        //keepLocation时使用保存的位置，否则居中放置
        if (keepLocation) {
            // Saved locations are in watch-face units and are converted to pixels here;
            // saveCustomInfo does the reverse conversion.
            componentLayoutParams.leftMargin = mConverter.getWidthForUI(customLayoutWidth, componentViewMode.getLocationX());
            componentLayoutParams.topMargin = mConverter.getHeightForUI(customLayoutWidth, componentViewMode.getLocationY());
        } else {
            if (componentViewMode.getComponentType() == 8
                    && componentViewMode.getSelectIndex() > 0) {
                componentLayoutParams.leftMargin = (customLayoutWidth - mConverter.getWidthForUI(customLayoutWidth, componentViewMode.getWidths()[componentViewMode.getSelectIndex()])) / 2;
                componentLayoutParams.topMargin = (customLayoutWidth - mConverter.getWidthForUI(customLayoutWidth, componentViewMode.getHeights()[componentViewMode.getSelectIndex()])) / 2;
            } else {
                // Centring example: if the layout measures 200 pixels and the component 60,
                // leftMargin is (200 - 60) / 2 = 70.
                componentLayoutParams.leftMargin = (customLayoutWidth - mConverter.getWidthForUI(customLayoutWidth, componentViewMode.getWidth())) / 2;
                componentLayoutParams.topMargin = (customLayoutWidth - mConverter.getWidthForUI(customLayoutWidth, componentViewMode.getHeight())) / 2;
            }
        }
        componentView.setLayoutParams(componentLayoutParams);
    }

    public void selected(int componentType) {
        for (int i = 0; i < mCustomLayout.getChildCount(); i++) {
            L42pWatchFaceComponentView componentView = (L42pWatchFaceComponentView) mCustomLayout.getChildAt(i);
            // Pushes the layout's circle setting to each child before redrawing its highlight, so
            // every child draws the same border shape.
            componentView.setCircleComponent(isCircleComponent);
            componentView.selected(componentView.getComponentViewMode().getComponentType() == componentType,componentView);
        }
        // Bringing a view to the front reorders the children, so it happens after the loop that
        // walks them by index.
        this.selected(getComponentViewByType(componentType));
    }

    private void selected(L42pWatchFaceComponentView selectedView) {
        if (selectedView != null) {
            if (isMovableComponent(selectedView.getComponentViewMode().getComponentType())) {
                // Moves the view to the end of the child list so it draws on top; types 0, 1 and 2
                // keep their lower position.
                mCustomLayout.bringChildToFront(selectedView);
            }
            mSelectedComponentMode = selectedView.getComponentViewMode();
        } else {
            mSelectedComponentMode = null;
        }
    }

    public void saveCustomInfo() {
        //计算所有依附于表盘的组件位置并缓存。
        prepareSaveCustomInfo();
        for (int i = 0; i < mCustomLayout.getChildCount(); i++) {
            L42pWatchFaceComponentView componentView = (L42pWatchFaceComponentView) mCustomLayout.getChildAt(i);
            saveCustomInfo(componentView);
        }
    }

    //获取自定义表盘的默认样式，作为缩略图使用
    public Bitmap getCustomThumbBitmap() {
        // The black background and preview mode last only while the drawing cache is captured;
        // afterwards the white background and each child's earlier selection are restored.
        mCustomLayout.setBackgroundResource(R.drawable.shape_black_radius_100);
        setChildrenPreviewMode(true);
        mCustomLayout.setDrawingCacheEnabled(true);
        mCustomLayout.buildDrawingCache();
        Bitmap bitmap =
                Bitmap.createBitmap(mCustomLayout.getDrawingCache(), 0, 0, mCustomLayout.getWidth(),
                        mCustomLayout.getHeight());
        mCustomLayout.setDrawingCacheEnabled(false);
        mCustomLayout.destroyDrawingCache();
        setChildrenPreviewMode(false);
        mCustomLayout.setBackgroundResource(R.drawable.shape_white_radius_100);
        return bitmap;
    }

    private void setChildrenPreviewMode(boolean on) {
        for (int i = 0; i < mCustomLayout.getChildCount(); i++) {
            L42pWatchFaceComponentView componentView = (L42pWatchFaceComponentView) mCustomLayout.getChildAt(i);
            if (on) {
                componentView.preview(componentView);
            } else {
                componentView.unPreview(componentView);
            }
        }
    }

    public boolean isCustomAvailable() {
        // True when at least one component view is on the layout.
        return mCustomLayout.getChildCount() > 0;
    }

    public boolean isCustomAvailableMoreThanFive(WatchFaceComponentViewMode addComponentView) {
        // Types 0, 1 and 2 never count against the limit and never hit it.
        if (addComponentView.getComponentType() == 0
                || addComponentView.getComponentType() == 1
                || addComponentView.getComponentType() == 2)
            return false;

        int count = 0;
        boolean hasSameObject = false;
        for (int i = 0; i < mCustomLayout.getChildCount(); i++) {
            L42pWatchFaceComponentView componentView = (L42pWatchFaceComponentView) mCustomLayout.getChildAt(i);
            int componentType = componentView.getComponentViewMode().getComponentType();
            if (componentType != 0
                    && componentType != 1
                    && componentType != 2)
                count++;

            // Two components count as the same when their first thumbnail URLs match; both
            // getThumbUrlArray results must be non-empty.
            if (addComponentView.getThumbUrlArray()[0].imageUrl.equals(componentView.getComponentViewMode().getThumbUrlArray()[0].imageUrl))
                hasSameObject = true;
        }

        if (hasSameObject)
            return false;

        // Example: with five movable components already placed, adding a type whose first
        // thumbnail differs from all of them returns true; if it matches one of them, the result
        // is false.
        if (count >= 5)
            return true;
        return false;
    }

    private void prepareSaveCustomInfo() {
        L42pWatchFaceComponentView componentView = getComponentViewByType(2);
        // Moves the type-2 view, if there is one, to the end of the child order.
        mCustomLayout.bringChildToFront(componentView);
    }

    private void saveCustomInfo(L42pWatchFaceComponentView componentView) {
        prepareSaveCustomInfo();
        RelativeLayout.LayoutParams componentLayoutParams = (RelativeLayout.LayoutParams) componentView.getLayoutParams();

        // Converts the pixel margins back to watch-face coordinates using the layout's laid-out
        // width and height, whereas setupLocationParams uses the fixed dimen width.
        int componentX = mConverter.getLocationXForWatchFace(mCustomLayout.getWidth(), componentLayoutParams.leftMargin);
        int componentY = mConverter.getLocationYForWatchFace(mCustomLayout.getHeight(), componentLayoutParams.topMargin);
        WatchFaceComponentViewMode componentViewMode = componentView.getComponentViewMode();
        componentViewMode.setLocationX(componentX);
        componentViewMode.setLocationY(componentY);
    }

    //类型0、1、2的组件不可移动
    private boolean isMovableComponent(int componentType) {
        // Used only by selected(view) to decide whether to bring a view forward.
        return componentType != 0 && componentType != 1 && componentType != 2;
    }
}
