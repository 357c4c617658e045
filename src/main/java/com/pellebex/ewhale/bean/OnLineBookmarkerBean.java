/*
 * Response model whose data field holds a list of bookmark entries, each with six string fields.
 */
package com.pellebex.ewhale.bean;

import android.bean.BaseBean;

import java.util.List;

public class OnLineBookmarkerBean extends BaseBean {

    public List<BookMarker> data;

    public class BookMarker{
        public String id;
        public String tid;
        public String name;
        public String uid;
        public String number;
        public String pid;
    }


}
