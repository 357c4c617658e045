package com.pellebex.pellebex.utils.listener;

/**
 * Follow and unfollow callbacks of UserListener plus a tap on the item's user avatar.
 */
public interface FollowUserListener<T> extends UserListener<T> {

    /**
     * Called with the list item whose avatar was tapped.
     */
    void onUserAvatarClicked(T item);
}
