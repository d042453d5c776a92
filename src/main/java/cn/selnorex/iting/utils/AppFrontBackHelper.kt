/*
 * Reports when the app moves to the foreground or background by counting started activities
 * through one Application.ActivityLifecycleCallbacks object. register stores a single listener and
 * attaches the callbacks. The first start after a count of zero reports onFront, and the stop that
 * brings the count back to zero reports onBack. unregister detaches the callbacks but keeps the
 * listener and the current count.
 */
package cn.selnorex.iting.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Des:监听APP前后台切换的辅助类
 */
class AppFrontBackHelper {

    private var mOnAppStatusListener: OnAppStatusListener? = null

    /**
     * register an callback to the application
     * @param application
     * @param listener
     */
    fun register(application: Application, listener: OnAppStatusListener) {
        mOnAppStatusListener = listener
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * unregister the callback at appropriate time
     * @param application
     */
    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    interface OnAppStatusListener {
        fun onFront()
        fun onBack()
    }

    /**
     * 监听器
     */
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // Counts activities between onStart and onStop. Moving from one activity to another keeps
        // it above zero because the next activity starts before the previous one stops, so no
        // onBack fires in between.
        internal var activityStartCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            activityStartCount++
            if (1 == activityStartCount)
                mOnAppStatusListener?.onFront()
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            activityStartCount--
            if (0 == activityStartCount)
                mOnAppStatusListener?.onBack()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
