/*
 * Describes one entry with a lock flag, fid, name, an int resId, a logo string and a nested list
 * of DataBean rows. It gives BaseDiffDto id and content strings for the entry itself. The nested
 * rows are plain holders and are part of neither diff string, so changing only data leaves both
 * strings as they were.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class RankPermissionDto implements BaseDiffDto {
    @Expose
    @SerializedName("lock")
    private boolean lock;
    @Expose
    @SerializedName("fid")
    private String fid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("resId")
    private int resId;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * A nested row with its own fid, name, content, tid, uid and subject, all strings. This fid is
     * independent of the outer one.
     */
    public static class DataBean {
        @Expose
        @SerializedName("fid")
        private String fid;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("tid")
        private String tid;
        @Expose
        @SerializedName("uid")
        private String uid;
        @Expose
        @SerializedName("subject")
        private String subject;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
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

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String getDiffItemId() {
        // Keyed on the outer fid. A null fid becomes the string "null".
        return String.valueOf(fid);
    }

    @Override
    public String getDiffContent() {
        // For lock true, fid "3", name "A", resId 0 and logo null, this yields "true,3,A,0,null".
        return lock + "," + fid + "," + name + "," + resId + "," + logo;
    }
}
