/*
 * Parses one page of chat entries: a string "items" value, a PageDto for paging, and a list of
 * DataBean rows under "data". Rows implement BaseDiffDto, supplying a key and a content string
 * built from their fields.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class ChatListDto {
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a number.
     */
    @Expose
    @SerializedName("items")
    private String items;
    @Expose
    @SerializedName("page")
    private PageDto page;
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * One chat entry; cid and aid are separate string ids, and of the two only aid enters the diff
     * key.
     */
    public static class DataBean implements BaseDiffDto {
        @Expose
        @SerializedName("uid")
        private String uid;
        @Expose
        @SerializedName("face")
        private String face;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("aid")
        private String aid;
        @Expose
        @SerializedName("cid")
        private String cid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        /**
         * The key is aid and content joined with no separator; for example, aid "12" and content
         * "hi" give "12hi", and a null aid or content contributes the text "null".
         */
        @Override
        public String getDiffItemId() {
            return String.valueOf(aid + content);
        }

        /**
         * Joins all seven fields in declaration order, so any change to uid, face, name, content,
         * title, aid or cid alters it; for example, uid "1", name "Ann" and the rest null give
         * "1,null,Ann,null,null,null,null".
         */
        @Override
        public String getDiffContent() {
            return uid + "," + face + "," + name + "," + content + "," + title + "," + aid + "," + cid;
        }
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
