/*
 * Maps a user record from JSON through Gson field names such as uid and username, and adds a local
 * selection flag and a follow state kept as an int. isFollow and toggleFollow read and flip that
 * int. getHuanXinName supplies a derived name when none was sent, and getUserId serves the IFollow
 * interface.
 */
package com.pellebex.pellebex.model.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements IFollow{
    private static final String KEY_ATTENTION = "attention";
    private static final String KEY_UID = "uid";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_FACE = "face";
    private static final String KEY_HONOR = "honor";

    public static final int IS_FOLLOW = 1;
    private static final String KEY_HUANXIN_NAME = "huanxin_name";

    /**
     * Has no Gson annotations, so it stays out of JSON handled by a Gson that only uses exposed
     * fields.
     */
    private boolean mSelect;
    @SerializedName(KEY_UID)
    @Expose
    private String id;
    @SerializedName(KEY_USERNAME)
    @Expose
    private String name;
    @SerializedName(KEY_HONOR)
    @Expose
    private String desc;
    @SerializedName(KEY_FACE)
    @Expose
    private String url;
    @SerializedName(KEY_ATTENTION)
    @Expose
    private int attention;
    @SerializedName(KEY_HUANXIN_NAME)
    @Expose
    private String huanXinName;

    public User(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    /**
     * Only the value 1 counts as following; 0, 2 or any other value reads as not following.
     */
    public boolean isFollow() {
        return attention == IS_FOLLOW;
    }

    /**
     * Any value other than 1 becomes 1, so 2 toggles to 1, while 1 becomes 0.
     */
    public void toggleFollow() {
        this.attention = this.attention == IS_FOLLOW ? 0 : IS_FOLLOW;
    }

    /**
     * Falls back to "pellebex" plus the id when no name was sent, e.g. id "42" gives "pellebex42"; a
     * null id gives "qmlikenull".
     */
    public String getHuanXinName() {
        return TextUtils.isEmpty(huanXinName) ? ("pellebex" + id) : huanXinName;
    }

    public void setHuanXinName(String huanXinName) {
        this.huanXinName = huanXinName;
    }

    @Override
    public String getUserId() {
        // Concatenation turns a null id into the string "null" instead of returning null.
        return id + "";
    }
}
