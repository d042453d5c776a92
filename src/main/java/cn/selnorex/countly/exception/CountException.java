/*
 * Checked exception for missing setup or unset event times.
 */
package cn.selnorex.countly.exception;

public class CountException extends Exception {

    public CountException(String detailMessage) {
        super(detailMessage);
    }


}
