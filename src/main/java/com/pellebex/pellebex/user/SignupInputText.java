/*
 * Builds a horizontal row with a fixed label on the left and a single-line text field on the
 * right, both set up from XML attributes that are read once when the view is built. The
 * three-argument constructor reads the key, hint and input type into fields and then calls init().
 * init() adds the label first and the field second, so the label sits to the field's left.
 * getText() gives callers the field's contents.
 */
package com.pellebex.pellebex.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.utils.UIUtil;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellebex.pellebex.R;

public class SignupInputText extends LinearLayout {
    private Context mContext;

    private CharSequence mKey;
    private CharSequence mHint;
    private int mInputType;
    private TextView mKeyText;
    private EditText mEditText;

    public SignupInputText(Context context) {
        this(context, null);
    }

    public SignupInputText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end up here, passing a null attribute set and
     * style 0. In that case the string getters below return null and the input type falls back to
     * its default of 0.
     */
    public SignupInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.SignupInputText, defStyleAttr, 0);

        // Styleable indices: 0 = key, 1 = hint, 2 = input type
        mKey = a.getString(0);
        mHint = a.getString(1);
        // When the attribute is absent, 0 is passed to setInputType later, which is
        // InputType.TYPE_NULL.
        mInputType = a.getInt(2, 0);
        // Recycling hands the TypedArray back to the shared pool, so every read must happen before
        // this line. init() only uses the values already copied into fields.
        a.recycle();

        init();
    }

    private void init() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        addKeyText();
        addEditText();
    }

    private void addKeyText() {
        mKeyText = new TextView(mContext);
        // The size is given in dip, so the text keeps the same physical size across screen
        // densities.
        mKeyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        mKeyText.setTextColor(ContextCompat.getColor(mContext, R.color.signupInputKeyColor));
        mKeyText.setText(mKey);
        mKeyText.setGravity(Gravity.CENTER_VERTICAL);
        // The label is only as wide as its text but fills the row's height, and CENTER_VERTICAL
        // gravity then centres the text vertically within the row.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Converts 14 dip to pixels for the label's left inset.
        lp.leftMargin = UIUtil.dip2px(mContext,14);
        addView(mKeyText,lp);
    }

    private void addEditText() {
        mEditText = new EditText(mContext);
        // Removing the background also removes the field's default underline, so the field blends
        // into the row.
        mEditText.setBackgroundDrawable(null);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        mEditText.setTextColor(ContextCompat.getColor(mContext, R.color.signupInputKeyColor));
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setSingleLine();
        mEditText.setHint(mHint);
        mEditText.setHintTextColor(Color.parseColor("#ababab"));
        mEditText.setInputType(mInputType);
        mEditText.setPadding(0,0,0,0);
        // Inside a horizontal LinearLayout, MATCH_PARENT width lets the field take whatever space
        // is left after the label.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A newly created LayoutParams has rightMargin 0, so this leaves the left margin at 0.
        lp.leftMargin = lp.rightMargin;
        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(mEditText,lp);
    }

    /**
     * Returns the field's Editable buffer itself, so text typed later changes the object the
     * caller holds.
     */
    public CharSequence getText() {
        return mEditText.getText();
    }
}
