/*
 * Keeps the local SQLite database's tables in step with the ORMLite-mapped classes listed in
 * TABLES. A fresh install creates every table. A version bump creates any missing table, then
 * compares each table's columns, as SQLite reports them, with the class's mapped fields and adds
 * the missing ones with ALTER TABLE ADD COLUMN. Columns are only ever added, never dropped,
 * renamed or retyped. Failures are logged rather than thrown, so one broken table leaves the
 * others untouched.
 */
package com.pellebex.pellebex.db;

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
 * 通过本类创建表、升级表时要多注意
 */
public class SqliteOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "SqliteOpenHelper";
    private static final String DATABASE_NAME = "pellebex.db";
    /**
     * Raising this number makes the platform call onUpgrade on the next open; onUpgrade does not
     * read the old or new number and runs the same pass for any bump.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Listing a mapped class here is enough for its table to be created on install and for it to
     * be created or widened on the next upgrade.
     */
    private final static Class[] TABLES =
            {FbDraft.class, FileDraft.class, WebCollectionItem.class};

    public SqliteOpenHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.debug(TAG, "location.db onUpgrade");
        // Creating missing tables first gives them every column already, so the column pass below
        // finds nothing to add for them and only widens older tables.
        createTablesIfNotExists(connectionSource);
        upgradeTables(db, connectionSource);
    }
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        Log.debug(TAG, "location.db onCreate");
        createTables(connectionSource);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //只适合全新的创建，如果原来存在，这里旧会报SQLEception,因为这个表已经存在
    public static void createTables(ConnectionSource connectionSource){
        if(TABLES != null && TABLES.length>0){
            for (Class cls : TABLES){
                try {
                    // Each table is created in its own try, so a failure is logged and the loop
                    // goes on to the next class.
                    TableUtils.createTable(connectionSource, cls);
                } catch (SQLException e) {
                    Log.error(TAG, "SQLException", e);
                }
            }
        }
    }

    //专门用于如果数据表不存在，则创建数据表
    public static void createTablesIfNotExists(ConnectionSource connectionSource){
        if(TABLES != null && TABLES.length>0){
            for (Class cls : TABLES){
                try {
                    // An existing table is left as it is, so this can run on every upgrade.
                    TableUtils.createTableIfNotExists(connectionSource, cls);
                } catch (SQLException e) {
                    Log.error(TAG, "SQLException", e);
                }
            }
        }
    }


    //更新所有table的方法
    public static void upgradeTables(SQLiteDatabase db, ConnectionSource connectionSource){
        if(TABLES != null && TABLES.length>0){
            for (Class cls : TABLES){
                upgradeTable(db, connectionSource, cls);
            }
        }
    }

    //更新一个table的方法
    public static void upgradeTable(SQLiteDatabase db, ConnectionSource connectionSource, Class cls){
        try {
            // TableInfo reads the ORMLite annotations of cls to give the table name and the full
            // list of mapped fields.
            TableInfo tableInfo = new TableInfo(connectionSource, null, cls);
            String tableName = tableInfo.getTableName();
            String[] oldDbColumns = queryColumnNames(db, tableName); //原有的属性字段
            // A null or empty column list skips the table; querying a table that does not exist
            // throws android.database.SQLException, which the second catch below logs.
            if(oldDbColumns != null && oldDbColumns.length > 0){
                FieldType[] fieldFieldTypes = tableInfo.getFieldTypes(); //所有属性字段
                if(fieldFieldTypes != null && fieldFieldTypes.length > 0){
                    List<FieldType> columnNames = findNewFiledTypes(oldDbColumns, fieldFieldTypes);
                    addColumns(db, connectionSource.getDatabaseType(), tableName, columnNames);
                }
            }
        } catch (SQLException e) {
            Log.error(TAG, "SQLException", e);
        } catch (android.database.SQLException e) {
            Log.error(TAG, "SQLException", e);
        }
    }

    /**
     * 添加字段的方法
     */
    public static void addColumns(SQLiteDatabase db, DatabaseType databaseType, String tableName, List<FieldType> upgradeFieldTypes) throws SQLException {
        if(upgradeFieldTypes != null && !upgradeFieldTypes.isEmpty()){
            Log.debug(TAG, "tableName : "+ tableName+" upgrade columnNames = " +upgradeFieldTypes);
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE ");
            databaseType.appendEscapedEntityName(sb, tableName);
            sb.append(" ADD COLUMN ");
            String sqlPrefix = sb.toString();
            // These four lists collect extra statements from appendColumnArg and are not run.
            List<String> statementsBefore = new ArrayList<>();
            List<String> statementsAfter = new ArrayList<>();
            List<String> additionalArgs = new ArrayList<>();
            List<String> queriesAfter = new ArrayList<>();

            // All ALTER statements for one table share a transaction: if one throws,
            // setTransactionSuccessful is skipped, endTransaction rolls back the columns already
            // added, and the exception reaches upgradeTable, which logs it.
            db.beginTransaction();

            try {
                for(FieldType fieldType : upgradeFieldTypes){
                    // SQLite adds one column per ALTER TABLE, so each field gets its own statement
                    // built on the shared prefix.
                    StringBuilder fieldDefinitionSb = new StringBuilder(sqlPrefix);
                    String columnDefinition = fieldType.getColumnDefinition();
                    if(columnDefinition == null){
                        // A null definition means no explicit column type, so the type is derived
                        // from the field's data type. A foreign collection has no column.
                        if (fieldType.isForeignCollection()) {
                            continue;
                        }
                        // appendColumnArg writes the escaped column name and a type chosen from
                        // the field's data type onto the prefix.
                        databaseType.appendColumnArg(tableName, fieldDefinitionSb, fieldType, additionalArgs,
                                statementsBefore, statementsAfter, queriesAfter);
                        Log.debug(TAG, fieldDefinitionSb.toString());
                        db.execSQL(fieldDefinitionSb.toString());
                        continue;
                    }

                    // An explicit columnDefinition is used verbatim after the escaped name, e.g.
                    // definition TEXT for column note gives ALTER TABLE <table> ADD COLUMN <note>
                    // TEXT.
                    databaseType.appendEscapedEntityName(fieldDefinitionSb, fieldType.getColumnName());
                    fieldDefinitionSb.append(' ').append(columnDefinition).append(' ');
                    Log.debug(TAG, fieldDefinitionSb.toString());
                    db.execSQL(fieldDefinitionSb.toString());
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            Log.debug(TAG, "tableName : "+ tableName+" no upgrade columnNames");
        }
    }

    /**
     * 获取表在数据库中旧的字段属性集合
     */
    public static String[] queryColumnNames(SQLiteDatabase db, String dbTableName){
        // With every other argument null this selects all columns and rows; only the cursor's
        // column names are used, and they are known even when the table has no rows.
        Cursor dbCursor = db.query(dbTableName, null, null, null, null, null,null);
        String[] columnNames = null;
        if(dbCursor != null){
            try {
                columnNames = dbCursor.getColumnNames();
            } finally {
                dbCursor.close();
            }
        }
        return columnNames;
    }

    /**
     * 获取新的属性字段
     */
    public static List<FieldType> findNewFiledTypes(String[] oldColumns, FieldType[] newFieldTypes){
        // Stays null when either input is empty; addColumns treats null the same as an empty list.
        List<FieldType> columns = null;
        if(oldColumns != null && oldColumns.length > 0
                && newFieldTypes != null && newFieldTypes.length > 0){
            columns = new ArrayList<>();
            for (FieldType newFieldType : newFieldTypes){
                boolean isNew = true;
                for(String oldColumn : oldColumns){
                    // Matching is by exact, case-sensitive column name, e.g. old columns {id,
                    // title} against fields id, title, content yields [content].
                    if(android.text.TextUtils.equals(newFieldType.getColumnName(), oldColumn)){
                        isNew = false;
                        break;
                    }
                }

                if(isNew){
                    columns.add(newFieldType);
                }
            }
        }

        return columns;
    }

}
