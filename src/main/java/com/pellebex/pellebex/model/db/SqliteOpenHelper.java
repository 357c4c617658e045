/*
 * Creates and upgrades the ORMLite tables for the three entity classes in TABLES, in a database
 * named pellebex.db at version 2. On a fresh install each table is created. On upgrade, missing
 * tables are created first, then every table gets ALTER TABLE ADD COLUMN for each entity field
 * whose column it lacks; nothing is dropped or renamed. SQL errors for one table are logged, and
 * the loop goes on to the others.
 */
package com.pellebex.pellebex.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.utils.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableInfo;
import com.j256.ormlite.table.TableUtils;
import com.pellebex.pellebex.fb.bean.FbDraft;
import com.pellebex.pellebex.fb.bean.FileDraft;
import com.pellebex.pellebex.model.bean.WebCollectionItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 手动建表入口
 */
public class SqliteOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "SqliteOpenHelper";
    private static final String DATABASE_NAME = "pellebex.db";
    /**
     * Raising this number makes existing databases run onUpgrade when they are next opened.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Each class here is created on install and upgraded later; an entity left out of this array
     * gets no table.
     */
    private static final Class[] TABLES = {
            FbDraft.class,
            FileDraft.class,
            WebCollectionItem.class
    };

    public SqliteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        Log.debug(TAG, "location.db onCreate");
        createTables(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        Log.debug(TAG, "location.db onUpgrade");
        // Tables created by this step already have every column, so the upgrade step finds nothing
        // to add for them.
        createTablesIfNotExists(connectionSource);
        upgradeTables(sqLiteDatabase, connectionSource);
    }

    /**
     * Left empty so a downgrade keeps the schema and data as they are, in place of
     * SQLiteOpenHelper's default, which throws.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 创建数据库表
     */
    public static void createTables(ConnectionSource connectionSource) {
        if (null == TABLES || TABLES.length <= 0) {
            return;
        }
        for (Class clazz : TABLES) {
            try {
                // createTable fails if the table exists; the error is logged and the next class is
                // still created.
                TableUtils.createTable(connectionSource, clazz);
            } catch (SQLException e) {
                Log.error(TAG, "SQLException", e);
            }
        }
    }

    /**
     * 创建数据库表
     */
    public static void createTablesIfNotExists(ConnectionSource connectionSource) {
        if (null == TABLES || TABLES.length <= 0) {
            return;
        }
        for (Class clazz : TABLES) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            } catch (SQLException e) {
                Log.error(TAG, "SQLException", e);
            }
        }
    }

    /**
     * 升级数据库表
     */
    public static void upgradeTables(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        if (null == TABLES || TABLES.length <= 0) {
            return;
        }
        for (Class clazz : TABLES) {
            upgradeTable(sqLiteDatabase, connectionSource, clazz);
        }
    }

    /**
     * 升级表，其实是对比添加字段
     */
    public static void upgradeTable(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, Class clazz) {
        try {
            // TableInfo reads the table name and field types from the class's ORMLite annotations.
            TableInfo<?, ?> tableInfo = new TableInfo<>(connectionSource, null, clazz);
            String tableName = tableInfo.getTableName();
            String[] oldColumns = queryColumnNames(sqLiteDatabase, tableName);
            // A table with no columns gives nothing to compare, so it is skipped.
            if (null == oldColumns || oldColumns.length <= 0) {
                return;
            }
            FieldType[] newFieldTypes = tableInfo.getFieldTypes();
            if (null == newFieldTypes || newFieldTypes.length <= 0) {
                return;
            }
            // Example: old columns id and title, and fields id, title and url, give a list holding
            // only url.
            List<FieldType> diffFieldTypes = findNewFiledTypes(oldColumns, newFieldTypes);
            addColumns(sqLiteDatabase, connectionSource.getDatabaseType(), tableName, diffFieldTypes);
        } catch (SQLException e) {
            Log.error(TAG, "SQLException", e);
        } catch (android.database.SQLException e) {
            Log.error(TAG, "SQLException", e);
        }
    }

    /**
     * 执行添加字段
     */
    public static void addColumns(SQLiteDatabase sqLiteDatabase, DatabaseType databaseType, String tableName, List<FieldType> fieldTypes) throws SQLException {
        if (null == fieldTypes || fieldTypes.isEmpty()) {
            Log.debug(TAG, "tableName : " + tableName + " no upgrade columnNames");
            return;
        }
        Log.debug(TAG, "tableName : " + tableName + " upgrade columnNames = " + fieldTypes);
        // SQLite's ALTER TABLE adds one column per statement, so this escaped prefix is reused to
        // build one statement per field.
        StringBuilder sb = new StringBuilder("ALTER TABLE ");
        databaseType.appendEscapedEntityName(sb, tableName);
        sb.append(" ADD COLUMN ");
        String alterTableCloumnSQL = sb.toString();

        // The list only takes the extra statements appendColumnArg gives; they are not run.
        List<String> list;
        list = new ArrayList<String>();
        list = new ArrayList<String>();
        list = new ArrayList<String>();
        list = new ArrayList<String>();
        // All columns for the table are added inside one transaction. If any statement throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every column added
        // before it.
        sqLiteDatabase.beginTransaction();
        try {
            for (FieldType fieldType : fieldTypes) {
                StringBuilder fieldBuider = new StringBuilder(alterTableCloumnSQL);
                String columnDefinition = fieldType.getColumnDefinition();
                // Fields without a column definition take the type of their data; a foreign
                // collection has no column.
                if (null == columnDefinition) {
                    if (!fieldType.isForeignCollection()) {
                        databaseType.appendColumnArg(tableName, fieldBuider, fieldType, list, list, list, list);
                        Log.debug(TAG, fieldBuider.toString());
                        sqLiteDatabase.execSQL(fieldBuider.toString());
                    }
                    continue;
                }
                databaseType.appendEscapedEntityName(fieldBuider, fieldType.getColumnName());
                // An explicit column definition is appended as written, after the escaped column
                // name.
                fieldBuider.append(' ').append(columnDefinition);
                fieldBuider.append(' ');
                Log.debug(TAG, fieldBuider.toString());
                sqLiteDatabase.execSQL(fieldBuider.toString());
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * 获取表字段名
     */
    public static String[] queryColumnNames(SQLiteDatabase sqLiteDatabase, String tableName) {
        // Only the cursor's column names are read; no rows are used.
        Cursor cursor = sqLiteDatabase.query(tableName, null, null, null, null, null, null);
        if (null == cursor) {
            return null;
        } else {
            return cursor.getColumnNames();
        }
    }

    /**
     * 找出新的字段
     */
    public static List<FieldType> findNewFiledTypes(String[] oldColumns, FieldType[] newFieldTypes) {
        // Returns null if either array is null or empty, and otherwise a list that may be empty.
        // Names must match exactly, case included, to count as existing.
        List<FieldType> diffFieldTypes = null;
        if (null != oldColumns && oldColumns.length > 0 && null != newFieldTypes && newFieldTypes.length > 0) {
            diffFieldTypes = new ArrayList<>();
            for (FieldType newFieldType : newFieldTypes) {
                boolean isNew = true;
                for (String oldColumn : oldColumns) {
                    if (TextUtils.equals(newFieldType.getColumnName(), oldColumn)) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    diffFieldTypes.add(newFieldType);
                }
            }
        }
        return diffFieldTypes;
    }
}
