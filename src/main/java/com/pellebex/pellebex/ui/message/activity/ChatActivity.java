/*
 * Shows one private conversation with a user: it loads messages page by page, sends text messages,
 * clears the conversation, and handles taps on files, posts and links inside messages. One of two
 * start methods launches it, and init reads the peer user id, the conversation id and the display
 * name from the intent. createPresenter registers three presenters, and each answers through the
 * view callbacks below. ChatPresenter lists and deletes, SendMessagePresenter sends, and
 * DownloadPresenter checks a file before download. After a send or a matching NEW_MESSAGE event
 * the list is cleared and reloaded from page 1, while swipe-to-refresh asks for the page after
 * mPage.
 */
package com.pellebex.pellebex.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.KeyboardSoftUtils;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.callback.DownloadCallBack;
import com.pellebex.ewhale.dialog.DownloadDialog;
import com.pellebex.ewhale.dialog.MessageDialog;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityChatBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.NewMessageDto;
import com.pellebex.pellebex.model.dto.ChatListDto;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;
import com.pellebex.pellebex.model.dto.IDownloadDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.mvp.contract.common.DownloadContract;
import com.pellebex.pellebex.mvp.contract.message.ChatContract;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.common.DownloadPresenter;
import com.pellebex.pellebex.mvp.presenter.message.ChatPresenter;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.activity.BooksActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.ui.message.adapter.ChatMessageAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;

import java.io.File;
import java.util.List;

public class ChatActivity extends BaseMvpActivity<ActivityChatBinding> implements SendMessageContract.SendMessageView, ChatContract.ChatView, DownloadContract.DownloadView {

