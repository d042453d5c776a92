/*
 * Dialog fragment holding only a number-set view field, with no behavior.
 */
package cn.selnorex.iting.view.calendar.wheeldialog;

import androidx.fragment.app.DialogFragment;

/**
 * 数字选择界面
 */
public class NumPickerDialog extends DialogFragment {
    private CustomNumSetView mCustomNumSetView;
}
