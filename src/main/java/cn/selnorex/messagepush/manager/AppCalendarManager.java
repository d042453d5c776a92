/*
 * Connects calendar changes to the device push pipeline. setUp creates and sets up a
 * CalendarManager, registers onCalendarContentUpdate with MessagePushManager to get a result sink,
 * and subscribes to EventBus; release unsubscribes. Each push task either completes at once when
 * the device lacks calendar support, or asks the repository to send up to 16 of the latest
 * calendar entries and then reports the outcome. A READ_CALENDAR grant reruns the calendar setup.
 */
package cn.selnorex.messagepush.manager;

import android.Manifest;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonmodel.model.PermissionEventMode;
import cn.selnorex.messagepush.MPContext;
import cn.selnorex.messagepush.repository.MessagePushRepository;
import cn.selnorex.messagepushnew.MessagePushManager;
import cn.selnorex.messagepushnew.core.MessagePushResultDispose;
import cn.selnorex.messagepushnew.core.MessagePushTask;
import cn.selnorex.messagepushnew.impl.calendar.CalendarManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppCalendarManager {

    private static final String TAG_CALENDAR_PUSH = "calendar_push";
    private MPContext mMPContext;
    private CalendarManager mCalendarManager;
    private MessagePushResultDispose<MessagePushTask> mDispose;
    private MessagePushRepository mPresenter;
    private static final int MOST_MONTH_COUNT = 8;
    private static final int MOST_CALENDAR_COUNT = 16;

    public AppCalendarManager(MPContext mpContext) {
        mMPContext = mpContext;
    }

    /**
     * Must follow setUp, which creates mCalendarManager; before that, this call throws a
     * NullPointerException. It hands a new, empty task to the calendar manager.
     */
    public void pushCalendarIfNeed() {
        mCalendarManager.notifyMessagePushTaskAdd(new MessagePushTask());
    }

    public void setUp(MessagePushManager messagePushManager, MessagePushRepository presenter) {
        mPresenter = presenter;
        mCalendarManager = new CalendarManager(mMPContext.getContext());
        mCalendarManager.setup();
        // The returned object is stored in mDispose, which every branch of onCalendarContentUpdate
        // uses to report a task's result.
        mDispose = messagePushManager.setupCalendarPush(mMPContext.getContext(), mCalendarManager, this::onCalendarContentUpdate);

        // Registration comes last, so the permission handler cannot run before mCalendarManager
        // exists. release must be called to unregister.
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    private void onCalendarContentUpdate(final MessagePushTask pushTask) {
        // 判断[设备]是否支持[日历]
        if (!mMPContext.getBlueToothDevice().getMessagePushConfig().isSupportCalendar()) {
            mDispose.setResult(pushTask, true, null);
            return;
        }

        // 对[日历]进行处理
        mPresenter.sendLatestCalendarToDevice(MOST_CALENDAR_COUNT, new BaseDataListener<Object>() {
            @Override
            public void onComplete() {
                super.onComplete();
                mDispose.setResult(pushTask, true, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only error code -17 or -18 from a BluetoothProtocolException, while the device
                // is bound, reports false. Every other error, and any error while unbound, reports
                // true along with the error message.
                if (mMPContext.getBlueToothDevice().isBind() && e instanceof BluetoothProtocolException &&
                        (((BluetoothProtocolException) e).getErrorCode() == -17 ||
                                ((BluetoothProtocolException) e).getErrorCode() == -18)) {
                    mDispose.setResult(pushTask, false, e.getMessage());
                } else {
                    mDispose.setResult(pushTask, true, e.getMessage());
                }
            }
        });
    }

    // 处理[权限赋予]事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPermissionGranted(PermissionEventMode event) {
        // 检查赋予了的权限是否包含[读取日历]的权限
        if (event.containPermission(Manifest.permission.READ_CALENDAR)) {
            //  重新对[日历]进行初始化
            mCalendarManager.setup();
        }
    }
}
