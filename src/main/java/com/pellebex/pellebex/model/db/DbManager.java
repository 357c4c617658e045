/*
 * Keeps one shared greenDAO helper, DaoMaster and DaoSession, all built in init from a single
 * writable database, and moves tables to a new schema without losing data. migrate copies the
 * columns of each named DAO table that still exist into a TABLE_TEMP copy, drops and recreates
 * every table, then copies those columns back and drops the copy. The steps must run in that
 * order, because the copies are the only place the rows live between the drop and the restore.
 */
package com.pellebex.pellebex.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.pellebex.pellebex.model.db.gen.DaoMaster;
import com.pellebex.pellebex.model.db.gen.DaoSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DbManager {
    private DbHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * Created lazily by getInstance and shared by every caller; stays null until the first call.
     */
    private static DbManager sManager;

    /**
     * Default name for init(Context). After init(Context, String) it holds the last name passed,
     * so a later init(Context) reopens that database.
     */
    private String mDatabaseName = "LouLan.db";

    /**
     * Double-checked locking: the lock is taken only while the instance is null, and the second
     * check stops two racing threads from each creating one.
     */
    public static DbManager getInstance() {
        if (sManager == null) {
            synchronized (DbManager.class) {
                if (sManager == null) {
                    sManager = new DbManager();
                }
            }
        }
        return sManager;
    }

    public void init(Context context) {
        init(context, mDatabaseName);
    }

    /**
     * Opens the database at once through the helper, so creation or upgrade happens here. The
     * session is bound to that connection, and the getters return null until this has run.
     */
    public void init(Context context, String dbName) {
        mDatabaseName = dbName;

        mHelper = new DbHelper(context, mDatabaseName);

        SQLiteDatabase database = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(database);
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * Returns the DbHelper under its DevOpenHelper type.
     */
    public DaoMaster.DevOpenHelper getHelper() {
        return mHelper;
    }

    public void setHelper(DbHelper helper) {
        this.mHelper = helper;
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    /**
     * The setters only swap the field, so a new DaoMaster does not rebuild the session.
     */
    public void setDaoMaster(DaoMaster daoMaster) {
        this.mDaoMaster = daoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.mDaoSession = daoSession;
    }


    /**
     * A higher new version migrates the given DAO table, for example 1 to 2. An equal or lower
     * version goes to the helper's own onUpgrade.
     */
    public void onUpgrade(Database db, int oldVersion, int newVersion, Class clazz) {
        if (newVersion > oldVersion) {
            migrate(db, clazz);
        } else {
            mHelper.onUpgrade(db, oldVersion, newVersion);
        }
    }

    @SafeVarargs
    final void migrate(Database database, Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>... daoClasses) {
        generateTempTables(database, daoClasses);
        // Dropping with ifExists set skips tables that are absent. Creating without the check is
        // fine because every table was just dropped.
        DaoMaster.dropAllTables(database, true);
        DaoMaster.createAllTables(database, false);
        restoreData(database, daoClasses);
    }

    @SafeVarargs
    private final void restoreData(Database database, Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name and column properties from the DAO class.
            DaoConfig daoConfig = new DaoConfig(database, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            List<String> properties = new ArrayList<>();
            for (int i = 0, size = daoConfig.properties.length; i < size; i++) {
                String columnName = daoConfig.properties[i].columnName;
                // Only columns found in the copy are restored; columns new to the schema keep
                // their defaults. For old NAME, AGE and new NAME, AGE, EMAIL, only NAME and AGE
                // are copied.
                if (getColumns(database, tempTableName).contains(columnName))
                    properties.add(columnName);
            }
            String propertiesString = TextUtils.join(",", properties);
            String insertTableStringBuilder = "INSERT INTO " + tableName + " (" + propertiesString + ") SELECT " +
                    propertiesString + " FROM " +
                    tempTableName + ";";
            database.execSQL(insertTableStringBuilder);

            String dropTableStringBuilder = "DROP TABLE " + tempTableName;
            database.execSQL(dropTableStringBuilder);
        }
    }

    /**
     * Column names come from the cursor, so even an empty table reports them. If the query throws,
     * for instance on a missing table, the error is logged and an empty list is returned.
     */
    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (null != cursor) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            Log.e(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return columns;
    }

    @SafeVarargs
    private final void generateTempTables(Database database, Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(database, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();
            StringBuilder createTableStringBuilder = new StringBuilder();
            createTableStringBuilder.append("CREATE TABLE ").append(tempTableName).append(" (");
            String comma = "";
            for (int i = 0, size = daoConfig.properties.length; i < size; i++) {
                String columnName = daoConfig.properties[i].columnName;
                // Only columns that already exist in the old table go into the copy, because
                // columns new to the schema have no data to keep.
                if (getColumns(database, tableName).contains(columnName)) {
                    properties.add(columnName);
                    String type = null;
                    try {
                        type = getTypeByClass(daoConfig.properties[i].type);
                    } catch (Exception exception) {
                    }
                    createTableStringBuilder.append(comma).append(columnName).append(" ").append(type);
                    // The copy keeps the primary key, so key values stay unique while the copy
                    // holds the rows.
                    if (daoConfig.properties[i].primaryKey) {
                        createTableStringBuilder.append(" PRIMARY KEY");
                    }
                    // The separator goes in before every column after the first, so the list has
                    // no trailing comma.
                    comma = ",";
                }
            }
            createTableStringBuilder.append(");");
            database.execSQL(createTableStringBuilder.toString());
            String insertTableStringBuilder = "INSERT INTO " + tempTableName + " (" + TextUtils.join(",", properties) + ") SELECT " +
                    TextUtils.join(",", properties) + " FROM " +
                    tableName + ";";
            database.execSQL(insertTableStringBuilder);

        }
    }

    /**
     * Maps String to TEXT, Long, Integer and long to INTEGER, and Boolean to BOOLEAN. Any other
     * class throws, and the message names that class.
     */
    private String getTypeByClass(Class<?> type) throws Exception {
        if (type.equals(String.class)) {
            return "TEXT";
        }
        if (type.equals(Long.class) || type.equals(Integer.class) || type.equals(long.class)) {
            return "INTEGER";
        }
        if (type.equals(Boolean.class)) {
            return "BOOLEAN";
        }
        Exception exception = new Exception("MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS"
                .concat(" - Class: ").concat(type.toString()));
        throw exception;
    }
}
