/*
 * Chainable title bar API: every setter returns the TabTitleView, so calls such as setTitle then
 * showBackIcon can be strung together. LemovtBaseFragment returns its inflated TabTitleView
 * through this type from getActionBar, so that view implements these calls.
 */
package cn.selnorex.iting.base;

import android.widget.TextView;

import cn.selnorex.iting.view.TabTitleView;

public interface LemovtActionBar
{
    TabTitleView setTitle(int res);

    TabTitleView setTitle(String title);

    TabTitleView setTitle(String title, boolean bCenter);

    TabTitleView setLeftText(int res);

    TabTitleView setLeftText(int src, int textColor);

    /**
     * Shared form of the left and right text setters, applied to whichever edge TextView is passed
     * in.
     */
    TabTitleView setEdgeText(TextView view, int style, int src, int textColor);

    TabTitleView setRightText(int src);

    TabTitleView setRightText(int src, int textColor);

    TabTitleView setRightText(int src, int textColor, int width);

    TabTitleView showBackIcon();

    TabTitleView setBackClickListener(TabTitleView.OnBackClickListener listener);

    TabTitleView showRightFirstIcon(int resId);

    TabTitleView setRightFirstClickListener(TabTitleView.OnRightFirstClickListener listener);

    TabTitleView showRightSecondIcon(int resId);

    TabTitleView setRightSecondClickListener(TabTitleView.OnRightSecondClickListener listener);

}
