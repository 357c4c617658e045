/*
 * Shows the reader's appearance panel as a full-width popup, with sliders for brightness, font
 * size and line spacing, a system-brightness toggle and five background choices. The constructor
 * inflates the layout and binds the views. It then loads font size, brightness and line spacing
 * from preferences and the background index from CacheHelper, and only after that attaches the
 * slider listeners. User drags and taps are reported to a single OnThemeChangeListener; the only
 * setting the dialog saves itself is the background index. Night mode is read again from
 * CacheHelper on each showAtLocation.
 */
package com.pellebex.ewhale.reader.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.ewhale.reader.PageCreator;
import com.pellebex.ewhale.reader.config.ReaderConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.utils.PreferenceUtils;

public class ReaderThemeDialog extends PopupWindow {

    @BindView(R.id.seekbar_bright)
    SeekBar mSeekbarBright;
    @BindView(R.id.btn_system)
    Button mBtnSystem;
    @BindView(R.id.seekbar_font_size)
    SeekBar mSeekbarFontSize;
    @BindView(R.id.seekbar_space)
    SeekBar mSeekbarSpace;
    @BindView(R.id.background1)
    ImageView mBackground1;
    @BindView(R.id.background2)
    ImageView mBackground2;
    @BindView(R.id.background3)
    ImageView mBackground3;
    @BindView(R.id.background4)
    ImageView mBackground4;
    @BindView(R.id.background5)
    ImageView mBackground5;
    @BindView(R.id.iv_sub_bright)
    ImageView mIvSubBright;
    @BindView(R.id.iv_add_bright)
    ImageView mIvAddBright;
    @BindView(R.id.iv_sub_font_size)
    ImageView mIvSubFontSize;
    @BindView(R.id.iv_add_font_size)
    ImageView mIvAddFontSize;
    @BindView(R.id.iv_sub_space)
    ImageView mIvSubSpace;
    @BindView(R.id.iv_add_space)
    ImageView mIvAddSpace;

    private Context mContext;

    private OnThemeChangeListener mListener;

    /**
     * The value-carrying callbacks fire only for user drags or taps. The sub and add callbacks
     * pass no value at all.
     */
    public interface OnThemeChangeListener {
        void onBackgroundColorChanged(int position);

        void onFontSizeChanged(int fontSize);

        void onLineSpaceChanged(int space);

        void onBrightChanged(int progress);

        void onSystem(boolean isOpenSystem);

        void onSubFontSize();

        void onAddFontSize();

        void onAddBright();

        void onSubBright();

        void onSubSpace();

        void onAddSpace();
    }

    private PageCreator mPageCreator;

    public ReaderThemeDialog(Context context) {
        super(context);
        mContext = context;

        // The layout is inflated with a null parent because the popup has no parent view group
        // yet, so the popup's own width and height are set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reader_theme, null);
        setContentView(view);

        // Binding must come before the setProgress calls below, which use the bound seek bars.
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A zero ARGB value gives a fully transparent background behind the panel.
        setBackgroundDrawable(new ColorDrawable(0x0000));

        setFocusable(true);

        // The int fields declared further down are initialised to 0 before this constructor body
        // runs, so these preference reads are the values that stick. Brightness defaults to 255,
        // the same top value that iv_add_bright sets.
        mCurrFontSize = PreferenceUtils.getPrefInt(mContext, "fontSize", ReaderConfig.FONT_SIZE1);
        mSeekbarFontSize.setProgress(mCurrFontSize);
        mCurrBright = PreferenceUtils.getPrefInt(mContext, "bright", 255);
        mSeekbarBright.setProgress(mCurrBright);
        mCurrLineSpace = PreferenceUtils.getPrefInt(mContext, "lineSpace", ReaderConfig.LINE_SPACE1);
        mSeekbarSpace.setProgress(mCurrLineSpace);
        mColor = CacheHelper.getReaderBackgroundColorPosition();
        // Each time the dialog is built, brightness starts in system mode with the bar disabled,
        // whatever brightness was stored.
        mBtnSystem.setSelected(true);
        mSeekbarBright.setEnabled(false);
        setNightMode(CacheHelper.getReaderNightMode());
        setColor();

        // The listeners are attached last, so the setProgress calls above do not reach them.
        initListener();
    }

    /**
     * For mColor 0 to 4, exactly one of the five background views ends up selected. Any other
     * value matches no case and leaves every view's selection as it was.
     */
    private void setColor() {
        switch (mColor) {
            case 0:
                mBackground1.setSelected(true);
                mBackground2.setSelected(false);
                mBackground3.setSelected(false);
                mBackground4.setSelected(false);
                mBackground5.setSelected(false);
                break;
            case 1:
                mBackground1.setSelected(false);
                mBackground2.setSelected(true);
                mBackground3.setSelected(false);
                mBackground4.setSelected(false);
                mBackground5.setSelected(false);
                break;
            case 2:
                mBackground1.setSelected(false);
                mBackground2.setSelected(false);
                mBackground3.setSelected(true);
                mBackground4.setSelected(false);
                mBackground5.setSelected(false);
                break;
            case 3:
                mBackground1.setSelected(false);
                mBackground2.setSelected(false);
                mBackground3.setSelected(false);
                mBackground4.setSelected(true);
                mBackground5.setSelected(false);
                break;
            case 4:
                mBackground1.setSelected(false);
                mBackground2.setSelected(false);
                mBackground3.setSelected(false);
                mBackground4.setSelected(false);
                mBackground5.setSelected(true);
                break;
        }
    }

