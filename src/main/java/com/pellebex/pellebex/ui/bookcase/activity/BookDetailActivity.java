/*
 * Defines a BaseActivity screen that its static launcher opens with a plain intent. It supplies
 * only its layout resource and runs no setup in its init and listener hooks.
 */
package com.pellebex.pellebex.ui.bookcase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;

public class BookDetailActivity extends BaseActivity {

    /**
     * Launches with no extras, and does nothing when context is null.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, BookDetailActivity.class));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }
}
