/*
 * Maps entity classes to SQLite tables by reflection. table() caches one Table per class in TABLES
 * and creates or widens its database table on first use. toValues turns an object into
 * ContentValues for writes, and query with fromCursor rebuilds objects from rows, setting both the
 * id field and baseObjId. The TABLES cache is shared across threads, so it must be cleared through
 * clearTables when a new database is opened.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for LitePal's table mapping (LitePal is not served): one table per entity class, named
 * after the class, with an "id integer primary key autoincrement" column and one column per
 * non-static field of a supported type, quoted. Collection fields are kept as JSON text.
 */
public final class DataHandler {

    /** Mapping of one entity class: its table name and persisted fields by column name. */
    public static final class Table {
        final String name;
        final Map<String, Field> fields = new LinkedHashMap<>();
        Field idField;

        Table(Class<?> modelClass) {
            name = modelClass.getSimpleName();
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                            || (column != null && column.ignore()) || sqlType(field) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    if ("id".equalsIgnoreCase(field.getName()) || "_id".equalsIgnoreCase(field.getName())) {
                        idField = field;
                    } else if (!fields.containsKey(field.getName().toLowerCase(Locale.US))) {
                        fields.put(field.getName().toLowerCase(Locale.US), field);
                    }
                }
            }
        }

        public String getName() {
            return name;
        }
    }

    private static final Map<Class<?>, Table> TABLES = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();

    private DataHandler() {
    }

    /** Forgets which tables were created, for a newly opened database. */
    public static void clearTables() {
        TABLES.clear();
    }

    /** Returns the mapping of the class, creating its table (or missing columns) first. */
    public static Table table(Class<?> modelClass) {
        Table table = TABLES.get(modelClass);
        if (table == null) {
            synchronized (TABLES) {
                SQLiteDatabase db = LitePal.getDatabase();
                table = TABLES.get(modelClass);
                if (table == null) {
                    table = ensureTable(db, modelClass);
                }
            }
        }
        return table;
    }

    /** Creates the table of the class if absent and adds columns for fields it lacks. */
    public static Table ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        // This stub creates a class's table the first time that class is used, and afterwards only
        // adds the columns that are missing, never dropping or changing existing ones. LitePal
        // instead creates the tables of the classes listed in its litepal.xml mapping when the
        // database is opened, and changes them on a version upgrade.
        Table table = new Table(modelClass);
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table.name)
                .append(" (id integer primary key autoincrement");
        for (Field field : table.fields.values()) {
            sql.append(", ").append(columnDefinition(field, true));
        }
        db.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("pragma table_info(" + table.name + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase(Locale.US));
            }
        }
        for (Map.Entry<String, Field> entry : table.fields.entrySet()) {
            if (!existing.contains(entry.getKey())) {
                db.execSQL("alter table " + table.name + " add column " + columnDefinition(entry.getValue(), false));
            }
        }
        TABLES.put(modelClass, table);
        return table;
    }

    private static String columnDefinition(Field field, boolean withUnique) {
        StringBuilder def = new StringBuilder(quote(field.getName())).append(' ').append(sqlType(field));
        Column column = field.getAnnotation(Column.class);
        if (column != null) {
            if (withUnique && column.unique()) {
                def.append(" unique");
            }
            if (!column.defaultValue().isEmpty()) {
                def.append(" default ").append(android.database.DatabaseUtils.sqlEscapeString(column.defaultValue()));
            }
        }
        return def.toString();
    }

    /** Quoted, so that fields named like SQL keywords (e.g. "limit") are valid columns. */
    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static String sqlType(Field field) {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == String.class || type == char.class || type == Character.class || Collection.class.isAssignableFrom(type)) {
            return "text";
        }
        if (type == byte[].class) {
            return "blob";
        }
        return null;
    }

    /**
     * Puts the fields of the object into values. Null fields are left out, as LitePal does, except
     * those named by setToDefault, which are written with their type's default.
     */
    static ContentValues toValues(Table table, Object object, Set<String> toDefault) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : table.fields.values()) {
            boolean reset = toDefault.contains(field.getName());
            Object value = reset ? defaultOf(field.getType()) : field.get(object);
            String name = quote(field.getName());
            if (value == null) {
                if (reset) {
                    values.putNull(name);
                }
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else if (value instanceof Date) {
                values.put(name, ((Date) value).getTime());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else if (value instanceof Collection) {
                // This stub stores a collection as JSON text in one column, whereas LitePal keeps
                // generic collection fields in a separate table of their own.
                values.put(name, GSON.toJson(value));
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    private static Object defaultOf(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        return 0;
    }

    /** Runs the query and builds one object per row, marking each as saved under its id. */
    public static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        Table table = table(modelClass);
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table.name, null, where, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                result.add(fromCursor(table, modelClass, cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    private static <T> T fromCursor(Table table, Class<T> modelClass, Cursor cursor) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T object = constructor.newInstance();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String column = cursor.getColumnName(i).toLowerCase(Locale.US);
            if ("id".equals(column)) {
                long id = cursor.getLong(i);
                ((LitePalSupport) object).baseObjId = id;
                if (table.idField != null) {
                    setNumber(table.idField, object, id);
                }
                continue;
            }
            Field field = table.fields.get(column);
            if (field == null || cursor.isNull(i)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == boolean.class || type == Boolean.class) {
                field.set(object, cursor.getInt(i) != 0);
            } else if (type == float.class || type == Float.class) {
                field.set(object, cursor.getFloat(i));
            } else if (type == double.class || type == Double.class) {
                field.set(object, cursor.getDouble(i));
            } else if (type == String.class) {
                field.set(object, cursor.getString(i));
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(i);
                field.set(object, s.isEmpty() ? '\0' : s.charAt(0));
            } else if (type == Date.class) {
                field.set(object, new Date(cursor.getLong(i)));
            } else if (type == byte[].class) {
                field.set(object, cursor.getBlob(i));
            } else if (Collection.class.isAssignableFrom(type)) {
                field.set(object, GSON.fromJson(cursor.getString(i), field.getGenericType()));
            } else {
                setNumber(field, object, cursor.getLong(i));
            }
        }
        return object;
    }

    static void setNumber(Field field, Object object, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(object, (int) value);
        } else if (type == short.class || type == Short.class) {
            field.set(object, (short) value);
        } else if (type == byte.class || type == Byte.class) {
            field.set(object, (byte) value);
        } else {
            field.set(object, value);
        }
    }
}
