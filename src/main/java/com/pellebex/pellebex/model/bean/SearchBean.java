/*
 * Holds one search response as a list of Data rows, and every row is created through the
 * MultipleDto constructor with the argument 0. Each row exposes its fields to list code through
 * getters and the IFollow methods. Follow state stays as the raw string attention and is turned
 * into a boolean only when it is read. Rows are keyed by tid, while the content string joins tid,
 * subject, replies, hits and attention, so two rows with the same tid have different content
 * whenever any of those fields differs.
 */
package com.pellebex.pellebex.model.bean;

import android.bean.BaseBean;

import com.cybetix.bubblelib.base.adapter.base.MultipleDto;

import java.util.List;

/**
 * Parsed search results. Numeric values such as tid, fid, replies and hits stay strings and are
 * parsed by the consumers.
 */
public class SearchBean extends BaseBean {

    public List<Data> data;

    /**
     * Data is an inner, non-static class, so every instance keeps a reference to an enclosing
     * SearchBean and needs one to be constructed.
     */
    public class Data extends MultipleDto implements IFollow {

        public String authorid;
        public String tid;
        public String fid;
        public String type;
        public String ifcheck;
        public String ifupload;
        public String author;
        public String postdate;
        public String lastpost;
        public String replies;
        public String subject;
        public String lastposter;
        public String hits;
        public String face;
        public String type_name;
        /**
         * Either list may be null or empty, and HomeTabAdapter treats both cases as absent.
         */
        public List<Img> imgs;
        public List<Zip> zips;
        public String attention;

        public Data() {
            super(0);
        }

        public boolean getAttention() {
            // Only the exact string 1 gives true; null, 0, an empty string or 1 with spaces around
            // it all give false, and calling equals on the literal avoids a NullPointerException
            // when attention is unset.
            return "1".equals(attention);
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getAuthorid() {
            return authorid;
        }

        public String getTid() {
            return tid;
        }

        public String getFid() {
            return fid;
        }

        public String getAuthor() {
            return author;
        }

        public String getPostdate() {
            return postdate;
        }

        public String getReplies() {
            return replies;
        }

        public String getSubject() {
            return subject;
        }

        public String getHits() {
            return hits;
        }

        public String getFace() {
            return face;
        }

        public String getType_name() {
            return type_name;
        }

        public List<Img> getImgs() {
            return imgs;
        }

        public void setImgs(List<Img> imgs) {
            this.imgs = imgs;
        }

        public List<Zip> getZips() {
            return zips;
        }

        public void setZips(List<Zip> zips) {
            this.zips = zips;
        }

        @Override
        public String getUserId() {
            // The user id handed to IFollow callers is the post's authorid.
            return authorid;
        }

        @Override
        public String getDiffItemId() {
            return tid;
        }

        @Override
        public String getDiffContent() {
            // With tid 12, subject Hi, replies 3, hits 40 and attention 1, this returns 12Hi3401;
            // a null field is written as the text null.
            return tid + subject + replies + hits + attention;
        }

    }
}
