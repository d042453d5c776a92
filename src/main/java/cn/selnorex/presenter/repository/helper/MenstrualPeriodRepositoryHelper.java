/*
 * Keeps a user's daily menstrual reports in the local LitePal store in step with the server and
 * with a paired device. Server reports become MenstrualPeriodSymptomDB rows flagged isUploaded =
 * 0; unsent rows are gathered into a request and later marked 1. Days flagged as coming or going
 * away are folded into MenstrualPeriodRecordDB rows, and those records are sent over Bluetooth as
 * period and fertile windows. Reminders are sent through the same service. The static
 * mCurrentUserId fills userId on every row this class builds and filters the queries that take no
 * uid; other queries take their uid as an argument.
 */
package cn.selnorex.presenter.repository.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonmodel.exception.DataException;
import cn.selnorex.commonprotocol.bluetooth.model.send.MenstrualPeriodBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.MenstrualReminderBT;
import cn.selnorex.commonprotocol.bluetooth.service.MenstrualPeriodReminderService;
import cn.selnorex.db.mode.menstrual.MenstrualPeriodRecordDB;
import cn.selnorex.db.mode.menstrual.MenstrualPeriodSymptomDB;
import cn.selnorex.presenter.mode.MenstrualPeriod;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDailyReport;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataListRequest;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodRequestMode;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

/**
 * Stateless apart from mCurrentUserId, so every method is static and called directly.
 */
public class MenstrualPeriodRepositoryHelper {

    private static final String TAG = "MenstrualPeriodHelper";

    /**
     * Shared by all callers. It stays 0 until setCurrentUserId runs, so that call must come before
     * any conversion or uid-less query.
     */
    private static long mCurrentUserId;

    public static void setCurrentUserId(long currentUserId){
        mCurrentUserId=currentUserId;
    }

    /***
     * 每日报告转换成月经期数据库
     *
     * @param data
     * @return
     */
    public static MenstrualPeriodSymptomDB dailyReport2MenstrualSymptomDB(MenstrualPeriodDailyReport data) {
        // The report's own userId is ignored; the row is stamped with mCurrentUserId below.
        MenstrualPeriodSymptomDB periodDB = new MenstrualPeriodSymptomDB();
        periodDB.coming = data.coming;
        periodDB.dataId = data.dataId;
        periodDB.day = data.day;
        periodDB.disabled = data.disabled;
        // A value of 0 puts the row in the set returned by getUncommittedSymptomInDB, so it is
        // sent on the next upload.
        periodDB.isUploaded = 0;
        periodDB.goAway = data.goAway;
        periodDB.userId = mCurrentUserId;

        // Each null id string becomes "", so stored rows hold no nulls in these seven fields.
        periodDB.flowProIds = data.flowProIds == null ? "" : data.flowProIds;
        periodDB.dysmenorrheaIds = data.dysmenorrheaIds == null ? "" : data.dysmenorrheaIds;
        periodDB.symptomProIds = data.symptomProIds == null ? "" : data.symptomProIds;
        periodDB.moodProIds = data.moodProIds == null ? "" : data.moodProIds;
        periodDB.excretaProIds = data.excretaProIds == null ? "" : data.excretaProIds;
        periodDB.sexualProIds = data.sexualProIds == null ? "" : data.sexualProIds;
        periodDB.ovtestProIds = data.ovtestProIds == null ? "" : data.ovtestProIds;
        periodDB.updateTime = data.updatetime;
        return periodDB;
    }


    /***
     *  月经期数据库转换成每日报告
     *
     * @param periodDB
     * @return
     */
    private static MenstrualPeriodDailyReport menstrualSymptomDB2DailyReport(MenstrualPeriodSymptomDB periodDB) {
        // Returns null on null input, so each caller gets one output per input, null included.
        if (periodDB == null) {
            return null;
        }
        MenstrualPeriodDailyReport data = new MenstrualPeriodDailyReport();
        data.goAway = periodDB.goAway;
        data.disabled = periodDB.disabled;
        data.coming = periodDB.coming;
        data.userId = periodDB.userId;
        data.day = periodDB.day;
        data.dataId = periodDB.dataId;
        // No null-to-empty step on the way back; whatever strings the row holds are copied as they
        // are.
        data.flowProIds = periodDB.flowProIds;
        data.dysmenorrheaIds = periodDB.dysmenorrheaIds;
        data.symptomProIds = periodDB.symptomProIds;
        data.moodProIds = periodDB.moodProIds;
        data.excretaProIds = periodDB.excretaProIds;
        data.sexualProIds = periodDB.sexualProIds;
        data.ovtestProIds = periodDB.ovtestProIds;
        data.updatetime = periodDB.updateTime;
        return data;
    }

