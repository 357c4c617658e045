package com.pellebex.pellebex.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but the DataBean items in the list must be serializable too, or writing it fails.
 */
public class SelectBiaoQianDto implements Serializable {

    private List<SelectBiaoDto.DataBean> biaoqianList;

    public List<SelectBiaoDto.DataBean> getBiaoqianList() {
        return biaoqianList;
    }

    public void setBiaoqianList(List<SelectBiaoDto.DataBean> biaoqianList) {
        this.biaoqianList = biaoqianList;
    }
}
