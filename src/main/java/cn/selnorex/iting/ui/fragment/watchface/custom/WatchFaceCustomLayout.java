/*
 * Arranges watch-face components inside a DraggableCustomLayout, keeping at most one
 * WatchFaceComponentView per component type and remembering the selected component's mode.
 * addComponent and updateComponentView create or refresh views, selected(int) highlights one type
 * and reorders children, and the drag listener consults the remembered mode. saveCustomInfo turns
 * each view's margins back into watch-face coordinates stored on its mode. A converter must be set
 * through setWatchFaceLocationConverter before components are added or saved. Every child of the
 * layout is cast to WatchFaceComponentView.
 */
package cn.selnorex.iting.ui.fragment.watchface.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.DraggableCustomLayout;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

public class WatchFaceCustomLayout {

    private WatchFaceComponentViewMode mSelectedComponentMode;

    private DraggableCustomLayout mCustomLayout;
    private WatchFaceSizeConverter mConverter;

    public WatchFaceCustomLayout(DraggableCustomLayout customLayout) {
        mCustomLayout = customLayout;
        // 只有当前选中的组件可以拖动
        mCustomLayout.setOnDraggableListener(view -> {

            // The comparison uses the mode's equals against the mode stored by the last selection
            // that found a view.
            WatchFaceComponentViewMode componentViewMode = ((WatchFaceComponentView) view).getComponentViewMode();
            return componentViewMode.equals(mSelectedComponentMode);

        });
    }

    public void setWatchFaceLocationConverter(WatchFaceSizeConverter converter) {
        mConverter = converter;
    }


    public void addComponent(WatchFaceComponentViewMode componentViewMode, boolean useSaved) {

        // The mode is marked attached even when a view for this type already exists;
        // removeComponent is the only code here that clears it.
        componentViewMode.setAttach(true);

        Context context = mCustomLayout.getContext();
        // A type already on screen is refreshed instead of added twice, so the layout holds one
        // view per type.
        WatchFaceComponentView oldComponentView = getComponentViewByType(componentViewMode.getComponentType());
        if (oldComponentView == null) {
            WatchFaceComponentView newComponentView = new WatchFaceComponentView(context, componentViewMode);
            newComponentView.setOnWatchFaceComponentDeleteListener(this::removeComponent);
            setupLocationParams(newComponentView, componentViewMode, useSaved);

            // Type 0 goes to the bottom. Type 1 goes just above type 0 if present, or to the
            // bottom otherwise. Other types go on top. For example, with children of types 0 and
            // 5, adding type 1 gives the order 0, 1, 5.
            if (componentViewMode.getComponentType() == 0) {
                mCustomLayout.addView(newComponentView, 0);
            } else if (componentViewMode.getComponentType() == 1) {
                if (getComponentViewByType(0) != null) {
                    mCustomLayout.addView(newComponentView, 1);
                } else {
                    mCustomLayout.addView(newComponentView, 0);
                }
            } else {
                mCustomLayout.addView(newComponentView);
            }

        } else {
            oldComponentView.updateView();
        }

        // Runs in both branches, so the added or refreshed component always ends up selected.
        selected(componentViewMode.getComponentType());
    }

    public void updateComponentView(WatchFaceComponentViewMode componentViewMode) {

        WatchFaceComponentView oldComponentView = getComponentViewByType(componentViewMode.getComponentType());
        if (oldComponentView != null) {
            oldComponentView.updateView();
        } else {
            // A missing view is created centered rather than at a saved location.
            addComponent(componentViewMode, false);
        }

    }

    /**
     * Linear scan that returns the first child of the type, or null when none matches.
     */
    private WatchFaceComponentView getComponentViewByType(int type) {

        WatchFaceComponentView componentView = null;
        for (int i = 0; i < mCustomLayout.getChildCount(); i++) {

            componentView = (WatchFaceComponentView) mCustomLayout.getChildAt(i);
            WatchFaceComponentViewMode componentViewMode = componentView.getComponentViewMode();
            if (componentViewMode.getComponentType() == type) {
                return componentView;
            }
        }
        return null;
    }

    private void removeComponent(View view) {
        WatchFaceComponentView componentView = (WatchFaceComponentView) view;
        mCustomLayout.removeView(componentView);

        WatchFaceComponentViewMode componentViewMode = componentView.getComponentViewMode();
        // The view leaves the layout, so a later addComponent for this type builds a new one, and
        // the mode is flagged detached.
        componentViewMode.setAttach(false);
    }

