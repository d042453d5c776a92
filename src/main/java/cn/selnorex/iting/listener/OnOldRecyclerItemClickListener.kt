package cn.selnorex.iting.listener

import android.view.View

interface OnOldRecyclerItemClickListener {
    /**
     * position is the adapter index of the clicked item.
     */
    fun onItemClick(view: View, position: Int)
}
