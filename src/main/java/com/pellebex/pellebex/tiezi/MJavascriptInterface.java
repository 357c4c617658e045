/*
 * Lets page JavaScript open a tapped image in the full-screen photo viewer, passing the list of
 * images and the position of the tapped one.
 */
package com.pellebex.pellebex.tiezi;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pellebex.pellebex.ui.common.activity.BigPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class MJavascriptInterface {


    private Context mContext;
    public MJavascriptInterface(Context context) {
        this.mContext = context;
    }

    // urls is comma-separated; its first entry is skipped
    @JavascriptInterface
    public void openImage(String url,String urls) {
        String[] split = urls.split(",");
        List<String> list = new ArrayList<>();
        int index = 0;
        for (int i = 1; i < split.length; i++) {
            String s = split[i];
            list.add(s);
            if(url.equals(s)){
                // The index is i-1 because split[0] is skipped. For urls ",a,b" and url "b", the
                // list is [a,b] and the index is 1; a later duplicate wins, and no match keeps 0.
                index = i-1;
            }
        }
        BigPhotoActivity.open(mContext,list,index);
    }
}
