/*
 * Gives GPSDB rows the generic BaseDBService save, delete and query helpers.
 */
package cn.selnorex.db.service;

import cn.selnorex.db.mode.GPSDB;

public class GPSDBService extends BaseDBService<GPSDB> {

}
