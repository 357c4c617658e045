package com.pellebex.pellebex.model.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.IFollow;

public class DianZanTieZi {
    public static class DataBeanX {
        public static class DataBean implements IFollow {
            @Expose
            @SerializedName("authorid")
            private String authorid;

            public String getAuthorid() {
                return authorid;
            }

            public void setAuthorid(String authorid) {
                this.authorid = authorid;
            }

            @Override
            public String getUserId() {
                return authorid;
            }
        }

        public static class PageBean {
        }
    }
}
