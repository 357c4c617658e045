/*
 * Recycler adapter for the tag rows of one category. Each row shows the tag name, count and
 * avatar, plus an operate icon chosen from the tag's attention flag. Tapping that icon calls
 * onFollow or onUnFollow on the registered listener. The adapter never changes the flag itself, so
 * the icon only changes once new data is bound. Row data is read from the base adapter's mData.
 */
package com.pellebex.pellebex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemClassifyContentBinding;
import com.pellebex.pellebex.model.dto.ClassifyTagListDto;
import com.pellebex.pellebex.utils.GlideUtils;

import java.util.List;

public class ClassifyContentAdapter extends SingleAdapter<ClassifyTagListDto.DataBean, ItemClassifyContentBinding> {
    /**
     * Optional; while it is null, taps on the operate icon do nothing.
     */
    private OnClassifyListener mOnClassifyListener;

    public ClassifyContentAdapter(Context context, Object owner) {
        super(context, owner);
    }

    @Override
    protected ViewHolder<ItemClassifyContentBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        View view = getItemView(parent, R.layout.item_classify_content);
        // The row is wrapped with its generated data binding, which bindSingleData reads through
        // holder.mBinding.
        return new ViewHolder<>(ItemClassifyContentBinding.bind(view));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemClassifyContentBinding> holder, final int position, List<Object> payloads) {
        final ClassifyTagListDto.DataBean object = mData.get(position);
        holder.mBinding.tvName.setText(object.getTagname());
        holder.mBinding.tvCount.setText(object.getNum());
        GlideUtils.loadAvatar(holder.mBinding.face.getContext(), object.getPicurl(), holder.mBinding.face);
        // An attention value of exactly "0" shows the follow icon; any other value, such as "1",
        // shows the unfollow icon.
        if (object.getAttention().equals("0")) {
            holder.mBinding.ivOperate.setImageResource(R.drawable.btn_guanzhu);
        } else {
            holder.mBinding.ivOperate.setImageResource(R.drawable.btn_qxguanzhu);
        }

        // The flag is read again on the captured record at tap time. A record whose flag is "0"
        // therefore triggers onFollow, and any other value triggers onUnFollow, matching the icon
        // chosen above.
        holder.mBinding.ivOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClassifyListener != null) {
                    if (object.getAttention().equals("0")) {
                        mOnClassifyListener.onFollow(object);
                    } else {
                        mOnClassifyListener.onUnFollow(object);
                    }
                }
            }
        });
    }

    public OnClassifyListener getOnClassifyListener() {
        return mOnClassifyListener;
    }

    public void setOnClassifyListener(OnClassifyListener onClassifyListener) {
        mOnClassifyListener = onClassifyListener;
    }

    /**
     * Receives the whole row record, so the handler can choose which of its fields to send to the
     * server.
     */
    public interface OnClassifyListener {
        void onFollow(ClassifyTagListDto.DataBean data);

        void onUnFollow(ClassifyTagListDto.DataBean data);
    }
}
