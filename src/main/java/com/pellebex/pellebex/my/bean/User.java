/*
 * Holds a user profile that Gson reads from and writes to JSON, mapping the keys uid, username,
 * honor, face, attention and huanxin_name onto fields. The attention value also serves as the
 * follow state: 1 means followed, and toggleFollow flips it. The chat name falls back to a
 * generated one when none is stored.
 */
package com.pellebex.pellebex.my.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    private static final String KEY_UID = "uid";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_HONOR = "honor";
    private static final String KEY_FACE = "face";
    private static final String KEY_ATTENTION = "attention";
    private static final String KEY_HUANXIN_NAME = "huanxin_name";

    @Expose
    @SerializedName(KEY_UID)
    private int id;

    @Expose
    @SerializedName(KEY_USERNAME)
    private String name;

    @Expose
    @SerializedName(KEY_HONOR)
    private String desc;

    @Expose
    @SerializedName(KEY_FACE)
    private String url;

    @Expose
    @SerializedName(KEY_ATTENTION)
    private int attention;

    @Expose
    @SerializedName(KEY_HUANXIN_NAME)
    private String huanXinName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public boolean isFollow() {
        // Only exactly 1 counts as followed; 0 or any other value does not.
        return attention == IS_FOLLOW;
    }

    public static final int IS_FOLLOW = 1;

    public void toggleFollow() {
        // 1 becomes 0, and any other value, such as 0 or 2, becomes 1.
        attention = (attention == IS_FOLLOW ? 0 : 1);
    }

    public String getHuanXinName() {
        // Falls back to "pellebex" followed by the id when no name is set, e.g. id 42 gives
        // "pellebex42".
        return TextUtils.isEmpty(huanXinName) ? "pellebex" + id : huanXinName;
    }

    public void setHuanXinName(String huanXinName) {
        this.huanXinName = huanXinName;
    }
}
