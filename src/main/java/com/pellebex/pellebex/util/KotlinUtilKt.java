package com.pellebex.pellebex.util;

import java.util.List;

/**
 * List helpers the data-binding layouts call (top-level functions of the app's KotlinUtil file).
 */
public class KotlinUtilKt {

    /**
     * The element at index, or null when the list is null or too short.
     */
    public static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
