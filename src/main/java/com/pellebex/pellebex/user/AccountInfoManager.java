/*
 * Keeps the signed-in user's state as one process-wide instance: a LoginResult holding session and
 * uid, and a UserInfo profile. Both are read back from UiPreference when the instance is first
 * built and written back on every save. Saving the profile posts a "user_info_update_result" event
 * so other screens can refresh. updateUserInfo fetches a fresh profile by the stored uid and saves
 * it. loginOut clears both objects, the stored login preferences and the cookies.
 */
package com.pellebex.pellebex.user;

import android.util.Log;
import android.utils.UiPreference;
import android.volley.GsonHttpConnection;

import com.pellebex.ewhale.utils.PreferenceUtils;
import com.pellebex.pellebex.PelleBexApplication;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.my.bean.UserInfo;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.UserInfoMag;
import com.pellebex.pellebex.user.bean.LoginResult;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.StringUtils;
import com.pellebex.pellebex.util.Utils;

public class AccountInfoManager {
  private LoginResult mLoginResult;
  private UserInfo mAccountInfo;
  private static AccountInfoManager sAccountInfoManager;

  /**
   * Private, so state comes only from getInstance. The first getInstance call reads both cached
   * objects from preferences.
   */
  private AccountInfoManager() {
    getAccountInfoFromLocalCache();
  }

  /**
   * Synchronized, so two threads racing on the first call cannot build two instances with separate
   * state.
   */
  public static synchronized AccountInfoManager getInstance() {
    if (sAccountInfoManager == null) {
      sAccountInfoManager = new AccountInfoManager();
    }
    return sAccountInfoManager;
  }

  /**
   * True only when login and profile both exist and totalcredit2 parses to at least 500. For
   * example "500" gives true, "499" gives false, and "abc" throws NumberFormatException, which is
   * caught, so the result stays false.
   */
  public boolean canLoad() {
    boolean canload = false;
    if (mLoginResult != null && mAccountInfo != null && mAccountInfo.getTotalcredit2() != null) {
      try {
        int tot = Integer.parseInt(mAccountInfo.getTotalcredit2());
        if (tot >= 500) {
          canload = true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return canload;
  }
  public UserInfo getAccountInfo() {
    return mAccountInfo;
  }

  /**
   * Accepts null, which is how clearAccountInfo wipes the profile. The stored copy and the event
   * both carry the same value.
   */
  public void saveAccountInfo(UserInfo accountInfo) {
    mAccountInfo = accountInfo;
    UiPreference.saveObject("key_myself", mAccountInfo);
    EventBusManager.postEvent(accountInfo, "user_info_update_result");
  }

  /**
   * The null check means no extra event is posted when there is no profile to clear.
   */
  public void clearAccountInfo() {
    if (mAccountInfo != null) {
      saveAccountInfo(null);
    }
  }

  public void saveLoginResult(LoginResult loginResult) {
    mLoginResult = loginResult;
    UiPreference.saveObject("key_myself_login", mLoginResult);
  }

  /**
   * Blanks the saved login type, credentials and WeChat/Sina ids before dropping the LoginResult,
   * so nothing left in preferences can restore the old login.
   */
  public void clearLoginResult() {
    if (mLoginResult != null) {
      PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "LOGIN_TYPE", null);
      PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "USERNAME", null);
      PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "PASSWORD", null);
      PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "WECHAT_ID", null);
      PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "WECHAT_NAME", null);
      PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "SINA_ID", null);
      PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "SINA_NAME", null);
      saveLoginResult(null);
    }
  }

  /**
   * A LoginResult with an empty session id does not count as logged in.
   */
  public boolean checkUserIsLogin() {
    return mLoginResult != null && StringUtils.isNotEmpty(mLoginResult.getSessionid());
  }

  /**
   * The null event is posted even when clearAccountInfo skipped its own event because no profile
   * was set, so listeners are always told of the logout.
   */
  public void loginOut() {
    clearAccountInfo();
    clearLoginResult();
    LogUtil.e("ACCOUNT", "退出登录");
    EventBusManager.postEvent(null, "user_info_update_result");
    Utils.clearCookie(PelleBexApplication.getInstance());
  }

  /**
   * This getter and the ones after it return "" instead of null when the object or field is
   * missing.
   */
  public String getCurrentAccountUserIdStr() {
    return mAccountInfo == null ? "" : String.valueOf(mAccountInfo.getId());
  }

  public String getCurrentAccountUserAvatar() {
    return mAccountInfo != null && !StringUtils.isEmpty(mAccountInfo.getUrl()) ? mAccountInfo.getUrl() : "";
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
   * The instanceof checks leave a field null when nothing is stored or the stored value has
   * another type.
   */
  private void getAccountInfoFromLocalCache() {
    Object tempObject = UiPreference.getObject("key_myself");
    if (tempObject instanceof UserInfo) {
      mAccountInfo = (UserInfo) tempObject;
    }

    tempObject = UiPreference.getObject("key_myself_login");
    if (tempObject instanceof LoginResult) {
      mLoginResult = (LoginResult) tempObject;
    }
    Log.i("登录问题：", "(初始化)mLoginResult = " + mLoginResult);
    Log.i("登录问题：", "(初始化)mAccountInfo = " + mAccountInfo);
    if (mAccountInfo != null)
        Log.i("登录问题：", "(初始化)totalcredit = " + mAccountInfo.getTotalcredit());
  }

  public LoginResult getLoginResult() {
    return mLoginResult;
  }

  public boolean getVipStatus() {
    // A profile whose isvip value is null counts as not VIP.
    return mAccountInfo != null && "1".equals(mAccountInfo.getIsvip());
  }
  /**
   * 更新用户信息
   */
  public void updateUserInfo() {
    // Does nothing when no one is logged in. A failed request is ignored and the cached profile
    // stays as it is.
    if (mLoginResult != null) {
      DataProvider.getUserInfo(null, mLoginResult.getWinduid(), new GsonHttpConnection.OnResultListener<UserInfoMag>() {
        @Override
        public void onSuccess(UserInfoMag userInfoMag) {
          if (userInfoMag != null) {
            UserInfo userInfo = userInfoMag.getUserInfo();
            UserInfo oldUser = getAccountInfo();
            if (oldUser != null && userInfo != null) {
              // The locally held jifen value is copied onto the fresh profile, so the refresh
              // keeps the old value instead of the one in the response.
              userInfo.setJifen(oldUser.getJifen());
            }
            if (userInfo != null ) {
              Log.i("登录问题：", "保存(刷新用户信息)");
              saveAccountInfo(userInfo);
            }
          }
        }
        @Override
        public void onFail(int errorCode, String errorMessage) {

        }
      });
    }
  }
}
