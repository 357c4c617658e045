/*
 * Binds a list of forum posts (Tiezi) to list rows and routes row clicks: in select mode a click
 * flips the post's selection, otherwise it opens the post's detail screen. Three flags set by the
 * host are read on each bind or click. isEdit swaps the follow controls for delete controls,
 * isSelect shows a per-row marker and lets getAllSelect collect marked posts, and isEnableClick
 * gates item clicks. Follow, unfollow and delete-icon taps are handed to listeners the host
 * registers. Each holder keeps the adapter passed to update so that taps on its image grid reach
 * onItemClick.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.utils.JsonUtil;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

public class TieziAdapter extends BaseAdapter<Tiezi, BaseAdapter.ViewHolder> {

    /**
     * When true, rows show a selection marker and clicks toggle a post's flag instead of opening
     * it. getAllSelect returns null while this is false.
     */
    private boolean isSelect;

    /**
     * Read during each bind, so a change reaches visible rows only after they are bound again.
     */
    private boolean isEdit;

    /**
     * Created on first use in showZipDialog and reused after that.
     */
    private UnZipDialog zipDialog;

    private OnTieZiListener mOnTieZiListener;

    private OnDeleteDynamicListener mOnDeleteDynamicListener;

    /**
     * Source label passed to the detail screen. When it is empty, onItemClick fills it from the
     * clicked post's forum string.
     */
    private CharSequence mFrom;

    /**
     * Defaults to true. When false, onItemClick returns right after the base handler.
     */
    private boolean isEnableClick = true;

    public TieziAdapter(Context context, CharSequence from) {
        super(context);
        mFrom = from;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setEnableClick(boolean enableClick) {
        isEnableClick = enableClick;
    }

    /**
     * Returns null, not an empty list, when select mode is off or there is no data. Otherwise it
     * collects the posts whose flag is set, in list order. For example, three posts with only the
     * second marked give a one-item list.
     */
    public List<Tiezi> getAllSelect(){
        if (!isSelect || isEmpty()) {
            return null;
        }
        List<Tiezi> select = new LinkedList<>();
        for (Tiezi tiezi : mData) {
            if (tiezi.isSelect()) {
                select.add(tiezi);
            }
        }
        return select;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's constructor binds the inflated row's views and sets up its image grid.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tiezi_item, null));
    }

    @Override
    public void onItemClick(int position) {
        // The base handler runs even when clicks are disabled, because the gate comes after it.
        super.onItemClick(position);
        if (!isEnableClick) {
            return;
        }
        Tiezi tiezi = getItem(position);
        // Flips the post's flag and rebinds every row, so the radio marker shows the new state.
        if (isSelect) {
            tiezi.toggleSelect();
            notifyDataSetChanged();
        } else {
            // Writes the field itself, so once it is filled from a post, later clicks reuse that
            // label.
            if (TextUtils.isEmpty(mFrom)) {
                mFrom = tiezi.getForumStr();
            }
            QMLog.e("dsfad",mFrom);
            if (TieziDetailActivity.WOMEN_FID == tiezi.getFid()) {
                TieziDetailActivity.startActivity(mContext, tiezi.getTid(), tiezi.getFid(), tiezi.getTag(), mFrom);
            }else {
                QMLog.e("sadffd","tid"+tiezi.getTid());
                QMLog.e("sadffd","fid"+tiezi.getFid());
                QMLog.e("sadffd","tag"+tiezi.getTag());
                QMLog.e("sadffd","mFrom"+mFrom);
                TieziDetailActivity.startActivity(mContext, tiezi.getTid(), tiezi.getFid(), tiezi.getTag(), mFrom);
            }
        }
    }


    /**
     * Requires mContext to be a BaseActivity, as the cast shows. The single dialog instance is
     * shown each time with the given archive.
     */
    private void showZipDialog(LocalBook zip) {
        if (zipDialog == null) {
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }

        zipDialog.show(zip);
    }


    /**
     * Row holder whose views are bound once in the constructor and refilled from a post by update
     * each time the row is shown.
     */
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

        @BindView(R.id.tv_vip)
        TextView mTvVip;

        /**
         * Feeds the row's image grid. update clears it and refills it with the post's image URLs.
         */
        ImageAdapter imageAdapter;

        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        @BindView(R.id.iv_vip)
        ImageView mIvVip;

        /**
         * Set in update. The grid click callbacks cast it back to TieziAdapter, and it is null
         * until the first update.
         */
        BaseAdapter mAdapter;

        public ViewHolder(View v) {
            super(v);

            // Must run before the grid setup below, which uses imageListView.
            ButterKnife.bind(this, v);
            Context context = v.getContext();
            imageAdapter = new ImageAdapter(context);
            imageListView.setAdapter(imageAdapter);
            // Taps on the grid, or on any image inside it, go to the row's own item click. Tapping
            // a picture therefore opens the post, or toggles it in select mode.
            imageListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TieziAdapter)mAdapter).onItemClick(getAdapterPosition());
                }
            });
            imageListView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    ((TieziAdapter)mAdapter).onItemClick(getAdapterPosition());
                }

                @Override
                public void onClick(View view) {
                    ((TieziAdapter)mAdapter).onItemClick(getAdapterPosition());
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
            // Three images per grid row. Nested scrolling is off so the grid does not scroll on
            // its own inside the outer list.
            imageListView.setLayoutManager(new GridLayoutManager(context, 3));
            imageListView.setNestedScrollingEnabled(false);
            DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(context);
            itemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
            imageListView.addItemDecoration(itemDecoration);

        }

        @Override
        public void update(final BaseAdapter adapter, int position, final Tiezi tiezi) {
            mAdapter = adapter;
            final Context context = itemView.getContext();
            QMLog.e("sadfdfa",tiezi.getFaceUrl());
            ImageUtil.loadImage(face, tiezi.getFaceUrl());
            // isvip is compared with the string "1". Any other value, null included, hides both
            // VIP views.
            if ("1".equals(tiezi.getIsvip())) {
                mIvVip.setVisibility(View.VISIBLE);
                mTvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
                mTvVip.setVisibility(View.GONE);
            }

            // Tapping the avatar opens the author's profile for the post's uid.
            RxView.clicks(face).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UserInfoMainActivity.startActivity(mContext, tiezi.getUid());
                }
            });

            name.setText(tiezi.getName());

            if ("1".equals(tiezi.getIsvip())) {
                mIvVip.setVisibility(View.VISIBLE);
                mTvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
                mTvVip.setVisibility(View.GONE);
            }

            String subject = tiezi.getSubject();
            // The subject may hold HTML, which is parsed down to plain text. An empty or null
            // subject sets an empty title, so a recycled row drops its old title.
            if (TextUtils.isEmpty(subject)) {
                title.setText("");
            } else {
                title.setText(Html.fromHtml(subject).toString());
            }

            // A value that parses as an int is formatted by Utils.formatTime. Other text, e.g.
            // "abc", throws NumberFormatException and is shown unchanged.
            String time = tiezi.getTime();
            try {
                time = Utils.formatTime(context, Integer.parseInt(time));
            }
            catch (NumberFormatException e) {}
            this.time.setText(time);


            // Hidden first so that a row rebound outside edit mode loses a delete icon shown
            // earlier.
            mIvDelete.setVisibility(View.GONE);

            // In edit mode the delete icon is shown and followBtn is hidden. The icon hands the
            // post to mOnDeleteDynamicListener. followBtn's handler asks for confirmation in a
            // ButtonDialog and then calls delete, which removes the post on the server.
            if (isEdit) {
                mIvDelete.setVisibility(View.VISIBLE);

                followBtn.setText(R.string.delete);
                followBtn.setVisibility(View.GONE);

                RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        ButtonDialog dialog = new ButtonDialog(mContext);
                        dialog.setContent(R.string.delete_tiezi_tip);
                        dialog.setPositiveButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delete(adapter, tiezi);
                            }
                        });
                        dialog.show();
                    }
                });

                RxView.clicks(mIvDelete).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnDeleteDynamicListener != null) {
                            mOnDeleteDynamicListener.onDelete(tiezi);
                        }
                    }
                });
            } else {
                //normal ui
                QMLog.e("adfsfdasf", JsonUtil.toJson(tiezi));
                // An attention value of "1" counts as followed: the button is selected and gets
                // the first label and color. Any other value, or one CheckUtil reports as null,
                // gets the unselected state.
                if (!CheckUtil.isNull(tiezi.getAttention()) && tiezi.getAttention().equals("1")) {
                    followBtn.setText("已关注");
                    followBtn.setSelected(true);
                    followBtn.setTextColor(Color.parseColor("#FFA0BB"));
                } else {
                    followBtn.setText("关注");
                    followBtn.setSelected(false);
                    followBtn.setTextColor(Color.parseColor("#B5B5B5"));
                }

                RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {


                        // Without a listener the click does nothing. Otherwise the same attention
                        // test picks onUnFollow for "1" and onFollow for anything else. The
                        // adapter leaves the button's state to be changed by a later bind.
                        if (mOnTieZiListener == null) {
                            return;
                        }
                        if (!CheckUtil.isNull(tiezi.getAttention()) && tiezi.getAttention().equals("1")) {
                            mOnTieZiListener.onUnFollow(tiezi);
                        } else {
                            mOnTieZiListener.onFollow(tiezi);
                        }
                    }
                });

            }

            tag.setText(tiezi.getTag());
            content.setText(tiezi.getContent());

            // Clearing first keeps a recycled row's previous images from mixing with this post's.
            imageAdapter.clear();
            imageAdapter.addAll(tiezi.getImageUrls());

            // The URL list is captured for the click handler, and the attachment view is hidden on
            // every bind.
            final List<String> zipUrls = tiezi.getZipUrls();
            attachment.setVisibility(View.GONE);
            RxView.clicks(attachment).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Only the first archive URL is used, prefixed with Common.DOWNLOAD, to look
                    // up the last local record for it. With no record or no zip nothing happens. A
                    // record that has a book opens it in the reader, and otherwise the unzip
                    // dialog is shown.
                    if (zipUrls == null || zipUrls.size() == 0) {
                        return;
                    }
                    String url =  Common.DOWNLOAD + zipUrls.get(0);
                    LocalBook zip = DbLocalBookDao.getInstance().getLastLocalBook(url);
                    if (zip != null && zip.getZip() != null && zip.getZip() != null) {
                        if (zip.getBook() != null) {
                            FileReaderUI.openReaderUI(context, zip.bookPath);
                        } else {
                            showZipDialog(zip);
                        }
                    }

                }
            });

            zanCount.setText(String.valueOf(tiezi.getZanCount()));
            commentCout.setText(String.valueOf(tiezi.getMsgCount()));

            // The marker is visible only in select mode, where its selected state mirrors the
            // post's flag.
            if (isSelect) {
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setSelected(tiezi.isSelect());
            } else {
                radioButton.setVisibility(View.GONE);
            }
        }

        /**
         * Asks the server to delete the post by tid. On success it removes the row at the holder's
         * current adapter position from the adapter given to update. A failure leaves the list
         * unchanged.
         */
        private void delete(final BaseAdapter adapter, Tiezi tiezi) {

            DataProvider.deleteTiezi(mContext, tiezi.getTid(), new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg msg) {
                    adapter.remove(getAdapterPosition());
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {

                }
            });
        }
    }

    public OnTieZiListener getOnTieZiListener() {
        return mOnTieZiListener;
    }

    public void setOnTieZiListener(OnTieZiListener onTieZiListener) {
        this.mOnTieZiListener = onTieZiListener;
    }

    /**
     * Host callbacks for the follow button. The adapter chooses one by the post's attention value,
     * and the host carries out the request.
     */
    public interface OnTieZiListener {
        void onFollow(Tiezi tiezi);
        void onUnFollow(Tiezi tiezi);
    }

    /**
     * Called with the post when the delete icon is tapped in edit mode. On this path the adapter
     * removes nothing itself.
     */
    public interface OnDeleteDynamicListener {

        void onDelete(Tiezi tiezi);
    }

    public void setOnDeleteDynamicListener(OnDeleteDynamicListener listener) {
        mOnDeleteDynamicListener = listener;
    }

}
