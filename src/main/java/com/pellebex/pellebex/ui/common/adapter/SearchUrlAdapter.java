/*
 * Lists URL search results, each row showing the poster, title, time, link and a follow button,
 * with an optional pager row after them. setUsePage turns the pager on. getItemCount then adds one
 * row when there is data, getItemViewType marks that last row as type 2, and onCreateViewHolder
 * builds a PageHolder for it. Taps on the follow button, avatar and link go to the OnUrlListener.
 * Pager taps go to the PagesListener given to the constructor and use the page numbers stored by
 * setPage.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.SearchUrlDto;
import com.pellebex.pellebex.utils.GlideUtils;

public class SearchUrlAdapter extends BaseAdapter<SearchUrlDto, BaseAdapter.ViewHolder> {

    /**
     * False until setUsePage(true) is called. setUsePage does not refresh the list, so a change
     * shows at the next refresh.
     */
    private boolean mUsePage;
    private PagesListener mPagesListener;
    private OnUrlListener mOnUrlListener;
    private int mCurrentPage;
    private int mTotalPage;
    private boolean isRemove;

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public int uid;

    /**
     * Keeps the pager listener. The one-argument constructor leaves it null, and pager taps then
     * do nothing.
     */
    public SearchUrlAdapter(Context context, PagesListener listener) {
        super(context);
        mContext = context;
        mPagesListener = listener;
    }

    public SearchUrlAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 2 is the pager row; it is inflated without a parent, so PageHolder sets its own
        // layout params.
        if (i == 2) {
            return new PageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_page, null));
        }
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_url, null));
    }

    public boolean isUsePage() {
        return mUsePage;
    }

    public void setUsePage(boolean usePage) {
        mUsePage = usePage;
    }

    /**
     * Stores both numbers and rebinds all rows, so the pager hint then reads, for example, "4/20".
     */
    public void setPage(int currentPage, int totalPage) {
        mCurrentPage = currentPage;
        mTotalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Changes only the current page; the last total is kept.
     */
    public void setPage(int currentPage) {
        mCurrentPage = currentPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With paging on, 6 items give 7 rows. An empty list gives 0, so no pager row appears
        // without data.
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
            // Only the last row is the pager, and only while paging is on; every other row keeps
            // the base type.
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
    }

    /**
     * ButterKnife.bind fills these fields through SearchUrlAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseAdapter.ViewHolder<SearchUrlDto> {
        @BindView(R.id.radio)
        ImageView mRadio;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;
        @BindView(R.id.icon)
        SimpleDraweeView mIcon;
        @BindView(R.id.rl_head)
        RelativeLayout mRlHead;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.tv_vip)
        TextView mTvVip;
        @BindView(R.id.ll_vip)
        LinearLayout mLlVip;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.follow_btn)
        Button mFollowBtn;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_url)
        TextView mTvUrl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(BaseAdapter adapter, int position, final SearchUrlDto data) {
            // The avatar URL is BASE_URL, then a slash, then the icon path.
            GlideUtils.loadAvatar(mContext, HttpConfig.BASE_URL + "/" + data.getIcon(), mIcon);
            mName.setText(data.getUsername());
            mTvTitle.setText(data.getTitle());
            // viewtime is in seconds and is scaled to milliseconds before formatting; for example,
            // "120" becomes 120000.
            mTime.setText(DateUtil.getTimeDiffer(StringUtil.toLong(data.getViewtime())* 1000, "yyyy-MM-dd"));

            mTvUrl.setText(data.getUrl());

            // getAttention must not be null. "1" shows the followed label, the selected state and
            // one text color; any other value shows the other label, the unselected state and a
            // second color.
            if (data.getAttention().equals("1")) {
                mFollowBtn.setText("已关注");
                mFollowBtn.setSelected(true);
                mFollowBtn.setTextColor(Color.parseColor("#FFA0BB"));
            } else {
                mFollowBtn.setText("关注");
                mFollowBtn.setSelected(false);
                mFollowBtn.setTextColor(Color.parseColor("#B5B5B5"));
            }

            // Each listener reads mOnUrlListener when clicked, so a listener set after binding
            // still receives the call; while it is null, taps do nothing.
            mFollowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnUrlListener != null){
                        mOnUrlListener.onFollow(data);
                    }
                }
            });

            mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnUrlListener != null){
                        mOnUrlListener.onUser(data);
                    }
                }
            });

            mTvUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnUrlListener != null){
                        mOnUrlListener.onUrl(data);
                    }
                }
            });
        }
    }

    /**
     * Pager row holder; it finds its four views by id rather than through ButterKnife.
     */
    private class PageHolder extends BaseAdapter.ViewHolder<SearchUrlDto> {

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
            // onCreateViewHolder inflates with a null parent, which leaves the root without layout
            // params. This call makes the row full width with its content height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void update(BaseAdapter adapter, int position, SearchUrlDto data) {
            // The click handlers read mCurrentPage and mTotalPage at click time, while the hint
            // below uses the values current at bind.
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
                        // The typed text is passed unparsed, along with the total. The field is
                        // emptied only when a listener exists.
                        mPagesListener.btnOk(etPage.getText().toString(), mTotalPage);
                        etPage.setText("");
                    }
                }
            });
            etPage.setHint(mCurrentPage + "/" + mTotalPage);
        }
    }

    public void setOnUrlListener(OnUrlListener onUrlListener){
        mOnUrlListener = onUrlListener;
    }


    /**
     * Callbacks for the follow button, avatar and link of a result row, each passing that row's
     * data.
     */
    public interface OnUrlListener{
        void onFollow(SearchUrlDto data);

        void onUser(SearchUrlDto data);

        void onUrl(SearchUrlDto data);
    }
}
