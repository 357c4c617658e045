/*
 * Shows a fixed layout whose horizontal SeekBar is disabled in init, so it serves only as a
 * progress display that the user can't drag; no listeners are registered.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;

public class ShareJoinMoneyActivity extends BaseActivity {

    @BindView(R.id.progress_horizontal)
    SeekBar mSeekBar;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ShareJoinMoneyActivity.class));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Disabling stops touch dragging, but progress can still be set from code.
        mSeekBar.setEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_join_money;
    }

    @Override
    public void initListener() {

    }
}
