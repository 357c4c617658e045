/*
 * Caches chapter text and bookmarks for file-based online books in two SQLite tables, keyed by
 * book id, path id and chapter id. A lazily created singleton holds DBOpenHelper's writable
 * database, and every data method is synchronized on it. saveArtice writes through an RxJava
 * Observable that has no scheduler, so the write still runs on the caller's thread. getArtice
 * reads the text back into a PageArtice. Bookmarks are stored with replace and listed per book and
 * path.
 */
package com.pellebex.ewhale.reader.online;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cybetix.bubblelib.log.QLog;
import com.pellebex.ewhale.reader.bean.BookMark;
import com.pellebex.ewhale.reader.bean.PageArtice;
import com.pellebex.ewhale.reader.offline.DBOpenHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FileOnLineDao {
    private static FileOnLineDao instance;

    /**
     * Creates the single instance on the first call, which opens the writable database at that
     * moment.
     */
    public static FileOnLineDao getInstance() {
        if (instance == null) {
            synchronized (FileOnLineDao.class) {
                if (instance == null) {
                    instance = new FileOnLineDao();
                }
            }
        }
        return instance;
    }

    public static final String TABLE_NAME = "fileartices";
    public static final String TABLE_BOOKMARK = "filebookmark";


    private SQLiteDatabase db;

    public static final String AID = "aid";
    public static final String PATH_ID = "pathId";
    public static final String CONTENT = "content";
    public static final String CHAPTER_ID = "chapterid";
    public static final String BOOKMARK_NAME = "mark_name";
    public static final String INDEX = "articleindex";

    private FileOnLineDao() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    public synchronized void saveArtice(final PageArtice artice) {
        // With no subscribeOn, the subscribe call below runs this body synchronously, so the
        // replace finishes before saveArtice returns.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (artice != null) {
                    ContentValues values = new ContentValues();
                    values.put(AID, artice.tid);
                    values.put(PATH_ID, artice.pathId);
                    values.put(CHAPTER_ID, artice.chapterId);
                    values.put(CONTENT, artice.getContent());
                    // Replace deletes any row that conflicts on a unique key and then inserts this
                    // one; which columns are unique is fixed by the table definition. AID is the
                    // null-column hack, which only matters for empty values.
                    db.replace(TABLE_NAME, AID, values);
                }
                // Emits even when artice is null, so the observer sees one item either way.
                e.onNext("");
            }
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public synchronized PageArtice getArtice(String tid, String pathId, String chapterId, String title, int index) {
        // All three ids must match. They are bound as arguments rather than pasted into the SQL
        // text.
        String sql = String.format("SELECT * FROM %s WHERE %s=? AND %s=? AND %s=?",
                TABLE_NAME, AID, PATH_ID, CHAPTER_ID);
        Cursor cursor = db.rawQuery(sql, new String[]{tid, pathId, chapterId});
        // Only the first matching row is read, and the cursor is closed on both return paths.
        if (cursor.moveToNext()) {
            String content = cursor.getString(cursor.getColumnIndex(CONTENT));
            cursor.close();
            PageArtice artice = new PageArtice(tid, pathId, chapterId, title, content);
            // index is not stored in the table, so the caller's value is copied onto the page.
            artice.index = index;
            return artice;
        }
        cursor.close();
        return null;
    }

    public synchronized void saveBookMark(String tid, String pathId, String chapterId, String name) {
        ContentValues values = new ContentValues();
        values.put(AID, tid);
        values.put(PATH_ID, pathId);
        values.put(CHAPTER_ID, chapterId);
        // A null name is stored as an empty string.
        values.put(BOOKMARK_NAME, name == null ? "" : name);
        // Replace returns the new row id, or -1 on failure; the value is only logged.
        long count = db.replace(TABLE_BOOKMARK, AID, values);
        QLog.e(count);
    }

    public synchronized List<BookMark> getBookMarks(String tid, String pathId) {
        String sql = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", TABLE_BOOKMARK, AID, PATH_ID);
        Cursor cursor = db.rawQuery(sql, new String[]{tid, pathId});
        List<BookMark> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            BookMark mark = new BookMark();
            // tid comes from the argument and the other fields from each row. The result is an
            // empty list when nothing matches.
            mark.tid = tid;
            mark.pathId = cursor.getString(cursor.getColumnIndex(PATH_ID));
            mark.chapterId = cursor.getString(cursor.getColumnIndex(CHAPTER_ID));
            mark.name = cursor.getString(cursor.getColumnIndex(BOOKMARK_NAME));
            list.add(mark);
        }
        cursor.close();
        return list;
    }

}
