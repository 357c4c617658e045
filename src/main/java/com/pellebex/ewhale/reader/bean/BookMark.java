/*
 * Serializable, with only public String fields, all null by default.
 */
package com.pellebex.ewhale.reader.bean;

import java.io.Serializable;

/**
 * 在线阅读的书签：书籍id、文件路径id、章节id和书签名（章节名）
 */
public class BookMark implements Serializable {
    public String tid;
    public String pathId;
    public String chapterId;
    public String name;
}
