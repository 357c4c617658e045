/*
 * Empty marker interface; it declares nothing for implementers to provide.
 */
package com.cybetix.bubblelib.base.contract;

public interface BaseContract {
}
