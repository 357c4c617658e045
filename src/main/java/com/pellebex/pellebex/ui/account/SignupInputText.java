/*
 * Builds a horizontal input row with a fixed label on the left and a single-line, borderless
 * EditText filling the rest. The constructor reads the label, hint and input type from XML
 * attributes before calling init, because addKeyText and addEditText apply those stored values
 * when they create the child views.
 */
package com.pellebex.pellebex.ui.account;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pellebex.pellebex.R;

public class SignupInputText extends LinearLayout {
    private EditText mEditText;
    private Context mContext;
    private int mInputType;
    private CharSequence mKey;
    private CharSequence mHint;
    private TextView mKeyText;

    public SignupInputText(Context context) {
        this(context, null);
    }

    public SignupInputText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignupInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Values are read by index within R.styleable.SignupInputText: the label at 2, the hint at
        // 0 and the input type at 1. An absent input type falls back to EditorInfo.TYPE_NULL. The
        // TypedArray is recycled right after, so it must not be read later.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignupInputText, defStyleAttr, 0);
        mKey = a.getString(2);
        mHint = a.getString(0);
        mInputType = a.getInt(1, EditorInfo.TYPE_NULL);
        a.recycle();
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // The label is added before the field so that it sits leftmost in the horizontal layout.
        addKeyText();
        addEditText();
    }

    private void addKeyText() {
        mKeyText = new TextView(mContext);
        mKeyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mKeyText.setTextColor(ContextCompat.getColor(mContext, R.color.signupInputKeyColor));
        mKeyText.setText(mKey);
        mKeyText.setGravity(Gravity.CENTER_VERTICAL);
        // The label wraps its width and spans the full height, so CENTER_VERTICAL lines it up with
        // the field; the 14 dp margin is converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = UIUtil.dip2px(mContext, 14);
        addView(mKeyText, params);
    }

    private void addEditText() {
        mEditText = new EditText(mContext);
        // Clearing the background and zeroing the padding removes the default underline and
        // insets, so the field's text aligns with the label.
        mEditText.setBackgroundDrawable(null);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mEditText.setTextColor(ContextCompat.getColor(mContext, R.color.signupInputKeyColor));
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setSingleLine();
        mEditText.setHint(mHint);
        mEditText.setHintTextColor(Color.parseColor("#ababab"));
        mEditText.setInputType(mInputType);
        mEditText.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = params.rightMargin = 0;
        params.gravity = Gravity.CENTER_VERTICAL;

        addView(mEditText, params);
    }

    /**
     * Returns the EditText's own content rather than a snapshot.
     */
    public CharSequence getText() {
        return mEditText.getText();
    }
}
