/*
 * Gives MoodDB rows the generic BaseDBService save, delete and query helpers.
 */
package cn.selnorex.db.service;

import cn.selnorex.db.mode.MoodDB;

public class MoodDBService extends BaseDBService<MoodDB> {

}
