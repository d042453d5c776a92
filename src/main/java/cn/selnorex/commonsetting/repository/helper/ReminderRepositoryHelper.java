/*
 * Translates between the app's ReminderItemModel and the device's reminder packets, and runs the
 * device calls for listing, adding, updating and deleting reminders. Every device operation first
 * asks ReminderProtocolType.isPerfect. The perfect protocol uses its own service calls and carries
 * an id and a snooze time. The other path sends a command code from ReminderProtocolUtil, with
 * packets that have neither. Month values are shifted by one in both directions between the
 * device's fields and CalendarUtilHelper. checkCycle rejects a new or edited reminder whose date,
 * time, repeat and cycle all match another cached one.
 */
package cn.selnorex.commonsetting.repository.helper;

import cn.selnorex.architecture.model.ILocalStore;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonmodel.exception.DataException;
import cn.selnorex.commonprotocol.bluetooth.model.receive.ReminderGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.ReminderPerfectGetBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.ReminderBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.ReminderPerfectBT;
import cn.selnorex.commonprotocol.bluetooth.service.ReminderService;
import cn.selnorex.commonprotocol.bluetooth.util.ReminderProtocolUtil;
import cn.selnorex.commonprotocol.bluetooth.version.ReminderProtocolType;
import cn.selnorex.commonsetting.data.ReminderItemModel;
import cn.selnorex.commonsetting.data.ReminderListModel;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import java.util.ArrayList;
import java.util.List;

public class ReminderRepositoryHelper {

    //------------------------ fetch --------------------------

    public static List<ReminderItemModel> getReminderItemModeList(ReminderService reminderService, int reminderProtocol) throws BluetoothProtocolException {
        // Asks the device for its reminder count first, using a count command that depends on the
        // protocol, then requests exactly that many reminders.
        List<ReminderItemModel> reminderItemModels;
        int reminderCount = reminderService.getReminderAndAlertCount(ReminderProtocolUtil.getCountCommandCode(reminderProtocol)).reminderCount;

        // A count of zero or less skips the list request and returns an empty, mutable list.
        if (reminderCount > 0) {
            if (ReminderProtocolType.isPerfect(reminderProtocol)) {
                List<ReminderPerfectGetBT> reminderPerfectGetBTList = reminderService.getReminderPerfect(reminderCount);
                reminderItemModels = reminderPerfectGetBTToReminderItemModel(reminderPerfectGetBTList);
            } else {
                List<ReminderGetBT> reminderGetBTList = reminderService.getReminder(ReminderProtocolUtil.getCommandCode(reminderProtocol), reminderCount);
                reminderItemModels = reminderGetBTToReminderItemModel(reminderGetBTList);
            }
        } else {
            reminderItemModels = new ArrayList<>();
        }

        return reminderItemModels;
    }


    /**
     * Copies each perfect-protocol packet in order, including id and snooze time. Shock and enable
     * are not copied, so shock stays 0 and enable stays true.
     */
    private static List<ReminderItemModel> reminderPerfectGetBTToReminderItemModel(List<ReminderPerfectGetBT> reminderGetBTList) {
        List<ReminderItemModel> reminderModels = new ArrayList<>();

        for (ReminderPerfectGetBT item : reminderGetBTList) {
            ReminderItemModel reminderModel = new ReminderItemModel();
            reminderModel.setReminderId(item.id);
            reminderModel.setType(item.type);
            reminderModel.setTime(getReminderTimeFromFinalBT(item.year, item.month, item.day, item.hour, item.minutes));
            reminderModel.setRepeatType(item.repeatType);
            reminderModel.setRepeatValue(item.repeatValue);
            reminderModel.setTitle(item.content);
            reminderModel.setCycle(item.cycle);
            reminderModel.setSnoozeTime(item.snoozeTime);

            reminderModels.add(reminderModel);
        }

        return reminderModels;
    }


    /**
     * Same mapping for the other protocol. Its packets give no id or snooze time, so both stay 0
     * on the returned models.
     */
    private static List<ReminderItemModel> reminderGetBTToReminderItemModel(List<ReminderGetBT> reminderGetBTList) {
        List<ReminderItemModel> reminderModels = new ArrayList<>();

        for (ReminderGetBT item : reminderGetBTList) {
            ReminderItemModel reminderModel = new ReminderItemModel();

            reminderModel.setType(item.type);
            reminderModel.setTime(getReminderTimeFromFinalBT(item.year, item.month, item.day, item.hour, item.minutes));
            reminderModel.setRepeatType(item.repeatType);
            reminderModel.setRepeatValue(item.repeatValue);
            reminderModel.setTitle(item.content);
            reminderModel.setCycle(item.cycle);

            reminderModels.add(reminderModel);
        }

        return reminderModels;
    }


