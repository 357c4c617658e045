/*
 * Popup offering four page background color swatches for the reader. Picking a swatch stores its
 * hex string under the "bgColor" preference and turns night mode off in three places: the page
 * factory, the SPHelper singleton and the "isNightMode" preference. It also clears the selected
 * state of the page view's parent, then calls initSelectColor so the picked swatch shows as
 * selected. initSelectColor reads both preferences, so it has to run after those writes. The
 * cancel button, the back key and a touch released outside the view close the popup.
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
import android.widget.TextView;

import com.pellebex.ewhale.reader.factory.PageFactory;
import com.pellebex.pellebex.utils.PreferenceUtils;
import com.pellebex.pellebex.utils.SPHelper;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.pellebex.R;

public class ReaderBgColorPop extends PopupWindow implements View.OnClickListener {
    private final Activity context;
    private final PageView pageView;
    private final PageFactory mPageFactory;
    /**
     * Swatch views. Their selected state marks which background is active.
     */
    private       TextView  color1, color2, color3, color4;
    /**
     * Hex strings written to and compared with "bgColor". color11 belongs to swatch color1,
     * color22 to color2, and so on.
     */
    private String color11 = "#FFFFFF";
    private String color22 = "#FFFAEE";
    private String color33 = "#F9F6FF";
    private String color44 = "#F5FFFA";
    public ReaderBgColorPop(Activity context, PageFactory pageFactory,PageView pg, int height) {
        super(context);
        pageView = pg;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_bgcolor, null);
        view.setMinimumHeight(height);
        color1 = (TextView) view.findViewById(R.id.color1);
        color2 = (TextView) view.findViewById(R.id.color2);
        color3 = (TextView) view.findViewById(R.id.color3);
        color4 = (TextView) view.findViewById(R.id.color4);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        color1.setOnClickListener(this);
        color2.setOnClickListener(this);
        color3.setOnClickListener(this);
        color4.setOnClickListener(this);
        //设置PopupWindow的View
        this.setContentView(view);
        mPageFactory = pageFactory;
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(height);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        // Runs during construction so the swatches already reflect the saved preferences the first
        // time the popup is shown.
        initSelectColor();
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
    /**
     * Clears all four swatches, then selects the one whose hex string equals the saved "bgColor",
     * but only when "isNightMode" is false. With night mode on, with no saved color (null) or with
     * a value matching none of the four, every swatch stays unselected.
     */
    public void initSelectColor() {
        String color = PreferenceUtils.getPrefString(context,"bgColor",null);
        color1.setSelected(false);
        color2.setSelected(false);
        color3.setSelected(false);
        color4.setSelected(false);
        boolean isNight = PreferenceUtils.getPrefBoolean(context,"isNightMode",false);
        if(!isNight){
            if (color11.equals(color)) {
                color1.setSelected(true);
            }  else if (color22.equals(color)) {
                color2.setSelected(true);
            } else if (color33.equals(color)) {
                color3.setSelected(true);
            } else if (color44.equals(color)) {
                color4.setSelected(true);
            }
        }
    }

    /**
     * Each swatch case runs the same steps with its own hex string. The cancel button only
     * dismisses, and a swatch pick leaves the popup open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.color1:
                PreferenceUtils.setPrefString(context, "bgColor", color11);
                
                // getParent returns a ViewParent, which is cast to ViewGroup here so its selected
                // state can be cleared.
                ViewGroup group=(ViewGroup)pageView.getParent();
                group.setSelected(false);
                mPageFactory.setNightMode(false);
                SPHelper.getInstance().setNightMode(false);
                // This write must come before initSelectColor. If "isNightMode" were still true,
                // initSelectColor would leave every swatch unselected, including the one just
                // picked.
                PreferenceUtils.setPrefBoolean(context,"isNightMode",false);
                initSelectColor();
                break;

            // Same steps as the first swatch, storing color22.
            case R.id.color2:
                PreferenceUtils.setPrefString(context, "bgColor", color22);
                
                ViewGroup group2=(ViewGroup)pageView.getParent();
                group2.setSelected(false);
                mPageFactory.setNightMode(false);
                SPHelper.getInstance().setNightMode(false);
                PreferenceUtils.setPrefBoolean(context,"isNightMode",false);
                initSelectColor();
                break;

            // Same steps as the first swatch, storing color33.
            case R.id.color3:
                PreferenceUtils.setPrefString(context, "bgColor", color33);
                
                ViewGroup group3=(ViewGroup)pageView.getParent();
                group3.setSelected(false);
                mPageFactory.setNightMode(false);
                SPHelper.getInstance().setNightMode(false);
                PreferenceUtils.setPrefBoolean(context,"isNightMode",false);
                initSelectColor();
                break;
            // Same steps as the first swatch, storing color44.
            case R.id.color4:
                PreferenceUtils.setPrefString(context, "bgColor", color44);
                
                ViewGroup group4=(ViewGroup)pageView.getParent();
                group4.setSelected(false);
                mPageFactory.setNightMode(false);
                SPHelper.getInstance().setNightMode(false);
                PreferenceUtils.setPrefBoolean(context,"isNightMode",false);
                initSelectColor();
                break;

        }

    }

}
