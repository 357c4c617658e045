/*
 * Shows a single-choice list of six categories, each a title with an icon, and passes the chosen
 * one on as an id string to FbTieziActivity2. init builds the rows with the first one preselected,
 * the item click listener keeps exactly one row selected, and the title bar's right text starts
 * the next screen. The result of that next screen is relayed to whoever opened this one through
 * startActivityForResult, after which this screen closes.
 */
package com.pellebex.pellebex.fb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivitySelectBankuaiBinding;
import com.pellebex.pellebex.fb.adapter.SelectBanKuaiAdapter;
import com.pellebex.pellebex.model.dto.SingleItemDto;

import java.util.ArrayList;
import java.util.List;

public class SelectBanKuaiActivity extends BaseActivity<ActivitySelectBankuaiBinding> {
    /**
     * Request code under which the caller receives this screen's result in its own
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PUBLISH = 1;

    public static void startActivity(Activity activty) {
        if(activty != null) {
            activty.startActivityForResult(new Intent(activty, SelectBanKuaiActivity.class),REQUEST_CODE_PUBLISH);
        }
    }

    private SelectBanKuaiAdapter mAdapter;
    /**
     * Icons and titles are paired by index; the loop in init runs over icons, so titles needs at
     * least as many entries.
     */
    private final int[] icons = new int[]{R.drawable.c_img_01,R.drawable.c_img_02,R.drawable.c_img_03,R.drawable.c_img_04,R.drawable.c_img_04,R.drawable.c_img_05};
    private final String[] titles = new String[]{"推书","推剧","推美食","推时尚","推漫","其他"};

    @Override
    protected Class<ActivitySelectBankuaiBinding> getBindingClass() {
        return ActivitySelectBankuaiBinding.class;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        List<SingleItemDto> singleItemDtos = new ArrayList<>();
        for(int i=0; i<icons.length; i++) {
            SingleItemDto items = new SingleItemDto(titles[i], icons[i]);
            // Only index 0 starts selected, so a selection exists even if the user taps nothing.
            items.setSelect(i == 0);
            singleItemDtos.add(items);
        }

        mAdapter = new SelectBanKuaiAdapter(this, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setData(singleItemDtos);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("请选择版块");
        setRightText("下一步");
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        List<SingleItemDto> data = mAdapter.getData();
        int pos = 0;
        // Takes the first selected row; if none is selected, or the list is empty, pos stays 0 and
        // the first id is used.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                pos = i;
                break;
            }
        }
        String rootId = "";
        // Maps the row index to a fixed id string; for example the third row, index 2, gives
        // "1312". An index past 5 would leave rootId empty.
        switch (pos) {
            case 0:
                rootId = "1153";
                break;
            case 1:
                rootId = "1310";
                break;
            case 2:
                rootId = "1312";
                break;
            case 3:
                rootId = "1313";
                break;
            case 4:
                rootId = "1311";
                break;
            case 5:
                rootId = "1151";
                break;
        }
        // This screen stays open under the next one until its result comes back to
        // onActivityResult, which hands it on and closes this screen.
        FbTieziActivity2.startActivity(this, rootId);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<SingleItemDto>() {
            @Override
            public void onItemClicked(List<SingleItemDto> source, int index) {
                // Clearing every flag before setting the tapped one keeps the selection single,
                // and notifyDataSetChanged redraws all rows since any of them may have changed.
                for(SingleItemDto items : source) items.setSelect(false);
                source.get(index).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // A publish is passed on as RESULT_OK with the publish screen's data; backing out of
         // that screen stays a cancel.
         if (FbTieziActivity2.CODE_RELEASE_TIE_ZI == requestCode) {
             if (resultCode == FbTieziActivity2.CODE_RESULT_OK) setResult(RESULT_OK, data);
             finish();
         }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bankuai;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
