/*
 * A vertical tile showing an icon, a number and a unit, with a right-hand divider that can be
 * hidden. The icon and unit come from the ShareItemInfo at construction, while the number is set
 * only through setNumber.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.ShareItemInfo;

public class ShareItemView extends LinearLayout {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.view_right_line)
    View mViewRightLine;

    private Context mContext;
    private ShareItemInfo mItemInfo;

    /**
     * itemInfo must not be null, because init reads it straight away to fill the icon and unit.
     */
    public ShareItemView(Context context, ShareItemInfo itemInfo) {
        super(context);
        mContext = context;
        this.mItemInfo = itemInfo;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(mContext, R.layout.view_share_item, this);
        ButterKnife.bind(this);
        loadDataToView();
    }

    private void loadDataToView() {
        mIvIcon.setImageResource(mItemInfo.getImgId());
        mTvUnit.setText(mItemInfo.getUnit());
    }

    public void goneRightLine() {
        mViewRightLine.setVisibility(GONE);
    }

    public void setNumber(String number) {
        mTvNumber.setText(number);
    }

    /**
     * Replaces the unit text taken from the item info.
     */
    public void setUnit(int unitId) {
        mTvUnit.setText(unitId);
    }

}
