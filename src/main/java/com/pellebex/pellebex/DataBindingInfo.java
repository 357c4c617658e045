/*
 * Declares an empty public class with no fields or methods.
 */
package com.pellebex.pellebex;

public class DataBindingInfo {

}
