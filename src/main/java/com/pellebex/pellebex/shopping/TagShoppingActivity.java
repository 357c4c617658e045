/*
 * Lists shopping items for one tag, given as an intent extra, in a paged two-column staggered
 * grid. init shows the tag text, gives the page list a ShoppingListAdapter and this activity as
 * its request callback, and then starts loading. The list calls request for each page, which
 * queries DataProvider by tag and page.
 */
package com.pellebex.pellebex.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.volley.GsonHttpConnection;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.network.DataProvider;
import com.widget.BaseActivity;
import com.widget.PageListLayout;

public class TagShoppingActivity extends BaseActivity implements PageListLayout.OnRequestCallBack{
    private static final String EXTRA_TAG = "EXTRA_TAG";

    /**
     * Does nothing when context is null; the tag is passed on as given.
     */
    public static void startActivity(Context context, String tag) {
        if (context != null) {
            Intent intent = new Intent(context, TagShoppingActivity.class);
            intent.putExtra(EXTRA_TAG, tag);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.icon)
    SimpleDraweeView mIcon;

    @BindView(R.id.tag)
    TextView mTagText;

    @BindView(R.id.page_list)
    PageListLayout mPageList;


    /**
     * Read once in init and reused for every page request.
     */
    private String mTag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_shopping);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mTag = getIntent().getStringExtra(EXTRA_TAG);
        mTagText.setText(mTag);
        mPageList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mPageList.setAdapter(new ShoppingListAdapter(this));
        mPageList.setOnRequestCallBack(this);
        // Runs last, after the adapter and callback are in place, since loading calls request.
        mPageList.loadData();
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.tagShoppingList(this, mTag, page, listener);
    }
}
