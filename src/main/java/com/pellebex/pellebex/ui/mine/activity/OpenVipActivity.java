/*
 * Shows a VIP perks page: a fixed list of twelve perks, each with a label and an icon, four to a
 * row, plus a button that opens BuyVipActivity. The annotated fields are filled by
 * OpenVipActivity_ViewBinding. Clicks on the back and open buttons both go to onViewClicked. The
 * title and price fields are bound, but this class does not write to them.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.utils.UIUtil;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.dto.VipInterestsDto;
import com.pellebex.pellebex.ui.mine.adapter.VipAdapter;
import com.pellebex.pellebex.widget.recycleview.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OpenVipActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.btn_open)
    Button mBtnOpen;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<VipInterestsDto> mData;
    private VipAdapter mAdapter;

    /**
     * Starts the screen from an Activity with a plain Intent that carries no extras.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, OpenVipActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // mData is created and filled before the adapter is built from it.
        mData = new ArrayList<>();
        initData();
        mAdapter = new VipAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        // Both spacings are converted from dp to pixels: 45 dp for one and 0 dp for the other, in
        // GridItemDecoration's argument order.
        mRecyclerView.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(this, 45), UIUtil.dp2px(this, 0)));
        // With four columns, the twelve perks form three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    /**
     * The order of the adds is the order shown in the grid.
     */
    private void initData() {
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
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.btn_open})
    public void onViewClicked(View view) {
        // Picks the action by the clicked view's id: back closes the page and open goes to the
        // purchase screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_open:
                BuyVipActivity.startActivity(this);
                break;
            default:
                break;
        }
    }
}
