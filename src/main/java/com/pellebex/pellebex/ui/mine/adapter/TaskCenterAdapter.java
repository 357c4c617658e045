/*
 * Renders TaskBean rows in a task-center list and turns taps on each row's submit button into
 * calls on an OnTaskListener. bindSingleData reads the row's task from mData, resets the status
 * views, and then uses the task's apply string to choose which label or completion badge to show.
 * The task's job string later decides which listener method a tap reaches. The listener can be set
 * before or after binding, since it is read only when a tap happens.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemTaskCenterBinding;
import com.pellebex.pellebex.model.bean.TaskBean;

import java.util.List;

public class TaskCenterAdapter extends SingleAdapter<TaskBean, ItemTaskCenterBinding> {

    public static final String TAG_DO_POST = "tag_do_post";
    public static final String TAG_DO_SEND_GIFT = "tag_do_send_gift";

    /**
     * Stays null until setOnTaskListener is called, and taps are ignored while it is null.
     */
    private OnTaskListener mOnTaskListener;

    public TaskCenterAdapter(Context context, Object childRefreshHeader) {
        super(context, childRefreshHeader);
    }

    @Override
    protected ViewHolder<ItemTaskCenterBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemTaskCenterBinding.bind(getItemView(parent, R.layout.item_task_center)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemTaskCenterBinding> holder, int listPosition, List<Object> payloads) {
        TaskBean task = mData.get(listPosition);
        // The icon value is joined to the base URL with a slash, so an icon of a.png becomes
        // BASE_URL/a.png.
        ImageUtil.loadImage(holder.mBinding.ivImage, HttpConfig.BASE_URL + "/" + task.getIcon());
        holder.mBinding.tvTitle.setText(task.getTitle());
        holder.mBinding.tvDescription.setText(task.getDescription());
        // Both views are hidden and the button is re-enabled first because holders are reused. An
        // apply value that matches no case leaves the row with neither button nor badge.
        holder.mBinding.tvCompleted.setVisibility(View.GONE);
        holder.mBinding.tvSubmit.setVisibility(View.GONE);
        holder.mBinding.tvSubmit.setEnabled(true);
        switch (task.getApply()) {
            case "apply":
                /*
                 * 申请
                 */
                holder.mBinding.tvSubmit.setVisibility(View.VISIBLE);
                holder.mBinding.tvSubmit.setText("申请任务");
                break;
            case "gain":
                /*
                 * 领取
                 */
                holder.mBinding.tvSubmit.setVisibility(View.VISIBLE);
                holder.mBinding.tvSubmit.setText("领取奖励");
                break;
            case "start":
                holder.mBinding.tvSubmit.setVisibility(View.VISIBLE);
                holder.mBinding.tvSubmit.setText("去完成");
                holder.mBinding.tvSubmit.setActivated(true);
                break;
            case "start_old":
                /*
                 * 立即开始
                 * */
                holder.mBinding.tvSubmit.setVisibility(View.VISIBLE);
                holder.mBinding.tvSubmit.setText("立即开始");
                holder.mBinding.tvSubmit.setActivated(true);
                break;
            case "finish":
                /*
                 * 已完成
                 * */
                holder.mBinding.tvSubmit.setVisibility(View.GONE);
                holder.mBinding.tvCompleted.setVisibility(View.VISIBLE);
                holder.mBinding.tvCompleted.setText("已完成");
                break;
            // This case never makes the button visible after the reset above, so the disabled
            // label stays hidden.
            case "apply_old":
                /*
                 * 不满足申请条件
                 * */
                holder.mBinding.tvSubmit.setText("不满足申请条件");
                holder.mBinding.tvSubmit.setEnabled(false);
                break;
            case "apply_again":
                /*
                 * 重新申请
                 * */
                holder.mBinding.tvSubmit.setVisibility(View.VISIBLE);
                holder.mBinding.tvSubmit.setText("重新申请");
                break;
        }
        // A new listener is set on each bind and captures this task, so a reused holder reports
        // the task it currently shows.
        holder.mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnTaskListener == null) return;
                // Jobs other than these three produce no callback.
                switch (task.getJob()) {
                    case "doPost":
                        // A doPost task whose apply is gain is claiming its reward rather than
                        // posting, so it goes to onReward.
                        if (TextUtils.equals("gain", task.getApply()))
                            mOnTaskListener.onReward(task);
                        else
                            mOnTaskListener.onDoPost(task);
                        break;
                    case "doSendGift":
                        mOnTaskListener.onDoSendGift(task);
                        break;
                    case "doUpdatedata":
                        mOnTaskListener.onDoUpdateData(task);
                        break;
                }
            }
        });
    }

    public OnTaskListener getOnTaskListener() {
        return mOnTaskListener;
    }

    public void setOnTaskListener(OnTaskListener mOnTaskListener) {
        this.mOnTaskListener = mOnTaskListener;
    }

    /**
     * Callbacks the host implements; each one receives the TaskBean of the tapped row.
     */
    public interface OnTaskListener {
        void onDoPost(TaskBean task);

        void onDoSendGift(TaskBean task);

        void onDoUpdateData(TaskBean task);

        void onReward(TaskBean task);
    }
}
