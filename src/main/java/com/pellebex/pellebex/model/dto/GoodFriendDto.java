package com.pellebex.pellebex.model.dto;

public class GoodFriendDto {
    public static class DataBean {
    }
}
