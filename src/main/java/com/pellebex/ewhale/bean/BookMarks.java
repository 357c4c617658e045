/*
 * Serializable record of one bookmark in a local book.
 */
package com.pellebex.ewhale.bean;

import java.io.Serializable;

/**
 * 本地书的书签：所属书名、书签名和书签所在页第一个字在文件中的字节位置
 */
public class BookMarks implements Serializable {
    private String bookName;
    private String markName;
    /**
     * A boxed Integer, so it can be null when no position was stored; unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer markBytes;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public Integer getMarkBytes() {
        return markBytes;
    }

    public void setMarkBytes(Integer markBytes) {
        this.markBytes = markBytes;
    }
}
