/*
 * Holds endpoint URLs for the tag and piclike API actions. Each is built at class initialisation
 * by appending an action, job and sign query to HttpConfig.BASE_URL.
 */
package com.pellebex.pellebex.utils;

import com.pellebex.qmlibrary.http.HttpConfig;

public class Constans {

    /**
     * The action parameter picks tag or piclike and job picks my, list, add or del. The tag URLs
     * share one sign value, and the piclike URLs share another.
     */
    public static final String BiaoQian = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=my&sign=TAG_SIGN_PLACEHOLDER";
    public static final String HomeBiaoQian = HttpConfig.BASE_URL + "/m/api.php?action=piclike&job=list&sign=PICLIKE_SIGN_PLACEHOLDER";
    public static final String PicBiaoQian = HttpConfig.BASE_URL + "/m/api.php?action=piclike&job=my&sign=PICLIKE_SIGN_PLACEHOLDER";
    public static final String ADD_PIC_BIAO_QIAN = HttpConfig.BASE_URL + "/m/api.php?action=piclike&job=add&sign=PICLIKE_SIGN_PLACEHOLDER";
    public static final String ADD_BIAOQIAN = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=add&sign=TAG_SIGN_PLACEHOLDER";
    public static final String DELETE_BIAOQIAN = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=del&sign=TAG_SIGN_PLACEHOLDER";
    public static final String DELETE_PIC_BIAOQIAN = HttpConfig.BASE_URL + "/m/api.php?action=piclike&job=del&sign=PICLIKE_SIGN_PLACEHOLDER";
    public static final String randomBiaoQian = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=list&sign=TAG_SIGN_PLACEHOLDER";
    /**
     * Same URL as randomBiaoQian, so both reach the tag list job.
     */
    public final static String rankPermission = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=list&sign=TAG_SIGN_PLACEHOLDER";
}
