/*
 * Shows watch face previews, one per entry of the details' widget position lists, with a spacer
 * view before the first and after the last so the end previews can sit centered. bindView rebuilds
 * each preview from scratch by stacking views in rl_bg: background image, optional second hand,
 * optional dial, widget icons, a clear button and, for previews that cannot be edited, a gray
 * mask. Only the preview whose index plus one equals getSupportIconNum() is editable and shows
 * real widget icons; the others show placeholders. Background bitmaps and the click listener come
 * in through setters and are read on each bind.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.WatchFaceDetailsInfo;
import cn.selnorex.iting.bean.WatchFaceInfo;
import cn.selnorex.iting.bean.WidgetPositionInfo;
import cn.selnorex.iting.listener.OnOldRecyclerItemClickListener;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.view.CircleImageView;
import cn.selnorex.presenter.util.ImageUtil;

import java.util.List;

// 表盘的元素位置adapter
public class WatchfacePositionAdapter extends BaseRecyclerAdapter<List<WidgetPositionInfo>>
{
	final String TAG = "WatchfacePositionAdapter";
	private Context mContext;
	/**
	 * Same list handed to the base class; its size drives the item count and spacer positions, and
	 * adjustWatchFaceDetailsInfo does not replace it.
	 */
	private List<List<WidgetPositionInfo>> mObjects;
	private int mScreenWidth;
	private OnOldRecyclerItemClickListener onRecyclerItemClickListener;
	private WatchFaceDetailsInfo watchFaceDetailsInfo;
	private List<WatchFaceInfo> watchFaceInfos;
	private Bitmap mDefaultBgBitmap;
	/**
	 * Custom wallpaper from setLocalBgBitmap; when non-null it wins over the online image and
	 * keeps the clear button eligible to show.
	 */
	private Bitmap mLocalBgBitmap;
	private Bitmap mOnLineBgBitmap;
	
	public WatchfacePositionAdapter(Context context, WatchFaceDetailsInfo watchFaceDetailsInfo)
	{
		super(context, watchFaceDetailsInfo.getWatchfaceWidgetPositionInfos());
		this.watchFaceDetailsInfo = watchFaceDetailsInfo;
		this.mContext = context;
		this.mScreenWidth = DeviceUtils.getScreenWidth();
		this.mObjects = watchFaceDetailsInfo.getWatchfaceWidgetPositionInfos();
		// The online background is decoded once here, so a details object passed later to
		// adjustWatchFaceDetailsInfo does not reload it.
		this.mOnLineBgBitmap = ImageUtil.getBitmap(watchFaceDetailsInfo.getOnLineBgImgPath());
		this.watchFaceInfos = watchFaceDetailsInfo.getWatchFaceInfos();
		this.mDefaultBgBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.watch_bj_default);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType < 0)
		{
			View view = LayoutInflater.from(mContext).inflate(R.layout.view_space, parent, false);
			// Spacer width centers a 200dp preview: half the leftover screen width plus 10px. With
			// a 1080px screen at density 3: (1080 - 600) / 2 + 10 = 250px.
			view.getLayoutParams().width = (mScreenWidth - PixeUtils.dip2px(mContext, 200)) / 2 + 10;
			return new BaseHolder(view);
		}
		return new BaseHolder(LayoutInflater.from(mContext).inflate(getLayoutRes(viewType), parent, false));
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// Positions 0 and size + 1 are the spacers; they carry no data, so nothing is bound.
		if (position == 0 || position == mObjects.size() + 1)
		{
			return;
		}
		// Shift past the leading spacer so the tag, click handling and mObjects lookup use the
		// data index; adapter position 3 maps to index 2.
		position = position - 1;
		holder.itemView.setTag(position);
		holder.itemView.setOnClickListener(this);
		bindView(holder.itemView, position, mObjects.get(position));
	}
	
	@Override
	public int getItemViewType(int position)
	{
		if (position == 0 || position == mObjects.size() + 1)
		{
			return -1;
		}
		return 1;
	}
	
	@Override
	public int getItemCount()
	{
		// Two extra slots for the leading and trailing spacers; an empty list still yields two
		// spacer items.
		return mObjects.size() + 2;
	}
	
	@Override
	protected void bindView(View view, int position, List<WidgetPositionInfo> objects)
	{
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
		int circleImageViewSize = PixeUtils.dip2px(mContext, 200);// 圆形ImageView尺寸
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(circleImageViewSize, circleImageViewSize);
		int circleImageViewSizeOriginal = PixeUtils.dip2px(mContext, 200);// 放原图的图标尺寸
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(circleImageViewSizeOriginal, circleImageViewSizeOriginal);
		// Odd data indices get side margins of half of (screen width minus 300dp), even ones none;
		// a 1080px screen at density 3 gives (1080 - 900) / 2 = 90px per side.
		if (position % 2 == 1)
		{
			layoutParams.leftMargin = (mScreenWidth - PixeUtils.dip2px(mContext, 300)) / 2;
			layoutParams.rightMargin = (mScreenWidth - PixeUtils.dip2px(mContext, 300)) / 2;
		}
		else
		{
			layoutParams.leftMargin = 0;
			layoutParams.rightMargin = 0;
		}
		view.setLayoutParams(layoutParams);
		RelativeLayout rlMain = view.findViewById(R.id.rl_bg);
		// Holders are recycled, so the layers from a previous bind are removed before rebuilding;
		// otherwise views would pile up.
		rlMain.removeAllViews();
		CircleImageView circleImageView = new CircleImageView(mContext);
		// 使用默认壁纸
		if (mOnLineBgBitmap == null && mLocalBgBitmap == null)
		{
			circleImageView.setImageBitmap(mDefaultBgBitmap);
		}
		else
		{
			// Local wallpaper takes precedence over the online one.
			circleImageView.setImageBitmap(mLocalBgBitmap == null ? mOnLineBgBitmap : mLocalBgBitmap);
		}
		circleImageView.setBorderWidth(PixeUtils.dip2px(mContext, 3));
		if (isShowItem(position))
		{
			circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.color_watch_face_border_sel));
			rlMain.addView(circleImageView, layoutParams1);
		}
		else
		{
			circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.color_watch_face_border_def));
			rlMain.addView(circleImageView, layoutParams2);
		}
		// Records whether the preview holds anything the clear button could remove; it gates that
		// button's visibility below.
		boolean hasWidget = false;
		// 秒针
		if (watchFaceDetailsInfo.getSecondHandType() != -1)
		{
			ImageView imageView = new ImageView(mContext);
			imageView.setImageResource(AppUtils.getRealWatchfaceSecondHandIcon(watchFaceDetailsInfo.getSecondHandType()));
			rlMain.addView(imageView, isShowItem(position) ? layoutParams1 : layoutParams2);
			hasWidget = true;
		}
		// 表盘
		if (watchFaceDetailsInfo.getDialsType() != -1)
		{
			ImageView imageView = new ImageView(mContext);
			imageView.setImageResource(AppUtils.getRealWatchfaceDialIcon(watchFaceDetailsInfo.getDialsType()));
			rlMain.addView(imageView, isShowItem(position) ? layoutParams1 : layoutParams2);
			hasWidget = true;
		}
		for (int i = 0 ; i < objects.size() ; i++)
		{
			WidgetPositionInfo positionInfo = objects.get(i);
			ImageView imageView = new ImageView(mContext);
			if (isShowItem(position))
			{
				// Only real icons count toward hasWidget, since 0 and the empty-slot background
				// are placeholders. getWidgetIcons() is read with the same i, so it must be at
				// least as long as objects.
				if (watchFaceDetailsInfo.getWidgetIcons().get(i) != 0 && watchFaceDetailsInfo.getWidgetIcons().get(i) != R.drawable.watchface_widget_bg)
				{
					hasWidget = true;
				}
				imageView.setImageResource(watchFaceDetailsInfo.getWidgetIcons().get(i));
			}
			else
			{
				// Non-editable previews show the empty-slot background at every widget position,
				// whatever icons were chosen.
				imageView.setImageResource(R.drawable.watchface_widget_bg);
			}
			RelativeLayout.LayoutParams pLayoutParams = new RelativeLayout.LayoutParams(PixeUtils.dip2px(mContext, isShowItem(position) ? 45 : 45),
					PixeUtils.dip2px(mContext, isShowItem(position) ? 45 :45));
			// startX and startY are fractions of the 200dp dial; startX 0.25 at density 3 gives
			// 600 * 0.25 = 150px, and the cast drops any fraction.
			pLayoutParams.leftMargin = (int) (PixeUtils.dip2px(mContext, isShowItem(position) ? 200 : 200) * positionInfo.getStartX());
			pLayoutParams.topMargin = (int) (PixeUtils.dip2px(mContext, isShowItem(position) ? 200 : 200) * positionInfo.getStartY());
			rlMain.addView(imageView, pLayoutParams);
		}
		
		// 清除图表按钮
		
		ImageView tvClearWidget = new ImageView(mContext);
		tvClearWidget.setImageResource(R.mipmap.watchface_clean_widget);
		tvClearWidget.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onRecyclerItemClickListener != null)
				{
					// The listener receives 0 no matter which preview holds the button.
					onRecyclerItemClickListener.onItemClick(v, 0);
				}
			}
		});
		
		// mLocalBgBitmap != null表示是自定义壁纸,这种情况需要一直显示清除图表的按钮
		if (mLocalBgBitmap != null)
		{
			hasWidget = true;
		}
		int widgetSize = PixeUtils.dip2px(mContext, 20);
		RelativeLayout.LayoutParams cleanWidgetlayout = new RelativeLayout.LayoutParams(widgetSize, widgetSize);
		cleanWidgetlayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cleanWidgetlayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cleanWidgetlayout.bottomMargin = PixeUtils.dip2px(mContext, 40);
		cleanWidgetlayout.rightMargin = PixeUtils.dip2px(mContext, 5);
		// Visible only on the editable preview and only when it has something to clear.
		tvClearWidget.setVisibility(watchFaceDetailsInfo.getSupportIconNum() == position + 1 && hasWidget ? View.VISIBLE : View.GONE);
		rlMain.addView(tvClearWidget, cleanWidgetlayout);
		
		// 不可设置元素的表盘显示灰色遮罩
		if (!isShowItem(position))
		{
			CircleImageView circleImageView1 = new CircleImageView(mContext);
			// The mask bitmap is decoded anew on every bind of a non-editable preview.
			circleImageView1.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.watch_gray_bg));
			rlMain.addView(circleImageView1, layoutParams2);
		}
		
	}
	
	/**
	 * 判断是否为可以设置元素的表盘
	 *
	 * @param position 展示的表盘在适配器中的索引
	 * @return 是否可以设置
	 */
	private boolean isShowItem(int position)
	{
		// getSupportIconNum() acts as a 1-based index: a value of 2 makes data index 1 editable,
		// and a value outside 1..size makes none editable.
		return watchFaceDetailsInfo.getSupportIconNum() == position + 1;
	}
	
	public void adjustWatchFaceDetailsInfo(WatchFaceDetailsInfo watchFaceDetailsInfo)
	{
		this.watchFaceDetailsInfo = watchFaceDetailsInfo;
		// Only the details reference is swapped; the item count still comes from mObjects and the
		// online bitmap from the constructor, and every item is rebound.
		notifyDataSetChanged();
	}
	
	@Override
	protected int getLayoutRes(int viewType)
	{
		return R.layout.adapter_watchface_position;
	}
	
	public void setOnRecyclerItemClickListener(OnOldRecyclerItemClickListener onRecyclerItemClickListener)
	{
		this.onRecyclerItemClickListener = onRecyclerItemClickListener;
	}
	
	public void setLocalBgBitmap(Bitmap localBgBitmap)
	{
		// No refresh is triggered here; the new wallpaper appears on the next bind, such as after
		// adjustWatchFaceDetailsInfo.
		mLocalBgBitmap = localBgBitmap;
	}
}
