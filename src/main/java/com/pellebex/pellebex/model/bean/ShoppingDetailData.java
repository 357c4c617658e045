/*
 * Gathers everything for one product detail view into a single Gson target. It holds the product
 * itself as a ListProduct, the poster's UserInfo, a Tiezi post, a list of Comment objects and a
 * list of key strings. Each part is read from its own JSON key and returned as the same object
 * that was stored, so changes made through a getter show up in this object.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.tiezi.bean.Comment;

public class ShoppingDetailData {
    /**
     * Null when the key is missing. Gson does not create an empty list.
     */
    @Expose
    @SerializedName("keys")
    private List<String> keys;
    /**
     * Reuses ListProduct, so the "product" object carries the same keys as a list entry.
     */
    @Expose
    @SerializedName("product")
    private ListProduct product;
    @Expose
    @SerializedName("userInfo")
    private UserInfo userInfo;
    @Expose
    @SerializedName("tiezi")
    private Tiezi tiezi;
    /**
     * Its order follows the JSON array, and it is null when the key is absent.
     */
    @Expose
    @SerializedName("commentList")
    private List<Comment> commentList;

    /**
     * A nested type for the poster's name, sign and image url, read from "userInfo".
     */
    public static class UserInfo {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("sign")
        private String sign;
        @Expose
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public ListProduct getProduct() {
        return product;
    }

    public void setProduct(ListProduct product) {
        this.product = product;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Tiezi getTiezi() {
        return tiezi;
    }

    public void setTiezi(Tiezi tiezi) {
        this.tiezi = tiezi;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }
}
