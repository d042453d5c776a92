/*
 * Holds one watch face category row, with a numeric type id, Chinese and English names and an
 * insert time string, persisted through LitePal's LitePalSupport base. Its equals compares only
 * the id and the English name, ignoring the Chinese name and the insert time.
 */
package cn.selnorex.db.mode;

import org.litepal.crud.LitePalSupport;

public class WatchFaceTypeDB extends LitePalSupport {
    private int typeId;
    private String typeNameCh;
    private String typeNameEn;
    private String insertTime;

    public WatchFaceTypeDB() {
    }

    public WatchFaceTypeDB(int typeId, String typeNameCh, String typeNameEn, String insertTime) {
        this.typeId = typeId;
        this.typeNameCh = typeNameCh;
        this.typeNameEn = typeNameEn;
        this.insertTime = insertTime;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeNameCh() {
        return typeNameCh;
    }

    public void setTypeNameCh(String typeNameCh) {
        this.typeNameCh = typeNameCh;
    }

    public String getTypeNameEn() {
        return typeNameEn;
    }

    public void setTypeNameEn(String typeNameEn) {
        this.typeNameEn = typeNameEn;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Two objects are equal only when they share the same typeId and both English names are
        // non-null and equal, so a row whose typeNameEn is null is not equal even to itself. For
        // example, id 3 "Sport" equals id 3 "Sport" but not id 4 "Sport".
        if (!(obj instanceof WatchFaceTypeDB)) return false;
        WatchFaceTypeDB other = (WatchFaceTypeDB) obj;
        boolean sameId = this.typeId == other.typeId;
        if (this.typeNameEn != null && other.typeNameEn != null && sameId)
            return this.typeNameEn.equals(other.typeNameEn);
        return false;
    }

    @Override
    public String toString() {
        return "WatchFaceTypeDB{" +
                "typeId=" + typeId +
                ", typeNameCh=" + typeNameCh +
                ", typeNameEn=" + typeNameEn +
                ", insertTime='" + insertTime +
                '}';
    }
}
