/*
 * Lets the user choose who can see their bookshelf from three fixed options. onCreate binds the
 * views, fills the option list, attaches EditShuJiaAdapter, loads the stored setting with getData
 * and then installs the click listener. The adapter's current_position marks the chosen row:
 * getData sets it from the server's apply value, and a click sets it directly. Each click posts
 * the row index as the new apply value through initData. A failed post calls getData again, so the
 * marked row returns to the stored one.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.volley.GsonHttpConnection;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.http.JsonUtil;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dto.ShujiaInfoDto;
import com.pellebex.pellebex.listener.OnItemListener;
import com.pellebex.pellebex.my.adapter.EditShuJiaAdapter;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.LogUtil;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 编辑书架权限
 */
public class EditShuJiaActivity extends BaseActivity {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Row order matters: indexes 0, 1 and 2 are also the apply codes sent to and read from the
	 * server.
	 */
	private List<String> mData = new ArrayList<>();
	private EditShuJiaAdapter mAdapter;

	public static void startActivity(Context context) {
		if (context == null) return;
		Intent intent = new Intent(context, EditShuJiaActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		ButterKnife.bind(this);

		mData.add("公开");
		mData.add("仅好友可见");
		mData.add("仅自己可见");

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);

		mAdapter = new EditShuJiaAdapter(mData);
		recyclerView.setAdapter(mAdapter);

		// The request is asynchronous, so the list first draws with whatever current_position the
		// adapter starts with.
		getData();

		initListener();
	}

	private void initListener(){
		mAdapter.setOnItemClickListener(new OnItemListener() {
			@Override
			public void onItem(View view, int position) {
				// Selection is shown immediately; a failed save reloads the stored choice.
				mAdapter.current_position = position;
				mAdapter.notifyDataSetChanged();

				initData(position);
			}
		});
	}

	private void getData() {
		showLoadingDialog();
		Map<String, String> map = new ArrayMap<>();
		// The setting is read for the current account's uid.
		map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
		NetworkUtils.post(this, Common.SHUJIA_RANK_INFO, map, String.class, new  GsonHttpConnection.OnResultListener<String>() {
			@Override
			public void onSuccess(String tieziListMsg) {
				LogUtil.e("hkahdkfh", tieziListMsg);
				dismissLoadingsDialog();
				ShujiaInfoDto dto = JsonUtil.fromJson(tieziListMsg, ShujiaInfoDto.class);
				if(dto != null && dto.getData() != null) {
					// An apply of "0" or "1" maps to row 0 or 1; any other value marks row 2.
					if(dto.getData().getApply().equals("0")){
						mAdapter.current_position = 0;
					}else if(dto.getData().getApply().equals("1")){
						mAdapter.current_position = 1;
					}else {
						mAdapter.current_position = 2;
					}
					mAdapter.notifyDataSetChanged();
				}else {
					// On an unparsable reply the dialog is closed and the selection is left as it
					// was.
					LogUtil.e("adfdfd", "接口解析异常");
				}
			}

			@Override
			public void onFail(int errorCode, String msg) {
				dismissLoadingsDialog();
				showToas(msg);
			}
		});
	}

	private void initData(int apply) {
		Map<String, String> map = new ArrayMap<>();
		// Sends the row index as text; for example, tapping the second row sends "1".
		map.put("apply", ""+apply);
		NetworkUtils.post(this, Common.SHU_JIA_SET, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
			@Override
			public void onSuccess(String tieziListMsg) {
				LogUtil.e("EditShuJiaActivity onSuccess", tieziListMsg);
			}

			@Override
			public void onFail(int errorCode, String msg) {
				// Failure messages that contain this text are not logged, but getData still runs
				// after every failure.
				if(!msg.contains("更多数据")){
					LogUtil.e("EditShuJiaActivity onFail", msg);
				}
				getData();
			}
		});
	}


}
