/*
 * Stores offline books, their chapter tables and their bookmarks in three SQLite tables, all keyed
 * by the book's url. Every method uses one writable database, taken from DBOpenHelper when the
 * singleton is first built. The create statements are public constants, and the methods here only
 * read and write tables of these shapes. A book row is replaced as a whole, a book's chapter rows
 * are rewritten as a set, and bookmarks share one table: type 1 is the single last-read position
 * and type 0 the named bookmarks.
 */
package com.pellebex.ewhale.reader.offline;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pellebex.ewhale.reader.bean.Book;
import com.pellebex.ewhale.reader.bean.OffLineBookMark;
import com.pellebex.ewhale.reader.bean.OffLineCatalogue;

import java.util.ArrayList;
import java.util.List;

public class OffLineReaderDao {
    /**
     * book_url is the primary key, which is what lets replaceBook overwrite an earlier row for the
     * same url.
     */
    public static final String CREATE_BOOK = "create table if not exists books ("
            + "book_url text primary key,"
            + "book_zip text,"
            + "book_path text,"
            + "book_name text,"
            + "book_encoding text,"
            + "book_length integer,"
            + "filtrate integer)";

    /**
     * Both kinds of bookmark live here, told apart by type: 1 for the last-read position, 0 for
     * named marks.
     */
    public static final String CREATE_BOOKMARKS = "create table if not exists offline_reader_bookmarks ("
            + "id integer primary key autoincrement,"
            + "book_url text,"
            + "name text,"
            + "type integer,"
            + "catalogue_index integer," // 章节
            + "progress integer)"; // 进度

    public static final String CREATE_CATALOGUES = "create table if not exists offline_reader_catalogues ("
            + "id integer primary key autoincrement,"
            + "book_url text,"
            + "name text,"
            + "catalogue_index integer,"
            + "catalogue_start integer,"
            + "catalogue_end integer)";

    private static OffLineReaderDao instance;

    /**
     * Double-checked locking: the class lock is only taken while no instance exists, and the
     * second null test stops two threads that both passed the first from each building a DAO.
     */
    public static OffLineReaderDao getInstance() {
        if (instance == null) {
            synchronized (OffLineReaderDao.class) {
                if(instance == null){
                    instance = new OffLineReaderDao();
                }
            }
        }
        return instance;
    }

    /**
     * Opening the database here means DBOpenHelper must already be usable when getInstance is
     * first called.
     */
    private OffLineReaderDao() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    private SQLiteDatabase db;

    /**
     * Null strings and a length of -1 are left out of the values. replace is SQLite INSERT OR
     * REPLACE, so an existing row with the same book_url is deleted and the new one inserted, and
     * a column left out ends up null instead of keeping its old value.
     */
    public void replaceBook(Book book){
        ContentValues values = new ContentValues();
        if (book.book_url != null) {
            values.put("book_url", book.book_url);
        }
        if (book.book_zip != null) {
            values.put("book_zip", book.book_zip);
        }
        if (book.book_path != null) {
            values.put("book_path", book.book_path);
        }
        if (book.book_name != null) {
            values.put("book_name", book.book_name);
        }
        if (book.book_length != -1) {
            values.put("book_length", book.book_length);
        }
        if (book.book_encoding != null) {
            values.put("book_encoding", book.book_encoding);
        }
        // Stored as 1 or 0; getBook treats only 1 as true. Since filtrate is always put, values is
        // never empty.
        values.put("filtrate", book.isFiltrate ? 1 : 0);
        db.replace("books", "book_path", values);
    }

    /**
     * Returns null for a null or empty url and when no row matches.
     */
    public Book getBook(String book_url) {
        if (TextUtils.isEmpty(book_url)) {
            return null;
        }
        Book book = null;
        Cursor cursor = db.rawQuery("SELECT * FROM books WHERE book_url=?", new String[]{book_url});
        if (cursor.moveToNext()) {
            book = new Book();
            book.book_url = book_url;
            book.book_zip = cursor.getString(cursor.getColumnIndex("book_zip"));
            book.book_path = cursor.getString(cursor.getColumnIndex("book_path"));
            book.book_name = cursor.getString(cursor.getColumnIndex("book_name"));
            book.book_encoding = cursor.getString(cursor.getColumnIndex("book_encoding"));
            book.book_length = cursor.getLong(cursor.getColumnIndex("book_length"));
            book.isFiltrate = cursor.getInt(cursor.getColumnIndex("filtrate")) == 1;
        }
        cursor.close();
        return book;
    }

