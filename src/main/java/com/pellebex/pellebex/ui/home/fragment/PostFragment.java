/*
 * Shows a two-pane tag browser: a menu of tag categories and, beside it, the tags in the selected
 * category, each of which can be opened, followed or unfollowed. loadData fetches the categories,
 * selects the first one and calls getContent for it. A menu click re-selects and calls getContent
 * again. Follow and unfollow go through operateTag, which on success reloads the category held in
 * mTagId. Both adapters are created in initView and used by every later listener and network
 * callback.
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
import com.pellebex.pellebex.databinding.FragmentClassifyPostBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.AddTagDto;
import com.pellebex.pellebex.model.dto.ClassifyTagDto;
import com.pellebex.pellebex.model.dto.ClassifyTagListDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.tiezi.TagPostActivity;
import com.pellebex.pellebex.ui.home.adapter.ClassifyContentAdapter;
import com.pellebex.pellebex.ui.home.adapter.ClassifyMenuAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostFragment extends BaseMvpFragment<FragmentClassifyPostBinding> {
    private ClassifyMenuAdapter mAdapter;
    /**
     * This same list instance is handed to ClassifyMenuAdapter, so it is only cleared and refilled
     * in place, never reassigned, and the adapter is then notified.
     */
    private List<ClassifyTagDto.DataBean> mMenuData = new ArrayList<>();
    private boolean mIsVisible = false;
    /**
     * Tagcid of the menu entry currently selected; operateTag uses it to refresh the content pane
     * after a follow change.
     */
    private String mTagId;
    private ClassifyContentAdapter mClassifyContentAdapter;

    public static PostFragment newInstance() {
        return new PostFragment();
    }

    @Override
    protected Class<FragmentClassifyPostBinding> getBindingClass() {
        return FragmentClassifyPostBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_post;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initView() {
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
        // Only the category request starts here; the content list fills once that response has
        // picked a category.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
    }

    private void loadData() {
        // Posts with no parameters; onFail is empty, so a failed request leaves the menu as it was
        // with no message.
        NetworkUtils.post(this, Common.CALSSIFY_TAG, null, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tag) {
                if (!CheckUtil.isNull(tag)) {
                    ClassifyTagDto classifyTagDto = JsonUtil.fromJson(tag, ClassifyTagDto.class);
                    // The null and empty checks keep get(0) below from throwing; an empty category
                    // list leaves both panes unchanged.
                    if (classifyTagDto != null && classifyTagDto.getData() != null && !classifyTagDto.getData().isEmpty()) {
                        mMenuData.clear();
                        mMenuData.addAll(classifyTagDto.getData());
                        // Example: if three categories arrive, the first is marked selected, its
                        // tagcid becomes mTagId and its tags are requested before the menu
                        // redraws.
                        mMenuData.get(0).setSelect(true);
                        mTagId = mMenuData.get(0).getTagcid();
                        getContent(mTagId);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    private void getContent(String id) {
        Map<String, String> map = new ArrayMap<>();
        // The request carries the chosen category id together with a fixed iffollow value.
        map.put("tagcid", id);
        map.put("iffollow", "1");
        NetworkUtils.post(this, Common.CALSSIFY_TAG_LIST, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String classify) {
                if (!CheckUtil.isNull(classify)) {
                    ClassifyTagListDto dto = JsonUtil.fromJson(classify, ClassifyTagListDto.class);
                    if (dto != null && dto.getData() != null) {
                        // Items are replaced wholesale, so an empty data list blanks the content
                        // pane, while null data keeps the old items.
                        mClassifyContentAdapter.clear();
                        mClassifyContentAdapter.setData(dto.getData());
                        mClassifyContentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                QMLog.e("TAG", errorMsg);
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemListener<ClassifyTagDto.DataBean>() {
            @Override
            public void onItem(View view, List<ClassifyTagDto.DataBean> todoBeans, int position) {
                getContent(mMenuData.get(position).getTagcid());
                for (ClassifyTagDto.DataBean bean : mMenuData) {
                    bean.setSelect(false);
                }
                mTagId = mMenuData.get(position).getTagcid();
                // Every flag was just cleared, so this toggle always leaves the clicked entry
                // selected, even if it was selected before.
                mMenuData.get(position).setSelect(!mMenuData.get(position).isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });

        mClassifyContentAdapter.setOnItemClickListener(new OnItemClickListener<ClassifyTagListDto.DataBean>() {
            @Override
            public void onItemClicked(List<ClassifyTagListDto.DataBean> list, int position) {
                // Opens the posts screen for the tapped tag, identified by its name.
                TagPostActivity.startActivity(getActivity(), list.get(position).getTagname());
            }
        });
        mClassifyContentAdapter.setOnClassifyListener(new ClassifyContentAdapter.OnClassifyListener() {
            @Override
            public void onFollow(ClassifyTagListDto.DataBean data) {
                // Following identifies the tag by name and unfollowing by id; operateTag's flag
                // chooses which key is sent.
                operateTag(false, Common.CALSSIFY_TAG_ADD, data.getTagname());
            }

            @Override
            public void onUnFollow(ClassifyTagListDto.DataBean data) {
                operateTag(true, Common.CALSSIFY_TAG_DEL, data.getTagid());
            }
        });
    }

    /**
     * When idVsName is true the value is sent as tagid, otherwise as tagname; the id parameter
     * carries either one.
     */
    private void operateTag(boolean idVsName, String url, String id) {
        Map<String, String> map = new ArrayMap<>();
        if (idVsName) {
            map.put("tagid", id);
        } else {
            map.put("tagname", id);
        }
        NetworkUtils.post(this, url, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String follow) {
                QMLog.e("TAG", follow);
                // Only status "50000" takes the dialog branch; any other status, and a null dto,
                // counts as success.
                AddTagDto dto = JsonUtil.fromJson(follow, AddTagDto.class);
                // status 50000: tag limit of the current level reached
                if (dto != null && StringUtil.checkStr(dto.getStatus()) && dto.getStatus().equals("50000")) {
                    // The message says the current level allows only 15 tags and VIP gives more;
                    // the right button opens BuyVipActivity and the left does nothing.
                    new VipHintDialog.Builder(getContext())
                            .setData("当前等级只能添加15个标签\n开通vip可以获取更多标签哦\n", "")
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
                    // Reloads the category selected in the menu, so the tag's follow state is
                    // redrawn, then shows a success toast.
                    getContent(mTagId);
                    ToastHelper.showToast("操作成功");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A failed follow or unfollow is only logged; the user sees no message and the
                // list is not reloaded.
                QMLog.e("TAG", errorMsg);
            }
        });
    }
}
