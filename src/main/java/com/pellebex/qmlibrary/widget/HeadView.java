/*
 * Title bar that inflates its layout into this frame and keeps references to the back icon, the
 * title and the tip view. The title and tip come from layout attributes or from the setters, and
 * setTip shows the tip only while its text is non-empty. The back icon finishes the hosting
 * activity by default. Each listener setter replaces the listener on its own view.
 */
package com.pellebex.qmlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pellebex.qmlibrary.R;

/**
 * 页面标题栏：返回键、标题和右侧提示按钮（有文字时才显示）
 */
public class HeadView extends FrameLayout {

    private View mBackIcon;
    private TextView mTitle;
    private TextView mTip;

    public HeadView(Context context) {
        // Null attrs give no attribute values, so the title starts empty and the tip stays hidden.
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.back_head, this, true);
        mBackIcon = findViewById(R.id.back_icon);
        mTitle = findViewById(R.id.title);
        mTip = findViewById(R.id.tip);
        // Hidden before the attributes are read; setTip then shows it only when the layout gives
        // it text.
        mTip.setVisibility(GONE);
        // The layout may give the title and the tip word (android:title, app:tip).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        setTitle(a.getText(R.styleable.HeadView_android_title));
        setTip(a.getText(R.styleable.HeadView_tip));
        // The TypedArray goes back to the system after recycle and must not be read again.
        a.recycle();
        // Back closes the page unless the page sets its own listener.
        mBackIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that is not an Activity, such as a wrapped context, makes the default
                // back do nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTip(CharSequence tip) {
        mTip.setText(tip);
        mTip.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
    }

    public void setBackOnClickListener(OnClickListener listener) {
        mBackIcon.setOnClickListener(listener);
    }

    public void setTipOnClickListener(OnClickListener listener) {
        mTip.setOnClickListener(listener);
    }

    public void setTitleClickListener(OnClickListener listener) {
        mTitle.setOnClickListener(listener);
    }
}
