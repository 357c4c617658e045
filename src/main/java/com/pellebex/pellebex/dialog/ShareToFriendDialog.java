/*
 * Shows a share sheet with the same five external share targets as ShareDialog, plus in-app
 * targets. One tap opens MyFollowActivity, another opens MyFansActivity, and a third hands control
 * to a caller-supplied CallBack. The constructor stores the title, aid, content, links and flags,
 * then runs init to inflate share_to_firend_dialog_layout, bind views, size the window and
 * subscribe to clicks. ShareUtil is created only after that. Every handler dismisses the dialog
 * before acting.
 */
package com.pellebex.pellebex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.mine.activity.MyFansActivity;
import com.pellebex.pellebex.ui.mine.activity.MyFollowActivity;
import com.pellebex.pellebex.utils.ShareUtil;

import rx.functions.Action1;

public class ShareToFriendDialog extends Dialog {

    @BindView(R.id.friend)
    TextView friend;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.ll_line2)
    LinearLayout mLlLine2;
    @BindView(R.id.tv_group)
    TextView mTvGroup;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.button_layout)
    View mButtonLayout;
    @BindView(R.id.left_btn)
    Button mLeftButton;
    @BindView(R.id.right_btn)
    Button mRightButton;
    @BindView(R.id.wechat)
    TextView mWechat;
    @BindView(R.id.friend_cycle)
    TextView mFriendCycle;
    @BindView(R.id.weibo)
    TextView mWeibo;
    @BindView(R.id.qq)
    TextView mQQ;
    @BindView(R.id.qq_znoe)
    TextView mQQZone;
    private Activity mContext;
    String mShareTitle;
    String mShareContent;
    String mShareUrl;
    String mShareIconUrl;
    boolean isShow;
    /**
     * Passed only to the two in-app activities, along with the share title and link.
     */
    private String mAid;
    private boolean mVip;
    ShareUtil mShareUtil;
    /**
     * Optional and null until setCallBack is called. While it is null, a tap on tv_circle only
     * closes the dialog.
     */
    private CallBack callBack;

    /**
     * The parameter order differs from ShareDialog: aid sits between the title and the content.
     */
    public ShareToFriendDialog(Activity context, String shareTitle, String aid, String shareContent,
                               String shareUrl, String shareIconUrl, boolean isShow, boolean isVip) {
        super(context);
        mShareTitle = shareTitle;

        mAid = aid;
        mShareContent = shareContent;
        mShareUrl = shareUrl;
        mShareIconUrl = shareIconUrl;
        // Both flags are stored before init because init reads isShow to decide whether to show
        // the button row.
        this.isShow = isShow;
        this.mVip = isVip;
        init(context);
        mShareUtil = new ShareUtil(mContext);
    }

    private void init(Activity context) {
        mContext = context;
        setContentView(R.layout.share_to_firend_dialog_layout);
        ButterKnife.bind(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 97% of the screen width, truncated: a 720 px screen gives 698.4, so 698 px.
        params.width = (int) (UIUtil.getScreenWidth(mContext) * 0.97f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setButtonLayoutVisibility(isShow ? View.VISIBLE : View.GONE);

        RxView.clicks(mLeftButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });

        RxView.clicks(mRightButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });

        RxView.clicks(friend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
                // The activity receives the title, link and aid, but not the content or the icon
                // link.
                MyFollowActivity.startActivity(getContext(), mShareTitle, mShareUrl, mAid);
            }
        });

        RxView.clicks(mTvGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
                MyFansActivity.startActivity(getContext(), mShareTitle, mShareUrl, mAid);
            }
        });

        RxView.clicks(mWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // These are the same integer codes as in ShareDialog (wechat 2, friend_cycle 3,
                // weibo 1, qq 4, qq_znoe 5), all resolved inside ShareUtil.
                share(2);
            }
        });

        RxView.clicks(mFriendCycle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                share(3);
            }
        });

        RxView.clicks(mWeibo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                share(1);
            }
        });

        RxView.clicks(mQQ).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                share(4);
            }
        });

        RxView.clicks(mQQZone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                share(5);
            }
        });

        RxView.clicks(tvCircle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
                // Checked because setCallBack is optional and may never be called.
                if (callBack != null) {
                    callBack.shareToFriendCircle();
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets the layout's title TextView, not the window title, so it needs the views to be
        // bound first.
        mTitle.setText(title);
    }

    public void setButtonLayoutVisibility(int visibility) {
        mButtonLayout.setVisibility(visibility);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mButtonLayout.getLayoutParams();
        if (params != null) {
            // A hidden row gets a -2 dp top margin. A visible or invisible row resets the margin
            // to 0.
            params.topMargin = (visibility == View.GONE ? UIUtil.dip2px(mContext, -2) : 0);
        }
    }

    private void share(int which) {
        dismiss();
        mShareUtil.shareUrl(mShareTitle, mShareContent, mShareUrl, mShareIconUrl, which);
    }

    /**
     * Can be called at any time, because the tv_circle handler reads the field when the click
     * happens.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void shareToFriendCircle();
    }

}
