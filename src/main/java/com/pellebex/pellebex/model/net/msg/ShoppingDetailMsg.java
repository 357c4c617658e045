/*
 * Turns a single ShoppingDetailData bound from "data" into a flat list of ShoppingDetailItem rows:
 * one header row, one row holding the comment count, then one row per comment. parase builds this
 * list after the superclass step. getList and isEmpty read the list, while getData returns the
 * bound object.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.ShoppingDetailData;
import com.pellebex.pellebex.model.bean.ShoppingDetailHeaderItem;
import com.pellebex.pellebex.model.bean.ShoppingDetailItem;
import com.pellebex.pellebex.tiezi.bean.Comment;

import java.util.ArrayList;
import java.util.List;

public class ShoppingDetailMsg extends ListMsg<ShoppingDetailItem> {
    @Expose
    @SerializedName("data")
    private ShoppingDetailData data;

    private List<ShoppingDetailItem> list;

    @Override
    public void parase() {
        super.parase();
        // Without data the list is not built and stays null unless setList ran, so isEmpty reports
        // true.
        if (data != null) {
            list = new ArrayList<>();
            ShoppingDetailHeaderItem headerItem = new ShoppingDetailHeaderItem();
            headerItem.setKeys(data.getKeys());
            headerItem.setProduct(data.getProduct());
            headerItem.setUserInfo(data.getUserInfo());
            headerItem.setTiezi(data.getTiezi());

            // item types: 1 = header, 2 = comment count, 3 = comment
            list.add(new ShoppingDetailItem(1, headerItem));
            List<Comment> commentList = data.getCommentList();
            // The count row is added even with no comments, carrying 0 when commentList is null.
            // Two comments give four rows: header, count 2, comment, comment.
            list.add(new ShoppingDetailItem(2, Integer.valueOf(commentList == null ? 0 : commentList.size())));
            if (commentList != null && !commentList.isEmpty()) {
                for (Comment comment : commentList) {
                    list.add(new ShoppingDetailItem(3, comment));
                }
            }
        }
    }

    public ShoppingDetailData getData() {
        return data;
    }

    public void setData(ShoppingDetailData data) {
        this.data = data;
    }

    @Override
    public List<ShoppingDetailItem> getList() {
        return list;
    }

    @Override
    public void setList(List<ShoppingDetailItem> list) {
        this.list = list;
    }

    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
