/*
 * Public string fields for an id, two URLs and a type, initially null.
 */
package com.pellebex.pellebex.model.bean;

public class Zip {

    public String aid;
    public String attachurl;
    public String downloadurl;
    public  String type;
}
