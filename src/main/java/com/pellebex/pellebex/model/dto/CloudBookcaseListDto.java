/*
 * Maps a reply whose "booklistdb" array lists entries of a cloud bookcase; Gson builds one
 * BooklistdbBean per element. Each field is a flat value copied from the JSON key of the same
 * name. No method checks or converts values, so ids and timestamps stay as the server's text.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CloudBookcaseListDto {
    @Expose
    @SerializedName("booklistdb")
    private List<BooklistdbBean> booklistdb;

    /**
     * One bookcase entry; getters return the stored values as they are, so a null from the JSON
     * stays null.
     */
    public static class BooklistdbBean {
        @Expose
        @SerializedName("cid")
        private String cid;
        @Expose
        @SerializedName("aid")
        private String aid;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("pathid")
        private String pathid;
        @Expose
        @SerializedName("attachurl")
        private String attachurl;
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * An int, unlike the text fields beside it, so a missing key reads as 0 and callers cannot
         * tell an absent size from a zero one.
         */
        @Expose
        @SerializedName("size")
        private int size;
        /**
         * Defaults to false when the key is absent; setSelect changes only this object, not the
         * JSON it came from.
         */
        @Expose
        @SerializedName("select")
        private boolean select;
        /**
         * Held as text, so any ordering or conversion to a time must be done by the caller.
         */
        @Expose
        @SerializedName("timestamp")
        private String timestamp;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPathid() {
            return pathid;
        }

        public void setPathid(String pathid) {
            this.pathid = pathid;
        }

        public String getAttachurl() {
            return attachurl;
        }

        public void setAttachurl(String attachurl) {
            this.attachurl = attachurl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    public List<BooklistdbBean> getBooklistdb() {
        return booklistdb;
    }

    public void setBooklistdb(List<BooklistdbBean> booklistdb) {
        this.booklistdb = booklistdb;
    }
}
