/*
 * Builds an input row around a CustomEllipsisEditTextView: a left icon that swaps on focus, an
 * optional eye icon that toggles password masking, and a length cap. init inflates the layout,
 * reads the styled attributes (length, input type, hint, text size, padding, eye icons), then
 * attaches the focus listener and a TextWatcher. Focus changes update the icons and text color, go
 * to an optional EditFocusChangeListener, and close the keyboard when focus leaves. Each text
 * change is checked against maxLen and passed to an optional OnTextChangeListener. mDisplaySwitch
 * holds the toggle state that onClick and changeDisplayIcon share.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.InputMethodUtils;
import cn.selnorex.iting.utils.PixeUtils;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonEditTextView extends LinearLayout implements View.OnFocusChangeListener, View.OnClickListener {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.et_input)
    CustomEllipsisEditTextView mEditInput;
    @BindView(R.id.iv_display_icon)
    ImageView mIvDisplayIcon;

    private CharSequence mInputHint;
    private EditFocusChangeListener mFocusChangeListener;
    private Context mContext;
    private boolean mDisplaySwitch;

    private int mLeftIconId;
    private int mLeftFocusIconId;
    private int mDisplayIcon;
    private int mDisplayFocusIcon;
    private int mNoDisplayIcon;
    private int mNoDisplayFocusIcon;
    private OnTextChangeListener onTextChangeListener;
    /**
     * The value 32 applies only when no attributes are given; otherwise init replaces it with the
     * attribute value, or 128 when that attribute is absent.
     */
    private int maxLen = 32;
    private String firstName;          //变更前的内容，超长时恢复

    private float textSize;
    private int paddingEnd;
    //hint color
    private int hintTextColorUnFocused;


    public CommonEditTextView(Context context) {
        this(context, null);
    }

    public CommonEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_common_edit_text, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEditTextView);
            mLeftIconId = typedArray.getResourceId(6, R.mipmap.ic_launcher);
            mLeftFocusIconId = typedArray.getResourceId(5, R.mipmap.ic_launcher);
            hintTextColorUnFocused = typedArray.getColor(3,
                    getResources().getColor(R.color.colorTransparent));

            maxLen = typedArray.getInteger(7, 128);
            // setFilters replaces the whole filter array, so for password and email types
            // filterEmoji later swaps this LengthFilter out, and only the onTextChanged check
            // keeps the cap.
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLen)};
            mEditInput.setFilters(filters);

            String inputType = typedArray.getString(4);
            parseInputType(inputType);

            int textHint = typedArray.getResourceId(2, R.string.empty_str);
            mEditInput.setCustomHint(textHint);

            // A value of -1 marks the attribute as absent and falls back to 18dp; a given size is
            // already in pixels.
            textSize = typedArray.getDimensionPixelSize(13,-1);
            if(textSize > 0){
                mEditInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            }else {
                mEditInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            }

            paddingEnd = typedArray.getDimensionPixelSize(10,-1);
            if(paddingEnd > 0){
                // The given padding is already a pixel size, so it is used as is.
                mEditInput.setPadding(PixeUtils.dip2px(getContext(), 60),0, paddingEnd,0);
            }else{
                mEditInput.setPadding(PixeUtils.dip2px(getContext(), 60),0, PixeUtils.dip2px(getContext(), 20),0);
            }

            // The attribute only decides whether the eye icon is shown and clickable; the toggle
            // state itself lives in mDisplaySwitch, which starts false.
            boolean displaySwitch = typedArray.getBoolean(12, false);
            mIvDisplayIcon.setVisibility(displaySwitch ? VISIBLE : GONE);
            if (displaySwitch) {
                mDisplayIcon = typedArray.getResourceId(1, R.mipmap.icon_nodisplay_w);
                mDisplayFocusIcon = typedArray.getResourceId(0, R.mipmap.icon_nodisplay_b);
                mNoDisplayIcon = typedArray.getResourceId(9, R.mipmap.icon_display_w);
                mNoDisplayFocusIcon = typedArray.getResourceId(8, R.mipmap.icon_display_b);
                mIvDisplayIcon.setImageResource(mDisplayIcon);
                mIvDisplayIcon.setOnClickListener(this);
            }

            mIvIcon.setImageResource(mLeftIconId);
            typedArray.recycle();
        }

        // getColor returns ARGB, which may be negative, so only zero (the transparent default)
        // is skipped.
        if(hintTextColorUnFocused != 0) {
            mEditInput.setHintColor(hintTextColorUnFocused);
        }
        mInputHint = mEditInput.getHint();
        mEditInput.setOnFocusChangeListener(this);

        mEditInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text is saved before every change so onTextChanged can roll back to it.
                firstName = s.toString();    //保存变更前的内容
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text longer than maxLen is rolled back: with maxLen 4, pasting into "abcd"
                // restores "abcd" and moves the cursor to its end. setText re-enters this watcher
                // with the shorter text, so the rollback runs only once.
                if(s.length() > maxLen){
                    mEditInput.setText(firstName);
                    Editable editable =  mEditInput.getText();
                    mEditInput.setSelection(editable.length());
                }

                if(onTextChangeListener != null){
                    onTextChangeListener.textChange(s);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void parseInputType(String inputType) {
        // Ellipsis is turned off only for "textPassword".
        mEditInput.setIsNeedEllipsis(!"textPassword".equals(inputType)); // 密文的控制，方法显示原内容
        // A null or empty value selects plain text; an unrecognised value matches no case and
        // leaves the input type from the layout.
        if (TextUtils.isEmpty(inputType)) {
            mEditInput.setInputType(InputType.TYPE_CLASS_TEXT);
            return;
        }
        switch (inputType) {
            case "textPassword":
                mEditInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                filterEmoji(mEditInput);
                break;
            case "text":
                mEditInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "email":
                mEditInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                filterEmoji(mEditInput);
                break;
        }
    }

    private void filterEmoji(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The inserted chunk is dropped (replaced by "") when it contains no character
                // from [a-zA-Z0-9.@_], and accepted unchanged (null) otherwise. So "#" is
                // rejected, but a pasted "a#" passes because one match is enough. Deletions still
                // go through, since their empty source is replaced by the same empty string.
                Pattern regEx = Pattern.compile("[a-zA-Z0-9.@_]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                Matcher matcher = regEx.matcher(source);
                if (!matcher.find()) {
                    return "";
                }
                return null;
            }
        }});
    }

    public void setFocusChangeListener(EditFocusChangeListener editFocusChangeListener) {
        this.mFocusChangeListener = editFocusChangeListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Text color is fixed: black while focused, white otherwise.
        if (hasFocus) {
            mIvIcon.setImageResource(mLeftFocusIconId);
            mEditInput.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            mIvIcon.setImageResource(mLeftIconId);
            mEditInput.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        // changeDisplayIcon reads focus from the EditText itself, not from the hasFocus argument.
        changeDisplayIcon();
        if (null != mFocusChangeListener) {
            mFocusChangeListener.onFocusChange(this, hasFocus);
        }
        // The keyboard is closed only on focus loss, after the listener has run.
        if (!hasFocus) {
            InputMethodUtils.closeInputMethod(Objects.requireNonNull(mContext), v);
        }
    }

    private void changeDisplayIcon() {
        if (mEditInput.hasFocus()) {
            // Four icons cover toggle state times focus; for example, revealed and focused uses
            // mNoDisplayFocusIcon, while masked and unfocused uses mDisplayIcon.
            if (mDisplaySwitch) {
                mIvDisplayIcon.setImageResource(mNoDisplayFocusIcon);
            } else {
                mIvDisplayIcon.setImageResource(mDisplayFocusIcon);
            }
        } else {
            if (mDisplaySwitch) {
                mIvDisplayIcon.setImageResource(mNoDisplayIcon);
            } else {
                mIvDisplayIcon.setImageResource(mDisplayIcon);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // init registers this listener only on the eye icon.
        if (v.getId() == R.id.iv_display_icon) {
            mDisplaySwitch = !mDisplaySwitch;
            changeDisplayIcon();
            if (mDisplaySwitch) {
                // HideReturnsTransformationMethod shows the text plainly, while
                // PasswordTransformationMethod masks it.
                mEditInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEditInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // After the toggle, the field stays focused and the cursor sits at the end.
            mEditInput.requestFocus();
            mEditInput.setSelection(mEditInput.length());
        }
    }

    public String getInputText() {
        return mEditInput.getTextStr().toString();
    }

    public void setInputText(CharSequence text) {
        mEditInput.setCustomText(text);
    }

    public interface EditFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    /**
     * This changes only the value read by the onTextChanged check; the LengthFilter created in
     * init keeps its original length.
     */
    public void setMaxlen(int maxlen){
        this.maxLen = maxlen;
    }

    /**
     * Empties the field through setText, which uses setCustomText.
     */
    public void clear(){
        setText("");
    }
    public String getText(){
        return mEditInput.getTextStr().toString();
    }
    public void setText(String text){
        mEditInput.setCustomText(text);
    }

    public interface OnTextChangeListener{
        void textChange(CharSequence s);
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener){
        this.onTextChangeListener = onTextChangeListener;
    }

    public CustomEllipsisEditTextView getInputEdit(){
        return mEditInput;
    }
}
