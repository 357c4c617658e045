/*
 * Shows a paginated list of book-stack entries fetched from BookStackPresenter with the fixed
 * category "free". Every fetch passes a page number: page 1 on start and on pull-to-refresh, and
 * the adapter's chosen page for its pager controls. The result replaces the list rather than
 * appending to it. A success or an error both stop the refresh spinner. The showAd flag travels
 * through the fragment arguments into the adapter.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentFreeBookBinding;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.mvp.contract.bookstore.BookStackContract;
import com.pellebex.pellebex.mvp.presenter.bookstore.BookStackPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.common.adapter.FreeBookAdapter;
import com.pellebex.pellebex.ui.common.adapter.MultiplePageAdapter;

import java.util.List;

public class FreeBookFragment extends BaseMvpFragment<FragmentFreeBookBinding> implements BookStackContract.BookStackView {

    /**
     * Stores the flag in the arguments Bundle instead of a field, so Android restores it when it
     * recreates the fragment.
     */
    public static Fragment newInstance(boolean showAd) {
        FreeBookFragment fragment = new FreeBookFragment();
        Bundle bundle = new Bundle();

        bundle.putBoolean(EXTRA_SHOW_AD, showAd);

        fragment.setArguments(bundle);

        return fragment;
    }

    private BookStackPresenter mBookStackPresenter;

    private FreeBookAdapter mAdapter;

    private boolean mShowAd;

    private static final String EXTRA_SHOW_AD = "EXTRA_SHOW_AD";

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);

        // Defaults to false when the key is absent.
        mShowAd = bundle.getBoolean(EXTRA_SHOW_AD, false);
    }

    @Override
    protected Class<FragmentFreeBookBinding> getBindingClass() {
        return FragmentFreeBookBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_book;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mBookStackPresenter = new BookStackPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new FreeBookAdapter(mContext, this);

        // Set before the adapter is attached to the RecyclerView.
        mAdapter.setShowAd(mShowAd);

        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();

        // The first load always requests page 1.
        mBookStackPresenter.getBookStackListForRecommend("free", 1);
    }

    private void scrollToTop() {
        mBinding.recyclerView.scrollToPosition(0);
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 rather than reloading the page currently shown.
                mBookStackPresenter.getBookStackListForRecommend("free", 1);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<BookStackDto>() {
            @Override
            public void onItemClicked(List<BookStackDto> data, int pos) {
                try {
                    // Integer.parseInt throws on a tid that is not numeric, and a bad position
                    // throws too. Both are caught, so the click just does nothing in those cases.
                    TieziDetailActivity.startActivity(mContext, Integer.parseInt(data.get(pos).getTid()), 0, "", "", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // All three callbacks send the same request and differ only in the page number the adapter
        // computes, so page navigation is a full reload of that page.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mBookStackPresenter.getBookStackListForRecommend("free", page);
            }

            @Override
            public void onNext(int page) {
                mBookStackPresenter.getBookStackListForRecommend("free", page);
            }

            @Override
            public void onPage(int page) {
                mBookStackPresenter.getBookStackListForRecommend("free", page);
            }
        });
    }

    @Override
    public void loadAdSuccess(BookStackADDto ad) {
    }

    @Override
    public void loadAdError(String msg) {
    }

    @Override
    public void getBookStackListSuccess(List<BookStackDto> data, PageDto page) {
        // Stops the spinner whether this load came from a refresh or from page navigation.
        mBinding.refreshLayout.setRefreshing(false);
        // Clearing first means a null or empty result leaves an empty list, while the page info
        // below is still applied.
        mAdapter.clear();
        if (data != null && data.size() > 0) {
            mAdapter.setDataSync(data);
        }
        // Each new page starts from the top instead of keeping the old scroll position.
        scrollToTop();
        mAdapter.setPage(page);
        // A single full refresh covers both the new items and the updated page controls.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBookStackListError(String msg) {
        mBinding.refreshLayout.setRefreshing(false);
        showErrorToast(msg);
        // On failure the previous items are dropped as well, leaving an empty list behind the
        // error toast.
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }
}
