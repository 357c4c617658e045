/*
 * Signs the user in with a username and password, and the presenter is itself the listener for the
 * model's login request. login reads the credentials from the view; onSuccess saves the account
 * result and posts the uid to the BiaoQian endpoint. If the parsed response lists no tags, the
 * user is sent to SelectBiaoQianActivity. Otherwise the user goes to MainActivity with the
 * optional url and title, and a sticky USER_INFO_UPDATE_RESULT event is posted. The credential
 * login has already succeeded by then, so a failed tag request still opens MainActivity.
 */
package com.pellebex.pellebex.ui.account.login;

import android.app.Activity;
import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;

import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.ResourceHelper;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.eventbus.EventManager;
import com.pellebex.pellebex.eventbus.EventCode;
import com.pellebex.pellebex.model.dto.BiaoQianDto;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.mine.activity.SelectBiaoQianActivity;
import com.pellebex.pellebex.utils.Constans;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.Map;

public class UserLoginPresenterImpl implements IUserLoginPresenter, GsonHttpConnection.OnResultListener<UserLoginMsg> {
    private IUserLoginView mUserView;
    private IUserLoginModel mModel;
    /**
     * Starts as an empty string, so without setUrl the plain main screen is opened.
     */
    private String mUrl = "";
    private String mTitle;

    public UserLoginPresenterImpl(IUserLoginView view, IUserLoginModel model) {
        mUserView = view;
        mModel = model;
    }

    @Override
    public void login(Object tag) {
        // this receives the outcome through onSuccess or onFail below.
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
        AccountInfoManager.getInstance().saveLoginResult(msg.getResult());
        // Kept visible while the tag request runs; both of its callbacks hide it again.
        mUserView.showLoading();

        Map<String, String> map = new ArrayMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Constans.BiaoQian, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                QMLog.e("Sdfa", result);
                mUserView.hideLoading();
                // An empty body skips parsing and goes straight to the main screen. Only a parsed
                // response with no data or an empty tag list leads to tag selection.
                if (!CheckUtil.isNull(result)) {
                    BiaoQianDto biaoQianDto = JsonUtil.fromJson(result, BiaoQianDto.class);
                    // Example: data.tags of [] gives size 0, so the user is sent to pick tags, and
                    // no sticky event or success toast is posted.
                    if (biaoQianDto == null || biaoQianDto.getData() == null || biaoQianDto.getData().getTags() == null || biaoQianDto.getData().getTags().size() <= 0) {
                        SelectBiaoQianActivity.startActivity(mUserView.getContext());
                        ((Activity) mUserView).finish();
                        return;
                    }
                    if (StringUtil.isEmpty(mUrl)) {
                        MainActivity.startActivity(mUserView.getContext());
                    } else {
                        MainActivity.startActivity(mUserView.getContext(), mUrl, mTitle);
                    }
                    EventManager.postStickyEvent(null, EventCode.USER_INFO_UPDATE_RESULT);
                    ToastHelper.showToast(ResourceHelper.getString(R.string.login_success));
                    ((Activity) mUserView).finish();
                } else {
                    if (StringUtil.isEmpty(mUrl)) {
                        MainActivity.startActivity(mUserView.getContext());
                    } else {
                        MainActivity.startActivity(mUserView.getContext(), mUrl, mTitle);
                    }
                    EventManager.postStickyEvent(null, EventCode.USER_INFO_UPDATE_RESULT);
                    ToastHelper.showToast(ResourceHelper.getString(R.string.login_success));
                    ((Activity) mUserView).finish();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mUserView.hideLoading();
                // Ignores mUrl and mTitle and opens the plain main screen.
                MainActivity.startActivity(mUserView.getContext());
                mUserView.hideLoading();
                ToastHelper.showToast(ResourceHelper.getString(R.string.login_success));
                ((Activity) mUserView).finish();
            }
        });


    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        // The credential login itself failed, so the model's error message is shown unchanged.
        mUserView.hideLoading();
        mUserView.showMsg(errorMsg);
    }
}
