/*
 * Shows one task passed as a serialized TaskBean in the launch intent: its icon, title and
 * description, plus an action button whose label and state depend on the task's apply status.
 * Tapping the action button posts an event chosen by the task's job name and carrying the task,
 * through EventManager. The button's state and the event it sends come from two separate fields of
 * the task.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.utils.ImageUtil;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.TaskBean;

public class JobCenterActivity extends AppCompatActivity {

    @BindView(R.id.iv_image)
    SimpleDraweeView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_completed)
    Button mTvCompleted;
    @BindView(R.id.tv_submit)
    Button mTvSubmit;
    private TaskBean mTask;

    public JobCenterActivity() {
    }

    public static void startActivity(Context context, TaskBean task) {
        Intent intent = new Intent(context, JobCenterActivity.class);
        Bundle bundle = new Bundle();
        // The "job" key must match the one read in onCreate.
        bundle.putSerializable("job", task);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_center);
        ButterKnife.bind(this);
        mTask = (TaskBean) getIntent().getSerializableExtra("job");
        // Without a task nothing is filled in and checkStatus is skipped, so the buttons keep
        // their layout state.
        if (mTask != null) {
            // The icon path is relative to the HTTP base address: an icon "a.png" loads BASE_URL +
            // "/a.png".
            ImageUtil.loadImage(mIvImage, HttpConfig.BASE_URL + "/" + mTask.getIcon());
            mTvTitle.setText(mTask.getTitle());
            mTvDescription.setText(mTask.getDescription());
            checkStatus();
        }
    }

    private void checkStatus() {
        // Maps the status string to the button's label and state, and any status not listed leaves
        // the button as it is. Only start_old and start mark it activated, only apply_old disables
        // it, and finish hides it and shows the completed label instead.
        switch (mTask.getApply()) {
            case "start_old":
                mTvSubmit.setVisibility(View.VISIBLE);
                mTvSubmit.setText("立即开始");
                mTvSubmit.setActivated(true);
                break;
            case "apply":
                mTvSubmit.setVisibility(View.VISIBLE);
                mTvSubmit.setText("申请任务");
                break;
            case "apply_old":
                mTvSubmit.setText("不满足申请条件");
                mTvSubmit.setEnabled(false);
                break;
            case "apply_again":
                mTvSubmit.setVisibility(View.VISIBLE);
                mTvSubmit.setText("重新申请");
                break;
            case "start":
                mTvSubmit.setVisibility(View.VISIBLE);
                mTvSubmit.setText("去完成");
                mTvSubmit.setActivated(true);
                break;
            case "finish":
                mTvSubmit.setVisibility(View.GONE);
                mTvCompleted.setVisibility(View.VISIBLE);
                mTvCompleted.setText("已完成");
                break;
            case "gain":
                mTvSubmit.setVisibility(View.VISIBLE);
                mTvSubmit.setText("领取奖励");
                break;
        }
    }

    @OnClick({R.id.tv_completed, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the completed label do nothing.
            case R.id.tv_completed:
                break;
            case R.id.tv_submit:
                // The action follows the task's job name, not the apply status shown on the
                // button.
                String checkFunction = mTask.getJob();
                doTask(checkFunction);
                break;
        }
    }

    private void doTask(String checkFunction) {
        // Only doPost and doSendGift post an event, each with its own tag and the task as payload;
        // any other job name does nothing.
        switch (checkFunction) {
            case "doPost":
                EventManager.post(new Event("TAG_DO_POST", mTask));
                break;
            case "doSendGift":
                EventManager.post(new Event("TAG_DO_SEND_GIFT", mTask));
                break;
        }
    }
}
