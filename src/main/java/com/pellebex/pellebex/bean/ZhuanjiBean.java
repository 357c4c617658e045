/*
 * Response bean whose data list holds Zhuanji records, each a set of String fields such as name,
 * zid and icon.
 */
package com.pellebex.pellebex.bean;

import android.bean.BaseBean;

import java.util.List;

public class ZhuanjiBean extends BaseBean {


    public List<Zhuanji> data;

    public class Zhuanji {
        public String name;
        public String zid;
        public String descx;
        public String uid;
        public String icon;
        public String dig;
        public String postdate;
    }

}
