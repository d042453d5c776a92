/*
 * Builds a watch face preview by stacking image views inside a bound container. updateView clears
 * the container and looks up components by numeric type from the view mode, then adds each one it
 * finds. Full-canvas layers share a 200dp square and go through updateWidgetThumb. Positioned
 * widgets go through updateWidgetView, which scales their size and offset into the same 200dp
 * canvas with the converter that updateView builds first. Views added later draw above earlier
 * ones, so the lookup order sets the stacking order. getAllViewBitmap turns the laid-out result
 * into a bitmap.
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

public class L42pSystemWatchFaceView extends RelativeLayout {
    private WatchFaceViewMode mWatchFaceViewMode;
    /**
     * Scratch slot for the most recent component lookup. Each type lookup in updateView overwrites
     * it, so after updateView it holds whichever component the final lookup returned.
     */
    private WatchFaceComponentViewMode mCurrentComponent;
    private Context mContext;
    /**
     * Created from the watch face's own width and height at the start of each updateView.
     * updateWidgetView reads it, so it has to be set before any widget is laid out.
     */
    private WatchFaceSizeConverter mConverter;

    /**
     * inflate is given this layout as its root, so the returned view is this layout itself.
     * getAllViewBitmap therefore captures the whole preview.
     */
    private View view;
    /**
     * Filled in by ButterKnife.bind in initView. Every layer and widget is added to this container
     * rather than to the outer layout.
     */
    @BindView(R.id.rl_watchface_container)
    RelativeLayout mRlWatchFaceContainer;

    public L42pSystemWatchFaceView(Context context) {
        super(context);
        initView(context);
    }

    public L42pSystemWatchFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public L42pSystemWatchFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor funnels here. The layout has to be inflated before bind runs, because the
     * bound id only exists in the inflated hierarchy.
     */
    private void initView(Context context) {
        mContext = context;
        view = inflate(context, R.layout.layout_watchface_system_l42p, this);
        ButterKnife.bind(this);
    }

    /**
     * Rebuilds the preview from scratch on each call. The passed view mode must be non-null and
     * expose a components list.
     */
    public void updateView(WatchFaceViewMode mWatchFaceViewMode) {
        // Determine the position of the widget.
        mConverter = new WatchFaceSizeConverter(mWatchFaceViewMode.width, mWatchFaceViewMode.height);
        this.mWatchFaceViewMode = mWatchFaceViewMode;
        // Without this clear, repeated calls would stack new views over the old ones.
        mRlWatchFaceContainer.removeAllViews();
        // One 200dp square shared by every full-canvas layer. It matches canvasWidth in
        // updateWidgetView, so layers and positioned widgets use the same frame.
        RelativeLayout.LayoutParams backgroundLp = new RelativeLayout.LayoutParams(PixeUtils.dip2px(getContext(), 200), PixeUtils.dip2px(getContext(), 200));
        new RelativeLayout.LayoutParams(PixeUtils.dip2px(getContext(), 200), PixeUtils.dip2px(getContext(), 200));
        // The numbers passed below are watch face component types.
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                0);
        // Type 0 is added first, so it sits at the bottom. It is skipped if the view mode has no
        // such component.
        if (null != mCurrentComponent) {
            // initialize the background.
            SimpleDraweeView backgroundImageView = new SimpleDraweeView(getContext());
            // Circle rounding clips the image to the circle inside the 200dp square.
            RoundingParams params = RoundingParams.fromCornersRadius(1);
            params.setRoundAsCircle(true);
            backgroundImageView.getHierarchy().setRoundingParams(params);
            updateWidgetThumb(backgroundImageView, mCurrentComponent);
            mRlWatchFaceContainer.addView(backgroundImageView, backgroundLp);
        }
        // Type 1 also fills the whole square, above the circular layer, with no rounding.
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                1);
        if (null != mCurrentComponent) {
            SimpleDraweeView previewImageView = new SimpleDraweeView(mContext);
            updateWidgetThumb(previewImageView, mCurrentComponent);
            mRlWatchFaceContainer.addView(previewImageView, backgroundLp);
        }
        // The positioned widgets from here on need no null check at the call site, because
        // updateWidgetView returns early on a missing component.
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                4);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                5);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                6);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                17);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                19);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                20);
        updateWidgetView(mCurrentComponent);


        // Type 2 is a full-square layer added after the widgets above. It covers them, and the
        // widgets that follow draw on top of it.
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                2);
        if (null != mCurrentComponent) {
            SimpleDraweeView selectImageView = new SimpleDraweeView(mContext);
            updateWidgetThumb(selectImageView, mCurrentComponent);
            mRlWatchFaceContainer.addView(selectImageView, backgroundLp);
        }
        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                22);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                23);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                24);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                25);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent =
                T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 26);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                27);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                28);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                24);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                29);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent = T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(),
                30);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent =
                T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 31);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent =
                T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 32);
        updateWidgetView(mCurrentComponent);

        mCurrentComponent =
                T51WatchFaceUtils.getWatchFaceComponent(mWatchFaceViewMode.getComponentsList(), 33);
        updateWidgetView(mCurrentComponent);
    }

    /**
     * Loads one full-square layer image into the given view.
     */
    private void updateWidgetThumb(SimpleDraweeView imageView, WatchFaceComponentViewMode viewMode) {
        ImageUrl customImage = viewMode.getCustomImage();
        // A custom image takes priority. Otherwise the thumbnail at the selected index is used,
        // and that index must lie inside the thumbnail array.
        ImageUrl image = null == customImage ? viewMode.getThumbUrlArray()[viewMode.getSelectIndex()] : customImage;
        WatchFaceSource.loadWatchFaceIcon(imageView, image);
    }

    private void updateWidgetView(WatchFaceComponentViewMode viewMode) {
        if (null == viewMode) {
            return;
        }
        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        // Types 19 and 20 are stretched to fill their box exactly. All other types keep their
        // aspect ratio and shrink only when the image is larger than the box.
        if (viewMode.getComponentType() == 19 || viewMode.getComponentType() == 20) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        } else {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        }
        WatchFaceSource.loadWatchFaceIcon(imageView, viewMode.getThumbUrlArray()[viewMode.getSelectIndex()]);
        // Same 200dp extent as the full-canvas layers, so scaled widgets line up with them.
        int canvasWidth = PixeUtils.dip2px(mContext, 200);
        int width = mConverter.getWidthForUI(canvasWidth, viewMode.getWidth());
        // Width, height and both offsets all go through getWidthForUI with the same canvas width,
        // so the two axes share one scale.
        int height = mConverter.getWidthForUI(canvasWidth, viewMode.getHeight());
        RelativeLayout.LayoutParams viewModeLp = new RelativeLayout.LayoutParams(width, height);
        // The margins are measured from the container's top-left corner, so locationX and
        // locationY are treated as top-left offsets.
        viewModeLp.leftMargin = mConverter.getWidthForUI(canvasWidth, viewMode.getLocationX());
        viewModeLp.topMargin = mConverter.getWidthForUI(canvasWidth, viewMode.getLocationY());
        mRlWatchFaceContainer.addView(imageView, viewModeLp);
    }

    /**
     * Only meaningful after layout. With a zero measured size, Bitmap.createBitmap throws an
     * IllegalArgumentException.
     */
    public Bitmap getAllViewBitmap() {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The measured-size region is taken from the drawing cache before the cache is disabled
        // and destroyed below.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }
}
