/*
 * Lists albums (Zhuanji) in a RecyclerView. Each row shows the album name, date, description,
 * owner face and name, a nested image grid and a follow button, plus a delete button only in edit
 * mode. Taps on a row or on its image grid open the album detail screen through onItemClick.
 * Delete sends one of two DataProvider requests, chosen by mType, behind the host activity's
 * loading dialog, and removes the row when the request succeeds. The holders read edit mode while
 * binding, and read mType and the follow listener when clicked, so all of these come from the
 * outer adapter's current fields.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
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
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.Zhuanji;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.tiezi.adapter.RecyclerItemClickListener;
import com.pellebex.pellebex.ui.mine.activity.ZhuanjiDetailActivity;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import java.util.List;

import rx.functions.Action1;

public class AlbumAdapter extends BaseAdapter<Zhuanji, AlbumAdapter.ViewHolder> {

    /**
     * Read on each bind; setEditMode does not notify, so rows only show or hide the delete button
     * when they are next rebound.
     */
    private boolean isEditMode = false;

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public AlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhuanji_item, null);
        AlbumAdapter.ViewHolder holder = new AlbumAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The position comes from the holder's adapter position, which is also passed in when an
        // image-grid tap is forwarded.
        Zhuanji item = getItem(position);
        ZhuanjiDetailActivity.startActivity(mContext, item);

    }

    /**
     * Chooses the delete request: 2 removes the album from the user's collection, and any other
     * value deletes an album the user created.
     */
    private int mType;
    private FollowUserListener<Zhuanji> mFollowUserListener;

    public void setType(int type) {
        this.mType = type;
    }

    public FollowUserListener<Zhuanji> getFollowUserListener() {
        return mFollowUserListener;
    }

    public void setFollowUserListener(FollowUserListener<Zhuanji> followUserListener) {
        mFollowUserListener = followUserListener;
    }

    class ViewHolder extends BaseAdapter.ViewHolder<Zhuanji> {

        /**
         * Assigned on every update so the click handlers can reach the outer adapter's onItemClick
         * and edit-mode state.
         */
        AlbumAdapter mZhuanjiAdapter;

        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.image_list)
        RecyclerView imageList;

        @BindView(R.id.user_face)
        SimpleDraweeView userFace;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.follow_btn)
        Button followBtn;

        ZhuanJiImageAdapter adapter;
        BaseActivity activity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = view.getContext();
            // The row must be inflated from a BaseActivity context, or this cast throws; the
            // activity is later used for the loading dialog and toasts.
            activity = (BaseActivity) context;
            adapter = new ZhuanJiImageAdapter(context);
            // Two-column grid in which image 0 spans both columns and every later image takes one.
            // For example, five images give one full-width row followed by two rows of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            imageList.setLayoutManager(gridLayoutManager);
            imageList.setAdapter(adapter);
            // Any tap inside the image grid counts as a tap on the whole album row, using the
            // row's adapter position rather than the tapped image's position.
            imageList.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mZhuanjiAdapter.onItemClick(getAdapterPosition());
                }

                @Override
                public void onLongClick(View view, int position) {

                }

                @Override
                public void onClick(View view) {
                    mZhuanjiAdapter.onItemClick(getAdapterPosition());
                }
            }));
            DividerGridItemDecoration decoration = new DividerGridItemDecoration(context);
            decoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
            decoration.setSpacing(UIUtil.dip2px(context, 3));
        }

        @Override
        public void update(BaseAdapter adapter, int position, Zhuanji zhuanji) {
            // Kept so the touch listener built in the constructor can call back into the adapter
            // that bound this row.
            mZhuanjiAdapter = (AlbumAdapter) adapter;

            boolean editMode = mZhuanjiAdapter.isEditMode();
            delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
            if (editMode) {
                // The click handler captures this row's zhuanji, so delete acts on the album bound
                // at this point.
                RxView.clicks(delete).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        delete(adapter, zhuanji);
                    }
                });
            }

            name.setText(zhuanji.getName());
            tvTime.setText(zhuanji.getPostdate());
            tvDescription.setText(zhuanji.getDescx());
            // Cleared before the new images are added, so a recycled holder never shows the
            // previous album's images.
            this.adapter.clear();

            RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The listener is read at click time; with none set, the follow tap does
                    // nothing.
                    if (mFollowUserListener != null) {
                        mFollowUserListener.onFollow(zhuanji);
                    }
                }
            });

            List<Zhuanji.Item> images = zhuanji.getImages();
            this.adapter.addAll(images);
            ImageUtil.loadImage(userFace, zhuanji.getFace());
            userName.setText(zhuanji.getUserName());

        }

        /**
         * 删除专辑
         *
         * @param adapter
         * @param zhuanji
         */
        private void delete(BaseAdapter adapter, Zhuanji zhuanji) {
            // mType is read when delete runs, not when the row was bound.
            if (mType == 2) {
                //取消收藏专辑
                activity.showLoadingDialog();
                DataProvider.deleteCollectZhuanji(activity, zhuanji.getId(), new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        activity.dismissLoadingsDialog();
                        activity.showToast(R.string.delete_zhuanji_success);
                        // The position is read when the response arrives, so the row removed is
                        // wherever this holder sits at that moment.
                        adapter.remove(getAdapterPosition());

                    }

                    @Override
                    public void onFail(int error, String msg) {
                        activity.dismissLoadingsDialog();
                        activity.showToast(msg);
                    }
                });

            } else {
                //删除创建的专辑
                activity.showLoadingDialog();
                DataProvider.deleteZhuanji(activity, zhuanji.getId(), new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        activity.dismissLoadingsDialog();
                        activity.showToast(R.string.delete_zhuanji_success);
                        // Same success path as the collection case: dismiss the dialog, toast, and
                        // remove the row at the holder's current position.
                        adapter.remove(getAdapterPosition());
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        activity.dismissLoadingsDialog();
                        // On failure the row stays and the server's message is shown.
                        activity.showToast(msg);
                    }
                });
            }
        }
    }
}
