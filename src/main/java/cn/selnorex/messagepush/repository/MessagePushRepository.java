/*
 * Sends push data to the connected device: messages, deletions, music state and volume, incoming,
 * missed and ended calls, SMS, and upcoming calendar reminders. Each public method wraps one unit
 * of Bluetooth work in an Observable built from a single placeholder item and performs the send
 * inside map. It then passes the stream and the caller's listener to the inherited subscribe and
 * returns the Disposable. The BLE service, push type and Android context are fetched through the
 * presenter context when map runs, not when the method is called. Exceptions thrown inside map
 * become an error of the stream and are not thrown to the caller.
 */
package cn.selnorex.messagepush.repository;

import android.text.TextUtils;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.presenter.BaseContext;
import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.architecture.repository.ThreadScheduler;
import cn.selnorex.commonprotocol.bluetooth.model.send.CalendarDayBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.CalendarMonthBT;
import cn.selnorex.messagepush.MPContext;
import cn.selnorex.messagepush.MessagePushType;
import cn.selnorex.messagepush.manager.ContactManager;
import cn.selnorex.messagepush.model.MPBluetoothDevice;
import cn.selnorex.messagepush.model.MPBluetoothStore;
import cn.selnorex.messagepush.repository.helper.CalendarPresenterHelper;
import cn.selnorex.messagepush.repository.helper.MessagePushRepositoryHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 消息推送 仓库
 */
public class MessagePushRepository extends BaseRepository {

    public MessagePushRepository(BaseContext presenterContext) {
        super(presenterContext);
    }

    /**
     * Lets the caller supply the disposable container and thread scheduler instead of the
     * single-argument form.
     */
    public MessagePushRepository(BaseContext presenterContext, CompositeDisposable compositeDisposable, ThreadScheduler scheduler) {
        super(presenterContext, compositeDisposable, scheduler);
    }

    /**
     * Narrows the context type, so the repository must be built with an MPContext; otherwise this
     * cast throws ClassCastException on first use.
     */
    @Override
    public MPContext getPresenterContext() {
        return (MPContext) super.getPresenterContext();
    }

    /**
     * Covariant override, so the helpers receive the message-push device type without casting.
     */
    @Override
    protected MPBluetoothDevice getBluetoothDevice() {
        return getPresenterContext().getBlueToothDevice();
    }

    /**
     * Read on every send, so each push uses the push type configured at that moment; the helper
     * uses it to pick the protocol variant.
     */
    private MessagePushType getMessagePushType() {
        return getBluetoothDevice().getMessagePushConfig().getPushType();
    }

    /**
     * Covariant override that exposes getMessagePushService to the send methods below.
     */
    @Override
    protected MPBluetoothStore getBluetoothStore() {
        return getPresenterContext().getBlueToothStore();
    }

    /**
     * 发送信息到设备
     */
    public Disposable sendMessage(String id, byte type, byte packageCount, String content, String summary, long timestamp, int defaultIcon, BaseDataListener<Object> listener) {
        // Observable.just carries a throwaway item only so that the send runs as a map step under
        // whatever scheduling subscribe applies.
        Observable<Object> observable = Observable.just(new Object())
                .map(obj -> {
                    // Reaches the store through the presenter context directly; getBluetoothStore
                    // returns the same object.
                    MessagePushRepositoryHelper.sendMessage(getPresenterContext().getBlueToothStore().getMessagePushService(), getMessagePushType(), id, type, packageCount, content, summary, timestamp, defaultIcon);
                    return obj;

                });
        return subscribe(observable, listener);
    }

    /**
     * 删除信息
     */
    public Disposable deleteMessage(String id, BaseDataListener<Object> listener) {
        Observable<Object> observable = Observable.just(new Object())
                .map(obj -> {
                    // Only the perfect push type sends a deletion; for other types the helper
                    // sends nothing, and the stream still emits and completes normally.
                    MessagePushRepositoryHelper.deleteMessage(getBluetoothStore().getMessagePushService(), getMessagePushType(), id);
                    return obj;
                });
        return subscribe(observable, listener);
    }

    /**
     * 发送音乐信息到设备
     */
    public Disposable sendMusic(String name, boolean isPlaying, BaseDataListener<Object> listener) {
        Observable<Object> observable = Observable.just(new Object())
                .map(obj -> {
                    // The play state is inverted into a flag: playing sends 0, and not playing
                    // sends 1.
                    getBluetoothStore().getMessagePushService().sendMusicPlayState(isPlaying ? 0 : 1, name);
                    return obj;

                });
        return subscribe(observable, listener);
    }

    /**
     * 停止播放音乐
     */
    public Disposable stopPlayMusic(BaseDataListener<Object> listener) {
        Observable<Object> observable = Observable.just(new Object())
                .map(obj -> {
                    getBluetoothStore().getMessagePushService().sendMusicPlayStateStop();
                    return obj;

                });
        return subscribe(observable, listener);
    }

