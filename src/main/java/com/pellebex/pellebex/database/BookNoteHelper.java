/*
 * Keeps one process-wide SQLite helper for book_note.db and offers static reads and writes of
 * BookNote rows keyed by aid. init must run before getBookNote or saveBookNote, since both use the
 * static instance it creates; later init calls are ignored. The table is created on first open
 * from BookNoteTable.CREATE_TABLE at schema version 1.
 */
package com.pellebex.pellebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellebex.pellebex.model.bean.BookNote;
import com.pellebex.pellebex.util.LogUtil;

public class BookNoteHelper extends SQLiteOpenHelper {
  private static final String DB_NAME = "book_note.db";
  /**
   * Set once by init and shared by the static accessors.
   */
  private static BookNoteHelper mBookNoteHelper;

  private BookNoteHelper(Context context, int flag) {
    super(context, DB_NAME, null, flag);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(BookNoteTable.CREATE_TABLE);
    LogUtil.e("TAG", "BookNoteHelper onCreate");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }

  public static void init(Context context) {
    if (mBookNoteHelper == null) {
      mBookNoteHelper = new BookNoteHelper(context, 1);
      LogUtil.e("TAG", "BookNoteHelper init");
    }
  }

  public static BookNote getBookNote(String aid) {
    SQLiteDatabase db = mBookNoteHelper.getReadableDatabase();
    // aid is the table's primary key, so at most one row matches; with no match the method returns
    // null.
    Cursor cursor = db.query(BookNoteTable.TAB_NAME, null, BookNoteTable.COL_A_ID + "=?", new String[]{aid}, null, null, null);
    BookNote bookNote = null;
    while (cursor.moveToNext()) {
      bookNote = new BookNote();
      bookNote.setAId(cursor.getString(cursor.getColumnIndex(BookNoteTable.COL_A_ID)));
      bookNote.setTitle(cursor.getString(cursor.getColumnIndex(BookNoteTable.COL_TITLE)));
      bookNote.setPage(cursor.getInt(cursor.getColumnIndex(BookNoteTable.COL_PAGE)));
    }
    cursor.close();
    return bookNote;
  }

  public static void saveBookNote(BookNote bookNote) {
    ContentValues values = new ContentValues();
    values.put(BookNoteTable.COL_A_ID, bookNote.getAId());
    values.put(BookNoteTable.COL_TITLE, bookNote.getTitle());
    values.put(BookNoteTable.COL_PAGE, bookNote.getPage());
    SQLiteDatabase db = mBookNoteHelper.getReadableDatabase();
    // SQLite replace inserts a new row or overwrites the row with the same aid, so saving again
    // updates title and page.
    db.replace(BookNoteTable.TAB_NAME, null, values);
  }
}
