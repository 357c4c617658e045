/*
 * Lists liked posts followed by one page-navigation row, using view type 2 to give the last
 * position its own holder. Post rows show the author avatar, name, formatted time, tag, plain-text
 * title, an image grid, and hit and reply counts. Taps on the image grid reach onItemClick, which
 * opens the post detail and skips the page row. The current and total page values live in the
 * adapter and are read by the page row on each bind, so setPage refreshes the whole list to show
 * them.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.DianZanTieZi;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.tiezi.adapter.ImageAdapter;
import com.pellebex.pellebex.tiezi.adapter.RecyclerItemClickListener;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import rx.functions.Action1;

/**
 * Adapter for liked posts; a click opens the post detail, the avatar opens the author's profile,
 * and the follow button reports to the user listener. One page row follows the posts, and its
 * buttons report to the pages listener.
 */
public class DigAdapter extends BaseAdapter<DianZanTieZi.DataBeanX.DataBean, BaseAdapter.ViewHolder> {

    private FollowUserListener<DianZanTieZi.DataBeanX.DataBean> mUserListener;
    private PagesListener mPagesListener;
    /**
     * Page values shown in the page row's hint and passed to the pages listener; both are 0 until
     * setPage is called.
     */
    private int currentPage;
    private int totalPage;
    private boolean isSelect = false;
    private boolean isEdit = false;

    public DigAdapter(Context context) {
        super(context);
    }

