/*
 * An empty type with no fields or methods.
 */
package com.pellebex.pellebex.model.dto;

public class ClassifyPicTagListDto {
}
