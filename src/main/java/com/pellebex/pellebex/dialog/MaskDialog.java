/*
 * Displays a full-width, non-cancelable overlay that places a highlight image and a hint text near
 * a screen point given by the caller. The constructor taking x, y and from stores that point and
 * one of the FROM_ codes. init then picks the image, the text, the window gravity and the margins
 * for that code. Tapping the image or either text dismisses the overlay.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetix.bubblelib.utils.UiUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;

/**
 * 蒙层
 */
public class MaskDialog extends BaseDialog {

    /**
     * Values for mFrom that init handles. Any other value skips all positioning, including the 0
     * left by the constructors without a from argument, and the layout shows as it is.
     */
    public static final int FROM_AI_READ = 1;
    public static final int FROM_CHALLENGE = 2;
    public static final int FROM_BOOKCASE = 3;
    public static final int FROM_TUI_SHU = 4;
    public static final int FROM_BOOK_STACK = 5;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_desc_top)
    TextView mTvDescTop;
    @BindView(R.id.tv_desc_bottom)
    TextView mTvDescBottom;

    /**
     * Pixel coordinates of the spot to highlight. Which of the two are read depends on mFrom.
     */
    private int mX;
    private int mY;
    private int mFrom;

    public MaskDialog() {
    }

    public MaskDialog(FragmentManager manager, int x, int y, int from) {
        super(manager);
        mX = x;
        mY = y;
        mFrom = from;
    }

    public MaskDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mask;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init() {
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);

        // The cast requires mIvImage to sit in a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvImage.getLayoutParams();
        switch (mFrom) {
            case FROM_AI_READ:
                mWindow.setGravity(Gravity.TOP | Gravity.START);
                layoutParams.leftMargin = mX;
                // The status bar height is taken off mY, so mY 300 with a 72 px status bar gives a
                // topMargin of 228.
                layoutParams.topMargin = mY - UiUtils.getStatusBarHeight();
                layoutParams.gravity = Gravity.TOP | Gravity.START;
                mIvImage.setLayoutParams(layoutParams);
                mIvImage.setImageResource(R.drawable.pop_img_aits);

                // Both texts get the same message so either one can be shown. Visibility then
                // picks the one below the image.
                mTvDescBottom.setText("帮你找本书相关的书籍哦~");
                mTvDescTop.setText("帮你找本书相关的书籍哦~");
                mTvDescTop.setVisibility(View.GONE);
                mTvDescBottom.setVisibility(View.VISIBLE);
                break;
            case FROM_CHALLENGE:
                mWindow.setGravity(Gravity.TOP | Gravity.START);
                // Shifts the image left of mX by dip2px(27). Its top margin stays as the layout
                // set it.
                layoutParams.leftMargin = mX - UiUtils.dip2px(27);
                layoutParams.gravity = Gravity.TOP | Gravity.START;
                mIvImage.setLayoutParams(layoutParams);
                mIvImage.setImageResource(R.drawable.pop_img_kstz);

                layoutParams = (LinearLayout.LayoutParams) mTvDescTop.getLayoutParams();
                // The top text's margin is counted from mY: with mY 1500 and dip2px(369) returning
                // 1107, the margin is 393. Only the bottom text is hidden here, so the top text
                // keeps the visibility the layout gives it.
                layoutParams.topMargin = mY - UiUtils.dip2px(369);
                mTvDescTop.setLayoutParams(layoutParams);

                mTvDescTop.setText("参加挑战答题可以获取积分和书籍哦~");
                mTvDescBottom.setText("参加挑战答题可以获取积分和书籍哦~");

                mTvDescBottom.setVisibility(View.GONE);

                break;
            case FROM_BOOKCASE:
                // The window is anchored to the top end, so the fixed dip2px(35) rightMargin is
                // measured from the right edge and mX is not read.
                mWindow.setGravity(Gravity.TOP | Gravity.END);
                layoutParams.rightMargin = UiUtils.dip2px(35);
                layoutParams.topMargin = mY - UiUtils.getStatusBarHeight();
                layoutParams.gravity = Gravity.TOP | Gravity.END;
                mIvImage.setLayoutParams(layoutParams);
                mIvImage.setImageResource(R.drawable.pop_img_sj);

                mTvDescBottom.setText("下载的书籍和收藏的网址为您加入书架了哦~~");
                mTvDescTop.setText("下载的书籍和收藏的网址为您加入书架了哦~~");
                mTvDescTop.setVisibility(View.GONE);
                mTvDescBottom.setVisibility(View.VISIBLE);
                break;

            case FROM_TUI_SHU:
                mWindow.setGravity(Gravity.TOP | Gravity.START);
                // The horizontal position is fixed at dip2px(35) from the start edge; only mY is
                // used.
                layoutParams.leftMargin = UiUtils.dip2px(35);
                layoutParams.topMargin = mY - UiUtils.getStatusBarHeight();
                layoutParams.gravity = Gravity.TOP | Gravity.START;
                mIvImage.setLayoutParams(layoutParams);
                mIvImage.setImageResource(R.drawable.pop_img_ts);

                mTvDescBottom.setText("推荐喜欢的书籍并附加书评可以获取积分哦~~\n积分可以换购实体礼品");
                mTvDescTop.setText("推荐喜欢的书籍并附加书评可以获取积分哦~~\n积分可以换购实体礼品");
                mTvDescTop.setVisibility(View.GONE);
                mTvDescBottom.setVisibility(View.VISIBLE);
                break;
            case FROM_BOOK_STACK:
                mWindow.setGravity(Gravity.TOP | Gravity.START);
                // As with FROM_CHALLENGE, the image gets only a horizontal margin and the top text
                // is placed relative to mY with a fixed offset.
                layoutParams.leftMargin = UiUtils.dip2px(5);
                layoutParams.gravity = Gravity.TOP | Gravity.START;
                mIvImage.setLayoutParams(layoutParams);
                mIvImage.setImageResource(R.drawable.pop_img_skts);

                layoutParams = (LinearLayout.LayoutParams) mTvDescTop.getLayoutParams();
                layoutParams.topMargin = mY - UiUtils.dip2px(350);
                mTvDescTop.setLayoutParams(layoutParams);

                mTvDescTop.setText("为您精选好书，精品好书都在这，\n只为亲推荐精品~");
                mTvDescBottom.setText("为您精选好书，精品好书都在这，\n只为亲推荐精品~");

                mTvDescBottom.setVisibility(View.GONE);
                mTvDescTop.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three views closes the overlay, and that is their only action.
     */
    @OnClick({R.id.iv_image, R.id.tv_desc_top, R.id.tv_desc_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
            case R.id.tv_desc_top:
            case R.id.tv_desc_bottom:
                dismiss();
                break;
        }
    }
}
