/*
 * Lists downloaded local books from DbLocalBook one page at a time, with previous, next and jump
 * controls, a keyword search, and multi-select deletion driven by events. Paging state lives in
 * mPage and mTotalPage, and loadData rebuilds the adapter rows from them on resume and after each
 * page change. A search replaces the rows without changing mPage, and the back button reloads the
 * current page. Edit, save, select-all and delete actions from the host arrive as PostEvent tags
 * through EventBus, and write permission on storage gates every load.
 */
package com.pellebex.pellebex.my;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.JsonUtil;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.reader.offline.DbLocalBook;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.my.adapter.MyDownloadAdapter;
import com.pellebex.pellebex.my.bean.DownloadFile;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.pellebex.pellebex.vip.BuyVipActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyDownloadFragment extends BaseFagment implements EventBusManager.OnEventBusListener {
    private static final String TAG = "MyDownloadFragment";

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MyDownloadAdapter mAdapter;
    /**
     * Kept after it is first built, so later taps reuse the same dialog.
     */
    private VipHintDialog mVipHintDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_my_download, null);
        ButterKnife.bind(this, view);
        // This registration pairs with unRegister in onDestroy.
        EventBusManager.register(this);
        Context context = getContext();
        // The adapter is built before the permission check, so onEvent and setUserVisibleHint find
        // a non-null adapter even when loading is blocked.
        mAdapter = new MyDownloadAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Without write permission, the inflated layout is returned early, and the listeners,
        // total page and myCollectionActivity are never set up.
        if (ActivityCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, R.string.write_permission_not_allow, Toast.LENGTH_LONG).show();
            return view;
        }
        // The cast requires the host activity to be a MyCollectionActivity, or it throws
        // ClassCastException.
        myCollectionActivity = (MyCollectionActivity) getActivity();

        // The total page count is read at view creation; loadData reads it again on every load.
        mTotalPage = DbLocalBook.getInstance().getTotalPage();
        mEtPage.setHint(mPage + "/" + mTotalPage);
        initListener();
        return view;
    }

    private void initListener() {
        // For non-VIP accounts the search box is clickable but not focusable, so a tap goes to the
        // VIP dialog instead of opening the keyboard. The editor listener below is still attached
        // for every account.
        if (!AccountInfoManager.getInstance().getVipStatus()) {
            mEtSearch.setClickable(true);
            mEtSearch.setFocusable(false);
            mEtSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on the first tap and stored, and later taps call show on
                    // the stored one.
                    if (mVipHintDialog == null) {
                        mVipHintDialog = new VipHintDialog.Builder(getContext()).setData("10元开通vip可以搜索文件哦", "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                            @Override
                            public void onLeftClicked() {

                            }

                            @Override
                            public void onRightClicked() {
                                // The right button opens the VIP purchase screen; the left button
                                // does nothing.
                                BuyVipActivity.open(getContext());
                            }
                        }).create();
                    } else {
                        mVipHintDialog.show();
                    }
                }
            });
        }
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. Returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The back button is shown so the user can leave the results and return to the
                    // paged list.
                    mTvBack.setVisibility(View.VISIBLE);
                    String keyword = mEtSearch.getText().toString().trim();
                    // The search is not paged and leaves mPage as it is.
                    List<LocalBook> books = DbLocalBook.getInstance().queryByKeyword(keyword);
                    List<DownloadFile> fileList = new ArrayList<>();
                    // A null result keeps the old rows, while an empty list clears them.
                    if (books != null) {
                        for (LocalBook book : books) {
                            fileList.add(new DownloadFile(book));
                        }
                        mAdapter.removeAll();
                        mAdapter.addAll(fileList);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Entering or leaving the tab turns selection mode off. The null check covers calls made
     * before onCreateView has built the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
    }

    /**
     * Pages are one-based, starting at 1.
     */
    private int mPage = 1;
    private int mTotalPage;
    MyCollectionActivity myCollectionActivity;

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from another screen, so the list refreshes
        // each time it reappears, provided permission is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadData();
        }
    }

    @RequiresPermission(permission.WRITE_EXTERNAL_STORAGE)
    private void loadData() {
        // The page count is read again, so books added or deleted since the last load are counted,
        // and a page past the new last page falls back to it; the hint shows mPage/mTotalPage, for
        // example 2/5, and the rows are page mPage's ten.
        mTotalPage = DbLocalBook.getInstance().getTotalPage();
        // When the count is 0, mPage becomes 0 as well.
        mPage = Math.min(mPage, mTotalPage);
        mEtPage.setHint(mPage + "/" + mTotalPage);
        List<LocalBook> books = DbLocalBook.getInstance().queryByPage(mPage);
        // Writes the fetched rows as JSON to the error-level log.
        LogUtil.e("adfadsfadsf", JsonUtil.toJson(books));
        List<DownloadFile> fileList = new ArrayList<>();
        if (books != null) {
            for (LocalBook book : books) {
                fileList.add(new DownloadFile(book));
            }
            // The rows are replaced only when the query returns a non-null list.
            mAdapter.removeAll();
            mAdapter.addAll(fileList);
        }
    }

    @OnClick({R.id.tvUp, R.id.tvNext, R.id.btnOk, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves search results and restores the current page.
            case R.id.tv_back:
                mTvBack.setVisibility(View.GONE);
                if (ActivityCompat.checkSelfPermission(getActivity(), permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    loadData();
                }
                break;
            case R.id.tvUp:
                // On page 1 only a toast is shown and nothing reloads. On page 3, mPage becomes 2
                // and that page loads.
                if (mPage <= 1) {
                    ToastHelper.showToast("已经到第一页了哦");
                    return;
                }
                mPage--;
                loadData();
                break;
            case R.id.btnOk:
                String pageStr = mEtPage.getText().toString().trim();
                // Text is parsed only when StringUtil.checkStr accepts it. Otherwise mPage keeps
                // its value and the current page reloads.
                if (StringUtil.checkStr(pageStr)) {
                    mPage = Integer.parseInt(pageStr);
                }

                // A page past the last is rejected and mPage is clamped to mTotalPage.
                if (mPage > mTotalPage) {
                    ToastHelper.showToast("没有这一页哦");
                    mPage = mTotalPage;
                    return;
                }
                loadData();
                break;
            case R.id.tvNext:
                // On page 5 of 5, mPage becomes 6, which is past the end, so it is set back to 5
                // with a toast and no reload.
                mPage++;
                if (mPage > mTotalPage) {
                    ToastHelper.showToast("已经是最后一页了哦");
                    mPage = mTotalPage;
                    return;
                }
                loadData();
                break;
        }
    }

    @BindView(R.id.btnOk)
    TextView mBtnOk;
    @BindView(R.id.tvUp)
    TextView mTvUp;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    /**
     * Holds both the typed target page and the current/total hint written by loadData.
     */
    @BindView(R.id.etPage)
    EditText mEtPage;
    @BindView(R.id.layoutPage)
    LinearLayout mLayoutPage;

    /**
     * Selected rows go through the adapter's deleteSelect. The page is not reloaded here, so
     * mTotalPage keeps its old value until the next loadData.
     */
    private void delete() {
        mAdapter.deleteSelect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }


    @Subscribe
    @Override
    public void onEvent(PostEvent event) {
        // Delete acts whether or not this tab is visible.
        if (TextUtils.equals(event.tag, "MY_COLLECTION_DELETE_EVENT")) {
            delete();
        } else if (TextUtils.equals(event.tag, "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT")) {
            // The edit toggle applies only to the visible tab, so toggling edit in another tab
            // does not put this list into selection mode. The event must carry a Boolean for the
            // cast.
            if (getUserVisibleHint()) {
                mAdapter.setSelect((Boolean) event.event);
                mAdapter.notifyDataSetChanged();
            }
        } else if (event.tag.equals("MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT")) {
            // Save state applies whether or not the tab is visible.
            boolean isSave = (boolean) event.event;
            mAdapter.setSelect(isSave);
            mAdapter.notifyDataSetChanged();
        } else if (event.tag.equals("MY_COLLECTION_SELECT_ALL_EVENT")) {
            // Selection mode is switched on first, then each row's flag is set to the event's
            // value. A value of false therefore clears every mark while the list stays in
            // selection mode.
            mAdapter.setSelect(true);
            boolean isAll = (boolean) event.event;
            List<DownloadFile> all = mAdapter.getAll();
            for (DownloadFile file : all) {
                file.setSelect(isAll);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

}
