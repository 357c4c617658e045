/*
 * Adds no behaviour to FrameLayout; the one- and two-argument constructors let it be created in
 * code or inflated from XML.
 */
package com.pellebex.ewhale.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 阅读页广告位的容器（layout_ad 的根）：广告放在第0个位置，"去除广告"按钮盖在广告上面。
 * GuangGaoLayout 随翻页移动它。
 */
public class ADLayout extends FrameLayout {

    public ADLayout(Context context) {
        super(context);
    }

    public ADLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
