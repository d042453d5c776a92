/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, empties itself when that icon is tapped, and rejects edits that add emoji or go past 90
 * bytes. The view is its own focus listener and text watcher. beforeTextChanged saves the prior
 * text in lastContent, and afterTextChanged restores it when new text is refused. onTextChanged
 * and onFocusChange toggle the icon using hasFocus, and losing focus also closes the soft
 * keyboard.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.InputMethodUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.utils.ViewUtils;

import java.util.Objects;

/**
 * @Description: 定义一个带删除小叉叉的EditText控件
 */
public class EditTextWithDelView extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable mClearDrawable;
    private boolean hasFocus;

    private Context mContext;
    private String lastContent = "";


    public EditTextWithDelView(Context context) {
        this(context, null);
    }


    public EditTextWithDelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    public EditTextWithDelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.clean_data);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set once here to
        // its intrinsic size. The right drawable from XML is used if present, otherwise the
        // default image.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    /**
     * 设置删除图标的显示与隐藏
     *
     * @param visible true 显示  false 隐藏
     */
    public void setClearIconVisible(boolean visible) {
        Drawable drawable = visible ? mClearDrawable : null;
        // Re-reads the current left, top and bottom drawables so only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearDrawable != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // getTotalPaddingRight includes the right drawable and its padding, so the
                    // icon lies between it and the plain right padding. For example, width 600,
                    // total right padding 80 and right padding 20 accept x between 520 and 580;
                    // height 100 with a 40-high icon accepts y between 30 and 70.
                    int x = (int) event.getX();
                    // 判断触摸点是否在水平范围内
                    boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight())) && (x < (getWidth() - getPaddingRight()));
                    // 获取删除图标的高度
                    int height = mClearDrawable.getBounds().height();
                    int y = (int) event.getY();
                    // 计算图标顶部到控件顶部的距离
                    int distance = (getHeight() - height) / 2;
                    // 判断触摸点是否在竖直方向的图标范围内
                    boolean isInnerHeight = (y > distance) && (y < (distance + height));
                    if (isInnerWidth && isInnerHeight) {
                        // Emptying the text runs the watcher, which hides the icon while focused;
                        // the event still reaches super so normal editing touches keep working.
                        setText("");
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
            InputMethodUtils.closeInputMethod(Objects.requireNonNull(mContext), v);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastContent = (s != null && !TextUtils.isEmpty(s.toString())) ? s.toString() : "";
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        if (UIUtil.containsEmoji(str)) {
            // setText re-enters the watcher. The nested beforeTextChanged stores the refused text,
            // but the nested afterTextChanged accepts the restored text and puts it back in
            // lastContent before setSelection reads its length, so the caret ends after it.
            setText(lastContent);
            setSelection(lastContent.length());
            ViewUtils.showToast(R.string.s_only_characters_are_allowed);
            return;
        }
        // Counts bytes in the platform default charset, UTF-8 on Android: 30 three-byte characters
        // make exactly 90 and pass, while a 31st makes 93 and is refused.
        if (str.getBytes().length > 90) {
            setText(lastContent);
            setSelection(lastContent.length());
            return;
        }
        lastContent = s.toString();
    }


    /**
     * 获取输入的内容
     *
     * @return
     */
    public String getContent() {
        return getText().toString().trim();
    }
}
