/*
 * Plain holder pairing a page's text lines with a Bitmap and drawing fields.
 */
package com.pellebex.ewhale.bean;

import android.graphics.Bitmap;

import java.util.List;

public class PageBitmap {
    public List<String> content;
    public Bitmap bitmap;
    public int startY;
    public boolean isShowGuangGao;
}
