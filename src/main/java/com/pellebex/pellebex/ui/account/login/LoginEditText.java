/*
 * An edit text that marks itself selected while it holds text and unselected when empty, so
 * selector-based drawables or colours can follow whether anything has been typed.
 */
package com.pellebex.pellebex.ui.account.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.functions.Action1;

public class LoginEditText extends AppCompatEditText{

    public LoginEditText(Context context) {
        this(context, null);
    }

    public LoginEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both shorter constructors chain to this one, so every instance subscribes exactly once
        // to its own text changes.
        init();
    }

    private void init() {
        RxTextView.textChanges(this).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Empty or null text gives false, which clears the selected state.
                setSelected(!TextUtils.isEmpty(charSequence));
            }
        });
    }
}
