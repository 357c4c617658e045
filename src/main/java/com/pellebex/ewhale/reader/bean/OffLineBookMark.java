/*
 * Plain record of one offline bookmark: the book, chapter index, reading progress, mark type and a
 * user-chosen name.
 */
package com.pellebex.ewhale.reader.bean;

public class OffLineBookMark {

    /**
     * 书籍路径
     */
    public String book_url;

    /**
     * 章节编号
     */
    public int catalogue_index;

    /**
     * 阅读进度
     */
    public long progress;

    /**
     * 标记的类型
     */
    public int type;

    /**
     * 用户自定义书签名称
     */
    public String mark_name;
}
