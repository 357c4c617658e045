package com.pellebex.pellebex.dto;

/**
 * Used where the response body is ignored.
 */
public class EmptyDto {
}
