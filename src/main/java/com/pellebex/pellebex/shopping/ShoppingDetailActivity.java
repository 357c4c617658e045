/*
 * Shows one product's detail page. The intent carries an id, the PageListLayout fetches the detail
 * through DataProvider, and onResult stores the returned Tiezi and ListProduct that the later
 * actions read. Once the product is known, a second request fills the guess-like list in the
 * header item and advances likePage. The like-count, collect, share, like, album and follow
 * actions post to the server using the stored tid, uid or product fields and report through toasts
 * or dialogs. dianzan, shouCang, share and like show a tip instead while the Tiezi is still null.
 * Comments are typed in an edit bar that swaps places with a plain bar, and a successful reply is
 * appended to the adapter as a type 3 item.
 */
package com.pellebex.pellebex.shopping;

import android.app.Dialog;
import android.bean.BaseBean;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.callback.HttpCallBack;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.ewhale.utils.HttpUtils;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.PelleBexApplication;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.BigPhotoActivity;
import com.pellebex.pellebex.adapter.ZhuanjiDialogAdapter;
import com.pellebex.pellebex.bean.LikeBean;
import com.pellebex.pellebex.bean.ZhuanjiBean;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.dialog.ZhuanjiListDialog;
import com.pellebex.pellebex.my.CreateZhuanjiDailog;
import com.pellebex.pellebex.my.bean.UserInfo;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.ShoppingDetailMsg;
import com.pellebex.pellebex.shopping.bean.ListProduct;
import com.pellebex.pellebex.shopping.bean.ShoppingDetailData;
import com.pellebex.pellebex.shopping.bean.ShoppingDetailHeaderItem;
import com.pellebex.pellebex.shopping.bean.ShoppingDetailItem;
import com.pellebex.pellebex.tiezi.bean.Comment;
import com.pellebex.pellebex.tiezi.dialog.AddBookTipDialog;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.JsonUtil;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.pellebex.pellebex.util.Utils;
import com.pellebex.pellebex.vip.BuyVipActivity;
import com.widget.PageListLayout;

import config.HttpConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;

/**
 * 商品详情
 */

public class ShoppingDetailActivity extends BaseUI implements PageListLayout.OnRequestCallBack, PageListLayout.OnResultListener<ShoppingDetailMsg> {

    /**
     * Key under which startActivity stores the product id and init reads it back into mId.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    /**
     * A null context does nothing. Otherwise the id is put into the intent as given, and a null id
     * reaches getShoppingDetail unchanged.
     */
    public static void startActivity(Context context, String id) {
        if (context != null) {
            Intent intent = new Intent(context, ShoppingDetailActivity.class);
            intent.putExtra(EXTRA_ID, id);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.list_layout)
    PageListLayout mListLayout;
    /**
     * Created in init. From the uses in this file, type 1 items hold a ShoppingDetailHeaderItem,
     * type 2 items hold an Integer reply count and type 3 items hold a Comment. Position 0 is read
     * as the header and position 1 as the count item.
     */
    private ShoppingDetailAdapter mAdapter;
    @BindView(R.id.head)
    HeadView mHeadView;
    @BindView(R.id.zan_count)
    TextView zan_count;
    @BindView(R.id.shouchang)
    ImageView shouchang;
    @BindView(R.id.visibleLayout)
    View visibleLayout;
    @BindView(R.id.editLayout)
    View editLayout;
    @BindView(R.id.comment_input)
    EditText comment_input;

    /**
     * Read from the intent. It is the key for both the detail request and replyShopping.
     */
    String mId;
    /**
     * Null until onResult receives data. Each successful load replaces it, and the actions below
     * read it at click time.
     */
    Tiezi mTiezi;
    /**
     * Set together with mTiezi in onResult. like and the album selection need it for mid, picture
     * url and shop fields.
     */
    ListProduct mProduct;
    /**
     * Built on the first share and reused after that, so its subject, content and url stay those
     * of the Tiezi at that first call.
     */
    ShareDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_detail);
        // Binding has to come before init, because init uses every bound view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mId = getIntent().getStringExtra(EXTRA_ID);