    /**
     * Device months are passed one lower to CalendarUtilHelper, mirroring the +1 applied when
     * sending: device month 3 becomes 2 here. Seconds are fixed at 0.
     */
    private static long getReminderTimeFromFinalBT(int year, int month, int day, int hour, int minutes) {
        long time = CalendarUtilHelper.getTimeStamp(year, month - 1, day, hour, minutes, 0);
        return time;
    }

    //------------------------ add --------------------------

    public static ReminderItemModel addReminder(ReminderService reminderService, ReminderItemModel reminderItemModel, int reminderProtocol) throws BluetoothProtocolException {
        // On the perfect protocol the id is fetched from the device before the add and written
        // into the caller's model; the other path sends no id. In both cases the same object that
        // was passed in is returned.
        if (ReminderProtocolType.isPerfect(reminderProtocol)) {
            int reminderId = reminderService.getReminderCountIdPerfect();
            reminderItemModel.setReminderId(reminderId);

            ReminderPerfectBT reminderAddBean = reminderItemModel2ReminderPerfectBT(reminderItemModel);
            reminderService.addReminderPerfect(reminderAddBean);
        } else {
            ReminderBT reminderAddBean = reminderItemModel2ReminderBT(reminderItemModel);
            reminderService.addReminder(ReminderProtocolUtil.getCommandCode(reminderProtocol), reminderAddBean);
        }

        return reminderItemModel;
    }


    /**
     * The perfect protocol sends only the new values, relying on the id already on the model. The
     * other path converts and sends both the old and the new reminder.
     */
    public static ReminderItemModel updateReminder(ReminderService reminderService, ReminderItemModel oldReminderItemModel, ReminderItemModel newReminderItemModel, int reminderProtocol) throws BluetoothProtocolException {
        if (ReminderProtocolType.isPerfect(reminderProtocol)) {
            ReminderPerfectBT reminderAddBean = reminderItemModel2ReminderPerfectBT(newReminderItemModel);
            reminderService.updateReminderPerfect(reminderAddBean);
        } else {
            ReminderBT oldReminder = reminderItemModel2ReminderBT(oldReminderItemModel);
            ReminderBT newReminder = reminderItemModel2ReminderBT(newReminderItemModel);
            reminderService.updateReminder(ReminderProtocolUtil.getCommandCode(reminderProtocol), oldReminder, newReminder);
        }

        return newReminderItemModel;
    }


    /**
     * Sends the full reminder converted to a packet. The device call is the only effect; no cache
     * is changed here.
     */
    public static void deleteReminder(ReminderService reminderService, ReminderItemModel deleteReminderItemModel, int reminderProtocol) throws BluetoothProtocolException {
        if (ReminderProtocolType.isPerfect(reminderProtocol)) {
            ReminderPerfectBT reminderDelete = reminderItemModel2ReminderPerfectBT(deleteReminderItemModel);
            reminderService.deleteReminderPerfect(reminderDelete);
        } else {
            ReminderBT reminderDelete = reminderItemModel2ReminderBT(deleteReminderItemModel);
            reminderService.deleteReminder(ReminderProtocolUtil.getCommandCode(reminderProtocol), reminderDelete);
        }
    }


    /**
     * Splits the model's timestamp into calendar fields. For example, if getMonth returns 2 for
     * the timestamp, the packet holds month 3, alongside the hour and minute read from the same
     * timestamp.
     */
    public static ReminderPerfectBT reminderItemModel2ReminderPerfectBT(ReminderItemModel reminderModel) {
        ReminderPerfectBT reminderAddBean = new ReminderPerfectBT();

        reminderAddBean.id = reminderModel.getReminderId();
        reminderAddBean.type = reminderModel.getType();
        reminderAddBean.year = CalendarUtilHelper.getYear(reminderModel.getTime());
        reminderAddBean.month = CalendarUtilHelper.getMonth(reminderModel.getTime()) + 1;
        reminderAddBean.day = CalendarUtilHelper.getDay(reminderModel.getTime());
        reminderAddBean.hour = CalendarUtilHelper.getHour(reminderModel.getTime());
        reminderAddBean.minutes = CalendarUtilHelper.getMin(reminderModel.getTime());
        reminderAddBean.shockRingType = reminderModel.getShock();
        reminderAddBean.enable = reminderModel.isEnable();
        reminderAddBean.cycle = reminderModel.getCycle();
        reminderAddBean.repeatType = reminderModel.getRepeatType();
        reminderAddBean.repeatValue = reminderModel.getRepeatValue();
        reminderAddBean.snoozeTime = reminderModel.getSnoozeTime();
        reminderAddBean.content = reminderModel.getTitle();

        return reminderAddBean;
    }


