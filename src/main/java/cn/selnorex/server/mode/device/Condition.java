package cn.selnorex.server.mode.device;

import java.io.Serializable;

/**
 * The weather now; code is the weather type, temp the temperature in degrees Celsius.
 */
public class Condition implements Serializable {

    /**
     * Serializable with no declared serialVersionUID: adding, removing or retyping a field changes
     * the default id, and copies written before the change no longer read back.
     */
    public int code;
    public int temp;
    public String text;
    public String date;

    @Override
    public String toString() {
        // Lists every field by hand, so a new field shows here only once it is added.
        return "Condition{" +
                "code=" + code +
                ", temp=" + temp +
                ", text='" + text + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