        mAdapter = new ShoppingDetailAdapter();
        mListLayout.setAdapter(mAdapter);
        // Pull-to-refresh is turned off, so the detail is fetched through the loadData call below.
        mListLayout.setSwipeEnable(false);
        mListLayout.setLayoutManager(new LinearLayoutManager(this));
        // Both callbacks are registered before loadData, so request() and onResult() are in place
        // when the first load runs.
        mListLayout.setOnRequestCallBack(this);
        mListLayout.setOnResultListener(this);
        mListLayout.loadData();

        // The like-count text view also acts as the like button.
        RxView.clicks(zan_count).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dianzan();
            }
        });

        RxView.clicks(shouchang).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shouCang();
            }
        });

        // Collects the product url of every type 1 header item and opens BigPhotoActivity at index
        // 0. When there is no header item, the list passed is empty.
        mHeadView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> images = new ArrayList<>();
                List<ShoppingDetailItem> all = mAdapter.getAll();
                for (ShoppingDetailItem item : all) {
                    if (item.getType() == 1 && item.getData() instanceof ShoppingDetailHeaderItem) {
                        ShoppingDetailHeaderItem itemData = (ShoppingDetailHeaderItem) item.getData();
                        if (itemData != null) {
                            images.add(itemData.getProduct().getUrl());
                        }
                    }
                }
                BigPhotoActivity.open(mContext, images, 0);

            }
        });



        // Returns true only for IME_ACTION_SEND, so only the send key is consumed. Other editor
        // actions are left to default handling.
        comment_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean z = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    comment();
                    z = true;
                }
                return z;
            }
        });

    }

    /**
     * Posts a like for the Tiezi's tid. On success the dig count is increased locally instead of
     * being reloaded.
     */
    public void dianzan() {
        if (mTiezi == null) {
            showToast(R.string.tiezi_null_tip);
        } else {
            showLoadingDialog();
            DataProvider.dianZan(this, mTiezi.getTid(), new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg msg) {
                    try {
                        // dig is stored as a string. For example, "12" is parsed, incremented and
                        // stored back as "13". A non-numeric value leaves the count unchanged, but
                        // the success toast still appears.
                        mTiezi.setDig("" + (Integer.parseInt(mTiezi.getDig()) + 1));
                        zan_count.setText(mTiezi.getDig());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    dismissLoadingsDialog();
                    showToast(R.string.dianzan_success);
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    dismissLoadingsDialog();
                    showToast(errorMsg);
                }
            });
        }
    }


    /**
     * Builds the share dialog from the Tiezi's subject, content and a tid-based page url.
     * Locale.US keeps the %d digits in ASCII.
     */
    public void share() {
        if (mTiezi != null) {
            if (mDialog == null) {
                mDialog = new ShareDialog(this,
                        mTiezi.getSubject(),
                        mTiezi.getContent(),
                        String.format(Locale.US, "https://www.forum.example/m/read-htm-tid-%d.html", mTiezi.getTid()));
            }
            mDialog.show();
        } else {
            showToast(R.string.tiezi_null_tip);
        }
    }

    /**
     * Posts a collect request for the tid. On failure, error code 50000 builds a VipHintDialog
     * whose right button opens BuyVipActivity, and any other code shows the server message as a
     * toast.
     */
    public void shouCang() {
        if (mTiezi == null) {
            showToast(R.string.tiezi_null_tip);
        } else {
            showLoadingDialog();
            DataProvider.shouCang(this, mTiezi.getTid(), new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg msg) {
                    dismissLoadingsDialog();
                    showToast(R.string.shoucang_success);
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    dismissLoadingsDialog();
                    if (errorCode == 50000) {
                        //vip限制
                        new VipHintDialog.Builder(mContext)
                                .setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n", "")
                                .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                    @Override
                                    public void onLeftClicked() {

                                    }

                                    @Override
                                    public void onRightClicked() {
                                        BuyVipActivity.open(mContext);
                                    }
                                }).create();


                    } else {
                        ToastHelper.showToast(errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Needs both the Tiezi and the product, and shows a different tip for each one that is
     * missing. Otherwise it posts the product's mid, picture url and shop fields together with the
     * tid and session id to Common.PIC_LIKE.
     */
    public void like() {
        if (mTiezi == null) {
            showToast(R.string.tiezi_null_tip);
        } else if (mProduct == null) {
            showToast("数据丢失");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("q", "collection");
            params.put("a", "favor");
            params.put("type", "zhuanji");
            params.put("ajax", "1");
            params.put("mid", mProduct.getMid());
            params.put("id", mTiezi.getTid() + "");
            params.put("picurl", mProduct.getUrl());
            params.put("shopname", mProduct.getName());
            params.put("title", mProduct.getShopname());
            params.put("shopurl", mProduct.getShopurl());
            params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());

            postDialog(true, Common.PIC_LIKE, params, new HttpCallBack(){
                @Override
                public void result(boolean success, String result) {
                    BaseBean bean = JsonUtil.getBean(result, BaseBean.class);
                    if (success && bean != null && bean.httpCheck()) {

                        // When the response passes httpCheck and has a non-empty status, "50000"
                        // opens the VIP hint and any other status shows the message.
                        if(bean != null && StringUtil.checkStr(bean.status)){
                            if(bean.status.equals("50000")){
                                //vip限制
                                new VipHintDialog.Builder(mContext)
                                        .setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n", "")
                                        .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                            @Override
                                            public void onLeftClicked() {
                                            }

                                            @Override
                                            public void onRightClicked() {
                                                BuyVipActivity.open(mContext);
                                            }
                                        }).create();

                            }else {
                                showToas(bean.message);
                            }
                        }
                        if (success) {
                            showToas(bean.message == null ? "添加喜欢成功" : bean.message);
                        }

                    } else {
                        showFailureTost(result, bean, "添加喜欢失败");
                    }
                }
            });
        }
    }

    /**
     * Fetches the current account's album list using its session id and passes bean.data to
     * showJoinDialog. The loaded Tiezi and product are only checked later, when an album is
     * selected.
     */
    public void joinZhuanjiClick() {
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

                    showJoinDialog(bean.data);
                } else {
                    showFailureTost(result, bean, "获取数据失败");
                }
            }
        });
    }


    /**
     * The captured list decides what "select" does: null or empty shows a tip, otherwise the list
     * dialog opens. "Add new" opens the create dialog, and onSure does nothing.
     */
    private void showJoinDialog(final List<ZhuanjiBean.Zhuanji> data) {
        AddBookTipDialog dialog = new AddBookTipDialog(ShoppingDetailActivity.this, true, new AddBookTipDialog.OnItemClickListener() {
            @Override
            public void onAddNewBookList() {
                showCreateZhuanjiDialog();
            }

            @Override
            public void onSure() {
            }

            @Override
            public void onSelectBookList() {
                if (data == null || data.size() == 0) {
                    showToas("您还没有创建过专辑");
                } else {
                    showZhuanjiListDialog(data);
                }

            }
        });
        dialog.show();
    }

    private void showCreateZhuanjiDialog() {
        CreateZhuanjiDailog dialog = new CreateZhuanjiDailog(ShoppingDetailActivity.this, new CreateZhuanjiDailog.OnInputDonwListener() {
            @Override
            public void onDonw(final Dialog dialog, CharSequence text) {
                // The input dialog is closed first, so an empty name just closes it without
                // sending a request.
                dialog.dismiss();
                if (!TextUtils.isEmpty(text)) {
                    showLoadingDialog();
                    DataProvider.createZhuanji(ShoppingDetailActivity.this, text.toString(), new GsonHttpConnection.OnResultListener<Msg>() {
                        @Override
                        public void onSuccess(Msg msg) {
                            dismissLoadingsDialog();
                            showToast(msg.getMessage());
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            dismissLoadingsDialog();
                            // Same VIP handling as in shouCang. Code 50000 opens the hint with
                            // BuyVipActivity on the right button, and other codes show the
                            // message.
                            if (errorCode == 50000) {
                                //vip限制
                                new VipHintDialog.Builder(mContext)
                                        .setData("10元开通vip可以创建更多专辑哦", "")
                                        .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                            @Override
                                            public void onLeftClicked() {
                                            }
                                            @Override
                                            public void onRightClicked() {
                                                BuyVipActivity.open(mContext);
                                            }
                                        }).create();


                            } else {
                                showToas(errorMsg);
                            }
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * Lists the albums and, on selection, posts the product picture with the tid, mid and shop
     * fields into the chosen album's zid.
     */
    private void showZhuanjiListDialog(List<ZhuanjiBean.Zhuanji> data) {

        ZhuanjiDialogAdapter adapter = new ZhuanjiDialogAdapter(this, data);
        ZhuanjiListDialog dialog = new ZhuanjiListDialog(this);
        dialog.setAdapter(adapter, new ZhuanjiListDialog.OnSelectListener() {
            @Override
            public void select(ZhuanjiBean.Zhuanji selectZhuanji) {
                // Both mTiezi and mProduct must be loaded before they are used below.
                if (mTiezi == null) {
                    showToast(R.string.tiezi_null_tip);
                } else if (mProduct == null) {
                    showToast("数据丢失");
                } else {
                    // A null selection sends nothing.
                    if (selectZhuanji != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("q", "zhuanji");
                        params.put("do", "postpic");
                        params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
                        params.put("ajax", "1");
                        params.put("mid", mProduct.getMid());
                        params.put("tid", mTiezi.getTid() + "");
                        params.put("picurl", mProduct.getUrl());
                        params.put("zid", selectZhuanji.zid);
                        params.put("shopurl", mProduct.getShopurl());
                        params.put("title", mProduct.getName());
                        params.put("shopname", mProduct.getShopname());

                        postDialog(true, Common.ADD_ZHUANJI_URL, params, new HttpCallBack() {
                            @Override
                            public void result(boolean success, String result) {
                                BaseBean bean = JsonUtil.getBean(result, BaseBean.class);
                                if (success && bean != null && bean.httpCheck()) {
                                    showToas(bean.message == null ? "加入专辑成功" : bean.message);
                                } else {
                                    showFailureTost(result, bean, "加入专辑失败");
                                }
                            }
                        });
                    }
                }

            }
        });
        dialog.show();
    }


    /**
     * Follows the poster of the loaded Tiezi by its uid. The loading dialog is dismissed on both
     * success and failure.
     */
    public void follow() {
        showLoadingDialog();
        DataProvider.follow(this, mTiezi.getUid(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToast(R.string.follow_success_tip);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoadingsDialog();
                showToast(errorMsg);
            }
        });
    }


    /**
     * Empty input only shows a tip. The reply is sent against mId, and the text is kept in content
     * because the input is cleared before the request.
     */
    public void comment() {
        String content = comment_input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.reply_null_tip);
        } else {

            if (mTiezi == null) {
                showToast(R.string.tiezi_null_tip);
            } else {
                // The bar is switched back and the input cleared before the request, so the view
                // resets even if the reply fails.
                editLayout.setVisibility(View.GONE);
                visibleLayout.setVisibility(View.VISIBLE);
                comment_input.setText("");
                showLoadingDialog();
                DataProvider.replyShopping(this, mId, content, new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        showToast(msg.getMessage());
                        dismissLoadingsDialog();
                        comment_input.setText("");

                        //更新回复
                        ShoppingDetailItem comentHeadItem = mAdapter.getItem(1);
                        if(comentHeadItem.getType() == 2){
                            comentHeadItem.setData((Integer) comentHeadItem.getData() + 1);
                        }
                        // The local comment is added only when account info exists. It uses the
                        // user's name and avatar, so the reply shows without reloading the page.
                        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                        if (userInfo != null) {
                            Comment comment = new Comment();
                            comment.setDesc(content);
                            comment.setName(userInfo.getName());
                            comment.setImage(userInfo.getUrl());
                            // Milliseconds are divided by 1000 and cast to int to get seconds for
                            // formatTime. For example, 1700000000123 ms becomes 1700000000.
                            comment.setTime(Utils.formatTime(ShoppingDetailActivity.this, (int) (System.currentTimeMillis() / 1000)));
                            ShoppingDetailItem item = new ShoppingDetailItem(3, comment);
                            mAdapter.addItem(item);
                        }


                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                        dismissLoadingsDialog();
                    }
                });
            }
        }
    }

    /**
     * btnEdit opens the edit bar and focuses the input. btnOutSize and btnCancel share the close
     * path that hides the bar and clears the text. btnSend calls comment().
     */
    @OnClick({R.id.btnEdit, R.id.btnOutSize, R.id.btnCancel, R.id.btnSend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnEdit:
                visibleLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                comment_input.requestFocus();
                break;
            case R.id.btnOutSize://区域外
            case R.id.btnCancel:
                editLayout.setVisibility(View.GONE);
                visibleLayout.setVisibility(View.VISIBLE);
                comment_input.setText("");
                break;
            case R.id.btnSend:
                comment();
                break;
        }
    }

    /**
     * The page number is ignored, so every page requests the same detail for mId. The value
     * DataProvider returns is passed straight back.
     */
    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.getShoppingDetail(this, mId, listener);
    }

    /**
     * A null message or null data leaves the stored state unchanged. Otherwise the Tiezi and
     * product are replaced, the count shows dig or 0, and the guess-like request starts.
     */
    @Override
    public void onResult(ShoppingDetailMsg msg) {
        if (msg != null) {
            ShoppingDetailData data = msg.getData();
            if (data != null) {
                mTiezi = data.getTiezi();
                if(mTiezi != null){
                    zan_count.setText(String.valueOf(mTiezi.getDig()));
                }else {
                    zan_count.setText(String.valueOf(0));
                }
                mProduct = data.getProduct();
                updateGuessLike();
            }
        }
    }

    /**
     * Starts at 1 and increases after each non-empty guess-like result, so the next call asks for
     * the following page.
     */
    private int likePage = 1;
    /**
     * Makes the scroll-to-top happen only after the first non-empty guess-like result.
     */
    private boolean isFirstMyLike = true;
    /**
     * Created when the activity instance is built. It is used to delay the scroll-to-top.
     */
    private Handler handler = new Handler();

    /**
     * Does nothing without a product. It removes HttpConfig.BASE_URL from the product's picture
     * url and formats the remainder and likePage into Common.MIGHT_LIKE. For example, BASE_URL
     * followed by "a/b.jpg" is sent as "a/b.jpg".
     */
    public void updateGuessLike() {
        if (mProduct != null) {
            showLoadingDialog();
            String pic = mProduct.getUrl();
            if (pic != null) {
                pic = pic.replace(HttpConfig.BASE_URL, "");
            }
            String url = String.format(Common.MIGHT_LIKE, likePage, pic);
            // Queued on the shared application request queue under this activity's TAG.
            PelleBexApplication.mQueue.add(HttpUtils.getRequest(TAG, url, new HttpCallBack() {
                @Override
                public void result(boolean success, String result) {
                    // The loading dialog is dismissed before parsing, so it also closes on failure
                    // or an unreadable response.
                    dismissLoadingsDialog();
                    LikeBean bean = JsonUtil.getBean(result, LikeBean.class);
                    if (success && bean != null && bean.httpCheck()) {
                        List<LikeBean.Like> list = bean.data;
                        // An empty or missing list leaves likePage and the header unchanged.
                        if (list != null && !list.isEmpty()) {
                            likePage++;
                            //显示数据
                            if (mAdapter != null && !mAdapter.isEmpty()) {
                                // Item 0 is cast to ShoppingDetailHeaderItem. Its guess-like list
                                // is replaced, and the whole adapter is redrawn.
                                ShoppingDetailItem item = mAdapter.getItem(0);
                                ShoppingDetailHeaderItem headerItem = (ShoppingDetailHeaderItem) item.getData();
                                headerItem.setGeuseLike(list);
                                mAdapter.notifyDataSetChanged();
                            }

                            if (isFirstMyLike) {
                                isFirstMyLike = false;
                                //请求到第一页时，将列表滑动到顶部
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        mListLayout.scrollToPosition(0);
                                    }
                                }, 100);
                            }
                        }
                    }
                }
            }));
        }
    }
}
