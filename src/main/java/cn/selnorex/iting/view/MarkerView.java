/*
 * Custom LinearLayout that inflates a marker layout into itself and shows an integer position as
 * text; setPosition returns the view so calls can be chained.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnorex.iting.R;

public class MarkerView extends LinearLayout {
    private View mView;
    private TextView tvPosition;

    public MarkerView(Context context) {
        this(context, null);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as the root, View.inflate attaches the layout's children to this view and
        // returns this, so mView is the MarkerView itself.
        mView = View.inflate(getContext(), R.layout.view_marker, this);
        tvPosition = mView.findViewById(R.id.tv_position);
    }

    public MarkerView setPosition(int position) {
        tvPosition.setText(String.valueOf(position));
        return this;
    }
}
