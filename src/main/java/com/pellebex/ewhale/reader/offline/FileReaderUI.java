/*
 * Activity that opens a local text file and pages through it. It adds chapter jumps, bookmarks,
 * themes, brightness, auto-reading, reading aloud, and ads for users not treated as VIP. init
 * checks the file, picks an encoding and connects three parts: OffLinePageCreator (pages by byte
 * offset), PageView (touch and drawing) and ChapterFactory (chapter list from the database or a
 * scan). Page turns come from PageView's TouchListener, volume keys, chapter buttons, the seek bar
 * and catalogue results, and all of them end in mPageCreator. Speech uses SpeakService for its
 * notification and ReadSyntherizer for synthesis. MyHandler receives the synthesizer's messages on
 * the main thread and moves pages forward, and releaseResources tears everything down once.
 */
package com.pellebex.ewhale.reader.offline;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventKey;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.utils.UiUtils;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.bean.BookMarks;
import com.pellebex.ewhale.bean.Chapter;
import com.pellebex.ewhale.reader.ADLayout;
import com.pellebex.ewhale.reader.ADListener;
import com.pellebex.ewhale.reader.GuangGaoLayout;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.ewhale.reader.comom.CatalogueUI;
import com.pellebex.ewhale.reader.config.ReaderConfig;
import com.pellebex.ewhale.reader.dialog.AutoReadDialog;
import com.pellebex.ewhale.reader.dialog.ListenBookDialog;
import com.pellebex.ewhale.reader.dialog.ReadSettingDialog;
import com.pellebex.ewhale.reader.dialog.ReaderThemeDialog;
import com.pellebex.ewhale.reader.dialog.WaitingInitDialog;
import com.pellebex.ewhale.reader.offline.pop.ReaderAddMarkPop;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.service.SpeakService;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.PreferenceUtils;
import com.pellebex.pellebex.utils.SPHelper;
import com.pellebex.pellebex.utils.Util;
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

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 本地txt书阅读：OffLinePageCreator 按字节位置分页，ChapterFactory 从文件中找出章节，
 * 阅读位置按书名保存在 SPHelper，书签保存在 DBHelper。界面与在线阅读相同（ui_reader_online）。
 */
