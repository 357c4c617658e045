// Stand-in for the GDT ad SDK (com.qq.e.ads.nativ.ADSize): the size asked of a native ad, in dp.
package com.qq.e.ads.nativ;

public class ADSize {

    private final int mWidth;
    private final int mHeight;

    public ADSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