    /***
     * 更新月经期数据库
     *
     * @param periodDB
     * @param dailyReport
     * @return
     */
    public static MenstrualPeriodSymptomDB updateMenstrualPeriodSymptomDBByDailyReport(MenstrualPeriodSymptomDB periodDB, MenstrualPeriodDailyReport dailyReport) {
        // With no stored row, a new one is built from the report. The result is not saved here, so
        // the caller must call save().
        if (periodDB == null) {
            return dailyReport2MenstrualSymptomDB(dailyReport);
        }
        // Unlike the server variant, this leaves coming, goAway and disabled as they are in the
        // stored row. It copies only dataId, day, the id strings and updateTime.
        periodDB.dataId = dailyReport.dataId;
        periodDB.day = dailyReport.day;
        // Marks the edited row as not yet uploaded.
        periodDB.isUploaded = 0;
        periodDB.userId = mCurrentUserId;
        periodDB.flowProIds = dailyReport.flowProIds == null ? "" : dailyReport.flowProIds;
        periodDB.dysmenorrheaIds = dailyReport.dysmenorrheaIds == null ? "" : dailyReport.dysmenorrheaIds;
        periodDB.symptomProIds = dailyReport.symptomProIds == null ? "" : dailyReport.symptomProIds;
        periodDB.moodProIds = dailyReport.moodProIds == null ? "" : dailyReport.moodProIds;
        periodDB.excretaProIds = dailyReport.excretaProIds == null ? "" : dailyReport.excretaProIds;
        periodDB.sexualProIds = dailyReport.sexualProIds == null ? "" : dailyReport.sexualProIds;
        periodDB.ovtestProIds = dailyReport.ovtestProIds == null ? "" : dailyReport.ovtestProIds;
        periodDB.updateTime = dailyReport.updatetime;
        return periodDB;
    }


    /***
     * 更新月经期数据库
     * @param periodDB
     * @param dailyReport
     * @return
     */
    public static MenstrualPeriodSymptomDB updateMenstrualPeriodSymptomDBFromServerDailyReport(MenstrualPeriodSymptomDB periodDB, MenstrualPeriodDailyReport dailyReport) {
        // Same contract as above: a fresh row when periodDB is null, and the caller saves the
        // result.
        if (periodDB == null) {
            return dailyReport2MenstrualSymptomDB(dailyReport);
        }
        // Copies every field the server sends, including the coming, goAway and disabled flags. It
        // also resets isUploaded to 0.
        periodDB.coming = dailyReport.coming;
        periodDB.dataId = dailyReport.dataId;
        periodDB.day = dailyReport.day;
        periodDB.disabled = dailyReport.disabled;
        periodDB.isUploaded = 0;
        periodDB.goAway = dailyReport.goAway;
        periodDB.userId = mCurrentUserId;
        periodDB.flowProIds = dailyReport.flowProIds == null ? "" : dailyReport.flowProIds;
        periodDB.dysmenorrheaIds = dailyReport.dysmenorrheaIds == null ? "" : dailyReport.dysmenorrheaIds;
        periodDB.symptomProIds = dailyReport.symptomProIds == null ? "" : dailyReport.symptomProIds;
        periodDB.moodProIds = dailyReport.moodProIds == null ? "" : dailyReport.moodProIds;
        periodDB.excretaProIds = dailyReport.excretaProIds == null ? "" : dailyReport.excretaProIds;
        periodDB.sexualProIds = dailyReport.sexualProIds == null ? "" : dailyReport.sexualProIds;
        periodDB.ovtestProIds = dailyReport.ovtestProIds == null ? "" : dailyReport.ovtestProIds;
        periodDB.updateTime = dailyReport.updatetime;
        return periodDB;
    }


    /***
     * 每日报告 转换为 月经期数据提交服务器的请求对象
     *
     * @param dailyReport
     * @return
     */
    public static MenstrualPeriodDataListRequest dailyReport2MenstrualPeriodListRequest(MenstrualPeriodDailyReport dailyReport) {
        // Wraps one report in a request object for the server.
        MenstrualPeriodDataListRequest request = new MenstrualPeriodDataListRequest();
        request.add(dailyReport);
        return request;
    }

    /***
     * 每日报告 转换为 月经期数据提交服务器的请求对象
     *
     * @return
     */
    public static MenstrualPeriodDataListRequest dailyReport2MenstrualPeriodListRequest() {
        // Reads the rows with isUploaded = 0 for mCurrentUserId.
        List<MenstrualPeriodSymptomDB> uncommittedSymptomInDB = getUncommittedSymptomInDB();
        if (uncommittedSymptomInDB == null || uncommittedSymptomInDB.size() == 0) {
            // With nothing pending, an empty request is returned instead of null, so callers can
            // send or inspect it without a null check.
            return new MenstrualPeriodDataListRequest();
        }
        List<MenstrualPeriodDailyReport> list = new ArrayList<>();
        for (MenstrualPeriodSymptomDB item : uncommittedSymptomInDB) {
            // Converts each row back to a report. None are null here, since they come straight
            // from a query result.
            list.add(menstrualSymptomDB2DailyReport(item));
        }
        MenstrualPeriodDataListRequest request = new MenstrualPeriodDataListRequest();
        request.setList(list);
        return request;
    }


    /***
     * 每日报告列表 转换为 月经期数据库列表
     *
     * @param dailyReportList
     * @return
     */
    public static List<MenstrualPeriodSymptomDB> dailyReportList2PeriodSymptomDBList(List<MenstrualPeriodDailyReport> dailyReportList) {
        // Null or empty input gives null, not an empty list.
        if (CollectionUtils.isEmpty(dailyReportList)) {
            return null;
        }
        List<MenstrualPeriodSymptomDB> mensesSymptomList = new ArrayList<>();
        for (MenstrualPeriodDailyReport item : dailyReportList) {
            mensesSymptomList.add(dailyReport2MenstrualSymptomDB(item));
        }
        return mensesSymptomList;
    }

