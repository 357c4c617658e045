/*
 * Plain mutable holder that pairs a main text with a tips text; both start null until their
 * setters are called.
 */
package com.pellebex.pellebex.setting.bean;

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
