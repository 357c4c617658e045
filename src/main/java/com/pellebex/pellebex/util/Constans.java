/*
 * Holds endpoint URLs built by appending an api.php query string to HttpConfig.BASE_URL. Each URL
 * selects an action (tag or piclike) and a job (my, list, add or del) and carries a sign
 * parameter.
 */
package com.pellebex.pellebex.util;

import com.pellebex.qmlibrary.http.HttpConfig;

public class Constans {

  public static final String BiaoQian = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=my&sign=YOUR_TAG_SIGN";

  public static final String HomeBiaoQian = HttpConfig.BASE_URL + "/m/api.php?action=piclike&job=list&sign=YOUR_PICLIKE_SIGN";

  public static final String PicBiaoQian = HttpConfig.BASE_URL + "/m/api.php?action=piclike&job=my&sign=YOUR_PICLIKE_SIGN";

  public static final String ADD_PIC_BIAO_QIAN = HttpConfig.BASE_URL + "/m/api.php?action=piclike&job=add&sign=YOUR_PICLIKE_SIGN";

  public static final String ADD_BIAOQIAN = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=add&sign=YOUR_TAG_SIGN";

  public static final String DELETE_BIAOQIAN = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=del&sign=YOUR_TAG_SIGN";

  public static final String DELETE_PIC_BIAOQIAN = HttpConfig.BASE_URL+ "/m/api.php?action=piclike&job=del&sign=YOUR_PICLIKE_SIGN";

  /**
   * Identical to rankPermission below; both request the tag list job.
   */
  public static final String randomBiaoQian = HttpConfig.BASE_URL+"/m/api.php?action=tag&job=list&sign=YOUR_TAG_SIGN";

  public static final String rankPermission = HttpConfig.BASE_URL+"/m/api.php?action=tag&job=list&sign=YOUR_TAG_SIGN";

}
