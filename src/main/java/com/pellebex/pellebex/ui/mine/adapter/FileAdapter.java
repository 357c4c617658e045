/*
 * Binds each file entry of a paged list into an item_file row. Each row shows the uploader's
 * avatar and name, a VIP badge, the upload time, an optional description, a type icon, the
 * URL-decoded file name and a size in M or kb. Follow-button taps go to the FollowUserListener
 * given to setUserListener, which is told to follow or unfollow according to the entry's attention
 * flag at bind time. The adapter never changes that flag, so the button only changes when the row
 * is bound again with new data. Avatar taps open the uploader's profile.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.view.View;
import android.view.ViewGroup;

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
import com.pellebex.pellebex.ui.common.adapter.SinglePageAdapter;
import com.pellebex.pellebex.utils.listener.FollowUserListener;

import java.net.URLDecoder;
import java.util.List;

import rx.functions.Action1;

public class FileAdapter extends SinglePageAdapter<AllFileDto.DataBean, ItemFileBinding> {
    private boolean mAll;
    /**
     * Receives follow and unfollow taps; while null, the follow button does nothing.
     */
    private FollowUserListener<AllFileDto.DataBean> mUserListener;

    public FileAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder createSingleViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemFileBinding.bind(getItemView(parent, R.layout.item_file)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemFileBinding> holder, int position, List<Object> payloads) {
        AllFileDto.DataBean dataBean = mData.get(position);

        // Only the exact string "1" shows the VIP icon and label; any other value, null included,
        // hides both.
        if ("1".equals(dataBean.getIsvip())) {
            holder.mBinding.ivVip.setVisibility(View.VISIBLE);
            holder.mBinding.tvVip.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.ivVip.setVisibility(View.GONE);
            holder.mBinding.tvVip.setVisibility(View.GONE);
        }
        // The icon is a path relative to the server base, joined to it with a slash.
        ImageUtil.loadImage(holder.mBinding.ivAvatar, HttpConfig.BASE_URL + "/" + dataBean.getIcon());
        holder.mBinding.tvUserName.setText(dataBean.getUsername());
        // Upload time is in seconds and is turned into milliseconds here, e.g. 1600000000 becomes
        // 1600000000000.
        holder.mBinding.time.setText(DateUtil.getTimeDiffer(StringUtil.toLong(dataBean.getUploadtime()) * 1000, "yyyy-MM-dd"));
        // Visibility follows CheckUtil.isNull, but the text is set either way.
        if (CheckUtil.isNull(dataBean.getDescrip())) {
            holder.mBinding.content.setVisibility(View.GONE);
        } else {
            holder.mBinding.content.setVisibility(View.VISIBLE);
        }
        holder.mBinding.content.setText(dataBean.getDescrip());
        // The type is compared as-is, so a null type throws. Anything other than exactly zip or
        // txt, including ZIP in capitals, gets the rar icon.
        if (dataBean.getType().equals("zip")) {
            holder.mBinding.ivType.setImageResource(R.drawable.c_2_ic_zip);
        } else if (dataBean.getType().equals("txt")) {
            holder.mBinding.ivType.setImageResource(R.drawable.c_2_ic_txt);
        } else {
            holder.mBinding.ivType.setImageResource(R.drawable.c_2_ic_rar);
        }

        String fileName = dataBean.getName();
        // Names arrive URL-encoded, e.g. a + becomes a space. A malformed escape or a null name
        // throws, is caught, and leaves the raw name in place.
        try {
            fileName = URLDecoder.decode(fileName, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.mBinding.tvFileName.setText(fileName);
        // Size is in bytes. E.g. 3145728 gives m = 3.0 and takes the M branch, while 524288 gives
        // 0.5, so the kb branch divides only once to get 512.
        double m = StringUtil.toDouble(dataBean.getSize()) / 1024 / 1024;
        if (m >= 1) {
            holder.mBinding.tvFileSize.setText(StringUtil.to2Decimal(m) + "M");
        } else {
            holder.mBinding.tvFileSize.setText(StringUtil.to2Decimal(StringUtil.toDouble(dataBean.getSize()) / 1024) + "kb");
        }

        // Captured once per bind; the click handler uses this value, not whatever the flag is when
        // the tap happens.
        boolean attention = TextUtils.equals("1", dataBean.getAttention());
        holder.mBinding.followBtn.setSelected(attention);
        holder.mBinding.followBtn.setText(attention ? R.string.no_follow : R.string.follow);
        // The listener is replaced on every bind, so a recycled row acts on its current entry.
        holder.mBinding.followBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mUserListener != null) {
                    if (attention) {
                        mUserListener.onUnFollow(dataBean);
                    } else {
                        mUserListener.onFollow(dataBean);
                    }
                }
            }
        });

        // Each bind subscribes again, which installs a new click listener carrying this entry's
        // user id.
        RxView.clicks(holder.mBinding.ivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                UserInfoMainActivity.startActivity(mContext, dataBean.getUserId());
            }
        });
        holder.mBinding.tvOnlineRead.setVisibility(View.GONE);
        RxView.clicks(holder.mBinding.tvOnlineRead).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Casts the context to BaseActivity, so this tap needs the adapter to have been
                // built with such an activity. The raw, undecoded name is passed on.
                FileOnLineReaderUI.startUI((BaseActivity) mContext, dataBean.getAid(), "0", dataBean.getName());
            }
        });
    }

    public void setAll(boolean all) {
        mAll = all;
    }

    public FollowUserListener<AllFileDto.DataBean> getUserListener() {
        return mUserListener;
    }

    /**
     * The listener is read when a tap happens, so it can be set after rows are bound.
     */
    public void setUserListener(FollowUserListener<AllFileDto.DataBean> userListener) {
        mUserListener = userListener;
    }
}
