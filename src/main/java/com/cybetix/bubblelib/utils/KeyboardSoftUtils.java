/*
 * Shows or hides the on-screen keyboard for a view through the InputMethodManager obtained from
 * AppUtils.getContext().
 */
package com.cybetix.bubblelib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardSoftUtils {

    public static void showSoftInput(View v){
        // Focus is requested first because the input method attaches to the focused view.
        v.requestFocus();
        InputMethodManager manager = (InputMethodManager) AppUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(manager != null){
            manager.showSoftInput(v,0);
        }
    }

    public static void hideSoftInput(View v){
        v.clearFocus();
        InputMethodManager manager = (InputMethodManager) AppUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(manager != null){
            // Hiding goes through the view's window token, so the view should be attached to a
            // window.
            manager.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }
}
