/*
 * Callbacks from a feedback view: one for delete and one for a tap on its image.
 */
package cn.selnorex.iting.listener;

import android.view.View;

public interface OnFeedBackDeleteListener {

    void onFeedBackDelete(View view);

    void onFeedBackImgOnclick(View view);
}