    public FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener userListener) {
        mUserListener = userListener;
    }

    public void setPagesListener(PagesListener pagesListener) {
        mPagesListener = pagesListener;
    }

    /**
     * Both overloads call notifyDataSetChanged so the page row rebinds with the new values; this
     * one also replaces the total.
     */
    public void setPage(int current, int totalPage) {
        this.currentPage = current;
        this.totalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Keeps the previous total, so after setPage(1, 5) a call to setPage(3) makes the hint read
     * 3/5.
     */
    public void setPage(int current) {
        this.currentPage = current;
        notifyDataSetChanged();
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The page row follows the posts; an empty list shows no page row.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return count > 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the page row: with three posts the count is four, and
        // position 3 returns type 2. With no posts there is no position to ask about.
        if (position == getItemCount() - 1) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument carries the view type from getItemViewType despite its name, so 2
        // here means the page row.
        if (position == 2) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiezi_item, null);

        return new DigAdapter.ViewHolder(itemView);
    }


    @Override
    public void onItemClick(final int position) {
        // The page row has no post behind it, so a click on it returns before getItem is reached.
        if (position == getItemCount() - 1) {
            return;
        }
        super.onItemClick(position);
        DianZanTieZi.DataBeanX.DataBean tiezi = getItem(position);
        // Post and forum ids arrive as strings and are parsed to int here; a non-numeric id throws
        // NumberFormatException.
        TieziDetailActivity.startActivity(mContext, Integer.parseInt(tiezi.getTid()), Integer.parseInt(tiezi.getFid()),tiezi.getType_name(),"");
    }

    class ViewHolder extends BaseAdapter.ViewHolder<DianZanTieZi.DataBeanX.DataBean> {
        /**
         * Set on each update and used by the image grid's click handlers to forward taps to the
         * adapter's onItemClick, so those handlers rely on update having run for this holder.
         */
        BaseAdapter mAdapter;

        @BindView(R.id.icon)
        SimpleDraweeView face;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.follow_btn)
        Button followBtn;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.pics)
        RecyclerView imageListView;

        @BindView(R.id.attachment)
        View attachment;

        @BindView(R.id.zan_count)
        TextView zanCount;
        @BindView(R.id.comment_cout)
        TextView commentCout;
        @BindView(R.id.radio)
        ImageView radioButton;

        ImageAdapter imageAdapter;
        BaseActivity activity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            // The row's context must be a BaseActivity; any other context makes this cast throw
            // when the holder is created.
            activity = (BaseActivity) context;
            imageAdapter = new ImageAdapter(context);

            imageListView.setAdapter(imageAdapter);
            imageListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DigAdapter) mAdapter).onItemClick(getAdapterPosition());
                }
            });

            // Taps on the image grid, whether on the list itself or through the touch listener's
            // click callback, open the post like a row tap; taps and long presses on single images
            // do nothing.
            imageListView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }

                @Override
                public void onLongClick(View view, int position) {

                }

                @Override
                public void onClick(View view) {
                    ((DigAdapter) mAdapter).onItemClick(getAdapterPosition());
                }
            }));
            // Images are laid out three per row, and nested scrolling is turned off so the grid
            // moves with the outer list instead of scrolling on its own.
            imageListView.setLayoutManager(new GridLayoutManager(context, 3));

            imageListView.setNestedScrollingEnabled(false);
            DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(context);
            itemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
            imageListView.addItemDecoration(itemDecoration);

        }

        @Override
        public void update(BaseAdapter adapter, int position, final DianZanTieZi.DataBeanX.DataBean tiezi) {
            mAdapter = adapter;
            Context context = itemView.getContext();

            radioButton.setVisibility(View.GONE);

            // The avatar path from the post is appended to the server base URL with a slash
            // between them.
            ImageUtil.loadImage(face, HttpConfig.BASE_URL + "/" + tiezi.getFace());
            RxView.clicks(face).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UserInfoMainActivity.startActivity(mContext, tiezi.getAuthorid());

                }
            });
            radioButton.setVisibility(View.GONE);
            name.setText(tiezi.getAuthor());

            String tilteStr = tiezi.getSubject();
            // Titles may hold HTML, which fromHtml strips to plain text; an empty or null subject
            // clears the view so no earlier title stays.
            if (TextUtils.isEmpty(tilteStr)) {
                title.setText("");
            } else {
                title.setText(Html.fromHtml(tilteStr).toString());
            }

            String timeStr = tiezi.getPostdate();
            // postdate is expected as an integer in text; if it does not parse, the raw string is
            // shown instead of a formatted time.
            try {
                timeStr = Utils.formatTime(context, Integer.parseInt(timeStr));
            } catch (NumberFormatException e) {

            }
            time.setText(timeStr);

            tag.setText(tiezi.getType_name());

            // Clearing first keeps a recycled row from showing the images of the post it displayed
            // before.
            imageAdapter.clear();
            imageAdapter.addAll(tiezi.getRead_img());

            attachment.setVisibility(View.GONE);

            // zanCount shows the post's hit count and commentCout its reply count.
            zanCount.setText(String.valueOf(tiezi.getHits()));
            commentCout.setText(String.valueOf(tiezi.getReplies()));

            // Follow taps go to the user listener, if one is set, with the whole post.
            RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mUserListener != null) {
                        mUserListener.onFollow(tiezi);
                    }
                }
            });

        }
    }


    /**
     * Holder for the page navigation row: the hint shows current over total page, and the buttons
     * hand the page numbers to the pages listener.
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
            // Full width and wrapping height are set here because the row was inflated without a
            // parent and so carries no layout size of its own.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void update(BaseAdapter adapter, int position, Tiezi tiezi) {
            tvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagesListener != null) {
                        mPagesListener.pageUp(currentPage);
                    }
                }
            });
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagesListener != null) {
                        mPagesListener.pageNext(currentPage, totalPage);
                    }
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagesListener != null) {
                        // The entered text is passed on unparsed together with the total, and the
                        // field is cleared only when a listener received it.
                        mPagesListener.btnOk(etPage.getText().toString(), totalPage);
                        etPage.setText("");
                    }
                }
            });

            // The hint shows current over total, for example 2/5 after setPage(2, 5); before any
            // setPage it reads 0/0.
            etPage.setHint(currentPage + "/" + totalPage);
        }
    }

    private UnZipDialog zipDialog;

    /**
     * Creates the dialog on first use and reuses it afterwards; mContext must be a BaseActivity
     * for the cast to succeed.
     */
    private void showZipDialog(LocalBook book) {
        if (zipDialog == null) {
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }
        zipDialog.show(book);
    }

}
