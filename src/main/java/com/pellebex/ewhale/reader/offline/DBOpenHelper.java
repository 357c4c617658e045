/*
 * Creates and upgrades the SQLite database for the reader's local books, chapters, bookmarks,
 * downloaded articles and history through one shared helper. Creation and upgrade both run the
 * same createTables, whose steps are gated only by the target version. Table creation uses IF NOT
 * EXISTS, and each column addition sits in a try block. Running every step again on an existing
 * database therefore leaves earlier tables in place, and an ALTER that fails on a column already
 * present is caught and passed over.
 */
package com.pellebex.ewhale.reader.offline;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.app.PelleBexApplication;

public class DBOpenHelper extends SQLiteOpenHelper {
    private static final String NAME = "book.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade the next time an older database is
     * opened; each step in createTables is tied to a threshold below this value.
     */
    private static final int VERSION = 8;

    private static DBOpenHelper sHelper;

    //查询本地书籍id
    private final String QUERY_LOCAL_BOOK_AID = "select * from sqlite_master where name='localbook' and sql like '%book_aid%'";
    //添加本地书籍id
    private final String ADD_LOCAL_BOOK_AID = " ALTER TABLE localbook ADD COLUMN book_aid text";
    //添加本地书籍cid
    private final String ADD_LOCAL_BOOK_CID = " ALTER TABLE localbook ADD COLUMN book_cid text DEFAULT '1'";
    //添加本地书籍parentId
    private final String ADD_LOCAL_PARENT_ID = " ALTER TABLE localbook ADD COLUMN parentId";
    //本地书籍书签添加pathId
    private final String ADD_BOOK_MARK_PATH_ID = "ALTER TABLE filebookmark ADD column pathId text DEFAULT '1'";
    //本地书籍文章添加pathId
    private final String ADD_ACTICE_PATH_ID = "ALTER TABLE fileartices ADD column pathId text DEFAULT '1'";



    private final String CREATE_LOCAL_BOOK = "CREATE TABLE IF NOT EXISTS localbook " +
            "(id integer PRIMARY KEY AUTOINCREMENT," +
            "book_url text," +
            "book_zip text," +
            "book_path text," +
            "book_name text)";

    private final String CREATE_BOOK_LIST = "CREATE TABLE IF NOT EXISTS book " +
            "(id integer PRIMARY KEY AUTOINCREMENT," +
            "book_name text," +
            "book_path text," +
            "book_encoding text," +
            "access_time long" +
            ")";

    private final String CREATE_CHAPTER = "CREATE TABLE IF NOT EXISTS chapter " +
            "(id integer PRIMARY KEY AUTOINCREMENT," +
            "book_name text," +
            "chapter_paragraph_position integer," +
            "chapter_byte_position integer," +
            "chapter_name)";


    private final String CREATE_BOOKMARKS = "CREATE TABLE IF NOT EXISTS bookmarks " +
            "(id integer PRIMARY KEY AUTOINCREMENT," +
            "book_name text," +
            "bookmarks_name integer," +
            "bookmarks_byte_position integer" +
            ")";

    /**
     * String.format fills in table and column names. For example, female gets tid, pid, preid,
     * nextid, title and content, keyed on tid and pid together.
     */
    private final String CREATE_FEMALE_ARTICE = String.format("create table if not exists %s (%s text,%s text,%s text,%s text,%s text,%s text,primary key(%s,%s))", "female", "tid", "pid", "preid", "nextid", "title", "content", "tid", "pid");
    private final String CREATE_JINJIANG_ARTICE = String.format("create table if not exists %s (%s text,%s text,%s text,primary key(%s,%s))", "mArticle", "tid", "chapterid", "content", "tid", "chapterid");
    private final String CREATE_JINJIANG_BOOKMARK = String.format("create table if not exists %s (%s text,%s text,%s text,primary key(%s,%s))", "jinjiangbookmark", "tid", "chapterid", "mark_name", "tid", "chapterid");

    private final String CREATE_FILE_ONLINE_ARTICE = String.format("create table if not exists %s (%s text,%s text,%s text,%s text,primary key(%s,%s))", "fileartices", "aid", "chapterid", "content", "articleindex", "aid", "chapterid");
    private final String CREATE_FILE_ONLINE_BOOKMARK = String.format("create table if not exists %s (%s text,%s text,%s text,primary key(%s,%s))", "filebookmark", "aid", "chapterid", "mark_name", "aid", "chapterid");

    private final String CREATE_HISTORY = "create table if not exists history (_id integer primary key autoincrement,tid integer,fid integer,tag text,_from text,title text,images text)";
    private final String CREATE_URL_HISTORY = "create table if not exists url_history (_id integer primary key autoincrement,title text,url text)";

    private DBOpenHelper() {
        super(PelleBexApplication.getInstance(), NAME, null, VERSION);
    }

    /**
     * Creates the helper on the first call under the class lock; later calls return the same
     * instance, so all callers share one helper.
     */
    public static DBOpenHelper getInstance() {
        synchronized (DBOpenHelper.class) {
            if (sHelper == null) {
                synchronized (DBOpenHelper.class) {
                    sHelper = new DBOpenHelper();
                }
            }
        }
        return sHelper;
    }

    /**
     * oldVersion is not read, so every step whose threshold is below newVersion runs again. An
     * upgrade from 7 to 8 repeats all CREATE IF NOT EXISTS statements as no-ops, and the earlier
     * ALTERs throw for existing columns and are caught. Only parentId is newly added.
     */
    private void createTables(SQLiteDatabase db, int oldVersion, int newVersion){
        // These four base tables are created at every version.
        db.execSQL(CREATE_LOCAL_BOOK);
        db.execSQL(CREATE_BOOK_LIST);
        db.execSQL(CREATE_CHAPTER);
        db.execSQL(CREATE_BOOKMARKS);

        if (newVersion > 1) {
            // These tables are created before the pathId ALTERs below, which target fileartices
            // and filebookmark.
            db.execSQL(CREATE_FEMALE_ARTICE);
            db.execSQL(CREATE_JINJIANG_ARTICE);
            db.execSQL(CREATE_JINJIANG_BOOKMARK);
            db.execSQL(CREATE_FILE_ONLINE_ARTICE);
            db.execSQL(CREATE_FILE_ONLINE_BOOKMARK);
        }

        if (newVersion > 2) {
            db.execSQL(CREATE_HISTORY);
        }

        if (newVersion > 3) {
            // Both ALTERs share one try, so an exception from the first skips the second.
            try {
                db.execSQL(ADD_LOCAL_BOOK_AID);
                db.execSQL(ADD_LOCAL_BOOK_CID);
                QMLog.e("数据库","执行插入语句");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (newVersion > 4) {
            db.execSQL(CREATE_URL_HISTORY);
        }

        // The two pathId columns have separate try blocks, so one column already existing does not
        // stop the other from being added.
        if(newVersion>5){
            try {
                db.execSQL(ADD_BOOK_MARK_PATH_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(newVersion>5){
            try {
                db.execSQL(ADD_ACTICE_PATH_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (newVersion > 7) {
            try {
                // The column is added without a declared type.
                db.execSQL(ADD_LOCAL_PARENT_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A fresh database passes VERSION as both versions, so every gated step runs and the
        // schema matches an upgraded one.
        createTables(db,VERSION,VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The guard skips createTables unless the version rises.
        if(newVersion>oldVersion) {
            createTables(db, oldVersion, newVersion);
        }
    }
}
