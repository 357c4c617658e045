package com.pellebex.pellebex.model.net;

/**
 * Declares no endpoints; requests are declared in AuthApi and the paths in ApiConstant.
 */
public interface Api {

}
