/*
 * Callbacks for deleting or checking a reminder, each passing the source view and the ReminderDB
 * record.
 */
package cn.selnorex.iting.listener;

import android.view.View;

import cn.selnorex.db.mode.ReminderDB;

public interface OnReminderChangeListener {

    void onReminderDelete(View view,ReminderDB reminder);

    void onReminderCheck(View view,ReminderDB reminder);
}