    /**
     * Same fields as the perfect conversion except id and snoozeTime, which this packet does not
     * receive.
     */
    public static ReminderBT reminderItemModel2ReminderBT(ReminderItemModel reminderModel) {
        ReminderBT reminderAddBean = new ReminderBT();

        reminderAddBean.type = reminderModel.getType();
        reminderAddBean.year = CalendarUtilHelper.getYear(reminderModel.getTime());
        reminderAddBean.month = CalendarUtilHelper.getMonth(reminderModel.getTime()) + 1;
        reminderAddBean.day = CalendarUtilHelper.getDay(reminderModel.getTime());
        reminderAddBean.hour = CalendarUtilHelper.getHour(reminderModel.getTime());
        reminderAddBean.minutes = CalendarUtilHelper.getMin(reminderModel.getTime());
        reminderAddBean.shockRingType = reminderModel.getShock();
        reminderAddBean.enable = reminderModel.isEnable();
        reminderAddBean.cycle = reminderModel.getCycle();
        reminderAddBean.repeatType = reminderModel.getRepeatType();
        reminderAddBean.repeatValue = reminderModel.getRepeatValue();
        reminderAddBean.content = reminderModel.getTitle();

        return reminderAddBean;
    }

    //--------------------------------------------------------------------------------------

    public static void checkCycle(
            ILocalStore localStore,
            ReminderItemModel newReminderItemModel,
            int updateReminderIndex
    ) throws Exception {
        // The empty braces make an anonymous subclass, so the ReminderListModel type argument is
        // recorded in its generic superclass. This reads the account cache, not the page cache
        // passed to the repository.
        CacheInfo<ReminderListModel> cacheInfo = new CacheInfo<ReminderListModel>() {
        };
        CacheResult<ReminderListModel> cacheResult = localStore.getAccountCacheData(cacheInfo);
        List<ReminderItemModel> reminderListBeans;

        if (cacheResult.hasData()) {
            ReminderListModel reminderListModel = cacheResult.getData();
            reminderListBeans = reminderListModel.reminderModelList;
        } else {
            // No cached list means there is nothing to compare against, so the check passes.
            reminderListBeans = new ArrayList<>();
        }

        checkCycle(reminderListBeans, newReminderItemModel, updateReminderIndex);
    }


    /**
     * Throws DataException(1) at the first other entry whose year, month, day, hour, minute,
     * repeat type, repeat value and cycle all equal the new model's. Title, type and seconds are
     * ignored. updateReminderIndex skips one position, and -1 skips none.
     */
    static void checkCycle(
            List<ReminderItemModel> reminderListBeans,
            ReminderItemModel newReminderItemModel,
            int updateReminderIndex
    ) throws DataException {

        for (int i = 0; i < reminderListBeans.size(); i++) {
            ReminderItemModel reminderItemModel = reminderListBeans.get(i);

            // Example: editing the entry at index 2 leaves that entry out, so saving it unchanged
            // at 08:30 does not clash with itself. Another entry at 08:30 on the same day with the
            // same repeat and cycle still does.
            if (i == updateReminderIndex) {
                continue;
            }

            boolean isSameDate = CalendarUtilHelper.getYear(newReminderItemModel.getTime()) == CalendarUtilHelper.getYear(reminderItemModel.getTime())
                    && CalendarUtilHelper.getMonth(newReminderItemModel.getTime()) == CalendarUtilHelper.getMonth(reminderItemModel.getTime())
                    && CalendarUtilHelper.getDay(newReminderItemModel.getTime()) == CalendarUtilHelper.getDay(reminderItemModel.getTime());
            boolean isSameTime = CalendarUtilHelper.getHour(newReminderItemModel.getTime()) == CalendarUtilHelper.getHour(reminderItemModel.getTime())
                    && CalendarUtilHelper.getMin(newReminderItemModel.getTime()) == CalendarUtilHelper.getMin(reminderItemModel.getTime());
            boolean isSameRepeatType = newReminderItemModel.getRepeatType() == reminderItemModel.getRepeatType()
                    && newReminderItemModel.getRepeatValue() == reminderItemModel.getRepeatValue();
            boolean isSameCycle = newReminderItemModel.getCycle() == reminderItemModel.getCycle();

            if (isSameTime && isSameDate && isSameRepeatType && isSameCycle) {
                throw new DataException(1);
            }
        }
    }

}
