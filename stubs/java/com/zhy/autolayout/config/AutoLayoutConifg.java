// Stand-in for AutoLayout (com.zhy.autolayout.config.AutoLayoutConifg, spelt as the library spells
// it): the library-wide setting whether the whole device screen (with its system bars) counts as
// the screen size.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean mUseDeviceSize;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        // Kept only; nothing reads it.
        mUseDeviceSize = true;
        return this;
    }
}
