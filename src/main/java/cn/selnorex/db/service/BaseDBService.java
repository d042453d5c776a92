/*
 * Gives each LitePal model service shared save, delete and lookup helpers that log failures
 * instead of throwing them. Single-object calls go through LitePalSupport and the LitePal finders.
 * saveAll instead reflects over the model's declared fields to build raw multi-row
 * insert-or-ignore SQL, which it runs in batches of 200. Subclasses bind T to one model class.
 */
package cn.selnorex.db.service;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import timber.log.Timber;

public abstract class BaseDBService<T extends LitePalSupport> {

    private final String TAG = "BaseDBService";

    /**
     * Exceptions are logged and dropped, so the caller gets no signal that the save failed; delete
     * follows the same pattern.
     */
    public void save(T object) {
        try {
            object.save();
        } catch (Exception e) {
            Log.e(TAG, "save：" + e);
            e.printStackTrace();
        }
    }

    public void delete(T object) {
        try {
            object.delete();
        } catch (Exception e) {
            Log.e(TAG, "delete: " + e);
            e.printStackTrace();
        }
    }

    /**
     * 查询数据库指定表中所有数据
     *
     * @param clazz 指定表的类结构
     * @return 查询成功即结果集合，失败返回空集合
     */
    public List<T> getAll(Class<T> clazz) {
        // Starts as an empty list so that a failing query still returns a non-null result.
        List<T> result = new ArrayList<>();
        try {
            result = LitePal.findAll(clazz);
        } catch (Exception e) {
            Log.e(TAG, "getAll: " + e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查询数据库指定表中id对应数据
     *
     * @param clazz 指定表的类结构
     * @param id    数据id
     * @return 查询成功即结果，失败返回null
     */
    public T getObjectById(Class<T> clazz, long id) {
        T result = null;
        try {
            result = LitePal.find(clazz, id);
        } catch (Exception e) {
            Log.i(TAG, "getObjectById: " + e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 以每200条为一批拼接 insert or ignore 语句批量插入
     */
    public void saveAll(List<T> list) {
        if (null == list || list.size() == 0) return;
        int batch = 0;
        StringBuilder builder = null;
        // The column names and the table name come from the first element's class. Every element
        // is read through those same Field objects, so the list is expected to hold a single
        // class.
        Class<?> clazz = list.get(0).getClass();
        Field[] fields = clazz.getDeclaredFields();
        String tableName = list.get(0).getClass().getSimpleName();
        for (T t : list) {
            // A new statement starts at items 0, 200, 400 and so on, and the previous 200 rows run
            // just before it. With 450 items, rows 1-200 run when item 201 arrives, rows 201-400
            // run at item 401, and the last 50 run after the loop.
            if (batch % 200 == 0) {
                if (batch > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                    try {
                        LitePal.getDatabase().execSQL(builder.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.tag(TAG).v("插入数据失败:" + e);
                    }
                }
                builder = new StringBuilder();
                builder.append("insert or ignore into ").append(tableName).append("(");
                for (Field field : fields) {
                    // Skips the id field, which the database assigns, and static fields such as
                    // flag constants, so only instance columns are listed.
                    if ("id".equals(field.getName()) || Modifier.isStatic(field.getModifiers())) continue;
                    builder.append(field.getName()).append(",");
                }
                builder.deleteCharAt(builder.length() - 1);
                builder.append(") values ");
            }
            batch++;
            builder.append("(");
            for (Field field : fields) {
                if ("id".equals(field.getName()) || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                try {
                    Object value = field.get(t);
                    boolean isString = value instanceof String;
                    if (isString) builder.append("'");
                    // Strings are quoted with any embedded single quotes doubled, so O'Neil
                    // becomes 'O''Neil'. Other values use their string form, and null becomes the
                    // SQL keyword null.
                    builder.append(isString ? ((String) value).replace("'", "''") : value);
                    if (isString) builder.append("'");
                    builder.append(",");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append(")");
            builder.append(",");
        }
        // The last batch, full or partial, is executed here.
        if (batch > 0) {
            builder.deleteCharAt(builder.length() - 1);
            try {
                Timber.tag(TAG).v("执行SQL语句:" + builder.toString());
                LitePal.getDatabase().execSQL(builder.toString());
            } catch (Exception e) {
                e.printStackTrace();
                Timber.tag(TAG).v("保存数据失败:" + e);
            }
        }
    }

    public void saveOrUpdate(T object) {
    }

    public void update(T object) {
    }

    public void saveOrUpdateAll(List<T> list) {
    }

    public void updateAll(List<T> list) {
    }
}
