/*
 * Runs a reader screen for an online book that shows one chapter at a time. It asks the presenter
 * for the chapter list. Each chapter is then taken from an in-memory map keyed by chapter id, then
 * from a local store, and only then requested over the network; a chapter that arrives is cached
 * and handed to the page creator that lays it out in the page view. Swipes, the prev/next buttons,
 * the seek bar, the catalogue screen and bookmarks all go through that same lookup, and the loader
 * preloads neighbouring chapters when paging crosses a chapter edge. It also reads the current
 * page aloud through a speech synthesizer whose events come back through a handler, rotates native
 * ads while paging, gates several reading features behind VIP status, and saves the chapter index
 * when the chapter changes and when the screen is destroyed.
 */
package com.pellebex.ewhale.reader.online;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.volley.GsonHttpConnection;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.cybetix.bubblelib.utils.UiUtils;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.reader.ADLayout;
import com.pellebex.ewhale.reader.ADListener;
import com.pellebex.ewhale.reader.ArticeLoader;
import com.pellebex.ewhale.reader.GuangGaoLayout;
import com.pellebex.ewhale.reader.OnLinePageCreator;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.ewhale.reader.bean.ArticleDetail;
import com.pellebex.ewhale.reader.bean.BookMark;
import com.pellebex.ewhale.reader.bean.Catalogues;
import com.pellebex.ewhale.reader.bean.FileOnLineCatalogues;
import com.pellebex.ewhale.reader.bean.PageArtice;
import com.pellebex.ewhale.reader.comom.CatalogueUI;
import com.pellebex.ewhale.reader.config.ReaderConfig;
import com.pellebex.ewhale.reader.dialog.AutoReadDialog;
import com.pellebex.ewhale.reader.dialog.ListenBookDialog;
import com.pellebex.ewhale.reader.dialog.ReadSettingDialog;
import com.pellebex.ewhale.reader.dialog.ReaderThemeDialog;
import com.pellebex.ewhale.reader.dialog.WaitingInitDialog;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.dialog.ReadDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.bean.BookNote;
import com.pellebex.pellebex.model.db.BookNoteHelper;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.OnlineReadContract;
import com.pellebex.pellebex.mvp.presenter.common.OnlineReadPresenter;
import com.pellebex.pellebex.service.SpeakService;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.PreferenceUtils;
import com.pellebex.pellebex.utils.SPHelper;
import com.pellebex.pellebex.utils.tts.ReadSyntherizer;
import com.pellebex.pellebex.utils.tts.listener.UiMessageListener;
import com.pellebex.pellebex.utils.tts.utils.TtsConfig;
import com.pellebex.pellebex.utils.tts.utils.TtsParams;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the presenter's view callbacks, so chapter-list and chapter-content results, both
 * success and error, come back into this screen on the methods near the end of the class.
 */
