/*
 * Declares a view contract that hands out an EditText and a TextView through two getters.
 */
package com.pellebex.pellebex.ui.account.vefycode;

import android.widget.EditText;
import android.widget.TextView;

public interface IVefyCodeView {
    EditText getVefyCodeEditText();
    TextView getVefyTextView();
}
