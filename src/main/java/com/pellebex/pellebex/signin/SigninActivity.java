/*
 * Hosts the daily sign-in screen. Its layout holds two ViewStubs: one for the mood picker run by
 * SigninPresenter, and one for a ranking list run by SigninedPresenter. onCreate always inflates
 * the picker. The list is inflated later, either by showSigninedLayout or when the can-sign-in
 * request fails. The activity also serves as the context, loading-dialog host and finish target
 * for both presenters.
 */
package com.pellebex.pellebex.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.utils.UiPreference;
import android.view.View;
import android.view.ViewStub;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.DataProvider;
import android.activity.BaseActivity;
import android.ui.PageListLayout;

public class SigninActivity extends BaseActivity {
    public static final String PREFERENCE_KEY_LAST_SIGNIN = "PREFERENCE_KEY_LAST_SIGNIN";
    private SigninPresenter mSigninPresenter;
    private SigninedPresenter mSigninedPresenter;

    /**
     * A null context is tolerated and simply launches nothing.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SigninActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);

        UiPreference.getLong(PREFERENCE_KEY_LAST_SIGNIN, 0);
        System.currentTimeMillis();

        initSigninLayout();
    }

    /**
     * Asks the server whether signing in is allowed, showing the loading dialog until either
     * callback dismisses it; success inflates the picker, failure inflates the ranking list.
     */
    private void canSignIn() {
        showLoadingDialog();
        DataProvider.getCanSignIn(this, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                initSigninLayout();
            }

            @Override
            public void onFail(int code, String error) {
                dismissLoadingsDialog();
                initSigninedLayout();
            }
        });
    }

    /**
     * A ViewStub replaces itself when inflated, so each of these init methods can run only once
     * per activity; a second call would get null from findViewById.
     */
    private void initSigninLayout() {
        ViewStub stub = (ViewStub) findViewById(R.id.signin_layout);
        View view = stub.inflate();
        mSigninPresenter = new SigninPresenter(this, view);
    }

    private void initSigninedLayout() {
        ViewStub stub = (ViewStub) findViewById(R.id.signined_layout);
        PageListLayout view = (PageListLayout) stub.inflate();
        mSigninedPresenter = new SigninedPresenter(this, view);
    }

    public void showSigninedLayout() {
        initSigninedLayout();
        if (mSigninedPresenter != null) {
            mSigninPresenter.hide();
        }
    }
}
