package com.pellebex.pellebex.model.bean;

import android.bean.BaseBean;

import java.util.List;

/**
 * Parsed search results. Numeric values such as tid, fid, replies and hits stay strings and are
 * parsed by the consumers.
 */
public class SearchBean extends BaseBean {

    public List<Data> data;

    public class Data {

        public String authorid;
        public String tid;
        public String fid;
        public String type;
        public String ifcheck;
        public String ifupload;
        public String author;
        public String postdate;
        public String lastpost;
        public String replies;
        public String subject;
        public String lastposter;
        public String hits;
        public String face;
        public String type_name;
        /**
         * Either list may be null or empty, and HomeTabAdapter treats both cases as absent.
         */
        public List<Img> imgs;
        public List<Zip> zips;

    }
}
