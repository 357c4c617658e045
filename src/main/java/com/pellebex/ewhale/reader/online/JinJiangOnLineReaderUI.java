/*
 * Shows a book's chapters online as paged text. On launch it fetches the catalogue and opens
 * chapter one, from the local dao cache or from the network, and the ArticeLoader then hands
 * neighbouring chapters to OnLinePageCreator while prefetching one chapter further. Loaded
 * chapters are kept by chapter id in mArticeMap, and mLoading marks ids with a request in flight
 * so a repeated request for the same chapter is skipped. Toolbar clicks, dialog listeners and
 * volume keys change chapter, type size, brightness, theme, read mode and bookmarks, and some of
 * these features are gated behind a VIP hint dialog. Listening builds a speech synthesizer off the
 * main thread and speaks the current page. MyHandler turns the page after its last sentence and
 * also refreshes the clock every second.
 */
package com.pellebex.ewhale.reader.online;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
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
import com.pellebex.ewhale.reader.bean.BookMark;
import com.pellebex.ewhale.reader.bean.Catalogues;
import com.pellebex.ewhale.reader.bean.OnLineArticleBean;
import com.pellebex.ewhale.reader.bean.OnLineCataloguesBean;
import com.pellebex.ewhale.reader.bean.PageArtice;
import com.pellebex.ewhale.reader.bean.ReaderBaseBean;
import com.pellebex.ewhale.reader.comom.CatalogueUI;
import com.pellebex.ewhale.reader.config.ReaderConfig;
import com.pellebex.ewhale.reader.dialog.AutoReadDialog;
import com.pellebex.ewhale.reader.dialog.ListenBookDialog;
import com.pellebex.ewhale.reader.dialog.ReadSettingDialog;
import com.pellebex.ewhale.reader.dialog.ReaderThemeDialog;
import com.pellebex.ewhale.reader.dialog.WaitingInitDialog;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.net.DataProvider;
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
 * 在线阅读页面
 */
public class JinJiangOnLineReaderUI extends BaseUI {
    /** 返回对应请求码信息 书签和目录 */
    public final static int REQUEST_CODE_CATALOGUE = 1;
    /**
     * Only REQUEST_CODE_CATALOGUE is matched in onActivityResult, and a bookmark picked on the
     * catalogue screen comes back under that code with the is_marks extra set.
     */
    public final static int REQUEST_CODE_MARKS = 2;

    @BindView(R.id.actionBar) RelativeLayout mActionBar;
    @BindView(R.id.tvName) TextView mTvName;
    @BindView(R.id.tv_share) TextView mTvShare;
    @BindView(R.id.btnBack) ImageView mBtnBack;
    @BindView(R.id.pageView) PageView mPageView;
    @BindView(R.id.layoutBottom) LinearLayout mLayoutBottom;
    @BindView(R.id.layout) RelativeLayout mLayout;
    /**
     * Ad container that init hands to the PageView, so pages can reserve room for it; changeAD
     * fills it with the current ad inside mADLayout.
     */
    @BindView(R.id.layoutAdvertising) GuangGaoLayout mLayoutAdvertising;

    /**
     * Built in init from the page view and the loader below; holds the chapter being shown, which
     * getCurArtice returns for the bookmark and previous/next buttons.
     */
    private OnLinePageCreator mPageCreator;
    /**
     * Stays null until the catalogue request succeeds with at least one entry. A position in this
     * list is the chapter index, and the server numbers chapters as that index plus one.
     */
    private List<Catalogues> mCatalogues;//所有章节
    /**
     * Chapter cache keyed by chapter id. getArticeContent, loadArtice, marksSelected and
     * catalogueChanged add to it; lookups always try it before the dao or the network.
     */
    private Map<String, PageArtice> mArticeMap = new HashMap<>();
    /**
     * Chapter ids with a content request in flight. The key is removed on both success and
     * failure, so a later call for the same id can retry.
     */
    private Map<String, Boolean> mLoading = new HashMap<>();
    /**
     * mCurrPage is a chapter index, not a page number; only the previous/next buttons set it.
     * mGuangGaoIndex is the position in mADList of the ad shown last.
     */
    private int mCurrPage, mGuangGaoIndex;
    private String mTid, mTitle;
    private ListenBookDialog mListenBookDialog;
    private ListenBookDialog.CallBack mListenBookCallBack;
    private NativeExpressAD mNativeExpressAD;
    /**
     * Replaced wholesale by the list the ad loader returns; changeAD rotates through it and
     * releaseResources destroys each view in it.
     */
    private List<NativeExpressADView> mADList = new ArrayList<>();
    private ReaderThemeDialog mReaderThemeDialog;
    private VipHintDialog mVipHintDialog;
    private VipHintDialog.OnVipHintDialogListener mVipListener;
    private ADLayout mADLayout;
    /**
     * Set from the account in init, but also forced to true when the "ad_switch" Hawk flag is off.
     * Every feature gated on this field (auto read, listening, mode 5, volume-key paging) then
     * opens for non-VIP accounts too.
     */
    private boolean mIsVip;
    /**
     * Indexes into ReaderConfig.FONT_SIZE_ARRAY, TITLE_ARRAY and LINE_ARRAY, starting at 1. The
     * step listeners clamp them to each array's bounds before indexing.
     */
    private int mCurrentFontSizePosition = 1;
    private int mCurrentTitleFontSizePosition = 1;
    private int mCurrentLineSizePosition = 1;
    private ReadSettingDialog.OnSelectListener mReadSettingListener;
    private ReaderThemeDialog.OnThemeChangeListener mReaderThemeListener;
    private ReadSettingDialog mReadSettingDialog;
    @BindView(R.id.btn_reader_setting) TextView mBtnReaderSetting;
    @BindView(R.id.btn_reader_theme) TextView mBtnReaderTheme;
    @BindView(R.id.btn_listener_book) TextView mBtnListenerBook;
    @BindView(R.id.btn_clear_ad) TextView mBtnClearAd;
    @BindView(R.id.btn_auto_read) TextView mBtnAutoRead;
    @BindView(R.id.btn_catalogue) TextView mBtnCatalogue;
    @BindView(R.id.btn_pre_artice) TextView mBtnPreArtice;
    @BindView(R.id.btn_next_artice) TextView mBtnNextArtice;
    @BindView(R.id.iv_mode) ImageButton mIvMode;
    @BindView(R.id.iv_add_marks) ImageButton mIvAddMarks;
    @BindView(R.id.seekbar_catalogue) SeekBar mSeekbarCatalogue;
    @BindView(R.id.tv_progress) TextView mTvProgress;
    /**
     * Last mode chosen in the setting dialog or restored from SPHelper; volume keys turn pages
     * only when it equals 2.
     */
    private int mReadMode;
    /**
     * Set by showSetting and cleared by hideSetting; while true, a page swipe returns false
     * instead of turning the page.
     */
    private boolean mSettingShowing;
    /**
     * Used as a Message.what code for the clock refresh, not as a delay; showCurrentTime posts it
     * with a 1000 ms delay.
     */
    public static final int HANDLER_TIME = 5000;
    /**
     * Receives synthesizer progress and error messages plus the clock tick; see MyHandler.
     */
    private Handler mMainHandler = new MyHandler(this);
    /**
     * Synthesizer parameters rebuilt by initTts; onSeekTo rewrites only the speed entry and pushes
     * the map back to the synthesizer.
     */
    private Map<String, String> mReadParams;

