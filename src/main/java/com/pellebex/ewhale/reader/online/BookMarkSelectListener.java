/*
 * Callback through which the bookmark list reports the bookmark the user tapped.
 */
package com.pellebex.ewhale.reader.online;

import com.pellebex.ewhale.reader.bean.BookMark;

public interface BookMarkSelectListener {
    void select(BookMark bookMark);
}
