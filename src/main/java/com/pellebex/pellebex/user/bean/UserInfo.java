/*
 * Holds one user's profile as Gson fills it from a JSON object, keeping every value as the raw
 * string the server sent, counts and flags included. Each @SerializedName gives the JSON key, so a
 * Java field can be renamed freely, but a changed key makes Gson skip that value and the field
 * stays null. @Expose marks the fields Gson reads and writes when it is built to ignore fields
 * without the annotation. Callers use the plain getters and setters. isFollow is the only method
 * that interprets a value.
 */
package com.pellebex.pellebex.user.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * Every field is a String, even numeric-looking ones such as credit, fans or level, so a
     * caller that needs a number must parse it and must handle null or non-numeric text itself.
     */
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("sign")
    private String sign;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    /**
     * "mylevel2" and "level", like "totalcredit2" and "totalcredit", are separate JSON keys;
     * nothing here copies one into the other.
     */
    @Expose
    @SerializedName("mylevel2")
    private String mylevel2;
    @Expose
    @SerializedName("nextneedcredit")
    private String nextneedcredit;
    @Expose
    @SerializedName("nextlevel")
    private String nextlevel;
    @Expose
    @SerializedName("totalcredit2")
    private String totalcredit2;
    /**
     * The id stays a string, so compare ids with equals: == on ids from two separate parses
     * compares references and is false.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("totalcredit")
    private String totalcredit;
    @Expose
    @SerializedName("isvip")
    private String isvip;
    @Expose
    @SerializedName("huanxinId")
    private String huanxinId;
    @Expose
    @SerializedName("dig")
    private String dig;
    @Expose
    @SerializedName("follow")
    private String follow;
    @Expose
    @SerializedName("fans")
    private String fans;
    @Expose
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("jifen")
    private String jifen;
    @Expose
    @SerializedName("darenbi")
    private String darenbi;
    @Expose
    @SerializedName("signCount")
    private String signCount;
    @Expose
    @SerializedName("gongxianzhi")
    private String gongxianzhi;
    /**
     * The key is "backgroud" exactly as written; the annotation must match the server's key letter
     * for letter, or this value is never read.
     */
    @Expose
    @SerializedName("backgroud")
    private String backgroud;
    @Expose
    @SerializedName("money")
    private String money;
    @Expose
    @SerializedName("rvrc")
    private String rvrc;
    @Expose
    @SerializedName("postnum")
    private String postnum;
    @Expose
    @SerializedName("zanCount")
    private String zanCount;
    /**
     * attention is the value isFollow reads; follow is a separate key that isFollow does not
     * consult.
     */
    @Expose
    @SerializedName("attention")
    private String attention;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMylevel2() {
        return mylevel2;
    }

    public void setMylevel2(String mylevel2) {
        this.mylevel2 = mylevel2;
    }

    public String getNextneedcredit() {
        return nextneedcredit;
    }

    public void setNextneedcredit(String nextneedcredit) {
        this.nextneedcredit = nextneedcredit;
    }

    public String getNextlevel() {
        return nextlevel;
    }

    public void setNextlevel(String nextlevel) {
        this.nextlevel = nextlevel;
    }

    public String getTotalcredit2() {
        return totalcredit2;
    }

    public void setTotalcredit2(String totalcredit2) {
        this.totalcredit2 = totalcredit2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalcredit() {
        return totalcredit;
    }

    public void setTotalcredit(String totalcredit) {
        this.totalcredit = totalcredit;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getDig() {
        return dig;
    }

    public void setDig(String dig) {
        this.dig = dig;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getDarenbi() {
        return darenbi;
    }

    public void setDarenbi(String darenbi) {
        this.darenbi = darenbi;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getGongxianzhi() {
        return gongxianzhi;
    }

    public void setGongxianzhi(String gongxianzhi) {
        this.gongxianzhi = gongxianzhi;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRvrc() {
        return rvrc;
    }

    public void setRvrc(String rvrc) {
        this.rvrc = rvrc;
    }

    public String getPostnum() {
        return postnum;
    }

    public void setPostnum(String postnum) {
        this.postnum = postnum;
    }

    public String getZanCount() {
        return zanCount;
    }

    public void setZanCount(String zanCount) {
        this.zanCount = zanCount;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    /**
     * Only the exact string "1" gives true, so null, "0", "true" or " 1" all give false. The
     * constant-first equals means a missing value returns false instead of throwing.
     */
    public boolean isFollow() {
        return "1".equals(attention);
    }
}
