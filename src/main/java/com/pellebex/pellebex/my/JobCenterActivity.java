/*
 * Shows one task passed as the serializable extra "job" and offers a single action button whose
 * text and state follow the task's apply status. checkStatus maps getApply onto the submit button.
 * A submit click posts the task object on EventBusManager with a tag chosen by getJob, leaving the
 * work to whatever receives that event. When the extra is absent, no view is filled in.
 */
package com.pellebex.pellebex.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.utils.ImageUtil;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.my.bean.TaskBean;

import config.HttpConfig;

public class JobCenterActivity extends AppCompatActivity {

    @BindView(R.id.iv_image)
    SimpleDraweeView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_submit)
    Button mTvSubmit;
    @BindView(R.id.tv_completed)
    Button mTvCompleted;
    private TaskBean.DataBean job;

    /**
     * Puts data under the key "job", which is the key onCreate reads back.
     */
    public static void startActivity(TaskActivity context, TaskBean.DataBean data) {
        Intent intent = new Intent(context, JobCenterActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("job", data);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_center);
        ButterKnife.bind(this);

        job = (TaskBean.DataBean) getIntent().getSerializableExtra("job");
        if (job != null) {
            // The icon URL is BASE_URL, a slash, then the icon path. For example, an icon of a.png
            // gives BASE_URL/a.png.
            ImageUtil.loadImage(mIvImage, HttpConfig.BASE_URL + "/" + job.getIcon());
            mTvTitle.setText(job.getTitle());
            mTvDescription.setText(job.getDescription());
            checkStatus();
        }
    }

    private void checkStatus() {
        // Switching on a String throws NullPointerException if getApply returns null. The two
        // start states mark the button activated, apply_old disables it without touching its
        // visibility, and finish swaps it for the completed label. An unknown status leaves both
        // buttons as the layout set them.
        switch (job.getApply()) {
            case "start":
                mTvSubmit.setVisibility(View.VISIBLE);
                mTvSubmit.setText("去完成");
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
            case "gain":
                mTvSubmit.setVisibility(View.VISIBLE);
                mTvSubmit.setText("领取奖励");
                break;
            case "finish":
                mTvSubmit.setVisibility(View.GONE);
                mTvCompleted.setVisibility(View.VISIBLE);
                mTvCompleted.setText("已完成");
                break;
            case "start_old":
                mTvSubmit.setVisibility(View.VISIBLE);
                mTvSubmit.setText("立即开始");
                mTvSubmit.setActivated(true);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_completed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Only doSendGift and doPost post an event. Other jobs, and clicks on
                // tv_completed, do nothing.
                switch (job.getJob()) {
                    case "doSendGift":
                        EventBusManager.postEvent(job, "tag_do_send_gift");
                        break;
                    case "doPost":
                        EventBusManager.postEvent(job, "tag_do_post");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
