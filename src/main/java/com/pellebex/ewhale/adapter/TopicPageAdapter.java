/*
 * Shows one page of topic posts (Tiezi) in a RecyclerView and adds two more rows after them: an ad
 * row, then a page navigation row. getItemCount adds those two rows only when there are posts.
 * getItemViewType marks the last position as the pager (type 2) and the one before it as the ad
 * (type 3), and onCreateViewHolder picks the holder class by that type. Post rows are bound
 * according to the isEdit and isSelect flags, and a tap on one goes to onItemClick, which opens
 * the post or toggles its selection. The pager row sends page requests to the PagesListener, using
 * currentPage and totalPage as set by setPage.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.utils.UiUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.tiezi.adapter.RecyclerItemClickListener;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Random;

import rx.functions.Action1;

public class TopicPageAdapter extends BaseAdapter<Tiezi, BaseAdapter.ViewHolder> {
    /**
     * When false, onItemClick ignores taps on post rows; it starts as true.
     */
    private boolean isEnableClick = true;
    /**
     * Label handed to the post detail screen; if it is empty at a click, it is filled from the
     * clicked post's forum and kept for later clicks.
     */
    private CharSequence mFrom;
    private FollowUserListener<Tiezi> mFollowUserListener;
    private boolean isEdit;//是否是编辑模式，如果是编辑模式则显示删除按钮
    private boolean isSelect;//是否是选择模式，如果是选择模式则显示选中状态
    private OnTopicPostListener mOnTopicPostListener;
    /**
     * Receives page up, next and jump requests from the pager row; when it is null, the pager
     * buttons do nothing.
     */
    private PagesListener pageListener;

    /**
     * Shown in the pager hint as "current/total" and passed to the PagesListener; both stay 0
     * until setPage is called.
     */
    private int currentPage;
    private int totalPage;
    /**
     * Created on the first attachment click that needs it, then reused.
     */
    private UnZipDialog zipDialog;

    public TopicPageAdapter(Context context, CharSequence mFrom, PagesListener pageListener) {
        super(context);
        this.mFrom = mFrom;
        this.pageListener = pageListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, including the pager, so the new numbers appear in
     * its hint.
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Leaves totalPage as it was and refreshes the rows.
     */
    public void setPage(int currentPage) {
        this.currentPage = currentPage;
        notifyDataSetChanged();
    }

    /**
     * No refresh is made here, so rows already on screen change only when the caller refreshes the
     * list or they are rebound.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Example: with 20 posts this returns 22. Positions 0 to 19 are posts, 20 is the ad row and 21
     * is the pager. With no posts it returns 0, so neither extra row appears.
     */
    @Override
    public int getItemCount() {
        if (super.getItemCount() > 0) {
            return super.getItemCount() + 2;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Positions are checked against the end, so the two extra rows always take the last two slots;
     * every other position gets the base class type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 2;
        } else if (position == getItemCount() - 2) {
            return 3;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The pager and post layouts are inflated with no parent, and PageHolder sets its own
        // layout params. The ad layout is inflated against the parent without being attached to
        // it.
        if (viewType == 2) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
        } else if (viewType == 3) {
            return new GDTViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gdt, parent,false));
        }else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tiezi_item, null));
        }
    }

    /**
     * A recycled ad row destroys the ad it shows; its next bind loads ads again.
     */
    @Override
    public void onViewRecycled(BaseAdapter.ViewHolder holder) {
        // Only ad holders that hold a shown ad need the extra cleanup; other holders get just the
        // base handling.
        super.onViewRecycled(holder);
        if (holder instanceof GDTViewHolder && ((GDTViewHolder) holder).mNativeExpressADView != null) {
            ((GDTViewHolder) holder).mNativeExpressADView.destroy();
            ((GDTViewHolder) holder).mFlGdt.removeAllViews();
            ((GDTViewHolder) holder).mNativeExpressADView = null;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The base handler runs first for every position, the pager row included.
        super.onItemClick(position);
        //最后一条是展示页码
        if (position == getItemCount() - 1) {
            return;
        }
        if (!isEnableClick) {
            return;
        }
        // In select mode the post's flag is toggled and every row is refreshed, so its radio icon
        // updates. Otherwise the detail screen opens with the post's tid, fid and tag.
        Tiezi tiezi = getItem(position);
        if (isSelect) {
            tiezi.toggleSelect();
            notifyDataSetChanged();
        } else {
            // mFrom is filled only while it is empty, so after the first click, posts from other
            // forums pass that same label.
            if (TextUtils.isEmpty(mFrom)) {
                mFrom = tiezi.getForumStr();
            }
            if (533 == tiezi.getFid()) {
                TieziDetailActivity.startActivity(mContext, tiezi.getTid(),  tiezi.getFid(), tiezi.getTag(), mFrom);
            } else {
                TieziDetailActivity.startActivity(mContext, tiezi.getTid(), tiezi.getFid(), tiezi.getTag(), mFrom);
            }
        }
    }

    public FollowUserListener<Tiezi> getFollowUserListener() {
        return mFollowUserListener;
    }

    public void setFollowUserListener(FollowUserListener<Tiezi> followUserListener) {
        mFollowUserListener = followUserListener;
    }

    /**
     * The adapter's context is cast to BaseActivity, so this path needs the adapter to have been
     * built with such an activity.
     */
    private void showZipDialog(LocalBook localBook) {
        if (zipDialog == null) {
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }
        zipDialog.show(localBook);
    }


    /**
     * Holder for one post row: its view fields are filled by the generated binding, and it owns an
     * image grid adapter.
     */
    class ViewHolder extends BaseAdapter.ViewHolder<Tiezi> {
        @BindView(butterknife.R.id.icon)
        SimpleDraweeView face;
        @BindView(R.id.name)
        TextView name;
        @BindView(butterknife.R.id.time)
        TextView time;
        @BindView(R.id.follow_btn)
        Button followBtn;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(butterknife.R.id.title)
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
        @BindView(R.id.iv_vip)
        ImageView mIvVip;

        /**
         * Adapter for this row's image grid, created once per holder and refilled on each bind.
         */
        com.pellebex.pellebex.tiezi.adapter.ImageAdapter imageAdapter;
        /**
         * Set on each update, so the grid's click handlers reach onItemClick on the adapter that
         * bound this row.
         */
        BaseAdapter mAdapter;


        public ViewHolder(View itemView) {
            super(itemView);
            // The views must be bound first, because the lines below use imageListView.
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            imageAdapter = new com.pellebex.pellebex.tiezi.adapter.ImageAdapter(context);
            imageListView.setAdapter(imageAdapter);
            // A tap on the grid, or on an image inside it, counts as a tap on the whole row at
            // getAdapterPosition, so opening or selecting a post works the same from its pictures.
            imageListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击列表相当于点击上级图标
                    ((TopicPageAdapter) mAdapter).onItemClick(getAdapterPosition());
                }
            });
            imageListView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //点击列表相当于点击上级图标
                    ((TopicPageAdapter) mAdapter).onItemClick(getAdapterPosition());
                }

                @Override
                public void onLongClick(View view, int position) {
                }

                @Override
                public void onClick(View v) {
                    //点击列表相当于点击上级图标
                    ((TopicPageAdapter) mAdapter).onItemClick(getAdapterPosition());
                }
            }));
            // The grid has three columns, and nested scrolling is off so it moves with the outer
            // list instead of scrolling on its own.
            imageListView.setLayoutManager(new GridLayoutManager(context, 3));
            imageListView.setNestedScrollingEnabled(false);
            DividerGridItemDecoration gridItemDecoration = new DividerGridItemDecoration(context);
            gridItemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
            imageListView.addItemDecoration(gridItemDecoration);
        }

        /**
         * Holders are reused, so every view is set again from the post on each bind. The VIP badge
         * shows only when getIsvip is exactly "1".
         */
        @Override
        public void update(BaseAdapter adapter, int position, Tiezi tiezi) {
            mAdapter = adapter;
            if ("1".equals(tiezi.getIsvip())) {
                mIvVip.setVisibility(View.VISIBLE);
                mTvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
                mTvVip.setVisibility(View.GONE);
            }
            Context context = itemView.getContext();
            ImageUtil.loadImage(face, tiezi.getFaceUrl());
            // Click handlers are subscribed again through RxView on each bind. A tap on the avatar
            // opens the author's profile by uid.
            RxView.clicks(face).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UserInfoMainActivity.startActivity(mContext, tiezi.getUid());
                }
            });
            name.setText(tiezi.getName());

            // The subject may hold HTML, and Html.fromHtml(...).toString() keeps only its text; an
            // empty subject gives an empty title.
            String subject = tiezi.getSubject();
            if (TextUtils.isEmpty(subject)) {
                title.setText("");
            } else {
                title.setText(Html.fromHtml(subject).toString());
            }
            String timeStr = tiezi.getTime();
            // Example: a time of "1500" parses and is formatted by Utils.formatTime, while a value
            // such as "yesterday" fails parseInt and is shown as it is.
            try {
                timeStr = Utils.formatTime(context, Integer.parseInt(timeStr));
            } catch (NumberFormatException e) {
                // 非数字时间原样显示
            }
            time.setText(timeStr);
            // In edit mode the button deletes the post through OnTopicPostListener, if one is set.
            // Otherwise it shows and changes the follow state.
            if (isEdit) {
                followBtn.setText(R.string.delete);
                RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnTopicPostListener != null) {
                            mOnTopicPostListener.onDelete(tiezi);
                        }
                    }
                });
            } else {
                // An attention value of "1" means the author is followed. getAttention must not be
                // null here, since equals is called on its result.
                if (tiezi.getAttention().equals("1")) {
                    followBtn.setText("已关注");
                    followBtn.setSelected(true);
                } else {
                    followBtn.setText("关注");
                    followBtn.setSelected(false);
                }
                //用户头像被点击
                RxView.clicks(face)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (mFollowUserListener != null) {
                                    mFollowUserListener.onUserAvatarClicked(tiezi);
                                }
                            }
                        });

                //用户关注按钮被点击
                RxView.clicks(followBtn)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                QMLog.e("afsdfdasf", "点击");
                                if (mFollowUserListener == null) {
                                    return;
                                }
                                // The follow state is read from the post when the button is
                                // tapped, so the next tap goes the other way once the caller
                                // updates the post.
                                if (tiezi.getAttention().equals("1")) {
                                    mFollowUserListener.onUnFollow(tiezi);
                                } else {
                                    mFollowUserListener.onFollow(tiezi);
                                }
                            }
                        });
            }
            tag.setText(tiezi.getTag());
            content.setText(tiezi.getContent());
            // Clearing first stops images from a post this recycled holder showed before from
            // staying in the grid.
            imageAdapter.clear();
            imageAdapter.addAll(tiezi.getImageUrls());

            // Captured for the attachment handler. Only the first zip url is used, prefixed with
            // Common.DOWNLOAD, to look up the locally stored book.
            final List<String> zipUrls = tiezi.getZipUrls();
            attachment.setVisibility(View.GONE);
            RxView.clicks(attachment)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (zipUrls == null || zipUrls.size() == 0) {
                                return;

                            }
                            String url = Common.DOWNLOAD + zipUrls.get(0);
                            // The click ends if there is no matching local record or the record
                            // has no zip. A record with a book opens the reader at bookPath;
                            // otherwise the unzip dialog is shown.
                            LocalBook localBook = DbLocalBookDao.getInstance().getLastLocalBook(url);
                            if (localBook == null || localBook.getZip() == null || localBook.getZip() == null) {
                                return;
                            }
                            if (localBook.getBook() != null) {
                                FileReaderUI.openReaderUI(context, localBook.bookPath);
                            } else {
                                showZipDialog(localBook);
                            }
                        }
                    });
            zanCount.setText(String.valueOf(tiezi.getZanCount()));
            commentCout.setText(String.valueOf(tiezi.getMsgCount()));
            // The radio icon appears only in select mode and mirrors the post's own flag, which
            // onItemClick toggles.
            if (isSelect) {
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setSelected(tiezi.isSelect());
            } else {
                radioButton.setVisibility(View.GONE);
            }
        }
    }

    public OnTopicPostListener getOnTopicPostListener() {
        return mOnTopicPostListener;
    }

    public void setOnTopicPostListener(OnTopicPostListener onTopicPostListener) {
        mOnTopicPostListener = onTopicPostListener;
    }

    /**
     * Lets the owner remove a post when its delete button is tapped in edit mode.
     */
    public interface OnTopicPostListener {
        void onDelete(Tiezi tiezi);
    }

    /**
     * Pager row holder. Its views are found by id rather than through ButterKnife, and the bound
     * item is ignored.
     */
    private class PageHolder extends BaseAdapter.ViewHolder<Tiezi> {
        View btnOk;
        View tvNext;
        EditText etPage;
        View tvUp;

        public PageHolder(View itemView) {
            super(itemView);
            tvUp = itemView.findViewById(R.id.tvUp);
            etPage = (EditText) itemView.findViewById(R.id.etPage);
            tvNext = itemView.findViewById(R.id.tvNext);
            btnOk = itemView.findViewById(R.id.btnOk);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void update(BaseAdapter adapter, int position, Tiezi tiezi) {
            // Listeners are set again on each bind and read currentPage and totalPage when
            // clicked, so they use the latest values from setPage.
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
                    if (pageListener!=null) {
                        // The typed text is passed on unparsed, together with totalPage, so
                        // checking it is left to the listener. Clearing the field afterwards
                        // brings the hint back.
                        pageListener.btnOk(etPage.getText().toString(), totalPage);
                        etPage.setText("");
                    }
                }
            });

            // Example: after setPage(3, 10), the empty field shows the hint "3/10".
            etPage.setHint(currentPage + "/" + totalPage);
        }
    }


    /**
     * Ad row holder: it loads native express ads, shows one picked at random in mFlGdt, and has a
     * button that offers VIP to remove ads.
     */
    private class GDTViewHolder extends BaseAdapter.ViewHolder {
        private NativeExpressAD mNativeExpressAD;
        private NativeExpressADView mNativeExpressADView;
        List<NativeExpressADView> mNativeExpressADViews;
        private FrameLayout mFlGdt;
        TextView btnClearAd;

        public GDTViewHolder(View itemView) {
            super(itemView);
            mFlGdt = (FrameLayout) itemView.findViewById(R.id.flGdt);
            btnClearAd = (TextView) itemView.findViewById(R.id.btnClearAd);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Object data) {
            // initGdt runs on every bind, so for a non-VIP user with ads switched on, each bind
            // requests ads again.
            initGdt();
            btnClearAd.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    // In the dialog, the right button opens the VIP purchase screen and the left
                    // button does nothing.
                    VipHintDialog vipHintDialog = new VipHintDialog(itemView.getContext());
                    vipHintDialog.show();
                    vipHintDialog.setData("开通VIP可去除广告","");
                    vipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                        @Override
                        public void onLeftClicked() {

                        }

                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.startActivity(itemView.getContext());
                        }
                    });
                }
            });
        }

        //初始化广点通广告
        private void initGdt() {
            // VIP users get no ad request and no clear button; the visibility of mFlGdt is not
            // changed on this path.
            if (AccountInfoManager.getInstance().isVip()) {
                btnClearAd.setVisibility(View.GONE);
                return;
            }
            // The "ad_switch" value read through Hawk defaults to true, so ads show unless it was
            // stored as false.
            boolean adSwitch = Hawk.get("ad_switch", true);
            if (!adSwitch) {
                mFlGdt.setVisibility(View.GONE);
                btnClearAd.setVisibility(View.GONE);
                return;
            } else {
                mFlGdt.setVisibility(View.VISIBLE);
            }

            // The loader is built once per holder and then reused. Its size is the screen width by
            // 23% of that width, both converted from px to dp. Example: 1080 px wide gives 1080 ×
            // 0.23 = 248.4, truncated to 248 px high.
            if (mNativeExpressAD == null) {
                int screenWidth = UiUtils.getScreenWidth();
                int heightPx = (int) (screenWidth * 0.23f);
                int width = UiUtils.px2dip(screenWidth);
                int height = UiUtils.px2dip(heightPx);

                QLog.e("GDT", "TieZiDetails------- width(px)=" + screenWidth);
                QLog.e("GDT", "TieZiDetails------- height(px)=" + heightPx);
                QLog.e("GDT", "TieZiDetails------- width=(dp)" + width);
                QLog.e("GDT", "TieZiDetails------- height=(dp)" + height);

                ADSize size = new ADSize(width, height);
                mNativeExpressAD = new NativeExpressAD(mContext, size, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID",
                        new NativeExpressAD.NativeExpressADListener() {
                            @Override
                            public void onNoAD(AdError adError) {
                            }

                            @Override
                            public void onADLoaded(List<NativeExpressADView> list) {
                                // The clear button is shown and one of the loaded ads is placed in
                                // the frame.
                                mNativeExpressADViews = list;
                                btnClearAd.setVisibility(View.VISIBLE);
                                changeGDT();
                            }

                            @Override
                            public void onRenderSuccess(NativeExpressADView adView) {
                            }

                            @Override
                            public void onRenderFail(NativeExpressADView adView) {
                            }

                            @Override
                            public void onADExposure(NativeExpressADView adView) {
                            }

                            @Override
                            public void onADClicked(NativeExpressADView adView) {
                            }

                            @Override
                            public void onADClosed(NativeExpressADView adView) {
                                // When the ad is closed, the clear button is hidden too.
                                btnClearAd.setVisibility(View.GONE);
                            }

                            @Override
                            public void onADLeftApplication(NativeExpressADView adView) {
                            }

                            @Override
                            public void onADOpenOverlay(NativeExpressADView adView) {
                            }

                            @Override
                            public void onADCloseOverlay(NativeExpressADView adView) {
                            }
                        }
                );
            }

            //设置广点通见视频参数
            VideoOption build = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .build();
            // Video ads play muted, both in the list and on the detail page.
            mNativeExpressAD.setVideoOption(build);

            // Each call requests up to 10 ads.
            mNativeExpressAD.loadAD(10);
        }


        private void changeGDT() {
            if (mNativeExpressADViews == null || mNativeExpressADViews.size() == 0) {
                return;
            }

            // nextInt(size) gives an index from 0 to size − 1; for example, with 4 ads any one of
            // the 4 can be picked.
            int random = new Random().nextInt(mNativeExpressADViews.size());
            NativeExpressADView nativeExpressADView = mNativeExpressADViews.get(random);
            guangGaoChange(nativeExpressADView);
            // The views not picked are never shown, so they are destroyed now.
            for (NativeExpressADView view : mNativeExpressADViews) {
                // By this point guangGaoChange has set mNativeExpressADView to the chosen view, so
                // this check spares only that view.
                if (view != mNativeExpressADView) {
                    view.destroy();
                }
            }
        }

        private void guangGaoChange(NativeExpressADView nativeExpressADView) {
            // The ad shown before is destroyed before the new one takes its place in the frame.
            if (mNativeExpressADView != null) {
                mNativeExpressADView.destroy();
            }

            if (mFlGdt.getVisibility() != View.VISIBLE) {
                mFlGdt.setVisibility(View.VISIBLE);
            }

            if (mFlGdt.getChildCount() > 0) {
                mFlGdt.removeAllViews();
            }
            mNativeExpressADView = nativeExpressADView;
            mFlGdt.addView(mNativeExpressADView);
            // render runs only after the view is in the frame; its outcome arrives in
            // onRenderSuccess or onRenderFail, which take no action here.
            mNativeExpressADView.render();
        }
    }



}
