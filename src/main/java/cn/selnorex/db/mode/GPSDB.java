/*
 * LitePal table whose only column is its auto-assigned id.
 */
package cn.selnorex.db.mode;

import org.litepal.crud.LitePalSupport;

/**
 * GPS数据表：只经 GPSDBService 的通用增删查使用，不读写单个字段
 */
public class GPSDB extends LitePalSupport {
    private int id;
}
