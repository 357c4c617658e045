/*
 * Response bean extending BaseBean whose data list holds Like records. Every Like field, including
 * ids, dates and flags such as iflike, is a String, so callers must parse numbers themselves.
 */
package com.pellebex.pellebex.bean;

import android.bean.BaseBean;

import java.util.List;

public class LikeBean extends BaseBean {

    public List<Like> data;

    public class Like {
        public String fid;
        public String uid;
        public String uname;
        public String tid;
        public String postdate;
        public String forum;
        public String type;
        public String title;
        public String face;
        public String facesize;
        public String picurl;
        public String id;
        public String shopname;
        public String shopurl;
        public String extra;
        public String posttime;
        public String iflike;
        public String mid;
        public String zid;
    }

}
