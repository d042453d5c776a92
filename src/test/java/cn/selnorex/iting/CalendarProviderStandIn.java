/*
 * Serves calendar content URIs from an in-memory SQLite database, treating each URI's first path
 * segment as the table name. onCreate builds the database, and it must run before query or insert.
 * Queries and inserts go straight to the named table, except that queries on "instances" return
 * null. Inserts notify observers of the URI and return it with the new row id appended. Delete and
 * update change nothing and return 0, and shutdown closes the database.
 */
package cn.selnorex.iting;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

/**
 * Stand-in for the system calendar provider (Robolectric has none): one visible local calendar,
 * and the events and reminders inserted, kept in an in-memory SQLite database; events have no
 * recurring instances.
 */
public class CalendarProviderStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each new provider starts with only the
        // seeded calendar.
        db = SQLiteDatabase.create(null);
        db.execSQL("create table calendars (_id integer primary key, account_name text, calendar_displayName text,"
                + " ownerAccount text, account_type text, visible integer)");
        db.execSQL("create table events (_id integer primary key, calendar_id integer, dtstart integer, dtend integer,"
                + " title text, description text, eventLocation text)");
        db.execSQL("create table reminders (_id integer primary key, event_id integer, minutes integer, method integer)");
        // Calendar row 1 is visible, so events inserted with calendar_id 1 belong to it.
        db.execSQL("insert into calendars values (1, 'local', 'local', 'local', ?, 1)", new Object[]{CalendarContract.ACCOUNT_TYPE_LOCAL});
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = uri.getPathSegments().get(0);
        // Other tables take the caller's selection and sort as given, with no grouping.
        return table.equals("instances") ? null : db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, and that value is then appended as the id.
        long id = db.insert(uri.getPathSegments().get(0), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // For example, inserting into events with new id 3 returns the events URI ending in
        // events/3.
        return Uri.withAppendedPath(uri, Long.toString(id));
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
