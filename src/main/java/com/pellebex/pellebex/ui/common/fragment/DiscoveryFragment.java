/*
 * Drives a discovery screen under a collapsing app bar. It shows a date header, a grid of forum
 * shortcuts, up to three suggested users to follow, a daily post excerpt, an ad image, a scrolling
 * announcement strip and a three-tab post pager. initView builds the adapters over the fragment's
 * own lists and initListener wires the clicks. Each onResume sends the network requests again, and
 * four presenters report back through the view callbacks, which refill the lists or store the
 * latest ad and excerpt for later clicks. The shortcut grid fills in stages: the user check picks
 * one of two starting lists, and a ranked request then appends locked entries.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.os.Bundle;
import android.utils.Toast;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.SingleListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.ewhale.fragment.BookFriendTabFm;
import com.pellebex.ewhale.fragment.DynamicFragment;
import com.pellebex.ewhale.fragment.FileDynamicTabFm;
import com.pellebex.qmlibrary.dialog.LoadingDialog;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentDiscoveryBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.CalendarPostDto;
import com.pellebex.pellebex.model.dto.CheckUidDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.RankPermissionDto;
import com.pellebex.pellebex.model.dto.SameHobbyDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.CollectPostContract;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.discovery.DiscoveryContract;
import com.pellebex.pellebex.mvp.contract.mine.AnnouncementDetailContract;
import com.pellebex.pellebex.mvp.presenter.common.CollectPostPresenter;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.discovery.DiscoveryPresenter;
import com.pellebex.pellebex.mvp.presenter.mine.AnnouncementDetailPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.bookcase.activity.SearchRecordActivity;
import com.pellebex.pellebex.ui.bookcase.adapter.BookcasePermissonAdapter;
import com.pellebex.pellebex.ui.bookcase.adapter.HobbyAdapter;
import com.pellebex.pellebex.ui.common.activity.AnnouncementDetailActivity;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.HotTopicActivity;
import com.pellebex.pellebex.ui.mine.activity.MyBookListActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInActivity;
import com.pellebex.pellebex.ui.mine.activity.TagActivity;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.pellebex.utils.behavior.CustomAppLayoutBehavior;
import com.pellebex.pellebex.widget.MarqueeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoveryFragment extends BaseMvpFragment<FragmentDiscoveryBinding> implements DiscoveryContract.DiscoveryView, FollowContract.FollowView, AnnouncementDetailContract.AnnouncementDetailView, CollectPostContract.CollectPostView {

    private TabsAdapter mAdapter;
    private DiscoveryPresenter mDiscoveryPresenter;
    /**
     * Last non-null ad from getBookStackADSuccess; it stays null until one arrives, and the ad
     * click returns early while it is null.
     */
    private BookStackADDto mAd;
    private List<Fragment> fms;
    private BookcasePermissonAdapter mPermissonAdapter;
    /**
     * Backing list for the shortcut grid; every callback that changes it calls
     * notifyDataSetChanged on mPermissonAdapter afterwards.
     */
    private List<RankPermissionDto> mPermissionData = new ArrayList<>(); //权限数据
    private FollowPresenter mFollowPresenter;
    /**
     * Latest daily excerpt; it is null until calendarPostSuccess stores one, so the excerpt and
     * collect clicks check it first.
     */
    private CalendarPostDto.DataBean mCalendarPostDto;
    /**
     * Holds at most three suggested users, trimmed in getSameHobby; hobby row positions index into
     * this list.
     */
    private List<SameHobbyDto.DataBean> hobbyData = new ArrayList<>();
    private HobbyAdapter hobbyAdapter;
    private AnnouncementDetailPresenter mAnnouncementDetailPresenter;
    /**
     * Dismissed by followSuccess and by collectPostError.
     */
    private LoadingDialog loading;
    private CollectPostPresenter mCollectPostPresenter;

    /**
     * Takes no arguments; everything the screen shows is fetched once it resumes.
     */
    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<FragmentDiscoveryBinding> getBindingClass() {
        return FragmentDiscoveryBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clHead;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        loading=new LoadingDialog(getContext(),R.style.loading_dialog);
        //权限
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),4);
        mBinding.ryPermission.setLayoutManager(gridLayoutManager);

        mPermissonAdapter=new BookcasePermissonAdapter(mPermissionData);
        mBinding.ryPermission.setAdapter(mPermissonAdapter);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.ryHobby.setLayoutManager(linearLayoutManager);
        hobbyAdapter=new HobbyAdapter(hobbyData);
        mBinding.ryHobby.setAdapter(hobbyAdapter);
        initTab();
        initTieziLayout();
        // The date header is set only here, from the moment initView runs, and is not refreshed on
        // resume.
        formatTime();
    }

    /**
     * Fills the day, month and weekday from the current time. The month goes through toInt and
     * getMonth, so "03" parses to 3 and shows the third month's name; "EEEE" is the full weekday
     * pattern.
     */
    private void formatTime() {
        long currentTimeMillis = System.currentTimeMillis();
        Date date=new Date(currentTimeMillis);
        mBinding.tvDay.setText(DateUtil.parseToString(date,"dd"));
        String month = DateUtil.parseToString(date, "MM");
        mBinding.tvMonth.setText(getMonth(toInt(month)));
        mBinding.tvDate.setText(DateUtil.parseToString(date,"EEEE"));
    }

    @Override
    public void onResume() {
        // All five requests go out on every resume, so returning to the screen refreshes the
        // hobbies, ad, excerpt, announcements and shortcut grid; results land in the callbacks
        // below in whatever order they arrive.
        super.onResume();
        //感兴趣的相同爱好的人
        getSameHobby();
        //搜书神器广告位
        mDiscoveryPresenter.getBookStackAD();
        //每日帖子摘录
        mDiscoveryPresenter.calendarPost();
        //获取公告列表
        mAnnouncementDetailPresenter.getAnnouncementList();
        //检查是否新用户
        mDiscoveryPresenter.getCutOffUid();

    }

    @Override
    protected void initListener() {
        //跳转话题广场
        mBinding.tvTopic.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                HotTopicActivity.start(mContext);
            }
        });


        //返回顶部

        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset runs from 0 when the bar is expanded down to minus the total
                // scroll range when it is fully collapsed. With a range of 600, an offset of -600
                // shows the back-to-top button and -300 hides it.
                int heightPix = mBinding.appBarLayout.getTotalScrollRange();  //获得伸缩的总距离

                if (Math.abs(verticalOffset) >= heightPix) {  //完全折叠
                    // Visibility is set only when it differs, so the stream of offset events
                    // during a scroll does not reset it each time.
                    if (mBinding.ivTop.getVisibility() == View.GONE) {
                        mBinding.ivTop.setVisibility(View.VISIBLE);
                    }

                } else {  //未完全折叠
                    if (mBinding.ivTop.getVisibility() == View.VISIBLE) {
                        mBinding.ivTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        hobbyAdapter.setListener(new HobbyAdapter.OnItemClickListener() {
            @Override
            public void onConcern(int postision) {
                // Follows the user in the clicked row; positions refer to the trimmed hobbyData
                // list, not the full server response.
                mFollowPresenter.followUser(hobbyData.get(postision));
            }
        });

        mPermissonAdapter.setOnItemClickListener(new OnItemListener<RankPermissionDto>() {
            @Override
            public void onItem(View v, List<RankPermissionDto> data, int position) {
                // A locked entry opens the VIP prompt unless the account is VIP; only
                // getRankPermissionSuccess marks entries as locked.
                if (mPermissionData.get(position).isLock() && !AccountInfoManager.getInstance().isVip()) {
                    //非会员

                    VipHintDialog vipHintDialog = new VipHintDialog(mContext);
                    // The dialog is shown before its text is set; its right button leads to the
                    // VIP purchase screen and its left button does nothing.
                    vipHintDialog.show();
                    vipHintDialog.setData("开通vip", "");
                    vipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {

                        @Override
                        public void onLeftClicked() {

                        }

                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.startActivity(mContext);
                        }
                    });
                } else {  //未锁定或是vip
                    // When the adapter is not fixed, as after getOldUserRankSuccess, each
                    // permitted entry opens TopicActivity by its fid: "618" becomes 618, and a
                    // missing fid reaches toInt as -1.
                    if (!mPermissonAdapter.isFixed()) {
                        TopicActivity.startActivity(getContext(), toInt(mPermissionData.get(position).getFid()),
                                mPermissionData.get(position).getName());
                        return;
                    }
                    // In fixed mode the first four slots are the hardcoded entries from
                    // getNewUserRank: slots 0 and 3 open topics 618 and 576, slot 1 the book lists
                    // and slot 2 the tags. Appended ranked entries sit at position 4 or later,
                    // match no case here and start nothing.
                    switch (position) {
                        case 0:
                            TopicActivity.startActivity(getContext(), toInt(mPermissionData.get(position).getFid()),
                                    mPermissionData.get(position).getName());
                            break;
                        case 1:
                            MyBookListActivity.startActivity(getContext());
                            break;
                        case 2:
                            TagActivity.startActivity(getContext());
                            break;
                        case 3:
                            TopicActivity.startActivity(getContext(), toInt(mPermissionData.get(position).getFid()),
                                    mPermissionData.get(position).getName());
                            break;
                    }
                }
            }
        });

        //每日摘录
        mBinding.tvContent.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the excerpt's post by its tid, converted with StringUtil.toInt; nothing
                // happens before the first calendarPostSuccess.
                if (mCalendarPostDto != null)
                    TieziDetailActivity.startActivity(getActivity(), StringUtil.toInt(mCalendarPostDto.getTid()), 0, "", "");
            }
        });
        //进入书架
        mBinding.tvShujia.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                MyCollectionActivity.startActivity(getContext(), 1);
            }
        });
        //进入搜索
        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SearchRecordActivity.startActivity(getContext());
            }
        });

        //签到
        mBinding.ivSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SignInActivity.startActivity(getContext());
            }
        });

        //收藏
        mBinding.ivCollect.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Collects the excerpt post currently shown; the outcome arrives in
                // collectPostSuccess or collectPostError.
                if (mCalendarPostDto == null) {
                    return;
                }
                mCollectPostPresenter.collectPost(mCalendarPostDto.getTid());
            }
        });
        //回到顶部
        mBinding.ivTop.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                scrollToTop();
            }
        });

        //广告
        mBinding.ivAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mAd == null) return;
                // A tid that StringUtil.checkStr accepts opens that post with the trailing false
                // flag. A tid that is not an integer, such as "12a", makes parseInt throw; the
                // exception is printed and nothing opens. An ad without a tid sends the user to
                // the VIP purchase screen.
                if (StringUtil.checkStr(mAd.getTid())) {
                    try {
                        TieziDetailActivity.startActivity(mContext, Integer.parseInt(mAd.getTid()), 0, "", "",false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    BuyVipActivity.startActivity(mContext);
                }
            }
        });
    }

    /**
     * Lenient int conversion used for fids and the month. Null, the empty string and the literal
     * text "null" give -1, as does anything Integer.parseInt rejects. Other values go through
     * toString, so an Integer 576 returns 576 and "5.0" returns -1.
     */
    public int toInt(Object value) {
        if (value == null || "".equals(value) || "null".equals(value)) {
            return -1;
        } else {
            try {
                return Integer.parseInt(value.toString());
            } catch (NumberFormatException ex) {
                return -1;
            }
        }
    }


    /**
     * Posts an empty parameter map straight to the same-hobby endpoint, bypassing the presenters.
     * A parse failure returns before the clear and leaves the previous suggestions on screen;
     * network failures are ignored.
     */
    private void getSameHobby() {
        ArrayMap<String, String> params = new ArrayMap<>();
        NetworkUtils.post(getContext(), Common.SAME_HOBBY, params, String.class,
                new GsonHttpConnection.OnResultListener<String>() {

                    @Override
                    public void onSuccess(String response) {
                        QMLog.e("asfdafdf", response);
                        SameHobbyDto sameHobbyDto = JsonUtil.fromJson(response, SameHobbyDto.class);
                        if (sameHobbyDto == null || sameHobbyDto.getData() == null) {
                            QMLog.e("adfdfd", "感兴趣的相同爱好的人接口解析异常");
                            return;
                        }
                        hobbyData.clear();
                        // Keeps only the first three users: a list of 5 gives indexes 0 to 2,
                        // while 3 or fewer are copied whole, so exactly 3 gives the same result
                        // either way.
                        if (sameHobbyDto.getData().size() > 3) {
                            hobbyData.add(sameHobbyDto.getData().get(0));
                            hobbyData.add(sameHobbyDto.getData().get(1));
                            hobbyData.add(sameHobbyDto.getData().get(2));
                        } else {
                            hobbyData.addAll(sameHobbyDto.getData());
                        }

                        hobbyAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Flipping is tied to the started state and paused again in onStop.
        mBinding.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.marqueeView.stopFlipping();
    }

    private void initTab() {
        // Tab order matters, because onEventComing selects index 1 to reach the second tab.
        mAdapter = new TabsAdapter(this, mBinding.layoutPost.tabLayout, mBinding.layoutPost.viewpager, null);
        fms = new ArrayList<>();

        Bundle bundle = new Bundle();
        // Only the first tab gets arguments: fid 576, the same forum that fixed shortcut slot 3
        // opens.
        bundle.putInt("fid", 576);
        mAdapter.addTab("动态", DynamicFragment.class, bundle);
        mAdapter.addTab("我关注", BookFriendTabFm.class, null);
        mAdapter.addTab("文件", FileDynamicTabFm.class, null);
        // Keeps the tab indicator in step with pager swipes.
        mBinding.layoutPost.viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.layoutPost.tabLayout));
    }

    /**
     * 帖子布局高度设为屏幕高度
     */
    private void initTieziLayout() {
        // Changes the existing params object in place, making the post area as tall as the screen.
        ViewGroup.LayoutParams layoutParams = mBinding.layoutPost.getRoot().getLayoutParams();
        layoutParams.height = UIUtil.getScreenHeight(mContext);
    }

    /**
     * Returns to the top by zeroing the offsets kept by both behaviors, not by scrolling. Both
     * views must be direct children of a CoordinatorLayout or the casts throw; a behavior of any
     * other type is left untouched.
     */
    private void scrollToTop() {
        ViewGroup.LayoutParams layoutParams =
                mBinding.flContent.getLayoutParams();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        //让CustomAppLayoutBehavior中的状态都重置
        if (behavior instanceof CustomAppLayoutBehavior) {
            CustomAppLayoutBehavior customAppLayoutBehavior = (CustomAppLayoutBehavior) behavior;
            // Clears the custom behavior's own scroll distance as well as its offset, so later
            // scrolls start counting from zero.
            customAppLayoutBehavior.setScrollDistance(0);
            customAppLayoutBehavior.setTopAndBottomOffset(0);
        }

        //让AppBarLayout中的状态都重置
        ViewGroup.LayoutParams layoutParams1 = mBinding.appBarLayout.getLayoutParams();
        CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) layoutParams1;
        CoordinatorLayout.Behavior behavior1 = params1.getBehavior();
        if (behavior1 instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appbarLayoutBehavior = (AppBarLayout.Behavior) behavior1;
            int topAndBottomOffset = appbarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appbarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QMLog.e("BookFragment", "onDestroyView");
    }

    /**
     * Returning true subscribes the fragment to the events delivered to onEventComing.
     */
    @Override
    protected boolean bindEvent() {
        return true;
    }


    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "TO_BOOK_FRAGMENT_FRIEND":                  //去书友
                // Selects the second tab added in initTab; keys other than this one are ignored.
                mBinding.layoutPost.viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }

    }


    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mDiscoveryPresenter = new DiscoveryPresenter(this));
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mAnnouncementDetailPresenter = new AnnouncementDetailPresenter(this));
        presenters.add(mCollectPostPresenter = new CollectPostPresenter(this));
    }

    @Override
    public void getCutOffUidOnNewUser(CheckUidDto response) {
        //新用户
        mDiscoveryPresenter.getOldUserRank();
    }

    //新用户权限列表
    private void getNewUserRank() {
        // Rebuilds the four hardcoded entries. Clearing first keeps repeated resumes from stacking
        // entries, and fixed mode makes clicks route by position 0 to 3. The ranked request sent
        // at the end appends its locked entries after these four.
        mPermissionData.clear();
        //1
        RankPermissionDto rankPermissionDto = new RankPermissionDto();
        rankPermissionDto.setFid("618");
        rankPermissionDto.setName("小说分享");
        rankPermissionDto.setResId(R.drawable.b_btn_007);
        mPermissionData.add(rankPermissionDto);

        //2
        RankPermissionDto rankPermissionDto2 = new RankPermissionDto();
        // The book list and tag entries carry no fid; their clicks route by position instead.
        rankPermissionDto2.setName("书单");
        rankPermissionDto2.setResId(R.drawable.b_btn_002);
        mPermissionData.add(rankPermissionDto2);
        //3
        RankPermissionDto rankPermissionDto3 = new RankPermissionDto();
        rankPermissionDto3.setName("标签");
        rankPermissionDto3.setResId(R.drawable.b_btn_005);
        mPermissionData.add(rankPermissionDto3);
        //4
        RankPermissionDto rankPermissionDto4 = new RankPermissionDto();
        rankPermissionDto4.setFid("576");
        rankPermissionDto4.setResId(R.drawable.b_btn_008);
        rankPermissionDto4.setName("小说话题");
        mPermissionData.add(rankPermissionDto4);

        mPermissonAdapter.setFixed(true);
        mPermissonAdapter.notifyDataSetChanged();
        //获取权限
        mDiscoveryPresenter.getRankPermission();
    }

    @Override
    public void getCutOffUidOnOldUser(CheckUidDto response) {
        // This result builds the local fixed list instead of asking the server for one.
        getNewUserRank();
    }

    @Override
    public void getBookStackADSuccess(BookStackADDto bookStackADDto) {
        // The ad view is hidden first; a null response leaves it hidden with the old mAd kept for
        // clicks. A non-null response shows the view and loads its image.
        mBinding.ivAd.setVisibility(View.GONE);
        if (bookStackADDto == null) return;
        mAd = bookStackADDto;
        mBinding.ivAd.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(mContext, mAd.getPic(), mBinding.ivAd, R.drawable.default_image);
    }

    @Override
    public void getRankPermissionSuccess(List<RankPermissionDto> rankPermissionDtos) {
        // A null or empty answer appends nothing and keeps what the grid already shows.
        if (rankPermissionDtos == null || rankPermissionDtos.size() <= 0) {
            QMLog.e("adfdfd", "根据用户等级区分接口解析异常");
            return;
        }
        for (RankPermissionDto rankPermissionDto : rankPermissionDtos) {
            // Every ranked entry is locked, so clicking one opens the VIP prompt for accounts that
            // are not VIP.
            rankPermissionDto.setLock(true);
        }
        // Appended after the current entries, so in fixed mode they start at position 4.
        mPermissionData.addAll(rankPermissionDtos);
        mPermissonAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRankPermissionError(String message) {
        showErrorToast(message);
    }

    @Override
    public void calendarPostSuccess(CalendarPostDto.DataBean calendarPostDto) {
        // A null excerpt keeps the previous one, both on screen and for the click handlers.
        if (calendarPostDto == null) {
            QMLog.e("adfdfd", "日历接口解析异常");
            return;
        }
        if (calendarPostDto != null) {
            mCalendarPostDto = calendarPostDto;
            mBinding.tvContent.setText(calendarPostDto.getContent());

        } else {
            QMLog.e("adfdfd", "日历接口解析异常");
        }
    }

    @Override
    public void calendarPostError(String message) {
        // Errors containing the deleted-post phrase are not shown; any other message is toasted.
        // contains is called on message, so it must not be null.
        if(!message.contains("已经删除")){
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty or null answer empties the list, whose locked entries then route by fid too. The
     * ranked request still runs either way and appends its locked entries, so each resume lists
     * them once.
     */
    @Override
    public void getOldUserRankSuccess(List<RankPermissionDto> rankPermissionDtos) {
        if (rankPermissionDtos == null || rankPermissionDtos.size() <= 0) {
            QMLog.e("adfdfd", "根据用户等级区分接口解析异常");
            mPermissionData.clear();
            mPermissonAdapter.setFixed(false);
            mPermissonAdapter.notifyDataSetChanged();
        } else {
            mPermissionData.clear();
            mPermissionData.addAll(rankPermissionDtos);
            mPermissonAdapter.setFixed(false);
            mPermissonAdapter.notifyDataSetChanged();
        }
        mDiscoveryPresenter.getRankPermission();
    }

    @Override
    public void getOldUserRankError(String message) {
        showErrorToast(message);
    }

    @Override
    public void followSuccess(IFollow follow) {
        // The loading dialog is dismissed here on success; followError does nothing.
        loading.dismiss();
        showSuccessToast(getString(R.string.follow_success_tip));
    }

    @Override
    public void followError(String message) {

    }

    @Override
    public void unFollowSuccess(IFollow follow) {
    }

    @Override
    public void unFollowError(String message) {

    }

    @Override
    public void getAnnouncementDetailSuccess(AnnoucDetailDto.DataBean dataBean) {
        // Arrives after a marquee click requests an announcement's detail.
        if (dataBean != null) {
            String url = dataBean.getUrl();
            // Finds the first tid- followed by digits in the URL: a URL containing tid-4521 yields
            // "4521" and opens post 4521. A URL without such a match opens the announcement page
            // with its subject, URL and content.
            Pattern pattern = Pattern.compile("tid-[0-9]+");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String s = matcher.group(0).replace("tid-", "");
                QMLog.e("adfsf", "点击");
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(s), 0, "", "");
            } else {
                AnnouncementDetailActivity.startActivity(mContext, dataBean.getSubject(), dataBean.getUrl(), dataBean.getContent());
            }
        } else {
            QMLog.e("adfdfd", "公告详情解析异常");
        }
    }

    @Override
    public void getAnnouncementDetailError(String message) {
        //不弹错
    }

    @Override
    public void getAnnouncementListSuccess(List<AnnouncementDto.DataBean> response) {
        // An empty list returns early, so the marquee keeps whatever it showed before.
        if (response == null || response.size() <= 0) {
            QMLog.e("adfdfd", "获取公告接口解析异常");
            return;
        }
        // Subjects keep the response order, so a marquee position maps back to the same
        // announcement.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            strings.add(response.get(i).getSubject());
        }
        mBinding.marqueeView.startWithList(strings);
        mBinding.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The listener captures this response, so clicks resolve against the latest
                // successful load.
                mAnnouncementDetailPresenter.getAnnouncementDetail(response.get(position).getAid());
            }
        });
    }

    @Override
    public void getAnnouncementListError(String message) {
        // Same deleted-phrase filter as calendarPostError, but the message goes through
        // showErrorToast.
        if(!message.contains("已经删除")){
            showErrorToast(message);
        }
    }

    @Override
    public void collectPostSuccess(EmptyDto data) {
        // Success only toasts; the loading dialog is dismissed only on the error path.
        Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void collectPostError(int code, String message) {
        loading.dismiss();
        // Code 50000 builds the VIP prompt through its builder, ending with create(); the right
        // button opens the VIP purchase screen. Any other code toasts the server message.
        if (code == 50000) {
            new VipHintDialog.Builder(getContext()).setData("您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n", "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                @Override
                public void onLeftClicked() {

                }

                @Override
                public void onRightClicked() {
                    BuyVipActivity.startActivity(getContext());
                }
            }).create();
        } else {
            showErrorToast(message);

        }
    }


    /**
     * Maps 1 to 12 to Chinese month names; any other value, including the -1 that toInt returns
     * for bad input, yields an empty string.
     */
    private String getMonth(int month){
        String monthText="";
        switch (month) {
            case 1:
                monthText="一月";
                break;
            case 2:
                monthText="二月";
                break;
            case 3:
                monthText="三月";
                break;
            case 4:
                monthText="四月";
                break;
            case 5:
                monthText="五月";
                break;
            case 6:
                monthText="六月";
                break;
            case 7:
                monthText="七月";
                break;
            case 8:
                monthText="八月";
                break;
            case 9:
                monthText="九月";
                break;
            case 10:
                monthText="十月";
                break;
            case 11:
                monthText="十一月";
                break;
            case 12:
                monthText="十二月";
                break;
        }
        return monthText;
    }
}
