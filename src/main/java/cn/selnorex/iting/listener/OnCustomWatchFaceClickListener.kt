package cn.selnorex.iting.listener

import android.view.View

/**
 * des:自定义表盘点击监听器
 */
interface OnCustomWatchFaceClickListener {
    /**
     * position is the clicked item's index; watchID identifies the face to delete.
     */
    fun onItemClick(view: View, position:Int)
    fun onDelClick(view: View, watchID:Long)
}
