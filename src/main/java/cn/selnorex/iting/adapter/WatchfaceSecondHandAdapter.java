/*
 * Lists second hand images as circular thumbnails and gives the selected one the highlight border
 * color. The selected index starts at 0, so the first entry is highlighted until
 * setCurrentSelectSecondIndex changes it, and that setter does not refresh the list. Clicks go to
 * the base adapter first and are then forwarded with the view's tag as the index.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnOldRecyclerItemClickListener;
import cn.selnorex.iting.view.CircleImageView;

import java.util.List;

public class WatchfaceSecondHandAdapter extends BaseRecyclerAdapter<Integer>
{
	private Context mContext;
	private int currentSelectSecondIndex;
	private OnOldRecyclerItemClickListener onRecyclerItemClickListener;
	
	public WatchfaceSecondHandAdapter(Context context, List<Integer> objects)
	{
		super(context, objects);
		this.mContext = context;
	}
	
	@Override
	protected void bindView(View view, int position, Integer res)
	{
		CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.iv_second_hand);
		circleImageView.setImageResource(res);
		if (currentSelectSecondIndex == position)
		{
			circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.color_watch_face_border_sel));
		}
		else
		{
			circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.color_watch_face_border_def));
		}
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		if (onRecyclerItemClickListener != null)
		{
			// The tag is unboxed to int, so it must hold an Integer index; a null tag would throw
			// here.
			onRecyclerItemClickListener.onItemClick(v, (int) v.getTag());
		}
	}
	
	public void setOnRecyclerItemClickListener(OnOldRecyclerItemClickListener onRecyclerItemClickListener)
	{
		this.onRecyclerItemClickListener = onRecyclerItemClickListener;
	}
	
	public void setCurrentSelectSecondIndex(int currentSelectSecondIndex)
	{
		// Only stores the index; callers must refresh the list to move the highlight.
		this.currentSelectSecondIndex = currentSelectSecondIndex;
	}
	
	@Override
	protected int getLayoutRes(int viewType)
	{
		return R.layout.adapter_watch_face_second_hand;
	}
}
