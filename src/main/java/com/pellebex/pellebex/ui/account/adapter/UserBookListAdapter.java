/*
 * Binds BookList items to rows that show a name, a description, a like button and a nested
 * three-column image grid. Any tap on a row, on its image grid or on one of its images goes
 * through onItemClick. onItemClick opens BookListListActivity with that list's cid and name. Like
 * taps go to the listener set through setOnUserBookListListener, and are ignored while it is null.
 * The constructor casts the context to BaseActivity, and the view holders reuse that activity for
 * their image adapters and grids.
 */
package com.pellebex.pellebex.ui.account.adapter;

import android.content.Context;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.BookList;
import com.pellebex.pellebex.tiezi.adapter.ImageAdapter;
import com.pellebex.pellebex.tiezi.adapter.RecyclerItemClickListener;
import com.pellebex.pellebex.ui.mine.activity.BookListListActivity;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import rx.functions.Action1;

public class UserBookListAdapter extends BaseAdapter<BookList, UserBookListAdapter.ViewHolder> {

    private OnUserBookListListener mOnUserBookListListener;

    private BaseActivity activity;

    public UserBookListAdapter(Context context) {
        super(context);
        // Throws ClassCastException when the adapter is built with a context that is not a
        // BaseActivity.
        this.activity = (BaseActivity) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        Context context = viewGroup.getContext();
        // Inflated without a parent, so the layout root's own params are not applied; the next
        // line sets them explicitly to full width and 70 dp high.
        View itemView = LayoutInflater.from(context).inflate(R.layout.user_book_list_item_layout, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 70)));
        return new ViewHolder(itemView);
    }


    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        BookList bookList = getItem(position);
        BookListListActivity.startActivity(mContext, bookList.getCid(), bookList.getName(), false);
    }

    class ViewHolder extends BaseAdapter.ViewHolder<BookList> {
        Button likeBtn;
        RecyclerView imageListView;
        ImageAdapter imageAdapter;

        TextView name;
        TextView desc;

        public ViewHolder(View view) {
            super(view);
            likeBtn = view.findViewById(R.id.like_btn);
            name = view.findViewById(R.id.name);
            desc = view.findViewById(R.id.desc);

            imageListView = view.findViewById(R.id.image_list);

            imageAdapter = new ImageAdapter(activity);
            imageListView.setAdapter(imageAdapter);

            // A plain click on the grid and a tap on any image both call the outer row's
            // onItemClick with this holder's current adapter position, so tapping the images acts
            // like tapping the row.
            imageListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserBookListAdapter.this.onItemClick(getAdapterPosition());
                }
            });
            imageListView.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    UserBookListAdapter.this.onItemClick(getAdapterPosition());
                }

                @Override
                public void onClick(View view) {
                    UserBookListAdapter.this.onItemClick(getAdapterPosition());
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
            imageListView.setLayoutManager(new GridLayoutManager(activity, 3));
            // With nested scrolling off, the outer list keeps handling scrolling while this inner
            // grid only lays out the images.
            imageListView.setNestedScrollingEnabled(false);

            DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(activity);
            itemDecoration.setDivider(ContextCompat.getDrawable(activity, R.drawable.tiezi_image_list_divider));
            imageListView.addItemDecoration(itemDecoration);
        }

        @Override
        public void update(BaseAdapter adapter, int position, final BookList book) {


            name.setText(book.getName());
            desc.setText(book.getDesc());

            // The listener field is read at click time, so a listener set after binding still
            // receives the like for the book bound here.
            RxView.clicks(likeBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(mOnUserBookListListener != null) {
                        mOnUserBookListListener.onLike(book);
                    }
                }
            });

            // Clearing first keeps a recycled holder from showing the previous list's images next
            // to the new ones.
            imageAdapter.clear();
            imageAdapter.addAll(book.getImageList());

        }
    }

    /**
     * Callback for the like button, receiving the BookList bound to the tapped row.
     */
    public interface OnUserBookListListener {
        void onLike(BookList book);
    }

    public OnUserBookListListener getOnUserBookListListener() {
        return mOnUserBookListListener;
    }

    public void setOnUserBookListListener(OnUserBookListListener mOnUserBookListListener) {
        this.mOnUserBookListListener = mOnUserBookListListener;
    }
}
