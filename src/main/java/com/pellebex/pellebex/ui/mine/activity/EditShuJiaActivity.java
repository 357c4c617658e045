/*
 * Shows three visibility options as a single-choice list and keeps the highlighted row in step
 * with the choice stored on the server. init fills the labels, attaches the adapter and calls
 * getData, which posts the current uid and maps the returned apply value to a row. Tapping a row
 * highlights it at once and posts its position as the new apply value through initData. A failed
 * post calls getData again, so the list falls back to the stored choice.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.dto.ShujiaInfoDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.adapter.EditShuJiaAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditShuJiaActivity extends BaseActivity {
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, EditShuJiaActivity.class);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Row labels. A row's index is the apply value sent, so rows 0, 1 and 2 must stay aligned with
     * the server values "0", "1" and anything else.
     */
    private List<String> mData = new ArrayList<>();
    private EditShuJiaAdapter mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        mData.add("公开");
        mData.add("仅好友可见");
        mData.add("仅自己可见");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new EditShuJiaAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        // Runs after the adapter is set, because the response handler writes the adapter's
        // current_position.
        getData();
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemListener<String>() {
            @Override
            public void onItem(View v, List<String> data, int position) {
                // The selection is shown at once, before the server confirms it; a failed save
                // reloads the stored choice.
                mAdapter.current_position = position;
                mAdapter.notifyDataSetChanged();
                initData(position);
            }
        });
    }

    private void getData() {
        showLoadingDialog();
        Map<String, String> map = new ArrayMap<>();
        // The request carries only the current account's uid.
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());

        NetworkUtils.post(this, Common.SHUJIA_RANK_INFO, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String s) {
                QMLog.e("hkahdkfh", s);
                dismissLoadingsDialog();
                ShujiaInfoDto shujiaInfoDto = JsonUtil.fromJson(s, ShujiaInfoDto.class);
                // A null DTO or missing data logs and returns before the refresh, so the row
                // highlighted before stays as it was.
                if (shujiaInfoDto != null && shujiaInfoDto.getData() != null) {
                    // Mapping: apply "0" selects row 0, "1" selects row 1, and any other value
                    // selects row 2; for example "2" highlights the third row.
                    if (shujiaInfoDto.getData().getApply().equals("0")) {
                        mAdapter.current_position = 0;
                    } else if (shujiaInfoDto.getData().getApply().equals("1")) {
                        mAdapter.current_position = 1;
                    } else {
                        mAdapter.current_position = 2;
                    }
                } else {
                    QMLog.e("adfdfd", "接口解析异常");
                    return;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int i, String s) {
                dismissLoadingsDialog();
                showToast(s);
            }
        });
    }

    private void initData(int pos) {
        Map<String, String> map = new ArrayMap<>();
        // The position is sent as a decimal string: tapping the second row sends apply "1". No
        // loading dialog is shown for this save.
        map.put("apply", pos + "");

        NetworkUtils.post(this, Common.SHU_JIA_SET, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String s) {
                QMLog.e("EditShuJiaActivity onSuccess", s);
            }

            @Override
            public void onFail(int i, String s) {
                // Failure messages containing this text are not logged. In either case getData
                // reloads the stored choice, showing the loading dialog and, if the reload also
                // fails, a toast.
                if (!s.contains("更多数据")) {
                    QMLog.e("EditShuJiaActivity onFail", s);
                }
                getData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }
}
