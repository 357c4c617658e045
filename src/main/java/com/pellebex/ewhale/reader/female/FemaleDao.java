/*
 * Stores chapter pages (PageArtice) in the female table of the database from DBOpenHelper and
 * reads them back by tid and pid. One lazily created instance holds a writable database that is
 * opened in its constructor. saveArtice and getArtice are synchronized on that instance, so a
 * write and a read never run at the same time. Each row keeps the page's previous and next ids
 * beside its title and content, and getArtice sets them back onto the object it returns.
 */
package com.pellebex.ewhale.reader.female;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellebex.ewhale.reader.bean.PageArtice;
import com.pellebex.ewhale.reader.offline.DBOpenHelper;

public class FemaleDao {
    public static final String TABLE_NAME = "female";

    /**
     * Column names shared by saveArtice and getArtice. The queries expect the table to have these
     * exact names.
     */
    public static final String TID = "tid";
    public static final String PID = "pid";//文章id
    public static final String PREID = "preid";//上一章id
    public static final String NEXTID = "nextid";//下一章id
    public static final String TITLE = "title";
    public static final String CONTENT = "content";


    private SQLiteDatabase db;
    /**
     * Created on the first getInstance call. The second null check inside the class lock stops two
     * racing threads from each building one.
     */
    private static FemaleDao instance;

    private FemaleDao(){
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    public static FemaleDao getInstance(){
        if (instance == null) {
            synchronized (FemaleDao.class) {
                if (instance == null) {
                    instance = new FemaleDao();
                }
            }
        }
        return instance;
    }

    public synchronized void saveArtice(PageArtice artice) {
        // A null page is ignored without any error.
        if (artice != null) {
            ContentValues values = new ContentValues();
            values.put(TID, artice.tid);
            values.put(PID, artice.chapterId);
            values.put(PREID, artice.preId);
            values.put(NEXTID, artice.nextId);
            values.put(CONTENT, artice.getContent());
            values.put(TITLE, artice.getChapterName());
            // replace inserts the row, or first deletes a row that conflicts under the table's
            // constraints. TID is the nullColumnHack column, which only matters for empty values,
            // and here six columns are always put.
            db.replace(TABLE_NAME, TID, values);
        }
    }

    public synchronized PageArtice getArtice(String tid, String pid) {
        // Only the table and column names are formatted into the SQL. tid and pid are bound as ?
        // arguments.
        String sql = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", TABLE_NAME, TID, PID);
        Cursor cursor = db.rawQuery(sql, new String[]{tid, pid});
        // Only the first matching row is used: the cursor is closed and the page is returned
        // during the first pass of the loop.
        while (cursor.moveToNext()) {
            String preId = cursor.getString(cursor.getColumnIndex(PREID));
            String nextId = cursor.getString(cursor.getColumnIndex(NEXTID));
            String title = cursor.getString(cursor.getColumnIndex(TITLE));
            String content = cursor.getString(cursor.getColumnIndex(CONTENT));
            cursor.close();
            PageArtice artice = new PageArtice(tid, pid, title, content);
            artice.preId = preId;
            artice.nextId = nextId;
            return artice;
        }
        // When no row matches, the cursor is still closed and null is returned.
        cursor.close();
        return null;
    }
}
