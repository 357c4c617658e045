/*
 * Lists locally saved FbDraft entries in rows built from the tiezi_item layout. Clicking a row
 * opens FbTieziActivity with the draft's id when its type is 1, and FbDongtaiActivity otherwise.
 * Each row shows the signed-in account's avatar and name, the draft's title, time, content and
 * image files in a three-column grid, and an action button relabelled as delete. That button
 * removes the draft both from the adapter and from its database table.
 */
package com.pellebex.pellebex.fb.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.utils.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.fb.FbDongtaiActivity;
import com.pellebex.pellebex.fb.FbTieziActivity;
import com.pellebex.pellebex.fb.bean.FbDraft;
import com.pellebex.pellebex.fb.bean.FileDraft;
import com.pellebex.pellebex.model.db.SqliteOpenHelper;
import com.pellebex.pellebex.tiezi.adapter.ImageAdapter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public class DraftAdapter extends BaseAdapter<FbDraft, DraftAdapter.ViewHolder> {

    public DraftAdapter(Context context) {
        super(context);
    }

    @Override
    public DraftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiezi_item, null);
        return new ViewHolder(convertView);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        FbDraft draft = getItem(position);
        // Only type 1 passes the draft id on; any other type starts FbDongtaiActivity with no
        // reference to this draft.
        if (draft.getType() == 1) {
            FbTieziActivity.startActivity(mContext, draft.getId());
        } else {
            FbDongtaiActivity.startActivity(mContext);
        }
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<FbDraft> {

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
        @BindView(R.id.pics)
        RecyclerView imageListView;
        @BindView(R.id.attachment)
        TextView attachment;
        @BindView(R.id.zan_count)
        TextView zanCount;
        @BindView(R.id.comment_cout)
        TextView commentCout;

        ImageAdapter imageAdapter;
        BaseActivity activity;

        /**
         * The item view's context is cast to BaseActivity, so this adapter must be used inside
         * such an activity or construction throws ClassCastException. Each holder sets up its
         * ImageAdapter and three-column grid once here and refills it on every update.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            activity = (BaseActivity) context;
            imageAdapter = new ImageAdapter(context);
            imageListView.setAdapter(imageAdapter);
            imageListView.setLayoutManager(new GridLayoutManager(context, 3));
            DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(context);
            itemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
            imageListView.addItemDecoration(itemDecoration);
        }

        @Override
        public void update(final BaseAdapter adapter, int position, final FbDraft data) {
            Context context = itemView.getContext();
            // The avatar and name come from the current account, not from the draft; if there is
            // no account info, the views keep whatever an earlier bind left in them.
            UserInfo info = AccountInfoManager.getInstance().getAccountInfo();
            if (info != null) {
                ImageUtil.loadImage(face, info.getUrl());
                name.setText(info.getName());
            }
            String title = data.getTitle();
            if (TextUtils.isEmpty(title)) {
                this.title.setText("");
            } else {
                // Html.fromHtml followed by toString strips the markup, so the title shows as
                // plain text; an empty or null title clears the view instead.
                this.title.setText(Html.fromHtml(title).toString());
            }
            // The draft time is in milliseconds, and dividing by 1000 gives seconds before the int
            // cast: 1,500,000 ms becomes 1500.
            time.setText(Utils.formatTime(context, (int) (data.getTime() / 1000)));
            followBtn.setText(R.string.delete);
            content.setText(data.getContent());
            // The grid is cleared first because this holder is reused for other drafts and would
            // otherwise keep their images.
            imageAdapter.clear();
            Collection<FileDraft> fileDrafts = data.getFileDrafts();
            if (fileDrafts != null && !fileDrafts.isEmpty()) {
                List<String> pics = new ArrayList<>();
                List<String> others = new ArrayList<>();
                for (FileDraft fileDraft : fileDrafts) {
                    if (fileDraft.isImage()) {
                        pics.add("file://" + fileDraft.getFilePath());
                    } else {
                        others.add(fileDraft.getFilePath());
                    }
                }
                imageAdapter.addAll(pics);
                attachment.setVisibility(others.isEmpty() ?  View.GONE: View.VISIBLE);
            } else {
                attachment.setVisibility(View.GONE);
            }
            // Both counts are fixed at zero for every draft row.
            zanCount.setText("0");
            commentCout.setText("0");

            // The handler captures this bind's adapter and draft, so a tap deletes the draft shown
            // at that moment.
            RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    delete(adapter, data);
                }
            });
        }

        private void delete(BaseAdapter adapter, FbDraft data) {
            // The row is first removed from the list at its current adapter position, and then the
            // draft is deleted through the FbDraft DAO. A SQLException is only logged, so the row
            // stays out of the list even if the database delete fails. notifyDataSetChanged then
            // redraws every row.
            adapter.remove(getAdapterPosition());
            SqliteOpenHelper openHelper = new SqliteOpenHelper(itemView.getContext());
            try {
                openHelper.getDao(FbDraft.class).delete(data);
            } catch (SQLException e) {
                Log.error("test", "SQLException", e);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
