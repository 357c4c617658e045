/*
 * Maps one entry of a friend feed. User data sits in DataBean, the nested "extra" object in
 * ExtraBean, and that object's "photos" array in PhotoBean entries. Reading an image means walking
 * getExtra().getPhotos() and then calling getPath() on each entry; any step can be null when the
 * JSON lacks the key. DataBean implements IFollow through its uid. The outer GoodFriendDto holds
 * no fields of its own and only groups the nested types.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;

public class GoodFriendDto {
    /**
     * The follow-related id comes from uid; objectid is a separate value and getUserId does not
     * use it.
     */
    public static class DataBean implements IFollow {
        @Expose
        @SerializedName("uid")
        private String uid;
        /**
         * A nested object, not a string; it is null unless "extra" is present, so callers must
         * check it before reaching title or photos.
         */
        @Expose
        @SerializedName("extra")
        private ExtraBean extra;
        /**
         * Kept as text here, while HotTopicDetailDto reads its isvip as a boolean, so the two
         * cannot be compared directly.
         */
        @Expose
        @SerializedName("isvip")
        private String isvip;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("username")
        private String username;
        @Expose
        @SerializedName("postdate")
        private String postdate;
        @Expose
        @SerializedName("hits")
        private String hits;
        @Expose
        @SerializedName("replies")
        private String replies;
        @Expose
        @SerializedName("objectid")
        private String objectid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        public String getIsvip() {
            return isvip;
        }

        public void setIsvip(String isvip) {
            this.isvip = isvip;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPostdate() {
            return postdate;
        }

        public void setPostdate(String postdate) {
            this.postdate = postdate;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getReplies() {
            return replies;
        }

        public void setReplies(String replies) {
            this.replies = replies;
        }

        public String getObjectid() {
            return objectid;
        }

        public void setObjectid(String objectid) {
            this.objectid = objectid;
        }

        /**
         * Returns uid as given, null included, for code that works through IFollow.
         */
        @Override
        public String getUserId() {
            return uid;
        }

        /**
         * Details of the post behind the entry; attention and fid are text copies of the JSON, not
         * parsed numbers or flags.
         */
        public static class ExtraBean {
            @Expose
            @SerializedName("title")
            private String title;
            @Expose
            @SerializedName("fname")
            private String fname;
            @Expose
            @SerializedName("fid")
            private String fid;
            @Expose
            @SerializedName("attention")
            private String attention;
            /**
             * Each element becomes a PhotoBean holding one path; an empty JSON array gives an
             * empty list, and a missing key gives null.
             */
            @Expose
            @SerializedName("photos")
            private List<PhotoBean> photos;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getAttention() {
                return attention;
            }

            public void setAttention(String attention) {
                this.attention = attention;
            }

            public List<PhotoBean> getPhotos() {
                return photos;
            }

            public void setPhotos(List<PhotoBean> photos) {
                this.photos = photos;
            }
        }

        /**
         * A static nested type, so a PhotoBean needs no DataBean instance to exist; its path is
         * stored as given.
         */
        public static class PhotoBean {
            @Expose
            @SerializedName("path")
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