    private void setupLocationParams(WatchFaceComponentView newComponentView, WatchFaceComponentViewMode componentViewMode, boolean useSaved) {

        Resources resources = mCustomLayout.getContext().getResources();
        // All conversions in this method scale against the pixel size of the dimen_size_200
        // resource.
        int backgroundSize = resources.getDimensionPixelSize(R.dimen.dimen_size_200);

        // Each side gets 12 extra pixels beyond the converted component size, while the centering
        // below uses the size without them. For example, backgroundSize 400 and a converted width
        // of 100 give a 112-pixel-wide view with leftMargin 150.
        int width = mConverter.getWidthForUI(backgroundSize, componentViewMode.getWidth()) + 12;
        int height = mConverter.getHeightForUI(backgroundSize, componentViewMode.getHeight()) + 12;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        if (useSaved) {
            layoutParams.leftMargin = mConverter.getWidthForUI(backgroundSize, componentViewMode.getLocationX());
            layoutParams.topMargin = mConverter.getHeightForUI(backgroundSize, componentViewMode.getLocationY());
        } else {
            // The height is converted with getWidthForUI here, so it is scaled horizontally.
            layoutParams.leftMargin = (backgroundSize - mConverter.getWidthForUI(backgroundSize, componentViewMode.getWidth())) / 2;
            layoutParams.topMargin = (backgroundSize - mConverter.getWidthForUI(backgroundSize, componentViewMode.getHeight())) / 2;
        }

        newComponentView.setLayoutParams(layoutParams);
    }

    /**
     * Each child is highlighted only if its type matches. If none matches, all highlights are
     * cleared and the stored selection keeps its previous mode.
     */
    public void selected(int type) {

        for (int i = 0; i < mCustomLayout.getChildCount(); i++) {
            WatchFaceComponentView view = (WatchFaceComponentView) mCustomLayout.getChildAt(i);
            WatchFaceComponentViewMode componentViewMode = view.getComponentViewMode();
            view.selected(componentViewMode.getComponentType() == type);
        }

        WatchFaceComponentView componentView = getComponentViewByType(type);
        selected(componentView);
    }

    private void selected(WatchFaceComponentView view) {
        if (view != null) {
            int componentType = view.getComponentViewMode().getComponentType();
            //可移动组件
            if (isMovableComponent(componentType)) {
                mCustomLayout.bringChildToFront(view);
            } else {
                WatchFaceComponentView componentView = getComponentViewByType(2);
                mCustomLayout.bringChildToFront(componentView);
            }
            mSelectedComponentMode = view.getComponentViewMode();
        }
    }

    public void saveCustomInfo() {
        prepareSaveCustomInfo();
        for (int i = 0; i < mCustomLayout.getChildCount(); i++) {
            WatchFaceComponentView view = (WatchFaceComponentView) mCustomLayout.getChildAt(i);
            saveCustomInfo(view);
        }
    }

    public Bitmap getCustomThumbBitmap() {

        mCustomLayout.setDrawingCacheEnabled(true);
        mCustomLayout.buildDrawingCache();
        // Renders through the drawing cache and cuts a bitmap of the layout's current width and
        // height, then disables and destroys the cache. The layout must already have been laid out
        // for these sizes to be usable.
        Bitmap bitmap = Bitmap.createBitmap(mCustomLayout.getDrawingCache(), 0, 0, mCustomLayout.getWidth(), mCustomLayout.getHeight());
        mCustomLayout.setDrawingCacheEnabled(false);
        mCustomLayout.destroyDrawingCache();
        return bitmap;
    }

    public boolean isCustomAvailable() {

        // True once any component view is present.
        return mCustomLayout.getChildCount() > 0;
    }

    /**
     * Runs before the loop in saveCustomInfo() and before each saved view, so type 2 is moved to
     * the top of the children before the loop reads them, and later runs leave the order as is.
     */
    private void prepareSaveCustomInfo() {

        WatchFaceComponentView componentView = getComponentViewByType(2);
        mCustomLayout.bringChildToFront(componentView);
    }

    private void saveCustomInfo(WatchFaceComponentView view) {
        prepareSaveCustomInfo();

        // Positions live in the layout margins first set by setupLocationParams, so they are read
        // back from there.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        int layoutParamX = layoutParams.leftMargin;
        int layoutParamY = layoutParams.topMargin;

        // Saving converts against the layout's measured width and height, whereas
        // setupLocationParams restores saved locations against the dimen_size_200 pixel size.
        int locationX = mConverter.getLocationXForWatchFace(mCustomLayout.getWidth(), layoutParamX);
        int locationY = mConverter.getLocationYForWatchFace(mCustomLayout.getHeight(), layoutParamY);

        WatchFaceComponentViewMode componentViewMode = view.getComponentViewMode();
        componentViewMode.setLocationX(locationX);
        componentViewMode.setLocationY(locationY);
    }

    // 类型 0、1、2 为固定组件，其余可移动
    private boolean isMovableComponent(int type) {

        boolean isFixedBackground = type == 0;
        boolean isFixedDevice = type == 1;
        boolean isFixedTime = type == 2;

        boolean isMovable = !isFixedBackground && !isFixedDevice && !isFixedTime;

        return isMovable;
    }

}
