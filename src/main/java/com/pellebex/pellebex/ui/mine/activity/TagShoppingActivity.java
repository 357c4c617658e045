/*
 * Shows a paged, two-column staggered grid of shopping items for the one tag passed in the Intent.
 * init reads the tag, and initView shows it and hands the PageListLayout an adapter and this
 * activity as its request callback, after which loadData starts loading. For each page the layout
 * calls request, which passes the tag and page number to DataProvider.tagShoppingList and returns
 * its result.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.volley.GsonHttpConnection;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityTagShoppingBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.mine.adapter.ShoppingListAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

public class TagShoppingActivity extends BaseActivity<ActivityTagShoppingBinding> implements PageListLayout.OnRequestCallBack {
    private static final String EXTRA_TAG = "EXTRA_TAG";
    // Set only by TagShoppingActivity_ViewBinding; the screen itself reaches its views through mBinding.
    SimpleDraweeView mIcon;
    TextView mTagText;
    PageListLayout mPageList;
    private String mTag;
    private VipHintDialog mVipHintDialog;

    public static void startActivity(Context context, String tag) {
        if (context != null) {
            Intent intent = new Intent(context, TagShoppingActivity.class);
            intent.putExtra(EXTRA_TAG, tag);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityTagShoppingBinding> getBindingClass() {
        return ActivityTagShoppingBinding.class;
    }

    @Override
    public void init(Bundle saveInstance) {
        super.init(saveInstance);
        // Read here, before initView uses it both for the label and for each page request; it is
        // null if the screen was started without EXTRA_TAG.
        mTag = getIntent().getStringExtra(EXTRA_TAG);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("标签");
        mBinding.tag.setText(mTag);
        mBinding.pageList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.pageList.setAdapter(new ShoppingListAdapter(this));
        mBinding.pageList.setOnRequestCallBack(this);
        // Loading starts only after the callback is set, because every page is fetched through
        // request.
        mBinding.pageList.loadData();
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.tagShoppingList(this, mTag, page, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_shopping;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void initListener() {

    }

}
