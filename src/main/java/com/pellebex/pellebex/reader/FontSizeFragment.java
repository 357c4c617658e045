/*
 * Offers three font sizes and changes the reader's base font size by the difference to the chosen
 * one. initView computes the three sizes from the display density, reads the current base size and
 * highlights one row by threshold. onClick passes the chosen row's index and size to select, which
 * updates the highlight, runs a ChangeFontSizeAction and records the new size. select relies on
 * the sizes that initView sets, so it only works after initView has run.
 */
package com.pellebex.pellebex.reader;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.fbreader.ChangeFontSizeAction;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.text.view.style.ZLTextStyleCollection;

public class FontSizeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each constant is an index into selects, so initView must keep adding big, mid and little in
     * the order 0, 1, 2.
     */
    private static final int FONT_SIZE_BIG = 0;
    private static final int FONT_SIZE_MIDDLE = 1;
    private static final int FONT_SIZE_SMALL = 2;
    @BindView(R.id.big)
    TextView big;
    @BindView(R.id.big_layout)
    View bigLayout;
    @BindView(R.id.mid)
    TextView mid;
    @BindView(R.id.mid_layout)
    View midLayout;
    @BindView(R.id.little)
    TextView little;
    @BindView(R.id.little_layout)
    View littleLayout;

    List<View> selects;

    private int max;
    private int middle;
    private int min;

    /**
     * The base font size as last known here; select compares against it and computes the step from
     * it.
     */
    private int fontSize;

    @Override
    protected void initView(Bundle savedInstanceState) {
        FBReaderApp fbReaderApp = (FBReaderApp) FBReaderApp.Instance();
        String colorProfileName = fbReaderApp.getColorProfileName();
        if (TextUtils.equals(colorProfileName, "defaultDark")) {
            getView().setBackgroundResource(R.color.night_bg);
        }
        bigLayout.setOnClickListener(this);
        midLayout.setOnClickListener(this);
        littleLayout.setOnClickListener(this);
        selects = new ArrayList<>(3);
        selects.add(big);
        selects.add(mid);
        selects.add(little);
        fontSize = ZLTextStyleCollection.Instance().getBaseStyle().getFontSize();
        int i = ZLibrary.Instance().getDisplayDPI();
        // The density scale, dpi / 160 rounded to the nearest whole number. At 480 dpi a = 3, giving
        // min 42, middle 48 and max 72; at 120 dpi, the lowest density, a is still 1.
        int a = (i + 80) / 160;
        min = a * 14;
        middle = a * 16;
        max = a * 24;
        // Row choice by thresholds: with a = 3, a current size of 45 is below 48 and selects
        // little, 60 selects mid, and 72 or more selects big.
        if(fontSize < middle) {
            little.setSelected(true);
        } else if(fontSize < max) {
            mid.setSelected(true);
        } else {
            big.setSelected(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reader_choice_font_size_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.big_layout:
                // Each row passes the size stored in the field named here: big uses max and little
                // uses min.
                select(FONT_SIZE_BIG, max);
                break;
            case R.id.mid_layout:
                select(FONT_SIZE_MIDDLE, middle);
                break;
            case R.id.little_layout:
                select(FONT_SIZE_SMALL, min);
                break;
        }
    }

    private void select(int item, int fontSizeTemp) {
        // Choosing the size already in effect does nothing, so no zero-size action is run and the
        // highlight stays unchanged.
        if(fontSizeTemp == fontSize) {
            return;
        }
        int i = 0;
        for (View select : selects) {
            // Exactly one row ends up selected: the one whose position in selects equals item.
            select.setSelected(i == item);
            i++;
        }
        // Example: current size 42 and big chosen at a = 3 gives 72 - 42 = 30, so the font grows
        // by 30.
        int size = fontSizeTemp - fontSize;
        FBReaderApp fbReaderApp = (FBReaderApp) FBReaderApp.Instance();
        // A positive difference, where the target exceeds the current size, runs under
        // "increaseFont". Zero or negative runs under "decreaseFont".
        String actionId = size > 0 ? "increaseFont" : "decreaseFont";
        fbReaderApp.runAction(actionId, new ChangeFontSizeAction(fbReaderApp, size));
        // Recording the target keeps the next difference relative to what was just applied;
        // tapping the same row again then returns early.
        fontSize = fontSizeTemp;
    }
}
