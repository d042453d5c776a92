/*
 * Fills each adapter_leard_praise row with a QueryLeardPraiseModel's icon, user name and praise
 * time, the time reduced to hours and minutes.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.Leard.QueryLeardPraiseModel;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LeardPraiseAdapter extends BaseRecyclerAdapter<QueryLeardPraiseModel> {

    public LeardPraiseAdapter(Context context, List<QueryLeardPraiseModel> items) {
        super(context, items);
    }

    protected void bindView(View view, int position, QueryLeardPraiseModel entity) {

        SimpleDraweeView ivIcon = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDate = view.findViewById(R.id.tv_date);
        ivIcon.setImageURI(ServerVal.host + entity.getIconUrl());
        tvName.setText(entity.getUserName());

        // The praise time is read as GMT+8, but the HH:mm formatter uses the device time zone, so
        // a stored 12:30:00 shows as 12:30 on a GMT+8 device and 04:30 on a UTC device.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            Date date = dateFormat.parse(entity.getPraiseTime());
            long timeStamp = date.getTime();
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            tvDate.setText(dateFormat1.format(timeStamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.adapter_leard_praise;
    }
}
