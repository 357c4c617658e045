/*
 * A full-width popup offering three options, collect, dig and latest, that behaves as a
 * single-choice menu. A tap on any option dismisses the popup, puts the a_icon_right drawable and
 * the colorFFA0BB text colour on that option and clears them from the other two, then notifies the
 * listener. The views keep that state, so showing the same instance again still marks the last
 * choice. While no listener is set, taps are ignored entirely, including the visual update.
 */
package com.pellebex.pellebex.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.pellebex.R;

public class SortTagDialog extends PopupWindow {
    /**
     * Receives the three choices; set through setOnSoreTagDialogListener and checked on every tap.
     */
    private OnSoreTagDialogListener mListener;
    private Context mContext;
    private View mRootView;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_dig)
    TextView mTvDig;
    @BindView(R.id.tv_latest)
    TextView mTvLatest;

    public SortTagDialog(Context context) {
        super(context);
        this.mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sort_tag, null);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A non-null transparent background with outside-touchable set lets a tap outside the
        // popup close it.
        setBackgroundDrawable(new ColorDrawable(0x0000000));
    }

    /**
     * All three branches do the same steps for a different option; the one ordering difference is
     * that onLatest is called after the colours change, while onCollect and onDig are called
     * before.
     */
    @OnClick({R.id.tv_collect, R.id.tv_dig, R.id.tv_latest})
    public void onViewClicked(View view) {
        // Returning here skips dismiss as well, so with no listener the popup stays open and
        // unchanged on tap.
        if (mListener == null) return;
        switch (view.getId()) {
            case R.id.tv_collect:
                dismiss();
                // Nulls clear the icons on the unchosen views; the chosen one uses the
                // IntrinsicBounds variant because a freshly loaded drawable has empty bounds and
                // would not be drawn by plain setCompoundDrawables.
                mTvLatest.setCompoundDrawables(null, null, null, null);
                mTvDig.setCompoundDrawables(null, null, null, null);
                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(mContext, R.drawable.a_icon_right), null);
                mListener.onCollect();
                mTvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
                mTvDig.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
                mTvCollect.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFA0BB));
                break;
            case R.id.tv_dig:
                dismiss();
                mTvLatest.setCompoundDrawables(null, null, null, null);
                mTvCollect.setCompoundDrawables(null, null, null, null);
                mTvDig.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(mContext, R.drawable.a_icon_right), null);
                mListener.onDig();
                mTvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
                mTvDig.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFA0BB));
                mTvCollect.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
                break;
            case R.id.tv_latest:
                dismiss();
                mTvCollect.setCompoundDrawables(null, null, null, null);
                mTvDig.setCompoundDrawables(null, null, null, null);
                mTvLatest.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(mContext, R.drawable.a_icon_right), null);
                mTvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFA0BB));
                mTvDig.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
                mTvCollect.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
                mListener.onLatest();
                break;
            default:
                break;
        }
    }

    public void setOnSoreTagDialogListener(OnSoreTagDialogListener listener) {
        this.mListener = listener;
    }

    public interface OnSoreTagDialogListener {
        void onLatest();

        void onDig();

        void onCollect();
    }
}
