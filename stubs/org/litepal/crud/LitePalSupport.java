package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal is not served): the base of the
 * entities, with the save, delete, saveOrUpdate and setToDefault the app calls. An object is saved
 * once it was inserted or loaded; saving it again updates its row.
 */
public class LitePalSupport {

    private static final String TAG = "LitePalSupport";

    transient long baseObjId;

    private transient Set<String> fieldsToSetToDefault;

    /** Inserts the object, or updates its row when already saved; false when that fails. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            saveThrows(db);
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "save failed: " + e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Package-private and given the database here. LitePal's saveThrows is public, takes no
     * argument and throws LitePalSupportException.
     */
    void saveThrows(SQLiteDatabase db) throws IllegalAccessException {
        DataHandler.Table table = DataHandler.table(getClass());
        if (fieldsToSetToDefault == null) {
            fieldsToSetToDefault = new HashSet<>();
        }
        ContentValues values = DataHandler.toValues(table, this, fieldsToSetToDefault);
        if (baseObjId > 0) {
            if (values.size() > 0) {
                db.update(table.name, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            }
        } else {
            long id = db.insertOrThrow(table.name, table.fields.isEmpty() ? "id" : null, values);
            baseObjId = id;
            if (table.idField != null) {
                DataHandler.setNumber(table.idField, this, id);
            }
        }
        fieldsToSetToDefault.clear();
    }

    /** Deletes the row of a saved object and returns the number of rows deleted. */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }

    /**
     * Updates every row matching the conditions with this object's values, or saves it as new
     * when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends LitePalSupport> list = LitePal.where(conditions).find(getClass());
        if (list.isEmpty()) {
            return save();
        }
        for (LitePalSupport row : list) {
            baseObjId = row.baseObjId;
            if (!save()) {
                return false;
            }
        }
        return true;
    }

    /** Writes the field's type default (0, false or null) on the next save. */
    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) {
            fieldsToSetToDefault = new HashSet<>();
        }
        fieldsToSetToDefault.add(fieldName);
    }
}
