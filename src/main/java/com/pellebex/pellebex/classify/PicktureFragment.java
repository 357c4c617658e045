/*
 * Shows a two-pane picture tag screen: a left menu of tag categories and a right list of the tags
 * in the selected category. On setup it requests the category list, selects the first category and
 * requests its tags. Choosing another category requests that category's tags, and tapping a tag
 * opens the tag shopping screen with its name. mTagId holds the current category so that add and
 * delete requests arriving through the event bus reload the right list. Those events are acted on
 * only while the activity marks this fragment visible.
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
import com.pellebex.pellebex.model.dto.AddTagDto;
import com.pellebex.pellebex.model.dto.ClassifyTagDto;
import com.pellebex.pellebex.model.dto.ClassifyTagListDto;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.listener.OnItemListener;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.shopping.TagShoppingActivity;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.pellebex.pellebex.vip.BuyVipActivity;
import com.pellebex.qmlibrary.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PicktureFragment extends MyBaseFragment implements EventBusManager.OnEventBusListener {

    @BindView(R.id.recycler_view_menu)
    RecyclerView mRecyclerViewMenu;
    @BindView(R.id.recycler_view_content)
    RecyclerView mRecyclerViewContent;
    /**
     * The menu and content adapters wrap mMenuData and mContentData directly, so the callbacks
     * change these lists in place and then notify.
     */
    private ClassifyMenuAdapter mAdapter;
    private List<ClassifyTagDto.DataBean> mMenuData = new ArrayList<>();
    private List<ClassifyTagListDto.DataBean> mContentData = new ArrayList<>();
    private ClassifyContentAdapter mClassifyContentAdapter;
    /**
     * Set from setUserVisibleHint; it gates onEvent.
     */
    private boolean mIsVisible;

    public static MyBaseFragment newInstance() {
        return new PicktureFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_classify_pic;
    }

    /**
     * Registers with the event bus here and unregisters in onDestroy.
     */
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

    /**
     * Requests the categories with no parameters. An empty or unparsable response, or a failure,
     * leaves the menu as it is.
     */
    private void loadData() {
        NetworkUtils.post(this, Common.CALSSIFY_PIC_TAG
                , null, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String response) {

                        if (!CheckUtil.isNull(response)) {
                            ClassifyTagDto dto = JsonUtil.fromJson(response, ClassifyTagDto.class);
                            if (dto != null && dto.getData() != null) {
                                // Replaces the menu contents rather than appending, so repeated
                                // loads do not duplicate entries.
                                mMenuData.clear();
                                mMenuData.addAll(dto.getData());
                                mAdapter.notifyDataSetChanged();
                                // Selects the first category and loads its tags. With an empty
                                // list nothing is selected and mTagId stays unchanged.
                                if (!mMenuData.isEmpty()) {
                                    mMenuData.get(0).setSelect(true);
                                    mTagId = mMenuData.get(0).getTagcid();
                                    getContent(mTagId);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Category id of the current selection, reused by operateTag to refresh the list after a
     * change.
     */
    private String mTagId;

    /**
     * Posts the category id with iffollow set to "1" and replaces the content list with the
     * returned tags; failures are only logged.
     */
    private void getContent(String tagcid) {
        Map<String, String> params = new ArrayMap<>();
        params.put("tagcid", tagcid);
        params.put("iffollow", "1");
        NetworkUtils.post(this, Common.CALSSIFY_PIC_TAG_LIST
                , params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!CheckUtil.isNull(response)) {
                            ClassifyTagListDto dto = JsonUtil.fromJson(response, ClassifyTagListDto.class);
                            if (dto != null && dto.getData() != null) {
                                mContentData.clear();
                                mContentData.addAll(dto.getData());
                                mClassifyContentAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        LogUtil.e("TAG", errorMsg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }

    @Override
    public void initListener() {
        // Clearing every flag before setting the clicked one leaves exactly one item selected. For
        // example, clicking position 2 sets all flags false, then flips item 2 to true.
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                getContent(mMenuData.get(position).getTagcid());
                for (ClassifyTagDto.DataBean tag : mMenuData) {
                    tag.setSelect(false);
                }
                mTagId = mMenuData.get(position).getTagcid();
                mMenuData.get(position).setSelect(!mMenuData.get(position).isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });
        // Opens the shopping screen with the tapped tag's name.
        mClassifyContentAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                TagShoppingActivity.startActivity(getActivity(), mContentData.get(position).getTagname());
            }
        });



    }


    /**
     * ClassifyActivity calls this on each switch, so mIsVisible follows which pane is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisible = isVisibleToUser;
        LogUtil.e("TAG", "PIC setUserVisibleHint" + isVisibleToUser);
    }

    /**
     * Runs on the main thread. The event payload is cast to String: a tag id for deletes and a tag
     * name for adds. Any other event tag is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostEvent event) {
        if (mIsVisible) {
            if (event.tag.equals("DEL_CLASSIFY_TAG")) {
                operateTag(true, Common.CALSSIFY_PIC_DEL, (String) event.event);
            } else if (event.tag.equals("ADD_CLASSIFY_TAG")) {
                operateTag(false, Common.CALSSIFY_PIC_ADD, (String) event.event);
            }
        }
    }

    /**
     * @param isDel true删除 false 添加 *
     */
    private void operateTag(boolean isDel, String url, String values) {
        // Deletes send the value as tagid and adds send it as tagname, to the url passed in.
        Map<String, String> params = new ArrayMap<>();
        if (isDel) {
            params.put("tagid", values);
        } else {
            params.put("tagname", values);
        }
        NetworkUtils.post(this, url, params, String.class,
                new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.e("TAG", response);
                        AddTagDto dto = JsonUtil.fromJson(response, AddTagDto.class);
                        // When the returned status equals "50000", a VIP hint dialog is built
                        // whose right button opens the purchase screen. Otherwise the current
                        // category is reloaded and a success toast is shown.
                        if (dto != null && StringUtil.checkStr(dto.getStatus()) && dto.getStatus().equals("50000")) {
                            new VipHintDialog.Builder(getContext())
                                    .setData("当前等级只能添加15个标签\n" +
                                            "10元开通vip可以获取更多标签哦\n", "")
                                    .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                        @Override
                                        public void onLeftClicked() {

                                        }

                                        @Override
                                        public void onRightClicked() {
                                            BuyVipActivity.open(getContext());
                                        }
                                    })
                                    .create();
                        } else {
                            getContent(mTagId);
                            ToastHelper.showToast("操作成功");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        LogUtil.e("TAG", errorMsg);
                    }
                });
    }
}
