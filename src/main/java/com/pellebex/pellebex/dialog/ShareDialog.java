/*
 * Shows a near-full-width share sheet built from share_dialog_layout and passes taps on its share
 * targets to ShareUtil. The constructors store the title, content, link and icon link, then init
 * inflates the layout, binds views through ButterKnife, sizes the window and subscribes to clicks.
 * ShareUtil is created after init, which works because it is only read when a click fires. Each
 * share target calls share with its own integer, which closes the dialog and then hands the four
 * strings and that integer to ShareUtil.shareUrl.
 */
package com.pellebex.pellebex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.utils.ShareUtil;

import rx.functions.Action1;

public class ShareDialog extends Dialog {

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
    /**
     * Assigned at the start of init because setButtonLayoutVisibility, called later in init, reads
     * it for the dp conversion.
     */
    private Activity mContext;
    String mShareTitle;
    String mShareContent;
    String mShareUrl;
    String mShareIconUrl;
    /**
     * Read once by init to pick the button row's initial visibility, so it must be assigned before
     * init runs, as the six-argument constructor does.
     */
    boolean isShow;
    ShareUtil mShareUtil;

    /**
     * The shorter forms fill in defaults: a missing icon link becomes an empty string and isShow
     * becomes false, which hides the button row.
     */
    public ShareDialog(Activity context, String shareTitle, String shareContent, String shareUrl) {
        this(context, shareTitle, shareContent, shareUrl, "");
    }

    public ShareDialog(Activity context, String shareTitle, String shareContent, String shareUrl, String shareIconUrl) {
        this(context, shareTitle, shareContent, shareUrl, shareIconUrl, false);
    }

    public ShareDialog(Activity context, String shareTitle, String shareContent, String shareUrl, String shareIconUrl, boolean isShow) {
        super(context);
        mShareTitle = shareTitle;
        mShareContent = shareContent;
        mShareUrl = shareUrl;
        mShareIconUrl = shareIconUrl;
        this.isShow = isShow;
        init(context);
        mShareUtil = new ShareUtil(mContext);
    }

    private void init(Activity context) {
        mContext = context;
        setContentView(R.layout.share_dialog_layout);
        ButterKnife.bind(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 97% of the screen width, truncated: a 1080 px screen gives 1047.6, so 1047 px.
        // Height follows the content.
        params.width = (int) (UIUtil.getScreenWidth(mContext) * 0.97f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setButtonLayoutVisibility(isShow? View.VISIBLE : View.GONE);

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

        RxView.clicks(mWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The integer picks the share destination inside ShareUtil: wechat passes 2,
                // friend_cycle 3, weibo 1, qq 4 and qq_znoe 5.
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
    }

    /**
     * Writes into the layout's own title TextView rather than the window title, so it only works
     * once construction has bound mTitle.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }


    public void setButtonLayoutVisibility(int visibility) {
        mButtonLayout.setVisibility(visibility);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mButtonLayout.getLayoutParams();
        if (params != null) {
            // A hidden row gets a top margin of -2 dp, which pulls the following content up
            // slightly. Any other visibility resets the margin to 0.
            params.topMargin = (visibility == View.GONE ? UIUtil.dip2px(mContext, -2) : 0);
        }
    }

    private void share(int which) {
        // The dialog closes first so that it does not cover the share flow ShareUtil starts.
        dismiss();
        mShareUtil.shareUrl(mShareTitle, mShareContent, mShareUrl, mShareIconUrl, which);
    }
}