    /***
     * 精确到天的时间戳查找 月经期 每日报告
     *
     *
     */
    public static MenstrualPeriodDailyReport queryMenstrualPeriodDailyReportByTimeStamp(long day , long uid) {
        // Matches day exactly, so the caller must pass the same day timestamp that was stored. If
        // several rows match, the first one is used.
        List<MenstrualPeriodSymptomDB> list = LitePal.where("day = ? and userId = ? ", String.valueOf(day),String.valueOf(uid)).
                find(MenstrualPeriodSymptomDB.class);
        if (list != null && list.size() > 0) {
            return menstrualSymptomDB2DailyReport(list.get(0));
        }
        // Never returns null. An unknown day gets a fresh report built from the day alone.
        return new MenstrualPeriodDailyReport(day);
    }

    /***
     * 每日报告 更新 commit 状态为 true
     */
    public static void updateMenstrualPeriodDailyReportInDB(long day , long uid) {
        // Marks the first row for this day and user as uploaded and saves it at once.
        List<MenstrualPeriodSymptomDB> list = LitePal.where("day = ? and userId = ? ", String.valueOf(day),String.valueOf(uid)).
                find(MenstrualPeriodSymptomDB.class);
        list.get(0).isUploaded = 1;
        list.get(0).save();
    }

    /***
     * 每日报告 更新 commit 状态为 true
     */
    public static void updateMenstrualPeriodDailyReportInDB() {
        // Re-runs the same uid-less query as the no-argument request builder, so it marks the rows
        // that request would have carried, each set to 1 and saved one by one.
        List<MenstrualPeriodSymptomDB> list = getUncommittedSymptomInDB();
        for(MenstrualPeriodSymptomDB item : list){
            item.isUploaded = 1;
            item.save();
        }
    }

    /***
     * 用服务器上的每日报告 更新 MenstrualPeriodSymptomDB
     *
     * @param dailyReportList
     */
    public static void updateMenstrualPeriodDailyReportInDBFromServer(List<MenstrualPeriodDailyReport> dailyReportList,long uid,boolean isFromSynchrone) {
        // A null or empty server list changes nothing.
        if(CollectionUtils.isEmpty(dailyReportList)){
            return;
        }
        // Starts from the current time. The window below only decides between a bulk insert and
        // the per-day merge.
        Calendar startMonthCalendar = Calendar.getInstance();
        if( !isFromSynchrone) {
            // A normal refresh looks six months back. A full synchronisation looks back from a
            // fixed calendar date set in code, with month 0 being January.
            startMonthCalendar.add(Calendar.MONTH, -6);
        }else{
            startMonthCalendar.set(2016, 0, 1);
        }
        // The lower bound is the first-of-month timestamp of the chosen start, as computed by
        // CalendarUtilHelper.getFirstMonthTimeStamp.
        List<MenstrualPeriodSymptomDB> mensesSymptomDB = LitePal.where("day >= ? and userId = ? ",
                String.valueOf(CalendarUtilHelper.getFirstMonthTimeStamp(startMonthCalendar.getTimeInMillis())),String.valueOf(uid)).
                find(MenstrualPeriodSymptomDB.class);
        // With no local rows in the window, every server report is converted and saved in one bulk
        // call, with no per-day lookups.
        if (CollectionUtils.isEmpty(mensesSymptomDB)) {
            LitePal.saveAll(dailyReportList2PeriodSymptomDBList(dailyReportList));
            return;
        }
        for (MenstrualPeriodDailyReport dailyReport : dailyReportList) {
            // The per-day lookup itself is not limited to the window, so older local rows for the
            // same day are still matched.
            List<MenstrualPeriodSymptomDB> menstrualPeriodSymptomList = LitePal.where("day = ? and userId = ? ", String.valueOf(dailyReport.day),String.valueOf(uid)).
                    find(MenstrualPeriodSymptomDB.class);
            if (CollectionUtils.isEmpty(menstrualPeriodSymptomList)) {
                // The day is missing locally, so a new row is inserted. It gets isUploaded = 0 and
                // userId from mCurrentUserId.
                dailyReport2MenstrualSymptomDB(dailyReport).save();
            } else {
                MenstrualPeriodSymptomDB menstrualPeriodSymptomDB = menstrualPeriodSymptomList.get(0);
                // The server wins only when it is strictly newer. For example, local 100 with
                // server 120 is overwritten, while local 100 with server 100 keeps the local row.
                if (menstrualPeriodSymptomDB.updateTime < dailyReport.updatetime) {
                    updateMenstrualPeriodSymptomDBFromServerDailyReport(menstrualPeriodSymptomDB, dailyReport).save();
                }
            }
        }
    }

    /***
     * 查询指定日期的记录是否已保存，返回其 id，未保存返回 -1
     *
     * @param day
     * @return
     */
    public static int checkIsSavedInDB(long day, long uid) {
        // Returns the row id of the first match for the day and user, or -1 when there is none.
        List<MenstrualPeriodSymptomDB> list = LitePal.where("day = ? and userId = ?", String.valueOf(day), String.valueOf(uid)).
                find(MenstrualPeriodSymptomDB.class);
        if (list != null && list.size() > 0) {
            return list.get(0).id;
        }
        return -1;
    }


