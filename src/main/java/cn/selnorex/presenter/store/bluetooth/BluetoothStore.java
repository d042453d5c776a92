/*
 * Connects the store interfaces to the watch over Bluetooth. Most methods wrap one device call in
 * a BlueToothSyncTask. A command lambda issues the call with a callback from the task's delegate,
 * and a getter lambda picks the answer out of the raw results array, or out of a BluetoothVar for
 * GPS tracks. Every task gets the one BluetoothWatchDog, whose handler runs on a dedicated
 * HandlerThread that BluetoothFit also uses to build the service objects the getters return.
 * onBluetoothClosed notifies both the watchdog and BluetoothFit, and clear quits the thread.
 */
package cn.selnorex.presenter.store.bluetooth;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.LongSparseArray;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.bluetooth.BluetoothCommandManager;
import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.core.BluetoothFit;
import cn.selnorex.bluetooth.mode.Customize;
import cn.selnorex.bluetooth.mode.GPSBT;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.commonmodel.model.ReplyContentMode;
import cn.selnorex.commonprotocol.bluetooth.service.MenstrualPeriodReminderService;
import cn.selnorex.commonprotocol.bluetooth.service.MessagePushBLEService;
import cn.selnorex.commonprotocol.bluetooth.service.ReminderService;
import cn.selnorex.commonprotocol.bluetooth.service.WatchFaceBLEService;
import cn.selnorex.commonprotocol.bluetooth.service.WorkoutService;
import cn.selnorex.commonsetting.model.bt.SettingBluetoothStore;
import cn.selnorex.messagepush.model.MPBluetoothStore;
import cn.selnorex.presenter.device.BlueToothDevice;
import cn.selnorex.presenter.implement.POta;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.mode.AGpsUnitData;
import cn.selnorex.presenter.util.CRCUtil;
import cn.selnorex.util.convert.ObjectConverter;
import cn.selnorex.watchface.model.WatchFaceBluetoothStore;
import cn.selnorex.workout.model.bt.IGPSBT;
import cn.selnorex.workout.model.bt.IRealTimeSportBT;
import cn.selnorex.workout.model.bt.WorkoutBluetoothStore;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BluetoothStore implements MPBluetoothStore, WorkoutBluetoothStore, SettingBluetoothStore, WatchFaceBluetoothStore {

    /**
     * Passed to every sync task built here; onBluetoothClosed forwards to it.
     */
    private BluetoothWatchDog mWatchDog;

    private BluetoothFit mBluetoothFit;

    /**
     * Issues most device calls, but getWorkoutPolyLineData goes through the command manager
     * instead, and the sendWorkoutGPS methods call this directly without a sync task.
     */
    private PVBluetoothCall mPVBluetoothCall;

    private MessagePushBLEService mMPBLEService;

    private ReminderService mReminderService;

    private WorkoutService mWorkoutService;

    private WatchFaceBLEService mWatchFaceBLEService;

    /**
     * Holds the menstrual-period reminder service returned by getMenstrualPeriodReminderService.
     */
    private MenstrualPeriodReminderService mExtraBLEService;

    private BluetoothContext mContext;

    /**
     * Owns the looper behind the handler shared by the watchdog and BluetoothFit; clear quits it.
     */
    private HandlerThread mWatchDogThread;

    private BlueToothDevice mBlueToothDevice;

    public BluetoothStore(BlueToothDevice blueToothDevice, BluetoothContext context, PVBluetoothCall PVBluetoothCall) {
        mContext = context;
        mPVBluetoothCall = PVBluetoothCall;
        mBlueToothDevice = blueToothDevice;
        mWatchDogThread = new HandlerThread("bluetooth_watch_thread");
        // The thread must be started before getLooper, which waits until the thread's looper is
        // ready.
        mWatchDogThread.start();
        Handler handler = new Handler(mWatchDogThread.getLooper());
        mWatchDog = new BluetoothWatchDog(handler);
        // Uses the same handler as the watchdog, so both schedule their work on the one background
        // thread.
        mBluetoothFit = new BluetoothFit(mContext, handler);
        // Each service is created once here, and the getters return these same instances to every
        // caller.
        mMPBLEService = mBluetoothFit.create(MessagePushBLEService.class);
        mReminderService = mBluetoothFit.create(ReminderService.class);
        mWorkoutService = mBluetoothFit.create(WorkoutService.class);
        mWatchFaceBLEService = mBluetoothFit.create(WatchFaceBLEService.class);
        mExtraBLEService = mBluetoothFit.create(MenstrualPeriodReminderService.class);
    }

    /**
     * Looked up from the context on each call rather than cached in a field.
     */
    private BluetoothCommandManager getCommandManager() {
        return mContext.getCommandManager();
    }

    /**
     * The watchdog first interrupts and releases the tasks it is watching, and then BluetoothFit
     * is told.
     */
    public void onBluetoothClosed() {
        mWatchDog.onBluetoothClosed();
        mBluetoothFit.onBluetoothClosed();
    }

    /**
     * Builds a new BlueToothSyncTask tied to the shared watchdog and returns whatever the getter
     * extracts from its results. A PresenterException from the task passes straight to the caller.
     */
    private <T> T runSyncBluetoothCommand(BluetoothCommand command, BluetoothResultGetter<T> getter) throws PresenterException {
        return new BlueToothSyncTask<T>(mContext, mWatchDog, command, getter).run();
    }

    /**
     * Overload for commands that return a long and whose results are read from a BluetoothVar;
     * getWorkoutPolyLineData uses it.
     */
    private <T> T runSyncBluetoothCommand(BluetoothIDCommand command, BluetoothVarResultGetter<T> getter) throws PresenterException {
        return new BlueToothSyncTask<T>(mContext, mWatchDog, command, getter).run();
    }

    /**
     * The second argument selects the action: 1 here, 2 in deleteReplyContent and 0 in
     * addReplyContent. Update and delete pass the caller's index and CRC, and the whole results
     * array is returned.
     */
    public Object updateReplyContent(ReplyContentMode replyContent) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.setCustomizeReply(delegate.getPVBluetoothCallback(), 1, replyContent.index, replyContent.crc, replyContent.content), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object deleteReplyContent(ReplyContentMode replyContent) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.setCustomizeReply(delegate.getPVBluetoothCallback(), 2, replyContent.index, replyContent.crc, replyContent.content), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object addReplyContent(ReplyContentMode replyContent) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> {
            // The CRC16 is computed locally from the content's UTF-8 bytes instead of taking
            // replyContent.crc, and the index sent is always 1, not replyContent.index.
            int crc = CRCUtil.stringUTF8ToCRC16(replyContent.content);
            mPVBluetoothCall.setCustomizeReply(delegate.getPVBluetoothCallback(), 0, 1, crc, replyContent.content);
        }, (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public List<Customize> getCustomizeReplyContent(int type) throws PresenterException {
        // Unchecked generic cast: only the List type is checked at runtime, so wrong element types
        // surface later when callers read them. A null results[0] is returned as null.
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.getCustomizeReply(delegate.getPVBluetoothCallback(), 0, null, type), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> (List<Customize>) results[0]);
    }

    public Integer getCustomizeCountCRC() throws PresenterException {
        // Unlike the other getters, this reads results[1] and ignores results[0].
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.getCustomizeCountCRC(delegate.getPVBluetoothCallback()), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> (Integer) results[1]);
    }

    public Object sendReplyResponse(int type, boolean isSuccess) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.sendReplyResponse(type, isSuccess), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results[0]);
    }

    public Object sendResponse(int type, int value) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.sendResponse(type, value), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results[0]);
    }

    public Object setCustomizeScaleAction(int action, boolean hour24, boolean weekBegin, List<String> apps, List<Integer> time) throws PresenterException {
        // apps and time are passed through as given, and only the first result element is
        // returned.
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.setCustomizeScaleAction(delegate.getPVBluetoothCallback(), action, hour24, weekBegin, apps, time), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results[0]);
    }

    @Override
    public int getWorkoutCount() throws PresenterException {
        // Casting an Object to int unboxes an Integer: a null results[0] throws
        // NullPointerException, and any other boxed type throws ClassCastException.
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.getRealTimeSportDataCount(delegate.getPVBluetoothCallback()), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> (int) results[0]);
    }

    @Override
    public List<IRealTimeSportBT> getRealTimeSportBTList(int dayIndex) throws PresenterException {
        // ObjectConverter maps the raw list into IRealTimeSportBT items; the anonymous TypeToken
        // keeps the generic element type available at runtime.
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.getRealTimeSportTime(delegate.getPVBluetoothCallback(), dayIndex), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> ObjectConverter.convertList((List) results[0], new TypeToken<List<IRealTimeSportBT>>() {
        }));
    }

    @Override
    public LongSparseArray<List<IGPSBT>> getWorkoutPolyLineData(ProgressListener deviceProgressListener, int recordId) throws PresenterException {
        // Goes through the command manager rather than mPVBluetoothCall, and the long it sends
        // back is handed to the sync task.
        return runSyncBluetoothCommand(new BluetoothIDCommand() {
            @Override
            public long onBluetoothCall(BlueToothSyncTask.CallbackDelegate delegate, String mac) {
                // Uses mContext.getMac() rather than the mac parameter. Progress reaches
                // deviceProgressListener through the delegate's GPS progress callback.
                return getCommandManager().sendGetGPSDataEx(delegate.getPMBluetoothCallback(), delegate.getGpsProgressCallBack(deviceProgressListener), 0, recordId, 2, mContext.getMac());
            }
        }, new BluetoothVarResultGetter<LongSparseArray<List<IGPSBT>>>() {
            @Override
            public LongSparseArray<List<IGPSBT>> getResultData(BluetoothVar varData) {
                // Points arrive grouped under long keys, with each key's points held in a
                // LinkedList of GPSBT.
                LongSparseArray<LinkedList<GPSBT>> sparseArray = varData.gpsBTSparseArray;
                LongSparseArray<List<IGPSBT>> gpsListSparseArray = new LongSparseArray<>();
                // Copies the tracks key by key so every key is kept as it came in. An empty source
                // gives an empty result, and a null source throws NullPointerException.
                for (int i = 0; i < sparseArray.size(); i++) {
                    List<IGPSBT> gpsList = ObjectConverter.convertList(sparseArray.valueAt(i), new TypeToken<List<IGPSBT>>() {
                    });
                    gpsListSparseArray.put(sparseArray.keyAt(i), gpsList);
                }
                return gpsListSparseArray;
            }
        });
    }

    @Override
    public int getWorkoutPolyLineCount() throws PresenterException {
        // Follows the same Integer unboxing rule as getWorkoutCount.
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.getGPSCount(delegate.getPVBluetoothCallback(), 0), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> (int) results[0]);
    }

    @Override
    public Object deleteRealTimeSportRecord() throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.deleteRealTimeSportTime(delegate.getPVBluetoothCallback()), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    protected void clear() {
        // quit() drops the messages still queued, and later posts to a handler whose looper has
        // quit are not delivered, so watchdog timeouts stop firing.
        mWatchDogThread.quit();
    }

    @Override
    public Object sendWorkoutGPSStatus(boolean status) throws PresenterException {
        // Sent directly, without a sync task or watchdog, and a new Object is returned once the
        // call returns.
        mPVBluetoothCall.sendWorkoutGPSStatus(status);
        return new Object();
    }

    @Override
    public Object sendWorkoutGPSDistance(boolean unitKm, int accurateGPSDistance, int roughGPSDistance, boolean laState, boolean heState, boolean spState, boolean cpState) throws PresenterException {
        mPVBluetoothCall.sendWorkoutGPSDistance(unitKm, accurateGPSDistance, roughGPSDistance, laState, heState, spState, cpState);
        return new Object();
    }

    @Override
    public Object sendWorkoutGPSLocation(long latitude, long longitude, long altitude, long time, long deviation) {
        // Unlike the other two GPS senders, this declares no PresenterException.
        mPVBluetoothCall.sendWorkoutGPSLocation(latitude, longitude, altitude, time, deviation);
        return new Object();
    }

    public long getAGpsLastUpdateTime(boolean isLongTime) throws PresenterException {
        // Long-term AGPS data uses type 4 and the other kind uses 2. setAGpsExpiredTime uses the
        // same mapping, so the two must change together.
        final int type = isLongTime ? 4 : 2;
        // results[0] must be a Long, because the cast to long throws ClassCastException for an
        // Integer.
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.getAGPSUpdateTimeStamp(delegate.getPVBluetoothCallback(), type), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> (long) results[0]);
    }

    public String getDeviceVersion(String model) throws PresenterException {
        // An exact, case-sensitive match; a null model compares false and takes the
        // getDeviceVersionEx call.
        final boolean isW04D = "W04D".equals(model);
        return runSyncBluetoothCommand(delegate -> {
            if (isW04D) {
                mPVBluetoothCall.getDeviceVersion(delegate.getPVBluetoothCallback());
            } else {
                mPVBluetoothCall.getDeviceVersionEx(delegate.getPVBluetoothCallback());
            }
        }, (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> (String) results[0]);
    }

    public Object setAGpsExpiredTime(boolean isLongTime, long time) throws PresenterException {
        final int type = isLongTime ? 4 : 2;
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.setAGPSUpdateTimeStamp(delegate.getPVBluetoothCallback(), type, time), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object sendAGPSLocation(long timestamp, long latitude, long longitude, long altitude, long radius) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.sendAGPSLocation(delegate.getPVBluetoothCallback(), timestamp, latitude, longitude, altitude, radius), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object sendAGpsDailyData(List<AGpsUnitData> unitDatas) throws PresenterException {
        // Payload bytes are gathered in list order before the command runs. An empty list sends an
        // empty list, and a null list throws here.
        List<byte[]> datasList = new ArrayList<>();
        for (AGpsUnitData unit : unitDatas) {
            datasList.add(unit.getContent());
        }
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.sendAGPSData(delegate.getPVBluetoothCallback(), datasList), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object otaAGps(String binFilePath, ProgressListener deviceProgressListener) throws PresenterException {
        // Progress goes through the delegate's update progress callback rather than the PV
        // callback.
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.updateGPS(binFilePath, delegate.getUpdateProgressCallBack(deviceProgressListener)), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object setLXSwitchSetting(int operation) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.setLXSwitchSetting(delegate.getPVBluetoothCallback(), operation), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object setSwitchSetting(int operation) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.setSwitchSetting(delegate.getPVBluetoothCallback(), operation), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object setLXSwitchSetting(int setting, boolean open) throws PresenterException {
        // The overloads that take a setting and a flag pass an empty String array as the last
        // argument.
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.setLXSwitchSetting(delegate.getPVBluetoothCallback(), setting, open, new String[0]), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object setSwitchSetting(int setting, boolean open) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.setSwitchSetting(delegate.getPVBluetoothCallback(), setting, open, new String[0]), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object getLXSwitchSetting() throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.getLXSwitchSetting(delegate.getPVBluetoothCallback()), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Object getSwitchSetting() throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.getSwitchSetting(delegate.getPVBluetoothCallback()), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    public Long getSwitchExpandSetting() throws PresenterException {
        // The value is unboxed to long and then reboxed as Long, so a null results[0] throws
        // instead of returning null.
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.getSwitchExpandSetting(delegate.getPVBluetoothCallback()), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> (long) results[0]);
    }

    public Long setSwitchExpandSetting(long setCode) throws PresenterException {
        return runSyncBluetoothCommand(delegate -> mPVBluetoothCall.setSwitchExpandSetting(delegate.getPVBluetoothCallback(), setCode), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> (long) results[0]);
    }

    @Override
    public Object updateWatchFaceToDevice(String upgradeFlag, byte[] bootPart, byte[] imagePart, byte[] audioPart, ProgressListener onProgressListener) throws PresenterException {
        // Runs through the POta singleton, and progress reaches onProgressListener through the
        // delegate's OTA callback.
        return runSyncBluetoothCommand(delegate -> POta.INSTANCE.updateImage(upgradeFlag, bootPart, imagePart, audioPart, (byte) 8, delegate.getOTAUpdateProgressCallBack(onProgressListener)), (results, pmBluetoothCallback, updateProgressCallBack, gpsUpdateProgressCallBack, otaUpdateProgressCallBack) -> results);
    }

    @Override
    public MessagePushBLEService getMessagePushService() {
        // Each service getter returns the instance built in the constructor.
        return mMPBLEService;
    }

    @Override
    public ReminderService getReminderService() {
        return mReminderService;
    }

    @Override
    public MenstrualPeriodReminderService getMenstrualPeriodReminderService() {
        return mExtraBLEService;
    }

    @Override
    public WorkoutService getWorkoutService() {
        return mWorkoutService;
    }

    @Override
    public WatchFaceBLEService getWatchFaceBLEService() {
        return mWatchFaceBLEService;
    }
}
