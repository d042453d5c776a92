/*
 * Reports false when the VM name contains "JDK" or "Java", and true otherwise, including when the
 * property is unset.
 */
package cn.selnorex.messagepushnew.impl.notification.util;

public class RuntimeUtil {

    public static boolean isAndroidRuntime() {
        String vm = System.getProperty("java.vm.name");
        if (vm != null && (vm.contains("JDK") || vm.contains("Java")))
            return false;
        return true;
    }

}
