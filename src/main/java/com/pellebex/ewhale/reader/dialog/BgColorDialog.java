/*
 * Bottom dialog that lets the reader pick one of four page backgrounds. A tap stores the chosen
 * colour through CacheHelper, clears the selected state of the page view's parent, and turns off
 * night mode on the page creator and on this dialog. setNightMode then highlights the swatch that
 * matches the stored colour. The highlight is refreshed from the cached night mode both when the
 * dialog is built and each time it is shown.
 */
package com.pellebex.ewhale.reader.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pellebex.ewhale.reader.OnLinePageCreator;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.ewhale.reader.config.ReaderConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.CacheHelper;

public class BgColorDialog extends Dialog implements View.OnClickListener {

    private PageView pageView;
    private OnLinePageCreator pageCreator;
    private Context context;

    private View contentView;
    private TextView color1;
    private TextView color2;
    private TextView color3;
    private TextView color4;

    /**
     * pageView must already sit inside a ViewGroup, since onClick casts its parent.
     */
    public BgColorDialog(Activity activity, PageView pageView, OnLinePageCreator pageCreator) {
        super(activity, R.style.reader_dialog_bottom);
        this.context = activity;
        this.pageView = pageView;
        this.pageCreator = pageCreator;

        LayoutInflater factory = LayoutInflater.from(activity);
        contentView = factory.inflate(R.layout.dialog_reader_bgcolor, null);
        color1 = contentView.findViewById(R.id.color1);
        color2 = contentView.findViewById(R.id.color2);
        color3 = contentView.findViewById(R.id.color3);
        color4 = contentView.findViewById(R.id.color4);
        color1.setOnClickListener(this);
        color2.setOnClickListener(this);
        color3.setOnClickListener(this);
        color4.setOnClickListener(this);

        // The window feature has to be requested before setContentView, which is why the content
        // is set last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(params);
        setNightMode(CacheHelper.getReaderNightMode());
        setContentView(contentView);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Swatch ids and stored colours are offset by one: color1 stores DEFAULT, color2 stores
        // ReaderConfig.color1, and so on up to color4 storing ReaderConfig.color3.
        switch (v.getId()) {
            case R.id.color1:
                CacheHelper.setReaderBackgroundColor(ReaderConfig.DEFAULT);
                ((ViewGroup) pageView.getParent()).setSelected(false);
                pageCreator.setNightMode(false);
                setNightMode(false);
                break;
            case R.id.color2:
                CacheHelper.setReaderBackgroundColor(ReaderConfig.color1);
                ((ViewGroup) pageView.getParent()).setSelected(false);
                pageCreator.setNightMode(false);
                setNightMode(false);
                break;
            case R.id.color3:
                CacheHelper.setReaderBackgroundColor(ReaderConfig.color2);
                ((ViewGroup) pageView.getParent()).setSelected(false);
                pageCreator.setNightMode(false);
                setNightMode(false);
                break;
            case R.id.color4:
                CacheHelper.setReaderBackgroundColor(ReaderConfig.color3);
                ((ViewGroup) pageView.getParent()).setSelected(false);
                pageCreator.setNightMode(false);
                setNightMode(false);
                break;
            case R.id.btnCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * contentView's selected state carries night mode, and in night mode every swatch is cleared.
     * Otherwise the stored colour picks one swatch: ReaderConfig.color2 highlights color3, while a
     * colour matching none of the four, such as ReaderConfig.color4, leaves all cleared.
     */
    public void setNightMode(boolean isNightMode) {
        contentView.setSelected(isNightMode);
        color1.setSelected(false);
        color2.setSelected(false);
        color3.setSelected(false);
        color4.setSelected(false);

        if (!isNightMode) {
            String bgColor = CacheHelper.getReaderBackgroundColor();
            if (ReaderConfig.DEFAULT.equals(bgColor)) {
                color1.setSelected(true);
            } else if (ReaderConfig.color1.equals(bgColor)) {
                color2.setSelected(true);
            } else if (ReaderConfig.color2.equals(bgColor)) {
                color3.setSelected(true);
            } else if (ReaderConfig.color3.equals(bgColor)) {
                color4.setSelected(true);
            }
        }
    }

    @Override
    public void show() {
        // Refreshing here picks up night mode or colour changes made while the dialog was hidden.
        setNightMode(CacheHelper.getReaderNightMode());
        super.show();
    }
}
