/*
 * Holds one shared string constant, implicitly public static final.
 */
package com.pellebex.pellebex.constant;

public interface Constant {
    String SERVICE_UID = "1566057";
}
