package com.pellebex.pellebex.model.bean;

public class QuestionClassifyBean {
    private String cname;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
