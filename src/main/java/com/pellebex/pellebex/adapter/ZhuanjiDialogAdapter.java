/*
 * Shows each Zhuanji entry of the given list as one item_dialog_zhuanji row, filling tvZhuanji
 * with its name only.
 */
package com.pellebex.pellebex.adapter;

import android.content.Context;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.bean.ZhuanjiBean;

import java.util.List;

public class ZhuanjiDialogAdapter extends CommontAdapter<ZhuanjiBean.Zhuanji>{
	public ZhuanjiDialogAdapter(Context context, List<ZhuanjiBean.Zhuanji> beans) {
		super(context, beans, R.layout.item_dialog_zhuanji);
	}

	@Override
	public void setConvertView(ViewHolder holder,  ZhuanjiBean.Zhuanji bean) {
		holder.setText(R.id.tvZhuanji,bean.name);
	}
}
