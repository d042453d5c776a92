/*
 * Shows watch-face thumbnails in a RecyclerView, optionally followed by one trailing "add" tile,
 * and forwards taps to listeners the host registers. getItemCount and getItemViewType place the
 * add tile last, onCreateViewHolder picks its layout, and each data holder binds thumbnail,
 * delete, download and install state from a WatchFaceThumbViewMode. A rectangle flag changes how
 * thumbnails are loaded and which background the add tile uses. Holders read the adapter's list,
 * flags and listeners at click time; taps on the thumbnail, add tile, delete icon and install
 * button are dispatched, and a listener left unset makes its tap do nothing.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.mvp.watchface.WatchFaceSource;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewWatchFaceAdapter extends RecyclerView.Adapter<NewWatchFaceAdapter.ViewHolder> {
    /**
     * View-type codes: 0 for the trailing add tile and 1 for a watch-face tile, also passed to the
     * holder so it looks up the right child views.
     */
    private static final int TYPE_ADD_ITEM = 0;
    private static final int TYPE_DATA_ITEM = 1;

    private Context context;
    private boolean isShowDeleteIcon;
    private boolean isShowAddItem;// 是否展示表盘增加的item
    /**
     * Read when an add-tile holder is built and at every data bind. The setter stores it without
     * refreshing the list.
     */
    private boolean isRectangle;
    /**
     * Held by reference as given; null counts as empty. Click handlers index into it by adapter
     * position, so it must match what the adapter was last notified about.
     */
    private List<WatchFaceThumbViewMode> watchFaceViewModes;
    private OnWatchFaceClickListener onWatchFaceListener;
    private OnWatchFaceAddListener onWatchFaceAddListener;
    private OnWatchFaceDeleteListener onWatchFaceDeleteListener;
    private OnWatchFaceInstallListener onWatchFaceInstallListener;

    public NewWatchFaceAdapter(Context context) {
        this.context = context;
    }

    public void setRectangle(boolean rectangle) {
        Log.w("fdfdfdfdfd", "被设置为： " + rectangle);
        isRectangle = rectangle;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        // Delete icons then show only for deletable items; every tile is rebound.
        this.isShowDeleteIcon = showDeleteIcon;
        this.notifyDataSetChanged();
    }

    /**
     * 设置是否展示表盘增加的item，但是这个item只能在表盘的最后一个位置
     */
    public void setShowAddItem(boolean showAddItem) {
        // Takes effect at the next refresh, such as the notifyDataSetChanged in setData or
        // setShowDeleteIcon.
        isShowAddItem = showAddItem;
    }

    public void setData(List<WatchFaceThumbViewMode> watchFaceViewModes) {
        // Replaces the list and rebinds all tiles.
        this.watchFaceViewModes = watchFaceViewModes;
        this.notifyDataSetChanged();
    }

    public void setOnWatchFaceListener(OnWatchFaceClickListener onWatchFaceListener) {
        this.onWatchFaceListener = onWatchFaceListener;
    }

    public void setOnWatchFaceAddListener(OnWatchFaceAddListener onWatchFaceAddListener) {
        this.onWatchFaceAddListener = onWatchFaceAddListener;
    }

    public void setOnWatchFaceDeleteListener(OnWatchFaceDeleteListener onWatchFaceDeleteListener) {
        this.onWatchFaceDeleteListener = onWatchFaceDeleteListener;
    }

    public void setOnWatchFaceInstallListener(OnWatchFaceInstallListener onWatchFaceInstallListener) {
        this.onWatchFaceInstallListener = onWatchFaceInstallListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Two layouts: the empty one for the add tile and the normal one for watch faces. The type
        // is handed on so the holder knows which ids exist.
        if (viewType == TYPE_ADD_ITEM) {
            itemView = LayoutInflater.from(context).inflate(R.layout.view_new_watch_face_empty, parent, false);
            return new ViewHolder(itemView, TYPE_ADD_ITEM);
        }
        itemView = LayoutInflater.from(context).inflate(R.layout.view_new_watch_face, parent, false);
        return new ViewHolder(itemView, TYPE_DATA_ITEM);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only data tiles are bound. The position maps straight to the list index because the add
        // tile sits after the last item.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_DATA_ITEM) {
            WatchFaceThumbViewMode item = watchFaceViewModes.get(position);
            holder.bindData(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 items with the add tile give a count of 6; positions 0 to 4 are data and 5 is
        // the add tile.
        if (isShowAddItem && position == getItemCount() - 1) {
            return TYPE_ADD_ITEM;
        }
        return TYPE_DATA_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0, so with the add tile on, only that tile appears.
        int size = watchFaceViewModes == null ? 0 : watchFaceViewModes.size();
        return isShowAddItem ? size + 1 : size;
    }

    /**
     * Inner class so it sees the adapter's state; one instance handles clicks for all of its child
     * views.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleDraweeView mSdvWatchFace;
        private ImageView mIvWatchFaceUpload;
        private ImageView mIvWatchFaceDel;
        private ImageView mIvWatchFaceDownload;
        private TextView mTvWatchFaceInstall;

        private RelativeLayout mRlWatchFaceEmpty;
        private SimpleDraweeView mSdvWatchfaceEmpty;

        ViewHolder(View itemView, int viewHolderType) {
            super(itemView);
            // Data-tile fields stay null on an add-tile holder and the reverse, so bindData is
            // only safe on data holders, which onBindViewHolder ensures.
            if (viewHolderType == TYPE_DATA_ITEM) {
                mSdvWatchFace = itemView.findViewById(R.id.sdv_watch_face);
                mIvWatchFaceUpload = itemView.findViewById(R.id.iv_watchface_upload);
                mIvWatchFaceDel = itemView.findViewById(R.id.iv_watchface_del);
                mIvWatchFaceDownload = itemView.findViewById(R.id.iv_watchface_download);
                mTvWatchFaceInstall = itemView.findViewById(R.id.tv_watchface_install);
                mSdvWatchFace.setOnClickListener(this);
                mIvWatchFaceUpload.setOnClickListener(this);
                mIvWatchFaceDel.setOnClickListener(this);
                mIvWatchFaceDownload.setOnClickListener(this);
                mTvWatchFaceInstall.setOnClickListener(this);
            } else {
                mRlWatchFaceEmpty = itemView.findViewById(R.id.rl_watchface_empty);
                mSdvWatchfaceEmpty = mRlWatchFaceEmpty.findViewById(R.id.sdv_watchface_empty);
                mRlWatchFaceEmpty.setOnClickListener(this);
                // The shape is read once, when this add holder is created. The flag must already
                // be set by then; holders created earlier keep the layout's own background.
                if (isRectangle) {
                    mSdvWatchfaceEmpty.setBackgroundResource(R.mipmap.watchface_add_rectangle);
                }
            }
        }

        /**
         * Sets each view's state both on and off on every bind, so recycled holders drop a
         * previous item's state.
         */
        void bindData(WatchFaceThumbViewMode item) {
            ImageUrl thumb = item.getThumb();
            // The shape flag is passed on every bind, so thumbnails follow a later setRectangle
            // once tiles are rebound.
            WatchFaceSource.loadWatchFaceIcon(mSdvWatchFace, thumb, isRectangle);

            // 当前表盘的删除图标是否显示
            boolean showDel = isShowDeleteIcon && item.isDeletable();
            mIvWatchFaceDel.setVisibility(showDel ? View.VISIBLE : View.GONE);

            // 当前表盘的下载图标是否显示
            boolean showDownload = item.getWatchFaceType() == 3 && !item.isDownloaded();
            // The download icon shows only for items of type 3 that are not yet downloaded.
            mIvWatchFaceDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);

            // Installed items get the unfollow color, the normal background and the uninstall
            // label; the others get white text on the common button background with the install
            // label.
            mTvWatchFaceInstall.setVisibility(item.isInstallable() ? View.VISIBLE : View.GONE);
            boolean isInstall = item.isInstall();
            int textColor = ContextCompat.getColor(itemView.getContext(),
                    isInstall ? R.color.colorUnfollow : R.color.white);
            mTvWatchFaceInstall.setTextColor(textColor);
            int backgroundId = isInstall ? R.drawable.new_watch_text_normal_bg : R.drawable.common_btn_bg;
            mTvWatchFaceInstall.setBackgroundResource(backgroundId);
            mTvWatchFaceInstall.setText(isInstall ? context.getString(R.string.uninstall) : context.getString(R.string.install));
        }

        private void onAddWatchFaceClick(View v) {
            if (onWatchFaceAddListener != null) {
                onWatchFaceAddListener.onAddWatchFaceClick();
            }
        }

        private void onWatchFaceClick(View v) {
            // Position is read at tap time. NO_POSITION, during removal or pending layout, is
            // ignored.
            int adapterPosition = getAdapterPosition();
            if (getItemViewType() == TYPE_ADD_ITEM) {
                onAddWatchFaceClick(v);
            } else if (onWatchFaceListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onWatchFaceListener.onWatchFaceClick(adapterPosition, watchFaceViewModes.get(adapterPosition));
            }
        }

        private void onDeleteClick(View v) {
            // Needs both a listener and a valid position before the current item is passed along.
            if (onWatchFaceDeleteListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int adapterPosition = getAdapterPosition();
                onWatchFaceDeleteListener.onDeleteWatchFaceClick(adapterPosition, watchFaceViewModes.get(adapterPosition));
            }
        }

        private void onInstallClick(View v) {
            if (onWatchFaceInstallListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int adapterPosition = getAdapterPosition();
                onWatchFaceInstallListener.onInstallWatchFaceClick(adapterPosition, watchFaceViewModes.get(adapterPosition));
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id; ids not listed do nothing.
            switch (v.getId()) {
                case R.id.sdv_watch_face:
                    onWatchFaceClick(v);
                    break;
                case R.id.rl_watchface_empty:
                    onAddWatchFaceClick(v);
                    break;
                case R.id.iv_watchface_del:
                    onDeleteClick(v);
                    break;
                case R.id.tv_watchface_install:
                    onInstallClick(v);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnWatchFaceClickListener {
        void onWatchFaceClick(int position, WatchFaceThumbViewMode item);
    }

    // 表盘增加的事件处理
    public interface OnWatchFaceAddListener {
        void onAddWatchFaceClick();
    }

    // 表盘删除的事件处理
    public interface OnWatchFaceDeleteListener {
        void onDeleteWatchFaceClick(int position, WatchFaceThumbViewMode item);
    }

    public interface OnWatchFaceInstallListener {
        void onInstallWatchFaceClick(int position, WatchFaceThumbViewMode item);
    }

}
