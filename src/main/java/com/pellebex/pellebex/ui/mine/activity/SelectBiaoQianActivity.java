/*
 * Lets the user pick tags from a fetched list, add custom ones and save the selection one tag at a
 * time. initData asks TextTagPresenter for the list. getTextTagSuccess fills mData and draws each
 * entry as a toggleable chip in the flexbox, followed by an add button that opens BiaoQianDialog.
 * OK copies the selected entries into mHasSelectData and sends the first one to AddTagPresenter.
 * Each addTagSuccess then sends the next, so requests run strictly in sequence and the success
 * toast appears once the queue is empty.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivitySelectBiaoqianBinding;
import com.pellebex.pellebex.dialog.BiaoQianDialog;
import com.pellebex.pellebex.model.dto.BiaoQianDto;
import com.pellebex.pellebex.model.dto.BiaoQianGuideDto;
import com.pellebex.pellebex.mvp.contract.common.AddTagContract;
import com.pellebex.pellebex.mvp.contract.common.TextTagContract;
import com.pellebex.pellebex.mvp.presenter.common.AddTagPresenter;
import com.pellebex.pellebex.mvp.presenter.common.TextTagPresenter;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectBiaoQianActivity extends BaseMvpActivity<ActivitySelectBiaoqianBinding> implements TextTagContract.TextTagView, AddTagContract.AddTagView {

    private TextTagPresenter mTextTagPresenter;
    private AddTagPresenter mAddTagPresenter;
    /**
     * Backing list for the chips. Each chip reads and toggles the isSelect flag of the entry at
     * its own index, so the order here must match the order of the chips in the flexbox.
     */
    private List<BiaoQianDto.TagsBean> mData = new ArrayList<>();

    /**
     * A null context is ignored rather than failing.
     */
    public static void startActivity(Context context){
        if (context != null){
            Intent intent = new Intent(context, SelectBiaoQianActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_biaoqian;
    }

    @Override
    protected Class<ActivitySelectBiaoqianBinding> getBindingClass() {
        return ActivitySelectBiaoqianBinding.class;
    }

    @Override
    protected void initData() {
        super.initData();
        // The chips are built only when getTextTagSuccess answers this request.
        mTextTagPresenter.getTag(1);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择标签");
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // The assignments inside add() keep references so the listeners can call the presenters
        // directly.
        list.add(mTextTagPresenter = new TextTagPresenter(this));
        list.add(mAddTagPresenter = new AddTagPresenter(this));
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The save queue is rebuilt from scratch so entries left over from an earlier,
                // partly failed run are dropped.
                mHasSelectData.clear();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()){
                        mHasSelectData.add(mData.get(i));
                    }
                }
                // Only the first tag is sent here and the rest follow from addTagSuccess. Example:
                // with A, B and C selected, A is sent now and the queue holds B and C. With
                // nothing selected the screen closes without any request.
                if (mHasSelectData.size() > 0){
                    String name = mHasSelectData.get(0).getTagname();
                    mHasSelectData.remove(0);
                    mAddTagPresenter.addTag(name);
                } else {
                    finishIdle();
                }
            }
        });
    }

    /**
     * Builds the trailing add button. A name confirmed in the dialog becomes a new, already
     * selected chip through addBiaoqian.
     */
    private View createAddView(){
        View view = View.inflate(mContext, R.layout.item_biaoqian2, null);
        ImageView imageView = view.findViewById(R.id.iv_add);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiaoQianDialog biaoQianDialog = new BiaoQianDialog(mContext);
                biaoQianDialog.show();
                biaoQianDialog.setCallback(new BiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm(String name) {
                        addBiaoqian(name);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Appends the new tag already marked selected, then clears and redraws every chip. This keeps
     * the add button last and keeps each chip's stored index equal to its mData index.
     */
    private void addBiaoqian(String name){
        BiaoQianDto.TagsBean tagsBean = new BiaoQianDto.TagsBean();
        tagsBean.setTagname(name);
        tagsBean.setSelect(true);
        mData.add(tagsBean);
        mBinding.flexboxLayout.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            mBinding.flexboxLayout.addView(createNewFlexItemTextView(mData.get(i), i));
        }
        mBinding.flexboxLayout.addView(createAddView());
    }

    /**
     * position must be the item's index in mData, because both the initial style and the click
     * toggle read mData.get(position) rather than item.
     */
    private View createNewFlexItemTextView(final BiaoQianDto.TagsBean item, final int position){
        View view = View.inflate(mContext, R.layout.item_biaoqian, null);
        final TextView tv_biaoqian = view.findViewById(R.id.tv_biaoqian);
        tv_biaoqian.setText(item.getTagname());
        if (mData.get(position).isSelect()){
            tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian_pink);
            tv_biaoqian.setTextColor(Color.parseColor("#ffa0bb"));
        } else {
            tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian);
            tv_biaoqian.setTextColor(Color.parseColor("#979797"));
        }
        tv_biaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is flipped first and the style is then taken from it, so view
                // and data stay in step: pink for selected, grey for not.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                if (mData.get(position).isSelect()) {
                    tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian_pink);
                    tv_biaoqian.setTextColor(Color.parseColor("#ffa0bb"));
                } else {
                    tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian);
                    tv_biaoqian.setTextColor(Color.parseColor("#979797"));
                }
            }
        });
        return view;
    }


    @Override
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * Back opens MainActivity before closing this screen instead of only finishing.
     */
    @Override
    public void onBackPressed() {
        MainActivity.startActivity(mContext);
        finishIdle();
    }

    /**
     * The idle animation is applied for both enter and exit right after finish.
     */
    public void finishIdle(){
        super.finish();
        super.overridePendingTransition(R.anim.idle,R.anim.idle);
    }

    /**
     * A failed load shows nothing and builds no chips.
     */
    @Override
    public void getTextTagError(String msg) {

    }

    @Override
    public void getTextTagSuccess(List<BiaoQianDto.TagsBean> list, String pagesize, String page) {
        // mData is refilled from list in the same order, so each index i used for a chip is also
        // its mData index.
        mData.clear();
        mData.addAll(list);
        QMLog.e("safdf", JsonUtil.toJson(mData));
        for (int i = 0; i < list.size(); i++) {
            mBinding.flexboxLayout.addView(createNewFlexItemTextView(list.get(i), i));
        }
        mBinding.flexboxLayout.addView(createAddView());
    }

    @Override
    public void addTagError(int code, String msg) {
        // Saving stops at the failed tag; pressing OK again rebuilds the queue from the selection.
        mHasSelectData.clear();
        showErrorToast(msg);
    }

    /**
     * Queue of selected tags still waiting to be sent. Its head is removed before each addTag
     * call.
     */
    private List<BiaoQianDto.TagsBean> mHasSelectData = new ArrayList<>();

    @Override
    public void addTagSuccess(List<BiaoQianGuideDto.TagsBean> list) {
        // Runs after each saved tag. An empty queue means the last tag has finished; otherwise the
        // next head is sent. Example: queue B, C, then B is sent (queue C), then C is sent (queue
        // empty), then the toast shows.
        if (mHasSelectData.isEmpty()){
            showSuccessToast("保存成功");
        } else {
            String name = mHasSelectData.get(0).getTagname();
            mHasSelectData.remove(0);
            mAddTagPresenter.addTag(name);
        }
    }
}
