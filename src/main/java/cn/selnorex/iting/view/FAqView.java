/*
 * An expandable question-and-answer row. It inflates its layout into itself, reads the question
 * and answer string resources from XML attributes and shows them. Tapping the question row toggles
 * the answer, a divider and the open/close arrow. The constructor's order matters: init inflates
 * before initView looks up the children, and initListener needs the group row found by initView.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnorex.iting.R;

/**
 * @ClassName: FAqView
 */
public class FAqView extends LinearLayout implements View.OnClickListener {
    public FAqView(Context context) {
        this(context, null);
    }

    public FAqView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FAqView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView();
        initListener();
    }

    /**
     * Field initializers run after the superclass constructor and before init, so these defaults
     * are in place when init reads attributes.
     */
    private int groupId = R.string.fiq_q1;
    private int itemId = R.string.fiq_a1;
    private TextView tvGroup;
    private TextView tv_item;
    private ImageView imgOpen;
    private LinearLayout layout_fiq_group;
    private View view;

    private View item_divider;

    private void init(Context context, AttributeSet attrs) {
        view = View.inflate(getContext(), R.layout.view_fiq_item, this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FAqView);
            // Indexes 0 and 1 are positions in the FAqView styleable, read as resource ids with
            // the defaults as fallback.
            groupId = typedArray.getResourceId(0, R.string.fiq_q1);
            itemId = typedArray.getResourceId(1, R.string.fiq_a1);
            typedArray.recycle();
        }

    }

    private void initView() {
        tvGroup = (TextView) view.findViewById(R.id.tv_group);
        tv_item = (TextView) view.findViewById(R.id.tv_item);
        imgOpen = (ImageView) view.findViewById(R.id.img_open);
        item_divider = view.findViewById(R.id.item_divider);
        layout_fiq_group = (LinearLayout) findViewById(R.id.layout_fiq_group);
        // Without attributes the ids keep the first question and answer.
        tvGroup.setText(groupId);
        tv_item.setText(itemId);
    }

    private void initListener() {
        layout_fiq_group.setOnClickListener(this);

    }

    /**
     * Takes a string resource id; the String overload sets literal text.
     */
    public void setGroup(int q1) {
        if (tvGroup != null) {
            tvGroup.setText(q1);
        }
    }

    public void setGroup(String q1) {
        if (tvGroup != null) {
            tvGroup.setText(q1);
        }
    }

    public void setItemContent(int resId) {
        if (tv_item != null) {
            tv_item.setText(resId);
        }
    }

    public void setItemContent(String text) {
        if (tv_item != null) {
            tv_item.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_fiq_group) {
            // The answer and divider each flip their own visibility. The icon is chosen after the
            // flip, showing the retract arrow while the answer is visible.
            tv_item.setVisibility(tv_item.getVisibility() == VISIBLE ? GONE : VISIBLE);
            item_divider.setVisibility(item_divider.getVisibility() == VISIBLE ? GONE : VISIBLE);
            imgOpen.setImageResource(tv_item.getVisibility() == VISIBLE ? R.mipmap.icon_retract_fiq : R.mipmap.icon_open_fiq);
        }

    }
}
