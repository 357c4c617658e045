/*
 * Binds file entries (AllFileDto.DataBean) to item_file rows through data binding. Each row shows
 * VIP badges, the uploader's avatar and name, the upload time, an optional description, a
 * file-type icon, the URL-decoded file name, a size in M or kb, and a follow button. A
 * follow-button tap goes to mUserListener as follow or unfollow, chosen from the attention state
 * at bind time. An avatar tap opens the uploader's profile. The online-read entry is hidden but
 * still has a click handler.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.listener.SingleListener;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.reader.online.FileOnLineReaderUI;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.databinding.ItemFileBinding;
import com.pellebex.pellebex.model.dto.AllFileDto;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.utils.listener.FollowUserListener;

import java.net.URLDecoder;
import java.util.List;

import rx.functions.Action1;

public class AllFileAdapter extends SingleAdapter<AllFileDto.DataBean, ItemFileBinding> {

    private FollowUserListener<AllFileDto.DataBean> mUserListener;
    private boolean mAll;

    public AllFileAdapter(Context context, Object o) {
        super(context, o);
    }

    @Override
    protected ViewHolder<ItemFileBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemFileBinding.bind(getItemView(parent, R.layout.item_file)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemFileBinding> viewHolder, int position, List<Object> payloads) {
        AllFileDto.DataBean item = mData.get(position);

        // Only the exact string "1" shows both the VIP icon and the VIP label; any other value,
        // null included, hides both.
        if ("1".equals(item.getIsvip())) {
            viewHolder.mBinding.ivVip.setVisibility(View.VISIBLE);
            viewHolder.mBinding.tvVip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBinding.ivVip.setVisibility(View.GONE);
            viewHolder.mBinding.tvVip.setVisibility(View.GONE);
        }

        // The avatar URL is the base URL, a slash, and the relative icon path from the item.
        ImageUtil.loadImage(viewHolder.mBinding.ivAvatar, HttpConfig.BASE_URL + "/" + item.getIcon());
        viewHolder.mBinding.tvUserName.setText(item.getUsername());
        // uploadtime is treated as seconds and multiplied by 1000 to get milliseconds for the
        // time-difference text.
        viewHolder.mBinding.time.setText(DateUtil.getTimeDiffer(StringUtil.toLong(item.getUploadtime()) * 1000,
                "yyyy-MM-dd"));

        if (CheckUtil.isNull(item.getDescrip())) {
            viewHolder.mBinding.content.setVisibility(View.GONE);
        } else {
            viewHolder.mBinding.content.setVisibility(View.VISIBLE);
        }
        // The text is set even when hidden, so a recycled row never keeps an older description.
        viewHolder.mBinding.content.setText(item.getDescrip());

        // "zip" and "txt" get their own icons; every other type falls back to the rar icon.
        if (item.getType().equals("zip")) {
            viewHolder.mBinding.ivType.setImageResource(R.drawable.c_2_ic_zip);
        } else if (item.getType().equals("txt")) {
            viewHolder.mBinding.ivType.setImageResource(R.drawable.c_2_ic_txt);
        } else {
            viewHolder.mBinding.ivType.setImageResource(R.drawable.c_2_ic_rar);
        }

        String name = item.getName();
        try {
            // If decoding throws, name keeps its raw encoded value, so the row still shows
            // something.
            name = URLDecoder.decode(name, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.mBinding.tvFileName.setText(name);

        // The size is taken as bytes. For example, 1572864 bytes is 1.5 MB and is shown in M;
        // 512000 bytes is about 0.49 MB, so it falls to 512000 / 1024 = 500 and is shown in kb.
        double mb = StringUtil.toDouble(item.getSize()) / 1024 / 1024; //转换单位
        if (mb >= 1) {
            viewHolder.mBinding.tvFileSize.setText(StringUtil.to2Decimal(mb) + "M");
        } else {
            viewHolder.mBinding.tvFileSize.setText(StringUtil.to2Decimal(StringUtil.toDouble(item.getSize()) / 1024) + "kb");
        }
        // Only "1" counts as already followed. In that case the button is selected and labelled
        // with no_follow; otherwise it is labelled follow.
        boolean attention = TextUtils.equals("1", item.getAttention());
        viewHolder.mBinding.followBtn.setSelected(attention);
        viewHolder.mBinding.followBtn.setText(attention ? R.string.no_follow : R.string.follow);

        viewHolder.mBinding.followBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mUserListener == null) {
                    return;
                }

                // attention is captured at bind time, so the tap acts on the state as it was at
                // the last bind until the row is rebound.
                if (attention) {
                    mUserListener.onUnFollow(item);
                } else {
                    mUserListener.onFollow(item);
                }
            }
        });

        RxView.clicks(viewHolder.mBinding.ivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                UserInfoMainActivity.startActivity(mContext, item.getUid());
            }
        });

        // The online-read entry is always hidden here, even though its click handler below is
        // still attached.
        viewHolder.mBinding.tvOnlineRead.setVisibility(View.GONE);

        RxView.clicks(viewHolder.mBinding.tvOnlineRead)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        // mContext must be a BaseActivity for this cast; the reader gets the
                        // item's aid and its raw, undecoded name.
                        FileOnLineReaderUI.startUI((BaseActivity) mContext, item.getAid(), "0", item.getName());
                    }
                });
    }

    public void setAll(boolean all) {
        mAll = all;
    }

    public FollowUserListener<AllFileDto.DataBean> getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener<AllFileDto.DataBean> userListener) {
        mUserListener = userListener;
    }

}
