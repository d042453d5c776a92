/*
 * Holds one reminder: date and time parts, a shock value, a cycle byte, an enabled flag, repeat
 * settings and text. The three shorter constructors forward to the full one and fill the fields
 * they omit with 0.
 */
package cn.selnorex.bluetooth.mode;

/**
 * 提醒
 */
public class ReminderBT {
    public int index;
    public int type;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int min;
    public int shock;
    public byte cycle;
    public boolean enable;
    public int repeatType;
    public int repeatValue;
    public String content;

    /**
     * Time-only reminder: year, month and day are 0, as are repeatType and repeatValue.
     */
    public ReminderBT(int index, int type, int hour, int min, int shock, byte cycle, boolean enable, String content) {
        this(index, type, 0, 0, 0, hour, min, shock, cycle, enable, 0, 0, content);
    }

    /**
     * Dated reminder without a shock argument; shock, repeatType and repeatValue become 0.
     */
    public ReminderBT(int index, int type, int year, int month, int day, int hour, int min, byte cycle, boolean enable, String content) {
        this(index, type, year, month, day, hour, min, 0, cycle, enable, 0, 0, content);
    }

    /**
     * Dated reminder with shock; only the two repeat fields default to 0.
     */
    public ReminderBT(int index, int type, int year, int month, int day, int hour, int min, int shock, byte cycle, boolean enable, String content) {
        this(index, type, year, month, day, hour, min, shock, cycle, enable, 0, 0, content);
    }

    /**
     * Full constructor that every other constructor calls; it stores each argument as given, with
     * no range checks.
     */
    public ReminderBT(int index, int type, int year, int month, int day, int hour, int min, int shock, byte cycle, boolean enable, int repeatType, int repeatValue, String content) {
        this.index = index;
        this.type = type;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.shock = shock;
        this.cycle = cycle;
        this.enable = enable;
        this.repeatType = repeatType;
        this.repeatValue = repeatValue;
        this.content = content;
    }

    @Override
    public String toString() {
        // Prints the date as year-month-day and the time as hour:min without zero padding, so five
        // past nine shows as 9:5.
        return "ReminderBT{index=" + index + ", type=" + type + ", date=" + year + "-" + month + "-" + day + ", time=" + hour + ":" + min
                + ", shock=" + shock + ", cycle=" + cycle + ", enable=" + enable + ", repeatType=" + repeatType + ", repeatValue=" + repeatValue + ", content=" + content + "}";
    }
}
