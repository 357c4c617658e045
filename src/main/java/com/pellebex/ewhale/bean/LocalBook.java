/*
 * Describes a downloaded book: its source address, the downloaded file path, the readable TXT or
 * PDF path and its ids. It supports both Serializable and Parcelable so it can be passed between
 * components. Its get methods return File objects only when those files exist on disk, and null
 * otherwise.
 */
package com.pellebex.ewhale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybetix.bubblelib.utils.diff.BaseDiffDto;
import com.pellebex.pellebex.utils.FileUtils;

import java.io.File;
import java.io.Serializable;

public class LocalBook implements Serializable,Parcelable, BaseDiffDto {

    public String bookName;//书名
    public String bookUrl;//书地址
    public String bookZip;//下载后文件绝对路径
    public String bookPath;//下载后TXT或PDF 文件绝对路径
    /**
     * aid starts as an empty string and cid as "1", so a new instance begins with non-null ids.
     */
    public String aid = "";//书id
    public String cid = "1";
    public String localId;//本地id库中id
    public String pathId;
    public String parentId;

    public LocalBook() { }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; parentId is in neither, so
     * it comes back null.
     */
    protected LocalBook(Parcel in) {
        bookName = in.readString();
        bookUrl = in.readString();
        bookZip = in.readString();
        bookPath = in.readString();
        aid = in.readString();
        cid = in.readString();
        localId = in.readString();
        pathId = in.readString();
    }

    public static final Creator<LocalBook> CREATOR = new Creator<LocalBook>() {
        @Override
        public LocalBook createFromParcel(Parcel in) {
            return new LocalBook(in);
        }

        @Override
        public LocalBook[] newArray(int size) {
            return new LocalBook[size];
        }
    };

    public File getZip() {
        // A null path becomes an empty path, which does not exist, so the method returns null
        // instead of throwing.
        File file = new File(bookZip == null ? "" : bookZip);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    public File getZipFolder() {
        try {
            // The id is the file name without its extension, so "/sd/dl/123.zip" gives "123"; a
            // null path or one with no dot throws, is caught, and the method returns null.
            int end = bookZip.lastIndexOf(".");
            int start = bookZip.lastIndexOf("/") + 1;
            String id = bookZip.substring(start, end);
            File folder = FileUtils.getSdCacheFileFolder(FileUtils.ZIP, id);
            if (folder.exists()) {
                return folder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public File getBook() {
        File file = new File(bookPath == null ? "" : bookPath);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookName);
        dest.writeString(bookUrl);
        dest.writeString(bookZip);
        dest.writeString(bookPath);
        dest.writeString(aid);
        dest.writeString(cid);
        dest.writeString(localId);
        dest.writeString(pathId);
    }

    @Override
    public String getDiffContent() {
        return null;
    }

    @Override
    public String getDiffItemId() {
        return null;
    }
}
