/*
 * Shows a list of book lists, each row with a name, a description, an optional picture grid and
 * one button that removes the list after confirmation or likes it, depending on the flag set by
 * setRemove. When paging is turned on with setUsePage, getItemCount adds one extra row and
 * getItemViewType marks it as type 2. onCreateViewHolder turns that row into a PageHolder, which
 * forwards previous, next and jump-to-page taps to the PagesListener. setPage stores the page
 * numbers that row shows and reports. Tapping a book row opens BookListListActivity for that
 * list's cid.
 */
package com.pellebex.pellebex.my.adapter;

import android.content.Context;
import android.ui.adapter.BaseAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.PicAdapter;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.my.BookListListActivity;
import com.pellebex.pellebex.my.bean.BookList;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.widget.BaseActivity;

import rx.functions.Action1;

public class BookListAdapter extends BaseAdapter<BookList, BaseAdapter.ViewHolder> {

    /**
     * Context given at construction; onItemClick starts BookListListActivity with it and each
     * picture grid's PicAdapter receives it.
     */
    private Context mContext;
    /**
     * Chooses the row button's label at bind time and its action at tap time: true means remove
     * after confirmation, false means like.
     */
    private boolean isRemove;
    private PagesListener mPagesListener;
    public int uid;
    /**
     * When true, one page-control row follows the data rows; setUsePage does not redraw, so the
     * list needs a refresh after it changes the row count.
     */
    private boolean mUsePage;

    /**
     * Shown in the page row's hint as current/total and passed to the PagesListener; they are read
     * when a button is tapped, not copied at bind time.
     */
    private int mCurrentPage;
    private int mTotalPage;

