/*
 * Holds FriendCycleTiezi items bound from "data". In parase it copies each item's Extra forum
 * name, fid and title onto the item as forumStr, fid and subject.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.FriendCycleTiezi;

import java.util.List;

public class FriendCycleListMsg extends ListMsg<FriendCycleTiezi> {

    @Expose
    @SerializedName("data")
    private List<FriendCycleTiezi> list;

    @Override
    public List<FriendCycleTiezi> getList() {
        return list;
    }

    @Override
    public void setList(List<FriendCycleTiezi> list) {
        this.list = list;
    }

    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    @Override
    public void parase() {
        // super.parase is not called here, so the copying below is the only work this step does. A
        // null or empty list returns at once.
        if(list == null || list.isEmpty()){
            return;
        }

        for(FriendCycleTiezi friendCycleTiezi : list){
            FriendCycleTiezi.Extra extra = friendCycleTiezi.getExtra();
            // Items without an Extra keep the forumStr, fid and subject they were bound with.
            if(extra != null){
                friendCycleTiezi.setForumStr(extra.getFname());
                friendCycleTiezi.setFid(extra.getFid());
                friendCycleTiezi.setSubject(extra.getTitle());
            }
        }
    }
}
