/*
 * Opens the greenDAO database and handles schema version changes by calling MigrationHelper for
 * the session and event tables. It passes callbacks that drop and recreate every table through
 * DaoMaster.
 */
package cn.selnorex.countly.store.local.impl;

import android.content.Context;

import cn.selnorex.countly.store.local.mode.DaoMaster;
import cn.selnorex.countly.store.local.mode.EventDBDao;
import cn.selnorex.countly.store.local.mode.SessionDBDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * 数据库模型发生了改变会调用该方法
     *
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The listener lets MigrationHelper drop and recreate tables through DaoMaster. Only the
        // two DAO classes listed are passed to the migration.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener(){
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        },SessionDBDao.class,EventDBDao.class);
    }
}
