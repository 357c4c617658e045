/*
 * Shows one page of the book stack list for one of three sources (new, recommended, AI), chosen by
 * the "from" argument, with an optional ad banner and up to three category filters. init reads the
 * arguments, initView labels or hides the filters and sets up BookStackAdapter, and initData
 * triggers the first load. Every reload goes through loadData(filter, page), which picks the
 * presenter call from mFrom. The presenter answers through getBookStackListSuccess/Error and
 * loadAdSuccess/Error. Non-VIP users are limited in how often per day they may exchange the list,
 * with the count kept in CacheHelper.
 */
package com.pellebex.pellebex.ui.bookcase.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.listener.SingleListener;
import com.google.android.material.appbar.AppBarLayout;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentBookStackBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.mvp.contract.bookstore.BookStackContract;
import com.pellebex.pellebex.mvp.presenter.bookstore.BookStackPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.bookcase.adapter.BookStackAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.GlideUtils;

import java.util.List;

public class BookStackFragment extends BaseMvpFragment<FragmentBookStackBinding> implements BookStackContract.BookStackView {

    /**
     * mFrom selects both the filter labels shown and which presenter list call loadData makes.
     */
    public static final int FROM_NEW = 1;
    public static final int FROM_NICE = 2;
    public static final int FROM_AI = 3;

    /**
     * Filter codes passed to the presenter. mFilter stays FILTER_ALL until one of the filter
     * labels is tapped.
     */
    public static final String FILTER_DM = "dm";
    public static final String FILTER_YQ = "yq";
    public static final String FILTER_FREE = "free";
    public static final String FILTER_ALL = "all";
    public static final String EXTRA_SHOW_AD = "EXTRA_SHOW_AD";

    private BookStackPresenter mBookStackPresenter;
    private BookStackAdapter mAdapter;
    private int mFrom = FROM_NEW;
    private String mFilter = FILTER_ALL;
    /**
     * Stays null until loadAdSuccess gets non-null data, and banner taps do nothing while it is
     * null.
     */
    private BookStackADDto mAD;
    private boolean mShowAd = true;

    /**
     * Arguments are read in init under the keys "from", "FILTER" and EXTRA_SHOW_AD.
     */
    public static BookStackFragment getInstance(Bundle extra) {
        BookStackFragment fragment = new BookStackFragment();
        fragment.setArguments(extra);
        return fragment;
    }

    @Override
    protected void init(Bundle extra) {
        super.init(extra);
        // Missing keys fall back to the new-books source, all categories and a shown banner.
        mFrom = extra.getInt("from", FROM_NEW);
        mFilter = extra.getString("FILTER", FILTER_ALL);
        mShowAd = extra.getBoolean(EXTRA_SHOW_AD, true);
    }

    @Override
    protected Class<FragmentBookStackBinding> getBindingClass() {
        return FragmentBookStackBinding.class;
    }

