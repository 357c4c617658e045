package com.pellebex.pellebex.topic.bean;

import java.util.List;

public class ThreadInfo {
    private List<TopicType> typeList;
    private String name;
    private String iconUrl;
    private String todayCount;
    private String topicCount;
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
