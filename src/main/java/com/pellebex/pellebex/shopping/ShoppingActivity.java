/*
 * Screen with a four-column grid of shopping categories above a content area that hosts a
 * TopicFragment. onCreate inflates the layout and binds the views, then builds the grid and then
 * the content. The category id and name given at launch are forwarded to the fragment. After each
 * global layout pass, the content container is resized to the data view's height.
 */
package com.pellebex.pellebex.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.topic.TopicFragment;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingActivity extends BaseActivity {

    private static final String EXTRA_FID = "EXTRA_FID";
    private static final String EXTRA_NAME = "EXTRA_NAME";

    /**
     * Does nothing when context is null; the from text is stored as the name extra.
     */
    public static void startActivity(Context context, int fid, String from) {
        if (context != null) {
            Intent intent = new Intent(context, ShoppingActivity.class);
            intent.putExtra(EXTRA_NAME, from);
            intent.putExtra(EXTRA_FID, fid);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.data_view)
    View dataView;

    @BindView(R.id.content)
    View content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        ButterKnife.bind(this);

        initRecyclerView();
        initContent();
    }

    /**
     * This order must match the shopping_head_ids and shopping_head_names arrays, since all three
     * are read with the same index.
     */
    private static final int[] ICONS = {
            com.pellebex.pellebex.R.drawable.gjgw_sy_icon,
            com.pellebex.pellebex.R.drawable.gjgw_qz_icon,
            com.pellebex.pellebex.R.drawable.gjgw_sp_icon,
            com.pellebex.pellebex.R.drawable.gjgw_bb_icon,
            com.pellebex.pellebex.R.drawable.gjgw_sp_icon,
            com.pellebex.pellebex.R.drawable.gjgw_ggx_icon,
            com.pellebex.pellebex.R.drawable.gjgw_jj_icon,
            com.pellebex.pellebex.R.drawable.gjgw_qb_icon};

    private void initRecyclerView() {
        ShoppingHeadAdapter adapter = new ShoppingHeadAdapter(this);
        mRecyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Both string arrays are read up to ICONS.length, which is eight, so each needs at least
        // eight entries or the loop throws ArrayIndexOutOfBoundsException.
        String[] ids = getResources().getStringArray(R.array.shopping_head_ids);
        List<ShoppingCategory> list = new ArrayList<>(ICONS.length);
        String[] array =getResources().getStringArray(R.array.shopping_head_names);
        for(int i = 0;i<ICONS.length;i++){
            ShoppingCategory category = new ShoppingCategory();
            category.setId(ids[i]);
            category.setName(array[i]);
            category.setResIcon(ICONS[i]);
            list.add(category);

        }
        adapter.addAll(list);

        // Keep the content container as tall as the data view
        ViewTreeObserver vto = dataView.getViewTreeObserver();
        // The listener is never removed, so it runs after every layout pass and not only the
        // first; the height is read here because it is zero before layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heitht = dataView.getHeight();
                // These new params replace any set in XML, and they only take effect as such if
                // the parent of content is a LinearLayout.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heitht);
                content.setLayoutParams(lp);
            }
        });
    }

    private void initContent() {
        Intent intent = getIntent();
        // A missing fid defaults to 0, and a missing name gives null, which is passed to the
        // fragment unchanged.
        int fid = intent.getIntExtra(EXTRA_FID,0);
        String name = intent.getStringExtra(EXTRA_NAME);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.content) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        // The fragment gets an empty EXTRA_ID, the caller's fid and its name under plain string
        // keys that are separate from this class's constants.
        bundle.putString("EXTRA_ID", "");
        bundle.putInt("EXTRA_FID", fid);
        bundle.putString("EXTRA_FROM", name);
        // Added only when the container holds no fragment yet, so a restored one is kept.
        transaction.add(R.id.content, Fragment.instantiate(this, TopicFragment.class.getName(), bundle));
        transaction.commit();
    }

}
