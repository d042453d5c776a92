/*
 * Mutable list of reminder models kept as the page cache for the reminder list, edited by position
 * after each device operation.
 */
package cn.selnorex.commonsetting.data;

import java.util.ArrayList;
import java.util.List;

public class ReminderListModel
{
    public ReminderListModel(List<ReminderItemModel> reminderModelList) {
        this.reminderModelList = reminderModelList;
    }

    public List<ReminderItemModel> reminderModelList;

    public void addData(ReminderItemModel data) {
        if (reminderModelList == null) {
            reminderModelList = new ArrayList<>();
        }
        reminderModelList.add(data);
    }

    /**
     * Replaces the entry at position by removing it and then inserting the new one. The list must
     * not be null, and position must be in 0..size-1, else the list throws
     * IndexOutOfBoundsException.
     */
    public void updateData(int position, ReminderItemModel data) {
        reminderModelList.remove(position);
        reminderModelList.add(position, data);
    }

    public void deleteData(int position) {
        reminderModelList.remove(position);
    }
}
