/*
 * Keeps the signed-in user's profile (UserInfo) and login result (LoginResult) in one lazily
 * created singleton. The constructor restores both from UiPreference, and each save writes them
 * back and posts an event on EventManager. Profile and VIP refreshes go through UserPresenter,
 * whose callbacks on this object store the profile or broadcast the VIP data. Logout clears the
 * account, the saved credentials and the caches, keeping only the bookcase id and the first-launch
 * flag. It also keeps two download counters in CacheManager.
 */
package com.pellebex.pellebex.ui.account;

import android.util.Log;
import android.utils.UiPreference;

import cn.jpush.android.api.JPushInterface;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.utils.AppUtils;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtils;
import com.pellebex.pellebex.app.PelleBexApplication;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.dto.MyVipInfoDto;
import com.pellebex.pellebex.mvp.contract.common.UserContract;
import com.pellebex.pellebex.mvp.presenter.common.UserPresenter;
import com.pellebex.pellebex.user.bean.LoginResult;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.PreferenceUtils;

public class AccountInfoManager implements UserContract.UserView {
    private static AccountInfoManager sAccountInfoManager;
    private UserInfo mAccountInfo;
    private LoginResult mLoginResult;
    /**
     * Static, but assigned in the private constructor, so it stays null until getInstance has run
     * once.
     */
    private static UserPresenter mUserPresenter;

    private AccountInfoManager() {
        mUserPresenter = new UserPresenter(this);
        getAccountInfoFromLocalCache();
    }

    public static synchronized AccountInfoManager getInstance() {
        if (sAccountInfoManager == null) {
            sAccountInfoManager = new AccountInfoManager();
        }
        return sAccountInfoManager;
    }

