/*
 * Parses a paged message-history response: errorCode and msg go to the base class code and
 * message, then the data object supplies totalCount, messageNumber and the items list that
 * getList, isEmpty and setList work on. Each HistoryMsg entry has helpers for the system-message
 * check and the unread count.
 */
package com.pellebex.ewhale.bean;

import android.volley.msg.ListMsg;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pellebex.pellebex.utils.JsonUtil;

import java.util.List;

public class HistoryMsgBean extends ListMsg<HistoryMsgBean.HistoryMsg> {
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("data")
    public JsonElement dataElement;
    private List<HistoryMsg> items;

    public String totalCount;
    public String messageNumber;

    @Override
    public void parase() {
        // Code and message are set before super.parase runs; errorCode "1" maps to 20000, and any
        // other value, null included, maps to 40000.
        setCode("1".equals(errorCode) ? 20000 : 40000);
        setMessage(msg);
        super.parase();
        JsonElement items = null;
        if (dataElement != null && dataElement.isJsonObject()) {
            JsonElement totalCount = dataElement.getAsJsonObject().get("totalCount");
            JsonElement messageNumber = dataElement.getAsJsonObject().get("messageNumber");
            items = dataElement.getAsJsonObject().get("items");
            if (totalCount != null) this.totalCount = totalCount.getAsString();
            if (messageNumber != null) this.messageNumber = messageNumber.getAsString();
        }
        // When data is not an object or has no items field, the list is left unchanged.
        if (items != null)
            this.items = JsonUtil.getList(items.toString(), new TypeToken<List<HistoryMsg>>() {
            });
    }

    @Override
    public List<HistoryMsg> getList() {
        return items;
    }

    @Override
    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public void setList(List<HistoryMsg> list) {
        items = list;
    }

    public class HistoryMsgData {
        public List<HistoryMsg> items;
        public String totalCount;
        public String messageNumber;
    }

    public class HistoryMsg {
        public String rid;
        public String mid;
        public String title;
        public String categoryid;    //不为1时为系统消息
        public String face;
        public String content;
        public String create_uid;
        public String receiveName;
        public String create_username;
        public String modified_time;
        public String type;
        public String notreadcount;

        /**
         * Any categoryid other than exactly "1", null included, counts as a system message.
         */
        public boolean isSystem() {
            return !"1".equals(categoryid);
        }

        public int getUnRead() {
            // A null or non-numeric notreadcount gives 0, so "3" gives 3 and "" gives 0.
            try {
                return Integer.parseInt(notreadcount);
            } catch (Exception e) {
            }
            return 0;
        }
    }
}
