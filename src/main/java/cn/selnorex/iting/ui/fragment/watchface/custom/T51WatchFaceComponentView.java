/*
 * Shows one watch-face component as a thumbnail and toggles its selection outline and delete
 * button. The constructor inflates the layout, routes delete taps to the registered listener and
 * loads the image through updateView, which puts it in the square image view for type 21 and in
 * the other image view for every other type. selected shows the matching image view and outline,
 * sets padding and scale type, and shows the delete button and outline only when selected. preview
 * and unPreview bracket a snapshot: preview hides the selection and unPreview restores it from the
 * remembered delete-button state.
 */
package cn.selnorex.iting.ui.fragment.watchface.custom;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.mvp.watchface.WatchFaceSource;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class T51WatchFaceComponentView extends RelativeLayout
{
    private SimpleDraweeView mThumbImageView;
    private SimpleDraweeView mThumbImageViewSquare;
    private View mDeleteButton;
    private View selectedView;
    private View timeSelectedView;
    private CardView cardView;

    /**
     * The same instance the owning layout compares with equals to decide which view may be
     * dragged, and whose attach flag it clears on delete.
     */
    private WatchFaceComponentViewMode mComponentViewMode;
    private boolean isCircleComponent = true;

    public T51WatchFaceComponentView(Context context, WatchFaceComponentViewMode componentViewMode)
    {
        super(context);
        inflate(context, R.layout.view_t51_watch_face_component, this);
        mThumbImageView = findViewById(R.id.image_component_thumb);
        mThumbImageViewSquare = findViewById(R.id.image_component_thumb_square);
        cardView = findViewById(R.id.card_view);
        selectedView = findViewById(R.id.selected_view);
        timeSelectedView = findViewById(R.id.time_selected_view);
        mDeleteButton = findViewById(R.id.btn_component_delete);
        mComponentViewMode = componentViewMode;
        // The delete button only forwards this view to the registered listener; with no listener
        // set, a tap does nothing.
        mDeleteButton.setOnClickListener(v -> {
            if(mDeleteListener != null) {
                mDeleteListener.onWatchFaceComponentDelete(T51WatchFaceComponentView.this);
            }
        });
        // Runs last because it needs both image views already looked up from the inflated layout.
        updateView();
    }

    public void updateView()
    {
        ImageUrl itemImageUrl = getComponentViewMode().getCustomImage();

        // A custom image wins; otherwise the thumbnail at the select index is used, so that index
        // must lie inside the thumb array.
        if(itemImageUrl == null) {
            itemImageUrl = getComponentViewMode().getThumbUrlArray()[getComponentViewMode().getSelectIndex()];
        }

        // Only one of the two image views gets the image; which one is visible is decided
        // separately in selected.
        if(isElectronicTime(getComponentViewMode().getComponentType())){
            WatchFaceSource.loadWatchFaceIcon(mThumbImageViewSquare, itemImageUrl);
        }else{
            WatchFaceSource.loadWatchFaceIcon(mThumbImageView, itemImageUrl);
        }
    }

    interface OnWatchFaceComponentDeleteListener {
        void onWatchFaceComponentDelete(View v);
    }

    private OnWatchFaceComponentDeleteListener mDeleteListener;

    public void setOnWatchFaceComponentDeleteListener(OnWatchFaceComponentDeleteListener listener)
    {
        mDeleteListener = listener;
    }

    /**
     * Reads the component type from the view passed in rather than from this one; every caller
     * shown passes the view itself.
     */
    public void selected(boolean selected, T51WatchFaceComponentView mWatchFaceComponentView)
    {
        final int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_size_3);
        // Padding and scale type below affect only mThumbImageView, never the square image view.
        final GenericDraweeHierarchy hierarchy = mThumbImageView.getHierarchy();

        // Both views of the chosen pair are made visible here, and the outline is hidden again at
        // the end when the view is not selected.
        if(isElectronicTime(mWatchFaceComponentView.getComponentViewMode().getComponentType())){
            mThumbImageViewSquare.setVisibility(VISIBLE);
            timeSelectedView.setVisibility(VISIBLE);
            mThumbImageView.setVisibility(GONE);
            selectedView.setVisibility(GONE);
        }else{
            mThumbImageViewSquare.setVisibility(GONE);
            timeSelectedView.setVisibility(GONE);
            mThumbImageView.setVisibility(VISIBLE);
            selectedView.setVisibility(VISIBLE);
        }

        // Example: type 15 with select index 0 gets no padding, while with index 1 it gets
        // dimen_size_3 on every side.
        if(mWatchFaceComponentView.getComponentViewMode().getComponentType() == 14 || (mWatchFaceComponentView.getComponentViewMode().getComponentType() == 15 && mWatchFaceComponentView.getComponentViewMode().getSelectIndex() > 0)) {
            mThumbImageView.setPadding(padding, padding, padding, padding);
        } else {
            mThumbImageView.setPadding(0, 0, 0, 0);
        }

        // CENTER_INSIDE fits the whole image within the view without cropping; all other types,
        // and type 18 at index 0, are scaled to fill and cropped.
        if(mWatchFaceComponentView.getComponentViewMode().getComponentType() == 8||
           mWatchFaceComponentView.getComponentViewMode().getComponentType() == 10 ||
           mWatchFaceComponentView.getComponentViewMode().getComponentType() == 7 ||
           mWatchFaceComponentView.getComponentViewMode().getComponentType() == 9 ||
           mWatchFaceComponentView.getComponentViewMode().getComponentType() == 11 ||
           mWatchFaceComponentView.getComponentViewMode().getComponentType() == 12 ||
           mWatchFaceComponentView.getComponentViewMode().getComponentType() == 13 ||
           mWatchFaceComponentView.getComponentViewMode().getComponentType() == 14||
           mWatchFaceComponentView.getComponentViewMode().getComponentType() == 15 ||
           mWatchFaceComponentView.getComponentViewMode().getComponentType() == 16 ||
            (mWatchFaceComponentView.getComponentViewMode().getComponentType() == 18 && mWatchFaceComponentView.getComponentViewMode().getSelectIndex()>0)) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        } else {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }

        mDeleteButton.setVisibility(selected ? VISIBLE : GONE);

        if(isElectronicTime(mWatchFaceComponentView.getComponentViewMode().getComponentType())){
            timeSelectedView.setVisibility(selected ? VISIBLE : GONE);
        }else{
            selectedView.setVisibility(selected ? VISIBLE : GONE);
        }
    }

    /**
     * Holds the delete-button state between preview and unPreview, so they must be called in that
     * order and not nested: a second preview would record the already hidden button.
     */
    private boolean isDeleteButtonShowOnPreview;
    public void preview(T51WatchFaceComponentView mWatchFaceComponentView) {
        isDeleteButtonShowOnPreview = mDeleteButton.getVisibility() == VISIBLE;
        selected(false, mWatchFaceComponentView);
    }

    public void unPreview(T51WatchFaceComponentView mWatchFaceComponentView) {
        // The saved delete-button visibility doubles as the selection flag, since selected shows
        // the button exactly when the view is selected.
        selected(isDeleteButtonShowOnPreview, mWatchFaceComponentView);
    }

    public WatchFaceComponentViewMode getComponentViewMode()
    {
        return mComponentViewMode;
    }

    public void setCircleComponent(boolean circleComponent) {
        isCircleComponent = circleComponent;
    }

    /**
     * Type 21 is shown in the square image view with its own outline, timeSelectedView.
     */
    private boolean isElectronicTime(int componentType){
        return componentType == 21;
    }
}
