/*
 * Shows book lists, with an optional pager row at the end. When paging is on and there is at least
 * one book, getItemCount adds one slot, and that last position reports view type 2, which
 * onCreateViewHolder turns into a PageHolder; every other position is a book row. A book row shows
 * the name, the description, a picture grid when pictures exist, and a button labelled remove or
 * like according to isRemove, whose tap goes to OnBookListListener. The pager row passes up, next
 * and jump actions to PagesListener with mCurrentPage and mTotalPage, which setPage updates before
 * refreshing the whole list.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.adapter.PicAdapter;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.BookList;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.mine.activity.BookListListActivity;

import rx.functions.Action1;

public class BookListAdapter extends BaseAdapter<BookList, BaseAdapter.ViewHolder> {
    private boolean isRemove;

    /**
     * Constructor for paged use: the pages listener receives the pager row's actions.
     */
    public BookListAdapter(Context context, PagesListener pagesListener) {
        super(context);
        this.mContext = context;
        mPagesListener = pagesListener;
    }

    public BookListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // In paged mode, view type 2 is the pager and any other type is a book row.
        if (mUsePage) {
            if (viewType == 2) {
                // Inflated without a parent; PageHolder then sets its own full-width layout params
                // to make up for it.
                return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
            }
            return new BookListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.book_list_item_layout, null));
        } else {
            // In unpaged mode the row is inflated against the parent without attaching, so its
            // layout_ attributes apply.
            View view = LayoutInflater.from(context).inflate(R.layout.book_list_item_layout, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

    }

    public boolean isUsePage() {
        return mUsePage;
    }

    public void setUsePage(boolean usePage) {
        mUsePage = usePage;
    }

    private boolean mUsePage;

    /**
     * Refreshes the whole list so the pager row's hint shows the new page and total.
     */
    public void setPage(int page, int totalPage) {
        mCurrentPage = page;
        mTotalPage = totalPage;
        notifyDataSetChanged();
    }

    public void setPage(int page) {
        mCurrentPage = page;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mUsePage) {
            // The extra pager slot appears only when there is data. For example, 10 books give 11
            // positions with the pager at index 10; 0 books give 0 positions and no pager.
            if (super.getItemCount() > 0) {
                return super.getItemCount() + 1;
            }
            return super.getItemCount();
        } else {
            return super.getItemCount();
        }
    }

    public int uid;

    @Override
    public int getItemViewType(int position) {
        if (mUsePage) {
            // The last position is always the pager while paging is on, which relies on
            // getItemCount having added the extra slot.
            if (position == getItemCount() - 1) {
                return 2;
            }
            return super.getItemViewType(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    class ViewHolder extends BaseAdapter.ViewHolder<BookList> {

        TextView name;
        TextView desc;
        GridView gridView;
        Button removeBtn;
        BaseActivity activity;

        public ViewHolder(View view) {
            super(view);
            activity = (BaseActivity) view.getContext();
            removeBtn = view.findViewById(R.id.remove_btn);
            name = view.findViewById(R.id.name);
            desc = view.findViewById(R.id.desc);
            gridView = view.findViewById(R.id.gridView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, BookList book) {
            name.setText(book.getName());
            desc.setText(book.getDesc());

            // A null or empty picture list hides the grid instead of leaving an older row's
            // pictures showing.
            if (book.pic == null || book.pic.size() == 0) {
                gridView.setVisibility(View.GONE);
            } else {
                gridView.setVisibility(View.VISIBLE);
                // A fresh PicAdapter is set on every bind. The grid is made non-clickable and
                // disabled, so its cells don't take clicks of their own.
                gridView.setAdapter(new PicAdapter(mContext, book.pic));
                gridView.setClickable(false);
                gridView.setPressed(false);
                gridView.setEnabled(false);
            }


            // The label follows isRemove, which is read at bind time.
            removeBtn.setText(isRemove ? R.string.remove : R.string.like);
            RxView.clicks(removeBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnBookListListener == null) {
                        return;
                    }
                    // isRemove is read again at click time, so the callback follows the adapter's
                    // current mode even if the label is older.
                    if (isRemove) {
                        mOnBookListListener.onUnLike(book);
                    } else {
                        mOnBookListListener.onLike(book);
                    }
                }
            });
        }
    }


    /**
     * Its update ignores the item argument and reads the paging state from the adapter fields
     * instead.
     */
    private class PageHolder extends BaseAdapter.ViewHolder<Tiezi> {
        EditText etPage;
        View btnOk;
        View tvUp;
        View tvNext;

        public PageHolder(View itemView) {
            super(itemView);
            tvUp = itemView.findViewById(R.id.tvUp);
            etPage = itemView.findViewById(R.id.etPage);
            tvNext = itemView.findViewById(R.id.tvNext);
            btnOk = itemView.findViewById(R.id.btnOk);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void update(BaseAdapter adapter, int position, Tiezi stringStringMap) {
            tvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagesListener != null) {
                        mPagesListener.pageUp(mCurrentPage);
                    }
                }
            });
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagesListener != null) {
                        mPagesListener.pageNext(mCurrentPage, mTotalPage);
                    }
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagesListener != null) {
                        // The typed text is passed on unparsed, together with the total page
                        // count, and the field is cleared only when a listener exists.
                        mPagesListener.btnOk(etPage.getText().toString(), mTotalPage);
                        etPage.setText("");
                    }
                }
            });
            // The hint shows the current page over the total, for example "3/12".
            etPage.setHint(mCurrentPage + "/" + mTotalPage);
        }
    }

    private PagesListener mPagesListener;
    private int mCurrentPage;
    private int mTotalPage;


    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);

        final BookList book = getItem(position);
        // getItem can give null for a position that has no book, and such taps are ignored.
        if (book == null) {
            return;
        }

        // The detail list opens with the book list's cid and name, and with isRemove so it runs in
        // the same mode.
        BookListListActivity.startActivity(mContext, book.getCid(), book.getName(),isRemove);

    }

    /**
     * Receives like and unlike taps from the book rows; which method is called depends on isRemove
     * at click time.
     */
    public interface OnBookListListener {
        void onLike(BookList book);

        void onUnLike(BookList book);
    }

    private OnBookListListener mOnBookListListener;

    public OnBookListListener getOnBookListListener() {
        return mOnBookListListener;
    }

    public void setOnBookListListener(OnBookListListener onBookListListener) {
        mOnBookListListener = onBookListListener;
    }
}
