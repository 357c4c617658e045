/*
 * Interface that lets reader settings switch night mode, change body and title size and line
 * spacing, and load a chapter.
 */
package com.pellebex.ewhale.reader;

import com.pellebex.ewhale.reader.bean.PageArtice;

public interface PageCreator {
    /**
     * 日夜间切换
     */
    void setNightMode(boolean night);

    /**
     * 调节文字大小
     */
    void setFontSize(int content, int title);

    /**
     * 获取正文大小
     */
    int getFontSize();

    /**
     * 调节行间距
     */
    void setLineSpace(int lineSpace);

    /**
     * 获取行间距
     */
    int getLineSpace();

    /**
     * When isLast is true, implementations open the chapter at its last page; otherwise at its
     * first.
     */
    void setArtice(boolean isLast, PageArtice artice);
}
