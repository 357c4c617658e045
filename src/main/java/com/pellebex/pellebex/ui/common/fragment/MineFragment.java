/*
 * Builds the account tab, which shows the signed-in user's header, a four-column shortcut grid, a
 * privilege grid and an announcement button. Its contents change with login and membership state.
 * createPresenter creates three presenters, initView wires the lists and asks for the announcement
 * list, and initListener attaches click handlers. onResume and the user-info event both rerun
 * updateUserInfo and initFun, so every view is rebuilt from AccountInfoManager at that moment. The
 * presenters report back through the view-contract callbacks at the end of the class, which fill
 * the announcement list, the recommended book list and the sign-in toast.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.text.TextUtils;
import android.utils.UIUtil;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.GlideUtils;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentMineBinding;
import com.pellebex.pellebex.fb.SelectBanKuaiActivity;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.SignResultDto;
import com.pellebex.pellebex.model.dto.VipInterestsDto;
import com.pellebex.pellebex.mvp.contract.common.BookStackContract;
import com.pellebex.pellebex.mvp.contract.common.SignContract;
import com.pellebex.pellebex.mvp.contract.mine.AnnouncementDetailContract;
import com.pellebex.pellebex.mvp.presenter.common.BookStackPresenter;
import com.pellebex.pellebex.mvp.presenter.common.SignPresenter;
import com.pellebex.pellebex.mvp.presenter.mine.AnnouncementDetailPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.bookcase.adapter.BookStackAdapter;
import com.pellebex.pellebex.ui.common.activity.AnnouncementDetailActivity;
import com.pellebex.pellebex.ui.common.activity.HistoryActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.ui.home.activity.ClassifyActivity;
import com.pellebex.pellebex.ui.home.activity.ShareActivity;
import com.pellebex.pellebex.ui.message.activity.ChatActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.ImportBookActivity;
import com.pellebex.pellebex.ui.mine.activity.JifenShoppingActivity;
import com.pellebex.pellebex.ui.mine.activity.MessageNotificationActivity;
import com.pellebex.pellebex.ui.mine.activity.MyBookListActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.ui.mine.activity.MyDongTaiActivity;
import com.pellebex.pellebex.ui.mine.activity.MyFansActivity;
import com.pellebex.pellebex.ui.mine.activity.MyFollowActivity;
import com.pellebex.pellebex.ui.mine.activity.MyLikesActivity;
import com.pellebex.pellebex.ui.mine.activity.MyUserInfoActivity;
import com.pellebex.pellebex.ui.mine.activity.MyZhuanJiActivity;
import com.pellebex.pellebex.ui.mine.activity.SettingActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInActivity;
import com.pellebex.pellebex.ui.mine.activity.TagActivity;
import com.pellebex.pellebex.ui.mine.activity.TaskActivity;
import com.pellebex.pellebex.ui.mine.adapter.FunAdapter;
import com.pellebex.pellebex.ui.mine.adapter.VipAdapter;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.NumberUtils;
import com.pellebex.pellebex.widget.recycleview.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements three presenter view contracts, so each presenter created in createPresenter passes
 * this fragment as its view and calls the matching success or error method here.
 */
public class MineFragment extends BaseMvpFragment<FragmentMineBinding> implements AnnouncementDetailContract.AnnouncementDetailView, SignContract.SignView, BookStackContract.BookStackView {
    private FunAdapter mFunAdapter;
    /**
     * Shortcut grid items, cleared and refilled by initFun each time the account state is reread;
     * mFunAdapter is built over this list and is notified after each refill.
     */
    private List<VipInterestsDto> mFunData = new ArrayList<>();
    private VipAdapter mMineAdapter;
    private VipAdapter mAllAdapter;
    /**
     * Privilege items shown to members; initMine fills it once and later calls return early while
     * it is non-empty.
     */
    private List<VipInterestsDto> mMineData = new ArrayList<>();
    /**
     * Privilege items shown to non-members; initAll fills it once under the same non-empty guard.
     */
    private List<VipInterestsDto> mAllData = new ArrayList<>();

    /**
     * Announcements appended by getAnnouncementListSuccess; only the first entry is read, for the
     * button text and for the detail request on click.
     */
    private List<AnnouncementDto.DataBean> mAnnouncement = new ArrayList<>();

    private AnnouncementDetailPresenter mAnnouncementDetailPresenter;
    private SignPresenter mSignPresenter;
    private BookStackAdapter mAdapter;
    private BookStackPresenter mBookStackPresenter;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected Class<FragmentMineBinding> getBindingClass() {
        return FragmentMineBinding.class;
    }

