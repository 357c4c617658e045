/*
 * Callbacks reporting that an item of type T was followed or unfollowed.
 */
package com.pellebex.pellebex.utils.listener;

public interface UserListener<T> {

    void onFollow(T item);

    void onUnFollow(T item);
}