    /***
     * 查找指定日期的月经期症状
     *
     * @param day
     * @return
     */
    public static MenstrualPeriodSymptomDB findMenstrualPeriodSymptom(long day , long uid) {
        // Returns the stored row itself, not a copy, or null when none matches. Changes to it
        // persist only after save().
        List<MenstrualPeriodSymptomDB> list = LitePal.where("day = ? and userId = ? ", String.valueOf(day),String.valueOf(uid)).
                find(MenstrualPeriodSymptomDB.class);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /***
     * 按 id 查找月经期症状
     *
     * @param objectId
     * @return
     */
    public static MenstrualPeriodSymptomDB findMenstrualPeriodSymptomById(int objectId , long uid) {
        // Both id and user must match, so an id owned by another user gives null.
        List<MenstrualPeriodSymptomDB> list = LitePal.where("id = ? and userId = ?", String.valueOf(objectId),String.valueOf(uid)).
                find(MenstrualPeriodSymptomDB.class);
        return (list == null || list.size() == 0) ? null : list.get(0);
    }

    /**
     * 校验数据是否被修改，未修改则抛出异常
     *
     * @throws DataException
     */
    private static void checkDataIsModified(MenstrualPeriodDailyReport dailyReport, Context context) throws DataException {
        // Looks up the stored row for the report's day, using the report's own userId rather than
        // mCurrentUserId.
        List<MenstrualPeriodSymptomDB> list = LitePal.where("day = ? and userId = ? ", String.valueOf(dailyReport.day), String.valueOf(dailyReport.userId)).
                find(MenstrualPeriodSymptomDB.class);
        // A day with no stored row counts as modified, so nothing is thrown.
        if (list.size() == 0) {
            return;
        }
        MenstrualPeriodSymptomDB symptomDB = list.get(0);
        if (symptomDB == null) {
            return;
        }
        // Both objects are changed in place, turning null id strings into "". A stored "" and an
        // incoming null then compare equal. The row is not saved here.
        transNullToEmptyStr(dailyReport);
        transNullToEmptyStr(symptomDB);
        // The seven id strings and the coming, goAway and disabled flags are compared.
        boolean isNotModified = symptomDB.flowProIds.equals(dailyReport.flowProIds)
                && symptomDB.dysmenorrheaIds.equals(dailyReport.dysmenorrheaIds)
                && symptomDB.symptomProIds.equals(dailyReport.symptomProIds)
                && symptomDB.moodProIds.equals(dailyReport.moodProIds)
                && symptomDB.excretaProIds.equals(dailyReport.excretaProIds)
                && symptomDB.sexualProIds.equals(dailyReport.sexualProIds)
                && symptomDB.ovtestProIds.equals(dailyReport.ovtestProIds)
                && symptomDB.coming == dailyReport.coming
                && symptomDB.goAway == dailyReport.goAway
                && symptomDB.disabled == dailyReport.disabled;
        // Error code 3 means the submission matches what is already stored.
        if (isNotModified){
            throw new DataException(3);
        }
    }

    /**
     * Changes the object passed in. It fills only the seven id strings and leaves the flags as
     * they are.
     */
    private static void transNullToEmptyStr(MenstrualPeriodDailyReport data) {
        if (data.flowProIds == null) data.flowProIds = "";
        if (data.dysmenorrheaIds == null) data.dysmenorrheaIds = "";
        if (data.symptomProIds == null) data.symptomProIds = "";
        if (data.moodProIds == null) data.moodProIds = "";
        if (data.excretaProIds == null) data.excretaProIds = "";
        if (data.sexualProIds == null) data.sexualProIds = "";
        if (data.ovtestProIds == null) data.ovtestProIds = "";
    }

    /**
     * The same normalisation as above, for a stored row.
     */
    private static void transNullToEmptyStr(MenstrualPeriodSymptomDB data) {
        if (data.flowProIds == null) data.flowProIds = "";
        if (data.dysmenorrheaIds == null) data.dysmenorrheaIds = "";
        if (data.symptomProIds == null) data.symptomProIds = "";
        if (data.moodProIds == null) data.moodProIds = "";
        if (data.excretaProIds == null) data.excretaProIds = "";
        if (data.sexualProIds == null) data.sexualProIds = "";
        if (data.ovtestProIds == null) data.ovtestProIds = "";
    }


    /**
     * 检查是否添加了症状
     *
     * @param dailyReport
     * @param context
     * @throws DataException
     */
    private static void checkDataIsAddSymptoms(MenstrualPeriodDailyReport dailyReport, Context context,boolean isDeleteReportPeriod) throws DataException {
        // Status 1 asks whether all seven id strings are null or "". A single non-empty string,
        // for example flowProIds = "2", makes the result false.
        boolean isNoSymptom = isEmpty(1, dailyReport.flowProIds,
                dailyReport.dysmenorrheaIds,
                dailyReport.symptomProIds,
                dailyReport.moodProIds,
                dailyReport.excretaProIds,
                dailyReport.sexualProIds,
                dailyReport.ovtestProIds);
        // Error code 2 means a report with no symptoms at all. It is allowed when the report
        // exists to delete a period.
        if (isNoSymptom && !isDeleteReportPeriod) {
            throw new DataException(2);
        }
    }

    /**
     * 工具方法：用于判断传入的字符串是否为空字符串
     * status 为 1 时判断是否全部为空，否则判断是否有任一为空
     *
     * @param flags 需要判断的字符串列表
     * @return
     */
    private static boolean isEmpty(int status, String... flags) {
        // Mode 1 starts at true and ANDs, so it stays true only if every string is empty. Any
        // other mode starts at false and ORs. With no strings, the result is true for mode 1 and
        // false otherwise.
        boolean isEmptyTag = status == 1 ? true : false;
        for (String flag : flags) {
            boolean isEmpty = TextUtils.isEmpty(flag);
            // Example for ("", "3"): mode 1 gives true && true, then && false, which is false. Any
            // other mode gives false || true, which is true.
            isEmptyTag = status == 1 ? isEmptyTag && isEmpty : isEmptyTag || isEmpty;
        }
        return isEmptyTag;
    }

    /***
     * 对数据进行校验
     *
     *
     * @param dailyReport
     * @param context
     */
    public static void checkDataIsValid(MenstrualPeriodDailyReport dailyReport, Context context,boolean isDeleteReportPeriod) throws DataException {
        // The order fixes which error wins. An empty report throws 2 before the stored copy is
        // read, and only non-empty or deletion reports reach the comparison that throws 3.
        checkDataIsAddSymptoms(dailyReport, context,isDeleteReportPeriod);
        checkDataIsModified(dailyReport, context);
    }

    /***
     * 获取已修改，但未commit 的每日报告数据
     *
     * @return
     */
    public static List<MenstrualPeriodSymptomDB> getUncommittedSymptomInDB() {
        // The uploaded flag is matched against the string "0", and the user is always
        // mCurrentUserId.
        List<MenstrualPeriodSymptomDB> list = LitePal.where("isUploaded = ? and userId = ? ", "0",String.valueOf(mCurrentUserId)).
                find(MenstrualPeriodSymptomDB.class);
        Log.d(TAG, "getUncommittedSymptomInDB: list.size = " + list.size());
        return list;
    }

    public static List<MenstrualPeriodSymptomDB> getHistoryMenstrualPeriodData(Long timeStamp) {
        // Returns rows strictly before timeStamp for mCurrentUserId, skipping rows whose
        // menstrualDayType is -1, in ascending day order.
        List<MenstrualPeriodSymptomDB> symptomDBList = LitePal.where("day < ? and userId = ? and menstrualDayType != ?", String.valueOf(timeStamp),String.valueOf(mCurrentUserId), "-1")
                .order("day")
                .find(MenstrualPeriodSymptomDB.class);
        return symptomDBList;
    }

    public static List<MenstrualPeriodRecordDB> getMenstrualPeriodRecordDB(long uid) {
        // Period records for the given user, oldest start first.
        List<MenstrualPeriodRecordDB> periodRecordDBList = LitePal.where("userId = ? ", String.valueOf(uid))
                .order("menstrualStartDay")
                .find(MenstrualPeriodRecordDB.class);
        return periodRecordDBList;
    }

    /***
     * 更新月经期表
     */
    public static void updateMenstrualPeriodRecordDBBySymptomDB(long uid) {
        // All symptom rows for the user in ascending day order. The pairing below depends on this
        // order.
        List<MenstrualPeriodSymptomDB> symptomDBList = LitePal.where("userId = ? ", String.valueOf(uid))
                .order("day").find(MenstrualPeriodSymptomDB.class);
        if (CollectionUtils.isEmpty(symptomDBList)) {
            return;
        }
        List<MenstrualPeriodSymptomDB> menstrualPeriodList = new ArrayList<>();
        for (MenstrualPeriodSymptomDB symptomDB : symptomDBList) {
            // Keeps only marker days, meaning rows flagged as coming, going away, or both.
            if (symptomDB.coming == MenstrualPeriodSymptomDB.FLAG_COMING || symptomDB.goAway == MenstrualPeriodSymptomDB.FLAG_GO_AWAY) {
                menstrualPeriodList.add(symptomDB);
            }
        }
        List<MenstrualPeriodRecordDB> periodRecordDBList = LitePal.where("userId = ?", String.valueOf(uid))
                .order("menstrualStartDay")
                .find(MenstrualPeriodRecordDB.class);
        // With no marker days left, any stored records for the user are deleted and nothing
        // replaces them.
        if (CollectionUtils.isEmpty(menstrualPeriodList)) {
            if (!CollectionUtils.isEmpty(periodRecordDBList)) {
                LitePal.deleteAll(MenstrualPeriodRecordDB.class, "userId = ?", String.valueOf(uid));
            }
            return;
        }
        List<MenstrualPeriodRecordDB> analysisedMenstrualPeriodDBList = new ArrayList<>();
        for (int i = 0; i < menstrualPeriodList.size(); i++) {
            /*
            计算结束和下一次开始之间的周期
             */
            Log.d(TAG, "updateMenstrualPeriodRecordDBBySymptomDB: period = " + menstrualPeriodList.get(i));
            // Each marker except the last is matched only with the marker right after it.
            if (i + 1 < menstrualPeriodList.size()) {
                // A day flagged both coming and going away is a one-day period. Its record starts
                // and ends on that day with duration 1.
                if (menstrualPeriodList.get(i).coming == MenstrualPeriodSymptomDB.FLAG_COMING
                        && menstrualPeriodList.get(i).goAway == MenstrualPeriodSymptomDB.FLAG_GO_AWAY) {
                        /*
                        单点分析标识
                         */
                    MenstrualPeriodRecordDB periodRecordDB = new MenstrualPeriodRecordDB();
                    periodRecordDB.menstrualStartDay = menstrualPeriodList.get(i).day;
                    periodRecordDB.menstrualEndDay = menstrualPeriodList.get(i).day;
                    periodRecordDB.menstrualPeriod = CalendarCalculationHelper.MENSTRUAL_INTERVAL;
                    periodRecordDB.menstrualDuration = 1;
                    // Each record takes its userId from mCurrentUserId, not from the uid argument.
                    periodRecordDB.userId = mCurrentUserId;
                    analysisedMenstrualPeriodDBList.add(periodRecordDB);
                } else
                if (menstrualPeriodList.get(i).coming == MenstrualPeriodSymptomDB.FLAG_COMING
                        && menstrualPeriodList.get(i + 1).goAway == MenstrualPeriodSymptomDB.FLAG_GO_AWAY) {
                    MenstrualPeriodRecordDB periodRecordDB = new MenstrualPeriodRecordDB();
                    periodRecordDB.menstrualStartDay = menstrualPeriodList.get(i).day;
                    periodRecordDB.menstrualEndDay = menstrualPeriodList.get(i + 1).day;
                    periodRecordDB.menstrualPeriod = CalendarCalculationHelper.MENSTRUAL_INTERVAL;
                    // Duration counts both ends. For example, start D and end D plus 4 days gives
                    // 4 + 1 = 5 days.
                    periodRecordDB.menstrualDuration = (int) ((periodRecordDB.menstrualEndDay - periodRecordDB.menstrualStartDay) / CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND + 1);
                    periodRecordDB.userId = mCurrentUserId;
                    analysisedMenstrualPeriodDBList.add(periodRecordDB);
                }
            }
            /*
            如果需要计算最后一次数据，则可再开设一个周期
             */
            if (i == menstrualPeriodList.size() - 1 &&
                    menstrualPeriodList.get(i).coming == MenstrualPeriodSymptomDB.FLAG_COMING) {
                // When the last day also carries the going-away flag, the record covers that
                // single day.
                boolean isSinglePeriodAndNoMeasureGoAway = menstrualPeriodList.get(i).goAway == MenstrualPeriodSymptomDB.FLAG_GO_AWAY;
                MenstrualPeriodRecordDB periodRecordDB = new MenstrualPeriodRecordDB();
                periodRecordDB.menstrualStartDay = menstrualPeriodList.get(i).day;
                periodRecordDB.menstrualEndDay = menstrualPeriodList.get(i).day;
                if (!isSinglePeriodAndNoMeasureGoAway) {
                    // Otherwise the end is projected as MENSTRUAL_DURATION days inclusive: start
                    // plus (MENSTRUAL_DURATION - 1) days.
                    periodRecordDB.menstrualEndDay += (CalendarCalculationHelper.MENSTRUAL_DURATION - 1) * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND;
                }
                periodRecordDB.menstrualPeriod = CalendarCalculationHelper.MENSTRUAL_INTERVAL;
                periodRecordDB.menstrualDuration = isSinglePeriodAndNoMeasureGoAway ? 1 : CalendarCalculationHelper.MENSTRUAL_DURATION;
                periodRecordDB.userId = mCurrentUserId;
                analysisedMenstrualPeriodDBList.add(periodRecordDB);
            }
        }
        /*
        删除绑定周期数据并提交
         */
        LitePal.deleteAll(MenstrualPeriodRecordDB.class, "userId = ?", String.valueOf(uid));
        LitePal.saveAll(analysisedMenstrualPeriodDBList);
    }


    /***
     *设置默认月经期
     *
     *
     * @param periodRequestMode
     */
    public static void setDefaultMenstrualRecordDB(MenstrualPeriodRequestMode periodRequestMode) {
        // The start is the day timestamp that CalendarUtilHelper.getFirstDayTimeStamp derives from
        // recentDay.
        long menstrualStartTimeStamp = CalendarUtilHelper.getFirstDayTimeStamp(periodRequestMode.recentDay);
        MenstrualPeriodRecordDB periodRecordDB = new MenstrualPeriodRecordDB();
        periodRecordDB.menstrualStartDay = menstrualStartTimeStamp;
        // Inclusive end. For example, menstruationDuration 5 gives start plus 4 days.
        periodRecordDB.menstrualEndDay = menstrualStartTimeStamp + (periodRequestMode.menstruationDuration - 1) * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND;
        periodRecordDB.menstrualPeriod = periodRequestMode.periodDuration;
        periodRecordDB.menstrualDuration = periodRequestMode.menstruationDuration;
        periodRecordDB.userId = mCurrentUserId;
        // The record is saved directly. The two symptom rows below form a coming/going-away pair
        // covering the same days, which updateMenstrualPeriodRecordDBBySymptomDB would turn back
        // into a record when no other marker day lies between them.
        periodRecordDB.save();
        //分别记录开始当天和结束当天
        MenstrualPeriodSymptomDB menstrualPeriodSymptomStartDB = new MenstrualPeriodSymptomDB();
        menstrualPeriodSymptomStartDB.day = menstrualStartTimeStamp;
        menstrualPeriodSymptomStartDB.userId=mCurrentUserId;
        menstrualPeriodSymptomStartDB.coming = MenstrualPeriodSymptomDB.FLAG_COMING;
        menstrualPeriodSymptomStartDB.isUploaded=(MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD);
        // updateTime is set to now, so a server report for the same day replaces it only if its
        // updatetime is later.
        menstrualPeriodSymptomStartDB.updateTime=System.currentTimeMillis();
        menstrualPeriodSymptomStartDB.save();

        MenstrualPeriodSymptomDB menstrualPeriodSymptomEndDB = new MenstrualPeriodSymptomDB();
        // Same day offset as menstrualEndDay above, so the going-away marker lands on the record's
        // last day.
        menstrualPeriodSymptomEndDB.day = menstrualStartTimeStamp + ((periodRequestMode.menstruationDuration - 1) * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND);
        menstrualPeriodSymptomEndDB.userId=mCurrentUserId;
        menstrualPeriodSymptomEndDB.goAway = MenstrualPeriodSymptomDB.FLAG_GO_AWAY;
        menstrualPeriodSymptomEndDB.isUploaded=(MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD);
        menstrualPeriodSymptomEndDB.updateTime=System.currentTimeMillis();
        menstrualPeriodSymptomEndDB.save();
    }

    /***
     * 月经期开始提醒
     *
     * @param menstrualStartReminderDay
     * @throws BluetoothProtocolException
     */
    public static void setMenstrualPeriodStartReminder(Integer menstrualStartReminderDay, MenstrualPeriodReminderService service) throws BluetoothProtocolException {
        List<MenstrualReminderBT> menstrualReminderBTList = new ArrayList<>();
        // Sends one reminder entry. Only menstrualStart carries the caller's value, and the other
        // two fields are set to 2.
        MenstrualReminderBT menstrualReminderBT = new MenstrualReminderBT();
        menstrualReminderBT.menstrualStart = menstrualStartReminderDay;
        menstrualReminderBT.fertileStart = 2;
        menstrualReminderBT.fertileEnd = 2;
        menstrualReminderBTList.add(menstrualReminderBT);
        service.setMenstrualPeriodAndFertilePeriodReminder(menstrualReminderBTList);
    }


    /***
     * 月经期结束提醒
     *
     * @param menstrualEndReminderDay
     * @throws BluetoothProtocolException
     */
    public static void setMenstrualPeriodEndReminder(Integer menstrualEndReminderDay, MenstrualPeriodReminderService service) throws BluetoothProtocolException {
        // The end reminder has its own service call and is not part of the combined reminder
        // entry.
        service. setMenstrualEndReminder(menstrualEndReminderDay);
    }

    /***
     * 排卵期结束提醒
     *
     * @param fertileEndReminderDay
     * @throws BluetoothProtocolException
     */
    public static void setFertileEndReminder(Integer fertileEndReminderDay, MenstrualPeriodReminderService service) throws BluetoothProtocolException {
        List<MenstrualReminderBT> menstrualReminderBTList = new ArrayList<>();
        // Same shape as the start reminder. Here fertileEnd carries the caller's value and the
        // other two are 2.
        MenstrualReminderBT menstrualReminderBT = new MenstrualReminderBT();
        menstrualReminderBT.fertileEnd = fertileEndReminderDay;
        menstrualReminderBT.menstrualStart = 2;
        menstrualReminderBT.fertileStart = 2;
        menstrualReminderBTList.add(menstrualReminderBT);
        service.setMenstrualPeriodAndFertilePeriodReminder(menstrualReminderBTList);
    }


    /***
     * 排卵期开始提醒
     *
     * @param fertileStartReminderDay
     * @throws BluetoothProtocolException
     */
    public static void setFertileStartReminder(Integer fertileStartReminderDay, MenstrualPeriodReminderService service) throws BluetoothProtocolException {
        List<MenstrualReminderBT> menstrualReminderBTList = new ArrayList<>();
        // fertileStart carries the caller's value, and menstrualStart and fertileEnd are set to 2.
        MenstrualReminderBT menstrualReminderBT = new MenstrualReminderBT();
        menstrualReminderBT.fertileStart = fertileStartReminderDay;
        menstrualReminderBT.menstrualStart = 2;
        menstrualReminderBT.fertileEnd = 2;
        menstrualReminderBTList.add(menstrualReminderBT);
        service.setMenstrualPeriodAndFertilePeriodReminder(menstrualReminderBTList);
    }

    /***
     * 设置排卵期及月经期提醒
     *
     * @param fertileStartReminderDay
     * @param menstrualStartReminderDay
     * @param fertileEndReminderDay
     * @throws BluetoothProtocolException
     */
    public static void setAllReminders(int fertileStartReminderDay,
                                       int menstrualStartReminderDay,
                                       int fertileEndReminderDay, MenstrualPeriodReminderService service
    ) throws BluetoothProtocolException {
        List<MenstrualReminderBT> menstrualReminderBTList = new ArrayList<>();
        // Sends all three reminder values together in one entry.
        MenstrualReminderBT menstrualReminderBT = new MenstrualReminderBT();
        menstrualReminderBT.fertileStart = fertileStartReminderDay;
        menstrualReminderBT.menstrualStart = menstrualStartReminderDay;
        menstrualReminderBT.fertileEnd = fertileEndReminderDay;
        menstrualReminderBTList.add(menstrualReminderBT);
        service.setMenstrualPeriodAndFertilePeriodReminder(menstrualReminderBTList);
    }

    /***
     *  同步周期数据
     *
     *
     */
    public static void updateMenstrualPeriodToDevice(Long uid, MenstrualPeriodReminderService service) throws BluetoothProtocolException {
        // Records come oldest first. With none stored, nothing is sent to the device.
        List<MenstrualPeriodRecordDB> periodRecordDBList = LitePal.where("userId = ? ", String.valueOf(uid))
                .order("menstrualStartDay")
                .find(MenstrualPeriodRecordDB.class);
        if (CollectionUtils.isEmpty(periodRecordDBList)) {
            return;
        }
        List<MenstrualPeriod> menstrualPeriodList = CalendarCalculationHelper.getMenstrualPeriodList(periodRecordDBList);
        // After reversing, index 0 is treated as the latest period. Up to three entries are sent
        // with range 1, 2 and 3, counting back from there.
        Collections.reverse(menstrualPeriodList);
        List<MenstrualPeriodBT> menstrualPeriodBTList = new ArrayList<>();
        int minMenstrualPeriodSize = Math.min(menstrualPeriodList.size(), 3);
        for (int i = 0; i < minMenstrualPeriodSize; i++) {
            MenstrualPeriodBT menstrualPeriodBT = new MenstrualPeriodBT();
            // Millisecond timestamps are divided by 1000 and cast to int, so the device receives
            // seconds.
            menstrualPeriodBT.startTime = (int) (menstrualPeriodList.get(i).menstrualStartDay / 1000);
            menstrualPeriodBT.endTime = (int) (menstrualPeriodList.get(i).menstrualEndDay / 1000);
            menstrualPeriodBT.pStartTime = (int) (menstrualPeriodList.get(i).fertileStartDay / 1000);
            menstrualPeriodBT.pEndTime = (int) (menstrualPeriodList.get(i).fertileEndDay / 1000);
            menstrualPeriodBT.ovulationDay = (int) (menstrualPeriodList.get(i).ovulationDay / 1000);
            menstrualPeriodBT.range = i + 1;
            menstrualPeriodBTList.add(menstrualPeriodBT);
        }
        MenstrualPeriod latestMenstrualPeriod = menstrualPeriodList.get(0);
        long currentTimeStamp = System.currentTimeMillis();
        // While less than one cycle of period days has passed since the latest period started, a
        // predicted next period is added with range 0 at the head of the list.
        if ((currentTimeStamp - latestMenstrualPeriod.periodStartDay) < (CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND * latestMenstrualPeriod.period)) {
            MenstrualPeriodBT menstrualPeriodBT = new MenstrualPeriodBT();
            // The prediction starts the day after periodEndDay, E. With menstrualLength 5, the end
            // is E plus 6 days.
            menstrualPeriodBT.startTime = (int) ((latestMenstrualPeriod.periodEndDay + CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) / 1000);
            menstrualPeriodBT.endTime = (int) ((latestMenstrualPeriod.periodEndDay + (latestMenstrualPeriod.menstrualLength + 1) * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) / 1000);
            // These offsets reduce to E + (period - 18) days for the fertile start, E + (period -
            // 8) days for the fertile end, and E + (period - 13) days for ovulation. With period
            // 28 that gives E+10, E+20 and E+15.
            menstrualPeriodBT.pStartTime = (int) (((latestMenstrualPeriod.periodEndDay + (latestMenstrualPeriod.period + 1) * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) - (CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND * 20) + CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) / 1000);
            menstrualPeriodBT.pEndTime = (int) (((latestMenstrualPeriod.periodEndDay + (latestMenstrualPeriod.period + 1) * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) - (CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND * 10) + CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) / 1000);
            menstrualPeriodBT.ovulationDay = (int) (((latestMenstrualPeriod.periodEndDay + (latestMenstrualPeriod.period + 1) * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) - (CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND * 15) + CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) / 1000);
            menstrualPeriodBT.range = 0;
            menstrualPeriodBTList.add(0, menstrualPeriodBT);
        } else {
            MenstrualPeriodBT menstrualPeriodBT = new MenstrualPeriodBT();
            // When the last cycle has run out, the prediction is anchored on today's day timestamp
            // instead of on the stored history.
            long currentTimeMSStamp = CalendarUtilHelper.getFirstDayTimeStamp(currentTimeStamp);
            menstrualPeriodBT.startTime = (int) (currentTimeMSStamp / 1000);
            // Uses the fixed MENSTRUAL_DURATION and MENSTRUAL_INTERVAL. The fertile start, fertile
            // end and ovulation fall at INTERVAL - 19, INTERVAL - 9 and INTERVAL - 14 days after
            // the anchor.
            menstrualPeriodBT.endTime = (int) ((currentTimeMSStamp + (CalendarCalculationHelper.MENSTRUAL_DURATION - 1) * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) / 1000);
            menstrualPeriodBT.pStartTime = (int) ((currentTimeMSStamp + (CalendarCalculationHelper.MENSTRUAL_INTERVAL * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) - (CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND * 20) + CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) / 1000);
            menstrualPeriodBT.pEndTime = (int) ((currentTimeMSStamp + (CalendarCalculationHelper.MENSTRUAL_INTERVAL * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) - (CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND * 10) + CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) / 1000);
            menstrualPeriodBT.ovulationDay = (int) ((currentTimeMSStamp + (CalendarCalculationHelper.MENSTRUAL_INTERVAL * CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) - (CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND * 15) + CalendarCalculationHelper.DAY_LENGTH_OF_MILLISECOND) / 1000);
            menstrualPeriodBT.range = 0;
            menstrualPeriodBTList.add(0, menstrualPeriodBT);
        }
        // The whole list is sent in one call: range 0 first, then up to three past periods.
        service.setMenstrualPeriodDataList(menstrualPeriodBTList);
    }

}
