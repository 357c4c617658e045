/*
 * A plain page record built during pagination. Each page's pageEnd equals the next page's
 * pageStart, e.g. bytes 0 to 1200, then 1200 to 2350.
 */
package com.pellebex.ewhale.reader.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页的内容：页在文本中的起止位置（字节），页内的行，以及在章节中的序号
 */
public class PageBean {
    /**
     * 本页第一个字在文本中的位置
     */
    private int pageStart;
    /**
     * 本页结束在文本中的位置（下一页从这里开始）
     */
    private int pageEnd;
    /**
     * 本页在章节中的序号，从0开始
     */
    private int page;
    /**
     * 本页的行，空字符串表示段落间隔
     */
    private List<String> content = new ArrayList<>();
    /**
     * 章节标题，只有章节的第一页有
     */
    public String articeName;
    /**
     * 是否章节第一页
     */
    public boolean isArticleFirst;
    /**
     * 是否章节最后一页
     */
    public boolean isArticleLast;

    /**
     * 复制一页，行列表也复制一份，修改副本的行不影响原页
     */
    public static PageBean copy(PageBean bean) {
        // copy(null) throws NullPointerException.
        PageBean copy = new PageBean();
        copy.pageStart = bean.pageStart;
        copy.pageEnd = bean.pageEnd;
        copy.page = bean.page;
        // Only the list is new; the String lines are shared, as strings are immutable.
        copy.content = new ArrayList<>(bean.content);
        copy.articeName = bean.articeName;
        copy.isArticleFirst = bean.isArticleFirst;
        copy.isArticleLast = bean.isArticleLast;
        return copy;
    }

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public int getPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(int pageEnd) {
        this.pageEnd = pageEnd;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        // Stores the given list itself, so later changes the caller makes to it show up in this
        // page.
        this.content = content;
    }
}
