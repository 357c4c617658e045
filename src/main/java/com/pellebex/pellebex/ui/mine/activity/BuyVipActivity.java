/*
 * Shows a VIP purchase screen: a grid of perks, up to four plan tiles with prices, and a buy
 * button that pays through Alipay or WeChat Pay. initData fills the perks and, for a logged-in
 * user, asks VipPresenter for the plan list. getVipInfoSuccess stores that list in mPrice, fills
 * the price labels and clicks the one-month tile. The buy button opens PayDialog with the selected
 * tile's label text, and its onPay posts an order whose months and pay type come from the tiles
 * and dialog. Payment callbacks refresh account data and clear mUpdated, which blocks back
 * navigation until a user-info update event carrying data arrives.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.text.TextUtils;
import android.utils.JsonUtil;
import android.utils.UIUtil;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.qmlibrary.utils.BigDecimalUtil;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.ActivityBuyVipBinding;
import com.pellebex.pellebex.dialog.PayDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.ALiPayDto;
import com.pellebex.pellebex.model.dto.MyVipInfoDto;
import com.pellebex.pellebex.model.dto.VipInfoDto;
import com.pellebex.pellebex.model.dto.VipInterestsDto;
import com.pellebex.pellebex.model.dto.WeiXinPayDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.mine.VipContract;
import com.pellebex.pellebex.mvp.presenter.mine.VipPresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.mine.adapter.VipAdapter;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.pellebex.utils.pay.PayCallBack;
import com.pellebex.pellebex.utils.pay.PayUtils;
import com.pellebex.pellebex.utils.pay.WeiXinPayReceiver;
import com.pellebex.pellebex.widget.recycleview.GridItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BuyVipActivity extends BaseMvpActivity<ActivityBuyVipBinding> implements PayCallBack, VipContract.VipView {
    /**
     * Perk entries backing the grid adapter; the adapter is built on this same list in initView
     * and the entries are added in initData.
     */
    private List<VipInterestsDto> mData = new ArrayList<>();
    private VipAdapter mAdapter;
    private WeiXinPayReceiver mReceiver;
    private PayDialog mPayDialog;
    private VipPresenter mVipPresenter;
    private VipHintDialog mVipHintDialog;
    private boolean mIsVip = false;
    private String[] tipTexts;
    /**
     * Plans from the presenter; the tile handlers read index 0, 1, 2 and 3 for one, three, six and
     * twelve months.
     */
    private List<VipInfoDto> mPrice;
    /**
     * Set true only by a non-empty plan list in getVipInfoSuccess and false by getVipInfoError;
     * onPay refuses to pay while it is false.
     */
    private boolean mEnable;
    /**
     * HTML reward text of the plan whose tile was last clicked, shown under the daily price.
     */
    private String mReward = "";
    /**
     * Goes false after a payment callback and back to true only when a USER_INFO_UPDATE_RESULT
     * event carries data; while false, back presses are refused.
     */
    private boolean mUpdated = true;

    /**
     * Launches the screen with a bare intent and no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BuyVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.rlTop;
    }

    @Override
    protected void initView() {
        super.initView();
        mVipHintDialog = new VipHintDialog(this);
        mAdapter = new VipAdapter(mData);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Four columns with 45dp and 0dp spacing, so the twelve perks from initData lay out as
        // three rows.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(this, 45.0F), UIUtil.dp2px(this, 0.0F)));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        mPayDialog = new PayDialog(this);
        // The receiver gets this activity as its PayCallBack for WeChat Pay results broadcast
        // under the action below; it is unregistered in onDestroy.
        mReceiver = new WeiXinPayReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("EXTRA_WE_CHAT_PAY_ACTION");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // Initial label comes from the cached account state; onSuccess sets it to the VIP text
        // after a payment.
        if (AccountInfoManager.getInstance().isVip()) {
            mBinding.tvVipState.setText("vip会员");
        } else {
            mBinding.tvVipState.setText("还未开通vip会员");
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is kept in a field so loadData can request the plan list; the base class
        // receives it through the list.
        presenters.add(mVipPresenter = new VipPresenter(this));
    }

    /**
     * Does nothing when no account info is cached, leaving the name and avatar views as they are.
     */
    private void showUserInfo() {
        UserInfo accountInfo = AccountInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            mBinding.tvName.setText(accountInfo.getName());
            GlideUtils.loadAvatar(mContext, accountInfo.getUrl(), mBinding.ivHead);
        }
    }

    /**
     * For a guest neither the VIP info nor the plan list is requested, so mPrice stays null,
     * mEnable stays false and paying shows the unsupported toast.
     */
    private void loadData() {
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            AccountInfoManager.getInstance().getUserVipInfo();
            mVipPresenter.getVipInfo();
        }
        showUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the activity is destroyed before initView created the receiver.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected Class<ActivityBuyVipBinding> getBindingClass() {
        return ActivityBuyVipBinding.class;
    }

    @Override
    public void initListener() {
        mBinding.btnBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.btnBuy.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // A guest is sent to login and this screen closes rather than showing the pay
                // dialog.
                if (AccountInfoManager.getInstance().getAccountInfo() == null) {
                    LoginActivity.startActivity(mContext);
                    finish();
                } else {
                    mPayDialog.show();
                    // The amount is the price label text itself, for example "￥30" after
                    // getVipInfoSuccess wrote that label, or "0" if no tile is selected.
                    mPayDialog.setData(getMoney());
                }
            }
        });
        mBinding.btnFirst.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                OpenVipActivity.open(mActivity);
            }
        });
        mBinding.llOneMonth.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.llOneMonth.setSelected(true);
                mBinding.llThreeMonth.setSelected(false);
                mBinding.llSixMonth.setSelected(false);
                mBinding.llOneYear.setSelected(false);
                // The tile is marked selected even when no plan exists at this index; only the tip
                // text is skipped.
                if (mPrice != null && mPrice.size() > 0) {
                    mReward = mPrice.get(0).getReward();
                    double price = Double.parseDouble(mPrice.get(0).getPrice());
                    // The one-month daily cost divides by whatever DateUtil.getCurrentMonth
                    // returns, unlike the fixed 90, 180 and 365 of the other tiles;
                    // BigDecimalUtil.round keeps two decimals.
                    double round = BigDecimalUtil.round(price / DateUtil.getCurrentMonth(), 2);
                    mBinding.tvTip.setText("每天只要" + round + "元哦，额外赠送\n" + Html.fromHtml(mReward));
                }
            }
        });
        mBinding.llThreeMonth.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.llOneMonth.setSelected(false);
                mBinding.llThreeMonth.setSelected(true);
                mBinding.llSixMonth.setSelected(false);
                mBinding.llOneYear.setSelected(false);
                if (mPrice != null && mPrice.size() > 1) {
                    mReward = mPrice.get(1).getReward();
                    double price = Double.parseDouble(mPrice.get(1).getPrice());
                    // The price string must parse as a number; for example a price of "45" gives
                    // 45 / 90 = 0.5, so the tip reads 每天只要0.5元.
                    double round = BigDecimalUtil.round(price / 90, 2);
                    mBinding.tvTip.setText("每天只要" + round + "元哦，额外赠送\n" + Html.fromHtml(mReward));
                }
            }
        });
        mBinding.llSixMonth.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.llOneMonth.setSelected(false);
                mBinding.llThreeMonth.setSelected(false);
                mBinding.llSixMonth.setSelected(true);
                mBinding.llOneYear.setSelected(false);
                if (mPrice != null && mPrice.size() > 2) {
                    mReward = mPrice.get(2).getReward();
                    double price = Double.parseDouble(mPrice.get(2).getPrice());
                    double round = BigDecimalUtil.round(price / 180, 2);
                    mBinding.tvTip.setText("每天只要" + round + "元哦，额外赠送\n" + Html.fromHtml(mReward));
                }
            }
        });
        mBinding.llOneYear.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.llOneMonth.setSelected(false);
                mBinding.llThreeMonth.setSelected(false);
                mBinding.llSixMonth.setSelected(false);
                mBinding.llOneYear.setSelected(true);
                if (mPrice != null && mPrice.size() > 3) {
                    mReward = mPrice.get(3).getReward();
                    double price = Double.parseDouble(mPrice.get(3).getPrice());
                    // A year is counted as 365 days, so a price of "73" gives 0.2 per day.
                    double round = BigDecimalUtil.round(price / 365, 2);
                    mBinding.tvTip.setText("每天只要" + round + "元哦，额外赠送\n" + Html.fromHtml(mReward));
                }
            }
        });

        mVipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onLeftClicked() {

            }

            @Override
            public void onRightClicked() {

            }
        });

        mPayDialog.setOnPayDialogListener(new PayDialog.OnPayDialogListener() {
            @Override
            public void onPay(int payType) {
                // mEnable is only true once the plan list loaded, so without plans every pay type
                // shows the unsupported toast.
                if (mEnable) {
                    pay(payType);
                } else {
                    showErrorToast("app不支持充值哦");
                }
            }
        });
    }

    /**
     * Posts buyis as the month count from the selected tile and paytype as "weixin" for payType 2,
     * otherwise "alipay"; the response is then parsed according to the same payType.
     */
    private void pay(final int payType) {
        Map<String, String> map = new ArrayMap<>();
        map.put("buyis", getMonth());
        if (payType == 2) {
            map.put("paytype", "weixin");
        } else {
            map.put("paytype", "alipay");
        }
        NetworkUtils.post(this, Common.GET_VIP_ORDER, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                QMLog.e("TAG", data);
                // Code 1 parses an Alipay order and passes this activity as callback; code 2 hands
                // the WeChat order data to the SDK, whose result comes back through the registered
                // receiver. Any other code posts an alipay order but ignores the response.
                switch (payType) {
                    case 1:
                        ALiPayDto payDto = JsonUtil.getBean(data, ALiPayDto.class);
                        PayUtils.payByAliPay(mActivity, payDto, BuyVipActivity.this);
                        break;
                    case 2:
                        WeiXinPayDto weiXinPayDto = JsonUtil.getBean(data, WeiXinPayDto.class);
                        PayUtils.payByWeiXinPay(mContext, weiXinPayDto.getData());
                        break;
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The server's message is shown as is; no state changes, so the user can retry
                // from the dialog.
                showErrorToast(errorMsg);
            }
        });
    }

    @Override
    protected void initData() {
        mData.add(new VipInterestsDto("过滤广告", R.drawable.icon_tequan01));
        mData.add(new VipInterestsDto("无限标签", R.drawable.icon_tequan02));
        mData.add(new VipInterestsDto("收藏网址", R.drawable.icon_tequan03));
        mData.add(new VipInterestsDto("背景上传", R.drawable.icon_tequan04));
        mData.add(new VipInterestsDto("一键听书", R.drawable.icon_tequan05));
        mData.add(new VipInterestsDto("音量键翻页", R.drawable.icon_tequan06));
        mData.add(new VipInterestsDto("美图下载", R.drawable.icon_tequan07));
        mData.add(new VipInterestsDto("筛选好帖", R.drawable.icon_tequan08));
        mData.add(new VipInterestsDto("云书架", R.drawable.icon_tequan09));
        mData.add(new VipInterestsDto("ai阅读", R.drawable.icon_tequan10));
        mData.add(new VipInterestsDto("文件导出", R.drawable.icon_tequan11));
        mData.add(new VipInterestsDto("精选书库", R.drawable.icon_tequan12));

        // Runs after the perks are added, so the grid content does not depend on the network
        // request.
        loadData();
    }

    /**
     * With no tile selected this falls through to "12", while getMoney returns "0" for the same
     * state.
     */
    private String getMonth() {
        if (mBinding.llOneMonth.isSelected()) {
            return "1";
        } else if (mBinding.llThreeMonth.isSelected()) {
            return "3";
        } else if (mBinding.llSixMonth.isSelected()) {
            return "6";
        } else {
            return "12";
        }
    }

    /**
     * Returns the label text, including the currency sign written by getVipInfoSuccess, trimmed of
     * surrounding spaces.
     */
    private String getMoney() {
        if (mBinding.llOneMonth.isSelected()) {
            return mBinding.tvPrice1.getText().toString().trim();
        } else if (mBinding.llThreeMonth.isSelected()) {
            return mBinding.tvPrice2.getText().toString().trim();
        } else if (mBinding.llSixMonth.isSelected()) {
            return mBinding.tvPrice3.getText().toString().trim();
        } else if (mBinding.llOneYear.isSelected()) {
            return mBinding.tvPrice4.getText().toString().trim();
        }
        return "0";
    }

    /**
     * Blocks back navigation and asks for fresh user and VIP info; the user-info result arrives as
     * a USER_INFO_UPDATE_RESULT event.
     */
    @Override
    public void onResult(String message) {
        mUpdated = false;
        AccountInfoManager.getInstance().updateUserInfo();
        AccountInfoManager.getInstance().getUserVipInfo();
        showUserInfo();
    }

    /**
     * Code 1 is Alipay and 2 is WeChat Pay, matching the codes pay uses; any other code shows no
     * toast but still refreshes state.
     */
    @Override
    public void onSuccess(int payType) {
        switch (payType) {
            case 1:
                showSuccessToast("支付宝支付成功");
                break;
            case 2:
                showSuccessToast("微信支付成功");
                break;
        }
        // Back stays blocked until the user-info refresh requested here reports data through
        // onEventComing.
        mUpdated = false;
        AccountInfoManager.getInstance().getUserVipInfo();
        AccountInfoManager.getInstance().updateUserInfo();
        mBinding.tvVipState.setText("vip会员");
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "GET_VIP_INFO_SUCCESS":
                // The event data is cast to MyVipInfoDto; a null payload leaves the labels
                // unchanged.
                MyVipInfoDto data = (MyVipInfoDto) event.getData();
                if (data != null) {
                    String overtimes = data.getOvertimes();
                    // overtimes "0" means no membership and "1" shows a plain VIP label; any other
                    // value is treated as an expiry in Unix seconds.
                    if (TextUtils.equals("0", overtimes)) {
                        mBinding.btnFirst.setText("还未开通vip会员");
                    } else if (TextUtils.equals("1", overtimes)) {
                        mBinding.btnFirst.setText("vip");
                    } else {
                        long time = Long.parseLong(data.getOvertimes());
                        // Seconds are multiplied by 1000 because Date takes milliseconds, then
                        // formatted as year-month-day in the device's default time zone.
                        Date date = new Date(time * 1000);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String dates = format.format(date);
                        mBinding.btnFirst.setText("「 会员权益于 " + dates + " 到期 」");
                        // An expiry date also relabels the buy button as a renewal.
                        mBinding.btnBuy.setText("前往续费");
                    }
                }
                break;
            case "USER_INFO_UPDATE_RESULT":
                // Without data mUpdated stays false, so back presses keep showing the waiting
                // toast.
                if (event.getData() == null) {
                    showErrorToast("获取用户信息失败，请退出重新登录获取vip权限");
                } else {
                    showSuccessToast("获取用户信息成功");
                    mUpdated = true;
                }
                break;
        }
    }

    /**
     * Maps the pay code to a message; codes other than 1 and 2 show nothing and no state changes.
     */
    @Override
    public void onFail(int payType) {
        switch (payType) {
            case 1:
                showSuccessToast("支付宝支付失败");
                break;
            case 2:
                showErrorToast("微信支付失败");
                break;
        }
    }

    @Override
    public void onCancel(int payType) {
        switch (payType) {
            case 1:
                showSuccessToast("支付宝支付取消");
                break;
            case 2:
                showErrorToast("微信支付取消");
                break;
        }
    }

    /**
     * An empty or null list leaves mEnable unchanged, so a screen that never loaded plans still
     * refuses payment.
     */
    @Override
    public void getVipInfoSuccess(List<VipInfoDto> list) {
        if (list != null && list.size() > 0) {
            mEnable = true;
            mReward = list.get(0).getReward();
            mPrice = list;
            double price = Double.parseDouble(list.get(0).getPrice());
            // This first tip uses a 30-day month; the performClick at the end replaces it with the
            // one-month tile's own calculation.
            double round = BigDecimalUtil.round(price / 30, 2);
            StringBuilder builder = new StringBuilder();
            mBinding.tvTip.setText(builder.append("每天只要").append(round).append("元哦，额外赠送\n").append(Html.fromHtml(mReward)));
            // Fills one price label per plan, up to four; a list longer than four matches no case
            // and leaves every label unchanged.
            switch (list.size()) {
                case 4:
                    // The same builder is cleared before each label, so every label holds only "￥"
                    // plus its own price.
                    mBinding.tvPrice1.setText(builder.delete(0, builder.length()).append("￥").append(list.get(0).getPrice()));
                    mBinding.tvPrice2.setText(builder.delete(0, builder.length()).append("￥").append(list.get(1).getPrice()));
                    mBinding.tvPrice3.setText(builder.delete(0, builder.length()).append("￥").append(list.get(2).getPrice()));
                    mBinding.tvPrice4.setText(builder.delete(0, builder.length()).append("￥").append(list.get(3).getPrice()));
                    break;
                case 3:
                    mBinding.tvPrice1.setText(builder.delete(0, builder.length()).append("￥").append(list.get(0).getPrice()));
                    mBinding.tvPrice2.setText(builder.delete(0, builder.length()).append("￥").append(list.get(1).getPrice()));
                    mBinding.tvPrice3.setText(builder.delete(0, builder.length()).append("￥").append(list.get(2).getPrice()));
                    break;
                case 2:
                    mBinding.tvPrice1.setText(builder.delete(0, builder.length()).append("￥").append(list.get(0).getPrice()));
                    mBinding.tvPrice2.setText(builder.delete(0, builder.length()).append("￥").append(list.get(1).getPrice()));
                    break;
                case 1:
                    mBinding.tvPrice1.setText(builder.delete(0, builder.length()).append("￥").append(list.get(0).getPrice()));
                    break;
            }
            // Simulating a click selects the one-month tile, so getMonth and getMoney have a
            // selection and the tip reflects that plan.
            mBinding.llOneMonth.performClick();
        }
    }

    @Override
    public void getVipInfoError(String message) {
        // Disables payment; prices and the tip keep whatever was shown before.
        mEnable = false;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when no user-info refresh is pending after a payment.
        if (mUpdated) {
            super.onBackPressed();
        } else {
            showErrorToast("正在更新用户信息，请稍后...");
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }
}
