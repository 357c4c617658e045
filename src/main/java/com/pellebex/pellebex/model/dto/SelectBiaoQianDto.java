package com.pellebex.pellebex.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but the SelectBiaoDto items in the list must be serializable too, or writing it fails.
 */
public class SelectBiaoQianDto implements Serializable {

    private List<SelectBiaoDto> biaoqianList;

    public List<SelectBiaoDto> getBiaoqianList() {
        return biaoqianList;
    }

    public void setBiaoqianList(List<SelectBiaoDto> biaoqianList) {
        this.biaoqianList = biaoqianList;
    }
}
