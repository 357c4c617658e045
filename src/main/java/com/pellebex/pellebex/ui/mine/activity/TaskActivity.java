/*
 * Task center screen that lists the user's tasks and lets them start tasks, complete them or claim
 * rewards. initData starts a chain of three loads through TaskPresenter: applied tasks, then
 * finished tasks, then quit tasks. Each success or error callback triggers the next load, and
 * every path ends in showData, which switches between the list and the empty view. Row buttons and
 * events from JobCenterActivity both go through the adapter's OnTaskListener. A posting task is
 * started on the server and FbTieziActivity2 is opened for a result; a successful post marks the
 * remembered dataBean finished, and each finished task reloads the whole chain.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityTaskBinding;
import com.pellebex.pellebex.fb.FbTieziActivity2;
import com.pellebex.pellebex.model.bean.TaskBean;
import com.pellebex.pellebex.mvp.contract.mine.TaskContract;
import com.pellebex.pellebex.mvp.presenter.mine.TaskPresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.mine.adapter.TaskCenterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 任务界面
 */
public class TaskActivity extends BaseMvpActivity<ActivityTaskBinding> implements TaskContract.TaskView {

    private TaskCenterAdapter mAdapter;
    private TaskPresenter mTaskPresenter;
    /**
     * Task whose start or gift action was last requested. startTaskSuccess reads its factor's fid,
     * and onActivityResult completes it; onReward does not set it.
     */
    private TaskBean dataBean;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TaskActivity.class));
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    public void init(Bundle saveInstance) {
        super.init(saveInstance);
        mAdapter = new TaskCenterAdapter(mContext, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskBean>() {
            @Override
            public void onItemClicked(List<TaskBean> data, int position) {
                // Tapping a row opens its detail screen, which can post the task back here as an
                // event.
                JobCenterActivity.startActivity(mContext, data.get(position));
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mTaskPresenter = new TaskPresenter(this);
        presenters.add(mTaskPresenter);
    }

    @Override
    public void initListener() {
        mBinding.ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view also serves as a login prompt: tapping it opens login only when
                // the user is not logged in, and otherwise does nothing.
                if (!AccountInfoManager.getInstance().checkUserIsLogin()) {
                    LoginActivity.startActivity(mContext);
                }
            }
        });
        mAdapter.setOnTaskListener(new TaskCenterAdapter.OnTaskListener() {
            @Override
            public void onDoSendGift(TaskBean data) {
                dataBean = data;
                // Gift tasks are completed directly, with no start step.
                mTaskPresenter.finishedTask(dataBean.getId());
            }

            @Override
            public void onDoUpdateData(TaskBean data) {

            }

            @Override
            public void onDoPost(TaskBean data) {
                dataBean = data;
                // Posting tasks are started on the server first; startTaskSuccess then opens the
                // posting screen.
                mTaskPresenter.startTask(data.getId());
            }

            @Override
            public void onReward(TaskBean data) {
                mTaskPresenter.finishedTask(data.getId());
            }

        });
    }

    @Override
    protected void initData() {
        mTaskPresenter.getTaskListApplied();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The posting screen reporting success completes the remembered task.
        if (resultCode == FbTieziActivity2.CODE_RESULT_OK && requestCode == FbTieziActivity2.CODE_RELEASE_TIE_ZI) {
            // Nothing is finished if no task was started or sent while this screen was alive.
            if (dataBean == null) {
                return;
            }
            mTaskPresenter.finishedTask(dataBean.getId());
        }
    }

    /**
     * The task detail (JobCenterActivity) posts its button's task here; it goes the way the row's
     * button sends it.
     */
    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "TAG_DO_POST":
                TaskBean task = (TaskBean) event.getData();
                // TextUtils.equals accepts null, so a null apply value goes to onDoPost.
                if (TextUtils.equals("gain", task.getApply()))
                    mAdapter.getOnTaskListener().onReward(task);
                else
                    mAdapter.getOnTaskListener().onDoPost(task);
                break;
            case "TAG_DO_SEND_GIFT":
                mAdapter.getOnTaskListener().onDoSendGift((TaskBean) event.getData());
                break;
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected Class<ActivityTaskBinding> getBindingClass() {
        return ActivityTaskBinding.class;
    }

    @Override
    public void getTaskListAppliedSuccess(List<TaskBean> bookStack) {
        // A null list clears the applied tasks and shows the empty view at once; the chain still
        // continues, and showData later recomputes visibility.
        if (bookStack != null) {
            mAdapter.setData(bookStack, true);
        } else {
            mAdapter.setData(new ArrayList<TaskBean>(), true);
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        mTaskPresenter.getTaskListFinish();
    }

    @Override
    public void getTaskListAppliedError(String error) {
        // On failure the applied part is emptied and visibility is refreshed, but the finished and
        // quit loads still run.
        showErrorToast(error);
        mAdapter.setData(new ArrayList<TaskBean>(), true);
        mTaskPresenter.getTaskListFinish();
        showData();
    }

    @Override
    public void getTaskListFinishedSuccess(List<TaskBean> bookStack) {
        // Second step of the chain; it passes false where the applied step passes true, then moves
        // on to the quit list.
        mAdapter.setData(bookStack, false);
        mTaskPresenter.getTaskListQuit();
        showData();
    }

    @Override
    public void getTaskListFinishedError(String error) {
        // A failure here still continues to the quit load, so the chain reaches showData either
        // way.
        mTaskPresenter.getTaskListQuit();
        showData();
    }

    @Override
    public void getTaskListQuitSuccess(List<TaskBean> bookStack) {
        mAdapter.setData(bookStack, false);
        showData();
    }

    @Override
    public void getTaskListQuitError(String error) {
        showData();
    }

    @Override
    public void finishedTaskSuccess() {
        // Posts CHECK_UPDATE_LEVEL, as sign-in does, and reloads all three lists from the start.
        showSuccessToast("恭喜您完成任务");
        EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
        mTaskPresenter.getTaskListApplied();
    }

    @Override
    public void finishedTaskError(String error) {
        showErrorToast(error);
    }

    @Override
    public void startTaskSuccess(String homeTaskId) {
        // Relies on dataBean having been set by onDoPost; it passes the fid of dataBean's factor
        // and the server's homeTaskId to the posting screen, which is opened for a result.
        FbTieziActivity2.startActivityForResult(this, dataBean.getFactor().getFid(), homeTaskId, true);
    }

    @Override
    public void startTaskError(String error) {
        showErrorToast(error);
    }

    private void showData() {
        // Visibility depends only on how many items the adapter holds after the latest setData.
        if (mAdapter.getData().size() > 0) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.ivEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

}
