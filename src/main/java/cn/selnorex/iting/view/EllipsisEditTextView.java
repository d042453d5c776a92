/*
 * Shows a value in a TextView that, when tapped, is swapped for a SpaceEditText holding the same
 * text, with focus, the caret at the end and the soft keyboard open. The layout is inflated into
 * this view and its two children are bound by ButterKnife in init, so they exist before any
 * listener fires. onFocusChange swaps back to the TextView when it receives a lost-focus call.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.presenter.util.LogUtil;

/**
 * 省略列表行编辑内容控件
 *
 */
public class EllipsisEditTextView extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {
    // 常量 ---------------------
    private static final String TAG = "EllipsisEditTextView";
    // 控件域 ---------------------
    //控件对象定义
    @BindView(R.id.et_input)
    SpaceEditText mEtInput;
    @BindView(R.id.tv_input)
    TextView mTvInput;
    //变量定义
    private Context mContext;

    public EllipsisEditTextView(Context context) {
        this(context, null);
    }

    public EllipsisEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsisEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        View.inflate(mContext, R.layout.view_ellipsis_edit_text, this);
        // Must follow the inflate call, since binding looks the ids up among the inflated
        // children.
        ButterKnife.bind(this);
        mEtInput.setOnClickListener(this);
        mTvInput.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id= v.getId();
        // Only taps on the visible TextView act; clicks on the edit field reach this method but
        // change nothing.
        if(id==R.id.tv_input&&mTvInput.getVisibility()==View.VISIBLE){
            mTvInput.setVisibility(GONE);
            mEtInput.setVisibility(VISIBLE);
            mEtInput.setText(mTvInput.getText().toString());
            mEtInput.requestFocus();
            mEtInput.setSelection(mTvInput.getText().toString().length());
            ToolUtils.INSTANCE.showInputMethod(mContext, mEtInput);
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.i(TAG,"是否获取到焦点:   "+hasFocus);
        if(!hasFocus){
            mEtInput.setVisibility(GONE);
            mTvInput.setVisibility(VISIBLE);

        }

    }
}
