/*
 * Popup that controls reading aloud. The first showAtLocation sets the speaking flag and calls
 * onStart. The speed bar, the slower and faster buttons and the voice radio buttons save their
 * settings in SPHelper, and pass them to the CallBack only while speaking. Exit clears the flag,
 * calls onStop and dismisses the popup. setCallBack must be called before the first show;
 * otherwise that session's onStart is never sent, because the flag is already true at the next
 * show.
 */
package com.pellebex.ewhale.reader.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.utils.SPHelper;

/**
 * 听书弹窗：第一次弹出时开始朗读，可以调语速、换男声女声、退出听书。
 * 朗读本身由 CallBack 的实现去做，这里只记下设置（语速、发音人）并通知它。
 */
public class ListenBookDialog extends PopupWindow {
    /**
     * 合成引擎的语速范围是 0~15
     */
    private static final int MAX_SPEED = 15;

    private final SeekBar mSeekbarSpeed;
    private final TextView mBtnSlowSpeed;
    private final TextView mBtnFastSpeed;
    private final RadioButton mRbFemale;
    private final RadioButton mRbMan;
    private final View mBtnExitSpeak;
    private CallBack mCallBack;
    /**
     * True from the first showAtLocation until the exit button is tapped. Dismissing by touching
     * outside leaves it true, so reopening the popup does not call onStart again.
     */
    private boolean mSpeaking = false;

    public interface CallBack {
        void onStop();

        void onStart();

        void onSeekTo(int speed);

        void onFemale();

        void onMale();
    }

    public ListenBookDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_listen_book, null);
        mSeekbarSpeed = view.findViewById(R.id.seekbar_speed);
        mBtnSlowSpeed = view.findViewById(R.id.btn_slow_speed);
        mBtnFastSpeed = view.findViewById(R.id.btn_fast_speed);
        mRbFemale = view.findViewById(R.id.rb_female);
        mRbMan = view.findViewById(R.id.rb_man);
        mBtnExitSpeak = view.findViewById(R.id.btn_exit_speak);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0000));
        setFocusable(true);

        // The max is set before the saved speed is restored, so the saved value is clamped to
        // 0..15 and not to the SeekBar's default range.
        mSeekbarSpeed.setMax(MAX_SPEED);
        mSeekbarSpeed.setProgress(SPHelper.getInstance().getSpeed());
        // true means the male voice; the two radio buttons are always set opposite to each other.
        boolean male = SPHelper.getInstance().getSpeaker();
        mRbMan.setChecked(male);
        mRbFemale.setChecked(!male);
        initListener();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public boolean isSpeaking() {
        return mSpeaking;
    }

    private void initListener() {
        // Only releasing the thumb applies a speed, so dragging from 3 to 9 sends a single
        // onSeekTo(9) rather than one call per step.
        mSeekbarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changeSpeed(seekBar.getProgress());
            }
        });
        mBtnSlowSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One step slower, floored at 0: at progress 0, max(-1, 0) keeps it at 0.
                changeSpeed(Math.max(mSeekbarSpeed.getProgress() - 1, 0));
            }
        });
        mBtnFastSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One step faster, capped at MAX_SPEED: at progress 15, min(16, 15) keeps it at
                // 15.
                changeSpeed(Math.min(mSeekbarSpeed.getProgress() + 1, MAX_SPEED));
            }
        });
        // These are click listeners, not check-change listeners, so the setChecked calls in the
        // constructor and in changeSpeaker do not fire them again.
        mRbFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSpeaker(false);
            }
        });
        mRbMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSpeaker(true);
            }
        });
        mBtnExitSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpeaking = false;
                if (mCallBack != null) {
                    mCallBack.onStop();
                }
                dismiss();
            }
        });
    }

    /**
     * Moves the bar (needed for button taps), saves the speed, and notifies the callback only
     * while speaking; when idle the value is only saved.
     */
    private void changeSpeed(int speed) {
        mSeekbarSpeed.setProgress(speed);
        SPHelper.getInstance().setSpeed(speed);
        if (mSpeaking && mCallBack != null) {
            mCallBack.onSeekTo(speed);
        }
    }

    /**
     * 发音人没有变化时什么都不做
     */
    private void changeSpeaker(boolean male) {
        // The buttons are reset before the early return, so tapping the voice that is already
        // chosen still leaves exactly one checked.
        mRbMan.setChecked(male);
        mRbFemale.setChecked(!male);
        if (SPHelper.getInstance().getSpeaker() == male) {
            return;
        }
        SPHelper.getInstance().setSpeaker(male);
        if (mSpeaking && mCallBack != null) {
            if (male) {
                mCallBack.onMale();
            } else {
                mCallBack.onFemale();
            }
        }
    }

    /**
     * 弹出时如果还没在朗读，就开始朗读
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show method starts reading, and only when not already speaking, so showing the
        // popup again during one session does not restart it.
        super.showAtLocation(parent, gravity, x, y);
        if (!mSpeaking) {
            mSpeaking = true;
            if (mCallBack != null) {
                mCallBack.onStart();
            }
        }
    }
}
