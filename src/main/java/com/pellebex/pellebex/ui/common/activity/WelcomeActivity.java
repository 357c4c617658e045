/*
 * Decides where the app goes at launch and shows the screens on the way there. On a launch where
 * the saved version name still matches, it goes to a countdown or a splash ad and then home. After
 * an install or upgrade, a logged-in user's tags are fetched first: a user with tags follows the
 * normal route, and a user without tags gets the tag picker. A logged-out user gets the guide
 * pages instead, whose last page offers browse, login and register. Four presenters report back
 * through the view callbacks below, and every exit passes through openHome(type, dto), which saves
 * the version name and finishes.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.utils.UiPreference;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityWelcomeBinding;
import com.pellebex.pellebex.dialog.BiaoQianDialog;
import com.pellebex.pellebex.dialog.ProtocolDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.dto.BiaoQianDto;
import com.pellebex.pellebex.model.dto.BiaoQianGuideDto;
import com.pellebex.pellebex.model.dto.SelectBiaoDto;
import com.pellebex.pellebex.model.dto.SelectBiaoQianDto;
import com.pellebex.pellebex.model.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.mvp.contract.common.AddTagContract;
import com.pellebex.pellebex.mvp.contract.common.CheckBindPhoneContract;
import com.pellebex.pellebex.mvp.contract.common.TextTagContract;
import com.pellebex.pellebex.mvp.contract.common.WelcomeContract;
import com.pellebex.pellebex.mvp.presenter.common.AddTagPresenter;
import com.pellebex.pellebex.mvp.presenter.common.CheckBindPhonePresenter;
import com.pellebex.pellebex.mvp.presenter.common.TextTagPresenter;
import com.pellebex.pellebex.mvp.presenter.common.WelcomePresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.SignupActivity;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.ThridBindPhoneActivity;
import com.pellebex.pellebex.utils.PreferenceUtils;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.utils.handler.CountDownHandler;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.Utils;

/**
 * Implements four view contracts, so each presenter built in createPresenter reports its results
 * to these callbacks; each callback ends in a countdown, the splash ad, the tag picker, the
 * phone-binding screen or openHome.
 */
public class WelcomeActivity  extends BaseMvpActivity<ActivityWelcomeBinding> implements WelcomeContract.WelcomeView, AddTagContract.AddTagView, TextTagContract.TextTagView, CheckBindPhoneContract.CheckBindView {

    private WelcomePresenter mWelcomePresenter;
    private AddTagPresenter mAddTagPresenter;
    private TextTagPresenter mTextTagPresenter;
    private CheckBindPhonePresenter mCheckBindPhonePresenter;

    /**
     * All tag chips offered in the picker, selected or not; a chip's index here is the position
     * its click listener reads, so this list and the flexbox children must be rebuilt together.
     */
    private List<SelectBiaoDto> mData = new ArrayList<>();
    /**
     * Queue of tags still to send: btnOk fills it from mData, and each add-tag reply takes the
     * next entry off the front until it is empty.
     */
    private List<SelectBiaoDto> mHasSelectData = new ArrayList<>();

    /**
     * Guide pages in display order; only the last entry also gets the browse, login and register
     * buttons from initLoginLayout.
     */
    private int[] mImages = {
            R.drawable.guide_page1,
            R.drawable.guide_page2,
            R.drawable.guide_page3,
            R.drawable.guide_page4,
            R.drawable.welcome
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        }

        // isFirstRunOrUpdate stays true until the stored version is written, and that write
        // happens when this screen opens the next one (openHome, or the protocol dialog's agree).
        // Until then every launch clears these cached answer keys again.
        if (isFirstRunOrUpdate(this)) {
            //升级后清除本地保存的信息
            Hawk.delete("qid");
            Hawk.delete("answer_finished");
            Hawk.delete("LASE_ANSWER_DATE");
            CacheManager.clearForKey("LAST_ANSWER_DATE");
        }

