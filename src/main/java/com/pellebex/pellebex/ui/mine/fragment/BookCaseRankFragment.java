/*
 * Shows a ranked list in a vertical RecyclerView backed by a ShuJiaRankAdapter. loadData posts a
 * request to Common.SHUJIA_RANK, parses the JSON reply into a ShujiaRankDto and hands its data
 * list to the adapter. Tapping a row opens ShujiaActivity for that row's uid. mAdapter is created
 * in initView, and both initData and initListener use it, so they rely on initView running first.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.log.QLog;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentBookcaseRankBinding;
import com.pellebex.pellebex.model.dto.ShujiaRankDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.ui.mine.activity.ShujiaActivity;
import com.pellebex.pellebex.ui.mine.adapter.ShuJiaRankAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookCaseRankFragment extends BaseMvpFragment<FragmentBookcaseRankBinding> {

    private ShuJiaRankAdapter mAdapter;
    private List<ShujiaRankDto.DataBean> mData = new ArrayList<>();

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcase_rank;
    }

    @Override
    protected Class<FragmentBookcaseRankBinding> getBindingClass() {
        return FragmentBookcaseRankBinding.class;
    }

    @Override
    protected void initView() {
        // Every other callback in this fragment reads this adapter, so it must exist before the
        // request or listener setup runs.
        mAdapter = new ShuJiaRankAdapter(mContext, this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initListener() {
        // The adapter passes back its own list and the tapped index, so the uid is read from the
        // item actually shown at that position.
        mAdapter.setOnItemClickListener(new OnItemClickListener<ShujiaRankDto.DataBean>() {
            @Override
            public void onItemClicked(List<ShujiaRankDto.DataBean> list, int position) {
                ShujiaActivity.startActivity(BookCaseRankFragment.this.getActivity(), list.get(position).getUid());
            }
        });
    }

    private void loadData() {
        // The map is left empty, so the request carries no parameters.
        ArrayMap<String, String> map = new ArrayMap<>();
        NetworkUtils.post(this, Common.SHUJIA_RANK, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The raw reply is logged as formatted JSON before parsing.
                QLog.printJson("排行", s, "");
                ShujiaRankDto dto = JsonUtil.fromJson(s, ShujiaRankDto.class);
                // Each successful reply passes the whole parsed list to setData.
                mAdapter.setData(dto.getData(), true);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure only shows the server message, and the list keeps whatever it showed
                // before.
                showErrorToast(msg);
            }
        });
    }
}
