/*
 * Callbacks for a move: one when it starts and one with the resulting integer list.
 */
package cn.selnorex.iting.listener;

import java.util.List;

public interface DisplayCardMoveListener {
    void onStartMove();

    void onMoved(List<Integer> mList);
}
