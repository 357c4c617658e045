/*
 * Persists the offline reader's per-book data in SQLite through one lazily created instance that
 * holds a single writable database. updateBook upserts the book row, saveChapters/getChapters and
 * saveBookMarks/getBookMarks append and read back the chapter index and the bookmarks, and
 * deleteBook removes all three kinds of rows together. saveChapters only inserts and never clears
 * earlier rows for the book; deleteChapters is what clears them.
 */
package com.pellebex.ewhale.reader.offline;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.bean.BookMarks;
import com.pellebex.ewhale.bean.Chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地txt书的数据：书（编码、最近打开时间）、章节目录和书签，都以书名为键，存放在 DBOpenHelper 的
 * book、chapter、bookmarks 三张表里
 */
public class DBHelper {
    private static DBHelper instance;
    /**
     * Opened once in the constructor and shared by every method; nothing in this class closes it.
     */
    private SQLiteDatabase db;

    private DBHelper() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each building one.
     */
    public static DBHelper getInstance() {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 保存书的路径和编码，并记下打开时间；同名的书只有一行
     */
    public void updateBook(Book book) {
        ContentValues values = new ContentValues();
        values.put("book_name", book.getBookName());
        values.put("book_path", book.getPath());
        values.put("book_encoding", book.getEncoding());
        // Epoch milliseconds, rewritten on every call.
        values.put("access_time", System.currentTimeMillis());
        // update returns how many rows changed; zero means no row has this name yet, so the same
        // values are inserted instead.
        int rows = db.update("book", values, "book_name=?", new String[]{book.getBookName()});
        if (rows == 0) {
            db.insert("book", null, values);
        }
    }

    /**
     * 删除书和它的章节目录、书签
     */
    public void deleteBook(Book book) {
        String[] args = new String[]{book.getBookName()};
        // Without setTransactionSuccessful, endTransaction rolls back, so an exception in any of
        // the three deletes leaves all three tables untouched.
        db.beginTransaction();
        try {
            db.delete("book", "book_name=?", args);
            db.delete("chapter", "book_name=?", args);
            db.delete("bookmarks", "book_name=?", args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 按在文件中的顺序取出一本书的章节；每章的结束位置是下一章开始的前一个字节，最后一章没有结束位置
     */
    public ArrayList<Chapter> getChapters(String bookName) {
        ArrayList<Chapter> chapters = new ArrayList<>();
        // Rows come back in id order; the end offsets set below are only right if that order
        // matches the chapters' order in the file.
        Cursor cursor = db.rawQuery("SELECT * FROM chapter WHERE book_name=? ORDER BY id",
                new String[]{bookName});
        try {
            while (cursor.moveToNext()) {
                Chapter chapter = new Chapter();
                chapter.setBookName(bookName);
                chapter.setChapterName(cursor.getString(cursor.getColumnIndex("chapter_name")));
                chapter.setChapterParagraphPosition(cursor.getInt(cursor.getColumnIndex("chapter_paragraph_position")));
                chapter.setChapterBytePositionStart(cursor.getInt(cursor.getColumnIndex("chapter_byte_position")));
                if (chapters.size() > 0) {
                    // Each row closes the one before it: starts 0, 1200 and 3400 give ends 1199
                    // and 3399, and the last chapter never gets an end here.
                    chapters.get(chapters.size() - 1).setChapterBytePositionEnd(chapter.getChapterBytePositionStart() - 1);
                }
                chapters.add(chapter);
            }
        } finally {
            // Closed in finally so the cursor is released even if a column read throws.
            cursor.close();
        }
        return chapters;
    }

    public void saveChapters(List<Chapter> chapters) {
        // One transaction commits the whole index at once instead of once per row; if anything
        // throws, no chapter from this list is kept.
        db.beginTransaction();
        try {
            // Reused for every row; each put overwrites the same four keys, so nothing carries
            // over from the previous chapter.
            ContentValues values = new ContentValues();
            for (Chapter chapter : chapters) {
                values.put("book_name", chapter.getBookName());
                values.put("chapter_paragraph_position", chapter.getChapterParagraphPosition());
                // Only the start offset is stored; getChapters derives each end from the next
                // chapter's start.
                values.put("chapter_byte_position", chapter.getChapterBytePositionStart());
                values.put("chapter_name", chapter.getChapterName());
                db.insert("chapter", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Leaves the book row and its bookmarks in place.
     */
    public void deleteChapters(Book book) {
        db.delete("chapter", "book_name=?", new String[]{book.getBookName()});
    }

    public void saveBookMarks(BookMarks bookMarks) {
        ContentValues values = new ContentValues();
        values.put("book_name", bookMarks.getBookName());
        values.put("bookmarks_name", bookMarks.getMarkName());
        values.put("bookmarks_byte_position", bookMarks.getMarkBytes());
        // There is no duplicate check, so saving the same mark twice inserts two rows.
        db.insert("bookmarks", null, values);
    }

    /**
     * 一本书的书签，按添加的先后排列
     */
    public List<BookMarks> getBookMarks(String bookName) {
        List<BookMarks> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM bookmarks WHERE book_name=? ORDER BY id", new String[]{bookName});
        try {
            while (cursor.moveToNext()) {
                BookMarks marks = new BookMarks();
                marks.setBookName(bookName);
                marks.setMarkName(cursor.getString(cursor.getColumnIndex("bookmarks_name")));
                marks.setMarkBytes(cursor.getInt(cursor.getColumnIndex("bookmarks_byte_position")));
                list.add(marks);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
