/*
 * Shows a small window with a text field and two buttons for naming a bookmark, passing the typed
 * text to a listener on confirm. The window is sized to 80 percent of the screen width once the
 * layout is set, and a click on either button closes it first.
 */
package com.pellebex.ewhale.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.pellebex.R;

public class AddBookMarkDialog extends Dialog {

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private Context mContext;
    private OnAddBookMarkListener mListener;

    /**
     * The context is kept for the screen width lookup in onCreate.
     */
    public AddBookMarkDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_bookmark);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_ffffff_radius_12dp);
        // On a screen 1080 px wide this gives 864 px; the height follows the content.
        getWindow().setLayout((int) (UIUtil.getScreenWidth(mContext) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // Cancel only closes; confirm passes the text as typed, which may be empty, and does
        // nothing more when no listener is set.
        if (view.getId() == R.id.btn_confirm) {
            String addContent = mEtInput.getText().toString();
            if(null != mListener) mListener.onConfirm(addContent);
        }
    }

    public void setListener(OnAddBookMarkListener listener){
        this.mListener = listener;
    }

    public interface OnAddBookMarkListener{
        void onConfirm(String addContent);
    }
}