    /**
     * 音量大小
     */
    public Disposable sendMusicVolume(int volume, BaseDataListener<Object> listener) {
        Observable<Object> observable = Observable.just(new Object())
                .map(obj -> {
                    // No range check is done here; the volume is passed through unchanged.
                    getBluetoothStore().getMessagePushService().sendMediaVolume(volume);
                    return obj;
                });
        return subscribe(observable, listener);
    }

    /**
     * 发送来电
     */
    public Disposable sendIncomeCall(ContactManager contactManager, String callNumber, BaseDataListener<Object> callback) {
        Observable<Object> observable = Observable.just(new Object())
                .map(obj -> {
                    // The contact lookup runs when the stream executes, not when this method is
                    // called.
                    String name = contactManager.queryContact(getPresenterContext().getContext(), callNumber);
                    // A null or empty contact name falls back to the raw number, so an unknown
                    // caller appears as its number.
                    String nameOrNumber = TextUtils.isEmpty(name) ? callNumber : name;
                    MessagePushRepositoryHelper.sendIncomeCall(getBluetoothStore().getMessagePushService(), getMessagePushType(), nameOrNumber, callNumber);
                    return obj;
                });
        return subscribe(observable, callback);
    }

    /**
     * 发送未接来电
     */
    public Disposable sendMissCall(ContactManager contactManager, String callNumber, String number, long timestamp, BaseDataListener<Object> callback) {
        Observable<Object> observable = Observable.just(new Object())
                .map(obj -> {
                    String name = contactManager.queryContact(getPresenterContext().getContext(), callNumber);
                    String nameOrNumber = TextUtils.isEmpty(name) ? callNumber : name;
                    // The name is looked up by callNumber, while the helper receives the separate
                    // number argument as the dialled number.
                    MessagePushRepositoryHelper.sendMissedCall(getBluetoothStore().getMessagePushService(), getMessagePushType(), nameOrNumber, number, timestamp);
                    return obj;
                });
        return subscribe(observable, callback);
    }

    /**
     * 挂断电话
     */
    public Disposable sendOffCall(BaseDataListener<Object> listener) {
        Observable<Object> observable = Observable.just(new Object())
                .map(obj -> {
                    // Carries no payload; only the push type decides which end-of-call command is
                    // sent.
                    MessagePushRepositoryHelper.sendOffCall(getBluetoothStore().getMessagePushService(), getMessagePushType());
                    return obj;
                });
        return subscribe(observable, listener);
    }

    /**
     * 发送短信
     */
    public Disposable sendSMS(ContactManager contactManager, String callNumber, String content, long timestamp, BaseDataListener<Object> callback) {
        Observable<Object> observable = Observable.just(new Object())
                .map(obj -> {
                    String name = contactManager.queryContact(getPresenterContext().getContext(), callNumber);
                    String nameOrNumber = TextUtils.isEmpty(name) ? callNumber : name;
                    // nameOrNumber is already resolved here; for W04D the helper applies its own
                    // empty-name fallback again.
                    MessagePushRepositoryHelper.sendSms(getBluetoothStore().getMessagePushService(), getMessagePushType(), nameOrNumber, callNumber, content, timestamp);
                    return obj;
                });
        return subscribe(observable, callback);
    }

    /**
     * 发送 最近并启用了提醒的 日程到设备
     */
    public Disposable sendLatestCalendarToDevice(int deviceSupportCount, BaseDataListener<Object> callback) {
        // deviceSupportCount caps how many reminders are read and sent; the first map ignores the
        // emitted integer and uses the captured value.
        Observable<Object> observable = Observable.just(deviceSupportCount)
                .map(integer -> CalendarPresenterHelper.getAllCalendarRemindModeFromSystem(
                        getPresenterContext().getContext(),
                        System.currentTimeMillis(),
                        deviceSupportCount)
                )
                .map(calendarModes -> {
                    // View 日程 排布
                    CalendarMonthBT calendarMonthBT = CalendarPresenterHelper.getCalendarMonthView(calendarModes);
                    // The month view is sent before any day entries, and it is sent even for an
                    // empty list, in which case every month slot is zero.
                    getBluetoothStore().getMessagePushService().sendCalendarMonthView(calendarMonthBT);// 发送 Month View
                    // With no reminders, the device view is cleared instead of sending day
                    // entries.
                    if (calendarModes.size() == 0) {
                        getBluetoothStore().getMessagePushService().clearCalendarView();
                    } else {
                        // Entries are flagged first, middle or last by position, so they are sent
                        // in list order.
                        List<CalendarDayBT> calendarDayBTList = CalendarPresenterHelper.calendarReminderToCalendarBTList(calendarModes);
                        for (CalendarDayBT calendarDayBT : calendarDayBTList) { //逐条发送
                            getBluetoothStore().getMessagePushService().sendCalendarDayView(calendarDayBT);
                        }
                    }
                    // The reminder list is the emitted value and reaches the callback as an
                    // Object.
                    return calendarModes;
                });
        return subscribe(observable, callback);
    }

}
