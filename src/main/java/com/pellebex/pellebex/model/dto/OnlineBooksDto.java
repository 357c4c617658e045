package com.pellebex.pellebex.model.dto;

public class OnlineBooksDto {
    public static class PathDbBean {
    }
}
