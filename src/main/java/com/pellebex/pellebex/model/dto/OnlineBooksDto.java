/*
 * Holds a list of PathDbBean entries parsed from the pathdb key, each an id and name pair kept as
 * strings.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.util.List;

public class OnlineBooksDto {
    @Expose
    @SerializedName("pathdb")
    private List<PathDbBean> pathdb;

    public static class PathDbBean {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;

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
    }

    public List<PathDbBean> getPathdb() {
        return pathdb;
    }

    public void setPathdb(List<PathDbBean> pathdb) {
        this.pathdb = pathdb;
    }
}
