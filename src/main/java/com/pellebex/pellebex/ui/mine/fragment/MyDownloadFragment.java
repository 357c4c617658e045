/*
 * Shows the locally stored books as a paged list read from DbLocalBookDao, wrapping each LocalBook
 * in a DownloadFile for MyDownloadAdapter. The page buttons, the jump field, the back button and
 * onResume all reload through loadData, which rereads the page count and clamps mPage, while a
 * keyword search replaces the list until tvBack reloads the current page. Tapping an item either
 * toggles its selection in edit mode or opens the book, the book list or the unzip dialog. Bus
 * events switch edit mode, select all, delete, or fill mAddFiles, which submit drains one file at
 * a time: a file without an aid is first uploaded through UploadDialog, then added to the cloud
 * bookcase by a network call whose callbacks drop the head and continue.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.net.NetManager;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentMyDownloadBinding;
import com.pellebex.pellebex.dialog.ShareToFriendDialog;
import com.pellebex.pellebex.dialog.UploadDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.fb.FbFileConfirmActivity;
import com.pellebex.pellebex.model.bean.DownloadFile;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.PublishFileDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.BooksActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.adapter.MyDownloadAdapter;
import com.pellebex.pellebex.utils.ToastHelper;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyDownloadFragment extends BaseMvpFragment<FragmentMyDownloadBinding> {

    private static final String TAG = "MyDownloadFragment";
    /**
     * Current page, starting at 1; loadData lowers it to mTotalPage when the count shrinks.
     */
    private int mPage = 1;
    private int mTotalPage;
    /**
     * Built on first use by showZipDialog and reused for every later unzip.
     */
    private UnZipDialog zipDialog;
    private MyDownloadAdapter mAdapter;
    /**
     * Queue of files waiting to be added to the cloud bookcase; submit always works on index 0 and
     * the request callbacks remove it before moving on.
     */
    private List<DownloadFile> mAddFiles = new ArrayList<>();
    /**
     * Replaced by a new dialog on each showUploadDialog call.
     */
    private UploadDialog mUploadDialog;
    /**
     * Built on the first click on the search field by a non-VIP user and kept for later clicks.
     */
    private VipHintDialog mVipHintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_download;
    }


    @Override
    protected Class<FragmentMyDownloadBinding> getBindingClass() {
        return FragmentMyDownloadBinding.class;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected void initView() {
        super.initView();
        Context context = getContext();
        // The adapter is given this fragment as well as the context.
        mAdapter = new MyDownloadAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Missing write permission only shows a toast here; onResume and tvBack then skip loading,
        // so the list stays empty.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, R.string.write_permission_not_allow, Toast.LENGTH_LONG).show();
        }
        // Total page count comes from the database at view creation; loadData reads it again on
        // every load.
        mTotalPage = DbLocalBookDao.getInstance().getTotalPage();
        // The hint reads "page/total", for example "1/5"; btnOk reads only typed text, not this
        // hint.
        mBinding.llPage.etPage.setHint(mPage + "/" + mTotalPage);
    }


    @Override
    protected void initListener() {
        // For non-VIP users the field is made non-focusable, so no keyboard opens and a tap goes
        // to the VIP hint instead of search. The first tap builds the dialog with create(); later
        // taps call show() on the stored instance.
        if (!AccountInfoManager.getInstance().isVip()) {
            mBinding.etSearch.setClickable(true);
            mBinding.etSearch.setFocusable(false);
            mBinding.etSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVipHintDialog == null) {
                        mVipHintDialog = new VipHintDialog.Builder(getContext())
                                .setData("开通vip可以搜索文件哦", "")
                                .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                    @Override
                                    public void onRightClicked() {
                                        BuyVipActivity.startActivity(getContext());
                                    }

                                    @Override
                                    public void onLeftClicked() {

                                    }
                                })
                                .create();
                    } else {
                        mVipHintDialog.show();
                    }
                }
            });
        }
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search filters the local database by keyword and shows tvBack so the current
                // page can be restored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mBinding.tvBack.setVisibility(View.VISIBLE);
                    // The trimmed text is passed to queryByKeyword as it is, including an empty
                    // string.
                    String source = mBinding.etSearch.getText().toString().trim();
                    List<LocalBook> localBooks = DbLocalBookDao.getInstance().queryByKeyword(source);
                    List<DownloadFile> files = new ArrayList<>();
                    for (LocalBook localBook : localBooks) {
                        files.add(new DownloadFile(localBook));
                    }
                    // Same clear-then-setData sequence as loadData, so a search result fully
                    // replaces the current page.
                    mAdapter.clear();
                    mAdapter.setData(files, true);
                    return true;
                }
                return false;
            }
        });

        mAdapter.setOnDownloadListener(new MyDownloadAdapter.OnDownloadListener() {
            @Override
            public void onShare(DownloadFile file) {
                // An empty bookUrl means the file has not been uploaded yet, so it is uploaded
                // first and shared from the upload callback (type 2); otherwise it is shared at
                // once.
                if (TextUtils.isEmpty(file.book.bookUrl)) {
                    LocalBook book = file.book;
                    String path = "";
                    if (StringUtil.checkStr(book.bookZip)) {
                        path = book.bookZip;
                    }
                    // bookPath is checked after bookZip, so when both are set bookPath wins; with
                    // neither set the share does nothing.
                    if (StringUtil.checkStr(book.bookPath)) {
                        path = book.bookPath;
                    }
                    if (StringUtil.isEmpty(path)) {
                        return;
                    }
                    showUploadDialog(file, book, path, 2);
                } else {
                    share(file);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<DownloadFile>() {
            @Override
            public void onItemClicked(List<DownloadFile> data, int position) {
                // The item is taken from the adapter by position rather than from the data
                // argument.
                DownloadFile file = mAdapter.getItem(position);
                // In edit mode a tap only flips the item's selection and redraws the list; nothing
                // is opened.
                if (mAdapter.isSelect()) {
                    file.setSelect(!file.isSelect());
                    mAdapter.notifyDataSetChanged();
                } else {
                    //阅读
                    LocalBook localBook = file.book;
                    if (localBook == null) {
                        return;
                    }
                    // A plain book file opens directly; a zip opens as the list of books sharing
                    // its bookUrl, or directly when there is only one, and is unzipped first when
                    // none was stored yet (an uploaded zip).
                    if (localBook.getBook() != null) {
                        // Each branch that opens something first saves the tapped record through
                        // saveLocalBookDeleteOldFile.
                        DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(localBook);
                        FileReaderUI.openReaderUI(mContext, localBook.bookPath);
                    } else if (localBook.getZip() != null) {
                        List<LocalBook> books = DbLocalBookDao.getInstance().getLocalBookByUrl(localBook.bookUrl);
                        // Several records with the same bookUrl are the books from one zip, shown
                        // in BooksActivity.
                        if (books.size() > 1) {
                            DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(localBook);
                            BooksActivity.start(mContext, books);
                        } else if (books.size() == 1) {
                            LocalBook bookBean = books.get(0);
                            if (bookBean != null) {
                                DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(localBook);
                                if (bookBean.getBook() != null) {
                                    FileReaderUI.openReaderUI(mActivity, bookBean.bookPath);
                                } else if (bookBean.getZip() != null) {
                                    showZipDialog(bookBean);
                                } else {
                                    showErrorToast("文件已被移除");
                                }
                            } else {
                                showErrorToast("文件已被移除");
                            }

                        } else {
                            // No record for this bookUrl: the zip is unzipped from the tapped
                            // record itself.
                            showZipDialog(localBook);
                        }
                    } else {
                        showErrorToast("文件已被移除");
                    }
                }
            }
        });

        /*返回*/
        mBinding.tvBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The button hides even when permission is missing; the reload shows mPage, which
                // search never changes.
                mBinding.tvBack.setVisibility(View.GONE);
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                loadData();
            }
        });

        /*上一页*/
        mBinding.llPage.tvUp.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Below page 1 is refused here, so this button never takes mPage under 1.
                if (mPage <= 1) {
                    ToastHelper.showToast("已经到第一页了哦");
                    return;
                }
                mPage--;
                loadData();
            }
        });

        /*跳转*/
        mBinding.llPage.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Empty text keeps mPage as it is. A number above the total sets mPage to the last
                // page without reloading; a number below 1 reaches loadData unchanged.
                String page = mBinding.llPage.etPage.getText().toString().trim();
                if (StringUtil.checkStr(page)) {
                    mPage = Integer.parseInt(page);
                }
                if (mPage > mTotalPage) {
                    ToastHelper.showToast("没有这一页哦");
                    mPage = mTotalPage;
                } else {
                    loadData();
                }
            }
        });

        /*下一页*/
        mBinding.llPage.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // mPage is raised before the check: on page 5 of 5 it becomes 6, the toast shows
                // and it is set back to 5 without a reload.
                mPage++;
                if (mPage > mTotalPage) {
                    ToastHelper.showToast("已经是最后一页了哦");
                    mPage = mTotalPage;
                } else {
                    loadData();
                }
            }
        });
    }

    private void share(DownloadFile file) {
        boolean vip = AccountInfoManager.getInstance().isVip();
        // The book name is passed twice, with aid and bookUrl, so the dialog shares the uploaded
        // copy; the VIP flag is read fresh on each share.
        ShareToFriendDialog dialog = new ShareToFriendDialog(mActivity, file.book.bookName,
                file.book.aid, file.book.bookName,
                file.book.bookUrl,
                "", false, vip);
        dialog.show();
        dialog.setCallBack(new ShareToFriendDialog.CallBack() {
            @Override
            public void shareToFriendCircle() {
                // Posting to the friend circle uses the local bookPath, not the uploaded URL.
                FbFileConfirmActivity.startActivity(mActivity, file.book.bookPath, false);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any change of visibility leaves edit mode; the null check covers calls made before
        // initView has created the adapter.
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up books added or removed while another screen was open,
        // but only when write permission is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        loadData();
    }

    /**
     * Fills the list with page mPage of the local books (queryByPage, ten a page, newest first).
     * The page count is read again first, so books added or deleted since the last load are
     * counted, and a page past the new last page falls back to the last page.
     */
    private void loadData() {
        //找本地文件的第mPage页
        mTotalPage = DbLocalBookDao.getInstance().getTotalPage();
        // For example mPage 4 after books were deleted and only 3 pages remain gives page 3; when
        // the count is 0 mPage becomes 0.
        mPage = Math.min(mPage, mTotalPage);
        mBinding.llPage.etPage.setHint(mPage + "/" + mTotalPage);
        List<LocalBook> localBooks = DbLocalBookDao.getInstance().queryByPage(mPage);
        QMLog.e("adfadsfadsf", JsonUtil.toJson(localBooks));
        List<DownloadFile> files = new ArrayList<>();
        for (LocalBook localBook : localBooks) {
            files.add(new DownloadFile(localBook));
        }
        mAdapter.clear();
        mAdapter.setData(files, true);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Snapshot of the shown items, used by the select-all and add-to-cloud cases.
        List<DownloadFile> data = mAdapter.getData();
        switch (event.getKey()) {
            case "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT":
                // Edit mode is switched by this event only while the fragment is visible; the save
                // and cloud state events below apply whether or not it is visible.
                if (getUserVisibleHint()) {
                    mAdapter.setSelect((Boolean) event.getData());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "MY_COLLECTION_DELETE_EVENT":
                mAdapter.deleteSelect();
                break;
            case "MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT":
                boolean checkSave = (Boolean) event.getData();
                mAdapter.setSelect(checkSave);
                mAdapter.notifyDataSetChanged();
                break;
            case "MY_COLLECTION_SELECT_ALL_EVENT":
                // Select-all also forces edit mode on, then sets every shown item's flag to the
                // event value, true or false.
                mAdapter.setSelect(true);
                boolean checkSaveAll = (Boolean) event.getData();
                for (DownloadFile datum : data) {
                    datum.setSelect(checkSaveAll);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case "MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT":
                boolean checkCloud = (Boolean) event.getData();
                mAdapter.setSelect(checkCloud);
                mAdapter.notifyDataSetChanged();
                break;
            case "MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT":
                // Selected items are moved into the queue and unselected, then submit starts the
                // uploads and adds.
                mAddFiles.clear();
                for (DownloadFile datum : data) {
                    if (datum.isSelect()) {
                        datum.setSelect(false);
                        mAddFiles.add(datum);
                    }
                }
                submit();
                break;
        }
    }

    /**
     * Handles only the head of mAddFiles; the next file is reached when addCloudBookcase's
     * callback removes the head and calls submit again.
     */
    private void submit() {
        if (mAddFiles.size() <= 0) {
            return;
        }
        final DownloadFile file = mAddFiles.get(0);
        //上传  获取aid
        final LocalBook book = file.book;
        if (book == null) {
            return;
        }
        //添加网络书籍
        if (StringUtil.checkStr(book.aid)) {
            addCloudBookcase(file);
        } else {
            String path = "";
            if (StringUtil.checkStr(book.bookZip)) {
                path = book.bookZip;
            }
            if (StringUtil.checkStr(book.bookPath)) {
                path = book.bookPath;
            }
            if (StringUtil.isEmpty(path)) {
                return;
            }
            showUploadDialog(file, book, path, 1);
        }
    }

    /**
     * Type 1 continues to addCloudBookcase and any other value to share. In both callers book is
     * file.book, so the upload result set on file.book is what gets saved.
     */
    private void showUploadDialog(final DownloadFile file, final LocalBook book, String path, final int type) {
        mUploadDialog = new UploadDialog(getFragmentManager(), path);
        mUploadDialog.show();
        mUploadDialog.setOnUploadSuccessListener(new UploadDialog.OnUploadSuccessListener() {
            @Override
            public void onSuccess(PublishFileDto.DataBean bean) {
                // Upload result: the attachment URL becomes bookUrl, cid is set to "2" and aid to
                // the server id; the record is saved before the next step.
                file.book.bookUrl = bean.getAttachurl();
                file.book.cid = "2";
                file.book.aid = bean.getAid();
                DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(book);
                if (type == 1) {
                    addCloudBookcase(file);
                } else {
                    share(file);
                }
            }
        });
    }


    private void addCloudBookcase(final DownloadFile file) {
        String extensionName = file.getExtensionName();//文件后缀名
        if (file.book == null) {
            return;
        }
        // Request fields for the add job; pathid is fixed at "1" and size is the file size
        // formatted with two decimals.
        Map<String, Object> map = new ArrayMap<>();
        map.put("job", "add");
        map.put("cid", file.book.cid);
        map.put("aid", file.book.aid);
        map.put("pathid", "1");
        map.put("name", file.book.bookName);
        map.put("type", extensionName);
        map.put("size", FileUtil.formatFileSize(file.getSize(), 2));
        NetManager.get("v1").createApi(ApiService.class)
                .addAndDeleteCloudBookcase(map)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        QMLog.e("TAG", emptyDto);
                        showSuccessToast("添加成功");
                        // Success drops the finished file and continues with the next one.
                        mAddFiles.remove(0);
                        submit();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Code 50000 builds a VIP hint with the server message; the head is not
                        // removed and submit is not called, so the queue stops until the next add
                        // event clears it.
                        if (code == 50000) {
                            new VipHintDialog.Builder(mContext)
                                    .setData(msg, "")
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
                            // Any other failure shows the message, skips this file and continues
                            // with the next one.
                            QMLog.e("TAG", msg);
                            showErrorToast(msg);
                            mAddFiles.remove(0);
                            submit();
                        }
                    }
                });
    }

    private void showZipDialog(LocalBook localBook) {
        if (zipDialog == null) {
            zipDialog = new UnZipDialog(mContext);
        }
        // The same dialog instance is shown again with the new book.
        zipDialog.show(localBook);
    }


}
