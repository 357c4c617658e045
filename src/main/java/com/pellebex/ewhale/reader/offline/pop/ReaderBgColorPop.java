/*
 * Shows a popup of four background swatches for the reader. Picking one stores its hex colour
 * through CacheHelper, turns night mode off in the page creator, clears the selected state of the
 * page view's parent and re-highlights the swatches. The popup stays open after a pick, until
 * cancel, back or a touch outside. initSelectColor derives the highlight from the cached colour
 * and night mode flag, and the constructor calls it so the current choice shows on opening.
 */
package com.pellebex.ewhale.reader.offline.pop;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellebex.ewhale.reader.PageView;
import com.pellebex.ewhale.reader.offline.OffLinePageCreator;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.CacheHelper;

public class ReaderBgColorPop extends PopupWindow implements View.OnClickListener{
    private final Activity context;
    private TextView color1;
    private TextView color2;
    private TextView color3;
    private TextView color4;
    private final OffLinePageCreator mPageFactory;
    private final PageView pageView;

    public ReaderBgColorPop(Activity context, OffLinePageCreator factory, PageView pageView, int height) {
        super(context);
        this.pageView = pageView;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_bgcolor,null);
        view.setMinimumHeight(height);
        color1 = view.findViewById(R.id.color1);
        color2 = view.findViewById(R.id.color2);
        color3 = view.findViewById(R.id.color3);
        color4 = view.findViewById(R.id.color4);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        color1.setOnClickListener(this);
        color2.setOnClickListener(this);
        color3.setOnClickListener(this);
        color4.setOnClickListener(this);
        setContentView(view);
        mPageFactory = factory;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setFocusable(true);
        // Must come after the four swatches are looked up, since it sets their selected state.
        initSelectColor();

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
        // On a lift, coordinates outside the view's left, top, right and bottom close the popup;
        // every touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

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

    }

    /**
     * All four are cleared first so at most one stays selected. In night mode none is highlighted;
     * otherwise the swatch whose hex string equals the cached colour is chosen, and a colour
     * matching none leaves all four unselected.
     */
    public void initSelectColor() {
        String color = CacheHelper.getReaderBackgroundColor();
        color1.setSelected(false);
        color2.setSelected(false);
        color3.setSelected(false);
        color4.setSelected(false);
        if (CacheHelper.getReaderNightMode()) {
            return;
        }
        if ("#FFFFFF".equals(color)) {
            color1.setSelected(true);
        } else if ("#F6DAE7".equals(color)) {
            color2.setSelected(true);
        } else if ("#D5F3EA".equals(color)) {
            color3.setSelected(true);
        } else if ("#D9EEF5".equals(color)) {
            color4.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        // In each swatch case initSelectColor runs last, so it reads back the colour just saved;
        // if the cached night mode flag is still on, it highlights nothing.
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            // These four strings must match the ones initSelectColor compares, or the picked
            // swatch will not be highlighted.
            case R.id.color1:
                CacheHelper.setReaderBackgroundColor("#FFFFFF");
                ((ViewGroup) pageView.getParent()).setSelected(false);
                mPageFactory.setNightMode(false);
                initSelectColor();
                break;
            case R.id.color2:
                CacheHelper.setReaderBackgroundColor("#F6DAE7");
                ((ViewGroup) pageView.getParent()).setSelected(false);
                mPageFactory.setNightMode(false);
                initSelectColor();
                break;
            case R.id.color3:
                CacheHelper.setReaderBackgroundColor("#D5F3EA");
                ((ViewGroup) pageView.getParent()).setSelected(false);
                mPageFactory.setNightMode(false);
                initSelectColor();
                break;
            case R.id.color4:
                CacheHelper.setReaderBackgroundColor("#D9EEF5");
                ((ViewGroup) pageView.getParent()).setSelected(false);
                mPageFactory.setNightMode(false);
                initSelectColor();
                break;
        }
    }
}
