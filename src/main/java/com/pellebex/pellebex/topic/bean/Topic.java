package com.pellebex.pellebex.topic.bean;

import java.util.List;

public class Topic {
    private int id;
    private boolean select;
    private List<Object> typeList;
    private String name;
    private int icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<Object> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Object> typeList) {
        this.typeList = typeList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
