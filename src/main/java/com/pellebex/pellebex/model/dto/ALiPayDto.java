package com.pellebex.pellebex.model.dto;

public class ALiPayDto {
}