    public static void startUI(Context context, String tid, String title) {
        Intent intent = new Intent(context, JinJiangOnLineReaderUI.class);
        intent.putExtra("mTid", tid);
        // A null title is stored as "" so init always sets a non-null string on mTvName.
        intent.putExtra("title", title == null ? "" : title);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        changeToDay();
        mTid = getIntent().getStringExtra("mTid");
        // Without a book id nothing below runs: no catalogue request, no page creator, no
        // listeners of this method and no service binding.
        if(TextUtils.isEmpty(mTid)){
            return;
        }
        setSwipeBackEnable(false);
        // Toolbars start visible while the catalogue loads; the page view stays GONE until a
        // chapter is set on the page creator.
        showSetting();
        mPageView.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        mLayout.setSelected(CacheHelper.getReaderNightMode());
        mTvName.setText(getIntent().getStringExtra("title"));
        // Ad area is sized from the screen width, and initAD later converts its pixel size to dp
        // for the ad request.
        mLayoutAdvertising.setGuanggaoSize(UIUtil.getScreenWidth(mContext), mPageView);
        mPageView.layoutAdvertising = mLayoutAdvertising;
        mPageCreator = new OnLinePageCreator(mPageView, loader);
        mPageView.setTouchListener(pageTouch);
        // Inflated without a parent; changeAD inserts each ad at child position 0 and attaches the
        // whole layout to the ad area.
        mADLayout = (ADLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_ad, null);
        mIsVip=AccountInfoManager.getInstance().isVip();
        getCatalogue();
        // Ads are loaded only for non-VIP accounts with the remote "ad_switch" on (default true);
        // with the switch off the user is treated as VIP for the rest of the session.
        if (!mIsVip) {
            //没有vip
            //是否开启了广告？
            if (Hawk.get("ad_switch", true)) {
                mIsVip = false;
                initAD();
            } else {
                mIsVip = true;
            }
        }
        // Voice flag follows the speaker preference; initTts recomputes it with the same rule
        // before each synthesizer build.
        TtsParams.mOfflineVoice = SPHelper.getInstance().getSpeaker() ? "X" : "F";
        mReadParams = TtsParams.getParams(this);

        //顶部时间
        showCurrentTime();

        // Binding gives mSpeakService for the listening notification; it is null until the
        // connection callback runs.
        bindService();
    }

    private void showCurrentTime() {
        // Top bar text is the weekday, two spaces, then the current time as HH:mm:ss.
        String time=DateUtil.getWeekOfDate(DateUtil.getNowTime());
        mTvShare.setText(time+"  "+DateUtil.getNowTime("HH:mm:ss"));
        // MyHandler answers this message by calling showCurrentTime again, so the clock ticks once
        // a second until releaseResources clears the handler queue.
        mMainHandler.sendEmptyMessageDelayed(HANDLER_TIME, 1000);
    }

    private Intent mServiceIntent;

    private void bindService() {
        mServiceIntent = new Intent(JinJiangOnLineReaderUI.this, SpeakService.class);
        // Started as well as bound, so the service's life is not tied only to this binding;
        // releaseResources both unbinds and stops it.
        startService(mServiceIntent);
        bindService(mServiceIntent, mConn, Context.BIND_AUTO_CREATE);
    }