    public BookListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only this constructor sets a PagesListener; with the one-argument form the page row's
     * buttons do nothing, since each handler checks for null.
     */
    public BookListAdapter(Context context, PagesListener pagesListener) {
        this.mContext = context;
        mPagesListener = pagesListener;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (mUsePage) {
            if (viewType == 2) {
                // Inflating with a null root drops the layout's own width and height, which is why
                // PageHolder sets them itself.
                return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
            } else {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.book_list_item_layout, null));
            }
        }else{
            // Without paging the row is inflated against the parent without attaching, so the
            // layout's own size is kept.
            View view = LayoutInflater.from(context).inflate(R.layout.book_list_item_layout, parent, false);
            return new ViewHolder(view);
        }
    }

    public boolean isUsePage() {
        return mUsePage;
    }

    public void setUsePage(boolean userPage) {
        mUsePage = userPage;
    }

    /**
     * Sets both page numbers and redraws so the hint shows the new values; the one-argument form
     * below keeps the earlier total.
     */
    public void setPage(int currentPage, int totalPage) {
        mCurrentPage = currentPage;
        mTotalPage = totalPage;
        notifyDataSetChanged();
    }

    public void setPage(int currentPage) {
        mCurrentPage = currentPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With paging on, a non-empty list gets one extra row: 10 book lists give 11 rows, with
        // position 10 as the page row. An empty list stays at 0 rows, so no page row appears
        // without data.
        return mUsePage ? (super.getItemCount() > 0 ? super.getItemCount() + 1 : super.getItemCount()) : super.getItemCount();
    }

    // With paging on, the last row is the page control (view type 2)
    @Override
    public int getItemViewType(int position) {
        return mUsePage ? (position == getItemCount() - 1 ? 2 : super.getItemViewType(position)) : super.getItemViewType(position);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        BookList item = getItem(position);
        // Passes the current isRemove along, so the next screen opens in the same remove-or-like
        // mode.
        BookListListActivity.startActivity(mContext, item.getCid(), item.getName(), isRemove);
    }

    class ViewHolder extends BaseAdapter.ViewHolder<BookList> {
        Button removeBtn;
        TextView name;
        TextView desc;
        BaseActivity activity;
        GridView gridView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row's context must be a BaseActivity; the loading dialog, toasts and the confirm
            // dialog all go through it.
            activity = (BaseActivity) itemView.getContext();
            removeBtn = (Button) itemView.findViewById(R.id.remove_btn);
            name = (TextView) itemView.findViewById(R.id.name);
            desc = (TextView) itemView.findViewById(R.id.desc);
            gridView = (GridView) itemView.findViewById(R.id.gridView);
        }

        @Override
        public void update(BaseAdapter adapter, final int position, final BookList book) {
            name.setText(book.getName());
            desc.setText(book.getDesc());
            // A null or empty picture list hides the grid with GONE so it takes no space;
            // otherwise a new PicAdapter is set on each bind.
            if(book.pic == null || book.pic.size() == 0) {
                gridView.setVisibility(View.GONE);
            } else {
                gridView.setVisibility(View.VISIBLE);
                gridView.setAdapter(new PicAdapter(mContext, book.pic));
                gridView.setClickable(false);
                gridView.setPressed(false);
                gridView.setEnabled(false);
            }

            if (isRemove) {
                removeBtn.setText(R.string.remove);
            } else {
                removeBtn.setText(R.string.like);
            }

            // The handler checks isRemove when tapped and uses the adapter, position and book
            // bound here.
            RxView.clicks(removeBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (isRemove) {
                        remove(adapter, position, book);
                    } else {
                        like(adapter, position, book);
                    }
                }
            });
        }

        private void like() {
        }

        /**
         * Shows a loading dialog, sends the like request by cid and dismisses the dialog on either
         * result; success only redraws, since no field of the book is changed here.
         */
        private void like(final BaseAdapter adapter, final int position, final BookList book) {
            activity.showLoadingDialog();
            DataProvider.likeBookList(activity, book.getCid(), new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg o) {
                    activity.dismissLoadingsDialog();
                    activity.showToast(R.string.like_book_list_success);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(int i, String s) {
                    activity.dismissLoadingsDialog();
                    activity.showToast(s);
                }
            });
        }

        /**
         * The delete request starts only from the dialog's positive button. On success the row at
         * the position captured at bind time is removed from the adapter; on failure the server's
         * message is toasted.
         */
        private void remove(final BaseAdapter adapter, final int position, final BookList book) {
            ButtonDialog dialog = new ButtonDialog(activity);
            dialog.setContent(activity.getString(R.string.is_remove_booklist));
            dialog.show();
            dialog.setPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showLoadingDialog();
                    DataProvider.delShuDan(activity, book.getCid(), new GsonHttpConnection.OnResultListener<Msg>() {
                        @Override
                        public void onSuccess(Msg msg) {
                            activity.dismissLoadingsDialog();
                            activity.showToast(activity.getString(R.string.remove_success));
                            adapter.remove(position);
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            activity.dismissLoadingsDialog();
                            activity.showToast(errorMsg);
                        }
                    });
                }
            });
        }
    }


    /**
     * Page-control row; it shows no data of its own and forwards its three buttons to the outer
     * adapter's PagesListener.
     */
    private class PageHolder extends BaseAdapter.ViewHolder<Tiezi> {

        View tvUp;
        EditText etPage;
        View tvNext;
        View btnOk;

        public PageHolder(View itemView) {
            super(itemView);
            tvUp = itemView.findViewById(R.id.tvUp);
            etPage = (EditText) itemView.findViewById(R.id.etPage);
            tvNext = itemView.findViewById(R.id.tvNext);
            btnOk = itemView.findViewById(R.id.btnOk);
            // The view was inflated without a parent, so full width and content height are set
            // here.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            itemView.setLayoutParams(params);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Tiezi obj) {
            // Listeners are reattached on each bind and read mCurrentPage and mTotalPage from the
            // adapter at tap time.
            tvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPagesListener != null) {
                        mPagesListener.pageUp(mCurrentPage);
                    }
                }
            });
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPagesListener != null) {
                        mPagesListener.pageNext(mCurrentPage, mTotalPage);
                    }
                }
            });

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPagesListener != null) {
                        // Hands over the typed text unparsed together with the total, then clears
                        // the field so the hint shows again.
                        mPagesListener.btnOk(etPage.getText().toString(), mTotalPage);
                        etPage.setText("");
                    }
                }
            });

            // For page 3 of 12 the hint reads 3/12.
            etPage.setHint(mCurrentPage + "/" + mTotalPage);
        }
    }

}
