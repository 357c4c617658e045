/*
 * Holds a response whose data is a string-keyed map of search entries, and getDatas flattens that
 * map into a list of its values.
 */
package com.pellebex.ewhale.bean;

import android.bean.BaseBean;

import com.pellebex.pellebex.model.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePostBean extends BaseBean {
  public Map<String, SearchBean.Data> data;

  /**
   * Returns null when data is absent, otherwise a new list of the map's values in its iteration
   * order, with the keys dropped.
   */
  public List<SearchBean.Data> getDatas() {
    if (data == null) {
      return null;
    }
    List<SearchBean.Data> list = new ArrayList<>();
    for (Map.Entry<String, SearchBean.Data> entry : data.entrySet()) {
      list.add(entry.getValue());
    }
    return list;
  }
}
