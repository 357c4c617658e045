/*
 * Declares an empty class with no fields or methods.
 */
package com.pellebex.pellebex.model.dto;

public class EmptyDto {
}
