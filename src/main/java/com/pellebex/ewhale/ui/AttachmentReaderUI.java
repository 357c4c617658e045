/*
 * Shows a local text file as a paged reader, with a top and bottom settings bar that a center tap
 * toggles and an ad area that pageView asks to rotate. openReaderUI builds a Book from the path,
 * fills in its encoding when missing and sends it in the Intent; onCreate reads it back and wires
 * pageView, PageFactory and ChapterFactory together. Gestures from pageView reach the
 * TouchListener, which turns pages through PageFactory only while the settings bar is hidden. Each
 * settings button opens a popup that is built on first use and then reused, and all of them share
 * PageFactory and the precomputed popHeight. The reading position is saved on every pause, and the
 * factory and any loaded ad views are released on destroy.
 */
package com.pellebex.ewhale.ui;

import android.activity.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.bean.BookMarks;
import com.pellebex.ewhale.dialog.ReaderAddMarkPop;
import com.pellebex.ewhale.dialog.ReaderBgColorPop;
import com.pellebex.ewhale.dialog.ReaderMarksPop;
import com.pellebex.ewhale.dialog.ReaderMuluPop;
import com.pellebex.ewhale.dialog.ReaderProgressPop;
import com.pellebex.ewhale.dialog.ReaderTextSizePop;
import com.pellebex.ewhale.reader.offline.DBHelper;
import com.pellebex.ewhale.reader.factory.ChapterFactory;
import com.pellebex.ewhale.reader.factory.PageFactory;
import com.pellebex.ewhale.utils.DisplayUtil;
import com.pellebex.pellebex.utils.PreferenceUtils;
import com.pellebex.pellebex.utils.SPHelper;
import com.pellebex.pellebex.utils.Util;
import com.pellebex.ewhale.view.GuangGaoLayout;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.pellebex.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;

