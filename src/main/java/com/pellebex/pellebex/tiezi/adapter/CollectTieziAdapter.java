/*
 * Adds one page row after a non-empty post list. getItemCount, getItemViewType, onCreateViewHolder
 * and onItemClick all treat the last position as that row and must stay in step: the view type
 * marks it, the holder inflates layout_page, and taps on it skip the post handling. currentPage
 * and totalPage are only displayed and forwarded; setPage sets them and redraws.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.utils.listener.UserListener;

/**
 * Collected posts, shown like TieziAdapter, with one page row (previous, next, jump to page)
 * after the last post. Paging decisions are left to the PagesListener.
 */
public class CollectTieziAdapter extends TieziAdapter {

    /**
     * View type of the page row; it must differ from every type TieziAdapter returns for posts.
     */
    private static final int TYPE_PAGE = 2;

    private final PagesListener pageListener;
    /**
     * Both stay 0 until setPage is called, so the hint reads "0/0" until then.
     */
    private int currentPage;
    private int totalPage;

    public CollectTieziAdapter(Context context, CharSequence from, PagesListener pageListener) {
        super(context, from);
        this.pageListener = pageListener;
    }

    /**
     * notifyDataSetChanged rebinds the page row so its hint shows the new values. The click
     * listeners read these fields when tapped, so they see the new values even before the rebind.
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Keeps the previous totalPage; use the two-argument form when the page count changes.
     */
    public void setPage(int currentPage) {
        this.currentPage = currentPage;
        notifyDataSetChanged();
    }

    /**
     * Follow and unfollow taps of the post rows go to the listener.
     */
    public void setUserListener(final UserListener<Tiezi> listener) {
        // Wraps the UserListener in an OnTieZiListener; listener is not checked for null here.
        setOnTieZiListener(new OnTieZiListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                listener.onFollow(tiezi);
            }

            @Override
            public void onUnFollow(Tiezi tiezi) {
                listener.onUnFollow(tiezi);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The page row follows the posts; an empty list shows no page row.
        int count = super.getItemCount();
        // Example: 10 posts give 11 rows, with position 10 as the page row; 0 posts give 0 rows.
        return count > 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // On an empty list getItemCount is 0, so this compares the position with -1 and no
        // position matches.
        if (position == getItemCount() - 1) {
            return TYPE_PAGE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PAGE) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onItemClick(int position) {
        // Taps on the page row itself are ignored; its own buttons handle paging.
        if (position == getItemCount() - 1) {
            return;
        }
        super.onItemClick(position);
    }

    private class PageHolder extends BaseAdapter.ViewHolder<Tiezi> {
        View tvUp;
        EditText etPage;
        View tvNext;
        View btnOk;

        PageHolder(View itemView) {
            super(itemView);
            tvUp = itemView.findViewById(R.id.tvUp);
            etPage = (EditText) itemView.findViewById(R.id.etPage);
            tvNext = itemView.findViewById(R.id.tvNext);
            btnOk = itemView.findViewById(R.id.btnOk);
            // The width is set to match the parent because the row is inflated with a null parent,
            // which would otherwise leave it without layout params.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void update(BaseAdapter adapter, int position, Tiezi tiezi) {
            // Listeners are set anew on each bind and read currentPage and totalPage when tapped,
            // not when bound. No bounds check happens here, so pageUp on page 1 is left for the
            // PagesListener to handle.
            tvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageListener != null) {
                        pageListener.pageUp(currentPage);
                    }
                }
            });
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageListener != null) {
                        pageListener.pageNext(currentPage, totalPage);
                    }
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageListener != null) {
                        // The typed text is passed on unparsed, so it may be empty or non-numeric.
                        // The field is cleared after the listener returns.
                        pageListener.btnOk(etPage.getText().toString(), totalPage);
                        etPage.setText("");
                    }
                }
            });
            etPage.setHint(currentPage + "/" + totalPage);
        }
    }
}
