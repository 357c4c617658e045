/*
 * Builds and drives a community home screen. It shows a header with the signed-in user's stats,
 * background and tag chips, six category tiles, a forum row that switches between in-app threads
 * and web links, an active-user strip, bookcase keyword chips and a tabbed pager of post lists.
 * initView lays out the static parts and initData asks CommunityPresenter for tags and active
 * users, which come back through the success callbacks. The header is redrawn from
 * AccountInfoManager on every resume and on USER_INFO_UPDATE_RESULT events. A VIP user's
 * background change runs from the picture dialog through onActivityResult, upload and the
 * presenter to updateCommunityBackgroundSuccess.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.utils.Toast;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.fragment.HomeHotTabFm;
import com.pellebex.ewhale.fragment.HomeTabFm2;
import com.pellebex.qmlibrary.dialog.LoadingDialog;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.PictureSelectorUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentCommuityBinding;
import com.pellebex.pellebex.dialog.BiaoQianDialog;
import com.pellebex.pellebex.dialog.SelectPicTypeDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.HomeBBSItem;
import com.pellebex.pellebex.model.bean.HomeCategory;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.ActivePeopleDto;
import com.pellebex.pellebex.model.dto.AddTagDto;
import com.pellebex.pellebex.model.dto.BackGroundDto;
import com.pellebex.pellebex.model.dto.HomeTagDto;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.UploadFileMsg;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.community.CommunityContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.community.CommunityPresenter;
import com.pellebex.pellebex.tiezi.TagPostActivity;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.topic.bean.TopicType;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.SignupActivity;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.bookcase.activity.SearchRecordActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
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
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.utils.behavior.CustomAppLayoutBehavior;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Acts as the view for two presenters. CommunityContract callbacks deliver tags, active users and
 * the background update result. FollowContract callbacks report the outcome of follow taps made in
 * the active-user strip. Views are reached through mBinding, the FragmentCommuityBinding named by
 * getBindingClass.
 */
public class CommunityFragment extends BaseMvpFragment<FragmentCommuityBinding> implements CommunityContract.CommunityView, FollowContract.FollowView {


    /**
     * Photo-source chooser for the header background. It is created in initView and given its
     * camera and album handlers in initListener, so initView must have run before initListener
     * dereferences it.
     */
    private SelectPicTypeDialog mSelectPicTypeDialog;

    //从相机获取图片
    private static final int PIC_REQUEST_CODE_PHOTO = 1;
    //从相册获取图片
    private static final int PIC_REQUEST_CODE_ALBUM = 2;
    //裁剪后的图片
    private static final int PIC_REQUEST_CODE_CROP = 3;
    /**
     * Adapter for the horizontal active-user list. It is constructed with mData, and
     * getActivePeopleSuccess refills mData in place and then notifies this adapter.
     */
    private ActivePeopleAdapter mAdapter;
    /**
     * Active users shown in the strip. The click handlers index this list by adapter position, so
     * its contents must match what the adapter displays.
     */
    private List<ActivePeopleDto> mData = new ArrayList<>();
    /**
     * Last tag list received from the presenter. Each successful load clears and refills it before
     * the flexbox chips are rebuilt from it.
     */
    private List<HomeTagDto> mTagData = new ArrayList<>();
    private boolean mOffset = false;

    private LoadingDialog loadingDialog;
    private FollowPresenter mFollowPresenter;
    /**
     * VIP prompt built in initHead and shown when a user without VIP taps the header background.
     */
    private VipHintDialog mVipHintDialog;

