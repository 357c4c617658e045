/*
 * Screen that shows a four-column grid of shopping categories above a content area, and fills that
 * area with one TopicFragment. The grid entries come from two string arrays, paired by index with
 * a fixed icon table. After each layout pass, the content area is given the same height as
 * dataView. Callers open the screen through startActivity, which stores the fid and name that
 * initContent later passes on to the fragment.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.ShoppingCategory;
import com.pellebex.pellebex.topic.TopicFragment;
import com.pellebex.pellebex.ui.mine.adapter.ShoppingHeadAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingActivity extends BaseActivity {

    /**
     * Each position must line up with the same index in shopping_head_ids and shopping_head_names,
     * and the length of this array sets how many categories are built.
     */
    private static final int[] ICONS = new int[]{
                R.drawable.gjgw_sy_icon, R.drawable.gjgw_qz_icon, R.drawable.gjgw_sp_icon,
                R.drawable.gjgw_bb_icon, R.drawable.gjgw_sp_icon, R.drawable.gjgw_ggx_icon,
                R.drawable.gjgw_jj_icon, R.drawable.gjgw_qb_icon
    };

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.data_view)
    View dataView;
    @BindView(R.id.content)
    View content;

    private static final String EXTRA_NAME = "EXTRA_NAME";
    private static final String EXTRA_FID = "EXTRA_FID";


    /**
     * Does nothing when context is null; the fid and name travel as intent extras under the keys
     * below.
     */
    public static void startActivity(Context context, int fid, String name) {
        if (context != null) {
            Intent intent = new Intent(context, ShoppingActivity.class);
            intent.putExtra(EXTRA_NAME, name);
            intent.putExtra(EXTRA_FID, fid);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the category grid first, then adds the fragment to the content container.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        initRecyclerView();
        initContent();
    }

    private void initRecyclerView() {
        ShoppingHeadAdapter adapter = new ShoppingHeadAdapter(this);
        mRecyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this,4, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        String[] ids = getResources().getStringArray(R.array.shopping_head_ids);
        List<ShoppingCategory> shoppingCategories = new ArrayList<>(ICONS.length);
        String[] names = getResources().getStringArray(R.array.shopping_head_names);
        // The loop runs ICONS.length times, so each string array needs at least eight entries; any
        // entries past that are ignored.
        for (int i = 0; i < ICONS.length; i++) {
            ShoppingCategory shoppingCategory = new ShoppingCategory();
            shoppingCategory.setId(ids[i]);
            shoppingCategory.setName(names[i]);
            shoppingCategory.setResIcon(ICONS[i]);
            shoppingCategories.add(shoppingCategory);
        }
        adapter.addAll(shoppingCategories);

        // The listener is never removed, so it runs on every global layout. For example, a
        // dataView 600 px tall gives content a height of 600 px.
        dataView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = dataView.getHeight();
                // Setting the params asks for another layout, which calls this again: only a new height is set.
                if (content.getLayoutParams() != null && content.getLayoutParams().height == height) {
                    return;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                content.setLayoutParams(layoutParams);
            }
        });
    }

    private void initContent() {
        Intent intent = getIntent();
        // A missing fid becomes 0 and a missing name becomes null.
        int fid = intent.getIntExtra(EXTRA_FID, 0);
        String name = intent.getStringExtra(EXTRA_NAME);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // When a fragment already sits in R.id.content, as after the activity is recreated, no
        // second one is added on top.
        if (supportFragmentManager.findFragmentById(R.id.content) != null) {
            return;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment;
        // The fragment receives an empty EXTRA_ID, the caller's fid as EXTRA_FID, and the name as
        // EXTRA_FROM.
        Bundle bundle = new Bundle();
        String stid = "";
        bundle.putString("EXTRA_ID", stid);
        bundle.putInt("EXTRA_FID", fid);
        bundle.putString("EXTRA_FROM", name);
        //动态创建fragment
        fragment = Fragment.instantiate(this, TopicFragment.class.getName(), bundle);
        transaction.add(R.id.content, fragment);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping;
    }

    /**
     * Left empty: this screen registers no listeners of its own.
     */
    @Override
    public void initListener() {

    }
}