public class FileOnLineReaderUI extends BaseUI implements OnlineReadContract.OnlineReadView{
    /**
     * Used as a message code, not a delay: showCurrentTime posts a message with this code every
     * 1000 ms, and MyHandler answers it by calling showCurrentTime again.
     */
    public static final int HANDLER_TIME = 5000;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.btn_catalogue)
    TextView mBtnCatalogue;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.btn_listener_book)
    TextView mBtnListenerBook;
    @BindView(R.id.iv_add_marks)
    ImageButton mIvAddMarks;
    @BindView(R.id.seekbar_catalogue)
    SeekBar mSeekbarCatalogue;
    @BindView(R.id.btn_pre_artice)
    TextView mBtnPreArtice;
    @BindView(R.id.btn_next_artice)
    TextView mBtnNextArtice;
    @BindView(R.id.btn_auto_read)
    TextView mBtnAutoRead;
    @BindView(R.id.iv_mode)
    ImageButton mIvMode;
    @BindView(R.id.btn_clear_ad)
    TextView mBtnClearAd;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.layoutAdvertising)
    GuangGaoLayout mLayoutAdvertising;
    @BindView(R.id.btn_reader_theme)
    TextView mBtnReaderTheme;
    @BindView(R.id.btn_reader_setting)
    TextView mBtnReaderSetting;
    @BindView(R.id.layoutBottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.pageView)
    PageView mPageView;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.actionBar)
    RelativeLayout mActionBar;
    /**
     * Stays null until the bound service connects, so every use of it is null-checked.
     */
    private SpeakService mSpeakService;
    /**
     * Chapter at index currPage when the chapter list arrives; currPage is still 0 at that point
     * unless a prev/next button was pressed, so this is normally the first chapter.
     */
    private Catalogues mCatalogue;
    private NativeExpressAD mNativeExpressAD;
    private VipHintDialog mVipHintDialog;
    /**
     * In-memory chapter cache keyed by chapter id. It is filled from the local store or from
     * network results, checked before any fetch, and never cleared by this class.
     */
    private Map<String, PageArtice> mArticeMap = new HashMap<>();
    /**
     * Chapter ids with a content request in flight. getArticleContent skips ids already here, and
     * both content callbacks remove the id so the chapter can be requested again.
     */
    private Map<String, Boolean> mLoading = new HashMap<>();
    /**
     * Null until getChaptersSuccess, and many handlers index it directly by chapter position.
     */
    private List<Catalogues> mCatalogues;
    private ListenBookDialog mListenBookDialog;
    private ADLayout mADLayout;
    private ReaderThemeDialog mReaderThemeDialog;
    private ReadSettingDialog mReadSettingDialog;
    private OnLinePageCreator mPageCreator;
    /**
     * Indices into the ReaderConfig size and spacing arrays. They start at 1, and the step
     * handlers clamp them to the range 0..length-1.
     */
    private int mFontSizePosition = 1;
    private int mTitleFontSizePosition = 1;
    private int mLineSpacePosition = 1;
    /**
     * Index in mADList of the ad currently shown. changeAD advances it cyclically.
     */
    private int mGuangGaoIndex;
    /**
     * Filled asynchronously by the ad load callback in loadAd, so it can be empty when paging
     * starts.
     */
    private List<NativeExpressADView> mADList = new ArrayList<>();
    /**
     * Set to the returned page number plus one on each content success; elsewhere it is only
     * logged.
     */
    private int page = 1;
    /**
     * Chapter index that the prev/next buttons target; getChaptersSuccess also reads it to pick
     * the first chapter.
     */
    private int currPage = 0;
    /**
     * True once the speech engine has been built. While it is true, onKeyDown skips its own key
     * handling.
     */
    private boolean mSpeak = false;
    /**
     * Also forced to true when the stored ad switch is off, which hides ads and opens the VIP-only
     * features.
     */
    private boolean mIsVip = false;
    private int mProgress;
    /**
     * Counts chapter changes for showVipDialogByCount, which resets it after the tenth.
     */
    private int mCount = 0;
    private boolean mTtsInitSuccess = false;
    private Map<String, String> mReadParams;
    private ReadSyntherizer mReadSyntherizer;
    /**
     * Makes MyHandler ignore the first "engine ready" message; later ready messages start reading.
     */
    private boolean mInit = true;
    /**
     * Number of sentence bags in the current speech batch, set by speakBook.
     */
    private int mSpeakCount = 0;
    /**
     * Number of sentences finished in the current batch; MyHandler compares it with mSpeakCount to
     * decide when to turn the page.
     */
    private int mCurrSpeakCount = 0;
    /**
     * Keeps a reference to the speech service once binding succeeds; a disconnect leaves the last
     * reference in place.
     */
    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof SpeakService.SpeakBinder) {
                mSpeakService = ((SpeakService.SpeakBinder) service).getName();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private Intent mServiceIntent;
    private OnlineReadPresenter mOnlineReadPresenter;
    private VipHintDialog.OnVipHintDialogListener mVipListener;
    /**
     * Set at the end of releaseResources; MyHandler drops every message once it is true.
     */
    private boolean isDestroyed = false;
    /**
     * While true, chapter changes reported by the page creator are neither recorded nor counted.
     * It is cleared once the starting chapter has been settled in getChaptersSuccess or through
     * the resume dialog.
     */
    private boolean mIsInit = true;
    private ReadDialog mReadDialog;
    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss");
    private Handler mMainHandler;
    /**
     * Index of the current chapter. savePosition stores it and the catalogue screen receives it.
     */
    private int position;
    /**
     * Touch callbacks from the page view: a center tap, swipes for the previous or next page, ad
     * rotation and a cancelled swipe.
     */
    private PageView.TouchListener pageTouch = new PageView.TouchListener() {
        @Override
        public void center() {
            if (mPageView.isAutoRead()) {
                showAutoReadDialog();
            } else {
                // Outside auto read, a center tap toggles the top and bottom menus.
                if (mSettingShowing) {
                    hideSetting();
                } else {
                    showSetting();
                }
            }
        }

        @Override
        public Boolean prePage() {
            // While the menus are open a swipe only closes nothing and turns no page; returning
            // false tells the page view that no page is available.
            if (mSettingShowing) {
                return false;
            }
            hideSetting();
            boolean hasPrevPage = mPageCreator.prePage();
            // Restarts speech after a page turn so that reading follows the page now visible.
            if (mListenBookDialog != null && mListenBookDialog.isSpeaking()) {
                stopSpeak();
                speakBook();
            }
            return hasPrevPage;
        }

        @Override
        public Boolean nextPage() {
            if (mSettingShowing) {
                return false;
            }
            hideSetting();
            boolean nextPage = mPageCreator.nextPage();
            if (mListenBookDialog != null && mListenBookDialog.isSpeaking()) {
                stopSpeak();
                speakBook();
            }
            return nextPage;
        }

        @Override
        public void changeAD() {
            // No ads yet: either they are still loading or loadAd never ran because the user
            // counts as VIP.
            if (mADList == null || mADList.size() == 0) {
                return;
            }
            // Cycles through the loaded ads; with 3 ads and the index at 2, the next index is
            // (2+1)%3 = 0.
            mGuangGaoIndex = (mGuangGaoIndex + 1) % mADList.size();
            NativeExpressADView view = mADList.get(mGuangGaoIndex);
            if (mLayoutAdvertising.getVisibility() != View.VISIBLE) {
                mLayoutAdvertising.setVisibility(View.VISIBLE);
            }
            // The ad layout is detached from the container before it is added again, since a view
            // can have only one parent.
            if (mLayoutAdvertising.getChildCount() > 0) {
                mLayoutAdvertising.removeAllViews();
            }
            // The ad view sits at child 0 of mADLayout, next to its other children. When more than
            // one child is present, the old ad is removed so that only the new one is kept.
            if (mADLayout.getChildCount() > 1) {
                mADLayout.removeViewAt(0);
            }
            mADLayout.addView(view, 0);
            mLayoutAdvertising.addView(mADLayout);
            // render is called only after the view is attached to the container.
            view.render();
        }

        @Override
        public void cancel() {
            // A cancelled swipe rolls the page creator back to the page it was on.
            mPageCreator.cancelPage();
        }
    };
    /**
     * Feeds the page creator with the chapter before or after the current one when paging crosses
     * a chapter edge. A null result means the chapter is still loading.
     */
    private ArticeLoader loader = new ArticeLoader() {

        @Override
        public PageArtice getPreArtice(PageArtice artice) {
            return loadArtice(true, artice.index);
        }

        @Override
        public PageArtice getNextArtice(PageArtice artice) {
            return loadArtice(false, artice.index);
        }

        // Returns the neighbouring chapter from the cache or the local store, or starts a network
        // fetch and returns null. For example, with curIndex 4 going forward, position is 5; if
        // chapter 5 is already cached, chapter 6 is also preloaded when it is in neither store.
        private PageArtice loadArtice(boolean isPre, int curIndex) {
            int position = 0;
            if (isPre) {
                // Going back from chapter 0 resolves to chapter 0 itself.
                position = Math.max(curIndex - 1, 0);
            } else {
                position = curIndex + 1;
            }
            Catalogues catalogue = mCatalogues.get(position);
            PageArtice loadedArtice = mArticeMap.get(catalogue.chapterid);
            if (loadedArtice == null) {
                PageArtice artice = FileOnLineDao.getInstance().getArtice(mAid, mPathId, catalogue.chapterid, catalogue.title, position);
                if (artice != null) {
                    // The first and last flags are set here because copies from the local store
                    // carry no position in the list.
                    artice.isFirstArtice = position == 0;
                    artice.isLastArtice = position == mCatalogues.size() - 1;
                    mArticeMap.put(artice.chapterId, artice);
                } else {
                    // The fetch uses showNow false, so the chapter only lands in the cache through
                    // getContentSuccess and is shown on a later paging attempt.
                    getArticleContent(false, position, catalogue.chapterid);
                }
                return artice;
            }
            // the requested chapter is cached, so preload the one after it
            int catalogueIndex = 0;
            if (isPre) {
                catalogueIndex = position - 1;
            } else {
                catalogueIndex = position + 1;
            }
            // The bounds check stops preloading beyond either end of the chapter list.
            if (catalogueIndex >= 0 && catalogueIndex < mCatalogues.size()) {
                Catalogues catalogue1 = mCatalogues.get(catalogueIndex);
                if (mArticeMap.get(catalogue1.chapterid) == null) {
                    PageArtice artice = FileOnLineDao.getInstance().getArtice(mAid, mPathId, catalogue1.chapterid, catalogue1.title, catalogueIndex);
                    if (artice == null) {
                        getArticleContent(false, catalogueIndex, catalogue1.chapterid);
                    }
                }
            }
            return loadedArtice;
        }
    };
    private ReadSettingDialog.OnSelectListener mReadSettingListener;
    private ReaderThemeDialog.OnThemeChangeListener mReaderThemeListener;
    private int mReadMode;
    private String mPathId;
    private String mAid;
    private String mTitle;
    private boolean mIsCollect;
    private int mHasReadPage;
    private String mBookName;
    public static final int REQUEST_CODE_CATALOGUE = 1;
    public static final int REQUEST_CODE_MARKS = 2;
    /**
     * While registered, it copies the system brightness into this window on every change. It is
     * registered in onResume and in onSystem(true), and unregistered by the manual brightness
     * handlers, by onSystem(false) and by releaseResources.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            int systemBright = UIUtil.getSystemBright(mContext);
            UIUtil.setAppBright(mActivity, systemBright);
        }
    };
    private ListenBookDialog.CallBack mListenBookCallBack;
    private WaitingInitDialog mWaitingInitDialog;

    /**
     * Opens the reader without a title, as not collected and with saved page 0, so it starts at
     * the first chapter with no resume prompt.
     */
    public static void startUI(Context context, String mAid, String mPathId, String mBookName) {
        Intent intent = new Intent(context, FileOnLineReaderUI.class);
        intent.putExtra("mAid", mAid);
        intent.putExtra("pathId", mPathId);
        intent.putExtra("bookName", mBookName == null ? "" : mBookName);
        context.startActivity(intent);
    }

    /**
     * The extra keys must match the ones init reads. A null book name or title is replaced by an
     * empty string.
     */
    public static void startUI(Context context, String mAid, String mPathId, String mBookName, String title, boolean mIsCollect, int mHasReadPage) {
        Intent intent = new Intent(context, FileOnLineReaderUI.class);
        intent.putExtra("mAid", mAid);
        intent.putExtra("pathId", mPathId);
        intent.putExtra("bookName", mBookName == null ? "" : mBookName);
        intent.putExtra("title", title == null ? "" : title);
        intent.putExtra("mIsCollect", mIsCollect);
        intent.putExtra("mHasReadPage", mHasReadPage);

        QMLog.e("TAG", "书籍名称" + mBookName);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ui_reader_online;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The handler must exist before showCurrentTime and the speech listener, because both post
        // to it.
        mMainHandler = new MyHandler(this);
        changeToDay();
        setSwipeBackEnable(false);
        // showSetting sets up the system bars and the top bar. The page view and bottom bar are
        // then hidden until the first chapter is displayed.
        showSetting();
        QMLog.e("TAG","FileOnLineReaderUI onCreate");
        mPageView.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        mLayout.setSelected(CacheHelper.getReaderNightMode());
        mAid = getIntent().getStringExtra("mAid");
        mPathId = getIntent().getStringExtra("pathId");
        mBookName = getIntent().getStringExtra("bookName");
        mTitle = getIntent().getStringExtra("title");
        mTvName.setText(mBookName);
        mIsCollect = getIntent().getBooleanExtra("mIsCollect", false);
        mHasReadPage = getIntent().getIntExtra("mHasReadPage", 0);
        // Without a book id, init stops here: no page creator, ads, presenter, service or clock
        // are set up.
        if (TextUtils.isEmpty(mAid))
            return;
        int screenWidth = UiUtils.getScreenWidth();
        // Sizes the ad area from the screen width. loadAd reads these dimensions, so this must run
        // before it.
        mLayoutAdvertising.setGuanggaoSize(screenWidth, mPageView);
        mPageView.layoutAdvertising = mLayoutAdvertising;
        mPageCreator = new OnLinePageCreator(mPageView, loader);
        mPageView.setTouchListener(pageTouch);
        mADLayout = (ADLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_ad, null);

        // Ads are loaded only for a non-VIP user while the stored "ad_switch" is on, which is the
        // default. With the switch off the user is treated as VIP.
        mIsVip = AccountInfoManager.getInstance().isVip();

        if (!mIsVip) {
            if (!Hawk.get("ad_switch", true)) {
                mIsVip = true;//关闭广告
            } else {
                mIsVip = false;
                loadAd();
            }
        }

        mOnlineReadPresenter = new OnlineReadPresenter( this);
        // The starting chapter index comes from the saved page passed in the intent.
        position = mHasReadPage;
        getCatalogue();
        bindService();
        showCurrentTime();

    }

    /**
     * The service is both started and bound, so it keeps running after unbinding until
     * releaseResources calls stopService.
     */
    private void bindService() {
        mServiceIntent = new Intent(this, SpeakService.class);
        startService(mServiceIntent);
        bindService(mServiceIntent, mConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Shows the weekday and the time, then posts HANDLER_TIME one second later. This chain goes on
     * until the handler's pending messages are removed.
     */
    private void showCurrentTime() {
        String week = DateUtil.getWeekOfDate(DateUtil.getNowTime());
        mTvShare.setText(week + "  " + DateUtil.getNowTime("HH:mm:ss"));
        mMainHandler.sendEmptyMessageDelayed(HANDLER_TIME, 1000);
    }

    /**
     * Shows a waiting dialog, then builds the speech parameters and a new synthesizer inside an
     * Observable. The emitter only completes, so onNext never runs and onComplete is where reading
     * begins. A failure only clears mSpeak.
     */
    protected void initTts(String tip) {
        if (mWaitingInitDialog == null) {
            mWaitingInitDialog = new WaitingInitDialog(getSupportFragmentManager());
        }
        mWaitingInitDialog.setTips(tip);
        mWaitingInitDialog.show();
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                LoggerProxy.printable(true);
                // A stored speaker preference picks one of two voice settings, both for the
                // speaker and for the offline voice.
                TtsParams.mSpeaker = SPHelper.getInstance().getSpeaker() ? 3 : 0;
                TtsParams.mOfflineVoice = SPHelper.getInstance().getSpeaker() ? "X" : "F";
                mReadParams = TtsParams.getParams(mContext);

                // Engine events are posted to mMainHandler, where MyHandler handles the ready,
                // sentence-done and error codes.
                UiMessageListener listener = new UiMessageListener(mMainHandler);

                // The stored speed preference overrides the default speed in the parameters.
                mReadParams.put(SpeechSynthesizer.PARAM_SPEED, String.valueOf(SPHelper.getInstance().getSpeed()));
                TtsConfig config = new TtsConfig("YOUR_TTS_APP_ID", "YOUR_TTS_API_KEY", "YOUR_TTS_SECRET_KEY", mReadParams,
                        listener);
                mReadSyntherizer = new ReadSyntherizer(mContext, config, mMainHandler);
                e.onComplete();
            }
        }).compose(applySchedulers()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                mWaitingInitDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mWaitingInitDialog.dismiss();
                showToast("初始化失败请重试");
                mSpeak = false;
            }

            @Override
            public void onComplete() {
                mWaitingInitDialog.dismiss();
                // From now on keys fall through to the default handling, and the current page
                // starts being spoken.
                mSpeak = true;
                speakBook();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, so the window follows system brightness again even after a
        // manual change until a listener unregisters it.
        mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mContentObserver);
    }

    /**
     * Unbinding and stopping the service happen whenever the service was started. Everything after the isDestroyed guard
     * runs at most once.
     */
    private void releaseResources() {
        // mServiceIntent is set only in bindService, so both calls run only when the service was
        // started and bound.
        if (mConn != null && mServiceIntent != null) {
            unbindService(mConn);
        }

        if (mServiceIntent != null) {
            stopService(mServiceIntent);
        }
        if (isDestroyed) return;
        // Removes the clock ticks and any pending speech messages before the screen goes away.
        mMainHandler.removeCallbacksAndMessages(null);
        mContext.getContentResolver().unregisterContentObserver(mContentObserver);

        // Each loaded ad view is destroyed.
        if (mADList != null) {
            for (NativeExpressADView adView : mADList) {
                adView.destroy();
            }
        }

        // The position is saved before the early return, so it is stored even when no chapter was
        // ever displayed.
        savePosition();
        if (mPageCreator == null || mPageCreator.getCurArtice() == null) return;
        QMLog.e("TAG", "onDestroy");
        stopSpeak();
        releaseRead();
        isDestroyed = true;
    }

    /**
     * Stores the book, path, current chapter title (empty when none is shown) and the chapter
     * index as a book note.
     */
    private void savePosition() {
        BookNote note = new BookNote();
        note.setAId(mAid);
        note.setPathId(mPathId);
        note.setTitle(mPageCreator != null
                && mPageCreator.getCurArtice() != null ? mPageCreator.getCurArtice().getChapterName() : "");
        note.setPage(position);
        BookNoteHelper.saveBookNote(note);
    }

    @Override
    protected void onDestroy() {
        if (mOnlineReadPresenter != null) {
            mOnlineReadPresenter.detachView();
        }
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void initListener() {
        // The right button opens the VIP purchase screen; the left button does nothing.
        mVipListener = new VipHintDialog.OnVipHintDialogListener() {

            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(mContext);
            }

            @Override
            public void onLeftClicked() {

            }
        };
        if (mADLayout != null) {
            // Tapping the skip button on the ad shows the VIP hint dialog, which is created once
            // and reused.
            mADLayout.findViewById(R.id.btn_jump_ad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.showToast("去除广告");
                    if (mVipHintDialog == null) {
                        mVipHintDialog = new VipHintDialog(mContext);
                        mVipHintDialog.setOnVipHintDialogListener(mVipListener);
                    }
                    mVipHintDialog.show();
                    mVipHintDialog.setData("开通VIP，去除广告", "");
                }
            });
        }

        // Returns switchMode's result, which is false only when vertical reading is blocked for a
        // non-VIP user.
        mReadSettingListener = new ReadSettingDialog.OnSelectListener() {

            @Override
            public boolean onSelected(int mode) {
                return switchMode(mode);
            }
        };

        mReaderThemeListener = new ReaderThemeDialog.OnThemeChangeListener() {

            @Override
            public void onBackgroundColorChanged(int colorIndex) {
                // Picking a background colour also turns night mode off, both in the page creator
                // and in the parent view's selected state.
                CacheHelper.setReaderBackgroundColor(ReaderConfig.COLOR[colorIndex]);
                ((ViewGroup) mPageView.getParent()).setSelected(false);
                mPageCreator.setNightMode(false);
                mPageView.changeBg();
            }

            @Override
            public void onSystem(boolean followSystem) {
                if (followSystem) {
                    // When following the system, brightness is copied once and then kept in sync
                    // by the observer. Otherwise the stored brightness is applied, falling back to
                    // the current system value.
                    UIUtil.setAppBright(mActivity, UIUtil.getSystemBright(mContext));
                    mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mContentObserver);
                } else {
                    UIUtil.setAppBright(mActivity, PreferenceUtils.getPrefInt(mContext, "bright", UIUtil.getSystemBright(mContext)));
                    mContext.getContentResolver().unregisterContentObserver(mContentObserver);
                }
            }

            @Override
            public void onSubBright() {
                mContext.getContentResolver().unregisterContentObserver(mContentObserver);
                // 1 and 255 are the two ends used for brightness. A manual change stops following
                // the system and is saved as the stored brightness.
                UIUtil.setAppBright(mActivity, 1);
                PreferenceUtils.setPrefInt(mContext, "bright", 1);

            }

            @Override
            public void onAddBright() {
                mContext.getContentResolver().unregisterContentObserver(mContentObserver);
                UIUtil.setAppBright(mActivity, 255);
                PreferenceUtils.setPrefInt(mContext, "bright", 255);

            }

            @Override
            public void onSubSpace() {
                // Steps the line spacing down one entry, not below index 0, then applies it and
                // saves both the index and the value.
                mLineSpacePosition--;
                if (mLineSpacePosition <= 0) {
                    mLineSpacePosition = 0;
                }
                mPageCreator.setLineSpace(ReaderConfig.LINE_ARRAY[mLineSpacePosition]);
                PreferenceUtils.setPrefInt(mContext, "lineSpace", mLineSpacePosition);
                SPHelper.getInstance().setLineSpace(ReaderConfig.LINE_ARRAY[mLineSpacePosition]);

            }

            @Override
            public void onAddSpace() {
                // Steps the line spacing up one entry, not beyond the last index of LINE_ARRAY.
                mLineSpacePosition++;
                if (mLineSpacePosition > ReaderConfig.LINE_ARRAY.length - 1) {
                    mLineSpacePosition = ReaderConfig.LINE_ARRAY.length - 1;
                }
                mPageCreator.setLineSpace(ReaderConfig.LINE_ARRAY[mLineSpacePosition]);
                PreferenceUtils.setPrefInt(mContext, "lineSpace", mLineSpacePosition);
                SPHelper.getInstance().setLineSpace(ReaderConfig.LINE_ARRAY[mLineSpacePosition]);

            }

            @Override
            public void onSubFontSize() {
                // The body and title font indices move together, and each is clamped to 0 on its
                // own.
                mFontSizePosition--;
                mTitleFontSizePosition--;
                if (mFontSizePosition <= 0) {
                    mFontSizePosition = 0;
                }
                if (mTitleFontSizePosition <= 0) {
                    mTitleFontSizePosition = 0;
                }
                mPageCreator.setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mFontSizePosition], ReaderConfig.TITLE_ARRAY[mTitleFontSizePosition]);
                // The "titleFontSize" preference receives the body index, while SPHelper receives
                // the title size value.
                PreferenceUtils.setPrefInt(mContext, "fontSize", mFontSizePosition);
                PreferenceUtils.setPrefInt(mContext, "titleFontSize", mFontSizePosition);
                SPHelper.getInstance().setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mFontSizePosition]);
                SPHelper.getInstance().setTitleFontSize(ReaderConfig.TITLE_ARRAY[mTitleFontSizePosition]);
            }

            @Override
            public void onAddFontSize() {
                // Each index is clamped to the last entry of its own array, so the two can end up
                // on different entries when the arrays differ in length.
                mFontSizePosition++;
                mTitleFontSizePosition++;
                if (mFontSizePosition > ReaderConfig.FONT_SIZE_ARRAY.length - 1) {
                    mFontSizePosition = ReaderConfig.FONT_SIZE_ARRAY.length - 1;
                }
                if (mTitleFontSizePosition > ReaderConfig.TITLE_ARRAY.length - 1) {
                    mTitleFontSizePosition = ReaderConfig.TITLE_ARRAY.length - 1;
                }
                mPageCreator.setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mFontSizePosition], ReaderConfig.TITLE_ARRAY[mTitleFontSizePosition]);
                PreferenceUtils.setPrefInt(mContext, "fontSize", mFontSizePosition);
                PreferenceUtils.setPrefInt(mContext, "titleFontSize", mFontSizePosition);
                SPHelper.getInstance().setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mFontSizePosition]);
                SPHelper.getInstance().setTitleFontSize(ReaderConfig.TITLE_ARRAY[mTitleFontSizePosition]);

            }

            @Override
            public void onBrightChanged(int bright) {
                UIUtil.setAppBright(mActivity, bright);
                PreferenceUtils.setPrefInt(mContext, "bright", bright);
            }

            @Override
            public void onLineSpaceChanged(int position) {
                mLineSpacePosition = position;
                mPageCreator.setLineSpace(ReaderConfig.LINE_ARRAY[mLineSpacePosition]);
                PreferenceUtils.setPrefInt(mContext, "lineSpace", mLineSpacePosition);
                SPHelper.getInstance().setLineSpace(ReaderConfig.LINE_ARRAY[mLineSpacePosition]);

            }

            @Override
            public void onFontSizeChanged(int position) {
                // Both font indices take the same dialog position.
                mFontSizePosition = position;
                mTitleFontSizePosition = position;

                mPageCreator.setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mFontSizePosition], ReaderConfig.TITLE_ARRAY[mTitleFontSizePosition]);
                PreferenceUtils.setPrefInt(mContext, "fontSize", mFontSizePosition);
                PreferenceUtils.setPrefInt(mContext, "titleFontSize", mFontSizePosition);
                SPHelper.getInstance().setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mFontSizePosition]);
                SPHelper.getInstance().setTitleFontSize(ReaderConfig.TITLE_ARRAY[mTitleFontSizePosition]);

            }
        };

        // Progress is recorded only for user drags and is clamped to the last chapter index. For
        // example, with 20 chapters the maximum is 20, so progress 20 becomes 19. The jump happens
        // when the finger lifts.
        mSeekbarCatalogue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mProgress = progress;
                    if (progress >= mCatalogues.size()) {
                        mProgress = mCatalogues.size() - 1;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                catalogueChanged(mCatalogues.get(mProgress), mProgress);
            }
        });

        // The percent is the page position divided by the chapter length, times 100; for example,
        // page 3 of a 12-page chapter gives 25.
        mPageCreator.setOnPageChangedListener(new OnLinePageCreator.OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                float percent = position * 1f / (mPageCreator.getCurArtice() == null ? 0 : mPageCreator.getCurArtice().getLength());
                mPageView.setPercent(percent * 100);
            }
        });

        mPageCreator.setOnCatalogueListener(new OnLinePageCreator.OnCatalogueChangedListener() {
            @Override
            public void onCatalogueChanged(int position) {
                // Chapter changes made during setup are ignored so that they neither move the
                // saved position nor count toward the VIP prompt.
                if (mIsInit) return;
                // Only a real change of chapter counts toward the VIP prompt, but the position is
                // saved on every report.
                if (FileOnLineReaderUI.this.position != position) {
                    FileOnLineReaderUI.this.position = position;
                    showVipDialogByCount("");
                }
                savePosition();
            }

            @Override
            public void onInitFinished() {
                int readMode = SPHelper.getInstance().getReadMode();
                switchMode(readMode);
            }
        });
        // Callbacks from the listen dialog for stop, start, speed change and voice gender.
        mListenBookCallBack = new ListenBookDialog.CallBack() {
            @Override
            public void onStop() {
                stopSpeak();
                mSpeak = false;
                if (mSpeakService != null) {
                    mSpeakService.hideNotification();
                }
            }

            @Override
            public void onStart() {
                releaseRead();
                initTts("正在初始化...");
                if (mSpeakService != null) {
                    mSpeakService.showNotification();
                }
            }

            @Override
            public void onSeekTo(int mSpeed) {
                stopSpeak();
                if (mReadParams == null || mReadSyntherizer == null) {
                    return;
                }
                mReadParams.put(SpeechSynthesizer.PARAM_SPEED, String.valueOf(mSpeed));
                mReadSyntherizer.setParams(mReadParams);
                speakBook();
            }

            @Override
            public void onFemale() {
                // Rebuilds the synthesizer so that initTts reads the speaker preference again.
                releaseRead();
                initTts("正在切换女声...");

            }

            @Override
            public void onMale() {
                releaseRead();
                initTts("正在切换男声...");
            }
        };
    }

    /**
     * Nulling the field makes stopSpeak a no-op until initTts builds a new synthesizer.
     */
    private void releaseRead() {
        if (mReadSyntherizer != null) {
            mReadSyntherizer.release();
            mReadSyntherizer = null;
        }
    }

    /**
     * Mode 3 turns the screen to landscape and 4 to portrait; 1 sets read mode 2, and 5 sets read
     * mode 1 for VIP users only. Other values just close the menus. mReadMode stores the argument
     * even when the VIP gate blocks mode 5, and only that case returns false.
     */
    private boolean switchMode(int mode) {
        mReadMode = mode;
        hideSetting();
        if (mReadSettingDialog != null) {
            mReadSettingDialog.dismiss();
        }
        switch (mode) {
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mPageCreator.refreshOrientation(mPageView);
                break;
            case 1:
                mPageView.setReadMode(2);
                mPageCreator.setReadMode(2);
                break;
            case 5:
                if (!mIsVip) {
                    if (mVipHintDialog == null) {
                        mVipHintDialog = new VipHintDialog(this);
                        mVipHintDialog.setOnVipHintDialogListener(mVipListener);
                    }
                    mVipHintDialog.show();
                    mVipHintDialog.setData("开通VIP，立即开启上下阅读", "");
                    return false;
                }
                mPageView.setReadMode(1);
                mPageCreator.setReadMode(1);
                break;
            case 4:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mPageCreator.refreshOrientation(mPageView);
                break;
        }
        return true;
    }

    /**
     * Counts calls from non-VIP users and shows the VIP dialog on every tenth. For example, calls
     * 1 to 9 only log, call 10 shows the dialog and resets the count to 0. An empty message is
     * replaced by the default text.
     */
    private void showVipDialogByCount(String msg) {
        boolean isVip = AccountInfoManager.getInstance().isVip();
        if (isVip) return;
        if (StringUtil.isEmpty(msg)) {
            msg = "开通vip过滤全场广告，更多功能等你用";
        }

        QMLog.e("Count", ++mCount);
        if (mCount == 10) {
            mCount = 0;
            if (mVipHintDialog == null) {
                mVipHintDialog = new VipHintDialog(mContext);
                mVipHintDialog.setOnVipHintDialogListener(mVipListener);
            }
            mVipHintDialog.show();
            mVipHintDialog.setData(msg, "");
        }
    }

    /**
     * Shows the VIP dialog right away with the given text, unless the account is VIP.
     */
    private void showVipDialog(String msg) {
        boolean isVip = AccountInfoManager.getInstance().isVip();
        if (isVip) return;

        if (mVipHintDialog == null) {
            mVipHintDialog = new VipHintDialog(mContext);
            mVipHintDialog.setOnVipHintDialogListener(mVipListener);
        }
        mVipHintDialog.show();
        mVipHintDialog.setData(msg, "");
    }

    /**
     * The result comes back in getChaptersSuccess or getChaptersError, and both close the dialog
     * opened here.
     */
    private void getCatalogue() {
        showCancelDialog();
        mOnlineReadPresenter.getChapters(mAid, mPathId);
    }

    /**
     * Sends catalogueIndex + 1 as the page number, and getContentSuccess subtracts 1 again; for
     * example, index 4 is sent as page 5 and comes back as index 4. A chapter already in flight is
     * ignored, and showNow decides whether a dialog is shown and whether the result is displayed.
     */
    private void getArticleContent(boolean showNow, int catalogueIndex, String chapterId) {
        if (mLoading.get(chapterId) != null) return;
        if (showNow) {
            showCancelDialog();
        }
        mLoading.put(chapterId, true);
        mOnlineReadPresenter.getContent(mAid, mPathId, catalogueIndex + 1, chapterId, showNow);
    }

    /**
     * The ad object is created once, sized in dp from the ad area; each call then requests 10 ads,
     * and the ones that load are appended to mADList.
     */
    private void loadAd() {
        if (mNativeExpressAD == null) {
            int guangGaoWidth = UiUtils.px2dip(mLayoutAdvertising.getGuangGaoWidth());//广告宽度
            int guangGaoHeight = UiUtils.px2dip(mLayoutAdvertising.getGuangGaoHeight());//广告高度
            ADSize adSize = new ADSize(guangGaoWidth, guangGaoHeight);
            mNativeExpressAD = new NativeExpressAD(this, adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new ADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    super.onADLoaded(list);
                    mADList.addAll(list);
                }
            });
        }

        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build();
        mNativeExpressAD.setVideoOption(videoOption);
        mNativeExpressAD.loadAD(10);

    }

    private boolean mSettingShowing;

    /**
     * Marks the menus as shown, makes the layout extend under the system bars with a black status
     * bar, and animates the top and bottom bars in. The clear-ad button is shown only to non-VIP
     * users.
     */
    private void showSetting() {
        mSettingShowing = true;
        int visibility = 0;
        Window ref = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ref.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        ref.getDecorView().setSystemUiVisibility(visibility);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ref.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ref.setStatusBarColor(Color.BLACK);
        }
        Animation settingEnterAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_enter);
        Animation settingTopEnterAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_enter);
        mLayoutBottom.setAnimation(settingEnterAnim);
        mActionBar.setAnimation(settingTopEnterAnim);
        mActionBar.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        mBtnClearAd.setVisibility(mIsVip ? View.GONE : View.VISIBLE);


    }

    /**
     * Animates only the bars that are visible, hides both bars and the clear-ad button, then
     * applies a fixed system UI visibility value chosen by API level.
     */
    private void hideSetting() {
        mSettingShowing = false;
        Animation settingExitAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_exit);
        Animation settingTopExitAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_exit);
        if (mLayoutBottom.getVisibility() == View.VISIBLE) {
            mLayoutBottom.setAnimation(settingExitAnim);
        }
        if (mActionBar.getVisibility() == View.VISIBLE) {
            mActionBar.setAnimation(settingTopExitAnim);
        }
        mActionBar.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        int visibility = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5894 : 1798;

        mBtnClearAd.setVisibility(View.GONE);
        getWindow().getDecorView().setSystemUiVisibility(visibility);

    }

    /**
     * Linear search by chapter id. It returns -1 when the id is not found or the list has not
     * loaded yet.
     */
    public int getCatalogueIndex(String chapterId) {
        if (mCatalogues != null) {
            for (int i = 0; i < mCatalogues.size(); i++) {
                if (chapterId.equals(mCatalogues.get(i).chapterid)) return i;
            }
        }
        return -1;
    }

    public void setNightMode(boolean nightMode) {
    }

    /**
     * Builds a fresh auto-read dialog on each call. Its buttons change the page view speed by one
     * step or set it directly, stop stops auto read, and closing the dialog resumes auto read if
     * it is still on.
     */
    private void showAutoReadDialog() {
        AutoReadDialog dialog = new AutoReadDialog(getSupportFragmentManager());
        dialog.setAutoReadListener(new AutoReadDialog.AutoReadListener() {
            @Override
            public void onSlow() {
                mPageView.setSpeed(mPageView.getSpeed() - 1);
            }

            @Override
            public void onSeekChanged(int i) {
                mPageView.setSpeed(i);
            }

            @Override
            public void onFast() {
                mPageView.setSpeed(mPageView.getSpeed() + 1);
            }

            @Override
            public void onStop() {
                mPageView.stopAutoRead();
            }

            @Override
            public void onDismiss() {
                if (mPageView.isAutoRead()) {
                    mPageView.startAutoRead();
                }
            }
        });
        dialog.show();
    }


    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    protected boolean isNightAndDay() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }


    /**
     * Handles every button in the top and bottom bars.
     */
    @OnClick({R.id.btnBack, R.id.iv_mode, R.id.iv_add_marks, R.id.btn_pre_artice, R.id.btn_next_artice, R.id.btn_clear_ad, R.id.btn_reader_theme, R.id.btn_reader_setting, R.id.btn_catalogue, R.id.btn_auto_read, R.id.btn_listener_book, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Stops the clock and speech messages before leaving the screen.
                mMainHandler.removeCallbacksAndMessages(null);
                finish();
                break;
            case R.id.btn_catalogue:
                hideSetting();
                // Opens the catalogue with the chapter list, the saved bookmarks and the current
                // index; the choice comes back through onActivityResult.
                CatalogueUI.open(this, mCatalogues, FileOnLineDao.getInstance().getBookMarks(mAid, mPathId),position);
                break;
            case R.id.btn_listener_book:
                // For non-VIP users the listen, auto read and vertical reading features each show
                // a VIP dialog with their own message instead.
                if (mIsVip) {
                    if (mListenBookDialog == null) {
                        mListenBookDialog = new ListenBookDialog(mContext);
                        mListenBookDialog.setCallBack(mListenBookCallBack);
                    }
                    mListenBookDialog.showAtLocation(mBtnListenerBook, Gravity.BOTTOM, 0, UIUtil.dip2px(this, 90) + UIUtil.getNavigationBarHeight(this));
                } else {
                    if (mVipHintDialog == null) {
                        mVipHintDialog = new VipHintDialog(this);
                        mVipHintDialog.setOnVipHintDialogListener(mVipListener);
                    }
                    mVipHintDialog.show();
                    mVipHintDialog.setData("开通VIP，立即开始听书", "");
                }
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
            case R.id.btn_pre_artice:
                hideSetting();
                // Going back from chapter 0 clamps to 0, so the first chapter is opened again.
                currPage = mPageCreator.getCurArtice().index - 1;
                if (currPage <= 0) {
                    currPage = 0;
                }
                catalogueChanged(mCatalogues.get(currPage), currPage);
                mSeekbarCatalogue.setProgress(currPage);
                if (mListenBookDialog != null && mListenBookDialog.isSpeaking()) {
                    stopSpeak();
                    speakBook();
                }
                break;
            case R.id.btn_next_artice:
                hideSetting();
                // Going past the last chapter shows a toast and returns before the seek bar or
                // speech change.
                currPage = mPageCreator.getCurArtice().index + 1;
                if (currPage >= mCatalogues.size()) {
                    showToast("已经是最后一章了");
                    return;
                }
                catalogueChanged(mCatalogues.get(currPage), currPage);
                mSeekbarCatalogue.setProgress(currPage);
                if (mListenBookDialog != null && mListenBookDialog.isSpeaking()) {
                    stopSpeak();
                    speakBook();
                }
                break;
            case R.id.btn_auto_read:
                if (mIsVip) {
                    hideSetting();
                    mPageView.initAutoRead();
                    mPageView.startAutoRead();
                } else {
                    if (mVipHintDialog == null) {
                        mVipHintDialog = new VipHintDialog(this);
                        mVipHintDialog.setOnVipHintDialogListener(mVipListener);
                    }
                    mVipHintDialog.show();
                    mVipHintDialog.setData("开通VIP，立即开始自动阅读", "");
                }
                break;
            case R.id.iv_mode:
                // Night mode is toggled from the layout's selected state, then stored and passed
                // to the page creator.
                boolean nightMode = !mLayout.isSelected();
                CacheHelper.setReaderNightMode(nightMode);
                mLayout.setSelected(nightMode);
                mPageCreator.setNightMode(nightMode);
                break;
            case R.id.btn_reader_theme:
                if (mReaderThemeDialog == null) {
                    mReaderThemeDialog = new ReaderThemeDialog(this);
                    mReaderThemeDialog.setOnThemeChangeListener(mReaderThemeListener);
                }
                mReaderThemeDialog.showAtLocation(mBtnReaderTheme, Gravity.BOTTOM, 0, UIUtil.dip2px(this, 90) + UIUtil.getNavigationBarHeight(this));
                break;
            case R.id.btn_reader_setting:
                if (mReadSettingDialog == null) {
                    mReadSettingDialog = new ReadSettingDialog(this);
                    mReadSettingDialog.setOnSelectListener(mReadSettingListener);
                }
                mReadSettingDialog.showAtLocation(mBtnReaderTheme, Gravity.BOTTOM, 0, UIUtil.dip2px(this, 90) + UIUtil.getNavigationBarHeight(this));
                break;
            case R.id.iv_add_marks:
                hideSetting();
                PageArtice curArtice = mPageCreator.getCurArtice();
                if (curArtice == null) {
                    break;
                }
                // Saves a local bookmark for the current chapter, then posts the same chapter id
                // to the server as the "page" parameter; the toast appears only for a non-null
                // response.
                FileOnLineDao.getInstance().saveBookMark(mAid, mPathId, curArtice.chapterId, curArtice == null ? "" : curArtice.getChapterName());
                Map<String, String> params = new ArrayMap<>();
                params.put("aid", mAid);
                params.put("page", curArtice.chapterId);
                params.put("pathid", mPathId);
                QMLog.e("dsfaa", page + "");
                NetworkUtils.post(this, Common.FILE_ONLINE_CONTENT_ADD_SHUBIAN, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        QMLog.e("sfdafasdf", result);
                        if (!CheckUtil.isNull(result)) {
                            mActivity.showToast("加入书签成功");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        showToast(msg);
                    }
                });
                break;
        }
    }

    private void stopSpeak() {
        if (mReadSyntherizer != null) {
            mReadSyntherizer.stop();
        }
    }

    /**
     * Splits the current page into sentences and speaks them as one batch. Non-empty lines are
     * joined until the text ends with 。, ！ or ？, ends in two or more whitespace characters, or the
     * last line is reached; spaces are then removed. Each bag's id is the index of the line that
     * closed it. For example, lines "A", "B。", "C" give the bags "AB。" with id 1 and "C" with id
     * 2, and mSpeakCount becomes 2. A synthesizer must exist.
     */
    private void speakBook() {
        List<String> content = mPageCreator.getCurrentPage().getContent();
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        String s = "";
        for (int i = 0; i < content.size(); i++) {
            String con = content.get(i);
            if (!StringUtil.isEmpty(con)) {
                s += con;
                Pattern p = Pattern.compile(".*\\s{2,}");
                Matcher matcher = p.matcher(s);
                if (i == content.size() - 1 || s.endsWith("。") || s.endsWith("！") || s.endsWith("？") || matcher.matches()) {
                    s = s.replaceAll(" +", "");
                    SpeechSynthesizeBag speechSynthesizeBag = getSpeechSynthesizeBag(s, i);
                    bags.add(speechSynthesizeBag);
                    s = "";
                }
            }
        }
        // Resets the sentence counters that MyHandler uses to detect the end of the page.
        mCurrSpeakCount = 0;
        mSpeakCount = bags.size();
        int result = mReadSyntherizer.batchSpeak(bags);//开始合成
        QMLog.e("READ",result+"");
    }

    private SpeechSynthesizeBag getSpeechSynthesizeBag(String text, int i) {
        SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
        // 需要合成的语音文本
        speechSynthesizeBag.setText(text);
        // utteranceId用于进度回调的回调中
        speechSynthesizeBag.setUtteranceId(String.valueOf(i));
        return speechSynthesizeBag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the catalogue request are handled: a bookmark jumps by
        // chapter id, and a chapter jumps by index while the seek bar is moved to match.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CATALOGUE && data != null) {
            boolean isMarks = data.getBooleanExtra("is_marks", false);
            if (isMarks) {
                BookMark bookMarks = (BookMark) data.getSerializableExtra("bookmarks");
                marksSelected(bookMarks);
            } else {
                Catalogues catalogue = (Catalogues) data.getSerializableExtra("catalogue");
                int index = data.getIntExtra("index", 0);
                mSeekbarCatalogue.setProgress(index);
                catalogueChanged(catalogue, index);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        QMLog.e("TAG", "onKeyDown" + keyCode);
        // While speech is active, all keys go to the default handling.
        if (mSpeak) return super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case 25:
                // The page keys turn pages only when mReadMode is 2 and the user is VIP; otherwise
                // they show the VIP prompt. Both keys are consumed either way.
                if (mReadMode == 2 && mIsVip) {
                    mPageCreator.nextPage();
                } else {
                    showVipDialog("开通vip可以音量键翻页哦");
                }
                return true;
            case 24:
                if (mReadMode == 2 && mIsVip) {
                    mPageCreator.prePage();
                } else {
                    showVipDialog("开通vip可以音量键翻页哦");
                }
                return true;
            default:
                break;
        }
        // Any other key clears all pending handler messages before the default handling runs.
        mMainHandler.removeCallbacksAndMessages(null);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens a bookmarked chapter from the cache, then from the local store, and otherwise fetches
     * it with showNow so that it is displayed on arrival. A chapter id missing from the list only
     * shows a toast.
     */
    private void marksSelected(BookMark bookMarks) {
        PageArtice artice = mArticeMap.get(bookMarks.chapterId);
        if (artice == null) {
            int index = getCatalogueIndex(bookMarks.chapterId);
            if (index == -1) {
                showToast("该章节不存在，可能已经被删除");
            } else {
                Catalogues catalogue = mCatalogues.get(index);
                artice = JinJiangOnLineDao.getInstance().getArtice(mAid, catalogue.chapterid, catalogue.title, index);
                if (artice != null) {
                    artice.isFirstArtice = index == 0;
                    artice.isLastArtice = index == mCatalogues.size() - 1;
                    mArticeMap.put(artice.chapterId, artice);
                } else {
                    getArticleContent(true, index, catalogue.chapterid);
                }
            }
        }
        if (artice != null) {
            mPageCreator.setArtice(false, artice);
        }
    }

    /**
     * The position is updated before the null check, so even a null chapter moves the saved index.
     * The change counts toward the VIP prompt, then the chapter is taken from the cache, the local
     * store or a fetch that displays it on arrival.
     */
    private void catalogueChanged(Catalogues catalogue, int index) {
        position = index;
        if (catalogue == null) {
            return;
        }
        showVipDialogByCount("");
        PageArtice artice = mArticeMap.get(catalogue.chapterid);
        if (artice == null) {
            artice = FileOnLineDao.getInstance().getArtice(mAid, mPathId, catalogue.chapterid, catalogue.title, index);
            if (artice != null) {
                artice.isFirstArtice = index == 0;
                artice.isLastArtice = index == mCatalogues.size() - 1;
                mArticeMap.put(artice.chapterId, artice);
            } else {
                getArticleContent(true, index, catalogue.chapterid);
            }
        }
        if (artice != null) {
            mPageCreator.setArtice(false, artice);
        }
    }


    /**
     * Builds the chapter from the returned text, caches it in memory and in the local store, and
     * displays it only when showNow is set. Every success closes the menus and clears the
     * in-flight flag.
     */
    @Override
    public void getContentSuccess(final ArticleDetail detail, final String chapterId, final boolean showNow) {
        // The returned page is one more than the chapter index; for example, page 5 gives index 4,
        // and page becomes 6.
        int catalogueIndex = detail.getPage() - 1;
        page = detail.getPage() + 1;
        if (showNow) {
            closeCancelDialog();
        }
        QMLog.e("章节", detail.getPage() + "");
        final PageArtice artice = new PageArtice(mAid, mPathId, chapterId, mCatalogues.get(catalogueIndex).title, detail.getContent());
        artice.index = catalogueIndex;
        artice.isFirstArtice = catalogueIndex == 0;
        artice.isLastArtice = catalogueIndex == mCatalogues.size() - 1;
        mArticeMap.put(chapterId, artice);
        FileOnLineDao.getInstance().saveArtice(artice);
        if (showNow) {
            QMLog.e("章节", "显示新章节");
            mPageView.setVisibility(View.VISIBLE);
            mPageCreator.setArtice(false, artice);
            //下面写预加载的逻辑
            if (!artice.isFirstArtice) {
                // After a displayed chapter, both neighbours are preloaded unless it sits at an
                // end of the list.
                loader.getPreArtice(artice);
            }
            if (!artice.isLastArtice) {
                loader.getNextArtice(artice);
            }
        }
        hideSetting();
        // Removing the id lets the chapter be requested again later.
        mLoading.remove(chapterId);
    }

    @Override
    public void getContentError(String msg, String chapterId, boolean showNow) {
        if (showNow) {
            closeCancelDialog();
        }
        mActivity.showToast(msg);
        // Clearing the flag on error allows a retry on the next paging or jump.
        mLoading.remove(chapterId);
    }

    /**
     * Fills the chapter list and the seek bar, whose maximum is the chapter count. An empty or
     * missing list only shows a toast.
     */
    @Override
    public void getChaptersSuccess(FileOnLineCatalogues chapters) {
        closeCancelDialog();
        if (chapters == null || chapters.getChapters() == null || chapters.getChapters().size() == 0) {
            mActivity.showToast("没有可阅读章节");
            return;
        }
        mCatalogues = chapters.getChapters();
        mSeekbarCatalogue.setProgress(1);
        mSeekbarCatalogue.setMax(mCatalogues.size());
        // With no saved page there is nothing to resume, so setup ends at once.
        if (mHasReadPage == 0) {
            mIsInit = false;
        }
        mCatalogue = mCatalogues.get(currPage);
        // A book that is not collected but has a saved page offers to resume. Continue jumps to
        // the saved chapter, and cancel resets the position to 0; in both cases the first chapter
        // below still loads first.
        if (!mIsCollect && mHasReadPage != 0) {
            mReadDialog = new ReadDialog(mActivity, mAid, mTitle, mHasReadPage, new ReadDialog.OnReadDialogListener() {
                @Override
                public void onContinueRead() {
                    mIsInit = false;
                    mReadDialog.dismiss();
                    mSeekbarCatalogue.setProgress(mHasReadPage);
                    Catalogues catalogues = mCatalogues.get(mHasReadPage);
                    catalogueChanged(catalogues, mHasReadPage);
                }

                @Override
                public void onCancelRead() {
                    mIsInit = false;
                    position = 0;
                    mReadDialog.dismiss();
                }
            });
            mReadDialog.show();
        }
        // Looked up with index 0 for the chapter chosen above, which is normally the first one.
        PageArtice artice = FileOnLineDao.getInstance().getArtice(mAid, mPathId, mCatalogue.chapterid, mCatalogue.title, 0);
        // A collected book always opens at the saved page index, and this request uses the chapter
        // id of that saved index.
        if (mIsCollect) {
            mIsInit = false;
            position = mHasReadPage;
            getArticleContent(true, mHasReadPage, mCatalogues.get(mHasReadPage).chapterid);
            mSeekbarCatalogue.setProgress(mHasReadPage);
        } else if (artice != null) {
            artice.index = 0;
            hideSetting();
            artice.isFirstArtice = true;
            artice.isLastArtice = mCatalogues.size() == 1;
            mPageView.setVisibility(View.VISIBLE);
            mPageCreator.setArtice(false, artice);
            if (!artice.isLastArtice) {
                loader.getNextArtice(artice);
            }
        } else {
            QMLog.e("adsfaf", "文章为空");
            // Otherwise the first chapter is fetched and shown on arrival.
            getArticleContent(true, 0, mCatalogue.chapterid);
        }

    }


    @Override
    public void getChaptersError(String msg) {
        closeCancelDialog();
        mActivity.showToast(msg);
    }

    /**
     * Holds the activity only through a weak reference so that pending messages do not keep it
     * alive, and drops messages once it is gone or destroyed.
     */
    static class MyHandler extends Handler {
        private WeakReference<FileOnLineReaderUI> mReference;

        public MyHandler(FileOnLineReaderUI readerUi) {
            mReference = new WeakReference<>(readerUi);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FileOnLineReaderUI ui = mReference.get();
            if (ui == null || ui.isDestroyed) return;
            switch (msg.what) {
                // speech engine ready
                case 2:
                    ui.mTtsInitSuccess = true;
                    // The first ready message only clears mInit; each later one starts speaking
                    // the current page.
                    if (!ui.mInit) {
                        ui.speakBook();
                    } else {
                        ui.mInit = false;
                    }
                    break;
                // synthesis error
                case 5:
                    ui.showToast("合成出错");
                    QMLog.e("TAG", "合成出错");

                    // After a synthesis error the current page is spoken again from its start.
                    ui.speakBook();
                    break;
                // one sentence finished
                case 3:
                    // Turns the page once the last sentence of the batch ends, and speaks the new
                    // page only if the page creator moved on. For example, with 3 bags the counter
                    // goes 0 to 1 to 2, and the next message, at 2 = 3-1, turns the page.
                    if (ui.mCurrSpeakCount == ui.mSpeakCount - 1) {
                        QMLog.e("READ", "翻页" + ui.mCurrSpeakCount + "  " + ui.mSpeakCount);
                        if (ui.mPageCreator.nextPage()) {
                            ui.speakBook();
                        }
                    } else {
                        QMLog.e("READ", "读完一句话，不翻页" + ui.mCurrSpeakCount + "  " + ui.mSpeakCount);
                        ui.mCurrSpeakCount++;
                    }
                    break;
                case HANDLER_TIME:
                    ui.showCurrentTime();
                    break;
            }
        }
    }
}
