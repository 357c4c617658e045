/*
 * Integer codes that tag message kinds, exposed as implicitly static final interface constants.
 */
package com.pellebex.pellebex.constant;

public interface MessageType {
    int TYPE_PRIVATE = 1;
    int TYPE_NOTIFICATION = 2;

    int TYPE_FILE = 7;
    int TYPE_LIKE = 8;
    int TYPE_FOLLOW = 9;
    int TYPE_DIG = 10;
}
