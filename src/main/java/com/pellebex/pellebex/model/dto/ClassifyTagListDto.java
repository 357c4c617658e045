/*
 * Maps a tag list reply with a "data" array, where each entry also acts as a diff item through
 * BaseDiffDto. getDiffItemId gives the key that tells entries apart. getDiffContent folds every
 * field into one string, so two entries with the same id differ whenever any field differs.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class ClassifyTagListDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean implements BaseDiffDto {
        @Expose
        @SerializedName("tagname")
        private String tagname;
        @Expose
        @SerializedName("tagid")
        private String tagid;
        @Expose
        @SerializedName("num")
        private String num;
        @Expose
        @SerializedName("picurl")
        private String picurl;
        @Expose
        @SerializedName("attention")
        private String attention;
        /**
         * Included in getDiffContent, so flipping it makes an otherwise unchanged entry report new
         * content.
         */
        @Expose
        @SerializedName("select")
        private boolean select;
        @Expose
        @SerializedName("tagcid")
        private String tagcid;

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTagcid() {
            return tagcid;
        }

        public void setTagcid(String tagcid) {
            this.tagcid = tagcid;
        }

        /**
         * String.valueOf turns a null tagid into the text "null" instead of throwing, so every
         * entry missing tagid shares that same id.
         */
        @Override
        public String getDiffItemId() {
            return String.valueOf(tagid);
        }

        /**
         * Joins the fields with commas in a fixed order, with null values written as "null". For
         * example, tagname "A", tagid "7", num "3", picurl null, attention "1", select true and
         * tagcid "2" give "A,7,3,null,1,true,2".
         */
        @Override
        public String getDiffContent() {
            return tagname + "," + tagid + "," + num + "," + picurl + "," + attention + "," + select + "," + tagcid;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
