/*
 * Parses an online article response, turning the raw data element into an ArticleDetail after the
 * base error-code handling.
 */
package com.pellebex.ewhale.reader.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.utils.JsonUtil;

/**
 * 在线文章响应，data 为对象时解析为 ArticleDetail
 */
public class OnLineArticleBean extends ReaderBaseBean {


    @Override
    public void parase() {
        super.parase();

        // Only an object data yields mArticle; null, arrays or primitives leave it null.
        if (jsonElement != null && jsonElement.isJsonObject()) {
            mArticle = JsonUtil.getBean(jsonElement.toString(), ArticleDetail.class);
        }
    }

    /**
     * 返回的文章
     */
    public ArticleDetail mArticle;

    @SerializedName("data")
    @Expose
    private JsonElement jsonElement;

}
