/*
 * Turns a "data" array into Tiezi items. parase runs the superclass step, then lets
 * JsonUtil.getBean map each element's matching fields. It then overwrites ids, counts and author
 * details from named keys, the author details coming from the nested "content" object. An element
 * that fails is logged and skipped, so the list can be shorter than the array.
 */
package com.pellebex.pellebex.model.net.msg;

import android.utils.JsonUtil;
import android.utils.Log;
import android.volley.msg.ListMsg;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.topic.bean.Tiezi;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionTieziMsg extends ListMsg<Tiezi> {

    private List<Tiezi> list;

    @Expose
    @SerializedName("data")
    private JsonElement jsonElement;

    @Override
    public List<Tiezi> getList() {
        return list;
    }

    @Override
    public void setList(List<Tiezi> list) {
        this.list = list;
    }

    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    @Override
    public void parase() {
        super.parase();
        // When "data" is missing or not an array, no list is created and list stays null unless
        // setList ran.
        if(jsonElement == null || !jsonElement.isJsonArray()) return;

        JsonArray jsonArray = jsonElement.getAsJsonArray();
        final int size = jsonArray.size();
        // Sized to the array, but it holds only the elements that parsed without error.
        list = new ArrayList<>(size);
        for(int i = 0; i < size; i++){
            Tiezi tiezi;
            try {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                tiezi = JsonUtil.getBean(jsonObject.toString(), Tiezi.class);
                // A null result from getBean falls back to new Tiezi(1), so the explicit fields
                // below can still be set.
                if(tiezi == null) {
                    tiezi = new Tiezi(1);
                }
                // JsonObject.get returns null for a missing key, so any absent key here throws.
                // The catch below then drops this element.
                tiezi.setCid(jsonObject.get("id").getAsInt());
                tiezi.setTid(jsonObject.get("typeid").getAsInt());
                tiezi.setZanCount(jsonObject.get("hits").getAsInt());
                tiezi.setMsgCount(jsonObject.get("replies").getAsInt());
                // username, lastpost, uid and face are read from "content", and subject from
                // "content" then "postfavor".
                tiezi.setName(jsonObject.get("content").getAsJsonObject().get("username").getAsString());
                tiezi.setTime(jsonObject.get("content").getAsJsonObject().get("lastpost").getAsString());
                tiezi.setUid(jsonObject.get("content").getAsJsonObject().get("uid").getAsString());
                tiezi.setFaceUrl(jsonObject.get("content").getAsJsonObject().get("face").getAsString());
                tiezi.setSubject(jsonObject.get("content").getAsJsonObject().get("postfavor").getAsJsonObject()
                        .get("subject").getAsString());

                // read_img and read_zip are kept as raw elements, null when absent.
                tiezi.setImageJsonElement(jsonObject.get("read_img"));
                tiezi.setZipJsonElement(jsonObject.get("read_zip"));
                list.add(tiezi);
            }catch (Exception e){
                Log.error("test", "Exception : ", e);
            }
        }
    }
}
