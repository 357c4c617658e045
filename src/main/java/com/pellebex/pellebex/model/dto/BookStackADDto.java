package com.pellebex.pellebex.model.dto;

public class BookStackADDto {
    private String tid;
    private String pic;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
