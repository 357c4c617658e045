/*
 * Sends messages through the Api sendMessage call by building a parameter map, running the request
 * on the schedulers supplied by the calling activity, and handling the result in a
 * RequestCallBack. Three overloads differ in how recipients are named and how results are
 * reported: one targets a single uid and reports to a MessageListener, one targets the selected
 * users by name and also reports to a listener, and one targets a single uid and only logs the
 * outcome. Every overload sends "ck" as "post" along with the title, content and category. A
 * single shared instance is exposed through getInstance.
 */
package com.pellebex.pellebex.ui.message.common;

import androidx.collection.ArrayMap;

import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.User;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.net.Api;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MessageManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns the
     * same object.
     */
    private static MessageManager sInstance = new MessageManager();

    public static MessageManager getInstance() {
        return sInstance;
    }

    /**
     * The listener is called from both callbacks without a null check, so callers must pass a
     * non-null listener.
     */
    public void sendMessage(BaseActivity activity, String uid, String title, String content, String category, MessageListener listener) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("ck", "post");
        params.put("uid", uid);
        params.put("atc_title", title);
        params.put("atc_content", content);
        params.put("categoryid", category);
        // Threading for the request and for the callbacks comes from the activity's
        // applySchedulers, so the activity's lifecycle handling applies to this request.
        Http.http.createApi(Api.class)
                .sendMessage(params)
                .compose(activity.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        listener.onSuccess();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        listener.onFail(errCode, errMsg);
                    }
                });
    }

    /**
     * Recipients are given by name rather than uid, and only users whose isSelect() is true are
     * sent.
     */
    public void sendMessage(BaseActivity activity, List<User> userList, String title, String content, String category, MessageListener listener) {
        // Identity map with distinct key instances so every "usernames[]" entry is kept
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("ck", "post");
        // For example, users A (selected), B (not selected) and C (selected) produce two
        // "usernames[]" entries, A and C; if no user is selected, no "usernames[]" key is sent at
        // all.
        for (User user : userList) {
            if (user.isSelect()) {
                // A string literal would be the same interned instance on every pass, so each put
                // would replace the previous entry; new String gives each recipient its own key.
                params.put(new String("usernames[]"), user.getName());
            }
        }
        params.put("atc_title", title);
        params.put("atc_content", content);
        params.put("categoryid", category);
        Http.http.createApi(Api.class)
                .sendMessage(params)
                .compose(activity.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        listener.onSuccess();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        listener.onFail(errCode, errMsg);
                    }
                });
    }

    /**
     * Nothing is reported back to the caller; both success and failure are only written to the log
     * with QMLog.e under the tag "TAG".
     */
    public void sendMessage(BaseActivity activity, String uid, String title, String content, String category) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("ck", "post");
        params.put("uid", uid);
        params.put("atc_title", title);
        params.put("atc_content", content);
        params.put("categoryid", category);
        Http.http.createApi(Api.class)
                .sendMessage(params)
                .compose(activity.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        QMLog.e("TAG", emptyDto);
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        QMLog.e("TAG", errMsg);
                    }
                });
    }


    /**
     * Receives the outcome of a send: onFail gets the error code and message exactly as
     * RequestCallBack.fail delivered them.
     */
    public interface MessageListener {
        void onSuccess();

        void onFail(int code, String msg);
    }
}