    private void initListener() {
        mSeekbarBright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any progress change clears the system button, including a programmatic one from
                // onViewClicked. Only a user drag notifies the listener.
                mBtnSystem.setSelected(false);
                if (fromUser && null != mListener) {
                    mListener.onBrightChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mSeekbarSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update mCurrLineSpace. Programmatic changes come from
                // onViewClicked, which has already stepped the counter.
                if (fromUser) {
                    mCurrLineSpace = progress;
                }
                if (fromUser && null != mListener) {
                    mListener.onLineSpaceChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mSeekbarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The font-size bar follows the same rule as the spacing bar: the counter tracks
                // drags, and onFontSizeChanged fires only for them.
                if (fromUser) {
                    mCurrFontSize = progress;
                }
                if (fromUser && null != mListener) {
                    mListener.onFontSizeChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The counters mirror the slider positions so the sub and add buttons can step from them.
     * mColor is the selected background index, 0 to 4.
     */
    private int mCurrFontSize = 0;
    private int mCurrBright = 0;
    private int mCurrLineSpace = 0;
    private int mColor = 0;

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setNightMode(CacheHelper.getReaderNightMode());
    }

    @OnClick({R.id.btn_system, R.id.background1, R.id.background2, R.id.background3, R.id.background4, R.id.background5, R.id.iv_sub_bright, R.id.iv_add_bright, R.id.iv_sub_font_size, R.id.iv_add_font_size, R.id.iv_sub_space, R.id.iv_add_space})
    public void onViewClicked(View view) {
        // With no listener set, every click is ignored, including the local selection change and
        // the background save to CacheHelper.
        if (null == mListener) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_system:
                // The button toggles. Leaving system mode enables the bar for manual brightness,
                // and entering it disables the bar; the listener receives the new state as a
                // boolean.
                if (mBtnSystem.isSelected()) {
                    mSeekbarBright.setEnabled(true);
                    mListener.onSystem(false);
                    mBtnSystem.setSelected(false);
                } else {
                    mSeekbarBright.setEnabled(false);
                    mBtnSystem.setSelected(true);
                    mListener.onSystem(true);
                }
                break;
            case R.id.background1:
                // The chosen index is saved, announced to the listener and reflected in the view
                // selection. The five background cases differ only in the index, 0 to 4.
                CacheHelper.setReaderBackgroundColorPosition(0);
                mListener.onBackgroundColorChanged(0);
                mColor = 0;
                setColor();
                break;
            case R.id.background2:
                CacheHelper.setReaderBackgroundColorPosition(1);
                mListener.onBackgroundColorChanged(1);
                mColor = 1;
                setColor();
                break;
            case R.id.background3:
                CacheHelper.setReaderBackgroundColorPosition(2);
                mListener.onBackgroundColorChanged(2);
                mColor = 2;
                setColor();
                break;
            case R.id.background4:
                CacheHelper.setReaderBackgroundColorPosition(3);
                mListener.onBackgroundColorChanged(3);
                mColor = 3;
                setColor();
                break;
            case R.id.background5:
                CacheHelper.setReaderBackgroundColorPosition(4);
                mListener.onBackgroundColorChanged(4);
                mColor = 4;
                setColor();
                break;
            case R.id.iv_sub_bright:
                // These buttons jump straight to an end of the bar, 0 or 255, rather than
                // stepping. If the value actually changes, the bar listener clears the system
                // button but does not call onBrightChanged, so onSubBright or onAddBright is the
                // listener's only notice.
                mSeekbarBright.setProgress(0);
                mListener.onSubBright();
                break;
            case R.id.iv_add_bright:
                mSeekbarBright.setProgress(255);
                mListener.onAddBright();
                break;
            case R.id.iv_sub_font_size:
                // The pre-decrement changes the counter first, so with mCurrFontSize at 14 the bar
                // moves to 13. The bar listener then sees fromUser false, so onSubFontSize is the
                // only callback. The spacing buttons below follow the same pattern.
                mSeekbarFontSize.setProgress(--mCurrFontSize);
                mListener.onSubFontSize();
                break;
            case R.id.iv_add_font_size:
                mSeekbarFontSize.setProgress(++mCurrFontSize);
                mListener.onAddFontSize();
                break;
            case R.id.iv_sub_space:
                mSeekbarSpace.setProgress(--mCurrLineSpace);
                mListener.onSubSpace();
                break;
            case R.id.iv_add_space:
                mSeekbarSpace.setProgress(++mCurrLineSpace);
                mListener.onAddSpace();
                break;
        }
    }

    /**
     * Night mode is signalled by selecting the root view, so state-dependent drawables in the
     * layout can switch.
     */
    private void setNightMode(boolean mode) {
        getContentView().setSelected(mode);
    }

    /**
     * Until a listener is set, clicks are ignored and drags are not reported.
     */
    public void setOnThemeChangeListener(OnThemeChangeListener listener) {
        this.mListener = listener;
    }
}
