/*
 * Wraps a list of Like records in its public data field. Each record is a set of public String
 * fields.
 */
package com.pellebex.pellebex.model.bean;

import java.util.List;

public class LikeBean {
    public List<Like> data;

    /**
     * Like is a non-static inner class, so each Like belongs to an enclosing LikeBean instance.
     * Every field is a plain String and nothing is converted.
     */
    public class Like {
        public String id;
        public String fid;
        public String mid;
        public String tid;
        public String zid;
        public String face;
        public String uid;
        public String uname;
        public String type;
        public String title;
        public String picurl;
        public String posttime;
        public String shopname;
        public String forum;
        public String extra;
        public String postdate;
        public String shopurl;
        public String facesize;
        public String iflike;
    }
}
