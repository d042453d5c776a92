/*
 * A LinearLayout that inflates its content layout into itself and binds it with ButterKnife. It is
 * declared as a click listener, but onClick has no effect beyond reading the clicked view's id. It
 * also declares a nested listener interface with callbacks for selecting a settings view and an
 * advanced view.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class L42aDialBackgroundView extends LinearLayout implements View.OnClickListener {

    final String TAG = "L42aDialBackgroundView";

    public L42aDialBackgroundView(Context context) {
        this(context, null);
    }

    public L42aDialBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public L42aDialBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children to this view, and binding
        // must come after that.
        inflate(context, R.layout.layout_custom_dial_l42a_background, this);
        ButterKnife.bind(this);


    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    public interface OnTableSelectListener {

        void onSelectSettingView();

        void onSelectAdvancedView();
    }
}
