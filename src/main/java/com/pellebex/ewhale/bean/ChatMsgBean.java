/*
 * Extends the reader base response by turning the items array inside the data object into a list
 * of ChatMsg records. parase runs the base parsing first and only then reads data.
 */
package com.pellebex.ewhale.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pellebex.ewhale.reader.bean.ReaderBaseBean;
import com.pellebex.pellebex.utils.JsonUtil;

import java.util.List;

public class ChatMsgBean extends ReaderBaseBean {
    public List<ChatMsg> items;
    @Expose
    @SerializedName("data")
    private JsonElement data;

    @Override
    public void parase() {
        super.parase();
        // If data is missing, is not an object, or has no items array, items keeps its previous
        // value, which is null on a new instance.
        if (data != null && data.isJsonObject()) {
            JsonElement items = data.getAsJsonObject().get("items");
            if (items != null && items.isJsonArray()) {
                this.items = JsonUtil.getList(items.toString(), new TypeToken<List<ChatMsg>>() {
                });
            }
        }
    }

    public class ChatMsg {
        public String cid;
        public String create_uid;
        public String receiveName;
        public String face;
        public String content;
        public String aid;
        public String created_time;
        public String create_username;
        public String modified_time;
        public String title;
        public String type;
        public String notreadcount;
        public String status;
    }
}
