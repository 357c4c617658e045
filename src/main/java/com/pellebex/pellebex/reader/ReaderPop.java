/*
 * A reader settings popup with four tabbed panels for bookmarks, font size, contents and
 * background colour, each switched by its own button. The constructor builds the popup at full
 * width and a fixed height, binds its views and then sets up a FragmentTabHost whose tabs create
 * the four fragments in the realtabcontent area. Each button click selects a tab by its tag, and
 * the add-bookmark button only hides the popup.
 */
package com.pellebex.pellebex.reader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BasePop;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

import rx.functions.Action1;

public class ReaderPop extends BasePop {

    private Context mContext;
    /**
     * The tags serve both as tab keys and as indicator labels; each click handler must use the
     * same tag as its addTab call.
     */
    private static final String TAB_LOOK_SHU_QIAN = "TAB_LOOK_SHU_QIAN";
    private static final String TAB_FONT_SIZE = "TAB_FONT_SIZE";
    private static final String TAB_LOOK_MULU = "TAB_LOOK_MULU";
    private static final String TAB_BACKGROUND_COLOR = "TAB_BACKGROUND_COLOR";
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    @BindView(R.id.look_shuqian)
    View mLookShuQian;
    @BindView(R.id.text_size)
    View mFontSize;
    @BindView(R.id.look_mulu)
    View mLookMulu;
    @BindView(R.id.add_shuqian)
    View mAddShuqian;
    @BindView(R.id.background_color)
    View mBackgroundColor;

    public ReaderPop(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelOffset(R.dimen.reader_pop_height),
                R.layout.pop_reader_layout);
        mContext = context;
        // Binding must come before initTab, which uses mTabHost and the button views.
        ButterKnife.bind(this, mRootView);
        initTab();
    }

    private void initTab() {
        // The context must be a FragmentActivity, whose support fragment manager hosts the tab
        // fragments; any other context throws ClassCastException.
        mTabHost.setup(mContext, ((FragmentActivity) mContext).getSupportFragmentManager(), R.id.realtabcontent);
        // The bookmarks tab, added first, stays the current tab until a button selects another.
        mTabHost.addTab(mTabHost.newTabSpec(TAB_LOOK_SHU_QIAN)
                        .setIndicator(TAB_LOOK_SHU_QIAN),
                LookShuQianFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(TAB_FONT_SIZE)
                        .setIndicator(TAB_FONT_SIZE),
                FontSizeFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(TAB_LOOK_MULU)
                        .setIndicator(TAB_LOOK_MULU),
                LookMuluFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(TAB_BACKGROUND_COLOR)
                        .setIndicator(TAB_BACKGROUND_COLOR),
                BackgroundColorFragment.class, null);
        RxView.clicks(mLookShuQian).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTabHost.setCurrentTabByTag(TAB_LOOK_SHU_QIAN);
            }
        });
        RxView.clicks(mFontSize).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTabHost.setCurrentTabByTag(TAB_FONT_SIZE);
            }
        });
        RxView.clicks(mLookMulu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTabHost.setCurrentTabByTag(TAB_LOOK_MULU);
            }
        });
        // Unlike the other buttons, this one does not switch tab; it only dismisses the popup.
        RxView.clicks(mAddShuqian).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hide();
            }
        });
        RxView.clicks(mBackgroundColor).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTabHost.setCurrentTabByTag(TAB_BACKGROUND_COLOR);
            }
        });
    }

    private void initConfigColor() {
        String colorProfileName = ((FBReaderApp) FBReaderApp.Instance()).getColorProfileName();
        if (TextUtils.equals(colorProfileName, "defaultDark")) {
        }
    }

}
