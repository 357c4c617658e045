/*
 * Shows the book lists the user has liked, followed by a paging footer. When the data is
 * non-empty, getItemCount adds one extra slot and getItemViewType gives that last slot type 2,
 * which onCreateViewHolder turns into a PageHolder. The footer passes page-up, page-next and jump
 * requests to the PagesListener, using the page numbers stored by setPage. Each book-list row has
 * a remove button that asks for confirmation, calls DataProvider.delMyShudanLike and drops the row
 * only after the server reports success.
 */
package com.pellebex.pellebex.my.adapter;

import android.content.Context;
import android.ui.adapter.BaseAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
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

public class MyLikeBookListAdapter extends BaseAdapter<BookList, BaseAdapter.ViewHolder> {

    private Context mContext;
    private boolean isRemove;
    /**
     * The current and total pages are read by the footer when a click happens, so setPage after a
     * bind still takes effect.
     */
    private int mCurrentPage;
    private int mTotalPage;
    private PagesListener mPagesListener;

    public MyLikeBookListAdapter(Context context, PagesListener listener) {
        mPagesListener = listener;
        mContext = context;
    }

    public void setRemove(boolean isRemove) {
        this.isRemove = isRemove;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        BaseAdapter.ViewHolder holder;
        // view type 2 is the paging footer
        if (viewType == 2) {
            // The footer is inflated without a parent, and PageHolder sets its own layout params.
            holder = new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
        } else {
            // Inflating against the parent with attachToRoot false keeps the row's XML layout
            // params.
            View view = LayoutInflater.from(context).inflate(R.layout.book_list_item_layout, parent, false);
            holder = new MyLikeBookListAdapter.ViewHolder(view);
        }
        return holder;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        BookList item = getItem(position);
        // Opens the list's detail screen by cid and name, with false as the last flag.
        BookListListActivity.startActivity(mContext, item.getCid(), item.getName(), false);
    }

    /**
     * Sets both page numbers and rebinds everything, which refreshes the footer hint.
     */
    public void setPage(int currentPage, int totalPage) {
        mCurrentPage = currentPage;
        mTotalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Updates only the current page and keeps the stored total.
     */
    public void setPage(int currentPage) {
        mCurrentPage = currentPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 10 lists the count is 11, the last slot being the footer. With 0 lists it stays 0,
        // so an empty list shows no footer.
        return (super.getItemCount() > 0 ? super.getItemCount() + 1 : super.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        // With 11 slots, position 10 gets type 2 and is built as the footer.
        return position == getItemCount() - 1 ? 2 : super.getItemViewType(position);
    }

    class ViewHolder extends BaseAdapter.ViewHolder<BookList> {

        Button removeBtn;
        TextView name, desc;
        GridView gridView;
        BaseActivity activity;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder's context is cast to BaseActivity, which the remove dialog and loading
            // calls need.
            activity = (BaseActivity) itemView.getContext();
            removeBtn = itemView.findViewById(R.id.remove_btn);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            gridView = itemView.findViewById(R.id.gridView);
        }

        @Override
        public void update(final BaseAdapter adapter, final int position, final BookList book) {
            name.setText(book.getName());
            desc.setText(book.getDesc());

            // A null or empty picture list hides the grid. Otherwise the grid gets a PicAdapter
            // and is made non-clickable and disabled, so it only displays pictures.
            if (book.pic == null || book.pic.size() == 0) {
                gridView.setVisibility(View.GONE);
            } else {
                gridView.setVisibility(View.VISIBLE);
                gridView.setAdapter(new PicAdapter(mContext, book.pic));
                gridView.setClickable(false);
                gridView.setPressed(false);
                gridView.setEnabled(false);
            }

            RxView.clicks(removeBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    remove(adapter, position, book);
                }
            });
        }

        /**
         * The position is the one captured at bind time. The loading dialog shows before the
         * request and is dismissed on both success and failure, and the row is removed only in
         * onSuccess.
         */
        private void remove(final BaseAdapter adapter, final int position, final BookList book) {
            ButtonDialog dialog = new ButtonDialog(activity);
            dialog.setContent(activity.getString(R.string.is_remove_booklist));
            dialog.show();
            dialog.setPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showLoadingDialog();
                    DataProvider.delMyShudanLike(activity, book.getCid(), new GsonHttpConnection.OnResultListener<String>() {
                        @Override
                        public void onSuccess(String msg) {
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
     * Typed to Tiezi, but update never reads the item; it only wires the paging controls.
     */
    private class PageHolder extends BaseAdapter.ViewHolder<Tiezi> {
        View tvUp, tvNext;
        EditText etPage;
        View btnOk;


        public PageHolder(View itemView) {
            super(itemView);
            tvUp = itemView.findViewById(R.id.tvUp);
            etPage = itemView.findViewById(R.id.etPage);
            tvNext = itemView.findViewById(R.id.tvNext);
            btnOk = itemView.findViewById(R.id.btnOk);
            // Width -1 means match parent and height -2 means wrap content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
            itemView.setLayoutParams(params);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Tiezi obj) {
            tvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mPagesListener) {
                        mPagesListener.pageUp(mCurrentPage);
                    }
                }
            });
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mPagesListener) {
                        mPagesListener.pageNext(mCurrentPage, mTotalPage);
                    }
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mPagesListener) {
                        // The raw text is passed with the total pages, and the field is cleared
                        // only when a listener exists.
                        mPagesListener.btnOk(etPage.getText().toString(), mTotalPage);
                        etPage.setText("");
                    }
                }
            });
            // The hint shows progress such as "3/10" for page 3 of 10.
            etPage.setHint(mCurrentPage + "/" + mTotalPage);
        }
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack();
    }
}
