/*
 * Shows permission request entries, each with an icon and a description, separated by divider
 * lines. bindView hides the divider under the last row only.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.RequestPermissionInfo;

import java.util.List;

public class RequestPermissionAdapter extends BaseRecyclerAdapter<RequestPermissionInfo> {
    public RequestPermissionAdapter(Context context, List<RequestPermissionInfo> data) {
        super(context, data);
    }

    @Override
    protected void bindView(View view, int position, RequestPermissionInfo itemData) {
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvDes = (TextView) view.findViewById(R.id.tv_des);
        View lineView = view.findViewById(R.id.view_line);
        ivIcon.setImageResource(itemData.getIcon());
        tvDes.setText(itemData.getTitle());
        // With three items, position 2 is the last and loses its divider; VISIBLE is set
        // explicitly for the others because views are recycled.
        if(position == getItemCount() -1){
            lineView.setVisibility(View.GONE);
        }else{
            lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.adapter_request_permission;
    }
}
