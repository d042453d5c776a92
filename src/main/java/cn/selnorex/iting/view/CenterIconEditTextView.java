/*
 * Wraps an EditText in a horizontal row with two looks: while focused, the editable field shows
 * with the focus background, focus text color and an optional focus icon; while unfocused, the
 * field is hidden and a TextView shows the trimmed text, or the hint when that is blank. Focus
 * changes, clicks on the row or the TextView, text edits and setInputText all follow the same
 * visibility rules. The field keeps a trailing padding space, so placing the cursor at length
 * minus one puts it before that space. An optional listener hears each focus change, and the
 * keyboard is closed when focus leaves.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.listener.OnCenterFocusChangeListener;
import cn.selnorex.iting.utils.InputMethodUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.presenter.util.LogUtil;

import java.util.Objects;

public class CenterIconEditTextView extends LinearLayout implements View.OnFocusChangeListener, View.OnClickListener, TextWatcher {
    final String TAG = "CenterIconEditTextView";
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.et_input)
    EditText mEditInput;
    @BindView(R.id.tv_input)
    TextView mTvInput;


    /**
     * The color fields hold color resource IDs, not color values, and are resolved through
     * ContextCompat.getColor each time they are applied.
     */
    private int mNoramlTextColor, mFocusTextColor;
    private int mNoramlTextSize;
    private int mCenterIconId;
    private int mCenterFocusIconId;
    private int mNormalBackgroundId;
    private int mFocusBackgroundId;
    private OnCenterFocusChangeListener mFocusChangeListener;
    private Context mContext;
    private String mHintText;


    public CenterIconEditTextView(Context context) {
        this(context, null);
    }

    public CenterIconEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterIconEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_center_icon_edit_text, this);
        // Binding has to follow inflate, since the bound views live inside the inflated layout and
        // every later step dereferences them.
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterIconEditTextView);
            mCenterIconId = typedArray.getResourceId(2, R.mipmap.icon_user_normal);
            // This defaults to -1 when the attribute is absent, or stays 0 without attributes;
            // onFocusChange treats either as no focus icon and hides the icon.
            mCenterFocusIconId = typedArray.getResourceId(0, -1);
            mNormalBackgroundId = typedArray.getResourceId(6, R.drawable.common_edit_normal_background);
            mFocusBackgroundId = typedArray.getResourceId(4, R.drawable.common_edit_focus_background);
            mNoramlTextColor = typedArray.getResourceId(7, R.color.white);
            mFocusTextColor = typedArray.getResourceId(5, R.color.black);
            mNoramlTextSize = (int) typedArray.getDimension(3, 18);

            mHintText = typedArray.getString(1);
            LogUtil.i(TAG, "init->mHintText:" + mHintText);
            // The row starts in the unfocused look, but only when attributes are given; otherwise
            // background and text color stay as the layout sets them.
            setBackgroundResource(mNormalBackgroundId);
            mEditInput.setTextColor(ContextCompat.getColor(context, mNoramlTextColor));
            typedArray.recycle();
        }

        mEditInput.setOnFocusChangeListener(this);
        mEditInput.addTextChangedListener(this);
        setOnClickListener(this);
        mTvInput.setOnClickListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.i(TAG, "onFocusChange->hasFocus:" + hasFocus);
        if (hasFocus) {
            if (mCenterFocusIconId > 0) {
                mIvIcon.setVisibility(VISIBLE);
                mIvIcon.setImageResource(mCenterFocusIconId);
            } else {
                mIvIcon.setVisibility(GONE);
            }
            setBackgroundResource(mFocusBackgroundId);
            mEditInput.setTextColor(ContextCompat.getColor(mContext, mFocusTextColor));
            // This puts the cursor before the padding space; for example, text "abc " (length 4)
            // gets selection 3.
            if (mEditInput.getText().toString().endsWith(" ")) {
                mEditInput.setSelection(mEditInput.getText().length() - 1);
            }
            mEditInput.setVisibility(View.VISIBLE);
            mTvInput.setVisibility(GONE);
        } else {
            mIvIcon.setVisibility(VISIBLE);
            mIvIcon.setImageResource(mCenterIconId);
            setBackgroundResource(mNormalBackgroundId);
            mEditInput.setTextColor(ContextCompat.getColor(mContext, mNoramlTextColor));
            mEditInput.setVisibility(GONE);
            mTvInput.setVisibility(VISIBLE);

            // Trimming drops the padding, so a field holding only " " shows the hint.
            String inputStr = mEditInput.getText().toString().trim();
            if (TextUtils.isEmpty(inputStr)) {
                mTvInput.setText(mHintText);
            } else {
                mTvInput.setText(inputStr);
            }
        }

        // The listener runs before the keyboard is closed and receives the EditText as its view
        // argument.
        if (null != mFocusChangeListener) {
            mFocusChangeListener.onCenterFocusChange(v, hasFocus);
        }
        if(!hasFocus){
            InputMethodUtils.closeInputMethod(Objects.requireNonNull(mContext),v);
        }
    }

    @Override
    public void onClick(View v) {
        LogUtil.i(TAG, "onClick");
        // Both the row and the TextView route clicks here; requesting focus triggers
        // onFocusChange, which swaps the TextView for the field.
        if (!mEditInput.hasFocus()) {
            mEditInput.setVisibility(VISIBLE);
            mEditInput.requestFocus();
        }
        // The cursor goes before the trailing space that afterTextChanged and setInputText keep in
        // the field.
        mEditInput.setSelection(mEditInput.getText().length() - 1);
        ToolUtils.INSTANCE.showInputMethod(mContext,mEditInput);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtil.i(TAG, "beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.i(TAG, "onTextChanged");
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.i(TAG, "afterTextChanged");
        // Empty text becomes a single space; the setText call re-enters this method with non-empty
        // text, so the replacement does not repeat.
        if (TextUtils.isEmpty(s)) {
            mEditInput.setText(" ");
        }

        if (mEditInput.hasFocus()) {
            mTvInput.setVisibility(GONE);
            mEditInput.setVisibility(VISIBLE);
        } else {
            mEditInput.setVisibility(View.GONE);
            mTvInput.setVisibility(View.VISIBLE);
            String inputStr = s.toString().trim();
            if (TextUtils.isEmpty(inputStr)) {
                mTvInput.setText(mHintText);
            } else {
                mTvInput.setText(s.toString().trim());
            }
        }
    }

    /**
     * Stores the trimmed text plus one space, so "  hi " becomes "hi ". While unfocused, the
     * TextView shows the trimmed value, or the hint when the argument is empty.
     */
    public void setInputText(CharSequence text) {
        mEditInput.setText(text.toString().trim() + " ");
        if (mEditInput.hasFocus()) {
            mEditInput.setVisibility(VISIBLE);
            mTvInput.setVisibility(GONE);
            mEditInput.setSelection(mEditInput.getText().length() - 1);
        } else {
            mEditInput.setVisibility(View.GONE);
            mTvInput.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(text)) {
                mTvInput.setText(mHintText);
            } else {
                mTvInput.setText(text.toString().trim());
            }
        }
    }

    /**
     * Returns the raw field content including the padding space, so typed "abc" reads back as "abc
     * "; trim the result before comparing.
     */
    public String getInputText() {
        return mEditInput.getText().toString();
    }

    public EditText getInputEditText() {
        return mEditInput;
    }

    public void setOnCenterFocuseChangeListener(OnCenterFocusChangeListener onCenterFocuseChangeListener) {
        this.mFocusChangeListener = onCenterFocuseChangeListener;
    }
}
