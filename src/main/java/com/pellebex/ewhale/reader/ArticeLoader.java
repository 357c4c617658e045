package com.pellebex.ewhale.reader;

import com.pellebex.ewhale.reader.bean.PageArtice;

/**
 * Chapter navigation for the reader; both methods take the chapter now shown and give back its
 * neighbour as a PageArtice.
 */
public interface ArticeLoader {
    /**
     * 获取上一章，带章节属性的对象
     *
     * @param currentArtice
     * @return
     */
    PageArtice getPreArtice(PageArtice currentArtice);

    /**
     * 获取下一章，带章节属性的对象
     *
     * @param currentArtice
     * @return
     */
    PageArtice getNextArtice(PageArtice currentArtice);
}
