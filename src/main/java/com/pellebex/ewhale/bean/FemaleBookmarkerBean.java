/*
 * Response wrapper whose data field holds a list of BookMark entries.
 */
package com.pellebex.ewhale.bean;

import android.bean.BaseBean;

import java.util.List;

public class FemaleBookmarkerBean extends BaseBean {
    public List<BookMark> data;
}
