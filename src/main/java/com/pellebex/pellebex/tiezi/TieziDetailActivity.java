/*
 * Shows one tiezi, picked by the tid extra. PageListLayout calls request() once, and onResult()
 * keeps the first item of the response in mTiezi, records a HistoryBean, and then starts the
 * comment page (listComment) and the book-name lookup (geBookName); the related-likes list and the
 * book type list are requested separately from init. Taps on the adapter rows, the bottom bar and
 * the header lead to like, collect, follow, share, comment, book-list, download, online-reading
 * and AI-reading flows, and each one updates mTiezi or the adapter's public fields when it
 * succeeds. Many of these flows dereference mTiezi, so they assume the detail has loaded; the
 * fields page and totalPage are shared by listComment and the paging callbacks it installs. A
 * 50000 code or status in several responses leads to a VipHintDialog whose right button opens
 * BuyVipActivity.
 */
package com.pellebex.pellebex.tiezi;

import android.activity.ActivityStack;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.net.NetManager;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.bean.HistoryBean;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.callback.DownloadCallBack;
import com.pellebex.ewhale.db.HistoryDao;
import com.pellebex.ewhale.dialog.DownloadDialog;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.ewhale.reader.online.FileOnLineReaderUI;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.AIReadDialog;
import com.pellebex.pellebex.dialog.DialogManager;
import com.pellebex.pellebex.dialog.MaskDialog;
import com.pellebex.pellebex.dialog.ShareWithFriendDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.bean.BookNote;
import com.pellebex.pellebex.model.bean.CommentReplyBean;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.RePlyBean;
import com.pellebex.pellebex.model.db.BookNoteHelper;
import com.pellebex.pellebex.model.dto.AiReadListDto;
import com.pellebex.pellebex.model.dto.BookNameDto;
import com.pellebex.pellebex.model.dto.CheckDownloadCountDto;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.dto.OnlineBooksDto;
import com.pellebex.pellebex.model.dto.TieziOtherLikeDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.BookTypeListMsg;
import com.pellebex.pellebex.model.net.msg.TieziDetailMsg;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.common.OnlineBooksContract;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.common.OnlineBooksPresenter;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.tiezi.adapter.TieziDetailAdapter;
import com.pellebex.pellebex.tiezi.bean.Article;
import com.pellebex.pellebex.tiezi.bean.BookItem;
import com.pellebex.pellebex.tiezi.bean.BookType;
import com.pellebex.pellebex.tiezi.dialog.AddBookListDialog;
import com.pellebex.pellebex.tiezi.dialog.AddBookTipDialog;
import com.pellebex.pellebex.tiezi.dialog.BookListDialog;
import com.pellebex.pellebex.topic.bean.ThreadInfo;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.BooksActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.MyFollowActivity;
import com.pellebex.pellebex.utils.ShareUtil;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class TieziDetailActivity extends BaseActivity  implements PageListLayout.OnRequestCallBack, PageListLayout.OnResultListener<TieziDetailMsg>,
        OnlineBooksContract.OnlineBooksView, SendMessageContract.EmptySendMessageView, FollowContract.FollowView {

    /**
     * Log tag, used only by the Log.error call in onResult.
     */
    private static final String TAG = TieziDetailActivity.class.getSimpleName();
    /**
     * Request codes checked in onActivityResult: a RESULT_OK result for code 1 runs downLoad, and
     * for code 2 runs fileOnLineRead.
     */
    private static final int REQUEST_CODE_DOWNLOAD_AD_FOR_OFFLINE = 1;
    private static final int REQUEST_CODE_LIST_DOWNLOAD_AD_FOR_ONLINE = 2;

    /**
     * Intent extra keys. The startActivity overloads write them and init reads them back, so a key
     * only has to match between those two places.
     */
    private static final String EXTRA_TID = "EXTRA_TID";
    private static final String EXTRA_FID = "EXTRA_FID";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    private static final String EXTRA_CLOSE = "EXTRA_CLOSE";
    private static final String EXTRA_CREATE_BOOK_LIST = "EXTRA_CREATE_BOOK_LIST";
    private static final String EXTRA_TAG = "EXTRA_TAG";
    /**
     * Fid compared with the incoming mFid in init. It sets the adapter's first article mode,
     * before the detail response can turn that mode on.
     */
    public static final int WOMEN_FID = 533;
    @BindView(R.id.head)
    HeadView mHeadView;

    @BindView(R.id.list_layout)
    PageListLayout mListLayout;

    @BindView(R.id.zan_count)
    TextView zan_count;

    @BindView(R.id.visibleLayout)
    View visibleLayout;

    @BindView(R.id.btnCancel)
    TextView btnCancel;

    @BindView(R.id.btnOutSize)
    View btnOutSize;

    @BindView(R.id.btnSend)
    TextView btnSend;

    @BindView(R.id.comment_input)
    EditText comment_input;

    @BindView(R.id.editLayout)
    View editLayout;


    @BindView(R.id.btnEdit)
    TextView btnEdit;

    @BindView(R.id.btn_ok)
    Button mBtnOk;
    String tag = TieziDetailActivity.class.getName();

    /**
     * Comment page count, kept as text. It is recomputed on every comment response and read back
     * through StringUtil.toInt by the next-page callback.
     */
    String totalPage;

    /**
     * A null context makes this do nothing. Without EXTRA_CLOSE and EXTRA_CREATE_BOOK_LIST, init
     * falls back to true and false for those two values.
     */
    public static void startActivity(Context context, int tid, int fid, CharSequence tag, CharSequence from) {
        if (context != null) {
            Intent intent = new Intent(context, TieziDetailActivity.class);
            intent.putExtra(EXTRA_TID, tid);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_TAG, tag);
            context.startActivity(intent);
        }
    }

    /**
     * Same as the first overload, but also stores EXTRA_CLOSE; EXTRA_CREATE_BOOK_LIST still falls
     * back to false in init.
     */
    public static void startActivity(Context context, int tid, int fid, CharSequence tag, CharSequence from, boolean isclose) {
        if (context != null) {
            Intent intent = new Intent(context, TieziDetailActivity.class);
            intent.putExtra(EXTRA_TID, tid);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_TAG, tag);
            intent.putExtra(EXTRA_CLOSE, isclose);
            context.startActivity(intent);
        }
    }

    /**
     * If isCreateBookList is true, init opens the new-book-list dialog right after the detail
     * starts loading.
     */
    public static void startActivity(Context context, int tid, int fid, CharSequence tag,
                                     CharSequence from, boolean isCreateBookList, boolean isclose) {
        if (context != null) {
            Intent intent = new Intent(context, TieziDetailActivity.class);
            intent.putExtra(EXTRA_TID, tid);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_TAG, tag);
            intent.putExtra(EXTRA_CLOSE, isclose);
            intent.putExtra(EXTRA_CREATE_BOOK_LIST, isCreateBookList);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiezi_layout;
    }

    /**
     * Post id from EXTRA_TID, or 0 if the extra is missing. Every request in this class sends it.
     */
    int mTid;
    /**
     * Starts as the EXTRA_FID value. onResult overwrites it with the loaded item's fid, so the
     * later checks against 637 and the reply request use the server's value.
     */
    int mFid;
    String from;
    /**
     * Set only in onResult, from the first list item, and null until then. downLoad,
     * fileOnLineRead, checkFileExists and getBooksSuccess dereference it without checking.
     */
    TieziDetailItem mTiezi;
    private TieziDetailAdapter mAdapter;
    @BindView(R.id.shouchang)
    ImageView shouchang;
    private boolean isCreateBookList;
    private OnlineBooksPresenter mOnlineBooksPresenter;
    /**
     * True means mBookTypeList may be out of date. It starts true, turns false after each
     * successful getBookTypeList, and turns true again after createNewBookList succeeds.
     */
    boolean hasNewBookType = true;
    /**
     * Cached book types from the last successful getBookTypeList; showBookTypeList passes this
     * list to BookListDialog.
     */
    List<BookType> mBookTypeList;
    private boolean isCloseTiezi = true;
    private SendMessagePresenter mSendMessagePresenter;
    /**
     * Comment page that listComment sends, counted from 1. A successful comment resets it to 1,
     * and the adapter's paging callbacks move it.
     */
    private int page = 1;
    private FollowPresenter mFollowPresenter;
    @BindView(R.id.tv_ai_read)
    TextView mTvAiRead;
    @BindView(R.id.tv_save_image)
    TextView mTvSaveImage;
    @BindView(R.id.rl_save_image)
    RelativeLayout mRlSaveImage;

    @Override
    public void init(Bundle savedInstanceState) {
        // mAdapter, mVipHintDialog and the presenters are all created in this method, and
        // initListener attaches listeners to the adapter and the dialog, so both must exist before
        // initListener runs.
        Intent intent = getIntent();
        mOnlineBooksPresenter = new OnlineBooksPresenter(this);
        mTid = intent.getIntExtra(EXTRA_TID, 0);
        mFid = intent.getIntExtra(EXTRA_FID, 0);
        // getStringExtra returns a value only if the caller stored a String. A CharSequence of
        // another type comes back as null, which leaves from null.
        CharSequence from = intent.getStringExtra(EXTRA_FROM);
        CharSequence tag = intent.getCharSequenceExtra(EXTRA_TAG);
        this.from = from == null ? null : from.toString();
        isCloseTiezi = getIntent().getBooleanExtra(EXTRA_CLOSE, true);
        isCreateBookList = getIntent().getBooleanExtra(EXTRA_CREATE_BOOK_LIST, false);
        QMLog.e("asdfdasf", isCloseTiezi);
        // These two requests start before mAdapter is assigned below. Their callbacks use
        // mAdapter, and mBookTypeList through hasNewBookType, when the responses arrive.
        theyLike();
        // With quiet set to true there is no loading dialog or toast, and with showDialog set to
        // false the call only fills mBookTypeList, so a later "select book list" can skip the
        // fetch.
        getBookTypeList(true, false);
        mVipHintDialog = new VipHintDialog(this);

        mAdapter = new TieziDetailAdapter(this, tag, from);
        mAdapter.setHasStableIds(true);
        // Sets the article mode from the incoming fid; onResult turns it on whenever the response
        // carries an article list, whatever the fid.
        mAdapter.setShowArticle(mFid == WOMEN_FID);
        mListLayout.setAdapter(mAdapter);
        // A change duration of zero stops RecyclerView's default cross-fade when a row is
        // refreshed with notifyItemChanged, as the comment row is on every page change.
        mListLayout.getRecyclerView().getItemAnimator().setChangeDuration(0);
        mListLayout.setSwipeEnable(false);
        mListLayout.setLayoutManager(new LinearLayoutManager(this));
        // With swipe refresh and load-more both off, loadData leads to one request() call and the
        // detail has a single page; comment paging is handled separately by listComment.
        mListLayout.setIsLoadMoreEnable(false);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.setOnResultListener(this);
        mListLayout.loadData();
        // The create dialog opens at once and sends DataProvider.addBookType with mTid, without
        // waiting for the detail to load.
        if (isCreateBookList) {
            createNewBookList();
        }

        // These presenters take this activity as their view. The adapter's follow callbacks and
        // the like flows use them only after init returns, and onDestroy detaches them.
        mFollowPresenter = new FollowPresenter(this);
        mSendMessagePresenter = new SendMessagePresenter(this);
    }

    /**
     * Likes a book list shown in the adapter. It sends a request with the fixed H_name, job and
     * action values, the item's cid and categoryid "8", then notifies the list's owner.
     */
    private void doLike(BookItem item) {
        mActivity.showLoadingDialog();
        Map<String, Object> params = new ArrayMap<>();
        params.put("H_name", "shudan");
        params.put("job", "like");
        params.put("action", "ajax");
        params.put("cid", item.getCid());
        params.put("categoryid", "8");
        NetManager.get("v1").createApi(ApiService.class)
                .likeBookList(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void success(FollowUserDto data) {
                        // With a non-null response, it refreshes the whole adapter and sends a
                        // message of type 8 to data.getUid(); the title is the book list name, and
                        // the content starts with the current nickname.
                        if (data != null) {
                            mActivity.dismissLoadingsDialog();
                            mActivity.showToast(R.string.like_book_list_success);
                            String title = item.getName();
                            AccountInfoManager.getInstance().getCurrentAccountNickName();
                            String content = AccountInfoManager.getInstance().getCurrentAccountNickName() + "喜欢了你的" + item.getName()
                                    + "书单";
                            mAdapter.notifyDataSetChanged();
                            mSendMessagePresenter.sendMessage(title, content, 8, data.getUid());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        mActivity.dismissLoadingsDialog();
                        mActivity.showToast(msg);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();

        /**
         * 防止一直打开 详情，太占内存,控制栈中只有5个以内的帖子详情
         */
        List<Activity> activities = ActivityStack.getActivities(TieziDetailActivity.class);
        // getActivities returns the open instances of this class. With six open, the first one in
        // that list is finished, which leaves five; one open more is trimmed on every onResume.
        if (activities.size() > 5) {
            activities.get(0).finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with any other request code is passed to ShareUtil, so share-SDK callbacks
        // still reach it through this activity.
        if (requestCode == REQUEST_CODE_DOWNLOAD_AD_FOR_OFFLINE) {
            if (resultCode == Activity.RESULT_OK) {
                downLoad();
            }
        } else if (requestCode == REQUEST_CODE_LIST_DOWNLOAD_AD_FOR_ONLINE) {
            if (resultCode == Activity.RESULT_OK) {
                fileOnLineRead();
            }
        } else {
            ShareUtil.onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    public void initListener() {
        mAdapter.setOnTieZiDetailListener(new TieziDetailAdapter.OnTieZiDetailListener() {
            @Override
            public void onFollow() {
                // The follow request is for mTiezi. followSuccess or followError closes the
                // loading dialog and sets the attention flag to "1" on this same object.
                showLoading();
                mFollowPresenter.followUser(mTiezi);
            }

            @Override
            public void onChildFollow(TieziOtherLikeDto.DataBean otherlikedat) {

                showLoading();
                mFollowPresenter.followUser(otherlikedat);
            }

            @Override
            public void onChildUnFollow(TieziOtherLikeDto.DataBean otherlikedat) {
                showLoading();
                mFollowPresenter.unFollowUser(otherlikedat);
            }

            @Override
            public void onUnFollow() {
                showLoading();
                mFollowPresenter.unFollowUser(mTiezi);
            }

            @Override
            public void onLike(BookItem item) {
                doLike(item);
            }

            @Override
            public void onOnLineRead() {

                // When mFid is 637, only VIP accounts reach fileOnLineRead. Other accounts get a
                // confirm dialog whose right button opens BuyVipActivity and whose left button
                // does nothing.
                if (mFid == 637) {
                    if (!AccountInfoManager.getInstance().isVip()) {
                        DialogManager.showNeedVipConfirmDialog(mActivity, "开通vip一键解锁", "", new VipHintDialog
                                .OnVipHintDialogListener() {
                            @Override
                            public void onLeftClicked() {

                            }

                            @Override
                            public void onRightClicked() {
                                BuyVipActivity.startActivity(mContext);
                            }
                        });
                    } else {
                        fileOnLineRead();
                    }
                } else {
                    fileOnLineRead();
                }
            }

            @Override
            public void onPrepareDownLoad() {
                // checkFileExists returns true when it has already opened a local copy or a
                // chooser, and then nothing is downloaded. Only a false result moves on to the 637
                // check and downLoad.
                if (!checkFileExists()) {
                    if (mFid == 637) {
                        if (!AccountInfoManager.getInstance().isVip()) {
                            DialogManager.showNeedVipConfirmDialog(mActivity, "开通vip一键解锁", "", new
                                    VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onLeftClicked() {

                                }

                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }
                            });
                        } else {
                            // For fid 637 a VIP account also calls getListDownloadCount before
                            // downLoad; its return value is not used here.
                            AccountInfoManager.getInstance().getListDownloadCount();
                            downLoad();
                        }
                    } else {
                        downLoad();
                    }
                }
            }


            @Override
            public void onAddBookList() {
                addBookList();
            }

            @Override
            public void onDoCollect() {
                doCollect();
            }

            @Override
            public void onDoLike() {
                doLike();
            }
        });
        // The adapter asks for a scroll to a given row position, and PageListLayout moves its
        // RecyclerView there.
        mAdapter.setReviewLoadListener(new TieziDetailAdapter.ReviewLoadListener() {
            @Override
            public void needScrollHolder(int position) {
                mListLayout.scrollToPosition(position);
            }
        });
        // For the shared mVipHintDialog, the left button dismisses it and the right button does
        // nothing. The dialogs built elsewhere from VipHintDialog.Builder carry their own
        // listeners.
        mVipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onLeftClicked() {
                mVipHintDialog.dismiss();
            }

            @Override
            public void onRightClicked() {

            }
        });

        // The keyboard's send action does the same as btnSend. Returning true consumes the action,
        // and any other action id falls through to the default handling.
        comment_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    comment();
                    return true;
                }
                return false;
            }
        });

        // Each tap on the like count calls the same doLike() as the adapter's onDoLike, so it
        // sends a dianZan request and adds one to the local count when that succeeds.
        RxView.clicks(zan_count)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        doLike();
                    }
                });

        // Each tap on the collect icon runs doCollect, the same path as the adapter's onDoCollect.
        RxView.clicks(shouchang)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        doCollect();
                    }
                });

        // The header's tip button opens sharing, which does nothing until mTiezi is loaded.
        mHeadView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });


    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        String key = event.getKey();
        switch (key) {
            // An "UPDATE_AI_READ" event fetches the AI reading list again and refreshes or opens
            // its dialog; other event keys are ignored here.
            case "UPDATE_AI_READ":
                getAiRead();
                break;
        }
    }

    /**
     * Loads the users related to this tid into the adapter's tieziLikedatas, which are drawn in
     * the row at commentTYpePosition.
     */
    private void theyLike() {
        DataProvider.TIEZI_DETAIL_LIKE(this, mTid, new
                GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String string) {
                        QMLog.e("asdfahksadfhasf", string);
                        // If the parse fails or the response has no data, the list already shown
                        // stays as it is and only a log line is written.
                        TieziOtherLikeDto dto = JsonUtil.fromJson(string, TieziOtherLikeDto.class);
                        if (dto != null && dto.getData() != null) {
                            // The list is cleared and refilled in place, because the adapter reads
                            // the same list object. Only the row at commentTYpePosition is
                            // refreshed, not the whole list.
                            mAdapter.tieziLikedatas.clear();
                            mAdapter.tieziLikedatas.addAll(dto.getData());
                            mAdapter.notifyItemChanged(mAdapter.commentTYpePosition);
                        } else {
                            QMLog.e("adfdfd", "帖子详细页书单上面加个他们也喜欢这本书接口解析异常");
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failure closes any loading dialog and shows the server message.
                        dismissLoadingsDialog();
                        showToast(msg);
                    }
                });
    }

    /**
     * Loads one page of replies for mTid. It rewrites the adapter's commentList, pageHint and, on
     * page 1, totalComent, and it installs paging callbacks that call this method again.
     */
    private void listComment() {
        Map<String, String> params = new HashMap<>();
        params.put("tid", mTid + "");
        params.put("page", page + "");

        NetworkUtils.post(this, Common.TIEZI_REPLYLIST, params,
                String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String string) {
                        // Each successful reply-list response posts a CHECK_UPDATE_LEVEL event,
                        // before the body is parsed.
                        EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
                        QMLog.e("hfksdhkafhk", "tieziListMsg=" + string);
                        final CommentReplyBean dto = JsonUtil.fromJson(string, CommentReplyBean.class);

                        if (dto != null && dto.getPage() != null) {


                            // Page count rounded up: a total of 25 with a pagesize of 10 gives 25
                            // % 10 = 5, so 25 / 10 + 1 = 3; a total of 20 gives 2. A pagesize of 0
                            // throws ArithmeticException at the modulo.
                            if (dto.getPage().getTotal() % dto.getPage().getPagesize() == 0) {
                                totalPage = "" + dto.getPage().getTotal() / dto.getPage().getPagesize();
                            } else {
                                totalPage = "" + (dto.getPage().getTotal() / dto.getPage().getPagesize() + 1);
                            }

                            // totalComent is set only from the page-1 response, as total minus
                            // one; for example, a total of 25 is shown as 24. Responses for other
                            // pages leave it alone.
                            if (page == 1) {
                                mAdapter.totalComent = dto.getPage().getTotal() - 1;
                            }

                            QMLog.e("fdsafdsfasd", mAdapter.totalComent);
                            // The hint is the server's current page over the rounded-up count, for
                            // example "2/3".
                            mAdapter.pageHint = dto.getPage().getPage() + "/" + totalPage;

                            // The list is cleared in place for every response, so the row shows
                            // only the page just loaded, never an accumulated list.
                            mAdapter.commentList.clear();

                            List<String> sortedList = new ArrayList<>();
                            // Keys are collected in the map's own iteration order; the order of
                            // the rows follows that order, and the list is not sorted.
                            for (String key : dto.data.keySet()) {
                                sortedList.add(key);
                            }

                            // the first entry is skipped
                            for (int i = 1; i < sortedList.size(); i++) {
                                String rereply = JsonUtil.toJson(dto.data.get(sortedList.get(i)));
                                // An entry is kept only if its JSON is not empty, is not "{}", and
                                // its key passes StringUtil.isDigital; for example, entries under
                                // key "12" are kept, while a non-digit key is dropped.
                                if (!CheckUtil.isNull(rereply) && !rereply.equals("{}") && StringUtil.isDigital(sortedList.get(i))) {
                                    QMLog.e("dafsf", sortedList.get(i));
                                    RePlyBean reply = JsonUtil.fromObject(dto.data.get(sortedList.get(i)), RePlyBean.class);
                                    mAdapter.commentList.add(reply);
                                    QMLog.e("dafsf", JsonUtil.toJson(dto.data.get(sortedList.get(i))));
                                }
                            }

                            QMLog.e("mAdapter.commentTYpePosition=", mAdapter.commentTYpePosition);
                            // Only the comment-type row is refreshed, which is enough because it
                            // reads commentList, pageHint and totalComent directly from the
                            // adapter.
                            mAdapter.notifyItemChanged(mAdapter.commentTYpePosition);

                            // Both callbacks are replaced on every response, so the paging
                            // callbacks always refer to the dto of the latest page loaded.
                            mAdapter.setCallBack(new TieziDetailAdapter.CallBack() {
                                @Override
                                public void notifyCommentList() {


                                }
                            });

                            mAdapter.setClickCallBack(new TieziDetailAdapter.ClickCallBack() {
                                @Override
                                public void onPrePage() {
                                    // On server page 1 it reloads page 1; otherwise it goes back
                                    // one from the page field. For example, page 3 reloads as page
                                    // 2.
                                    if (dto.getPage().getPage() == 1) {
                                        page = 1;
                                    } else {
                                        page = page - 1;
                                    }

                                    listComment();
                                }

                                @Override
                                public void onNextPage() {
                                    QMLog.e("adfadsadfdf", "dto.getPage().getPage()=" + dto.getPage().getPage());
                                    // On the last page it stays there: with totalPage "3", page 3
                                    // reloads 3, and page 2 moves to 3. The next page is counted
                                    // from the server's page, not from the field.
                                    if (dto.getPage().getPage() == StringUtil.toInt(totalPage)) {
                                        page = StringUtil.toInt(totalPage);
                                    } else {
                                        page = dto.getPage().getPage() + 1;
                                    }


                                    QMLog.e("adfadsadfdf", "page=" + page);
                                    listComment();
                                }

                                @Override
                                public void onConfrim(String inputPage) {
                                    // The page typed by the user is used as StringUtil.toInt
                                    // returns it, with no clamp to 1..totalPage before the
                                    // request.
                                    page = StringUtil.toInt(inputPage);
                                    listComment();
                                }

                            });
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Parses a reply page just like listComment, but it posts no CHECK_UPDATE_LEVEL event and
     * refreshes no row itself. Its paging callbacks call listComment, so any later page goes
     * through that path.
     */
    private void listComment2() {
        Map<String, String> params = new HashMap<>();
        params.put("tid", mTid + "");
        params.put("page", page + "");

        NetworkUtils.post(this, Common.TIEZI_REPLYLIST, params,
                String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String string) {
                        QMLog.e("hfksdhkafhk", "tieziListMsg=" + string);
                        final CommentReplyBean dto = JsonUtil.fromJson(string, CommentReplyBean.class);

                        if (dto != null && dto.getPage() != null) {
                            if (dto.getPage().getTotal() % dto.getPage().getPagesize() == 0) {
                                totalPage = "" + dto.getPage().getTotal() / dto.getPage().getPagesize();
                            } else {
                                totalPage = "" + (dto.getPage().getTotal() / dto.getPage().getPagesize() + 1);
                            }

                            if (page == 1) {
                                mAdapter.totalComent = dto.getPage().getTotal() - 1;
                            }


                            QMLog.e("fdsafdsfasd", mAdapter.totalComent);
                            mAdapter.pageHint = dto.getPage().getPage() + "/" + totalPage;

                            mAdapter.commentList.clear();

                            List<String> sortedList = new ArrayList<>();
                            for (String key : dto.data.keySet()) {
                                sortedList.add(key);
                            }

                            for (int i = 1; i <
                                    sortedList.size(); i++) {
                                String rereply = JsonUtil.toJson(dto.data.get(sortedList.get(i)));
                                if (!CheckUtil.isNull(rereply) && !rereply.equals("{}") && StringUtil.isDigital(sortedList.get(i))) {
                                    QMLog.e("dafsf", sortedList.get(i));
                                    RePlyBean reply = JsonUtil.fromObject(dto.data.get(sortedList.get(i)), RePlyBean.class);
                                    mAdapter.commentList.add(reply);
                                    QMLog.e("dafsf", JsonUtil.toJson(dto.data.get(sortedList.get(i))));
                                }
                            }


                            QMLog.e("mAdapter.commentTYpePosition=", mAdapter.commentTYpePosition);

                            mAdapter.setCallBack(new TieziDetailAdapter.CallBack() {
                                @Override
                                public void notifyCommentList() {


                                }
                            });

                            mAdapter.setClickCallBack(new TieziDetailAdapter.ClickCallBack() {
                                @Override
                                public void onPrePage() {
                                    if (dto.getPage().getPage() == 1) {
                                        page = 1;
                                    } else {
                                        page = page - 1;
                                    }

                                    listComment();
                                }

                                @Override
                                public void onNextPage() {
                                    QMLog.e("adfadsadfdf", "dto.getPage().getPage()=" + dto.getPage().getPage());
                                    if (dto.getPage().getPage() == StringUtil.toInt(totalPage)) {
                                        page = StringUtil.toInt(totalPage);
                                    } else {
                                        page = dto.getPage().getPage() + 1;
                                    }


                                    QMLog.e("adfadsadfdf", "page=" + page);
                                    listComment();
                                }

                                @Override
                                public void onConfrim(String inputPage) {
                                    page = StringUtil.toInt(inputPage);
                                    listComment();
                                }

                            });
                        }


                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    @OnClick({R.id.btnCancel, R.id.btnEdit, R.id.btnSend, R.id.btnOutSize, R.id
            .tv_ai_read, R.id.tv_save_image, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEdit:
                // Edit swaps the bottom bar for the input layout and focuses the input; cancel and
                // the outside area swap back and clear the unsent text.
                visibleLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                comment_input.requestFocus();
                break;
            case R.id.btnCancel:
            case R.id.btnOutSize:
                editLayout.setVisibility(View.GONE);
                visibleLayout.setVisibility(View.VISIBLE);
                comment_input.setText("");
                break;
            case R.id.btnSend:
                comment();
                break;
            case R.id.tv_ai_read:
                // The first tap after install only shows a MaskDialog over the button and clears
                // the flag; AI reading is fetched from the second tap on.
                if (CacheHelper.getFirstInAiRead()) {
                    int[] location = new int[2];
                    // getLocationOnScreen fills x and y in screen pixels, and MaskDialog gets them
                    // to place its highlight over mTvAiRead.
                    mTvAiRead.getLocationOnScreen(location);
                    QMLog.e("TAG", "高宽" + location[0] + "  " + location[1]);
                    new MaskDialog(getSupportFragmentManager(), location[0], location[1], 1).show();
                    CacheHelper.setFirstInAiRead(false);
                } else {
                    getAiRead();
                }
                break;
            case R.id.tv_save_image:
                // tv_save_image shows the save-image overlay, and btn_ok inside it hides the
                // overlay again.
                mRlSaveImage.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_ok:
                mRlSaveImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Likes this tiezi. On success the dig count is raised locally by one instead of being fetched
     * again, and the author gets a message.
     */
    public void doLike() {
        showLoadingDialog();
        DataProvider.dianZan(this, mTid, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg string) {
                dismissLoadingsDialog();
                showToast(R.string.dianzan_success);
                // If the detail has not loaded, a successful like shows only the toast: no count
                // change and no message.
                if (mTiezi != null) {
                    // The count is raised locally: 12 becomes 13 in both mTiezi and zan_count.
                    // Repeated successful likes keep adding one each.
                    mTiezi.setDig(mTiezi.getDig() + 1);
                    zan_count.setText(String.valueOf(mTiezi.getDig()));

                    String mineTitle = AccountInfoManager.getInstance().getCurrentAccountNickName();
                    String mineContent = mineTitle + "点赞了你的" + mTiezi.getSubject() + "帖子去看看吧";
                    // Message type 10 goes to the author id, with the current nickname as title
                    // and the subject in the content.
                    mSendMessagePresenter.sendMessage(mineTitle, mineContent, 10, mTiezi.getAuthorid());
                }
            }

            @Override
            public void onFail(int code, String string) {
                dismissLoadingsDialog();
                showToast(string);
            }
        });
    }

    /**
     * Sharing needs mTiezi for the subject; before onResult this method does nothing. The share
     * URL is built from mTid.
     */
    public void doShare() {
        if (mTiezi != null) {
            String url = "https://www.site.example/read-htm-tid-" + mTid + ".html";

            DialogManager.showShareDialog(getSupportFragmentManager(), mTiezi.getSubject(),
                    mTiezi.getSubject(), url, new ShareWithFriendDialog.OnShareListener() {
                        @Override
                        public void shareToFriend() {
                            super.shareToFriend();
                            // Sharing to a friend opens MyFollowActivity with the subject as both
                            // title and text.
                            MyFollowActivity.startActivity(mContext, mTiezi.getSubject(), mTiezi.getSubject(), "");
                        }

                        @Override
                        public void shareToFriendCircle() {
                            super.shareToFriendCircle();
                            // Publishing to the circle sends the tid as text. A successful publish
                            // posts PUBLISH__TIEZI_SUCCESS so other screens can react.
                            DataProvider.publish_tiezi_to_circle(this, StringUtil.toString(Integer.valueOf(mTid)),
                                    new GsonHttpConnection.OnResultListener<String>() {
                                        @Override
                                        public void onSuccess(String response) {
                                            dismissLoadingsDialog();
                                            QMLog.e("afsdf", response);
                                            showToast("分享成功");
                                            EventManager.post(new Event("PUBLISH__TIEZI_SUCCESS"));
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            dismissLoadingsDialog();
                                            showToast(msg);
                                        }
                                    });
                        }


                    });

        }
    }

    /**
     * Collects this tiezi by mTid. Success shows only a toast, and no local state changes.
     */
    public void doCollect() {
        showLoadingDialog();
        DataProvider.shouCang(this, mTid, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg string) {
                dismissLoadingsDialog();
                showToast(R.string.shoucang_success);
            }

            @Override
            public void onFail(int code, String string) {
                dismissLoadingsDialog();
                // A 50000 code shows a VipHintDialog leading to BuyVipActivity; any other failure
                // shows the server text.
                if (code == 50000) {
                    new VipHintDialog.Builder(mContext)
                            .setData("您当前所在用户组可以收藏50个帖，开通vip即可解锁限制", "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onLeftClicked() {

                                }

                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }
                            })
                            .create()
                            .show();
                } else {
                    ToastHelper.showToast(string);
                }
            }
        });
    }

    /**
     * Gives other classes the loaded item; it returns null before onResult has run.
     */
    public TieziDetailItem getTiezi() {
        return mTiezi;
    }

    private UnZipDialog mUnZipDialog;

    /**
     * The UnZipDialog is created on first use and reused afterwards, each time with the LocalBook
     * that is passed in.
     */
    private void showZipDialog(LocalBook localBook) {
        if (mUnZipDialog == null) {
            mUnZipDialog = new UnZipDialog(mActivity);
        }
        mUnZipDialog.show(localBook);
    }

    /**
     * Starts a download for mTiezi's attachment. It first posts a statistic request for the aid,
     * and only a response without status "50000" opens DownloadDialog. mTiezi must already be
     * loaded.
     */
    public void downLoad() {

        QMLog.e("adfdaf", mTiezi.downLoadAid());

        // An empty or null download URL ends the call before any request is sent.
        if (TextUtils.isEmpty(mTiezi.downLoadUrl())) {
            return;
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("aid", mTiezi.downLoadAid());
        // cid "1" is sent as a fixed value with the aid; getBooksSuccess uses the same "1" for its
        // LocalBook entries.
        params.put("cid", "1");

        NetworkUtils.post(this, Common.STATISTIC_DOWNLOAD_COUNT, params,
                String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String string) {

                        final CheckDownloadCountDto dto = JsonUtil.fromJson(string, CheckDownloadCountDto.class);
                        // A status of exactly "50000" goes to the VIP path; a null dto or any
                        // other status goes on to the download.
                        if (dto != null && StringUtil.checkStr(dto.getStatus()) && dto.getStatus().equals("50000")) {
                            new VipHintDialog.Builder(mContext)
                                    .setData("为缓解服务器带宽压力，当前用户组每天可下载6本，开通vip可以免费无限下载哦,在线阅读不限制", "")
                                    .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                        @Override
                                        public void onLeftClicked() {

                                        }

                                        @Override
                                        public void onRightClicked() {
                                            BuyVipActivity.startActivity(mContext);
                                        }
                                    })
                                    .create();
                        } else {

                            if (mTiezi.downLoadUrl() == null) {
                                showToast("下载地址有误");
                                return;
                            }
                            QMLog.e("SAfdf", mTiezi.downLoadUrl());
                            // DownloadDialog gets the aid, URL and name from mTiezi, plus a
                            // DownloadCallBack bound to this activity.
                            DownloadDialog downloadDialog = new DownloadDialog(mActivity);
                            downloadDialog.setLoadUrl(mTiezi.downLoadAid(), mTiezi.downLoadUrl(), mTiezi
                                    .downLoadName(), new DownloadCallBack(mActivity));//传入相关参数，开始下载小说
                            downloadDialog.show();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastHelper.showToast(msg);
                    }
                });
    }

    /**
     * Asks OnlineBooksPresenter for the readable files of the attachment. The answer comes back in
     * getBooksSuccess or getBooksError, and an empty aid stops the call early.
     */
    public void fileOnLineRead() {
        if (TextUtils.isEmpty(mTiezi.downLoadAid())) {
            return;
        }
        mOnlineBooksPresenter.getBooks(mTiezi.downLoadAid());
    }

    /**
     * Looks up local books saved under the download URL. It returns true only when it opened
     * something, which tells onPrepareDownLoad to skip the download.
     */
    private boolean checkFileExists() {
        final List<LocalBook> list = DbLocalBookDao.getInstance().getLocalBookByUrl
                (mTiezi.downLoadUrl());
        // Two or more matches open BooksActivity so the user can pick one, for example two copies
        // saved from the same URL.
        if (list.size() > 1) {
            BooksActivity.start(mContext, list);
            return true;
        } else if (list.size() == 1) {
            LocalBook localBook = list.get(0);
            if (localBook != null) {
                if (localBook.getBook() != null) {
                    FileReaderUI.openReaderUI(mActivity, localBook.bookPath);
                } else if (localBook.getZip() != null) {
                    showZipDialog(localBook);
                } else {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Offers two choices: creating a new book list, or adding this tiezi to an existing one.
     */
    public void addBookList() {
        new AddBookTipDialog(this, new AddBookTipDialog.OnItemClickListener() {
            @Override
            public void onAddNewBookList() {
                //创建新的书单
                createNewBookList();
            }

            @Override
            public void onSelectBookList() {
                // The cached list is used only if it exists and hasNewBookType is false; otherwise
                // it is fetched again with a loading dialog and then shown, so a list created
                // earlier shows up in the choices.
                if (mBookTypeList != null && !hasNewBookType) {
                    showBookTypeList();
                } else {
                    getBookTypeList(false, true);
                }
            }

            @Override
            public void onSure() {

            }
        }).show();
    }

    /**
     * Creates a book list from the entered name and description, sent along with mTid.
     */
    private void createNewBookList() {
        new AddBookListDialog(this, new AddBookListDialog.OnAddBookTypeListener() {
            @Override
            public void onAddBookType(String name, String desc) {
                showLoadingDialog();
                DataProvider.addBookType(TieziDetailActivity.this, mTid, name, desc,
                        new GsonHttpConnection.OnResultListener<Msg>() {
                            @Override
                            public void onSuccess(Msg msg) {
                                dismissLoadingsDialog();
                                showToast(R.string.add_book_list_type_success);
                                // Marks the cache stale, so the next "select book list" fetches
                                // the types again.
                                hasNewBookType = true;
                            }

                            @Override
                            public void onFail(int code, String message) {
                                dismissLoadingsDialog();
                                // A 50000 code goes to the VIP path; other failures show the
                                // server message.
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
                                            })
                                            .create();
                                } else {
                                    showToast(message);
                                }
                            }
                        });
            }
        }).show();
    }

    /**
     * Adds this tiezi to the book list with the given id; called from showBookTypeList with the
     * chosen item's id.
     */
    public void addToBookList(String id) {
        showLoadingDialog();
        DataProvider.addToBookList(this, mTid, id, new GsonHttpConnection.OnResultListener<Msg>
                () {
            @Override
            public void onSuccess(Msg string) {
                dismissLoadingsDialog();
                showToast(R.string.add_book_list_success);
            }

            @Override
            public void onFail(int code, String string) {
                dismissLoadingsDialog();
                showToast(string);
            }
        });
    }

    /**
     * quiet hides the loading dialog, the success toast and the failure toast; showDialog opens
     * the chooser after a successful fetch.
     */
    public void getBookTypeList(boolean quiet, boolean showDialog) {
        if (!quiet) {
            showLoadingDialog();
        }
        DataProvider.getBookTypeList(this, mTid, new GsonHttpConnection.OnResultListener<BookTypeListMsg>() {
            @Override
            public void onSuccess(BookTypeListMsg string) {
                if (!quiet) {
                    dismissLoadingsDialog();
                    showToast(R.string.add_book_list_success);
                }
                // The fetched list replaces the cache and clears the stale flag, whether or not
                // the dialog is shown.
                mBookTypeList = string.getList();
                hasNewBookType = false;
                if (showDialog) {
                    showBookTypeList();
                }
            }

            @Override
            public void onFail(int code, String string) {
                if (!quiet) {
                    dismissLoadingsDialog();
                    showToast(string);
                }
            }
        });
    }

    /**
     * Uses mBookTypeList as it stands; each item tap calls addToBookList with that item's id.
     */
    private void showBookTypeList() {
        new BookListDialog(TieziDetailActivity.this, mBookTypeList,
                new BookListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(BookType item) {
                        addToBookList(item.getId());
                    }
                }).show();
    }

    /**
     * Posts the text in comment_input as a reply to mTid under mFid. Empty text only shows a hint.
     */
    public void comment() {
        String content = comment_input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.reply_null_tip);
        } else {
            // The input is hidden and cleared before the request goes out, so the typed text is
            // not kept if the request fails.
            editLayout.setVisibility(View.GONE);
            visibleLayout.setVisibility(View.VISIBLE);
            comment_input.setText("");
            showLoadingDialog();
            DataProvider.replyTiezi(this, mTid, mFid, content, new
                    GsonHttpConnection.OnResultListener<Msg>() {
                        @Override
                        public void onSuccess(Msg string) {
                            showToast(R.string.reply_success);
                            dismissLoadingsDialog();
                            comment_input.setText("");
                            // After a successful reply the comment list reloads from page 1,
                            // whatever page was on screen.
                            page = 1;
                            listComment();
                        }

                        @Override
                        public void onFail(int code, String string) {
                            showToast(string);
                            dismissLoadingsDialog();
                        }
                    });
        }
    }


    /**
     * PageListLayout's page argument is not used: the detail is always fetched by mTid alone. The
     * string returned by DataProvider is passed straight back to the caller.
     */
    @Override
    public String request(int page, final GsonHttpConnection.OnResultListener listener) {
        QMLog.e("afadf", mTid + "");
        return DataProvider.getTieziDetail(this, mTid, new GsonHttpConnection.OnResultListener<TieziDetailMsg>() {
            @Override
            public void onSuccess(TieziDetailMsg string) {
                // A null response is not passed on, so onResult does not run for it.
                if (string != null) {
                    listener.onSuccess(string);
                }
                // A response with code 50000 is still passed to the listener first, and a
                // VipHintDialog is built from its message.
                if (string != null && string.getCode() == 50000) {
                    new VipHintDialog.Builder(mContext)
                            .setData(string.getMessage(), "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onLeftClicked() {

                                }

                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }
                            })
                            .create();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure goes both to PageListLayout and to its empty state with the same
                // message; non-50000 codes also show a toast.
                listener.onFail(code, msg);
                mListLayout.showEmpty(msg);
                if (code == 50000) {
                    new VipHintDialog.Builder(mContext)
                            .setData(msg, "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onLeftClicked() {

                                }

                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }
                            })
                            .create();
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Runs with the detail response. It does nothing if the response or its list is null or empty,
     * and then none of the follow-up requests start.
     */
    @Override
    public void onResult(TieziDetailMsg data) {
        if (data != null) {
            List<TieziDetailItem> list = data.getList();
            if (list != null && !list.isEmpty()) {
                // Only the first item is used; the isread and originalRead values of the response
                // are copied onto it, and parseAttachment runs on it before the download and read
                // flows use it.
                mTiezi = list.get(0);
                mTiezi.setIsread(data.getIsread());
                mTiezi.parseAttachment();
                mTiezi.setOriginalRead(data.getOriginalRead());
                // Each load writes a HistoryBean with the tid, the incoming fid, the tag, the from
                // extra and the subject, with "" in place of a null subject.
                HistoryBean historyBean = new HistoryBean();
                historyBean.tid = mTid;
                historyBean.fid = mFid;
                historyBean.tag = mTiezi.getTagStr();
                historyBean.from = from;
                historyBean.title = mTiezi.getSubject() == null ? "" : mTiezi.getSubject();
                HistoryDao.getInstance().insert(historyBean);
                zan_count.setText(String.valueOf(mTiezi.getDig()));
                List<Article> articleList = data.getArticleList();
                // A non-null article list switches the adapter to article mode, whatever the fid,
                // and stores the bookmark and articles on mTiezi.
                if (articleList != null) {
                    mAdapter.setShowArticle(true);
                    mTiezi.bookMark = data.getBookMark();
                    mTiezi.setArticles(articleList);
                }
                // The comment page starts only after mTiezi is set, using the current value of
                // page, which is 1 on first load.
                listComment();
                TieziDetailMsg.Category category = data.getCategory();
                if (category != null) {
                    mAdapter.setTag(category.getTypename());
                }
                ThreadInfo threadInfo = data.getThreadInfo();
                if (threadInfo != null) {
                    mAdapter.setFrom(threadInfo.getName());
                }
                // From here on mFid holds the server's fid, so the 637 checks and later replies
                // use it, while the HistoryBean above kept the incoming value.
                mFid = mTiezi.getFid();
                Log.error(TAG, "mFid : " + mFid);
                geBookName();
            }
        }


    }

    /**
     * Asks for a book name for mTid. An errorCode of "1" turns on the adapter's read button with
     * that name and refreshes every row.
     */
    private void geBookName() {
        Map<String, String> params = new ArrayMap<>();
        params.put("tid", mTid + "");

        NetworkUtils.post(this, Common.BOOK_NAME, params,
                String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String string) {
                        QMLog.e("获取书名", string);

                        final BookNameDto dto = JsonUtil.fromJson(string, BookNameDto.class);

                        if (dto != null && dto.getErrorCode().equals("1")) {
                            mAdapter.isShowReadBtn = true;
                            mAdapter.bookNanme = dto.getData();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private AIReadDialog mAIReadDialog;

    /**
     * Fetches the AI reading list for mTid. On success it shows a single AIReadDialog and loads
     * the data into it.
     */
    private void getAiRead() {
        showLoadingDialog();
        Map<String, Object> params = new ArrayMap<>();
        params.put("tid", mTid);
        NetManager.get("v1").createApi(ApiService.class)
                .getAiReadList(params).compose(applySchedulers())
                .subscribe(new RequestCallBack<List<AiReadListDto>>() {
                    @Override
                    public void success(List<AiReadListDto> data) {
                        dismissLoadingsDialog();
                        // The dialog is created once. Later calls show it again only if it is not
                        // already added, then refresh it with the new data.
                        if (mAIReadDialog != null && !mAIReadDialog.isAdded()) {
                            mAIReadDialog.show();
                        }
                        if (mAIReadDialog == null) {
                            mAIReadDialog = new AIReadDialog(getSupportFragmentManager());
                            mAIReadDialog.show();
                        }
                        mAIReadDialog.refreshData(data);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A 50000 code goes to the VIP path; any other failure shows the message.
                        // Both close the loading dialog.
                        if (code == 50000) {
                            new VipHintDialog.Builder(mContext)
                                    .setData(msg, "")
                                    .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                        @Override
                                        public void onLeftClicked() {

                                        }

                                        @Override
                                        public void onRightClicked() {
                                            BuyVipActivity.startActivity(mContext);
                                        }
                                    })
                                    .create();
                        } else {
                            showToast(msg);
                        }
                        dismissLoadingsDialog();
                    }
                });
    }

    private VipHintDialog mVipHintDialog;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Presenters are detached after the base teardown, so later callbacks should stop reaching
        // this destroyed view.
        super.onDestroy();

        if (mOnlineBooksPresenter != null) {
            mOnlineBooksPresenter.detachView();
        }
        if (mFollowPresenter != null) {
            mFollowPresenter.detachView();
        }

        if (mSendMessagePresenter != null) {
            mSendMessagePresenter.detachView();
        }
    }

    @Override
    public void getBooksSuccess(String aid, List<OnlineBooksDto.PathDbBean> data) {
        // One list download is used up on every successful response, before the data is checked,
        // including when no readable file comes back.
        AccountInfoManager.getInstance().useListDownloadCount();
        if (data != null && data.size() > 0) {
            // With a single file, a saved BookNote for that aid and file id reopens the reader at
            // its page; without one, the reader starts from the beginning.
            if (data.size() == 1) {
                BookNote bookNote = BookNoteHelper.getBookNote(mTiezi.downLoadAid(), data.get(0).getId());
                if (bookNote != null) {
                    FileOnLineReaderUI.startUI(this, bookNote.getAId(), bookNote.getPathId(), mTiezi.getSubject(), bookNote.getTitle(), false, bookNote.getPage());
                } else {
                    FileOnLineReaderUI.startUI(this, mTiezi.downLoadAid(), data.get(0).getId(), mTiezi.getSubject());
                }
            } else {
                // With several files, each becomes a LocalBook with the aid, file id, name and cid
                // "1", and BooksActivity lets the user choose one.
                List<LocalBook> books = new ArrayList<>();
                for (OnlineBooksDto.PathDbBean pathDbBean : data) {
                    LocalBook localBook = new LocalBook();
                    localBook.aid = aid;
                    localBook.pathId = pathDbBean.getId();
                    localBook.cid = "1";
                    localBook.bookName = pathDbBean.getName();
                    books.add(localBook);
                }
                BooksActivity.start(mContext, books);
            }
        } else {
            // A null or empty list only shows a toast.
            showToast("不包含可阅读文件");
        }
    }

    @Override
    public void getBooksError(String msg) {

        showToast(msg);
    }

    @Override
    public void followSuccess(IFollow body) {
        dismissLoadingsDialog();
        showToast(R.string.follow_success_tip);
        // Following the author refreshes every row; following a related user refreshes only the
        // comment-type row, where that list is drawn. The flag is set on the same object the
        // adapter holds.
        if (body instanceof TieziDetailItem) {

            ((TieziDetailItem) body).setAttention("1");
            mAdapter.notifyDataSetChanged();
        } else {

            ((TieziOtherLikeDto.DataBean) body).setAttention("1");
            mAdapter.notifyItemChanged(mAdapter.commentTYpePosition);
        }


    }

    @Override
    public void followError(String msg) {
        dismissLoadingsDialog();
        showToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow body) {
        dismissLoadingsDialog();
        showToast(R.string.unfollow_success_tip);
        // Mirrors followSuccess, but sets the attention flag to "0".
        if (body instanceof TieziDetailItem) {
            ((TieziDetailItem) body).setAttention("0");
            mAdapter.notifyDataSetChanged();
        } else {

            ((TieziOtherLikeDto.DataBean) body).setAttention("0");
            mAdapter.notifyItemChanged(mAdapter.commentTYpePosition);
        }
    }

    @Override
    public void unFollowError(String msg) {
        dismissLoadingsDialog();
        showToast(msg);
    }


}
