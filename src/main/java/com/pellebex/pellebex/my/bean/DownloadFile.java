/*
 * Wraps either a downloaded file or a local book record for a selectable list. It keeps a
 * selection flag and reports the file's name, size, date and extension, giving empty or zero
 * values when there is no file. There are two delete paths. One removes a plain file and its
 * database row, matched by file name. The other removes a local book record, its reading
 * positions, its zip and its unpacked folder. Both delete methods lock on the instance.
 */
package com.pellebex.pellebex.my.bean;

import android.text.TextUtils;

import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.reader.offline.DBHelper;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.pellebex.utils.FileUtils;
import com.pellebex.pellebex.utils.SPHelper;
import com.pellebex.pellebex.util.FileUtil;

import java.io.File;
import java.io.Serializable;

public class DownloadFile implements Serializable {

    private File file;
    private boolean isSelect;
    public LocalBook book;

    public DownloadFile(File file) {
        this.file = file;
    }

    public DownloadFile(LocalBook book) {
        this.book = book;
        // The zip takes priority; the book file is used only when the book has no zip.
        file = book.getZip();
        if (file == null) {
            file = book.getBook();
        }
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void toggle() {
        this.isSelect = !isSelect;
    }

    public String getName() {
        return file == null ? "" : file.getName();
    }

    public long getSize() {
        return file == null ? 0 : file.length();
    }

    public long getDate() {
        return file == null ? 0 : file.lastModified();
    }

    public synchronized boolean delete() {
        // Returns false when there is no file. Otherwise the database row is removed first,
        // matched by a Book that carries only the file name, and the result is whether the file
        // itself was deleted.
        boolean delete = false;
        if (file != null) {
            Book book = new Book();
            book.setBookName(file.getName());
            DBHelper.getInstance().deleteBook(book);
            delete = file.delete();
        }
        return delete;
    }

    public synchronized boolean deleteLocalBook() {
        // Returns true whenever a local book is present, whatever the zip and folder deletions
        // return.
        boolean delete = false;
        if (book != null) {
            if (!TextUtils.isEmpty(book.bookPath)) {
                // This local Book hides the field inside the block, so the path is read through
                // this.book, and the bookmark calls below are keyed by the bare file name.
                Book book = new Book();
                book.setBookName(new File(this.book.bookPath).getName());
                DBHelper.getInstance().deleteBook(book);
                SPHelper.getInstance().setBookmarkEnd(book.getBookName(), 0);
                SPHelper.getInstance().setBookmarkStart(book.getBookName(), 0);
            }
            // Outside the block, book refers to the LocalBook field again.
            DbLocalBookDao.getInstance().delLocalBook(book);
            delete = true;
            if (book.getZip() != null) {
                book.getZip().delete();
            }
            if (book.getZipFolder() != null) {
                FileUtils.deleteFolderFile(book.getZipFolder().getPath(), true);
            }
        }
        return delete;
    }

    public String getExtensionName() {
        return file != null ? FileUtil.getExtensionName(file.getName()) : "";
    }
}
