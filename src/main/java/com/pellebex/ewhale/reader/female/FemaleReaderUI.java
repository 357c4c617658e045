/*
 * Hosts a paged chapter reader for one thread id taken from the launching intent. It fetches
 * chapters over the network, caches them in memory and in FemaleDao, and hands them to an
 * OnLinePageCreator that draws onto the PageView. Page turns come from the PageView touch
 * listener, and the creator asks the loader for neighbouring chapters; the loader serves them from
 * the in-memory map or the DAO and otherwise starts a background fetch that fills both. A tap in
 * the centre toggles the top bar and bottom menu, which also switches the window between showing
 * the status bar and an immersive full-screen mode. Non-VIP users get native express ads rotated
 * into the page area, a clear-ad button and a VIP prompt after every tenth catalogue change, while
 * VIP users can turn pages with the volume keys.
 */
package com.pellebex.ewhale.reader.female;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetix.bubblelib.utils.UiUtils;
import com.pellebex.ewhale.reader.ADLayout;
import com.pellebex.ewhale.reader.ArticeLoader;
import com.pellebex.ewhale.reader.GuangGaoLayout;
import com.pellebex.ewhale.reader.OnLinePageCreator;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.ewhale.reader.bean.PageArtice;
import com.pellebex.ewhale.reader.dialog.BgColorDialog;
import com.pellebex.ewhale.reader.dialog.FontSizeDialog;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.ArticleDetailMsg;
import com.pellebex.pellebex.tiezi.ArticleMuluActvitity;
import com.pellebex.pellebex.tiezi.bean.Article;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FemaleReaderUI extends BaseUI {

    @BindView(R.id.pageView)
    PageView mPageView;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.btnMode)
    ImageView mBtnMode;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.actionBar)
    RelativeLayout mActionBar;
    @BindView(R.id.btnAddMarks)
    TextView mBtnAddMarks;
    @BindView(R.id.btnMulu)
    TextView mBtnMulu;
    @BindView(R.id.btnTextSize)
    TextView mBtnTextSize;
    @BindView(R.id.btnBgColor)
    TextView mBtnBgColor;
    @BindView(R.id.btnBookmarks)
    TextView mBtnBookmarks;
    @BindView(R.id.layoutBottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.layoutAdvertising)
    GuangGaoLayout mLayoutAdvertising;
    /**
     * Inflated in init from layout_ad and reused for every ad; changeAD inserts the current ad at
     * index 0 and attaches this whole layout into mLayoutAdvertising.
     */
    private ADLayout mADLayout;
    @BindView(R.id.btn_clear_ad)
    TextView mBtnClearAd;

    private OnLinePageCreator mPageCreator;
    private BgColorDialog mBgColorDialog;
    private FontSizeDialog mFontSizeDialog;

    /**
     * Thread id from the intent; it must parse as an int for the network and catalogue calls, and
     * an empty value makes init stop before the reader is wired up.
     */
    private String mTid;
    /**
     * True while the top bar and bottom menu are visible; side taps do not turn pages in that
     * state.
     */
    private boolean mSettingShowing;
    /**
     * In-memory chapter cache keyed by chapter id, filled by successful fetches and by DAO hits in
     * the loader.
     */
    private Map<String, PageArtice> mArticeMap = new HashMap<>();
    /**
     * Chapter ids with a request in flight; getArticeContent skips an id already present, so rapid
     * page turns don't send duplicate requests, and the id is removed on success or failure.
     */
    private Map<String, Boolean> mLoading = new HashMap<>();
    private NativeExpressAD mNativeExpressAD;
    private List<NativeExpressADView> mGuanggaoList;
    /**
     * Position of the ad last shown; it is not reset when a new ad list arrives, because changeAD
     * always reduces the next index modulo the current list size.
     */
    private int mGuangGaoIndex;

    private PageView.TouchListener pageTouch = new PageView.TouchListener() {

        @Override
        public void center() {
            // The same centre gesture both opens and closes the menu.
            if (mSettingShowing) {
                hideSetting();
            } else {
                showSetting();
            }
        }

        @Override
        public Boolean prePage() {
            // With the menu open, false is returned and the page does not turn; otherwise
            // hideSetting runs, which is only a reapplication of the immersive flags when the menu
            // is already hidden, and the creator decides whether a previous page exists.
            if (mSettingShowing) {
                return false;
            }
            hideSetting();
            return mPageCreator.prePage();
        }

        @Override
        public Boolean nextPage() {
            if (mSettingShowing) {
                return false;
            }
            hideSetting();
            return mPageCreator.nextPage();
        }

        @Override
        public void changeAD() {
            // Without a loaded ad list, such as for VIP users who never call loadGuanggao, nothing
            // changes.
            if (mGuanggaoList == null || mGuanggaoList.size() == 0) {
                return;
            }
            // Advances cyclically: with three ads and index 2 the next index is (2 + 1) % 3 = 0.
            // Since the index starts at 0, the first call shows the second ad when more than one
            // is loaded.
            mGuangGaoIndex = (mGuangGaoIndex + 1) % mGuanggaoList.size();
            NativeExpressADView view = mGuanggaoList.get(mGuangGaoIndex);
            if (mLayoutAdvertising.getVisibility() != View.VISIBLE) {
                mLayoutAdvertising.setVisibility(View.VISIBLE);
            }

            // Clearing first detaches mADLayout from this parent, since Android throws if a view
            // that still has a parent is added again as happens below on every call.
            if (mLayoutAdvertising.getChildCount() > 0) {
                mLayoutAdvertising.removeAllViews();
            }
            // A child count above one is taken to mean an earlier ad sits at index 0, so it is
            // swapped out rather than stacked.
            if (mADLayout.getChildCount() > 1) {
                mADLayout.removeViewAt(0);
            }
            mADLayout.addView(view, 0);
            mLayoutAdvertising.addView(mADLayout);
            view.render();
        }

        @Override
        public void cancel() {
            mPageCreator.cancelPage();
        }
    };

    private ArticeLoader mLoader = new ArticeLoader() {

        // Resolves the chapter next to basisArtice in the requested direction. Lookup order is the
        // in-memory map, then FemaleDao; a DAO hit gets its first and last flags from hasPre and
        // hasNext and is cached in the map. On a full miss a background fetch starts and null is
        // returned, so the caller gets nothing this time and a later call finds the chapter in the
        // map once the fetch completes.
        private PageArtice loadArtice(boolean isPre, PageArtice basisArtice) {

            String canshuId;
            if (isPre) {
                canshuId = basisArtice.preId;
            } else {
                canshuId = basisArtice.nextId;
            }
            PageArtice artice = mArticeMap.get(canshuId);
            if (artice == null) {
                artice = FemaleDao.getInstance().getArtice(mTid, canshuId);
                if (artice != null) {
                    artice.isFirstArtice = !artice.hasPre();
                    artice.isLastArtice = !artice.hasNext();
                    mArticeMap.put(artice.chapterId, artice);
                } else {
                    getArticeContent(false, canshuId);
                }
            } else {
                // When the neighbour is already cached, the chapter one step further in the same
                // direction is looked up too and fetched in the background if neither the map nor
                // the DAO has it, so consecutive turns find content ready. The DAO result here
                // only decides whether a fetch is needed.
                boolean canon;
                if (isPre) {
                    canon = artice.hasPre();
                } else {
                    canon = artice.hasNext();
                }
                if (canon) {
                    String id;
                    if (isPre) {
                        id = artice.preId;
                    } else {
                        id = artice.nextId;
                    }
                    PageArtice temp = mArticeMap.get(id);
                    if (temp == null) {
                        temp = FemaleDao.getInstance().getArtice(mTid, id);
                        if (temp == null) {
                            getArticeContent(false, id);
                        }
                    }
                }
            }

            // Null whenever the neighbour was in neither the map nor the DAO.
            return artice;
        }

        @Override
        public PageArtice getPreArtice(PageArtice basisArtice) {
            return loadArtice(true, basisArtice);
        }

        @Override
        public PageArtice getNextArtice(PageArtice basisArtice) {
            return loadArtice(false, basisArtice);
        }
    };

    private VipHintDialog mVipHintDialog;

    private boolean mIsVip;
    private VipHintDialog.OnVipHintDialogListener mVipListener;

    @Override
    public int getLayoutId() {
        return R.layout.ui_reader_female;
    }

    @Override
    protected boolean isNightAndDay() {
        return false;
    }

    @Override
    public void init(Bundle mSavedInstanceState) {
        setSwipeBackEnable(false);
        showSetting();
        mPageView.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        mLayout.setSelected(CacheHelper.getReaderNightMode());
        mTid = getIntent().getStringExtra("tid");
        mTvName.setText(getIntent().getStringExtra("title"));
        // Without a tid nothing else is set up, leaving mPageCreator and mADLayout null.
        if (TextUtils.isEmpty(mTid)) {
            return;
        }

        int screenWidth = UiUtils.getScreenWidth();

        // The advertising layout receives the screen width and the page view; loadGuanggao later
        // reads the ad width and height back from it.
        mLayoutAdvertising.setGuanggaoSize(screenWidth, mPageView);
        mPageView.layoutAdvertising = mLayoutAdvertising;
        mPageCreator = new OnLinePageCreator(mPageView, mLoader);
        mPageView.setTouchListener(pageTouch);
        // Opens the chapter named by pid with the loading dialog, which on success also sets it on
        // the page creator.
        getArticeContent(true, getIntent().getStringExtra("pid"));

        mADLayout = (ADLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_ad, null);

        // VIP status is read once here; the clear-ad button follows this snapshot, while the
        // volume keys and the periodic VIP prompt check the live value.
        mIsVip = AccountInfoManager.getInstance().isVip();
        if (!mIsVip) {
            loadGuanggao();
        }
    }

    @Override
    public void initListener() {
        // The prompt's right button opens the VIP purchase screen and the left one does nothing;
        // every VipHintDialog created in this class shares this listener.
        mVipListener = new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onLeftClicked() {
            }

            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(mContext);
            }
        };
        // If init stopped on an empty tid, both are null and the ad-skip and catalogue listeners
        // are never installed, so this depends on init having run first.
        if (mADLayout == null || mPageCreator == null) {
            return;
        }
        // The skip button inside the ad layout shows a toast and the VIP prompt; the dialog is
        // created lazily and reused by all three places that show it.
        mADLayout.findViewById(R.id.btn_jump_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("去除广告");
                if (mVipHintDialog == null) {
                    mVipHintDialog = new VipHintDialog(mContext);
                    mVipHintDialog.setOnVipHintDialogListener(mVipListener);
                }
                mVipHintDialog.show();
                mVipHintDialog.setData("开通VIP，去除广告", "");
            }
        });

        mPageCreator.setOnCatalogueListener(new OnLinePageCreator.OnCatalogueChangedListener() {
            @Override
            public void onCatalogueChanged(int pos) {
                // Every catalogue change counts toward the periodic VIP prompt.
                showVipDialogByCount("");
            }

            @Override
            public void onInitFinished() {

            }
        });
    }

    /**
     * Catalogue changes counted since the last VIP prompt.
     */
    private int mCount = 0;
    /**
     * Shows the VIP prompt on every tenth call for non-VIP users: VIP users return before the
     * counter moves, otherwise the counter is incremented and, on reaching 10, reset to 0 before
     * the dialog appears. For example calls 1 to 9 only count, call 10 shows it and call 20 shows
     * it again. An empty message is replaced by a default text.
     */
    private void showVipDialogByCount(String msg) {

        if (AccountInfoManager.getInstance().isVip()) {
            return;
        }

        if (StringUtil.isEmpty(msg)) {
            msg = "开通vip过滤全场广告，更多功能等你用";
        }

        QMLog.e("Count", ++mCount);

        if (mCount != 10) {
            return;
        }

        mCount = 0;

        if (mVipHintDialog == null) {
            mVipHintDialog = new VipHintDialog(mContext);
            mVipHintDialog.setOnVipHintDialogListener(mVipListener);
        }

        mVipHintDialog.show();
        mVipHintDialog.setData(msg, "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String tid = intent.getStringExtra("tid");
        if (mTid != null && tid != null) {
            if (!mTid.equals(tid)) {
                finish();
                startActivity(intent);
                return;
            }
        }
        getArticeContent(true, intent.getStringExtra("pid"));
    }

    @Override
    protected void onDestroy() {
        // Each loaded ad view is destroyed before the activity goes away.
        if (mGuanggaoList != null) {
            for (NativeExpressADView item : mGuanggaoList) {
                item.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Fetches one chapter by id for the current thread. showLoading true means the chapter is
     * being opened: a cancelable dialog is shown, and on success the page view becomes visible,
     * the chapter is set on the creator and any existing neighbours are requested through the
     * loader, which starts their prefetch. showLoading false is a background prefetch that only
     * fills mArticeMap and FemaleDao. Integer.parseInt throws NumberFormatException for a
     * non-numeric tid.
     */
    private void getArticeContent(final boolean showLoading, final String chapterId) {

        // A duplicate id returns at once, even when this call wants to show the chapter and the
        // earlier one was a background prefetch, in which case the chapter is only cached and not
        // displayed.
        if (mLoading.get(chapterId) != null) {
            return;
        }
        if (showLoading) {
            showCancelDialog();
        }
        mLoading.put(chapterId, true);
        DataProvider.getArticleTitleDetail(this, Integer.parseInt(mTid), chapterId,
                new GsonHttpConnection.OnResultListener<ArticleDetailMsg>() {

                    @Override
                    public void onSuccess(ArticleDetailMsg msg) {
                        if (showLoading) {
                            closeCancelDialog();
                        }
                        Article item = msg.getArticle();
                        if (item != null) {
                            PageArtice artice = new PageArtice(mTid, chapterId,
                                    item.getSubject(), item.getContent());
                            // The first and last flags come from the server response, and preId
                            // and nextId are stored so the loader can walk to the neighbours
                            // later.
                            artice.isFirstArtice = !item.hasPre();
                            artice.isLastArtice = !item.hasNext();
                            artice.preId = item.getPrepid();
                            artice.nextId = item.getNextpid();
                            mArticeMap.put(chapterId, artice);
                            FemaleDao.getInstance().saveArtice(artice);
                            if (showLoading) {
                                mPageView.setVisibility(View.VISIBLE);
                                mPageCreator.setArtice(false, artice);
                                if (!artice.isFirstArtice) {
                                    mLoader.getPreArtice(artice);
                                }
                                if (!artice.isLastArtice) {
                                    mLoader.getNextArtice(artice);
                                }

                            }
                            // Runs for background fetches too, so a prefetch completing while the
                            // menu is open closes it.
                            hideSetting();
                        } else {
                            // A response without an article reports the server message and caches
                            // nothing.
                            showToast(msg.getMessage());
                        }
                        // Clearing the in-flight mark lets the id be requested again.
                        mLoading.remove(chapterId);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (showLoading) {
                            closeCancelDialog();
                        }
                        showToast(msg);
                        mLoading.remove(chapterId);
                    }
                });
    }

    /**
     * Builds the ad loader once, sized in dp from the advertising layout's pixel dimensions, then
     * requests ads on every call. The listener mostly logs; only onADLoaded has an effect,
     * replacing mGuanggaoList so changeAD rotates through the new list.
     */
    private void loadGuanggao() {
        if (mNativeExpressAD == null) {
            int width = UiUtils.px2dip(mLayoutAdvertising.getGuangGaoWidth());
            int height = UiUtils.px2dip(mLayoutAdvertising.getGuangGaoHeight());
            ADSize adSize = new ADSize(width, height);
            String appId = "YOUR_AD_APP_ID";
            String placementId = "YOUR_AD_PLACEMENT_ID";
            mNativeExpressAD = new NativeExpressAD(this, adSize, appId, placementId,
                    new NativeExpressAD.NativeExpressADListener() {

                        @Override
                        public void onADLoaded(List<NativeExpressADView> adList) {
                            Log.i("AD_DEMO", "onADLoaded" + adList);
                            mGuanggaoList = adList;
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView ad) {
                            Log.i("AD_DEMO", "onRenderFail()" + ad);
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView ad) {
                            Log.i("AD_DEMO", "onRenderSuccess()" + ad);
                        }

                        @Override
                        public void onADExposure(NativeExpressADView ad) {
                            Log.i("AD_DEMO", "onADExposure()" + ad);
                        }

                        @Override
                        public void onADClicked(NativeExpressADView ad) {
                            Log.i("AD_DEMO", "onADClicked()" + ad);
                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView ad) {
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView ad) {
                            Log.i("AD_DEMO", "onADLeftApplication()" + ad);
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            Log.i("AD_DEMO",
                                    String.format("onNoAD(%s,%s)", adError.getErrorCode(),
                                            adError.getErrorMsg()));
                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView ad) {
                            Log.i("AD_DEMO", "onADOpenOverlay()" + ad);
                        }

                        @Override
                        public void onADClosed(NativeExpressADView ad) {
                            Log.i("AD_DEMO", "onADClosed()" + ad);
                        }

                    });

        }
        // Asks for 10 ads per request.
        mNativeExpressAD.loadAD(10);
    }

    /**
     * Opens the menu: clears translucent status on API 19 and above, lays content under the status
     * bar with a stable layout (sticky immersive on 19 and above), paints the status bar black on
     * 21 and above, slides the bottom and top bars in, and shows the clear-ad button only to users
     * who were not VIP at init.
     */
    private void showSetting() {
        mSettingShowing = true;
        Window window = this.getWindow();

        if (Build.VERSION.SDK_INT >= 19) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        int systemUIVisiblity;
        if (Build.VERSION.SDK_INT >= 19) {
            systemUIVisiblity = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            systemUIVisiblity = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        window.getDecorView().setSystemUiVisibility(systemUIVisiblity);

        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        Animation enterAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_enter);
        Animation enterTopAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_enter);
        mLayoutBottom.startAnimation(enterAnim);
        mActionBar.startAnimation(enterTopAnim);
        mActionBar.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        mBtnClearAd.setVisibility(mIsVip ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes the menu and enters full-screen reading with status and navigation bars hidden,
     * sticky immersive on API 19 and above. Exit animations run only on bars that are currently
     * visible, so calling this while already hidden, as each page turn does, does not replay them.
     */
    private void hideSetting() {
        mSettingShowing = false;
        Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_exit);
        Animation exitAnimTop = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_exit);
        if (mLayoutBottom.getVisibility() == View.VISIBLE) {
            mLayoutBottom.startAnimation(exitAnim);
        }
        if (mActionBar.getVisibility() == View.VISIBLE) {
            mActionBar.startAnimation(exitAnimTop);
        }
        mActionBar.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        int code;
        if (Build.VERSION.SDK_INT >= 19) {
            code = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else
            code = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(code);
        mBtnClearAd.setVisibility(View.GONE);
    }

    /**
     * keycode_volume_up : 音量+ : 24 keycode_volume_down : 音量- : 25
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys turn pages only for users who are VIP right now; for others, and for every
        // other key, the default handling applies, so the volume changes normally.
        if (AccountInfoManager.getInstance().isVip()) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                mPageCreator.prePage();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                mPageCreator.nextPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btnBack, R.id.btnAddMarks, R.id.btnBookmarks, R.id.btnTextSize, R.id.btnMode,
            R.id.btnMulu, R.id.btnBgColor, R.id.btn_clear_ad})
    public void onViewClicked(View view) {
        // Most actions close the menu first; the bookmark list and the night mode toggle leave it
        // open.
        switch (view.getId()) {
            default:
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.btn_clear_ad:
                hideSetting();
                if (mVipHintDialog == null) {
                    mVipHintDialog = new VipHintDialog(this);
                    mVipHintDialog.setOnVipHintDialogListener(mVipListener);
                }
                mVipHintDialog.show();
                mVipHintDialog.setData("开通VIP，去除全站广告", "");
                break;
            case R.id.btnAddMarks:
                hideSetting();
                showLoadingDialog();
                // The request URL is built from the Common.ADD_BOOKMARKER template with the
                // current chapter id, tid, a fixed "1", the chapter name and the account uid, in
                // that order; the loading dialog is dismissed on both outcomes.
                DataProvider.addBookMark(this,
                        String.format(Common.ADD_BOOKMARKER,
                                mPageCreator.getCurArtice().chapterId, mTid, "1",
                                mPageCreator.getCurArtice().getChapterName(),
                                AccountInfoManager.getInstance().getCurrentAccountUId()),
                        new GsonHttpConnection.OnResultListener<Msg>() {
                            @Override
                            public void onSuccess(Msg msg) {
                                dismissLoadingsDialog();
                                showToast(msg.getMessage());
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                dismissLoadingsDialog();
                                showToast(msg);
                            }
                        });
                break;
            case R.id.btnBookmarks:
                FemaleBookMarkerUI.startActivity(this, mTid,
                        mPageCreator.getCurArtice().getChapterName());
                break;
            case R.id.btnTextSize:
                hideSetting();
                if (mFontSizeDialog == null) {
                    // Created once with the page creator and reused on later opens.
                    mFontSizeDialog = new FontSizeDialog(this, mPageCreator);
                }
                mFontSizeDialog.show();
                break;
            case R.id.btnMode:
                // Flips the root layout's selected state, persists it through CacheHelper so init
                // restores it next time, and passes the new mode to the creator.
                boolean isSelected = !mLayout.isSelected();
                CacheHelper.setReaderNightMode(isSelected);
                mLayout.setSelected(isSelected);
                mPageCreator.setNightMode(isSelected);
                break;
            case R.id.btnMulu:
                hideSetting();
                // The catalogue screen takes the tid as an int, so a non-numeric tid throws here
                // too.
                ArticleMuluActvitity.startActivity(this, Integer.parseInt(mTid),
                        mPageCreator.getCurArtice().getChapterName());
                break;
            case R.id.btnBgColor:
                hideSetting();
                if (mBgColorDialog == null) {
                    mBgColorDialog = new BgColorDialog(this, mPageView, mPageCreator);
                }
                mBgColorDialog.show();
                break;
        }
    }
}
