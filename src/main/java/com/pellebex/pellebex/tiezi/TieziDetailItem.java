package com.pellebex.pellebex.tiezi;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;
import com.google.gson2.JsonElement;
import com.pellebex.pellebex.model.bean.IFollow;
import com.google.gson2.JsonObject;
import com.pellebex.ewhale.bean.BookMark;
import java.util.Map;
import com.pellebex.pellebex.tiezi.bean.BookItem;
import com.pellebex.pellebex.tiezi.bean.Article;

public class TieziDetailItem implements IFollow {
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("tagStr")
    private String tagStr;
    @Expose
    @SerializedName("tags")
    private List<String> tags;
    @Expose
    @SerializedName("bookItem")
    private BookItem bookItem;
    @Expose
    @SerializedName("commentCount")
    private int commentCount;
    @Expose
    @SerializedName("lastpost")
    private String lastpost;
    @Expose
    @SerializedName("face")
    private String face;
    @Expose
    @SerializedName("author")
    private String author;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("dig")
    private String dig;
    @Expose
    @SerializedName("tid")
    private int tid;
    @Expose
    @SerializedName("attention")
    private String attention;
    @Expose
    @SerializedName("authorid")
    private String authorid;
    @Expose
    @SerializedName("originalRead")
    private String originalRead;
    @Expose
    @SerializedName("isread")
    private String isread;
    @Expose
    @SerializedName("isvip")
    private String isvip;
    @Expose
    @SerializedName("onLineReader")
    private boolean onLineReader;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("articles")
    private List<Article> articles;
    @Expose
    @SerializedName("hits")
    private String hits;
    @Expose
    @SerializedName("replies")
    private String replies;
    @Expose
    @SerializedName("fid")
    private int fid;
    @Expose
    @SerializedName("attachs")
    private JsonElement attachs;
    private String mDownLoadAid;
    private String mDownLoadName;
    private String mDownLoadUrl;
    public BookMark bookMark;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public BookItem getBookItem() {
        return bookItem;
    }

    public void setBookItem(BookItem bookItem) {
        this.bookItem = bookItem;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDig() {
        return dig;
    }

    public void setDig(String dig) {
        this.dig = dig;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getOriginalRead() {
        return originalRead;
    }

    public void setOriginalRead(String originalRead) {
        this.originalRead = originalRead;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public boolean isOnLineReader() {
        return onLineReader;
    }

    public void setOnLineReader(boolean onLineReader) {
        this.onLineReader = onLineReader;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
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

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public JsonElement getAttachs() {
        return attachs;
    }

    public void setAttachs(JsonElement attachs) {
        this.attachs = attachs;
    }

    @Override
    public String getUserId() {
        return authorid;
    }

    /**
     * Reads the first attachment of the post ("attachs", an object keyed by aid or an array) into
     * the download fields.
     */
    public void parseAttachment() {
        if (attachs == null || attachs.isJsonNull()) {
            return;
        }
        JsonElement first = null;
        if (attachs.isJsonArray() && attachs.getAsJsonArray().size() > 0) {
            first = attachs.getAsJsonArray().get(0);
        } else if (attachs.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : attachs.getAsJsonObject().entrySet()) {
                first = entry.getValue();
                break;
            }
        }
        if (first == null || !first.isJsonObject()) {
            return;
        }
        JsonObject object = first.getAsJsonObject();
        mDownLoadAid = string(object, "aid");
        mDownLoadName = string(object, "name");
        mDownLoadUrl = string(object, "attachurl");
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public String downLoadAid() {
        return mDownLoadAid;
    }

    public String downLoadName() {
        return mDownLoadName;
    }

    public String downLoadUrl() {
        return mDownLoadUrl;
    }
}
