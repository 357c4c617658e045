/*
 * Home screen fragment that inflates its layout once and reuses that view on later onCreateView
 * calls. It fills a four-column grid of entry shortcuts, a list of up to three users with shared
 * interests, a dated daily-post card, an announcement marquee and a three-page tab pager, loading
 * each from its own POST request. The shortcut list and the user list are owned here and shared by
 * reference with their adapters, so each response replaces their contents in place and then
 * notifies the adapter. Tab callbacks are forwarded to the child fragment at the same index, which
 * depends on the order set up in initTab.
 */
package com.pellebex.pellebex.bookcase;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.utils.Log;
import android.utils.Toast;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.JsonUtil;
import com.pellebex.ewhale.adapter.FragmentAdapter;
import com.pellebex.ewhale.fragment.BookFriendTabFm;
import com.pellebex.ewhale.fragment.CopyHomeTabFm2;
import com.pellebex.ewhale.fragment.FileDynamicTabFm;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.WebViewBaseActivity;
import com.pellebex.pellebex.bookcase.adapter.BookcasePermissonAdapter;
import com.pellebex.pellebex.bookcase.adapter.HobbyAdapter;
import com.pellebex.pellebex.databinding.FragmentHome2Binding;
import com.pellebex.pellebex.dialog.LoadingDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.CalendarPostDto;
import com.pellebex.pellebex.model.dto.CheckUidDto;
import com.pellebex.pellebex.model.dto.RankPermissionDto;
import com.pellebex.pellebex.model.dto.SameHobbyDto;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.listener.OnItemListener;
import com.pellebex.pellebex.my.BiaoQianActivity;
import com.pellebex.pellebex.my.MyBookListActivity;
import com.pellebex.pellebex.my.MyCollectionActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.signin.SigninActivity;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.StringUtils;
import com.pellebex.pellebex.util.ToastHelper;
import com.pellebex.pellebex.vip.BuyVipActivity;
import com.pellebex.pellebex.widget.MarqueeView;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the TabLayout listener for its own tabs and as an EventBus listener; registration
 * happens in the first onCreateView and removal in onDestroy.
 */
public class BookFragment extends RxFragment implements EventBusManager.OnEventBusListener, TabLayout.OnTabSelectedListener {

    /**
     * View fields are injected by ButterKnife.bind in onCreateView and stay null before that first
     * inflation.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_shucheng)
    TextView tvShucheng;
    @BindView(R.id.tv_shujia)
    TextView tvShujia;
    @BindView(R.id.ry_permission)
    RecyclerView ryPermission;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ry_hobby)
    RecyclerView ryHobby;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.home_tiezi_layout)
    LinearLayout homeTieziLayout;
    /** 权限参数 */
    private List<RankPermissionDto.DataBean> mPermissionData = new ArrayList<>();
    /**
     * Wraps the same mPermissionData list instance, so the request callbacks clear and refill that
     * list rather than replacing it; the adapter's fixed flag tells the click listener which
     * routing table applies.
     */
    private BookcasePermissonAdapter mPermissonAdapter;
    private HobbyAdapter hobbyAdapter;
    /**
     * Shared by reference with hobbyAdapter; getSameHobby caps it at three entries.
     */
    private List<SameHobbyDto.DataBean> hobbyData = new ArrayList<>();
    /**
     * Shown before follow and collect requests and dismissed in both their success and failure
     * callbacks.
     */
    private LoadingDialog loading;
    /**
     * Cached root view; a non-null value makes onCreateView skip all setup.
     */
    private View mRoot;
    /**
     * The index in this list must match the tab index, because the onTab callbacks look up the
     * child with tab.getPosition() and cast it to a tab listener.
     */
    private List<Fragment> fms;
    /**
     * Null until calendarPost succeeds; the collect button is ignored while it is null.
     */
    private CalendarPostDto calendarPostDto;
    /**
     * Scroll distance in pixels at which the back-to-top button appears, taken from the display
     * height.
     */
    public int screenHeight = 0;      //屏幕高度
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached root keeps the existing bindings, so binding, EventBus registration
        // and the four requests below run once per fragment instance, not once per view creation.
        if (mRoot != null) {
            return mRoot;
        } else {
            FragmentHome2Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home2, container, false);
            mRoot = binding.getRoot();
            ButterKnife.bind(this, mRoot);
            // Paired with unRegister in onDestroy rather than onDestroyView, matching the view
            // being kept across view re-creation.
            EventBusManager.register(this);

