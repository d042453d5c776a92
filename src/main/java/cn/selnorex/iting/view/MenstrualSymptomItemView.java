/*
 * Custom LinearLayout used as one symptom row: every constructor funnels into initLayoutAndAttrs,
 * which inflates the symptom properties layout into this view. It then keeps references to the
 * row's name text view and its option RecyclerView.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.server.mode.menstrual.MenstrualSymptomOption;

import java.util.List;

public class MenstrualSymptomItemView extends LinearLayout {

    private CustomTextView mSymptomName;

    private RecyclerView mRecyclerView;

    private List<MenstrualSymptomOption> list;

    public MenstrualSymptomItemView(Context context) {
        this(context , null);
    }

    public MenstrualSymptomItemView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public MenstrualSymptomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutAndAttrs(context, attrs);
    }

    private void initLayoutAndAttrs(Context context, AttributeSet attrs) {
        // With this as the root, the inflated children attach to this LinearLayout, which is why
        // findViewById on this finds them next.
        inflate(context , R.layout.item_symptom_properties, this);
        mSymptomName = findViewById(R.id.tv_symptom_name);
        mRecyclerView = findViewById(R.id.rv_symptom_list);

    }
}
