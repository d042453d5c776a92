/*
 * Inflates the notification-detail header layout into itself and binds its round image and name
 * label. It then shows one of three forms: a first-letter badge, a given drawable or an image
 * resource. Each updateHeadView overload sets the name label's visibility to match the form it
 * shows.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

/**
 * 描述：通知详情头像
 */
public class NotificationDetailsHeadView extends RelativeLayout {

    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    private Context mContext;

    public NotificationDetailsHeadView(Context context) {
        this(context, null);
    }

    public NotificationDetailsHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationDetailsHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {
        // Inflation must come before binding, because binding looks up views by id among the
        // inflated children.
        inflate(mContext, R.layout.view_notification_details_head, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows the first UTF-16 character of the name over a green circle; a null or empty name
     * leaves the view unchanged.
     */
    public void updateHeadView(String name) {
        if (!TextUtils.isEmpty(name)) {
            String headName = name.substring(0, 1);
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(headName);
            mCivHead.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.common_green_circle));
        }
    }

    /**
     * A null drawable leaves both the image and the label unchanged.
     */
    public void updateHeadView(Drawable drawable) {

        if (drawable != null) {
            mTvName.setVisibility(View.GONE);
            mCivHead.setImageDrawable(drawable);
        }
    }

    /**
     * The default portrait is used both for id 0 and when setting the resource throws.
     */
    public void updateHeadView(int iconRes) {
        mTvName.setVisibility(View.GONE);
        if (iconRes != 0) {
            try {
                mCivHead.setImageResource(iconRes);
            } catch (Exception e) {
                mCivHead.setImageResource(R.mipmap.icon_contacts_head_portrait);
            }
        } else {
            mCivHead.setImageResource(R.mipmap.icon_contacts_head_portrait);
        }
    }
}
