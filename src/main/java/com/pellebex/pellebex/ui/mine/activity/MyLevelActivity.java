/*
 * Shows a level screen with a four-column grid of twelve fixed perk entries, each a label and an
 * icon. The views come from the BindView fields, which MyLevelActivity_ViewBinding fills by id.
 * init fills mData first and then hands it to VipAdapter, so the adapter starts with all entries.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.os.Bundle;
import android.utils.UIUtil;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.dto.VipInterestsDto;
import com.pellebex.pellebex.ui.mine.adapter.VipAdapter;
import com.pellebex.pellebex.widget.recycleview.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyLevelActivity extends BaseActivity {

    @BindView(R.id.face)
    SimpleDraweeView mFace;
    @BindView(R.id.seekBar)
    AppCompatSeekBar mSeekBar;
    @BindView(R.id.tv_level1)
    TextView mTvLevel1;
    @BindView(R.id.tv_level2)
    TextView mTvLevel2;
    @BindView(R.id.tv_level3)
    TextView mTvLevel3;
    @BindView(R.id.recycler_view_info)
    RecyclerView mRecyclerViewInfo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Backing list for VipAdapter; initData fills it before the adapter is created.
     */
    private List<VipInterestsDto> mData = new ArrayList<>();
    private VipAdapter mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        initData();
        mAdapter = new VipAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);

        // The spacing arguments are 45dp and 0dp, converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(this, 45), UIUtil.dp2px(this, 0)));
        // Four columns for twelve entries gives three full rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

    }

    private void initData() {
        // The order here is the display order, filling each row left to right before the next row.
        mData.add(new VipInterestsDto("过滤广告", R.drawable.icon_tequan01));
        mData.add(new VipInterestsDto("备份文件", R.drawable.icon_tequan02));
        mData.add(new VipInterestsDto("备份网址", R.drawable.icon_tequan03));
        mData.add(new VipInterestsDto("背景上传", R.drawable.icon_tequan04));
        mData.add(new VipInterestsDto("一键听书", R.drawable.icon_tequan05));
        mData.add(new VipInterestsDto("音量键翻页", R.drawable.icon_tequan06));
        mData.add(new VipInterestsDto("美图下载", R.drawable.icon_tequan07));
        mData.add(new VipInterestsDto("筛选好帖", R.drawable.icon_tequan08));
        mData.add(new VipInterestsDto("文件试阅", R.drawable.icon_tequan09));
        mData.add(new VipInterestsDto("添加表情", R.drawable.icon_tequan10));
        mData.add(new VipInterestsDto("文件导出", R.drawable.icon_tequan11));
        mData.add(new VipInterestsDto("专属标识", R.drawable.icon_tequan12));
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }
}
