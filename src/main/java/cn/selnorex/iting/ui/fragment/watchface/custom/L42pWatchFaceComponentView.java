/*
 * A watch-face component tile. It inflates its layout and shows the component's custom image, or
 * the selected system thumbnail when there is none. When selected, it draws a border, a background
 * and a delete button. The owning layout calls selected to switch the highlight, and calls preview
 * and unPreview around taking a thumbnail. Delete taps are passed on through
 * OnWatchFaceComponentDeleteListener. isCircleComponent decides whether the border is a circle,
 * and it takes effect on the next selected call.
 */
package cn.selnorex.iting.ui.fragment.watchface.custom;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.mvp.watchface.WatchFaceSource;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class L42pWatchFaceComponentView extends RelativeLayout
{
    private WatchFaceComponentViewMode mComponentViewMode;
    private SimpleDraweeView mThumbImageView;
    private SimpleDraweeView mThumbImageViewSquare;
    private View selectedViewBackground;
    private View mDeleteButton;

    private boolean isDeleteButtonShowOnPreview;
    private OnWatchFaceComponentDeleteListener mDeleteListener;

    /**
     * Read only inside selected, so a change shows on the next selected call.
     */
    private boolean isCircleComponent = true;

    public L42pWatchFaceComponentView(Context context, WatchFaceComponentViewMode componentViewMode) {
        super(context);
        inflate(context, R.layout.view_l42p_watch_face_component, this);
        mThumbImageView = findViewById(R.id.image_component_thumb);
        mThumbImageViewSquare = findViewById(R.id.image_component_thumb_square);
        selectedViewBackground = findViewById(R.id.selected_view);
        mDeleteButton = findViewById(R.id.btn_component_delete);
        mComponentViewMode = componentViewMode;
        // The click is ignored until a listener has been registered with
        // setOnWatchFaceComponentDeleteListener.
        mDeleteButton.setOnClickListener((v) -> {
            if (mDeleteListener != null) {
                mDeleteListener.onWatchFaceComponentDelete(L42pWatchFaceComponentView.this);
            }
        });
        updateView();
    }

    public void setCircleComponent(boolean circleComponent)
    {
        isCircleComponent = circleComponent;
    }

    public void updateView()
    {
        //优先使用自定义图片加载显示。
        ImageUrl customImageUrl = getComponentViewMode().getCustomImage();
        //自定义图片不存在在再加载系统缩略图。
        if (customImageUrl == null)
            customImageUrl = getComponentViewMode().getThumbUrlArray()[getComponentViewMode().getSelectIndex()];

        WatchFaceSource.loadWatchFaceIcon(mThumbImageView, customImageUrl);
    }

    public void setOnWatchFaceComponentDeleteListener(OnWatchFaceComponentDeleteListener listener) {
        mDeleteListener = listener;
    }

    public void selected(boolean isSelected, L42pWatchFaceComponentView componentView) {
        // The corner radius ends up as 2 and the border is 2 wide. An unselected view keeps the
        // border width but draws it transparent, so selecting only changes the border colour and
        // the visibility of the button and background.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(1);
        roundingParams.setCornersRadius(2);
        roundingParams.setRoundAsCircle(isCircleComponent);
        roundingParams.setBorderWidth(2);
        if (isSelected) {
            roundingParams.setBorderColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        } else {
            roundingParams.setBorderColor(ContextCompat.getColor(getContext(), R.color.colorTransparent));
        }
        GenericDraweeHierarchy hierarchy = mThumbImageView.getHierarchy();
        hierarchy.setRoundingParams(roundingParams);
        //类型8的组件选中非默认项时居中完整显示，否则居中裁切
        if (componentView.getComponentViewMode().getComponentType() == 8
                && componentView.getComponentViewMode().getSelectIndex() > 0) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        } else {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
        mDeleteButton.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        selectedViewBackground.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    public void preview(L42pWatchFaceComponentView componentView) {
        // The delete button is visible exactly when the view was last selected, so its visibility
        // records the selection state for unPreview to restore. Calling preview twice in a row
        // would record false.
        isDeleteButtonShowOnPreview = mDeleteButton.getVisibility() == View.VISIBLE;
        selected(false, componentView);
    }

    public void unPreview(L42pWatchFaceComponentView componentView) {
        selected(isDeleteButtonShowOnPreview, componentView);
    }

    public WatchFaceComponentViewMode getComponentViewMode() {
        return mComponentViewMode;
    }

    interface OnWatchFaceComponentDeleteListener {
        void onWatchFaceComponentDelete(View view);
    }
}