    /**
     * Existing chapters are deleted before the null check, so passing null clears the book's
     * chapters without adding any.
     */
    public void replaceCatalogues(String bookUrl, List<OffLineCatalogue> catalogueList){
        db.delete("offline_reader_catalogues", "book_url=?", new String[]{bookUrl});
        ContentValues values = new ContentValues();
        if (catalogueList == null) {
            return;
        }
        // One ContentValues is reused, but each pass overwrites all five keys, so nothing carries
        // over from the previous chapter.
        for (OffLineCatalogue catalogue : catalogueList) {
            values.put("book_url", bookUrl);
            values.put("catalogue_index", catalogue.chapterId);
            values.put("catalogue_start", catalogue.start);
            values.put("catalogue_end", catalogue.end);
            values.put("name", catalogue.chapterName);
            db.insert("offline_reader_catalogues", "name", values);
        }
    }

    /**
     * Never returns null: an unknown url gives an empty list, in whatever order SQLite returns the
     * rows, since no ORDER BY is given.
     */
    public List<OffLineCatalogue> getCatalogues(String bookUrl) {
        List<OffLineCatalogue> catalogueList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM offline_reader_catalogues WHERE book_url=?", new String[]{bookUrl});
        while (cursor.moveToNext()) {
            OffLineCatalogue catalogue = new OffLineCatalogue();
            catalogue.chapterId = cursor.getInt(cursor.getColumnIndex("catalogue_index"));
            catalogue.start = cursor.getLong(cursor.getColumnIndex("catalogue_start"));
            catalogue.end = cursor.getLong(cursor.getColumnIndex("catalogue_end"));
            catalogue.chapterName = cursor.getString(cursor.getColumnIndex("name"));
            catalogueList.add(catalogue);
        }
        cursor.close();
        return catalogueList;
    }

    /**
     * Deleting the old type 1 row first keeps at most one last-read position per book.
     */
    public void saveReadBookMark(String book_url, int catalogue_index, long progress) {
        db.delete("offline_reader_bookmarks","book_url=? AND type=1", new String[]{book_url});
        ContentValues values = new ContentValues();
        values.put("book_url", book_url);
        values.put("progress", progress);
        values.put("catalogue_index", catalogue_index);
        values.put("type", 1);
        values.put("name", "");
        db.insert("offline_reader_bookmarks", "name", values);
    }

    /**
     * Null for an empty url or when no position was saved; name and type are filled from
     * constants, not read.
     */
    public OffLineBookMark getReadBookMark(String book_url) {
        if (TextUtils.isEmpty(book_url)) {
            return null;
        }
        OffLineBookMark bookMark = null;
        Cursor cursor = db.rawQuery("SELECT * FROM offline_reader_bookmarks WHERE book_url=? AND type=1", new String[]{book_url});
        if (cursor.moveToNext()) {
            bookMark = new OffLineBookMark();
            bookMark.book_url = book_url;
            bookMark.mark_name = "";
            bookMark.progress = cursor.getLong(cursor.getColumnIndex("progress"));
            bookMark.catalogue_index = cursor.getInt(cursor.getColumnIndex("catalogue_index"));
            bookMark.type = 1;
        }
        cursor.close();
        return bookMark;
    }

    /**
     * Named bookmarks are only appended; nothing is deleted, so saving the same mark twice stores
     * two rows.
     */
    public void saveBookMark(String book_url, String mark_name, int catalogue_index, long progress) {
        ContentValues values = new ContentValues();
        values.put("book_url", book_url);
        values.put("progress", progress);
        values.put("catalogue_index", catalogue_index);
        values.put("type", 0);
        values.put("name", mark_name);
        db.insert("offline_reader_bookmarks", "name", values);
    }

    /**
     * Null for an empty url; otherwise a list that is empty when the book has no type 0 rows.
     */
    public List<OffLineBookMark> getBookMarks(String book_url) {
        if (TextUtils.isEmpty(book_url)) {
            return null;
        }
        Cursor cursor = db.rawQuery("SELECT * FROM offline_reader_bookmarks WHERE book_url=? AND type=0", new String[]{book_url});
        List<OffLineBookMark> bookMarks = new ArrayList<>();
        while (cursor.moveToNext()) {
            OffLineBookMark bookMark = new OffLineBookMark();
            bookMark.book_url = book_url;
            bookMark.mark_name = cursor.getString(cursor.getColumnIndex("name"));
            bookMark.progress = cursor.getLong(cursor.getColumnIndex("progress"));
            bookMark.catalogue_index = cursor.getInt(cursor.getColumnIndex("catalogue_index"));
            bookMark.type = 0;
            bookMarks.add(bookMark);
        }
        cursor.close();
        return bookMarks;
    }

}
