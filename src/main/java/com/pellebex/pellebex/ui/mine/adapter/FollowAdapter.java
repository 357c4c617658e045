/*
 * Lists User rows with a follow button. When there is at least one user, a pager row is added at
 * the end; its up, next and go-to-page controls report to a PagesListener with the page numbers
 * last given to setPage. A row tap passes the user to OnFollowListener.shareToFriend, and a
 * follow-button tap calls onFollow or onUnFollow depending on the user's current follow flag. The
 * adapter never changes that flag itself. setRank hides the follow button on holders created after
 * the call. FollowOnResultListener is a network result callback that flips a user's follow flag
 * and refreshes the adapter it was given once the request succeeds.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.User;

import rx.functions.Action1;

public class FollowAdapter extends BaseAdapter<User, BaseAdapter.ViewHolder> {
    /**
     * Page numbers shown in the pager hint and handed to the PagesListener; both stay 0 until
     * setPage is called.
     */
    private int currentPage;
    private int totalPage;
    private PagesListener pageListener;
    private boolean isRank = false;
    private String title;
    private String content;
    private OnFollowListener mOnFollowListener;
    private String mAid;
    private boolean mSelect;

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean mSelect) {
        this.mSelect = mSelect;
    }

    public FollowAdapter(Context context, String title, String content, PagesListener pageListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.pageListener = pageListener;
    }

    /**
     * Same as the constructor above, but also stores the aid.
     */
    public FollowAdapter(Context context, String title, String content, String aid, PagesListener pageListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.mAid = aid;
        this.pageListener = pageListener;
    }

    public void setRank(boolean rank) {
        isRank = rank;
    }

    /**
     * Both setPage overloads rebind every row so the pager hint shows the new numbers.
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Keeps the totalPage set earlier.
     */
    public void setPage(int currentPage) {
        this.currentPage = currentPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the pager row, but only when there is data, so an empty list shows no
        // lone pager. E.g. 10 users give 11 items: positions 0 to 9 are users and position 10 is
        // the pager.
        if (super.getItemCount() > 0) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is type 2, the pager. With no data the count is 0, so no position ever
        // matches.
        if (position == getItemCount() - 1) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // Taps on the pager row are ignored because it stands for no user.
        if (getItemViewType(position) != 2 && mOnFollowListener != null) {
            mOnFollowListener.shareToFriend(getItem(position));
        }
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // Inflated without a parent; PageHolder sets the layout params itself.
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
        } else {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.my_follow_item_layout, null);
            // Inflating with a null parent drops the root's XML layout params, so a full-width,
            // fixed 65dp height is set here.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 65)));

            return new ViewHolder(view, isRank);
        }
    }

    public void setOnFollowListener(OnFollowListener followListener) {
        mOnFollowListener = followListener;
    }

    /**
     * onFollow and onUnFollow are called from the follow button, and shareToFriend from a row tap.
     */
    public interface OnFollowListener {
        void onFollow(User user);

        void onUnFollow(User user);

        void shareToFriend(User user);

        void callBack(int userId);
    }

    /**
     * Passes false to the parent holder. The follow click is wired once in the constructor and
     * reads the user field at tap time, so update must run before any tap.
     */
    class ViewHolder extends UserAdapter.ViewHolder<User> {
        @BindView(R.id.follow_btn)
        Button button;

        BaseAdapter adapter;
        User user;
        private boolean isRank;

        public ViewHolder(View itemView, boolean isRank) {
            super(itemView, false);
            this.isRank = isRank;
            // Subscribed once per holder, not per bind. It uses the user last set by update, so a
            // recycled holder acts on its current row.
            RxView.clicks(button).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnFollowListener == null) {
                        return;
                    }
                    // Decided by the user's follow flag at the moment of the tap.
                    if (ViewHolder.this.user.isFollow()) {
                        mOnFollowListener.onUnFollow(ViewHolder.this.user);
                    } else {
                        mOnFollowListener.onFollow(ViewHolder.this.user);
                    }
                }
            });
        }

        @Override
        public void update(BaseAdapter adapter, int position, User user) {
            super.update(adapter, position, user);
            this.adapter = adapter;
            this.user = user;
            // Ranking lists hide the button. Followed users see cancel_follow, others see follow.
            button.setVisibility(isRank ? View.GONE : View.VISIBLE);
            button.setText(user.isFollow() ? R.string.cancel_follow : R.string.follow);
        }
    }

    /**
     * Pager row. It ignores its data argument and reads the adapter's page fields instead.
     */
    private class PageHolder extends BaseAdapter.ViewHolder<User> {

        View tvUp;
        EditText etPage;
        View tvNext;
        View btnOk;

        public PageHolder(View initView) {
            super(initView);
            tvUp = initView.findViewById(R.id.tvUp);
            etPage = initView.findViewById(R.id.etPage);
            tvNext = initView.findViewById(R.id.tvNext);
            btnOk = initView.findViewById(R.id.btnOk);
            initView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void update(BaseAdapter adapter, int position, User data) {
            // Listeners are set again on each bind and read currentPage and totalPage only when
            // clicked, so later setPage values apply.
            tvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageListener != null) {
                        pageListener.pageUp(currentPage);
                    }
                }
            });
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageListener != null) {
                        pageListener.pageNext(currentPage, totalPage);
                    }
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageListener != null) {
                        // The input is passed as raw text, which may be empty or non-numeric, for
                        // the listener to interpret. The field is cleared only when a listener
                        // exists.
                        pageListener.btnOk(etPage.getText().toString(), totalPage);
                        //点击过清空输入框中的值
                        etPage.setText("");
                    }
                }
            });
            // E.g. page 3 of 12 shows the hint 3/12; before any setPage call it shows 0/0.
            etPage.setHint(currentPage + "/" + totalPage);
        }
    }

    /**
     * On success it shows the server message, closes the loading dialog, flips the follow flag and
     * rebinds every row. On failure it only closes the dialog and shows the error text.
     */
    private static class FollowOnResultListener implements GsonHttpConnection.OnResultListener<Msg> {

        private User user;
        private BaseAdapter adapter;
        private BaseActivity activity;

        public FollowOnResultListener(User user, BaseAdapter adapter, BaseActivity activity) {
            this.user = user;
            this.adapter = adapter;
            this.activity = activity;
        }

        @Override
        public void onSuccess(Msg msg) {
            activity.showToast(msg.getMessage());
            activity.dismissLoadingsDialog();
            // Flipping the flag locally before the rebind switches the button text between follow
            // and cancel_follow without fetching the list again.
            user.toggleFollow();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(int errno, String strMsg) {
            activity.dismissLoadingsDialog();
            activity.showToast(strMsg);
        }
    }
}
