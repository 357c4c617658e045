/*
 * Shows a list of users with a follow button, in one of three tap modes set by the constructor's
 * title and by setRank. With a title, tapping a user asks for confirmation and sends that user a
 * share message built from title and content. Without one, a tap opens the user's bookshelf in
 * rank mode or their profile otherwise. The follow button calls the server and
 * FollowOnResultListener flips the local User's state and redraws. A page-control row is always
 * appended after non-empty data, forwarding page taps to the PagesListener and showing the numbers
 * given to setPage.
 */
package com.pellebex.pellebex.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.ui.adapter.BaseAdapter;
import android.utils.Toast;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.HintDialog;
import com.pellebex.pellebex.dialog.LoadingDialog;
import com.pellebex.pellebex.my.ShujiaActivity;
import com.pellebex.pellebex.my.bean.User;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.user.UserInfoMainActivity;
import com.utils.CheckUtil;
import com.widget.BaseActivity;

import rx.functions.Action1;

public class FollowAdapter extends BaseAdapter<User, BaseAdapter.ViewHolder> {

    private Context mContext;
    /**
     * A non-null title turns item taps into sharing; content is the text or link that gets shared.
     */
    private String title;
    private String content;
    private CallBack callBack;
    private int currentPage;
    private int totalPage;
    private PagesListener pageListener;

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        // Taps on the page row are ignored here; its own buttons handle paging.
        if (getItemViewType(position) == 2) {

        } else {
            User friend = getItem(position);
            // Share mode: the message is sent only after the HintDialog is confirmed, and a
            // loading dialog stays up until the request ends.
            if (!CheckUtil.isNull(title)) {
                HintDialog dialog = new HintDialog(mContext);
                dialog.show();
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onComfirm() {
                        LoadingDialog loadingDialog = new LoadingDialog(mContext, R.style.loading_dialog);
                        loadingDialog.show();
                        String showcontent;
                        // Content holding the upload path, or ending in .txt, .rar or .zip, is
                        // sent as a shared novel naming the title; anything else is sent as a
                        // shared post under the current account's nickname.
                        if (content.contains("upload/api_UploadFile") || content.endsWith(".txt") || content.endsWith(".rar") || content.endsWith(".zip")) {
                            showcontent = "好友分享了小说" + title + "给你：" + content;
                        } else {
                            showcontent = AccountInfoManager.getInstance().getCurrentAccountNickName() + "分享了个帖子给你：" + content;
                        }
                        // The request addresses the tapped user by name, not by id.
                        DataProvider.shareToFriend(mContext, friend.getName(), title, showcontent, new GsonHttpConnection.OnResultListener<String>() {
                            @Override
                            public void onSuccess(String s) {
                                loadingDialog.dismiss();
                                Toast.makeText(mContext, "发送成功", 0).show();
                            }

                            @Override
                            public void onFail(int i, String s) {
                                loadingDialog.dismiss();
                                Toast.makeText(mContext, s, 0).show();
                            }
                        });
                    }
                });

            } else {
                // Without a title, rank mode opens the user's bookshelf with the id as a string
                // and normal mode opens their profile page.
                if (isRank) {
                    ShujiaActivity.startActivity(mContext, String.valueOf(friend.getId()));
                } else {
                    UserInfoMainActivity.startActivity(mContext, friend.getId());
                }
            }
        }
    }

    /**
     * Copied into each ViewHolder when it is created, so setRank only affects holders made
     * afterwards; onItemClick reads it on every tap.
     */
    private boolean isRank = false;

    public FollowAdapter(Context context, String title, String content, PagesListener listener) {
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.pageListener = listener;
    }

    public void setRank(boolean rank) {
        isRank = rank;
    }


    /**
     * Stores both page numbers and redraws so the page row's hint updates; setPage(int) keeps the
     * earlier total.
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        notifyDataSetChanged();
    }

    public void setPage(int currentPage) {
        this.currentPage = currentPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one page row after any non-empty list: 20 users give 21 rows, with position 20 as
        // the page row; an empty list stays at 0 rows.
        return super.getItemCount() > 0 ? super.getItemCount() + 1 : super.getItemCount();
    }

    // The last row is the page control (view type 2)
    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 2 : super.getItemViewType(position);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // Inflated with no parent, so PageHolder sets its own width and height.
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, null));
        } else {
            Context context = parent.getContext();
            // A null root discards the layout's own size, so each user row is given full width and
            // a fixed 65 dp height below.
            View view = LayoutInflater.from(context).inflate(R.layout.my_follow_item_layout, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    UIUtil.dip2px(context, 65));
            view.setLayoutParams(params);
            return new ViewHolder(view, isRank);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack(int position);
    }

    /**
     * button is filled from follow_btn by FollowAdapter$ViewHolder_ViewBinding. user and adapter
     * are set in update and read by the click handler at tap time, so a row must be bound before
     * its button is used.
     */
    static class ViewHolder extends UserAdapter.ViewHolder<User> {
        @BindView(R.id.follow_btn)
        Button button;
        User user;
        private boolean isRank = false;
        BaseAdapter adapter;

        public ViewHolder(View itemView, boolean isRank) {
            super(itemView);
            this.isRank = isRank;
            BaseActivity activity = (BaseActivity) itemView.getContext();
            // One subscription per holder: it calls unFollow if the bound user is followed and
            // follow otherwise, and both report to a FollowOnResultListener holding that user.
            RxView.clicks(button).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    activity.showLoadingDialog();
                    if (user.isFollow()) {
                        DataProvider.unFollow(activity, user.getId(), new FollowOnResultListener(user,adapter, activity));
                    } else {
                        DataProvider.follow(activity, user.getId(), new FollowOnResultListener(user, adapter,activity));
                    }
                }
            });
        }

        @Override
        public void update(BaseAdapter adapter, int position, User object) {
            super.update(adapter, position, object);
            this.adapter = adapter;
            this.user = object;
            // The flag is fixed per holder, so a holder made in rank mode keeps its button hidden.
            if (isRank) {
                button.setVisibility(View.GONE);
            }
            // The label follows the current state: cancel for a followed user, follow otherwise.
            button.setText(object.isFollow() ? R.string.cancel_follow : R.string.follow);
        }

    }


    /**
     * The local User changes only on success: the server message is toasted, the follow flag is
     * flipped and the list is redrawn so the button label updates. On failure the state stays as
     * it was.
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
            user.toggleFollow();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            activity.dismissLoadingsDialog();
            activity.showToast(errorMsg);
        }
    }


    /**
     * Page-control row; its buttons forward to pageListener and read currentPage and totalPage at
     * tap time.
     */
    private class PageHolder extends BaseAdapter.ViewHolder<User> {

        View tvUp;
        EditText etPage;
        View tvNext;
        View btnOk;

        public PageHolder(View itemView) {
            super(itemView);
            tvUp = itemView.findViewById(R.id.tvUp);
            etPage = (EditText) itemView.findViewById(R.id.etPage);
            tvNext = itemView.findViewById(R.id.tvNext);
            btnOk = itemView.findViewById(R.id.btnOk);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            itemView.setLayoutParams(params);
        }

        @Override
        public void update(BaseAdapter adapter, int position, User obj) {
            tvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageListener != null) {
                        pageListener.pageUp(currentPage);
                    }
                }
            });
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageListener != null) {
                        pageListener.pageNext(currentPage, totalPage);
                    }
                }
            });

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageListener != null) {
                        // The typed text goes over unparsed together with the total, and the field
                        // is cleared so the hint returns.
                        pageListener.btnOk(etPage.getText().toString(), totalPage);
                        etPage.setText("");
                    }
                }
            });

            // For page 2 of 5 the hint reads 2/5.
            etPage.setHint(currentPage + "/" + totalPage);
        }
    }
}
