/*
 * Holds a list of DataBean users parsed from data, each with face, username, uid and a nested
 * DigBean. DataBean satisfies IFollow by returning uid, so any IFollow consumer reads uid as the
 * user id.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;

public class SameHobbyDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean implements IFollow {
        @Expose
        @SerializedName("face")
        private String face;
        @Expose
        @SerializedName("username")
        private String username;
        @Expose
        @SerializedName("dig")
        private DigBean dig;
        @Expose
        @SerializedName("uid")
        private String uid;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public DigBean getDig() {
            return dig;
        }

        public void setDig(DigBean dig) {
            this.dig = dig;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @Override
        public String getUserId() {
            // Returns the same value as getUid.
            return uid;
        }
    }

    /**
     * Declared at the outer level. In this class it serves as the type of DataBean.dig and carries
     * only a subject string.
     */
    public static class DigBean {
        @Expose
        @SerializedName("subject")
        private String subject;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
