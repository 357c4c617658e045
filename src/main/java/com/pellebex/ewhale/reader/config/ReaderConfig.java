/*
 * Holds the reader's fixed appearance values: background colours as hex strings and pixel sizes
 * for body text, titles and line spacing, each converted from dp by Util.getPXWithDP when the
 * interface is first initialised. The arrays map a setting level to a value, and each size array
 * has six slots.
 */
package com.pellebex.ewhale.reader.config;

import com.pellebex.pellebex.utils.Util;

public interface ReaderConfig {
    //背景色
    String DEFAULT = "#FFFFFF";
    String color1 = "#FFFAEE";
    String color2 = "#F6DAE7";
    String color3 = "#D5F3EA";
    String color4 = "#D9EEF5";
    String color22 = "#FFFAEE";
    String color33 = "#F9F6FF";
    String color44 = "#F5FFFA";
    /**
     * Lists DEFAULT and color1 to color4 in that order.
     */
    String[] COLOR = {"#FFFFFF", "#FFFAEE", "#F6DAE7", "#D5F3EA", "#D9EEF5"};

    //内容字体
    int SMALL = Util.getPXWithDP(16);
    int MEDIUM = Util.getPXWithDP(19);
    int BIG = Util.getPXWithDP(22);

    int FONT_SIZE1 = Util.getPXWithDP(16);
    int FONT_SIZE2 = Util.getPXWithDP(19);
    int FONT_SIZE3 = Util.getPXWithDP(22);
    int FONT_SIZE4 = Util.getPXWithDP(24);
    int FONT_SIZE5 = Util.getPXWithDP(28);
    /**
     * Slots 0 and 1 both hold FONT_SIZE1, so levels 0 and 1 give the same size; level 2 gives 19
     * dp in pixels.
     */
    int[] FONT_SIZE_ARRAY = new int[]{FONT_SIZE1, FONT_SIZE1, FONT_SIZE2, FONT_SIZE3, FONT_SIZE4, FONT_SIZE5};


    //题目字体
    int TITLE_SMALL = Util.getPXWithDP(18);
    int TITLE_MEDIUM = Util.getPXWithDP(21);
    int TITLE_BIG = Util.getPXWithDP(24);

    int TITLE_SIZE1 = Util.getPXWithDP(16);
    int TITLE_SIZE2 = Util.getPXWithDP(19);
    int TITLE_SIZE3 = Util.getPXWithDP(22);
    int TITLE_SIZE4 = Util.getPXWithDP(24);
    int TITLE_SIZE5 = Util.getPXWithDP(28);
    int[] TITLE_ARRAY = new int[]{TITLE_SIZE1, TITLE_SIZE1, TITLE_SIZE2, TITLE_SIZE3, TITLE_SIZE4, TITLE_SIZE5};

    //行间距
    int LINE_SMALL = Util.getPXWithDP(18);

    int LINE_MEDIUM = Util.getPXWithDP(21);

    int LINE_BIG = Util.getPXWithDP(24);

    int LINE_SPACE1 = Util.getPXWithDP(16);
    int LINE_SPACE2 = Util.getPXWithDP(19);
    int LINE_SPACE3 = Util.getPXWithDP(22);
    int LINE_SPACE4 = Util.getPXWithDP(24);
    int LINE_SPACE5 = Util.getPXWithDP(28);
    /**
     * Slot 0 is 0 here, so level 0 adds no spacing, while level 1 gives 16 dp in pixels.
     */
    int[] LINE_ARRAY = new int[]{0, LINE_SPACE1, LINE_SPACE2, LINE_SPACE3, LINE_SPACE4, LINE_SPACE5};
}
