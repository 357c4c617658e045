/*
 * Holds string constants whose values mostly equal their own names, plus a nested interface with
 * one SDK app id, shared through interface constant inheritance.
 */
package com.pellebex.ewhale.config;

public interface AppConfig {
    String USERNAME = "USERNAME";
    String PASSWORD = "PASSWORD";

    interface SDKConfig {
        String CONFIG_BUG_LY_APP_ID = "YOUR_BUGLY_APP_ID";
    }

    String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    String WECHAT_NAME = "WECHAT_NAME";
    String WECHAT_ID = "WECHAT_ID";
    String SINA_NAME = "SINA_NAME";
    String SINA_ID = "SINA_ID";
    String LOGIN_WECHAT = "LOGIN_WECHAT";
    String LOGIN_SINA = "LOGIN_SINA";
    String LOGIN_TYPE = "LOGIN_TYPE";
}
