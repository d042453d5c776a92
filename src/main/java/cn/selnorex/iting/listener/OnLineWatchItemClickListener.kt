package cn.selnorex.iting.listener

import android.view.View

interface OnLineWatchItemClickListener {
    /**
     * describe carries the clicked item's text instead of an index.
     */
    fun onItemClick(view: View,describe: String)
}
