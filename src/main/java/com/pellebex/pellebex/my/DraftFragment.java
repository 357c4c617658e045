/*
 * Lists locally saved drafts of one type as post cards that cannot be clicked. onCreate reads the
 * type from the fragment arguments. onCreateView builds a full-size RecyclerView in code and calls
 * init, which attaches an adapter in edit mode and then calls load. load queries the ORMLite
 * FbDraft table for rows of that type, converts each row to a Tiezi and hands the list to the
 * adapter.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.utils.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.j256.ormlite.dao.Dao;
import com.pellebex.pellebex.db.SqliteOpenHelper;
import com.pellebex.pellebex.fb.bean.FbDraft;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 草稿
 */
public class DraftFragment extends BaseFagment {
	private static final String TAG = "DraftFragment";

	public static final String KEY_TYPE = "KEY_TYPE";

	private RecyclerView mRecyclerView;

	private TieziAdapter mAdapter;

	/**
	 * Draft type to filter on; Bundle.getInt yields 0 when KEY_TYPE was not supplied.
	 */
	private int mType;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mType = getArguments().getInt(KEY_TYPE);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Context context = getContext();
		mRecyclerView = new RecyclerView(context);
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mRecyclerView.setLayoutParams(layoutParams);
		init();
		return mRecyclerView;
	}

	/**
	 * Must run after mRecyclerView exists, because it sets the layout manager and adapter before
	 * load fills the adapter.
	 */
	private void init() {
		Context context = getContext();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		mAdapter = new TieziAdapter(context, "");
		mAdapter.setEdit(true);
		mAdapter.setEnableClick(false);
		mRecyclerView.setAdapter(mAdapter);
		load();
	}

	private void load() {
		Context context = getContext();
		SqliteOpenHelper sqliteOpenHelper = new SqliteOpenHelper(context);
		try {
			Dao<FbDraft, Integer> dao = sqliteOpenHelper.getDao(FbDraft.class);
			// Matches the "type" column exactly; for example, mType 2 returns only drafts saved
			// with type 2.
			List<FbDraft> drafts = dao.queryForEq("type", mType);
			// With no matches the adapter is left untouched, so the fresh adapter from init shows
			// an empty list.
			if(drafts == null || drafts.isEmpty()) return;
			// Clearing before adding replaces any earlier rows instead of appending to them.
			mAdapter.clear();
			List<Tiezi> tiezis = new ArrayList<>(drafts.size());
			for(FbDraft draft : drafts){
				tiezis.add(FbDraft.toTiezi(draft));
			}
			mAdapter.addAll(tiezis);
		} catch (SQLException e) {
			// On a query failure the error is only logged, and the list keeps whatever it already
			// held.
			Log.error(TAG, "SQLException : ", e);
		}
	}

}
