/*
 * Shows a centered, content-sized dialog that lists AiReadListDto items in a RecyclerView through
 * RecommendAdapter. Items live in mData, which init hands to the adapter, so refreshData refills
 * that list in place and only needs a notify. Tapping an item opens TieziDetailActivity for its
 * tid. The refresh button only posts an UPDATE_AI_READ event through EventManager, and new items
 * arrive only through refreshData. A touch in the top-left area of the window dismisses the
 * dialog.
 */
package com.pellebex.pellebex.dialog;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.utils.UiUtils;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseDialog;
import com.pellebex.pellebex.dialog.adapter.RecommendAdapter;
import com.pellebex.pellebex.model.dto.AiReadListDto;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AIReadDialog extends BaseDialog {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_refresh)
    Button mBtnRefresh;

    private RecommendAdapter mAdapter;
    /**
     * Never reassigned, so the constructor and refreshData fill the same list that init passes to
     * the adapter.
     */
    private List<AiReadListDto> mData = new ArrayList<>();

    private OnItemListener<AiReadListDto> mOnItemListener;

    public AIReadDialog() {
    }

    public AIReadDialog(FragmentManager manager) {
        super(manager);
    }

    public AIReadDialog(FragmentManager manager,  List<AiReadListDto> list) {
        super(manager);
        // A null list leaves the dialog empty instead of throwing.
        if(list != null){
            mData.addAll(list);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ai_read;
    }

    @Override
    protected void init() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);

        mAdapter = new RecommendAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mWindow.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                QMLog.e("TAG",event.getY());
                // Touches pass through unless they fall in the left half of the decor view and
                // within 102dp of its top; e.g. with a 600px-wide decor, a tap at x=250 with y
                // under dip2px(102) dismisses, while x=350 is ignored.
                if(event.getX() > mWindow.getDecorView().getMeasuredWidth()/2f
                    || event.getY() > UiUtils.dip2px(102f)){
                    return false;
                }
                dismiss();
                return true;
            }
        });
    }

    @Override
    protected void initListener() {
        // mAdapter is created in init, so this must run after init or it throws
        // NullPointerException.
        mAdapter.setOnItemClickListener(new OnItemListener<AiReadListDto>() {
            @Override
            public void onItem(View view, List<AiReadListDto> data, int position) {
                // Reads from mData by position rather than from the data argument; tid must parse
                // as an int or Integer.parseInt throws NumberFormatException.
                AiReadListDto dto = mData.get(position);
                TieziDetailActivity.startActivity(mContext,Integer.parseInt(dto.getTid()),0,"","");
            }
        });
    }

    /**
     * data must be non-null. Can be called before init: the list is filled and the notify is
     * skipped until the adapter exists.
     */
    public void refreshData(List<AiReadListDto> data){
        mData.clear();
        mData.addAll(data);
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        EventManager.post(new Event("UPDATE_AI_READ"));
    }
}
