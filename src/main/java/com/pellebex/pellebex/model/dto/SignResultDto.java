package com.pellebex.pellebex.model.dto;

public class SignResultDto {
    private String creditadd;

    public String getCreditadd() {
        return creditadd;
    }

    public void setCreditadd(String creditadd) {
        this.creditadd = creditadd;
    }
}
