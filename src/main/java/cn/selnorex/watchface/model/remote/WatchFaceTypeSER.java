/*
 * Data holder for one watch face type: an int id and two name strings, typeNameCh and typeNameEn,
 * each with a getter.
 */
package cn.selnorex.watchface.model.remote;

/**
 * 表盘类型数据模型
 */
public class WatchFaceTypeSER {

    public int id;
    public String typeNameCh;
    public String typeNameEn;

    public int getId() {
        return id;
    }

    public String getTypeNameCh() {
        return typeNameCh;
    }

    public String getTypeNameEn() {
        return typeNameEn;
    }
}
