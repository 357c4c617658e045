/*
 * Caches chapter text and bookmarks for a second book source, keyed only by book id and chapter
 * id. Text goes in mArticle and bookmarks in jinjiangbookmark. Both go through a singleton holding
 * DBOpenHelper's writable database, with every data method synchronized. saveArtice writes
 * directly on the caller's thread. getArtice rebuilds a PageArtice using the caller's title and
 * index, and getBookMarks lists every bookmark of one book.
 */
package com.pellebex.ewhale.reader.online;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellebex.ewhale.reader.bean.BookMark;
import com.pellebex.ewhale.reader.bean.PageArtice;
import com.pellebex.ewhale.reader.offline.DBOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class JinJiangOnLineDao {
    private static JinJiangOnLineDao instance;

    /**
     * Creates the single instance on the first call, which opens the writable database at that
     * moment.
     */
    public static JinJiangOnLineDao getInstance() {
        if (instance == null) {
            synchronized (JinJiangOnLineDao.class) {
                if (instance == null) {
                    instance = new JinJiangOnLineDao();
                }
            }
        }
        return instance;
    }

    public static final String TABLE_NAME = "mArticle";
    public static final String TABLE_BOOKMARK = "jinjiangbookmark";


    private SQLiteDatabase db;

    public static final String TID = "tid";
    public static final String CONTENT = "content";
    public static final String CHAPTER_ID = "chapterid";
    public static final String BOOKMARK_NAME = "mark_name";

    private JinJiangOnLineDao() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    public synchronized void saveArtice(PageArtice artice) {
        // A null artice is skipped without error.
        if (artice != null) {
            ContentValues values = new ContentValues();
            values.put(TID, artice.tid);
            values.put(CHAPTER_ID, artice.chapterId);
            values.put(CONTENT, artice.getContent());
            // Replace overwrites only where the table's unique constraint matches an existing row.
            // TID is the null-column hack, used only for empty values.
            db.replace(TABLE_NAME, TID, values);
        }
    }

    public synchronized PageArtice getArtice(String tid, String chapterId, String title, int index) {
        String sql = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", TABLE_NAME, TID, CHAPTER_ID);
        Cursor cursor = db.rawQuery(sql, new String[]{tid, chapterId});
        // Only the first matching row is used, and the cursor is closed on both return paths.
        if (cursor.moveToNext()) {
            String content = cursor.getString(cursor.getColumnIndex(CONTENT));
            cursor.close();
            // This constructor takes no pathId. Title and index are not stored, so both come from
            // the caller.
            PageArtice artice = new PageArtice(tid, chapterId, title, content);
            artice.index = index;
            return artice;
        }
        cursor.close();
        return null;
    }

    public synchronized void saveBookMark(String tid, String chapterId, String name) {
        ContentValues values = new ContentValues();
        values.put(TID, tid);
        values.put(CHAPTER_ID, chapterId);
        values.put(BOOKMARK_NAME, name == null ? "" : name);
        // BOOKMARK_NAME is passed as the null-column hack, but it has no effect here because three
        // columns are always put.
        db.replace(TABLE_BOOKMARK, BOOKMARK_NAME, values);
    }

    /**
     * Returns every bookmark of the book, or an empty list. pathId is left unset on each mark.
     */
    public synchronized List<BookMark> getBookMarks(String tid) {
        String sql = String.format("SELECT * FROM %s WHERE %s=?", TABLE_BOOKMARK, TID);
        Cursor cursor = db.rawQuery(sql, new String[]{tid});
        List<BookMark> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            BookMark mark = new BookMark();
            mark.tid = tid;
            mark.chapterId = cursor.getString(cursor.getColumnIndex(CHAPTER_ID));
            mark.name = cursor.getString(cursor.getColumnIndex(BOOKMARK_NAME));
            list.add(mark);
        }
        cursor.close();
        return list;
    }

}
