/*
 * Sets up the ranking list with swipe refresh and paging turned off, then registers itself as the
 * request source and triggers the first load.
 */
package com.pellebex.pellebex.signin;

import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.model.net.DataProvider;
import android.ui.PageListLayout;

public class SigninedPresenter implements PageListLayout.OnRequestCallBack {
    private PageListLayout mRootView;
    private SigninActivity mSigninActivity;

    public SigninedPresenter(SigninActivity activity, PageListLayout view) {
        mSigninActivity = activity;
        mRootView = view;
        init();
    }

    private void init() {
        mRootView.setSwipeEnable(false);
        mRootView.setIsLoadMoreEnable(false);
        mRootView.setAdapter(new SingnedAdapter(mSigninActivity));
        mRootView.setOnRequestCallBack(this);
        mRootView.loadData();
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener l) {
        // The page number is not passed on, so each load fetches the same ranking; the returned
        // string comes straight from DataProvider.
        return DataProvider.getJifenRank(this, l);
    }
}
