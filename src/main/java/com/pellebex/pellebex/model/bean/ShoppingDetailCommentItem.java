/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.pellebex.pellebex.model.bean;

public class ShoppingDetailCommentItem {
}
