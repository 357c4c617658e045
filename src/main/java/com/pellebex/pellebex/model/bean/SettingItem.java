/*
 * Pairs a text with a tips value. Both are CharSequence, so styled spans are kept, and both are
 * null until set.
 */
package com.pellebex.pellebex.model.bean;

public class SettingItem {
    private CharSequence text;
    private CharSequence tips;

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getTips() {
        return tips;
    }

    public void setTips(CharSequence tips) {
        this.tips = tips;
    }
}
