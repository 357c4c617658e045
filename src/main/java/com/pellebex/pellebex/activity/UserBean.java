/*
 * Holds one user's id, icon, name, attention and signature as strings.
 */
package com.pellebex.pellebex.activity;

public class UserBean {
    public String uid;
    public String icon;
    public String username;
    public String attention;
    public String signature;
}
