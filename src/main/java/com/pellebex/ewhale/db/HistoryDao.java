/*
 * Stores reading-history rows in the "history" table of the shared DBOpenHelper database and pages
 * them back newest first. One lazily created instance holds the writable database for the whole
 * process. insert replaces any row with the same tid, delete removes by tid, and getData returns
 * one page plus a flag telling whether more pages exist.
 */
package com.pellebex.ewhale.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellebex.ewhale.bean.HistoryBean;
import com.pellebex.ewhale.reader.offline.DBOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao {
    private static HistoryDao instance;
    private int pageSize = 20;
    private HistoryDao(){
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    /**
     * Double-checked creation, so concurrent first calls build one instance.
     */
    public static HistoryDao getInstance(){
        if (instance == null){
            synchronized (HistoryDao.class){
                if (instance == null){
                    instance = new HistoryDao();
                }
            }
        }
        return instance;
    }

    private SQLiteDatabase db;

    public void insert(HistoryBean historyBean){
        if (historyBean == null){
            return;
        }
        //先删除已有的同一记录
        db.delete("history","tid=?", new String[]{historyBean.tid + ""});

        ContentValues values = new ContentValues();
        values.put("tid",historyBean.tid);
        values.put("fid",historyBean.fid);
        values.put("tag", historyBean.tag);
        values.put("_from", historyBean.from);
        values.put("title", historyBean.title);
        values.put("images",historyBean.getImages());

        db.insert("history", "images", values);

    }

    public void deleleTable(){
        db.execSQL("delete from  history");
    }

    public void delete(HistoryBean historyBean){
        if (historyBean == null){
            return;
        }

        db.delete("history","tid=?", new String[]{historyBean.tid + ""});
    }

    /**
     * Pages are 1-based and hold 20 rows; 0 is taken as page 1.
     */
    public QueryResult getData(int page){

        if (page == 0){
            page = 1;
        }
        Cursor countCursor = db.rawQuery("select count(*)from history", null);
        countCursor.moveToFirst();
        long count = countCursor.getLong(0);

        QueryResult result = new QueryResult();

        result.page = page;
        // Example with 45 rows: page 2 gives 40 < 45, so hasMore is true; page 3 gives 60 < 45,
        // false.
        result.hasMore = pageSize * page < count;

        countCursor.close();
        // Offset skips the earlier pages, e.g. page 3 starts at row 40.
        String sql = String.format("select * from history order by _id desc limit %s offset %s;",pageSize,(page-1)*pageSize);
        Cursor cursor = db.rawQuery(sql, null);
        List<HistoryBean> histories = new ArrayList<>();
        while (cursor.moveToNext()){
            HistoryBean bean = new HistoryBean();
            bean.tid = cursor.getInt(cursor.getColumnIndex("tid"));
            bean.fid = cursor.getInt(cursor.getColumnIndex("fid"));
            bean.tag = cursor.getString(cursor.getColumnIndex("tag"));
            bean.from = cursor.getString(cursor.getColumnIndex("_from"));
            bean.title = cursor.getString(cursor.getColumnIndex("title"));
            bean.saveImages(cursor.getString(cursor.getColumnIndex("images")));
            histories.add(bean);
        }
        cursor.close();
        result.list = histories;

        return result;
    }


    public class QueryResult{
        public boolean hasMore;
        public int page;
        public List<HistoryBean> list;
    }
}
