/*
 * Inflates the tab layout into this LinearLayout and binds three child views, then lets callers
 * swap the icon, set the label and its colour from resource ids, and show or hide the badge image.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

/**
 * One tab of the bottom bar: icon over label, with a red dot for a new firmware version.
 */
public class TabItemView extends LinearLayout {

    @BindView(R.id.img_bottom)
    ImageView mImgBottom;
    @BindView(R.id.text_des)
    TextView mTextDes;
    @BindView(R.id.iv_red_doc)
    ImageView mIvRedDoc;

    public TabItemView(Context context) {
        super(context);
        View.inflate(context, R.layout.view_tab_item, this);
        // Binding has to follow the inflate call, because the bound views only exist once the
        // layout has been added as children of this view.
        ButterKnife.bind(this);
    }

    public void setImgText(int imgRes, int textRes) {
        mImgBottom.setImageResource(imgRes);
        mTextDes.setText(textRes);
    }

    public void setBottomImg(int imgRes) {
        mImgBottom.setImageResource(imgRes);
    }

    /**
     * Takes a colour resource id.
     */
    public void setDesTextColor(int colorRes) {
        mTextDes.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setIsShowNewVerTip(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden badge takes no room in the layout.
        mIvRedDoc.setVisibility(isShow ? VISIBLE : GONE);
    }
}
