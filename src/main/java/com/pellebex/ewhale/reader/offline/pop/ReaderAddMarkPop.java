/*
 * Shows a full-width popup with a text field for naming a new bookmark; the keyboard's Done action
 * passes the typed text to the listener and closes the popup. The listener must be set with
 * setBookMarksListener before Done is pressed, otherwise the text is dropped. The cancel button,
 * the back key and a finger lifted outside the content view's bounds also close it.
 */
package com.pellebex.ewhale.reader.offline.pop;

import android.app.Activity;
import android.content.res.Resources;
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

public class ReaderAddMarkPop extends PopupWindow{

    private final Activity context;
    private EditText editText;
    public ReaderAddMarkPop(Activity context, int height) {
        super(context);

        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_add_bookmark,null);
        // The layout is made at least the requested height, and the window is given that same
        // height below.
        view.setMinimumHeight(height);
        editText = view.findViewById(R.id.editText);
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        // Focusable so the EditText can take keyboard input and the window receives the back key.
        setFocusable(true);

        Resources resources = context.getResources();
        Drawable BgDrawable = resources.getDrawable(R.color.transparent);
        setBackgroundDrawable(BgDrawable);

        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                    return true;
                }else{
                    return false;
                }
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touch coordinates are compared with the view's left, top, right and bottom; with
                // left 0 and right 1080, a lift at x 1100 dismisses, while one at x 500 with y in
                // range does not. Returning true consumes every touch.
                int height = view.getTop();
                int height2 = view.getBottom();
                int width = view.getLeft();
                int width2 = view.getRight();

                int x=(int) event.getX();
                int y=(int) event.getY();

                if(event.getAction()==MotionEvent.ACTION_UP){
                    if (x<width||x>width2||y<height||y>height2){
                        dismiss();
                    }
                }
                return true;
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done is handled; empty text closes the popup without calling the listener,
                // and other actions return false so the editor handles them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    String s = editText.getText().toString();
                    if (marksListener != null && !TextUtils.isEmpty(s)) {
                        marksListener.add(s);
                    }
                    editText.clearComposingText();
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private AddBookMarksListener marksListener;

    public void setBookMarksListener(AddBookMarksListener marksListener) {
        this.marksListener = marksListener;
    }

    public interface AddBookMarksListener {
        void add(String mark);
    }
}
