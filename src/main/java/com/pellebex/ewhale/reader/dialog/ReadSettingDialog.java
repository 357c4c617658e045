/*
 * Popup for choosing how the reader pages and which orientation it uses. The constructor binds the
 * annotated views with ButterKnife and highlights the mode saved in SPHelper. A tap maps the row
 * to a mode constant and asks OnSelectListener. Only an accepted page-turn mode is saved and
 * highlighted, and without a listener a tap does nothing.
 */
package com.pellebex.ewhale.reader.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.utils.SPHelper;

/**
 * 阅读设置弹窗：左右翻页(1)、音量键翻页(2)、横屏(3)、竖屏(4)、上下滚动(5)。
 * 选择交给 OnSelectListener，它接受后翻页方式被记下，下次打开书时沿用。
 */
public class ReadSettingDialog extends PopupWindow {

    /**
     * These values are what SPHelper.setReadMode stores, so changing them changes how saved
     * settings are read back.
     */
    public static final int MODE_LEFT_AND_RIGHT = 1;
    public static final int MODE_VOLUME = 2;
    public static final int MODE_LANDSCAPE = 3;
    public static final int MODE_PORTRAIT = 4;
    public static final int MODE_UP_AND_DOWN = 5;

    @BindView(R.id.ll_landscape)
    LinearLayout mLlLandscape;
    @BindView(R.id.ll_volume)
    LinearLayout mLlVolume;
    @BindView(R.id.ll_left_and_right)
    LinearLayout mLlLeftAndRight;
    @BindView(R.id.tv_landscape)
    TextView mTvLandscape;
    @BindView(R.id.iv_landscape)
    ImageView mIvLandscape;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;
    @BindView(R.id.iv_volume)
    ImageView mIvVolume;
    @BindView(R.id.tv_left_and_right)
    TextView mTvLeftAndRight;
    @BindView(R.id.iv_left_and_right)
    ImageView mIvLeftAndRight;
    @BindView(R.id.tv_portrait)
    TextView mTvPortrait;
    @BindView(R.id.iv_portrait)
    ImageView mIvPortrait;
    @BindView(R.id.ll_portrait)
    LinearLayout mLlPortrait;
    @BindView(R.id.tv_up_and_down)
    TextView mTvUpAndDown;
    @BindView(R.id.iv_up_and_down)
    ImageView mIvUpAndDown;
    @BindView(R.id.ll_up_and_down)
    LinearLayout mLlUpAndDown;

    private OnSelectListener mListener;

    public interface OnSelectListener {
        /**
         * 返回 false 表示这个模式没有被接受（例如非VIP用户选择上下滚动）
         */
        boolean onSelected(int mode);
    }

    public ReadSettingDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reader_setting, null);
        setContentView(view);
        // Fills the @BindView fields from the inflated view; the setSelected call below
        // dereferences them, so it must come after this line.
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0000));
        setFocusable(true);
        setSelected(SPHelper.getInstance().getReadMode());
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    /**
     * 标出当前的翻页方式
     */
    private void setSelected(int mode) {
        // Only modes 1, 2 and 5 have a highlight. With a saved 1, only the left-and-right row,
        // text and icon are selected; 3 or 4 selects nothing.
        mLlLeftAndRight.setSelected(mode == MODE_LEFT_AND_RIGHT);
        mTvLeftAndRight.setSelected(mode == MODE_LEFT_AND_RIGHT);
        mIvLeftAndRight.setSelected(mode == MODE_LEFT_AND_RIGHT);
        mLlVolume.setSelected(mode == MODE_VOLUME);
        mTvVolume.setSelected(mode == MODE_VOLUME);
        mIvVolume.setSelected(mode == MODE_VOLUME);
        mLlUpAndDown.setSelected(mode == MODE_UP_AND_DOWN);
        mTvUpAndDown.setSelected(mode == MODE_UP_AND_DOWN);
        mIvUpAndDown.setSelected(mode == MODE_UP_AND_DOWN);
    }

    @OnClick({R.id.ll_landscape, R.id.ll_volume, R.id.ll_left_and_right, R.id.ll_portrait, R.id.ll_up_and_down})
    public void onViewClicked(View view) {
        int mode;
        // The left-and-right row falls to default, so any id not listed here also becomes
        // MODE_LEFT_AND_RIGHT.
        switch (view.getId()) {
            case R.id.ll_landscape:
                mode = MODE_LANDSCAPE;
                break;
            case R.id.ll_portrait:
                mode = MODE_PORTRAIT;
                break;
            case R.id.ll_volume:
                mode = MODE_VOLUME;
                break;
            case R.id.ll_up_and_down:
                mode = MODE_UP_AND_DOWN;
                break;
            default:
                mode = MODE_LEFT_AND_RIGHT;
                break;
        }
        // A refused choice, or a tap with no listener set, leaves both the saved mode and the
        // highlight unchanged; for example, if onSelected(5) returns false, the old row stays
        // marked.
        if (mListener == null || !mListener.onSelected(mode)) {
            return;
        }
        // 横竖屏不算翻页方式，不保存
        if (mode != MODE_LANDSCAPE && mode != MODE_PORTRAIT) {
            SPHelper.getInstance().setReadMode(mode);
            // Re-running setSelected unmarks the previous row, so one page-turn row stays marked.
            setSelected(mode);
        }
    }
}
