/*
 * Shows cloud bookcase entries as list rows with an archive-type icon, name, size, optional
 * selection radio and a date. Long presses and share-icon taps are reported through an optional
 * listener. The adapter-wide select flag decides whether every row shows its radio, and each
 * entry's own flag decides whether that radio is checked. Rows read the flag and the listener when
 * they are built, so a change to the flag appears only after rows rebind.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.CloudBookcaseListDto;

import java.util.List;

public class CloudBookcaseAdapter extends RecyclerAdapter<CloudBookcaseListDto.BooklistdbBean> {

    public CloudBookcaseAdapter(List<CloudBookcaseListDto.BooklistdbBean> beans) {
        super(beans, R.layout.item_my_download);
    }

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public BaseViewHolder holder(View v, int type) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<CloudBookcaseListDto.BooklistdbBean> {

        @BindView(R.id.radio)
        ImageView mRadio;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.size)
        TextView mSize;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.iv_share)
        ImageView mIvShare;
        @BindView(R.id.content)
        LinearLayout mContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(CloudBookcaseListDto.BooklistdbBean booklistdbBean, int position) {
            // Only the exact type strings rar and zip get archive icons; any other value,
            // including null, falls back to the text icon.
            if (TextUtils.equals(booklistdbBean.getType(), "rar")) {
                mIcon.setImageResource(R.drawable.wdscj_rar_icon);
            } else if (TextUtils.equals(booklistdbBean.getType(), "zip")) {
                mIcon.setImageResource(R.drawable.wdscj_zip_icon);
            } else {
                mIcon.setImageResource(R.drawable.wdscj_txt_icon);
            }
            mName.setText(booklistdbBean.getName());
            // Sizes are treated as kilobytes: above 1024 they are shown in whole megabytes by
            // integer division, so 2560 gives 2MB while 1024 itself gives 1024KB.
            mSize.setText(booklistdbBean.getSize() > 1024 ? booklistdbBean.getSize() / 1024 + "MB" : booklistdbBean.getSize() + "KB");

            if (isSelect) {
                mRadio.setVisibility(View.VISIBLE);
                mRadio.setSelected(booklistdbBean.isSelect());
            } else {
                mRadio.setVisibility(View.GONE);
            }

            try {
                String time = booklistdbBean.getTimestamp();
                // A value that passes the string check is scaled to milliseconds before
                // formatting; if the check fails or parsing throws, the date text is not set in
                // this build.
                if (StringUtil.checkStr(time)) {
                    // timestamp is in seconds
                    mDate.setText(DateUtil.getTimeDiffer(Long.parseLong(time) * 1000, "yyyy年MM月dd日 HH:mm:ss"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listeners are replaced on every build so that a recycled row reports the entry
            // it now shows.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnCloudListener != null) {
                        mOnCloudListener.onDelete(booklistdbBean);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
            mIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnCloudListener != null) {
                        mOnCloudListener.onDownload(booklistdbBean);
                    }
                }
            });
        }
    }


    /**
     * Read at tap time, so it may be set after rows are bound; while it is null, taps do nothing.
     */
    private OnCloudListener mOnCloudListener;

    public void setOnCloudListener(OnCloudListener onCloudListener) {
        mOnCloudListener = onCloudListener;
    }

    public interface OnCloudListener {
        void onDelete(CloudBookcaseListDto.BooklistdbBean data);

        void onDownload(CloudBookcaseListDto.BooklistdbBean data);
    }
}
