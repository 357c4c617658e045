package com.pellebex.pellebex.model.bean;

public class FriendCycleTiezi {
    private String extra;

    public static class Extra {
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
