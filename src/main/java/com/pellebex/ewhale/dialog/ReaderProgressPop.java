/*
 * Popup with a seek bar for jumping to a fraction of the book. Before each showing it sets the bar
 * and its label from the page factory's current progress. Dragging the bar only updates the label.
 * The page factory is moved once, when the touch is released.
 */
package com.pellebex.ewhale.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pellebex.ewhale.reader.factory.PageFactory;
import com.pellebex.pellebex.R;

import java.text.DecimalFormat;

public class ReaderProgressPop extends PopupWindow {
    private final Activity context;
    private PageFactory pageFactory;
    private SeekBar seekBar;
    private TextView tvProgress;

    public ReaderProgressPop(Activity context, PageFactory pageFactory, int height) {
        super(context);
        this.context = context;
        this.pageFactory = pageFactory;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_progress, null);
        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        tvProgress = (TextView) view.findViewById(R.id.tvProgress);
        // With 10000 steps, each step is 0.01 percent, matching the two decimals in the label. For
        // example, progress 0.2534 maps to bar value 2534 and the label "25.34%".
        seekBar.setMax(10000);
        seekBar.setOnSeekBarChangeListener(seekListener);
        view.setMinimumHeight(height);
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(height);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        Drawable dw = context.getResources().getDrawable(R.color.transparent);
        this.setBackgroundDrawable(dw);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        //设置触摸关闭PopWindow
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int YTop = view.getTop();
                int YBottom = view.getBottom();
                int XLeft = view.getLeft();
                int XRight = view.getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (x < XLeft || x > XRight || y < YTop || y > YBottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        double progress = pageFactory.getProgress();
        // The cast truncates, so 0.25349 × 10000 = 2534.9 becomes 2534.
        seekBar.setProgress((int) (seekBar.getMax() * progress));
        // "#0.00" keeps at least one integer digit and exactly two decimals, so a progress of
        // 0.0005 shows as "0.05%".
        DecimalFormat df = new DecimalFormat("#0.00");
        String result = df.format(progress * 100) + "%";
        tvProgress.setText("跳转至：" + result);
        super.showAsDropDown(anchor);
    }

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            DecimalFormat df = new DecimalFormat("#0.00");
            // 100.0 forces floating-point division. With integer math, 2534 * 100 / 10000 would
            // give 25 and lose the decimals.
            String result = df.format(progress * 100.0 / seekBar.getMax()) + "%";
            tvProgress.setText("跳转至：" + result);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            // p is the bar's fraction, from 0 to 1. At the bar's far end p is 1 and is scaled to
            // 0.9999, so setProgress never receives a full 1.
            double p = seekBar.getProgress() / (double) seekBar.getMax();
            pageFactory.setProgress(p >= 1 ? p * 0.9999 : p);
        }
    };
}
