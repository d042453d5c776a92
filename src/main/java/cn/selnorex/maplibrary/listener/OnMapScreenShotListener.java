/*
 * Callback that receives a map screenshot as an Android Bitmap.
 */
package cn.selnorex.maplibrary.listener;

import android.graphics.Bitmap;

public interface OnMapScreenShotListener {

    void onMapScreenShot(Bitmap bitmap);

}
