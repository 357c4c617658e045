/*
 * Fills a RecyclerView list of searched file posts, one row per SearchFileDto, and turns taps on a
 * row into calls on two optional listeners or into activity launches. Each row shows the
 * uploader's avatar, name, upload age, description, a file-type icon, the file name and a size,
 * plus a follow button and a VIP badge. update first sets the badge from the item's own flag and
 * then asks the server for the uploader's VIP state. The reply can only switch the badge on.
 * Listeners are read at tap time, so they may be set or replaced after rows are bound.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.reader.online.FileOnLineReaderUI;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.dto.SearchFileDto;
import com.pellebex.pellebex.model.dto.VipStateDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.ui.OnDownloadListener;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;

import java.util.Map;

import rx.functions.Action1;

public class SearchFileAdapter extends BaseAdapter<SearchFileDto, BaseAdapter.ViewHolder> {

    /**
     * Receives follow and unfollow taps. While it is null, taps on the follow button do nothing.
     */
    private com.pellebex.pellebex.utils.listener.FollowUserListener mUserListener;
    /**
     * Receives taps on the file area. While it is null, those taps do nothing.
     */
    private OnDownloadListener<SearchFileDto> mOnDownloadListener;

    public com.pellebex.pellebex.utils.listener.FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(com.pellebex.pellebex.utils.listener.FollowUserListener userListener) {
        mUserListener = userListener;
    }

    public SearchFileAdapter(Context context) {
        super(context);
    }

    public OnDownloadListener<SearchFileDto> getOnDownloadListener() {
        return mOnDownloadListener;
    }

    public void setOnDownloadListener(OnDownloadListener<SearchFileDto> onDownloadListener) {
        mOnDownloadListener = onDownloadListener;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses book_file_item.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.book_file_item, null));
    }

    /**
     * One row. ButterKnife.bind in the constructor fills the annotated fields through
     * SearchFileAdapter$ViewHolder_ViewBinding, and update rebinds everything each time the row is
     * reused for another item.
     */
    class ViewHolder extends BaseAdapter.ViewHolder<SearchFileDto> {
        @BindView(R.id.icon)
        SimpleDraweeView face;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.follow_btn)
        Button followBtn;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.zan_count)
        TextView zanCount;
        @BindView(R.id.comment_cout)
        TextView commentCout;
        @BindView(R.id.radio)
        ImageView radioButton;
        @BindView(R.id.pics)
        RecyclerView pics;
        @BindView(R.id.attachment)
        Button attachment;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.tv_online_read)
        TextView mTvOnlineRead;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @BindView(R.id.ll_file)
        LinearLayout llFile;
        @BindView(R.id.tv_vip)
        TextView mTvVip;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;

        /**
         * Uid of the most recent VIP request from this holder, overwritten on every update.
         */
        private String mVipUid;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(BaseAdapter adapter, int position, SearchFileDto tiezi) {

            // "1".equals stays false for a null flag, so a missing value hides the badge.
            if ("1".equals(tiezi.getIsvip())) {
                mIvVip.setVisibility(View.VISIBLE);
                mTvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
                mTvVip.setVisibility(View.GONE);
            }

            getUserVipState(tiezi.getUid());

            ImageUtil.loadImage(face, HttpConfig.BASE_URL + "/" + tiezi.getIcon());
            name.setText(tiezi.getUsername());
            // The upload time is multiplied by 1000 before it reaches DateUtil.getTimeDiffer; for
            // example, "60" becomes 60000.
            time.setText(DateUtil.getTimeDiffer(StringUtil.toLong(tiezi.getUploadtime()) * 1000, "yyyy-MM-dd"));

            // The text is still set below even when the view is hidden, so a reused row never
            // keeps the previous item's description.
            if (CheckUtil.isNull(tiezi.getDescrip())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }
            content.setText(tiezi.getDescrip());

            // Only "zip" and "txt" have their own icons; every other type falls through to the rar
            // icon.
            if (tiezi.getType().equals("zip")) {
                ivType.setImageResource(R.drawable.c_2_ic_zip);
            } else if (tiezi.getType().equals("txt")) {
                ivType.setImageResource(R.drawable.c_2_ic_txt);
            } else {
                ivType.setImageResource(R.drawable.c_2_ic_rar);
            }
            tvFileName.setText(tiezi.getName());
            // The size is divided by 1024 twice. For example, "2097152" gives m = 2.0, which takes
            // the "M" branch. "512000" gives about 0.49, so it is shown as 512000 / 1024 = 500
            // with a "kb" suffix.
            double m = StringUtil.toDouble(tiezi.getSize()) / 1024 / 1024;
            if (m >= 1) {
                tvFileSize.setText(StringUtil.to2Decimal(m) + "M");
            } else {
                tvFileSize.setText(StringUtil.to2Decimal(StringUtil.toDouble(tiezi.getSize()) / 1024) + "kb");
            }

            // An attention value of "1" marks the uploader as already followed. The button's
            // selected state and text colour follow it, so a reused row always shows the current
            // item's state.
            if (tiezi.getAttention().equals("1")) {
                followBtn.setText("已关注");
                followBtn.setSelected(true);
                followBtn.setTextColor(Color.parseColor("#FFA0BB"));
            } else {
                followBtn.setText("关注");
                followBtn.setSelected(false);
                followBtn.setTextColor(Color.parseColor("#B5B5B5"));
            }

            // A new listener is installed on every update, so the captured tiezi is always the
            // item currently in the row.
            llFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnDownloadListener) {
                        mOnDownloadListener.onDownload(tiezi);
                    }
                }
            });

            // Tapping the avatar opens the uploader's profile by uid.
            RxView.clicks(face).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UserInfoMainActivity.startActivity(mContext, tiezi.getUid());
                }
            });
            // The online-read entry is hidden for every item, although its click is still wired
            // below.
            mTvOnlineRead.setVisibility(View.GONE);
            RxView.clicks(mTvOnlineRead).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The row's context is cast to BaseActivity, so this launch needs the list to
                    // be hosted in one.
                    FileOnLineReaderUI.startUI((BaseActivity) itemView.getContext(), tiezi.getAid(), "0",
                            tiezi.getName());
                }
            });

            RxView.clicks(followBtn)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void v) {
                            // Ignored until a follow listener is set.
                            if (null == mUserListener) {
                                return;
                            }
                            // Attention is read at tap time, not from what the button showed at
                            // bind time, so a listener that changes the item's attention flips the
                            // next tap's action.
                            if (tiezi.getAttention().equals("1")) {
                                mUserListener.onUnFollow(tiezi);
                            } else {
                                mUserListener.onFollow(tiezi);
                            }
                        }
                    });
        }

        // Shows the VIP badge when the server reports the user as VIP.
        public void getUserVipState(String uid) {
            // Recorded before the request so that a later update on the same holder overwrites it,
            // which makes an older reply fail the uid check.
            mVipUid = uid;
            Map<String, String> params = new ArrayMap<>();
            params.put("uid", uid);
            // The holder is passed as the request tag. The reply is applied only while the
            // holder still shows the user it was requested for.
            NetworkUtils.post(this, Common.GET_USER_VIP_STATE, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result) && TextUtils.equals(uid, mVipUid)) {
                        // A body that does not parse, or that has no data, leaves the badge as
                        // update set it.
                        VipStateDto vipStateDto = JsonUtil.fromJson(result, VipStateDto.class);
                        if (vipStateDto != null && vipStateDto.getData() != null) {
                            // This can only make the badge visible; hiding is done only in update
                            // from the item's own flag.
                            if ("1".equals(vipStateDto.getData().getIsvip())) {
                                mTvVip.setVisibility(View.VISIBLE);
                                mIvVip.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // A failed request leaves the badge exactly as update set it from the item.
                @Override
                public void onFail(int error, String errorMsg) {

                }
            });
        }
    }
}
