/*
 * Shows the user's liked book lists followed by one pagination row. getItemCount adds an extra
 * position when there is data, getItemViewType marks the last position as type 2, and
 * onCreateViewHolder builds a PageHolder for it. Book rows show a name, a description and a
 * picture grid. Their remove button asks for confirmation, calls DataProvider.delMyShudanLike, and
 * on success removes the matching row. The pagination row forwards up, next and jump clicks,
 * together with mCurrentPage and mTotalPage, to the PagesListener given to the constructor;
 * setPage updates those values and redraws.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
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
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.model.bean.BookList;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.mine.activity.BookListListActivity;

import rx.functions.Action1;

public class MyLikeBookListAdapter extends BaseAdapter<BookList, BaseAdapter.ViewHolder> {

    public MyLikeBookListAdapter(Context context, PagesListener listener) {
        super(context);
        this.mPagesListener = listener;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // view type 2 is the trailing pagination row
        if (viewType == 2) {
            // This row is inflated without a parent; PageHolder then sets its size to full width
            // and wrap-content height.
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
        }
        // Passing the parent with attachToRoot false keeps the sizes declared in the row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.book_list_item_layout, parent, false);
        MyLikeBookListAdapter.ViewHolder viewHolder = new MyLikeBookListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        BookList book = getItem(position);
        // A null item is ignored instead of opening the list screen.
        if (book != null) {
            BookListListActivity.startActivity(mContext, book.getCid(), book.getName(), false);
        }
    }

    /**
     * Sets both page values and redraws, so the pagination hint shows them.
     */
    public void setPage(int currentPage, int totalPage) {
        this.mCurrentPage = currentPage;
        this.mTotalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Changes only the current page and keeps the last total that was set.
     */
    public void setPage(int currentPage) {
        this.mCurrentPage = currentPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 5 lists give 6 positions: 0 to 4 are books and 5 is the pagination row. An
        // empty list gives 0, so no pagination row appears.
        if (super.getItemCount() > 0) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With no items the last position would be -1, which no position equals, so type 2 is only
        // used when the pagination row exists.
        if (position == getItemCount() - 1) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    class ViewHolder extends BaseAdapter.ViewHolder<BookList> {
        TextView name;
        TextView desc;
        GridView gridView;
        Button removeBtn;
        BaseActivity activity;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row's context must be a BaseActivity; the cast throws otherwise. That activity
            // hosts the dialog, loading indicator and toasts used by remove.
            activity = (BaseActivity) itemView.getContext();
            removeBtn = itemView.findViewById(R.id.remove_btn);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            gridView = itemView.findViewById(R.id.gridView);
        }

        @Override
        public void update(final BaseAdapter adapter, final int position, final BookList mBookList) {
            name.setText(mBookList.getName());
            desc.setText(mBookList.getDesc());
            // A null or empty picture list hides the grid.
            if (mBookList.pic == null || mBookList.pic.size() == 0) {
                gridView.setVisibility(View.GONE);
            } else {
                gridView.setVisibility(View.VISIBLE);
                gridView.setAdapter(new PicAdapter(mContext, mBookList.pic));
                // The grid is made non-clickable and disabled so its pictures do not react to
                // taps.
                gridView.setClickable(false);
                gridView.setPressed(false);
                gridView.setEnabled(false);
            }
            RxView.clicks(removeBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Passes the adapter, position and list object captured when this row was
                    // bound.
                    remove(adapter, position, mBookList);
                }
            });
        }

        /**
         * Shows a confirmation dialog. On confirm, it shows a loading indicator and asks the
         * server to drop this list from the user's likes. Both outcomes dismiss the indicator and
         * show a toast. Only success changes the list.
         */
        private void remove(final BaseAdapter adapter, final int position, final BookList mBookList) {
            ButtonDialog buttonDialog = new ButtonDialog(activity);
            buttonDialog.setContent(activity.getString(R.string.is_remove_booklist));
            buttonDialog.show();
            buttonDialog.setPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showLoadingDialog();
                    DataProvider.delMyShudanLike(activity, mBookList.getCid(), new GsonHttpConnection.OnResultListener<String>() {
                        @Override
                        public void onSuccess(String obj) {
                            activity.dismissLoadingsDialog();
                            activity.showToast(activity.getString(R.string.remove_success));
                            // Removes the row that holds this list now, looked up at removal time.
                            for (int i = 0; i < MyLikeBookListAdapter.this.getItemCount(); i++) {
                                // Compares by reference, so only the same object instance is
                                // matched. If the data has been reloaded since this row was bound,
                                // no row matches and nothing is removed.
                                if (MyLikeBookListAdapter.this.getItem(i) == mBookList) {
                                    adapter.remove(i);
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onFail(int code, String error) {
                            activity.dismissLoadingsDialog();
                            activity.showToast(error);
                        }
                    });
                }
            });
        }
    }

    /**
     * Typed as a Tiezi holder, but update never reads the data argument. The row depends only on
     * the adapter's page fields and listener.
     */
    private class PageHolder extends BaseAdapter.ViewHolder<Tiezi> {

        View tvUp;
        View tvNext;
        View btnOk;
        EditText etPage;

        public PageHolder(View itemView) {
            super(itemView);
            tvUp = itemView.findViewById(R.id.tvUp);
            etPage = itemView.findViewById(R.id.etPage);
            tvNext = itemView.findViewById(R.id.tvNext);
            btnOk = itemView.findViewById(R.id.btnOk);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        }

        @Override
        public void update(BaseAdapter adapter, int position, Tiezi data) {
            // The listeners are replaced on each bind and read the page fields only when clicked,
            // so they use the latest values from setPage.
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
                        // The raw entered text is passed on unparsed together with the total; the
                        // input is then cleared for the next entry.
                        mPagesListener.btnOk(etPage.getText().toString(), mTotalPage);
                        etPage.setText("");
                    }
                }
            });
            // The hint shows the position as current/total, for example "3/10"; both values are 0
            // until setPage is called.
            etPage.setHint(mCurrentPage + "/" + mTotalPage);
        }
    }

    /**
     * Both page values start at 0. They are changed only through the setPage methods.
     */
    private int mCurrentPage;
    private int mTotalPage;
    private PagesListener mPagesListener;

    public interface CallBack {
        void callBack();
    }

    private CallBack callBack;

    public void setCallBack(CallBack callback) {
        this.callBack = callback;
    }
}