public class AttachmentReaderUI extends BaseActivity{
    @BindView(R.id.layout)
    ViewGroup layout;
    @BindView(R.id.pageView)
    PageView pageView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.layoutAdvertising)
    GuangGaoLayout layoutAdvertising;
    @BindView(R.id.layoutToolbar)
    View layoutToolbar;
    @BindView(R.id.layoutTitle)
    View layoutTitle;
    @BindView(R.id.layoutBottom)
    View layoutBottom;
    @BindView(R.id.banner)
    ViewGroup banner;

    private PageFactory pageFactory;
    /**
     * True while the toolbar and bottom bar are shown; only showSetting and hideSetting change it,
     * and the touch listener reads it to decide whether a gesture may turn a page.
     */
    private boolean settingShowing;
    /**
     * Page-turn gestures return false while the settings bar is showing, so only a center tap
     * closes the bar.
     */
    private PageView.TouchListener listener = new PageView.TouchListener() {

        @Override
        public void center() {
            if (settingShowing) {
                hideSetting();
            } else {

                showSetting();
            }
        }

        @Override
        public Boolean prePage() {
            if (settingShowing) {
                return false;
            } else {
                // The bar is already hidden on this branch; the call re-applies the full-screen
                // system UI flags before the page turns, and it starts no animation because both
                // bars are GONE.
                hideSetting();
                boolean isPre = pageFactory.prePage();
                return isPre;
            }
        }

        @Override
        public Boolean nextPage() {
            if (settingShowing) {
                return false;
            }
            hideSetting();
            boolean nextPage = pageFactory.nextPage();
            return nextPage;
        }

        @Override
        public void changeGuangGao() {
            // pageView calls this to swap to the next loaded ad view.
            changeGDT();
        }

        @Override
        public void cancel() {
            pageFactory.cancelPage();
        }
    };


    private ChapterFactory chapterFactory;
    private Book book;
    private ReaderProgressPop progressPop;
    private ReaderTextSizePop textSizePop;
    private ReaderMuluPop muluPop;
    private ReaderMarksPop marksPop;
    private ReaderAddMarkPop editMarkPop;
    private ReaderBgColorPop bgColorPop;

    /**
     * The Book must be Serializable, because it travels through putExtra and comes back through
     * getSerializableExtra. When it has no encoding yet, the encoding is detected from the file
     * and stored through DBHelper before launch, so the reader always receives a Book with an
     * encoding set.
     */
    public static void openReaderUI(Context context, String txtPath) {
        File file = new File(txtPath);
        Book book = new Book(file.getName(), file.getPath());
        Intent intent = new Intent(context, AttachmentReaderUI.class);
        if (book.getEncoding() == null) {
            book.setEncoding(Util.getEncoding(book));
            DBHelper.getInstance().updateBook(book);
        }
        intent.putExtra("book", book);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_attachment_reader);
        ButterKnife.bind(this);
        // Runs before the rest of the setup so the screen starts with both bars gone, the
        // full-screen flags applied and settingShowing false.
        hideSetting();
        setSwipeBackEnable(false);
        // The root layout's selected state stands for night mode; it is restored from the saved
        // preference and defaults to false.
        layout.setSelected(PreferenceUtils.getPrefBoolean(this, "isNightMode", false));
        book = (Book) getIntent().getSerializableExtra("book");
        int widthPx = DisplayUtil.getWindowWidth(this);
        // The ad area is 55% of the window width tall; for example, a width of 1080 px gives (int)
        // 594.0 = 594 px.
        int heightPx = (int) (widthPx * 0.550);

        // widthDp and heightDp must be set before initGdt, which reads them for ADSize. The width
        // drops 100 px before conversion, so 1080 px becomes 980 px.
        widthDp = DisplayUtil.px2dp(AttachmentReaderUI.this,widthPx-100);
        heightDp = DisplayUtil.px2dp(AttachmentReaderUI.this,heightPx);

        layoutAdvertising.setGuanggaoSize(widthPx, heightPx,pageView);
        pageView.layoutAdvertising = layoutAdvertising;
        // PageFactory needs the bound pageView and the Book, and ChapterFactory is built on it, so
        // these must follow bind and the Intent read.
        pageFactory = new PageFactory(pageView, book);
        chapterFactory = new ChapterFactory(pageFactory);
        pageView.setTouchListener(listener);
        tvName.setText(book.getBookName());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each popup gets the full screen height minus Util.getPXWithDP(150).
        popHeight = dm.heightPixels;
        popHeight -= Util.getPXWithDP(150);

        // Runs last, because it needs widthDp and heightDp from above.
        initGdt();
    }

    @Override
    protected void onPause() {
        // Saving here keeps the reading position whenever the activity leaves the foreground, not
        // only when it finishes.
        pageFactory.saveBookmark();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        pageFactory.close();
        // guanggaoList stays null until an ad load succeeds, so nothing is destroyed in that case.
        if (guanggaoList!=null) {
            for (NativeExpressADView ggView : guanggaoList) {
                ggView.destroy();
            }
        }

        super.onDestroy();
    }

    /**
     * Filled by onADLoaded and null before that; guangGaoIndex is the entry shown last and starts
     * at 0.
     */
    private List<NativeExpressADView> guanggaoList;
    private NativeExpressAD nativeExpressAD;
    private int guangGaoIndex;
    private int widthDp;
    private int heightDp;

    /**
     * Creates the NativeExpressAD once, using the dp size computed in onCreate, then requests 10
     * ads. The listener only logs events except onADLoaded, which replaces guanggaoList.
     */
    private void initGdt() {

        if (nativeExpressAD == null) {
            ADSize adSize = new ADSize(widthDp, heightDp);

            nativeExpressAD = new NativeExpressAD(this, adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    Log.i("AD_DEMO", "onADLoaded" + list);
                    guanggaoList = list;
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.i("AD_DEMO", String.format("onNoAD(%s,%s)", adError.getErrorCode(), adError.getErrorMsg()));
                }
                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    Log.i("AD_DEMO", "onRenderFail()" + nativeExpressADView);
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    Log.i("AD_DEMO", "onRenderSuccess()" + nativeExpressADView);
                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                    Log.i("AD_DEMO", "onADExposure()" + nativeExpressADView);
                }
                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    Log.i("AD_DEMO", "onADClicked()" + nativeExpressADView);
                }
                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    Log.i("AD_DEMO", "onADClosed()" + nativeExpressADView);
                }
                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    Log.i("AD_DEMO", "onADLeftApplication()" + nativeExpressADView);
                }
                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                    Log.i("AD_DEMO", "onADOpenOverlay()" + nativeExpressADView);
                }
            });
        }
        nativeExpressAD.loadAD(10);

    }

    /**
     * Rotates round robin through the loaded views: with 3 views and index 2, (2 + 1) % 3 = 0
     * wraps back to the first. Because the index starts at 0, the first call shows entry 1
     * whenever more than one view exists. It does nothing before ads load or when the list is
     * empty.
     */
    private void changeGDT() {
        if (guanggaoList != null && guanggaoList.size() != 0) {
            guangGaoIndex = (guangGaoIndex + 1) % guanggaoList.size();
            guangGaoChange(guanggaoList.get(guangGaoIndex));
        }

    }

    /**
     * Clears any earlier child so the ad layout holds only the given view, then attaches that view
     * and renders it.
     */
    private void guangGaoChange(NativeExpressADView nativeADDataRef) {
        if (layoutAdvertising.getVisibility() != View.VISIBLE) {
            layoutAdvertising.setVisibility(View.VISIBLE);
        }
        if (layoutAdvertising.getChildCount() > 0) {
            layoutAdvertising.removeAllViews();
        }
        layoutAdvertising.addView(nativeADDataRef);
        nativeADDataRef.render();
    }

    /**
     * Sets the flag first, then switches to flags that keep the layout stable while letting the
     * status bar appear, and animates both bars in.
     */
    private void showSetting() {
        settingShowing = true;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        Animation bottomAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_enter);
        Animation topAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_enter);
        layoutBottom.startAnimation(bottomAnim);
        layoutToolbar.startAnimation(topAnim);

        layoutToolbar.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Exit animations start only on bars that are visible, so a call while they are already hidden
     * just re-applies the full-screen flags. Both bars become GONE in either case.
     */
    private void hideSetting() {
        settingShowing = false;

        Animation bottomAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_exit);
        Animation topAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_exit);

        if (layoutBottom.getVisibility() == View.VISIBLE) {
            layoutBottom.startAnimation(bottomAnim);
        }
        if (layoutToolbar.getVisibility() == View.VISIBLE) {
            layoutToolbar.startAnimation(topAnim);
        }

        layoutToolbar.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private int popHeight;

    /**
     * Each popup is created on its first click and kept, so its state persists between openings;
     * every popup drops below layoutTitle.
     */
    @OnClick({R.id.btnBack, R.id.btnMode, R.id.btnProgress, R.id.btnTextSize, R.id.btnMulu, R.id.btnBookmarks, R.id.btnAddMarks, R.id.btnBgColor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnMode:
                // Flips the layout's selected state and passes the new value to pageFactory and
                // SPHelper. It also saves the value under isNightMode, which onCreate reads back.
                boolean isDayMode = !layout.isSelected();
                layout.setSelected(isDayMode);
                pageFactory.setNightMode(isDayMode);
                SPHelper.getInstance().setNightMode(isDayMode);
                PreferenceUtils.setPrefBoolean(this, "isNightMode", layout.isSelected());
                // Refreshes an existing background-color popup so that its selection matches the
                // new mode.
                if (bgColorPop != null) {
                    bgColorPop.initSelectColor();
                }

                break;
            case R.id.btnBookmarks:
                if (marksPop == null) {
                    marksPop = new ReaderMarksPop(this, pageFactory, popHeight);
                }
                marksPop.showAsDropDown(layoutTitle);
                break;
            case R.id.btnProgress:
                if (progressPop == null) {
                    progressPop = new ReaderProgressPop(this, pageFactory, popHeight);
                }
                progressPop.showAsDropDown(layoutTitle);
                break;
            case R.id.btnTextSize:
                if (textSizePop == null) {
                    textSizePop = new ReaderTextSizePop(this, pageFactory, popHeight);
                }
                textSizePop.showAsDropDown(layoutTitle);
                break;
            case R.id.btnMulu:
                if (muluPop == null) {
                    // The contents popup is the only one that takes chapterFactory instead of
                    // pageFactory.
                    muluPop = new ReaderMuluPop(this, chapterFactory, popHeight);
                }

                muluPop.showAsDropDown(layoutTitle);
                break;
            case R.id.btnAddMarks:
                if (editMarkPop == null) {
                    editMarkPop = new ReaderAddMarkPop(this, popHeight);
                    // The listener is attached only once, when the popup is created. Each add
                    // saves a BookMarks holding the book name, the entered name and the current
                    // page's begin offset from pageFactory.
                    editMarkPop.setBookMarksListener(new ReaderAddMarkPop.AddBookMarksListener() {
                        @Override
                        public void add(String markName) {
                            BookMarks bookmarks = new BookMarks();
                            bookmarks.setBookName(book.getBookName());
                            bookmarks.setMarkName(markName);
                            bookmarks.setMarkBytes(pageFactory.getCurrentBegin());
                            DBHelper.getInstance().saveBookMarks(bookmarks);
                            showToas("保存书签成功");
                        }
                    });
                }
                editMarkPop.showAsDropDown(layoutTitle);
                break;
            case R.id.btnBgColor:
                if (bgColorPop == null) {
                    bgColorPop = new ReaderBgColorPop(this, pageFactory, pageView, popHeight);
                }
                bgColorPop.showAsDropDown(layoutTitle);
                break;
        }
    }


}
