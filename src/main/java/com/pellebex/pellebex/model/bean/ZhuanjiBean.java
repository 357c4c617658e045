/*
 * Public string fields for one record, all null until assigned.
 */
package com.pellebex.pellebex.model.bean;

 public class ZhuanjiBean {

    public String zid;
    public String name;
    public String descx;
    public String uid;
    public String postdate;
    public String dig;
    public String icon;

}
