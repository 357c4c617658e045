/*
 * Reads and writes rows of the localbook SQLite table through one shared instance, copying the
 * same eight columns to and from a LocalBook's fields. Each query opens a cursor, builds a new
 * LocalBook per row, and closes the cursor in a finally block. Read errors are only printed, so
 * callers get whatever rows were read before the failure. Rows whose parentId is null form the
 * list that getAllBook, queryByPage and getTotalPage page through and count. Writes insert only
 * the book's non-null fields, and saveLocalBookDeleteOldFile removes the row named by localId
 * before inserting, so the book moves to a new id.
 */
package com.pellebex.ewhale.reader.offline;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DbLocalBookDao {

    /**
     * Created on the first getInstance call and reused after that, so every caller shares one
     * database handle.
     */
    private static DbLocalBookDao instance;
    /**
     * Writable handle fetched once in the constructor and used for both reads and writes; this
     * class never closes it.
     */
    private SQLiteDatabase db;

    private DbLocalBookDao() {
        db = DBOpenHelper.getInstance().getWritableDatabase();
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from each building an instance. The lock is taken on DBHelper.class, not on this
     * class.
     */
    public static DbLocalBookDao getInstance() {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DbLocalBookDao();
                }
            }
        }

        return instance;
    }

    public List<LocalBook> getLocalBookByUrl(String url) {
        // Keeps only rows with this url that have a parentId or a book_path, so a row holding just
        // the url and other fields is left out. The url is bound as a parameter, not pasted into
        // the SQL.
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE book_url=? and (parentId is not null or book_path is not null)", new String[]{url});
        List<LocalBook> localBooks = new ArrayList<>();
        try {
            // No matching rows leave the loop at once, and the method returns an empty list, never
            // null.
            while (cursor.moveToNext()) {
                LocalBook book = new LocalBook();
                book.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                book.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                book.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                book.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                book.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                book.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                book.localId = cursor.getString(cursor.getColumnIndex("id"));
                book.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                localBooks.add(book);
            }
        } catch (Exception e) {
            // The exception is only printed; the rows read before it stay in the list, and the
            // finally block still closes the cursor.
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return localBooks;
    }

    public LocalBook getLastLocalBook(String url) {
        // Unlike getLocalBookByUrl, this matches the url alone and has no ORDER BY, so the row
        // taken is whichever one SQLite yields first.
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE book_url=?", new String[]{url});
        // Created before the query runs, so a url with no rows yields a LocalBook with every field
        // left at its default, not null.
        LocalBook book = new LocalBook();

        try {
            // Only the first row is read; any further rows for the same url are ignored.
            if (cursor.moveToNext()) {
                book.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                book.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                book.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                book.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                book.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                book.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                book.localId = cursor.getString(cursor.getColumnIndex("id"));
                book.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return book;
    }

    public ArrayList<LocalBook> getAllBook() {
        // Lists only rows with a null parentId, newest id first. queryByPage reads the same set
        // ten rows at a time.
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE parentId is null  ORDER BY id DESC", null);
        ArrayList<LocalBook> localBooks = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                LocalBook book = new LocalBook();
                book.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                book.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                book.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                book.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                book.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                book.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                book.localId = cursor.getString(cursor.getColumnIndex("id"));
                book.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                localBooks.add(book);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return localBooks;
    }

    /**
     * Inserts a new row every time, so saving the same book twice leaves two rows. The book's
     * localId is not updated with the new id.
     */
    public void saveLocalBook(LocalBook book) {
        if (book == null) {
            return;
        }
        ContentValues values = new ContentValues();

        // Each field is put only when non-null, so a null field leaves its column out of the
        // insert and the table default applies.
        if (book.aid != null) {
            values.put("book_aid", book.aid);
        }

        if (book.cid != null) {
            values.put("book_cid", book.cid);
        }

        if (book.bookUrl != null) {
            values.put("book_url", book.bookUrl);
        }

        if (book.bookZip != null) {
            values.put("book_zip", book.bookZip);
        }

        if (book.bookName != null) {
            values.put("book_name", book.bookName);
        }

        if (book.bookPath != null) {
            values.put("book_path", book.bookPath);
        }

        if (book.parentId != null) {
            values.put("parentId", book.parentId);
        }

        // Passing book_url as the null-column hack lets the insert run even when every field was
        // null and the values are empty; SQLite then gets book_url set to NULL. The result is the
        // new row id, or -1 on failure, and it is only logged.
        long id = db.insert("localbook", "book_url", values);
        QMLog.e("TAG", id);
    }

    /**
     * Replaces the stored row: the old row is deleted by localId first, then the book is inserted
     * as a new row with a new id, which the book's localId takes. Returns that id, 0 for a null
     * book, or -1 if the insert fails.
     */
    public long saveLocalBookDeleteOldFile(LocalBook book) {
        if (book == null) {
            return 0;
        }
        long id = 0;
        ContentValues values = new ContentValues();

        if (book.aid != null) {
            values.put("book_aid", book.aid);
        }

        if (book.cid != null) {
            values.put("book_cid", book.cid);
        }

        if (book.bookUrl != null) {
            values.put("book_url", book.bookUrl);
        }

        if (book.bookZip != null) {
            values.put("book_zip", book.bookZip);
        }

        if (book.bookName != null) {
            values.put("book_name", book.bookName);
        }

        if (book.bookPath != null) {
            values.put("book_path", book.bookPath);
        }

        if (book.parentId != null) {
            values.put("parentId", book.parentId);
        }

        // The delete uses localId before it is overwritten below, so it removes the old row. A
        // book without a usable localId skips the delete and just gets a new row.
        delLocalBook(book);
        id = db.insert("localbook", "book_url", values);
        // A failed insert still writes "-1" into localId, and a later delete by that id would
        // match no row.
        book.localId = String.valueOf(id);
        QMLog.e("TAG", id);
        return id;
    }

    public void delLocalBook(LocalBook localBook) {
        if (localBook == null) {
            return;
        }
        // Deletes only when StringUtil.checkStr accepts the localId; otherwise nothing happens.
        if (StringUtil.checkStr(localBook.localId)) {
            db.delete("localbook", "id=?", new String[]{localBook.localId});
        }
    }

    public List<LocalBook> queryById(long id) {
        // The id is a long, so joining it into the SQL text can only add digits and a minus sign.
        // The result is a list that is empty when no row has that id.
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE id =" + id + " ORDER BY id DESC", null);
        ArrayList<LocalBook> localBooks = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                LocalBook book = new LocalBook();
                book.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                book.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                book.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                book.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                book.localId = cursor.getString(cursor.getColumnIndex("id"));
                book.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                book.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                book.parentId = cursor.getString(cursor.getColumnIndex("parentId"));

                localBooks.add(book);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return localBooks;
    }

    public ArrayList<LocalBook> queryByKeyword(String keyword) {
        // The keyword is wrapped in % on both sides and bound as a parameter, so "sea" matches any
        // name containing "sea". SQLite's LIKE ignores ASCII case, and a % or _ inside the keyword
        // acts as a wildcard. A null keyword becomes the text "%null%".
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE book_name LIKE ? ORDER BY id DESC", new String[]{"%" + keyword + "%"});
        ArrayList<LocalBook> localBooks = new ArrayList<>();
        try {
            // Same mapping as the other queries: no match gives an empty list, and an error keeps
            // the rows read so far.
            while (cursor.moveToNext()) {
                LocalBook book = new LocalBook();
                book.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                book.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                book.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                book.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                book.localId = cursor.getString(cursor.getColumnIndex("id"));
                book.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                book.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                book.parentId = cursor.getString(cursor.getColumnIndex("parentId"));

                localBooks.add(book);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return localBooks;
    }


    public ArrayList<LocalBook> queryByPage(int page) {
        // The top-level rows of getAllBook, ten per page, newest id first, with page counting from
        // 1: page 1 gives offset 0 and page 3 gives offset 20.
        Cursor cursor = db.rawQuery("SELECT * FROM localbook WHERE parentId is null ORDER BY id DESC LIMIT " + (page - 1) * 10 + ",10", null);
        ArrayList<LocalBook> localBooks = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                LocalBook book = new LocalBook();
                book.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                book.bookZip = cursor.getString(cursor.getColumnIndex("book_zip"));
                book.bookPath = cursor.getString(cursor.getColumnIndex("book_path"));
                book.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                book.localId = cursor.getString(cursor.getColumnIndex("id"));
                book.aid = cursor.getString(cursor.getColumnIndex("book_aid"));
                book.cid = cursor.getString(cursor.getColumnIndex("book_cid"));
                book.parentId = cursor.getString(cursor.getColumnIndex("parentId"));

                localBooks.add(book);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return localBooks;
    }

    /**
     * Page count for queryByPage's ten-row pages of top-level rows, rounded up: 25 rows give 3,
     * 20 rows give 2, and none give 1.
     */
    public int getTotalPage() {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) AS totalSize FROM localbook WHERE parentId is null ORDER BY id", null);
        try {
            if (cursor.moveToFirst()) {
                int count = cursor.getInt(cursor.getColumnIndex("totalSize"));
                return Math.max((count + 9) / 10, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        // Reached only when the count row is missing or reading it throws. The finally block has
        // already closed the cursor, and one page is reported, the same as for an empty table.
        return 1;
    }

}
