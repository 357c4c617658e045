/*
 * Provides a single shared BookManager through a holder class, which is created on the first
 * getInstance call.
 */
package com.pellebex.pellebex.tiezi;

import java.util.Map;

public class BookManager {

    private Map map;

    private BookManager() {
    }

    private static class InstanceHolder {
        private static BookManager sInstance = new BookManager();
    }

    public static BookManager getInstance() {
        return InstanceHolder.sInstance;
    }
}
