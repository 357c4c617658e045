/*
 * Displays a list of posts as RecyclerView rows on top of BaseAdapter. onCreateViewHolder inflates
 * book_tiezi_item into a ViewHolder, which builds a three-column image grid once and refills the
 * row on each update. The isEdit flag read at bind time decides what the row button does. In edit
 * mode it deletes the post after a confirmation dialog and a server call, removing the row on
 * success; otherwise it forwards a follow request to OnTieZiDetailListener. Taps on the image grid
 * are routed back to onItemClick, which honours isEnableClick.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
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
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.StringUtils;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.model.dto.DynamicBookDto;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.tiezi.adapter.ImageAdapter;
import com.pellebex.pellebex.tiezi.adapter.RecyclerItemClickListener;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import rx.functions.Action1;

public class DynamicTieziAdapter extends BaseAdapter<DynamicBookDto.DataBeanX.DataBean, BaseAdapter.ViewHolder> {

    private CharSequence mFrom;
    /**
     * Created on the first showZipDialog call and reused after that.
     */
    private UnZipDialog zipDialog;
    private OnTieZiDetailListener mOnTieZiDetailListener;
    /**
     * Read inside update, so changing it affects only rows bound afterwards; setEdit does not
     * refresh rows already on screen.
     */
    private boolean isEdit;
    private boolean isSelect;
    /**
     * Defaults to true. When false, onItemClick still runs the superclass behaviour but returns
     * before anything else.
     */
    private boolean isEnableClick = true;

    public DynamicTieziAdapter(Context context, CharSequence from) {
        super(context);
        this.mFrom = from;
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

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout attributes on the root of book_tiezi_item are not turned
        // into LayoutParams for this parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.book_tiezi_item, null));
    }


    @Override
    public void onItemClick(int position) {
        // super runs before the isEnableClick check, so the base click handling happens even while
        // clicks are disabled.
        super.onItemClick(position);
        if (!isEnableClick) {
            return;
        }

        DynamicBookDto.DataBeanX.DataBean item = getItem(position);
    }

    /**
     * Holds one row's views, bound by ButterKnife. The constructor sets up the image grid, and
     * update refills the row for a given post.
     */
    class ViewHolder extends BaseAdapter.ViewHolder<DynamicBookDto.DataBeanX.DataBean> {

        @BindView(R.id.radio)
        ImageView radioButton;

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

        @BindView(R.id.zan_count)
        TextView zanCount;
        @BindView(R.id.comment_cout)
        TextView commentCout;
        /**
         * Assigned in update. The image-grid listeners created in the constructor cast it to
         * DynamicTieziAdapter to reach onItemClick, so they depend on update having run.
         */
        BaseAdapter mAdapter;
        ImageAdapter imageAdapter;
        BaseActivity activity;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; it must come before any of them is used below.
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // The view's context is cast to BaseActivity, so rows must be inflated under a
            // BaseActivity or construction fails.
            activity = (BaseActivity) context;
            imageAdapter = new ImageAdapter(context);

            // One image adapter per holder is kept for the holder's life; update clears and
            // refills it rather than replacing it.
            imageListView.setAdapter(imageAdapter);

            imageListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DynamicTieziAdapter) mAdapter).onItemClick(getAdapterPosition());
                }
            });

            // Both item taps and plain taps inside the grid report the row's adapter position at
            // tap time, not the tapped image's index.
            imageListView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ((DynamicTieziAdapter) mAdapter).onItemClick(getAdapterPosition());
                }

                @Override
                public void onLongClick(View view, int position) {

                }

                @Override
                public void onClick(View view) {
                    ((DynamicTieziAdapter) mAdapter).onItemClick(getAdapterPosition());

                }
            }));

            // Images fill three per line, so five images take two lines. Nested scrolling is off,
            // so the grid does not scroll with the outer list.
            imageListView.setLayoutManager(new GridLayoutManager(context, 3));
            imageListView.setNestedScrollingEnabled(false);

            DividerGridItemDecoration dividerItemDecoration = new DividerGridItemDecoration(context);
            dividerItemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
            // The divider is added here, once per holder, because the constructor runs once per
            // row view.
            imageListView.addItemDecoration(dividerItemDecoration);
        }

        /**
         * Rebinds every visible part of the row to tiezi and stores the owning adapter for later
         * clicks and deletion.
         */
        @Override
        public void update(BaseAdapter adapter, int position, DynamicBookDto.DataBeanX.DataBean tiezi) {
            mAdapter = adapter;

            Context context = itemView.getContext();

            // The avatar address joins BASE_URL, a slash and the relative face path; for example,
            // "u/1.jpg" becomes BASE_URL + "/u/1.jpg".
            ImageUtil.loadImage(face, HttpConfig.BASE_URL + "/" + tiezi.getFace());
            RxView.clicks(face).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The profile opened belongs to the post captured by this bind, using the
                    // outer adapter's mContext.
                    UserInfoMainActivity.startActivity(mContext, tiezi.getAuthorid());
                }
            });
            name.setText(tiezi.getAuthor());
            String title = tiezi.getSubject();
            // A null or empty subject clears the title. Otherwise the HTML is reduced to plain
            // text, so "<b>Hi</b> &amp; you" shows as "Hi & you".
            if (TextUtils.isEmpty(title)) {
                this.title.setText("");
            } else {
                this.title.setText(Html.fromHtml(title).toString());
            }
            String timeString = tiezi.getPostdate();
            // A numeric postdate is formatted by Utils.formatTime. A non-numeric value such as
            // "abc" stays as is, and a null postdate also lands in the catch and is set as null.
            try {
                timeString = Utils.formatTime(context, Integer.parseInt(timeString));
            } catch (NumberFormatException e) {
            }
            this.time.setText(timeString);

            if (isEdit) {
                followBtn.setText(R.string.delete);
                // In edit mode the button gets the delete label and stays visible.
                followBtn.setVisibility(View.VISIBLE);
                // A delete tap only opens a confirmation dialog; the server call starts from the
                // dialog's positive button.
                RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ButtonDialog buttonDialog = new ButtonDialog(activity);
                        buttonDialog.setContent(R.string.delete_tiezi_tip);
                        buttonDialog.setPositiveButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delete(adapter, tiezi);
                            }
                        });
                        buttonDialog.show();
                    }
                });
            } else {
                followBtn.setText(R.string.follow);
                followBtn.setVisibility(View.VISIBLE);
                // Resets any selected state that a reused view may carry into follow mode.
                followBtn.setSelected(false);
                RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no listener set, follow taps are ignored.
                        if (mOnTieZiDetailListener != null) {
                            mOnTieZiDetailListener.onFollow(tiezi);
                        }
                    }
                });
            }

            tag.setText(tiezi.getType_name());

            // Clearing first stops a reused holder from showing the previous post's images. A null
            // or empty read_img list leaves the grid empty.
            imageAdapter.clear();
            if (!CheckUtil.isNull(tiezi.getRead_img()) && tiezi.getRead_img().size() > 0) {
                imageAdapter.addAll(tiezi.getRead_img());
            }

            zanCount.setText(tiezi.getHits());
            commentCout.setText(tiezi.getReplies());
        }

        /**
         * Shows the loading dialog, then asks DataProvider.deleteTiezi to delete the post by its
         * tid parsed as an int. The loading dialog closes on both success and failure.
         */
        private void delete(BaseAdapter adapter, DynamicBookDto.DataBeanX.DataBean tiezi) {
            activity.showLoadingDialog();
            DataProvider.deleteTiezi(activity, StringUtils.parseInt(tiezi.getTid()), new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg msg) {
                    activity.dismissLoadingsDialog();
                    // The deleted post is looked up when the response arrives, so rows moved or
                    // rebound meanwhile still resolve to that post's current slot.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        // The match is by identity: only the exact object bound here matches. If
                        // the list was reloaded with new objects in the meantime, no row is
                        // removed.
                        if (adapter.getItem(i) == tiezi) {
                            adapter.remove(i);
                            break;
                        }
                    }
                }

                @Override
                public void onFail(int rspCode, String rspInfo) {
                    activity.dismissLoadingsDialog();
                    // On failure the row stays, and the server's message is shown as a toast.
                    activity.showToast(rspInfo);
                }
            });
        }

        private void unFollow() {

        }
    }

    public OnTieZiDetailListener getOnTieZiDetailListener() {
        return mOnTieZiDetailListener;
    }

    public void setOnTieZiDetailListener(OnTieZiDetailListener onTieZiDetailListener) {
        mOnTieZiDetailListener = onTieZiDetailListener;
    }

    /**
     * Callbacks to the host screen; in this adapter only onFollow is invoked.
     */
    public interface OnTieZiDetailListener {

        void onFollow(DynamicBookDto.DataBeanX.DataBean tiezi);

        void onUnFollow();
    }

    /**
     * Builds the dialog on first use from mContext cast to BaseActivity, then reuses it for each
     * book.
     */
    private void showZipDialog(LocalBook book) {
        if (zipDialog == null) {
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }
        zipDialog.show(book);
    }
}
