/*
 * Entry screen that decides at launch whether to show a countdown, a splash ad, first-run guide
 * pages or a tag picker, then hands off to the main, login, signup or phone-binding screen.
 * onCreate compares the stored version name with the current one: on a repeat launch VIP users get
 * a countdown and others a splash ad; on a first run or update it stores the version and, for a
 * logged-in user, asks the server for existing tags before choosing between the phone-binding
 * check and firstEnter. firstEnter builds the four guide pages and, for logged-in users, loads
 * selectable tags into the flexbox. The OK button uploads the selected tags one request at a time
 * through saveBiaoQian and the handler field, then routes by the stored LOGIN_TYPE.
 */
package com.pellebex.pellebex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.http.JsonUtil;
import com.pellebex.ewhale.utils.PreferenceUtils;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.BiaoQianDialog;
import com.pellebex.pellebex.dialog.LoadingDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.dto.BiaoQianDto;
import com.pellebex.pellebex.dto.BiaoQianGuideDto;
import com.pellebex.pellebex.dto.SelectBiaoDto;
import com.pellebex.pellebex.dto.SelectBiaoQianDto;
import com.pellebex.pellebex.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.setting.ThridBindPhoneActivity;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.user.SignupActivity;
import com.pellebex.pellebex.user.login.LoginActivity;
import com.pellebex.pellebex.util.Constans;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.pellebex.pellebex.vip.BuyVipActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.utils.CheckUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.Utils;

/**
 * 欢迎页
 */
public class GuideActivity extends Activity implements View.OnClickListener {

