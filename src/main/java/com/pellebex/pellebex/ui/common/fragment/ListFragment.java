/*
 * Base class for list screens, which fixes the layout and binding to fragment_list. Subclasses
 * supply the adapter and layout manager. Protected helpers forward state changes to the binding's
 * recyclerView. The refresh and load-more hooks default to enabled.
 */
package com.pellebex.pellebex.ui.common.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentListBinding;
import com.pellebex.pellebex.ui.common.adapter.MultiplePageAdapter;

public abstract class ListFragment<T extends MultiplePageAdapter> extends BaseMvpFragment<FragmentListBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected Class<FragmentListBinding> getBindingClass() {
        return FragmentListBinding.class;
    }

    /**
     * Called once in initView. Subclasses usually return the instance they keep, so their data
     * calls reach the attached adapter.
     */
    protected abstract T getAdapter();

    /**
     * May return null to get a vertical LinearLayoutManager.
     */
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Empty hook that subclasses may override.
     */
    protected void setPage() {

    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.recyclerView.setAdapter(getAdapter());
        // getLayoutManager can be called twice here. When it is non-null, the second call's result
        // is the one attached, so implementations should return the same object each time.
        mBinding.recyclerView.setLayoutManager(getLayoutManager() == null ? new LinearLayoutManager(mContext) : getLayoutManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    private void showData() {
        mBinding.recyclerView.showData();
    }

    protected void showError(String msg) {
        mBinding.recyclerView.showError(msg);
    }

    protected void showEmpty() {
        mBinding.recyclerView.showEmpty();
    }

    protected void finishRefresh() {
        mBinding.recyclerView.finish();
    }

    /**
     * Both hooks default to true, and a subclass overrides them to switch off refresh or
     * load-more.
     */
    protected boolean getRefreshEnable() {
        return true;
    }

    protected boolean getLoadMoreEnable() {
        return true;
    }
}
