/*
 * Opens the task center screen through a static launcher and supplies only its layout resource.
 * init and initListener are empty.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;

public class TaskCenterActivity extends BaseActivity {

    /**
     * A null context is ignored, so the call does nothing and raises no error.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, TaskCenterActivity.class);
            context.startActivity(intent);
        }
    }


    @Override
    public int getLayoutId() {
        // The screen's only content comes from this layout resource.
        return R.layout.activity_task_center;
    }

    @Override
    public void init(Bundle savedInstanceState ) {

    }

    @Override
    public void initListener() {

    }


}
