/*
 * Shows shared-file posts in a list; each row shows the uploader's avatar, name and upload time, a
 * description, a type icon, the decoded file name, a readable size, the follow state and a VIP
 * badge. build fills a row from one DataBean and wires taps on the file block, avatar, online-read
 * label and follow button. It also starts a network request that can turn the VIP badge on after
 * the row is already showing. Download and follow actions are passed to listeners set by the host,
 * and when the matching listener is unset the tap does nothing.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.reader.online.FileOnLineReaderUI;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;
import com.pellebex.pellebex.model.dto.VipStateDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.tiezi.adapter.ImageAdapter;
import com.pellebex.pellebex.ui.OnDownloadListener;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.utils.listener.FollowUserListener;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class DynamicFileAdapter extends RecyclerAdapter<DynamicFilekDto.DataBean> {

    /**
     * Activity from the constructor, used only to open the uploader's profile when the avatar is
     * tapped.
     */
    private Activity context;
    /**
     * Receives the row's bean when the file block is tapped; may be null.
     */
    private OnDownloadListener<DynamicFilekDto.DataBean> mOnDownloadListener;
    /**
     * Receives follow or unfollow requests from the follow button; may be null.
     */
    private FollowUserListener mUserListener;

    public OnDownloadListener<DynamicFilekDto.DataBean> getOnDownloadListener() {
        return mOnDownloadListener;
    }

    public void setOnDownloadListener(OnDownloadListener<DynamicFilekDto.DataBean> onDownloadListener) {
        mOnDownloadListener = onDownloadListener;
    }

    public FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener userListener) {
        mUserListener = userListener;
    }

    public DynamicFileAdapter(Activity context, List<DynamicFilekDto.DataBean> list) {
        super(list, R.layout.book_file_item);
        this.context = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<DynamicFilekDto.DataBean> {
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
        ImageAdapter imageAdapter;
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
         * Uid of this holder's latest VIP lookup. A response for any other uid is ignored, so a
         * reused row cannot show a badge that belongs to an earlier bean.
         */
        private String mVipUid;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(DynamicFilekDto.DataBean tiezi, int position) {
            // The badge starts from the bean's own flag: only the exact string "1" counts, and any
            // other value, including null, hides both views.
            if("1".equals(tiezi.getIsvip())) {
                mIvVip.setVisibility(View.VISIBLE);
                mTvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
                mTvVip.setVisibility(View.GONE);
            }
            // The server lookup answers later and can only turn the badge on, never off.
            getUserVipState(tiezi.getUid());
            // Avatar URL is BASE_URL, a slash, then the icon path, e.g. icon "u/1.jpg" gives
            // BASE_URL + "/u/1.jpg".
            ImageUtil.loadImage(face, HttpConfig.BASE_URL+"/"+tiezi.getIcon());
            name.setText(tiezi.getUsername());
            // uploadtime holds seconds, so it is scaled to milliseconds, e.g. "1500" becomes
            // 1500000.
            time.setText(DateUtil.getTimeDiffer(StringUtil.toLong(tiezi.getUploadtime()) * 1000, "yyyy-MM-dd"));

            // The description view hides when CheckUtil reports it null. The text is still set
            // afterwards, so a reused row's old text is always replaced.
            if (CheckUtil.isNull(tiezi.getDescrip())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }
            content.setText(tiezi.getDescrip());

            // getType() must not be null here. "zip" and "txt" get their own icons, and every
            // other type shows the rar icon.
            if (tiezi.getType().equals("zip")) {
                ivType.setImageResource(R.drawable.c_2_ic_zip);
            } else if (tiezi.getType().equals("txt")) {
                ivType.setImageResource(R.drawable.c_2_ic_txt);
            } else {
                ivType.setImageResource(R.drawable.c_2_ic_rar);
            }

            // The raw name is kept if decoding throws, e.g. on a malformed percent sequence.
            // "a%20b.txt" decodes to "a b.txt", and a plus sign also becomes a space.
            String filename = tiezi.getName();
            try {
                filename = URLDecoder.decode(tiezi.getName(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvFileName.setText(filename);
            // Size is in bytes. 1572864 bytes is 1.5, so it is shown with "M"; 512000 bytes is
            // about 0.49, so it is recomputed as 500 and shown with "kb".
            double size = StringUtil.toDouble(tiezi.getSize());
            size = size / 1024 / 1024;
            if (size >= 1) {
                tvFileSize.setText(StringUtil.to2Decimal(size) + "M");
            } else {
                size = StringUtil.toDouble(tiezi.getSize());
                size = size / 1024;
                tvFileSize.setText(StringUtil.to2Decimal(size) + "kb");
            }
            // An attention value of "1" means already following and shows the selected state with
            // pink text; any other value is grey. getAttention() must not be null.
            if (tiezi.getAttention().equals("1")) {
                followBtn.setText("已关注");
                followBtn.setSelected(true);
                followBtn.setTextColor(Color.parseColor("#FFA0BB"));
            } else {
                followBtn.setText("关注");
                followBtn.setSelected(false);
                followBtn.setTextColor(Color.parseColor("#B5B5B5"));
            }

            llFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnDownloadListener != null) {
                        mOnDownloadListener.onDownload(tiezi);
                    }
                }
            });
            // Avatar tap opens the uploader's profile through the adapter's Activity.
            RxView.clicks(face).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UserInfoMainActivity.startActivity(context,tiezi.getUid());
                }
            });

            // The label is always hidden here, so its tap handler runs only if other code shows it
            // again. The handler needs the row's context to be a BaseActivity.
            mTvOnlineRead.setVisibility(View.GONE);
            RxView.clicks(mTvOnlineRead).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    FileOnLineReaderUI.startUI((BaseActivity)itemView.getContext(),tiezi.getAid(),"0",tiezi.getName());
                }
            });

            RxView.clicks(followBtn).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {

                    // Without a follow listener the tap is ignored.
                    if(mUserListener == null) {
                        return;
                    }

                    // Decided by the bean's attention value at tap time: "1" asks to unfollow and
                    // anything else asks to follow. The button's look is not changed here.
                    if (tiezi.getAttention().equals("1")) {
                        mUserListener.onUnFollow(tiezi);
                    } else {
                        mUserListener.onFollow(tiezi);
                    }
                }
            });
        }

        /**
         * Posts the uid to the VIP-state endpoint, passing this holder as the first argument. The
         * uid is recorded as the latest lookup before the request goes out.
         */
        public void getUserVipState(String fromUid){
            Map<String,String> map = new ArrayMap<>();
            map.put("uid",fromUid);
            mVipUid = fromUid;

            NetworkUtils.post(this, Common.GET_USER_VIP_STATE, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String s) {
                    // An empty response, like a failure, leaves the badge as build set it.
                    if(TextUtils.isEmpty(s)) {
                        return;
                    }

                    VipStateDto vipStateDto = JsonUtil.fromJson(s,VipStateDto.class);
                    // The badge shows only if the response is for the uid still held in mVipUid,
                    // parses to a non-null result with data, and that data's isvip is exactly "1".
                    if(!TextUtils.equals(fromUid, mVipUid) || vipStateDto == null || vipStateDto.getData() == null || !"1".equals(vipStateDto.getData().getIsvip())) {
                        return;
                    }

                    mTvVip.setVisibility(View.VISIBLE);
                    mIvVip.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFail(int i, String s) {

                }
            });
        }
    }
}
