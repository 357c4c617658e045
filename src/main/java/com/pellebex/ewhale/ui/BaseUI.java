/*
 * Base activity that sends Volley requests tagged with the activity's simple class name and
 * manages one shared LoadingDialog. Whichever show method runs first creates the dialog, and later
 * calls reuse it. postDialog and getDialog attach their request to the dialog and close it once
 * the callback returns. Because every request carries TAG, onDestroy or a cancelled dialog can
 * drop all of this screen's pending requests at once. The failure helpers turn a response bean, a
 * Msg or raw error text into a toast message.
 */
package com.pellebex.ewhale.ui;

import android.bean.BaseBean;
import android.content.DialogInterface;
import android.volley.msg.Msg;

import com.android.volley.toolbox.StringRequest;
import com.pellebex.ewhale.callback.HttpCallBack;
import com.pellebex.ewhale.dialog.LoadingDialog;
import com.pellebex.pellebex.app.PelleBexApplication;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.utils.HttpUtils;

import java.util.Map;

public abstract class BaseUI extends BaseActivity {
    /**
     * Instances of classes with the same simple name share a tag, so cancelAll(TAG) reaches
     * requests from all of them.
     */
    public final String TAG = getClass().getSimpleName();
    private LoadingDialog loadingDialog;

    public void showCancelDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // Set only when this method creates the dialog. A dialog first made by another method
            // keeps whatever outside-touch setting it was last given.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Returns early when the dialog is already showing, so repeated calls neither re-show it
        // nor replace the cancel listener.
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancels every request queued under this screen's tag.
                PelleBexApplication.mQueue.cancelAll(TAG);
            }
        });
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    public void closeCancelDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Attaches no cancel listener of its own, so cancelling relies on any listener set earlier on
     * the shared dialog.
     */
    public void showLoadingDialog(boolean outside, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(outside);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void post(String url, Map<String, String> parameter, HttpCallBack callBack) {
        PelleBexApplication.mQueue.add(HttpUtils.postRequest(TAG, url, parameter, callBack));
    }

    public void postDialog(boolean cancelable, String url, Map<String, String> parameter, final HttpCallBack callBack) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(cancelable);

        // The wrapper calls the caller's callback first and then closes the dialog, so the
        // callback runs while the dialog is still up.
        StringRequest request = HttpUtils.postRequest(TAG, url, parameter, new HttpCallBack() {
            @Override
            public void result(boolean isSuccess, String result) {
                if (callBack != null) {
                    callBack.result(isSuccess, result);
                }
                closeLoadingDialog();
            }
        });
        loadingDialog.setRequst(request);
        loadingDialog.show();
        // The request is queued only after show, so the dialog is visible before any response is
        // delivered.
        PelleBexApplication.mQueue.add(request);
    }

    public void getDialog(boolean cancelable, String url, final HttpCallBack callBack) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(cancelable);

        // Same flow as postDialog but for a GET request, which has no parameter map.
        StringRequest request = HttpUtils.getRequest(TAG, url, new HttpCallBack() {
            @Override
            public void result(boolean isSuccess, String result) {
                if (callBack != null) {
                    callBack.result(isSuccess, result);
                }
                closeLoadingDialog();
            }
        });
        loadingDialog.setRequst(request);
        loadingDialog.show();
        PelleBexApplication.mQueue.add(request);
    }

    public void showFailureToast(String result, BaseBean bean, String defaultMsg) {
        String msg = getFailureMsg(result, bean, defaultMsg);
        showToast(msg);
    }

    public void showFailureToast(String result, Msg msg, String defaultMsg) {

        // When msg is null, the text falls back to what getErrorMsg derives from the raw result.
        String errorMsg = msg == null ? getErrorMsg(result, defaultMsg) : msg.getMessage();
        showToast(errorMsg);
    }

    public String getFailureMsg(String result, BaseBean bean, String defaultMsg) {
        // bean.message is returned as is, even when it is null.
        return bean == null ? getErrorMsg(result, defaultMsg) : bean.message;
    }

    /**
     * Order matters. A null result returns defaultMsg, even if that is null, before any network
     * check. A result containing SocketTimeoutException gets the timeout text even when defaultMsg
     * is set. The generic text is used only when result is non-null, matches neither exception and
     * defaultMsg is null.
     */
    public String getErrorMsg(String result, String defaultMsg) {
        if (result == null) {
            return defaultMsg;
        } else if (result.contains("java.net.UnknownHostException")) {
            return "请检查网络是否连接";
        } else if (result.contains("java.net.SocketTimeoutException")) {
            return "请求连接超时";
        } else if (defaultMsg == null) {
            return "加载数据失败，请稍后再试!";
        } else {
            return defaultMsg;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels after super.onDestroy so that Volley delivers no further responses for this
        // screen's tag.
        PelleBexApplication.mQueue.cancelAll(TAG);
    }
}
