/*
 * Builds a discovery screen: a four-column grid of section entries, a short list of users to
 * follow, a marquee of announcements, today's date and daily post, an ad image, and a three-tab
 * pager. initView wires the adapters and tabs, then starts requests for the daily post,
 * announcements, same-hobby users, a uid check and the ad; none waits for another, and each fills
 * its own views when it answers. The entry grid is shared state: getCutOffUid or getOldUserRank
 * fill mPermissionData, getRankPermission appends locked entries, and the adapter's fixed flag
 * tells the click handler whether positions 0 to 3 map to fixed screens. Clicks on the collect
 * icon and the ad do nothing until calendarPost and loadAD have stored their responses.
 */
package com.pellebex.pellebex.ui.bookcase.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.utils.Log;
import android.utils.Toast;
import android.utils.UIUtil;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.ewhale.fragment.BookFriendTabFm;
import com.pellebex.ewhale.fragment.DynamicFragment;
import com.pellebex.ewhale.fragment.FileDynamicTabFm;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.qmlibrary.dialog.LoadingDialog;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.qmlibrary.utils.StringUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.eventbus.EventCode;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.CalendarPostDto;
import com.pellebex.pellebex.model.dto.CheckUidDto;
import com.pellebex.pellebex.model.dto.LikeBookDto;
import com.pellebex.pellebex.model.dto.RankPermissionDto;
import com.pellebex.pellebex.model.dto.SameHobbyDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.bookcase.activity.SearchRecordActivity;
import com.pellebex.pellebex.ui.bookcase.adapter.BookcasePermissonAdapter;
import com.pellebex.pellebex.ui.bookcase.adapter.HobbyAdapter;
import com.pellebex.pellebex.ui.common.activity.WebViewBaseActivity;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.message.common.MessageManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.MyBookListActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInActivity;
import com.pellebex.pellebex.ui.mine.activity.TagActivity;
import com.pellebex.pellebex.utils.behavior.CustomAppLayoutBehavior;
import com.pellebex.pellebex.widget.MarqueeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Views come from the layout returned by getLayoutId and are bound to the annotated fields by
 * ButterKnife, so each field below is only usable after binding.
 */
