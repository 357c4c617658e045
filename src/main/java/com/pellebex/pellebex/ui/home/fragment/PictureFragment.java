/*
 * Two-list category browser. The menu list holds categories fetched from the server, and the
 * content list holds the tags of the selected category. Data flows in this order: initData calls
 * loadData, which fills the menu, selects the first entry and calls getContent. Menu taps move the
 * selection and fetch that category's tags. Follow and unfollow taps go to operateTag, which
 * re-fetches content for mTagId on success or shows a VIP dialog when the server returns status
 * "50000". mTagId is the shared state tying the selected category to those refreshes.
 */
package com.pellebex.pellebex.ui.home.fragment;

import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentClassifyPicBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.AddTagDto;
import com.pellebex.pellebex.model.dto.ClassifyTagDto;
import com.pellebex.pellebex.model.dto.ClassifyTagListDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.ui.home.adapter.ClassifyContentAdapter;
import com.pellebex.pellebex.ui.home.adapter.ClassifyMenuAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.TagShoppingActivity;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PictureFragment extends BaseMvpFragment<FragmentClassifyPicBinding> {
    private ClassifyMenuAdapter mAdapter;
    private ClassifyContentAdapter mClassifyContentAdapter;
    /**
     * Cleared and refilled in place rather than reassigned, keeping the one list handed to
     * mAdapter in initView.
     */
    private List<ClassifyTagDto.DataBean> mMenuData = new ArrayList<>();
    private boolean mIsVisible;
    /**
     * Category id of the selected menu row. It stays null until a menu load returns at least one
     * entry, and operateTag uses it to refresh the content list.
     */
    private String mTagId;

    public static PictureFragment newInstance() {
        return new PictureFragment();
    }

    /**
     * No presenters are registered; every request goes straight through NetworkUtils with this
     * fragment as owner.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
    }

    @Override
    protected Class<FragmentClassifyPicBinding> getBindingClass() {
        return FragmentClassifyPicBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_pic;
    }

    @Override
    public void initView() {
        // initListener sets listeners on both adapters, so both must be created here first.
        mAdapter = new ClassifyMenuAdapter(mMenuData);
        mBinding.recyclerViewMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerViewMenu.setAdapter(mAdapter);

        mBinding.recyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mClassifyContentAdapter = new ClassifyContentAdapter(mContext, this);
        mBinding.recyclerViewContent.setAdapter(mClassifyContentAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsVisible = true;
    }

    private void loadData() {
        // The menu request sends no parameters; onFail is empty, so a failed load leaves the menu
        // as it was.
        NetworkUtils.post(this, Common.CALSSIFY_PIC_TAG, null, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String json) {
                // A null or empty response body, or JSON without a data list, leaves the current
                // menu untouched.
                if (!CheckUtil.isNull(json)) {
                    ClassifyTagDto menuDto = JsonUtil.fromJson(json, ClassifyTagDto.class);
                    if (menuDto == null || menuDto.getData() == null) {
                        return;
                    }
                    mMenuData.clear();
                    mMenuData.addAll(menuDto.getData());
                    // Notifying before the empty check means an empty response still clears the
                    // menu on screen.
                    mAdapter.notifyDataSetChanged();
                    if (mMenuData.isEmpty()) {
                        return;
                    }
                    //默认选中第一个
                    mMenuData.get(0).setSelect(true);
                    // The first category becomes both selected and current. For example, a menu
                    // [A, B] marks A and requests A's tag list.
                    mTagId = mMenuData.get(0).getTagcid();
                    getContent(mTagId);
                }
            }

            @Override
            public void onFail(int state, String json) {

            }
        });
    }


    private void getContent(String id) {
        Map<String, String> map = new ArrayMap<>();
        // Each content request names the category by tagcid and always sends iffollow as "1".
        map.put("tagcid", id);
        map.put("iffollow", "1");
        NetworkUtils.post(this, Common.CALSSIFY_PIC_TAG_LIST, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String json) {
                if (!CheckUtil.isNull(json)) {
                    ClassifyTagListDto menuDto = JsonUtil.fromJson(json, ClassifyTagListDto.class);
                    if (menuDto == null || menuDto.getData() == null) {
                        return;
                    }
                    // Existing rows are cleared before the new list is set, so rows from the
                    // previous category do not remain.
                    mClassifyContentAdapter.clear();
                    mClassifyContentAdapter.setData(menuDto.getData());
                    mClassifyContentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int state, String json) {
                // Failures are only logged; the content list keeps its previous rows.
                QMLog.e("TAG", json);
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemListener<ClassifyTagDto.DataBean>() {
            @Override
            public void onItem(View view, List<ClassifyTagDto.DataBean> t, int pos) {
                // The request uses the tapped row's id directly, so it does not depend on mTagId
                // being updated first.
                getContent(mMenuData.get(pos).getTagcid());
                // Every flag is reset before the tapped one is set, so at most one row is
                // highlighted.
                for (ClassifyTagDto.DataBean dataBean : mMenuData) {
                    dataBean.setSelect(false);
                }
                mTagId = mMenuData.get(pos).getTagcid();
                // All flags were just reset, so this negation always yields true. Tapping the row
                // that is already selected keeps it selected and fetches its content again. For
                // example, with [A, B, C] and A selected, tapping C leaves A false and C true.
                mMenuData.get(pos).setSelect(!mMenuData.get(pos).isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });
        mClassifyContentAdapter.setOnItemClickListener(new OnItemClickListener<ClassifyTagListDto.DataBean>() {
            @Override
            public void onItemClicked(List<ClassifyTagListDto.DataBean> data, int position) {
                // Tapping a tag row opens TagShoppingActivity, passing the tag's name.
                TagShoppingActivity.startActivity(getActivity(), data.get(position).getTagname());
            }
        });
        mClassifyContentAdapter.setOnClassifyListener(new ClassifyContentAdapter.OnClassifyListener() {
            @Override
            public void onFollow(ClassifyTagListDto.DataBean data) {
                // Following sends the tag name to the add endpoint, while unfollowing sends the
                // tag id to the delete endpoint. The first argument of operateTag picks which key
                // is used.
                operateTag(false, Common.CALSSIFY_PIC_ADD, data.getTagname());
            }

            @Override
            public void onUnFollow(ClassifyTagListDto.DataBean data) {
                operateTag(true, Common.CALSSIFY_PIC_DEL, data.getTagid());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps mIsVisible in step with the pager's visibility hint; onResume also sets it to
        // true.
        mIsVisible = isVisibleToUser;
    }

    /**
     * Posts a single follow or unfollow change. isTagId chooses the request key: "tagid" when
     * true, "tagname" when false. Both endpoints share one result handler.
     */
    private void operateTag(boolean isTagId, String url, String data) {
        Map<String, String> map = new ArrayMap<>();
        if (isTagId) {
            map.put("tagid", data);
        } else {
            map.put("tagname", data);
        }
        NetworkUtils.post(PictureFragment.this, url, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String json) {
                QMLog.e("TAG", json);
                AddTagDto addTagDto = JsonUtil.fromJson(json, AddTagDto.class);
                // checkStr guards the status before equals is called. Only status "50000" opens
                // the VIP dialog. Any other outcome, including JSON that parses to null, goes to
                // the refresh branch.
                if (addTagDto != null && StringUtil.checkStr(addTagDto.getStatus()) && addTagDto.getStatus().equals("50000")) {
                    new VipHintDialog.Builder(getContext())
                            .setData("当前等级只能添加15个标签\n" + "开通vip可以获取更多标签哦\n", "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onLeftClicked() {

                                }

                                @Override
                                public void onRightClicked() {
                                    // The right button opens BuyVipActivity; the left button has
                                    // no action.
                                    BuyVipActivity.startActivity(getContext());
                                }
                            }).create();
                } else {
                    // Re-fetches the selected category so the operate icons show the attention
                    // values the server now holds.
                    getContent(mTagId);
                    ToastHelper.showToast("操作成功");
                }
            }

            @Override
            public void onFail(int state, String json) {
                // A failed change is only logged; no toast is shown and the list is not refreshed.
                QMLog.e("TAG", json);
            }
        });
    }
}
