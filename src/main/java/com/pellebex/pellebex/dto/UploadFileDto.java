/*
 * Plain holder for two string values, attachurl and aid, with a getter and setter for each.
 */
package com.pellebex.pellebex.dto;

public class UploadFileDto {
    private String attachurl;
    private String aid;

    public String getAttachurl() {
        return attachurl;
    }

    public void setAttachurl(String attachurl) {
        this.attachurl = attachurl;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
