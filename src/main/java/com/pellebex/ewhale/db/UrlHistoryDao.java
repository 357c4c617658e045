/*
 * Keeps visited URLs and their titles in the "url_history" table and pages them back newest first.
 * A single lazily built instance owns the writable database from DBOpenHelper. insert replaces any
 * row with the same URL, delete removes by row id, and getData returns a 20-row page with a
 * more-pages flag.
 */
package com.pellebex.ewhale.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellebex.ewhale.bean.UrlHistoryBean;
import com.pellebex.ewhale.reader.offline.DBOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class UrlHistoryDao {
    private static UrlHistoryDao instance;

    private final String TABLE_NAME = "url_history";

    private int pageSize = 20;

    private UrlHistoryDao() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    public static UrlHistoryDao getInstance() {
        if (instance == null) {
            synchronized (UrlHistoryDao.class) {
                if (instance == null) {
                    instance = new UrlHistoryDao();
                }
            }
        }
        return instance;
    }

    private SQLiteDatabase db;

    /**
     * Removing the earlier row with this URL first keeps one row per address; a null URL is
     * matched as the text "null".
     */
    public void insert(UrlHistoryBean historyBean) {
        if (historyBean == null) {
            return;
        }
        //先删除已有的同一地址记录
        db.delete(TABLE_NAME, "url=?", new String[]{historyBean.getUrl() + ""});

        ContentValues values = new ContentValues();
        values.put("title", historyBean.getTitle());
        values.put("url", historyBean.getUrl());

        db.insert(TABLE_NAME, null, values);
    }

    public void deleteTable() {
        db.execSQL("delete from " + TABLE_NAME);
    }

    public void delete(UrlHistoryBean historyBean) {
        if (historyBean == null) {
            return;
        }

        // Deletes by _id, so the bean must carry the id read back by getData.
        db.delete(TABLE_NAME, "_id=?", new String[]{historyBean.getId() + ""});
    }

    /**
     * Page 0 becomes page 1; with 20 rows per page, page 2 reads offset 20.
     */
    public QueryResult getData(int page) {
        if (page == 0) {
            page = 1;
        }
        Cursor countCursor = db.rawQuery("select count(*)from " + TABLE_NAME, null);
        countCursor.moveToFirst();
        long count = countCursor.getLong(0);

        QueryResult result = new QueryResult();

        result.page = page;
        // Example: 20 rows and page 1 give 20 < 20, false, so no further page.
        result.hasMore = pageSize * page < count;

        countCursor.close();
        String sql = String.format("select * from " + TABLE_NAME + " order by _id desc limit %s offset %s;", pageSize, (page - 1) * pageSize);
        Cursor cursor = db.rawQuery(sql, null);
        List<UrlHistoryBean> historys = new ArrayList<>();
        while (cursor.moveToNext()) {
            UrlHistoryBean bean = new UrlHistoryBean();
            bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            bean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            bean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            historys.add(bean);
        }
        cursor.close();
        result.list = historys;

        return result;
    }


    public class QueryResult {
        public boolean hasMore;
        public int page;
        public List<UrlHistoryBean> list;
    }
}
