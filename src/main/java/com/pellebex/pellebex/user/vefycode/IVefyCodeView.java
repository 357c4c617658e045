/*
 * View contract exposing the code input field and the text view used by the verification-code
 * flow.
 */
package com.pellebex.pellebex.user.vefycode;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 获取验证码view层规范接口
 */
public interface IVefyCodeView {
    EditText getVefyCodeEditText();
    TextView getVefyTextView();
}
