/*
 * Paged list built on a pull-to-refresh recycler view. The caller supplies a callback that starts
 * a request for a page number and returns its URL. refreshData asks for the first page and
 * replaces the adapter contents; load-more calls getNextPage, which appends the next page.
 * mCurrentPage counts the pages loaded, and the two stored URLs let a refresh cancel requests
 * still in flight. An error view and a loading view overlay the list, and the layout switches
 * between loading, data and three error states. The result listeners use mAdapter directly, so
 * setAdapter must be called before any response arrives.
 */
package android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.ListMsg;
import android.volley.msg.Msg;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.garrario.ptrry.library.PullToRefreshRecyclerView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.qmlibrary.R;
import com.pellebex.qmlibrary.widget.BlackLoadingView;

import java.util.List;

public class PageListLayout extends PullToRefreshRecyclerView implements
        PullToRefreshRecyclerView.PagingableListener {

    /**
     * mCurrentPage holds the number of pages loaded and each request asks for mCurrentPage + 1.
     * Starting from DEFAULT_PAGE, the first request therefore asks for FIRST_PAGE.
     */
    public static final int DEFAULT_PAGE = 0;
    public static final int FIRST_PAGE = 1;
    private int mCurrentPage = DEFAULT_PAGE;
    /**
     * When false, tapping the error view in the empty state does nothing; in the other error
     * states a tap always reloads.
     */
    private boolean isReloadWhenEmpty = false; // 空白页是否可点击再点击数据

    /**
     * URL returned for the latest first-page request; mNextUrl holds the latest load-more URL.
     * refreshData matches queued requests against both.
     */
    private String mLastUrl;

    private String mNextUrl;

    /**
     * Page count saved at refresh time, restored when the refresh fails on the network but items
     * are already shown.
     */
    private int mPageBeforeRefresh = DEFAULT_PAGE;

    public enum ErrorState {
        ERROR_STATE_EMPTY, // 空页面
        ERROR_STATE_DATA_EXCEPTION, // 出错了
        ERROR_STATE_NETWORK_ERROR // 网络错误
    }

    /**
     * Null while loading or showing data; the error view's click handler reads it.
     */
    private ErrorState mErrorState;

    private Context mContext;

    public interface OnRequestCallBack {
        /**
         * Must start the request for the given page, report to the listener, and return the
         * request URL, which is used only to cancel it later.
         */
        String request(int page, GsonHttpConnection.OnResultListener listener);
    }

    public PageListLayout(Context context) {
        super(context);
        init(context);
    }

    public PageListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void initPtr() {
    }

    private void init(Context context) {
        mContext = context;
        initPtr();
        // A pull refresh keeps the current items on screen until the response arrives, unlike
        // loadData(true).
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The recycler view is the data view; the state methods toggle it between VISIBLE and
        // INVISIBLE.
        mDataView = getRecyclerView();
        setLayoutManager(new LinearLayoutManager(context));
        mEmptyTipText = mContext.getText(R.string.empty_tip);
        mNetworkTipText = mContext.getText(R.string.network_error_tip);
        mEmptyDrawable = ContextCompat.getDrawable(mContext,
                R.drawable.default_icon_date);
        mNetworkDrawable = ContextCompat.getDrawable(mContext,
                R.drawable.default_icon_date);

        mDataExceptionTipText = context.getText(R.string.data_excption_tip);
        mDataExceptionDrawable = ContextCompat
                .getDrawable(mContext, R.drawable.default_icon_date);

        // The loading view is added after the error view, so it is drawn above it inside the root
        // RelativeLayout.
        addErrorView(R.layout.error_layout);
        addLoadingView();

        // Registering itself makes a load-more trigger call onLoadMoreItems and so getNextPage.
        setPagingableListener(this);
        setSwipeEnable(true);
        setLoadmoreString("loading");
        onFinishLoading(true, false);
        setLoadMoreFooter(new LoadMoreView(mContext, getRecyclerView()));
        setFooter(new LoadMoreFoot(context));
    }

    protected BaseAdapter mAdapter;

    public void setAdapter(BaseAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
    }

    private OnRequestCallBack mOnRequestCallBack;

    public void setOnRequestCallBack(OnRequestCallBack onRequestCallBack) {
        mOnRequestCallBack = onRequestCallBack;
    }

    @Override
    public void onLoadMoreItems() {
        getNextPage();
    }

    /**
     * 初始数据加载
     */
    public void loadData() {
        loadData(true);
    }

    /**
     * 初始数据加载
     */
    public void loadData(boolean isClear) {
        // With isClear the items are dropped and the loading overlay shown; without it the list
        // stays visible while the first page reloads.
        if (isClear) {
            if (mAdapter != null) {
                mAdapter.clear();
            }
            showLoading();
        }
        refreshData();
    }

    private String request(int currentPage, GsonHttpConnection.OnResultListener listener) {
        if (mOnRequestCallBack != null) {
            return mOnRequestCallBack.request(currentPage, listener);
        }
        // An empty URL is skipped by the cancellation check in refreshData.
        return "";
    }

    private GsonHttpConnection.OnResultListener mRefreshListener;

    public void refreshData() {
        // Cancels the previous refresh and load-more by URL match so a stale response cannot
        // overwrite or follow the new first page.
        if (!TextUtils.isEmpty(mLastUrl) || !TextUtils.isEmpty(mNextUrl)) {
            // The filter matches by URL only, so any other queued request to the same URL is
            // cancelled as well.
            GsonHttpConnection.getInstance().mQueue
                    .cancelAll(new RequestQueue.RequestFilter() {

                        @Override
                        public boolean apply(Request<?> request) {
                            return (!TextUtils.isEmpty(mLastUrl)
                                    && TextUtils.equals(request.getUrl(), mLastUrl))
                                    || (!TextUtils.isEmpty(mNextUrl)
                                    && TextUtils.equals(request.getUrl(), mNextUrl));
                        }
                    });
        }
        // Saved only when pages are loaded, so a second refresh started before the first returns
        // keeps the earlier count.
        if (mCurrentPage != DEFAULT_PAGE) {
            mPageBeforeRefresh = mCurrentPage;
        }

        mCurrentPage = DEFAULT_PAGE;
        // Both listeners are built once and reused, so each refresh reports to the same object.
        if (mRefreshListener == null) {
            mRefreshListener = new GsonHttpConnection.OnResultListener<ListMsg>() {

                @Override
                public void onSuccess(ListMsg t) {
                    showData();
                    onFirSuccess(t);
                }

                @Override
                public void onFail(int errorNo, String errorMsg) {
                    setOnRefreshComplete();
                    // Listeners registered through setOnResultListener receive null on a failed
                    // refresh.
                    onResult(null);
                    // No toast is shown for error code -2 or an empty message; messages containing
                    // the marker text are logged instead.
                    if (!TextUtils.isEmpty(errorMsg) && errorNo != -2) {
                        if (!errorMsg.contains("帖子ID非法"))
                            TShow.showShort(mContext, errorMsg);
                        else Log.e("sjflfldfk", "帖子ID非法");
                    }
                    // Example: after three pages mCurrentPage is 3 and the refresh saves 3 and
                    // resets to 0. On a network failure with items shown, the count returns to 3
                    // and the next load-more asks for page 4. With an empty list the network error
                    // page is shown instead. Any other failure clears the items, shows the
                    // data-exception page and stops further loading.
                    if (errorNo == Msg.NETWORK_ERROR_TYPE_NETWORK_ERROR) {
                        if (mAdapter.isEmpty()) {
                            showNetWorkError();
                        } else {
                            mCurrentPage = mPageBeforeRefresh;
                        }
                        onFinishLoading(true, false);
                    } else {
                        showDataExcaption();
                        mAdapter.clear();
                        onFinishLoading(false, false);
                    }
                }
            };
        }
        // mCurrentPage is 0 here, so this always asks for page 1.
        mLastUrl = request(mCurrentPage + 1, mRefreshListener);
    }



    private GsonHttpConnection.OnResultListener mGetNextListener;

    private void getNextPage() {
        if (mGetNextListener == null) {
            mGetNextListener = new GsonHttpConnection.OnResultListener<ListMsg>() {

                @Override
                public void onSuccess(ListMsg t) {
                    // A null or empty list leaves the page count unchanged and reports no more
                    // pages. A non-empty one is appended and counted; hasMore then comes from page
                    // info when present and is otherwise true.
                    List list = t.getList();
                    boolean hasMore = false;
                    if (list != null && !list.isEmpty()) {
                        mAdapter.addAll(list);
                        mCurrentPage++;
                        hasMore = true;
                        if (t.page != null) {
                            hasMore = t.page.hasNext();
                        }
                    }
                    onFinishLoading(hasMore, false);
                }

                @Override
                public void onFail(int errorNo, String errorMsg) {
                    if (!TextUtils.isEmpty(errorMsg) && -2 != errorNo) {
                        TShow.showShort(mContext, errorMsg);
                    }
                    // A network failure leaves load-more available for a retry; any other failure
                    // stops it.
                    boolean hasMore = errorNo == Msg.NETWORK_ERROR_TYPE_NETWORK_ERROR;
                    onFinishLoading(hasMore, false);
                }
            };
        }
        // Example: with two pages loaded this asks for page 3.
        mNextUrl = request(mCurrentPage + 1, mGetNextListener);
    }

    /**
     * Subclasses may override this. The adapter is cleared before filling, so a refresh replaces
     * items rather than appending. onSuccess already called showData, so an empty result switches
     * to data and then to the empty page.
     */
    protected void onFirSuccess(ListMsg listMsg) {

        onResult(listMsg);

        setOnRefreshComplete();
        mAdapter.clear();
        if (listMsg.isEmpty()) {
            showEmpty();
            onFinishLoading(false, false);
        } else {
            showData();
            List list = listMsg.getList();
            mAdapter.addAll(list);
            boolean hasMore = true;
            if (listMsg.page != null) {
                hasMore = listMsg.page.hasNext();
            }
            onFinishLoading(hasMore, false);
            // Counting happens after the items are added: 0 becomes 1 once the first page is
            // shown.
            mCurrentPage++;
        }
    }

    private View mErrorView; // 错误提示View

    private TextView mErrorTextView;

    public void showEmpty() {
        // The state is set before the view changes so that a later tap on the error view sees it.
        mErrorState = ErrorState.ERROR_STATE_EMPTY;
        showError();
        if (mErrorView != null) {
            mErrorTextView.setText(mEmptyTipText);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTextView, null, mEmptyDrawable, null,
                    null);
        }

    }

    private void showDataExcaption() {
        mErrorState = ErrorState.ERROR_STATE_DATA_EXCEPTION;
        showError();
        if (mErrorView != null) {
            mErrorTextView.setText(mDataExceptionTipText);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTextView, null, mDataExceptionDrawable,
                    null, null);
        }

    }

    private View mDataView; // 列表显示的container

    private View mLoadingView; // 加载显示

    private boolean isSwipeEnable;

    /**
     * isSwipeEnable keeps the caller's choice; the state methods change only the superclass
     * setting, so showData restores swipe only when the caller enabled it.
     */
    public void setSwipeEnable(boolean enable) {
        super.setSwipeEnable(enable);
        isSwipeEnable = enable;
    }

    private void showData() {
        mErrorState = null;
        if (isSwipeEnable) {
            super.setSwipeEnable(true);
        }
        // INVISIBLE rather than GONE elsewhere keeps the list's layout space while an overlay is
        // shown.
        mDataView.setVisibility(View.VISIBLE);
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    private void showError() {
        if (isSwipeEnable) {
            super.setSwipeEnable(false);
        }
        mDataView.setVisibility(View.INVISIBLE);
        if (mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    private void showNetWorkError() {
        mErrorState = ErrorState.ERROR_STATE_NETWORK_ERROR;
        showError();
        if (mErrorView != null) {
            mErrorTextView.setText(mNetworkTipText);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTextView, null, mNetworkDrawable,
                    null, null);
        }

    }

    private void showLoading() {
        mErrorState = null;
        if (isSwipeEnable) {
            super.setSwipeEnable(false);
        }
        mDataView.setVisibility(View.INVISIBLE);
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any earlier error view. The view is inflated without a parent, so match-parent
     * params (-1) are set here. The layout must contain a TextView with id tip, because the show
     * methods check only mErrorView before using mErrorTextView.
     */
    public void addErrorView(int resId) {
        if (mErrorView != null) {
            mRootRelativeLayout.removeView(mErrorView);
            mErrorView = null;
        }
        mErrorView = LayoutInflater.from(getContext()).inflate(resId, null);
        if (mErrorView != null) {
            mErrorTextView = (TextView) mErrorView.findViewById(R.id.tip);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            mRootRelativeLayout.addView(mErrorView, layoutParams);
            mErrorView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mErrorState != ErrorState.ERROR_STATE_EMPTY || isReloadWhenEmpty) {
                        loadData();
                    }
                }
            });
        }
    }

    private void addLoadingView() {
        if (mLoadingView != null) {
            mRootRelativeLayout.removeView(mLoadingView);
            mLoadingView = null;
        }
        // The loading view is sized from dimension resources and centred; -1 is
        // RelativeLayout.TRUE for the rule.
        mLoadingView = new BlackLoadingView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                mContext.getResources().getDimensionPixelOffset(R.dimen.loading_image_width),
                mContext.getResources().getDimensionPixelOffset(R.dimen.loading_image_height));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mRootRelativeLayout.addView(mLoadingView, layoutParams);
    }

    // 空页面提示
    private CharSequence mEmptyTipText;

    // 空布局提示
    private Drawable mEmptyDrawable;

    // 网络错误
    private CharSequence mNetworkTipText;

    // 网络错误
    private Drawable mNetworkDrawable;

    // 数据异常
    private CharSequence mDataExceptionTipText;

    // 数据异常
    private Drawable mDataExceptionDrawable;

    /**
     * 设置空页面提示文本
     *
     * @param id 空页面提示文本资源id
     */
    public void setEmptyTipText(int id) {
        // The tip and drawable setters take effect the next time that state is shown; the view
        // currently on screen is not updated.
        setEmptyTipText(mContext.getText(id));
    }

    /**
     * 设置空页面提示文本
     *
     * @param tipText 空页面提示文本
     */
    public void setEmptyTipText(CharSequence tipText) {
        mEmptyTipText = tipText;
    }

    /**
     * 设置空页面背景
     *
     * @param id 空页面背景
     */
    public void setEmptyDrawable(int id) {
        setEmptyDrawable(ContextCompat.getDrawable(mContext, id));
    }

    /**
     * 设置空页面背景
     *
     * @param drawable 空页面背景
     */
    public void setEmptyDrawable(Drawable drawable) {
        mEmptyDrawable = drawable;
    }

    /**
     * 设置网络错误提示文本
     *
     * @param id 网络错误提示文本资源id
     */
    public void setNetwordErrorTipText(int id) {
        setNetwordErrorTipText(mContext.getText(id));
    }

    /**
     * 设置网络错误提示文本
     *
     * @param tipText 网络错误提示文本
     */
    public void setNetwordErrorTipText(CharSequence tipText) {
        mNetworkTipText = tipText;
    }

    /**
     * 设置网络错误提示背景图
     *
     * @param id 網絡錯誤提示背景圖
     */
    public void setNetworkErrorTipDrawable(int id) {
        setNetworkErrorTipDrawable(ContextCompat.getDrawable(mContext, id));
    }

    /**
     * 设置网络错误提示背景图
     *
     * @param drawable 網絡錯誤提示背景圖
     */
    public void setNetworkErrorTipDrawable(Drawable drawable) {
        mNetworkDrawable = drawable;
    }

    private OnResultListener mOnResultListener;

    public void setOnResultListener(OnResultListener listener) {
        mOnResultListener = listener;
    }

    /**
     * Forwards to the listener through the raw interface, so it passes a ListMsg on a refresh
     * success and null on a failure.
     */
    private void onResult(Object objet) {
        if (mOnResultListener != null) {
            mOnResultListener.onResult(objet);
        }
    }

    public interface OnResultListener<T> {
        void onResult(T object);
    }

    /**
     * True when no adapter has been set.
     */
    public boolean isEmpty() {
        return mAdapter == null ? true : mAdapter.isEmpty();
    }

    /**
     * Keeps one static Toast built with the first context passed and reuses it by replacing its
     * text, so repeated messages do not queue up.
     */
    private static class TShow {
        private static Toast toast;

        public static void showShort(Context cxt, String msg) {
            if (toast == null) {
                toast = Toast.makeText(cxt, msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public void setIsReloadWhenEmpty(boolean isReload) {
        this.isReloadWhenEmpty = isReload;
    }
}
