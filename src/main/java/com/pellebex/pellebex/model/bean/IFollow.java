/*
 * Requires implementers to report a user id as a String.
 */
package com.pellebex.pellebex.model.bean;

public interface IFollow {
    String getUserId();
}