    @Override
    protected void initView() {
        // Each adapter is built over its backing list, so later edits to the list followed by a
        // notify call are what redraw the grid.
        mFunAdapter = new FunAdapter(mFunData);
        mMineAdapter = new VipAdapter(mMineData);
        mAllAdapter = new VipAdapter(mAllData);
        mBinding.recyclerViewFun.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerViewMine.setLayoutManager(new LinearLayoutManager(mContext));

        // Adds 10dp spacing in one direction and 0dp in the other between shortcut cells.
        mBinding.recyclerViewFun.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(mContext, 10), UIUtil.dp2px(mContext, 0)));
        // This four-column grid manager replaces the linear one set a few lines earlier, so the
        // shortcut list lays out as a grid.
        mBinding.recyclerViewFun.setLayoutManager(new GridLayoutManager(mContext, 4));

        // The two privilege grids use 45dp spacing instead of the 10dp used by the shortcut grid.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(mContext, 45), UIUtil.dp2px(mContext, 0)));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        mBinding.recyclerViewMine.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(mContext, 45), UIUtil.dp2px(mContext, 0)));
        mBinding.recyclerViewMine.setLayoutManager(new GridLayoutManager(mContext, 4));


        mBinding.recyclerView.setAdapter(mAllAdapter);
        mBinding.recyclerViewMine.setAdapter(mMineAdapter);
        mBinding.recyclerViewFun.setAdapter(mFunAdapter);
        // Only the non-member privilege grid is created locked; the member grid and the shortcut
        // grid are unlocked.
        mAllAdapter.setLock(true);
        mMineAdapter.setLock(false);
        mFunAdapter.setLock(false);

        // Recommended book list, shown in llRecommend only for members and filled through
        // loadData.
        mAdapter = new BookStackAdapter(mContext);
        mAdapter.setBookStack(false);
        mBinding.pageListLayout.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.pageListLayout.setAdapter(mAdapter);
        // Relies on mAnnouncementDetailPresenter already existing from createPresenter, and
        // requests the list only once per view creation.
        mAnnouncementDetailPresenter.getAnnouncementList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the cached account on every resume, so a login, logout or membership change made
        // in another screen shows up when the user returns here.
        updateUserInfo(AccountInfoManager.getInstance().getAccountInfo());
        initFun();
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.rlHead;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // SingleListener is used on these views instead of a plain click listener; the
        // announcement button further down is the only one that uses View.OnClickListener.
        mBinding.ivNight.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                switchDayAndNight();

            }
        });

        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                WebActivity.startActivity(mContext, "https://m.sm.cn/", "\u795e\u9a6c\u641c\u7d22", false);
            }
        });
        mBinding.tvOpenVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                BuyVipActivity.startActivity(mContext);
            }
        });

        mBinding.tvVipLevel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                BuyVipActivity.startActivity(mContext);
            }
        });


        mBinding.face.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                MyUserInfoActivity.startActivity(getContext());
            }
        });

        mBinding.tvUserName.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                MyUserInfoActivity.startActivity(getContext());
            }
        });

        mBinding.ivExchange.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                JifenShoppingActivity.startActivity(getContext());
            }
        });

        mBinding.ivShareGetMoney.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ShareActivity.startActivity(getContext());
            }
        });

        mBinding.ivDownloadCollection.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                MyCollectionActivity.startActivity(mContext, 1);
            }
        });

        // The announcement image opens the same sign-in screen as ivSign, not the announcement
        // detail.
        mBinding.ivAnnouncement.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SignInActivity.startActivity(mContext);
            }
        });

        mBinding.ivSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SignInActivity.startActivity(mContext);
            }
        });

        // ivClockIn signs in through the presenter without leaving the screen; the result arrives
        // in signSuccess or signError.
        mBinding.ivClockIn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mSignPresenter.sign();
            }
        });

        mBinding.setting.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SettingActivity.startActivity(mContext);
            }
        });

        mBinding.clickToLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                LoginActivity.startActivity(mContext);
            }
        });

        mBinding.tvFans.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                MyFansActivity.startActivity(mContext);
            }
        });

        mBinding.tvAttention.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                MyFollowActivity.startActivity(mContext);
            }
        });

        // initView must run before this because mAdapter is created there; the post id comes from
        // the book entry's tid string.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<BookStackDto>() {
            @Override
            public void onItemClick(BookStackDto data, int position) {
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(data.getTid()), 0, "", "", false);
            }
        });

        mMineAdapter.setOnItemClickListener(new OnItemListener<VipInterestsDto>() {
            @Override
            public void onItem(View view, List<VipInterestsDto> data, int position) {
                // Dispatches by position, which matches the fixed order initMine adds its four
                // entries; for example, tapping the third cell (position 2) opens the collection
                // screen with argument 1.
                switch (position) {
                    case 0:
                        SelectBanKuaiActivity.startActivity(mActivity);
                        break;
                    case 1:
                        TieziDetailActivity.startActivity(mContext, 474368, 0, "", "", true, false);
                        break;
                    case 2:
                        MyCollectionActivity.startActivity(mContext, 1);
                        break;
                    case 3:
                        TagActivity.startActivity(getContext(), true);
                        break;
                }
            }
        });

        mFunAdapter.setOnItemClickListener(new OnItemListener<VipInterestsDto>() {
            @Override
            public void onItem(View view, List<VipInterestsDto> data, int position) {
                // Dispatches by the item's id rather than its position because entry 3 is added
                // only for some accounts. Without it, position 3 holds id 4, so a tap there still
                // opens the history screen.
                switch (data.get(position).getId()) {
                    case 0://任务中心
                        TaskActivity.startActivity(mContext);
                        break;
                    case 1://导入书籍
                        ImportBookActivity.startActivity(mContext);
                        break;
                    case 2://我的书单
                        MyBookListActivity.startActivity(getContext());
                        break;
                    case 3://青蔓会员
                        BuyVipActivity.startActivity(mContext);
                        break;
                    case 4://浏览记录
                        HistoryActivity.startActivity(getContext());
                        break;
                    case 5://我的动态
                        MyDongTaiActivity.startActivity(getContext());
                        break;
                    case 6://我的标签
                        TagActivity.startActivity(getContext());
                        break;
                    case 7://联系客服
                        ChatActivity.start(mContext, "1566057", "\u9752\u8513\u5ba2\u670d", 1);
                        break;
                    case 8://我的专辑
                        MyZhuanJiActivity.startActivity(getContext());
                        break;
                    case 9://我的喜欢
                        MyLikesActivity.startActivity(getContext());
                        break;
                    case 10://消息中心
                        MessageNotificationActivity.startActivity(getContext());
                        break;
                    case 11://图库
                        ClassifyActivity.start(mContext, 1);
                        break;
                    default:
                        break;
                }
            }
        });


        mBinding.btnAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the announcement list has loaded at least one entry; the
                // detail request then uses the first entry's aid and the result goes to
                // getAnnouncementDetailSuccess.
                if (mAnnouncement != null && mAnnouncement.size() > 0) {
                    mAnnouncementDetailPresenter.getAnnouncementDetail(mAnnouncement.get(0).getAid());
                }
            }
        });
    }

    /**
     * Fetches the recommended book list only while the adapter is empty. Once getBookStackSuccess
     * stores a non-empty list, later calls from showVip return immediately, while an empty or
     * failed result leaves it empty so the next call fetches again.
     */
    private void loadData() {
        if (mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
            return;
        }
        mBookStackPresenter.getBookStack("recommend", "qd");
    }



    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Reacts only to the user-info key carrying a UserInfo payload; other events and null data
        // are left to the superclass handling above.
        if ("USER_INFO_UPDATE_RESULT".equals(event.getKey()) && event.getData() != null && event.getData() instanceof UserInfo) {
            updateUserInfo((UserInfo) event.getData());
            initFun();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initAll() {
        // Fills the list only on the first call; because the return runs whenever the list already
        // holds items, repeated calls from showVip neither duplicate nor reset the entries.
        if (mAllData.size() > 0) return;
        mAllData.clear();
        mAllData.add(new VipInterestsDto("\u8fc7\u6ee4\u5e7f\u544a", R.drawable.icon_tequan01));
        mAllData.add(new VipInterestsDto("\u65e0\u9650\u6807\u7b7e", R.drawable.icon_tequan02));
        mAllData.add(new VipInterestsDto("\u6536\u85cf\u7f51\u5740", R.drawable.icon_tequan03));
        mAllData.add(new VipInterestsDto("\u80cc\u666f\u4e0a\u4f20", R.drawable.icon_tequan04));
        mAllData.add(new VipInterestsDto("\u4e00\u952e\u542c\u4e66", R.drawable.icon_tequan05));
        mAllData.add(new VipInterestsDto("\u97f3\u91cf\u952e\u7ffb\u9875", R.drawable.icon_tequan06));
        mAllData.add(new VipInterestsDto("\u7f8e\u56fe\u4e0b\u8f7d", R.drawable.icon_tequan07));
        mAllData.add(new VipInterestsDto("\u7b5b\u9009\u597d\u5e16", R.drawable.icon_tequan08));
        mAllData.add(new VipInterestsDto("\u4e91\u4e66\u67b6", R.drawable.icon_tequan09));
        mAllData.add(new VipInterestsDto("ai\u9605\u8bfb", R.drawable.icon_tequan10));
        mAllData.add(new VipInterestsDto("\u6587\u4ef6\u5bfc\u51fa", R.drawable.icon_tequan11));
        mAllData.add(new VipInterestsDto("\u7cbe\u9009\u4e66\u5e93", R.drawable.icon_tequan12));
    }

    private void initMine() {
        if (mMineData.size() > 0) return;
        mMineData.clear();
        mMineData.add(new VipInterestsDto("\u53d1\u5e16", R.drawable.icon_tequan13));
        mMineData.add(new VipInterestsDto("\u5236\u4f5c\u4e66\u5355", R.drawable.icon_tequan14));
        mMineData.add(new VipInterestsDto("\u6211\u7684\u4e66\u67b6", R.drawable.icon_tequan15));
        mMineData.add(new VipInterestsDto("\u5236\u4f5c\u6807\u7b7e", R.drawable.icon_tequan16));
    }

    /**
     * Returns true when the current account uid is empty or when its numeric value is greater than
     * the integer cached under "BOOKCASE_ID". For example, uid "120" with a cached 100 gives true,
     * and uid "80" gives false.
     */
    private boolean getUidFromVersion434() {
        return TextUtils.isEmpty(AccountInfoManager.getInstance().getCurrentAccountUId())
                || NumberUtils.toInt(AccountInfoManager.getInstance().getCurrentAccountUId()) > CacheManager.getInt("BOOKCASE_ID");
    }

    private void initFun() {
        mFunData.clear();
        mFunData.add(new VipInterestsDto(0, "\u4efb\u52a1\u4e2d\u5fc3", R.drawable.vip_bar_ic_rwzx));
        mFunData.add(new VipInterestsDto(1, "\u5bfc\u5165\u4e66\u7c4d", R.drawable.vip_bar_ic_drsj));
        mFunData.add(new VipInterestsDto(2, "\u6211\u7684\u4e66\u5355", R.drawable.vip_bar_ic_wdsd));
        // The entry with id 3 is added only for a logged-in user whose uid check above returns
        // false, so the grid holds 12 items in that case and 11 otherwise.
        if (!getUidFromVersion434() && AccountInfoManager.getInstance().checkUserIsLogin()) {
            mFunData.add(new VipInterestsDto(3, "\u9752\u8513\u4f1a\u5458", R.drawable.vip_bar_ic_qmhy));
        }
        mFunData.add(new VipInterestsDto(4, "\u6d4f\u89c8\u8bb0\u5f55", R.drawable.vip_bar_ic_lljl));
        mFunData.add(new VipInterestsDto(5, "\u6211\u7684\u52a8\u6001", R.drawable.vip_bar_ic_wddt));
        mFunData.add(new VipInterestsDto(6, "\u6211\u7684\u6807\u7b7e", R.drawable.vip_bar_ic_wdbq));
        mFunData.add(new VipInterestsDto(7, "\u8054\u7cfb\u5ba2\u670d", R.drawable.vip_bar_ic_lxkf));
        mFunData.add(new VipInterestsDto(8, "\u6211\u7684\u4e13\u8f91", R.drawable.vip_bar_ic_wdzj));
        mFunData.add(new VipInterestsDto(9, "\u6211\u7684\u559c\u6b22", R.drawable.vip_bar_ic_wdxh));
        mFunData.add(new VipInterestsDto(10, "\u6d88\u606f\u4e2d\u5fc3", R.drawable.vip_bar_ic_xxzx));
        mFunData.add(new VipInterestsDto(11, "\u56fe\u5e93", R.drawable.vip_bar_ic_tk));

        // The list is rebuilt in full on every call, so a single notifyDataSetChanged redraws the
        // whole grid.
        mFunAdapter.notifyDataSetChanged();
    }


    private void updateUserInfo(UserInfo info) {
        // A null UserInfo is treated as logged out, and every toggle below flips on that one flag.
        boolean isLogin = info != null;
        mBinding.tvUserName.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        mBinding.llFavoriteFansAttention.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivClockIn.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvVipLevel.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mBinding.clickToLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mBinding.ivVip.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mBinding.tvOpenVip.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mBinding.btnAnnouncement.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // Runs after the login-based toggles above and sets tvVipLevel, ivVip and tvOpenVip again
        // from the membership flag. For a logged-in non-member, tvOpenVip therefore ends up
        // visible and tvVipLevel gone.
        showVip(AccountInfoManager.getInstance().isVip());

        if (info == null) {
            // Logged-out users get the bundled default avatar, and the name and counter texts are
            // left unchanged because their views were hidden above.
            GlideUtils.loadAvatar(mContext, R.drawable.grzx_icn_tx, mBinding.face);
        } else {
            GlideUtils.loadAvatar(mContext, info.getUrl(), mBinding.face);
            mBinding.tvUserName.setText(info.getName());
            // getDig() is appended straight to a fixed prefix, while fans and follows go through
            // formatted string resources.
            mBinding.tvFavorite.setText("\u8d5e\u3000" + info.getDig());
            mBinding.tvFans.setText(getString(R.string.fans_count, info.getFans()));
            mBinding.tvAttention.setText(getString(R.string.follow_count, info.getFollow()));
        }
    }

    private void showVip(boolean isVip) {
        if (isVip) {
            // Members get their own privilege list and, through loadData, the recommended book
            // list; non-members get only the full privilege list.
            initMine();
            loadData();
        } else {
            initAll();
        }
        mBinding.llRecommend.setVisibility(isVip ? View.VISIBLE : View.GONE);
        // Both privilege adapters are notified whichever list was just filled, so the call order
        // with initMine or initAll does not matter.
        mMineAdapter.notifyDataSetChanged();
        mAllAdapter.notifyDataSetChanged();
        mBinding.llMine.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mBinding.recyclerViewMine.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mBinding.recyclerView.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mBinding.llAll.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mBinding.tvTip.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mBinding.tvVipLevel.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mBinding.ivVip.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mBinding.tvOpenVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Each presenter is assigned to its field inside the add call, so the fields initView and
        // the click handlers use are set in the same step that registers the presenter in the
        // list.
        list.add(mAnnouncementDetailPresenter = new AnnouncementDetailPresenter(this));
        list.add(mSignPresenter = new SignPresenter(this));
        list.add(mBookStackPresenter = new BookStackPresenter(this));
    }


    @Override
    public void getAnnouncementDetailSuccess(AnnoucDetailDto.DataBean data) {
        if (null != data) {
            // Looks for a thread id in the announcement URL. For example, ".../tid-5021.html"
            // matches "tid-5021", the replace leaves "5021", and the post detail screen opens for
            // 5021.
            Pattern p = Pattern.compile("tid-[0-9]+");
            Matcher m = p.matcher(data.getUrl());
            if (m.find()) {
                String tid = m.group(0).replace("tid-", "");
                QMLog.e("adfsf", "\u70b9\u51fb");
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(tid), 0, "", "");
            } else {
                // Any URL without a tid part opens the generic announcement screen with the
                // subject, URL and content from the detail.
                AnnouncementDetailActivity.startActivity(mContext, data.getSubject(), data.getUrl(), data.getContent());
            }
        } else {
            QMLog.e("adfdfd","\u516c\u544a\u8be6\u60c5\u89e3\u6790\u5f02\u5e38");
        }
    }

    @Override
    public void getAnnouncementDetailError(String message) {
        showErrorToast(message);
    }

    @Override
    public void getAnnouncementListSuccess(List<AnnouncementDto.DataBean> data) {
        if (null != data && data.size() > 0) {
            // New entries are appended to any already held, and the button shows the subject of
            // the list's first entry.
            mAnnouncement.addAll(data);
            mBinding.btnAnnouncement.setText(mAnnouncement.get(0).getSubject());
        }else
        {
            QMLog.e("adfdfd","\u83b7\u53d6\u516c\u544a\u63a5\u53e3\u89e3\u6790\u5f02\u5e38");
        }
    }

    @Override
    public void getAnnouncementListError(String message) {
    }

    @Override
    public void signSuccess(SignResultDto data) {
        if (null != data) {
            // The toast shows the credit added by this sign-in, taken from the result.
            showSuccessToast(getString(R.string.dala_success_tip, data.getCreditadd()));
            UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
            // Adds the awarded credit to the cached UserInfo object in memory, so later reads of
            // getJifen() include it without another request.
            userInfo.setJifen(userInfo.getJifen() + data.getCreditadd());
        } else {
            showErrorToast("\u7b7e\u5230\u5931\u8d25");
        }
    }

    @Override
    public void signError(String message) {
        showErrorToast(message);
    }

    @Override
    public void getBookStackSuccess(List<BookStackDto> list) {
        // Replaces the whole list rather than appending, so a repeat fetch cannot duplicate
        // entries.
        mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBookStackError(String message) {

    }
}
