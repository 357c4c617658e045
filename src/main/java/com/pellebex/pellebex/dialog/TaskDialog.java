/*
 * A centred dialog that shows one task's title, HTML description and icon, and hands that task
 * back to a listener when the next button is pressed. init reads mTask once to fill the views, so
 * setData has to be called before init runs; with no task the views keep their layout defaults.
 * Pressing the button dismisses first, then passes on the stored task, which may be null if
 * setData was never called.
 */
package com.pellebex.pellebex.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;
import com.pellebex.pellebex.model.dto.HomeTaskListDto;
import com.pellebex.pellebex.utils.GlideUtils;

import java.io.File;

public class TaskDialog extends BaseDialog {
    @BindView(R.id.ivImage)
    ImageView mIvImage;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    private HomeTaskListDto mTask;
    private OnTaskListener mOnTaskListener;

    public TaskDialog() {
    }

    public TaskDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task;
    }

    @Override
    protected void init() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        if (mTask != null) {
            mTvTitle.setText(mTask.getTitle());
            mTvContent.setText(Html.fromHtml(mTask.getDescription()));
            // The icon address is BASE_IMAGE_URL, the file separator, then the icon path; on
            // Android the separator is "/", so base B and icon a.png give B/a.png.
            GlideUtils.loadImage(mContext, HttpConfig.BASE_IMAGE_URL + File.separator + mTask.getIcon(), mIvImage);
        }
    }

    @Override
    protected void initListener() {
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the listener runs after the dialog has started closing.
                dismiss();
                if (mOnTaskListener != null) {
                    mOnTaskListener.onTask(mTask);
                }
            }
        });
    }

    public void setData(HomeTaskListDto task) {
        mTask = task;
    }

    public OnTaskListener getOnTaskListener() {
        return mOnTaskListener;
    }

    public void setOnTaskListener(OnTaskListener onTaskListener) {
        mOnTaskListener = onTaskListener;
    }

    public interface OnTaskListener {
        void onTask(HomeTaskListDto task);
    }
}
