/*
 * Shows a user's Zhuanji entries as a paged vertical list drawn by ZhuanjiAdapter inside a
 * PageListLayout. onCreate takes the uid string from the arguments built by createArguments.
 * onCreateView inflates and configures the list once and reuses it after that. For each page the
 * callback passes the uid and the page number to DataProvider.getUserZhuanjiList. The class also
 * has text(), which posts the first-page request directly through NetworkUtils and logs the raw
 * response.
 */
package com.pellebex.pellebex.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.my.adapter.ZhuanjiAdapter;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import android.ui.PageListLayout;

import java.util.Map;

/**
 * 用户专集列表
 */

public class UserZhuanjiFragment extends BaseFagment {

    public static final String EXTRA_ID = "EXTRA_ID";
    PageListLayout mPageList;
    private String mUid;

    /**
     * Stores the int uid as a string, for example 9 becomes "9", matching the getString call in
     * onCreate.
     */
    public static Bundle createArguments(int uid) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, String.valueOf(uid));
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the fragment was added without arguments, getArguments() is null and this line
        // throws.
        mUid = getArguments().getString(EXTRA_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the kept layout means the adapter and the paging callback are set only once
        // per fragment instance.
        if (mPageList != null)
            return mPageList;

        // Because it is inflated without a parent, the root's layout_ attributes from the XML are
        // ignored.
        mPageList = (PageListLayout) LayoutInflater.from(getContext()).inflate(R.layout.page_list_layout, null);

        init();

        return mPageList;
    }

    private void init() {
        mPageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPageList.setAdapter(new ZhuanjiAdapter(getContext()));
        mPageList.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                // mUid comes from onCreate and page from PageListLayout. The returned string goes
                // back to the layout.
                return DataProvider.getUserZhuanjiList(getContext(), mUid, page, listener);
            }
        });
        // Runs after the adapter and the callback are set.
        mPageList.loadData();
    }

    /**
     * Builds the form parameters by hand: type "1", the uid string, page 1 and q "zhuanji". It
     * posts them to GET_USER_ZHUANJI_URL and asks for the body as a plain String.
     */
    private void text() {
        // ArrayMap keeps these four entries in compact arrays rather than hash buckets.
        Map<String, String> params = new ArrayMap<>();
        params.put("type", "1");
        params.put("uid", mUid);
        // The page is fixed at 1, so this request covers only the first page.
        params.put("page", String.valueOf(1));
        params.put("q", "zhuanji");

        NetworkUtils.post(getContext(), Common.GET_USER_ZHUANJI_URL, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                // Logs the raw response body as it arrives.
                LogUtil.e("asfdsafadsfasd", tieziListMsg);
                if (!CheckUtil.isNull(tieziListMsg)) {
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
