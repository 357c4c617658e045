package com.pellebex.pellebex.topic.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ThreadInfo {
    @Expose
    @SerializedName("typeList")
    private List<TopicType> typeList;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;
    @Expose
    @SerializedName("todayCount")
    private String todayCount;
    @Expose
    @SerializedName("topicCount")
    private String topicCount;
    @Expose
    @SerializedName("allCount")
    private String allCount;

    public List<TopicType> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TopicType> typeList) {
        this.typeList = typeList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(String todayCount) {
        this.todayCount = todayCount;
    }

    public String getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(String topicCount) {
        this.topicCount = topicCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }
}
