/*
 * The field is named article but is bound to the JSON key "data", so getArticle and setArticle
 * work on that key. It stays null when the key is missing.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.Msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.tiezi.bean.Article;

/**
 * One chapter of an article post; "data" holds the chapter.
 */
public class ArticleDetailMsg extends Msg {

    @Expose
    @SerializedName("data")
    private Article article;

    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }
}