    /**
     * True only when a login result and a profile exist and totalcredit2 parses to at least 500.
     * "500" passes, "499" fails, and a value like "abc" throws NumberFormatException, which is
     * caught and gives false.
     */
    public boolean canLoad() {
        if (mLoginResult != null && mAccountInfo != null && mAccountInfo.getTotalcredit2() != null) {
            try {
                int totalCredit = Integer.parseInt(mAccountInfo.getTotalcredit2());
                if (totalCredit >= 500) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public UserInfo getAccountInfo() {
        return mAccountInfo;
    }

    /**
     * Accepts null, which stores null, skips the push alias, and posts the sticky event with a
     * null payload; being sticky, later subscribers still get the latest profile.
     */
    public void saveAccountInfo(UserInfo userInfo) {
        mAccountInfo = userInfo;
        if (mAccountInfo != null) {
            JPushInterface.setAlias(AppUtils.getContext(), 1, mAccountInfo.getId());
        }
        UiPreference.saveObject("key_myself", userInfo);
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT", userInfo));
    }

    public void clearAccountInfo() {
        // Returns early when there is no profile, so no preference write or event happens.
        if (mAccountInfo == null) {
            return;
        }
        saveAccountInfo(null);
    }


    /**
     * A null result stores an empty session id in CacheHelper and skips the alias. LOGIN_SUCCESS
     * is posted in either case, including the null passed by clearLoginResult.
     */
    public void saveLoginResult(LoginResult loginResult) {
        String sessionId = "";
        if (loginResult != null) {
            sessionId = loginResult.getSessionid();
        }
        if (loginResult != null) {
            JPushInterface.setAlias(AppUtils.getContext(), 1, loginResult.getWinduid());
        }
        CacheHelper.setSessionId(sessionId);
        mLoginResult = loginResult;
        UiPreference.saveObject("key_myself_login", loginResult);
        EventManager.post(new Event("LOGIN_SUCCESS"));
    }

    /**
     * Erases the saved login type, the username and password, and the WeChat and Sina ids and
     * names before dropping the login result.
     */
    public void clearLoginResult() {
        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "LOGIN_TYPE", null);
        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "USERNAME", null);
        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "PASSWORD", null);

        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "WECHAT_ID", null);
        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "WECHAT_NAME", null);

        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "SINA_ID", null);
        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "SINA_NAME", null);
        saveLoginResult(null);
    }

    public boolean checkUserIsLogin() {
        // Logged in means a login result with a non-empty session id, not just a non-null result.
        return null != mLoginResult && StringUtils.isNotEmpty(mLoginResult.getSessionid());
    }

    public void loginOut() {
        JPushInterface.deleteAlias(AppUtils.getContext(), 1);
        clearAccountInfo();
        clearLoginResult();
        // The bookcase id and the first-launch flag are read before clearAll and written back
        // afterwards, so they survive the cache wipe.
        Integer id = CacheManager.getInt("BOOKCASE_ID");
        boolean hasPolicy = CacheHelper.getFirstInApp();
        CacheManager.clearAll();
        CacheManager.putInteger("BOOKCASE_ID", id);
        CacheHelper.setFirstInApp(hasPolicy);
        QMLog.e("ACCOUNT", "退出登录");
        Hawk.deleteAll();
        // A sticky null profile event replaces any earlier sticky profile, then LOGOUT is posted.
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT", null));
        EventManager.post(new Event("LOGOUT"));
    }

    public String getCurrentAccountUserIdStr() {
        if (mAccountInfo == null) {
            return "";
        } else {
            return String.valueOf(mAccountInfo.getId());
        }
    }

    public String getCurrentAccountUserAvatar() {
        if (mAccountInfo != null && !StringUtils.isEmpty(mAccountInfo.getUrl())) {
            return mAccountInfo.getUrl();
        } else {
            return "";
        }
    }

    public String getCurrentAccountSessionId() {
        return mLoginResult != null && !StringUtils.isEmpty(mLoginResult.getSessionid()) ? mLoginResult.getSessionid() : "";
    }

    public String getCurrentAccountUId() {
        return mLoginResult != null && !StringUtils.isEmpty(mLoginResult.getWinduid()) ? mLoginResult.getWinduid() : "";
    }

    public String getCurrentAccountNickName() {
        return mAccountInfo != null && !StringUtils.isEmpty(mAccountInfo.getName()) ? mAccountInfo.getName() : "";
    }

    /**
     * 从SharedPreference读取用户信息
     */
    private void getAccountInfoFromLocalCache() {
        // The instanceof checks leave a field null when nothing is stored or the stored object has
        // another type.
        Object user = UiPreference.getObject("key_myself");
        if (user instanceof UserInfo) {
            mAccountInfo = (UserInfo) user;
        }
        Object loginResult = UiPreference.getObject("key_myself_login");
        if (loginResult instanceof LoginResult) {
            mLoginResult = (LoginResult) loginResult;
        }
        Log.i("登录问题：", "(初始化)mLoginResult = " + mLoginResult);
        Log.i("登录问题：", "(初始化)mAccountInfo = " + mAccountInfo);
        if (mAccountInfo != null) {
            Log.i("登录问题：", "(初始化)totalcredit = " + mAccountInfo.getTotalcredit());
        }
    }

    public LoginResult getLoginResult() {
        return mLoginResult;
    }

    public boolean isVip() {
        return mAccountInfo != null && "1".equals(mAccountInfo.getIsvip());
    }


    public void updateUserInfo() {
        mUserPresenter.getUserInfo();
    }

    /**
     * The activity argument is ignored; both overloads just start the request, whose result
     * arrives in getUserInfoSuccess or getUserInfoError.
     */
    public void updateUserInfo(BaseActivity activity) {
        mUserPresenter.getUserInfo();
    }

    public void getUserVipInfo() {
        mUserPresenter.getUserVipInfo();
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        saveAccountInfo(userInfo);
    }

    @Override
    public void getUserInfoError(String error) {
        // On failure a sticky event with no payload is posted, so listeners learn the refresh
        // ended.
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
    }

    @Override
    public void getUserVipInfoSuccess(MyVipInfoDto myVipInfoDto) {
        EventManager.post(new Event("GET_VIP_INFO_SUCCESS", myVipInfoDto));
    }

    public int getDownloadCount() {
        return CacheManager.getInt("DOWNLOAD_COUNT", 0);
    }

    public int getListDownloadCount() {
        return CacheManager.getInt("LIST_DOWNLOAD_COUNT", 0);
    }

    /**
     * Counts below 1 are raised to 1 before the decrement, so the stored value never drops below
     * 0: 3 becomes 2, 0 stays 0, and -2 becomes 0.
     */
    public void useListDownloadCount() {
        int downloadCount = getListDownloadCount();
        downloadCount = downloadCount < 1 ? 1 : downloadCount;
        downloadCount--;
        CacheManager.putInteger("LIST_DOWNLOAD_COUNT", downloadCount);
    }

    public void useDownloadCount() {
        int downloadCount = getDownloadCount();
        downloadCount = downloadCount < 1 ? 1 : downloadCount;
        downloadCount--;
        CacheManager.putInteger("DOWNLOAD_COUNT", downloadCount);
    }
}
