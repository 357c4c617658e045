/*
 * Shows a user's collected posts in a RecyclerView, either as a grid card or as a full post row
 * depending on mOrientation. Whenever there is at least one item, it also appends one
 * page-navigation row after the data. getItemCount and getItemViewType together reserve the last
 * position for that row, so data positions map one-to-one onto mData. bindData dispatches by view
 * type to one of three binders. The page row's buttons read currentPage and totalPage, which
 * callers keep current through setPage, and report page requests to an OnPageListener, while
 * follow, avatar and image taps go to the other listeners set on the adapter.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.bubblelib.base.adapter.BaseMultipleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.AppUtils;
import com.cybetix.bubblelib.utils.ToastFactory;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.DateUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.databinding.ItemGridPostBinding;
import com.pellebex.pellebex.databinding.ItemPostBinding;
import com.pellebex.pellebex.databinding.LayoutPageBinding;
import com.pellebex.pellebex.model.dto.MyPostDto;
import com.pellebex.pellebex.ui.common.adapter.MultiplePageAdapter;
import com.pellebex.pellebex.utils.NumberUtils;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;
import com.pellebex.pellebex.widget.spannable.SpanTextView;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class PostCollectionAdapter extends BaseMultipleAdapter<MyPostDto.DataBean> {

    /**
     * View type for the grid card; it equals the value setOrientation must receive to select that
     * layout, since getItemViewType checks mOrientation == 1.
     */
    public static final int TYPE_HORIZONTAL_DATA = 1;

    /**
     * View type for the full post row, used for every orientation value other than 1.
     */
    public static final int TYPE_VERTICAL_DATA = 2;

    /**
     * Created lazily on first use by showZipDialog and reused afterwards.
     */
    private UnZipDialog zipDialog;

    private int mOrientation;

    private CharSequence mFrom;

    /**
     * Page shown in the page row; the previous button treats 1 as the first page.
     */
    private int currentPage;
    /**
     * Last page number; next and jump requests are checked against it.
     */
    private int totalPage;
    /**
     * When true, each post row shows its selection radio and getAllSelect collects flagged items.
     */
    private boolean isSelect;
    private boolean isEdit;
    private boolean isEnableClick = true;


    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int mOrientation) {
        this.mOrientation = mOrientation;
    }

    public PostCollectionAdapter(Context context, Object parent) {
        super(context, parent);
    }

    private FollowUserListener<MyPostDto.DataBean> mUserListener;

    public FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener<MyPostDto.DataBean> mUserListener) {
        this.mUserListener = mUserListener;
    }

    /**
     * Stores both page numbers and redraws every row, so the page row's hint text picks up the new
     * values.
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        notifyDataSetChanged();

    }

    /**
     * Keeps the previously stored totalPage and redraws every row.
     */
    public void setPage(int currentPage) {
        this.currentPage = currentPage;
        notifyDataSetChanged();

    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setEnableClick(boolean enableClick) {
        isEnableClick = enableClick;
    }

    /**
     * Builds a fresh list of the items whose own select flag is set. Outside select mode it
     * returns an empty list rather than null, even if some items are still flagged.
     */
    public List<MyPostDto.DataBean> getAllSelect() {
        if (isSelect) {
            List<MyPostDto.DataBean> list = new LinkedList<>();
            for (MyPostDto.DataBean item : mData) {
                if (item.isSelect()) {
                    list.add(item);
                }
            }
            return list;
        }
        return new LinkedList<>();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the page row, added only when there is data, so an empty list shows
        // nothing at all. Example: 4 posts give a count of 5, with position 4 as the page row.
        if (super.getItemCount() > 0) {
            return 1 + super.getItemCount();
        }
        return super.getItemCount();
    }


    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Integer.MAX_VALUE is the page row's view type, which getItemViewType returns for the
            // last position.
            case Integer.MAX_VALUE:
                return new ViewHolder<LayoutPageBinding>(LayoutPageBinding.bind(getItemView(parent, R.layout.layout_page)));
            case TYPE_HORIZONTAL_DATA:
                return new ViewHolder<ItemGridPostBinding>(ItemGridPostBinding.bind(getItemView(parent, R.layout.item_grid_post)));
            case TYPE_VERTICAL_DATA:
                return new ViewHolder<ItemPostBinding>(ItemPostBinding.bind(getItemView(parent, R.layout.item_post)));
            default:
                return null;
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        switch (holder.getItemViewType()) {
            case TYPE_HORIZONTAL_DATA:
                bindHData((ViewHolder<ItemGridPostBinding>) holder, position, payloads);
                break;
            case TYPE_VERTICAL_DATA:
                bindVData((ViewHolder<ItemPostBinding>) holder, position, payloads);
                break;
            case Integer.MAX_VALUE:
                bindPage((ViewHolder<LayoutPageBinding>) holder, position);
                break;
            default:
                // createDataViewHolder returns null for an unknown type, and binding one fails
                // here with an exception.
                throw new IllegalStateException("Unexpected value: " + holder.getItemViewType());
        }
    }

    private void bindHData(ViewHolder<ItemGridPostBinding> holder, int position, List<Object> payloads) {
        // Data rows come before the page row, so position indexes mData directly.
        MyPostDto.DataBean story = mData.get(position);
        holder.mBinding.tvBookName.setText(story.getSubject());
        // Only the first image is used as the cover; with no image list or an empty one, an empty
        // string is passed to the loader.
        if(story.getRead_img()!=null&&story.getRead_img().size()>0){
            GlideUtil.loadImage(story.getRead_img().get(0),holder.mBinding.ivBookCover);
        }else {
            GlideUtil.loadImage("",holder.mBinding.ivBookCover);
        }
        // Read status comes from the string flag "1"; any other value, including null, shows the
        // unread text.
        holder.mBinding.tvReadStatus.setText(TextUtils.equals("1",story.getIs_read())?"读过":"未读过");
        // A drawable span is attached to the status text on every bind.
        SpanTextView.Span span=new SpanTextView.Span().setResId(R.drawable.ic_red_point_7dp).setBefore(false);
        holder.mBinding.tvReadStatus.setSpan(span);
    }

    private void bindVData(ViewHolder<ItemPostBinding> holder, int position, List<Object> payloads) {
        bindImages(holder, position);
        final MyPostDto.DataBean tiezi = mData.get(position);

        // The avatar URL is the base URL joined to the item's face path with the platform file
        // separator.
        ImageUtil.loadImage(holder.mBinding.icon, HttpConfig.BASE_URL + File.separator + tiezi.getFace());
        holder.mBinding.name.setText(tiezi.getAuthor());
        // The subject is parsed as HTML and reduced to plain text; an empty or null subject shows
        // nothing.
        holder.mBinding.title.setText(TextUtils.isEmpty(tiezi.getSubject()) ? "" : Html.fromHtml(tiezi.getSubject()).toString());
        holder.mBinding.time.setText(DateUtils.formatTime("yyyy-MM-dd", tiezi.getPostdate(), true));
        holder.mBinding.tag.setText(tiezi.getType_name());
        holder.mBinding.content.setText(tiezi.getContents());
        holder.mBinding.zanCount.setText(String.valueOf(tiezi.getHits()));
        holder.mBinding.commentCout.setText(String.valueOf(tiezi.getReplies()));
        // The radio's visibility and state are set only during binding, so a change made through
        // setSelect shows on screen only after the rows are redrawn.
        holder.mBinding.radio.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        holder.mBinding.radio.setSelected(tiezi.isSelect());

        // Follow state is read once at bind time and captured by the click handler, so after a
        // follow the row must be rebound before the button sends unfollow instead.
        final boolean attention = TextUtils.equals("1", tiezi.getAttention());
        holder.mBinding.followBtn.setSelected(attention);
        holder.mBinding.followBtn.setText(attention ? R.string.no_follow : R.string.follow);
        // Nothing happens on tap when no user listener is set.
        holder.mBinding.followBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mUserListener != null) {
                    if (attention) {
                        mUserListener.onUnFollow(tiezi);
                    } else {
                        mUserListener.onFollow(tiezi);
                    }
                }
            }
        });
        // Avatar taps report this row's item to the post listener as a user request.
        holder.mBinding.icon.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnPostListener != null) {
                    mOnPostListener.onUser(tiezi);
                }
            }
        });
    }


    /**
     * Builds a new image adapter and a 3-column grid for each bind. The divider decoration is
     * added only once per image grid, so a recycled row keeps a single decoration.
     */
    private ImageAdapter bindImages(ViewHolder<ItemPostBinding> holder, final int position) {
        final MyPostDto.DataBean tiezi = mData.get(position);
        final ImageAdapter imageAdapter = new ImageAdapter(mContext);
        imageAdapter.setEnableItemClick(false);
        holder.mBinding.pics.setAdapter(imageAdapter);
        // Taps on the image grid report the whole data list and the position captured at bind time
        // to the item click listener.
        holder.mBinding.pics.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(mData, position);
                }
            }
        });
        holder.mBinding.pics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Nested scrolling is turned off so the inner image grid does not scroll apart from the
        // outer list.
        holder.mBinding.pics.setNestedScrollingEnabled(false);
        if (holder.mBinding.pics.getItemDecorationCount() == 0) {
            DividerGridItemDecoration decoration = new DividerGridItemDecoration(mContext);
            decoration.setDivider(AppUtils.getDrawable(R.drawable.tiezi_image_list_divider));
            holder.mBinding.pics.addItemDecoration(decoration);
        }
        imageAdapter.clear();
        imageAdapter.addAll(tiezi.getRead_img());
        return imageAdapter;
    }


    private OnPostListener mOnPostListener;
    private MultiplePageAdapter.OnPageListener mOnPageListener;

    public MultiplePageAdapter.OnPageListener getOnPageListener() {
        return mOnPageListener;
    }

    public void setOnPageListener(MultiplePageAdapter.OnPageListener onPageListener) {
        this.mOnPageListener = onPageListener;
    }

    private void bindPage(final ViewHolder<LayoutPageBinding> holder, int position) {
        // In a staggered grid the page row is made full-span so it sits across all columns below
        // the data; the relayout request applies the changed parameters.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        holder.itemView.requestLayout();

        holder.mBinding.tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page numbers are read from the fields at tap time, not at bind time. On page 1 a
                // toast says there is no previous page; otherwise onPre gets currentPage - 1, so
                // page 3 gives 2.
                if (currentPage == 1) {
                    ToastFactory.showSystemToast("没有上一页了");
                    return;
                }
                if (mOnPageListener != null) {
                    mOnPageListener.onPre(currentPage - 1);
                }
            }
        });
        holder.mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the previous button, this one does nothing without a listener, not even
                // the toast. Example: on page 5 of 5 the toast shows; on page 4 of 5 onNext gets
                // 5.
                if (mOnPageListener != null) {
                    if (currentPage == totalPage) {
                        ToastFactory.showSystemToast("没有下一页了");
                        return;
                    }
                    mOnPageListener.onNext(currentPage + 1);
                }
            }
        });

        holder.mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPageListener != null) {
                    // The typed text is converted with NumberUtils.toInt. A number above totalPage
                    // shows a toast and keeps the text; otherwise onPage receives it and the field
                    // is cleared.
                    String string = holder.mBinding.etPage.getText().toString();
                    int intPage = NumberUtils.toInt(string);
                    if (intPage > totalPage) {
                        ToastFactory.showSystemToast("没有当前页");
                        return;
                    }
                    mOnPageListener.onPage(intPage);
                    holder.mBinding.etPage.setText("");

                }
            }
        });
        // The hint shows the position as current/total, for example 2/7.
        holder.mBinding.etPage.setHint(currentPage + "/" + totalPage);

    }


    @Override
    public int getItemViewType(int position) {
        // The last position is the page row; getItemCount adds that row only when data exists.
        if (position == getItemCount() - 1) {
            return Integer.MAX_VALUE;
        }
        // Any orientation value other than 1 falls back to the full post row.
        if (mOrientation == 1) {
            return TYPE_HORIZONTAL_DATA;
        }
        return TYPE_VERTICAL_DATA;
    }

    private void showZipDialog(LocalBook book) {
        if (zipDialog == null) {
            // The context is cast to BaseActivity, so this path needs an adapter created with such
            // an activity.
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }
        zipDialog.show(book);
    }

    public OnPostListener getOnPostListener() {
        return mOnPostListener;
    }

    public void setOnPostListener(OnPostListener onPostListener) {
        this.mOnPostListener = onPostListener;
    }

    /**
     * Callbacks for post-level actions; onUser is sent from the avatar tap in the full post row.
     */
    public interface OnPostListener {
        void onDelete(MyPostDto.DataBean item);

        void onUser(MyPostDto.DataBean item);
    }

}
