package com.pellebex.pellebex.model.dto;

public class DynamicFilekDto {
    public static class DataBean {
    }
}
