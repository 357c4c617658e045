/*
 * Declares an empty type that has no fields and no methods.
 */
package com.pellebex.pellebex.shopping.bean;

public class ShoppingDetailCommentItem {
}
