/*
 * Migrates greenDAO tables to a new schema and keeps the rows whose columns survive. The caller
 * passes every DAO class and a listener that drops and creates all tables; migrate calls the
 * listener itself, between the rename phase and the copy phase. oldTables keeps one slot per DAO
 * class in the same order, null where no table existed, so the second loop can pair each slot with
 * daoClasses by index.
 */
package cn.selnorex.countly.store.local.impl;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：先把旧表改名为临时表，重建所有表，再把新旧表共有的列拷回，最后删除临时表
 */
public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> oldTables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String tableName = new DaoConfig(db, daoClass).tablename;
            // A table counts as existing when a zero-row select yields column names; getColumns
            // gives an empty list when the query fails, such as for a missing table.
            boolean exists = !getColumns(db, tableName).isEmpty();
            if (exists) {
                // Clears any temp table already under that name so the rename cannot fail on an
                // existing name.
                db.execSQL("DROP TABLE IF EXISTS \"" + tableName + TEMP_SUFFIX + "\"");
                db.execSQL("ALTER TABLE \"" + tableName + "\" RENAME TO \"" + tableName + TEMP_SUFFIX + "\"");
            }
            oldTables.add(exists ? tableName : null);
        }
        listener.onDropAllTables(db, true);
        // The old tables now sit under temp names, so this create builds fresh tables under the
        // real names.
        listener.onCreateAllTables(db, false);
        for (int i = 0; i < daoClasses.length; i++) {
            String tableName = oldTables.get(i);
            if (tableName == null) {
                continue;
            }
            // Only the columns both versions have are copied; new columns take their defaults.
            List<String> oldColumns = getColumns(db, tableName + TEMP_SUFFIX);
            List<String> common = new ArrayList<>();
            // Names are matched exactly. With old columns A and B and new columns A, B and C, only
            // A and B are copied.
            for (String column : new DaoConfig(db, daoClasses[i]).allColumns) {
                if (oldColumns.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            if (!common.isEmpty()) {
                String columns = TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + tableName + "\" (" + columns + ") SELECT " + columns
                        + " FROM \"" + tableName + TEMP_SUFFIX + "\"");
            }
            db.execSQL("DROP TABLE \"" + tableName + TEMP_SUFFIX + "\"");
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
