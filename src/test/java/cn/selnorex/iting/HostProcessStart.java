package cn.selnorex.iting;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Host shim: on a device each start of the application is a new process, whose default
 * uncaught-exception handler is the system's. Under the host one JVM creates the application for
 * every test, so ITINGCrashHandler and Bugly would wrap each other's handlers from the test before
 * and a background thread left over from it would end the JVM; each application starts with no
 * default handler instead, as a new process does.
 */
public class HostProcessStart implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // With no default handler, an uncaught exception goes to the thread group's own handling,
        // as it would in a fresh process.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
