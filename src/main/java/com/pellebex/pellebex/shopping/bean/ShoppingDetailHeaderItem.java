/*
 * Holds the parts of a header item: key strings, a product, user info, a list of likes and a
 * Tiezi. It is a plain holder with getters and setters that store and return references as given,
 * with no checks and no copying. Any field never set stays null.
 */
package com.pellebex.pellebex.shopping.bean;

import com.pellebex.pellebex.bean.LikeBean;
import com.pellebex.pellebex.model.bean.ListProduct;
import com.pellebex.pellebex.model.bean.ShoppingDetailData;
import com.pellebex.pellebex.topic.bean.Tiezi;

import java.util.List;

public class ShoppingDetailHeaderItem {
    /**
     * The setter keeps the caller's list, so changes made through either reference show up in
     * both.
     */
    private List<String> keys;
    private ListProduct product;
    private ShoppingDetailData.UserInfo userInfo;
    private List<LikeBean.Like> geuseLike;
    private Tiezi tiezi;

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

    public ShoppingDetailData.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ShoppingDetailData.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<LikeBean.Like> getGeuseLike() {
        return geuseLike;
    }

    public void setGeuseLike(List<LikeBean.Like> geuseLike) {
        this.geuseLike = geuseLike;
    }

    public Tiezi getTiezi() {
        return tiezi;
    }

    public void setTiezi(Tiezi tiezi) {
        this.tiezi = tiezi;
    }
}
