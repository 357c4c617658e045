/*
 * Shows a screen with a horizontal SeekBar that is displayed but cannot be dragged. onCreate binds
 * views with ButterKnife, then init disables the bar.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.pellebex.R;
import com.widget.BaseActivity;

public class ShareJoinMoneyActivity extends BaseActivity {

    @BindView(R.id.progress_horizontal)
    SeekBar mSeekBar;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ShareJoinMoneyActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_join_money);
        // Binding must come before init, which dereferences mSeekBar.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mSeekBar.setEnabled(false);
    }
}