    /**
     * Full-screen background shown on repeat launches and after the tag check; firstEnter hides it
     * so the guide pages or tag panel are visible.
     */
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    private ViewPager mPager;
    private List<View> viewList;
    /**
     * Container that SplashAD draws the ad into.
     */
    private FrameLayout kaiping;
    /**
     * Countdown and skip label; its text is rewritten both by the VIP countdown and by the ad's
     * tick callback.
     */
    private TextView skip;
    /**
     * Hidden until the splash ad reports that it is showing.
     */
    private View logoLayout;
    private SplashAD splashAD;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_biaoqian)
    LinearLayout llBiaoqian;
    private LoadingDialog loading;
    /**
     * Tags shown in the flexbox, index-aligned with the tag views: createNewFlexItemTextView reads
     * and toggles the selection by position in this list, so entries must only be appended, never
     * reordered or removed.
     */
    private List<SelectBiaoDto.DataBean> mData = new ArrayList<>();
    /**
     * Selected subset of mData, rebuilt each time OK is pressed; saveBiaoQian walks it by index
     * and the register button passes it to signup, so it is empty if OK was never pressed.
     */
    private List<SelectBiaoDto.DataBean> mHasSelectData = new ArrayList<>();
    /**
     * Remaining VIP countdown in milliseconds, decreased by 1000 per GuideHandler message until it
     * reaches 0.
     */
    private int mTime = 3000;
    /**
     * Drives the VIP countdown with message 0; the skip button and onDestroy clear it so the
     * countdown cannot open the home screen a second time.
     */
    private Handler mHandler = new GuideHandler(this);
    @BindView(R.id.rlhome)
    RelativeLayout rlhome;
    /**
     * Preference key holding the version name of the last launch that went through the first-run
     * branch.
     */
    private static final String PREFERENCE_KEY_VERSION = "PREFERENCE_KEY_VERSION";


    /**
     * Steps the tag upload chain: each message's what is the index of the next tag to save, so a
     * what equal to the list size triggers the completion branch of saveBiaoQian.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            saveBiaoQian(msg.what);
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_welcome);
        ButterKnife.bind(this);
        mPager = (ViewPager) findViewById(R.id.viewpage);
        RadioGroup group = (RadioGroup) findViewById(R.id.radiogroup);
        kaiping = (FrameLayout) findViewById(R.id.kaiping);
        skip = (TextView) findViewById(R.id.skip);
        logoLayout = findViewById(R.id.logoLayout);
        // Skipping cancels any pending countdown message first, otherwise GuideHandler could still
        // call openHome after this one.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacksAndMessages(null);
                openHome();
            }
        });


        // On API level 26 exactly the orientation is left unset; every other level is locked to
        // portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Repeat launch of the same version: no guide pages, so the page indicator is hidden.
        if (!isFirstRunOrUpdate(this)) {
            ivBackground.setVisibility(View.VISIBLE);
            group.setVisibility(View.GONE);
            if (AccountInfoManager.getInstance().getVipStatus()) {
                // VIP users skip the ad and get the delayed home screen; with mTime at 3000 the
                // label starts at 3.
                openHome(mTime);
                LogUtil.e("thridBindPhone Guide", "vip");
            } else {
                LogUtil.e("thridBindPhone Guide", "不是vip");
                showGuanggao();
            }
        } else {
            // The version is stored before any network result, so the next launch counts as a
            // repeat launch even if this guide flow is left early.
            UiPreference.putString(PREFERENCE_KEY_VERSION, Utils.getVersionName(this));
            //先判断是否登录
            if (AccountInfoManager.getInstance().checkUserIsLogin()) {//如果登录就去请求接口

                Map<String, String> params = new ArrayMap<>();
                params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());

                // Asks whether this user already has tags; only a non-empty tag list skips the
                // picker, while an empty body, unparsable reply, empty list or network failure all
                // fall back to firstEnter.
                NetworkUtils.post(this, Constans.BiaoQian, params, String.class, new GsonHttpConnection.OnResultListener<String>() {

                    @Override
                    public void onSuccess(String tieziListMsg) {
                        LogUtil.e("sfdafasdf", tieziListMsg);
                        if (!CheckUtil.isNull(tieziListMsg)) {
                            BiaoQianDto dto = JsonUtil.fromJson(tieziListMsg, BiaoQianDto.class);
                            if (dto != null && dto.getData() != null && dto.getData().getTags() != null && dto.getData().getTags().size() > 0) {
                                // Users who signed in through a third party are checked for a
                                // bound phone first; account users go straight to the VIP
                                // countdown-free home or the ad.
                                switch (PreferenceUtils.getPrefString(GuideActivity.this, "LOGIN_TYPE")) {
                                    case "LOGIN_SINA":
                                    case "LOGIN_WECHAT":
                                        //判断手机
                                        thridBindPhone(group);
                                        break;
                                    case "LOGIN_ACCOUNT":
                                        ivBackground.setVisibility(View.VISIBLE);
                                        group.setVisibility(View.GONE);
                                        if (AccountInfoManager.getInstance().getVipStatus()) {
                                            // Unlike the repeat-launch path, a VIP here opens the
                                            // home screen at once with no countdown.
                                            openHome();
                                            LogUtil.e("thridBindPhone Guide", "vip");
                                        } else {
                                            LogUtil.e("thridBindPhone Guide", "不是vip");
                                            showGuanggao();
                                        }
                                        break;

                                }
                            } else {
                                firstEnter(group);
                            }
                        } else {

                            firstEnter(group);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        firstEnter(group);
                    }
                });
            } else {
                firstEnter(group);
            }
        }
    }

    /**
     * Asks the server whether the current third-party user has a bound phone. A reply with error
     * code "1" and a non-empty phone continues like a repeat launch (home for VIP, ad otherwise);
     * a bound-phone reply with an empty phone sends the user to ThridBindPhoneActivity; any other
     * reply or a network failure goes straight to MainActivity.
     */
    private void thridBindPhone(RadioGroup group) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.CHECK_BIND_PHONE, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                LogUtil.e("绑定手机", tieziListMsg);
                ThridBindPhoneDto dto = JsonUtil.fromJson(tieziListMsg, ThridBindPhoneDto.class);
                if (dto != null && dto.getData() != null && dto.getErrorCode().equals("1")) {
                    if (!CheckUtil.isNull(dto.getData().getAuthmobile())) {
                        ivBackground.setVisibility(View.VISIBLE);
                        group.setVisibility(View.GONE);
                        if (AccountInfoManager.getInstance().getVipStatus()) {
                            openHome();
                            LogUtil.e("thridBindPhone Guide", "vip");
                        } else {
                            LogUtil.e("thridBindPhone Guide", "不是vip");
                            showGuanggao();
                        }
                    } else {
                        ToastHelper.showToast("您还没有绑定手机，请先绑定手机");
                        ThridBindPhoneActivity.startActivity(GuideActivity.this);
                        finish();
                    }
                } else {
                    MainActivity.startActivity(GuideActivity.this);
                    finish();
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                MainActivity.startActivity(GuideActivity.this);
                finish();
            }
        });
    }

    /**
     * 首次进入，弹出引导页
     */
    private void firstEnter(RadioGroup group) {
        // Shared first-run setup: hides the background and skip label and builds the guide pager
        // in every case, but logged-in users see the tag panel instead of the pager. The loading
        // dialog is created here, and showLoadingDialog and dismissLoadingDialog dereference it,
        // so they must not run before this method.
        ivBackground.setVisibility(View.GONE);
        skip.setVisibility(View.GONE);
        loading = new LoadingDialog(this, R.style.loading_dialog);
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
        //首次进来的时候进入引导页
        LogUtil.e("Fadsfad", "第一次");
        // viewList must be filled before the adapter is created, since the adapter keeps a
        // reference to it.
        initPager();
        mPager.setAdapter(new ViewPagerAdapter(viewList));
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps the radio indicator in step with the page; this assumes the radio group has at
            // least as many buttons as the four pages.
            @Override
            public void onPageSelected(int arg0) {
                ((RadioButton) group.getChildAt(arg0)).setChecked(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
    }

    /**
     * Loads a tag set from the server with an empty parameter map, shows the loading dialog during
     * the request, and on success replaces mData and appends one view per tag followed by the add
     * button.
     */
    private void initData() {
        //请求我们的接口
        Map<String, String> params = new ArrayMap<>();
        showLoadingDialog();

        NetworkUtils.post(this, Constans.randomBiaoQian, params, String.class, new GsonHttpConnection.OnResultListener<String>() {

            @Override
            public void onSuccess(String tieziListMsg) {
                dismissLoadingDialog();
                LogUtil.e("Sdfa", tieziListMsg);
                SelectBiaoDto dto = JsonUtil.fromJson(tieziListMsg, SelectBiaoDto.class);
                if (dto != null) {
                    mData.clear();
                    if (dto.getData() != null) {
                        // mData is filled before the views are built because each tag view reads
                        // its selection state from mData by index.
                        mData.addAll(dto.getData());
                    }
                    LogUtil.e("safdf", JsonUtil.toJson(mData));
                    if (dto.getData() != null) {
                        for (int i = 0; i < dto.getData().size(); i++) {
                            flexboxLayout.addView(createNewFlexItemTextView(dto.getData().get(i), i));
                        }
                        flexboxLayout.addView(createAddView());
                    }

                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoadingDialog();
                Toast.makeText(GuideActivity.this, errorMsg, 0).show();
            }

        });
    }

    /**
     * Builds one tag chip; selected tags use the pink background and text colour, unselected ones
     * grey. The click handler toggles the flag in mData at the same position and restyles only
     * this view, so no rebuild is needed for a toggle.
     */
    private View createNewFlexItemTextView(SelectBiaoDto.DataBean itemObject, int position) {
        View view = View.inflate(this, R.layout.item_biaoqian, null);
        final TextView tv_biaoqian = (TextView) view.findViewById(R.id.tv_biaoqian);
        tv_biaoqian.setText(itemObject.getTagname());
        if (mData.get(position).isSelect()) {
            tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian_pink);
            tv_biaoqian.setTextColor(Color.parseColor("#ffa0bb"));
        } else {
            tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian);
            tv_biaoqian.setTextColor(Color.parseColor("#979797"));
        }
        tv_biaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Builds the trailing add button; confirming the dialog passes the entered text to
     * addBiaoqian.
     */
    private View createAddView() {
        View view = View.inflate(this, R.layout.item_biaoqian2, null);
        ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BiaoQianDialog dialog = new BiaoQianDialog(GuideActivity.this);
                dialog.show();
                dialog.setCallback(new BiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm(String content) {
                        //添加新的标签
                        addBiaoqian(content);

                    }
                });
            }
        });

        return view;
    }

    /**
     * A new tag starts selected and is appended to mData, then the whole flexbox is rebuilt so
     * each view's position matches mData again and the add button stays last. For example with
     * three loaded tags, the new tag becomes index 3 and the add button the fifth child.
     */
    private void addBiaoqian(String content) {
        SelectBiaoDto.DataBean dto = new SelectBiaoDto.DataBean();
        dto.setTagname(content);
        dto.setSelect(true);
        mData.add(dto);
        flexboxLayout.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            flexboxLayout.addView(createNewFlexItemTextView(mData.get(i), i));
        }
        flexboxLayout.addView(createAddView());
    }

    /**
     * 隐藏 关闭对话框
     */
    public void dismissLoadingDialog() {
        // Posted to the UI thread because it is called from network callbacks; it does nothing
        // once the activity is finishing or the dialog is already hidden.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!GuideActivity.this.isFinishing() && loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
    }

    /**
     * 显示对话框
     */
    public void showLoadingDialog() {
        // Shown only when not already visible, so the repeated calls from each step of the tag
        // upload chain open a single dialog.
        runOnUiThread(new Runnable() {
            public void run() {
                if (!GuideActivity.this.isFinishing() && !loading.isShowing()) {
                    loading.show();
                }
            }
        });
    }

    /**
     * 判断是否首次运行，或者更新版本
     */
    public static boolean isFirstRunOrUpdate(Context context) {
        // Any difference between the stored and current version names returns true; onCreate
        // writes the current name in the first-run branch, so later launches return false until
        // the version name changes.
        final String preVersion = UiPreference.getString(PREFERENCE_KEY_VERSION, "");
        final String curVersion = Utils.getVersionName(context);
        if (!TextUtils.equals(curVersion, preVersion)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the four guide pages in order; only the last one, index 3, gets the login, register
     * and browse buttons.
     */
    private void initPager() {
        viewList = new ArrayList<View>();

        int imgId[] = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3, R.drawable.welcome};
        int lastPosition = imgId.length - 1;
        for (int i = 0; i < imgId.length; i++) {
            viewList.add(initView(imgId[i], i == lastPosition));
        }
    }

    private View initView(int imgId, boolean isLast) {
        // Inflated with no parent; the ViewPagerAdapter attaches each page to the pager when it is
        // instantiated.
        View root = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_guide, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.iguide_img);
        imageView.setImageResource(imgId);
        if (isLast) {
            initLoginLayout(root);
        }
        return root;
    }

    /**
     * Each page has its own stub, so inflating it once per root is allowed; the three buttons
     * report to this activity's onClick and the inflated layout is pinned to the bottom centre of
     * the page.
     */
    private void initLoginLayout(View root) {
        ViewStub viewStub = (ViewStub) root.findViewById(R.id.no_login_layout);
        View view = viewStub.inflate();
        view.findViewById(R.id.guangguang).setOnClickListener(this);
        view.findViewById(R.id.login).setOnClickListener(this);
        view.findViewById(R.id.register).setOnClickListener(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(params);
    }

    /**
     * Handles the last guide page's buttons; each path leaves this screen. Register forwards the
     * tags collected by the last OK press to signup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register:
                SelectBiaoQianDto dto = new SelectBiaoQianDto();
                dto.setBiaoqianList(mHasSelectData);
                SignupActivity.startActivity(this, dto);
                finish();
                break;
            case R.id.guangguang:
                // openHome already calls finish, so the second finish here has no further effect
                // on navigation.
                openHome();
                finish();
                break;
            case R.id.login:
                LoginActivity.startActivity(this);
                finish();
                break;
        }
    }

    /**
     * 打开主页
     */
    private void openHome() {
        MainActivity.startActivity(this);
        finish();
    }

    /**
     * Starts the VIP countdown: the label shows mTime in whole seconds and the first tick arrives
     * after the given delay, after which GuideHandler takes over.
     */
    private void openHome(int time) {
        skip.setText("跳过" + mTime / 1000);
        mHandler.sendEmptyMessageDelayed(0, time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown message from opening the home screen after this activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void finish() {
        super.finish();
        // Disables the exit animation for every finish from this screen, including the implicit
        // ones in openHome.
        overridePendingTransition(0, 0);
    }

    /**
     * OK on the tag panel: collects the selected tags (cleared first so repeated presses do not
     * duplicate them). Logged-in users with at least one selection start the upload chain at index
     * 0; with none they are routed by LOGIN_TYPE; users who are not logged in are shown the home
     * layout instead.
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
                    } else {
                        switch (PreferenceUtils.getPrefString(this, "LOGIN_TYPE")) {
                            case "LOGIN_ACCOUNT":
                                MainActivity.startActivity(this);
                                finish();
                                break;
                            case "LOGIN_SINA":
                            case "LOGIN_WECHAT":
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
     * Uploads the selected tag at position, then schedules the next index. A position equal to the
     * list size means every tag has been processed: the dialog is closed and account users go to
     * MainActivity while third-party users get the phone check. For two tags that both succeed:
     * index 0 succeeds, index 1 runs after 800 ms, its success posts what 2 immediately, and 2
     * equals the size so the completion branch runs.
     */
    private void saveBiaoQian(final int position) {
        if (position == mHasSelectData.size()) {
            dismissLoadingDialog();

            switch (PreferenceUtils.getPrefString(this, "LOGIN_TYPE")) {
                case "LOGIN_ACCOUNT":
                    MainActivity.startActivity(this);
                    finish();
                    break;
                case "LOGIN_SINA":
                case "LOGIN_WECHAT":
                    bindPhoneAfterBiaoqian();
                    break;
            }
        } else {
            //请求我们的接口
            Map<String, String> params = new ArrayMap<>();
            params.put("tagname", mHasSelectData.get(position).getTagname());
            showLoadingDialog();
            NetworkUtils.post(this, Constans.ADD_BIAOQIAN, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String tieziListMsg) {
                    LogUtil.e("Adsfsdfasdf", tieziListMsg);
                    BiaoQianGuideDto dto = JsonUtil.fromJson(tieziListMsg, BiaoQianGuideDto.class);
                    if (dto != null && dto.getErrorCode().equals("1")) {
                        // The last tag's success posts without delay so the completion branch runs
                        // at once; earlier tags wait 800 ms between requests.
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
                        // A reply without error code "1" on the last tag goes straight to
                        // MainActivity, bypassing the LOGIN_TYPE routing and phone check of the
                        // completion branch.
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
                    LogUtil.e("dsfafdsf", "下个接口");
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    // On a network failure the dialog is closed, then the chain continues with the
                    // next index directly rather than through the handler, so there is no 800 ms
                    // pause after a failure.
                    dismissLoadingDialog();

                    LogUtil.e("Afdasfd", "接口报错" + errorMsg);
                    // Error code 50000 builds the VIP hint dialog whose right button opens the VIP
                    // purchase screen; any other failure shows the server message as a toast.
                    if (errorCode == 50000) {
                        new VipHintDialog.Builder(GuideActivity.this)
                                .setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n", "")
                                .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {

                                    @Override
                                    public void onLeftClicked() {
                                    }

                                    @Override
                                    public void onRightClicked() {
                                        BuyVipActivity.open(GuideActivity.this);
                                    }
                                }).create();
                    } else {
                        ToastHelper.showToast(errorMsg);
                    }
                    // The last tag's failure also ends in MainActivity without the completion
                    // branch.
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
     * Same phone check as thridBindPhone, used after the tag step: a bound phone or any reply
     * without error code "1" opens MainActivity, an empty phone sends the user to
     * ThridBindPhoneActivity, and a network failure leaves the screen as it is.
     */
    private void bindPhoneAfterBiaoqian() {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.CHECK_BIND_PHONE, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                LogUtil.e("绑定手机", tieziListMsg);
                ThridBindPhoneDto dto = JsonUtil.fromJson(tieziListMsg, ThridBindPhoneDto.class);
                if (dto != null && dto.getData() != null && dto.getErrorCode().equals("1")) {
                    if (!CheckUtil.isNull(dto.getData().getAuthmobile())) {
                        MainActivity.startActivity(GuideActivity.this);
                        finish();
                    } else {
                        ToastHelper.showToast("您还没有绑定手机，请先绑定手机");
                        ThridBindPhoneActivity.startActivity(GuideActivity.this);
                        finish();
                    }
                } else {
                    MainActivity.startActivity(GuideActivity.this);
                    finish();
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed by returning true, so the key cannot close this screen; other
        // keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME ? true : super
                .onKeyDown(keyCode, event);
    }


    /**
     * Pager adapter over prebuilt page views: the view itself is the page object, so identity
     * comparison in isViewFromObject is enough and no view is recreated on scrolling.
     */
    class ViewPagerAdapter extends PagerAdapter {

        private List<View> data;

        public ViewPagerAdapter(List<View> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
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

    /**
     * 显示开屏广告，结束或加载失败后打开主页
     */
    private void showGuanggao() {
        // Shows a splash ad in kaiping with skip as the skip view; both dismissal and a failure to
        // load end in openHome, so a non-VIP user reaches the home screen either way.
        splashAD = new SplashAD(this, kaiping, skip,
                "YOUR_APP_ID", "YOUR_SPLASH_POS_ID",
                new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        Log.i("AD_DEMO", "SplashADDismissed");

                        openHome();
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.i(
                                "AD_DEMO",
                                String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                                        adError.getErrorCode(),
                                        adError.getErrorMsg())
                        );
                        openHome();
                    }

                    @Override
                    public void onADPresent() {
                        // The logo bar is revealed only once an ad is actually on screen.
                        logoLayout.setVisibility(View.VISIBLE);
                        Log.i("AD_DEMO", "SplashADPresent");
                    }

                    @Override
                    public void onADClicked() {
                        Log.i("AD_DEMO", "SplashADClicked");
                    }

                    @Override
                    public void onADTick(long millisUntilFinished) {
                        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
                        // Shows whole seconds left, truncated; for example 4200 ms displays 跳过4.
                        skip.setText(String.format("跳过%s", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onADExposure() {
                        Log.i("AD_DEMO", "onADExposure");
                    }
                }, 0
        );
    }

    /**
     * Countdown handler holding the activity weakly so a pending delayed message does not keep a
     * destroyed activity alive.
     */
    static class GuideHandler extends Handler {
        private WeakReference<GuideActivity> mReference;

        public GuideHandler(GuideActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GuideActivity activity = mReference.get();
            // Only message 0 drives the countdown, and nothing happens once the activity has been
            // collected.
            if (activity != null && msg.what == 0) {
                // The delay shrinks with the remaining time: starting from 3000, ticks arrive
                // after 3000, 2000, 1000 and 0 ms, showing 2, 1 and 0, and the tick that finds
                // mTime at 0 opens the home screen, about 6 seconds after openHome(mTime).
                if (activity.mTime == 0) {
                    activity.openHome();
                } else {
                    activity.mTime = activity.mTime - 1000;
                    activity.skip.setText("跳过" + activity.mTime / 1000);
                    activity.mHandler.sendEmptyMessageDelayed(0, activity.mTime);
                }

            }
        }
    }


}
