/*
 * Serializable holder for a local text book, so it can be passed in an Intent or a Bundle.
 */
package com.pellebex.ewhale.bean;

import java.io.Serializable;

/**
 * 一本本地txt书：书名（文件名）、文件路径和文本编码。书名是章节、书签和阅读进度的键。
 */
public class Book implements Serializable {
    private String bookName;
    private String path;
    /**
     * Neither constructor sets it, so it is null until setEncoding runs.
     */
    private String encoding;

    public Book() {
    }

    public Book(String bookName, String path) {
        this.bookName = bookName;
        this.path = path;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}
