/*
 * Shows a list in a dialog built from view binding: the constructor inflates the layout with the
 * dialog's own inflater and makes it the content view. setAdapter then fills the list and wires
 * its item clicks to the caller's listener, so the list stays empty until setAdapter is called.
 */
package com.pellebex.pellebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogZhuanjiListBinding;
import com.pellebex.pellebex.model.bean.ZhuanjiBean;
import com.pellebex.pellebex.ui.common.adapter.ZhuanjiDialogAdapter;

/**
 * Lists the user's albums; tapping one closes the dialog and hands that album to the listener.
 */
public class ZhuanjiListDialog extends Dialog {

    private final DialogZhuanjiListBinding mBinding;

    public ZhuanjiListDialog(Context context) {
        super(context, R.style.Dialog);
        mBinding = DialogZhuanjiListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    /**
     * Calling this again replaces both the adapter and the click handler. With a null listener, a
     * tap still closes the dialog.
     */
    public void setAdapter(final ZhuanjiDialogAdapter adapter, final OnSelectListener listener) {
        mBinding.listview.setAdapter(adapter);
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs, so the callback finds it
                // already closed.
                dismiss();
                if (listener != null) {
                    listener.select(adapter.getItem(position));
                }
            }
        });
    }

    public interface OnSelectListener {
        void select(ZhuanjiBean item);
    }
}