        // Gives the same answer as the check above, since nothing between them writes the stored
        // version.
        if (!isFirstRunOrUpdate(this)) {
            //如果不是首次打开进入开屏页
            mBinding.ivBackground.setVisibility(View.VISIBLE);
            mBinding.rgIndicator.setVisibility(View.GONE);
            checkIdentity();
        } else {
            // A logged-in user first asks the server for tags, and getTextTagSuccess or
            // getTextTagError picks the next screen; a logged-out user goes straight to the guide
            // pages.
            if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                mTextTagPresenter.getTag(1);
            } else {
                firstEnter();
            }
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is kept in a field as it is registered, so init, the listeners and the
        // callbacks can call it later.
        presenters.add(mWelcomePresenter = new WelcomePresenter(this));
        presenters.add(mAddTagPresenter = new AddTagPresenter(this));
        presenters.add(mTextTagPresenter = new TextTagPresenter(this));
        presenters.add(mCheckBindPhonePresenter = new CheckBindPhonePresenter(this));
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void initListener() {
        mBinding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending countdown messages are dropped first so onComplete cannot call openHome
                // a second time after this click.
                mHandler.removeAll();
                openHome();
            }
        });
        mBinding.llTag.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Rebuilt on each press, so a tag deselected since the last press is not sent.
                mHasSelectData.clear();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        mHasSelectData.add(mData.get(i));
                    }
                }
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    // With nothing selected, an account login goes home directly and a WeChat or
                    // Sina login first checks phone binding; any other stored login type does
                    // nothing here.
                    if (mHasSelectData == null || mHasSelectData.size() <= 0) {
                        String loginType = PreferenceUtils.getPrefString(mContext, "LOGIN_TYPE");
                        switch (loginType) {
                            case "LOGIN_ACCOUNT":
                                openHome();
                                break;
                            case "LOGIN_WECHAT":
                            case "LOGIN_SINA":
                                mCheckBindPhonePresenter.checkIsBindPhone();
                        }
                    } else {
                        // Only the first tag is sent now; addTagSuccess and addTagError each send
                        // the next one, so requests go one at a time and openHome runs once the
                        // queue is empty.
                        String tagName = mHasSelectData.get(0).getTagname();
                        mHasSelectData.remove(0);
                        mAddTagPresenter.addTag(tagName);
                    }
                } else {
                    // A logged-out user just leaves the picker and sees rlhome.
                    mBinding.llTag.getRoot().setVisibility(View.GONE);
                    mBinding.rlhome.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //首次进入app，显示标签
    private void firstEnter() {
        // Login state picks the layout. Logged in shows the tag picker and requests random tags;
        // logged out shows the pager and rlhome. The pager is built either way.
        mBinding.ivBackground.setVisibility(View.GONE);
        mBinding.skip.setVisibility(View.GONE);
        boolean tag = AccountInfoManager.getInstance().checkUserIsLogin();
        mBinding.llTag.getRoot().setVisibility(tag ? View.VISIBLE : View.GONE);
        mBinding.viewPager.setVisibility(tag ? View.GONE : View.VISIBLE);
        mBinding.rlhome.setVisibility(!tag ? View.VISIBLE : View.GONE);
        initPager();
        if (tag) {
            mWelcomePresenter.getRandomTag();
        }
    }

    //标签设置
    private View createNewFlexItemTextView(final SelectBiaoDto dto, final int position) {
        // Builds one chip whose selected look comes from mData at position, not from dto, so
        // callers must pass the index dto has inside mData.
        final View view = View.inflate(this, R.layout.item_biaoqian, null);
        TextView tvTag = view.findViewById(R.id.tv_biaoqian);
        tvTag.setText(dto.getTagname());
        if (mData.get(position).isSelect()) {
            tvTag.setBackgroundResource(R.drawable.bg_biaoqian_pink);
            tvTag.setTextColor(Color.parseColor("#ffa0bb"));
        } else {
            tvTag.setBackgroundResource(R.drawable.bg_biaoqian);
            tvTag.setTextColor(Color.parseColor("#979797"));
        }
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换选中状态
                boolean select = mData.get(position).isSelect();
                // Flips the stored flag and restyles only this chip; nothing is rebuilt, and btnOk
                // later reads the flag straight from mData.
                mData.get(position).setSelect(!select);
                if (mData.get(position).isSelect()) {
                    tvTag.setBackgroundResource(R.drawable.bg_biaoqian_pink);
                    tvTag.setTextColor(Color.parseColor("#ffa0bb"));
                } else {
                    tvTag.setBackgroundResource(R.drawable.bg_biaoqian);
                    tvTag.setTextColor(Color.parseColor("#979797"));
                }
            }
        });
        return view;
    }

    //添加新增view
    private View createAddView() {
        // The trailing add chip opens BiaoQianDialog, and the confirmed text becomes a new,
        // already selected tag through addBiaoqian.
        View view = View.inflate(this, R.layout.item_biaoqian2, null);
        ImageView ivAdd = view.findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiaoQianDialog biaoQianDialog = new BiaoQianDialog(WelcomeActivity.this);
                biaoQianDialog.show();
                biaoQianDialog.setCallback(new BiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm(String data) {
                        addBiaoqian(data);
                    }
                });
            }
        });
        return view;
    }

    private void addBiaoqian(String data){
        SelectBiaoDto selectBiaoDto = new SelectBiaoDto();
        selectBiaoDto.setTagname(data);
        selectBiaoDto.setSelect(true);
        mData.add(selectBiaoDto);
        // All chips are recreated so each listener gets its current index and the add chip stays
        // last. For example, with three tags the new one gets index 3, and the add chip becomes
        // the fifth child.
        mBinding.llTag.flexboxLayout.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            mBinding.llTag.flexboxLayout.addView(createNewFlexItemTextView(mData.get(i), i));
        }
        mBinding.llTag.flexboxLayout.addView(createAddView());
    }

    private static final String PREFERENCE_KEY_VERSION = "PREFERENCE_KEY_VERSION";

    /**
     * Returns true whenever the running version name differs from the one saved in openHome (or
     * onAgree), which covers both the first install and any upgrade.
     */
    public static boolean isFirstRunOrUpdate(Context context) {
        String curVersionName = Utils.getVersionName(context);
        String lastVersionName = UiPreference.getString(PREFERENCE_KEY_VERSION, "");
        boolean firstRun = !TextUtils.equals(curVersionName, lastVersionName);

        return firstRun;
    }

    private void initPager() {
        // Pages are built once and kept for the pager's life; of the five images only index 4 is
        // passed isLast.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < mImages.length; i++) {
            //初始化每个引导页面的View
            views.add(initView(mImages[i], i == mImages.length - 1));
        }
        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(views);
        mBinding.viewPager.setAdapter(vpAdapter);
        // The first indicator is checked by hand because ViewPager does not call onPageSelected
        // for the page it starts on.
        RadioButton radioButton = (RadioButton) mBinding.rgIndicator.getChildAt(0);
        radioButton.setChecked(true);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Expects rgIndicator to hold one RadioButton per page; position 4 reads its fifth
                // child.
                RadioButton radioButton = (RadioButton) mBinding.rgIndicator.getChildAt(position);
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private View initView(int id, boolean isLast) {
        View root = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_guide, null);
        ImageView nImageView = root.findViewById(R.id.iguide_img);
        nImageView.setImageResource(id);
        if (isLast) {
            initLoginLayout(root);
        }
        return root;
    }

    private void initLoginLayout(View root) {
        // Only the last page inflates this stub, so the other pages show no buttons.
        ViewStub viewStub = root.findViewById(R.id.no_login_layout);
        View inflate = viewStub.inflate();
        inflate.findViewById(R.id.guangguang).setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Type 1 routes to MainActivity, 2 to LoginActivity, and 3 to SignupActivity.
                openHome(1,null);
            }
        });
        inflate.findViewById(R.id.login).setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                openHome(2,null);
            }
        });
        inflate.findViewById(R.id.register).setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SelectBiaoQianDto selectBiaoQianDto=new SelectBiaoQianDto();
                // Register passes the tags collected by the last btnOk press on to SignupActivity.
                selectBiaoQianDto.setBiaoqianList(mHasSelectData);
                openHome(3, selectBiaoQianDto);
            }
        });
        // Pins the inflated buttons to the bottom centre of the guide page.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        inflate.setLayoutParams(layoutParams);
    }

    @Override
    protected Class<ActivityWelcomeBinding> getBindingClass() {
        return ActivityWelcomeBinding.class;
    }

    private void showProtocolDialog(int type, SelectBiaoQianDto selectBiaoQianDto) {
        // Holds type and tags so that agreeing resumes the same route the user picked.
        ProtocolDialog protocolDialog = new ProtocolDialog();
        protocolDialog.setOnProtocolListener(new ProtocolDialog.OnProtocolListener() {
            @Override
            public void onAgree() {
                // Clearing the first-in flag before calling openHome makes that call take its
                // routing branch instead of opening this dialog again.
                CacheHelper.setFirstInApp(false);
                //同意并继续，设置升级后的版本号
                UiPreference.putString(PREFERENCE_KEY_VERSION, Utils.getVersionName(mContext));
                openHome(type,selectBiaoQianDto);
            }

            @Override
            public void onCancel() {
                // Declining closes this screen without opening any other.
                finish();
            }

            @Override
            public void onClick() {
                // Opens a fixed post in TieziDetailActivity with constant arguments.
                TieziDetailActivity.startActivity(mContext, 478009, 0, "", "");
            }
        });
        protocolDialog.show(getSupportFragmentManager());
    }

    @Override
    public void checkIsBindPhoneSuccess(ThridBindPhoneDto dto) {
        QMLog.e("绑定手机", dto.toString());
        //已经绑定手机
        if (!CheckUtil.isNull(dto.getAuthmobile())) {
            mBinding.ivBackground.setVisibility(View.VISIBLE);
            mBinding.rgIndicator.setVisibility(View.GONE);
            checkIdentity();
        } else {
            showErrorToast("您还没有绑定手机，请先绑定手机");
            ThridBindPhoneActivity.startActivity(mContext);
            finish();
        }

    }

    @Override
    public void checkIsBindPhoneError(String msg) {
        // A failed check does not block the user: openHome() takes route 1 to MainActivity, after
        // the protocol dialog if the first-in flag is still set.
        openHome();
    }

    @Override
    public void bindAccountSuccess(ThridBindPhoneDto authmobile) {
        // A null reply is treated like a bound account and goes home.
        if (null != authmobile) {
            if (!CheckUtil.isNull(authmobile.getAuthmobile())) {
                openHome();
            } else {
                ToastHelper.showToast("您还没有绑定手机，请先绑定手机");
                ThridBindPhoneActivity.startActivity(mContext);
                finish();
            }
        } else {
            openHome();
        }
    }

    @Override
    public void bindAccountError(int code, String error) {
    }

    @Override
    public void addTagSuccess(List<BiaoQianGuideDto.TagsBean> dtos) {
        // Continues the one-at-a-time chain started by btnOk and goes home once every queued tag
        // has had a reply.
        if (mHasSelectData.isEmpty()) {
            openHome();
        } else {
            String tagName = mHasSelectData.get(0).getTagname();
            mHasSelectData.remove(0);
            mAddTagPresenter.addTag(tagName);
        }
    }

    @Override
    public void addTagError(int code,String error) {
        // Code 50000 builds a VIP hint whose right button opens BuyVipActivity; any other code
        // shows the server's message.
        if (code == 50000) {
            new VipHintDialog.Builder(mContext)
                    .setData("您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n", "")
                    .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                        @Override
                        public void onLeftClicked() {
                        }

                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.startActivity(mContext);
                        }
                    }).create();
        } else {
            showErrorToast(error);
        }

        // The chain continues after a failure too. For example, with A, B and C selected, A is
        // sent first; if A is rejected, B and then C are still sent, and openHome runs after C's
        // reply.
        if (mHasSelectData.isEmpty()) {
            openHome();
        } else {
            String tagName = mHasSelectData.get(0).getTagname();
            mHasSelectData.remove(0);
            mAddTagPresenter.addTag(tagName);
        }
    }

    /**
     * 获取随机标签成功
     */
    @Override
    public void getRandomTagSuccess(List<SelectBiaoDto> dtos) {
        // A null reply adds no chips at all, not even the add chip.
        if (dtos == null) {
            return;
        }
        // Each chip's index in dtos matches its index in mData, because mData is refilled from
        // dtos in the same order.
        mData.clear();
        mData.addAll(dtos);
        for (int i = 0; i < dtos.size(); i++) {
            mBinding.llTag.flexboxLayout.addView(createNewFlexItemTextView(dtos.get(i), i));
        }
        mBinding.llTag.flexboxLayout.addView(createAddView());
    }

    @Override
    public void getRandomTagError(String error) {
    }

    @Override
    public void getAdSwitchSuccess(boolean status) {
        // True loads the splash ad; false runs only the skip countdown.
        if (status) {
            //开
            showAd(false);
        } else {
            //关
            openHome(2000);
        }
    }

    @Override
    public void getAdSwitchError(String error) {
        // A failed switch request still moves on through the countdown, so the launch does not
        // stop here.
        showErrorToast(error);
        openHome(2000);
    }

    //首次进入app，check是否需要显示标签
    @Override
    public void getTextTagSuccess(List<BiaoQianDto.TagsBean> data, String success, String nextUrl) {
        // A non-empty tag list skips the picker and follows the route for the stored login type;
        // an empty or null list shows the picker through firstEnter.
        if (data != null && data.size() > 0) {
            String loginType = PreferenceUtils.getPrefString(this, "LOGIN_TYPE");
            switch (loginType) {
                case "LOGIN_ACCOUNT":
                    mBinding.ivBackground.setVisibility(View.VISIBLE);
                    mBinding.rgIndicator.setVisibility(View.GONE);
                    checkIdentity();
                    break;
                case "LOGIN_WECHAT":
                case "LOGIN_SINA":
                    mCheckBindPhonePresenter.checkIsBindPhone();
            }
        } else {
            firstEnter();
        }
    }

    /**
     * VIP users get only the countdown; everyone else goes through the ad switch request first.
     */
    private void checkIdentity() {
        if (AccountInfoManager.getInstance().isVip()) {
            openHome(3000);
        } else {
            showAd(true);
        }
    }

    @Override
    public void getTextTagError(String error) {
        showErrorToast(error);
        firstEnter();
    }

    /**
     * Starting count in seconds for openHome(int); the skip button reads 跳过3 before the handler's
     * first update.
     */
    private int mTime = 3;

    private void openHome() {
        openHome(1,null);
    }

    /**
     * Every route out of this screen passes here. While the first-in flag is set, the protocol
     * dialog is shown instead. Otherwise the current version name is saved, which makes
     * isFirstRunOrUpdate false on later launches, and the screen for type is started before this
     * one finishes; any type other than 1 or 2 goes to signup.
     */
    private void openHome(int type,SelectBiaoQianDto selectBiaoQianDto) {
        if (CacheHelper.getFirstInApp()) {
            showProtocolDialog(type,selectBiaoQianDto);
        } else {
            UiPreference.putString(PREFERENCE_KEY_VERSION, Utils.getVersionName(mContext));
            if (type == 1) {
                MainActivity.startActivity(mContext);
                finish();
            } else if (type == 2) {
                LoginActivity.startActivity(mContext);
                finish();
            } else {
                SignupActivity.startActivity(mContext,selectBiaoQianDto);
                finish();
            }
        }
    }

    private void openHome(int delayTime) {
        // The label is set at once so the full count shows immediately. The handler is then
        // started with mTime and reports back through mOnCountDownListener.
        mBinding.skip.setText("跳过" + mTime);
        QLog.e("Welcome", mBinding.skip.getText().toString());
        mHandler.sendCountDownMessage(mTime);
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed so onComplete cannot open a screen after this one is
        // destroyed.
        mHandler.removeAll();
        super.onDestroy();
    }

    /**
     * Field initializers run in textual order, so this listener must stay above mHandler, or
     * mHandler would be built with null.
     */
    CountDownHandler.OnCountDownListener mOnCountDownListener = new CountDownHandler.OnCountDownListener() {
        @Override
        public void onTimeUpdate(long timeLong) {
            QLog.e("Welcome", mBinding.skip.getText().toString());
            // Remaining time arrives in milliseconds and integer division drops the rest: 2000
            // shows 跳过2, while 1999 shows 跳过1.
            mBinding.skip.setText("跳过" + (timeLong / 1000));
        }

        @Override
        public void onComplete() {
            QLog.e("Welcome", "onComplete");
            // When the count ends, the default route goes to MainActivity.
            openHome();
        }
    };

    private CountDownHandler mHandler = new CountDownHandler(mOnCountDownListener);

    /**
     * Serves the pre-built guide pages: each position always maps to the same View, which is added
     * and removed rather than inflated on each call.
     */
    static class ViewPagerAdapter extends PagerAdapter {
        private List<View> data;

        public ViewPagerAdapter(List<View> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity test is enough because instantiateItem returns the page View itself as
            // its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(data.get(position));
            return data.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(data.get(position));
        }

    }

    private void showAd(boolean isOpen) {
        // True only asks the server whether ads are on, with the answer arriving in
        // getAdSwitchSuccess; false loads the splash ad itself.
        if (isOpen) {
            mWelcomePresenter.getAdSwitch();
        } else {
            // The skip view is handed to the ad SDK as its skip control, so the same button serves
            // the countdown and the ad.
            SplashAD ad = new SplashAD(WelcomeActivity.this, mBinding.skip, "YOUR_APP_ID", "YOUR_POSITION_ID", new SplashADListener() {
                @Override
                public void onADDismissed() {
                    Log.i("AD_DEMO", "SplashADDismissed");
                    // Both the ad closing and no ad being available lead to openHome(), so the
                    // launch continues either way.
                    openHome();
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                            adError.getErrorMsg()));
                    openHome();
                }

                @Override
                public void onADPresent() {
                    // The logo layout appears only once an ad is actually showing.
                    mBinding.logoLayout.setVisibility(View.VISIBLE);
                    Log.i("AD_DEMO", "SplashADPresent");
                }

                @Override
                public void onADClicked() {
                    Log.i("AD_DEMO", "SplashADClicked");
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
                    // Shows whole seconds left, in the same form as the countdown label.
                    mBinding.skip.setText(String.format("跳过%s", millisUntilFinished / 1000));
                }

                @Override
                public void onADExposure() {
                    Log.i("AD_DEMO", "onADExposure");
                }

                @Override
                public void onADLoaded(long expireTime) {
                }
            }, 0);
            // The ad renders into kaiping.
            ad.fetchAndShowIn(mBinding.kaiping);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Zero for both animations makes every finish of this screen, including those inside
        // openHome, close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these key events, so the default back handling that would close
        // this screen does not run while a countdown, ad or dialog is choosing the route.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
