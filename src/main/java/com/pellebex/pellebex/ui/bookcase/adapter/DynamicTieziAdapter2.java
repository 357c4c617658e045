/*
 * Displays a supplied list of posts as RecyclerView rows on top of RecyclerAdapter, using the
 * book_tiezi_item layout. Each ViewHolder's build method refills a row on every bind: author,
 * title, time, tag, follow button, image grid and counts. Taps on the row body or an image open
 * TieziDetailActivity, and a tap on the avatar opens the author's profile. Follow-button taps go
 * to OnDynamicTieziListener, as follow or unfollow depending on the post's attention value at the
 * moment of the tap.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtils;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.DynamicBookDto;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.tiezi.adapter.ImageAdapter;
import com.pellebex.pellebex.tiezi.adapter.RecyclerItemClickListener;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import java.util.List;

import rx.functions.Action1;

public class DynamicTieziAdapter2 extends RecyclerAdapter<DynamicBookDto.DataBeanX.DataBean> {

    private OnDynamicTieziListener mOnDynamicTieziListener;
    /**
     * The context passed to the constructor, not the row's own view context, is used for time
     * formatting, image adapters and starting activities.
     */
    private Context context;

    public DynamicTieziAdapter2(Context context, List<DynamicBookDto.DataBeanX.DataBean> data) {
        super(data, R.layout.book_tiezi_item);
        this.context = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // Every view type gets the same holder, wrapped around the view that RecyclerAdapter
        // inflated from book_tiezi_item.
        return new ViewHolder(view);
    }

    /**
     * Row holder whose build method sets up every view and listener again on each bind.
     */
    class ViewHolder extends BaseViewHolder<DynamicBookDto.DataBeanX.DataBean> {

        @BindView(R.id.radio)
        ImageView radioButton;

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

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
        ImageAdapter imageAdapter;
        /**
         * Kept between binds so the touch listener added last time can be removed before a new one
         * is added.
         */
        RecyclerItemClickListener imageClickListener;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(DynamicBookDto.DataBeanX.DataBean tiezi, int position) {
            ImageUtil.loadImage(face, HttpConfig.BASE_URL + "/" + tiezi.getFace());
            name.setText(tiezi.getAuthor());
            String title = tiezi.getSubject();
            if (TextUtils.isEmpty(title)) {
                this.title.setText("");
            } else {
                this.title.setText(Html.fromHtml(title).toString());
            }
            String timeString = tiezi.getPostdate();
            try {
                timeString = Utils.formatTime(context, Integer.parseInt(timeString));
            } catch (NumberFormatException e) {
            }
            this.time.setText(timeString);

            tag.setText(tiezi.getType_name());

            // An attention value of "1" marks the post as followed: the button is selected, with
            // the first label and pink text. Any other value gives the second label, unselected,
            // with grey text. A null attention throws here.
            if (tiezi.getAttention().equals("1")) {
                followBtn.setText("已关注");
                followBtn.setSelected(true);
                followBtn.setTextColor(Color.parseColor("#FFA0BB"));
            } else {
                followBtn.setText("关注");
                followBtn.setSelected(false);
                followBtn.setTextColor(Color.parseColor("#B5B5B5"));
            }
            // setOnClickListener replaces the listener from the previous bind. Attention is read
            // again at tap time, so if the host flips it on the same object, the next tap takes
            // the other branch.
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null == mOnDynamicTieziListener) return;
                    if (tiezi.getAttention().equals("1")) {
                        mOnDynamicTieziListener.onUnFollow(tiezi);
                        QMLog.e("fadfd", "取消关注");
                    } else {
                        QMLog.e("fadfd", "关注");
                        mOnDynamicTieziListener.onFollow(tiezi);
                    }

                }
            });

            //帖子详情
            RxView.clicks(rlItem).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {

                    // Both branches pass the same arguments, so fid 533 and any other fid open the
                    // detail screen the same way: tid and fid parsed as ints, the type name, and
                    // an empty string.
                    if (533 == StringUtils.parseInt(tiezi.getFid())) {
                        TieziDetailActivity.startActivity(context, StringUtils.parseInt(tiezi.getTid()),
                                StringUtils.parseInt(tiezi.getFid()), tiezi.getType_name(),
                                "");
                    } else {
                        TieziDetailActivity.startActivity(context, StringUtils.parseInt(tiezi.getTid()),
                                StringUtils.parseInt(tiezi.getFid()), tiezi.getType_name(),
                                "");
                    }
                }
            });
            //用户主页
            RxView.clicks(face).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UserInfoMainActivity.startActivity(context, tiezi.getAuthorid());
                }
            });
            // A new image adapter and layout manager are set on each bind; the divider is added
            // only once to the reused grid.
            imageAdapter = new ImageAdapter(context);
            imageListView.setAdapter(imageAdapter);

            // Images fill three per line, so five images take two lines. Nested scrolling is off,
            // so the grid does not scroll with the outer list.
            imageListView.setLayoutManager(new GridLayoutManager(context, 3));
            imageListView.setNestedScrollingEnabled(false);

            DividerGridItemDecoration dividerItemDecoration = new DividerGridItemDecoration(context);
            dividerItemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
            // No other code here adds decorations to this grid, so the count is zero only on the
            // first bind of this view.
            if (imageListView.getItemDecorationCount() == 0) {
                imageListView.addItemDecoration(dividerItemDecoration);
            }


            // The adapter is new on each bind. A null or empty read_img list leaves the grid
            // empty.
            imageAdapter.clear();
            if (!CheckUtil.isNull(tiezi.getRead_img()) && tiezi.getRead_img().size() > 0) {
                imageAdapter.addAll(tiezi.getRead_img());
            }

            // The previous touch listener is replaced, so one image tap starts the detail
            // screen once for the current post.
            if (imageClickListener != null) {
                imageListView.removeOnItemTouchListener(imageClickListener);
            }
            imageClickListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Any image tap opens the post's detail screen with the same arguments as a
                    // tap on the row body, whichever image was tapped.
                    if (533 == StringUtils.parseInt(tiezi.getFid())) {
                        TieziDetailActivity.startActivity(context, StringUtils.parseInt(tiezi.getTid()),
                                StringUtils.parseInt(tiezi.getFid()), tiezi.getType_name(),
                                "");
                    } else {
                        TieziDetailActivity.startActivity(context, StringUtils.parseInt(tiezi.getTid()),
                                StringUtils.parseInt(tiezi.getFid()), tiezi.getType_name(),
                                "");
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }

                @Override
                public void onClick(View view) {


                }
            });
            // Added after removing the previous listener, so exactly one image-tap handler is
            // active per bind.
            imageListView.addOnItemTouchListener(imageClickListener);

            zanCount.setText(tiezi.getHits());
            commentCout.setText(tiezi.getReplies());
        }
    }

    public OnDynamicTieziListener getOnDynamicTieziListener() {
        return mOnDynamicTieziListener;
    }

    /**
     * The click handlers read this field at tap time, so a listener set after binding still
     * receives taps on rows already shown.
     */
    public void setOnDynamicTieziListener(OnDynamicTieziListener onDynamicTieziListener) {
        mOnDynamicTieziListener = onDynamicTieziListener;
    }

    /**
     * Host callbacks for the follow button; the post's attention value at tap time chooses which
     * one is called.
     */
    public interface OnDynamicTieziListener {

        void onFollow(DynamicBookDto.DataBeanX.DataBean tiezi);

        void onUnFollow(DynamicBookDto.DataBeanX.DataBean tiezi);
    }

}
