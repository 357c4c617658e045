/*
 * Lists the users the current user follows, with follow and unfollow toggles, page buttons and,
 * when opened with a title, a share action aimed at a chosen user. Two load paths share loadData.
 * PageListLayout's request passes its own callback, and the adapter only records the server's page
 * numbers. The pageListener buttons pass null, so the activity replaces the adapter's rows itself
 * and scrolls to the top. Follow and message results come back through the FollowView and
 * SendMessageView callbacks, which update the User's attention flag or show a toast.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityMyFollowBinding;
import com.pellebex.pellebex.dialog.HintDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.User;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserListMsg;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.mine.adapter.FollowAdapter;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;

public class MyFollowActivity extends BaseMvpActivity<ActivityMyFollowBinding> implements PageListLayout.OnRequestCallBack, FollowContract.FollowView, SendMessageContract.SendMessageView {
    private FollowAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    /**
     * Share inputs from the intent; whether mTitle is null decides in share whether tapping a user
     * sends a message or opens their profile.
     */
    private String mTitle, mContent,mAid;
    private SendMessagePresenter mSendMessagePresenter;
    /**
     * Page controls handed to FollowAdapter; each jump calls loadData with a null listener, so the
     * rows are swapped directly instead of through PageListLayout.
     */
    private PagesListener pageListener = new PagesListener() {
        @Override
        public void pageUp(int page) {
            // On page 1 this only shows a toast; on page 3 it loads page 2.
            if (page == 1) {
                showErrorToast("没有上一页了");
            } else {
                loadData(page - 1, null);
            }
        }

        @Override
        public void pageNext(int page, int totalPage) {
            // Being on totalPage means no next page.
            if (page == totalPage) {
                showErrorToast("没有下一页了");
            } else {
                loadData(page + 1, null);
            }
        }

        @Override
        public void btnOk(String s, int totalPage) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // Non-numeric input and pages outside 1..total are refused.
            int page = CheckUtils.parseInt(s);
            if (page < 1 || page > totalPage) {
                showErrorToast("没有当前页");
            } else {
                loadData(page, null);
            }
        }
    };

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyFollowActivity.class));
        }
    }

    /**
     * The extra keys here must match the ones init reads: "mTitle", "mContent" and "aid".
     */
    public static void startActivity(Context context, String title, String content,String aid) {
        if (context != null) {
            Intent i=new Intent(context, MyFollowActivity.class);
            i.putExtra("mTitle", title);
            i.putExtra("mContent", content);
            i.putExtra("aid", aid);
            context.startActivity(i);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle = getIntent().getStringExtra("mTitle");
        mContent = getIntent().getStringExtra("mContent");
        mAid = getIntent().getStringExtra("aid");
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.my_follow);
        mBinding.pageList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FollowAdapter(this, mTitle, mContent,mAid,pageListener);
        mBinding.pageList.setAdapter(mAdapter);
        // Swipe refresh is on and load-more is off, so moving past the first page goes through the
        // adapter's page buttons rather than scrolling.
        mBinding.pageList.setSwipeEnable(true);
        mBinding.pageList.setIsLoadMoreEnable(false);
        mBinding.pageList.setOnRequestCallBack(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mBinding.pageList.loadData();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mSendMessagePresenter = new SendMessagePresenter(this);
        mFollowPresenter = new FollowPresenter(this);
        presenters.add(mSendMessagePresenter);
        presenters.add(mFollowPresenter);
    }

    @Override
    public void initListener() {
        // Row actions from the adapter are routed here: follow and unfollow go to FollowPresenter,
        // share goes to share(), and callBack does nothing.
        mAdapter.setOnFollowListener(new FollowAdapter.OnFollowListener() {
            @Override
            public void onFollow(User user) {
                mFollowPresenter.followUser(user);
            }

            @Override
            public void onUnFollow(User user) {
                mFollowPresenter.unFollowUser(user);
            }

            @Override
            public void shareToFriend(User user) {
                share(user);
            }

            @Override
            public void callBack(int position) {

            }
        });
    }

    private void share(User user) {
        // With a title, a confirm dialog sends the share on confirm; without one, tapping a user
        // opens their profile by getId().
        if(!CheckUtil.isNull(mTitle)){
            HintDialog dialog=new HintDialog(mContext);
            dialog.show();
            dialog.setCallback(new HintDialog.Callback() {
                @Override
                public void onComfirm() {
                    StringBuilder content=new StringBuilder();
                    // The type chosen below sets the message type sent: 1 becomes 7 and 0 becomes
                    // 1.
                    int type=1;
                    String title;
                    // uploaded files and archives are shared as novels, anything else as a post
                    if(mContent.contains("upload/api_UploadFile")||mContent.endsWith(".txt")||mContent.endsWith(".rar")||mContent.endsWith(".zip")){
                        type=1;
                        content.append("好友分享了小说");
                        content.append(mTitle);
                        content.append("给你：");
                        content.append(mContent);
                    }else {
                        type=0;
                        content.append(AccountInfoManager.getInstance().getCurrentAccountNickName());
                        content.append("分享了个帖子给你：");
                        content.append(mContent);
                    }
                    // Both kinds of body end with mAid wrapped in the same ｛｛1| … ｝｝ marker.
                    content.append("｛｛1|");
                    content.append(mAid);
                    content.append("｝｝");
                    // Only the subject loses the extension; a title "a.zip" gives subject "a"
                    // while the body keeps mTitle and mContent as they were.
                    title=mTitle.replaceAll("\\.rar|\\.txt|\\.zip", "");
                    // The recipient here is user.getUserId(), while the profile path uses
                    // user.getId().
                    mSendMessagePresenter.sendMessage(title, content.toString(), type == 1 ? 7 : 1, user.getUserId());
                }
            });
        }else {
            UserInfoMainActivity.startActivity(mContext, user.getId());
        }

    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener callBack) {
        // PageListLayout's path: its callback is passed on, so the layout manages the rows itself.
        return loadData(page, callBack);
    }

    private String loadData(int page, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.getMyFollow(this, page, new GsonHttpConnection.OnResultListener<UserListMsg>() {
            @Override
            public void onSuccess(UserListMsg result) {
                if (listener != null) {
                    // result.page.page is a string parsed with Integer.parseInt; the adapter gets
                    // the current and total page so its buttons can bound pageUp and pageNext.
                    mAdapter.setPage(Integer.parseInt(result.page.page), result.page.getTotalPage());
                    listener.onSuccess(result);
                } else {
                    // Button path: replace every row, record the requested page and scroll to the
                    // top, since the new page is shown in the same list.
                    mAdapter.clear();
                    mAdapter.addAll(result.getList());
                    mAdapter.setPage(page);
                    mBinding.pageList.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // With no listener, a failed button jump shows nothing and the list keeps its
                // rows.
                if (listener != null) {
                    listener.onFail(errorCode, errorMessage);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the follow presenter after the base teardown; the null check covers the field
        // never having been set.
        if (mFollowPresenter != null) {
            mFollowPresenter.detachView();
        }
    }

    @Override
    protected Class<ActivityMyFollowBinding> getBindingClass() {
        return ActivityMyFollowBinding.class;
    }

    @Override
    public void followSuccess(IFollow iFollow) {
        ((User) iFollow).setAttention(1);
        // The cast expects the followed item to be a User; setting attention to 1 and redrawing
        // flips that row's button.
        mAdapter.notifyDataSetChanged();
        showSuccessToast(R.string.follow_success_tip);
    }

    @Override
    public void followError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        ((User) iFollow).setAttention(0);
        showSuccessToast(R.string.unfollow_success_tip);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void unFollowError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void sendMessageSuccess() {
        showSuccessToast("分享成功");
    }

    @Override
    public void sendMessageError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow;
    }
}
