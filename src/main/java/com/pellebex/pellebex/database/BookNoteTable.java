/*
 * Names the book_note table and its columns and holds the SQL that creates it.
 */
package com.pellebex.pellebex.database;

/**
 * 备注的数据库
 */

public class BookNoteTable {
  public static final String TAB_NAME = "book_note";
  public static final String COL_A_ID = "aid";
  public static final String COL_TITLE = "title";
  public static final String COL_PAGE = "page";
  /**
   * Yields create table book_note([aid] VARCHAR PRIMARY KEY, [title] VARCHAR, [page] integer NOT
   * NULL DEFAULT (0)), so page is 0 when not given.
   */
  public static final String CREATE_TABLE = "create table " +
          TAB_NAME +
          "([" + COL_A_ID + "] VARCHAR PRIMARY KEY, " +
          "[" + COL_TITLE + "] VARCHAR, " +
          "[" + COL_PAGE + "] integer NOT NULL DEFAULT (0))";
}
