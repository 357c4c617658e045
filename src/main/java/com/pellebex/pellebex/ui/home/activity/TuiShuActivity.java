package com.pellebex.pellebex.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.mvp.presenter.home.HomePresenter;

/**
 * 功能描述：推书
 */
public class TuiShuActivity extends BaseActivity {
    /**
     * Screen for recommending a book: the title is the book, the content its review, sent as the
     * old home's RecommendDialog sends them.
     */
    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    private HomePresenter mHomePresenter;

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
        head.setTitle("推书");
        head.setTip("发布");
        mHomePresenter = new HomePresenter(null);
    }

    @Override
    public void initListener() {
        head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As RecommendDialog: the review needs at least 70 chars, the book name is not
                // checked, and the screen closes before the answer's toast.
                if (etContent.getText().toString().length() < 70) {
                    showToast("书评不能少于70字");
                    return;
                }
                finish();
                mHomePresenter.recommendBook(etTitle.getText().toString(), etContent.getText().toString());
            }
        });
    }
}
