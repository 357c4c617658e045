/*
 * Shows another user's profile page: an Intent extra carries the user id, init builds three tabs
 * that each receive that id, and onPostCreate then starts three separate requests for profile
 * data, the tag list and the personal signature, whose callbacks fill the header views. The loaded
 * profile is kept in mUserInfo, which sendMsg later reads to decide whether chat can open.
 * Following goes through FollowPresenter, with this activity as its view receiving followSuccess
 * or followError. The annotated view fields are filled by the binding class from the layout named
 * in getLayoutId.
 */
package com.pellebex.pellebex.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.BlackLoadingView;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.User;
import com.pellebex.pellebex.model.dto.OthersBiaoQianDto;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserInfoMag;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.TagPostActivity;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.message.activity.ChatActivity;
import com.pellebex.pellebex.ui.mine.activity.ShujiaActivity;
import com.pellebex.pellebex.ui.mine.fragment.OtherBookListFragment;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.widget.JustifyTextView;
import com.pellebex.pellebex.widget.NoScrollViewPage;

public class UserInfoMainActivity extends BaseActivity implements SendMessageContract.EmptySendMessageView, FollowContract.FollowView {

    @BindView(R.id.face)
    SimpleDraweeView mFace;
    @BindView(R.id.face_layout)
    FrameLayout mFaceLayout;
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.btn_shujia)
    Button mBtnShujia;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;

    @BindView(R.id.tv_favorite)
    TextView mTvFavorite;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.ll_favorite_fans_attention)
    LinearLayoutCompat mLlFavoriteFansAttention;
    @BindView(R.id.btn_attention)
    Button mBtnAttention;
    @BindView(R.id.btn_send)
    ImageButton mBtnSend;
    @BindView(R.id.head_layout)
    RelativeLayout mHeadLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPage mViewPager;
    @BindView(R.id.data_view)
    CoordinatorLayout mDataView;
    @BindView(R.id.head)
    HeadView mHead;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.loading)
    BlackLoadingView mLoading;
    @BindView(R.id.errorLayout)
    FrameLayout mErrorLayout;
    @BindView(R.id.tv_sign)
    JustifyTextView mTvSign;
    @BindView(R.id.fbl_content)
    FlexboxLayout mFblContent;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;

    /**
     * Key for the user id extra, written by startActivity and read back in init.
     */
    private static final String EXTRA_UID = "EXTRA_UID";

    /**
     * Null if the activity was started without the extra, since getStringExtra returns null for a
     * missing key; it is passed to every request and to all three tabs.
     */
    private String mUid;

    private TabsAdapter mTabsAdapter;

    /**
     * Null until loadData succeeds, and null again if that response holds no user info; sendMsg
     * checks it before opening chat.
     */
    private UserInfo mUserInfo;

    private FollowPresenter mFollowPresenter;

    /**
     * A null context is ignored, so callers need no check of their own.
     */
    public static void startActivity(Context context, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, UserInfoMainActivity.class);
            intent.putExtra(EXTRA_UID, uid);
            context.startActivity(intent);
        }
    }


    /**
     * The three requests are independent and their callbacks may arrive in any order, each
     * updating its own views; loadData and getPersonSign both ask DataProvider.getUserInfo for the
     * same user.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadData();
        loadTag();
        getPersonSign();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mFollowPresenter = new FollowPresenter(this);

        // Read before the tabs are built because each tab's arguments carry it.
        mUid = getIntent().getStringExtra(EXTRA_UID);

        QMLog.e("UserMainInfo", "uid=" + mUid);

        initViewPager();

        // The book-list tab's arguments are built by hand with the keys KEY_TYPE and mUid, unlike
        // the other two tabs, which use their fragments' createArguments helpers.
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", OtherBookListFragment.TYPE_MY_BOOK_LIST);
        bundle.putString("mUid", mUid);
        // The order of the addTab calls sets the tab positions, from 0 to 2.
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        mTabsAdapter.addTab(getString(R.string.dong_tai), UserDongTaiFragment.class, UserDongTaiFragment.createArguments(mUid));
        mTabsAdapter.addTab("书单", OtherBookListFragment.class, bundle);
        mTabsAdapter.addTab(getString(R.string.zhuanji), UserAlbumFragment.class, UserAlbumFragment.createArguments(mUid));

    }


    private void initViewPager() {
        // The pager gets a fixed height equal to the value from UIUtil.getScreenHeight instead of
        // wrapping its content, so on a screen 1920 pixels tall the pager is 1920 pixels tall
        // whatever its pages hold.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getScreenHeight(mContext));
        mViewPager.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_main;
    }

    @Override
    public void initListener() {

    }

    /**
     * The loading dialog is dismissed on both paths: success shows the data view and fills the
     * header, while failure shows the error view with the server message.
     */
    private void loadData() {
        showLoadingDialog();
        DataProvider.getUserInfo(this, mUid, new GsonHttpConnection.OnResultListener<UserInfoMag>() {
            @Override
            public void onSuccess(UserInfoMag userInfoMag) {
                dismissLoadingsDialog();
                // showData runs before the fields are filled, so the data view appears even when
                // updateUserInfo receives null and blanks the header.
                showData();
                updateUserInfo(userInfoMag.getUserInfo());
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoadingsDialog();
                showError(msg);
            }
        });
    }
    //获取该用户的个人签名
    private void getPersonSign() {
        // Failures are ignored, so the signature view keeps whatever text the layout gave it.
        DataProvider.getUserInfo(null, String.valueOf(mUid), new GsonHttpConnection.OnResultListener<UserInfoMag>() {
            @Override
            public void onSuccess(UserInfoMag userInfoMag) {
                if (userInfoMag != null && userInfoMag.getUserInfo() != null) {
                    // This null check covers a callback that arrives after the bindings have been
                    // cleared to null.
                    if (mTvSign != null) {
                        UserInfo userInfo = userInfoMag.getUserInfo();
                        // A signature that CheckUtil.isNull rejects is replaced by fixed
                        // placeholder text.
                        if (CheckUtil.isNull(userInfo.getSign())) {
                            mTvSign.setText("暂无个性签名");
                        } else {
                            mTvSign.setText(userInfo.getSign());
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
    private void loadTag () {
        // The response is a raw JSON string parsed here with JsonUtil; an unparseable body,
        // missing data or an empty tag list hides the tag container entirely.
        DataProvider.getBiaoQian(this, String.valueOf(mUid), new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                QMLog.e("dasfdsfdsa","标签"+result);
                OthersBiaoQianDto myBiaoQianDto = JsonUtil.fromJson(result, OthersBiaoQianDto.class);
                if (null == myBiaoQianDto || null == myBiaoQianDto.getData() || null == myBiaoQianDto.getData().getTags() || myBiaoQianDto.getData().getTags().size() == 0) {
                    mFblContent.setVisibility(View.GONE);
                } else {
                    mFblContent.setVisibility(View.VISIBLE);
                    // Clearing first means the tag views are replaced, not appended, if this runs
                    // more than once.
                    mFblContent.removeAllViews();
                    for (int i = 0; i < myBiaoQianDto.getData().getTags().size(); i++) {
                        mFblContent.addView(createNewFlexItemTextView(myBiaoQianDto.getData().getTags().get(i)));
                    }
                    // The height is known only after layout, so a one-shot layout listener caps
                    // it. The listener removes itself first so later layouts don't run it again; a
                    // measured height of 500 is then replaced by fixed 360-pixel params, while a
                    // height of 300 is left as is.
                    mFblContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mFblContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);//这个必须移除，不能留着
                            QMLog.e("afsdfa",mFblContent.getHeight());
                            if(mFblContent.getHeight() > 360){
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360);
                                mFblContent.setLayoutParams(layoutParams);
                            }

                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Only the dialog is dismissed; the tag container keeps the visibility it has in
                // the layout.
                dismissLoadingsDialog();
            }
        });
    }

    /**
     * Each tag becomes one inflated item view whose inner text view, not the returned root, opens
     * TagPostActivity with that tag's name.
     */
    private View createNewFlexItemTextView(OthersBiaoQianDto.DataBean.TagsBean itemObject) {

        View itemView = View.inflate(this, R.layout.item_biaoqian, null);
        TextView textView = (TextView) itemView.findViewById(R.id.tv_biaoqian);

        textView.setText(itemObject.getTagname());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagPostActivity.startActivity(UserInfoMainActivity.this,itemObject.getTagname());
            }
        });

        return itemView;
    }
    /**
     * One handler serves the three buttons wired up in the binding class and dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.btn_attention, R.id.btn_send, R.id.btn_shujia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_attention:
                // Follows by id alone; the button is disabled only once followSuccess arrives.
                mFollowPresenter.followUser(new User(mUid));
                break;
            case R.id.btn_send:
                sendMsg();
                break;
            case R.id.btn_shujia:
                ShujiaActivity.startActivity(this, mUid + "");
                break;
        }
    }

    /**
     * Chat requires the loaded profile with a non-empty Huanxin id and then a logged-in user. It
     * opens with the profile's own id and name rather than mUid, and with the constant 1 as the
     * last argument.
     */
    private void sendMsg() {
        if (mUserInfo != null
                && !TextUtils.isEmpty(mUserInfo.getHuanxinId())) {
            if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                ChatActivity.start(this
                        , mUserInfo.getId()
                        , mUserInfo.getName()
                        , 1);
            }else {
                showToast("您还没有登录");
            }
        } else {
            showToast(R.string.user_info_null_tip);
        }
    }

    /**
     * For a non-null profile the follow button is enabled only when the viewer doesn't already
     * follow this user. Null input blanks the face, name, follow and fan counts and re-enables the
     * button, but leaves the favorite count and the level tip unchanged.
     */
    private void updateUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        if (mUserInfo != null) {
            ImageUtil.loadImage(mFace, mUserInfo.getUrl());
            mTvName.setText(mUserInfo.getName());
            mTvFavorite.setText("赞　" + mUserInfo.getDig());
            mTvAttention.setText("关注　" + mUserInfo.getFollow());
            mTvFans.setText("粉丝　" + mUserInfo.getFans());
            mBtnAttention.setEnabled(!mUserInfo.isFollow());
            mHead.setTip(mUserInfo.getLevel());
        } else {
            ImageUtil.loadImage(mFace, "");
            mTvName.setText("");
            mTvAttention.setText("");
            mTvFans.setText("");
            mBtnAttention.setEnabled(true);
        }
    }

    /**
     * Disabling the button here matches updateUserInfo's rule that an already followed user's
     * button is disabled.
     */
    @Override
    public void followSuccess(IFollow dto) {
        showToast(R.string.follow_success_tip);
        mBtnAttention.setEnabled(false);
    }

    @Override
    public void followError(String msg) {
        showToast(msg);
    }

    /**
     * The unfollow callbacks do nothing, since no path in this screen starts an unfollow.
     */
    @Override
    public void unFollowSuccess(IFollow dto) {

    }

    @Override
    public void unFollowError(String msg) {

    }

}
