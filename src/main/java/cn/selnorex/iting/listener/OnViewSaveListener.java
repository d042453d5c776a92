/*
 * Result of saving a view: the path and Uri on success, or a call with no arguments on failure.
 */
package cn.selnorex.iting.listener;

import android.net.Uri;

public interface OnViewSaveListener {

    void onSaveSuccess(String path,Uri uri);

    void onSaveFailed();
}
