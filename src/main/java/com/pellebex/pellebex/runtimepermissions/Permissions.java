package com.pellebex.pellebex.runtimepermissions;

/**
 * Result of a runtime permission lookup.
 */
enum Permissions {
    GRANTED, //授予
    DENIED, //拒绝
    NOT_FOUND //没有
}
