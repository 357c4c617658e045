/*
 * Shows a user's book lists and lets the viewer like one; after a successful like, a message is
 * sent to the list's owner. onCreate reads the uid from the arguments and creates the
 * SendMessagePresenter, which onDestroy detaches. initView attaches a UserBookListAdapter to the
 * PageListLayout and starts loading, and initListener routes each like tap to like(). like() posts
 * to ApiService on an IO thread and handles the result on the main thread.
 */
package com.pellebex.pellebex.ui.account;

import android.os.Bundle;
import android.volley.GsonHttpConnection;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cybetix.bubblelib.net.NetManager;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.bean.BookList;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.ui.account.adapter.UserBookListAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserBookListFragment extends BaseFragment implements SendMessageContract.EmptySendMessageView {
    public static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.page_list)
    PageListLayout mPageList;
    private String mUid;
    private UserBookListAdapter mAdapter;
    private SendMessagePresenter mSendMessagePresenter;

    /**
     * Stores the numeric id as a String so that onCreate's getString finds it; a value stored with
     * putInt would come back as null from getString.
     */
    public static Bundle createArguments(int uid) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, String.valueOf(uid));
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must have been set, normally from createArguments; otherwise bundle is
        // null and the next getString throws.
        Bundle bundle = getArguments();
        mSendMessagePresenter = new SendMessagePresenter(this);
        mUid = bundle.getString(EXTRA_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSendMessagePresenter != null) {
            mSendMessagePresenter.detachView();
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mPageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UserBookListAdapter(getContext());
        mPageList.setAdapter(mAdapter);
        mPageList.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                return "";
            }
        });
        mPageList.loadData();
    }

    @Override
    protected void initListener() {
        // Relies on mAdapter, which is created in initView.
        mAdapter.setOnUserBookListListener(new UserBookListAdapter.OnUserBookListListener() {
            @Override
            public void onLike(BookList bookList) {
                like(bookList);
            }
        });
    }

    private void like(final BookList bookList) {
        // The dialog is closed in fail, and in success when a response body arrives.
        mActivity.showLoadingDialog();
        // Form fields for the like request. cid identifies the tapped book list, and the other
        // entries are fixed values sent on every like.
        Map<String, Object> params = new ArrayMap<>();
        params.put("H_name", "shudan");
        params.put("job", "like");
        params.put("action", "ajax");
        params.put("cid", bookList.getCid());
        params.put("categoryid", "8");
        NetManager.get("v1")
                .createApi(ApiService.class)
                .likeBookList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void success(FollowUserDto data) {
                        if (data != null) {
                            mActivity.dismissLoadingsDialog();
                            showToast(getString(R.string.like_book_list_success));
                            final String bookListName = bookList.getName();
                            AccountInfoManager.getInstance().getCurrentAccountNickName();
                            // Joins the current account's nickname, a fixed phrase, the book list
                            // name and a fixed suffix into one notification text.
                            final String messageContent = AccountInfoManager.getInstance().getCurrentAccountNickName() + "喜欢了你的" + bookList.getName() + "书单";
                            mAdapter.notifyDataSetChanged();
                            // The recipient is data.getUid() from the like response, not mUid, and
                            // the book list name is passed as the first argument.
                            mSendMessagePresenter.sendMessage(bookListName, messageContent, 8, data.getUid());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failed request shows the server's message as it is.
                        mActivity.dismissLoadingsDialog();
                        mActivity.showToast(msg);
                    }
                });
    }

}
