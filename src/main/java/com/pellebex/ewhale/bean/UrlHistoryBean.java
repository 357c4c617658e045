/*
 * Plain holder for one visited page.
 */
package com.pellebex.ewhale.bean;

/**
 * 浏览过的网页：标题和地址；id 是 url_history 表中的行号，从数据库读出时才有
 */
public class UrlHistoryBean {
    /**
     * Stays 0 for entries built with the title-and-url constructor until setId assigns a row id.
     */
    private int id;
    private String title;
    private String url;

    public UrlHistoryBean() {
    }

    public UrlHistoryBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
