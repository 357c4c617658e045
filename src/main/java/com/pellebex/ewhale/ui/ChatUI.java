/*
 * Shows one message thread, identified by the mid and rid pair, and lets the user send text, clear
 * the thread and download attached books. Launch extras are read in onGetBundle, then init builds
 * the list and loadData fetches the thread. Sending, clearing and an incoming message-count event
 * with a positive count each end in another loadData or a list reset. Attachment taps from the
 * adapter go through prepareDownLoad. It either opens a book already in the local book table, or
 * records a download count and then runs download, which saves the file and opens a reader or
 * unzip dialog.
 */
package com.pellebex.ewhale.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.ewhale.adapter.ChatMsgAdapter;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.MessageDialog;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.event.EventChatMsg;
import com.pellebex.ewhale.reader.bean.ReaderBaseBean;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.DownloadDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.model.dto.ChatListDto;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.MessageCountDto;
import com.pellebex.pellebex.model.dto.MessageListDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.ToastHelper;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatUI extends BaseUI{

    /**
     * Passed to ChatMsgAdapter.setFrom; FROM_MESSAGE is also the fallback when the launch intent
     * has no "from" extra, as with the startUI overload that takes separate fields.
     */
    public static final int FROM_MESSAGE = 1;
    public static final int FROM_FILE = 2;

    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_sendmessage)
    EditText etSendmessage;
    @BindView(R.id.keyboardLayout)
    View keyboardLayout;

    /**
     * Thread identity filled by onGetBundle: mid and rid go into every list, send and clear
     * request, and uid is handed to the profile screen from the title.
     */
    private String uid;
    private String mid;
    private String rid;
    private String name;
    /**
     * A system thread has its input bar hidden in init, so nothing can be typed into it.
     */
    private boolean isSystem;
    private ChatMsgAdapter adapter;
    /**
     * Keeps loadData from running two requests at once; it is cleared in both the success and the
     * fail callback.
     */
    private boolean isLoading;
    /**
     * Created on the first tap of the clear button and reused afterwards.
     */
    private MessageDialog dialog;
    private UnZipDialog mUnZipDialog;
    private int mFrom = FROM_MESSAGE;

    /**
     * Fills only the separate extras; onGetBundle reads them when no "message" is passed.
     */
    public static void startUI(Context context, String userName, String uid, String mid, String rid, boolean isSystem) {
        Intent intent = new Intent(context, ChatUI.class);
        intent.putExtra("userName",userName);
        intent.putExtra("mid",mid);
        intent.putExtra("uid",uid);
        intent.putExtra("rid",rid);
        intent.putExtra("isSystem",isSystem);
        context.startActivity(intent);
    }

    /**
     * Passes the whole list item as a Parcelable under "message", which onGetBundle prefers over
     * the separate extras; from selects the adapter mode.
     */
    public static void startUI(Context context, MessageListDto.ItemsBean item,int from) {
        Intent intent = new Intent(context, ChatUI.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("message",item);
        intent.putExtra("from",from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        MessageListDto.ItemsBean item = bundle.getParcelable("message");
        // Read from the intent rather than the bundle; when absent it defaults to FROM_MESSAGE.
        mFrom = getIntent().getIntExtra("from", FROM_MESSAGE);
        // A parceled item wins; only without one are the separate extras used, and any missing
        // extra there comes back null or false.
        if(item != null) {
            uid = item.getCreate_uid();
            mid = item.getMid();
            rid = item.getRid();
            isSystem = item.isSystem();
            name = item.getDisplayName();
        } else {
            uid = bundle.getString("uid");
            mid = bundle.getString("mid");
            rid = bundle.getString("rid");
            isSystem = bundle.getBoolean("isSystem");
            name = bundle.getString("userName");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if(isSystem) {
            keyboardLayout.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatMsgAdapter(this);
        adapter.setFrom(mFrom);
        recyclerView.setAdapter(adapter);
        // The spinner stays on until the first successful load, which also disables
        // pull-to-refresh so it cannot be started again.
        refreshLayout.setRefreshing(true);
        head.setTitle(name);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_chat;
    }

    @Override
    public void initListener() {
        head.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile screen takes the uid as text, so it is passed on unparsed; a null
                // uid opens it with no user instead of throwing.
                UserInfoMainActivity.startActivity(mContext, uid);
            }
        });
        // Download taps on attachments inside messages are routed to prepareDownLoad.
        adapter.setOnChatListener(new ChatMsgAdapter.OnChatListener() {
            @Override
            public void onDownload(DynamicFilekDto.DataBean tiezi) {
                prepareDownLoad(tiezi);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Code 1024 is expected to carry a MessageCountDto; only a positive count reloads the
        // thread, and loadData itself drops the call if a load is already running.
        if(eventCenter.getEventCode() == 1024) {
            MessageCountDto countDto = (MessageCountDto) eventCenter.getData();
            if(countDto.getMessageNumber() > 0) {
                loadData();
            }
        }

    }

    /**
     * Fetches the whole thread for mid and rid and replaces the adapter contents with it. Because
     * of isLoading, a call made while a request is in flight returns at once. For example, a send
     * success that arrives during an event-triggered load does not start a second request.
     */
    private void loadData(){
        if(isLoading) {
            return;
        }
        isLoading = true;
        Map<String, Object> params = new ArrayMap<>();
        params.put("mid",mid);
        params.put("rid",rid);
        Http.http.createApi(Api.class)
                .getChatList(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ChatListDto>() {
                    @Override
                    public void success(ChatListDto chatListDto) {
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setEnabled(false);
                        isLoading = false;
                        adapter.resetNotify(chatListDto.getItems());
                        // Jumps to the last item; with 3 items this scrolls to position 2.
                        recyclerView.scrollToPosition(adapter.getItemCount() -1);
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        isLoading = false;
                        showToast(msg);
                    }
                });
    }

    @OnClick({R.id.btn_send,R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                String content = etSendmessage.getText().toString();
                // Blank input sends nothing and shows no dialog.
                if(!TextUtils.isEmpty(content)) {
                    showCancelDialog();
                    Map<String,Object> params = new ArrayMap<>();
                    params.put("mid",mid);
                    params.put("rid",rid);
                    params.put("atc_content",content);
                    Http.http.createApi(Api.class)
                            .sendChatMessage(params)
                            .compose(applySchedulers())
                            .subscribe(new RequestCallBack<EmptyDto>() {
                                @Override
                                public void success(EmptyDto emptyDto) {
                                    closeCancelDialog();
                                    refreshLayout.setRefreshing(false);
                                    // On success the input is cleared, other screens are told
                                    // through an EventChatMsg SEND event, and the thread is
                                    // fetched again from the server.
                                    etSendmessage.setText("");
                                    EventBus.getDefault().post(new EventChatMsg(EventChatMsg.Type.SEND));
                                    loadData();
                                }

                                @Override
                                public void fail(int errorCode, String msg) {
                                    closeCancelDialog();
                                    refreshLayout.setRefreshing(false);
                                    showToast(msg);
                                }
                            });
                }
                break;
            case R.id.titleRight:
                if(dialog == null) {
                    dialog = new MessageDialog(this);
                    dialog.setMessage("您确定要清除所有消息么");
                    dialog.setComfirmClick(cleanListener);
                }
                dialog.show();
                break;
        }
    }

    /**
     * Confirm action of the clear dialog. It asks the server to delete the thread for mid and rid.
     * On success it empties the adapter by passing null, shows the server's message and posts an
     * EventChatMsg CLEAN event.
     */
    private View.OnClickListener cleanListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showCancelDialog();
            DataProvider.cleanMessage(this, mid, rid, new GsonHttpConnection.OnResultListener<ReaderBaseBean>() {
                @Override
                public void onSuccess(ReaderBaseBean data) {
                    closeCancelDialog();
                    adapter.resetNotify(null);
                    showToast(data.getMessage());
                    EventBus.getDefault().post(new EventChatMsg(EventChatMsg.Type.CLEAN));
                }

                @Override
                public void onFail(int optCode, String msg) {
                    closeCancelDialog();
                    showToast(msg);
                }
            });
        }
    };

    /**
     * Opens an attachment locally when the local book table already holds it, otherwise starts a
     * counted download; an entry with no attachment URL is ignored.
     */
    public void prepareDownLoad(DynamicFilekDto.DataBean tiezi) {
        QMLog.e("adfdaf",tiezi.getAid());
        if(TextUtils.isEmpty(tiezi.getAttachurl())) {
            return;
        }
        String bookUrl = tiezi.getAttachurl();
        LocalBook localBook = DbLocalBookDao.getInstance().getLastLocalBook(bookUrl);
        // A stored zip with an extracted book opens the reader directly, while a zip without one
        // reopens the unzip dialog. For a .txt file, download stores the same path in both bookZip
        // and bookPath.
        if(localBook != null && localBook.getZip() != null) {
            if(localBook.getBook() != null) {
                FileReaderUI.openReaderUI(mActivity, localBook.bookPath);

            } else {
                showZipDialog(localBook);
            }
        } else {
            // Without an aid the download cannot be counted, so nothing happens.
            if(StringUtil.isEmpty(tiezi.getAid())){
                return;
            }
            Map<String,Object> params = new ArrayMap<>();
            params.put("aid",tiezi.getAid());
            // The statistics call must succeed before download runs; if it fails, no download
            // starts.
            params.put("cid","2");
            Http.http.createApi(Api.class)
                    .statisticsDownloadCount(params)
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto emptyDto) {
                            download(tiezi);
                        }
                        @Override
                        public void fail(int errorCode, String msg) {
                            // Error code 50000 builds the VIP hint about the daily download limit;
                            // its right button opens the VIP purchase screen and its left button
                            // does nothing. Any other error is only shown as a toast.
                            if(errorCode== 50000){
                                new VipHintDialog.Builder(mContext)
                                        .setData("为缓解服务器带宽压力，当前用户组每天可下载6本，10元开通vip可以免费无限下载哦,在线阅读不限制", "")
                                        .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                            @Override
                                            public void onLeftClicked() {
                                            }

                                            @Override
                                            public void onRightClicked() {
                                                BuyVipActivity.startActivity(mContext);
                                            }
                                        }).create();
                            }else {
                                showToast(msg);
                            }
                        }
                    });
        }
    }

    /**
     * Keeps one UnZipDialog per screen, created the first time it is needed.
     */
    private void showZipDialog(LocalBook localBook) {
        if(mUnZipDialog == null) {
            mUnZipDialog = new UnZipDialog(mActivity);
        }
        mUnZipDialog.show(localBook);
    }

    /**
     * Builds the file name and an absolute URL, then shows a DownloadDialog. When the download
     * completes, the file is checked, recorded in the local book table and opened.
     */
    private void download(DynamicFilekDto.DataBean tiezi){
        if (StringUtil.isEmpty(tiezi.getAttachurl())){
            showToast("下载链接为空");
            return;
        }
        String url = tiezi.getAttachurl();
        // Strips trailing .rar, .txt or .zip extensions from the name.
        String fileName = tiezi.getName().replaceAll("(\\.rar|\\.txt|\\.zip)+$", "");
        // Takes the extension from the URL. A name "Book.txt.zip" has already become "Book" above,
        // and with url "files/a.rar" it becomes "Book.rar". A URL with no dot makes substring(-1)
        // throw; the exception is caught and the name is left without an extension.
        try {
            fileName = fileName + url.substring(url.lastIndexOf("."));
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!url.startsWith("http")) {
            // Relative paths get the base URL plus a slash, so "files/a.rar" becomes BASE_URL +
            // "/files/a.rar".
            url = HttpConfig.BASE_URL + "/" + url;
        }
        DownloadDialog dialog = new DownloadDialog(getSupportFragmentManager(), fileName, url, true);
        // Effectively final copies, so the anonymous listener below can capture the adjusted name
        // and URL.
        String finalName = fileName;
        String finalUrl = url;
        dialog.setOnDownloadSuccessListener(new DownloadDialog.onDownloadSuccessListener() {
            @Override
            public void onSuccess(File zip) {
                String downloadPath = zip != null ? zip.getAbsolutePath():"";
                QMLog.e("asdfdfads", downloadPath);
                // The suffix of the saved file picks the branch. A .zip or .rar file is recorded
                // and handed to the unzip dialog, and a .txt file is recorded with bookPath set
                // and opened in the reader. Any other suffix records nothing.
                String suffix = downloadPath.substring(downloadPath.lastIndexOf("."));
                LocalBook localBook = new LocalBook();
                localBook.aid = tiezi.getAid();
                localBook.cid = "1";
                localBook.bookUrl = finalUrl;
                localBook.bookZip = downloadPath;
                localBook.bookName =  finalName;
                if(".zip".equals(suffix) || ".rar".equals(suffix)){
                    // An empty file is reported as damaged and is not saved, so a later tap on the
                    // same attachment starts a new download instead of reusing it.
                    if(FileUtil.getFileSize(localBook.getZip()) == 0) {
                        ToastHelper.showToast("文件已损坏");
                        return;
                    }
                    DbLocalBookDao.getInstance().saveLocalBook(localBook);
                    showZipDialog(localBook);
                }else if(".txt".equals(suffix)){
                    localBook.bookPath = downloadPath;
                    if(FileUtil.getFileSize(localBook.getBook()) == 0) {
                        ToastHelper.showToast("文件已损坏");
                        return;
                    }
                    DbLocalBookDao.getInstance().saveLocalBook(localBook);
                    FileReaderUI.openReaderUI(mActivity, downloadPath);
                }
            }
        });
        dialog.show();
    }
}
