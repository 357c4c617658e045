package com.pellebex.pellebex.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;

/**
 * 功能描述：推书
 */
public class TuiShuActivity extends BaseActivity {
    /**
     * Screen for recommending a book. It has title and content inputs, but init and initListener
     * are still empty.
     */
    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, TuiShuActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuishu;
    }

    @Override
    public void init(Bundle bundle) {

    }

    @Override
    public void initListener() {

    }
}
