/*
 * Groups the values for a header item: key strings, a ListProduct, a ShoppingDetailData.UserInfo,
 * a Tiezi and a list of LikeBean.Like entries. Every value is set through a setter and returned
 * exactly as stored, with no copying, defaults or null checks. All fields are null until set.
 */
package com.pellebex.pellebex.model.bean;

import com.pellebex.pellebex.topic.bean.Tiezi;

import java.util.List;

public class ShoppingDetailHeaderItem {
    private List<String> keys;
    private ListProduct product;
    private ShoppingDetailData.UserInfo userInfo;
    private Tiezi tiezi;

    /**
     * Returns the list itself, so a caller's edits reach every other holder of this item.
     */
    public List<LikeBean.Like> getGeuseLike() {
        return geuseLike;
    }

    public void setGeuseLike(List<LikeBean.Like> geuseLike) {
        this.geuseLike = geuseLike;
    }

    /**
     * Holds LikeBean.Like entries, the same record type a LikeBean carries in its data list.
     */
    private List<LikeBean.Like> geuseLike;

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

    public Tiezi getTiezi() {
        return tiezi;
    }

    public void setTiezi(Tiezi tiezi) {
        this.tiezi = tiezi;
    }
}
