/*
 * Shows the app's about screen; its only dynamic content is the version name, which AppManager
 * supplies and init writes into the bound TextView.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.AppManager;
import com.pellebex.pellebex.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * A null context is ignored, so callers need no check of their own; the intent carries no
     * extras.
     */
    public static void startActivity(Context context) {

        if (null != context) {

            context.startActivity(new Intent(context, AboutActivity.class));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

        tvVersion.setText("版本号：" + AppManager.getAppVersionName(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * No listeners are needed because the screen has no interactive views.
     */
    @Override
    public void initListener() {

    }
}
