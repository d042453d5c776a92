package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for LitePal's org.litepal.LitePal (LitePal is not served): a small ORM over Android's
 * SQLite. The database is named by assets/litepal.xml (dbname, version, the mapped classes), and
 * the table of every mapped class exists once getDatabase returns.
 */
public class LitePal {

    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    /** Keeps the application context; a new one (a new test's application) opens its own database. */
    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != sContext) {
            sDatabase = null;
            DataHandler.clearTables();
        }
        sContext = appContext;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            // Without a dbname tag the file is litepal.db; LitePal itself refuses a litepal.xml
            // that lacks dbname.
            String dbName = "litepal";
            int version = 1;
            List<String> classNames = new ArrayList<>();
            try (InputStream in = sContext.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName())) {
                        dbName = value;
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(value);
                    } else if ("mapping".equals(parser.getName())) {
                        classNames.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            SQLiteOpenHelper helper = new SQLiteOpenHelper(sContext,
                    dbName.endsWith(".db") ? dbName : dbName + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // A raised version changes no table here; LitePal itself updates its tables to the
                // mapped classes on upgrade.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            SQLiteDatabase db = helper.getWritableDatabase();
            for (String className : classNames) {
                try {
                    DataHandler.ensureTable(db, Class.forName(className));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("mapped class not found: " + className, e);
                }
            }
            sDatabase = db;
        }
        return sDatabase;
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.mConditions = conditions;
        return query;
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return DataHandler.query(modelClass, null, null, null);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        // Only this row goes; LitePal itself also removes the rows of associated models.
        return getDatabase().delete(DataHandler.table(modelClass).getName(), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the rows matching the conditions, or every row without conditions. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String tableName = DataHandler.table(modelClass).getName();
        if (conditions == null || conditions.length == 0) {
            return getDatabase().delete(tableName, null, null);
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return getDatabase().delete(tableName, conditions[0], args);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        String tableName = DataHandler.table(modelClass).getName();
        if (conditions == null || conditions.length == 0) {
            return getDatabase().update(tableName, values, null, null);
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return getDatabase().update(tableName, values, conditions[0], args);
    }

    /** Saves every object in one transaction; nothing is kept when one of them fails. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T object : collection) {
                if (!object.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}
