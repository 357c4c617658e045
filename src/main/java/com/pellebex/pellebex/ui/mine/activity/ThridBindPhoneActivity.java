/*
 * Binds a phone number to the account after third-party sign-in. The typed number is checked on
 * the device, then sent through CheckBindPhonePresenter, which answers through bindAccountSuccess
 * or bindAccountError. The url and title extras read in init go along on every way out: the back
 * key, the left title-bar text and both success paths all open MainActivity with them and then
 * finish this screen.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityBindThridphoneBinding;
import com.pellebex.pellebex.model.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.mvp.contract.common.CheckBindPhoneContract;
import com.pellebex.pellebex.mvp.presenter.common.CheckBindPhonePresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.MainActivity;

import java.util.List;

/**
 * 绑定手机页面
 */
public class ThridBindPhoneActivity extends BaseMvpActivity<ActivityBindThridphoneBinding> implements CheckBindPhoneContract.CheckBindView {

    //检查是否绑定过了presenter
    private CheckBindPhonePresenter mCheckBindPhonePresenter;
    private String mUrl;
    private String mTitle;

    /**
     * Opens the screen without extras, so MainActivity is later started with a null url and title.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ThridBindPhoneActivity.class));
        }
    }

    /**
     * The title is stored under the key "mTitle", and init reads that same key, so the two places
     * must change together.
     */
    public static void startActivity(Context context, String url, String title) {
        if (context != null) {
            Intent intent = new Intent(context, ThridBindPhoneActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("mTitle", title);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_thridphone;
    }


    @Override
    protected Class<ActivityBindThridphoneBinding> getBindingClass() {
        return ActivityBindThridphoneBinding.class;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("mTitle");
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }


    /**
     * The title bar's left text acts like the back key: it returns to MainActivity with the saved
     * url and title.
     */
    @Override
    protected void onLeftTextClicked(View view) {
        MainActivity.startActivity(mContext, mUrl, mTitle);
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.bind_phone);

    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mCheckBindPhonePresenter = new CheckBindPhonePresenter(this);
        presenters.add(mCheckBindPhonePresenter);
    }

    @Override
    public void initListener() {
        mBinding.signupBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The input is trimmed before both checks, so a number typed with stray spaces is
                // checked and sent without them.
                String phoneNum = mBinding.etContent.getText().toString().trim();
                // An empty number stops here. Only a number that also passes isMobileCorrect
                // reaches the presenter.
                if (CheckUtil.isNull(phoneNum)) {
                    showErrorToast("手机号不能为空");
                    return;
                }
                if (!CheckUtil.isMobileCorrect(phoneNum)) {
                    showErrorToast("请输入正确的手机号");
                    return;
                }
                mCheckBindPhonePresenter.bindAccount(phoneNum);
            }
        });
    }

    /**
     * The check-bind callbacks are empty because this screen only acts on the bind result.
     */
    @Override
    public void checkIsBindPhoneSuccess(ThridBindPhoneDto dto) {

    }

    /**
     * A null dto counts as a failure even though the success callback was called.
     */
    @Override
    public void bindAccountSuccess(ThridBindPhoneDto dto) {
        //绑定成功
        if (dto != null) {
            showSuccessToast("绑定成功");
            MainActivity.startActivity(this, mUrl, mTitle);
            AccountInfoManager.getInstance().updateUserInfo();
            // The event is posted as sticky after the account refresh is requested.
            EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
            finish();
        } else {
            showErrorToast("绑定失败");
        }
    }

    @Override
    public void bindAccountError(int code, String msg) {
        // Error code 20000 is handled as a successful bind. The user goes on to MainActivity, but
        // unlike bindAccountSuccess the account info is not refreshed and no update event is
        // posted. Any other code shows the server's message and keeps this screen open.
        if (20000 == code) {
            showSuccessToast("绑定成功");
            MainActivity.startActivity(this, mUrl, mTitle);
            finish();
            return;
        }
        showErrorToast(msg);
    }

    @Override
    public void checkIsBindPhoneError(String msg) {

    }

    /**
     * Back goes to MainActivity instead of the previous screen, and then this screen finishes.
     */
    @Override
    public void onBackPressed() {
        MainActivity.startActivity(mContext, mUrl, mTitle);
        finish();
    }
}
