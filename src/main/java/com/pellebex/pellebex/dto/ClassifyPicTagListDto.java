/*
 * Declares an empty class with no fields or methods.
 */
package com.pellebex.pellebex.dto;

public class ClassifyPicTagListDto {
}
