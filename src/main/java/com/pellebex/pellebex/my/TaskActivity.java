/*
 * Shows the task center: a vertical list built from three server requests (applied, finish, then
 * quit tasks) that append to one shared list, with the adapter refreshed only after the last one.
 * Tapping a row opens JobCenterActivity for that task. EventBus PostEvents drive task completion.
 * "tag_do_post" stores the task in dataBean, tells the server the task has started, then opens the
 * posting screen, and a result code of 1 for CODE_RELEASE_TIE_ZI finishes that stored task.
 * "tag_do_send_gift" finishes the task at once, and each successful finish reloads the whole list.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.utils.Log;
import android.utils.Toast;
import android.view.View;
import android.volley.GsonHttpConnection;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.http.JsonUtil;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.fb.FbTieziActivity2;
import com.pellebex.pellebex.listener.OnItemListener;
import com.pellebex.pellebex.my.adapter.TaskCenterAdapter;
import com.pellebex.pellebex.my.bean.TaskBean;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务中心
 */
public class TaskActivity extends BaseActivity implements EventBusManager.OnEventBusListener {

    @BindView(R.id.head)
    HeadView mHead;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared by reference with the adapter and the click handler; the three load
     * steps append to it, and only initData clears it.
     */
    private List<TaskBean.DataBean> mData = new ArrayList<>();

    private TaskCenterAdapter mAdapter;

    /**
     * Request code matched in onActivityResult; together with result code 1 it completes the task
     * held in dataBean.
     */
    public static final int CODE_RELEASE_TIE_ZI = 0;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        // Registered for the activity's lifetime and undone in onDestroy, so task events can
        // arrive while the list is loading.
        EventBusManager.register(this);
        mAdapter = new TaskCenterAdapter(this, mData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // The position indexes mData directly, which works because the adapter was built
                // over this same list instance.
                JobCenterActivity.startActivity(TaskActivity.this, mData.get(position));
            }
        });
        initData();
    }

    private void initData() {
        // Rows accumulate across the three requests, so without this clear a reload after
        // finishJob would show every task twice.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        loadData("applied");
    }

    private void loadData(final String job) {
        Map<String, String> map = null;
        // android.util.ArrayMap exists only from API 19, so older devices fall back to HashMap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            map = new ArrayMap<>();
        } else {
            map = new HashMap<>();
        }
        map.put("job", job);
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        NetworkUtils.post(this, Common.JOB_CENTER, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String msg) {
                Log.e("TAG", msg);
                TaskBean taskBean = JsonUtil.fromJson(msg, TaskBean.class);
                // An empty or unparsable response adds nothing, but the chain still moves on to
                // the next category.
                if (taskBean != null && taskBean.getData() != null) {
                    mData.addAll(taskBean.getData());
                }
                // 依次加载 applied、finish、quit 三类任务，全部加载完后刷新列表
                switch (job) {
                    case "applied":
                        loadData("finish");
                        break;
                    case "finish":
                        loadData("quit");
                        break;
                    case "quit":
                        // Only this last step notifies the adapter; for example, 2 applied, 3
                        // finished and 0 quit tasks appear together as 5 rows once the quit
                        // response arrives.
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A failure ends the chain: later categories are not requested and the adapter is
                // not notified, although rows from earlier steps stay in mData.
                showToas(errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 1 is ignored, so the task is not marked finished.
        if (resultCode == 1) {
            switch (requestCode) {
                case CODE_RELEASE_TIE_ZI:
                    // dataBean is only set by onEvent and is not kept in the saved state, so it is
                    // null if no task event arrived in this instance.
                    if (dataBean != null) {
                        finishJob(dataBean.getId());
                        showToast("发帖成功");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Task chosen by the latest event, shared between onEvent and onActivityResult.
     */
    private TaskBean.DataBean dataBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(PostEvent event) {
        switch (event.tag) {
            case "tag_do_post":
                // The event payload must be a TaskBean.DataBean, or this cast throws.
                dataBean = (TaskBean.DataBean) event.event;
                final Map<String, String> map = new HashMap<>();
                map.put("id", dataBean.getId());
                map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
                // The posting screen opens only after the start request succeeds, using the forum
                // id from the task's factor; on failure nothing happens.
                NetworkUtils.post(this, Common.START_TASK, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        FbTieziActivity2.startActivityForResult(TaskActivity.this, dataBean.getFactor().getFid(), true);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
                break;
            case "tag_do_send_gift":
                dataBean = (TaskBean.DataBean) event.event;
                // Gift tasks skip the posting screen and are completed straight away.
                finishJob(dataBean.getId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }

    private void applyJob(String jobid) {
        Map<String, String> map = new HashMap<>();
        map.put("job", "apply");
        map.put("step", "2");
        map.put("jobid", jobid);
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        NetworkUtils.post(this, Common.APPLY_JOB, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String msg) {
                showToast("申请成功");
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, 0).show();
    }

    private void quitJob(String jobid) {
        Map<String, String> map = new HashMap<>();
        map.put("job", "apply");
        map.put("step", "2");
        map.put("jobid", jobid);
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        NetworkUtils.post(this, Common.APPLY_JOB, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String msg) {
                showToast("取消成功");
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Completion is posted to the APPLY_JOB endpoint with job "gain", the task id, uid and session
     * id.
     */
    private void finishJob(String jobid) {
        Map<String, String> map = new HashMap<>();
        map.put("job", "gain");
        map.put("step", "2");
        map.put("id", jobid);
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        NetworkUtils.post(this, Common.APPLY_JOB, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String msg) {
                showToast("完成任务");
                // Refetches all three categories so the finished task shows its new state.
                initData();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

}
