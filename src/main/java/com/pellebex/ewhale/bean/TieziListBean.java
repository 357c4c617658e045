/*
 * Holds a list response: status, message, paging info and a data element kept as raw JSON for
 * later parsing.
 */
package com.pellebex.ewhale.bean;

import android.volley.msg.Msg;

import com.google.gson.JsonElement;

public class TieziListBean {
  public int status;
  public String message;
  public JsonElement data;
  public Msg.Page page;
}
