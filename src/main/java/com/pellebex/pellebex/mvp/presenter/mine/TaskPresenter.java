/*
 * Sends the task-center requests for the user's tasks and forwards each outcome to the view. Three
 * methods fetch the applied, finished and quit task lists, and two act on a single task by id by
 * starting or finishing it. Every method builds a fresh parameter map, calls the matching
 * ApiService endpoint from getApiServiceV1, applies the base presenter's apply() transformer, and
 * subscribes a RequestCallBack. That callback's onSuccess and onFailure each call one success or
 * error method on the view. No state is kept between calls, and each view call is skipped when
 * mView is null.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.bean.TaskBean;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.TaskContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskPresenter extends BasePresenter<TaskContract.TaskView> implements TaskContract.ITaskPresenter{


    public TaskPresenter(TaskContract.TaskView view) {
        super(view);
    }

    @Override
    public void getTaskListApplied() {
        // The list requests carry only the sign entry; no user id or paging values are sent from
        // here.
        Map<String, Object> params = new HashMap<>();
        params.put("sign","YOUR_API_SIGN");
        getApiServiceV1(ApiService.class).getTaskListApplied(params).compose(apply()).subscribe(new RequestCallBack<List<TaskBean>>() {
            @Override
            public void onSuccess(List<TaskBean> result) {
                if(mView != null){
                    mView.getTaskListAppliedSuccess(result);
                }
            }

            @Override
            public void onFailure(int stateCode, int errorCode, String errorMsg) {
                if(mView != null){
                    mView.getTaskListAppliedError(errorMsg);
                }
            }
        });
    }

    @Override
    public void startTask(String id) {
        Map<String, Object> param = new HashMap<>();
                param.put("id",id);
                // The uid is read from the account manager at call time, so the request uses
                // whichever account is current when startTask runs, alongside the fixed action and
                // job values.
                param.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
                param.put("action","jobcenter");
                param.put("job","startActivity");
                param.put("sign","YOUR_API_SIGN");
        getApiServiceV1(ApiService.class).startTask(param).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if(mView != null){
                    // The success callback hands back the same id that was passed in, so the view
                    // can tell which task started; the response body itself is ignored.
                    mView.startTaskSuccess(id);
                }
            }

            @Override
            public void onFailure(int stateCode, int errorCode, String errorMsg) {
                if(mView != null){
                    mView.startTaskError(errorMsg);
                }
            }
        });
    }

    @Override
    public void finishedTask(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id",id);
        // The step value is fixed at "2" for every finish request; no other step is sent from this
        // presenter.
        param.put("step","2");
        param.put("sign","YOUR_API_SIGN");
        getApiServiceV1(ApiService.class).finishedTask(param).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if(mView != null){
                    mView.finishedTaskSuccess();
                }
            }

            @Override
            public void onFailure(int stateCode, int errorCode, String errorMsg) {
                if(mView != null){
                    // The errorCode argument, not stateCode, decides the branch. errorCode 40000
                    // ends in finishedTaskSuccess exactly like a normal response, while any other
                    // code passes errorMsg to finishedTaskError.
                    if(errorCode == 40000){
                        //错误码40000按成功处理
                        mView.finishedTaskSuccess();
                    }else{
                        mView.finishedTaskError(errorMsg);
                    }
                }
            }
        });
    }

    @Override
    public void getTaskListFinish() {
        Map<String, Object> params = new HashMap<>();
        params.put("sign","YOUR_API_SIGN");
        getApiServiceV1(ApiService.class).getTaskListFinished(params).compose(apply()).subscribe(new RequestCallBack<List<TaskBean>>() {
            @Override
            public void onSuccess(List<TaskBean> result) {
                if(mView != null){
                    mView.getTaskListFinishedSuccess(result);
                }
            }

            @Override
            public void onFailure(int stateCode, int errorCode, String errorMsg) {
                if(mView != null){
                    mView.getTaskListFinishedError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getTaskListQuit() {
        Map<String, Object> params = new HashMap<>();
        params.put("sign","YOUR_API_SIGN");
        getApiServiceV1(ApiService.class).getTaskListQuit(params).compose(apply()).subscribe(new RequestCallBack<List<TaskBean>>() {
            @Override
            public void onSuccess(List<TaskBean> result) {
                if(mView != null){
                    mView.getTaskListQuitSuccess(result);
                }
            }

            @Override
            public void onFailure(int stateCode, int errorCode, String errorMsg) {
                if(mView != null){
                    mView.getTaskListQuitError(errorMsg);
                }
            }
        });
    }
}
