/*
 * Pairs an icon value and a description value with a type code, and treats two instances as equal
 * when all three match.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

public class WatchTypeInfo implements Serializable {

    private int icon;

    private int des;

    private int type;

    public WatchTypeInfo(int icon, int des, int type) {
        this.icon = icon;
        this.des = des;
        this.type = type;
    }

    /**
     * Leaves all three ints at 0, so any two instances made this way are equal.
     */
    public WatchTypeInfo() {
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getDes() {
        return des;
    }

    public void setDes(int des) {
        this.des = des;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Equal only when icon, type and des all match. A null argument or any object that is not a
     * WatchTypeInfo gives false, because instanceof fails. For example, (1, 2, 3) equals another
     * (1, 2, 3) but not (1, 2, 4).
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof WatchTypeInfo) {
            WatchTypeInfo watchTypeInfo = (WatchTypeInfo) obj;
            return icon == watchTypeInfo.icon
                    && type == watchTypeInfo.type
                    && des == watchTypeInfo.des;
        }
        return false;

    }

    @Override
    public String toString() {
        return "WatchTypeInfo{" +
                "icon=" + icon +
                ", des=" + des +
                ", type=" + type +
                '}';
    }
}
