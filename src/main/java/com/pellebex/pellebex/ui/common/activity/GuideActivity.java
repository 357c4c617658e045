/*
 * This activity is the launch screen and decides where the user goes next. If the stored version
 * name matches the running one, it shows a background and routes to the main screen: VIP users
 * wait out a countdown, and other users first wait for a remote ad switch and possibly a splash
 * ad. On the first run of a version, it stores that version name and, for a logged-in user, asks
 * the server for the user's tags. Depending on the answer and the stored login type, it goes on to
 * the home screen, checks phone binding, or shows a tag picker and a four-page guide pager. Two
 * Handlers keep separate state: mHandler drives the countdown over mTime, and handler chains the
 * tag uploads by index.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.utils.Toast;
import android.utils.UiPreference;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.orhanobut.hawk.Hawk;
import com.pellebex.pellebex.utils.PreferenceUtils;
import com.pellebex.qmlibrary.dialog.LoadingDialog;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.BiaoQianDialog;
import com.pellebex.pellebex.dialog.ProtocolDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.AdSwitchDto;
import com.pellebex.pellebex.model.dto.BiaoQianDto;
import com.pellebex.pellebex.model.dto.BiaoQianGuideDto;
import com.pellebex.pellebex.model.dto.SelectBiaoDto;
import com.pellebex.pellebex.model.dto.SelectBiaoQianDto;
import com.pellebex.pellebex.model.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.SignupActivity;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.ThridBindPhoneActivity;
import com.pellebex.pellebex.utils.Constans;
import com.pellebex.pellebex.utils.ToastHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.Utils;

/**
 * View.OnClickListener is implemented only for the three buttons on the last guide page, which
 * initLoginLayout wires to this instance.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Preference key holding the version name last seen; isFirstRunOrUpdate reads it and init
     * writes it on the first-run branch.
     */
    private static final String PREFERENCE_KEY_VERSION = "PREFERENCE_KEY_VERSION";
    /**
     * Tag picker container; firstEnter shows it only for logged-in users, and btn_ok hides it
     * again when nobody is logged in.
     */
    @BindView(R.id.ll_tag)
    LinearLayout llBiaoqian;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.rlhome)
    RelativeLayout rlhome;
    /**
     * Holds the four pages built by initPager; firstEnter shows it only when the user is not
     * logged in.
     */
    private ViewPager mPager;
    private List<View> viewList;
    private SplashAD mSplashAD;
    private FrameLayout kaiping;
    private LoadingDialog loading;
    /**
     * Every tag shown in the picker, both server tags and ones typed in the dialog. Each tag
     * view's click listener captures its index into this list, so entries may only be appended,
     * and the views must be rebuilt to match.
     */
    private List<SelectBiaoDto.DataBean> mData = new ArrayList<>();
    /**
     * Snapshot of the selected entries, taken when btn_ok is pressed; saveBiaoQian walks it by
     * index and the register button passes a copy on.
     */
    private List<SelectBiaoDto.DataBean> mHasSelectData = new ArrayList<>();
    /**
     * 闪屏页的控件
     */
    private View logoLayout;
    /**
     * Shows the countdown text and is also handed to the splash ad as its skip view.
     */
    private TextView skip;
    /**
     * 倒计时的时间（毫秒）
     */
    private int mTime = 3000;
    /**
     * Countdown handler; it is built on the activity's own thread and holds the activity only
     * weakly.
     */
    private Handler mHandler = new GuideHandler(this);

    @Override
    public void init(Bundle savedInstanceState) {
        mPager = findViewById(R.id.viewpage);
        RadioGroup mRadioGroup = findViewById(R.id.radiogroup);
        kaiping = findViewById(R.id.kaiping);
        skip = findViewById(R.id.skip);
        logoLayout = findViewById(R.id.logoLayout);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping every pending countdown message first keeps the handler from calling
                // openHome a second time after the user skips.
                mHandler.removeCallbacksAndMessages(null);
                openHome();
            }
        });
        // Portrait is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A matching stored version means a repeat launch of this version, so the guide and tag
        // picker are skipped.
        if (!isFirstRunOrUpdate(this)) {
            ivBackground.setVisibility(View.VISIBLE);
            mRadioGroup.setVisibility(View.GONE);
            if (AccountInfoManager.getInstance().isVip()) {
                // VIP users never see ads; they get the mTime countdown of 3000 ms before
                // openHome.
                openHome(mTime);
                QMLog.e("thirdBindPhone Guide", "vip");
            } else {
                QMLog.e("thirdBindPhone Guide", "不是vip");
                showAD(true);
            }
        } else {
            // The version is stored before any network call, so the next launch of this version
            // takes the repeat-launch branch even if this flow is left unfinished.
            UiPreference.putString(PREFERENCE_KEY_VERSION, Utils.getVersionName(GuideActivity.this));

            if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                Map<String, String> map = new ArrayMap<>();
                map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
                // Posts the current uid; a non-empty tag list in the reply means the user already
                // has tags and can skip the picker.
                NetworkUtils.post(this, Constans.BiaoQian, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        QMLog.e("sfdafasdf", response);
                        if (!CheckUtil.isNull(response)) {
                            BiaoQianDto biaoQianDto = JsonUtil.fromJson(response, BiaoQianDto.class);
                            if (biaoQianDto != null && biaoQianDto.getData() != null && biaoQianDto.getData().getTags() != null&&biaoQianDto.getData().getTags().size()>0) {
                                // Routing depends on the stored login type. A value other than the
                                // three cases listed leaves the switch with nothing done.
                                switch (PreferenceUtils.getPrefString(GuideActivity.this, "LOGIN_TYPE")) {
                                    case "LOGIN_ACCOUNT":
                                        ivBackground.setVisibility(View.VISIBLE);
                                        mRadioGroup.setVisibility(View.GONE);
                                        if (AccountInfoManager.getInstance().isVip()) {
                                            openHome();
                                            QMLog.e("thirdBindPhone Guide", "vip");
                                        } else {
                                            QMLog.e("thirdBindPhone Guide", "不是vip");
                                            showAD(true);
                                        }
                                        break;
                                    case "LOGIN_WECHAT":
                                    case "LOGIN_SINA":
                                        // Third-party logins must have a bound phone before
                                        // reaching home, so binding is checked first.
                                        thirdBindPhone(mRadioGroup);
                                        break;
                                }
                            } else {
                                // An empty or missing tag list sends an existing user through the
                                // first-run picker.
                                firstEnter(mRadioGroup);
                            }
                        } else {
                            firstEnter(mRadioGroup);
                        }
                    }

                    // A failed request falls back to the first-run flow.
                    @Override
                    public void onFail(int code, String message) {
                        firstEnter(mRadioGroup);
                    }
                });
            } else {
                firstEnter(mRadioGroup);
            }
        }

    }

    /**
     * Asks the server whether this uid has a bound mobile. With errorCode "1" and a non-empty
     * authmobile, it behaves like a repeat launch, using either the VIP shortcut or the ad.
     * Without a mobile, it sends the user to the binding screen. Any other code, missing data or a
     * failed request starts MainActivity directly, bypassing the protocol dialog and ad.
     */
    private void thirdBindPhone(RadioGroup mRadioGroup) {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.CHECK_BIND_PHONE, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String response) {
                QMLog.e("绑定手机", response);
                ThridBindPhoneDto dto = JsonUtil.fromJson(response, ThridBindPhoneDto.class);
                if (dto != null && dto.getData() != null) {
                    if (dto.getErrorCode().equals("1")) {
                        if (!CheckUtil.isNull(dto.getData().getAuthmobile())) {
                            //如果已经绑定手机号 进入首页
                            ivBackground.setVisibility(View.VISIBLE);
                            mRadioGroup.setVisibility(View.GONE);
                            if (AccountInfoManager.getInstance().isVip()) {
                                openHome();
                                QMLog.e("thirdBindPhone Guide", "vip");
                            } else {
                                QMLog.e("thirdBindPhone Guide", "不是vip");
                                showAD(true);
                            }
                        } else {
                            //否则进入绑定手机页面
                            ToastHelper.showToast("您还没有绑定手机，请先绑定手机");
                            // finish() follows each navigation so the splash screen is not left on
                            // the back stack.
                            ThridBindPhoneActivity.startActivity(GuideActivity.this);
                            finish();
                        }
                    } else {
                        MainActivity.startActivity(GuideActivity.this);
                        finish();
                    }
                } else {
                    MainActivity.startActivity(GuideActivity.this);
                    finish();
                }
            }

            @Override
            public void onFail(int code, String message) {
                MainActivity.startActivity(GuideActivity.this);
                finish();
            }
        });
    }

    /**
     * Builds the first-run screen. The loading dialog is created here because showLoadingDialog
     * and dismissLoadingDialog dereference it, and initData calls them.
     */
    private void firstEnter(RadioGroup mRadioGroup) {
        ivBackground.setVisibility(View.GONE);
        skip.setVisibility(View.GONE);
        loading = new LoadingDialog(this, R.style.loading_dialog);
        // Logged-in users see the tag picker with the pager hidden; everyone else sees the pager
        // and its home layout.
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            llBiaoqian.setVisibility(View.VISIBLE);
            mPager.setVisibility(View.GONE);
            rlhome.setVisibility(View.GONE);
            initData();
        } else {
            llBiaoqian.setVisibility(View.GONE);
            mPager.setVisibility(View.VISIBLE);
            rlhome.setVisibility(View.VISIBLE);
        }
        //首次进入才动态获取视图
        QMLog.e("Fadsfad", "第一次");
        // The pager is built in both branches, so its pages exist even while the tag picker covers
        // it.
        initPager();
        mPager.setAdapter(new ViewPagerAdapter(viewList));
        // Radio buttons are indexed by page position here and in onPageSelected, so the group
        // needs one child per page.
        RadioButton chid = (RadioButton) mRadioGroup.getChildAt(0);
        chid.setChecked(true);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RadioButton chid = (RadioButton) mRadioGroup.getChildAt(position);
                chid.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Fetches suggested tags with no parameters, shows the loading dialog until the reply arrives,
     * then lays out one view per tag followed by the add button.
     */
    private void initData() {
        ArrayMap<String, String> keyValues = new ArrayMap<>();
        showLoadingDialog();
        NetworkUtils.post(this, Constans.randomBiaoQian, keyValues, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                QMLog.e("Sdfa", result);
                SelectBiaoDto biaoQianDto = JsonUtil.fromJson(result, SelectBiaoDto.class);
                // A null parse returns before clearing, while null data returns after clearing; in
                // both cases no add button is added.
                if (biaoQianDto == null) {
                    return;
                }
                mData.clear();
                if (biaoQianDto.getData() == null) {
                    return;
                }
                mData.addAll(biaoQianDto.getData());
                QMLog.e("safdf", JsonUtil.toJson(mData));
                for (int i = 0; i < biaoQianDto.getData().size(); i++) {
                    // Passing the index lets each view's listener toggle the matching mData entry.
                    flexboxLayout.addView(createNewFlexItemTextView(biaoQianDto.getData().get(i), i));
                }
                flexboxLayout.addView(createAddView());
            }

            @Override
            public void onFail(int code, String error) {
                dismissLoadingDialog();
                // On failure the error text is toasted and the picker stays empty.
                Toast.makeText(GuideActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds one tag chip whose look follows mData.get(position).isSelect(): pink background with
     * #ffa0bb text when selected, grey with #979797 otherwise. Each tap flips the flag in mData
     * and restyles the chip. For example, tapping an unselected chip sets the flag true and turns
     * it pink, and a second tap turns it grey again.
     */
    private View createNewFlexItemTextView(SelectBiaoDto.DataBean biaoQianDto, int position) {
        View view = View.inflate(this, R.layout.item_biaoqian, null);
        TextView tv_biaoqian = view.findViewById(R.id.tv_biaoqian);
        tv_biaoqian.setText(biaoQianDto.getTagname());
        if (mData.get(position).isSelect()) {
            tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian_pink);
            tv_biaoqian.setTextColor(Color.parseColor("#ffa0bb"));
        } else {
            tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian);
            tv_biaoqian.setTextColor(Color.parseColor("#979797"));
        }
        tv_biaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).setSelect(!mData.get(position).isSelect());
                if (mData.get(position).isSelect()) {
                    tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian_pink);
                    tv_biaoqian.setTextColor(Color.parseColor("#ffa0bb"));
                } else {
                    tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian);
                    tv_biaoqian.setTextColor(Color.parseColor("#979797"));
                }
            }
        });

        return view;
    }

    /**
     * Builds the trailing add button; a tap opens BiaoQianDialog, and the text it confirms goes to
     * addBiaoqian.
     */
    private View createAddView() {
        View view = View.inflate(this, R.layout.item_biaoqian2, null);
        ImageView iv_add = view.findViewById(R.id.iv_add);

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗输入标签
                BiaoQianDialog dialog = new BiaoQianDialog(GuideActivity.this);
                dialog.show();
                dialog.setCallback(new BiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm(String biaoqian) {
                        addBiaoqian(biaoqian);
                    }
                });
            }
        });

        return view;
    }

    /**
     * Appends a new entry already marked selected, then rebuilds every chip. Rebuilding keeps each
     * chip's captured index in step with mData and keeps the add button last. For example, five
     * tags plus the add button become six chips at indices 0 to 5, then the add button.
     */
    private void addBiaoqian(String biaoqian) {
        SelectBiaoDto.DataBean dataBean = new SelectBiaoDto.DataBean();
        dataBean.setTagname(biaoqian);
        dataBean.setSelect(true);
        mData.add(dataBean);
        flexboxLayout.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            flexboxLayout.addView(createNewFlexItemTextView(mData.get(i), i));
        }
        flexboxLayout.addView(createAddView());
    }

    /**
     * Hops to the UI thread because network callbacks call it, and skips the dialog once the
     * activity is finishing. It requires loading to have been created by firstEnter.
     */
    public void dismissLoadingDialog() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (loading.isShowing()) {
                        loading.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (!loading.isShowing()) {
                        loading.show();
                    }
                }
            }
        });
    }

    /**
     * 判断app是否是首次运行或者是更新后第一次运行
     *
     * @param context
     * @return true：app为 第一次运行 或者 更新后第一次运行 (此时需要显示欢迎界面)
     * false：不是第一次运行 或者 不是 更新后的第一次运行(此时都不需要显示欢迎界面)
     */
    public static boolean isFirstRunOrUpdate(Context context) {
        String perVersion = UiPreference.getString(PREFERENCE_KEY_VERSION, ""); //读取已经保存好的应用版本

        // TextUtils.equals compares the two values with null on either side allowed, so a missing
        // name is simply treated as different from a stored one.
        if (TextUtils.equals(Utils.getVersionName(context), perVersion)) { //说名当前运行的应用版本等于SharedPreferences保存的应用版本，则不是第一次运行也不是更新版本后的第一次运行，返回false
            return false;
        } else
            return true;
    }

    /**
     * Builds the four guide pages in order; only the last image, at index 3, gets the login
     * layout.
     */
    private void initPager() {
        viewList = new ArrayList<>();

        int[] resIds = new int[]{R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3, R.drawable.welcome};
        for (int i = 0; i < resIds.length; i++) {
            viewList.add(initView(resIds[i], i == resIds.length - 1));
        }
    }

    /**
     * Pages are prebuilt and kept in the list for the adapter's lifetime. instantiateItem attaches
     * the stored view and returns the same object, so isViewFromObject can compare by identity.
     * destroyItem only detaches the view, so it can be attached again later.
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
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(data.get(position));
            return data.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(data.get(position));
        }

    }

    /**
     * Inflates one guide page with the application context and no parent, and sets its image.
     */
    private View initView(int res, boolean isLast) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_guide, null);

        ImageView imageView = view.findViewById(R.id.iguide_img);
        imageView.setImageResource(res);

        if (isLast) {
            initLoginLayout(view);
        }

        return view;
    }


    /**
     * Inflates the page's ViewStub once and wires browse, login and register to this activity's
     * onClick. Bottom-centre FrameLayout params are then set on the inflated view.
     */
    private void initLoginLayout(View view) {
        ViewStub viewStub = view.findViewById(R.id.no_login_layout);
        View noLogin = viewStub.inflate();

        View guangguang = noLogin.findViewById(R.id.guangguang);
        View login = noLogin.findViewById(R.id.login);
        View register = noLogin.findViewById(R.id.register);
        guangguang.setOnClickListener(this);
        login.setOnClickListener(this);
        register.setOnClickListener(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        noLogin.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // The browse button goes through openHome, so the protocol dialog can still appear. The
        // register button passes a copy of mHasSelectData, which only the btn_ok handler fills.
        switch (v.getId()) {
            case R.id.guangguang:
                QMLog.e("HAWK", "guide");
                openHome();
                break;
            case R.id.login:
                LoginActivity.startActivity(this);
                finish();
                break;
            case R.id.register:
                SelectBiaoQianDto dto = new SelectBiaoQianDto();
                dto.setBiaoqianList(new ArrayList<>(mHasSelectData));
                SignupActivity.startActivity(this, dto);
                finish();
                break;
        }
    }

    /**
     * Hawk's first_in_app defaults to true, so the protocol dialog appears on every launch until
     * the user agrees. It runs on the UI thread because splash ad callbacks and the countdown also
     * call it.
     */
    private void openHome() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Hawk.get("first_in_app", true)) {
                    showProtocolDialog();
                } else {
                    MainActivity.startActivity(mContext);
                    finish();
                }
            }
        });
    }

    /**
     * Cancel closes the screen without opening home. Agree stores first_in_app as false and opens
     * MainActivity. The dialog's own click opens a fixed post in TieziDetailActivity and leaves
     * this screen in place.
     */
    private void showProtocolDialog() {
        ProtocolDialog dialog = new ProtocolDialog();
        dialog.setOnProtocolListener(new ProtocolDialog.OnProtocolListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onAgree() {
                Hawk.put("first_in_app", false);
                MainActivity.startActivity(mContext);
                finish();
            }

            @Override
            public void onClick() {
                TieziDetailActivity.startActivity(mContext, 478009, 0, "", "");
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * The label is taken from mTime, not from time, so openHome(2000) with mTime at 3000 still
     * shows "跳过3". Message 0 is sent after time ms and starts the GuideHandler loop.
     */
    private void openHome(int time) {
        skip.setText("跳过" + mTime / 1000);
        mHandler.sendEmptyMessageDelayed(0, time);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ui_welcome;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return true;
    }

    /**
     * Pending countdown messages are dropped so none can reach openHome after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 表示不使用跳转动画
     */
    @Override
    public void finish() {
        // Passing 0 and 0 after super.finish turns off the exit animation for every path that
        // closes this screen.
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Rebuilds mHasSelectData from the flags in mData. A logged-in user with at least one selected
     * tag starts the upload chain at index 0. With nothing selected, the user is routed by login
     * type. When nobody is logged in, the picker is hidden and the home layout shown.
     */
    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                mHasSelectData.clear();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        mHasSelectData.add(mData.get(i));
                    }
                }
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    if (mHasSelectData != null && mHasSelectData.size() > 0) {
                        saveBiaoQian(0);
                        //添加标签接口成功之后跳到首页
                    } else {
                        switch (PreferenceUtils.getPrefString(GuideActivity.this, "LOGIN_TYPE")) {
                            case "LOGIN_ACCOUNT":
                                MainActivity.startActivity(this);
                                finish();
                                break;
                            case "LOGIN_WECHAT":
                            case "LOGIN_SINA":
                                bindPhoneAfterBiaoqian();
                                break;
                        }
                    }

                } else {
                    llBiaoqian.setVisibility(View.GONE);
                    rlhome.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Uploads the tag at position, then moves to the next index. When position equals the list
     * size, every tag has been handled, so the dialog is dismissed and the user routed by login
     * type. For example, with three tags, 0 and 1 are each followed by an 800 ms delay, 2 is
     * followed at once, and index 3 reaches this base case.
     */
    private void saveBiaoQian(int position) {
        if (position == mHasSelectData.size()) {
            //全部调完之后进入主页
            dismissLoadingDialog();

            switch (PreferenceUtils.getPrefString(GuideActivity.this, "LOGIN_TYPE")) {
                case "LOGIN_ACCOUNT":
                    MainActivity.startActivity(this);
                    finish();
                    break;
                case "LOGIN_WECHAT":
                case "LOGIN_SINA":
                    bindPhoneAfterBiaoqian();
                    break;
            }
        } else {
            Map<String, String> map = new ArrayMap<>();
            map.put("tagname", mHasSelectData.get(position).getTagname());
            showLoadingDialog();
            NetworkUtils.post(this, Constans.ADD_BIAOQIAN, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String response) {
                    QMLog.e("Adsfsdfasdf", response);
                    BiaoQianGuideDto biaoQianDto = JsonUtil.fromJson(response, BiaoQianGuideDto.class);
                    if (biaoQianDto != null && biaoQianDto.getErrorCode().equals("1")) {

                        // After the last tag succeeds, the next index is sent without delay, so
                        // the base case runs promptly.
                        if (position == mHasSelectData.size() - 1) {
                            Message message = new Message();
                            message.what = position + 1;
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = position + 1;
                            handler.sendMessageDelayed(message, 800);
                        }
                    } else {
                        // A reply other than "1" on the last tag opens MainActivity directly,
                        // bypassing the login-type routing in the base case.
                        if (position == mHasSelectData.size() - 1) {
                            dismissLoadingDialog();
                            MainActivity.startActivity(GuideActivity.this);
                            finish();
                        } else {
                            Message message = new Message();
                            message.what = position + 1;
                            handler.sendMessageDelayed(message, 800);
                        }

                    }
                    QMLog.e("dsfafdsf", "下个接口");
                }

                @Override
                public void onFail(int code, String message) {
                    dismissLoadingDialog();
                    QMLog.e("Afdasfd", "接口报错" + message);
                    // Code 50000 shows the VIP prompt, whose right button opens BuyVipActivity;
                    // any other failure text is toasted.
                    if (code == 50000) {
                        //弹窗提升vip
                        new VipHintDialog.Builder(GuideActivity.this).setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n", "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                            @Override
                            public void onLeftClicked() {

                            }

                            @Override
                            public void onRightClicked() {
                                BuyVipActivity.startActivity(GuideActivity.this);
                            }
                        }).create();
                    } else {
                        ToastHelper.showToast(message);
                    }
                    // After a failure, the chain still advances, calling the next index directly
                    // with no Handler delay, or opening MainActivity after the last tag.
                    if (position == mHasSelectData.size() - 1) {
                        MainActivity.startActivity(GuideActivity.this);
                        finish();
                    } else {
                        saveBiaoQian(position + 1);
                    }

                }
            });
        }

    }

    /**
     * Bind check used after the tag picker. Unlike thirdBindPhone, a bound phone opens
     * MainActivity directly, with no ad or protocol dialog.
     */
    private void bindPhoneAfterBiaoqian() {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.CHECK_BIND_PHONE, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String response) {
                QMLog.e("绑定手机", response);
                ThridBindPhoneDto dto = JsonUtil.fromJson(response, ThridBindPhoneDto.class);
                if (dto != null && dto.getData() != null) {
                    if (dto.getErrorCode().equals("1")) {
                        if (!CheckUtil.isNull(dto.getData().getAuthmobile())) {
                            //如果已经绑定手机号 进入首页
                            MainActivity.startActivity(GuideActivity.this);
                            finish();
                        } else {
                            //否则进入绑定手机页面
                            ToastHelper.showToast("您还没有绑定手机，请先绑定手机");
                            ThridBindPhoneActivity.startActivity(GuideActivity.this);
                            finish();
                        }
                    } else {
                        MainActivity.startActivity(GuideActivity.this);
                        finish();
                    }
                } else {
                    MainActivity.startActivity(GuideActivity.this);
                    finish();
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });


    }

    /**
     * Tag-upload chain handler; msg.what carries the next index for saveBiaoQian. Returning false
     * also lets the Handler's own handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //继续访问接口
            saveBiaoQian(msg.what);
            return false;
        }
    });

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //屏蔽Home键、返回键

            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * With rq true, reads the remote ad switch and stores whether it equals "1" under Hawk's
     * ad_switch. If it does, the method calls itself with false to show the splash ad; otherwise,
     * or on failure, it starts a 2000 ms countdown. With rq false, the splash ad is loaded into
     * kaiping with skip as its skip view.
     */
    private void showAD(boolean rq) {
        if (rq) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            Http.http.createApi(Api.class).adSwitch(arrayMap).compose(applySchedulers()).subscribe(new RequestCallBack<AdSwitchDto>() {
                @Override
                public void success(AdSwitchDto adSwitchDto) {
                    QMLog.e("TAG", "广告开关" + adSwitchDto.getAd_ifopen());
                    QMLog.e("TAG", "广告开关" + "1".equals(adSwitchDto.getAd_ifopen()));
                    Hawk.put("ad_switch","1".equals(adSwitchDto.getAd_ifopen()));
                    if (adSwitchDto != null && "1".equals(adSwitchDto.getAd_ifopen())) {
                        showAD(false);
                    } else {
                        openHome(2000);
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    showToast(msg);
                    openHome(2000);
                }
            });


        } else {
            mSplashAD = new SplashAD(this, skip, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", new SplashADListener() {
                @Override
                public void onADDismissed() {
                    Log.i("AD_DEMO", "SplashADDismissed");
                    // Both a dismissed ad and a missing ad continue to openHome, so the screen
                    // moves on either way.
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
                    logoLayout.setVisibility(View.VISIBLE);
                    Log.i("AD_DEMO", "SplashADPresent");
                }

                @Override
                public void onADClicked() {
                    Log.i("AD_DEMO", "SplashADClicked");
                }

                @Override
                public void onADTick(long l) {
                    Log.i("AD_DEMO", "SplashADTick " + l + "ms");
                    // Integer division drops the remainder, so a tick of 4500 ms shows "跳过4".
                    skip.setText(String.format("跳过%s", (l / 1000)));

                }

                @Override
                public void onADExposure() {
                    Log.i("AD_DEMO", "onADExposure");
                }

                @Override
                public void onADLoaded(long l) {

                }
            }, 0);
            mSplashAD.fetchAndShowIn(kaiping);
        }
    }

    /**
     * 倒计时的功能，使用handler进行！！！
     */

    static class GuideHandler extends Handler {
        //建议使用内部类+弱引用的方式处理Activity引用
        //防止内存泄露('跳过'的按钮可能会为null)
        private WeakReference<GuideActivity> mReference;

        /**
         * Holds the activity only through a WeakReference, so a queued countdown message does not
         * keep a destroyed activity alive.
         */
        public GuideHandler(GuideActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        /**
         * Handles only message 0, and returns early if the activity is gone. Each step lowers
         * mTime by 1000 and schedules the next step after the new mTime. Starting from 3000, steps
         * wait 2000, then 1000, then 0 ms, and the step that finds mTime at 0 calls openHome.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            GuideActivity mActivity = mReference.get();
            if (mActivity == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (mActivity.mTime == 0) {
                        mActivity.openHome();
                    } else {
                        mActivity.mTime = mActivity.mTime - 1000;
                        mActivity.skip.setText("跳过" + mActivity.mTime / 1000);
                        //注意实时刷新的方式
                        mActivity.mHandler.sendEmptyMessageDelayed(0, mActivity.mTime);
                    }
                    break;
            }
        }
    }
}
