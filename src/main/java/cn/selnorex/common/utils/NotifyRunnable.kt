/*
 * Periodically checks whether NotificationPushService is among the running services and, when it
 * is not, disables and then re-enables its component to get it started again. Creating the
 * runnable posts its first run on the given Handler after 15 seconds. Each run uses up one unit of
 * num, and a missing service schedules the next check 30 seconds later. The chain ends when num
 * runs out, when a check finds the service running, or when onDestroy removes pending callbacks
 * and drops the Handler.
 */
package cn.selnorex.common.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler

import cn.selnorex.iting.messagepush.NotificationPushService
import cn.selnorex.presenter.util.LogUtil

/**
 * Des : 此类用来拉活后台service
 */

class NotifyRunnable(private val context: Context, var handler: Handler?) : Runnable {
    /**
     * Run budget: the decrement comes before the test, so starting from 10 the service check runs
     * nine times and the tenth run calls onDestroy.
     */
    var num = 10

    init {
        LogUtil.i(TAG, "NotifyRunnable ... start")
        handler?.postDelayed(this, 15000)
    }

    override fun run() {
        LogUtil.i(TAG, "NotifyRunnable ... run...num: $num")
        if (--num > 0) {
            startService()
        } else onDestroy()
    }

    private fun startService() {
        var z = false
        val system = 300
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Looks at up to 300 running services and matches them on class name only.
        val runningServices = activityManager.getRunningServices(system)
        for (i in runningServices.indices) {
            val mName = runningServices[i].service
            if (mName.className == NotificationPushService::class.java.name) {
                z = true
                break
            }
        }
        LogUtil.e(TAG, "NotifyRunnable....startService,z: $z")
        if (!z) {
            LogUtil.w(TAG, "startService 执行了")
            // resetComponent writes a state only when it differs from the current one, so
            // disabling and then enabling leaves the component enabled whatever its starting state
            // was.
            resetComponent(context, NotificationPushService::class.java, false)
            resetComponent(context, NotificationPushService::class.java, true)
            if (0 < this.num) handler?.postDelayed(this, 30000)
        }
    }

    public fun onDestroy() {
        if (handler != null) {
            handler?.removeCallbacks(this)
            handler = null
        }
    }

    companion object {
        private val TAG = "NotifyRunnable"

        fun resetComponent(context: Context, clazz: Class<*>, isEnable: Boolean) {
            val applicationContext = context.applicationContext
            val packageManager = applicationContext.packageManager
            val name = ComponentName(applicationContext, clazz)
            val componentEnabledSetting = packageManager.getComponentEnabledSetting(name)
            if (componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT || componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                if (!isEnable) {
                    packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                }
            } else if (isEnable) {
                packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
            LogUtil.e(TAG, "NotifyRunnable ....resetComponent...componentEnabledSetting: $componentEnabledSetting")
        }
    }
}
