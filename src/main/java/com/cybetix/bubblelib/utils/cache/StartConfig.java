/*
 * Groups two distinct int constants, so the values 1 and 2 are referred to by name.
 */
package com.cybetix.bubblelib.utils.cache;

public class StartConfig {
    public static final int BOOKCASE = 1;

    public static final int BOOKSTORE = 2;
}