    /**
     * Plain factory that puts no arguments in a Bundle. The fragment reads everything it needs
     * from resources, AccountInfoManager and its presenters.
     */
    public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();
        return fragment;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.homeHeadLayout.rlHead;
    }

    @Override
    protected Class<FragmentCommuityBinding> getBindingClass() {
        return FragmentCommuityBinding.class;
    }

    @Override
    protected void initView() {
        // Builds the static screen in a fixed order, creating the dialogs first because later
        // setup and the listeners refer to them. initActivePeople already calls
        // mCommunityPresenter, so createPresenter must have assigned it before this runs.
        // initBBS(false) makes the in-app thread list the first forum view.
        super.initView();
        mSelectPicTypeDialog = new SelectPicTypeDialog(getActivity());
        loadingDialog = new LoadingDialog(getContext(), R.style.loading_dialog);
        initHead();
        initCategoryLayout();
        initBBS(false);
        initActivePeople();
        initMyBookcase();
        initTab();
        initVipStatus();
    }


    @Override
    protected void initData() {
        // Requests the tag chips and the active-user list. The results arrive later through
        // getCommunityTagsSuccess and getActivePeopleSuccess.
        super.initData();
        mCommunityPresenter.getCommunityTags();
        mCommunityPresenter.getActivePeople();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored account each time the fragment resumes, so a login, logout or
        // background change made on another screen appears here. A null account switches the
        // header to its logged-out form.
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        updateUserInfo(userInfo);
    }

    @Override
    protected void initListener() {
        // Wires the click handlers. Search and the avatar check login state first, and the
        // background image checks VIP status; the other handlers act without a check.
        mSelectPicTypeDialog.setOnSelectLietener(new SelectPicTypeDialog.OnSelectListener() {
            @Override
            public void onPhoto() {
                // The captured image comes back to onActivityResult under this request code. The
                // album path below uses PIC_REQUEST_CODE_ALBUM the same way.
                PictureSelectorUtil.openCamera(getActivity(), PIC_REQUEST_CODE_PHOTO);
            }

            @Override
            public void onAlbum() {
                PictureSelectorUtil.openAlbum(getActivity(), PIC_REQUEST_CODE_ALBUM);
            }
        });
        mBinding.homeHeadLayout.level.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens a post detail screen whose id is a constant rather than anything read from
                // the user's data. The two string arguments are empty.
                TieziDetailActivity.startActivity(mContext, 359053, 0, "", "", false);
            }
        });
        mBinding.homeAdLayout.allGongGao.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                WebActivity.startWithGongGaoActivity(getContext(), "", "");
            }
        });
        mBinding.ivTop.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Broadcasts SCROLL_TO_TOP with data 0 to other subscribers, then resets this
                // fragment's own lists and app bar.
                EventManager.post(new Event("SCROLL_TO_TOP", 0));
                scrollToTop();
            }
        });
        mBinding.homeHeadLayout.login.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                LoginActivity.startActivity(getContext());
            }
        });
        mBinding.homeHeadLayout.signup.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SignupActivity.startActivity(getContext());
            }
        });
        mBinding.homeHeadLayout.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Logged-out users get an error toast instead of the search screen.
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    SearchRecordActivity.startActivity(getContext());
                } else {
                    showErrorToast("请先登录");
                }
            }
        });
        mBinding.homeHeadLayout.flTopic.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                MyCollectionActivity.startActivity(getContext(), 1);
            }
        });
        mBinding.homeHeadLayout.flExchange.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                JifenShoppingActivity.startActivity(getContext());
            }
        });
        mBinding.homeHeadLayout.flSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SignInActivity.startActivity(getContext());
            }
        });
        mBinding.homeHeadLayout.face.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Tapping the avatar does nothing while the user is logged out.
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    MyUserInfoActivity.startActivity(getActivity());
                }
            }
        });
        mBinding.homeHeadLayout.tvClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ClassifyActivity.start(getActivity());
            }
        });
        mBinding.homeHeadLayout.tvShareGetMoney.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ShareActivity.startActivity(getActivity());
            }
        });
        mBinding.homeHeadLayout.ivHomeBackground.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Only VIP users can pick a new background; others see the VIP hint, whose right
                // button opens BuyVipActivity as set up in initHead. show() runs before setData,
                // so the title and message are filled into a dialog that is already showing.
                if (AccountInfoManager.getInstance().isVip()) {
                    mSelectPicTypeDialog.showAtLocation(mBinding.homeHeadLayout.ivHomeBackground, Gravity.BOTTOM, 0, 0);
                } else {
                    mVipHintDialog.show();
                    mVipHintDialog.setData("温馨提示", "开通会员，才能更换背景图哦~");
                }
            }
        });
        mBinding.myBookcaseLayout.myBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                MyBookListActivity.startActivity(getContext());
            }
        });

        mBinding.homeHeadLayout.tvShareGetMoney.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ShareActivity.startActivity(getContext());
            }
        });
        mBinding.homeBbsLayout.tvWebText.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The web and thread labels share one adapter. initBBS clears it and loads the
                // other mode's list.
                initBBS(true);
            }
        });
        mBinding.homeBbsLayout.tvThreadText.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                initBBS(false);
            }
        });
        mBinding.homeTieziLayout.tieziNavigationLayout.right.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Advances the post pager by one tab and stops at the last one. With seven tabs,
                // current item 6 becomes 7, which fails the count check, so the pager stays where
                // it is.
                int current = mBinding.homeTieziLayout.viewpager.getCurrentItem();
                current++;
                if (current < mTabsAdapter.getCount()) {
                    mBinding.homeTieziLayout.viewpager.setCurrentItem(current);
                }
            }
        });
    }

    private void initVipStatus() {
        // Shows or hides both VIP badge views from AccountInfoManager's VIP flag. updateUserInfo
        // repeats the same check whenever the account is refreshed.
        boolean vip = AccountInfoManager.getInstance().isVip();
        if (vip) {
            mBinding.homeHeadLayout.tvVipLevel.setVisibility(View.VISIBLE);
            mBinding.homeHeadLayout.ivVip.setVisibility(View.VISIBLE);
        } else {
            mBinding.homeHeadLayout.tvVipLevel.setVisibility(View.GONE);
            mBinding.homeHeadLayout.ivVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful camera or album results and uploads the first path returned by
        // getCutPaths. A null or empty path list ends the flow without any message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PIC_REQUEST_CODE_PHOTO || requestCode == PIC_REQUEST_CODE_ALBUM) {
                List<String> paths = PictureSelectorUtil.getCutPaths(data);
                if (paths != null && paths.size() > 0) {
                    uploadImage(paths.get(0));
                }
            }
        }
    }

    /**
     * Uploads the file, then hands the returned server path to the presenter so the account
     * background is changed. The fixed numeric argument goes to DataProvider unchanged. A missing
     * file is only printed as a stack trace with no message to the user, while an upload failure
     * shows the server's message as a toast.
     */
    private void uploadImage(String path) {
        File file = new File(path);
        try {
            DataProvider.uploadFile(this, file, 598, new GsonHttpConnection.OnResultListener<UploadFileMsg>() {
                @Override
                public void onSuccess(UploadFileMsg uploadFileMsg) {
                    // Both the message and its result must be present; otherwise the upload result
                    // is dropped without feedback.
                    if (uploadFileMsg != null && uploadFileMsg.getResult() != null) {
                        QMLog.e("HOME", "背景图片路径：" + uploadFileMsg.getResult().path);
                        //上传背景图片成功
                        mCommunityPresenter.updateCommunityBackground(uploadFileMsg.getResult().path);
                    }
                }

                @Override
                public void onFail(int i, String s) {
                    showToast(s);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void setBackground(String path) {
        // A null or empty path restores default_bg. Otherwise GlideUtils loads the path with
        // default_bg as its fallback drawable, and the top bar background is switched. The empty
        // branch leaves the top bar background as it was.
        if (TextUtils.isEmpty(path)) {
            mBinding.homeHeadLayout.ivBackground.setImageResource(R.drawable.default_bg);
        } else {
            GlideUtils.loadImage(getContext(), path, mBinding.homeHeadLayout.ivBackground,R.drawable.default_bg);
            mBinding.homeHeadLayout.llHomeTop.setBackgroundResource(R.drawable.a_icon_screening);

            QMLog.e("HOME", "背景图片路径：" + path);
        }
    }


    private void initActivePeople() {
        // Sets up the horizontal active-user strip. A user tap opens that user's page by uid. A
        // follow tap passes the whole ActivePeopleDto to FollowPresenter, and the outcome returns
        // through followSuccess or followError. Both handlers index mData directly by position.
        mBinding.dashLine2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvActivePeople.setLayoutManager(manager);
        mAdapter = new ActivePeopleAdapter(mData);
        mBinding.rvActivePeople.setAdapter(mAdapter);
        mAdapter.setListener(new ActivePeopleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickUser(int position) {
                UserInfoMainActivity.startActivity(getContext(), mData.get(position).getUid());
            }

            @Override
            public void onItemClickConcern(int position) {
                mFollowPresenter.followUser(mData.get(position));
            }
        });
        loadActiviePeople();
    }

    private void loadActiviePeople() {
        mCommunityPresenter.getActivePeople();
    }

    private int toInt(Object obj) {
        if (obj == null || "".equals(obj) || "null".equals(obj)) {
            return -1;
        }
        try {
            return Integer.parseInt(obj.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    public void showToast(String msg) {
        // Short system toast used for upload failures, background results and tag-add success.
        // Other messages go through the base class's showSuccessToast and showErrorToast or
        // through ToastHelper.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Only USER_INFO_UPDATE_RESULT is handled, and only when its data is a UserInfo. The
        // instanceof test already rules out null, and any other key does nothing here.
        switch (event.getKey()) {
            case "USER_INFO_UPDATE_RESULT":
                if (event.getData() != null && event.getData() instanceof UserInfo) {
                    UserInfo info = (UserInfo) event.getData();
                    updateUserInfo(info);
                }
                break;
        }
    }

    private void updateUserInfo(UserInfo account) {
        // Switches the header between two states. With a null account, the login and signup
        // buttons show, the user block hides, the default avatar loads, the level text clears and
        // the VIP badges hide. Otherwise it fills the level, avatar, points, coins, sign-in count
        // and contribution count through formatted string resources. It also applies the stored
        // background and sets the VIP badges from AccountInfoManager rather than from the passed
        // object.
        QMLog.e("HOME", "更新用户信息");
        if (account == null) {
            mBinding.homeHeadLayout.login.setVisibility(View.VISIBLE);
            mBinding.homeHeadLayout.signup.setVisibility(View.VISIBLE);
            mBinding.homeHeadLayout.userInfoLayout.setVisibility(View.GONE);
            ImageUtil.loadResImage(R.drawable.home_wdl_tx, mBinding.homeHeadLayout.face);
            mBinding.homeHeadLayout.level.setText("");
            mBinding.homeHeadLayout.tvVipLevel.setVisibility(View.GONE);
            mBinding.homeHeadLayout.ivVip.setVisibility(View.GONE);
        } else {
            QMLog.e("TAG", account.getUrl());
            mBinding.homeHeadLayout.login.setVisibility(View.GONE);
            mBinding.homeHeadLayout.signup.setVisibility(View.GONE);
            mBinding.homeHeadLayout.userInfoLayout.setVisibility(View.VISIBLE);
            mBinding.homeHeadLayout.level.setText(account.getMylevel2());
            ImageUtil.loadImage(mBinding.homeHeadLayout.face, account.getUrl());
            mBinding.homeHeadLayout.jifen.setText(getString(R.string.sb_jifen, account.getTotalcredit()));
            mBinding.homeHeadLayout.corn.setText(getString(R.string.sb_corn, account.getDarenbi()));
            mBinding.homeHeadLayout.signCount.setText(getString(R.string.sign_count, account.getSignCount()));
            mBinding.homeHeadLayout.shoucang.setText(getString(R.string.gongxian_count,
                    account.getGongxianzhi()));
            // Only the logged-in branch calls setBackground, so after logout the header keeps
            // whichever background was last shown.
            setBackground(account.getBackgroud());
            boolean vip = AccountInfoManager.getInstance().isVip();
            if (vip) {
                mBinding.homeHeadLayout.ivVip.setVisibility(View.VISIBLE);
                mBinding.homeHeadLayout.tvVipLevel.setVisibility(View.VISIBLE);
            } else {
                mBinding.homeHeadLayout.ivVip.setVisibility(View.GONE);
                mBinding.homeHeadLayout.tvVipLevel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Icons for the six category tiles. Index i must match entry i of CATEGORY_NAME_COLORS and of
     * the home_category, home_category_desc and home_category_id arrays, because
     * initCategoryLayout reads all of them with the same index.
     */
    public static final int[] CATEGORY_ICONS = {
            R.drawable.home_xsdq_pic,
            R.drawable.home_gjgw_icon,
            R.drawable.home_mslx_icon,
            R.drawable.home_ylmx_icon,
            R.drawable.home_dmgf_icon,
            R.drawable.home_mzjc_icon,
    };

    /**
     * Icons for the in-app thread list in initBBS, aligned by index with home_thread_name and
     * home_thread_fid. The loop runs over the name array's length, so that array must not be
     * longer than these six entries.
     */
    public static final int[] BBS_ICONS = {
            R.drawable.bbs1,
            R.drawable.bbs2,
            R.drawable.bbs3,
            R.drawable.bbs4,
            R.drawable.bbs5,
            R.drawable.bbs6,
    };

    /**
     * Name colour resource ids for the six tiles. AppUtils.getColor turns them into colour values
     * when each category is built.
     */
    public static final int[] CATEGORY_NAME_COLORS = {
            R.color.colorAC72E9,
            R.color.color6FD3C7,
            R.color.colorF99F1C,
            R.color.colorFF5876,
            R.color.color5AB9EB,
            R.color.colorFBA337,
    };
    /**
     * Icons for the web list in initBBS, aligned by index with bbs_names and bbs_urls. There are
     * five entries, so bbs_names may hold at most five.
     */
    public static final int[] BBS_ICON_URLS = {R.drawable.shenma, R.drawable.baidu, R.drawable.jinjiang,
            R.drawable.changpei, R.drawable.logo};


    /**
     * Filled by initCategoryLayout and read there to populate the six tile views.
     */
    private List<HomeCategory> mCategorys;

    /**
     * Bundles one tile's display data. The colour argument must already be a resolved colour
     * value, not a resource id.
     */
    private static HomeCategory createHomeCategory(Drawable icon, String name, String desc, int color) {
        HomeCategory category = new HomeCategory();
        category.setIcon(icon);
        category.setName(name);
        category.setDesc(desc);
        category.setNameColor(color);
        return category;
    }

    /**
     * Builds six HomeCategory entries from resources that share the same indexes and copies them
     * into six fixed tile layouts. Every string and int array read here needs at least six
     * entries, or the loop throws. It then wires each tile and registers the app bar offset
     * listener that drives scroll().
     */
    private void initCategoryLayout() {
        String[] categoryStrArray;
        String[] categoryDescStrArray;
        int[] categoryIds;
        int length = CATEGORY_ICONS.length;
        mCategorys = new ArrayList<>(length);
        categoryStrArray = getResources().getStringArray(R.array.home_category);
        categoryDescStrArray = getResources().getStringArray(R.array.home_category_desc);
        categoryIds = getResources().getIntArray(R.array.home_category_id);
        for (int i = 0; i < length; i++) {
            mCategorys.add(createHomeCategory(getResources().getDrawable(CATEGORY_ICONS[i]),
                    categoryStrArray[i], categoryDescStrArray[i], AppUtils.getColor(CATEGORY_NAME_COLORS[i])));
        }

        mBinding.layoutNovel.icon.setImageDrawable(mCategorys.get(0).getIcon());
        mBinding.layoutNovel.layoutContent.name.setText(mCategorys.get(0).getName());
        mBinding.layoutNovel.layoutContent.name.setTextColor(mCategorys.get(0).getNameColor());
        mBinding.layoutNovel.layoutContent.sub.setText(mCategorys.get(0).getDesc());

        mBinding.layoutShopping.icon.setImageDrawable(mCategorys.get(1).getIcon());
        mBinding.layoutShopping.layoutContent.name.setText(mCategorys.get(1).getName());
        mBinding.layoutShopping.layoutContent.name.setTextColor(mCategorys.get(1).getNameColor());
        mBinding.layoutShopping.layoutContent.sub.setText(mCategorys.get(1).getDesc());

        mBinding.layoutFoodTravel.icon.setImageDrawable(mCategorys.get(2).getIcon());
        mBinding.layoutFoodTravel.layoutContent.name.setText(mCategorys.get(2).getName());
        mBinding.layoutFoodTravel.layoutContent.sub.setText(mCategorys.get(2).getDesc());
        mBinding.layoutFoodTravel.layoutContent.name.setTextColor(mCategorys.get(2).getNameColor());

        mBinding.layoutStar.icon.setImageDrawable(mCategorys.get(3).getIcon());
        mBinding.layoutStar.layoutContent.name.setText(mCategorys.get(3).getName());
        mBinding.layoutStar.layoutContent.sub.setText(mCategorys.get(3).getDesc());
        mBinding.layoutStar.layoutContent.name.setTextColor(mCategorys.get(3).getNameColor());

        mBinding.layoutAnime.icon.setImageDrawable(mCategorys.get(4).getIcon());
        mBinding.layoutAnime.layoutContent.name.setText(mCategorys.get(4).getName());
        mBinding.layoutAnime.layoutContent.sub.setText(mCategorys.get(4).getDesc());
        mBinding.layoutAnime.layoutContent.name.setTextColor(mCategorys.get(4).getNameColor());

        mBinding.layoutBeautyTutorial.icon.setImageDrawable(mCategorys.get(5).getIcon());
        mBinding.layoutBeautyTutorial.layoutContent.name.setText(mCategorys.get(5).getName());
        mBinding.layoutBeautyTutorial.layoutContent.sub.setText(mCategorys.get(5).getDesc());
        mBinding.layoutBeautyTutorial.layoutContent.name.setTextColor(mCategorys.get(5).getNameColor());

        mBinding.layoutNovel.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The first tile posts TO_BOOK_FRAGMENT rather than opening TopicActivity like the
                // other five.
                EventManager.post(new Event("TO_BOOK_FRAGMENT"));
            }
        });

        mBinding.layoutShopping.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Each topic tile passes the id and name at its own index; this second tile passes
                // categoryIds[1] and categoryStrArray[1].
                TopicActivity.startActivity(getContext(),categoryIds[1],categoryStrArray[1]);
            }
        });

        mBinding.layoutFoodTravel.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TopicActivity.startActivity(getContext(),categoryIds[2],categoryStrArray[2]);
            }
        });

        mBinding.layoutStar.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TopicActivity.startActivity(getContext(),categoryIds[3],categoryStrArray[3]);
            }
        });

        mBinding.layoutAnime.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TopicActivity.startActivity(getContext(),categoryIds[4],categoryStrArray[4]);
            }
        });

        mBinding.layoutBeautyTutorial.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TopicActivity.startActivity(getContext(),categoryIds[5],categoryStrArray[5]);
            }
        });


        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Each offset change feeds scroll(), which moves the tab strip and toggles the
                // back-to-top button.
                scroll(offset);
            }
        });
    }


    private void scroll(int offset) {
        // Pushes the tab strip down as the app bar nears full collapse. The threshold is two
        // thirds of the status bar height, with the integer division done first: a 72 px status
        // bar gives 72/3*2 = 48. With a 600 range and offset -570, gap = 30 ≤ 48, so topMargin =
        // 18. At offset -600 the gap is 0 and topMargin reaches 48. Above the threshold the margin
        // resets to 0.
        int totalScrollRange = mBinding.appBarLayout.getTotalScrollRange();
        int gap = totalScrollRange - Math.abs(offset);

        if (gap <= UIUtil.getStatusHeight(mContext) / 3 * 2) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.homeTieziLayout.tieziNavigationLayout.tabLayout.getLayoutParams();
            layoutParams.topMargin = UIUtil.getStatusHeight(mContext) / 3 * 2 - gap;
            mBinding.homeTieziLayout.tieziNavigationLayout.tabLayout.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.homeTieziLayout.tieziNavigationLayout.tabLayout.getLayoutParams();
            layoutParams.topMargin = 0;
            mBinding.homeTieziLayout.tieziNavigationLayout.tabLayout.setLayoutParams(layoutParams);
        }

        // The back-to-top button appears only when the app bar is fully collapsed, that is, when
        // |offset| is at least the total range. It hides again as soon as the bar expands at all,
        // and visibility is only set when it differs from the current value.
        if (Math.abs(offset) >= totalScrollRange) {
            if (mBinding.ivTop.getVisibility() == View.GONE) {
                mBinding.ivTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (mBinding.ivTop.getVisibility() == View.VISIBLE) {
                mBinding.ivTop.setVisibility(View.GONE);
            }
        }
    }

    private void initHead() {
        // Creates the VIP hint used by the background tap; its right button opens BuyVipActivity
        // and its left button does nothing. A stored non-empty background is applied at once,
        // before the first onResume refresh.
        mVipHintDialog = new VipHintDialog(getContext());
        mVipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(getContext());
            }

            @Override
            public void onLeftClicked() {

            }
        });
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getBackgroud())) {
            setBackground(userInfo.getBackgroud());
            QMLog.e("TAG", userInfo.getBackgroud());
        }

    }

    /**
     * 滚动到顶部
     */
    private void scrollToTop() {
        // Resets both horizontal lists to their first item. It then zeroes the content view's
        // CustomAppLayoutBehavior scroll distance and offset and the app bar's offset, so the
        // header is fully expanded again. Each behavior is changed only when it has the expected
        // type; otherwise that part is left alone.
        mBinding.homeBbsLayout.bbsRecycle.scrollToPosition(0);
        mBinding.rvActivePeople.scrollToPosition(0);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mBinding.flContent.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof CustomAppLayoutBehavior) {
            CustomAppLayoutBehavior customAppLayoutBehavior = (CustomAppLayoutBehavior) behavior;
            customAppLayoutBehavior.setScrollDistance(0);
            customAppLayoutBehavior.setTopAndBottomOffset(0);
        }
        CoordinatorLayout.LayoutParams appLayoutBarParams = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior appBarbehavior = appLayoutBarParams.getBehavior();
        if (appBarbehavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBearhavior = (AppBarLayout.Behavior) appBarbehavior;
            if (appBarLayoutBearhavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBearhavior.setTopAndBottomOffset(0);
            }
        }
        mBinding.appBarLayout.setFocusableInTouchMode(true);
    }

    /**
     * Created on the first initBBS call and reused by every later toggle.
     */
    private BBSAdapter mBBSAdapter;

    /**
     * 初始化bbs列表视图
     */
    private void initBBS(boolean web) {
        // Builds the forum row for one mode. web=true uses bbs_names, BBS_ICON_URLS and bbs_urls;
        // false uses home_thread_name, BBS_ICONS and home_thread_fid. Only the chosen mode's extra
        // array is loaded, so urlStr or fids stays null and is read only in its own branch.
        String[] nameStr;
        String[] urlStr = null;
        int[] fids = null;
        int[] iconResIds;
        // Runs on the first call only, creating the adapter, the horizontal layout manager and the
        // divider's software layer.
        if (mBBSAdapter == null) {
            mBBSAdapter = new BBSAdapter(getContext());
            mBinding.homeBbsLayout.bbsRecycle.setAdapter(mBBSAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mBinding.homeBbsLayout.bbsRecycle.setLayoutManager(layoutManager);
            mBinding.homeBbsLayout.dashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Clearing first makes a toggle replace the list rather than append to it.
        mBBSAdapter.clear();
        // getActivity() must be non-null here. The callers are initView and click handlers, both
        // of which run while the fragment is attached.
        Resources resources = getActivity().getResources();
        if (web) {
            nameStr = resources.getStringArray(R.array.bbs_names);
            iconResIds = BBS_ICON_URLS;
            urlStr = resources.getStringArray(R.array.bbs_urls);
        } else {
            nameStr = resources.getStringArray(R.array.home_thread_name);
            iconResIds = BBS_ICONS;
            fids = resources.getIntArray(R.array.home_thread_fid);
        }
        int length = nameStr.length;
        List<HomeBBSItem> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            HomeBBSItem item = new HomeBBSItem();
            item.setName(nameStr[i]);
            item.setWeb(web);
            item.setIconUrl("res:///" + iconResIds[i]);
            if (web) {
                item.setWebUrl(urlStr[i]);
            } else {
                item.setFid(fids[i]);
            }
            list.add(item);
        }
        mBBSAdapter.addAll(list);

    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Creates both presenters and adds them to the base class list. mCommunityPresenter must
        // be set here before initView and initData use it.
        mCommunityPresenter = new CommunityPresenter(this);
        presenters.add(mCommunityPresenter);
        mFollowPresenter = new FollowPresenter(this);
        presenters.add(mFollowPresenter);
    }


    private CommunityPresenter mCommunityPresenter;

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commuity;
    }


    private void initMyBookcase() {
        // Adds one chip per keyword in home_bookcase_keys. Each TextView is inflated without a
        // parent, so its size comes from the MarginLayoutParams built here: wrap-content width, 23
        // dp height, 10 dp left and right margins and a 20 dp top margin. A tap opens
        // TagShoppingActivity with that keyword. The container is made visible even when the array
        // is empty.
        String[] arrays = getResources().getStringArray(R.array.home_bookcase_keys);
        final Activity context = getActivity();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (arrays.length > 0) {
            for (final String key : arrays) {
                TextView textView = (TextView) inflater.inflate(R.layout.item_key, null);
                textView.setText(key);
                ViewGroup.MarginLayoutParams mLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, UIUtil.dip2px(context, 23));
                mLayoutParams.leftMargin = mLayoutParams.rightMargin = UIUtil.dip2px(context, 10);
                mLayoutParams.topMargin = UIUtil.dip2px(context, 20);
                mBinding.myBookcaseLayout.bookTagsLayout.addView(textView, mLayoutParams);
                RxView.clicks(textView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        TagShoppingActivity.startActivity(context, key);
                    }
                });
            }
        }
        mBinding.myBookcaseLayout.bookTagsLayout.setVisibility(View.VISIBLE);
    }

    TabsAdapter mTabsAdapter;

    private void initTab() {
        // Builds seven fixed tabs in list order. A fid of 0 gets HomeHotTabFm with an empty
        // bundle; any other fid gets HomeTabFm2 with that fid stored under "fid". The resulting
        // tab count is what the right-arrow handler compares against.
        mTabsAdapter = new TabsAdapter(this, mBinding.homeTieziLayout.tieziNavigationLayout.tabLayout, mBinding.homeTieziLayout.viewpager, null);
        List<TopicType> topticTypes = new ArrayList<>();
        topticTypes.add(new TopicType("热门资讯", 0));
        topticTypes.add(new TopicType("娱乐", 588));
        topticTypes.add(new TopicType("逛街", 597));
        topticTypes.add(new TopicType("美食", 587));
        topticTypes.add(new TopicType("小说", 576));
        topticTypes.add(new TopicType("动漫", 598));
        topticTypes.add(new TopicType("美妆", 590));
        for (TopicType topicType : topticTypes) {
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


        mBinding.homeTieziLayout.tieziNavigationLayout.tabLayout.setVisibility(View.VISIBLE);
        mBinding.homeTieziLayout.viewpager.setVisibility(View.VISIBLE);
    }


    private View createAddView() {
        // Returns null when the fragment is detached or has no activity, and the caller skips null
        // views. The ＋ chip opens BiaoQianDialog, and a confirmed entry goes to addBiaoqian.
        if (isDetached() || getActivity() == null) {
            return null;
        }
        View view = View.inflate(getActivity(), R.layout.item_home_biaoqian, null);
        TextView tvBiaoqian = (TextView) view.findViewById(R.id.tv_biaoqian);
        tvBiaoqian.setText("＋");
        tvBiaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiaoQianDialog biaoQianDialog = new BiaoQianDialog(getActivity());
                biaoQianDialog.show();
                biaoQianDialog.setCallback(new BiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm(String result) {
                        addBiaoqian(result);
                    }
                });
            }
        });
        return view;
    }

    /**
     * 添加标签
     */
    private void addBiaoqian(String tag) {
        // Posts the entered text as "tagname". Status "50000" in a successful body, or failure
        // code 50000, both show a VIP offer built with VipHintDialog.Builder, worded as the user's
        // group having reached its add limit. Any other successful status shows the success toast,
        // and any other failure shows the server's message. The chip row is not reloaded here.
        Map<String, String> map = new ArrayMap<>();
        String url = Constans.ADD_BIAOQIAN;
        map.put("tagname", tag);
        NetworkUtils.post(CommunityFragment.this, Constans.ADD_BIAOQIAN, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                AddTagDto addTagDto = JsonUtil.fromJson(result, AddTagDto.class);
                // StringUtil.checkStr guards the status before equals is called on it.
                if (addTagDto != null && StringUtil.checkStr(addTagDto.getStatus()) && addTagDto.getStatus().equals("50000")) {
                    new VipHintDialog.Builder(getContext())
                            .setData("您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n", "")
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
                    showToast("添加成功，显示在我的标签里哦");
                }

            }

            @Override
            public void onFail(int code, String msg) {
                if (code == 50000) {
                    new VipHintDialog.Builder(getContext())
                            .setData("您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n", "")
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
                    ToastHelper.showToast(msg);
                }
            }
        });
    }

    private View createNewFlexItemTextView(final HomeTagDto itemObject) {
        // Builds one chip for a tag. A null item or empty name gives an empty label, and tapping a
        // null item's chip does nothing; otherwise the tap opens TagPostActivity with the tag id
        // and name.
        if (isDetached() || getActivity() == null) {
            return null;
        }
        View view = View.inflate(getActivity(), R.layout.item_home_biaoqian, null);
        TextView tvBiaoqian = (TextView) view.findViewById(R.id.tv_biaoqian);
        String tagname = "";
        if (itemObject != null && !StringUtil.isEmpty(itemObject.getTagname())) {
            tagname = itemObject.getTagname();
        }
        tvBiaoqian.setText(tagname);
        tvBiaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemObject != null) {
                    TagPostActivity.startActivity(getActivity(), itemObject.getTagid(), itemObject.getTagname());
                }
            }
        });
        return view;
    }

    @Override
    public void getCommunityTagsSuccess(List<HomeTagDto> datas) {
        // A null list is ignored and the old chips stay. Otherwise the stored tags are replaced
        // and the flexbox emptied. One chip is added per non-null tag in order, and the ＋ chip is
        // appended last when it can be created.
        if (datas != null) {
            mTagData.clear();
            mTagData.addAll(datas);
            mBinding.homeHeadLayout.flexboxLayout.removeAllViews();
            for (int i = 0; i < mTagData.size(); i++) {
                if (mTagData.get(i) != null) {
                    View biaoqianView = createNewFlexItemTextView(mTagData.get(i));
                    if (biaoqianView != null) {
                        mBinding.homeHeadLayout.flexboxLayout.addView(biaoqianView);
                    }
                }
            }
            View addView = createAddView();
            if (addView != null) {
                mBinding.homeHeadLayout.flexboxLayout.addView(addView);
            }
        }
    }

    @Override
    public void updateCommunityBackgroundSuccess(BackGroundDto datas) {
        // Saves the returned background, read through getBlackgroup, into the stored account. It
        // does not redraw the header itself, so the new image appears when updateUserInfo next
        // runs. A null result only shows the failure toast.
        if (datas != null) {
            showToast("更换背景成功");
            UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
            userInfo.setBackgroud(datas.getBlackgroup());
            AccountInfoManager.getInstance().saveAccountInfo(userInfo);
        } else {
            showToast("更新失败");
        }
    }

    @Override
    public void getActivePeopleSuccess(List<ActivePeopleDto> datas) {
        // A null list keeps the current users. Otherwise mData, the list the adapter was
        // constructed with, is refilled in place and the adapter is notified.
        if (datas != null) {
            mData.clear();
            mData.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void followSuccess(IFollow object) {
        showSuccessToast("关注成功");
    }

    @Override
    public void followError(String errmsg) {
        showErrorToast(errmsg);
    }

    @Override
    public void unFollowSuccess(IFollow object) {
        showSuccessToast("取消关注成功");
    }

    @Override
    public void unFollowError(String errmsg) {
        showErrorToast(errmsg);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
