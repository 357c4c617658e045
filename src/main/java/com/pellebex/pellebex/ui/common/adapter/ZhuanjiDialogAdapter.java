/*
 * Lists ZhuanjiBean items in a dialog, using the item_dialog_zhuanji row layout and writing each
 * bean's name into its tvZhuanji text view.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.ZhuanjiBean;

import java.util.List;

public class ZhuanjiDialogAdapter extends CommontAdapter<ZhuanjiBean> {

    public ZhuanjiDialogAdapter(Context context, List<ZhuanjiBean> mDatas) {
        super(context, mDatas, R.layout.item_dialog_zhuanji);
    }

    @Override
    public void setConvertView(ViewHolder viewHolder, ZhuanjiBean bean) {
        viewHolder.setText(R.id.tvZhuanji, bean.name);
    }
}
