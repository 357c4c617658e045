/*
 * Shows book lists as rows with a name, a description, up to three pictures and a like or remove
 * button. Tapping a row opens that list's activity. The button calls onLike or onUnLike depending
 * on isRemove. When mUsePage is set, an extra last row of view type 2 holds previous, next and
 * jump controls. These forward mCurrentPage and mTotalPage to the PagesListener, and both setPage
 * overloads update those fields and redraw everything.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.app.Activity;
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
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.SearchBookListDto;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.mine.activity.BookListListActivity;

import rx.functions.Action1;

public class SearchBookListAdapter extends BaseAdapter<SearchBookListDto, BaseAdapter.ViewHolder> {
    public int uid;
    private OnSearchListListener mOnSearchListListener;
    /**
     * Chooses both the button text (remove or like) and which listener callback the button calls.
     */
    private boolean isRemove;
    /**
     * Only the two-argument constructor sets this. While it is null, pager clicks are ignored.
     */
    private PagesListener mPagesListener;
    private int mCurrentPage;
    private int mTotalPage;
    private boolean mUsePage;

    public SearchBookListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public SearchBookListAdapter(Context context, PagesListener pagesListener) {
        super(context);
        this.mContext = context;
        mPagesListener = pagesListener;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // View type 2 is reserved for the pager row returned by getItemViewType.
        if (mUsePage) {
            if (viewType == 2) {
                return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
            } else {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.book_list_item_layout, null));
            }
        } else {
            View root = LayoutInflater.from(context).inflate(R.layout.book_list_item_layout, parent, false);
            return new ViewHolder(root);
        }
    }

    public boolean isUsePage() {
        return mUsePage;
    }

    public void setUsePage(boolean usePage) {
        mUsePage = usePage;
    }

    /**
     * Redraws the whole list so the pager hint shows the new state, for example "2/5".
     */
    public void setPage(int currentPage, int totalPage) {
        mCurrentPage = currentPage;
        mTotalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Keeps the previous total page count.
     */
    public void setPage(int currentPage) {
        mCurrentPage = currentPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 8 lists give 9 rows, with the pager last. No lists gives 0, so there is no
        // pager.
        if (mUsePage) {
            if (super.getItemCount() > 0) {
                return super.getItemCount() + 1;
            } else {
                return super.getItemCount();
            }
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mUsePage) {
            // Only the final position gets type 2. All others keep the parent's type.
            if (position == getItemCount() - 1) {
                return 2;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        SearchBookListDto item = getItem(position);
        // The pager row has no item.
        if (item == null) {
            return;
        }
        BookListListActivity.startActivity(mContext, item.getCid(), item.getCname(), isRemove);
    }

    public OnSearchListListener getOnSearchListListener() {
        return mOnSearchListListener;
    }

    public void setOnSearchListListener(OnSearchListListener onSearchListListener) {
        this.mOnSearchListListener = onSearchListListener;
    }

    public interface OnSearchListListener {
        void onLike(SearchBookListDto book);

        void onUnLike(SearchBookListDto book, int position);
    }

    /**
     * The item view's context is cast to Activity, so a non-Activity context would throw a
     * ClassCastException.
     */
    class ViewHolder extends BaseAdapter.ViewHolder<SearchBookListDto> {
        TextView name;
        TextView desc;
        Button removeBtn;
        GridView gridView;
        Activity activity;


        public ViewHolder(View itemView) {
            super(itemView);
            activity = (Activity) itemView.getContext();
            removeBtn = itemView.findViewById(R.id.remove_btn);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            gridView = itemView.findViewById(R.id.gridView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, SearchBookListDto s) {
            name.setText(s.getCname());
            desc.setText(s.getDescx());
            // The picture grid is shown only for a non-empty picture list and gets a fresh
            // PicAdapter on each bind. The grid's own click, press and enabled state are switched
            // off.
            if (s.getPic() != null && s.getPic().size() != 0) {
                gridView.setVisibility(View.VISIBLE);
                gridView.setAdapter(new PicAdapter(mContext, s.getPic()));
                gridView.setClickable(false);
                gridView.setPressed(false);
                gridView.setEnabled(false);
            }else{
                gridView.setVisibility(View.GONE);
            }
            if (isRemove) {
                removeBtn.setText(R.string.remove);
            } else {
                removeBtn.setText(R.string.like);
            }

            // A new click subscription is made on every bind. It captures this bind's item and
            // position, which onUnLike receives.
            RxView.clicks(removeBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnSearchListListener == null) {
                        return;
                    }
                    if (isRemove) {
                        mOnSearchListListener.onUnLike(s, position);
                    } else {
                        mOnSearchListListener.onLike(s);
                    }
                }
            });
        }
    }


    /**
     * update ignores its item and binds the controls to the adapter's current page fields.
     */
    private class PageHolder extends BaseAdapter.ViewHolder<Tiezi> {

        View tvUp;
        EditText etPage;
        View tvNext;
        View btnOk;


        public PageHolder(View itemView) {
            super(itemView);
            tvUp = itemView.findViewById(R.id.tvUp);
            etPage = itemView.findViewById(R.id.etPage);
            tvNext = itemView.findViewById(R.id.tvNext);
            btnOk = itemView.findViewById(R.id.btnOk);
            // The row is inflated without a parent in onCreateViewHolder, so it has no layout
            // params. Here it gets full width and wrapped height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void update(BaseAdapter adapter, int position, Tiezi item) {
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
            // Passes the raw typed text, unparsed, with the total page count, then clears the
            // field for the next entry.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagesListener != null) {
                        mPagesListener.btnOk(etPage.getText().toString(), mTotalPage);
                        etPage.setText("");
                    }
                }
            });
            // The hint shows the current position, for example "2/5", while the field is empty.
            etPage.setHint(mCurrentPage + "/" + mTotalPage);
        }
    }

}
