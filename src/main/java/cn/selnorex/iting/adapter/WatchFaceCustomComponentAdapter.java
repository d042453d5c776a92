/*
 * Shows the selectable images of one watch-face component as a grid of thumbnails and reports
 * which one the user taps. setData caches the component's type, selected index and thumbnail
 * array, and picks a single cell layout from the component's size; every thumbnail cell then uses
 * that layout. When custom backgrounds are enabled and the component is a background, an add tile
 * sits at position 0 and every other position is shifted by one when mapped to the thumbnail
 * array. Taps on a thumbnail go to OnComponentListener with the type and array index; taps on the
 * add tile go to OnComponentCustomImageListener.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.mvp.watchface.WatchFaceSource;
import cn.selnorex.watchface.type.ComponentType;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

import com.facebook.drawee.view.SimpleDraweeView;

public class WatchFaceCustomComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @SuppressWarnings("unused")
    private static final String TAG = "WatchFaceCustomComponentAdapter";

    private Context mContext;
    private OnComponentListener componentListener;
    private OnComponentCustomImageListener customImageListener;

    /**
     * This only has an effect for BACKGROUND components. The setter does not refresh the list, so
     * it should be called before setData.
     */
    private boolean supportCustomBackground = false;

    private WatchFaceComponentViewMode watchFaceComponents;
    private int selectIndex;
    private ImageUrl[] componentIds;
    private int componentType;
    private boolean isCircleWidget = false;

    public WatchFaceCustomComponentAdapter(Context context) {
        mContext = context;
    }

    public interface OnComponentListener {
        void onComponentOnClick(int type, int index);
    }

    public interface OnComponentCustomImageListener {
        void onComponentCustomImage();
    }

    public void setOnComponentListener(OnComponentListener onComponentListener) {
        componentListener = onComponentListener;
    }

    public void setOnComponentCustomImageListener(OnComponentCustomImageListener listener) {
        customImageListener = listener;
    }

    public void setSupportCustomBackground(boolean supportCustomBackground) {
        this.supportCustomBackground = supportCustomBackground;
    }

    /**
     * This must run before the list is shown, because getItemCount and getItemViewType read
     * watchFaceComponents once custom backgrounds are enabled. The selected index is copied here,
     * so showing a new selection needs another setData call.
     */
    public void setData(WatchFaceComponentViewMode watchFaceComponents) {
        this.watchFaceComponents = watchFaceComponents;
        componentType = watchFaceComponents.getComponentType();
        selectIndex = watchFaceComponents.getSelectIndex();
        componentIds = watchFaceComponents.getThumbUrlArray();
        mCurrentViewType = getViewType();
        notifyDataSetChanged();
    }

    private static final int VIEW_TYPE_ADD = 1;

    private static final int VIEW_TYPE_THREE_CIRCLE_COLUMN = 2;
    private static final int VIEW_TYPE_FOUR_CIRCLE_COLUMN = 3;
    private static final int VIEW_TYPE_THREE_SQUARE_COLUMN = 4;
    private static final int VIEW_TYPE_FOUR_SQUARE_COLUMN = 5;

    /**
     * The layout used by every thumbnail cell, set in setData from the component's size.
     */
    private int mCurrentViewType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The add tile is a bare square ImageView in a plain ViewHolder. It is sized by
        // dimen_size_90, and its click goes straight to the custom image listener.
        if (viewType == VIEW_TYPE_ADD) {
            // 加载新图片布局
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setImageResource(R.mipmap.t51_watch_face_add_bg);
            int imageSize = parent.getResources()
                    .getDimensionPixelOffset(R.dimen.dimen_size_90);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(imageSize,
                    imageSize);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setOnClickListener(view -> {
                if (customImageListener != null) {
                    customImageListener.onComponentCustomImage();
                }
            });
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        if (viewType == VIEW_TYPE_FOUR_CIRCLE_COLUMN) {
            // 每行只能显示4个图片
            return new ThumbViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_watch_face_element_4_circle, parent, false));
        }

        if (viewType == VIEW_TYPE_THREE_SQUARE_COLUMN) {
            // 每行3个正方形
            return new ThumbViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_watch_face_element_3_square, parent, false));
        }

        if (viewType == VIEW_TYPE_FOUR_SQUARE_COLUMN) {
            // 每行4个正方形
            return new ThumbViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_watch_face_element_4_square, parent, false));
        }

        // Any other type, including VIEW_TYPE_THREE_CIRCLE_COLUMN, falls back to the three-circle
        // cell.
        return new ThumbViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_watch_face_element_3_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early because the add tile's holder is not a ThumbViewHolder, so the cast below
        // would fail.
        if (getItemViewType(position) == VIEW_TYPE_ADD) {
            return;
        }

        final ThumbViewHolder viewHolder = (ThumbViewHolder) holder;
        viewHolder.bindData(getItem(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isSupportCustomType() && position == 0) {
            // 如果支持自定义背景类型，则第一个为自定义入口
            return VIEW_TYPE_ADD;
        }
        return mCurrentViewType;
    }

    private boolean isSupportCustomType() {
        return supportCustomBackground && (watchFaceComponents.getComponentType() == ComponentType.BACKGROUND);
    }

    @SuppressWarnings("unused")
    private boolean isSmallComponent() {
        int componentType = watchFaceComponents.getComponentType();
        return componentType == ComponentType.LEFT_WIDGET
                || componentType == ComponentType.BOTTOM_WIDGET
                || componentType == ComponentType.RIGHT_WIDGET;
    }

    /**
     * The checks run in this order and the first match wins. A 390 by 390 component gives three
     * circles, height 68 with width 90 gives four squares, and width 105 or 140 at any height
     * gives three squares. Anything else, for example 100 by 100, gives four circles. The
     * isCircleWidget flag is set to match.
     */
    private int getViewType() {
        if (watchFaceComponents.getHeight() == watchFaceComponents.getWidth() && watchFaceComponents.getWidth() == 390) {
            // 宽&&高 == 390 是3圆形
            isCircleWidget = true;
            return VIEW_TYPE_THREE_CIRCLE_COLUMN;
        }

        if (watchFaceComponents.getHeight() == 68 && watchFaceComponents.getWidth() == 90) {
            // 高 == 68 && 宽 == 90 是4正方形
            isCircleWidget = false;
            return VIEW_TYPE_FOUR_SQUARE_COLUMN;
        }

        if (watchFaceComponents.getWidth() == 105 || watchFaceComponents.getWidth() == 140) {
            // 宽 == 105 或 140 是3正方形
            isCircleWidget = false;
            return VIEW_TYPE_THREE_SQUARE_COLUMN;
        }
        // 其余为4圆形
        isCircleWidget = true;
        return VIEW_TYPE_FOUR_CIRCLE_COLUMN;
    }

    private ImageUrl getItem(int position) {
        // With the add tile shown, position 1 maps to componentIds[0]; without it, positions map
        // one to one.
        return componentIds[position - (isSupportCustomType() ? 1 : 0)];
    }

    @Override
    public int getItemCount() {
        // For example, five thumbnails plus the add tile gives six items. With no thumbnail array,
        // the count is just the add tile or nothing.
        return (componentIds == null ? 0 : componentIds.length)
                + (isSupportCustomType() ? 1 : 0);
    }

    @SuppressWarnings("all")
    class ThumbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_component)
        SimpleDraweeView mCivComponent;
        @BindView(R.id.selected_view)
        View selectedView;

        ThumbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mCivComponent = (SimpleDraweeView) itemView.findViewById(R.id.sdv_component);
        }

        void bindData(ImageUrl iamgeUrlId, final int position) {
            // 类型为1时设置对应的背景颜色
            if (watchFaceComponents.getComponentType() == 1) {
                // The colour array is read at the adapter position. An empty entry leaves the cell
                // transparent, and any other text goes through Color.parseColor, which throws
                // IllegalArgumentException on an unknown format.
                String color = watchFaceComponents.getBackgroundColor()[position];
                if (TextUtils.isEmpty(color)) {
                    mCivComponent.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    mCivComponent.setBackgroundColor(Color.parseColor(color));
                }
            } else {
                // 其余的清除之前的颜色
                mCivComponent.setBackgroundColor(Color.TRANSPARENT);
            }

            WatchFaceSource.loadWatchFaceIcon(mCivComponent, iamgeUrlId);
            // The index is the holder's current adapter position minus the add-tile offset, so it
            // lines up with componentIds and with the component's selectIndex.
            final int index = getAdapterPosition() - (isSupportCustomType() ? 1 : 0);
            updateSelectView(index);

            mCivComponent.setOnClickListener(v -> {
                if (componentListener != null) {
                    componentListener.onComponentOnClick(componentType, index);
                }
            });
        }

        /**
         * Shows the marker only on the cell whose array index equals the selected index cached by
         * setData; every other cell hides it with GONE.
         */
        private void updateSelectView(int position) {
            selectedView.setVisibility(selectIndex == position ? View.VISIBLE : View.GONE);
        }
    }

}
