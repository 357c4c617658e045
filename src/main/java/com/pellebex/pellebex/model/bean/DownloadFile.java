/*
 * Wraps a downloaded File or a LocalBook so it can be listed, selected and deleted along with its
 * database records. The name, size and date come from the wrapped File and fall back to "" or 0
 * when it is null. Both delete methods are synchronized on the instance, so concurrent calls on
 * one item run one after the other. For diffing, the book's localId serves as the identity and
 * toString as the content.
 */
package com.pellebex.pellebex.model.bean;

import android.text.TextUtils;

import com.cybetix.bubblelib.utils.diff.BaseDiffDto;
import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.reader.offline.DBHelper;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.pellebex.utils.FileUtils;
import com.pellebex.pellebex.utils.SPHelper;

import java.io.File;
import java.io.Serializable;

public class DownloadFile implements Serializable, BaseDiffDto {

    private boolean isSelect;
    private File file;
    public LocalBook book;

    public DownloadFile(File file) {
        this.file = file;
    }

    /**
     * Prefers the book's zip, and uses getBook() only when getZip() returns null. getBook() may
     * itself return null.
     */
    public DownloadFile(LocalBook book) {
        this.book = book;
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
        isSelect = !isSelect;
    }

    public String getName() {
        return file == null ? "" : file.getName();
    }

    public long getSize() {
        // File.length returns 0 for a file that does not exist, so a removed file reports size 0
        // just as a null one does.
        return file == null ? 0 : file.length();
    }

    public long getDate() {
        return file == null ? 0 : file.lastModified();
    }

    /**
     * Removes the DBHelper record matched by file name through a temporary Book, then deletes the
     * file. The result is that of File.delete, or false when there is no file.
     */
    public synchronized boolean delete() {
        if (file != null) {
            Book book = new Book();
            book.setBookName(file.getName());
            DBHelper.getInstance().deleteBook(book);
            return file.delete();
        }
        return false;
    }

    /**
     * Inside the inner block a local Book shadows the field. The bookmark resets therefore use the
     * name taken from bookPath, while delLocalBook and the zip cleanup below use the field. The
     * method returns true whenever book is set, even if a file delete fails.
     */
    public synchronized boolean deleteLocalBook() {
        if (book != null) {
            if (!TextUtils.isEmpty(book.bookPath)) {
                Book book = new Book();
                book.setBookName(new File(this.book.bookPath).getName());
                DBHelper.getInstance().deleteBook(book);

                //清除书签
                SPHelper.getInstance().setBookmarkEnd(book.getBookName(), 0);
                SPHelper.getInstance().setBookmarkStart(book.getBookName(), 0);
            }

            DbLocalBookDao.getInstance().delLocalBook(book);

            if (book.getZip() != null) {
                book.getZip().delete();
            }

            if (book.getZipFolder() != null) {
                FileUtils.deleteFolderFile(book.getZipFolder().getPath(), true);
            }
            return true;
        }
        return false;
    }

    public String getExtensionName() {
        return file != null ? FileUtil.getExtensionName(file.getName()) : "";
    }

    @Override
    public String getDiffItemId() {
        // Requires book to be set, which matches instances made with the LocalBook constructor.
        return book.localId;
    }

    @Override
    public String getDiffContent() {
        // Any change to file, selection or book alters this string, and the item is then treated
        // as changed.
        return toString();
    }

    @Override
    public String toString() {
        return "DownloadFile{" +
                "file=" + file +
                ", isSelect=" + isSelect +
                ", book=" + book +
                '}';
    }
}
