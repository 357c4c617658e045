/*
 * Shows a swipeable full-screen gallery of image URLs passed in through the launching intent, and
 * lets the user add the visible image to a zhuanji or like it. init reads the extras and wires the
 * ViewPager to the anonymous PagerAdapter, which builds one zoomable PhotoView per URL. The join
 * button runs showZhuanjiListDialog, which fetches the list and hands the chosen entry to
 * addZhuanji; an empty list leads to showCreateZhuanjiDialog, which calls showZhuanjiListDialog
 * again after a successful create. Every request sends the image at mPager.getCurrentItem(), so it
 * acts on whichever page is visible when it is sent.
 */
package com.pellebex.ewhale.ui;

import android.app.Dialog;
import android.bean.BaseBean;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.pellebex.ewhale.callback.HttpCallBack;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.dialog.CreateZhuanjiDailog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.dialog.ZhuanjiListDialog;
import com.pellebex.pellebex.model.bean.ZhuanjiBean;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.adapter.ZhuanjiDialogAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewUI extends BaseUI {
    /**
     * Intent extra keys. URLS carries the string list of image URLs, TID the id sent with add and
     * like requests, and SELECT_INDEX the page to open on.
     */
    public static final String URLS = "photourl";
    public static final String TID = "tid";
    public static final String SELECT_INDEX = "selectIndex";

    private ViewPager mPager;
    private ArrayList<String> imgsId;
    private TextView tvNum;
    private String tid;
    private int position;
    /**
     * Cached list dialog. It is only set once a non-empty list has loaded, and it is then reused
     * for the rest of the activity's life.
     */
    private ZhuanjiListDialog dialog;

    @Override
    public void init(Bundle savedInstanceState) {
        // imgsId must be assigned before setAdapter, because the adapter's getCount reads it as
        // soon as the pager populates.
        imgsId = getIntent().getStringArrayListExtra(URLS);
        tid = getIntent().getStringExtra(TID);
        // Defaults to 0, the first image, when the extra is absent.
        position = getIntent().getIntExtra(SELECT_INDEX, 0);
        mPager = findViewById(R.id.pager);
        tvNum = findViewById(R.id.tvNum);
        // The gap between pages is scaled to density: at density 2.0, 15 * 2.0 gives a 30 px
        // margin.
        float den = getResources().getDisplayMetrics().density;
        mPager.setPageMargin((int) (15 * den));
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the label is shifted by one: page 0 of 5 shows
                // "1/5".
                tvNum.setText((position + 1) + "/" + imgsId.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPager.setCurrentItem(position);
    }

    /**
     * Created as a field initializer, before init runs, but it reads imgsId only when the pager
     * calls it.
     */
    private PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return imgsId.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is built for each page; enable() turns on its zoom gestures.
            PhotoView view = new PhotoView(PreviewUI.this);
            view.enable();
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PreviewUI.this).load(imgsId.get(position)).into(view);
            container.addView(view);
            // Tapping the image closes the preview.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view itself is the page key, which is why isViewFromObject compares by identity
            // and destroyItem casts the key back to a View.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };

    public void showZhuanjiListDialog() {
        // Once a list dialog exists it is shown again without a new request, so the list is not
        // refreshed later in the session.
        if (dialog != null) {
            dialog.show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        params.put("action", "tozhuanjipic");
        params.put("type", "topic");
        params.put("ajax", "1");
        postDialog(true, Common.ZHUANJI_LIST, params, new HttpCallBack() {
            @Override
            public void result(boolean success, String result) {
                ZhuanjiBean bean = JsonUtil.getBean(result, ZhuanjiBean.class);
                if (success && bean != null && bean.httpCheck()) {
                    // With no entries the dialog field stays null, so the next call fetches again.
                    if (bean.data == null || bean.data.size() == 0) {
                        showCreateZhuanjiDialog();
                    } else {
                        List<ZhuanjiBean.Zhuanji> dataList = bean.data;
                        ZhuanjiDialogAdapter adapter = new ZhuanjiDialogAdapter(PreviewUI.this, dataList);
                        dialog = new ZhuanjiListDialog(PreviewUI.this);
                        dialog.setAdapter(adapter, new ZhuanjiListDialog.OnSelectListener() {
                            @Override
                            public void select(ZhuanjiBean.Zhuanji zhuanji) {
                                addZhuanji(zhuanji);
                            }
                        });
                        dialog.show();
                    }
                } else {
                    // Covers transport failure, unparsable JSON and a failed httpCheck, with the
                    // given text as a fallback.
                    showFailureToast(result, bean, "获取专辑列表失败");
                }
            }
        });
    }

    public void addZhuanji(ZhuanjiBean.Zhuanji zhuanji) {
        // Without a tid the image cannot be filed, so the user is told and no request is made.
        if (tid == null) {
            showToast(R.string.tiezi_null_tip);
            return;
        }
        // A null selection is ignored without feedback.
        if (zhuanji == null) {
            return;
        }
        // The URL is read when an entry is selected, not when the dialog opened.
        String picUrl = imgsId.get(mPager.getCurrentItem());
        Map<String, String> params = new HashMap<>();
        params.put("q", "zhuanji");
        params.put("do", "postpic");
        params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        params.put("ajax", "1");
        params.put("tid", tid);
        params.put("picurl", picUrl);
        params.put("zid", zhuanji.zid);
        postDialog(true, Common.ADD_ZHUANJI_URL, params, new HttpCallBack() {
            @Override
            public void result(boolean success, String result) {
                BaseBean msg = JsonUtil.getBean(result, BaseBean.class);
                if (success && msg != null && msg.httpCheck()) {
                    showToast(msg.message == null ? "加入专辑成功" : msg.message);
                } else {
                    showFailureToast(result, msg, "加入专辑失败");
                }
            }
        });
    }

    private void showCreateZhuanjiDialog() {
        CreateZhuanjiDailog dailog = new CreateZhuanjiDailog(PreviewUI.this, new CreateZhuanjiDailog.OnInputDonwListener() {

            @Override
            public void onDonw(Dialog dailog, CharSequence text) {
                // The input dialog is dismissed before the text is checked, so an empty entry
                // simply closes it.
                dailog.dismiss();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The loading dialog is dismissed in both callbacks, so it never outlives the
                // request.
                showLoadingDialog();
                DataProvider.createZhuanji(PreviewUI.this, text.toString(), new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        dismissLoadingsDialog();
                        showToast(msg.getMessage());
                        // Re-enters the list flow. The cached dialog is still null here, so the
                        // list, which now holds the new entry, is fetched fresh.
                        showZhuanjiListDialog();
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        dismissLoadingsDialog();
                        showToast(msg);
                    }
                });
            }
        });
        dailog.show();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_preview;
    }

    /**
     * Both buttons act on the current pager page.
     */
    @OnClick({R.id.btnLike, R.id.btnJoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnJoin:
                showZhuanjiListDialog();
                break;

            case R.id.btnLike:
                String picUrl = imgsId.get(mPager.getCurrentItem());
                Map<String, String> params = new HashMap<>();
                params.put("q", "collection");
                params.put("a", "favor");
                params.put("type", "zhuanji");
                params.put("ajax", "1");
                // The like request sends the same tid under the key "id", along with the visible
                // image URL.
                params.put("id", tid);
                params.put("picurl", picUrl);
                params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
                postDialog(true, Common.PIC_LIKE, params, new HttpCallBack() {
                    @Override
                    public void result(boolean success, String result) {
                        BaseBean msg = JsonUtil.getBean(result, BaseBean.class);
                        if (success && msg != null && msg.httpCheck()) {
                            if(msg != null) {
                                // "50000": the user group has reached its add limit
                                if( msg .status .equals("50000")){
                                    // Shows a VIP upsell. Its right button opens BuyVipActivity
                                    // and its left button does nothing.
                                    new VipHintDialog.Builder(mContext).setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n", "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                        @Override
                                        public void onRightClicked() {
                                            BuyVipActivity.startActivity(mContext);
                                        }
                                        @Override
                                        public void onLeftClicked() {
                                        }
                                    }).create();
                                }else{
                                    showToast(msg.message);
                                }
                            }
                            // success is already true inside this branch, so a confirmation toast
                            // follows the status handling, with fallback text when the server
                            // sends no message.
                            if (success) {
                                showToast(msg.message == null ? "添加喜欢成功" : msg.message);
                            }
                        } else {
                            showFailureToast(result, msg, "添加喜欢失败");
                        }
                    }
                });
                break;
        }
    }
}
