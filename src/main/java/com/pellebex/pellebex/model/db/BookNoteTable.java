/*
 * Column names and creation SQL for the book note table.
 */
package com.pellebex.pellebex.model.db;

public class BookNoteTable {
    public static final String TAB_NAME = "book_note";
    /**
     * 书籍id
     */
    public static final String COL_A_ID = "aid";
    /**
     * 笔记标题
     */
    public static final String COL_TITLE = "title";
    /**
     * 笔记页数
     */
    public static final String COL_PAGE = "page";

    /**
     * The book ID is the primary key, so the table holds at most one note per book, and page
     * defaults to 0.
     */
    public static final String CREATE_TABLE = "create table " + TAB_NAME +
            "([" + COL_A_ID + "] VARCHAR PRIMARY KEY, " +
            "[" + COL_TITLE + "] VARCHAR, " +
            "[" + COL_PAGE + "] integer NOT NULL DEFAULT (0))";
}