    /**
     * EXTRA_MESSAGE carries either a parcelable conversation or a plain user name, depending on
     * which start method built the intent, and init reads both forms from it.
     */
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_USERNAME = "message";
    private static final String EXTRA_USER_ID = "userId";
    /**
     * Message type is passed on to the adapter and to every send, and init defaults it to 1 when
     * the extra is absent.
     */
    private static final String MESSAGE_TYPE = "messageType";
    private SendMessagePresenter mSendMessagePresenter;
    private ChatPresenter mChatPresenter;
    private String userName;
    private ChatMessageAdapter mAdapter;
    /**
     * Peer user id, used for loading, sending, deleting, opening the profile and filtering
     * NEW_MESSAGE events.
     */
    private String mUserId;
    /**
     * Conversation id, set only when the activity is started with a ConversationDto; with the
     * userId start it stays null and requests go out with mUserId and a null mid.
     */
    private String mid;
    private int mMessageType;
    /**
     * Paging info from the last successful list load; it is null until then, so the first refresh
     * asks for page 1.
     */
    private PageDto mPage;
    private DownloadPresenter mDownloadPresenter;
    private UnZipDialog mUnZipDialog;
    /**
     * File from the last download tap, kept so the prepareDownload retry in onActivityResult can
     * reuse it.
     */
    private DynamicFilekDto.DataBean mFile;
    private static final int REQUEST_CODE_DOWNLOAD_AD = 1;
    /**
     * Confirmation dialog for clearing the conversation, built on first use and then reused.
     */
    private MessageDialog dialog;
    /**
     * Used to open an existing conversation: the parcelable supplies the peer id, the conversation
     * id and the display name.
     */
    public static void start(Context context, ConversationDto.DataBean dataBean, int messageType) {
        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_MESSAGE, dataBean);
        intent.putExtra(MESSAGE_TYPE, messageType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Used when only the peer is known: the user name goes under EXTRA_MESSAGE as a string, and no
     * conversation id is passed.
     */
    public static void start(Context context, String userId, String username, int messageType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(MESSAGE_TYPE, messageType);
        intent.putExtra(EXTRA_MESSAGE, username);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityChatBinding> getBindingClass() {
        return ActivityChatBinding.class;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // With the string form of start, no ConversationDto.DataBean is stored under this key, so
        // this returns null and the string read below supplies the name.
        ConversationDto.DataBean dataBean = getIntent().getParcelableExtra(EXTRA_MESSAGE);
        mMessageType = getIntent().getIntExtra(MESSAGE_TYPE, 1);
        userName = getIntent().getStringExtra(EXTRA_MESSAGE);
        mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
        // When a conversation was passed, its fields override the separate extras.
        if(dataBean != null) {
            mUserId = dataBean.getReceive_uid();
            mid = dataBean.getId();
            userName = dataBean.getDisplayName();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleBar();
        setTitleText(userName);
        setRightImage(R.drawable.ease_mm_title_remove);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatMessageAdapter(this, this);
        mAdapter.setMessageType(mMessageType);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Shows the spinner before the first load in initData, and getMessageListSuccess or
        // getMessageListError turns it off.
        mBinding.refreshLayout.setRefreshing(true);
    }

    /**
     * Puts a top margin on the title view from the status-bar offset view, lets the window adjust
     * for the soft keyboard and uses dark status-bar icons; the bar is hidden only when
     * hideStatusBar() returns true, and init() applies all of it, so it must come last.
     */
    private void setTitleBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .reset()
                .fullScreen(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView());
        if(hideStatusBar()) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        immersionBar.init();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load asks for page 1 with more=true, so once it arrives the list scrolls to
        // the newest message at the bottom.
        mChatPresenter.getMessageList(mUserId, mid, 1, true);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is assigned to its field as it is registered, and the fields stay null
        // until this runs.
        presenters.add(mSendMessagePresenter = new SendMessagePresenter(this));
        presenters.add(mChatPresenter = new ChatPresenter(this));
        presenters.add(mDownloadPresenter = new DownloadPresenter(this));
    }

    @Override
    protected void onTitleClicked(View view) {
        super.onTitleClicked(view);
        // Tapping the title opens the peer's profile.
        UserInfoMainActivity.startActivity(mContext, mUserId);
    }

    @Override
    public void initListener() {
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down loads the page after the last one received, or page 1 if nothing
                // has loaded yet, with more=false; for example, after page 2 this asks for page 3.
                mChatPresenter.getMessageList(mUserId, mid, mPage != null ? mPage.getPage() + 1 : 1, false);
            }
        });
        mAdapter.setOnChatListener(new ChatMessageAdapter.OnChatListener() {
            @Override
            public void onDownload(DynamicFilekDto.DataBean file) {
                mFile = file;
                // Local copies are looked up by attachment URL, and the branches below pick
                // reader, unzip or download from what they find.
                List<LocalBook> books = DbLocalBookDao.getInstance().getLocalBookByUrl(file.getAttachurl());
                // With several local copies, the user picks one from a list.
                if(books.size() > 1) {
                    BooksActivity.start(mContext, books);
                } else if (books.size() == 1) {
                    LocalBook localBook = books.get(0);
                    if (localBook != null) {
                        // A single copy opens the reader if its book file is set, or offers to
                        // unzip if only the archive is set; otherwise its record is deleted and
                        // the file is fetched again.
                        if (localBook.getBook() != null) {
                            FileReaderUI.openReaderUI(mActivity, localBook.bookPath);
                        } else if (localBook.getZip() != null) {
                            showZipDialog(localBook);
                        }else {
                            DbLocalBookDao.getInstance().delLocalBook(localBook);
                            // Without an aid, the stored download URL goes straight to the dialog;
                            // with one, DownloadPresenter checks first and answers through
                            // prepareDownloadSuccess, prepareDownloadNeedVip or
                            // prepareDownloadError.
                            if(TextUtils.isEmpty(mFile.getAid())) {
                                showDownloadDialog(mFile.getName(), mFile.getAid(), mFile.getDownloadUrl());
                            } else {
                                mDownloadPresenter.prepareDownload(mFile, mFile.getCid());
                            }
                        }
                    }
                } else {
                    if(TextUtils.isEmpty(mFile.getAid())) {
                        showDownloadDialog(mFile.getName(), mFile.getAid(), mFile.getDownloadUrl());
                    } else {
                        mDownloadPresenter.prepareDownload(mFile, mFile.getCid());
                    }
                }

            }

            @Override
            public void onPostDetail(String id) {
                // The post id must be a decimal integer string, since Integer.parseInt throws
                // NumberFormatException otherwise.
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(id), 0, "", "");
            }

            @Override
            public void onLink(String link) {
                // That one exact address goes to whichever app handles ACTION_VIEW, and every
                // other link opens inside WebActivity.
                if(TextUtils.equals(link, "https://www.reader-site.example/")) { // 网址特殊处理
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                } else {
                    WebActivity.startActivity(mContext, link, "");
                }
            }
        });
        mBinding.etSendmessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    KeyboardSoftUtils.showSoftInput(mBinding.etSendmessage);
                } else {
                    KeyboardSoftUtils.hideSoftInput(mBinding.etSendmessage);
                }
            }
        });
        mBinding.btnSend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                String msg = mBinding.etSendmessage.getText().toString();
                // Empty input sends nothing; on success, sendMessageSuccess clears the field and
                // reloads the list.
                if(!TextUtils.isEmpty(msg)) {
                    mSendMessagePresenter.sendMessage("", msg, mMessageType, mUserId);
                }
            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "NEW_MESSAGE":
                // Only a message whose creator is the current peer triggers the reload, which
                // clears the list and requests page 1, so older pages already loaded are dropped.
                if(event.getData() instanceof NewMessageDto && TextUtils.equals(((NewMessageDto) event.getData()).getCreate_uid(), mUserId)) {
                    mAdapter.clear();
                    mChatPresenter.getMessageList(mUserId, mid, 1, true);
                }
                break;
        }
    }

    @Override
    protected void onRightImageClicked(View view) {
        super.onRightImageClicked(view);
        if(dialog == null) {
            dialog = new MessageDialog(this);
            dialog.setMessage("您确定要清除所有消息么");
            // cleanListener is a field set at construction, so it already exists here; confirming
            // deletes the conversation, and deleteConversationSuccess then closes the screen.
            dialog.setComfirmClick(cleanListener);
        }
        dialog.show();
    }

    private void showZipDialog(LocalBook localBook) {
        if(mUnZipDialog == null) {
            mUnZipDialog = new UnZipDialog(mActivity);
        }
        mUnZipDialog.show(localBook);
    }

    @Override
    public void getMessageListSuccess(ChatListDto dto, boolean more) {
        dismissLoading();
        // READED_MESSAGE is posted on every successful load, including the reloads after a send or
        // an event.
        EventManager.post(new Event("READED_MESSAGE"));
        // The stored page drives the next swipe-to-refresh request.
        mPage = dto.getPage();
        mBinding.refreshLayout.setRefreshing(false);
        mAdapter.setData(dto.getData(), 0);
        // With more=true (first load, send or new-message event) the list jumps to its last item;
        // otherwise the item at the index equal to the received count goes to the top, so a batch
        // of 20 puts position 20 there.
        if(more) {
            mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        } else {
            LinearLayoutManager manager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            if(manager != null) {
                manager.scrollToPositionWithOffset(dto.getData().size(), 0);
            }
        }
    }

    @Override
    public void getMessageListError(int code, String message) {
        dismissLoading();
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void deleteConversationSuccess(Object o) {
        dismissLoading();
        // After the conversation is deleted there is nothing left to show, so the list is emptied
        // and the screen closes.
        mAdapter.clear();
        finish();
    }

    @Override
    public void deleteConversationError(String message) {
        showErrorToast(message);
        dismissLoading();
    }

    @Override
    public void sendMessageSuccess() {
        dismissLoading();
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.etSendmessage.setText("");
        // Clearing before requesting page 1 rebuilds the list from the server instead of appending
        // the sent message locally.
        mAdapter.clear();
        mChatPresenter.getMessageList(mUserId, mid, 1, true);
    }

    @Override
    public void sendMessageError(String message) {
        dismissLoading();
        showErrorToast(message);
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void prepareDownloadNeedVip() {
        // Two-button dialog: the right button opens BuyVipActivity, and the left button has no
        // action here.
        new VipHintDialog.Builder(mContext).setData("为缓解服务器带宽压力，当前用户组每天可下载6本，开通vip可以免费无限下载哦,在线阅读不限制", "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onRightClicked() {
                //启动充值VIP界面
                BuyVipActivity.startActivity(mContext);
            }

            @Override
            public void onLeftClicked() {
            }
        }).create();
    }

    @Override
    public void prepareDownloadError(String message) {
        showErrorToast(message);
    }

    @Override
    public <T extends IDownloadDto> void prepareDownloadSuccess(T iDownloadDto) {
        // A file the presenter approved goes to the same dialog as the no-aid path, using the
        // returned name, aid and URL.
        showDownloadDialog(iDownloadDto.getName(), iDownloadDto.getAid(), iDownloadDto.getDownloadUrl());
    }

    private void showDownloadDialog(String name, String aid, String downloadUrl) {
        DownloadDialog dialog = new DownloadDialog(mActivity);
        String url = downloadUrl;
        // A relative path is joined to HttpConfig.BASE_DOWNLOAD_URL with File.separator ('/' on
        // Android), so "files/a.zip" becomes BASE_DOWNLOAD_URL + "/files/a.zip"; anything starting
        // with "http", including https, is used as it is.
        if (!url.startsWith("http")) {
            url = HttpConfig.BASE_DOWNLOAD_URL + File.separator + url;
        }
        dialog.setLoadUrl(aid, url, name, new DownloadCallBack(mActivity));
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for request code 1, DOWNLOAD_COUNT is cached as 4 and the download check
        // is retried for the file held in mFile.
        if (requestCode == REQUEST_CODE_DOWNLOAD_AD
                && resultCode == RESULT_OK) {
            CacheManager.putInteger("DOWNLOAD_COUNT", 4);
            mDownloadPresenter.prepareDownload(mFile, mFile.getCid());
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * Confirm action for the clear dialog, which deletes by conversation id and peer id.
     */
    private View.OnClickListener cleanListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mChatPresenter.deleteConversation(mid, mUserId);
        }
    };
}