    private SpeakService mSpeakService;
    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only a SpeakBinder yields the service; any other binder leaves mSpeakService null,
            // and the listen callbacks check for null before using it.
            if (service instanceof SpeakService.SpeakBinder) {
                mSpeakService = ((SpeakService.SpeakBinder) service).getName();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private WaitingInitDialog mWaitingInitDialog;

    /**
     * Rebuilds the synthesizer from scratch: the old one is released first, then a waiting dialog
     * with the given tips is shown. The build runs inside the observable on the schedulers set by
     * applySchedulers. The emitter only completes and never emits an item, so the work ends in
     * onComplete (which starts speaking the current page) or onError (which shows a toast and
     * leaves mSpeak false).
     */
    protected void initTts(String tips) {
        releaseRead();
        if (mWaitingInitDialog == null) {
            mWaitingInitDialog = new WaitingInitDialog(getSupportFragmentManager());
        }
        mWaitingInitDialog.setTips(tips);
        mWaitingInitDialog.show();

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                LoggerProxy.printable(true); // 日志打印在logcat中

                // Both speaker settings are read from the same SPHelper preference, so the
                // male/female callbacks take effect through whatever that preference holds when
                // this runs.
                TtsParams.mSpeaker = SPHelper.getInstance().getSpeaker() ? 3 : 0;
                TtsParams.mOfflineVoice = SPHelper.getInstance().getSpeaker() ? "X" : "F";
                mReadParams = TtsParams.getParams(mContext);

                // 设置初始化参数
                UiMessageListener listener = new UiMessageListener(mMainHandler);

                // Saved speed replaces whatever speed TtsParams.getParams put in the map.
                mReadParams.put(SpeechSynthesizer.PARAM_SPEED, String.valueOf(SPHelper.getInstance().getSpeed()));

                TtsConfig ttsConfig = new TtsConfig("YOUR_TTS_APP_ID", "YOUR_TTS_API_KEY", "YOUR_TTS_SECRET_KEY",
                        mReadParams, listener);

                mReadSyntherizer = new ReadSyntherizer(mContext, ttsConfig, mMainHandler);
                emitter.onComplete();
            }
        }).compose(applySchedulers()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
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
                speakBook();
                // mSpeak is set after speakBook returns; while it is true, onKeyDown leaves the
                // volume keys to the system.
                mSpeak = true;
            }
        });

    }

    /**
     * Keeps the window brightness equal to the system setting whenever that setting changes. It is
     * registered in onResume and by onSystem(true), and unregistered when the user picks a manual
     * brightness.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // 屏幕亮度发生改变
            int systemBright = UIUtil.getSystemBright(mContext);
            UIUtil.setAppBright(JinJiangOnLineReaderUI.this, systemBright);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume, including after the user chose a manual
        // brightness, so the window follows the system value again from then on.
        mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mContentObserver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }

    /**
     * Set once the full release below has run, so a second call skips unregistering the observer,
     * destroying ads and releasing speech.
     */
    private boolean isDestroyed = false;

    /** 释放资源的一些操作 */
    private void releaseResources() {
        if (mConn != null) unbindService(mConn);
        if (mServiceIntent != null) stopService(mServiceIntent);
        // The service is unbound and stopped and the handler queue (clock ticks and speech
        // messages) is cleared on every call, before the isDestroyed guard.
        mMainHandler.removeCallbacksAndMessages(null);

        if (isDestroyed) {
            return;
        }
        mContext.getContentResolver().unregisterContentObserver(mContentObserver);

        if (mADList != null) {
            for (NativeExpressADView view : mADList) {
                view.destroy();
            }
        }

        // When no chapter was ever shown, the method returns here: speech is not stopped or
        // released, and isDestroyed stays false.
        if (mPageCreator.getCurArtice() == null) return;
        QMLog.e("TAG", "onDestroy");
        stopSpeak();
        releaseRead();
        isDestroyed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so the service and observer are released only after the
        // base class has finished its own teardown.
        releaseResources();
    }

    /**
     * 绑定事件
     */
    @Override
    public void initListener() {
        // The right button opens the VIP purchase screen and the left one only closes the dialog;
        // every VIP hint dialog in this class uses this listener.
        mVipListener = new VipHintDialog.OnVipHintDialogListener() {

            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(mContext);
            }

            @Override
            public void onLeftClicked() {

            }
        };

        // The skip button inside the ad layout does not skip anything; it offers VIP to remove all
        // ads.
        mADLayout.findViewById(R.id.btn_jump_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVipHintDialog == null) {
                    mVipHintDialog = new VipHintDialog(mContext);
                    mVipHintDialog.setOnVipHintDialogListener(mVipListener);
                }
                mVipHintDialog.show();
                mVipHintDialog.setData("开通VIP，去除全站广告", "");
            }
        });

        // Returns whether the mode was applied; switchMode returns false only when mode 5 is
        // refused and the VIP dialog is shown instead.
        mReadSettingListener = new ReadSettingDialog.OnSelectListener() {
            @Override
            public boolean onSelected(int mode) {
                mReadMode = mode;
                return switchMode(mode);
            }
        };

        mReaderThemeListener = new ReaderThemeDialog.OnThemeChangeListener() {
            @Override
            public void onBackgroundColorChanged(int style) {
                // Choosing a background colour also leaves night mode: the parent view is
                // deselected and the page creator is switched to day.
                CacheHelper.setReaderBackgroundColor(ReaderConfig.COLOR[style]);
                ((ViewGroup) mPageView.getParent()).setSelected(false);
                mPageCreator.setNightMode(false);
                mPageView.changeBg();
            }

            @Override
            public void onSystem(boolean useSystem) {
                // With the system option, the window copies the system brightness and follows
                // later changes. Without it, the saved "bright" value is applied, defaulting to
                // the current system brightness, and following stops.
                if (useSystem) {
                    UIUtil.setAppBright(JinJiangOnLineReaderUI.this, UIUtil.getSystemBright(mContext));
                    mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mContentObserver);
                } else {
                    UIUtil.setAppBright(mActivity, PreferenceUtils.getPrefInt(mContext, "bright", UIUtil.getSystemBright(mContext)));
                    mContext.getContentResolver().unregisterContentObserver(mContentObserver);
                }
            }

            @Override
            public void onSubBright() {
                mContext.getContentResolver().unregisterContentObserver(mContentObserver);
                // The minus and plus buttons jump straight to the extremes, 1 and 255, rather than
                // stepping; each value is saved as "bright" for the non-system case.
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
                mCurrentLineSizePosition--;
                // Clamps at the first entry: from position 0 a decrement gives -1, which becomes
                // 0, so the smallest line space is applied again.
                if (mCurrentLineSizePosition <= 0) mCurrentLineSizePosition = 0;
                mPageCreator.setLineSpace(ReaderConfig.LINE_ARRAY[mCurrentLineSizePosition]);
                PreferenceUtils.setPrefInt(mContext, "lineSpace", mCurrentLineSizePosition);
                // Saved twice, as an index under "lineSpace" and as the actual spacing value in
                // SPHelper.
                SPHelper.getInstance().setLineSpace(ReaderConfig.LINE_ARRAY[mCurrentLineSizePosition]);
            }

            @Override
            public void onAddSpace() {
                mCurrentLineSizePosition++;
                if (mCurrentLineSizePosition > ReaderConfig.LINE_ARRAY.length - 1) {
                    mCurrentLineSizePosition = ReaderConfig.LINE_ARRAY.length - 1;
                }
                mPageCreator.setLineSpace(ReaderConfig.LINE_ARRAY[mCurrentLineSizePosition]);
                PreferenceUtils.setPrefInt(mContext, "lineSpace", mCurrentLineSizePosition);
                SPHelper.getInstance().setLineSpace(ReaderConfig.LINE_ARRAY[mCurrentLineSizePosition]);
            }

            @Override
            public void onSubFontSize() {
                // Body and title sizes move together, but each position is clamped against its own
                // array, so arrays of different lengths can stop at different steps.
                mCurrentFontSizePosition--;
                mCurrentTitleFontSizePosition--;
                if (mCurrentFontSizePosition <= 0) mCurrentFontSizePosition = 0;
                if (mCurrentTitleFontSizePosition <= 0) mCurrentTitleFontSizePosition = 0;
                mPageCreator.setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mCurrentFontSizePosition], ReaderConfig.TITLE_ARRAY[mCurrentTitleFontSizePosition]);
                PreferenceUtils.setPrefInt(mContext, "fontSize", mCurrentFontSizePosition);
                PreferenceUtils.setPrefInt(mContext, "titleFontSize", mCurrentFontSizePosition);
                SPHelper.getInstance().setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mCurrentFontSizePosition]);
                SPHelper.getInstance().setTitleFontSize(ReaderConfig.TITLE_ARRAY[mCurrentTitleFontSizePosition]);
            }

            @Override
            public void onAddFontSize() {
                mCurrentFontSizePosition++;
                mCurrentTitleFontSizePosition++;
                if (mCurrentFontSizePosition > ReaderConfig.FONT_SIZE_ARRAY.length - 1) {
                    mCurrentFontSizePosition = ReaderConfig.FONT_SIZE_ARRAY.length - 1;
                }
                if (mCurrentTitleFontSizePosition > ReaderConfig.TITLE_ARRAY.length - 1) {
                    mCurrentTitleFontSizePosition = ReaderConfig.TITLE_ARRAY.length - 1;
                }
                mPageCreator.setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mCurrentFontSizePosition], ReaderConfig.TITLE_ARRAY[mCurrentTitleFontSizePosition]);
                PreferenceUtils.setPrefInt(mContext, "fontSize", mCurrentFontSizePosition);
                PreferenceUtils.setPrefInt(mContext, "titleFontSize", mCurrentFontSizePosition);
                SPHelper.getInstance().setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mCurrentFontSizePosition]);
                SPHelper.getInstance().setTitleFontSize(ReaderConfig.TITLE_ARRAY[mCurrentTitleFontSizePosition]);
            }

            @Override
            public void onBrightChanged(int newValue) {
                UIUtil.setAppBright(JinJiangOnLineReaderUI.this, newValue);
                PreferenceUtils.setPrefInt(mContext, "bright", newValue);
            }

            @Override
            public void onLineSpaceChanged(int newValue) {
                // newValue is used unclamped as an index, so the dialog must supply a position
                // inside LINE_ARRAY.
                mCurrentLineSizePosition = newValue;
                mPageCreator.setLineSpace(ReaderConfig.LINE_ARRAY[mCurrentLineSizePosition]);
                PreferenceUtils.setPrefInt(mContext, "lineSpace", mCurrentLineSizePosition);
                SPHelper.getInstance().setLineSpace(ReaderConfig.LINE_ARRAY[mCurrentLineSizePosition]);
            }

            @Override
            public void onFontSizeChanged(int newValue) {
                // One slider value sets both body and title positions, so it must be a valid index
                // into both FONT_SIZE_ARRAY and TITLE_ARRAY.
                mCurrentFontSizePosition = mCurrentTitleFontSizePosition = newValue;
                mPageCreator.setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mCurrentFontSizePosition], ReaderConfig.TITLE_ARRAY[mCurrentTitleFontSizePosition]);
                PreferenceUtils.setPrefInt(mContext, "fontSize", mCurrentFontSizePosition);
                PreferenceUtils.setPrefInt(mContext, "titleFontSize", mCurrentFontSizePosition);
                SPHelper.getInstance().setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mCurrentFontSizePosition]);
                SPHelper.getInstance().setTitleFontSize(ReaderConfig.TITLE_ARRAY[mCurrentTitleFontSizePosition]);
            }
        };

        mSeekbarCatalogue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change chapter, so setting the progress from code does not
                // trigger a load. Progress is a chapter index, clamped to the last one: with 10
                // chapters a progress of 10 opens index 9. The catalogue must already be loaded.
                if (fromUser) {
                    if (progress >= mCatalogues.size()) {
                        progress = mCatalogues.size() - 1;
                    }
                    catalogueChanged(mCatalogues.get(progress), progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mPageCreator.setOnPageChangedListener(new OnLinePageCreator.OnPageChangedListener() {
            @Override
            public void onPageChanged(int page) {
                // Reading progress is the page number over the chapter's length, shown as a
                // percent: page 3 of a 12-page chapter gives 0.25, then 25.
                float index = page * 1.0f / (mPageCreator.getCurArtice() == null ? 0 : mPageCreator.getCurArtice().getLength());
                mPageView.setPercent(index * 100);
            }
        });

        mPageCreator.setOnCatalogueListener(new OnLinePageCreator.OnCatalogueChangedListener() {
            @Override
            public void onCatalogueChanged(int position) {
            }

            @Override
            public void onInitFinished() {
                // Once the page creator has laid out its first chapter, the saved read mode is
                // restored, which may rotate the screen or show the VIP dialog for mode 5.
                mReadMode = SPHelper.getInstance().getReadMode();
                switchMode(mReadMode);
            }
        });

        mListenBookCallBack = new ListenBookDialog.CallBack() {
            @Override
            public void onStop() {
                // Stopping also clears mSpeak, so volume keys turn pages again, and hides the
                // service notification when the service is bound.
                stopSpeak();
                mSpeak = false;
                if (mSpeakService != null) {
                    mSpeakService.hideNotification();
                }
            }

            @Override
            public void onStart() {
                // Speaking starts only after the asynchronous initTts completes; the notification
                // is shown right away.
                initTts("正在初始化...");
                if (mSpeakService != null) {
                    mSpeakService.showNotification();
                }
            }

            @Override
            public void onSeekTo(int progress) {
                // A speed change stops speech and restarts it from the start of the current page.
                // Nothing restarts when the synthesizer has not been built yet.
                stopSpeak();
                if (mReadParams == null || mReadSyntherizer == null) {
                    return;
                }
                mReadParams.put(SpeechSynthesizer.PARAM_SPEED, String.valueOf(progress));
                mReadSyntherizer.setParams(mReadParams);
                speakBook();
            }

            @Override
            public void onFemale() {
                // Both voice switches rebuild the synthesizer; the voice used comes from the
                // speaker preference that initTts reads.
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
     * Null until initTts completes and again after releaseRead; stopSpeak checks for null, and
     * speakBook calls it directly.
     */
    private ReadSyntherizer mReadSyntherizer;
    private boolean mSpeak;
    private boolean mTtsInitSuccess = false;
    private boolean mInit = true;

    private void releaseRead() {
        // Clearing the field after release lets stopSpeak and onSeekTo see that no synthesizer is
        // available.
        if (mReadSyntherizer != null) {
            mReadSyntherizer.release();
            mReadSyntherizer = null;
        }
    }

    /** 切换阅读模式 */
    private boolean switchMode(int mode) {
        hideSetting();

        if (mReadSettingDialog != null) {
            mReadSettingDialog.dismiss();
        }
        switch (mode) {
            case 1:
                mPageView.setReadMode(2);
                break;
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mPageCreator.refreshOrientation(mPageView);
                break;
            case 4:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mPageCreator.refreshOrientation(mPageView);
                break;
            case 5:
                //vip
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
                break;
        }
        return true;
    }

    /**
     * 获取章节目录列表<br/>
     */
    private void getCatalogue() {
        showCancelDialog();
        DataProvider.getOnLineCatalogue(this, mTid, new GsonHttpConnection.OnResultListener<OnLineCataloguesBean>() {
            @Override
            public void onSuccess(OnLineCataloguesBean bean) {
                closeCancelDialog();
                // An empty catalogue leaves mCatalogues null and the page view hidden, so the
                // catalogue-based buttons and the seek bar cannot find chapters.
                if (bean.catalogues.size() == 0) {
                    showToast("没有可阅读章节");
                    return;
                }
                mCatalogues = bean.catalogues;

                Catalogues catalogues = mCatalogues.get(0);
                // Chapter one is looked up in the local dao first; only when it is not stored is
                // it requested with the loading dialog.
                PageArtice artice = JinJiangOnLineDao.getInstance().getArtice(mTid, catalogues.chapterid, catalogues.title, 0);
                if (artice != null) {
                    hideSetting();
                    artice.isFirstArtice = true;
                    artice.isLastArtice = mCatalogues.size() == 1;
                    mPageView.setVisibility(View.VISIBLE);
                    mPageCreator.setArtice(false, artice);
                    // The returned chapter is ignored; the call is made for its caching and
                    // prefetching of the following chapters.
                    if (!artice.isLastArtice) loader.getNextArtice(artice);
                } else {
                    getArticeContent(true, 0, catalogues.chapterid);
                }
            }

            @Override
            public void onFail(int errorCode, String result) {
                closeCancelDialog();
                showToast(result);
            }
        });
    }

    /**
     * 获取章节文章内容<br/>
     */
    private void getArticeContent(boolean showLoadingView, final int index, final String chapterId) {
        // A chapter id already in mLoading is ignored, so the prefetch and an explicit jump cannot
        // both request the same chapter at once.
        if (mLoading.get(chapterId) != null) return;//本次请求在加载中...
        if (showLoadingView) showCancelDialog();
        mLoading.put(chapterId, true);
        // The server counts chapters from 1, so index 0 is requested as "1".
        DataProvider.getOnLineContent(this, mTid, String.valueOf(index + 1)
                , new GsonHttpConnection.OnResultListener<OnLineArticleBean>() {
                    @Override
                    public void onSuccess(OnLineArticleBean bean) {
                        if (showLoadingView) closeCancelDialog();
                        //得到了该章节的内容，可以单独设置给PageView
                        if (bean.mArticle != null) {
                            // The catalogue title is paired with the downloaded text, and the
                            // first/last flags come from the index, so the page creator knows
                            // where paging must stop.
                            PageArtice artice = new PageArtice(mTid, chapterId
                                    , mCatalogues.get(index).title, bean.mArticle.getContent());
                            artice.index = index;
                            artice.isFirstArtice = index == 0;
                            artice.isLastArtice = index == mCatalogues.size() - 1;
                            mArticeMap.put(chapterId, artice);

                            // Stored both in memory and in the dao, so a later visit or a new
                            // session can skip the network.
                            JinJiangOnLineDao.getInstance().saveArtice(artice);
                            // Only a request made with the loading view replaces the chapter on
                            // screen and prefetches its neighbours; a background prefetch just
                            // fills the caches.
                            if (showLoadingView) {
                                mPageView.setVisibility(View.VISIBLE);
                                mPageCreator.setArtice(false, artice);
                                if (!artice.isFirstArtice) loader.getPreArtice(artice);
                                if (!artice.isLastArtice) loader.getNextArtice(artice);
                            }
                            // Runs on any successful load, including background prefetches, so the
                            // toolbars close whenever a chapter arrives.
                            hideSetting();
                        } else {
                            showToast(bean.getMessage());
                        }
                        mLoading.remove(chapterId);
                    }

                    @Override
                    public void onFail(int errorCode, String result) {
                        if (showLoadingView) closeCancelDialog();
                        showToast(result);
                        mLoading.remove(chapterId);
                    }
                });

    }

    /**
     * 初始化广告，获取广告数据，与加载显示<br/>
     */
    private void initAD() {
        if (mNativeExpressAD == null) {
            // The ad SDK expects dp while the ad area reports pixels, so both sides are converted
            // first.
            int adWidth = UiUtils.px2dip(mLayoutAdvertising.getGuangGaoWidth());
            int adHeight = UiUtils.px2dip(mLayoutAdvertising.getGuangGaoHeight());
            // The ad object is created once; each later call reuses it with the same size and
            // listener.
            mNativeExpressAD = new NativeExpressAD(this, new ADSize(adWidth, adHeight), "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new ADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    super.onADLoaded(list);
                    mADList = list;
                }
            });
        }
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true) //视频自动播放时静音
                .setDetailPageMuted(true)
                .build();
        mNativeExpressAD.setVideoOption(videoOption);
        // Requests up to 10 ads in one batch; the listener swaps the whole list into mADList when
        // they arrive.
        mNativeExpressAD.loadAD(10);
    }

    @OnClick({R.id.btnBack, R.id.btn_listener_book, R.id.btn_next_artice, R.id.btn_pre_artice
            , R.id.btn_catalogue, R.id.btn_auto_read, R.id.btn_clear_ad, R.id.iv_mode, R.id.iv_add_marks, R.id.btn_reader_setting, R.id.btn_reader_theme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.iv_mode://切换白天黑夜模式
                // Night mode is kept as the selected state of the root layout, saved in
                // CacheHelper and passed to the page creator.
                boolean night_mode = !mLayout.isSelected();
                CacheHelper.setReaderNightMode(night_mode);
                mLayout.setSelected(night_mode);
                mPageCreator.setNightMode(night_mode);
                break;
            case R.id.iv_add_marks://书签
                hideSetting();
                // The bookmark is saved locally for the current chapter index before the upload,
                // so it stays even if the upload fails.
                int index = mPageCreator.getCurArtice().index;
                Catalogues catalogues = mCatalogues.get(index);
                JinJiangOnLineDao.getInstance().saveBookMark(mTid, catalogues.chapterid, catalogues.title);
                showToast("保存书签成功");

                //上传添加书签
                showCancelDialog();
                int chapter = mPageCreator.getCurArtice().index;
                // Converts the 0-based chapter index to the server's 1-based number: index 4 is
                // uploaded as "5".
                chapter = chapter + 1; //章节序号从1开始
                DataProvider.addOnLineBookMark(this, mTid, String.valueOf(chapter), new GsonHttpConnection.OnResultListener<ReaderBaseBean>() {
                    @Override
                    public void onSuccess(ReaderBaseBean bean) {
                        closeCancelDialog();
                        showToast(bean.getMessage());
                    }

                    @Override
                    public void onFail(int errorCode, String result) {
                        closeCancelDialog();
                        showToast(result);
                    }
                });
                break;
            case R.id.btn_reader_setting://阅读设置
                if (mReadSettingDialog == null) {
                    mReadSettingDialog = new ReadSettingDialog(this);
                    mReadSettingDialog.setOnSelectListener(mReadSettingListener);
                }
                // Setting, theme and listen dialogs are all anchored at the bottom, lifted by 90
                // dp plus the navigation bar height so they sit above the bottom toolbar.
                mReadSettingDialog.showAtLocation(mBtnReaderTheme, Gravity.BOTTOM, 0, UIUtil.dip2px(this, 90) + UIUtil.getNavigationBarHeight(this));

                break;
            case R.id.btn_reader_theme://阅读背景
                if (mReaderThemeDialog == null) {
                    mReaderThemeDialog = new ReaderThemeDialog(this);
                    mReaderThemeDialog.setOnThemeChangeListener(mReaderThemeListener);
                }
                mReaderThemeDialog.showAtLocation(mBtnReaderTheme, Gravity.BOTTOM, 0, UIUtil.dip2px(this, 90) + UIUtil.getNavigationBarHeight(this));
                break;
            case R.id.btn_catalogue:
                hideSetting();
                // The catalogue screen receives mCurrPage as last set by the previous/next
                // buttons, not the index of the chapter now showing.
                CatalogueUI.open(this, mCatalogues, JinJiangOnLineDao.getInstance().getBookMarks(mTid), mCurrPage);
                break;
            case R.id.btn_pre_artice:
                hideSetting();
                // Steps back one chapter, clamped at 0: on the first chapter, index 0 gives -1,
                // which becomes 0, and chapter 0 is set again.
                mCurrPage = mPageCreator.getCurArtice().index;
                mCurrPage = mCurrPage - 1;
                if (mCurrPage <= 0) mCurrPage = 0;
                catalogueChanged(mCatalogues.get(mCurrPage), mCurrPage);
                // When listening, speech restarts on the page the creator now reports as current.
                if (mListenBookDialog != null && mListenBookDialog.isSpeaking()) {
                    stopSpeak();
                    speakBook();
                }
                break;
            case R.id.btn_next_artice:
                hideSetting();
                mCurrPage = mPageCreator.getCurArtice().index;
                mCurrPage = mCurrPage + 1;
                // Past the last chapter only a toast is shown and mCurrPage keeps the out-of-range
                // value until the next button press recomputes it.
                if (mCurrPage >= mCatalogues.size()) {
                    showToast("已经是最后一章了");
                    return;
                }
                catalogueChanged(mCatalogues.get(mCurrPage), mCurrPage);
                if (mListenBookDialog != null && mListenBookDialog.isSpeaking()) {
                    stopSpeak();
                    speakBook();
                }
                break;
            case R.id.btn_auto_read://自动阅读
                // Auto read starts straight away for VIP; the speed and stop controls come later
                // from a centre tap, which opens showAutoReadDialog.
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
            case R.id.btn_listener_book://听书
                // Listening is VIP-only; non-VIP users get the hint dialog and the listen dialog
                // is never created.
                if (!mIsVip) {
                    if (mVipHintDialog == null) {
                        mVipHintDialog = new VipHintDialog(this);
                        mVipHintDialog.setOnVipHintDialogListener(mVipListener);
                    }
                    mVipHintDialog.show();
                    mVipHintDialog.setData("开通VIP，立即开始听书", "");
                    return;
                }

                if (mListenBookDialog == null) {
                    mListenBookDialog = new ListenBookDialog(mContext);
                    mListenBookDialog.setCallBack(mListenBookCallBack);
                }
                mListenBookDialog.showAtLocation(mBtnReaderTheme, Gravity.BOTTOM, 0, UIUtil.dip2px(this, 90) + UIUtil.getNavigationBarHeight(this));

                break;
            case R.id.btn_clear_ad:
                if (mVipHintDialog == null) {
                    mVipHintDialog = new VipHintDialog(this);
                    mVipHintDialog.setOnVipHintDialogListener(mVipListener);
                }
                mVipHintDialog.show();
                mVipHintDialog.setData("开通VIP，去除全站广告", "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the catalogue screen are handled; the is_marks extra
        // chooses between a bookmark jump and a chapter jump.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_CATALOGUE:
                    if (data == null) return;
                    if (data.getBooleanExtra("is_marks", false)) {
                        marksSelected((BookMark) data.getSerializableExtra("bookmarks"));
                    } else
                        catalogueChanged((Catalogues) data.getSerializableExtra("catalogue"), data.getIntExtra("index", 0));
                    break;
            }
        }
    }

    /**
     * Linear search of the catalogue by chapter id; returns -1 when the catalogue is not loaded
     * yet or the id is missing. chapterId must be non-null.
     */
    public int getCatalogueIndex(String chapterId) {
        if (mCatalogues == null) return -1;
        for (int i = 0; i < mCatalogues.size(); i++) {
            Catalogues catalogue = JinJiangOnLineReaderUI.this.mCatalogues.get(i);
            if (chapterId.equals(catalogue.chapterid))
                return i;
        }
        return -1;
    }

    private void marksSelected(BookMark marks) {
        // Lookup order is memory cache, then dao, then network. A bookmark whose chapter left the
        // catalogue is reported and ignored.
        PageArtice artice = mArticeMap.get(marks.chapterId);
        if (artice == null) {
            int index = getCatalogueIndex(marks.chapterId);
            if (index == -1) {
                showToast("该章节不存在，可能已经被删除");
                return;
            }
            Catalogues catalogues = mCatalogues.get(index);
            artice = JinJiangOnLineDao.getInstance().getArtice(mTid, catalogues.chapterid, catalogues.title, index);
            if (artice != null) {
                artice.isFirstArtice = index == 0;
                artice.isLastArtice = index == mCatalogues.size() - 1;
                mArticeMap.put(artice.chapterId, artice);
            } else {
                // A network load leaves artice null here; the chapter is shown later by
                // getArticeContent's success callback.
                getArticeContent(true, index, catalogues.chapterid);
            }
        }
        if (artice != null)
            mPageCreator.setArtice(false, artice);
    }

    /**
     * 选择的目录发生变化
     */
    private void catalogueChanged(Catalogues catalogues, int index) {
        PageArtice artice = mArticeMap.get(catalogues.chapterid);

        if (artice == null) {
            artice = FileOnLineDao.getInstance().getArtice(mTid, "", catalogues.chapterid, catalogues.title, index);
            if (artice != null) {
                artice.isFirstArtice = index == 0;
                artice.isLastArtice = index == mCatalogues.size() - 1;
                mArticeMap.put(artice.chapterId, artice);
            } else {
                getArticeContent(true, index, catalogues.chapterid);
            }
        }
        if (artice != null)
            mPageCreator.setArtice(false, artice);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        QMLog.e("TAG", "onKeyDown" + keyCode);
        // While listening, every key goes to the default handling, so volume keys change the
        // volume instead of the page.
        if (mSpeak)
            return super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                //音量增加
                if (mReadMode == 2 && mIsVip) {
                    QMLog.e("TAG", "上一页");
                    mPageCreator.prePage();
                } else {
                    showVipDialog("开通vip可以音量键翻页哦");
                    QMLog.e("TAG", "对话框");
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (mReadMode == 2 && mIsVip) {
                    QMLog.e("TAG", "下一页");
                    mPageCreator.nextPage();
                } else {
                    QMLog.e("TAG", "对话框");
                    showVipDialog("开通vip可以音量键翻页哦");
                }
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void showVipDialog(String content) {
        // Checks the account directly rather than mIsVip, so a VIP user pressing volume keys
        // outside mode 2 sees no dialog but still has the key consumed.
        boolean vip = AccountInfoManager.getInstance().isVip();
        if (vip) return;
        if (mVipHintDialog == null) {
            mVipHintDialog = new VipHintDialog(mContext);
            mVipHintDialog.setOnVipHintDialogListener(mVipListener);
        }
        mVipHintDialog.show();
        mVipHintDialog.setData(content, "");

    }

    /**
     * Shows the toolbars while keeping the layout fullscreen-stable: the status bar stays visible
     * (no FULLSCREEN flag), and on API 21+ it is painted black. The clear-ad button appears only
     * for non-VIP users.
     */
    private void showSetting() {
        mSettingShowing = true;
        Window window = getWindow();
        int visibility;
        // IMMERSIVE_STICKY exists only from API 19, so older devices get the same layout flags
        // without it.
        if (Build.VERSION.SDK_INT >= 19) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0xFF000000);
        }
        Animation open = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_enter);
        Animation topEnter = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_enter);
        mLayoutBottom.startAnimation(open);
        mActionBar.startAnimation(topEnter);
        mActionBar.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        mBtnClearAd.setVisibility(mIsVip ? View.GONE : View.VISIBLE);
    }

    private void hideSetting() {
        mSettingShowing = false;
        int visibility;
        Animation open = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_exit);
        Animation topEnter = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_exit);
        // Exit animations run only on views still visible, so repeated calls do not animate
        // toolbars that are already hidden.
        if (mLayoutBottom.getVisibility() == View.VISIBLE) {
            mLayoutBottom.startAnimation(open);
        }
        if (mActionBar.getVisibility() == View.VISIBLE) {
            mActionBar.startAnimation(topEnter);
        }
        mActionBar.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        // Hiding the toolbars also hides the status and navigation bars; on API 19+ sticky
        // immersive mode lets a swipe show them briefly without changing this layout.
        if (Build.VERSION.SDK_INT >= 19) {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }

        mBtnClearAd.setVisibility(View.GONE);
        getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss");
    private PageView.TouchListener pageTouch = new PageView.TouchListener() {

        @Override
        public void center() {
            // During auto read, a centre tap opens the speed and stop controls instead of toggling
            // the toolbars.
            if (mPageView.isAutoRead()) {
                showAutoReadDialog();
                return;
            }
            if (!mSettingShowing) {
                showSetting();
            } else {
                hideSetting();
            }
        }

        @Override
        public Boolean prePage() {
            // With the toolbars open, a swipe only fails the turn; the toolbars close on the next
            // centre tap.
            if (mSettingShowing) {
                return false;
            }
            hideSetting();
            boolean result = mPageCreator.prePage();
            // Each manual page turn restarts speech on the new page when the listen dialog reports
            // it is speaking.
            if (mListenBookDialog != null && mListenBookDialog.isSpeaking()) {
                stopSpeak();
                speakBook();
            }
            return result;
        }

        @Override
        public Boolean nextPage() {
            if (mSettingShowing) {
                return false;
            }
            hideSetting();
            boolean result = mPageCreator.nextPage();
            if (mListenBookDialog != null && mListenBookDialog.isSpeaking()) {
                stopSpeak();
                speakBook();
            }
            return result;
        }

        /**
         * 轮换显示下一条广告
         */
        @Override
        public void changeAD() {
            if (mADList == null || mADList.size() == 0) return;
            // Rotates circularly: with 3 ads and the index at 2, the next index is (2 + 1) % 3 =
            // 0.
            mGuangGaoIndex = (mGuangGaoIndex + 1) % mADList.size();
            NativeExpressADView view = mADList.get(mGuangGaoIndex);
            if (mLayoutAdvertising.getVisibility() != View.VISIBLE) {
                mLayoutAdvertising.setVisibility(View.VISIBLE);
            }
            if (mLayoutAdvertising.getChildCount() > 0)
                mLayoutAdvertising.removeAllViews();

            // When mADLayout holds more than one child, the view at position 0, where the last ad
            // was inserted, is removed so that only the new ad takes that slot.
            if (mADLayout.getChildCount() > 1) {
                mADLayout.removeViewAt(0);
            }
            mADLayout.addView(view, 0);
            // The ad area was emptied above, which also detaches mADLayout, so it can be added
            // again; a view can have only one parent.
            mLayoutAdvertising.addView(mADLayout);

            view.render();
        }

        @Override
        public void cancel() {
            mPageCreator.cancelPage();
        }
    };

    private ArticeLoader loader = new ArticeLoader() {
        /**
         * 获取上一章的内容 <br/>
         */
        @Override
        public PageArtice getPreArtice(PageArtice current) {
            return loadArtice(true, current.index);
        }

        /**
         * 获取下一章的内容 <br/>
         */
        @Override
        public PageArtice getNextArtice(PageArtice current) {
            return loadArtice(false, current.index);
        }

        // Steps to the neighbour of index. A neighbour already in memory is returned at once and
        // the chapter one step beyond is prefetched when it is in neither cache. Otherwise the dao
        // is tried, then a background download, and null is returned while the chapter is not
        // available yet. Example: current index 4, moving forward: chapter 5 is looked up and, if
        // cached, chapter 6 is prefetched.
        private PageArtice loadArtice(boolean isPre, int index) {
            index = isPre ? index - 1 : index + 1;
            // The neighbour must exist; getCatalogue and getArticeContent call the loader only
            // when the chapter is not first (for previous) or not last (for next).
            Catalogues catalogues = mCatalogues.get(index);
            PageArtice artice = mArticeMap.get(catalogues.chapterid);
            if (artice == null) {
                artice = JinJiangOnLineDao.getInstance().getArtice(mTid, catalogues.chapterid, catalogues.title, index);

                if (artice != null) {
                    artice.isFirstArtice = index == 0;
                    artice.isLastArtice = index == mCatalogues.size() - 1;
                    mArticeMap.put(artice.chapterId, artice);
                } else {
                    // No loading dialog is shown for a neighbour; once it arrives it is only
                    // cached, and a later call finds it in mArticeMap.
                    getArticeContent(false, index, catalogues.chapterid);
                }
            } else {
                // 已有该章节时，预加载再往后一章
                index = isPre ? index - 1 : index + 1;
                // The range check covers the chapter beyond the neighbour, which may fall outside
                // the catalogue at either end.
                if (index >= 0 && index < mCatalogues.size()) {
                    catalogues = mCatalogues.get(index);
                    if (mArticeMap.get(catalogues.chapterid) == null
                            && JinJiangOnLineDao.getInstance().getArtice(mTid, catalogues.chapterid, catalogues.title, index) == null) {
                        getArticeContent(false, index, catalogues.chapterid);
                    }
                }
            }
            return artice;
        }
    };

    private void stopSpeak() {
        if (mReadSyntherizer != null)
            mReadSyntherizer.stop();
    }

    /**
     * Splits the current page into sentences for batch speech. Non-empty lines are joined until
     * the text ends with 。, ！ or ？, ends with two or more whitespace characters, or the last line
     * is reached. Example: lines "他说。", "好", "的！" give the bags "他说。" with id 0 and "好的！" with id
     * 2, since the id is the index of the line that closed the sentence. Needs a built
     * synthesizer.
     */
    private void speakBook() {
        List<String> content = mPageCreator.getCurrentPage().getContent();
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        String data = "";
        for (int i = 0; i < content.size(); i++) {
            String line = content.get(i);
            if (StringUtil.isEmpty(line)) continue;
            data += line;
            //以两个以上空白结尾也视为一句结束
            Pattern compile = Pattern.compile(".*\\s{2,}");
            Matcher matcher = compile.matcher(data);
            if (i == content.size() - 1 || data.endsWith("。") || data.endsWith("！") || data.endsWith("？") || matcher.matches()) {
                // Only runs of ASCII spaces are removed before speaking; other whitespace stays in
                // the text.
                data = data.replaceAll(" +", "");
                bags.add(getSpeechSynthesizeBag(data, i));
                data = "";
            }
        }
        // Resets the counters MyHandler uses to find the last sentence of this page.
        mCurrSpeakCount = 0;
        mSpeakCount = bags.size();
        int result = mReadSyntherizer.batchSpeak(bags);
        QMLog.e("READ", "" + result);
    }

    /**
     * mSpeakCount is the number of sentences queued for the current page; mCurrSpeakCount counts
     * those finished so far.
     */
    private int mSpeakCount = 0, mCurrSpeakCount = 0;

    private SpeechSynthesizeBag getSpeechSynthesizeBag(String text, int utteranceId) {
        SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
        speechSynthesizeBag.setText(text);
        // The utterance id is the index of the line that closed the sentence, not the sentence's
        // position in the batch.
        speechSynthesizeBag.setUtteranceId(String.valueOf(utteranceId));
        return speechSynthesizeBag;
    }

    private void showAutoReadDialog() {
        AutoReadDialog dialog = new AutoReadDialog(getSupportFragmentManager());
        dialog.setAutoReadListener(new AutoReadDialog.AutoReadListener() {
            @Override
            public void onSlow() {
                // Speed moves one step per tap; no bound is applied here, so any limit is left to
                // PageView.setSpeed.
                mPageView.setSpeed(mPageView.getSpeed() - 1);
            }

            @Override
            public void onSeekChanged(int progress) {
                mPageView.setSpeed(progress);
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
                // Closing the dialog resumes auto read unless its stop button ended it.
                if (mPageView.isAutoRead()) {
                    mPageView.startAutoRead();
                }
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_reader_online;
    }

    @Override
    protected boolean isNightAndDay() {
        return false;
    }

    /**
     * Holds the activity through a WeakReference so queued messages, including the clock tick, do
     * not keep a destroyed activity alive; messages after collection are dropped.
     */
    static class MyHandler extends Handler {

        private WeakReference<JinJiangOnLineReaderUI> mReference;

        public MyHandler(JinJiangOnLineReaderUI onLineReaderUI) {
            mReference = new WeakReference<>(onLineReaderUI);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JinJiangOnLineReaderUI ui = mReference.get();
            if (ui == null) return;
            switch (msg.what) {
                case 3://读完一句
                    // Each finished sentence bumps the counter until the last one: with 4
                    // sentences, the first three messages raise it from 0 to 3, and the fourth
                    // finds 3 == 4 - 1, so the page turns and the new page is spoken.
                    if (ui.mCurrSpeakCount == ui.mSpeakCount - 1) {
                        QMLog.e("READ", "翻页" + ui.mCurrSpeakCount + "  " + ui.mSpeakCount);
                        ui.mPageCreator.nextPage();
                        ui.speakBook();
                    } else {
                        QMLog.e("READ", "读完一句话，不翻页" + ui.mCurrSpeakCount + "  " + ui.mSpeakCount);
                        ui.mCurrSpeakCount++;
                    }
                    break;
                case 5://合成出错
                    ui.showToast("合成出错");
                    QMLog.e("TAG", "合成出错");
                    // A synthesis error restarts speaking the whole current page from its first
                    // sentence.
                    ui.speakBook();
                    break;
                case JinJiangOnLineReaderUI.HANDLER_TIME:
                    // Refreshes the clock and schedules the next tick, keeping the one-second loop
                    // alive.
                    ui.showCurrentTime();
                    break;
            }
        }
    }
}
