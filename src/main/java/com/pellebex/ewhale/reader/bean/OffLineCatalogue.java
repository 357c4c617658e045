/*
 * Plain record of one offline chapter: its number, name and absolute start and end positions in
 * the book.
 */
package com.pellebex.ewhale.reader.bean;

public class OffLineCatalogue {

    /**
     * 序号
     */
    public int chapterId;

    /**
     * 章节名称
     */
    public String chapterName;

    /**
     * 本章开始的绝对位置
     */
    public long start;

    /**
     * 本章结束的绝对位置
     */
    public long end;
}
