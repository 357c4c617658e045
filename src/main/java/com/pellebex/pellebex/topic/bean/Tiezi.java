package com.pellebex.pellebex.topic.bean;

import java.util.List;
import com.google.gson2.JsonElement;

public class Tiezi {
    private int uid;
    private String attention;
    private boolean select;
    private String forumStr;
    private int fid;
    private int tid;
    private String tag;
    private String faceUrl;
    private String isvip;
    private String name;
    private String subject;
    private String time;
    private String content;
    private List<Object> imageUrls;
    private List<String> zipUrls;
    private int zanCount;
    private int msgCount;
    private String userId;
    private JsonElement imageJsonElement;
    private JsonElement zipJsonElement;
    private JsonElement forum;
    private int cid;
    private boolean follow;
    private String dig;
    private int pid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

    public List<Object> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<Object> imageUrls) {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