public class DiscoveryFragment extends BaseFragment {

    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_shucheng)
    TextView mTvShucheng;
    @BindView(R.id.ry_permission)
    RecyclerView mRvPermission;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.home_tiezi_layout)
    LinearLayout mHomeTieziLayout;
    @BindView(R.id.tv_shujia)
    TextView mTvShujia;
    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.ry_hobby)
    RecyclerView mRvHobby;
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;


    /**
     * Adapter over mPermissionData; its fixed flag, set by the loaders below, decides how a tap is
     * routed in initListener.
     */
    private BookcasePermissonAdapter mPermissonAdapter;
    private TabsAdapter mAdapter;
    private List<Fragment> fms;
    /**
     * Last daily post; stays null until calendarPost gets a non-null response, and while null the
     * collect icon does nothing.
     */
    private CalendarPostDto.DataBean calendarPostDto;
    /**
     * Shown while a follow or collect request runs and dismissed in both its success and failure
     * callbacks.
     */
    private LoadingDialog loading;
    /**
     * Last ad received; null until the first ad arrives, and the ad click returns early while it
     * is null.
     */
    private BookStackADDto mAd;

    /**
     * Handed to the adapter in initView and afterwards only changed in place (clear, add, addAll)
     * followed by notifyDataSetChanged.
     */
    private List<RankPermissionDto> mPermissionData = new ArrayList<>();

    public DiscoveryFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book;
    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created here because it needs the fragment's context.
        loading = new LoadingDialog(getContext(), R.style.loading_dialog);


        // Four columns, so the four built-in entries made in getCutOffUid fill exactly one row.
        GridLayoutManager ml = new GridLayoutManager(getActivity(), 4);
        mRvPermission.setLayoutManager(ml);
        mPermissonAdapter = new BookcasePermissonAdapter(mPermissionData);
        mRvPermission.setAdapter(mPermissonAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHobby.setLayoutManager(llm);
        // hobbyAdapter and hobbyData are declared further down; initListener calls methods on both
        // adapters, so they must be set here before it runs.
        hobbyAdapter = new HobbyAdapter(hobbyData);
        mRvHobby.setAdapter(hobbyAdapter);

        initTab();
        initTieziLayout();
        // Reads the display height in pixels into the public field screenHeight.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        // Date labels come from the device clock, so they show even if every request below fails.
        formatTime();
        // The five requests from here on are started back to back; their callbacks can arrive in
        // any order and each touches only its own views and fields.
        calendarPost();

        getAnnouncement();
        getSameHobby();

        // The answer to this request decides which of two sources builds the entry grid.
        getCutOffUid();

        // Also called from onResume, so the ad is asked for again each time the fragment comes
        // back.
        loadAD();
    }

    /**
     * 格式化时间戳
     */
    private void formatTime(){
        // All three labels use the same instant and the default locale; on 5 March, for example,
        // they read "05", "三月" and that day's weekday name.
        long timeStamp = System.currentTimeMillis();
        long time = timeStamp;
        //转换Date类
        Date date = new Date(time);
        SimpleDateFormat sf2 = new SimpleDateFormat("dd");
        Log.e("time", "time3=" + sf2.format(date));
        mTvDay.setText(sf2.format(date));

        SimpleDateFormat sf3 = new SimpleDateFormat("MM");
        Log.e("time", "time3=" + sf3.format(date));
        // "MM" gives "01" to "12"; toInt drops the leading zero ("03" becomes 3), so getMonth
        // receives 1 to 12.
        mTvMonth.setText(getMonth(toInt(sf3.format(date))));

        SimpleDateFormat sf5 = new SimpleDateFormat("EEEE");
        Log.e("time", "time5=" + sf5.format(date));
        mTvDate.setText(sf5.format(date));
    }

    /**
     * Maps 1 to 12 to Chinese month names; any other number, including the -1 that toInt returns
     * for bad input, falls to the default and yields null.
     */
    private String getMonth(int month){
        String MonthStr = null;
        switch(month){
            case 1:
                MonthStr = "一月";
                break;
            case 2:
                MonthStr = "二月";
                break;
            case 3:
                MonthStr = "三月";
                break;
            case 4:
                MonthStr = "四月";
                break;
            case 5:
                MonthStr = "五月";
                break;
            case 6:
                MonthStr = "六月";
                break;
            case 7:
                MonthStr = "七月";
                break;
            case 8:
                MonthStr = "八月";
                break;
            case 9:
                MonthStr = "九月";
                break;
            case 10:
                MonthStr = "十月";
                break;
            case 11:
                MonthStr = "十一月";
                break;
            case 12:
                MonthStr = "十二月";
                break;
            default:
        }
        return MonthStr;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAD();
    }

    /**
     * 根据 ifcheck 决定权限列表的来源
     */
    private void getCutOffUid() {
        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        Http.http.createApi(Api.class)
                .getCutOffUid(requestParams)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CheckUidDto>() {
                    @Override
                    public void success(CheckUidDto response) {
                        // "0" hands the grid to the server list in getOldUserRank; any other value
                        // builds four built-in entries, marks the adapter fixed and then appends
                        // locked entries through getRankPermission.
                        String ifcheck = response.getIfcheck();
                        if (ifcheck.equals("0")){
                            getOldUserRank();

                        } else {
                            // Clearing first keeps repeated calls from stacking a second set of
                            // built-in entries.
                            mPermissionData.clear();
                            // Order matters: the click switch in initListener maps index 0 to a
                            // topic with fid 618, 1 to book lists, 2 to tags and 3 to a topic with
                            // fid 576, so reordering these needs the switch changed too.
                            RankPermissionDto dto6 = new RankPermissionDto();
                            dto6.setFid("618");
                            dto6.setName("小说分享");
                            mPermissionData.add(dto6);

                            RankPermissionDto dto7 = new RankPermissionDto();
                            // No fid is set here or for the next entry because the screens opened
                            // for indexes 1 and 2 take none.
                            dto7.setName("书单");
                            mPermissionData.add(dto7);

                            RankPermissionDto dto8 = new RankPermissionDto();
                            dto8.setName("标签");
                            mPermissionData.add(dto8);

                            RankPermissionDto dto9 = new RankPermissionDto();
                            dto9.setFid("576");
                            dto9.setName("小说话题");
                            mPermissionData.add(dto9);
                            // Fixed tells the click handler to route by position instead of by
                            // fid.
                            mPermissonAdapter.setFixed(true);
                            mPermissonAdapter.notifyDataSetChanged();
                            getRankPermission();
                        }
                    }

                    // On failure nothing is built, so the grid keeps whatever it already holds.
                    @Override
                    public void fail(int code, String msg) {

                    }
                });
    }

    private void calendarPost() {

        ArrayMap<String, Object> body = new ArrayMap<>();
        Http.http.createApi(ApiService.class)
                .calendarPost(body)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CalendarPostDto.DataBean>() {
                    @Override
                    public void success(CalendarPostDto.DataBean response) {
                        // A null post is only logged; calendarPostDto keeps its earlier value, so
                        // on first load the collect icon stays inert.
                        if (response == null) {
                            QMLog.e("adfdfd", "日历接口解析异常");
                            return;
                        }
                        if (response != null) {
                            // Stored so the collect icon can send this post's tid in collcetTiezi.
                            calendarPostDto = response;
                            mTvContent.setText(response.getContent());
                            mTvContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the post text opens its detail screen using the tid
                                    // captured from this response.
                                    TieziDetailActivity.startActivity(getActivity(), StringUtil.toInt(response.getTid()), 0,"","");
                                }
                            });
                        } else {
                            QMLog.e("adfdfd", "日历接口解析异常");
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Failures whose message contains "已经删除" (already deleted) are silent; any
                        // other message is toasted.
                        if (!msg.contains("已经删除")) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        // The follow button on a user row passes the row position, which onConCern uses to look up
        // hobbyData.
        hobbyAdapter.setListener(new HobbyAdapter.OnItemClickListener() {
            @Override
            public void onConcern(int pos) {
                onConCern(pos);
            }
        });
        mPermissonAdapter.setOnItemClickListener(new OnItemListener<RankPermissionDto>() {
            @Override
            public void onItem(View v, List<RankPermissionDto> list, int pos) {


                // Locked entries, which only getRankPermission creates, open a VIP prompt; its
                // right button leads to the VIP purchase screen and its left button does nothing.
                if (mPermissionData.get(pos).isLock()) {
                    VipHintDialog dialog = new VipHintDialog(mContext);
                    dialog.show();
                    dialog.setData("开通vip", "");
                    dialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.startActivity(mContext);
                        }

                        @Override
                        public void onLeftClicked() {

                        }
                    });
                } else {
                    // With a server list every entry is a topic: its fid goes through toInt, so a
                    // missing or non-numeric fid arrives as -1.
                    if (!mPermissonAdapter.isFixed()) {
                        TopicActivity.startActivity(getContext(), toInt(mPermissionData.get(pos).getFid()), mPermissionData.get(pos).getName());
                        return;
                    }
                    // Fixed mode routes by the positions built in getCutOffUid; entries after
                    // index 3 were appended by getRankPermission and locked, so the branch above
                    // handles them first.
                    switch (pos) {
                        case 0:
                            TopicActivity.startActivity(getContext(), toInt(mPermissionData.get(pos).getFid()),mPermissionData.get(pos).getName());
                            break;

                        case 1:
                            MyBookListActivity.startActivity(getContext());
                            break;

                        case 2:
                            TagActivity.startActivity(getContext());
                            break;

                        case 3:
                            TopicActivity.startActivity(getContext(), toInt(mPermissionData.get(pos).getFid()),mPermissionData.get(pos).getName());
                            break;
                    }


                }
            }

        });
    }

    /**
     * Returns -1 for null, "", "null" or anything Integer.parseInt rejects; for example "576"
     * gives 576, "abc" gives -1 and " 12" gives -1 because parseInt does not trim. Non-string
     * objects are parsed through toString.
     */
    public int toInt(Object obj) {
        if (obj != null && !"".equals(obj) && !"null".equals(obj)) {
            try {
                return Integer.parseInt(obj.toString());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    //关注用户
    private void onConCern(int position) {
        // The dialog is dismissed in both callbacks below, so any path through the request closes
        // it.
        loading.show();
        Map<String, Object> body = new ArrayMap<>();
        body.put("action", "addattention");
        // The target uid is read from hobbyData at the tapped position, so hobbyData must still
        // match the rows on screen.
        body.put("touid", String.valueOf(hobbyData.get(position).getUid()));
        Http.http.createApi(Api.class)
                .followUser(body)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LikeBookDto>() {
                    @Override
                    public void success(LikeBookDto response) {
                        loading.dismiss();
                        showToast(getString(R.string.follow_success_tip));
                        // After a successful follow, a notice from the current account's nickname,
                        // reading "<name>关注了你" with type "8", is sent to the uid returned in the
                        // response.
                        String fromName = AccountInfoManager.getInstance().getCurrentAccountNickName();
                        MessageManager.getInstance().sendMessage(mActivity, response.getUid(), fromName, fromName + "关注了你",
                                "8");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        loading.dismiss();
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private HobbyAdapter hobbyAdapter;
    /**
     * Shared with HobbyAdapter and refilled in place by getSameHobby.
     */
    private List<SameHobbyDto.DataBean> hobbyData = new ArrayList<>();
    /**
     * Filled in initView from the display metrics.
     */
    public int screenHeight = 0;

    private void getSameHobby() {
        ArrayMap<String, String> requestParams = new ArrayMap<>();
        // Unlike most requests here, this one returns the raw JSON string, which is parsed below
        // with JsonUtil instead of a typed callback.
        NetworkUtils.post(getContext(), Common.SAME_HOBBY, requestParams, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                QMLog.e("asfdafdf", data);
                SameHobbyDto hobbyDto = JsonUtil.fromJson(data, SameHobbyDto.class);
                // A null or unparsable body only logs and leaves the previous rows on screen.
                if (hobbyDto == null || hobbyDto.getData() == null) {
                    QMLog.e("adfdfd", "感兴趣的相同爱好的人接口解析异常");
                } else {
                    hobbyData.clear();
                    // At most three users are shown: five results keep the first three, while
                    // three or fewer are all kept and an empty list empties the rows.
                    if (hobbyDto.getData().size() > 3) {
                        hobbyData.add(hobbyDto.getData().get(0));
                        hobbyData.add(hobbyDto.getData().get(1));
                        hobbyData.add(hobbyDto.getData().get(2));
                    } else {

                        hobbyData.addAll(hobbyDto.getData());
                    }
                    hobbyAdapter.notifyDataSetChanged();
                }
            }

            // Failure is ignored and the list keeps its rows.
            @Override
            public void onFail(int errorNo, String strMsg) {

            }
        });
    }

    private void getAnnouncement() {
        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        Http.http.createApi(Api.class)
                .getAnnouncement(requestParams)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<AnnouncementDto.DataBean>>() {
                    @Override
                    public void success(final List<AnnouncementDto.DataBean> response) {
                        // A null or empty list only logs, so the marquee is never started with
                        // items.
                        if (response == null || response.size() <= 0) {
                            QMLog.e("adfdfd", "获取公告接口解析异常");
                            return;
                        }
                        // Subjects are added in response order, so a marquee position is also an
                        // index into response.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < response.size(); i++) {
                            list.add(response.get(i).getSubject());
                        }
                        mMarqueeView.startWithList(list);
                        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, TextView textView) {
                                // The response list is captured by this listener, so taps resolve
                                // against the list that was current when it was set.
                                annouceDetail(response, position);
                            }
                        });
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Same filter as in calendarPost: "已经删除" failures are not shown.
                        if (!msg.contains("已经删除")) {
                            showToast(msg);
                        }
                    }
                });
    }

    private void annouceDetail(List<AnnouncementDto.DataBean> announcementList, int position) {
        Map<String, String> requestParams = new ArrayMap<>();
        // Looks up details by the aid of the tapped announcement; the position comes from the
        // marquee and indexes the same list.
        requestParams.put("aid", announcementList.get(position).getAid());
        NetworkUtils.post(getContext(), Common.ANNOUNC_DETAIL, requestParams, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                QMLog.e("fasdfasdf", data);
                AnnoucDetailDto detailDto = JsonUtil.fromJson(data, AnnoucDetailDto.class);
                if (detailDto == null || detailDto.getData() == null) {
                    QMLog.e("adfdfd", "公告详情解析异常");
                } else {
                    // Opens a web view with the subject, url and content from the detail response;
                    // a null body or data only logs.
                    WebViewBaseActivity.startActivity(getContext(), detailDto.getData().getSubject(), detailDto.getData().getUrl(), detailDto.getData().getContent());
                }
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                showToast(strMsg);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Flipping follows the fragment's visibility: started in onStart and stopped in onStop.
        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMarqueeView.stopFlipping();
    }

    private void getOldUserRank() {
        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        Http.http.createApi(ApiService.class)
                .getOldUserRank(requestParams)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<RankPermissionDto>>() {
                    @Override
                    public void success(List<RankPermissionDto> response) {
                        // An empty server list empties the grid, but fixed is still cleared so
                        // later taps route by fid.
                        if (response == null || response.size() <= 0) {
                            QMLog.e("adfdfd", "根据用户等级区分接口解析异常");
                            mPermissionData.clear();
                            mPermissonAdapter.setFixed(false);
                            mPermissonAdapter.notifyDataSetChanged();
                        } else {
                            // Replaces the grid with the server's entries; with fixed false every
                            // unlocked tap opens TopicActivity using that entry's fid.
                            mPermissionData.clear();
                            mPermissionData.addAll(response);
                            mPermissonAdapter.setFixed(false);
                            mPermissonAdapter.notifyDataSetChanged();
                        }
                        // Called whether or not the server list was empty, so locked entries are
                        // still appended; on an empty response the list is emptied first, so a
                        // view made again lists them once.
                        getRankPermission();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void getRankPermission() {
        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        Http.http.createApi(ApiService.class)
                .getRankPermission(requestParams)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<RankPermissionDto>>() {
                    @Override
                    public void success(List<RankPermissionDto> response) {
                        // No locked entries are added when the list is null or empty.
                        if (response == null || response.size() <= 0) {
                            QMLog.e("adfdfd", "根据用户等级区分接口解析异常");
                            return;
                        } else {
                            for (RankPermissionDto dto : response
                            ) {
                                // Every returned entry is locked, so tapping it shows the VIP
                                // prompt instead of navigating.
                                dto.setLock(true);
                            }
                            // Appended after whatever the grid already holds, so locked entries
                            // always follow the built-in or server entries.
                            mPermissionData.addAll(response);
                            mPermissonAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void initTab() {
        // TabsAdapter pairs the tab strip with the pager and creates each tab's fragment from the
        // class given in addTab.
        mAdapter = new TabsAdapter(this, mTabLayout, mViewpager, null);

        fms = new ArrayList<>();

        // Only the first tab gets arguments: fid 576, the same topic id as built-in entry 3.
        Bundle args = new Bundle();
        args.putInt("fid", 576);
        mAdapter.addTab("动态", DynamicFragment.class, args);
        // Adding order sets the tab indexes; onEventComing relies on this tab being index 1.
        mAdapter.addTab("我关注", BookFriendTabFm.class, null);
        mAdapter.addTab("文件", FileDynamicTabFm.class, null);

        // Keeps the tab indicator following the pager when pages are swiped.
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    private void initTieziLayout() {
        // The new height is written into the existing LayoutParams object and takes effect on the
        // next layout pass.
        int height = UIUtil.getScreenHeight(mContext);
        mHomeTieziLayout.getLayoutParams().height = height;
    }

    /**
     * One handler serves all six clickable views and branches on the view id.
     */
    @OnClick({R.id.tv_shujia, R.id.tv_search, R.id.iv_sign, R.id.iv_collect, R.id.iv_top, R.id.iv_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchRecordActivity.startActivity(getContext());
                break;
            case R.id.iv_collect:
                // Ignored until calendarPost has stored a post, since collcetTiezi needs its tid.
                if (calendarPostDto == null) {
                    return;
                }
                collcetTiezi();
                break;
            case R.id.iv_sign:
                SignInActivity.startActivity(getContext());
                break;
            case R.id.tv_shujia:
                MyCollectionActivity.startActivity(getContext(), 1);
                break;
            case R.id.iv_top:
                // Resets the scroll state, then hides the button that triggered it.
                scrollToTop();
                mIvTop.setVisibility(View.GONE);
                break;
            case R.id.iv_ad:
                if (mAd == null) {
                    return;
                }
                // An ad carrying a tid opens that post; otherwise the ad leads to the VIP purchase
                // screen.
                if (StringUtil.checkStr(mAd.getTid())) {
                    try {
                        // A tid that parseInt rejects throws here; the catch prints it and nothing
                        // opens.
                        TieziDetailActivity.startActivity(mContext, Integer.parseInt(mAd.getTid()), 0, "", "", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    BuyVipActivity.startActivity(mContext);
                }

                break;
        }
    }

    private void scrollToTop() {
        // The content frame and the app bar carry separate behaviors, and both offsets must be
        // reset or they stay out of step.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mFlContent.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // The instanceof checks skip the reset when the layout attaches a different behavior.
        if (behavior instanceof CustomAppLayoutBehavior) {
            CustomAppLayoutBehavior appBarLayoutBehavior = (CustomAppLayoutBehavior) behavior;
            appBarLayoutBehavior.setScrollDistance(0);
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }

        CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior1 = layoutParams1.getBehavior();
        if (behavior1 instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior1;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // The app bar offset is only written when it is not already zero.
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }


    private void collcetTiezi() {
        loading.show();
        // Collects the daily post stored by calendarPost; the loading dialog closes in both
        // callbacks.
        DataProvider.shouCang(this, StringUtils.parseInt(calendarPostDto.getTid()), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg object) {
                loading.dismiss();
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                loading.dismiss();
                // Error code 50000 opens a VIP prompt whose text says the user group's add limit
                // is reached; every other error is toasted.
                if (errcode == 50000) {
                    new VipHintDialog.Builder(getContext())
                            .setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n", "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(getContext());
                                }

                                @Override
                                public void onLeftClicked() {

                                }
                            }).create();
                } else {
                    showToast(errmsg);
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The base class runs its handling first.
        super.onEventComing(eventCenter);
        // TO_BOOK_FRAGMENT_FRIEND switches the pager to index 1, the "我关注" tab in the order set by
        // initTab.
        if (eventCenter.getEventCode() == EventCode.TO_BOOK_FRAGMENT_FRIEND) {
            mViewpager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QMLog.e("BookFragment", "onDestroyView");
    }

    private void loadAD() {

        Map<String, Object> requestParams = new ArrayMap<>();
        // The only parameter is job=ad.
        requestParams.put("job", "ad");
        Http.http.createApi(Api.class)
                .getBookStacAD(requestParams)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BookStackADDto>() {
                    @Override
                    public void success(BookStackADDto response) {
                        // The ad view is hidden first and shown only when an ad arrives.
                        // mAd keeps its old value when the response is null.
                        mIvAd.setVisibility(View.GONE);
                        // Only a non-null response replaces mAd, loads its picture with a default
                        // image, and shows the view.
                        if (response != null) {
                            mAd = response;
                            mIvAd.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(mContext, mAd.getPic(), mIvAd, R.drawable.default_image);
                        }
                    }

                    // A failed request changes nothing, so the ad view keeps its current
                    // visibility.
                    @Override
                    public void fail(int code, String msg) {
                    }
                });
    }

}