public class FileReaderUI extends BaseUI {
    /**
     * Used as the message code of the clock refresh, not as a duration; the refresh interval is
     * the 1000 ms in showCurrentTime.
     */
    public static final int HANDLER_TIME = 5000;
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public static final int REQUEST_CODE_CATALOGUE = 1;
    @BindView(R.id.pageView)
    PageView mPageView;
    @BindView(R.id.layoutAdvertising)
    GuangGaoLayout mLayoutAdvertising;
    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.actionBar)
    RelativeLayout mActionBar;
    @BindView(R.id.iv_mode)
    ImageButton mIvMode;
    @BindView(R.id.iv_add_marks)
    ImageButton mIvAddMarks;
    @BindView(R.id.btn_pre_artice)
    TextView mBtnPreArtice;
    @BindView(R.id.seekbar_catalogue)
    SeekBar mSeekbarCatalogue;
    @BindView(R.id.btn_next_artice)
    TextView mBtnNextArtice;
    @BindView(R.id.btn_reader_theme)
    TextView mBtnReaderTheme;
    @BindView(R.id.btn_reader_setting)
    TextView mBtnReaderSetting;
    @BindView(R.id.btn_listener_book)
    TextView mBtnListenerBook;
    @BindView(R.id.btn_catalogue)
    TextView mBtnCatalogue;
    @BindView(R.id.layoutBottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.btn_clear_ad)
    TextView mBtnClearAd;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.btn_auto_read)
    TextView mBtnAutoRead;

    private Book mBook;
    private OffLinePageCreator mPageCreator;
    private ChapterFactory mChapterFactory;
    private List<Chapter> mChapters = new ArrayList<>();
    /**
     * 当前章节序号，从0开始；在第一章之前为-1
     */
    private int mCurrentChapter = -1;
    /**
     * True while the top and bottom toolbars are shown. Side taps then only close them and do not
     * turn the page.
     */
    private boolean mSettingShowing;
    /**
     * Also forced true when the ad switch is off, so it gates features and ads rather than
     * reflecting the account. showVipDialog checks the account itself.
     */
    private boolean mIsVip;
    /**
     * Last mode passed to switchMode. onKeyDown turns pages with the volume keys only while it is
     * 2.
     */
    private int mReadMode;
    /**
     * Height given to the bookmark popup.
     */
    private int mPopHeight;
    /**
     * Indexes into ReaderConfig.FONT_SIZE_ARRAY, TITLE_ARRAY and LINE_ARRAY. The theme listener
     * keeps them between 0 and each array's last index.
     */
    private int mFontSizePosition = 1;
    private int mTitleFontSizePosition = 1;
    private int mLineSpacePosition = 1;
    private Handler mMainHandler;
    /**
     * Set once releaseResources runs. MyHandler then drops messages and a second release returns
     * early.
     */
    private boolean isDestroyed = false;

    /**
     * Frame that holds the current ad at child 0; changeAD puts it into mLayoutAdvertising.
     */
    private ADLayout mADLayout;
    private NativeExpressAD mNativeExpressAD;
    /**
     * Filled by the ad loader's callback; changeAD cycles through it.
     */
    private List<NativeExpressADView> mADList = new ArrayList<>();
    /**
     * Index of the ad shown last. It starts at 0, so the first changeAD shows the ad at index 1
     * when two or more are loaded, or index 0 when only one is.
     */
    private int mGuangGaoIndex;

    private VipHintDialog mVipHintDialog;
    private VipHintDialog.OnVipHintDialogListener mVipListener;
    private ReaderThemeDialog mReaderThemeDialog;
    private ReaderThemeDialog.OnThemeChangeListener mReaderThemeListener;
    private ReadSettingDialog mReadSettingDialog;
    private ReadSettingDialog.OnSelectListener mReadSettingListener;
    private ReaderAddMarkPop mAddMarkPop;

    private ListenBookDialog mListenBookDialog;
    private ListenBookDialog.CallBack mListenBookCallBack;
    private WaitingInitDialog mWaitingInitDialog;
    private SpeakService mSpeakService;
    private Intent mServiceIntent;
    /**
     * True from a successful TTS init until the listen dialog stops it. While true, the volume
     * keys keep their normal role.
     */
    private boolean mSpeak = false;
    private boolean mTtsInitSuccess = false;
    /**
     * Only the first engine-ready message in MyHandler is skipped. Each later one, such as after a
     * voice switch, calls speakBook, and initTts's onComplete also speaks on its own.
     */
    private boolean mInit = true;
    /**
     * Synthesizer parameters built in initTts. onSeekTo changes the speed in this map and hands it
     * back to the synthesizer.
     */
    private Map<String, String> mReadParams;
    private ReadSyntherizer mReadSyntherizer;
    /**
     * Number of sentence bags queued for the current page, and how many of them have finished.
     * MyHandler turns the page when the last one ends.
     */
    private int mSpeakCount = 0;
    private int mCurrSpeakCount = 0;
    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type is ignored and mSpeakService stays null; every caller
            // checks for that.
            if (service instanceof SpeakService.SpeakBinder) {
                mSpeakService = ((SpeakService.SpeakBinder) service).getName();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Its Handler is created while the activity is constructed on the main thread, so onChange
     * runs there. It copies every change of the system brightness setting into this window.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            int systemBright = UIUtil.getSystemBright(mContext);
            UIUtil.setAppBright(mActivity, systemBright);
        }
    };

    private PageView.TouchListener pageTouch = new PageView.TouchListener() {
        @Override
        public void center() {
            // While auto-reading, a center tap opens the speed dialog instead of the toolbars.
            if (mPageView.isAutoRead()) {
                showAutoReadDialog();
            } else {
                if (mSettingShowing) {
                    hideSetting();
                } else {
                    showSetting();
                }
            }
        }

        // 工具栏显示时点击只关闭工具栏，不翻页
        @Override
        public Boolean prePage() {
            if (mSettingShowing) {
                return false;
            }
            // hideSetting also reapplies the full-screen flags, even when the toolbars were
            // already hidden.
            hideSetting();
            // The creator's answer goes back to PageView unchanged.
            boolean hasPrevPage = mPageCreator.prePage();
            // While reading aloud, the old page's queue is stopped and the new page is spoken from
            // its first sentence.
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
            boolean hasNextPage = mPageCreator.nextPage();
            if (mListenBookDialog != null && mListenBookDialog.isSpeaking()) {
                stopSpeak();
                speakBook();
            }
            return hasNextPage;
        }

        @Override
        public void cancel() {
            // A turn that was started but abandoned is undone in the page creator.
            mPageCreator.cancelPage();
        }

        // 轮流显示已加载的广告，没有广告时什么都不显示
        @Override
        public void changeAD() {
            if (mADList == null || mADList.size() == 0) {
                return;
            }
            // Example: with 3 ads and index 2, the next index is (2 + 1) % 3 = 0.
            mGuangGaoIndex = (mGuangGaoIndex + 1) % mADList.size();
            NativeExpressADView view = mADList.get(mGuangGaoIndex);
            if (mLayoutAdvertising.getVisibility() != View.VISIBLE) {
                mLayoutAdvertising.setVisibility(View.VISIBLE);
            }
            if (mLayoutAdvertising.getChildCount() > 0) {
                // Removing the frame from its old parent comes first, because adding a view that
                // still has a parent throws.
                mLayoutAdvertising.removeAllViews();
            }
            // Only child 0 is replaced, and only when the frame holds more than one child, so the
            // frame's own later views stay.
            if (mADLayout.getChildCount() > 1) {
                mADLayout.removeViewAt(0);
            }
            mADLayout.addView(view, 0);
            mLayoutAdvertising.addView(mADLayout);
            // The ad view is drawn only after it is in the layout.
            view.render();
        }
    };

    private ChapterFactory.LoadCallback mLoadCallback = new ChapterFactory.LoadCallback() {
        @Override
        public void onFinishLoad(List<Chapter> chapters) {
            // The list is copied, so later changes to the factory's list do not reach this page.
            mChapters = new ArrayList<>(chapters);
            // Same lookup as in init: the chapter that contains the byte two past the current
            // page's start.
            mCurrentChapter = mChapterFactory.getChapterNumber(mPageCreator.getCurrentBegin() + 2);
            // 目录页如果已经打开，由这个事件刷新
            EventManager.post(new Event(EventKey.CHAPTER_FINISH, mBook.getBookName()));
        }

        @Override
        public void onNotFound() {
            // With no chapters, the previous and next chapter buttons show their no-catalogue
            // toast.
            mChapters = new ArrayList<>();
        }

        @Override
        public void currentPercentage(int percent) {
            QMLog.e("目录", percent);
        }
    };

    /**
     * 打开本地txt书
     */
    public static void openReaderUI(Context context, String txtPath) {
        Intent intent = new Intent(context, FileReaderUI.class);
        // The path is read back in init under the same "path" key.
        intent.putExtra("path", txtPath);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_reader_online;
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

    @Override
    public void init(Bundle savedInstanceState) {
        // Created first, because showCurrentTime and the synthesizer post to it.
        mMainHandler = new MyHandler(this);
        setSwipeBackEnable(false);
        // The reader starts with the toolbars hidden and the full-screen flags set.
        hideSetting();
        mLayout.setSelected(CacheHelper.getReaderNightMode());
        String path = getIntent().getStringExtra("path");
        // A missing extra becomes an empty path, which isFile rejects.
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) {
            showToast("文件不存在");
            // Returning here leaves mPageCreator null. initListener, onPause, onKeyDown and
            // releaseResources test for that case.
            finish();
            return;
        }
        if (file.length() == 0) {
            showToast("书籍内容为空");
            finish();
            return;
        }
        mBook = new Book(file.getName(), file.getPath());
        // 检测不出或本机不支持的编码按 UTF-8 读
        String encoding = Util.getEncoding(mBook);
        if (encoding == null || !Charset.isSupported(encoding)) {
            encoding = "UTF-8";
        }
        // The encoding is set before OffLinePageCreator receives mBook below.
        mBook.setEncoding(encoding);
        DBHelper.getInstance().updateBook(mBook);
        mTvName.setText(mBook.getBookName());

        mIsVip = AccountInfoManager.getInstance().isVip();
        int screenWidth = UiUtils.getScreenWidth();
        mLayoutAdvertising.setGuanggaoSize(screenWidth, mPageView);
        // PageView keeps the ad area so it can place pages around it.
        mPageView.layoutAdvertising = mLayoutAdvertising;
        mADLayout = (ADLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_ad, null);
        mPageCreator = new OffLinePageCreator(mPageView, mBook);
        mPageView.setTouchListener(pageTouch);

        mChapterFactory = new ChapterFactory(mPageCreator);
        mChapterFactory.setLoadCallback(mLoadCallback);
        // Keeps mCurrentChapter in step as the factory reports chapter changes while paging.
        mChapterFactory.setChapterChangedListener(new ChapterFactory.ChapterChangedListener() {
            @Override
            public void onChapterChanged(int position) {
                mCurrentChapter = position;
            }
        });
        // 章节已经存在数据库中时不会回调 onFinishLoad
        mChapters = mChapterFactory.getChapterFromDB();
        // With chapters from the database, the current chapter is found now. Otherwise it stays -1
        // until onFinishLoad.
        if (mChapters.size() > 0) {
            mCurrentChapter = mChapterFactory.getChapterNumber(mPageCreator.getCurrentBegin() + 2);
        }

        // 非VIP用户关闭了广告开关时按VIP处理
        if (!mIsVip) {
            // A missing ad_switch value counts as on.
            if (!Hawk.get("ad_switch", true)) {
                mIsVip = true;
            } else {
                loadAd();
            }
        }
        // Screen height in pixels minus Util.getPXWithDP(150).
        mPopHeight = getResources().getDisplayMetrics().heightPixels - Util.getPXWithDP(150);
        // A maximum of 100 makes the bar a percentage of the book, which matches
        // setProgress(progress / 100.0) below.
        mSeekbarCatalogue.setMax(100);
        bindService();
        showCurrentTime();
    }

    private void bindService() {
        mServiceIntent = new Intent(this, SpeakService.class);
        // Starting the service as well as binding it keeps it running independently of the
        // binding. releaseResources both unbinds and stops it.
        startService(mServiceIntent);
        bindService(mServiceIntent, mConn, Context.BIND_AUTO_CREATE);
    }

    private void showCurrentTime() {
        String week = DateUtil.getWeekOfDate(DateUtil.getNowTime());
        mTvShare.setText(week + "  " + DateUtil.getNowTime("HH:mm:ss"));
        // Reposts itself every second: MyHandler's HANDLER_TIME case calls back here, and
        // releaseResources or the back button removes the pending message.
        mMainHandler.sendEmptyMessageDelayed(HANDLER_TIME, 1000);
    }

    @Override
    public void initListener() {
        // init may have finished early without a page creator, and then nothing is wired.
        if (mPageCreator == null) {
            return;
        }
        mVipListener = new VipHintDialog.OnVipHintDialogListener() {

            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(mContext);
            }

            @Override
            public void onLeftClicked() {

            }
        };
        mADLayout.findViewById(R.id.btn_jump_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVipDialog("开通VIP，去除广告");
            }
        });

        mReadSettingListener = new ReadSettingDialog.OnSelectListener() {
            @Override
            public boolean onSelected(int mode) {
                // switchMode returns false when the mode needs VIP, which tells the dialog the
                // choice was refused.
                return switchMode(mode);
            }
        };

        mReaderThemeListener = new ReaderThemeDialog.OnThemeChangeListener() {
            @Override
            public void onBackgroundColorChanged(int colorIndex) {
                // Choosing a color leaves night mode: the parent's selected state and the page
                // creator both go back to day.
                CacheHelper.setReaderBackgroundColor(ReaderConfig.COLOR[colorIndex]);
                ((ViewGroup) mPageView.getParent()).setSelected(false);
                mPageCreator.setNightMode(false);
                mPageView.changeBg();
            }

            @Override
            public void onSystem(boolean followSystem) {
                // Following the system applies its brightness now and keeps applying it through
                // the observer. Otherwise the saved "bright" value, which defaults to the current
                // system value, is applied and the observer removed.
                if (followSystem) {
                    UIUtil.setAppBright(mActivity, UIUtil.getSystemBright(mContext));
                    mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mContentObserver);
                } else {
                    UIUtil.setAppBright(mActivity, PreferenceUtils.getPrefInt(mContext, "bright", UIUtil.getSystemBright(mContext)));
                    mContext.getContentResolver().unregisterContentObserver(mContentObserver);
                }
            }

            @Override
            public void onSubBright() {
                // Manual brightness changes stop following the system first, or the observer would
                // overwrite them on the next system change.
                mContext.getContentResolver().unregisterContentObserver(mContentObserver);
                // 1 and 255 are the lowest and highest values this listener sets.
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
                mLineSpacePosition--;
                if (mLineSpacePosition <= 0) {
                    // Example: at 0 a decrement gives -1, which is raised back to 0.
                    mLineSpacePosition = 0;
                }
                onLineSpaceChanged(mLineSpacePosition);
            }

            @Override
            public void onAddSpace() {
                mLineSpacePosition++;
                // Example: at the last index an increment goes one past the end and is pulled
                // back.
                if (mLineSpacePosition > ReaderConfig.LINE_ARRAY.length - 1) {
                    mLineSpacePosition = ReaderConfig.LINE_ARRAY.length - 1;
                }
                onLineSpaceChanged(mLineSpacePosition);
            }

            @Override
            public void onSubFontSize() {
                mFontSizePosition--;
                if (mFontSizePosition <= 0) {
                    mFontSizePosition = 0;
                }
                onFontSizeChanged(mFontSizePosition);
            }

            @Override
            public void onAddFontSize() {
                mFontSizePosition++;
                if (mFontSizePosition > ReaderConfig.FONT_SIZE_ARRAY.length - 1) {
                    mFontSizePosition = ReaderConfig.FONT_SIZE_ARRAY.length - 1;
                }
                onFontSizeChanged(mFontSizePosition);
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
                mFontSizePosition = position;
                // The title size index always follows the body size index, so both sizes change
                // together.
                mTitleFontSizePosition = position;
                mPageCreator.setFontSize(ReaderConfig.FONT_SIZE_ARRAY[mFontSizePosition], ReaderConfig.TITLE_ARRAY[mTitleFontSizePosition]);
                PreferenceUtils.setPrefInt(mContext, "fontSize", mFontSizePosition);
                // The body index is also stored under "titleFontSize", because the two indexes are
                // equal.
                PreferenceUtils.setPrefInt(mContext, "titleFontSize", mFontSizePosition);
                SPHelper.getInstance().setTitleFontSize(ReaderConfig.TITLE_ARRAY[mTitleFontSizePosition]);
            }
        };

        // 进度条是整本书的百分比，松手后跳到那个位置
        mSeekbarCatalogue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags update the label; setProgress from showSetting sets the
                    // label itself.
                    mTvProgress.setText(progress + "%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: progress 37 moves to 0.37 of the book once the finger lifts.
                mPageCreator.setProgress(seekBar.getProgress() / 100.0);
            }
        });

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
                // Any previous synthesizer is released before initTts builds a new one from the
                // current speaker choice.
                releaseRead();
                initTts("正在初始化...");
                if (mSpeakService != null) {
                    mSpeakService.showNotification();
                }
            }

            @Override
            public void onSeekTo(int speed) {
                stopSpeak();
                // Before TTS has been set up, a speed change only stops speaking.
                if (mReadParams == null || mReadSyntherizer == null) {
                    return;
                }
                // The speed travels as a string parameter and is applied by pushing the whole map
                // back.
                mReadParams.put(SpeechSynthesizer.PARAM_SPEED, String.valueOf(speed));
                mReadSyntherizer.setParams(mReadParams);
                speakBook();
            }

            @Override
            public void onFemale() {
                releaseRead();
                initTts("正在切换女声...");
            }

            @Override
            public void onMale() {
                releaseRead();
                initTts("正在切换男声...");
            }
        };
        // 沿用上次选择的翻页方式
        switchMode(SPHelper.getInstance().getReadMode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, so the window follows the system brightness again after
        // returning to the page.
        mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mContentObserver);
    }

    @Override
    protected void onPause() {
        // 每次离开都保存阅读位置
        if (mPageCreator != null) {
            mPageCreator.saveBookmark();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    private void releaseResources() {
        // Runs once. The flag, or a null page creator after a failed init, returns early.
        if (isDestroyed || mPageCreator == null) {
            return;
        }
        isDestroyed = true;
        unbindService(mConn);
        stopService(mServiceIntent);
        // Drops the pending clock tick and any queued speech messages.
        mMainHandler.removeCallbacksAndMessages(null);
        mContext.getContentResolver().unregisterContentObserver(mContentObserver);
        for (NativeExpressADView adView : mADList) {
            // Each loaded ad view is destroyed, whether or not it was ever shown.
            adView.destroy();
        }
        // Stops any chapter scan still in progress.
        mChapterFactory.cancelScan();
        stopSpeak();
        releaseRead();
        // The page creator closes last, after speech has stopped.
        mPageCreator.close();
    }

    /**
     * 1 左右翻页，2 音量键翻页，3 横屏，4 竖屏，5 上下滚动（VIP）
     */
    private boolean switchMode(int mode) {
        // Stored even when mode 5 is refused below. Mode 2 has no case, so the views keep their
        // paging and only mReadMode changes, which onKeyDown reads.
        mReadMode = mode;
        hideSetting();
        if (mReadSettingDialog != null) {
            mReadSettingDialog.dismiss();
        }
        switch (mode) {
            case 1:
                // PageView and the creator use their own numbering: 2 for left-right paging, 1 for
                // scrolling.
                mPageView.setReadMode(2);
                mPageCreator.setReadMode(2);
                break;
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // The creator is handed the page view again after the orientation request.
                mPageCreator.refreshOrientation(mPageView);
                break;
            case 4:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mPageCreator.refreshOrientation(mPageView);
                break;
            case 5:
                if (!mIsVip) {
                    showVipDialog("开通VIP，立即开启上下阅读");
                    return false;
                }
                mPageView.setReadMode(1);
                mPageCreator.setReadMode(1);
                break;
        }
        return true;
    }

    private void showVipDialog(String msg) {
        // A VIP account never sees the dialog, even when mIsVip was forced by the ad switch.
        if (AccountInfoManager.getInstance().isVip()) return;
        if (mVipHintDialog == null) {
            mVipHintDialog = new VipHintDialog(mContext);
            mVipHintDialog.setOnVipHintDialogListener(mVipListener);
        }
        mVipHintDialog.show();
        // The text is set after show.
        mVipHintDialog.setData(msg, "");
    }

    private void loadAd() {
        if (mNativeExpressAD == null) {
            // The ad size is given in dp, converted from the pixel size of the ad area.
            int guangGaoWidth = UiUtils.px2dip(mLayoutAdvertising.getGuangGaoWidth());
            int guangGaoHeight = UiUtils.px2dip(mLayoutAdvertising.getGuangGaoHeight());
            ADSize adSize = new ADSize(guangGaoWidth, guangGaoHeight);
            mNativeExpressAD = new NativeExpressAD(this, adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new ADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    super.onADLoaded(list);
                    // New ads are appended, and nothing shows until the next changeAD.
                    mADList.addAll(list);
                }
            });
        }
        // Video ads play muted, both in the list and on the detail page.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build();
        mNativeExpressAD.setVideoOption(videoOption);
        // Asks for up to 10 ads in one load.
        mNativeExpressAD.loadAD(10);
    }

    private void showSetting() {
        mSettingShowing = true;
        // Example: progress 0.456 gives (int) 45.6 = 45, because the cast truncates.
        int progress = (int) (mPageCreator.getProgress() * 100);
        mSeekbarCatalogue.setProgress(progress);
        mTvProgress.setText(progress + "%");
        // Without FULLSCREEN the status bar comes back while the toolbars are shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        Animation settingEnterAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_enter);
        Animation settingTopEnterAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_enter);
        mLayoutBottom.setAnimation(settingEnterAnim);
        mActionBar.setAnimation(settingTopEnterAnim);
        mActionBar.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        // The clear-ad button shows only for users not treated as VIP.
        mBtnClearAd.setVisibility(mIsVip ? View.GONE : View.VISIBLE);
    }

    private void hideSetting() {
        mSettingShowing = false;
        Animation settingExitAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_exit);
        Animation settingTopExitAnim = AnimationUtils.loadAnimation(this, R.anim.reader_dialog_top_exit);
        // Exit animations are set only on bars that are visible, so calling hideSetting while they
        // are hidden does not animate.
        if (mLayoutBottom.getVisibility() == View.VISIBLE) {
            mLayoutBottom.setAnimation(settingExitAnim);
        }
        if (mActionBar.getVisibility() == View.VISIBLE) {
            mActionBar.setAnimation(settingTopExitAnim);
        }
        mActionBar.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        mBtnClearAd.setVisibility(View.GONE);
        // Hides the status bar again and lets content extend under the system bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void showAutoReadDialog() {
        AutoReadDialog dialog = new AutoReadDialog(getSupportFragmentManager());
        dialog.setAutoReadListener(new AutoReadDialog.AutoReadListener() {
            @Override
            public void onSlow() {
                // Speed steps by one; PageView decides which speeds it accepts.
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
                // Closing the dialog resumes only while PageView still reports auto-read.
                if (mPageView.isAutoRead()) {
                    mPageView.startAutoRead();
                }
            }
        });
        dialog.show();
    }

    /**
     * 跳到某一章的开头
     */
    private void jumpToChapter(int index) {
        mCurrentChapter = index;
        // index must lie within mChapters; every caller clamps or checks it first.
        mPageCreator.setPosition(mChapters.get(index).getChapterBytePositionStart());
    }

    @OnClick({R.id.btnBack, R.id.iv_mode, R.id.iv_add_marks, R.id.btn_pre_artice, R.id.btn_next_artice, R.id.btn_clear_ad, R.id.btn_reader_theme, R.id.btn_reader_setting, R.id.btn_catalogue, R.id.btn_auto_read, R.id.btn_listener_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // The pending clock and speech messages are dropped before finishing.
                mMainHandler.removeCallbacksAndMessages(null);
                finish();
                break;
            case R.id.iv_mode:
                // Night mode flips from the layout's selected state and is saved; the page and
                // background then follow.
                boolean nightMode = !mLayout.isSelected();
                CacheHelper.setReaderNightMode(nightMode);
                mLayout.setSelected(nightMode);
                mPageCreator.setNightMode(nightMode);
                mPageView.changeBg();
                break;
            case R.id.iv_add_marks:
                if (mAddMarkPop == null) {
                    mAddMarkPop = new ReaderAddMarkPop(this, mPopHeight);
                    mAddMarkPop.setBookMarksListener(new ReaderAddMarkPop.AddBookMarksListener() {
                        @Override
                        public void add(String markName) {
                            BookMarks bookMarks = new BookMarks();
                            bookMarks.setBookName(mBook.getBookName());
                            bookMarks.setMarkName(markName);
                            // 书签记下当前页第一个字的字节位置
                            bookMarks.setMarkBytes(mPageCreator.getCurrentBegin());
                            // Bookmarks are stored by book name, and the catalogue page can return
                            // one through onActivityResult.
                            DBHelper.getInstance().saveBookMarks(bookMarks);
                            showToast("保存书签成功");
                        }
                    });
                }
                mAddMarkPop.showAsDropDown(mActionBar);
                break;
            case R.id.btn_pre_artice:
                if (mChapters.size() == 0) {
                    showToast("该书籍没有目录");
                    break;
                }
                hideSetting();
                // Example: current 0, or -1 before the first chapter, gives max(-1, 0) = 0, so the
                // first chapter starts again.
                jumpToChapter(Math.max(mCurrentChapter - 1, 0));
                break;
            case R.id.btn_next_artice:
                if (mChapters.size() == 0) {
                    showToast("该书籍没有目录");
                    break;
                }
                // Example: with 10 chapters and current 9, 10 >= 10 means the last chapter is
                // already showing.
                if (mCurrentChapter + 1 >= mChapters.size()) {
                    showToast("已经是最后一章了");
                    break;
                }
                hideSetting();
                jumpToChapter(mCurrentChapter + 1);
                break;
            case R.id.btn_catalogue:
                hideSetting();
                // 目录页的当前章节从1开始
                CatalogueUI.open(this, mChapters, mBook.getBookName(), mCurrentChapter + 1);
                break;
            case R.id.btn_clear_ad:
                hideSetting();
                showVipDialog("开通VIP，去除全站广告");
                break;
            case R.id.btn_reader_theme:
                if (mReaderThemeDialog == null) {
                    mReaderThemeDialog = new ReaderThemeDialog(this);
                    mReaderThemeDialog.setOnThemeChangeListener(mReaderThemeListener);
                }
                // Placed at the bottom, raised by 90 dp plus the navigation bar height.
                mReaderThemeDialog.showAtLocation(mBtnReaderTheme, Gravity.BOTTOM, 0, UIUtil.dip2px(this, 90) + UIUtil.getNavigationBarHeight(this));
                break;
            case R.id.btn_reader_setting:
                if (mReadSettingDialog == null) {
                    mReadSettingDialog = new ReadSettingDialog(this);
                    mReadSettingDialog.setOnSelectListener(mReadSettingListener);
                }
                // Anchored on the theme button as well; showAtLocation uses the view only for its
                // window.
                mReadSettingDialog.showAtLocation(mBtnReaderTheme, Gravity.BOTTOM, 0, UIUtil.dip2px(this, 90) + UIUtil.getNavigationBarHeight(this));
                break;
            case R.id.btn_auto_read:
                if (mIsVip) {
                    hideSetting();
                    // Auto-read is set up before it starts.
                    mPageView.initAutoRead();
                    mPageView.startAutoRead();
                } else {
                    showVipDialog("开通VIP，立即开始自动阅读");
                }
                break;
            case R.id.btn_listener_book:
                if (mIsVip) {
                    if (mListenBookDialog == null) {
                        mListenBookDialog = new ListenBookDialog(mContext);
                        mListenBookDialog.setCallBack(mListenBookCallBack);
                    }
                    mListenBookDialog.showAtLocation(mBtnListenerBook, Gravity.BOTTOM, 0, UIUtil.dip2px(this, 90) + UIUtil.getNavigationBarHeight(this));
                } else {
                    showVipDialog("开通VIP，立即开始听书");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and empty data are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE_CATALOGUE || data == null) return;
        if (data.getBooleanExtra("is_marks", false)) {
            BookMarks marks = (BookMarks) data.getSerializableExtra("bookmark");
            // A bookmark result jumps to its saved byte offset.
            mPageCreator.setPosition(marks.getMarkBytes());
        } else {
            // 目录在另一个界面读取，这里按书名重新取一次
            mChapters = DBHelper.getInstance().getChapters(mBook.getBookName());
            int position = data.getIntExtra("position", 0);
            // Out-of-range positions are ignored, for example 0 with an empty chapter list.
            if (position >= 0 && position < mChapters.size()) {
                jumpToChapter(position);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 听书时音量键调节音量；否则VIP用户在音量键翻页模式下用音量键翻页
        if (mSpeak || mPageCreator == null) return super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (mReadMode == 2 && mIsVip) {
                    // Volume down goes forward and volume up goes back.
                    mPageCreator.nextPage();
                } else {
                    showVipDialog("开通vip可以音量键翻页哦");
                }
                // Returning true consumes the key in both branches, so the system volume does not
                // change.
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (mReadMode == 2 && mIsVip) {
                    mPageCreator.prePage();
                } else {
                    showVipDialog("开通vip可以音量键翻页哦");
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void initTts(String tip) {
        // The waiting dialog is created once and reused for each setup.
        if (mWaitingInitDialog == null) {
            mWaitingInitDialog = new WaitingInitDialog(getSupportFragmentManager());
        }
        mWaitingInitDialog.setTips(tip);
        mWaitingInitDialog.show();
        // Setup runs inside an Observable composed with applySchedulers. It emits no items, so
        // only onComplete or onError follows.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                LoggerProxy.printable(true);
                // The saved speaker choice sets both static TtsParams fields, which getParams
                // reads on the next line.
                TtsParams.mSpeaker = SPHelper.getInstance().getSpeaker() ? 3 : 0;
                TtsParams.mOfflineVoice = SPHelper.getInstance().getSpeaker() ? "X" : "F";
                mReadParams = TtsParams.getParams(mContext);
                UiMessageListener listener = new UiMessageListener(mMainHandler);
                // The saved speed is written into the new parameter map.
                mReadParams.put(SpeechSynthesizer.PARAM_SPEED, String.valueOf(SPHelper.getInstance().getSpeed()));
                TtsConfig config = new TtsConfig("YOUR_TTS_APP_ID", "YOUR_TTS_API_KEY", "YOUR_TTS_SECRET_KEY", mReadParams,
                        listener);
                // The synthesizer reports to mMainHandler, where MyHandler handles ready,
                // finished-sentence and error messages.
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
                // With mSpeak false the volume keys turn pages again.
                mSpeak = false;
            }

            @Override
            public void onComplete() {
                mWaitingInitDialog.dismiss();
                mSpeak = true;
                // Speaking starts from the current page as soon as setup completes.
                speakBook();
            }
        });
    }

    private void stopSpeak() {
        if (mReadSyntherizer != null) {
            // stop leaves the engine usable. releaseRead below also drops it, so the next start
            // builds a new one.
            mReadSyntherizer.stop();
        }
    }

    private void releaseRead() {
        if (mReadSyntherizer != null) {
            mReadSyntherizer.release();
            mReadSyntherizer = null;
        }
    }

    /**
     * 朗读当前页：按句子（。！？结尾、连续空白或页的最后一行）合成，一句一个 bag
     */
    private void speakBook() {
        List<String> content = mPageCreator.getCurrContent();
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        String s = "";
        // The pattern matches text that ends in two or more whitespace characters.
        Pattern p = Pattern.compile(".*\\s{2,}");
        for (int i = 0; i < content.size(); i++) {
            String con = content.get(i);
            // Empty lines neither add text nor end a sentence.
            if (!StringUtil.isEmpty(con)) {
                s += con;
                Matcher matcher = p.matcher(s);
                // Example: the lines "他说" and "你好。" join to "他说你好。" and become one bag; a
                // non-empty last line also ends the pending sentence.
                if (i == content.size() - 1 || s.endsWith("。") || s.endsWith("！") || s.endsWith("？") || matcher.matches()) {
                    // Runs of spaces are removed, including the padding the whitespace rule
                    // matched; tabs and line breaks stay.
                    s = s.replaceAll(" +", "");
                    SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
                    bag.setText(s);
                    // The utterance id is the index of the line where the sentence ended.
                    bag.setUtteranceId(String.valueOf(i));
                    bags.add(bag);
                    s = "";
                }
            }
        }
        mCurrSpeakCount = 0;
        // Counters reset for MyHandler. With 4 bags, the page turns when the fourth finished
        // message arrives while mCurrSpeakCount is 3.
        mSpeakCount = bags.size();
        int result = mReadSyntherizer.batchSpeak(bags);
        QMLog.e("READ", result + "");
    }

    /**
     * 2 引擎就绪，3 读完一句，5 合成出错，HANDLER_TIME 刷新时间
     */
    static class MyHandler extends Handler {
        /**
         * The reference is weak, so a queued message does not keep a closed reader alive.
         */
        private WeakReference<FileReaderUI> mReference;

        MyHandler(FileReaderUI readerUi) {
            mReference = new WeakReference<>(readerUi);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FileReaderUI ui = mReference.get();
            // Messages that arrive after release, or after the activity is gone, are dropped.
            if (ui == null || ui.isDestroyed) return;
            switch (msg.what) {
                case 2:
                    ui.mTtsInitSuccess = true;
                    if (!ui.mInit) {
                        ui.speakBook();
                    } else {
                        ui.mInit = false;
                    }
                    break;
                case 5:
                    ui.showToast("合成出错");
                    // After an error the whole page is spoken again from its first sentence.
                    ui.speakBook();
                    break;
                case 3:
                    // 一页的最后一句读完时翻页接着读
                    if (ui.mCurrSpeakCount == ui.mSpeakCount - 1) {
                        // When nextPage reports no further page, nothing more is spoken.
                        if (ui.mPageCreator.nextPage()) {
                            ui.speakBook();
                        }
                    } else {
                        ui.mCurrSpeakCount++;
                    }
                    break;
                case HANDLER_TIME:
                    // showCurrentTime posts the next tick itself.
                    ui.showCurrentTime();
                    break;
            }
        }
    }
}
