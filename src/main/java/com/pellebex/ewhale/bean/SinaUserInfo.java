/*
 * Field names match the JSON keys of the response.
 */
package com.pellebex.ewhale.bean;

/**
 * 微博用户信息接口（users/show）的回应；出错时只有 error_code
 */
public class SinaUserInfo {
    public String name;
    public String screen_name;
    public String error_code;
}
