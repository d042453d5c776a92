/*
 * Binds the text items of a wheel picker, drawing the item at mTargetPosition at 24dp in the
 * primary green and every other item at 18dp in the unselected color.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * desc   : 滚轮选择列表的itemAdapter
 */

public class WheelSelectAdapter extends BaseRecyclerAdapter<String>
{
	/**
	 * -1 means nothing is selected, so every item gets the unselected style.
	 */
	private int mTargetPosition = -1;
	
	public WheelSelectAdapter(Context context, List<String> objects)
	{
		super(context, objects);
	}
	
	@Override
	protected void bindView(View view, int position, String s)
	{
		TextView mTvItem = (TextView) view.findViewById(R.id.tv_item);
		mTvItem.setText(s);
		if (mTargetPosition == -1)
		{
			mTvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWheelNoSelect));
			mTvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		}
		else if (mTargetPosition == position)
		{
			mTvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryGreen));
			mTvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		}
		else
		{
			mTvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWheelNoSelect));
			mTvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		}
	}
	
	@Override
	protected int getLayoutRes(int viewType)
	{
		return R.layout.adapter_wheel_select;
	}
	
	public void setSelection(int position)
	{
		// Only stores the index; the list must be refreshed before the new highlight shows, and
		// passing -1 clears it.
		mTargetPosition = position;
	}
}
