/*
 * A bottom-sheet style PopupWindow offering album, camera or cancel. It dims the host activity
 * while showing. The constructor builds and binds the content and sets the size. showAtLocation
 * sets the activity window to half opacity, and the dismiss listener puts it back to full. Taps go
 * to an OnSelectListener set through setOnSelectLietener.
 */
package com.pellebex.pellebex.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.pellebex.R;

public class SelectPicTypeDialog extends PopupWindow {
    @BindView(R.id.tv_album)
    TextView mTvAlbum;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    private Activity mContext;
    private OnSelectListener mListener;
    private View mRootView;


    public SelectPicTypeDialog(Activity context) {
        super(context);
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pic_type, null);

        setContentView(mRootView);
        // Binding comes after setContentView, on the inflated root, so the @BindView fields and
        // @OnClick handlers refer to this popup's own views.
        ButterKnife.bind(this, mRootView);

        // A transparent background together with focusable and outside-touchable settings lets a
        // tap outside the popup close it, which also runs the dismiss listener.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The popup is the screen width minus twice UIUtil.dp2px(context, 15); if that call
        // returns 45 on a 1080-pixel screen, the width is 990.
        setWidth(dm.widthPixels - UIUtil.dp2px(context, 15) * 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 alpha set in showAtLocation. It runs for every kind of dismissal,
                // including outside taps.
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);
            }
        });
    }


    @OnClick({R.id.tv_album, R.id.tv_photo, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // With no listener set, every tap is ignored, cancel included, so the listener must be set
        // before the popup is shown.
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_album:
                // The callback runs before dismiss, so the activity is still dimmed while it runs.
                mListener.onAlbum();
                dismiss();
                break;
            case R.id.tv_photo:
                mListener.onPhoto();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show method dims the activity; other ways of showing leave the alpha
        // unchanged, although dismiss still sets it back to 1.
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);
    }

    public void setOnSelectLietener(OnSelectListener listener) {
        mListener = listener;
    }

    public interface OnSelectListener {
        /**
         * Called for the album choice, just before the popup closes.
         */
        void onAlbum();
        /**
         * Called for the camera choice, just before the popup closes.
         */
        void onPhoto();
    }
}
