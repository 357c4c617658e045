/*
 * Application entry point that sets up process-wide libraries and the base framework before any
 * screen runs. A static block installs SmartRefreshLayout's default header and footer. onCreate
 * initialises image loading, the keyed NetManagers, storage, crash reporting, ads and push. It
 * runs UI preferences, image loading and the Volley queue only in the UI process. Last, it
 * installs the presenter service lookup and the activity and fragment helpers. The class also
 * offers process-name lookup, per-process WebView data directories, and a shutdown helper that
 * kills named sibling processes before killing its own.
 */
package com.pellebex.pellebex.app;

import android.activity.ActivityStack;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.utils.RuntimeCheck;
import android.utils.UiPreference;
import android.volley.GsonHttpConnection;
import android.volley.Volley;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.cybetix.bubblelib.base.BaseApplication;
import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.presenter.PresenterHelper;
import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.base.view.BaseFragment;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.net.Api;
import com.cybetix.bubblelib.net.NetManager;
import com.cybetix.bubblelib.utils.UiUtils;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.ResourceHelper;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.db.BookNoteHelper;
import com.pellebex.pellebex.utils.FileUtils;
import com.pellebex.pellebex.utils.HardwareUtil;
import com.pellebex.pellebex.utils.crash.CrashHandler;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.mmkv.MMKV;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PelleBexApplication extends BaseApplication {

    private static final String TAG = "PelleBexApplication";

    /**
     * Assigned in onCreate after GlideUtil and NetManager are initialised, so getInstance returns
     * null before that point.
     */
    private static PelleBexApplication sInstance;
    /**
     * Created only by initNetWork, which runs only in the UI process; in other processes this
     * stays null.
     */
    public static RequestQueue mQueue;

//设置 SmartRefreshLayout 默认的刷新头和加载尾
    static {
        // Runs once when the class loads, ahead of onCreate, so every SmartRefreshLayout created
        // later that has no header of its own gets this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Applies the two colours to each layout that receives the default header.
                layout.setPrimaryColorsId(R.color.color_29A1F7, R.color.color_7f7f80);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        GlideUtil.init(this);
        // Registers the base URL and NetConfigImpl; initGlobalConfig later relies on this through
        // NetManager.get with the same keys.
        NetManager.init(HttpConfig.BASE_URL, new NetConfigImpl());
        sInstance = this;
        FileUtils.init(this);
        AutoLayoutConifg.getInstance().useDeviceSize();
        ResourceHelper.init(getApplicationContext());
        HardwareUtil.initialize(getApplicationContext());
        /**
         * 初始化本地书籍数据库
         */
        BookNoteHelper.init(this);
        Hawk.init(this).build();
        QMLog.e("HAWK", " Hawk.init");
        // Time-zone data for the org.threeten.bp dates the calendar screens use.
        AndroidThreeTen.init(this);
        UiUtils.init(this);
        CrashHandler.getInstance().init(this);
        CrashHandler.getInstance().collectDeviceInfo(this);
        // Records this process's name (null if no running entry matches the pid), which
        // isUiProcess then uses to tell the UI process from others.
        RuntimeCheck.init(getProcessName(android.os.Process.myPid()));
        Bugly.init(this,"YOUR_BUGLY_APP_ID",true);
        // Only the UI process sets up UI preferences, GsonHttpConnection, ImageUtil and the Volley
        // queue; other processes of the app skip them.
        if (RuntimeCheck.isUiProcess()) {
            initMainApp();
        }
        EmojiManager.install(new IosEmojiProvider());
        initMMKV();
        GlideUtil.init(this);
        /**
         * 初始化广点通广告
         */
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
        GlobalSetting.setEnableMediationTool(true);
        QLog.e("广告已经初始化");
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        setWebView();
        // Done at the end of onCreate, which Android finishes before creating any activity, so the
        // static hooks are in place for the first screen.
        initGlobalConfig();
    }

    private void initGlobalConfig() {
        // Each service lookup asks the NetManager registered under the matching key in
        // NetConfigImpl.createNetManager to create the API, so v1 services get v1 parameters and
        // v2 services get signed v2 parameters.
        BasePresenter.mPresenterHelper = new PresenterHelper() {
            @Override
            public <T extends Api> T getServiceV1(Class<T> cls) {
                return NetManager.get(NetConfigImpl.KEY_V1).createApi(cls);
            }

            @Override
            public <T extends Api> T getServiceV2(Class<T> cls) {
                return NetManager.get(NetConfigImpl.KEY_V2).createApi(cls);
            }
        };
        BaseActivity.sBaseActivityHelper = new BaseActivityHelperImpl();
        // Fragments toggle the theme through this helper, and activities re-read it in onResume
        // through the activity helper above.
        BaseFragment.sBaseFragmentHelper = new BaseFragmentHelperImpl();
    }

    /**
     * 设置WEBview
     */
    private void setWebView() {
        // From Android 9 a WebView data directory cannot be shared between processes. The main
        // process, whose name equals the package name, keeps the default directory; a process such
        // as "pkg:tool" uses its full name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Scans the running processes for this pid; returns null for a null context or when no entry
     * matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private void initMMKV() {
        MMKV.initialize(getContext());
    }


    private void initNetWork() {
        mQueue = Volley.newRequestQueue(this);
        // Turns off Volley's verbose debug logging for the queue created above.
        VolleyLog.DEBUG = false;
    }

    private void initMainApp() {
        UiPreference.init(this);
        GsonHttpConnection.getInstance().initNetWork(this);

        initImageLoader();

        initNetWork();
    }

    private void initStrictMode() {
        // Logs slow calls, disk access and network use on the calling thread, and leaked SQLite or
        // closable objects VM-wide; the penalty is a log entry only, with no crash.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectCustomSlowCalls()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
    }


    public void initImageLoader() {
        ImageUtil.init(this);
    }

    public static PelleBexApplication getInstance() {
        return sInstance;
    }

    /**
     * Same pid lookup as the Context overload, using the raw list from getRunningAppProcesses;
     * returns null when no entry matches.
     */
    private String getProcessName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public void exitApp(Activity activity) {
        ActivityStack.exitApp(activity);
    }

    /**
     * 杀死进程
     */
    public void killAllProcess() {
        // Kills the ":tool" and ":remote" sibling processes if they are running, then the current
        // process last, because killing its own pid ends execution. Example: with "pkg",
        // "pkg:remote" and "pkg:tool" running, the loop skips itself, kills remote, then tool,
        // finds the list empty, breaks, and then kills itself.
        ActivityManager activityManager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager
                .getRunningAppProcesses();
        int myProcId = android.os.Process.myPid();
        String toolsProcess = getPackageName() + ":tool";
        String remoteProcess = getPackageName() + ":remote";
        ArrayList<String> killProcessNames = new ArrayList<>(2);
        killProcessNames.add(toolsProcess);
        killProcessNames.add(remoteProcess);
        for (ActivityManager.RunningAppProcessInfo procInfo : appProcessInfos) {
            if (procInfo != null && procInfo.pid != myProcId) {
                for (String killProc : killProcessNames) {
                    if (TextUtils.equals(killProc, procInfo.processName)) {
                        android.os.Process.killProcess(procInfo.pid);
                        // The element is removed while the list is being iterated; the break right
                        // after it leaves the loop before the iterator is used again, so no
                        // ConcurrentModificationException is thrown.
                        killProcessNames.remove(killProc);
                        break;
                    }
                }
                // Stops scanning once both target names have been found and killed.
                if (killProcessNames.isEmpty()) {
                    //all other target processes are killed.
                    break;
                }
            }
        }
        android.os.Process.killProcess(myProcId);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext loads the secondary dex files before onCreate
        // touches classes that may live in them.
        MultiDex.install(this);
    }
}
