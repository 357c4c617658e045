/*
 * Shows a two-pane screen: a left menu of tag categories fetched from the server and a right list
 * of tags for the selected category. initFragment registers on the event bus, requests the menu,
 * and attaches adapters built over mMenuData and mContentData, which the network callbacks clear
 * and refill before notifying the adapters. initListener uses both adapters, so it relies on
 * initFragment having created them. Picking a menu row records its tagcid in mTagId and reloads
 * the right list, and picking a tag opens TagTieziActivity with its name. Add and delete requests
 * arrive as PostEvents, are acted on only while the fragment is visible, and on success reload the
 * list for mTagId.
 */
package com.pellebex.pellebex.classify;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.volley.GsonHttpConnection;

import butterknife.BindView;

import com.http.JsonUtil;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.MyBaseFragment;
import com.pellebex.pellebex.classify.adapter.ClassifyContentAdapter;
import com.pellebex.pellebex.classify.adapter.ClassifyMenuAdapter;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.dto.AddTagDto;
import com.pellebex.pellebex.dto.ClassifyTagDto;
import com.pellebex.pellebex.dto.ClassifyTagListDto;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.listener.OnItemListener;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.tiezi.TagTieziActivity;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.pellebex.pellebex.vip.BuyVipActivity;
import com.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostFragment extends MyBaseFragment implements EventBusManager.OnEventBusListener {
    @BindView(R.id.recycler_view_menu)
    RecyclerView mRecyclerViewMenu;
    @BindView(R.id.recycler_view_content)
    RecyclerView mRecyclerViewContent;
    private ClassifyMenuAdapter mAdapter;
    /**
     * Handed to the adapters when they are built and afterwards only cleared and refilled in
     * place, never reassigned.
     */
    private List<ClassifyTagDto.DataBean> mMenuData = new ArrayList<>();
    private List<ClassifyTagListDto.DataBean> mContentData = new ArrayList<>();
    private ClassifyContentAdapter mClassifyContentAdapter;
    /**
     * tagcid of the selected menu category, set on first load and on each menu click; operateTag
     * reloads this category after a successful add or delete.
     */
    private String mTagId;
    /**
     * Kept in step with setUserVisibleHint; onEvent drops every event while this is false.
     */
    private boolean mIsVisible = false;

    public static MyBaseFragment newInstance() {
        return new PostFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initFragment so the bus stops delivering events once the
        // fragment is destroyed.
        EventBusManager.unRegister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_classify_post;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        EventBusManager.register(this);
        loadData();
        mAdapter = new ClassifyMenuAdapter(mMenuData);
        mRecyclerViewMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewMenu.setAdapter(mAdapter);

        mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mClassifyContentAdapter = new ClassifyContentAdapter(mContentData);
        mRecyclerViewContent.setAdapter(mClassifyContentAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        LogUtil.e("TAG", "TAG setUserVisibleHint" + isVisibleToUser);
    }

    private void loadData() {
        NetworkUtils.post(this, Common.CALSSIFY_TAG, null, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                // A null or empty response leaves the menu as it was.
                if (!CheckUtil.isNull(result)) {
                    ClassifyTagDto dto = JsonUtil.fromJson(result, ClassifyTagDto.class);
                    // The isEmpty check guards the get(0) calls below; an empty list keeps the old
                    // menu and selection.
                    if (dto != null && dto.getData() != null && !dto.getData().isEmpty()) {
                        mMenuData.clear();
                        mMenuData.addAll(dto.getData());
                        // The first category becomes selected and its content is fetched at once,
                        // e.g. menu [A, B] gives A highlighted and mTagId set to A's tagcid.
                        mMenuData.get(0).setSelect(true);
                        mTagId = mMenuData.get(0).getTagcid();
                        getContent(mTagId);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(int httpCode, String httpMsg) {

            }
        });
    }

    private void getContent(String cid) {
        Map<String, String> params = new ArrayMap<>();
        // Sends the category id plus iffollow fixed at "1".
        params.put("tagcid", cid);
        params.put("iffollow", "1");
        NetworkUtils.post(this, Common.CALSSIFY_TAG_LIST, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (!CheckUtil.isNull(result)) {
                    ClassifyTagListDto dto = JsonUtil.fromJson(result, ClassifyTagListDto.class);
                    // Unlike the menu, an empty data list is accepted here and empties the right
                    // pane.
                    if (dto != null && dto.getData() != null) {
                        mContentData.clear();
                        mContentData.addAll(dto.getData());
                        mClassifyContentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(int httpCode, String httpMsg) {
                LogUtil.e("TAG", httpMsg);
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                //重新请求content
                getContent(mMenuData.get(position).getTagcid());

                // Clears every row first so only the clicked one stays highlighted.
                for (ClassifyTagDto.DataBean dto : mMenuData) {
                    dto.setSelect(false);
                }

                mTagId = mMenuData.get(position).getTagcid();
                // The row was just set false, so this toggle always ends true, e.g. tapping row 2
                // leaves rows 0, 1 and 3 false and row 2 true.
                mMenuData.get(position).setSelect(!mMenuData.get(position).isSelect());

                mAdapter.notifyDataSetChanged();
            }
        });

        mClassifyContentAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Passes the tag's name, not an id, to the tag page.
                TagTieziActivity.startActivity(getActivity(), mContentData.get(position).getTagname());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(PostEvent event) {
        if (mIsVisible) {
            if (event.tag.equals("DEL_CLASSIFY_TAG")) {
                // The event payload is cast to String and sent as tagid for a delete or as tagname
                // for an add.
                operateTag(true, Common.CALSSIFY_TAG_DEL, (String) event.event);
            } else if (event.tag.equals("ADD_CLASSIFY_TAG")) {
                operateTag(false, Common.CALSSIFY_TAG_ADD, (String) event.event);
            }
        }
    }

    private void operateTag(boolean isDel, String url, String option) {
        Map<String, String> param = new ArrayMap<>();
        if (isDel) {
            param.put("tagid", option);
        } else {
            param.put("tagname", option);
        }

        NetworkUtils.post(this, url, param, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("TAG", result);
                AddTagDto dto = JsonUtil.fromJson(result, AddTagDto.class);
                // Only status "50000" shows the dialog; any other result, including a dto that
                // failed to parse, reloads the list and shows the success toast.
                if (dto != null && StringUtil.checkStr(dto.getStatus()) && dto.getStatus().equals("50000")) {
                    new VipHintDialog.Builder(getContext())
                            .setData("当前等级只能添加15个标签\n10元开通vip可以获取更多标签哦\n", "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onLeftClicked() {

                                }

                                @Override
                                public void onRightClicked() {
                                    // The right button opens BuyVipActivity; the left-button
                                    // callback is empty.
                                    BuyVipActivity.open(getContext());
                                }
                            })
                            .create();

                } else {
                    // Reloads the category recorded in mTagId so the right list reflects the add
                    // or delete.
                    getContent(mTagId);
                    ToastHelper.showToast("操作成功");
                }
            }

            @Override
            public void onFail(int httpCode, String httpMsg) {
                LogUtil.e("TAG", httpMsg);
            }
        });
    }
}
