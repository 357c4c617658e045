/*
 * Profile screen for the single user id carried in the launching intent. onCreate binds the
 * annotated views, and init() reads the uid, adds three tabs that all receive it and connects the
 * buttons. onPostCreate then starts three requests: the header profile, the tag cloud and the
 * signature. Each updates only its own views, and none of their callbacks depends on another's
 * result. Follow and message act on the same uid, and sending a message also needs the UserInfo
 * stored by the header request.
 */
package com.pellebex.pellebex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.http.JsonUtil;
import com.pellebex.ewhale.ui.SendMsgUI;
import com.pellebex.ewhale.utils.Util;
import com.pellebex.ewhale.view.JustifyTextView;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.adapter.TabsAdapter;
import com.pellebex.pellebex.dto.OthersBiaoQianDto;
import com.pellebex.pellebex.my.OtherBookListFragment;
import com.pellebex.pellebex.my.ShujiaActivity;
import com.pellebex.pellebex.my.bean.UserInfo;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.UserInfoMag;
import com.pellebex.pellebex.tiezi.TagTieziActivity;
import com.pellebex.pellebex.util.LogUtil;
import com.utils.CheckUtil;
import com.widget.BaseActivity;

/**
 * 用户信息主页
 */

public class UserInfoMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key under which startActivity stores the uid and init() reads it back.
     */
    private static final String EXTRA_UID = "EXTRA_UID";

    private TabLayout mTabLayout;

    private ViewPager mViewPager;

    private TabsAdapter mTabsAdapter;

    /**
     * Read in init() and 0 when the intent carries no extra. Every tab and every request uses this
     * value.
     */
    private int mUid;

    /**
     * Only updateUserInfo sets this. It stays null until the header request succeeds, and sendMsg
     * checks for that.
     */
    private UserInfo mUserInfo;

    private SimpleDraweeView mFace;
    private ImageView mAddImage;
    private TextView mName;
    private TextView mFollowCount;
    private TextView mFansCount;
    private Button mSendMsgBtn;
    private Button btn_shujia;
    private HeadView headView;
    /**
     * ButterKnife.bind fills these three fields through the generated binding class, while every
     * other view is looked up by hand in init().
     */
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.ll_biaoqian)
    LinearLayout llBiaoqian;
    @BindView(R.id.tv_sign)
    JustifyTextView tvSign;

    /**
     * With a null context this does nothing. The uid travels as an int extra.
     */
    public static void startActivity(Context context, int uid) {
        if (context != null) {
            Intent intent = new Intent(context, UserInfoMainActivity.class);
            intent.putExtra(EXTRA_UID, uid);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_main);
        // Binding has to happen before init() and before any callback touches flexboxLayout or
        // tvSign.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs after init(), so mUid is already read when the three requests use it.
        loadData();
        //获取标签
        loadBiaoQian();
        getPersonQianming();

    }

    //获取个性签名
    private void getPersonQianming() {
        // Fetches the same profile as loadData but uses only the signature. If the response is
        // null or the request fails, tvSign keeps its current text.
        DataProvider.getUserInfo(null, String.valueOf(mUid), new GsonHttpConnection.OnResultListener<UserInfoMag>() {
            @Override
            public void onSuccess(UserInfoMag msg) {
                if (msg != null) {
                    UserInfo userInfo = msg.getUserInfo();
                    // A missing userInfo or an empty or null signature shows the
                    // placeholder text.
                    if (userInfo == null || CheckUtil.isNull(userInfo.getSign())) {
                        tvSign.setText("暂无个性签名");
                    } else {
                        tvSign.setText(userInfo.getSign());
                    }
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    //获取标签
    private void loadBiaoQian() {

        // The response comes back as a raw JSON string and is parsed into OthersBiaoQianDto below.
        DataProvider.getBiaoQian(UserInfoMainActivity.this, String.valueOf(mUid), new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String userInfoMag) {

                LogUtil.e("dasfdsfdsa", "标签" + userInfoMag);
                OthersBiaoQianDto dto = JsonUtil.fromJson(userInfoMag, OthersBiaoQianDto.class);
                // A null data object or a null or empty tag list hides the tag area.
                if (dto != null && dto.getData() != null && dto.getData().getTags() != null && dto.getData().getTags().size() != 0) {
                    flexboxLayout.setVisibility(View.VISIBLE);
                    // Clears the old chips so that running this again does not show every tag
                    // twice.
                    flexboxLayout.removeAllViews();
                    for (int i = 0; i < dto.getData().getTags().size(); i++) {
                        OthersBiaoQianDto.DataBean.TagsBean itemObject = dto.getData().getTags().get(i);
                        flexboxLayout.addView(createNewFlexItemTextView(itemObject));
                    }
                    // The block's height is only known after layout, so the check waits for the
                    // next global layout pass.
                    ViewTreeObserver vto = flexboxLayout.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            // The listener is removed first, so the height cap is applied at most
                            // once.
                            flexboxLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            LogUtil.e("afsdfa", flexboxLayout.getHeight());
                            // Limits the tag area's height to 360 pixels. For example, tags that
                            // wrap to 450 px are cut off at 360 px, while a 200 px block keeps its
                            // own height.
                            if (flexboxLayout.getHeight() > 360) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360);
                                flexboxLayout.setLayoutParams(params);
                            }


                        }
                    });

                } else {
                    flexboxLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure the tag area keeps whatever visibility the layout gave it.
                dismissLoadingsDialog();

            }
        });
    }

    //生成标签布局
    private View createNewFlexItemTextView(final OthersBiaoQianDto.DataBean.TagsBean itemObject) {
        // Inflates a new chip for each tag. itemObject is final, so the click handler opens
        // TagTieziActivity with this chip's own tag name.
        View view = View.inflate(this, R.layout.item_biaoqian, null);
        TextView tv_biaoqian = (TextView) view.findViewById(R.id.tv_biaoqian);
        tv_biaoqian.setText(itemObject.getTagname());
        tv_biaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagTieziActivity.startActivity(UserInfoMainActivity.this, itemObject.getTagname());
            }
        });
        return view;
    }

    private void init() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Once the first layout pass is done, the pager's height is set to the error layout's
        // height minus 40dp. For example, at density 3 a 1200 px layout gives the pager 1200 − 120
        // = 1080 px.
        final View errorLayout = (View) findViewById(R.id.errorLayout);
        ViewTreeObserver vto = errorLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                errorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int heitht = errorLayout.getHeight();
                heitht = heitht - Util.getPXWithDP(40);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heitht);
                mViewPager.setLayoutParams(params);

            }
        });
        mTabLayout = (TabLayout) findViewById(R.id.tablayout);
        // TabsAdapter links the tab strip to the pager, and tabs appear in the order they are
        // added below.
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        headView = (HeadView) findViewById(R.id.head);

        // This must be read before the addTab calls, because their argument bundles copy the uid
        // at this point.
        mUid = getIntent().getIntExtra(EXTRA_UID, 0);
        LogUtil.e("ASfdfdsaf", "uid=" + mUid);
        mTabsAdapter.addTab(getString(R.string.dong_tai), UserDongTaiFragment.class, UserDongTaiFragment.createArguments(mUid));
        Bundle args = new Bundle();
        // Unlike the other two tabs, which receive the uid as a string through createArguments,
        // the book-list tab receives an int under "uid" together with a type flag of 1.
        args.putInt("KEY_TYPE", 1);//书单类型
        args.putInt("uid", mUid);//用户id
        mTabsAdapter.addTab("书单", OtherBookListFragment.class, args);
        mTabsAdapter.addTab(getString(R.string.zhuanji), UserZhuanjiFragment.class, UserZhuanjiFragment.createArguments(mUid));

        mFace = (SimpleDraweeView) findViewById(R.id.face);
        mAddImage = (ImageView) findViewById(R.id.add);
        mAddImage.setOnClickListener(this);
        mName = (TextView) findViewById(R.id.name);
        mFollowCount = (TextView) findViewById(R.id.follow_count);
        mFansCount = (TextView) findViewById(R.id.fans_count);
        mSendMsgBtn = (Button) findViewById(R.id.btn_send);
        mSendMsgBtn.setOnClickListener(this);
        btn_shujia = (Button) findViewById(R.id.btn_shujia);
        btn_shujia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is passed as a string, for example 42 becomes "42".
                ShujiaActivity.startActivity(UserInfoMainActivity.this, "" + mUid);
            }
        });


    }

    private void loadData() {
        // The loading state set here ends in showData on success or in showError on failure.
        showLoading();
        DataProvider.getUserInfo(this, String.valueOf(mUid), new GsonHttpConnection.OnResultListener<UserInfoMag>() {
            @Override
            public void onSuccess(UserInfoMag userInfoMag) {
                // The content is shown first and then filled in. updateUserInfo handles a null
                // UserInfo by blanking the header.
                showData();
                UserInfoMainActivity.this.updateUserInfo(userInfoMag.getUserInfo());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoadingsDialog();
                showError(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the follow image and the send button use this listener. The bookshelf button has
        // its own listener in init().
        switch (v.getId()) {
            case R.id.add:
                follow();
                break;

            case R.id.btn_send:
                sendMsg();
                break;
        }
    }

    private void follow() {
        showLoadingDialog();
        DataProvider.follow(this, mUid, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToast(R.string.follow_success_tip);
                // Disabling the button stops repeated follows on this screen. updateUserInfo also
                // sets this state from isFollow.
                mAddImage.setEnabled(false);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoadingsDialog();
                showToast(errorMsg);
            }
        });
    }

    private void sendMsg() {
        // Sending needs a loaded profile with a non-empty HuanxinId, and then a logged-in account.
        // The chat is opened with the user's display name.
        if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getHuanxinId())) {
            showToast(R.string.user_info_null_tip);
            return;
        }
        if (!AccountInfoManager.getInstance().checkUserIsLogin()) {
            showToast("您还没有登录");
            return;
        }
        SendMsgUI.startActivity(this, mUserInfo.getName());
    }

    /**
     * With a non-null user, the follow button is enabled only when not already following, and the
     * level is shown in the header. With null, the header is reset to blanks and follow is enabled
     * again.
     */
    private void updateUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        if (mUserInfo != null) {
            ImageUtil.loadImage(mFace, mUserInfo.getUrl());
            mName.setText(mUserInfo.getName());
            mFollowCount.setText(String.valueOf(mUserInfo.getFollow()));
            mFansCount.setText(String.valueOf(mUserInfo.getFans()));
            mAddImage.setEnabled(!mUserInfo.isFollow());
            headView.setTip(mUserInfo.getLevel());
        } else {
            ImageUtil.loadImage(mFace, "");
            mName.setText("");
            mFollowCount.setText("");
            mFansCount.setText("");
            mAddImage.setEnabled(true);
        }
    }
}
