package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;

public class DynamicBookDto {
    @Expose
    @SerializedName("data")
    private List<String> data;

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
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
