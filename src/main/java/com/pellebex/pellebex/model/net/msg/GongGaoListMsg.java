/*
 * Binds the response's "data" array to a list of Content entries, each with a fid and a content
 * string, and returns it from getList. It extends Msg, not ListMsg.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.Msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GongGaoListMsg extends Msg {

    private String content;

    /**
     * A non-static inner class, so each Content belongs to an enclosing GongGaoListMsg instance.
     */
    public class Content{
        @Expose
        @SerializedName("fid")
        public String fid;

        @Expose
        @SerializedName("content")
        private String content;

        private static final String CONTENT = "content";
    }

    @Expose
    @SerializedName("data")
    private List<Content> list;

    @Override
    public void parase() {
        super.parase();

    }

    public List<Content> getList() {
        return list;
    }

    public String getContent() {
        return content;
    }
}