    @Override
    protected void initView() {
        // Only the recommended source gets a third label. An empty label is hidden by the
        // visibility checks below, so new and AI show two filters.
        switch (mFrom) {
            case FROM_NICE:
                mBinding.tvFilter1.setText("言情");
                mBinding.tvFilter2.setText("纯爱");
                mBinding.tvFilter3.setText("免费文");
                break;
            case FROM_NEW:
                mBinding.tvFilter1.setText("言情");
                mBinding.tvFilter2.setText("纯爱");
                mBinding.tvFilter3.setText("");
                break;
            case FROM_AI:
                mBinding.tvFilter1.setText("言情");
                mBinding.tvFilter2.setText("纯爱");
                mBinding.tvFilter3.setText("");
                break;
            default:
                break;
        }
        // Each filter view is shown only if its label text is non-empty. For an mFrom outside the
        // three cases, the labels keep their layout text and the same rule applies.
        mBinding.tvFilter1.setVisibility(StringUtil.isEmpty(mBinding.tvFilter1.getText().toString()) ? View.GONE : View.VISIBLE);
        mBinding.tvFilter2.setVisibility(StringUtil.isEmpty(mBinding.tvFilter2.getText().toString()) ? View.GONE : View.VISIBLE);
        mBinding.tvFilter3.setVisibility(StringUtil.isEmpty(mBinding.tvFilter3.getText().toString()) ? View.GONE : View.VISIBLE);

        // mAdapter must exist before initListener runs, since that method registers its callbacks
        // on it.
        mAdapter = new BookStackAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * The banner is requested only when EXTRA_SHOW_AD allows it. The list always starts at page 1
     * with the current filter.
     */
    private void loadData() {
        if (mShowAd) {
            mBookStackPresenter.loadAd();
        }
        loadData(mFilter, 1);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    private void showVipDialog() {
        VipHintDialog dialog = new VipHintDialog(mContext);
        // Not cancelable, so only the dialog buttons close it. The left button just closes it, and
        // the right one opens the VIP purchase page.
        dialog.setCancelable(false);
        dialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(mContext);
            }

            @Override
            public void onLeftClicked() {

            }
        });
        dialog.show();
        dialog.setData("开通vip每天不限次数推荐哦", "");
    }

    @Override
    protected void initListener() {
        // VIP users reload freely. For others, the count resets to 1 on a new day and rises on
        // each further exchange that day. For example, counts 1, 2 and 3 reload, while count 4 or
        // more disables pull-to-refresh and shows the VIP dialog instead of loading.
        mAdapter.setOnExchangeListener(new BookStackAdapter.OnExchangeListener() {
            @Override
            public void onExchange() {
                if (AccountInfoManager.getInstance().isVip()) {
                    loadData(mFilter, 1);
                } else {
                    // The stored date and today's date are both formatted as "yyyy-MM-dd" strings,
                    // so the check is a simple calendar-day equality.
                    if (DateUtil.getNowTime("yyyy-MM-dd").equals(CacheHelper.getExchangeDate())) {
                        int times = CacheHelper.getExchangeTimes() + 1;
                        CacheHelper.setExchangeTimes(times);
                        if (times > 3) {
                            mBinding.refreshLayout.setEnabled(false);
                            showVipDialog();
                        } else {
                            loadData(mFilter, 1);
                        }
                    } else {
                        CacheHelper.setExchangeTimes(1);
                        loadData(mFilter, 1);
                    }
                    // Written after every non-VIP exchange, so the next comparison is always
                    // against the most recent exchange day.
                    CacheHelper.setExchangeData(DateUtil.getNowTime("yyyy-MM-dd"));
                }
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(mFilter, 1);
            }
        });
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<BookStackDto>() {
            @Override
            public void onItemClick(BookStackDto data, int position) {
                try {
                    // tid arrives as a string. A non-numeric tid makes parseInt throw, the
                    // exception is printed, and nothing opens.
                    TieziDetailActivity.startActivity(mContext, Integer.parseInt(data.getTid()), 0, "", "", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Previous, next and direct page selection all reload the page number supplied by the
        // adapter, keeping the current filter.
        mAdapter.setOnPageListener(new BookStackAdapter.OnPageListener() {
            @Override
            public void onPre(int pageNum) {
                loadData(mFilter, pageNum);
            }

            @Override
            public void onNext(int pageNum) {
                loadData(mFilter, pageNum);
            }

            @Override
            public void onPage(int pageNum) {
                loadData(mFilter, pageNum);
            }
        });
        // Each filter tap replaces mFilter and restarts at page 1. Label 1 maps to yq, label 2 to
        // dm and label 3 to free.
        mBinding.tvFilter1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mFilter = FILTER_YQ;
                loadData(mFilter, 1);
            }
        });
        mBinding.tvFilter2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mFilter = FILTER_DM;
                loadData(mFilter, 1);
            }
        });
        mBinding.tvFilter3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mFilter = FILTER_FREE;
                loadData(mFilter, 1);
            }
        });
        mBinding.ivAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mAD == null) {
                    return;
                }
                // An ad with a tid opens that post. An ad without one sends the user to the VIP
                // purchase page.
                if (StringUtil.checkStr(mAD.getTid())) {
                    try {
                        TieziDetailActivity.startActivity(mContext, Integer.parseInt(mAD.getTid()), 0, "", "", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    BuyVipActivity.startActivity(mContext);
                }
            }
        });
    }


    /**
     * Any mFrom outside the three known sources makes no request, so the list stays unchanged.
     */
    private void loadData(String filter, int page) {
        switch (mFrom) {
            case FROM_NICE:
                mBookStackPresenter.getBookStackListForRecommend(filter, page);
                break;
            case FROM_NEW:
                mBookStackPresenter.getBookStackListForNew(filter, page);
                break;
            case FROM_AI:
                mBookStackPresenter.getBookStackListForAi(filter, page);
                break;
            default:
                break;
        }
    }

    private void scrollToTop() {
        mBinding.recyclerView.scrollToPosition(0);
        // Besides scrolling the list, the AppBarLayout behaviour offset is reset to 0 so a
        // collapsed header is shown fully again for the new page.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
        if (layoutParams.getBehavior() != null && layoutParams.getBehavior() instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) layoutParams.getBehavior()).setTopAndBottomOffset(0);
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is both registered with the base class and kept in mBookStackPresenter for
        // direct calls.
        presenters.add(mBookStackPresenter = new BookStackPresenter(this));
    }

    @Override
    public void getBookStackListSuccess(List<BookStackDto> data, PageDto pageBean) {
        mBinding.refreshLayout.setRefreshing(false);
        // The list is always cleared first. setBookStack is true only when the response has at
        // least one item, and paging controls are hidden for the AI source.
        mAdapter.clear();
        mAdapter.setBookStack(false);
        if (data != null && data.size() > 0) {
            mAdapter.setBookStack(true);
            mAdapter.addAll(data);
        }
        scrollToTop();
        mAdapter.setShowPaging(mFrom != FROM_AI);
        mAdapter.setPageBean(pageBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBookStackListError(String errorMsg) {
        // On failure the spinner stops and the list is emptied without any message.
        mBinding.refreshLayout.setRefreshing(false);
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAdSuccess(BookStackADDto data) {
        // A null ad leaves the banner with its layout visibility and mAD untouched.
        if (data != null) {
            this.mAD = data;
            mBinding.ivAd.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, data.getPic(), mBinding.ivAd, R.drawable.default_image);
        }
    }

    @Override
    public void loadAdError(String msg) {
        // Ad failures only show a toast and do not affect the list.
        showErrorToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_stack;
    }
}
