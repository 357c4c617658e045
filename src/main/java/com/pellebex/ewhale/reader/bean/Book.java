/*
 * Holds one local book's name, URL, chapter encoding, absolute zip and txt paths, length and
 * filter flag.
 */
package com.pellebex.ewhale.reader.bean;

import java.io.File;
import java.io.Serializable;

public class Book implements Serializable {

    public String book_name;

    public String book_url;

    /**
     * 本书的章节编码
     */
    public String book_encoding;

    /**
     * zip包的绝对路径
     */
    public String book_zip;

    /**
     * txt包的绝对路径
     */
    public String book_path;

    /**
     * 文件长度
     */
    public long book_length;

    /**
     * 是否过滤
     */
    public boolean isFiltrate;

    /**
     * True only if book_zip is set and that file exists now; the disk is checked again on each
     * call.
     */
    public boolean hasZipFile() {
        return book_zip != null && (new File(book_zip)).exists();
    }

    public boolean hasBookFile() {
        return book_path != null && (new File(book_path)).exists();
    }

}
