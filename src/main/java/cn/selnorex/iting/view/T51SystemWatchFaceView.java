/*
 * Builds a watch face preview inside a container and can capture the whole layout as a Bitmap.
 * updateView rebuilds the container from a WatchFaceViewMode. It first creates a size converter
 * from the face's width and height. It then adds full-square image layers for component types 0, 1
 * and 2, with only type 0 clipped to a circle, and places the other types as smaller views set by
 * scaled margins. Children are added in a fixed order, so later ones draw above earlier ones and
 * type 2 ends up on top. getAllViewBitmap renders whatever updateView last built, so it only gives
 * a meaningful image after updateView and a layout pass.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.mvp.watchface.WatchFaceSource;
import cn.selnorex.iting.ui.fragment.watchface.custom.WatchFaceSizeConverter;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.T51WatchFaceUtils;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class T51SystemWatchFaceView extends RelativeLayout {
    @BindView(R.id.rl_watchface_container)
    RelativeLayout mRlWatchFaceContainer;
    /**
     * Holds the same object as this, because View.inflate with a non-null root returns that root;
     * getAllViewBitmap captures it.
     */
    private View view;
    private Context mContext;
    private WatchFaceViewMode mWatchFaceViewMode;
    /**
     * Scratch slot that updateView reuses for every lookup; afterwards it holds the last component
     * looked up, type 2.
     */
    private WatchFaceComponentViewMode mCurrentComponent;
    /**
     * Recreated on every updateView call; updateWidgetView reads it, so it must be set before any
     * positioned component is added.
     */
    private WatchFaceSizeConverter mConverter;

    public T51SystemWatchFaceView(Context context) {
        super(context);
        initView(context);
    }


    public T51SystemWatchFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public T51SystemWatchFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflation attaches the layout under this view; ButterKnife.bind must come after it,
        // since rl_watchface_container lives in the inflated layout.
        view = View.inflate(context, R.layout.layout_watchface_system_t51, this);
        ButterKnife.bind(this);
    }

    public void updateView(WatchFaceViewMode viewMode) {
        // Built before any child is added, because updateWidgetView below converts every size and
        // position through it.
        mConverter = new WatchFaceSizeConverter(viewMode.width, viewMode.height);
        mWatchFaceViewMode = viewMode;
        // Clearing first makes repeated calls replace the previous layers instead of stacking new
        // ones on top.
        mRlWatchFaceContainer.removeAllViews();
        // One 200dp square with no margins is shared by the type 0, 1 and 2 layers, so they all
        // cover the same top-left square that updateWidgetView uses as its reference size.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(PixeUtils.dip2px(getContext(), 200f),
                PixeUtils.dip2px(getContext(), 200f));
        new LayoutParams(PixeUtils.dip2px(getContext(), 200f), PixeUtils.dip2px(getContext(), 200f));

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 0);
        SimpleDraweeView simpleDraweeViewHM = new SimpleDraweeView(getContext());
        // The circle rounding applies only to this bottom type 0 layer; the layers stacked above
        // it are not rounded.
        RoundingParams rounding = RoundingParams.fromCornersRadius(1f);
        rounding.setRoundAsCircle(true);
        simpleDraweeViewHM.getHierarchy().setRoundingParams(rounding);
        updateWidgetThumb(simpleDraweeViewHM, mCurrentComponent);
        mRlWatchFaceContainer.addView(simpleDraweeViewHM, layoutParams);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 1);
        // Types 1 and 2 are optional here; when a lookup returns null, no view is added for it.
        if (mCurrentComponent != null) {
            SimpleDraweeView simpleDraweeViewMinute = new SimpleDraweeView(mContext);
            updateWidgetThumb(simpleDraweeViewMinute, mCurrentComponent);
            mRlWatchFaceContainer.addView(simpleDraweeViewMinute, layoutParams);
        }

        //按类型添加其它组件
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 4);
        // Each lookup result goes to updateWidgetView, which skips null, so absent types simply
        // add nothing.
        updateWidgetView(mCurrentComponent);
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 5);
        updateWidgetView(mCurrentComponent);
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 6);
        updateWidgetView(mCurrentComponent);
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 17);
        updateWidgetView(mCurrentComponent);
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 19);
        updateWidgetView(mCurrentComponent);
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 20);
        updateWidgetView(mCurrentComponent);

        // Type 2 is added last so it draws above every other component.
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 2);
        if (mCurrentComponent != null) {
            SimpleDraweeView simpleDraweeViewSecond = new SimpleDraweeView(mContext);
            updateWidgetThumb(simpleDraweeViewSecond, mCurrentComponent);
            mRlWatchFaceContainer.addView(simpleDraweeViewSecond, layoutParams);
        }
    }


    /**
     * A custom image, when set, replaces the thumbnail; otherwise the thumbnail at getSelectIndex
     * is loaded, which must be a valid index into getThumbUrlArray.
     */
    private void updateWidgetThumb(SimpleDraweeView draweeView, WatchFaceComponentViewMode viewMode) {

        ImageUrl customImage = viewMode.getCustomImage();
        if (customImage == null) {
            WatchFaceSource.loadWatchFaceIcon(draweeView, viewMode.getThumbUrlArray()[viewMode.getSelectIndex()]);
        } else {
            WatchFaceSource.loadWatchFaceIcon(draweeView, customImage);
        }
    }

    /**
     * Adds one positioned component and does nothing for null; unlike updateWidgetThumb it always
     * loads from the thumbnail array and ignores any custom image.
     */
    private void updateWidgetView(WatchFaceComponentViewMode viewMode) {
        if (viewMode != null) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(mContext);
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            // Types 19 and 20 are stretched to fill their box with FIT_XY; the other types keep
            // their aspect ratio with CENTER_INSIDE, which only shrinks images larger than the
            // box.
            if (viewMode.getComponentType() == 19 || viewMode.getComponentType() == 20) {
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            } else {
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
            }
            WatchFaceSource.loadWatchFaceIcon(simpleDraweeView, viewMode.getThumbUrlArray()[viewMode.getSelectIndex()]);
            // Sizes and positions are converted against the same 200dp side used for the full-face
            // layers, so the component lands inside that square.
            int convertSize = PixeUtils.dip2px(mContext, 200f);
            int width = mConverter.getWidthForUI(convertSize, viewMode.getWidth());
            int height = mConverter.getWidthForUI(convertSize, viewMode.getHeight());
            RelativeLayout.LayoutParams layoutParams = new LayoutParams(width, height);
            int x = mConverter.getWidthForUI(convertSize, viewMode.getLocationX());
            int y = mConverter.getWidthForUI(convertSize, viewMode.getLocationY());
            // With no alignment rules in RelativeLayout, these margins offset the child from the
            // container's top-left corner.
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            mRlWatchFaceContainer.addView(simpleDraweeView, layoutParams);
        }
    }

    /**
     * Captures the layout through its drawing cache, cropped to the measured size; if the view has
     * not been measured and laid out, the cache can be null and createBitmap throws.
     */
    public Bitmap getAllViewBitmap() {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap mBitmap = view.getDrawingCache();
        // The copy is taken before destroyDrawingCache, because destroying the cache recycles its
        // bitmap.
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return mBitmap;
    }

}
