/*
 * Lists the thumbnail choices for one watch-face component, with an optional leading add tile for
 * a custom background, and paints each thumbnail over the component's first background color.
 * setData pulls the type, selected index and thumbnail URLs from a WatchFaceComponentViewMode and
 * fixes one layout size for all thumbnails from the component's width and height. The add tile
 * appears only for the BACKGROUND type while supportCustomBackground is true, and it shifts every
 * later position by one. The same shift applies to lookups and to the index sent to
 * OnComponentListener.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.mvp.watchface.WatchFaceSource;
import cn.selnorex.watchface.type.ComponentType;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 更换表盘控件的Adapter
 */
public class L42pWatchFaceCustomComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "WatchFaceComponentAdapter";
    private static final int VIEW_TYPE_ADD = 1;
    private static final int VIEW_TYPE_BIG_COLUMN = 2;
    private static final int VIEW_TYPE_CENTRE_COLUMN = 3;
    private static final int VIEW_TYPE_SMALL_COLUMN = 4;

    private Context mContext;
    private boolean supportCustomBackground = false;
    private boolean isCircleWidget = false;

    private int mCurrentViewType;
    private WatchFaceComponentViewMode watchFaceComponents;
    private int componentType;
    private int selectIndex;
    private ImageUrl[] componentIds;

    public L42pWatchFaceCustomComponentAdapter(Context context) {
        this.mContext = context;
    }

    private OnComponentListener componentListener;
    private OnComponentCustomImageListener customImageListener;

    public void setOnComponentListener(OnComponentListener listener) {
        this.componentListener = listener;
    }

    public void setOnComponentCustomImageListener(OnComponentCustomImageListener listener) {
        this.customImageListener = listener;
    }

    public void setSupportCustomBackground(boolean supportCustomBackground) {
        this.supportCustomBackground = supportCustomBackground;
    }

    /**
     * Replaces all data and redraws the whole list. The layout size is decided only here, so
     * setData must run again after the view mode's size changes.
     */
    public void setData(WatchFaceComponentViewMode _watchFaceComponents) {
        this.watchFaceComponents = _watchFaceComponents;
        componentType = watchFaceComponents.getComponentType();
        selectIndex = watchFaceComponents.getSelectIndex();
        componentIds = watchFaceComponents.getThumbUrlArray();
        mCurrentViewType = getViewType();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ADD) {
            ImageView imageView = new ImageView(parent.getContext());
            // The add tile is a code-built square of dimen_size_90 pixels. CENTER_INSIDE scales
            // the image to fit inside it without cropping.
            imageView.setImageResource(R.mipmap.l42p_watch_face_add_bg);

            int size = parent.getResources().getDimensionPixelOffset(R.dimen.dimen_size_90);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setOnClickListener(v -> {
                if (customImageListener != null) {
                    customImageListener.onComponentCustomImage();
                }
            });

            return new RecyclerView.ViewHolder(imageView) {
            };
        } else if (viewType == VIEW_TYPE_BIG_COLUMN) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_face_element_3_big_l42, parent, false);
            return new ThumbViewHolder(view);
        } else if (viewType == VIEW_TYPE_CENTRE_COLUMN) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_face_element_3_centre_l42, parent, false);
            return new ThumbViewHolder(view);
        } else if (viewType == VIEW_TYPE_SMALL_COLUMN) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_face_element_3_small_l42, parent, false);
            return new ThumbViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_face_element_3_circle, parent, false);
            return new ThumbViewHolder(view);
        }
    }

    /**
     * Skips the add tile; every other position is a ThumbViewHolder with a thumbnail and a
     * background color.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != VIEW_TYPE_ADD) {
            ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
            // Every thumbnail gets the first entry of the view mode's background color array, so
            // that array needs at least one element. A null or empty string becomes transparent in
            // bindData.
            thumbViewHolder.bindData(getItem(position),watchFaceComponents.getBackgroundColor()[0]);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isSupportCustomType() && position == 0) {
            return VIEW_TYPE_ADD;
        }
        return mCurrentViewType;
    }

    /**
     * 是否支持用户自定义背景
     *
     * @return YES OR NO
     */
    private boolean isSupportCustomType() {
        // Logs on every call. getItemCount, getItemViewType, getItem and bindData all call this
        // method, so it logs often while the list scrolls.
        Log.w(TAG,"当前是否支持： "+supportCustomBackground);
        // Only the BACKGROUND component type gets the add tile.
        return supportCustomBackground && watchFaceComponents.getComponentType() == ComponentType.BACKGROUND;
    }
    /**
     * 是否为小控件
     *
     * @return YES OR NO
     */
    private boolean isSmallComponent() {
        // Reads the type from the view mode directly; this is true for the left, bottom and right
        // widget types.
        int componentType = watchFaceComponents.getComponentType();
        return componentType == ComponentType.LEFT_WIDGET
                || componentType == ComponentType.BOTTOM_WIDGET
                || componentType == ComponentType.RIGHT_WIDGET;
    }

    /**
     * Example: height 160 or more gives big; width exactly 180 with height 80 to 159 gives centre;
     * for instance width 200 with height 100 falls through to small.
     */
    private int getViewType() {
        if (watchFaceComponents.getHeight() >= 160) {
            //该控件高度 >= 160即展示成大图
            return VIEW_TYPE_BIG_COLUMN;
        } else if (watchFaceComponents.getWidth() == 180 && watchFaceComponents.getHeight() >= 80) {
            //该控件宽为180且高度 >= 80时，展示成中图
            return VIEW_TYPE_CENTRE_COLUMN;
        } else {
            //其余情况展示成小图
            return VIEW_TYPE_SMALL_COLUMN;
        }
    }

    /**
     * Example: with the add tile on, position 1 maps to componentIds[0]; without it, position 1
     * maps to componentIds[1].
     */
    private ImageUrl getItem(int position) {
        int index = position - (isSupportCustomType() ? 1 : 0);
        return componentIds[index];
    }

    @Override
    public int getItemCount() {
        // A null thumbnail array counts as zero, plus one for the add tile when it applies.
        return (componentIds == null ? 0 : componentIds.length) + (isSupportCustomType() ? 1 : 0);
    }

    class ThumbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_component)
        SimpleDraweeView mCivComponent;
        @BindView(R.id.selected_view)
        View selectedView;

        ThumbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCivComponent = itemView.findViewById(R.id.sdv_component);
        }

        /**
         * Sets the thumbnail's background color, loads the image, shows the marker when the data
         * index equals selectIndex, and sets up a click that reports componentType and that index,
         * captured at bind time.
         */
        void bindData(ImageUrl imageUrl,String backgroundColor) {
            if (TextUtils.isEmpty(backgroundColor)) {
                mCivComponent.setBackgroundColor(Color.TRANSPARENT);
            } else {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for text it cannot parse.
                mCivComponent.setBackgroundColor(Color.parseColor(backgroundColor));
            }
            WatchFaceSource.loadWatchFaceIcon(mCivComponent, imageUrl);
            // Example: with the add tile leading, adapter position 2 gives index 1, matching
            // getItem's offset.
            int index = getAdapterPosition() - (isSupportCustomType() ? 1 : 0);
            updateSelectView(index);
            mCivComponent.setOnClickListener(v -> {
                if (componentListener != null) componentListener.onComponentOnClick(componentType, index);
            });
        }

        private void updateSelectView(int index) {
            selectedView.setVisibility(selectIndex == index ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Receives the component type and the index in componentIds, not the adapter position.
     */
    public interface OnComponentListener {
        void onComponentOnClick(int componentType, int index);
    }

    public interface OnComponentCustomImageListener {
        void onComponentCustomImage();
    }
}
