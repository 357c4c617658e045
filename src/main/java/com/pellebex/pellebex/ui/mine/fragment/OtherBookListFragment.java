/*
 * Shows another user's book lists in a PageListLayout that fetches each page through request and
 * DataProvider.getMyBookList. KEY_TYPE chooses which lists, and EXTRA_UID gives the owner's uid.
 * Liking a list posts a like request and, when the server replies with a body, sends the list
 * owner a message through SendMessagePresenter. Unliking first asks for confirmation in a
 * ButtonDialog, then deletes the list on the server and from the adapter. mType and mUid are read
 * once in getData and reused by request and the like message.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cybetix.bubblelib.net.NetManager;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.model.bean.BookList;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.adapter.BookListAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.Map;

/**
 * 他人的书单
 */
public class OtherBookListFragment extends BaseFragment implements PageListLayout.OnRequestCallBack,
        SendMessageContract.EmptySendMessageView {
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Bundle key for the uid of the user whose lists are shown. That uid also receives the like
     * message.
     */
    public static final String EXTRA_UID = "mUid";

    public static final int TYPE_MY_BOOK_LIST = 1;
    public static final int TYPE_MY_LIKE_BOOK = 2;
    public static final int TYPE_ALL_LIKE_BOOK = 3;

    @BindView(R.id.page_list)
    PageListLayout mListLayout;
    private BookListAdapter mAdapter;

    private SendMessagePresenter mSendMessagePresenter;

    private int mType;
    private String mUid;

    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        // When a key is absent, Bundle.getInt gives 0 and getString gives null.
        mType = bundle.getInt(KEY_TYPE);
        mUid = bundle.getString(EXTRA_UID);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSendMessagePresenter = new SendMessagePresenter(this);
        mListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BookListAdapter(getContext());
        mListLayout.setAdapter(mAdapter);
        // Puts the adapter outside its remove mode.
        mAdapter.setRemove(false);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnBookListListener(new BookListAdapter.OnBookListListener() {
            @Override
            public void onLike(BookList data) {
                doLike(data);
            }

            @Override
            public void onUnLike(BookList data) {
                doUnLike(data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // mUid selects whose lists the server returns, and mType selects which kind.
        return DataProvider.getMyBookList(this, page, mType, mUid, listener);
    }

    private void doLike(BookList data) {
        mActivity.showLoadingDialog();
        Map<String, Object> params = new ArrayMap<>();
        // The request identifies the list by cid. The other fields are fixed values for this call.
        params.put("H_name", "shudan");
        params.put("job", "like");
        params.put("action", "ajax");
        params.put("cid", data.getCid());
        params.put("categoryid", "8");
        NetManager.get("v1")
                .createApi(ApiService.class)
                .likeBookList(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void success(FollowUserDto msg) {
                        // Everything below runs only for a non-null reply, including dismissing
                        // the loading dialog.
                        if (msg != null) {
                            mActivity.dismissLoadingsDialog();
                            mActivity.showToast(R.string.like_book_list_success);
                            // The sender's nickname also starts the message text, which names the
                            // liked list by data.getName().
                            String from = AccountInfoManager.getInstance().getCurrentAccountNickName(); //发送者昵称
                            String message = AccountInfoManager.getInstance().getCurrentAccountNickName() + "喜欢了你的" + data.getName() + "书单";
                            mAdapter.notifyDataSetChanged();
                            // The message goes to mUid, the owner of the lists shown here.
                            mSendMessagePresenter.sendMessage(from, message, 8, mUid);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        mActivity.dismissLoadingsDialog();
                        mActivity.showToast(msg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base class's onDestroy runs. The null check covers a
        // destroy that happens before initView.
        if (mSendMessagePresenter != null) {
            mSendMessagePresenter.detachView();
        }
        super.onDestroy();
    }

    private void doUnLike(final BookList data) {
        ButtonDialog dialog = new ButtonDialog(mActivity);
        dialog.setContent(mActivity.getString(R.string.is_remove_booklist));
        dialog.show();
        // The listener is set after show(), and nothing is sent until the positive button is
        // pressed.
        dialog.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showLoadingDialog();
                DataProvider.delShuDan(mActivity, data.getCid(), new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg result) {
                        mActivity.dismissLoadingsDialog();
                        mActivity.showToast(mActivity.getString(R.string.remove_success));
                        // Removes data from the list returned by getAll and redraws, without
                        // reloading from the server.
                        mAdapter.getAll().remove(data);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int responseCode, String errorMsg) {
                        mActivity.dismissLoadingsDialog();
                        mActivity.showToast(errorMsg);
                    }
                });
            }
        });
    }
}
