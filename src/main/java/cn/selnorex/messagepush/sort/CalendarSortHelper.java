/*
 * Remembers recently pushed calendar add/update notifications and tells the sorter whether a task
 * repeats one of them. onNotificationTaskPushed filters out modes that are not add/update or not
 * from a calendar package, skips modes already cached, and appends the rest to a bounded FIFO
 * cache. OnPushTaskSorted runs the same filters but only reads the cache, returning true on a
 * match. Both rely on isSameContent, which compares titles and compares content, falling back to
 * detail when content is empty.
 */
package cn.selnorex.messagepush.sort;

import android.text.TextUtils;

import cn.selnorex.messagepush.PackageTypeData;
import cn.selnorex.messagepushnew.impl.notification.NotificationPushTask;
import cn.selnorex.messagepushnew.impl.notification.TaskQueueSorter;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

import java.util.LinkedList;
import java.util.Queue;

public class CalendarSortHelper implements TaskQueueSorter.OnPushTaskSortedListener {
    //限制CAL最多缓存个数
    private static final int MOST_CACHE_SIZE = 100;
    /**
     * Oldest pushed mode sits at the head; addToCache keeps the size at or below MOST_CACHE_SIZE.
     */
    private Queue<NotificationMode> mPushedCalendarModeList = new LinkedList<>();
    private PackageTypeData mPackageTypeData;

    public CalendarSortHelper(PackageTypeData packageTypeData){
        mPackageTypeData = packageTypeData;
    }

    /**
     * The duplicate scan keeps one title/content pair from filling several cache slots.
     */
    public void onNotificationTaskPushed(NotificationPushTask task){
        NotificationMode mode = task.getNotificationMode();
        if(!mode.isAddOrUpdate()){  //非add/update消息过滤掉。
            return;
        }
        if (!mPackageTypeData.isCalendarType(mode.getPackageName())){
            return;
        }
        for (NotificationMode eventModel: mPushedCalendarModeList){
            if (isSameContent(eventModel,task.getNotificationMode())){
                return;
            }
        }
        addToCache(mode);
    }

    private void addToCache(NotificationMode mode) {
        // When full, the oldest head is dropped and the add is retried: at size 100 one poll
        // leaves 99, and the recursive call then offers the mode.
        if (mPushedCalendarModeList.size() >= MOST_CACHE_SIZE){
            mPushedCalendarModeList.poll();
            addToCache(mode);
        }else {
            mPushedCalendarModeList.offer(mode);
        }
    }

    @Override
    public boolean OnPushTaskSorted(NotificationPushTask task) {
        NotificationMode mode = task.getNotificationMode();
        if(!mode.isAddOrUpdate()){  //非add/update消息过滤掉。
            return false;
        }
        if (!mPackageTypeData.isCalendarType(mode.getPackageName())){
            return false;
        }
        for (NotificationMode eventModel: mPushedCalendarModeList){
            if (isSameContent(eventModel,task.getNotificationMode())){
                return true;
            }
        }
        return false;
    }

    private boolean isSameContent(NotificationMode mode  , NotificationMode mode1) {
        String title1 = mode.getTitle();
        String title2 = mode1.getTitle();
        // Two null titles count as equal, but a null and a non-null title never do.
        boolean isSameTitle = (title1 == null && title2 == null) || (title1 != null && title1.equals(title2));

        String content1;  //content为空时，用detail比较
        String content2;
        // For example, empty content with detail "Meeting" compares "Meeting" against the other
        // mode's content, or its detail if that content is empty too.
        if (TextUtils.isEmpty(mode.getContent())) {
            content1 = mode.getDetail();
        } else {
            content1 = mode.getContent();
        }
        if (TextUtils.isEmpty(mode1.getContent())) {
            content2 = mode1.getDetail();
        } else {
            content2 = mode1.getContent();
        }

        boolean isSameContent =  (content1 == null && content2 == null) || (content1 != null && content1.equals(content2));
        return isSameTitle && isSameContent;
    }
}
