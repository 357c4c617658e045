/*
 * Stores reading positions in a SQLite table managed through a single shared helper, with one row
 * per book id holding a title, a page and a path id. init must run before any static method, since
 * getBookNote, saveBookNote and deleteBookNote all use the instance it creates. createTable serves
 * both creation and upgrade: it creates the table if missing and adds the path id column,
 * swallowing the failure when that column already exists. saveBookNote deletes the row matching
 * both aid and path, then inserts with conflict replacement.
 */
package com.pellebex.pellebex.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.model.bean.BookNote;

public class BookNoteHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "book_note.db";
    public static final String COL_A_ID = "aid";
    public static final String COL_TITLE = "title";
    public static final String COL_PAGE = "page";
    public static final String COL_PATH_ID = "pathId";
    public static final String TAB_NAME = "book_note";

    /**
     * Rows that existed before the column was added get the path id "0" from this default.
     */
    private final String ADD_BOOK_NOTE_PATH_ID = "ALTER TABLE " + TAB_NAME + " ADD COLUMN " + COL_PATH_ID + " text DEFAULT '0'";
    // 书籍信息
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS book_note("
            + "[" + COL_A_ID + "] VARCHAR PRIMARY KEY, "
            + "[" + COL_TITLE + "] VARCHAR, "
            + "[" + COL_PAGE + "] integer NOT NULL DEFAULT (0)"
            + ")";
    /**
     * Kept because onCreate receives no version, yet createTable needs one to decide whether to
     * add the path id column.
     */
    private final int mVersion;

    private static BookNoteHelper mBookNoteHelper;

    private BookNoteHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
        mVersion = version;
        QMLog.e("TAG", "BookNoteHelper ");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, mVersion, mVersion);
        QMLog.e("TAG", "BookNoteHelper onCreate");
    }

    private void createTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(CREATE_TABLE);
        // With version 3, both fresh and upgraded databases reach the ALTER; when the column is
        // already there it throws, and the catch lets the helper carry on.
        if (newVersion > 1) {
            try {
                QMLog.e("TAG", "BookNoteHelper ADD_BOOK_NOTE_PATH_ID");
                db.execSQL(ADD_BOOK_NOTE_PATH_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        QMLog.e("BookNoteHelper", "BookNoteHelper onUpgrade");
        createTable(db, oldVersion, newVersion);
    }

    public static void init(Context context) {
        if (mBookNoteHelper == null) {
            mBookNoteHelper = new BookNoteHelper(context, 3);
        }
    }


    public static BookNote getBookNote(String aid, String pathId) {
        Cursor cursor = null;
        BookNote note = null;
        try {
            cursor = mBookNoteHelper.getReadableDatabase().query(TAB_NAME, null,
                    COL_A_ID + "=? AND " + COL_PATH_ID + "=?", new String[]{aid, pathId},
                    null, null, null);
            // Aid is the primary key, so at most one row matches; no match or an exception leaves
            // the result null.
            while (cursor.moveToNext()) {
                note = new BookNote();
                note.setPathId(cursor.getString(cursor.getColumnIndex(COL_PATH_ID)));
                note.setAId(cursor.getString(cursor.getColumnIndex(COL_A_ID)));
                note.setTitle(cursor.getString(cursor.getColumnIndex(COL_TITLE)));
                note.setPage(cursor.getInt(cursor.getColumnIndex(COL_PAGE)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return note;
    }

    public static void saveBookNote(BookNote note) {
        ContentValues values = new ContentValues();
        values.put(COL_A_ID, note.getAId());
        values.put(COL_TITLE, note.getTitle());
        values.put(COL_PAGE, note.getPage());
        values.put(COL_PATH_ID, note.getPathId());
        // delete returns the number of rows removed, never negative, so the insert runs whenever
        // the delete does not throw.
        if (deleteBookNote(note) >= 0) {
            // Aid alone is the primary key, so a row for the same aid with a different path is
            // replaced by this note.
            mBookNoteHelper.getReadableDatabase().insertWithOnConflict(TAB_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public static int deleteBookNote(BookNote note) {
        // Returns 0 when no row has both this aid and this path id.
        return mBookNoteHelper.getReadableDatabase().delete(TAB_NAME, COL_A_ID + "=? AND " + COL_PATH_ID + "=?", new String[]{note.getAId(), note.getPathId()});
    }

}
