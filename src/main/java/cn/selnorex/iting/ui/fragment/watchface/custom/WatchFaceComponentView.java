/*
 * Shows one watch-face component as a thumbnail with a delete button, bound to a
 * WatchFaceComponentViewMode for its lifetime. The constructor inflates the layout and draws the
 * image once. updateView must be called again after the mode's images or selection change.
 * selected toggles the highlight border and the delete button. Deleting is only reported to a
 * listener, which decides what to remove.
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

public class WatchFaceComponentView extends RelativeLayout {

    private SimpleDraweeView mThumbImageView;
    private View mDeleteButton;

    private WatchFaceComponentViewMode mComponentViewMode;

    interface OnWatchFaceComponentDeleteListener {
        void onWatchFaceComponentDelete(View v);
    }

    private OnWatchFaceComponentDeleteListener mDeleteListener;


    public WatchFaceComponentView(Context context, WatchFaceComponentViewMode componentViewMode) {
        super(context);

        inflate(context, R.layout.view_watch_face_component, this);
        mThumbImageView = findViewById(R.id.image_component_thumb);
        mDeleteButton = findViewById(R.id.btn_component_delete);
        mComponentViewMode = componentViewMode;
        // The listener receives this whole component view, not the button, so the owner can read
        // its mode.
        mDeleteButton.setOnClickListener(v -> {
            if (mDeleteListener != null) {
                mDeleteListener.onWatchFaceComponentDelete(WatchFaceComponentView.this);
            }
        });
        updateView();
    }

    public void updateView() {
        ImageUrl customUrl = getComponentViewMode().getCustomImage();
        ImageUrl imageUrl;
        // A custom image takes precedence; otherwise the thumbnail at the mode's select index is
        // shown, and that index must lie within the thumb array.
        if (customUrl == null) {
            ImageUrl[] thumbUrlArray = getComponentViewMode().getThumbUrlArray();
            imageUrl = thumbUrlArray[getComponentViewMode().getSelectIndex()];
        } else {
            imageUrl = customUrl;
        }
        WatchFaceSource.loadWatchFaceIcon(mThumbImageView, imageUrl);
    }

    public void setOnWatchFaceComponentDeleteListener(OnWatchFaceComponentDeleteListener delete) {
        mDeleteListener = delete;
    }

    public void selected(boolean selected) {

        // The image is drawn as a circle with a 2-pixel border in both states. The border is the
        // accent color when selected and transparent otherwise.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(1.0f);
        roundingParams.setCornersRadius(2);
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorderWidth(2);
        if (selected) {
            roundingParams.setBorderColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        } else {
            roundingParams.setBorderColor(ContextCompat.getColor(getContext(), R.color.colorTransparent));
        }
        GenericDraweeHierarchy hierarchy = mThumbImageView.getHierarchy();
        hierarchy.setRoundingParams(roundingParams);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        // Only a selected component offers deletion.
        mDeleteButton.setVisibility(selected ? View.VISIBLE : View.GONE);

    }

    public WatchFaceComponentViewMode getComponentViewMode() {
        return mComponentViewMode;
    }

}
