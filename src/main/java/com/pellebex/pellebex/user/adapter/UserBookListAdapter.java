/*
 * Shows a user's book lists as rows in a RecyclerView. Each row has a name, a description, a like
 * button and a nested three-column image grid. A tap on the grid or on any of its images goes back
 * to the owning adapter's onItemClick, which opens BookListListActivity for that list's cid and
 * name. The like button calls DataProvider.likeBookList and keeps a loading dialog up until a
 * success or error toast. The row's context must be a BaseActivity, because the view holder casts
 * it.
 */
package com.pellebex.pellebex.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.ui.adapter.BaseAdapter;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.my.BookListListActivity;
import com.pellebex.pellebex.my.bean.BookList;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.tiezi.adapter.ImageAdapter;
import com.pellebex.pellebex.tiezi.adapter.RecyclerItemClickListener;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;
import com.widget.BaseActivity;

import rx.functions.Action1;

/**
 * 书单
 */
public class UserBookListAdapter extends BaseAdapter<BookList, UserBookListAdapter.ViewHolder> {

    /**
     * Used only by onItemClick to start the book list screen, so it must be able to start
     * activities.
     */
    private Context mContext;

    public UserBookListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The view is inflated without a parent, so its layout params are set by hand below. Width
        // fills the row and height is fixed at 70dp converted to pixels by UIUtil.dip2px.
        View view = LayoutInflater.from(context).inflate(R.layout.user_book_list_item_layout, null);
        RecyclerView.LayoutParams rp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 70));
        view.setLayoutParams(rp);
        return new ViewHolder(view);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // The position comes from the holder's getAdapterPosition at tap time, so it matches the
        // adapter's current data.
        BookList item = getItem(position);
        BookListListActivity.startActivity(mContext, item.getCid(), item.getName(), false);
    }

    /**
     * Holds one row's views plus its own ImageAdapter, which is reused each time the holder is
     * rebound to another BookList.
     */
    static class ViewHolder extends BaseAdapter.ViewHolder<BookList> {

        /**
         * Stays null until update runs. The grid click handlers cast it to UserBookListAdapter, so
         * a tap can only be forwarded once the row has been bound.
         */
        BaseAdapter mAdapter;
        BaseActivity activity;
        RecyclerView imageListView;
        TextView name;
        TextView desc;
        Button likeBtn;
        ImageAdapter imageAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // Throws ClassCastException unless the row was inflated from a BaseActivity. That
            // activity also drives the loading dialog and toasts in update.
            activity = (BaseActivity) itemView.getContext();
            likeBtn = (Button) itemView.findViewById(R.id.like_btn);
            name = (TextView) itemView.findViewById(R.id.name);
            desc = (TextView) itemView.findViewById(R.id.desc);
            imageListView = (RecyclerView) itemView.findViewById(R.id.image_list);
            // One ImageAdapter per holder, built once and refilled in update rather than replaced.
            imageAdapter = new ImageAdapter(activity);
            imageListView.setAdapter(imageAdapter);
            // Taps on the grid area and on single images (below) both open the whole book list,
            // not the image.
            imageListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((UserBookListAdapter) mAdapter).onItemClick(getAdapterPosition());
                }
            });
            imageListView.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ((UserBookListAdapter) mAdapter).onItemClick(getAdapterPosition());
                }

                @Override
                public void onLongClick(View view, int posotion) {

                }

                @Override
                public void onClick(View view) {
                    ((UserBookListAdapter) mAdapter).onItemClick(getAdapterPosition());
                }
            }));
            // Three image columns per row.
            imageListView.setLayoutManager(new GridLayoutManager(activity, 3));
            // Stops the nested grid from taking part in the outer list's scrolling.
            imageListView.setNestedScrollingEnabled(false);
            DividerGridItemDecoration divider = new DividerGridItemDecoration(activity);
            divider.setDivider(ContextCompat.getDrawable(activity, R.drawable.tiezi_image_list_divider));
            imageListView.addItemDecoration(divider);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void update(BaseAdapter adapter, int position, final BookList book) {
            // Keeps the adapter that bound this row, for the click handlers set up in the
            // constructor.
            mAdapter = adapter;
            name.setText(book.getName());
            desc.setText(book.getDesc());
            // Subscribes when the row is bound. The captured book is the one bound at that moment,
            // so its cid is the one sent to likeBookList.
            RxView.clicks(likeBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Both callbacks below dismiss this dialog. onFail shows the server's
                    // errorMsg; onSuccess shows a fixed string.
                    activity.showLoadingDialog();
                    DataProvider.likeBookList(activity, book.getCid(), new GsonHttpConnection.OnResultListener<Msg>() {
                        @Override
                        public void onSuccess(Msg msg) {
                            activity.dismissLoadingsDialog();
                            activity.showToast(R.string.like_book_list_success);
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            activity.dismissLoadingsDialog();
                            activity.showToast(errorMsg);
                        }
                    });
                }
            });
            // Clearing first stops a recycled holder from showing the previous list's images next
            // to the new ones.
            imageAdapter.clear();
            imageAdapter.addAll(book.getImageList());
        }
    }
}
