/*
 * Reports a view gaining or losing center focus, passing the affected view.
 */
package cn.selnorex.iting.listener;

import android.view.View;

public interface OnCenterFocusChangeListener {

    void onCenterFocusChange(View view, boolean hasFocus);

}
