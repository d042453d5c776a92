/*
 * Shows watch-face thumbnails in a RecyclerView, optionally followed by one trailing "add" tile,
 * and turns taps on each tile's parts into calls on listeners the host registers. setData supplies
 * the list, while getItemCount and getItemViewType decide whether the last position is the add
 * tile. onCreateViewHolder inflates one of two layouts to match, and each data holder binds
 * thumbnail, delete, download and install state from its WatchFaceThumbViewMode. Holders read the
 * adapter's list, flags and listeners directly, so a click sees the current values rather than
 * those present at bind time; a listener left unset makes its tap do nothing.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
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

public class NewDownWatchFaceAdapter extends RecyclerView.Adapter<NewDownWatchFaceAdapter.ViewHolder> {
    /**
     * View-type codes: 0 for the trailing add tile and 1 for a watch-face tile. onCreateViewHolder
     * passes the same code to the holder so it knows which child views exist.
     */
    private static final int TYPE_ADD_ITEM = 0;
    private static final int TYPE_DATA_ITEM = 1;

    private Context context;
    /**
     * When true, a tile shows its delete icon only if its item is also deletable; changing it
     * through the setter rebinds every tile.
     */
    private boolean isShowDeleteIcon;
    private boolean isShowAddItem;// 是否展示表盘增加的item
    /**
     * Held by reference as given. Null is allowed and counts as empty. Click handlers index into
     * it with adapter positions, so its contents must match what the adapter was last notified
     * about.
     */
    private List<WatchFaceThumbViewMode> watchFaceViewModes;
    private OnWatchFaceClickListener onWatchFaceListener;
    private OnDownWatchFaceClickListener onDownWatchFaceClickListener;
    private OnWatchFaceAddListener onWatchFaceAddListener;
    private OnWatchFaceDeleteListener onWatchFaceDeleteListener;
    private OnWatchFaceInstallListener onWatchFaceInstallListener;

    public NewDownWatchFaceAdapter(Context context) {
        this.context = context;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.isShowDeleteIcon = showDeleteIcon;
        this.notifyDataSetChanged();
    }

    /**
     * 设置是否展示表盘增加的item，但是这个item只能在表盘的最后一个位置
     */
    public void setShowAddItem(boolean showAddItem) {
        // The new value is used from the next refresh on, such as the notifyDataSetChanged in
        // setData or setShowDeleteIcon.
        isShowAddItem = showAddItem;
    }

    /**
     * Replaces the list and rebinds every tile. After changing a list in place, pass it again so
     * the positions shown stay in step with its contents.
     */
    public void setData(List<WatchFaceThumbViewMode> watchFaceViewModes) {
        this.watchFaceViewModes = watchFaceViewModes;
        this.notifyDataSetChanged();
    }

    public void setOnWatchFaceListener(OnWatchFaceClickListener onWatchFaceListener) {
        this.onWatchFaceListener = onWatchFaceListener;
    }

    public void setOnDownWatchFaceListener(OnDownWatchFaceClickListener onDownWatchFaceclick) {
        this.onDownWatchFaceClickListener = onDownWatchFaceclick;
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
        // The add tile uses the empty layout and a data tile the normal one. The type is handed on
        // because the holder looks up different child ids in each layout.
        if (viewType == TYPE_ADD_ITEM) {
            itemView = LayoutInflater.from(context).inflate(R.layout.view_new_watch_face_empty, parent, false);
            return new ViewHolder(itemView, TYPE_ADD_ITEM);
        }
        itemView = LayoutInflater.from(context).inflate(R.layout.view_new_watch_face, parent, false);
        return new ViewHolder(itemView, TYPE_DATA_ITEM);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The add tile needs no binding because its click is wired once in the holder constructor.
        // For data tiles the position is the list index directly, since the add tile always comes
        // after the last item.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_DATA_ITEM) {
            WatchFaceThumbViewMode item = watchFaceViewModes.get(position);
            holder.bindData(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile takes the last position only when it is enabled. Example: 3 items with the
        // add tile give a count of 4, so positions 0 to 2 are data and 3 is the add tile.
        if (isShowAddItem && position == getItemCount() - 1) {
            return TYPE_ADD_ITEM;
        }
        return TYPE_DATA_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0, so with the add tile on, the list still shows that single tile.
        int size = watchFaceViewModes == null ? 0 : watchFaceViewModes.size();
        return isShowAddItem ? size + 1 : size;
    }

    /**
     * Inner, non-static class, so it reads the adapter's flags, list and listeners. One instance
     * is the click listener for all of its child views and dispatches by view id.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleDraweeView mSdvWatchFace;
        private ImageView mIvWatchFaceUpload;
        private ImageView mIvWatchFaceDel;
        private ImageView mIvWatchFaceDownload;
        private TextView mTvWatchFaceInstall;

        private RelativeLayout mRlWatchFaceEmpty;

        ViewHolder(View itemView, int viewHolderType) {
            super(itemView);
            // Only the views of the matching layout are looked up, so on an add-tile holder the
            // data fields stay null. onBindViewHolder checks the type and never calls bindData on
            // such a holder.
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
                mRlWatchFaceEmpty.setOnClickListener(this);
            }
        }

        /**
         * Sets each view's state both on and off at every bind, because holders are recycled and
         * would otherwise keep a previous item's visibility, colors or label.
         */
        void bindData(WatchFaceThumbViewMode item) {
            ImageUrl thumb = item.getThumb();
            WatchFaceSource.loadWatchFaceIcon(mSdvWatchFace, thumb);

            // 当前表盘的删除图标是否显示
            boolean showDel = isShowDeleteIcon && item.isDeletable();
            mIvWatchFaceDel.setVisibility(showDel ? View.VISIBLE : View.GONE);

            // 当前表盘的下载图标是否显示
            boolean showDownload = item.getWatchFaceType() == 3 && !item.isDownloaded();
            // The download icon appears only for items whose type is 3 and that are not yet
            // downloaded.
            mIvWatchFaceDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);

            // The install button shows only for installable items. Installed items get the
            // unfollow color, the normal background and the uninstall label; the rest get white
            // text on the common button background with the install label.
            mTvWatchFaceInstall.setVisibility(item.isInstallable() ? View.VISIBLE : View.GONE);
            boolean isInstall = item.isInstall();
            int textColor = ContextCompat.getColor(itemView.getContext(),
                    isInstall ? R.color.colorUnfollow : R.color.white);
            mTvWatchFaceInstall.setTextColor(textColor);
            int backgroundId = isInstall ? R.drawable.new_watch_text_normal_bg : R.drawable.common_btn_bg;
            mTvWatchFaceInstall.setBackgroundResource(backgroundId);
            mTvWatchFaceInstall.setText(isInstall ? context.getString(R.string.uninstall) : context.getString(R.string.install));
        }

        /**
         * Called both by the add tile's own click and by the type check in the other tap handlers.
         */
        private void onAddWatchFaceClick(View v) {
            if (onWatchFaceAddListener != null) {
                onWatchFaceAddListener.onAddWatchFaceClick();
            }
        }

        private void onWatchFaceClick(View v) {
            // Position is read at click time, not at bind time, so it reflects moves since
            // binding. NO_POSITION, returned while the item is removed or awaiting layout, is
            // ignored.
            int adapterPosition = getAdapterPosition();
            if (getItemViewType() == TYPE_ADD_ITEM) {
                onAddWatchFaceClick(v);
            } else if (onWatchFaceListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onWatchFaceListener.onWatchFaceClick(adapterPosition, watchFaceViewModes.get(adapterPosition));
            }
        }

        private void onDownWatchFaceClick(View v) {
            int adapterPosition = getAdapterPosition();
            if (getItemViewType() == TYPE_ADD_ITEM) {
                onAddWatchFaceClick(v);
            } else if (onDownWatchFaceClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                // The download icon always reports isUpload as false.
                onDownWatchFaceClickListener.onDownWatchFaceClick(adapterPosition, watchFaceViewModes.get(adapterPosition), false);
            }
        }

        private void onDeleteClick(View v) {
            // Requires a listener and a valid position, then passes along the item currently at
            // that position.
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
            // Routes by the clicked view's id; any id not listed does nothing.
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
                case R.id.iv_watchface_download:
                    onDownWatchFaceClick(v);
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

    public interface OnDownWatchFaceClickListener {
        /**
         * isUpload lets one callback serve both directions; this adapter only ever passes false.
         */
        void onDownWatchFaceClick(int position, WatchFaceThumbViewMode item, boolean isUpload);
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
