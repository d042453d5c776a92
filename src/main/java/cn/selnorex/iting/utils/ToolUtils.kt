/*
 * Holds app-wide helpers with no state of their own beyond the weeks array. Several methods share
 * the GlobalValue fields: the set methods store OTA and AGPS event data, the check methods report
 * whether that data is complete, and the reset methods clear it. Other helpers build default
 * preference maps, turn 7-bit weekday masks into text, show or hide the soft keyboard, read
 * process names from /proc and test timestamps against local day boundaries.
 */
package cn.selnorex.iting.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import cn.selnorex.baselib.service.SharedPreferenceService
import cn.selnorex.db.mode.WatchFaceDB
import cn.selnorex.db.mode.WatchFaceTypeDB
import cn.selnorex.iting.R
import cn.selnorex.iting.data.GlobalValue
import cn.selnorex.iting.data.GlobalValue.*
import cn.selnorex.presenter.logic.NetOTA
import cn.selnorex.presenter.mode.UIModuleCallBackInfo

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import java.util.HashMap

import org.litepal.LitePal

/**
 * Des : 支持作为工具类的一些工具方法
 */

object ToolUtils {
    private val TAG = "ToolUtils"

    /**
     * Monday-first string ids indexed by bit position in getWeekString: bit 0 is Monday and bit 6
     * is Sunday.
     */
    var weeks =
        intArrayOf(R.string.s_mon, R.string.s_tues, R.string.s_wed, R.string.s_thu, R.string.s_fri, R.string.s_sat, R.string.s_sun)

    /**
     * Each access builds a new HashMap, so callers can change it without affecting later reads.
     */
    val stateSPMap: MutableMap<String,Any>
        get() {
            val map = HashMap<String, Any>()
            map["reminder_protocol"] = 1
            map["is_8003_server_7006"] = false//默认不支援
            map["is_support_sport_time"] = true//默认支援
            map["is_support_new_social"] = true//默认支援
            //notification 兼容不同协议的社交推送
            map["social_setting_type"] = 1
            return map
        }

    /**
     * Each access returns a new map with default goals, reminder switches and the weather city.
     */
    val defaultMap: MutableMap<String, Any>
        get() {
            val map = HashMap<String, Any>()
            map["goal_step"] = 7000 //默认目标步数
            map["goal_distance"] = 5 //默认目标距离
            map["goal_sport_time"] = 60 //默认目标运动时间
            map["goal_calories"] = 350 //默认目标卡路里
            map["goal_sleep"] = 8 //默认目标睡眠
            map["unit"] = 0 // 默认公制单位
            //iTing 提醒总开关
            map["call_switch"] = true
            map["miscall_switch"] = true
            map["sms_switch"] = true
            map["email_switch"] = true
            map["social_switch"] = true
            map["calendar_switch"] = true
            map["anti_switch"] = false
            map["weather_city"] = "Beijing, China" //天气显示城市
            return map
        }

    /**
     * 格式化数据并不四舍五入
     *
     * @return 显示的字符串
     */
    fun returnFormatNum(showStr: String): String {
        var showStr = showStr
        // Empty input is returned unchanged.
        if (TextUtils.isEmpty(showStr)) {
            return showStr
        }
        // Only values ending in 0 are cut, and everything from the first comma (or, failing that,
        // the first dot) is dropped. For example, "12.50" gives "12", "3,0" gives "3", "120" has
        // no dot and stays "120", and "12.05" is left unchanged.
        if (showStr.endsWith("0")) {
            if (showStr.contains(",")) {
                val split = showStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                showStr = split[0]
            } else {
                val split = showStr.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                showStr = split[0]
            }
        }
        return showStr
    }

    /**
     * 检测更新
     */
    fun checkDeviceIsNeedUpdate() {
        // Starts an update check for the bound device type; nothing is returned here.
        NetOTA.INSTANCE.checkUpdateNow(SharedPreferenceService.getBindDeviceType())
    }

    /**
     * 设置ota升级相关参数到公共array
     *
     * @param event 关联到的Event
     */
    fun setPublicOTAPathAndVersion(event: UIModuleCallBackInfo) {
        // Marks a new version as available; checkOTAInfoReady also needs otaPathVersion to be
        // non-null.
        GlobalValue.serverVersion = event.serverVersion
        GlobalValue.existNewVersion = true
        GlobalValue.otaPathVersion = event.otaPathVersion
    }

    /**
     * 设置agps的时间戳和下载路径到公共变量
     *
     * @param event 关联到的Event
     */
    fun setPublicAgpsPathAndStamp(event: UIModuleCallBackInfo) {
        // Writes the AGPS stamp, path and flag into GlobalValue through the star import;
        // checkAgpsInfoReady also needs a non-empty path.
        run {
            agpsUpdateStamp = event.agpsInfo.currentStamp
            agpsPackagePath = event.agpsInfo.path
            existNewAGPSPackage = true
        }
    }

    fun checkOTAInfoReady(): Boolean {
        return GlobalValue.existNewVersion && GlobalValue.otaPathVersion != null
    }

    fun checkAgpsInfoReady(): Boolean {
        return GlobalValue.existNewAGPSPackage && !TextUtils.isEmpty(GlobalValue.agpsPackagePath)
    }

    /**
     * 检查是否有已生成且未删除的体检报告
     *
     * @return
     */
    fun checkHealthReportTip(): Boolean {
        val healthReportInfo = SharedPreferenceService.getHealthReportInfo(SharedPreferenceService.getUserId().toString())
        // Missing report info counts as no tip; otherwise the report must be created and not yet
        // deleted.
        return if (healthReportInfo != null) healthReportInfo.isCreated && !healthReportInfo.isDeleted else false
    }

