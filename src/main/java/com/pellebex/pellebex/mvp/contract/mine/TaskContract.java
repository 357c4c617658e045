/*
 * Declares three task-list requests plus starting and finishing a task by id, each with a success
 * and an error view callback. The three lists share the TaskBean type. startTaskSuccess returns a
 * String, while finishedTaskSuccess carries nothing.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.bean.TaskBean;

import java.util.List;

public interface TaskContract {
    interface TaskView extends BaseView {
        void getTaskListAppliedSuccess(List<TaskBean> data);
        void getTaskListAppliedError(String msg);
        void getTaskListFinishedSuccess(List<TaskBean> data);
        void getTaskListFinishedError(String msg);
        void getTaskListQuitSuccess(List<TaskBean> data);
        void getTaskListQuitError(String msg);

        void startTaskSuccess(String data);
        void startTaskError(String msg);

        void finishedTaskSuccess();
        void finishedTaskError(String msg);
    }

    interface ITaskPresenter {

        void getTaskListApplied();
        /**
         * Its callbacks are named getTaskListFinished rather than getTaskListFinish.
         */
        void getTaskListFinish();
        void getTaskListQuit();
        void startTask(String task_id);
        void finishedTask(String task_id);

    }
}
