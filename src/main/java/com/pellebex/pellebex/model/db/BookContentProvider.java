/*
 * Forwards query, insert, update and delete straight to one SQLite database opened in onCreate,
 * choosing the table from the last segment of each Uri. Selections, arguments and values pass
 * through unchanged.
 */
package com.pellebex.pellebex.model.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * ContentProvider whose table name is the last path segment of the Uri.
 */

public class BookContentProvider extends ContentProvider {

    /**
     * Opened once in onCreate and used by every operation, so none of them may run before
     * onCreate.
     */
    private SQLiteDatabase db;
    private static final int DB_VERSION = 2;

    @Override
    public boolean onCreate() {
        BookOpenHelper helper = new BookOpenHelper(this.getContext(), null
                , null, DB_VERSION);
        db = helper.getWritableDatabase();

        return db == null;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query(tableName(uri), projection, selection
                , selectionArgs, null, null, sortOrder);

        return cursor;
    }

    @Override
    public String getType(Uri uri) {

        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        long id = db.insert(tableName(uri), null, values);
        // SQLiteDatabase.insert returns -1 on failure, so the returned Uri then ends in /-1.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(tableName(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int result = db.update(tableName(uri), values, selection, selectionArgs);
        return result;
    }

    private static String tableName(Uri uri) {
        String segment = uri.getLastPathSegment();
        if (segment == null) {
            return null;
        }
        // Wraps the segment in double quotes and doubles any inner quotes, so a"b becomes "a""b"
        // and is read as one identifier.
        return "\"" + segment.replace("\"", "\"\"") + "\"";
    }
}
