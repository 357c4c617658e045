package com.pellebex.pellebex.model.dto;

public class UnreadDto {
    public static class DataBean {
    }
}
