package cn.selnorex.iting.bean;

/**
 * One figure on the share card: icon and unit resources and the type of the figure
 * (0 distance, 1 active time, 2 calorie, 3 heart rate).
 */
public class ShareItemInfo {

    private int imgId;
    private int unit;
    private int type;

    /**
     * Both ids are resource ids; type picks which figure (0 to 3) this item shows.
     */
    public ShareItemInfo(int imgId, int unit, int type) {
        this.imgId = imgId;
        this.unit = unit;
        this.type = type;
    }

    public int getImgId() {
        return imgId;
    }

    public int getUnit() {
        return unit;
    }

    public int getType() {
        return type;
    }
}
