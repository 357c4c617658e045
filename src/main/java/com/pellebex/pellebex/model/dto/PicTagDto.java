package com.pellebex.pellebex.model.dto;

public class PicTagDto {
    public static class TagsBean {
    }
}
