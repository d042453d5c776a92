/*
 * Declares an empty utility class with no fields or methods.
 */
package cn.selnorex.presenter.util;

public class DBUtils {
}
