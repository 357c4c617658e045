/*
 * Hosts the app's bottom-tab home screen: it builds seven content fragments, keeps one visible at
 * a time, and maps five tab buttons onto them. The discovery and home tabs each pick one of two
 * fragments by comparing the signed-in user id with a cached threshold. Startup data loading is
 * gated: onResume asks the main presenter for a base URL, and only after that succeeds does
 * loadData send the level, VIP, update, unread, announcement, threshold and whitelist requests.
 * Presenter callbacks then update the tab badge, cached lists and dialogs. Events delivered to
 * onEventComing switch tabs or refresh account data.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.dialog.UpdateDialog;
import com.pellebex.qmlibrary.permissions.PermissionsManager;
import com.pellebex.qmlibrary.permissions.PermissionsResultAction;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityMainBinding;
import com.pellebex.pellebex.dialog.DownloadDialog;
import com.pellebex.pellebex.dialog.HintDialog;
import com.pellebex.pellebex.dialog.PublishDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.fb.FbDongtaiActivity;
import com.pellebex.pellebex.fb.FbFileActivity;
import com.pellebex.pellebex.fb.SelectBanKuaiActivity;
import com.pellebex.pellebex.model.dto.AnnouncementDialogDto;
import com.pellebex.pellebex.model.dto.CheckUpdateDto;
import com.pellebex.pellebex.model.dto.MyVipInfoDto;
import com.pellebex.pellebex.model.dto.UnreadDto;
import com.pellebex.pellebex.model.dto.UserLevelDto;
import com.pellebex.pellebex.mvp.contract.common.AnnouncementDialogContract;
import com.pellebex.pellebex.mvp.contract.common.CheckUpdateContract;
import com.pellebex.pellebex.mvp.contract.common.MainContract;
import com.pellebex.pellebex.mvp.presenter.common.AnnouncementDialogPresenter;
import com.pellebex.pellebex.mvp.presenter.common.CheckUpdatePresenter;
import com.pellebex.pellebex.mvp.presenter.common.MainPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;
import com.pellebex.pellebex.ui.common.fragment.DiscoveryFragment;
import com.pellebex.pellebex.ui.common.fragment.DiscoveryFragment2;
import com.pellebex.pellebex.ui.common.fragment.MessageFragment;
import com.pellebex.pellebex.ui.common.fragment.MineFragment;
import com.pellebex.pellebex.ui.common.fragment.NewHomeFragment;
import com.pellebex.pellebex.ui.common.fragment.OldHomeFragment;
import com.pellebex.pellebex.ui.dialog.AnnouncementDialog;
import com.pellebex.pellebex.ui.home.activity.TuiShuActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.ApkUtils;
import com.pellebex.pellebex.utils.AppExitHelper;
import com.pellebex.pellebex.utils.NumberUtils;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseMvpActivity<ActivityMainBinding> implements CheckUpdateContract.CheckUpdateView, MainContract.MainView, AnnouncementDialogContract.AnnouncementDialogView {
    private static final String TAG = MainActivity.class.getName();
    private static final int REQUEST_LOCATION_PERMISSION_CODE = 1;

    private static final int HANDLER_WHAT_MESSAGE = 1;
    private static final int HANDLER_WHAT_LEVEL = 2;
    private CheckUpdatePresenter mCheckUpdatePresenter;
    private MainPresenter mMainPresenter;
    private AnnouncementDialogPresenter mAnnouncementDialogPresenter;
    private AppExitHelper mExitHelper;
    /**
     * Fragments sit in a fixed index order from 0 to 6: community, two discovery variants, new and
     * old home, message, mine. switchFragment, changeViewState and the tab listeners all use these
     * indices, so inserting or reordering entries means changing every index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index last passed to switchFragment; getBookstoreUidSuccess reads it so it re-picks the
     * discovery variant only while that tab is showing.
     */
    private int mPosition;//兼容书架切换
    /**
     * Set once the base-URL request has answered, on success or error; until then loadData does
     * nothing and onResume keeps requesting the base URL.
     */
    private boolean mCheckNewestUrl = false;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * The url and title extras are read back by checkStartWebActivity during init, which opens a
     * web page over this screen when url passes StringUtil.checkStr.
     */
    public static void startActivity(Context context, String url, String title) {
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each fragment is saved under its simple class name, the same key initFragment passes to
        // getFragment, so after recreation the existing instances are reused instead of new ones
        // being created.
        FragmentManager manager = getSupportFragmentManager();
        for (Fragment fragment : mFragments) {
            manager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Class<ActivityMainBinding> getBindingClass() {
        return ActivityMainBinding.class;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The fragments must be built and attached before switchFragment runs, because
        // switchFragment hides or shows entries of mFragments by index; the opening tab is home,
        // index 3 or 4 depending on getUidFromVersion434.
        checkStartWebActivity();
        requestPermissions();
        initFragment(savedInstanceState);
        addFragment();
        switchFragment(getUidFromVersion434() ? 3 : 4);
    }

    private boolean getUidFromVersion434() {
        // True when no user id is stored or the numeric id exceeds the cached BOOKCASE_ID. For
        // example, id "120" with a threshold of 100 gives true, selecting fragments 1 and 3, while
        // id "50" gives false, selecting 2 and 4. getBookstoreUidSuccess refreshes the threshold,
        // so the result can change during a session.
        return TextUtils.isEmpty(AccountInfoManager.getInstance().getCurrentAccountUId()) || (NumberUtils.toInt(AccountInfoManager.getInstance().getCurrentAccountUId()) > CacheManager.getInt("BOOKCASE_ID"));
    }

    private void initFragment(@Nullable Bundle savedInstanceState) {
        mFragments.clear();
        FragmentManager manager = getSupportFragmentManager();

        // An empty bundle lets the same getFragment lookups run on a fresh start; each lookup then
        // returns null and a new fragment is created.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        Fragment fragment = manager.getFragment(savedInstanceState, CommunityFragment.class.getSimpleName());
        // The order of these add calls defines the indices used by every other method here.
        mFragments.add(fragment == null ? new CommunityFragment() : fragment);

        // Logs the cached threshold and the current numeric user id, the two values
        // getUidFromVersion434 compares.
        QLog.e("Main", CacheManager.getInt("BOOKCASE_ID"));
        QLog.e("Main", NumberUtils.toInt(AccountInfoManager.getInstance().getCurrentAccountUId()));

        fragment = manager.getFragment(savedInstanceState, DiscoveryFragment2.class.getSimpleName());
        mFragments.add(fragment == null ? new DiscoveryFragment2() : fragment);

        fragment = manager.getFragment(savedInstanceState, DiscoveryFragment.class.getSimpleName());
        mFragments.add(fragment == null ? new DiscoveryFragment() : fragment);

        fragment = manager.getFragment(savedInstanceState, NewHomeFragment.class.getSimpleName());
        mFragments.add(fragment == null ? new NewHomeFragment() : fragment);

        fragment = manager.getFragment(savedInstanceState, OldHomeFragment.class.getSimpleName());
        mFragments.add(fragment == null ? new OldHomeFragment() : fragment);

        fragment = manager.getFragment(savedInstanceState, MessageFragment.class.getSimpleName());
        mFragments.add(fragment == null ? new MessageFragment() : fragment);

        fragment = manager.getFragment(savedInstanceState, MineFragment.class.getSimpleName());
        mFragments.add(fragment == null ? new MineFragment() : fragment);
    }

    private void checkStartWebActivity() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (StringUtil.checkStr(url)) {
            WebActivity.startActivity(mContext, url, title);
        }
    }

    private void changeViewState(int position) {
        mBinding.communityTab.setSelected(position == 0);
        // Positions 1 and 2 both highlight the discovery tab, and 3 and 4 the home tab, since each
        // of these tabs shows one of two variants; its label also follows getUidFromVersion434.
        mBinding.bookcaseTab.setSelected(position == 1 || position == 2);
        //兼容书架切换
        mBinding.tvBookcase.setText(getUidFromVersion434() ? "话题" : "发现");
        mBinding.homeTab.setSelected(position == 3 || position == 4);
        mBinding.msgTab.setSelected(position == 5);
        mBinding.myTab.setSelected(position == 6);
    }

    public void switchFragment(int position) {
        mPosition = position;

        changeViewState(position);
        // One transaction hides every other fragment and shows the target, whose lifecycle may
        // then reach RESUMED. A target not yet attached is added to flContainer and capped at
        // STARTED instead.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i != position) {
                transaction.hide(mFragments.get(i));
            } else {
                if (mFragments.get(position).isAdded()) {
                    transaction.show(mFragments.get(position));
                    transaction.setMaxLifecycle(mFragments.get(position), Lifecycle.State.RESUMED);
                } else {
                    transaction.add(R.id.flContainer, mFragments.get(position));
                    transaction.setMaxLifecycle(mFragments.get(position), Lifecycle.State.STARTED);
                }
            }
        }
        // Committing now while allowing state loss applies the switch at once, even when it is
        // called from a callback after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Attaches every fragment not already in the manager to flContainer in one synchronous commit,
     * skipping restored ones; switchFragment then hides all but one.
     */
    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (!fragment.isAdded()) {
                transaction.add(R.id.flContainer, fragment);
            }
        }
        transaction.commitNow();
    }


    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The first two presenters go into the list handed to the base class; the announcement
        // presenter is created but kept out of that list.
        presenters.add(mCheckUpdatePresenter = new CheckUpdatePresenter(this));
        presenters.add(mMainPresenter = new MainPresenter(this));
        mAnnouncementDialogPresenter = new AnnouncementDialogPresenter(this);
    }

    @Override
    public void initListener() {
        mBinding.ftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFbPop();
            }
        });
        mBinding.communityTab.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(0);
            }
        });
        // The discovery and home tabs re-evaluate getUidFromVersion434 on every click, so a
        // threshold updated by getBookstoreUidSuccess takes effect on the next tap.
        mBinding.bookcaseTab.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(getUidFromVersion434() ? 1 : 2);
            }
        });
        mBinding.homeTab.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(getUidFromVersion434() ? 3 : 4);
            }
        });
        mBinding.msgTab.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(5);
            }
        });
        mBinding.myTab.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(6);
            }
        });
    }


    private void showDownloadDialog(String url) {

        // Downloads the APK from the server-given url and, once the file arrives, hands it to
        // ApkUtils.installApk.
        DownloadDialog dialog = new DownloadDialog(getSupportFragmentManager(), "青蔓烟阁.apk", url, true);
        dialog.setOnDownloadSuccessListener(new DownloadDialog.onDownloadSuccessListener() {
            @Override
            public void onSuccess(File file) {
                ApkUtils.installApk(mContext, file);
            }
        });
        dialog.show();
    }

    private void showHintDialog(String message) {
        HintDialog dialog = new HintDialog(mContext, message);
        dialog.show();
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        // Runs only after getBaseUrlSuccess has set the flag, so the call from initData does
        // nothing before then. After getBaseUrlError the flag is set, but this method is not
        // invoked from that path.
        if (mCheckNewestUrl) {
            mMainPresenter.checkUpdateLevel();//检查等级
            if (AccountInfoManager.getInstance().isVip()) {//更新vip信息
                AccountInfoManager.getInstance().getUserVipInfo();
            }
            mCheckUpdatePresenter.checkUpdate();
            mMainPresenter.getUnreadMessageCount();
            if (AccountInfoManager.getInstance().checkUserIsLogin()) {//启动app后获取公告
                mAnnouncementDialogPresenter.getAnnouncementDialog();
            }
            //兼容书架切换
            mMainPresenter.getBookstoreUid();
            loadWhite();
        }
    }

    private void loadWhite() {
        // Both whitelist requests are rerun on LOGIN_SUCCESS; their results arrive in
        // getAdWhiteSuccess and getAdMainWhiteSuccess.
        mMainPresenter.getAdWhite();
        mMainPresenter.getAdMainWhite();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the base URL again on each resume until either base-URL callback sets
        // mCheckNewestUrl.
        if (!mCheckNewestUrl) {
            mMainPresenter.getBaseUrl();
        }
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void getBookstoreUidSuccess(int uid) {
        //兼容书架切换
        CacheManager.putInteger("BOOKCASE_ID", uid);
        // The new threshold is stored first so getUidFromVersion434 uses it. If the discovery tab
        // is showing (position 1 or 2), it is switched again, which may swap one variant for the
        // other.
        if (mPosition == 2 || mPosition == 1) {
            switchFragment(getUidFromVersion434() ? 1 : 2);
        }
    }

    @Override
    public void getBookstoreUidError(String msg) {
        // On failure the screen starts a fresh instance of itself and closes this one, which
        // repeats the whole startup sequence, including the base-URL request.
        startActivity(mContext);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animation resources turns off the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit helper is created on the first back press and reused after that.
        if (mExitHelper == null) {
            mExitHelper = new AppExitHelper(this);
        }
        mExitHelper.exitApplication(this);
    }

    public void showFbPop() {
        // The dialog's Y offset is three times the measured bottom bar height; for example, a 150
        // px bar gives 450. Before layout has measured the bar, this height is 0.
        int height = mBinding.llBottomTab.getMeasuredHeight();
        PublishDialog dialog = new PublishDialog();
        dialog.setY((int) (height * 3.0f));
        // Each publishing choice opens its own activity; only onPost passes the activity rather
        // than the context.
        dialog.setOnPublishListener(new PublishDialog.OnPublishListener() {
            @Override
            public void onFile() {
                FbFileActivity.startActivity(mContext);
            }

            @Override
            public void onPost() {
                SelectBanKuaiActivity.startActivity(mActivity);
            }

            @Override
            public void onDynamic() {
                FbDongtaiActivity.startActivity(mContext);
            }

            @Override
            public void onRecommend() {
                TuiShuActivity.startActivity(mContext);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void requestPermissions() {
        // Asks for every permission declared in the manifest. These callbacks depend on
        // onRequestPermissionsResult forwarding the results to PermissionsManager.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                QMLog.e(TAG, "onGranted");
            }

            @Override
            public void onDenied(String permission) {
                QMLog.e(TAG, "onDenied=" + permission);
            }
        });
    }


    private void requestLocationPermission() {

        if (!arePermissionsGranted()) {
            // Requests storage, phone state and fine location together under
            // REQUEST_LOCATION_PERMISSION_CODE, but only when arePermissionsGranted reports that a
            // storage permission is missing.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION_CODE);
        }
    }

    /**
     * 是否有授权
     */
    public boolean arePermissionsGranted() {
        // Only the two storage permissions are checked; phone state and location do not affect the
        // result.
        if (checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) && checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        Log.error("LocationServices", "Location Permissions Not Granted Yet.  Try again after requesting.");
        return false;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets PermissionsManager finish the pending request started in
        // requestPermissions.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Keys with no case here are ignored. Both book-fragment keys open the discovery variant
        // chosen by getUidFromVersion434. LOGIN_SUCCESS also resets the discovery label, because
        // the user id, and so the comparison, changes after login.
        switch (event.getKey()) {
            case "TO_BOOK_FRAGMENT":
            case "TO_BOOK_FRAGMENT_FRIEND":
                switchFragment(getUidFromVersion434() ? 1 : 2);
                break;
            case "UPDATE_USER_INFO":
                AccountInfoManager.getInstance().updateUserInfo();
                break;
            case "SESSIONID_OUT":
                AccountInfoManager.getInstance().loginOut();
                break;
            case "CHECK_UPDATE_LEVEL":
                mMainPresenter.checkUpdateLevel();
                break;
            case "NEW_MESSAGE":
            case "READED_MESSAGE":
                mMainPresenter.getUnreadMessageCount();
                break;
            case "LOGIN_SUCCESS":
                AccountInfoManager.getInstance().getUserVipInfo();
                mMainPresenter.getUnreadMessageCount();
                loadWhite();
                mBinding.tvBookcase.setText(getUidFromVersion434() ? "话题" : "发现");
                break;
            case "GET_VIP_INFO_SUCCESS":
                // The event data is cast to MyVipInfoDto; showVipDialog returns early when it is
                // null.
                showVipDialog((MyVipInfoDto) event.getData());
                break;
        }
    }

    private void showVipDialog(MyVipInfoDto dto) {
        if (dto == null) {
            return;
        }
        QLog.e("到期提示", dto.toString());
        String overtimes = dto.getOvertimes();
        // overtimes is parsed below as an expiry time in seconds, and the values "0" and "1" skip
        // the reminder. Any other value that is not numeric makes Long.parseLong throw.
        if ("0".equals(overtimes) || "1".equals(overtimes) || overtimes.equals(1)) {
            return;
        }
        // Today is taken at midnight by formatting and re-parsing the current date, so currTime
        // keeps one value for the whole day and can serve as the once-per-day key below.
        long currTime = DateUtil.parseToLong(DateUtil.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd");
        long overTime = Long.parseLong(overtimes);
        Date expire = new Date(overTime * 1000);
        // For example, an expiry three days ahead gives days = 3, which passes this check; eight
        // days ahead gives 8, and the method returns without a dialog.
        long days = DateUtil.getBetweenDays(currTime, expire.getTime());
        if (days > 5) {
            return;
        }
        String dateStr = new SimpleDateFormat("yyyy/MM/dd").format(expire);
        // The last reminder day is stored in Hawk under is_show_dialog_date. A stored value equal
        // to today means the reminder was already shown, so at most one appears per day.
        long lastTime = Hawk.get("is_show_dialog_date", 0L);
        if (lastTime == currTime) {
            return;
        }
        Hawk.put("is_show_dialog_date", currTime);
        QLog.e("显示vip提醒");
        String str = "您的VIP于" + dateStr + "号到期\n尽快续费留住权益哦";
        // The dialog is built with create(); the left button's handler is empty, and the right one
        // opens the VIP purchase screen.
        new VipHintDialog.Builder(mContext)
                .setData(str, "")
                .setButtonTexts("再考虑一下", "前往续费")
                .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                    @Override
                    public void onLeftClicked() {

                    }

                    @Override
                    public void onRightClicked() {
                        BuyVipActivity.startActivity(mContext);
                    }
                }).create();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to every fragment currently in the manager, hidden ones included, so each
        // fragment must ignore request codes it did not start.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void checkUpdateSuccess(CheckUpdateDto response) {
        // Any difference between the installed version name and the server version, older or
        // newer, shows the update dialog, and a force value of "1" makes the update forced. Equal
        // versions show a hint instead.
        if (!CheckUtil.checkEquels(ApkUtils.getVersionName(mContext), response.getVersion())) {
            UpdateDialog dialog = new UpdateDialog(getSupportFragmentManager(), response.getContent(), "1".equals(response.getForce()));
            dialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                @Override
                public void onInstall() {
                    showDownloadDialog(response.getDownapk());
                }
            });
            dialog.show();
        } else {
            showHintDialog("已是最新版本");
        }
    }

    @Override
    public void checkBuglyUpdate() {
        // Turns on the notification for the Beta upgrade check, then starts the check with both
        // flags false.
        Beta.enableNotification = true;
        Beta.checkUpgrade(false, false);
    }

    @Override
    public void getBaseUrlSuccess() {
        // Marks the base URL as resolved and runs the deferred loadData.
        mCheckNewestUrl = true;
        loadData();
    }

    @Override
    public void getBaseUrlError() {
        // Setting the flag stops onResume from retrying, but loadData is not called here.
        mCheckNewestUrl = true;
    }

    @Override
    public void getUnreadMessageCountSuccess(UnreadDto.DataBean data) {
        // The red dot shows for any count above zero, such as "3", while "0" hides it. The same
        // data is reposted as UNREAD_MESSAGE_COUNT for other listeners.
        mBinding.ivRed.setVisibility(NumberUtils.toInt(data.getCount()) > 0 ? View.VISIBLE : View.GONE);
        EventManager.post(new Event("UNREAD_MESSAGE_COUNT", data));
    }

    @Override
    public void getUnreadMessageCountError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void checkUpdateLevel(UserLevelDto dto) {
        // When up is 0 the method returns without sending anything. Otherwise the current and next
        // level names are copied from the stored account info into the dto, which is then sent as
        // SHOW_UPDATE_LEVEL_DIALOG.
        if (dto.getUp() == 0) {
            return;
        }

        UserInfo info = AccountInfoManager.getInstance().getAccountInfo();
        String currentLevel = info.getMylevel2();
        String nextLevel = info.getNextlevel();
        dto.setCurrentLevel(currentLevel);
        dto.setNextLevel(nextLevel);
        doAction(new Event("SHOW_UPDATE_LEVEL_DIALOG", dto));
    }

    @Override
    public void getAdMainWhiteSuccess(List<String> webList) {
        if (webList != null) {
            // The same list is stored under two keys; a null list leaves the values stored earlier
            // in place.
            Hawk.put("guanggao_filter_list", webList);
            Hawk.put("AD_MAIN_WHITE", webList);
        }
    }

    @Override
    public void getAdWhiteSuccess(List<String> webList) {
        if (webList != null) {
            Hawk.put("AD_WHITE", webList);
        }
    }

    @Override
    public void getAdWhiteError(String msg) {
        showErrorToast(msg);
    }

    /**
     * Shared by all announcement dialogs: type 1 opens the post named by tid, and any other type
     * opens the VIP purchase screen.
     */
    private AnnouncementDialog.OnAnnouncementListener mOnAnnouncementListener = new AnnouncementDialog.OnAnnouncementListener() {
        @Override
        public void onDetail(AnnouncementDialogDto.DataBean data) {
            if (data.getType() == 1) {//公告
                TieziDetailActivity.startActivity(mContext, NumberUtils.toInt(data.getTid()), 0, "", "");
            } else {//vip
                BuyVipActivity.startActivity(mContext);
            }
        }
    };

    @Override
    public void getAnnouncementDialogSuccess(AnnouncementDialogDto response) {
        if (response == null) {
            return;
        }
        // Each non-null part gets its own dialog, so up to three can be shown in turn. The type
        // set here decides what onDetail opens: 1 for the notice, 2 for both VIP entries.
        if (response.getNotice() != null) {
            AnnouncementDialog dialog = new AnnouncementDialog();
            response.getNotice().setType(1);
            dialog.setData(response.getNotice());
            dialog.setOnAnnouncementListener(mOnAnnouncementListener);
            dialog.show(getSupportFragmentManager());
        }
        if (response.getVip() != null) {
            AnnouncementDialog dialog = new AnnouncementDialog();
            response.getVip().setType(2);
            dialog.setData(response.getVip());
            dialog.setOnAnnouncementListener(mOnAnnouncementListener);
            dialog.show(getSupportFragmentManager());
        }
        if (response.getVipover() != null) {
            AnnouncementDialog dialog = new AnnouncementDialog();
            response.getVipover().setType(2);
            dialog.setData(response.getVipover());
            dialog.setOnAnnouncementListener(mOnAnnouncementListener);
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void getAnnouncementDialogError(String msg) {

    }

    @Override
    public void checkUpdateError(String msg) {

    }
}
