/*
 * Full-width dialog pinned to the bottom of the screen, with three font-size buttons. show reads
 * the current size from the PageCreator and marks the matching button. A click writes one body and
 * title size pair back and closes the dialog. The PageCreator is shared with the caller, so each
 * show reflects whatever size it holds at that moment.
 */
package com.pellebex.ewhale.reader.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pellebex.ewhale.reader.PageCreator;
import com.pellebex.ewhale.reader.config.ReaderConfig;
import com.pellebex.pellebex.R;

/**
 * 字号选择：小、标准、大三档，正文和标题一起调整，当前字号的按钮标为选中
 */
public class FontSizeDialog extends Dialog implements View.OnClickListener {

    private final PageCreator mPageCreator;
    private final TextView mBtnSizeSmall;
    private final TextView mBtnSizeCommon;
    private final TextView mBtnSizeBig;

    public FontSizeDialog(Activity activity, PageCreator pageCreator) {
        super(activity, R.style.dialogBase);
        mPageCreator = pageCreator;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_reader_fontsize, null);
        mBtnSizeSmall = view.findViewById(R.id.btnSizeSmall);
        mBtnSizeCommon = view.findViewById(R.id.btnSizeCommon);
        mBtnSizeBig = view.findViewById(R.id.btnSizeBig);
        mBtnSizeSmall.setOnClickListener(this);
        mBtnSizeCommon.setOnClickListener(this);
        mBtnSizeBig.setOnClickListener(this);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        // Marking runs on every show rather than once in the constructor, so a size changed
        // elsewhere shows up. A stored size that matches none of the three constants leaves no
        // button selected.
        super.show();
        int fontSize = mPageCreator.getFontSize();
        mBtnSizeSmall.setSelected(fontSize == ReaderConfig.SMALL);
        mBtnSizeCommon.setSelected(fontSize == ReaderConfig.MEDIUM);
        mBtnSizeBig.setSelected(fontSize == ReaderConfig.BIG);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSizeSmall) {
            mPageCreator.setFontSize(ReaderConfig.SMALL, ReaderConfig.TITLE_SMALL);
        } else if (v == mBtnSizeCommon) {
            mPageCreator.setFontSize(ReaderConfig.MEDIUM, ReaderConfig.TITLE_MEDIUM);
        } else {
            mPageCreator.setFontSize(ReaderConfig.BIG, ReaderConfig.TITLE_BIG);
        }
        // Closes after any choice; the next show highlights the newly set size.
        dismiss();
    }
}
