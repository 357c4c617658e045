/*
 * Exposes a list that Gson binds straight from the "data" array; with no parase override, there is
 * no post-processing.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.Zhuanji;

import java.util.List;

public class ZhuanjiListMsg extends ListMsg<Zhuanji> {
	@Expose
	@SerializedName(value = "data")
	private List<Zhuanji> list;
	@Override
	public List<Zhuanji> getList() {
		return list;
	}

	@Override
	public void setList(List<Zhuanji> list) {
		this.list = list;
	}

	@Override
	public boolean isEmpty() {
		// A null list and an empty list both mean no rows.
		return list == null || list.isEmpty();
	}
}