            loading = new LoadingDialog(getContext(), R.style.loading_dialog);

            GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
            ryPermission.setLayoutManager(manager);
            mPermissonAdapter = new BookcasePermissonAdapter(mPermissionData);
            ryPermission.setAdapter(mPermissonAdapter);

            LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
            manager1.setOrientation(LinearLayoutManager.VERTICAL);
            ryHobby.setLayoutManager(manager1);
            hobbyAdapter = new HobbyAdapter(hobbyData);
            ryHobby.setAdapter(hobbyAdapter);
            // initTab must run after ButterKnife.bind, since it uses the bound tablayout and
            // viewpager.
            initTab();
            initTieziLayout();

            //获得屏幕高度
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;
            // Every scroll change both toggles the back-to-top button and posts a nested-scrolling
            // event, so listeners receive a stream of true/false values.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //判断是否滑动距离大于屏幕，如果大于则显示返回顶部
                    if (scrollY >= screenHeight) {
                        ivTop.setVisibility(View.VISIBLE);
                    } else {
                        ivTop.setVisibility(View.GONE);
                    }

                    //判断是否是BOTTOM
                    if (scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() - 100) {
                        Log.error("test","BOTTOM SCROLL");
                        EventBusManager.postEvent(true, "HOME_NESTED_SCROLLING_ENABLED_EVENT");
                    } else {
                        EventBusManager.postEvent(false, "HOME_NESTED_SCROLLING_ENABLED_EVENT");
                    }
                }
            });
            // The header is built from a single timestamp: day of month from "dd", month name
            // through getMonth, and weekday name from "EEEE".
            long time = System.currentTimeMillis();
            Date date = new Date(time);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 EEEE");
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format1 = new SimpleDateFormat("dd");
            Log.e("time", "time3=" + format1.format(date));
            tvDay.setText(format1.format(date));
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format3 = new SimpleDateFormat("MM");
            Log.e("time", "time3=" + format3.format(date));
            // "MM" yields a zero-padded value such as "03", which parseInt turns into 3 before
            // getMonth maps it to a month name.
            tvMonth.setText(getMonth(toInt(format3.format(date))));

            @SuppressLint("SimpleDateFormat") SimpleDateFormat format5 = new SimpleDateFormat("EEEE");
            Log.e("time", "time5=" + format5.format(date));
            tvDate.setText(format5.format(date));

            // The four requests are started one after another without waiting; each callback only
            // touches its own views and lists.
            calendarPost();
            getAnnouncement();
            getSameHobby();
            getCutOffUid();
            initListener();

            return mRoot;
        }
    }

    /**
     * 获取截至UID
     */
    private void getCutOffUid(){

        // An ifcheck of "0" loads the server-driven shortcut list; any other value installs four
        // fixed local entries instead.
        Map<String, String> params = new ArrayMap<>();
        NetworkUtils.post(this, Common.GET_CUTOFF_UID, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String response) {
                CheckUidDto dto = JsonUtil.fromJson(response, CheckUidDto.class);
                if (dto != null && dto.getData() != null) {
                    if(dto.getData().getIfcheck().equals("0")){
                        getRankPermission();
                    }else{
                        // The order of these four entries is relied on by the fixed-mode switch in
                        // initListener; entries 1 and 2 carry no fid because they open other
                        // screens.
                        mPermissionData.clear();
                        RankPermissionDto.DataBean dataBean = new RankPermissionDto.DataBean();
                        dataBean.setFid("618");
                        dataBean.setName("小说分享");
                        mPermissionData.add(dataBean);
                        RankPermissionDto.DataBean booklist = new RankPermissionDto.DataBean();
                        booklist.setName("书单");
                        mPermissionData.add(booklist);
                        RankPermissionDto.DataBean tag = new RankPermissionDto.DataBean();
                        tag.setName("标签");
                        mPermissionData.add(tag);
                        RankPermissionDto.DataBean novStory = new RankPermissionDto.DataBean();
                        novStory.setFid("576");
                        novStory.setName("小说话题");
                        mPermissionData.add(novStory);
                        // The fixed flag must be set together with the data, since the click
                        // listener reads it to choose between the two routing tables.
                        mPermissonAdapter.setFixed(true);
                        mPermissonAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    private void calendarPost() {

        Map<String, String> params = new ArrayMap<>();
        // On success this stores the response for the collect button, shows the post text, and
        // makes that text open the post by its parsed tid.
        NetworkUtils.post(getContext(), Common.CALENDAR_POST, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                LogUtil.e("dsfkahdfkh", tieziListMsg);
                CalendarPostDto dto = JsonUtil.fromJson(tieziListMsg, CalendarPostDto.class);
                if (dto != null && dto.getData() != null) {
                    calendarPostDto = dto;
                    tvContent.setText(dto.getData().getContent());
                    tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TieziDetailActivity.startActivity(getActivity(), StringUtil.toInt(dto.getData().getTid()), 0, "", "");
                        }
                    });
                } else {
                    LogUtil.e("adfdfd", "日历接口解析异常");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Failure messages containing this phrase are silently dropped; all others are
                // shown as a toast.
                if (!errorMsg.contains("已经删除")) {

                    Toast.makeText(getContext(), errorMsg, 0).show();
                }
            }
        });
    }

    /**
     * Must run after both adapters are created in onCreateView, because it installs click
     * listeners on them.
     */
    private void initListener() {
        hobbyAdapter.setListener(new HobbyAdapter.OnItemClickListener() {
            @Override
            public void onConcern(int position) {
                onConCern(position);
            }
        });
        mPermissonAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(android.view.View view, int position) {
                // In server mode every entry opens a topic by its fid. In fixed mode positions 0
                // and 3 open topics, 1 opens the book list and 2 the tag screen; any other
                // position does nothing.
                if(!mPermissonAdapter.isFixed()){
                    TopicActivity.startActivity(getContext(), toInt(mPermissionData.get(position).getFid()), mPermissionData.get(position).getName());
                }else{
                    switch(position){
                        case 0:
                            TopicActivity.startActivity(getContext(), toInt(mPermissionData.get(position).getFid()), mPermissionData.get(position).getName());
                            break;
                        case 1:
                            MyBookListActivity.startActivity(getContext());
                            break;
                        case 2:
                            BiaoQianActivity.startActivity(getContext());
                            break;
                        case 3:
                            TopicActivity.startActivity(getContext(), toInt(mPermissionData.get(position).getFid()), mPermissionData.get(position).getName());
                            break;
                    }
                }

            }
        });
    }

    /**
     * Maps 1 to 12 to Chinese month names; any other value, such as the -1 that toInt returns for
     * bad input, leaves the result null.
     */
    private String getMonth(int num) {
        String mon = null;
        switch (num) {
            case 1:
                mon = "一月";
                break;
            case 2:
                mon = "二月";
                break;
            case 3:
                mon = "三月";
                break;
            case 4:
                mon = "四月";
                break;
            case 5:
                mon = "五月";
                break;
            case 6:
                mon = "六月";
                break;
            case 7:
                mon = "七月";
                break;
            case 8:
                mon = "八月";
                break;
            case 9:
                mon = "九月";
                break;
            case 10:
                mon = "十月";
                break;
            case 11:
                mon = "十一月";
                break;
            case 12:
                mon = "十二月";
                break;
        }
        return mon;
    }

    /**
     * Returns -1 for null, "" or "null" and for text that fails to parse: "576" gives 576 and
     * "12a" gives -1. A real "-1" also gives -1, so callers cannot tell it apart from failure.
     */
    public int toInt(Object obj) {
        if (obj == null || "".equals(obj) || "null".equals(obj)) return -1;
        try {
            return Integer.parseInt(obj.toString());
        } catch (NumberFormatException e) {
        }
        return -1;
    }

    /**
     * Follows the user at the tapped list position, converting that user's uid with
     * StringUtils.parseInt; the loading dialog covers the request and a toast reports the outcome.
     */
    private void onConCern(int position) {
        loading.show();
        DataProvider.follow(this, StringUtils.parseInt(hobbyData.get(position).getUid()), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                loading.dismiss();
                Toast.makeText(getContext(), "关注成功", 0).show();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                loading.dismiss();
                Toast.makeText(getContext(), errorMsg, 0).show();
            }
        });
    }

    /**
     * Loads users with shared interests and keeps at most the first three.
     */
    private void getSameHobby() {

        Map<String, String> params = new ArrayMap<>();
        NetworkUtils.post(getContext(), Common.SAME_HOBBY, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                LogUtil.e("asfdafdf", tieziListMsg);
                SameHobbyDto dto = JsonUtil.fromJson(tieziListMsg, SameHobbyDto.class);
                if (dto != null && dto.getData() != null) {
                    hobbyData.clear();
                    // With five entries only indices 0, 1 and 2 are kept; with two entries both
                    // are kept; an empty list leaves the view empty because of the clear above.
                    if (dto.getData().size() > 3) {
                        hobbyData.add(dto.getData().get(0));
                        hobbyData.add(dto.getData().get(1));
                        hobbyData.add(dto.getData().get(2));
                    } else {
                        hobbyData.addAll(dto.getData());
                    }
                    hobbyAdapter.notifyDataSetChanged();
                } else {
                    LogUtil.e("adfdfd", "感兴趣的相同爱好的人接口解析异常");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Loads announcements and feeds their subjects to the marquee, opening the detail of the
     * tapped one.
     */
    private void getAnnouncement() {

        Map<String, String> params = new ArrayMap<>();
        NetworkUtils.post(getContext(), Common.ANNOUNCEMENT, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                LogUtil.e("sadffadfda", tieziListMsg);
                AnnouncementDto dto = JsonUtil.fromJson(tieziListMsg, AnnouncementDto.class);
                if (dto != null && dto.getData() != null) {
                    List<String> info = new ArrayList<>();
                    // Subjects are added in response order, so a marquee position indexes straight
                    // back into dto.getData() in the click handler.
                    for (int i = 0; i < dto.getData().size(); i++) {
                        info.add(dto.getData().get(i).getSubject());
                    }
                    marqueeView.startWithList(info);
                    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            annouceDetail(dto.getData(), position);
                        }
                    });
                } else {
                    LogUtil.e("adfdfd", "获取公告接口解析异常");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (!errorMsg.contains("已经删除")) {

                    Toast.makeText(getContext(), errorMsg, 0).show();
                }
            }
        });
    }

    /**
     * Requests the detail for the announcement at position by its aid and opens a web view with
     * the returned subject, url and content. Unlike the other requests, every failure message is
     * toasted.
     */
    private void annouceDetail(List<AnnouncementDto.DataBean> response, int position) {

        Map<String, String> params = new ArrayMap<>();
        params.put("aid", response.get(position).getAid());
        NetworkUtils.post(getContext(), Common.ANNOUNC_DETAIL, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                LogUtil.e("fasdfasdf", tieziListMsg);
                AnnoucDetailDto dto = JsonUtil.fromJson(tieziListMsg, AnnoucDetailDto.class);
                if (dto != null && dto.getData() != null) {
                    WebViewBaseActivity.startActivity(getContext(), dto.getData().getSubject(), dto.getData().getUrl(), dto.getData().getContent());
                } else {
                    LogUtil.e("adfdfd", "公告详情解析异常");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                Toast.makeText(getContext(), errorMsg, 0).show();
            }
        });
    }

    /**
     * Marquee flipping follows the fragment's start and stop, so it only animates while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * 获取权限接口数据
     */
    private void getRankPermission() {

        Map<String, String> params = new ArrayMap<>();
        NetworkUtils.post(getContext(), Common.RANK_PERMISSION, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                LogUtil.e("dsfkahdfkh", tieziListMsg);
                RankPermissionDto dto = JsonUtil.fromJson(tieziListMsg, RankPermissionDto.class);
                if (dto != null && dto.getData() != null) {
                    mPermissionData.clear();
                    mPermissionData.addAll(dto.getData());
                    mPermissonAdapter.setFixed(false);
                    mPermissonAdapter.notifyDataSetChanged();
                } else {
                    LogUtil.e("adfdfd", "根据用户等级区分接口解析异常");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (!errorMsg.contains("已经删除")) {

                    Toast.makeText(getContext(), errorMsg, 0).show();
                }
            }
        });
    }


    /**
     * Receives PostEvent on the main thread and takes no action.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostEvent event) {

    }

    /**
     * Builds a transformer that ends the stream on the fragment's DESTROY event, subscribes on the
     * io scheduler and delivers results on the Android main thread.
     */
    protected <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                final Observable<T> mObservable = observable.compose(RxLifecycle.<T, FragmentEvent>bindUntilEvent(lifecycle(), FragmentEvent.DESTROY))
                        //指定Observable在哪个调度器上执行()
                        .subscribeOn(Schedulers.io())
                        //指定观察者所在的调度器上观察Observable
                        .observeOn(AndroidSchedulers.mainThread());
                return mObservable;
            }
        };
    }

    /**
     * Adds each child fragment together with its tab so that index i in fms is always tab i.
     */
    private void initTab() {
        fms = new ArrayList<>();
        fms.add(new CopyHomeTabFm2().setFid(576));
        tablayout.addTab(tablayout.newTab().setText("动态"));

        fms.add(new BookFriendTabFm());
        tablayout.addTab(tablayout.newTab().setText("好友圈"));

        fms.add(new FileDynamicTabFm());
        tablayout.addTab(tablayout.newTab().setText("文件"));

        // The tab listener is attached only after the tabs are added, so the automatic selection
        // of the first tab during addTab is not forwarded to a child.
        tablayout.addOnTabSelectedListener(this);
        // The page listener moves the tab indicator when the user swipes, while onTabSelected
        // moves the pager when a tab is tapped, keeping the two in step.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fms);
        viewpager.setAdapter(adapter);
    }

    /**
     * Waits for the first layout pass via post, so that mRoot.getHeight() is measured, then gives
     * the tab section the same height as the whole root view.
     */
    private void initTieziLayout() {
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                homeTieziLayout.getLayoutParams().height = mRoot.getHeight();
            }
        });
    }

    /**
     * Removes the EventBus registration made in the first onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }

    /**
     * Moves the pager first and then forwards the selection to the child, which must implement
     * OnTabSelectedListener or the cast fails.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabLayout.OnTabSelectedListener fm = (TabLayout.OnTabSelectedListener) fms.get(tab.getPosition());
        viewpager.setCurrentItem(tab.getPosition());
        if (fm != null) {
            fm.onTabSelected(tab);
        }
    }

    /**
     * Forwarded to the child at the old tab index without a null check, so every child must be
     * present and implement the listener.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabLayout.OnTabSelectedListener fm = (TabLayout.OnTabSelectedListener) fms.get(tab.getPosition());
        fm.onTabUnselected(tab);
    }

    /**
     * Forwards reselection to the child on the current tab.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        TabLayout.OnTabSelectedListener fm = (TabLayout.OnTabSelectedListener) fms.get(tab.getPosition());
        fm.onTabReselected(tab);
    }

    /**
     * Routes header clicks: search screen, scroll back to top, collection screen opened with
     * argument 1, sign-in screen, or collecting the day's post.
     */
    @OnClick({R.id.tv_search, R.id.iv_top, R.id.tv_shujia, R.id.iv_sign, R.id.iv_collect})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                /** 搜索 */
                SearchRecordActivity.startActivity(getContext());
                break;
            case R.id.iv_top:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.tv_shujia:
                /** 书架 */
                MyCollectionActivity.startActivity(getContext(), 1);
                break;
            case R.id.iv_sign:
                /** 签到 */
                SigninActivity.startActivity(getContext());
                break;
            case R.id.iv_collect:
                /** 收藏日历上的文章 */
                if (calendarPostDto != null) {
                    collcetTiezi();
                }
                break;
        }
    }

    /**
     * 收藏帖子
     */
    private void collcetTiezi() {
        // Collects the stored daily post by its parsed tid. On failure code 50000 it builds the
        // VIP hint dialog, whose right button opens the purchase screen and whose left button does
        // nothing; any other failure is shown with ToastHelper.
        loading.show();
        DataProvider.shouCang(this, StringUtils.parseInt(calendarPostDto.getData().getTid()), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                loading.dismiss();
                Toast.makeText(getContext(), "收藏成功", 0).show();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                loading.dismiss();
                if (errorCode == 50000) {
                    VipHintDialog.Builder vipHintDialog = new VipHintDialog.Builder(getContext()).setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n", "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                        @Override
                        public void onLeftClicked() {

                        }

                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.open(getContext());
                        }
                    });
                    vipHintDialog.create();
                } else {
                    ToastHelper.showToast(errorMsg);
                }
            }
        });
    }
}
