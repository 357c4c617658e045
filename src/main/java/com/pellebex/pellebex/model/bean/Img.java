/*
 * A holder with three public String fields, type, attachurl and aid, that callers set directly.
 */
package com.pellebex.pellebex.model.bean;

public class Img {
    public String type;
    public String attachurl;
    public String aid;
}
