/*
 * Only the @Expose fields are filled from the post JSON. The fields type, commentCount, tags,
 * bookItem, articles, isread, originalRead and bookMark have no @Expose and are changed through
 * their setters, or directly in the case of the public bookMark. parseAttachment reads the stored
 * zips and caches an aid, a url and a name; the downLoad methods only read that cache. Until
 * parseAttachment runs they return null, or the subject for the name. getUserId gives the author
 * id, so follow state concerns the post author.
 */
package com.pellebex.pellebex.tiezi;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.ewhale.bean.BookMark;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.net.msg.TieziDetailMsg;
import com.pellebex.pellebex.tiezi.bean.Article;
import com.pellebex.pellebex.tiezi.bean.BookItem;

import java.util.List;

/**
 * One row of the post detail list. The post itself (type 1) and its replies are read from the
 * detail response's numbered entries; the book row (type 5) and the comment header (type 8) are
 * made by TieziDetailMsg. The post's first attachment ("zips") is what the download and online
 * reading buttons work on, once parseAttachment has run.
 */
public class TieziDetailItem implements IFollow {

    @Expose
    @SerializedName("tid")
    private int tid;
    @Expose
    @SerializedName("fid")
    private int fid;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("author")
    private String author;
    @Expose
    @SerializedName("authorid")
    private String authorid;
    @Expose
    @SerializedName("face")
    private String face;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("hits")
    private String hits;
    @Expose
    @SerializedName("replies")
    private String replies;
    @Expose
    @SerializedName("lastpost")
    private int lastpost;
    @Expose
    @SerializedName("dig")
    private int dig;
    @Expose
    @SerializedName("attention")
    private String attention;
    @Expose
    @SerializedName("isvip")
    private String isvip;
    /**
     * The raw "tags" string is stored apart from the tags list; nothing here splits one into the
     * other.
     */
    @Expose
    @SerializedName("tags")
    private String tagStr;
    @Expose
    @SerializedName("onlineread")
    private String onlineRead;
    /**
     * Kept as a raw JsonElement because its shape differs between responses; parseAttachment
     * checks the shape before reading it.
     */
    @Expose
    @SerializedName("zips")
    private JsonElement zips;

    /** Row kind, one of the TieziDetailAdapter view types. */
    private int type;
    private int commentCount;
    private List<String> tags;
    private BookItem bookItem;
    private List<Article> articles;
    private String isread;
    private String originalRead;
    public BookMark bookMark;

    /**
     * Filled only by parseAttachment; all three stay null until it runs, or when no attachment is
     * found.
     */
    private String attachAid;
    private String attachUrl;
    private String attachName;

    /**
     * Reads the first attachment of "zips", sent either as an array or as an object keyed by index.
     */
    public void parseAttachment() {
        // Clearing first means a later call on an item whose zips is now null or empty leaves no
        // old attachment behind.
        attachAid = null;
        attachUrl = null;
        attachName = null;
        if (zips == null || zips.isJsonNull()) {
            return;
        }
        Attachment first = null;
        if (zips.isJsonArray()) {
            if (zips.getAsJsonArray().size() > 0) {
                // Uses a Gson that honours only @Expose fields, so just aid, attachurl and name
                // are read from the first array element; later elements are ignored.
                first = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                        .fromJson(zips.getAsJsonArray().get(0), Attachment.class);
            }
        } else {
            // For the object form, TieziDetailMsg.parse turns the entries into a raw list, and its
            // item at index 0 is taken as the first attachment.
            List list = TieziDetailMsg.parse(zips, Attachment.class);
            if (list != null && !list.isEmpty()) {
                first = (Attachment) list.get(0);
            }
        }
        // An empty array or an object with no entries leaves first null, so all three fields stay
        // null.
        if (first != null) {
            attachAid = first.aid;
            attachUrl = first.attachurl;
            attachName = first.name;
        }
    }

    public String downLoadAid() {
        return attachAid;
    }

    /**
     * The download address of the first attachment, the same key the local book records use.
     */
    public String downLoadUrl() {
        // Example: attachurl a/b.txt yields Common.DOWNLOAD directly followed by a/b.txt. No
        // separator is inserted, so the stored path must fit the prefix as it is.
        return attachUrl == null ? null : Common.DOWNLOAD + attachUrl;
    }

    /**
     * The attachment's own name, or the post subject when the attachment has none.
     */
    public String downLoadName() {
        // Both a null and an empty attachName fall back to subject, and subject may itself be
        // null.
        return attachName == null || attachName.isEmpty() ? subject : attachName;
    }

    /**
     * Only the exact string "1" turns online reading on; null, "0" and " 1" all give false.
     */
    public boolean isOnLineReader() {
        return "1".equals(onlineRead);
    }

    /**
     * Follow state for this row is tied to authorid, the author of the post or reply.
     */
    @Override
    public String getUserId() {
        return authorid;
    }

    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public String getSubject() {
        return subject;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorid() {
        return authorid;
    }

    public String getFace() {
        return face;
    }

    public String getContent() {
        return content;
    }

    public String getHits() {
        return hits;
    }

    public String getReplies() {
        return replies;
    }

    public int getLastpost() {
        return lastpost;
    }

    public int getDig() {
        return dig;
    }

    /**
     * dig and attention are the only JSON fields with setters, so they are the ones that can
     * change on an item after parsing.
     */
    public void setDig(int dig) {
        this.dig = dig;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getIsvip() {
        return isvip;
    }

    public String getTagStr() {
        return tagStr;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public BookItem getBookItem() {
        return bookItem;
    }

    public void setBookItem(BookItem bookItem) {
        this.bookItem = bookItem;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getOriginalRead() {
        return originalRead;
    }

    public void setOriginalRead(String originalRead) {
        this.originalRead = originalRead;
    }

    /**
     * One entry of the post's "zips".
     */
    static class Attachment {
        @Expose
        @SerializedName("aid")
        String aid;
        @Expose
        @SerializedName("attachurl")
        String attachurl;
        @Expose
        @SerializedName("name")
        String name;
    }
}
