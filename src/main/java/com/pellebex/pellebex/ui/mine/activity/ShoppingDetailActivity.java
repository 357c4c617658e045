/*
 * Shows a shopping post's detail page for the id passed in the intent, and lets the user act on
 * that post. A PageListLayout fetches the detail through request() and hands the parsed message to
 * onResult(), which stores the post (mTiezi) and its product (mProduct). Every action that needs
 * those fields checks for null and shows a toast until that load has returned. Likes, favourites,
 * comments and album creation call DataProvider directly with inline listeners, while follow,
 * like-to-collection, album listing and guess-like results go through presenters and come back
 * through the view callbacks at the end. joinZhuanjiClick fetches albums, and addToAlbumSuccess
 * opens the join dialog, from which an existing album or a new one can be chosen.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.ActivityShoppingDetailBinding;
import com.pellebex.pellebex.dialog.CreateZhuanjiDailog;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.dialog.ZhuanjiListDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.LikeBean;
import com.pellebex.pellebex.model.bean.ListProduct;
import com.pellebex.pellebex.model.bean.ShoppingDetailData;
import com.pellebex.pellebex.model.bean.ShoppingDetailHeaderItem;
import com.pellebex.pellebex.model.bean.ShoppingDetailItem;
import com.pellebex.pellebex.model.bean.ZhuanjiBean;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.ShoppingDetailMsg;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.contract.mine.PicPostDetailContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.mvp.presenter.mine.PicPostDetailPresenter;
import com.pellebex.pellebex.tiezi.bean.Comment;
import com.pellebex.pellebex.tiezi.dialog.AddBookTipDialog;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.BigPhotoActivity;
import com.pellebex.pellebex.ui.common.adapter.ZhuanjiDialogAdapter;
import com.pellebex.pellebex.ui.mine.adapter.ShoppingDetailAdapter;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShoppingDetailActivity extends BaseMvpActivity<ActivityShoppingDetailBinding>
        implements PageListLayout.OnRequestCallBack, PageListLayout.OnResultListener<ShoppingDetailMsg>, FollowContract.FollowView, PicPostDetailContract.PicPostDetailView, SendMessageContract.EmptySendMessageView {
    /**
     * Intent extra key shared by startActivity, which writes the id, and init, which reads it back
     * into mId.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    /**
     * Created in initView; the save-image action, comment counting and the guess-like update all
     * read items from it by position or type.
     */
    private ShoppingDetailAdapter mAdapter;
    /**
     * Built on the first share() call and then reused, so later shares keep the subject, content
     * and URL taken from mTiezi at that first call.
     */
    ShareDialog mDialog;

    /**
     * Null until onResult receives a detail response with a post; like, favourite, comment, share
     * and album posting all refuse to run while it is null.
     */
    Tiezi mTiezi;
    /**
     * Set in onResult from the same response; like() and the album selection need it for mid,
     * image URL, shop name, title and shop URL.
     */
    ListProduct mProduct;

    /**
     * Detail id from the intent; request() loads the detail with it and comment() replies against
     * it rather than against the post's tid.
     */
    String mId;

    /**
     * Both of these presenters are added to the base class's presenter list in createPresenter,
     * unlike mSendMessagePresenter.
     */
    private FollowPresenter mFollowPresenter;
    /**
     * Created in init and not registered in createPresenter, so onDestroy detaches it by hand.
     */
    private SendMessagePresenter mSendMessagePresenter;
    private PicPostDetailPresenter mPicPostDetailPresenter;

    /**
     * A null context is ignored and no activity is started.
     */
    public static void startActivity(Context context, String id) {
        if (context != null) {
            Intent intent = new Intent(context, ShoppingDetailActivity.class);
            intent.putExtra(EXTRA_ID, id);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The id is read before the base init runs, so it is already set for whatever that init
        // triggers.
        mId = getIntent().getStringExtra(EXTRA_ID);
        super.init(savedInstanceState);
        // Created after the base init; dianzan() uses it to notify the post author after a
        // successful like.
        mSendMessagePresenter = new SendMessagePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Guards against init never having reached the presenter's creation.
        if (mSendMessagePresenter != null) {
            mSendMessagePresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_detail;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("详情");
        setRightText("存图");
        // The adapter must exist before pageList.setAdapter and before any callback that reads
        // items from it.
        mAdapter = new ShoppingDetailAdapter(mContext);

        mBinding.pageList.setAdapter(mAdapter);
        // Swipe is disabled, so the detail is loaded only by the loadData call below.
        mBinding.pageList.setSwipeEnable(false);
        mBinding.pageList.setLayoutManager(new LinearLayoutManager(this));
        // Registering this activity as both callbacks routes the fetch to request() and the parsed
        // ShoppingDetailMsg to onResult(); loadData then starts the first load.
        mBinding.pageList.setOnRequestCallBack(this);
        mBinding.pageList.setOnResultListener(this);
        mBinding.pageList.loadData();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Adding to the supplied list hands these presenters to the base class; the assignments
        // keep references for like, album and follow calls.
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mPicPostDetailPresenter = new PicPostDetailPresenter(this));
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        // Collects the product image URL of every type-1 header item and opens the photo viewer at
        // index 0; with no header item the viewer gets an empty list.
        List<String> data = new ArrayList<>();
        List<ShoppingDetailItem> list = mAdapter.getAll();
        for (ShoppingDetailItem item : list) {
            // type 1: header item carrying the product
            if (item.getType() == 1) {
                Object it = item.getData();
                if (it instanceof ShoppingDetailHeaderItem) {
                    ShoppingDetailHeaderItem headerItem = (ShoppingDetailHeaderItem) it;
                    if (headerItem != null) {
                        data.add(headerItem.getProduct().getUrl());
                    }
                }
            }
        }
        BigPhotoActivity.open(mContext, data, 0);
    }

    /**
     * Page counter for guess-like results; starts at 1 and goes up by one on each non-empty result
     * in updateGuessLikeSuccess.
     */
    private int likePage = 1;

    @Override
    public void initListener() {
        // Tapping the edit button swaps the collapsed bar for the edit layout and moves focus into
        // the input.
        mBinding.replyLayout.btnEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.replyLayout.editLayout.setVisibility(View.VISIBLE);
                mBinding.replyLayout.visibleLayout.setVisibility(View.GONE);
                mBinding.replyLayout.commentInput.requestFocus();
            }
        });

        // Cancel and the outside area both restore the collapsed bar and throw away the draft
        // text.
        mBinding.replyLayout.btnCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.replyLayout.editLayout.setVisibility(View.GONE);
                mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
                mBinding.replyLayout.commentInput.setText("");
            }
        });

        mBinding.replyLayout.btnOutSize.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.replyLayout.editLayout.setVisibility(View.GONE);
                mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
                mBinding.replyLayout.commentInput.setText("");
            }
        });
        // Taps on the like count, favourite and send controls go to dianzan(), shouCang() and
        // comment().
        mBinding.replyLayout.zanCount.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dianzan();
            }
        });
        mBinding.replyLayout.shouchang.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                shouCang();
            }
        });
        mBinding.replyLayout.btnSend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                comment();
            }
        });
        mBinding.replyLayout.commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action posts a comment as btnSend does. Returning false for other
                // actions leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    comment();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Likes the post through DataProvider, shows a loading state and clears it in either callback;
     * on success it raises the local count and messages the post author.
     */
    public void dianzan() {
        if (mTiezi == null) {
            showErrorToast(R.string.tiezi_null_tip);
            return;
        }

        showLoading();
        DataProvider.dianZan(this, mTiezi.getTid(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoading();
                showSuccessToast(R.string.dianzan_success);

                try {
                    // The count is kept as a string, so it is parsed, incremented and written
                    // back, for example "7" becomes "8" and the label shows 8; a non-numeric count
                    // leaves both the field and the label unchanged.
                    mTiezi.setDig((Integer.parseInt(mTiezi.getDig()) + 1) + "");
                    mBinding.replyLayout.zanCount.setText(mTiezi.getDig());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // The notice is sent whether or not the count update parsed; it uses the current
                // nickname as sender, the post's name in the text, the value 10 and the author's
                // user id.
                String nickName = AccountInfoManager.getInstance().getCurrentAccountNickName();
                mSendMessagePresenter.sendMessage(nickName,
                        nickName + "点赞了你的" + mTiezi.getName() + "帖子去看看吧", 10, mTiezi.getUserId());
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                dismissLoading();
                showErrorToast(errMsg);
            }
        });
    }

    /**
     * Opens the share dialog for the loaded post, or shows the missing-post toast.
     */
    public void share() {
        if (mTiezi != null) {
            if (mDialog == null) {
                // The share URL is built by formatting SHARE_TIE_ZI_URL with the tid under
                // Locale.US, so the number formatting does not depend on the device locale.
                mDialog = new ShareDialog(this, mTiezi.getSubject(),
                        mTiezi.getContent(), String.format(Locale.US, Common.SHARE_TIE_ZI_URL, mTiezi.getTid()));
            }
            mDialog.show();
        } else {
            showErrorToast(R.string.tiezi_null_tip);
        }
    }


    /**
     * Favourites the post; the limit error code opens a VIP prompt whose right button goes to
     * BuyVipActivity, and any other error is shown as a message.
     */
    public void shouCang() {
        if (mTiezi == null) {
            showErrorToast(R.string.tiezi_null_tip);
            return;
        }

        showLoading();
        DataProvider.shouCang(this, mTiezi.getTid(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoading();
                showSuccessToast(R.string.shoucang_success);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                dismissLoading();
                // 50000: user group limit reached
                if (errCode == 50000) {
                    new VipHintDialog.Builder(mContext)
                            .setData("您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n", "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }

                                @Override
                                public void onLeftClicked() {

                                }
                            })
                            .create();
                } else {
                    showErrorToast(errMsg);
                    ToastHelper.showToast(errMsg);
                }
            }
        });
    }

    /**
     * Adds the product to the collection through the presenter; both the post and the product must
     * be loaded. The result arrives in likePicPostSuccess or likePicPostError.
     */
    public void like() {
        if (mTiezi == null) {
            showErrorToast(R.string.tiezi_null_tip);
            return;
        }

        if (mProduct == null) {
            showErrorToast("数据丢失");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("q", "collection");
        map.put("a", "favor");
        map.put("type", "zhuanji");
        map.put("ajax", "1");
        map.put("mid", mProduct.getMid());
        // Appending an empty string turns the tid into a string whatever type getTid returns.
        map.put("id", mTiezi.getTid() + "");
        map.put("picurl", mProduct.getUrl());
        map.put("shopname", mProduct.getShopname());
        map.put("title", mProduct.getName());
        map.put("shopurl", mProduct.getShopurl());
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());

        mPicPostDetailPresenter.like(map);
    }

    /**
     * Sends only the session and fixed fields, so it needs no loaded post; the presenter's album
     * list arrives in addToAlbumSuccess.
     */
    public void joinZhuanjiClick() {

        Map<String, Object> map = new HashMap<>();
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        map.put("action", "tozhuanjipic");
        map.put("type", "topic");
        map.put("ajax", "1");

        mPicPostDetailPresenter.AddToAlbum(map);
    }

    /**
     * Offers a new album or an existing one; choosing existing albums when the list is null or
     * empty shows a toast instead of the list. onSure does nothing.
     */
    private void showJoinDialog(List<ZhuanjiBean> data) {
        AddBookTipDialog dialog = new AddBookTipDialog(this, true, new AddBookTipDialog.OnItemClickListener() {
            @Override
            public void onSure() {

            }

            @Override
            public void onAddNewBookList() {
                showCreateZhuanjiDialog();
            }

            @Override
            public void onSelectBookList() {
                if (data == null || data.size() == 0) {
                    showErrorToast("您还没有创建过专辑");
                } else {
                    showZhuanjiListDialog(data);
                }
            }
        });
        dialog.show();
    }

    /**
     * The input dialog is dismissed before the text is checked, so empty input just closes it with
     * no request sent.
     */
    private void showCreateZhuanjiDialog() {
        new CreateZhuanjiDailog(this, new CreateZhuanjiDailog.OnInputDonwListener() {
            @Override
            public void onDonw(Dialog dialog, CharSequence text) {
                dialog.dismiss();
                if (TextUtils.isEmpty(text)) return;
                showLoading();
                DataProvider.createZhuanji(ShoppingDetailActivity.this,
                        text.toString(), new GsonHttpConnection.OnResultListener<Msg>() {
                            @Override
                            public void onSuccess(Msg data) {
                                dismissLoading();
                                // On success the server's message is shown through the error-toast
                                // helper.
                                showErrorToast(data.getMessage());
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                dismissLoading();
                                // Same limit code as in shouCang, here with a prompt about
                                // creating more albums.
                                if (errCode == 50000) {
                                    new VipHintDialog.Builder(mContext)
                                            .setData("开通vip可以创建更多专辑哦", "")
                                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                                @Override
                                                public void onRightClicked() {
                                                    BuyVipActivity.startActivity(mContext);
                                                }

                                                @Override
                                                public void onLeftClicked() {

                                                }
                                            })
                                            .create();
                                } else {
                                    showErrorToast(errMsg);
                                }
                            }
                        });
            }
        }).show();
    }

    /**
     * Posts the product image into the chosen album, using that album's zid. A missing product is
     * reported with a toast and nothing is posted.
     */
    private void showZhuanjiListDialog(final List<ZhuanjiBean> data) {
        final ZhuanjiDialogAdapter adapter = new ZhuanjiDialogAdapter(this, data);
        ZhuanjiListDialog dialog = new ZhuanjiListDialog(this);
        dialog.setAdapter(adapter, new ZhuanjiListDialog.OnSelectListener() {

            @Override
            public void select(ZhuanjiBean item) {
                // The post and product are checked again at selection time, since the picture data
                // comes from them.
                if (mTiezi == null) {
                    showErrorToast(R.string.tiezi_null_tip);
                    return;
                }

                if (mProduct == null) {
                    showErrorToast("数据丢失");
                    return;
                }

                // A null album selection is ignored without a message.
                if (item == null) return;

                Map<String, Object> map = new HashMap<>();
                map.put("q", "zhuanji");
                map.put("do", "postpic");
                map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
                map.put("ajax", "1");
                map.put("mid", mProduct.getMid());
                map.put("tid", mTiezi.getTid() + "");
                map.put("picurl", mProduct.getUrl());
                // The chosen album's zid sends the picture to that album; the rest matches the
                // fields like() sends.
                map.put("zid", item.zid);
                map.put("shopurl", mProduct.getShopurl());
                map.put("title", mProduct.getName());
                map.put("shopname", mProduct.getShopname());

                // Goes through the same presenter call as joinZhuanjiClick, so its success also
                // ends in addToAlbumSuccess.
                mPicPostDetailPresenter.AddToAlbum(map);
            }
        });
        dialog.show();
    }

    /**
     * Passes mTiezi as it stands, with no null check here; the outcome comes back through
     * followSuccess or followError.
     */
    public void follow() {
        mFollowPresenter.followUser(mTiezi);
    }

    /**
     * Posts the typed reply; empty text is rejected before the post check, and the input is
     * collapsed and cleared before the request is sent.
     */
    public void comment() {
        String content = mBinding.replyLayout.commentInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showErrorToast(R.string.reply_null_tip);
            return;
        }

        if (mTiezi == null) {
            showErrorToast(R.string.tiezi_null_tip);
            return;
        }

        mBinding.replyLayout.editLayout.setVisibility(View.GONE);
        mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
        mBinding.replyLayout.commentInput.setText("");

        showLoading();

        // The reply is sent against mId; loading is cleared in both callbacks.
        DataProvider.replyShopping(this, mId, content, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg data) {
                showSuccessToast(data.getMessage());
                dismissLoading();
                mBinding.replyLayout.commentInput.setText("");

                // Position 1 is read as the comment-count item; only a type-2 item is changed, its
                // boxed Integer going up by one, for example 4 to 5.
                ShoppingDetailItem item = mAdapter.getItem(1);
                // type 2: item holding the comment count
                if (item.getType() == 2) {
                    item.setData((Integer) item.getData() + 1);
                }
                // The new comment is added locally only when account info exists, using the user's
                // name and image and the current time.
                UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                if (userInfo != null) {
                    Comment comment = new Comment();
                    comment.setDesc(content);
                    comment.setName(userInfo.getName());
                    comment.setImage(userInfo.getUrl());
                    // Current time in whole seconds since the epoch, cast to int, is what
                    // Utils.formatTime receives.
                    comment.setTime(Utils.formatTime(ShoppingDetailActivity.this,
                            (int) (System.currentTimeMillis() / 1000)));
                    // type 3: comment item
                    ShoppingDetailItem comItem = new ShoppingDetailItem(3, comment);
                    // The local comment is appended at the end of the adapter list.
                    mAdapter.addItem(comItem);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showErrorToast(errMsg);
                dismissLoading();
            }
        });

    }

    @Override
    protected Class<ActivityShoppingDetailBinding> getBindingClass() {
        return ActivityShoppingDetailBinding.class;
    }

    /**
     * The page number is not used; every call loads the same detail for mId.
     */
    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.getShoppingDetail(this, mId, listener);
    }

    /**
     * A null message or null data leaves the previous post and product unchanged; a response
     * without a post shows 0 likes.
     */
    @Override
    public void onResult(ShoppingDetailMsg msg) {
        if (msg != null) {
            ShoppingDetailData data = msg.getData();
            if (data != null) {
                mTiezi = data.getTiezi();
                if (mTiezi != null) {
                    mBinding.replyLayout.zanCount.setText(String.valueOf(mTiezi.getDig()));
                } else {
                    mBinding.replyLayout.zanCount.setText(String.valueOf(0));
                }
                // Assigned even when the product is null, which makes like() and album posting
                // report missing data.
                mProduct = data.getProduct();
            }
        }
    }

    @Override
    public void followSuccess(IFollow data) {
        // Only a successful follow shows a toast; the unfollow callbacks are left empty.
        showSuccessToast(R.string.follow_success_tip);
    }

    @Override
    public void unFollowSuccess(IFollow data) {

    }

    @Override
    public void followError(String errMsg) {
        showErrorToast(errMsg);
    }

    @Override
    public void unFollowError(String errMsg) {

    }

    @Override
    public void likePicPostSuccess() {
        showSuccessToast("添加喜欢成功");
    }

    /**
     * The 50000 code opens the same VIP prompt as a full favourite list; any other error shows its
     * message.
     */
    @Override
    public void likePicPostError(int errType, String errMsg) {
        if (errType == 50000) {
            new VipHintDialog.Builder(mContext)
                    .setData("您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n", "")
                    .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.startActivity(mContext);
                        }

                        @Override
                        public void onLeftClicked() {

                        }
                    })
                    .create();
        } else {
            showErrorToast(errMsg);
        }
    }

    /**
     * Each album-list result from the presenter opens the join dialog with that list.
     */
    @Override
    public void addToAlbumSuccess(List<ZhuanjiBean> data) {
        showJoinDialog(data);
    }

    @Override
    public void addToAlbumError(int errType, String msg) {
        showErrorToast(msg);
    }

    /**
     * Makes sure the list scrolls back to the top only after the first non-empty guess-like
     * result; the Handler is built on the thread that creates the activity.
     */
    private boolean isFirstMyLike = true;
    private Handler handler = new Handler();

    @Override
    public void updateGuessLikeSuccess(LikeBean data) {
        dismissLoading();
        List<LikeBean.Like> likeData = data.data;
        // An empty or null list changes nothing, not even the page counter.
        if (likeData != null && !likeData.isEmpty()) {

            likePage++;
            if (mAdapter != null && !mAdapter.isEmpty()) {
                // Item 0's data is cast to ShoppingDetailHeaderItem, so the first item must be the
                // header; its guess-like list is replaced and the whole adapter refreshed.
                ShoppingDetailHeaderItem item = (ShoppingDetailHeaderItem) mAdapter.getItem(0).getData();
                item.setGeuseLike(likeData);
                mAdapter.notifyDataSetChanged();
            }

            if (isFirstMyLike) {
                isFirstMyLike = false;
                // The scroll runs 100 ms later, after notifyDataSetChanged has had a chance to lay
                // out the updated header.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pageList.scrollToPosition(0);
                    }
                }, 100);
            }
        }

    }

    @Override
    public void updateGuessLikeError(int errorType, String msg) {
        showErrorToast(msg);
    }


}
