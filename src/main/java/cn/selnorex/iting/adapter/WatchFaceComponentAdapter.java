/*
 * Lists the selectable thumbnails for one watch face component, marks the selected one with an
 * overlay, and reports taps with the component type and option index. setData must run before any
 * binding. It copies the type, selected index and thumbnail array out of the view model, and picks
 * one layout for all thumbnails from the component's size. When custom backgrounds are on and the
 * component type is 0, an extra add tile sits at position 0. Every thumbnail position is then
 * shifted by one when mapped to componentIds or to an index reported to listeners.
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
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

import com.facebook.drawee.view.SimpleDraweeView;

public class WatchFaceComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final static private String TAG = "WatchFaceComponentAdapter";
    /**
     * VIEW_TYPE_ADD marks the leading add tile; each of the other four values selects one
     * thumbnail layout in onCreateViewHolder.
     */
    final static private int VIEW_TYPE_ADD = 1;
    final static private int VIEW_TYPE_THREE_CIRCLE_COLUMN = 2;
    final static private int VIEW_TYPE_FOUR_CIRCLE_COLUMN = 3;
    final static private int VIEW_TYPE_THREE_SQUARE_COLUMN = 4;
    final static private int VIEW_TYPE_FOUR_SQUARE_COLUMN = 5;
    private ImageUrl[] componentIds;
    private int selectIndex;
    private int componentType;
    private int mCurrentViewType;
    private OnComponentListener componentListener;
    private Context mContext;
    private WatchFaceComponentViewMode watchFaceComponents;
    private boolean supportCustomBackground = false;
    private boolean isCircleWidget = false;
    private OnComponentCustomImageListener customImageListener;

    public WatchFaceComponentAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnComponentListener(OnComponentListener listener) {
        this.componentListener = listener;
    }

    public void setOnComponentCustomImageListener(OnComponentCustomImageListener listener) {
        this.customImageListener = listener;
    }

    /**
     * This flag is read on every count and view-type lookup rather than stored by setData, so
     * changing it reshapes the list without sending any notification itself.
     */
    public void setSupportCustomBackground(boolean supportCustomBackground) {
        this.supportCustomBackground = supportCustomBackground;
    }

    public void setData(WatchFaceComponentViewMode data) {
        this.watchFaceComponents = data;
        this.componentType = data.getComponentType();
        this.selectIndex = data.getSelectIndex();
        this.componentIds = data.getThumbUrlArray();
        // The view type is computed once here, so every thumbnail in this data shares one layout.
        this.mCurrentViewType = getViewType();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ADD) {
            ImageView iv = new ImageView(viewGroup.getContext());
            iv.setImageResource(R.mipmap.t51_watch_face_add_bg);
            int size = viewGroup.getResources().getDimensionPixelOffset(R.dimen.dimen_size_90);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener((view) -> {
                if (null != customImageListener) {
                    customImageListener.onComponentCustomImage();
                }
            });
            // RecyclerView.ViewHolder is abstract, so the add tile uses an empty anonymous
            // subclass; it needs no binding.
            return new RecyclerView.ViewHolder(iv) {
            };
        }
        if (viewType == VIEW_TYPE_FOUR_CIRCLE_COLUMN) {
            return new ThumbViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_face_element_4_circle, viewGroup, false));
        }
        if (viewType == VIEW_TYPE_THREE_SQUARE_COLUMN) {
            return new ThumbViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_face_element_3_square, viewGroup, false));
        }
        if (viewType == VIEW_TYPE_FOUR_SQUARE_COLUMN) {
            return new ThumbViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_face_element_4_square, viewGroup, false));
        }
        // VIEW_TYPE_THREE_CIRCLE_COLUMN, and any value not matched above, falls through to the
        // three-circle layout.
        return new ThumbViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_face_element_3_circle, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        // The add tile is fully set up when it is created, so only thumbnails are bound.
        if (viewType != VIEW_TYPE_ADD) {
            ThumbViewHolder holder = (ThumbViewHolder) viewHolder;
            ImageUrl data = getItem(position);
            holder.bindData(data, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isSupportCustomType()) {
            return position == 0 ? VIEW_TYPE_ADD : mCurrentViewType;
        }
        return mCurrentViewType;
    }

    /**
     * 是否支持自定义类型
     */
    private boolean isSupportCustomType() {
        // When custom background is on, this reads watchFaceComponents, so counting items before
        // setData fails in that case.
        return supportCustomBackground && watchFaceComponents.getComponentType() == 0;
    }

    /**
     * 是否是小组件
     */
    private boolean isSmallComponent() {
        int type = watchFaceComponents.getComponentType();
        return type == 4 || type == 5 || type == 6;
    }

    /**
     * 获取显示的view类型
     */
    private int getViewType() {
        // Checks run in order and the first match wins: 390 by 390 gives three circles, 90 wide by
        // 68 high gives four squares, width 105 or 140 gives three squares, and anything else
        // gives four circles. For example, 140 wide by 68 high takes the third rule, because the
        // second needs width 90.
        if (watchFaceComponents.getHeight() == watchFaceComponents.getWidth() && watchFaceComponents.getWidth() == 390) {
            isCircleWidget = true;
            return VIEW_TYPE_THREE_CIRCLE_COLUMN;
        }
        if (watchFaceComponents.getHeight() == 68 && watchFaceComponents.getWidth() == 90) {
            isCircleWidget = false;
            return VIEW_TYPE_FOUR_SQUARE_COLUMN;
        }
        if (watchFaceComponents.getWidth() == 105 || watchFaceComponents.getWidth() == 140) {
            isCircleWidget = false;
            return VIEW_TYPE_THREE_SQUARE_COLUMN;
        }
        isCircleWidget = true;
        return VIEW_TYPE_FOUR_CIRCLE_COLUMN;
    }

    private ImageUrl getItem(int position) {
        // With the add tile present, adapter position 3 maps to componentIds[2].
        int itemPosition = position - (isSupportCustomType() ? 1 : 0);
        return componentIds[itemPosition];
    }

    @Override
    public int getItemCount() {
        return (componentIds == null ? 0 : componentIds.length) + (isSupportCustomType() ? 1 : 0);
    }

    class ThumbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_component)
        SimpleDraweeView mCivComponent;
        @BindView(R.id.selected_view)
        View selectedView;

        ThumbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mCivComponent = view.findViewById(R.id.sdv_component);
        }

        void bindData(ImageUrl data, int position) {
            // Only type 1 uses the per-option background colors, indexed by adapter position. That
            // position matches the option index because the add tile only appears for type 0. An
            // empty or null color gives transparent; any other string goes through
            // Color.parseColor, which throws on a value it cannot parse.
            if (watchFaceComponents.getComponentType() == 1) {
                String color = watchFaceComponents.getBackgroundColor()[position];
                if (TextUtils.isEmpty(color)) {
                    mCivComponent.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    mCivComponent.setBackgroundColor(Color.parseColor(color));
                }
            } else {
                mCivComponent.setBackgroundColor(Color.TRANSPARENT);
            }
            WatchFaceSource.loadWatchFaceIcon(mCivComponent, data);
            // The option index is captured at bind time and used for both the overlay and the
            // click handler, so a holder reports the index it was last bound to.
            int realindex = getAdapterPosition() - (isSupportCustomType() ? 1 : 0);
            updateSelectView(realindex);
            mCivComponent.setOnClickListener((view) -> {
                if (null != componentListener) {
                    componentListener.onComponentOnClick(componentType, realindex);
                }
            });
        }

        private void updateSelectView(int index) {
            // selectIndex counts options without the add tile, matching realindex.
            selectedView.setVisibility(selectIndex == index ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnComponentListener {
        void onComponentOnClick(int type, int position);
    }

    public interface OnComponentCustomImageListener {
        void onComponentCustomImage();
    }
}
