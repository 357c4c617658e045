package com.pellebex.pellebex.topic.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.google.gson.JsonElement;
import com.pellebex.pellebex.model.bean.IFollow;

public class Tiezi implements IFollow {
    @Expose
    @SerializedName("authorid")
    private String uid;
    @Expose
    @SerializedName("attention")
    private String attention;
    @Expose
    @SerializedName("select")
    private boolean select;
    @Expose
    @SerializedName("forumStr")
    private String forumStr;
    @Expose
    @SerializedName("fid")
    private int fid;
    @Expose
    @SerializedName("tid")
    private int tid;
    @Expose
    @SerializedName("tag")
    private String tag;
    @Expose
    @SerializedName("face")
    private String faceUrl;
    @Expose
    @SerializedName("isvip")
    private String isvip;
    @Expose
    @SerializedName("author")
    private String name;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("postdate")
    private String time;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("imageUrls")
    private List<String> imageUrls;
    @Expose
    @SerializedName("zipUrls")
    private List<String> zipUrls;
    @Expose
    @SerializedName("hits")
    private int zanCount;
    @Expose
    @SerializedName("replies")
    private int msgCount;
    @Expose
    @SerializedName("imgs")
    private JsonElement imageJsonElement;
    @Expose
    @SerializedName("zips")
    private JsonElement zipJsonElement;
    @Expose
    @SerializedName("forum")
    private JsonElement forum;
    @Expose
    @SerializedName("cid")
    private int cid;
    @Expose
    @SerializedName("follow")
    private boolean follow;
    @Expose
    @SerializedName("dig")
    private String dig;
    @Expose
    @SerializedName("pid")
    private int pid;
    @Expose
    @SerializedName("type")
    private int type;

    public Tiezi() {
    }

    public Tiezi(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getForumStr() {
        return forumStr;
    }

    public void setForumStr(String forumStr) {
        this.forumStr = forumStr;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<String> getZipUrls() {
        return zipUrls;
    }

    public void setZipUrls(List<String> zipUrls) {
        this.zipUrls = zipUrls;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public JsonElement getImageJsonElement() {
        return imageJsonElement;
    }

    public void setImageJsonElement(JsonElement imageJsonElement) {
        this.imageJsonElement = imageJsonElement;
    }

    public JsonElement getZipJsonElement() {
        return zipJsonElement;
    }

    public void setZipJsonElement(JsonElement zipJsonElement) {
        this.zipJsonElement = zipJsonElement;
    }

    public JsonElement getForum() {
        return forum;
    }

    public void setForum(JsonElement forum) {
        this.forum = forum;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getDig() {
        return dig;
    }

    public void setDig(String dig) {
        this.dig = dig;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void toggleSelect() {
        select = !select;
    }

    public void toggleFollow() {
        follow = !follow;
    }
    @Override
    public String getUserId() {
        return uid;
    }
}
