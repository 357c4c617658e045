/*
 * Plain record of one bookmark, with every field a public String.
 */
package com.pellebex.ewhale.bean;

public class BookMark {
    public String id;
    public String tid;
    public String uid;
    public String name;
    public String pid;
    public String subject;
    public String chapterId;
    public String number;
}
