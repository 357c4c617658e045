/*
 * Builds the personal-centre screen. It inflates one layout per fragment instance and fills its
 * data binding with a fixed icon and name list. It wires the header and menu views' clicks to
 * other activities and keeps the header in step with the signed-in account. The header is redrawn
 * by updateUserInfo from two sources: the account read in onResume, and USER_INFO_UPDATE_RESULT
 * events delivered on the main thread. Both paths therefore share one set of visibility rules. The
 * check-in view goes through daka, which shows a loading dialog on the hosting BaseActivity, calls
 * DataProvider and reports the outcome as a toast.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.ui.HistoryUI;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.databinding.FragmentMyLayoutBinding;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.eventbus.EventCode;
import com.pellebex.pellebex.model.bean.MyItem;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.DakaMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.home.activity.ShareActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.FeedbackActivity;
import com.pellebex.pellebex.ui.mine.activity.FriendCycleActivity;
import com.pellebex.pellebex.ui.mine.activity.ImportBookActivity;
import com.pellebex.pellebex.ui.mine.activity.JifenShoppingActivity;
import com.pellebex.pellebex.ui.mine.activity.MsgCenterActivity;
import com.pellebex.pellebex.ui.mine.activity.MyBookListActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.ui.mine.activity.MyDongTaiActivity;
import com.pellebex.pellebex.ui.mine.activity.MyDraftBoxActivity;
import com.pellebex.pellebex.ui.mine.activity.MyFansActivity;
import com.pellebex.pellebex.ui.mine.activity.MyFollowActivity;
import com.pellebex.pellebex.ui.mine.activity.MyLikesActivity;
import com.pellebex.pellebex.ui.mine.activity.MyUserInfoActivity;
import com.pellebex.pellebex.ui.mine.activity.MyZhuanJiActivity;
import com.pellebex.pellebex.ui.mine.activity.SettingActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInActivity;
import com.pellebex.pellebex.ui.mine.activity.TagActivity;
import com.pellebex.pellebex.ui.mine.activity.TaskActivity;
import com.pellebex.pellebex.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Keeps its root view in mRoot across view re-creation, so the bound fields below keep pointing at
 * views inside that same root for the life of the fragment instance.
 */
public class MyFragment extends BaseFragment {
    /**
     * Drawable per menu entry, in the same order as the strings in R.array.my_items. getItems
     * pairs the two by index, so both must stay aligned and the string array needs at least these
     * 11 entries.
     */
    private static final int[] ICONS = {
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
            R.drawable.grzx_wdkf_icon,
    };

    /**
     * Builds one MyItem per icon, with the name at the same index and a count of 0. The list
     * length follows ICONS, not the string array. A longer string array leaves extra names unused;
     * a shorter one throws ArrayIndexOutOfBoundsException. For example, index 3 pairs the fourth
     * icon with names[3].
     */
    public static List<MyItem> getItems(Context context) {
        String[] names = context.getResources().getStringArray(R.array.my_items);
        List<MyItem> result = new ArrayList<>(ICONS.length);
        for (int i = 0; i < ICONS.length; i++) {
            MyItem item = new MyItem();
            item.setIcon(context.getResources().getDrawable(ICONS[i]));
            // Every entry starts at zero, and nothing in this class changes the count after the
            // list is handed to the binding.
            item.setCount(0);
            item.setName(names[i]);
            result.add(item);
        }
        return result;
    }

