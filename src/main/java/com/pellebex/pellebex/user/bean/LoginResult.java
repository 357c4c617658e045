/*
 * Holds the fields of a login response, each bound to its JSON key through the SerializedName
 * constants. Expose marks every field for a Gson instance that filters on that annotation, and
 * Serializable lets the object go through Java serialization.
 */
package com.pellebex.pellebex.user.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResult implements Serializable {
    private static final String SESSION_ID = "sessionid";
    private static final String WINDU_ID = "winduid";
    private static final String HUANXIN_ID = "huanxin_id";
    /**
     * Public, unlike the other three keys, so code outside the bean can refer to this JSON key.
     */
    public static final String HUANXIN_PWD = "huanxin_pwd";

    /**
     * Changing one of the constants above changes the JSON key Gson reads and writes for the field
     * it names.
     */
    @Expose
    @SerializedName(SESSION_ID)
    private String sessionid;
    @Expose
    @SerializedName(WINDU_ID)
    private String winduid;


    @Expose
    @SerializedName(HUANXIN_ID)
    private String huanxinId;
    @Expose
    @SerializedName(HUANXIN_PWD)
    private String huanxinPwd;

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getWinduid() {
        return winduid;
    }

    public void setWinduid(String winduid) {
        this.winduid = winduid;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getHuanxinPwd() {
        return huanxinPwd;
    }

    public void setHuanxinPwd(String huanxinPwd) {
        this.huanxinPwd = huanxinPwd;
    }
}
