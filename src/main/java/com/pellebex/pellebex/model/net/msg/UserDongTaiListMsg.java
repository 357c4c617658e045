/*
 * Inherits all parsing and list handling from TieziListMsg without changes.
 */
package com.pellebex.pellebex.model.net.msg;

public class UserDongTaiListMsg extends TieziListMsg {
}
