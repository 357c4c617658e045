/*
 * A plain Dialog that reminds the reader where they last stopped and offers two buttons, continue
 * and cancel. It inflates its own layout, sizes its window to 80% of the screen width and forwards
 * each button tap to the OnReadDialogListener given to the constructor.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;

public class ReadDialog extends Dialog {
    private OnReadDialogListener mListener;
    private int mReadedPage;
    private String mAid;
    private BaseActivity mContext;
    private String mName;

    public ReadDialog(BaseActivity context, String aid, String name, int readedPage, OnReadDialogListener listener) {
        super(context);
        mAid = aid;
        mName = name;
        mReadedPage = readedPage;
        mListener = listener;
        // Runs at the end of the constructor, so the name and listener are already stored when the
        // text and click handlers are set.
        init(context);
    }


    TextView mTvTitle;
    TextView mTvContent;
    Button mBtnContinue;
    Button mBtnCancel;


    private void init(BaseActivity context) {
        mContext = context;
        View view = View.inflate(context, R.layout.dialog_read, null);
        mTvTitle = (TextView)view.findViewById(R.id.tv_title);
        mTvContent = (TextView)view.findViewById(R.id.tv_content);
        mBtnContinue = (Button)view.findViewById(R.id.btn_continue);
        mBtnCancel = (Button)view.findViewById(R.id.btn_cancel);



        setContentView(view);
        // The width is applied after setContentView, so the window keeps 80% of the screen width;
        // a 1080-pixel-wide screen gives 864.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = (int) (UIUtil.getScreenWidth(getContext()) * 0.8f);
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        // The message is fixed text followed by mName, the title is a fixed reminder heading, and
        // no other field goes into the text.
        mTvContent.setText("你上次阅读到" + mName);
        mTvTitle.setText("青蔓提醒");
        mBtnContinue.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(android.view.View v) {
                // The listener is called with no null check and the dialog is not dismissed, so a
                // non-null listener that closes the dialog is needed.
                mListener.onContinueRead();
            }

        });

        mBtnCancel.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(android.view.View v) {
                mListener.onCancelRead();
            }
        });
    }


    // -------------------------- 内部接口 --------------------------
    public interface OnReadDialogListener {
        /**
         * Called on a tap on the continue button.
         */
        void onContinueRead();

        /**
         * Called on a tap on the cancel button.
         */
        void onCancelRead();
    }
}
