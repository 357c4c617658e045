/*
 * Wraps a list of ActivePeopleDto entries read from the JSON array under "data"; the list is null
 * if that key is absent.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ActivitePeopleDto {
    @Expose
    @SerializedName("data")
    private List<ActivePeopleDto> data;

    public static class DataBean {
    }

    public List<ActivePeopleDto> getData() {
        return data;
    }

    public void setData(List<ActivePeopleDto> data) {
        this.data = data;
    }
}
