/*
 * Renders the profile tab, showing the account's avatar, name and counts when an account exists or
 * a login button when not, and switching between a perk grid and a member grid with recommended
 * posts based on membership. initView builds the adapters, fetches the announcement and fills the
 * fixed function grid. onResume and user-info events both go through updateUserInfo, which calls
 * showVip to fill the grid that is needed. Grid taps map by position to activities, so the order
 * of items in initMine and initFun must match the switch cases in initListener.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import com.pellebex.ewhale.adapter.BaseAdapter;
import android.utils.UIUtil;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.ewhale.ui.HistoryUI;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.GlideUtils;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.eventbus.EventCode;
import com.pellebex.pellebex.fb.SelectBanKuaiActivity;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.VipInterestsDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.DakaMsg;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.bookcase.adapter.BookStackAdapter;
import com.pellebex.pellebex.ui.common.activity.WebViewBaseActivity;
import com.pellebex.pellebex.ui.home.activity.ClassifyActivity;
import com.pellebex.pellebex.ui.home.activity.ShareActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.FeedbackActivity;
import com.pellebex.pellebex.ui.mine.activity.ImportBookActivity;
import com.pellebex.pellebex.ui.mine.activity.JifenShoppingActivity;
import com.pellebex.pellebex.ui.mine.activity.MsgCenterActivity;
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
import com.pellebex.pellebex.widget.MarqueeTextView;
import com.pellebex.pellebex.widget.recycleview.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment {
    @BindView(R.id.setting)
    ImageView mSetting;
    @BindView(R.id.face)
    ImageView mFace;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_favorite)
    TextView mTvFavorite;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tv_vip_level)
    ImageView mIvVipLevel;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_vip_hint)
    TextView mTvVipHint;
    @BindView(R.id.ll_mine)
    LinearLayout mLlMine;
    @BindView(R.id.recycler_view_mine)
    RecyclerView mRecyclerViewMine;
    @BindView(R.id.ll_fun)
    LinearLayout mLlFun;
    @BindView(R.id.recycler_view_fun)
    RecyclerView mRecyclerViewFun;
    @BindView(R.id.rl_face)
    RelativeLayout mRlFace;
    @BindView(R.id.btn_announcement)
    MarqueeTextView mBtnAnnouncement;
    @BindView(R.id.iv_announcement)
    ImageView mIvAnnouncement;
    @BindView(R.id.click_to_login)
    Button mClickToLogin;
    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;
    @BindView(R.id.page_list_layout)
    RecyclerView mPageListLayout;
    @BindView(R.id.iv_download_collection)
    ImageView mIvDownloadCollection;
    @BindView(R.id.iv_share_get_money)
    ImageView mIvShareGetMoney;
    @BindView(R.id.iv_exchange)
    ImageView mIvExchange;
    @BindView(R.id.ll_favorite_fans_attention)
    LinearLayoutCompat mLlFavoriteFansAttention;
    @BindView(R.id.iv_clock_in)
    ImageView mIvClockIn;
    @BindView(R.id.iv_night)
    ImageView mIvNight;

    /**
     * Each grid list is filled once by its own init method. The size check in that method stops
     * repeat calls from adding duplicate cells.
     */
    private List<VipInterestsDto> mFunData = new ArrayList<>();
    private List<VipInterestsDto> mMineData = new ArrayList<>();
    private List<VipInterestsDto> mAllData = new ArrayList<>();

    /**
     * Holds the entries received by getAnnouncement. Only index 0 is ever shown in the marquee or
     * opened on tap.
     */
    private List<AnnouncementDto.DataBean> mAnnouncement = new ArrayList<>();

    private FunAdapter mFunAdapter;
    private VipAdapter mMineAdapter;
    private VipAdapter mAllAdapter;

    /**
     * Adapter for the list of recommended posts. loadData also uses its contents as a flag meaning
     * the data was already loaded.
     */
    private BookStackAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFunAdapter = new FunAdapter(mFunData);
        mMineAdapter = new VipAdapter(mMineData);
        mAllAdapter = new VipAdapter(mAllData);

        // These LinearLayoutManagers are replaced a few lines below by four-column
        // GridLayoutManagers. Only the last setLayoutManager call on a view takes effect.
        mRecyclerViewFun.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewMine.setLayoutManager(new LinearLayoutManager(mContext));
        // The function grid gets 10dp of item spacing, and the member and perk grids get 45dp.
        // Each value goes through dp2px before it is passed on.
        mRecyclerViewFun.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(mContext, 10.0F), UIUtil.dp2px(mContext, 0.0F)));
        mRecyclerViewFun.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(mContext, 45.0F), UIUtil.dp2px(mContext, 0.0F)));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerViewMine.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(mContext, 45.0F), UIUtil.dp2px(mContext, 0.0F)));
        mRecyclerViewMine.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setAdapter(mAllAdapter);
        mRecyclerViewMine.setAdapter(mMineAdapter);
        mRecyclerViewFun.setAdapter(mFunAdapter);

        // Only the perk grid, which is shown to non-members, is marked locked. The member grid and
        // the function grid are not.
        mAllAdapter.setLock(true);
        mMineAdapter.setLock(false);
        mFunAdapter.setLock(false);

        mAdapter = new BookStackAdapter(mContext);
        mPageListLayout.setLayoutManager(new LinearLayoutManager(mContext));
        mPageListLayout.setAdapter(mAdapter);

        // The function grid is filled here whatever the login or membership state. The member and
        // perk grids are filled later by showVip, once membership is known.
        getAnnouncement();
        initFun();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account is read again each time the tab resumes, so a login or logout made in
        // another screen shows up on return. A null account gives the logged-out layout.
        updateUserInfo(AccountInfoManager.getInstance().getAccountInfo());
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<BookStackDto>() {
            @Override
            public void onItemClick(BookStackDto bookStackDto, int position) {
                // getTid must hold a decimal integer string. Otherwise Integer.parseInt throws
                // NumberFormatException inside the click handler.
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(bookStackDto.getTid()), 0, "", "", false);
            }
        });

        mMineAdapter.setOnItemClickListener(new OnItemListener<VipInterestsDto>() {
            @Override
            public void onItem(View view, List<VipInterestsDto> data, int position) {
                // Positions follow the insertion order in initMine, so reordering that list
                // changes which screen each cell opens. Any position past 3 does nothing.
                switch (position) {
                    case 0:
                        SelectBanKuaiActivity.startActivity(getActivity());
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
                    default:
                        break;
                }
            }
        });

        mFunAdapter.setOnItemClickListener(new OnItemListener<VipInterestsDto>() {
            @Override
            public void onItem(View view, List<VipInterestsDto> data, int position) {
                // Positions 0 to 11 match the twelve entries added in initFun, in the same order.
                // Adding or moving an entry there means changing the matching case here.
                switch (position) {
                    case 0:
                        TaskActivity.startActivity(mContext);
                        break;
                    case 1:
                        ImportBookActivity.startActivity(mContext);
                        break;
                    case 2:
                        MyBookListActivity.startActivity(getContext());
                        break;
                    case 3:
                        BuyVipActivity.startActivity(mContext);
                        break;
                    case 4:
                        HistoryUI.startActivity(getContext());
                        break;
                    case 5:
                        MyDongTaiActivity.startActivity(getContext());
                        break;
                    case 6:
                        TagActivity.startActivity(getContext());
                        break;
                    case 7:
                        FeedbackActivity.startActivity(getContext());
                        break;
                    case 8:
                        MyZhuanJiActivity.startActivity(getContext());
                        break;
                    case 9:
                        MyLikesActivity.startActivity(getContext());
                        break;
                    case 10:
                        MsgCenterActivity.startActivity(getContext());
                        break;
                    case 11:
                        ClassifyActivity.start(mContext, 1);
                        break;
                    default:
                        break;
                }
            }
        });

        mBtnAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until getAnnouncement has stored at least one entry. After
                // that, the first entry's detail is fetched.
                if (mAnnouncement != null && mAnnouncement.size() > 0){
                    //打开webView
                    showAnnouncementDetail(mAnnouncement.get(0));
                }
            }
        });
    }

    private void initAll() {
        // The return stops a second showVip(false) from adding the twelve perks again. Past this
        // check the list is already empty, so clear has no effect.
        if (mAllData.size() > 0) {
            return;
        }
        mAllData.clear();
        mAllData.add(new VipInterestsDto("过滤广告", R.drawable.icon_tequan01));
        mAllData.add(new VipInterestsDto("无限标签", R.drawable.icon_tequan02));
        mAllData.add(new VipInterestsDto("收藏网址", R.drawable.icon_tequan03));
        mAllData.add(new VipInterestsDto("背景上传", R.drawable.icon_tequan04));
        mAllData.add(new VipInterestsDto("一键听书", R.drawable.icon_tequan05));
        mAllData.add(new VipInterestsDto("音量键翻页", R.drawable.icon_tequan06));
        mAllData.add(new VipInterestsDto("美图下载", R.drawable.icon_tequan07));
        mAllData.add(new VipInterestsDto("筛选好帖", R.drawable.icon_tequan08));
        mAllData.add(new VipInterestsDto("云书架", R.drawable.icon_tequan09));
        mAllData.add(new VipInterestsDto("ai阅读", R.drawable.icon_tequan10));
        mAllData.add(new VipInterestsDto("文件导出", R.drawable.icon_tequan11));
        mAllData.add(new VipInterestsDto("精选书库", R.drawable.icon_tequan12));
    }

    /**
     * Same guard as initAll. The four entries line up with cases 0 to 3 of the member grid's click
     * listener.
     */
    private void initMine() {
        if (mMineData.size() > 0) {
            return;
        }
        mMineData.clear();
        mMineData.add(new VipInterestsDto("发帖", R.drawable.icon_tequan13));
        mMineData.add(new VipInterestsDto("制作书单", R.drawable.icon_tequan14));
        mMineData.add(new VipInterestsDto("我的书架", R.drawable.icon_tequan15));
        mMineData.add(new VipInterestsDto("制作标签", R.drawable.icon_tequan16));
    }

    /**
     * Same guard as initAll. The twelve entries line up with cases 0 to 11 of the function grid's
     * click listener.
     */
    private void initFun() {
        if (mFunData.size() > 0) {
            return;
        }
        mFunData.clear();
        mFunData.add(new VipInterestsDto("任务中心", R.drawable.vip_bar_ic_rwzx));
        mFunData.add(new VipInterestsDto("导入书籍", R.drawable.vip_bar_ic_drsj));
        mFunData.add(new VipInterestsDto("我的书单", R.drawable.vip_bar_ic_wdsd));
        mFunData.add(new VipInterestsDto("青蔓会员", R.drawable.vip_bar_ic_qmhy));
        mFunData.add(new VipInterestsDto("浏览记录", R.drawable.vip_bar_ic_lljl));
        mFunData.add(new VipInterestsDto("我的动态", R.drawable.vip_bar_ic_wddt));
        mFunData.add(new VipInterestsDto("我的标签", R.drawable.vip_bar_ic_wdbq));
        mFunData.add(new VipInterestsDto("联系客服", R.drawable.vip_bar_ic_lxkf));
        mFunData.add(new VipInterestsDto("我的专辑", R.drawable.vip_bar_ic_wdzj));
        mFunData.add(new VipInterestsDto("我的喜欢", R.drawable.vip_bar_ic_wdxh));
        mFunData.add(new VipInterestsDto("消息中心", R.drawable.vip_bar_ic_xxzx));
        mFunData.add(new VipInterestsDto("图库", R.drawable.vip_bar_ic_tk));
    }

    @OnClick({R.id.iv_night, R.id.face, R.id.tv_user_name, R.id.tv_vip_level, R.id.tv_open_vip, R.id.iv_exchange, R.id.iv_share_get_money, R.id.iv_download_collection,
            R.id.iv_announcement, R.id.iv_sign, R.id.iv_clock_in, R.id.setting, R.id.click_to_login, R.id.tv_favorite, R.id.tv_fans, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_to_login:
                //登录
                LoginActivity.startActivity(mContext);
                break;
            case R.id.iv_download_collection:
                MyCollectionActivity.startActivity(mContext, 1);
                break;
            case R.id.iv_night:
                switchDayAndNight();
                break;
            case R.id.iv_share_get_money:
                ShareActivity.startActivity(getContext());
                break;
            case R.id.iv_exchange:
                JifenShoppingActivity.startActivity(getContext());
                break;
            case R.id.iv_clock_in:
                // The clock-in icon checks in at once through sign(). The iv_sign icon below opens
                // the sign-in screen instead.
                sign();
                break;
            case R.id.iv_sign:
                //签到中心
                SignInActivity.startActivity(mContext);
                break;
            case R.id.tv_open_vip:
            // The open-membership text and the level badge both lead to the same purchase screen.
            case R.id.tv_vip_level:
                BuyVipActivity.startActivity(mContext);
                break;
            case R.id.face:
                //用户详细界面
                MyUserInfoActivity.startActivity(getContext());
                break;
            case R.id.tv_user_name:
                //用户详细界面
                MyUserInfoActivity.startActivity(getContext());
                break;
            case R.id.tv_fans:
                //我的粉丝
                MyFansActivity.startActivity(mContext);
                break;
            case R.id.tv_attention:
                //我的关注
                MyFollowActivity.startActivity(mContext);
                break;
            case R.id.setting:
                //设置界面
                SettingActivity.startActivity(mContext);
                break;
        }
    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // USER_INFO_UPDATE_RESULT carries the updated UserInfo as its data; a null payload is shown
        // as logged out.
        if (EventCode.USER_INFO_UPDATE_RESULT == eventCenter.getEventCode()) {
            //用户信息更新了
            updateUserInfo((UserInfo) eventCenter.getData());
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

    /**
     * 更新用户信息
     */
    private void updateUserInfo(UserInfo userInfo) {
        // The logged-in state depends only on whether userInfo is non-null. The name, counts and
        // clock-in icon use INVISIBLE, so they keep their layout space, while the other views use
        // GONE.
        boolean login = userInfo != null;
        mTvUserName.setVisibility(login ? View.VISIBLE : View.INVISIBLE);
        mLlFavoriteFansAttention.setVisibility(login ? View.VISIBLE : View.INVISIBLE);
        mIvClockIn.setVisibility(login ? View.VISIBLE : View.INVISIBLE);
        // showVip runs afterwards and sets these three views again by membership, so its values
        // are the ones that stay. For example, a logged-in non-member ends with mIvVip GONE and
        // mTvOpenVip VISIBLE.
        mIvVipLevel.setVisibility(login ? View.VISIBLE : View.GONE);
        mClickToLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        mIvVip.setVisibility(login ? View.VISIBLE : View.GONE);
        mTvOpenVip.setVisibility(login ? View.GONE : View.VISIBLE);
        mBtnAnnouncement.setVisibility(login ? View.VISIBLE : View.GONE);

        //更新vip显示
        showVip(AccountInfoManager.getInstance().isVip());

        // When logged out, only the default avatar is loaded before returning. The name and count
        // fields keep their earlier text but are hidden above.
        if (userInfo == null) {
            GlideUtils.loadAvatar(mContext, R.drawable.grzx_icn_tx, mFace);
            return;
        }

        //更新用户信息
        GlideUtils.loadAvatar(mContext, userInfo.getUrl(), mFace);
        mTvUserName.setText(userInfo.getName());
        // The like count is a fixed label, a full-width space and the number. The fan and follow
        // counts are formatted through string resources instead.
        mTvFavorite.setText("赞　" + userInfo.getDig());
        mTvFans.setText(getString(R.string.fans_count, userInfo.getFans()));
        mTvAttention.setText(getString(R.string.follow_count, userInfo.getFollow()));
    }

    /**
     * isVip comes from AccountInfoManager rather than from the updateUserInfo argument. A member
     * gets the member grid and starts loading recommendations, and a non-member gets the perk
     * grid.
     */
    private void showVip(boolean isVip) {
        //更新vip显示内容
        if (isVip) {
            initMine();
            loadData();//加载page列表
        } else {
            initAll();
        }
        mLlRecommend.setVisibility(isVip ? View.VISIBLE : View.GONE);
        // Both grid adapters are notified whichever branch ran, since either list may have just
        // been filled.
        mMineAdapter.notifyDataSetChanged();
        mAllAdapter.notifyDataSetChanged();
        // With isVip true, the member section, member grid, level badge and member icon become
        // VISIBLE. The perk grid, its container, the tip and the open-membership text become GONE,
        // and a non-member gets the reverse.
        mLlMine.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mRecyclerViewMine.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mLlAll.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mTvTip.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mIvVipLevel.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mIvVip.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mTvOpenVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
    }

    private void loadData() {
        // This check fetches recommendations only while the adapter is empty. After a failed
        // request the adapter stays empty, so the next showVip(true) tries again.
        if (mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
            //证明曾经加载过
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        // The list endpoint is queried with fixed job and filter values.
        map.put("job", "recommend");
        map.put("filter", "qd");
        Http.http.createApi(Api.class).getBookStackList(map).compose(applySchedulers()).subscribe(new RequestCallBack<List<BookStackDto>>() {
            @Override
            public void success(List<BookStackDto> dataBeans) {
                // The adapter's contents are replaced with the response and the list is redrawn.
                mAdapter.clear();
                mAdapter.addAll(dataBeans);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String err) {
                // The error text from the failed request is shown to the user as a toast.
                showToast(err);
            }
        });
    }

    private void getAnnouncement() {
        // The announcement request is sent with an empty parameter map.
        ArrayMap<String, Object> params = new ArrayMap<>();
        Http.http.createApi(Api.class).getAnnouncement(params).compose(applySchedulers()).subscribe(new RequestCallBack<List<AnnouncementDto.DataBean>>() {
            @Override
            public void success(List<AnnouncementDto.DataBean> dataBeans) {
                if (dataBeans != null && dataBeans.size() > 0){
                    // Entries are appended, not replaced. If initView runs again on the same
                    // fragment instance, the list grows and index 0 stays the first entry
                    // received.
                    mAnnouncement.addAll(dataBeans);
                    AnnouncementDto.DataBean bean = mAnnouncement.get(0);
                    mBtnAnnouncement.setText(bean.getSubject());
                }else{
                    // An empty or null list is only logged, and the marquee keeps its current
                    // text.
                    QMLog.e("adfdfd", "获取公告接口解析异常");
                }
            }

            // A failed announcement request is ignored, so taps on the marquee stay inactive until
            // an entry arrives.
            @Override
            public void fail(int code, String err) {

            }
        });
    }

    /**
     * The detail is fetched by the entry's aid. Its title, URL and content are then passed to
     * WebViewBaseActivity.
     */
    private void showAnnouncementDetail(AnnouncementDto.DataBean bean) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("aid", bean.getAid());
        Http.http.createApi(Api.class).getAnnouncementDetail(map).compose(applySchedulers()).subscribe(new RequestCallBack<AnnoucDetailDto.DataBean>() {
            @Override
            public void success(AnnoucDetailDto.DataBean bean) {
                // A null detail body is logged, and no screen is opened.
                if (bean != null){
                    String url = bean.getUrl();
                    String title = bean.getSubject();
                    String content = bean.getContent();
                    WebViewBaseActivity.startActivity(getContext(), title, url, content);
                }else{
                    QMLog.e("adfdfd", "公告详情解析异常");
                }
            }

            @Override
            public void fail(int code, String err) {
                showToast(err);
            }
        });
    }

    private void sign() {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException. The
        // reference is captured so that both callbacks can dismiss the dialog and show toasts on
        // it.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.showLoadingDialog();
        DataProvider.daka(this, new GsonHttpConnection.OnResultListener<DakaMsg>() {
            @Override
            public void onSuccess(DakaMsg dakaMsg) {
                // The loading dialog is dismissed first on both the success and failure paths.
                activity.dismissLoadingsDialog();
                DakaMsg.Result result = dakaMsg.getResult();
                // A null result means no points were credited, so the server's message is shown
                // instead of the success text.
                if (result != null) {
                    activity.showToast(getString(R.string.dala_success_tip, result.getCreditadd()));
                    UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                    // The earned points are added to the cached account locally. For example, 120
                    // points plus a credit of 5 gives 125, with no new request made.
                    userInfo.setJifen(userInfo.getJifen() + result.getCreditadd());
                } else {
                    activity.showToast(dakaMsg.getMessage());
                }
            }

            @Override
            public void onFail(int i, String s) {
                // On failure, the dialog is closed and the error text from the request is shown.
                activity.dismissLoadingsDialog();
                activity.showToast(s);
            }
        });
    }
}
