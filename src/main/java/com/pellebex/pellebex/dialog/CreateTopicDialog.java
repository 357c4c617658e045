/*
 * Dialog with name and content fields whose confirm button hands both texts, untrimmed and
 * unchecked, to an OnCreateTopicListener. The layout and view binding come from the base class
 * through getLayoutId and getBindingClass; initView only sizes the window. The dialog does not
 * close itself on confirm. The listener receives the dialog instance and decides when to dismiss
 * it.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogCreateTopicBinding;

public class CreateTopicDialog extends BaseDialog<DialogCreateTopicBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_topic;
    }

    private OnCreateTopicListener mOnCreateTopicListener;

    public OnCreateTopicListener getOnCreateTopicListener() {
        return mOnCreateTopicListener;
    }

    @Override
    protected Class<DialogCreateTopicBinding> getBindingClass() {
        return DialogCreateTopicBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mOnCreateTopicListener != null){
                    mOnCreateTopicListener.onSubmit(CreateTopicDialog.this,
                            mBinding.etName.getText().toString(),
                            mBinding.etContent.getText().toString());
                }
            }
        });
    }

    public void setOnCreateTopicListener(OnCreateTopicListener onCreateTopicListener) {
        mOnCreateTopicListener = onCreateTopicListener;
    }

    public interface OnCreateTopicListener{
        void onSubmit(CreateTopicDialog dialog,String name,String content);
    }
}
