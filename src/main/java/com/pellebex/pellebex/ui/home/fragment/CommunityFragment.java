/*
 * Builds a community home screen as a fragment, with a header of user stats, a server-loaded tag
 * cloud, category shortcuts, a horizontal forum strip, a row of active users and a tab pager of
 * topic lists. User state comes from AccountInfoManager in initView, again in onResume, and
 * through USER_INFO_UPDATE_RESULT events; all three feed updateUserInfo, which switches between
 * logged-out and logged-in views. Changing the background is a chain: a VIP click opens the
 * picture dialog, onActivityResult receives the picked image, uploadImage sends the file, and
 * updateBackground stores the returned path on the server and in the saved account. Network
 * callbacks refill the shared lists mTagData and mData, which back the views.
 */
package com.pellebex.pellebex.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.utils.ImageUtil;
import android.utils.Toast;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.fragment.HomeHotTabFm;
import com.pellebex.ewhale.fragment.HomeTabFm2;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.ewhale.utils.TShow;
import com.pellebex.qmlibrary.dialog.LoadingDialog;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.PictureSelectorUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.databinding.FragmentCommuityBinding;
import com.pellebex.pellebex.dialog.BiaoQianDialog;
import com.pellebex.pellebex.dialog.SelectPicTypeDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.eventbus.EventCode;
import com.pellebex.pellebex.eventbus.EventManager;
import com.pellebex.pellebex.model.bean.HomeBBSItem;
import com.pellebex.pellebex.model.bean.HomeCategory;
import com.pellebex.pellebex.model.dto.ActivePeopleDto;
import com.pellebex.pellebex.model.dto.ActivitePeopleDto;
import com.pellebex.pellebex.model.dto.AddTagDto;
import com.pellebex.pellebex.model.dto.BackGroundDto;
import com.pellebex.pellebex.model.dto.HomeTagDto;
import com.pellebex.pellebex.model.dto.LikeBookDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.UploadFileMsg;
import com.pellebex.pellebex.tiezi.TagPostActivity;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.topic.bean.TopicType;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.SignupActivity;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.bookcase.activity.SearchRecordActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity2;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.home.activity.ClassifyActivity;
import com.pellebex.pellebex.ui.home.activity.ShareActivity;
import com.pellebex.pellebex.ui.home.adapter.ActivePeopleAdapter;
import com.pellebex.pellebex.ui.home.adapter.BBSAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.JifenShoppingActivity;
import com.pellebex.pellebex.ui.mine.activity.MyBookListActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.ui.mine.activity.MyUserInfoActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInActivity;
import com.pellebex.pellebex.ui.mine.activity.TagShoppingActivity;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.Constans;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.utils.behavior.CustomAppLayoutBehavior;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CommunityFragment extends BaseFragment {
    /**
     * Six icons that pair by index with CATEGORY_NAME_COLORS and with the home_category and
     * home_category_desc string arrays. initCategorys loops over this array's length, so each of
     * those arrays needs at least six entries or it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] CATEGORY_ICONS = new int[]{
            R.drawable.home_xsdq_pic,
            R.drawable.home_gjgw_icon,
            R.drawable.home_mslx_icon,
            R.drawable.home_ylmx_icon,
            R.drawable.home_dmgf_icon,
            R.drawable.home_mzjc_icon,
    };

    /**
     * Icons for the forum-thread mode of initBBS, indexed by the position in home_thread_name.
     * That array may hold at most six names, because a seventh would read past the end here.
     */
    public static final int[] BBS_ICONS = new int[]{
            R.drawable.bbs1,
            R.drawable.bbs2,
            R.drawable.bbs3,
            R.drawable.bbs4,
            R.drawable.bbs5,
            R.drawable.bbs6,
    };


    /**
     * Color resource ids that initCategorys resolves with getColor, taken at the same index as
     * CATEGORY_ICONS.
     */
    public static final int[] CATEGORY_NAME_COLORS = new int[]{
            R.color.colorAC72E9,
            R.color.color6FD3C7,
            R.color.colorF99F1C,
            R.color.colorFF5876,
            R.color.color5AB9EB,
            R.color.colorFBA337

    };

    /**
     * Drawable ids, not URLs, used for the web-site mode of initBBS. Only five entries exist, so
     * bbs_names must not list more than five sites.
     */
    public static final int[] BBS_ICON_URLS = new int[]{
            R.drawable.shenma,
            R.drawable.baidu,
            R.drawable.jinjiang,
            R.drawable.changpei,
            R.drawable.logo
    };
    /**
     * Clicking this view opens the announcement web page (see initGaongGao).
     */
    @BindView(R.id.all_gong_gao)
    View mAllGongGao;
    @BindView(R.id.right)
    View mRight;
    @BindView(R.id.friend_cycle)
    View mFriendCycle;
    @BindView(R.id.xiaoshoudaquan)
    View mXiaoshouDaquan;
    @BindView(R.id.shopping)
    View mShoppingView;
    @BindView(R.id.meishilvxing)
    View mMeishilvxing;
    @BindView(R.id.mingxingyule)
    View mMingxingyule;
    @BindView(R.id.dongmangufeng)
    View mDongmangudeng;
    @BindView(R.id.meizhuangjiaocheng)
    View mMeizhuangjiaochengg;
    @BindView(R.id.book_tags_layout)
    FlowLayout mBookTagsLayout;


    /**
     * Created in initTab. The mRight click reads its count so that paging stops at the last tab.
     */
    TabsAdapter mTabsAdapter;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Offers camera or album. Its two callbacks, set in initListener, start the picker with the
     * request codes that onActivityResult checks before uploading a background.
     */
    private SelectPicTypeDialog mSelectPicTypeDialog;
    @BindView(R.id.tab_layout)
    TabLayout mTableLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.cl_content)
    CoordinatorLayout mClContent;
    /**
     * Root view of the binding, assigned in initView.
     */
    private View mRoot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shown while a follow request runs in onConCern and dismissed in both the success and the
     * fail callback.
     */
    private LoadingDialog loadingDialog;

    private ActivePeopleAdapter mAdapter;
    /**
     * Backing list handed to ActivePeopleAdapter once. loadActiviePeople clears and refills this
     * same instance, so the adapter never needs a new list, and the click handlers index it by
     * adapter position.
     */
    private List<ActivePeopleDto> mData = new ArrayList<>();
    @BindView(R.id.user_info_layout)
    View user_info_layout;


    private List<HomeCategory> mCategorys;
    @BindView(R.id.face)
    SimpleDraweeView face;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.corn)
    TextView corn;
    @BindView(R.id.sign_count)
    TextView sign_count;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.my_bookcase)
    TextView mMyBookcase;
    @BindView(R.id.signup)
    View mSignupBtn;
    @BindView(R.id.login)
    View mLoginBtn;
    @BindView(R.id.search_input)
    View mSearchInput;
    @BindView(R.id.topic)
    View mTopicView;
    @BindView(R.id.sign_in)
    View mSignin;
    @BindView(R.id.background)
    ImageView mIvBackground;
    @BindView(R.id.iv_home_background)
    View mIvHomeBackground;
    @BindView(R.id.dash_line)
    View mDashLine;
    @BindView(R.id.bbs_recycle)
    RecyclerView mBBSRecyclerView;
    /**
     * Created on the first initBBS call and reused by every later toggle between web sites and
     * forum threads.
     */
    private BBSAdapter mBBSAdapter;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_vip_level)
    TextView mTvVipLevel;
    @BindView(R.id.tv_classify)
    View mTvClassify;
    @BindView(R.id.dash_line2)
    View mDashLine2;
    @BindView(R.id.tv_share_get_money)
    View mTvShare;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    /**
     * Built in initHead. Its right button leads to BuyVipActivity and its left button does
     * nothing.
     */
    private VipHintDialog mVipHintDialog;
    @BindView(R.id.tv_web_text)
    TextView mTvWebText;
    @BindView(R.id.tv_thread_text)
    TextView mTvThreadText;

    /**
     * Request codes given to PictureSelectorUtil. onActivityResult treats the photo code and the
     * album code the same way: both lead to an upload.
     */
    private static final int PIC_REQUEST_CODE_PHOTO = 1;
    private static final int PIC_REQUEST_CODE_ALBUM = 2;
    private static final int PIC_REQUEST_CODE_CROP = 3;
    /**
     * Filled in initView from the default display and used only to size mTieziLayout.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    @BindView(R.id.home_tiezi_layout)
    View mTieziLayout;

    /**
     * Replaced in full by each successful initTag response. Each flex item's click listener keeps
     * its own DataBean reference, not an index into this list.
     */
    private List<HomeTagDto.DataBean> mTagData = new ArrayList<>();
    @BindView(R.id.flexboxLayout)
    FlexboxLayout mFlexboxLayout;

    @BindView(R.id.ll_home_top)
    View mLlHomeTop;
    @BindView(R.id.tv_bg)
    View mIvBg;

    /**
     * The order matters here: the dialogs must exist before any click handler can use them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds to the root view that BaseFragment already inflated from getLayoutId, so the
        // binding class must match fragment_commuity.
        FragmentCommuityBinding binding= FragmentCommuityBinding.bind(getRootView());

        // Needs only resources, so it can run before the views are configured.
        initCategorys();
        mRoot = binding.getRoot();
        // Both dialogs are created before initHead and initListener attach handlers that show or
        // configure them.
        mSelectPicTypeDialog = new SelectPicTypeDialog(getActivity());
        loadingDialog = new LoadingDialog(getContext(), R.style.loading_dialog);
        // Resets the scroll state before any content loads. It only reads the bound
        // mBBSRecyclerView, mAppBarLayout and mFlContent, not the adapters created later.
        initScrollView();
        initHead();
        initTag();
        initCategoryLayout();
        initGaongGao();
        // The strip starts in forum-thread mode; the tv_web_text and tv_thread_text clicks rebuild
        // it in the other mode.
        initBBS(false);
        initActivityPeople();
        initMyBookcase();
        initTab();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

        // Uses the larger screen side, so the post area is at least one screen tall in either
        // orientation. For a 1080x2340 display the height becomes 2340 whether the device is held
        // upright or sideways.
        mTieziLayout.getLayoutParams().height = Math.max(mScreenWidth, mScreenHeight);
        // Initial fill from the cached account; null means no logged-in user and selects the
        // logged-out layout.
        updateUserInfo(AccountInfoManager.getInstance().getAccountInfo());
        // Runs after updateUserInfo, so the VIP badge and level end up following isVip even when
        // no account info was loaded.
        initVipStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each return to the screen, so changes made in profile, sign-in or purchase
        // screens show up without an event.
        updateUserInfo(AccountInfoManager.getInstance().getAccountInfo());
    }

    @Override
    protected void initListener() {
        // initListener relies on initView having created mSelectPicTypeDialog already; otherwise
        // this call would hit a null field.
        mSelectPicTypeDialog.setOnSelectLietener(new SelectPicTypeDialog.OnSelectListener() {
            @Override
            public void onPhoto() {
                PictureSelectorUtil.openCamera(CommunityFragment.this.getActivity(), PIC_REQUEST_CODE_PHOTO);
            }

            @Override
            public void onAlbum() {
                PictureSelectorUtil.openAlbum(CommunityFragment.this.getActivity(), PIC_REQUEST_CODE_ALBUM);
            }
        });
        RxView.clicks(mMyBookcase).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyBookListActivity.startActivity(CommunityFragment.this.getContext());
            }
        });
        RxView.clicks(mTvShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ShareActivity.startActivity(CommunityFragment.this.getContext());
            }
        });

        // The web text switches the strip to external sites and the thread text switches it back
        // to forum sections. Each click clears the adapter and rebuilds it from resources.
        RxView.clicks(mTvWebText).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initBBS(true);
            }
        });
        RxView.clicks(mTvThreadText).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initBBS(false);
            }
        });
    }

    /**
     * Shows both the VIP level text and the VIP icon together, or hides both, according to
     * AccountInfoManager.isVip.
     */
    private void initVipStatus() {
        if (AccountInfoManager.getInstance().isVip()) {
            mTvVipLevel.setVisibility(View.VISIBLE);
            mIvVip.setVisibility(View.VISIBLE);
        } else {
            mTvVipLevel.setVisibility(View.GONE);
            mIvVip.setVisibility(View.GONE);
        }

    }

    /**
     * Posts with empty params and parses the raw string body into HomeTagDto. A null DTO or null
     * data leaves the previous tags and views untouched. It only appends to mFlexboxLayout, and in
     * this class it is called once, from initView.
     */
    private void initTag() {
        ArrayMap<String, String> params = new ArrayMap<>();
        NetworkUtils.post(this, Constans.HomeBiaoQian, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                QMLog.e("Sdfa", result);
                HomeTagDto homeTagDto = JsonUtil.fromJson(result, HomeTagDto.class);
                if (homeTagDto != null && homeTagDto.getData() != null) {
                    mTagData.clear();
                    mTagData.addAll(homeTagDto.getData());
                    // Null tag entries are skipped. A null view comes back when the response
                    // arrives after the fragment is detached or has no activity, and then nothing
                    // is added.
                    for (int i = 0; i < mTagData.size(); i++) {
                        if (mTagData.get(i) == null) {
                            continue;
                        }
                        View item = createNewFlexItemTextView(mTagData.get(i));

                        if (item != null) {
                            mFlexboxLayout.addView(item);
                        }
                    }
                    // The "+" item is appended last, after all tags, so it always sits at the end
                    // of the cloud built by this response.
                    View view = createAddView();
                    if (view != null) {
                        mFlexboxLayout.addView(view);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Request failures show the server's message in a short toast; the tag cloud stays
                // as it was.
                showToast(errorMsg);
            }
        });
    }

    /**
     * Acts only on RESULT_OK and on the two picker request codes. Only the first cropped path is
     * uploaded, and a null or empty path list is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PIC_REQUEST_CODE_PHOTO || requestCode == PIC_REQUEST_CODE_ALBUM) {
                List<String> images = PictureSelectorUtil.getCutPaths(data);
                if (images != null && images.size() > 0) {
                    uploadImage(images.get(0));
                }
            }
        }
    }

    /**
     * Wraps the path in a File and passes it, with a fixed numeric argument, to
     * DataProvider.uploadFile. A missing file is caught here and only printed, so the user sees no
     * message in that case.
     */
    private void uploadImage(String path) {
        File file = new File(path);
        try {
            DataProvider.uploadFile(this, file, 598, new GsonHttpConnection.OnResultListener<UploadFileMsg>() {
                @Override
                public void onSuccess(UploadFileMsg result) {
                    // A null result or a null inner result stops the chain silently. Otherwise the
                    // server-side path goes on to updateBackground.
                    if (result == null || result.getResult() == null) {
                        return;
                    }
                    QMLog.e("HOME", "背景图片路径：" + result.getResult().path);
                    updateBackground(result.getResult().path);
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    showToast(errorMsg);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the uploaded path under the key "blackgroup" (spelled as the server expects) together
     * with the current uid. On success it writes the returned path into the cached UserInfo and
     * saves it. It does not call setBackground itself; the view picks up the new path the next
     * time updateUserInfo reads the account, for example in onResume.
     */
    private void updateBackground(String filePath) {
        Map<String, String> params = new ArrayMap<>();
        params.put("blackgroup", filePath);
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.UPDATE_HOME_BACKGROUND, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                BackGroundDto dto = JsonUtil.fromJson(result, BackGroundDto.class);
                // A body that fails to parse, or one without data, is reported with the failure
                // toast and the saved account is left unchanged.
                if (dto == null || dto.getData() == null) {
                    showToast("更新失败");
                    return;
                }
                showToast("更换背景成功");
                QMLog.e("HOME", "背景图片路径：" + result);
                UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                userInfo.setBackgroud(dto.getData().getBlackgroup());
                AccountInfoManager.getInstance().saveAccountInfo(userInfo);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * A null or empty path shows default_bg and leaves mLlHomeTop's background alone. A real path
     * is loaded through GlideUtils with default_bg as the fallback drawable, and the top bar also
     * gets the a_icon_screening background.
     */
    private void setBackground(String path) {
        if (TextUtils.isEmpty(path)) {
            mIvBackground.setImageResource(R.drawable.default_bg);
            return;
        }
        GlideUtils.loadImage(getContext(), path, mIvBackground, R.drawable.default_bg);
        mLlHomeTop.setBackgroundResource(R.drawable.a_icon_screening);
        QMLog.e("HOME", "背景图片路径：" + path);
    }


    /**
     * Sets up a horizontal list over the shared mData and then starts loading. Items show the
     * initial (possibly empty) list until the response arrives.
     */
    private void initActivityPeople() {
        mDashLine2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ActivePeopleAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new ActivePeopleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickUser(int position) {
                // The uid goes through toInt and back to a String, so a uid that cannot be parsed
                // opens the profile screen with "-1".
                UserInfoMainActivity.startActivity(getContext(), String.valueOf(toInt(mData.get(position).getUid())));
            }

            @Override
            public void onItemClickConcern(int position) {
                onConCern(position);
            }
        });
        loadActiviePeople();
    }


    /**
     * Shows the loading dialog and sends action=addattention with the target uid. The request runs
     * on the io scheduler and is observed on the Android main thread, so both callbacks can
     * dismiss the dialog and show toasts directly.
     */
    private void onConCern(final int position) {
        loadingDialog.show();

        Map<String, Object> params = new ArrayMap<>();
        params.put("action", "addattention");
        params.put("touid", mData.get(position).getUid());

        Http.http.createApi(Api.class)
                .followUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<LikeBookDto>() {

                    @Override
                    public void success(LikeBookDto response) {
                        loadingDialog.dismiss();
                        showToast("关注成功");
                        AccountInfoManager.getInstance().getCurrentAccountNickName();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        loadingDialog.dismiss();
                        showToast(msg);
                    }
                });
    }

    /**
     * On success it replaces mData in place and notifies the adapter. A failure, a null DTO or
     * null data leaves the current list on screen, with no message to the user.
     */
    private void loadActiviePeople() {
        DataProvider.getActivityPeople(this, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                ActivitePeopleDto dto = JsonUtil.fromJson(result, ActivitePeopleDto.class);
                if (dto == null || dto.getData() == null) {
                    return;
                }
                mData.clear();
                mData.addAll(dto.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Returns -1 for null, for the empty string, for the literal "null", and for anything whose
     * toString is not a plain integer. For example "123" gives 123, the Integer 42 gives 42, and
     * "12a" or " 7" give -1.
     */
    private int toInt(Object o) {
        if (o != null && !"".equals(o) && !"null".equals(o)) {
            try {
                return Integer.parseInt(o.toString());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }


    /**
     * Overrides the base implementation to show a short toast in this fragment's context. Every
     * showToast call in this class goes through here.
     */
    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The base handler runs first; this override only adds the user-info refresh.
        super.onEventComing(eventCenter);
        // USER_INFO_UPDATE_RESULT carries a UserInfo as its data. It is cast without a check, so
        // any other payload under this code would throw.
        if (eventCenter.getEventCode() == EventCode.USER_INFO_UPDATE_RESULT) {
            UserInfo userInfo = (UserInfo) eventCenter.getData();
            updateUserInfo(userInfo);
        }
    }

    /**
     * With null it shows the login and signup buttons, hides the info block, loads the placeholder
     * avatar, clears the level and hides the VIP views. The background is not reset in that case.
     * With a user it fills the four counters through formatted string resources, applies the
     * stored background and sets VIP visibility from isVip.
     */
    private void updateUserInfo(UserInfo userInfo) {
        QMLog.e("HOME", "更新用户信息");
        if (userInfo == null) {
            mLoginBtn.setVisibility(View.VISIBLE);
            mSignupBtn.setVisibility(View.VISIBLE);
            user_info_layout.setVisibility(View.GONE);
            ImageUtil.loadResImage(R.drawable.home_wdl_tx, face);
            level.setText("");
            mTvVipLevel.setVisibility(View.GONE);
            mIvVip.setVisibility(View.GONE);
        } else {
            QMLog.e("TAG", userInfo.getUrl());
            mLoginBtn.setVisibility(View.GONE);
            mSignupBtn.setVisibility(View.GONE);
            user_info_layout.setVisibility(View.VISIBLE);
            level.setText(userInfo.getMylevel2());
            ImageUtil.loadImage(face, userInfo.getUrl());
            // Each of these string resources takes one format argument; the values are inserted as
            // returned by UserInfo.
            jifen.setText(getString(R.string.sb_jifen, userInfo.getTotalcredit()));
            corn.setText(getString(R.string.sb_corn, userInfo.getDarenbi()));
            sign_count.setText(getString(R.string.sign_count, userInfo.getSignCount()));
            shoucang.setText(getString(R.string.gongxian_count, userInfo.getGongxianzhi()));
            setBackground(userInfo.getBackgroud());
            if (AccountInfoManager.getInstance().isVip()) {
                mIvVip.setVisibility(View.VISIBLE);
                mTvVipLevel.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
                mTvVipLevel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one HomeCategory per entry of CATEGORY_ICONS (six), taking name, description and
     * color at the same index. Missing entries in the name or description arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    private void initCategorys() {
        final int iconsLength = CATEGORY_ICONS.length;
        mCategorys = new ArrayList<>(iconsLength);
        final String[] names = getResources().getStringArray(R.array.home_category);
        final String[] descs = getResources().getStringArray(R.array.home_category_desc);
        for (int i = 0; i < iconsLength; i++) {
            final HomeCategory category = createHomeCategory(
                    getResources().getDrawable(CATEGORY_ICONS[i])
                    , names[i]
                    , descs[i]
                    , getResources().getColor(CATEGORY_NAME_COLORS[i]));
            mCategorys.add(category);
        }
    }

    /**
     * Static factory that fills a new HomeCategory through its setters; it needs no fragment
     * state.
     */
    private static HomeCategory createHomeCategory(Drawable icon, String name, String desc, int nameColor) {
        final HomeCategory category = new HomeCategory();
        category.setIcon(icon);
        category.setName(name);
        category.setDesc(desc);
        category.setNameColor(nameColor);
        return category;
    }

    /**
     * Opens the announcement page through WebActivity2 with two empty string arguments.
     */
    private void initGaongGao() {
        RxView.clicks(mAllGongGao).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WebActivity2.startWithGongGaoActivity(CommunityFragment.this.getContext(), "", "");
            }
        });
    }

    /**
     * Category 0 posts TO_BOOK_FRAGMENT instead of opening a topic. Categories 1 to 5 open
     * TopicActivity with the id and name at the same index, so home_category_id and home_category
     * need at least six entries.
     */
    private void initCategoryLayout() {
        RxView.clicks(mXiaoshouDaquan).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EventManager.postEvent(null, EventCode.TO_BOOK_FRAGMENT);
            }
        });
        // Both arrays are read once here and captured by the click handlers below. Indexes 1 to 5
        // must line up between the two arrays.
        String[] categortStr = getResources().getStringArray(R.array.home_category);
        int[] categortId = getResources().getIntArray(R.array.home_category_id);

        RxView.clicks(mShoppingView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TopicActivity.startActivity(CommunityFragment.this.getContext(), categortId[1], categortStr[1]);
            }
        });
        RxView.clicks(mMeishilvxing).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TopicActivity.startActivity(CommunityFragment.this.getContext(), categortId[2], categortStr[2]);
            }
        });
        RxView.clicks(mMingxingyule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TopicActivity.startActivity(CommunityFragment.this.getContext(), categortId[3], categortStr[3]);
            }
        });
        RxView.clicks(mDongmangudeng).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TopicActivity.startActivity(CommunityFragment.this.getContext(), categortId[4], categortStr[4]);
            }
        });
        RxView.clicks(mMeizhuangjiaochengg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TopicActivity.startActivity(CommunityFragment.this.getContext(), categortId[5], categortStr[5]);
            }
        });
    }

    /**
     * Creates the VIP hint dialog used by the background click. It applies a stored background
     * early only when one exists, so a user without one keeps the layout's default image until
     * updateUserInfo runs. It then registers the header's click handlers.
     */
    private void initHead() {
        mVipHintDialog = new VipHintDialog(getContext());
        mVipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onLeftClicked() {

            }

            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(getContext());
            }
        });
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getBackgroud())) {
            setBackground(userInfo.getBackgroud());
            QMLog.e("TAG", userInfo.getBackgroud());
        }

        // Posts SCROLL_TO_TOP, then resets the scroll state, then hides this button.
        RxView.clicks(ivTop).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EventManager.postEvent(null, EventCode.SCROLL_TO_TOP);
                initScrollView();
                ivTop.setVisibility(View.GONE);
            }
        });
        RxView.clicks(mLoginBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LoginActivity.startActivity(getContext());
            }
        });
        RxView.clicks(mSignupBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SignupActivity.startActivity(getContext());
            }
        });
        RxView.clicks(mSearchInput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Search requires a logged-in user. Otherwise it shows a short "please log in
                // first" toast and does not navigate.
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    SearchRecordActivity.startActivity(CommunityFragment.this.getContext());
                } else {
                    TShow.showShort(getActivity(), "请先登录");
                }


            }
        });
        RxView.clicks(mTopicView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyCollectionActivity.startActivity(CommunityFragment.this.getContext(), 1);

            }
        });
        RxView.clicks(mFriendCycle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                JifenShoppingActivity.startActivity(CommunityFragment.this.getContext());
            }
        });

        RxView.clicks(mSignin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SignInActivity.startActivity(CommunityFragment.this.getContext());
            }
        });

        RxView.clicks(face).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the user's own info screen only when logged in; for guests the avatar
                // click does nothing.
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    MyUserInfoActivity.startActivity(getActivity());
                }
            }
        });
        RxView.clicks(mTvClassify).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ClassifyActivity.start(getActivity());
            }
        });
        RxView.clicks(mTvShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ShareActivity.startActivity(getActivity());
            }
        });

        // VIP users get the picture-source dialog anchored to the bottom of the screen. Everyone
        // else gets the hint dialog, whose text asks them to buy membership to change the
        // background.
        RxView.clicks(mIvHomeBackground).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (AccountInfoManager.getInstance().isVip()) {
                    mSelectPicTypeDialog.showAtLocation(mIvHomeBackground, Gravity.BOTTOM, 0, 0);
                } else {
                    mVipHintDialog.show();
                    mVipHintDialog.setData("温馨提示", "10元开通会员，才能更换背景图哦~");
                }
            }
        });
    }

    /**
     * Returns the screen to its top state. It scrolls the forum strip to its first item, sets the
     * AppBarLayout offset to 0 (fully expanded) when that behavior is in use and is offset, and
     * clears the scroll distance tracked by CustomAppLayoutBehavior. It is called from initView
     * and from the back-to-top button.
     */
    private void initScrollView() {
        mBBSRecyclerView.scrollToPosition(0);
        final CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = appBarLayoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mFlContent.getLayoutParams();
        CoordinatorLayout.Behavior behavior1 = layoutParams.getBehavior();
        if (behavior1 instanceof CustomAppLayoutBehavior) {
            ((CustomAppLayoutBehavior) behavior1).setScrollDistance(0);
        }

    }


    /**
     * Builds the forum strip from resources. Web mode pairs bbs_names with bbs_urls and
     * BBS_ICON_URLS; thread mode pairs home_thread_name with home_thread_fid and BBS_ICONS. The
     * loop length comes from the names array, so the URL or fid array and the icon array must each
     * be at least that long.
     */
    private void initBBS(boolean isWebUrl) {
        if (mBBSAdapter == null) {
            mBBSAdapter = new BBSAdapter(getContext());
            mBBSRecyclerView.setAdapter(mBBSAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mBBSRecyclerView.setLayoutManager(layoutManager);
            mDashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Clearing before adding makes each toggle replace the list instead of appending to it.
        mBBSAdapter.clear();
        final Resources resources = getActivity().getResources();
        String[] bbsUrls = null;
        String[] bbsNames = null;
        int[] bbs_icons = null;
        int[] bbs_fids = null;
        if (isWebUrl) {
            bbsUrls = resources.getStringArray(R.array.bbs_urls);
            bbsNames = resources.getStringArray(R.array.bbs_names);
            bbs_icons = BBS_ICON_URLS;
        } else {
            bbsNames = resources.getStringArray(R.array.home_thread_name);
            bbs_fids = resources.getIntArray(R.array.home_thread_fid);
            bbs_icons = BBS_ICONS;
        }
        final int bbsLength = bbsNames.length;
        List<HomeBBSItem> data = new ArrayList<>(bbsLength);
        for (int i = 0; i < bbsLength; i++) {
            final HomeBBSItem item = new HomeBBSItem();
            item.setName(bbsNames[i]);
            item.setWeb(isWebUrl);
            item.setIconUrl("res:///" + bbs_icons[i]);
            if (isWebUrl) {
                item.setWebUrl(bbsUrls[i]);
            } else {
                item.setFid(bbs_fids[i]);
            }

            data.add(item);
        }
        mBBSAdapter.addAll(data);
    }

    /**
     * Adds one chip per key, each opening TagShoppingActivity with that key. The chips are
     * inflated without a parent, so their size comes from explicit MarginLayoutParams: 23dp tall,
     * 10dp side margins and 20dp top margin (69px, 30px and 60px at density 3). The container is
     * hidden at the end in every case.
     */
    private void initMyBookcase() {
        final String[] keys = getResources().getStringArray(R.array.home_bookcase_keys);
        final Activity context = getActivity();
        final LayoutInflater inflater = LayoutInflater.from(context);
        if (keys.length > 0) {
            for (final String key : keys) {
                final TextView keyTextView = (TextView) inflater.inflate(
                        R.layout.key_item_layout, null);
                keyTextView.setText(key);

                final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(context, 23));
                params.leftMargin = params.rightMargin = UIUtil.dip2px(context, 10);
                params.topMargin = UIUtil.dip2px(context, 20);
                mBookTagsLayout.addView(keyTextView, params);

                RxView.clicks(keyTextView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        TagShoppingActivity.startActivity(context, key);
                    }
                });
            }
        }
        mBookTagsLayout.setVisibility(View.GONE);
    }

    /**
     * Adds seven tabs. A fid of 0 selects HomeHotTabFm with an empty bundle; any other fid selects
     * HomeTabFm2 and puts the fid into its arguments under "fid".
     */
    private void initTab() {
        mTabsAdapter = new TabsAdapter(this, mTableLayout, mViewPager, null);

        List<TopicType> list = new ArrayList<>();
        list.add(new TopicType("热门资讯", 0));
        list.add(new TopicType("娱乐", 588));
        list.add(new TopicType("逛街", 597));
        list.add(new TopicType("美食", 587));
        list.add(new TopicType("小说", 576));
        list.add(new TopicType("动漫", 598));
        list.add(new TopicType("美妆", 590));

        for (TopicType topicType : list) {
            Bundle bundle = new Bundle();
            if (topicType != null) {
                if (topicType.getFid() == 0) {
                    mTabsAdapter.addTab(topicType.getName(), HomeHotTabFm.class, bundle);
                } else {
                    bundle.putInt("fid", topicType.getFid());
                    mTabsAdapter.addTab(topicType.getName(), HomeTabFm2.class, bundle);
                }
            }
        }
        mTableLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        // Advances one tab per click and stops at the last one. With seven tabs on index 6,
        // position becomes 7, which is not below getCount(), so nothing changes.
        RxView.clicks(mRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                int position = mViewPager.getCurrentItem();
                position++;
                if (position < mTabsAdapter.getCount()) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
    }

    /**
     * Returns null when the fragment is detached or has no activity, because a late network
     * callback may call it. Otherwise it reuses the tag item layout with a full-width plus sign,
     * and its click opens BiaoQianDialog, whose confirmed text goes to addBiaoqian.
     */
    private View createAddView() {
        if (isDetached() || getActivity() == null) {
            return null;
        }
        View item = View.inflate(getActivity(), R.layout.item_home_biaoqian, null);
        TextView textView = (TextView) item.findViewById(R.id.tv_biaoqian);
        textView.setText("＋");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiaoQianDialog dialog = new BiaoQianDialog(getActivity());
                dialog.show();
                dialog.setCallback(new BiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm(String tag) {
                        addBiaoqian(tag);
                    }
                });
            }
        });
        return item;

    }

    /**
     * Posts the new tag name. Reaching the quota is reported in two ways: a status string "50000"
     * in a successful response, or error code 50000 in onFail. Both build the VIP upgrade dialog
     * through its Builder, with the right button leading to BuyVipActivity.
     */
    private void addBiaoqian(String tag) {
        Map<String, String> tempMaps = new ArrayMap<>();
        String params = Constans.ADD_BIAOQIAN;
        tempMaps.put("tagname", tag);
        NetworkUtils.post(this, Constans.ADD_BIAOQIAN, tempMaps, String.class, new GsonHttpConnection.OnResultListener<String>
                () {
            @Override
            public void onSuccess(String result) {
                AddTagDto bean = JsonUtil.fromJson(result, AddTagDto.class);
                // A body that fails to parse, or any status other than "50000", falls through to
                // the success toast saying the tag was added under the user's tags.
                if (bean != null && StringUtil.checkStr(bean.getStatus()) && bean.getStatus().equals("50000")) {
                    new VipHintDialog.Builder(getContext()).setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n", "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                        @Override
                        public void onLeftClicked() {

                        }

                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.startActivity(getContext());
                        }
                    }).create();
                } else {
                    showToast("添加成功，显示在我的标签里哦");
                }


            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Errors other than the quota code show the message through ToastHelper instead of
                // this fragment's showToast.
                if (errorCode == 50000) {
                    new VipHintDialog.Builder(getContext()).setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n", "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                        @Override
                        public void onLeftClicked() {

                        }

                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.startActivity(getContext());
                        }
                    }).create();
                } else {
                    ToastHelper.showToast(errorMsg);
                }

            }
        });


    }

    /**
     * Returns null when detached or without an activity, the same guard as createAddView. The
     * label falls back to an empty string when the tag name is empty, and the click opens
     * TagPostActivity with the tag's id and name.
     */
    private View createNewFlexItemTextView(final HomeTagDto.DataBean itemObject) {
        if (isDetached() || getActivity() == null) {
            return null;
        }
        View item = View.inflate(getActivity(), R.layout.item_home_biaoqian, null);
        TextView textView = (TextView) item.findViewById(R.id.tv_biaoqian);
        textView.setText(itemObject != null && !StringUtil.isEmpty(itemObject.getTagname()) ? itemObject.getTagname() : "");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemObject == null) {
                    return;
                }
                TagPostActivity.startActivity(getActivity(), itemObject.getTagid(), itemObject.getTagname());
            }
        });
        return item;
    }


    /**
     * Layout that the base class inflates; initView binds FragmentCommuityBinding to it, so the
     * two must refer to the same layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commuity;
    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    // Opens a fixed post.
    @OnClick({R.id.tv_content})
    public void onViewClicked() {
        TieziDetailActivity.startActivity(mContext,359053,0,"","",false);
    }
}
