/*
 * Keeps received notifications in a SQLite database, one row per notification id, and reads them
 * back as NotiModel lists for display. addNoti writes or overwrites a row and ifExists checks for
 * an id. getNotiList and getNotiByTtypeList both go through read, and empty clears one table.
 * SQLiteOpenHelper opens the database on the first getReadableDatabase or getWritableDatabase
 * call, running onCreate once, or onUpgrade when the version rises.
 */
package com.pelmelor.business.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelmelor.business.model.NotiModel;

import java.util.ArrayList;

/**
 * Local store of the push notifications: table Noti holds one row per notification id; NotiShow
 * is emptied with it on logout.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notifications.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which drops both tables and
     * every stored notification.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_NOTI = "Noti";
    private static final String TABLE_NOTI_SHOW = "NotiShow";

    private static final String KEY_ID = "id";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATETIME = "datetime";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is a TEXT primary key, so uniqueness is per id string; the table also keeps an
        // implicit rowid, which the read methods sort on as arrival order.
        db.execSQL("CREATE TABLE " + TABLE_NOTI + " (" + KEY_ID + " TEXT PRIMARY KEY, " + KEY_MESSAGE + " TEXT, "
                + KEY_TITLE + " TEXT, " + KEY_TYPE + " TEXT, " + KEY_DATETIME + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_NOTI_SHOW + " (" + KEY_ID + " TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No data is migrated: both tables are dropped and then rebuilt empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTI);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTI_SHOW);
        onCreate(db);
    }

    /**
     * Stores one notification; an id already stored is replaced.
     */
    public void addNoti(String id, String message, String title, String type, String datetime) {
        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);
        values.put(KEY_MESSAGE, message);
        values.put(KEY_TITLE, title);
        values.put(KEY_TYPE, type);
        values.put(KEY_DATETIME, datetime);
        // CONFLICT_REPLACE deletes the old row before inserting, so a repeated id gets the largest
        // rowid and then sorts as the most recent in both list orders.
        getWritableDatabase().insertWithOnConflict(TABLE_NOTI, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean ifExists(String id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_NOTI, new String[]{KEY_ID}, KEY_ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            // Only the id column is fetched, and the count is 0 or 1 because id is the primary
            // key.
            return cursor.getCount() > 0;
        }
    }

    /**
     * All notifications, oldest first.
     */
    public ArrayList<NotiModel> getNotiList() {
        // A null selection with null arguments reads every row.
        return read(null, null, "rowid ASC");
    }

    /**
     * Notifications of one type (ignoring case), newest first, so element 0 is the latest notice.
     */
    public ArrayList<NotiModel> getNotiByTtypeList(String type) {
        // COLLATE NOCASE makes "Offer" match "OFFER", and rowid DESC puts the most recently
        // inserted row first.
        return read(KEY_TYPE + " = ? COLLATE NOCASE", new String[]{String.valueOf(type)}, "rowid DESC");
    }

    private ArrayList<NotiModel> read(String selection, String[] args, String order) {
        ArrayList<NotiModel> list = new ArrayList<>();
        // The projection order fixes the column indices 0, 1 and 2 read below; id and type are not
        // loaded into the model.
        try (Cursor cursor = getReadableDatabase().query(TABLE_NOTI, new String[]{KEY_MESSAGE, KEY_TITLE, KEY_DATETIME},
                selection, args, null, null, order)) {
            while (cursor.moveToNext()) {
                NotiModel notiModel = new NotiModel();
                notiModel.setMessage(cursor.getString(0));
                notiModel.setTitle(cursor.getString(1));
                notiModel.setDatetime(cursor.getString(2));
                list.add(notiModel);
            }
        }
        // An empty table or no match yields an empty list, never null.
        return list;
    }

    /**
     * Deletes every row of the named table; only this helper's tables are accepted.
     */
    public void empty(String tableName) {
        // Any other name, null included, is ignored, so the delete only ever runs on one of the
        // two table constants.
        if (TABLE_NOTI.equals(tableName) || TABLE_NOTI_SHOW.equals(tableName)) {
            getWritableDatabase().delete(tableName, null, null);
        }
    }
}
