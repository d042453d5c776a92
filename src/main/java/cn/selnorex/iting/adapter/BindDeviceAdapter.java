/*
 * Shows found watches as a list of names, one row per WatchInfo using the same layout; item clicks
 * go to the listener handed to the base adapter in the constructor.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.WatchInfo;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;

import java.util.List;

public class BindDeviceAdapter extends BaseRecyclerAdapter<WatchInfo>
{

	public BindDeviceAdapter(Context context, List<WatchInfo> list,
			OnRecyclerItemClickListener<WatchInfo> onRecyclerItemClickListener)
	{
		super(context, list, onRecyclerItemClickListener);
	}

	@Override
	protected int getLayoutRes(int position)
	{
		return R.layout.adapter_bind_device;
	}

	@Override
	protected void bindView(View itemView, int position, WatchInfo item)
	{
		TextView tv_device_name = itemView.findViewById(R.id.tv_device_name);
		// Only the device name is shown for each watch.
		tv_device_name.setText(item.getDeviceName());
	}
}
