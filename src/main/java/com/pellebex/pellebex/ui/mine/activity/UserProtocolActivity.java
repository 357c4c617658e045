/*
 * Shows the user agreement layout. Nothing starts for a null context, and init and initListener
 * are empty because the screen has no data or listeners to set up.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;

public class UserProtocolActivity extends BaseActivity {

    public static void startActivity(Context context){
        if (context != null) {
            Intent intent = new Intent(context, UserProtocolActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    public void initListener() {

    }
}
