package com.pellebex.ewhale.reader.bean;

import java.io.Serializable;

/**
 * 在线阅读目录结构
 */
public class Catalogues implements Serializable {

    /**
     * 键名
     */
    public String key;

    /**
     * 标题
     */
    public String title;

    /**
     * 文章的chapterId
     */
    public String chapterid;
}
