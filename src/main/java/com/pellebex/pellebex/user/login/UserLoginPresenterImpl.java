/*
 * Drives a login screen. login() passes the view's user name and password to the model, with this
 * presenter as the result listener, and shows a loading indicator. After a successful login the
 * result is saved, and a second request fetches the tags for the current uid. With no tags the
 * user goes to the tag selection screen; otherwise the user goes to the main screen, opened with
 * the stored url and title when a url was set. The view must also be the Activity that is finished
 * after navigation.
 */
package com.pellebex.pellebex.user.login;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.volley.GsonHttpConnection;

import com.http.JsonUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.MainActivity;
import com.pellebex.pellebex.dto.BiaoQianDto;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.my.SelectBiaoQianActivity;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.network.msg.UserLoginMsg;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.Constans;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.ResourceHelper;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.utils.CheckUtil;

import java.util.Map;

public class UserLoginPresenterImpl implements IUserLoginPresenter, GsonHttpConnection.OnResultListener<UserLoginMsg> {

    private IUserLoginView mUserView;
    private IUserLoginModel mModel;

    /**
     * Starts as an empty string, so the main screen opens plainly unless setUrl gave a non-empty
     * value, in which case it opens with this url and mTitle.
     */
    private String mUrl;
    private String mTitle;

    public UserLoginPresenterImpl(IUserLoginView userView, IUserLoginModel model) {
        mUrl = "";
        mUserView = userView;
        mModel = model;
    }

    @Override
    public void login(Object tag) {
        // The model reports back through this presenter's onSuccess or onFail.
        mModel.login(tag, mUserView.getUserName(), mUserView.getPassword(), this);

        mUserView.showLoading();
    }

    @Override
    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void onSuccess(UserLoginMsg msg) {
        // Saved first because the tag request below reads the uid from AccountInfoManager.
        AccountInfoManager.getInstance().saveLoginResult(msg.getResult());
        mUserView.showLoading();

        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Constans.BiaoQian, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                LogUtil.e("Sdfa", tieziListMsg);
                mUserView.hideLoading();

                // A non-empty body is parsed; a null dto, missing data or an empty tag list (size
                // 0) leads to tag selection, while any tags present fall through to the main
                // screen below.
                if (!CheckUtil.isNull(tieziListMsg)) {
                    BiaoQianDto dto = JsonUtil.fromJson(tieziListMsg, BiaoQianDto.class);
                    if (dto == null ||
                            dto.getData() == null ||
                            dto.getData().getTags() == null ||
                            dto.getData().getTags().size() <= 0) {
                        SelectBiaoQianActivity.startActivity(mUserView.getContext());
                        ((Activity) mUserView).finish();
                        return;
                    }
                } else {
                    // An empty response body is handled the same as having tags: straight to the
                    // main screen.
                    if (StringUtil.isEmpty(mUrl)) {
                        MainActivity.startActivity(mUserView.getContext());
                    } else {
                        MainActivity.startActivity(mUserView.getContext(), mUrl, mTitle);
                    }
                    EventBusManager.postSticky(null, "user_info_update_result");
                    ToastHelper.showToast(ResourceHelper.getString(R.string.login_success));
                    ((Activity) mUserView).finish();
                    return;
                }

                if (StringUtil.isEmpty(mUrl)) {
                    MainActivity.startActivity(mUserView.getContext());
                } else {
                    MainActivity.startActivity(mUserView.getContext(), mUrl, mTitle);
                }
                EventBusManager.postSticky(null, "user_info_update_result");
                ToastHelper.showToast(ResourceHelper.getString(R.string.login_success));
                ((Activity) mUserView).finish();

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mUserView.hideLoading();
                MainActivity.startActivity(mUserView.getContext());
                mUserView.hideLoading();
                ToastHelper.showToast(ResourceHelper.getString(R.string.login_success));
                ((Activity) mUserView).finish();
            }
        });
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        // Login itself failed, so the view stays open and shows the server's message.
        mUserView.hideLoading();
        mUserView.showMsg(errorMsg);
    }

}