    /**
     * 内部数据不随着退登而影响
     *
     * @param isSingOut 是否是 退登
     */
    fun resetGlobalValue(isSingOut: Boolean) {
        // isSingOut is not read, so every caller clears the OTA and AGPS fields.
        resetOtaUpdateInfo()

    }

    /**
     * ota数据 另外调用此方法
     */
    fun resetOtaUpdateInfo() {
        // Clears both the OTA and AGPS state, so checkOTAInfoReady and checkAgpsInfoReady return
        // false until new events are stored.
        run {
            serverVersion=  ""// 远端版本号
            existNewVersion= false// 是否存在新版本
            otaPathVersion = null // 下载ota 链接
            agpsPackagePath = "" // agps 下载链接
            agpsUpdateStamp = 0//更新的时间戳
            existNewAGPSPackage = false
        }


    }

    /**
     * 清理表盘缓存数据
     */
    fun resetDBInfo() {
        // Deletes every row of both watch face tables.
        LitePal.deleteAll(WatchFaceTypeDB::class.java)
        LitePal.deleteAll(WatchFaceDB::class.java)
    }

    /**
     * 获取星期字符串
     *
     * @param context 上下文
     * @param cycle   周期
     * @param week    周期数组
     * @return 返回星期字符串
     */
    fun getWeekString(context: Context, cycle: Int, week: IntArray): String {
        val builder = StringBuilder()
        // Bit i of cycle selects week[i], so week needs at least seven entries. For example, cycle
        // 5 (binary 101) with weeks gives the Monday and Wednesday strings, each followed by a
        // space.
        for (i in 0..6) { //0-6
            if (cycle shr i and 1 == 1) builder.append(context.getString(week[i]) + " ")
        }
        return builder.toString()
    }

    fun closeInputMethod(context: Context, et: View) {
        //隐藏键盘
        val i = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        closeInputMethod(et, i)
    }

    fun closeInputMethod(et: View?, i: InputMethodManager) {
        if (et != null) {
            // Flag 0 hides the keyboard with no extra conditions; a null view does nothing.
            i.hideSoftInputFromWindow(et.windowToken, 0) // 隐藏键盘
        }
    }

    fun showInputMethod(context: Context, view: View) {
        //显示键盘
        val i = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        showInputMethod(view, i)
    }

    fun showInputMethod(view: View?, i: InputMethodManager) {
        if (view != null) {
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example
            // through closeInputMethod.
            i.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * 根据进程id获取进程名
     *
     * @param pid
     * @return
     */
    fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null

        try {
            // An empty cmdline makes readLine return null, which is passed back unchanged.
            reader = BufferedReader(FileReader("/proc/" + pid + "/" + "cmdline"))
            var processName: String? = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {

                // The predicate strips every character up to and including space, which covers the
                // NUL bytes that end cmdline entries as well as whitespace.
                processName = processName!!.trim { it <= ' ' }
            }
            return processName

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
        return null
    }

    fun getMonthShortArray(context: Context): Array<String?> {
        // Index 0 is January, matching Calendar.MONTH numbering.
        return arrayOfNulls<String>(12).apply {
            set(0, context.getString(R.string.s_public_short_month_Jan))
            set(1, context.getString(R.string.s_public_short_month_Feb))
            set(2, context.getString(R.string.s_public_short_month_Mar))
            set(3, context.getString(R.string.s_public_short_month_Apr))
            set(4, context.getString(R.string.s_public_short_month_May))
            set(5, context.getString(R.string.s_public_short_month_Jun))
            set(6, context.getString(R.string.s_public_short_month_Jul))
            set(7, context.getString(R.string.s_public_short_month_Aug))
            set(8, context.getString(R.string.s_public_short_month_Sep))
            set(9, context.getString(R.string.s_public_short_month_Oct))
            set(10, context.getString(R.string.s_public_short_month_Nov))
            set(11, context.getString(R.string.s_public_short_month_Dec))
        }
    }

    /**
     * True when time falls in today's local window, from midnight inclusive to the next midnight
     * exclusive. The next midnight comes from adding a calendar day rather than 24 hours, so days
     * shortened or lengthened by DST are still handled.
     */
    fun timeInTwoday(time: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()

        val instance = Calendar.getInstance()
        instance.timeInMillis = currentTimeMillis

        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        instance[Calendar.MILLISECOND] = 0

        val todayStartTime = instance.time.time

        instance.add(Calendar.DATE, 1)

        val todayEndTime = instance.time.time
        return time >= todayStartTime && time < todayEndTime
    }

    /**
     * Same test for yesterday: the window starts at yesterday's midnight and ends, exclusive, at
     * today's midnight.
     */
    fun timeInYesterday(time: Long): Boolean {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DATE, -1)
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        instance[Calendar.MILLISECOND] = 0

        val todayStartTime = instance.time.time
        instance.add(Calendar.DATE, 1)

        val todayEndTime = instance.time.time
        return todayStartTime <= time && todayEndTime > time
    }

    /**
     * 取两个周期中同时被设置的位
     *
     * @param lastCycle
     * @param updateCycle
     * @return 返回比较后的结果
     */
    fun checkCycle(lastCycle: Int, updateCycle: Int): Int {
        var result = 0
        var num = 1
        // Keeps the bits 0 to 6 that are set in both cycles, the same as (lastCycle and
        // updateCycle) and 0x7F. For example, 11 (1011) and 6 (0110) give 2 (0010).
        for (i in 0..6) {
            if (lastCycle shr i and 1 == 1 && updateCycle shr i and 1 == 1) {//说明当前被更新的周期是真实有效的
                result += num
            }
            // num holds the value of bit i: 1, 2, 4 and so on up to 64.
            num = num shl 1
        }
        return result
    }
}
