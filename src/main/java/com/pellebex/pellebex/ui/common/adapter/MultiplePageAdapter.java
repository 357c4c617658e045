/*
 * Extends a multi-layout list with one optional pager row at the end. Subclasses supply item view
 * types, holders and binding through the three abstract methods, and this class sends the
 * TYPE_PAGE type to its own pager holder instead. The pager row exists only while an IPage is set
 * and the data is non-empty. Its previous, next and jump controls compute a target page from the
 * IPage and pass it to the OnPageListener, first bounds-checking it with a toast on failure unless
 * inner check is turned off.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.BaseMultipleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.base.adapter.base.MultipleDto;
import com.cybetix.bubblelib.utils.ToastFactory;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemPageBinding;
import com.pellebex.pellebex.utils.NumberUtils;

import java.util.List;

/**
 * 分页Adapter
 * 注意，本Adapter已经实现了页码的View，如果要使用分页，则setPage，并实现分页的OnPageListener，否则不需要重写这两个方法
 * 由于分页同样需要实现ViewHolder啊，这就与多布局冲突了，所以要把分页的ViewHolder和getItemViewType区分开来，
 * 重写getMultipleItemViewType和createMultipleViewHolder去实现多布局，而传入的position，也已经从0开始，使用时不用-1了
 */
public abstract class MultiplePageAdapter<T extends MultipleDto> extends BaseMultipleAdapter<T> {
    /**
     * Receives the target page numbers. While it is null, all three pager controls do nothing.
     */
    private OnPageListener mOnPageListener;
    /**
     * Current paging state. When it is null, no pager row is added and every position belongs to
     * the subclass.
     */
    private IPage mPage;

    /**
     * Defaults to true, so out-of-range pages are rejected with a toast instead of being passed
     * on.
     */
    private boolean mInnerCheck = true;

    /**
     * Reserved view type for the pager row. A subclass whose getMultipleItemViewType returns this
     * value would be given the pager holder and bindPage.
     */
    public static final int TYPE_PAGE = Integer.MAX_VALUE;


    public MultiplePageAdapter(Context context, Object data) {
        super(context, data);
    }

    protected abstract int getMultipleItemViewType(int position);

    protected abstract ViewHolder createMultipleViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMultipleData(ViewHolder holder, int position, List<Object> payloads);

    @Override
    protected final ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PAGE) {
            return new ViewHolder<>(ItemPageBinding.bind(getItemView(parent, R.layout.item_page)));
        } else {
            return createMultipleViewHolder(parent, viewType);
        }
    }

    @Override
    protected final void bindData(ViewHolder holder, int position, List<Object> payloads) {
        if (holder.getItemViewType() == TYPE_PAGE) {
            bindPage(holder, position, payloads);
        } else {
            bindMultipleData(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        if (mPage != null) {
            if (mData.size() > 0) {
                return mData.size() + 1;
            } else {
                return mData.size();
            }
        } else {
            return mData.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (mPage != null && position == getItemCount() - 1) {
            return TYPE_PAGE;
        }
        return getMultipleItemViewType(position);
    }

    /**
     * 处理PageView
     */
    protected void bindPage(ViewHolder<ItemPageBinding> holder, int position, List<Object> payloads) {
        holder.itemView.setOnClickListener(null);
        if (mPage != null) {
            // Clears any number typed during an earlier bind. The hint then shows the state, for
            // example "3/12".
            holder.mBinding.etPage.setText("");
            holder.mBinding.etPage.setHint(mPage.getPage() + "/" + mPage.getTotalPage());
        }

        // Listeners are reattached on every bind, so each click reads the IPage that is current at
        // click time.
        holder.mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnPageListener) {
                    // Text that NumberUtils cannot parse becomes whatever toInt yields; with inner
                    // check on, the value is then bounds-checked against 1 and the total page
                    // count.
                    int page = NumberUtils.toInt(holder.mBinding.etPage.getText().toString());
                    if (mInnerCheck) {
                        // Pages are one-based, so the lower bound accepted here is 1.
                        if (page < 1) {
                            ToastFactory.showSystemToast("输入有误，页码不能小于1");
                        } else if (page > mPage.getTotalPage()) {
                            ToastFactory.showSystemToast("输入有误，已经超出总页数");
                        } else {
                            mOnPageListener.onPage(page);
                        }
                    } else {
                        mOnPageListener.onPage(page);
                    }

                }
            }
        });

        holder.mBinding.tvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnPageListener) {
                    // For example, on page 1 this would ask for page 0, which the inner check
                    // rejects; any result below 1 is refused.
                    int page = mPage.getPage() - 1;
                    if (mInnerCheck) {
                        if (page < 1) {
                            ToastFactory.showSystemToast("已经到第一页了");
                        } else {
                            mOnPageListener.onPre(page);
                        }
                    } else {
                        mOnPageListener.onPre(page);
                    }

                }
            }
        });

        holder.mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnPageListener) {
                    // For example, on page 12 of 12 the target is 13, which exceeds the total and
                    // triggers the last-page toast.
                    int page = mPage.getPage() + 1;
                    if (mInnerCheck) {
                        if (page > mPage.getTotalPage()) {
                            ToastFactory.showSystemToast("已经到最后一页了");
                        } else {
                            mOnPageListener.onNext(page);
                        }
                    } else {
                        mOnPageListener.onNext(page);
                    }

                }
            }
        });
    }

    /**
     * 是否页码跳转录入跳转时输入框内检查，如果检查失败，自动用吐司显示错误信息
     */
    public boolean isInnerCheck() {
        return mInnerCheck;
    }

    /**
     * 是否页码跳转录入跳转时输入框内检查，如果检查失败，自动用吐司显示错误信息
     */
    public void setInnerCheck(boolean innerCheck) {
        mInnerCheck = innerCheck;
    }

    public IPage getPage() {
        return mPage;
    }

    /**
     * If the old and new states share the same total page count and page size, only the pager row
     * is redrawn. Otherwise the whole list is refreshed, because the row count may change, for
     * example when a pager appears for the first time.
     */
    public void setPage(IPage page) {
        if (null != mPage && null != page) {
            if (mPage.getTotalPage() == page.getTotalPage() && mPage.getPageSize() == page.getPageSize()) {
                // mPage is still the non-null old value here, so the last position counted is the
                // pager row.
                notifyItemChanged(getItemCount() - 1);
            } else {
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }
        mPage = page;
    }

    public OnPageListener getOnPageListener() {
        return mOnPageListener;
    }

    public void setOnPageListener(OnPageListener onPageListener) {
        mOnPageListener = onPageListener;
    }

    /**
     * onPre gets current page − 1, onNext gets current page + 1, and onPage gets the typed value.
     */
    public interface OnPageListener {
        void onPre(int page);

        void onNext(int page);

        void onPage(int page);
    }

    /**
     * Page numbers are treated as one-based by the checks in bindPage. getPageSize is compared
     * only in setPage.
     */
    public interface IPage {
        int getPageSize();

        int getTotalSize();

        int getTotalPage();

        int getPage();
    }
}
