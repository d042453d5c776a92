/*
 * Suppresses repeated pushes of identical notifications by remembering up to 100 recently passed
 * add/update models in a FIFO queue. An add or update whose id, title and content match a cached
 * entry returns false; otherwise it is cached and returns true. Any other model returns true and
 * evicts every cached entry it matches, so the same content can pass again later.
 */
package cn.selnorex.messagepush.filter;

import android.content.Context;
import android.text.TextUtils;

import cn.selnorex.messagepushnew.impl.notification.filter.BaseFilter;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

import timber.log.Timber;

/**
 * 过滤已推送过的相同内容的消息。
 */

public class OldProtocolFilter extends BaseFilter {

    /**
     * The oldest entry sits at the head. The queue is read and changed only inside the
     * synchronized filter method.
     */
    private Queue<NotificationMode> mPushedModeList = new LinkedList<>();
    private static final int MOST_CACHE_SIZE = 100;

    public OldProtocolFilter() {
        super("old protocol filter");
    }

    @Override
    public synchronized boolean filter(Context context, NotificationMode model) {

        // ① 如果是重复内容的消息，不推送
        if (model.isAddOrUpdate()) {
            for (NotificationMode mode : mPushedModeList) {
                if (isSameContent(model, mode)) {
                    Timber.d("notification_pushfilter: same content =" + model.getContent());
                    return false;
                }
            }
        }

        // ② 加入本次的推送缓存
        if (model.isAddOrUpdate()) {
            addToCache(model);
        } else {
            removeToCache(model);
        }

        return true;
    }

    /**
     * 加入本次的推送缓存
     *
     * @param model
     */
    private void addToCache(NotificationMode model) {
        // At capacity the oldest entry is dropped and the call recurses once. With 100 cached,
        // poll leaves 99, so the retry offers the model and the size stays at 100.
        if (mPushedModeList.size() >= MOST_CACHE_SIZE) {
            mPushedModeList.poll();
            addToCache(model);
        } else {
            mPushedModeList.offer(model);
        }
    }

    /**
     * 把在队列中的消息删除
     *
     * @param model
     */
    private void removeToCache(NotificationMode model) {
        Iterator<NotificationMode> iterator = mPushedModeList.iterator();
        while (iterator.hasNext()) {
            // Iterator.remove keeps the loop valid while every matching entry is deleted.
            if (isSameContent(iterator.next(), model)) {
                iterator.remove();
            }
        }
    }

    private boolean isSameContent(NotificationMode old, NotificationMode newMode) {
        // getId() on the cached model must not return null, since equals is called on it.
        boolean isSameId = old.getId().equals(newMode.getId());

        String oldTitle = old.getTitle();
        String newTitle = newMode.getTitle();
        boolean isSameTitle = (oldTitle == null && newTitle == null) || (oldTitle != null && oldTitle.equals(newTitle));

        String oldContent;
        // When content is null or empty, the detail text stands in. For example, a model with
        // content "" and detail "hi" matches one whose content is "hi".
        if (TextUtils.isEmpty(old.getContent())) {
            oldContent = old.getDetail();
        } else {
            oldContent = old.getContent();
        }

        String newContent;
        if (TextUtils.isEmpty(newMode.getContent())) {
            newContent = newMode.getDetail();
        } else {
            newContent = newMode.getContent();
        }

        boolean isSameContent = (oldContent == null && newContent == null) || (oldContent != null && oldContent.equals(newContent));
        return isSameId && isSameTitle && isSameContent;
    }
}
