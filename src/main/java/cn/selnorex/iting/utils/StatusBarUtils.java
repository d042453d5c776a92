/*
 * Lets a window draw behind the status bar, then grows a title bar view by the status bar height
 * so its content sits below the bar. fitTitleBar calls makeStatusBarTransparent first and then
 * adjusts the view's height and top padding. Both methods do nothing below KitKat.
 */
package cn.selnorex.iting.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /*适配顶部状态栏背景的View*/
    public static void fitTitleBar(Activity aty, View titleBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        makeStatusBarTransparent(aty);
        final ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        // WRAP_CONTENT and MATCH_PARENT are negative constants, so the real height is read after
        // layout in a posted runnable; a fixed height is increased directly. Example: a 48 px bar
        // with a 24 px status bar becomes 72 px, with 24 px more top padding.
        if(layoutParams.height ==  ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height ==  ViewGroup.LayoutParams.MATCH_PARENT){
            titleBar.post(new Runnable() {
                @Override
                public void run() {
                    layoutParams.height = titleBar.getHeight() + UIUtil.getStatusBarHeight();
                    titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + UIUtil.getStatusBarHeight(),
                            titleBar.getPaddingRight(),
                            titleBar.getPaddingBottom());
                }
            });

        } else {
            layoutParams.height += UIUtil.getStatusBarHeight();
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + UIUtil.getStatusBarHeight(),
                    titleBar.getPaddingRight(),
                    titleBar.getPaddingBottom());
        }
    }

    public static void makeStatusBarTransparent(Activity aty) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = aty.getWindow();
        // On Lollipop and later, this clears translucency, lets the window draw the bar
        // background, lays content out under the bar and makes the bar transparent. KitKat gets
        // only the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /*设置状态栏透明*/
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            /*内容延伸到状态栏下方*/
            int systemUiVisibility = aty.getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            aty.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
