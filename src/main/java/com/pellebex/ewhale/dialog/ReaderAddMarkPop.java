/*
 * Popup of the given height and full screen width with one text field for naming a bookmark. When
 * the keyboard's Done action fires, a non-empty name goes to the listener set through
 * setBookMarksListener, and then the popup closes. The cancel button, the back key and a touch
 * released outside the inflated view's bounds also close it. If no listener has been set when Done
 * is pressed, the name is dropped.
 */
package com.pellebex.ewhale.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellebex.pellebex.R;

public class ReaderAddMarkPop extends PopupWindow {
    private final Activity context;
    private EditText editText;
    /**
     * Receives the typed name. It may be null, in which case the Done action only closes the
     * popup.
     */
    private AddBookMarksListener marksListener;

    public ReaderAddMarkPop(Activity context, int height) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_add_bookmark, null);
        // The popup height is also set as the content's minimum height, so the layout fills the
        // window even when its own content is shorter.
        view.setMinimumHeight(height);
        editText = (EditText) view.findViewById(R.id.editText);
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
        // A transparent drawable is the window background, so only the inflated layout is visible.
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
                // Closes on a release whose point lies outside the rectangle from getLeft/getTop
                // to getRight/getBottom. It returns true for every event, so this view consumes
                // all touches it receives.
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

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event){
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String markName = editText.getText().toString();
                    // With no listener or an empty name nothing is added, but the text is still
                    // cleared of composing state and the popup still closes.
                    if (marksListener != null && !TextUtils.isEmpty(markName)) {
                        marksListener.add(markName);
                    }
                    editText.clearComposingText();
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }



    /**
     * Callback handed the non-empty name entered in the popup.
     */
    public interface AddBookMarksListener {
        void add(String markName);
    }

    public void setBookMarksListener(AddBookMarksListener marksListener) {
        this.marksListener = marksListener;
    }
}