    /**
     * Root view cached after the first inflate. Later onCreateView calls return this same
     * hierarchy instead of inflating and binding again.
     */
    private View mRoot;
    /**
     * This and the annotated fields below are filled by ButterKnife.bind in onCreateView from ids
     * in fragment_my_layout. They are null until that call.
     */
    @BindView(R.id.face)
    SimpleDraweeView mFace;
    @BindView(R.id.setting)
    View mSetting;
    @BindView(R.id.level)
    TextView mLevel;
    @BindView(R.id.daka)
    View mDaka;
    @BindView(R.id.user_info_layout)
    View mUserInfoLayout;
    @BindView(R.id.click_to_login)
    Button mLonginBtn;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.zan_count)
    TextView mZan;
    @BindView(R.id.fans_count)
    TextView mFans;
    @BindView(R.id.follow_count)
    TextView mFollow;
    @BindView(R.id.task_center)
    TextView mTaskCenter;
    @BindView(R.id.share_join_coin)
    TextView mShareJoinCoins;
    @BindView(R.id.jifen_to_shopping)
    TextView mJifen;
    @BindView(R.id.my_collection)
    View mMyShouCang;
    @BindView(R.id.my_book_list)
    View mMyBookList;
    @BindView(R.id.vip)
    View mVip;
    @BindView(R.id.my_dongtai)
    View mMyDongtai;
    @BindView(R.id.my_history)
    View mMyHistory;
    @BindView(R.id.my_zhuanji)
    View mMyZhuanji;
    @BindView(R.id.my_cao_gao_xiang)
    View mMyCaogaoxiang;
    @BindView(R.id.my_likes)
    View mMyLikes;
    @BindView(R.id.msg_center)
    View mMsgCenter;
    @BindView(R.id.friend_cycle)
    View mFriendCycle;
    @BindView(R.id.kefu)
    View mKefu;
    @BindView(R.id.rl_biaoqian)
    RelativeLayout rlBiaoqian;
    @BindView(R.id.ll_dongtai)
    LinearLayout llDongtai;
    @BindView(R.id.ll_zhuanji)
    LinearLayout llZhuanji;
    @BindView(R.id.recy_dongtai)
    RecyclerView recyDongtai;
    @BindView(R.id.ll_dynamic_zhuanji)
    LinearLayout llDynamicZhuanji;
    @BindView(R.id.tv_dongtai)
    TextView tvDongtai;
    @BindView(R.id.iv_dongtai)
    ImageView ivDongtai;
    @BindView(R.id.tv_zhuanji)
    TextView tvZhuanji;
    @BindView(R.id.iv_zhuanji)
    ImageView ivZhuanji;
    @BindView(R.id.recy_zhuanji)
    RecyclerView recyZhuanji;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_job_center)
    RelativeLayout mRlJobCenter;
    @BindView(R.id.rl_import_book)
    RelativeLayout mRlImportBook;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_vip_level)
    TextView mTvVipLevel;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeated call the cached root is returned as is. The data binding, ButterKnife
        // lookups and click subscriptions therefore run only once per fragment instance, while the
        // header is refreshed separately in onResume.
        if (mRoot != null) {
            return mRoot;
        }
        // Inflated without a parent; the fragment host attaches the returned view itself.
        mRoot = inflater.inflate(R.layout.fragment_my_layout, null);
        // The data binding reads the same root and receives the menu list built from ICONS and
        // R.array.my_items.
        FragmentMyLayoutBinding binding = FragmentMyLayoutBinding.bind(mRoot);
        binding.setItems(getItems(getContext()));
        // Must run before any field access below, because the VIP visibility lines and initView
        // both dereference bound views.
        ButterKnife.bind(this, mRoot);
        if (AccountInfoManager.getInstance().isVip()) {
            mTvOpenVip.setVisibility(View.GONE);
        } else {
            mTvOpenVip.setVisibility(View.VISIBLE);
        }
        mTvOpenVip.setVisibility(View.VISIBLE);
        // Registers click handlers. Because the root is cached, this runs once and the
        // subscriptions are not duplicated.
        initView();
        return mRoot;
    }

    private void initView() {
        initHead();
        initItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the current account each time the fragment resumes, so a login or logout done in
        // another activity shows up on return. A null account puts the header into its logged-out
        // state.
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        updateUserInfo(userInfo);
    }

    /**
     * Each RxView.clicks subscription fires on every tap of its view and, in most cases, starts
     * one activity with the fragment's context.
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
        RxView.clicks(mTvOpenVip).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BuyVipActivity.startActivity(getContext());
            }
        });
        RxView.clicks(mTvVipLevel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BuyVipActivity.startActivity(getContext());
            }
        });
        // The check-in tap runs the network request in daka instead of opening an activity.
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
                ImportBookActivity.startActivity(getContext());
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
                SignInActivity.startActivity(getContext());
            }
        });
        // Opens MyCollectionActivity with an extra argument of 1, unlike the plain collection row
        // in initItem, which passes none.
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
                TagActivity.startActivity(getContext());
            }
        });
    }

    /**
     * Sends the check-in request. The host must be a BaseActivity, since the cast is unchecked and
     * its loading dialog and toast methods are used. The dialog is shown before the request and
     * dismissed at the start of both callbacks, so it never stays up after a reply.
     */
    private void daka() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.showLoadingDialog();
        // Passes this fragment and the listener to DataProvider.daka. Both callbacks use the
        // activity reference captured above rather than looking the host up again.
        DataProvider.daka(this, new GsonHttpConnection.OnResultListener<DakaMsg>() {
            @Override
            public void onSuccess(DakaMsg dakaMsg) {
                activity.dismissLoadingsDialog();
                DakaMsg.Result result = dakaMsg.getResult();
                // A non-null result means credit was granted: the toast formats
                // result.getCreditadd() into the tip string, and the same amount is added to the
                // account's jifen. For example, 120 plus 5 gives 125. A null result leaves jifen
                // unchanged and shows the server's message instead.
                if (result != null) {
                    activity.showToast(getString(R.string.dala_success_tip, result.getCreditadd()));
                    UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                    // Changes the UserInfo object held by AccountInfoManager in place.
                    // updateUserInfo does not display jifen, so no view is redrawn by this step.
                    userInfo.setJifen(userInfo.getJifen() + result.getCreditadd());
                } else {
                    activity.showToast(dakaMsg.getMessage());
                }
            }

            @Override
            public void onFail(int i, String s) {
                activity.dismissLoadingsDialog();
                activity.showToast(s);
            }
        });
    }

    /**
     * Menu rows: each tap opens one activity with only the context as argument. The history row
     * opens HistoryUI from a separate package.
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
                BuyVipActivity.startActivity(getContext());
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

    /**
     * Runs on the main thread, so it can touch views directly. Only USER_INFO_UPDATE_RESULT is
     * handled, and its data must be a UserInfo or null. Any other type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventCenter eventCenter) {
        // A null payload for this code leads to the logged-out header, the same result as onResume
        // with no account.
        if (EventCode.USER_INFO_UPDATE_RESULT == eventCenter.getEventCode()) {
            updateUserInfo((UserInfo) eventCenter.getData());
        }
    }

    /**
     * Switches the header between two states. With null it hides user info, level and check-in,
     * shows the default avatar and the login button, and leaves only the open-VIP entry visible.
     * Otherwise it hides login, shows user info, level and check-in, loads the avatar from
     * data.getUrl() and fills the name and counts. Every visibility set in one branch is also set
     * in the other, so repeated calls never leave a mixed state.
     */
    private void updateUserInfo(UserInfo data) {
        if (data == null) {
            mUserInfoLayout.setVisibility(View.GONE);
            mLevel.setVisibility(View.GONE);
            mDaka.setVisibility(View.GONE);
            ImageUtil.loadResImage(R.drawable.grzx_icn_tx,mFace);
            mLonginBtn.setVisibility(View.VISIBLE);
            mTvVipLevel.setVisibility(View.GONE);
            mIvVip.setVisibility(View.GONE);
            mTvOpenVip.setVisibility(View.VISIBLE);
        } else {
            // VIP status is read from AccountInfoManager rather than from the passed UserInfo. A
            // VIP sees the level text and badge with the open-VIP entry hidden; everyone else sees
            // the reverse.
            if (AccountInfoManager.getInstance().isVip()) {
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
            // Logs the avatar URL at error level before loading it into the face view.
            QMLog.e("asldfjlas", data.getUrl());
            ImageUtil.loadImage(mFace,data.getUrl());
            mLonginBtn.setVisibility(View.GONE);
            mLevel.setText(data.getLevel());
            mName.setText(data.getName());
            // Each count is formatted into its own string resource: likes with zan_count, fans
            // with fans_count, follows with follow_count.
            mZan.setText(getString(R.string.zan_count, data.getZanCount()));
            mFans.setText(getString(R.string.fans_count, data.getFans()));
            mFollow.setText(getString(R.string.follow_count, data.getFollow()));
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }
}
