/*
 * Lists tags a page at a time as views in a flexbox, with a tile for adding a new tag at the end.
 * The mIsPic flag, read from the arguments, picks one of two parallel sets for the whole screen.
 * It decides which presenter loads, which endpoint adds and deletes, and which screen opens when a
 * tag is tapped. Presenters call back into getTextTagSuccess or getPicTagSuccess, which rebuild
 * the flexbox and update the paging fields used by the previous and next buttons. Adding and
 * deleting post directly through NetworkUtils and reload page 1 on success.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentMyLabelBinding;
import com.pellebex.pellebex.dialog.BiaoQianDialog;
import com.pellebex.pellebex.dialog.DeleetBiaoQianDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.AddTagDto;
import com.pellebex.pellebex.model.dto.BiaoQianDto;
import com.pellebex.pellebex.model.dto.PicTagDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.PicTagContract;
import com.pellebex.pellebex.mvp.contract.common.TextTagContract;
import com.pellebex.pellebex.mvp.presenter.common.PicTagPresenter;
import com.pellebex.pellebex.mvp.presenter.common.TextTagPresenter;
import com.pellebex.pellebex.tiezi.TagPostActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.TagShoppingActivity;
import com.pellebex.pellebex.utils.Constans;
import com.pellebex.pellebex.utils.NumberUtils;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.List;
import java.util.Map;

public class MyLabelFragment extends BaseMvpFragment<FragmentMyLabelBinding> implements TextTagContract.TextTagView, PicTagContract.PicTagView {
    /**
     * mPage and mTotalPage change only in a success callback that has at least one tag. Until then
     * mTotalPage is 0, so the next button refuses to move.
     */
    private int mPage = 1;
    private TextTagPresenter mTextPresenter;
    private int mTotalPage;
    private PicTagPresenter mPicTagPresenter;
    /**
     * Both flags are read from the fragment arguments in init.
     */
    private boolean isAddTag;
    private boolean mIsPic;

    @Override
    protected Class<FragmentMyLabelBinding> getBindingClass() {
        return FragmentMyLabelBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_label;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // bundle is used without a null check, so arguments must be set; keys that are missing
        // default to false.
        mIsPic = bundle.getBoolean("isPic", false);
        isAddTag = bundle.getBoolean("EXTRA_ADD_TAG", false);
    }

    @Override
    protected void initView() {
        // The add dialog opens on entry only for text tags with EXTRA_ADD_TAG set; in picture mode
        // tags are added through the add tile.
        if (isAddTag) {
            if (!mIsPic) {
                showAddNewTagDialog();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load always asks for page 1, whichever mode is active.
        loadData(1);
    }

    @Override
    protected void initListener() {
        mBinding.btnPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // On page 1 a toast is shown instead of sending a request.
                if (mPage == 1) {
                    showErrorToast("已经到第一页了");
                    return;
                }
                // A page value of -1 restarts at page 1; otherwise mPage 3 requests page 2.
                loadData(mPage != -1 ? (mPage - 1) : 1);
            }
        });

        mBinding.btnNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // With mPage 2 and mTotalPage 3, page 3 is requested; with mPage 3 the toast is
                // shown.
                if (mPage >= mTotalPage) {
                    showErrorToast("已经是最后一页了");
                    return;
                }
                loadData(mPage != -1 ? (mPage + 1) : 1);
            }
        });
    }

    /**
     * Only starts the request; the page fields change later, in the success callback.
     */
    private void loadData(int page) {
        if (mIsPic) {
            mPicTagPresenter.getTag(page);
        } else {
            mTextPresenter.getTag(page);
        }
    }

    private void showAddNewTagDialog() {
        // The tag name entered in the dialog is passed on to addBiaoqian.
        BiaoQianDialog dialog = new BiaoQianDialog(getActivity());
        dialog.show();
        dialog.setCallback(new BiaoQianDialog.Callback() {
            @Override
            public void onConfirm(String tagName) {
                addBiaoqian(tagName);
            }
        });
    }

    /**
     * Appended after the tags on every rebuild, so it is present even when the page is empty.
     * Tapping its image opens the add dialog in either mode.
     */
    private View createAddView() {
        View inflate = View.inflate(getActivity(), R.layout.item_biaoqian2, null);
        ImageView tvBiaoqian = (ImageView) inflate.findViewById(R.id.iv_add);
        tvBiaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddNewTagDialog();
            }
        });
        return inflate;
    }

    /**
     * Posts the name to the text or picture add endpoint and parses the reply as AddTagDto. Status
     * "50000" builds the VIP hint dialog, whose right button opens BuyVipActivity. Any other
     * reply, including one that yields no DTO, reloads page 1 and shows the added toast.
     */
    private void addBiaoqian(String tagName) {
        Map<String, String> params = new ArrayMap<>();
        String url = Constans.ADD_BIAOQIAN;
        if (mIsPic) {
            url = Constans.ADD_PIC_BIAO_QIAN;
        }
        params.put("tagname", tagName);
        showLoading();
        NetworkUtils.post(this, url, params, String.class, new GsonHttpConnection.OnResultListener<String>() {

            @Override
            public void onSuccess(String msg) {
                // Both outcomes dismiss the loading indicator first, so it ends with the request.
                dismissLoading();

                AddTagDto dto = JsonUtil.fromJson(msg, AddTagDto.class);
                // dto is checked before its status is read, so a null DTO goes to the else branch.
                if (dto != null && StringUtil.checkStr(dto.getStatus()) && dto.getStatus().equals("50000")) {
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
                    // A new tag is shown by reloading page 1, not the current page.
                    loadData(1);
                    ToastHelper.showToast("添加成功");
                }
            }

            @Override
            public void onFail(int eCode, String errMsg) {
                dismissLoading();

                showErrorToast(errMsg);
            }
        });
    }

    /**
     * Text-tag item: a tap opens TagPostActivity for the tag name, and a long press asks for
     * confirmation before deleteBiaoqian removes the tag.
     */
    private View createNewFlexItemTextView(BiaoQianDto.TagsBean itemObject) {
        View inflate = View.inflate(getActivity(), R.layout.item_biaoqian, null);
        final TextView tvBiaoqian = (TextView) inflate.findViewById(R.id.tv_biaoqian);
        tvBiaoqian.setText(itemObject.getTagname());
        tvBiaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagPostActivity.startActivity(getActivity(), itemObject.getTagname());
            }
        });

        tvBiaoqian.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DeleetBiaoQianDialog dialog = new DeleetBiaoQianDialog(getActivity());
                dialog.show();
                dialog.setCallback(new DeleetBiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        deleteBiaoqian(itemObject);
                    }
                });
                // Returning true consumes the long press so the normal click does not fire.
                return true;
            }
        });
        return inflate;
    }

    /**
     * Picture-tag counterpart of the method above: a tap opens TagShoppingActivity instead, and
     * the delete goes to the picture endpoint.
     */
    private View createNewFlexItemTextView(PicTagDto.TagsBean itemObject) {
        View inflate = View.inflate(getActivity(), R.layout.item_biaoqian, null);
        final TextView tvBiaoqian = (TextView) inflate.findViewById(R.id.tv_biaoqian);
        tvBiaoqian.setText(itemObject.getTagname());
        tvBiaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagShoppingActivity.startActivity(getActivity(), itemObject.getTagname());
            }
        });

        tvBiaoqian.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DeleetBiaoQianDialog dialog = new DeleetBiaoQianDialog(getActivity());
                dialog.show();
                dialog.setCallback(new DeleetBiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        deleteBiaoqian(itemObject);
                    }
                });
                return true;
            }
        });
        return inflate;
    }

    /**
     * Sends only the tag id. On success the raw reply is logged and page 1 is reloaded; on failure
     * the loading indicator is hidden and no message is shown.
     */
    private void deleteBiaoqian(BiaoQianDto.TagsBean itemObject) {
        Map<String, String> params = new ArrayMap<>();
        params.put("tagid", itemObject.getTagid());
        showLoading();
        NetworkUtils.post(this, Constans.DELETE_BIAOQIAN, params, String.class, new GsonHttpConnection.OnResultListener<String>() {

            @Override
            public void onSuccess(String msg) {
                dismissLoading();
                QMLog.e("Sdfa", msg);
                loadData(1);
                showSuccessToast("删除成功");
            }

            @Override
            public void onFail(int eCode, String errMsg) {
                dismissLoading();
            }
        });
    }

    /**
     * Same as the text delete, except that the picture endpoint also receives the current
     * account's session id.
     */
    private void deleteBiaoqian(PicTagDto.TagsBean itemObject) {
        Map<String, String> params = new ArrayMap<>();
        params.put("tagid", itemObject.getTagid());
        params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        showLoading();
        NetworkUtils.post(this, Constans.DELETE_PIC_BIAOQIAN, params, String.class, new GsonHttpConnection.OnResultListener<String>() {

            @Override
            public void onSuccess(String msg) {
                dismissLoading();
                QMLog.e("Sdfa", msg);
                loadData(1);
                showSuccessToast("删除成功");
            }

            @Override
            public void onFail(int eCode, String errMsg) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Both presenters are always created; loadData picks one by mIsPic.
        presenters.add(mTextPresenter = new TextTagPresenter(this));
        presenters.add(mPicTagPresenter = new PicTagPresenter(this));
    }

    @Override
    public void getPicTagSuccess(List<PicTagDto.TagsBean> tags, String page, String totalPage) {
        // The flexbox is emptied before the null and size check, so a null or empty list leaves
        // only the add tile. In that case the paging fields keep their values from the previous
        // load.
        mBinding.flexboxLayout.removeAllViews();
        if (tags != null && tags.size() > 0) {
            // page and totalPage arrive as Strings and are converted with NumberUtils.toInt.
            mTotalPage = NumberUtils.toInt(totalPage);
            mPage = NumberUtils.toInt(page);

            for (int i = 0; i < tags.size(); i++) {
                mBinding.flexboxLayout.addView(createNewFlexItemTextView(tags.get(i)));
            }
        }
        mBinding.flexboxLayout.addView(createAddView());
    }

    @Override
    public void getPicTagError(String error) {
        // Only the loading indicator is cleared; the current tags stay on screen.
        dismissLoading();
    }

    @Override
    public void getTextTagSuccess(List<BiaoQianDto.TagsBean> tags, String page, String totalPage) {
        // Same rebuild as getPicTagSuccess, using the text-tag item views.
        mBinding.flexboxLayout.removeAllViews();
        if (tags != null && tags.size() > 0) {
            mTotalPage = NumberUtils.toInt(totalPage);
            mPage = NumberUtils.toInt(page);
            for (int i = 0; i < tags.size(); i++) {
                mBinding.flexboxLayout.addView(createNewFlexItemTextView(tags.get(i)));
            }
        }
        mBinding.flexboxLayout.addView(createAddView());
    }

    @Override
    public void getTextTagError(String error) {
        dismissLoading();
    }
}
