/*
 * Lists the user's web bookmarks from the server one page at a time and lets the user page through
 * them, refresh them and delete selected entries. loadData posts the uid, the current mPage and
 * job "list" to the collection URL, replaces the adapter contents with the returned page and
 * recomputes the page count shown in the page field's hint. The paging buttons and the page field
 * change mPage before calling loadData, and pull-to-refresh resets it to 1. Event bus messages
 * drive edit mode and deletion: an edit-state event toggles selection while this fragment is
 * visible, and a delete event posts the selected ids with job "del" and then reloads.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.utils.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.dao.Dao;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.db.SqliteOpenHelper;
import com.pellebex.pellebex.dto.WebCollectDto;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.my.adapter.WebCollectionAdapter;
import com.pellebex.pellebex.my.bean.WebCollectionItem;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.JsonUtil;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.utils.ToastUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class MyWebCollectionFragment extends BaseFagment implements EventBusManager.OnEventBusListener {

    private static final String TAG = "MyWebCollectionFragment";
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    /**
     * 1-based page number sent with every list request; every paging path writes it before calling
     * loadData.
     */
    private int mPage = 1;
    private WebCollectionAdapter mAdapter;
    /**
     * Items that saveToLocal copies into the local database.
     */
    private List<WebCollectDto.DataBean> mData=new ArrayList<>();
    @BindView(R.id.tvUp)
    TextView mTvUp;
    @BindView(R.id.btnOk)
    TextView mBtnOk;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    @BindView(R.id.layoutPage)
    LinearLayout mLayoutPage;
    @BindView(R.id.etPage)
    EditText mEtPage;
    /**
     * Page count from the last response carrying page info; it stays 0 until such a response
     * arrives, so the hint can read "1/0".
     */
    private int mTotalPage=0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_my_webcollet, null);
        ButterKnife.bind(this, view);
        // Paired with unRegister in onDestroy.
        EventBusManager.register(this);
        Context context = getContext();
        mAdapter = new WebCollectionAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list starts outside selection mode; setUserVisibleHint also switches selection off
        // whenever visibility changes.
        mAdapter.setSelect(false);
        myCollectionActivity = (MyCollectionActivity) getActivity();
        loadData();
        initListener();
        return view;
    }

    private void initListener(){
        // Paging goes through the buttons rather than load-more, so the onLoadMore body is empty
        // and only refresh is active.
        mLayoutRefresh.setEnableLoadMore(false);
        mLayoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh returns to the first page and clears the list before sending the
                // request.
                mPage=1;
                mAdapter.removeAll();
                loadData();

            }

        });

    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView has built the adapter, hence the
        // null check.
        if(mAdapter!=null){
            mAdapter.setSelect(false);
        }
    }

    private void loadData(){
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        params.put("page",String.valueOf(mPage));
        params.put("job","list");
        NetworkUtils.post(this, Common.COLLECT_URL_LIST, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String response) {
                // Ends the refresh animation and jumps to the top before parsing, so both happen
                // even when the body is null or cannot be parsed.
                mLayoutRefresh.finishRefresh();
                mRecyclerView.scrollToPosition(0);
                if (response != null) {
                    WebCollectDto dto = JsonUtil.getBean(response, WebCollectDto.class);
                    if (dto != null) {
                        if(dto.getPage()!=null){
                            // Integer division plus one: a total of 25 with pagesize 10 gives 2 +
                            // 1 = 3 pages. pagesize must be non-zero.
                            mTotalPage= (dto.getPage().getTotal()/dto.getPage().getPagesize())+1;
                        }
                    }
                    if (dto != null) {
                        if(dto.getData()!=null){
                            // A page replaces the adapter's items rather than being appended; a
                            // response without data leaves the previous items in place.
                            mAdapter.removeAll();
                            mAdapter.addAll(dto.getData());
                        }
                    }
                    LogUtil.e("TAG", response);
                }
                // Runs even for a null body, showing the current page against the last known
                // count, such as "2/3".
                mEtPage.setHint(mPage+"/"+mTotalPage);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mLayoutRefresh.finishRefresh();
                LogUtil.e("TAG", errorMsg);
            }
        });
    }

    private void saveToLocal() {
        for (WebCollectDto.DataBean d : mData) {
            // A new helper and DAO are obtained for each item; a failing item is logged and the
            // loop moves on to the next one.
            SqliteOpenHelper helper=new SqliteOpenHelper(getContext());
            try {
                Dao dao = helper.getDao(WebCollectionItem.class);
                WebCollectionItem item=new WebCollectionItem();
                item.setTitle(d.getTitle());
                item.setUrl(d.getUrl());
                dao.createIfNotExists(item);
            } catch (SQLException e) {
                Log.error(TAG,"",e);
            }
        }
    }

    private void deleteFromServer(){
        // IdentityHashMap compares keys by reference, so each new String("ids[]") is a separate
        // entry while the literal "uid" and "job" keys stay single. Selecting ids 7 and 9 gives
        // four entries; with nothing selected, only uid and job are sent.
        Map<String,String> params=new IdentityHashMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        List<String> selectIds = getSelectIds();
        for (String s : selectIds) {
            params.put(new String("ids[]"),s);
        }
        params.put("job","del");
        NetworkUtils.post(this, Common.COLLECT_URL_LIST, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showToast(getContext(),"删除成功");
                // Clears the list and reloads the current page, so the deleted entries disappear
                // from view.
                mAdapter.removeAll();
                loadData();
            }
            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(getContext(),"删除失败");
                mLayoutRefresh.finishRefresh();
                mLayoutRefresh.finishLoadMore();
                LogUtil.e("TAG", errorMsg);
            }
        });
    }


    private void delete() {
        SqliteOpenHelper helper=new SqliteOpenHelper(getContext());
        try {
            Dao dao = helper.getDao(WebCollectionItem.class);
            // Deletes from the local table whatever the adapter's deleteSelect returns; SQL errors
            // are only logged.
            dao.delete(mAdapter.deleteSelect());
        } catch (SQLException e) {
            Log.error(TAG,"",e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }
    @Subscribe
    @Override
    public void onEvent(PostEvent event) {
        if(TextUtils.equals(event.tag,"MY_COLLECTION_DELETE_EVENT")) {
            deleteFromServer();
        } else if(TextUtils.equals(event.tag,"MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT")){
            // Only the visible tab reacts, so a shared edit-state event does not toggle selection
            // on a hidden page. The event payload must be a Boolean.
            if(getUserVisibleHint()){
                mAdapter.setSelect((Boolean) event.event);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    private List<String> getSelectIds(){
        List<WebCollectDto.DataBean> datas = mAdapter.getAll();
        List<String > ids = new ArrayList<>();
        for (WebCollectDto.DataBean data : datas) {
            if(data.isSelect()){
                ids.add(data.getId());
            }
        }
        return ids;
    }
    MyCollectionActivity myCollectionActivity;

    @OnClick({R.id.tv_back, R.id.tvUp, R.id.btnOk, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Hides the back label and reloads the current page without changing mPage.
                mTvBack.setVisibility(View.GONE);
                loadData();
                break;
            case R.id.tvUp:
                // This button never takes mPage below 1.
                if (mPage == 1) {
                    ToastHelper.showToast("已经是第一页了哦");
                }else{
                    mPage--;
                    loadData();
                }
                break;
            case R.id.btnOk:
                    String pageStr = mEtPage.getText().toString().trim();
                    // An empty field or text that is not a number is rejected. Even after the
                    // "no such page" toast, the page is still loaded.
                    try {
                        mPage = Integer.parseInt(pageStr);
                    } catch (NumberFormatException e) {
                        ToastHelper.showToast("没有这一页哦");
                        break;
                    }
                    // The typed number stays in mPage; because the test is >=, with 3 pages,
                    // typing 3 also shows this toast.
                    if(mPage>=mTotalPage){
                        ToastHelper.showToast("没有这一页哦");
                    }
                    loadData();
                break;
            case R.id.tvNext:
                // mPage is raised before the check, so on the last of 3 pages it becomes 4, the
                // toast shows, and page 4 is still requested.
                mPage++;
                if (mPage > mTotalPage) {
                    ToastHelper.showToast("已经是最后一页了");
                }
                loadData();
                break;
        }
    }

}
