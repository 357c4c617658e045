/*
 * Shows friend feed entries of type GoodFriendDto.DataBean as book_friend_item rows in a
 * RecyclerView. holder creates one ViewHolder per row, and its build method fills the views from
 * one entry and wires the taps. A tap on the row or the image grid goes to onClickDetail, a tap on
 * the avatar opens the user's profile page, and a tap on the follow button is passed to
 * mUserListener. The context and the listener are shared by all holders, and follow taps do
 * nothing until setUserListener has supplied a listener. onClickDetail opens a post only when the
 * entry has extra data and an objectid that does not parse to zero.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.utils.ImageUtil;
import android.utils.Toast;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.pellebex.pellebex.model.dto.GoodFriendDto;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.tiezi.adapter.ImageAdapter;
import com.pellebex.pellebex.tiezi.adapter.RecyclerItemClickListener;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DynamicFriendiAdapter extends RecyclerAdapter<GoodFriendDto.DataBean> {
    /**
     * Used for the image grid, time formatting, toasts and for starting activities.
     */
    private Context mContext;

    public FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener mUserListener) {
        this.mUserListener = mUserListener;
    }

    /**
     * Read at tap time, not at bind time, so a listener set after rows are bound still takes
     * effect. While it is null, follow taps return without doing anything.
     */
    private FollowUserListener mUserListener;

    public DynamicFriendiAdapter(Context context, List<GoodFriendDto.DataBean> datas) {
        super(datas, R.layout.book_friend_item);
        this.mContext = context;

    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // viewType is ignored, so every row gets the same holder type.
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GoodFriendDto.DataBean> {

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
        @BindView(R.id.radio)
        ImageView radioButton;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rl_pics)
        FrameLayout rl_pics;
        @BindView(R.id.tv_vip)
        TextView mTvVip;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;

        /**
         * Both are replaced on every bind. The listener is kept so that the next bind can detach
         * it first.
         */
        ImageAdapter imageAdapter;
        RecyclerItemClickListener imageClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills every view from tiezi and installs new tap handlers. click_position is only passed
         * through to onClickDetail.
         */
        @Override
        public void build(final GoodFriendDto.DataBean tiezi, final int click_position) {

            // Only the exact string "1" shows both VIP views. Any other value, null included,
            // hides them.
            if ("1".equals(tiezi.getIsvip())) {
                mIvVip.setVisibility(View.VISIBLE);
                mTvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
                mTvVip.setVisibility(View.GONE);
            }

            // An icon that already contains BASE_URL is loaded as it is. Anything else gets
            // BASE_URL and a slash in front, so "u/1.png" becomes BASE_URL + "/u/1.png".
            if (!CheckUtil.isNull(tiezi.getIcon()) && tiezi.getIcon().contains(HttpConfig.BASE_URL)) {
                QMLog.e("asfdfas", "包含");
                ImageUtil.loadImage(face, tiezi.getIcon());
            } else {
                ImageUtil.loadImage(face,HttpConfig.BASE_URL +"/"+tiezi.getIcon());
                QMLog.e("asfdfas", "不包含");
            }

            name.setText(tiezi.getUsername());
            if (tiezi.getExtra() != null) {
                title.setText(Html.fromHtml(tiezi.getExtra().getTitle()));
            } else {
                title.setText("");
            }



            // A postdate that parses as an int is turned into display text by Utils.formatTime.
            // Text that does not parse, such as "abc" or a number beyond int range, is shown
            // unchanged.
            String timestr = tiezi.getPostdate();
            try {

                int s = Integer.parseInt(timestr);

                timestr = Utils.formatTime(mContext, s);
            } catch (NumberFormatException e) {
                // not a timestamp, shown as it is
            }

            time.setText(timestr);

            // The fname is trimmed before HTML parsing. A missing extra or an empty fname clears
            // the tag.
            if (tiezi.getExtra() != null && !CheckUtil.isNull(tiezi.getExtra().getFname())) {
                tag.setText(Html.fromHtml(tiezi.getExtra().getFname().trim()));
            } else {
                tag.setText("");
            }

            // An attention value of "1" shows the followed state, with the button selected and
            // given the first label and colour. Any other value shows the button unselected with
            // the second label and colour.
            if (tiezi.getExtra() != null&&tiezi.getExtra().getAttention().equals("1")) {
                followBtn.setText("已关注");
                followBtn.setSelected(true);
                followBtn.setTextColor(Color.parseColor("#FFA0BB"));
            }else{
                followBtn.setText("关注");
                followBtn.setSelected(false);
                followBtn.setTextColor(Color.parseColor("#B5B5B5"));
            }

            // Each action captures the tiezi and click_position of this bind.
            RxView.clicks(rlItem).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                        onClickDetail(tiezi, click_position);
                }
            });

            RxView.clicks(face).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UserInfoMainActivity.startActivity(mContext, tiezi.getUid());
                }
            });

            RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(mUserListener==null){
                        return;
                    }
                    // Uses the same attention test as the label above. A button that shows the
                    // followed state calls onUnFollow, and any other button calls onFollow.
                    if(tiezi.getExtra()!=null && tiezi.getExtra().getAttention().equals("1") ){
                        mUserListener.onUnFollow(tiezi);
                    }else{
                        mUserListener.onFollow(tiezi);
                    }

                }
            });



            // A new image adapter and layout manager are created on every bind. Earlier dividers
            // are removed before a new one is added, so decorations do not pile up when the
            // holder is rebound.
            imageAdapter = new ImageAdapter(mContext);
            imageListView.setAdapter(imageAdapter);
            // Images are laid out three per row.
            imageListView.setLayoutManager(new GridLayoutManager(mContext, 3));
            imageListView.setNestedScrollingEnabled(false);

            DividerGridItemDecoration divider = new DividerGridItemDecoration(mContext);
            divider.setDivider(ContextCompat.getDrawable(mContext, R.drawable.tiezi_image_list_divider));
            while (imageListView.getItemDecorationCount() > 0) {
                imageListView.removeItemDecorationAt(0);
            }
            imageListView.addItemDecoration(divider);
            imageAdapter.clear();


            // Each photo path becomes a full URL with exactly one slash after BASE_URL, so
            // "p/1.jpg" and "/p/1.jpg" both become BASE_URL + "/p/1.jpg". Entries without extra or
            // without photos leave the grid empty.
            if (tiezi.getExtra() != null && tiezi.getExtra().getPhotos() != null && tiezi.getExtra().getPhotos().size() > 0) {
                List<String> imgs = new ArrayList<>();
                for (int i = 0; i < tiezi.getExtra().getPhotos().size(); i++) {
                    if(!tiezi.getExtra().getPhotos().get(i).getPath().startsWith("/")){

                        imgs.add( HttpConfig.BASE_URL + "/" + tiezi.getExtra().getPhotos().get(i).getPath());
                    }else{
                        imgs.add( HttpConfig.BASE_URL  + tiezi.getExtra().getPhotos().get(i).getPath());
                    }

                }
                imageAdapter.addAll(imgs);
            }

            // If the old listener stayed attached, a tap on the grid would also run the handler of
            // the entry previously bound to this holder.
            if (imageClickListener != null) {
                imageListView.removeOnItemTouchListener(imageClickListener);
            }
            imageClickListener = new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {


                @Override
                public void onItemClick(View view, int position) {
                    QMLog.e("dsaffas","onTouch");
                    onClickDetail(tiezi, click_position);
                }

                @Override
                public void onClick(View v) {
                    QMLog.e("dsaffas","onTouchClick");
                    onClickDetail(tiezi, click_position);
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            });
            imageListView.addOnItemTouchListener(imageClickListener);
            // The hit and reply counts are set as text directly.
            zanCount.setText(tiezi.getHits());
            commentCout.setText(tiezi.getReplies());

        }
    }


    /**
     * Entries whose fid parses to WOMEN_FID take the first branch and all others take the second.
     * Both branches start TieziDetailActivity with the parsed objectid and fid.
     */
    private void onClickDetail(final GoodFriendDto.DataBean tiezi, int click_position) {

        // For WOMEN_FID an objectid of 0 is rejected. The post then opens with that fid.
        if (tiezi.getExtra() != null && StringUtils.parseInt(tiezi.getExtra().getFid()) == TieziDetailActivity.WOMEN_FID) {
            if (StringUtils.parseInt(tiezi.getObjectid()) == 0) {
                Toast.makeText(mContext, "当前动态不是帖子", Toast.LENGTH_SHORT).show();
                return;
            }

            // The two trailing strings are passed empty.
            TieziDetailActivity.startActivity(mContext, StringUtils.parseInt(tiezi.getObjectid()), StringUtils.parseInt(tiezi.getExtra().getFid()), "", "");
            QMLog.e("ewafdfsadf","点到一objectid="+tiezi.getObjectid()+"fid="+tiezi.getExtra().getFid());
        } else {

            // The order of the two checks only changes which one fires. With extra present, a zero
            // objectid is rejected. Without extra, the entry is rejected whatever its objectid.
            // For example, with extra present, an objectid that parses to 12 and a fid other than
            // WOMEN_FID, post 12 is opened with that fid.
            if (tiezi.getExtra() != null && StringUtils.parseInt(tiezi.getObjectid()) == 0) {
                Toast.makeText(mContext, "当前动态不是帖子", Toast.LENGTH_SHORT).show();
                return;
            }
            if (tiezi.getExtra() == null) {
                Toast.makeText(mContext, "当前动态不是帖子", Toast.LENGTH_SHORT).show();
                return;
            }
            QMLog.e("ewafdfsadf","点到二objectid="+tiezi.getObjectid()+"fid="+tiezi.getExtra().getFid());
            TieziDetailActivity.startActivity(mContext, StringUtils.parseInt(tiezi.getObjectid()), StringUtils.parseInt(tiezi.getExtra().getFid()), "", "");

        }
    }
}
