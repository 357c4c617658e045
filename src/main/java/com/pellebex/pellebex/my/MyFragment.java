/*
 * Builds the "my" profile screen: a tab that shows either a logged-out state with a login button
 * or the account's avatar, level, name, counts and VIP badge, and turns taps on its many rows into
 * the matching activity launches. onCreateView inflates and binds the layout once and caches the
 * root; initHead and initItem then attach click handlers through RxView. The account state comes
 * from AccountInfoManager, which is read in onResume and also pushed by an EventBus event; both
 * paths go through updateUserInfo, which is the single place that switches between the two states.
 * The check-in (daka) request shows a loading dialog on the host BaseActivity and adds the earned
 * credit to the cached UserInfo.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.ui.HistoryUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.bean.MyItem;
import com.pellebex.pellebex.databinding.FragmentMyLayoutBinding;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.home.ShareActivity;
import com.pellebex.pellebex.my.bean.UserInfo;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.DakaMsg;
import com.pellebex.pellebex.setting.SettingActivity;
import com.pellebex.pellebex.signin.SigninActivity;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.user.login.LoginActivity;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.vip.BuyVipActivity;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MyFragment extends Fragment implements EventBusManager.OnEventBusListener {

    /**
     * Root view inflated on the first onCreateView call; later calls return this same instance, so
     * the bindings and click handlers set up once stay attached to it.
     */
    private View mRoot;
    @BindView(R.id.face) SimpleDraweeView mFace;
    @BindView(R.id.setting) View mSetting;
    @BindView(R.id.level) TextView mLevel;
    @BindView(R.id.daka) View mDaka;
    @BindView(R.id.user_info_layout) View mUserInfoLayout;
    @BindView(R.id.click_to_login) Button mLonginBtn;

    @BindView(R.id.name) TextView mName;
    @BindView(R.id.zan_count) TextView mZan;
    @BindView(R.id.fans_count) TextView mFans;
    @BindView(R.id.follow_count) TextView mFollow;

    @BindView(R.id.task_center) TextView mTaskCenter;
    @BindView(R.id.share_join_coin) TextView mShareJoinCoins;
    @BindView(R.id.jifen_to_shopping) TextView mJifen;

    @BindView(R.id.my_collection) View mMyShouCang;
    @BindView(R.id.my_book_list) View mMyBookList;
    @BindView(R.id.vip) View mVip;
    @BindView(R.id.my_dongtai) View mMyDongtai;
    @BindView(R.id.my_history) View mMyHistory;
    @BindView(R.id.my_zhuanji) View mMyZhuanji;
    @BindView(R.id.my_cao_gao_xiang) View mMyCaogaoxiang;
    @BindView(R.id.my_likes) View mMyLikes;
    @BindView(R.id.msg_center) View mMsgCenter;
    @BindView(R.id.friend_cycle) View mFriendCycle;
    @BindView(R.id.kefu) View mKefu;
    @BindView(R.id.rl_biaoqian)
    RelativeLayout rlBiaoqian;

    @BindView(R.id.ll_dongtai) LinearLayout llDongtai;
    @BindView(R.id.ll_zhuanji) LinearLayout llZhuanji;
    @BindView(R.id.recy_dongtai) RecyclerView recyDongtai;
    @BindView(R.id.ll_dynamic_zhuanji) LinearLayout llDynamicZhuanji;
    @BindView(R.id.tv_dongtai) TextView tvDongtai;
    @BindView(R.id.iv_dongtai) ImageView ivDongtai;
    @BindView(R.id.tv_zhuanji) TextView tvZhuanji;
    @BindView(R.id.iv_zhuanji) ImageView ivZhuanji;
    @BindView(R.id.recy_zhuanji) RecyclerView recyZhuanji;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_job_center)
    RelativeLayout mRlJobCenter;
    @BindView(R.id.rl_import_book) RelativeLayout mRlImportBook;
    @BindView(R.id.tv_open_vip) TextView mTvOpenVip;
    @BindView(R.id.iv_vip) ImageView mIvVip;
    @BindView(R.id.tv_vip_level) TextView mTvVipLevel;

    /**
     * Icon resources for the profile menu items, in display order; the position in this array
     * pairs each icon with the string at the same index in R.array.my_items.
     */
    private static final int[] ICONS = new int[]{
            R.drawable.grzx_wd_icon,
            R.drawable.grzx_wdsd_icon,
            R.drawable.grzx_wd_icon,
            R.drawable.grzx_wdtz_icon,
            R.drawable.grzx_wddt_icon,
            R.drawable.grzx_wdzj_icon,
            R.drawable.grzx_wdcgx_icon,
            R.drawable.grzx_wdxh_icon,
            R.drawable.grzx_wdxx_icon,
            R.drawable.grzx_hyq_icon,
            R.drawable.grzx_wdkf_icon
    };

    /**
     * Builds one MyItem per entry in ICONS, each with its icon, a count of zero and the name at
     * the same index. The string array must hold at least ICONS.length entries, or names[i] throws
     * ArrayIndexOutOfBoundsException; any extra names are ignored.
     */
    public static List<MyItem> getItems(Context context) {
        String[] names = context.getResources().getStringArray(R.array.my_items);
        List<MyItem> items = new ArrayList<>(ICONS.length);
        for (int i = 0; i < ICONS.length; i++) {
            MyItem item = new MyItem();
            item.setIcon(context.getResources().getDrawable(ICONS[i]));
            item.setCount(0);
            item.setName(names[i]);
            items.add(item);
        }

        return items;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the cached root on later calls, so inflation, binding and listener setup happen
        // only once per fragment instance.
        if(mRoot != null) return mRoot;

        // Inflated with no parent; the container passed in is not used here.
        mRoot = inflater.inflate(R.layout.fragment_my_layout, null);
        // The data-binding object gets the list of menu items built by getItems, which the layout
        // reads.
        FragmentMyLayoutBinding binding = FragmentMyLayoutBinding.bind(mRoot);
        binding.setItems(getItems(getContext()));

        // ButterKnife fills the @BindView fields from mRoot. This has to come before initView and
        // any later updateUserInfo call, because those use the bound fields.
        ButterKnife.bind(this, mRoot);

        if(AccountInfoManager.getInstance().getVipStatus()){
            mTvOpenVip.setVisibility(View.GONE);
        }else {
            mTvOpenVip.setVisibility(View.VISIBLE);
        }

        // always shown here, whatever the VIP status
        mTvOpenVip.setVisibility(View.VISIBLE);

        // Sets up the header handlers and the menu-row handlers. The account fields themselves are
        // filled later, in onResume.
        initView();

        return mRoot;
    }

    private void initView() {
        initHead();
        initItem();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so onEvent can be called for the
        // whole life of the fragment, not only while its view exists.
        EventBusManager.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current account each time the fragment resumes, so a login or logout that
        // happened in another screen shows up on return; a null account gives the logged-out
        // layout.
        updateUserInfo(AccountInfoManager.getInstance().getAccountInfo());
    }

    /**
     * Attaches click handlers to the header area: settings, login, VIP, check-in, share, import,
     * tasks, avatar, fans, follows and the points rows. Each handler launches its screen with
     * getContext(), the context of the host activity at the time of the tap.
     */
    private void initHead() {
        RxView.clicks(mSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SettingActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mLonginBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LoginActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mLevel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });

        // The "open VIP" text and the VIP level text both go to the same purchase screen.
        RxView.clicks(mTvOpenVip).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BuyVipActivity.open(getContext());
            }
        });

        RxView.clicks(mTvVipLevel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BuyVipActivity.open(getContext());
            }
        });

        // Check-in runs a network request instead of opening a screen; see daka.
        RxView.clicks(mDaka).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                daka();
            }
        });

        RxView.clicks(rlShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ShareActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mRlImportBook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ImportBookActivity.open(getContext());
            }
        });

        RxView.clicks(mRlJobCenter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TaskActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mFace).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyUserInfoActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mFans).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyFansActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mFollow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyFollowActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mTaskCenter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SigninActivity.startActivity(getContext());
            }
        });

        // Opens the collection screen with the extra argument 1, while the collection row in
        // initItem uses the call without it.
        RxView.clicks(mShareJoinCoins).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyCollectionActivity.startActivity(getContext(), 1);
            }
        });

        RxView.clicks(mJifen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                JifenShoppingActivity.startActivity(getContext());
            }
        });
        RxView.clicks(rlBiaoqian).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BiaoQianActivity.startActivity(getContext());
            }
        });
    }

    /**
     * Sends the check-in request. The host activity is cast to BaseActivity for its loading dialog
     * and toasts, so the fragment must be attached to a BaseActivity. Both the success and the
     * failure callback dismiss the dialog before showing a toast.
     */
    private void daka() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.showLoadingDialog();
        DataProvider.daka(this, new GsonHttpConnection.OnResultListener<DakaMsg>() {
            @Override
            public void onSuccess(DakaMsg response) {
                activity.dismissLoadingsDialog();
                DakaMsg.Result result = response.getResult();

                // A non-null result means the check-in was credited: the toast shows the credit
                // added, and the points on the cached UserInfo go up by that amount, for example
                // 120 points plus a credit of 5 gives 125. A null result shows the server's
                // message instead.
                if(result != null){
                    activity.showToast(getString(R.string.dala_success_tip, result.getCreditadd()));
                    UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                    userInfo.setJifen(userInfo.getJifen() + result.getCreditadd());
                }else {
                    activity.showToast(response.getMessage());
                }
            }

            @Override
            public void onFail(int responseCode, String errorString) {
                // On a transport or HTTP failure the error text is shown as a toast and the cached
                // points are left unchanged.
                activity.dismissLoadingsDialog();
                activity.showToast(errorString);
            }
        });
    }

    /**
     * Attaches click handlers to the menu rows; each one only launches its screen and takes no
     * data from this fragment.
     */
    private void initItem() {
        RxView.clicks(mMyShouCang).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyCollectionActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mMyBookList).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyBookListActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mVip).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BuyVipActivity.open(getContext());
            }
        });

        RxView.clicks(mMyDongtai).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyDongTaiActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mMyHistory).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                HistoryUI.startActivity(getContext());
            }
        });

        RxView.clicks(mMyZhuanji).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyZhuanJiActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mMyCaogaoxiang).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyDraftBoxActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mMyLikes).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyLikesActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mMsgCenter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MsgCenterActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mFriendCycle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                FriendCycleActivity.startActivity(getContext());
            }
        });

        RxView.clicks(mKefu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                FeedbackActivity.startActivity(getContext());
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostEvent event){
        // Reacts only to events tagged "user_info_update_result". Their payload is cast to
        // UserInfo, and a null payload switches the screen to the logged-out layout.
        // ThreadMode.MAIN delivers the event on the UI thread, where views may be changed.
        if(TextUtils.equals("user_info_update_result", event.tag)){
            updateUserInfo((UserInfo) event.event);
        }
    }

    /**
     * Switches the header between its two states. Null shows only the default avatar and the login
     * button. An account hides the login button, shows the info block, level and check-in, and
     * fills the text fields from the account.
     */
    private void updateUserInfo(UserInfo userInfo){
        if(userInfo == null) {
            mUserInfoLayout.setVisibility(View.GONE);
            mLevel.setVisibility(View.GONE);
            mDaka.setVisibility(View.GONE);
            ImageUtil.loadResImage(R.drawable.grzx_icn_tx, mFace);
            mLonginBtn.setVisibility(View.VISIBLE);
            mTvVipLevel.setVisibility(View.GONE);
            mIvVip.setVisibility(View.GONE);
            mTvOpenVip.setVisibility(View.VISIBLE);
            return;
        }
        // The VIP status is read from AccountInfoManager, not from the UserInfo passed in. VIP
        // shows the level text and badge and hides "open VIP"; non-VIP does the opposite.
        if (AccountInfoManager.getInstance().getVipStatus()) {
            mTvVipLevel.setVisibility(View.VISIBLE);
            mIvVip.setVisibility(View.VISIBLE);
            mTvOpenVip.setVisibility(View.GONE);
        } else {
            mTvVipLevel.setVisibility(View.GONE);
            mIvVip.setVisibility(View.GONE);
            mTvOpenVip.setVisibility(View.VISIBLE);
        }

        mUserInfoLayout.setVisibility(View.VISIBLE);
        mLevel.setVisibility(View.VISIBLE);
        mDaka.setVisibility(View.VISIBLE);
        LogUtil.e("asldfjlas", userInfo.getUrl());
        ImageUtil.loadImage(mFace, userInfo.getUrl());
        mLonginBtn.setVisibility(View.GONE);

        // The counts are put into format strings through getString, so each label's wording comes
        // from its string resource.
        mLevel.setText(userInfo.getLevel());
        mName.setText(userInfo.getName());
        mZan.setText(getString(R.string.zan_count, userInfo.getZanCount()));
        mFans.setText(getString(R.string.fans_count, userInfo.getFans()));
        mFollow.setText(getString(R.string.follow_count, userInfo.getFollow()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }
}
