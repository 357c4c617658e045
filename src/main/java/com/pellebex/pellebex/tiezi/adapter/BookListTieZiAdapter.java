/*
 * Shows a list of posts, each with author face, name, time, title, content, up to three images, an
 * attachment and counts. Flags set by the owner (isEdit, isSelect, isEnableClick, isRemove) are
 * read only when a row binds, so changing them takes effect once rows rebind. A row click toggles
 * selection in select mode and opens the post detail screen otherwise. Follow clicks go to
 * OnBookListTieZiListener. Both delete paths make a network call and, on success, remove the row
 * at the holder's current position.
 */
package com.pellebex.pellebex.tiezi.adapter;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.dialog.DeleteShudanDialog;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import java.util.LinkedList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BookListTieZiAdapter extends BaseAdapter<Tiezi, BaseAdapter.ViewHolder> {

    /**
     * When true, a bind labels the follow button as delete, hides it, and gives it a
     * delete-with-confirmation handler.
     */
    private boolean isEdit;
    /**
     * When true, rows show a radio mark, clicks toggle selection, and getAllSelect returns the
     * selected posts.
     */
    private boolean isSelect;
    private boolean isEnableClick = true;
    private OnBookListTieZiListener mOnBookListTieZiListener;
    /**
     * Source label passed to the detail screen. If it is empty, the first click fills it with that
     * post's forum string, and later clicks keep that value.
     */
    private CharSequence mFrom;

    /**
     * List id sent with delShudanLike when a row's delete is confirmed; it must be set before
     * then.
     */
    public String cid;
    /**
     * When true, each bound row shows its delete frame.
     */
    public boolean isRemove;

    public BookListTieZiAdapter(Context context, CharSequence from) {
        super(context);
        mFrom = from;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row layout's root layout_ attributes are not applied.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.book_list_tiezi_item, null));
    }

    /**
     * None of these setters refresh the list; the caller has to trigger a rebind.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setEnableClick(boolean enableClick) {
        isEnableClick = enableClick;
    }

    public List<Tiezi> getAllSelect() {
        // Returns null, not an empty list, when not in select mode or when the list is empty, so
        // callers must check for null.
        if (!isSelect || isEmpty()) {
            return null;
        }

        // Selected posts are collected in list order.
        List<Tiezi> tiezis = new LinkedList<>();
        for (Tiezi tiezi : mData) {
            if (tiezi.isSelect()) {
                tiezis.add(tiezi);
            }
        }
        return tiezis;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        if (!isEnableClick) {
            return;
        }
        Tiezi tiezi = getItem(position);
        // The whole list is refreshed so the radio mark on the toggled row updates.
        if (isSelect) {
            tiezi.toggleSelect();
            notifyDataSetChanged();
        } else {
            if (TextUtils.isEmpty(mFrom)) {
                mFrom = tiezi.getForumStr();
            }
            QMLog.e("dsfad", mFrom);
            if (TieziDetailActivity.WOMEN_FID == tiezi.getFid()) {
                TieziDetailActivity.startActivity(mContext, tiezi.getTid(), tiezi.getFid(), tiezi.getTag(), mFrom);
            } else {
                TieziDetailActivity.startActivity(mContext, tiezi.getTid(), tiezi.getFid(), tiezi.getTag(), mFrom);
            }
        }
    }

    class ViewHolder extends BaseAdapter.ViewHolder<Tiezi> {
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
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.frame_delete)
        FrameLayout frameDelete;

        /**
         * The row's context must be a BaseActivity, or this cast throws when the holder is built.
         */
        BaseActivity activity;

        ImageAdapter imageAdapter;
        /**
         * Set on each update; the image-grid click handlers read it, so it stays null until the
         * first bind.
         */
        BaseAdapter mAdapter;
        /**
         * Kept so the follow handler from the previous bind can be released when the holder is
         * reused.
         */
        Subscription followSubscription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            activity = (BaseActivity) context;
            imageAdapter = new ImageAdapter(context);
            imageListView.setAdapter(imageAdapter);
            // Clicks on the image grid are passed on as a click on this row, at the holder's
            // current adapter position.
            imageListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BookListTieZiAdapter) mAdapter).onItemClick(getAdapterPosition());
                }
            });
            // Touches on single image cells are also routed to the row click; long presses do
            // nothing.
            imageListView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onClick(View view) {
                    ((BookListTieZiAdapter) mAdapter).onItemClick(getAdapterPosition());
                }

                @Override
                public void onItemClick(View itemView, int position) {
                    ((BookListTieZiAdapter) mAdapter).onItemClick(getAdapterPosition());
                }

                @Override
                public void onLongClick(View itemView, int position) {

                }
            }));
            // Three columns; ImageAdapter shows at most three images, so the grid is at most one
            // row.
            imageListView.setLayoutManager(new GridLayoutManager(context, 3));
            // Nested scrolling is off, so the image grid does not scroll on its own inside the
            // outer list.
            imageListView.setNestedScrollingEnabled(false);
            DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(context);
            itemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
            imageListView.addItemDecoration(itemDecoration);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Tiezi tiezi) {
            this.mAdapter = adapter;
            if (isRemove) {
                frameDelete.setVisibility(View.VISIBLE);
            } else {
                frameDelete.setVisibility(View.GONE);
            }
            Context context = itemView.getContext();
            ImageUtil.loadImage(face, tiezi.getFaceUrl());
            // Tapping the avatar opens the profile for the bound post's uid.
            RxView.clicks(face).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UserInfoMainActivity.startActivity(mContext, tiezi.getUid());
                }
            });
            // Tapping delete asks for confirmation, then calls delShudanLike with the adapter's
            // cid and the post's tid. Success removes the row; failure shows the server message.
            // The loading dialog is dismissed either way.
            RxView.clicks(tvDelete).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    DeleteShudanDialog shudanDialog = new DeleteShudanDialog(activity);
                    shudanDialog.show();
                    shudanDialog.setCallback(new DeleteShudanDialog.Callback() {
                        @Override
                        public void onComfirm() {
                            QMLog.e("asfdf", "确定");
                            activity.showLoadingDialog();
                            QMLog.e("sfadf", "cid=" + tiezi.getCid());
                            QMLog.e("sfadf", "tid=" + tiezi.getTid());

                            DataProvider.delShudanLike(activity, cid, StringUtil.toString(tiezi.getTid()), new GsonHttpConnection.OnResultListener<String>() {
                                @Override
                                public void onSuccess(String msg) {
                                    QMLog.e("dsafdaf", msg);
                                    activity.dismissLoadingsDialog();
                                    // The position is read when the response arrives, so a row
                                    // that has since moved is still the one removed.
                                    adapter.remove(getAdapterPosition());
                                }

                                @Override
                                public void onFail(int rc, String msg) {
                                    activity.dismissLoadingsDialog();
                                    activity.showToast(msg);
                                }
                            });
                        }
                    });
                }
            });
            name.setText(tiezi.getName());
            String subject = tiezi.getSubject();
            // An empty or null subject shows blank. Otherwise the HTML is reduced to plain text,
            // so "<b>Hi</b>" shows as "Hi".
            if (TextUtils.isEmpty(subject)) {
                title.setText("");
            } else {
                title.setText(Html.fromHtml(subject).toString());
            }
            String stime = tiezi.getTime();
            // A numeric time string is formatted by Utils.formatTime. A non-numeric or null value
            // makes parseInt throw and is shown unchanged.
            try {
                stime = Utils.formatTime(context, Integer.parseInt(stime));
            } catch (NumberFormatException e) {
            }
            time.setText(stime);

            // Holders are recycled, so the old follow handler must go; otherwise a click could act
            // on the previously bound post.
            if (followSubscription != null) {
                followSubscription.unsubscribe();
                followSubscription = null;
            }
            if (isEdit) {
                // In edit mode the button is relabeled delete and hidden, but still gets a handler
                // that shows a confirm dialog before delete().
                followBtn.setText(R.string.delete);
                followBtn.setVisibility(View.GONE);
                followSubscription = RxView.clicks(followBtn).subscribe(new Action1<Void>() {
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
                // Outside edit mode the button reads follow and is always shown unselected.
                followBtn.setText(R.string.follow);
                followBtn.setSelected(false);
                // Posts already followed get no new follow handler; any handler from an earlier
                // bind is released above.
                if (!tiezi.isFollow()) {
                    followSubscription = RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mOnBookListTieZiListener != null) {
                                mOnBookListTieZiListener.onFollow(tiezi);
                            }
                        }
                    });
                }
            }
            tag.setText(tiezi.getTag());
            content.setText(tiezi.getContent());
            // Cleared before refilling, so a recycled holder does not keep the previous post's
            // images.
            imageAdapter.clear();
            imageAdapter.addAll(tiezi.getImageUrls());

            List<String> zipUrls = tiezi.getZipUrls();
            // The attachment view is hidden on every bind, yet its click handler is still attached
            // below.
            attachment.setVisibility(View.GONE);
            RxView.clicks(attachment).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Only the first zip URL is used, prefixed with Common.DOWNLOAD, to look up
                    // the latest local book. Nothing happens if there is no URL, no record, or no
                    // zip. The reader opens when the book is already present; otherwise the unzip
                    // dialog is shown.
                    if (zipUrls == null || zipUrls.size() == 0) return;
                    String imgHost = Common.DOWNLOAD + zipUrls.get(0);
                    LocalBook book = DbLocalBookDao.getInstance().getLastLocalBook(imgHost);
                    if (book == null || book.getZip() == null) return;
                    if (book.getBook() != null) {
                        FileReaderUI.openReaderUI(context, book.bookPath);
                    } else {
                        showZipDialog(book);
                    }
                }
            });
            zanCount.setText(String.valueOf(tiezi.getZanCount()));
            commentCout.setText(String.valueOf(tiezi.getMsgCount()));
            // The radio mark appears only in select mode and mirrors the post's selection state.
            if (isSelect) {
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setSelected(tiezi.isSelect());
            } else {
                radioButton.setVisibility(View.GONE);
            }
        }

        /**
         * Deletes the post by tid behind a loading dialog. Success removes the row at the holder's
         * current position; failure shows the server message. The loading dialog is dismissed on
         * both paths.
         */
        private void delete(BaseAdapter adapter, Tiezi tiezi) {
            activity.showLoadingDialog();
            DataProvider.deleteTiezi(activity, tiezi.getTid(), new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg msg) {
                    activity.dismissLoadingsDialog();
                    adapter.remove(getAdapterPosition());
                }

                @Override
                public void onFail(int rc, String msg) {
                    activity.dismissLoadingsDialog();
                    activity.showToast(msg);
                }
            });
        }
    }

    /**
     * Created on first use and reused for every later attachment.
     */
    private UnZipDialog zipDialog;

    private void showZipDialog(LocalBook book) {
        if (zipDialog == null) {
            // The adapter's context must be a BaseActivity for this cast.
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }

        zipDialog.show(book);
    }

    public OnBookListTieZiListener getOnBookListTieZiListener() {
        return mOnBookListTieZiListener;
    }

    public void setOnBookListTieZiListener(OnBookListTieZiListener onBookListTieZiListener) {
        mOnBookListTieZiListener = onBookListTieZiListener;
    }

    /**
     * Called when the follow button of a not-yet-followed post is tapped, outside edit mode.
     */
    public interface OnBookListTieZiListener {
        void onFollow(Tiezi tiezi);
    }
}
