package cn.selnorex.server.mode.device;

import java.io.Serializable;

/**
 * One forecast day; low and high are degrees Celsius, code is the weather type.
 */
public class Forecast implements Serializable {

    /**
     * The serialVersionUID rule from Condition holds here too: changing fields breaks copies
     * serialized earlier.
     */
    public int code;
    public String date;
    public String dateZH;
    public String dayZH;
    public int low;
    public int high;
    public String textZH;
}
