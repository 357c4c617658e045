/*
 * Shows a share sheet on BaseDialog with a data-bound layout, configured through a nested Builder
 * that carries the share strings and an optional OnShareListener. Builder.build creates the dialog
 * and attaches itself, and the click handlers later read it back through getBuilder(). The five
 * external targets dismiss the dialog, call share with an integer and then notify the listener;
 * the friend and tv_circle views only dismiss and notify. share sends the builder's title, content
 * and icon link, together with HttpConfig.SHARE_BASE_URL as the link, to ShareUtil.shareUrl.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.UiUtils;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogShareBinding;
import com.pellebex.pellebex.utils.ShareUtil;

/**
 * 分享
 */
public class ShareWithFriendDialog extends BaseDialog<DialogShareBinding> {

    /**
     * Created in init from getActivity(), so share depends on init having run before any click.
     */
    private ShareUtil mShareUtil;

    @Override
    protected void init() {
        super.init();
        mShareUtil = new ShareUtil(getActivity());
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width, truncated: a 1080 px screen gives 864 px. Height wraps
        // the content.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.friend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The sheet closes before the listener runs, so a listener that opens new UI is
                // not covered by it.
                dismiss();

                // The Builder is read and cast again on every click. The listener is optional, so
                // a null one skips the callback.
                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToFriend();
                }
            }
        });
        mBinding.wechat.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                // The integer chooses the destination inside ShareUtil: wechat uses 2,
                // friend_cycle 3, weibo 1, qq 4 and qq_znoe 5. Sharing starts before the listener
                // is told about it.
                share(2);

                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToWeChat();
                }
            }
        });
        mBinding.friendCycle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                share(3);

                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToWeChatFriendCircle();
                }
            }
        });
        mBinding.weibo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                share(1);

                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToSina();
                }
            }
        });
        mBinding.qq.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                share(4);

                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToQQ();
                }
            }
        });
        mBinding.qqZnoe.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                share(5);

                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToQQZone();
                }
            }
        });
        mBinding.tvCircle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();

                if (((Builder) getBuilder()).mOnShareListener != null) {
                    ((Builder) getBuilder()).mOnShareListener.shareToFriendCircle();
                }
            }
        });
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected Class<DialogShareBinding> getBindingClass() {
        return DialogShareBinding.class;
    }

    /**
     * Writes to the bound title view, so it only works once mBinding exists.
     */
    public void setTitle(CharSequence title) {
        mBinding.title.setText(title);
    }

    private void share(int which) {
        dismiss();

        Builder builder = (Builder) getBuilder();
        // Without a Builder there is nothing to share, so the method returns after closing the
        // dialog.
        if (builder == null) {
            return ;
        }

        // The shared link is the constant HttpConfig.SHARE_BASE_URL. The title, content and icon
        // link come from the builder, and any of them is null if it was never set.
        mShareUtil.shareUrl(builder.mShareTitle, builder.mShareContent, HttpConfig.SHARE_BASE_URL, builder.mShareIconUrl, which);
    }

    /**
     * Every method has an empty body, so callers override only the events they need.
     */
    public static abstract class OnShareListener {
        public void shareToWeChat(){}
        public void shareToQQ(){}
        public void shareToSina(){}
        public void shareToQQZone(){}
        public void shareToWeChatFriendCircle(){}
        public void shareToFriendCircle(){}
        public void shareToFriend(){}
    }

    /**
     * Each setter returns this, so calls can be chained before build().
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        private boolean isShow;
        private String mAid;
        private String mShareTitle;
        private String mShareContent;
        private String mShareUrl;
        private String mShareIconUrl;
        private OnShareListener mOnShareListener;

        public OnShareListener getOnShareListener() {
            return mOnShareListener;
        }

        public Builder setOnShareListener(OnShareListener onShareListener) {
            mOnShareListener = onShareListener;
            return this;
        }

        public String getShareTitle() {
            return mShareTitle;
        }

        public Builder setShareTitle(String shareTitle) {
            mShareTitle = shareTitle;
            return this;
        }

        public String getShareContent() {
            return mShareContent;
        }

        public Builder setShareContent(String shareContent) {
            mShareContent = shareContent;
            return this;
        }

        public String getShareUrl() {
            return mShareUrl;
        }

        public Builder setShareUrl(String shareUrl) {
            mShareUrl = shareUrl;
            return this;
        }

        public String getShareIconUrl() {
            return mShareIconUrl;
        }

        public Builder setShareIconUrl(String shareIconUrl) {
            mShareIconUrl = shareIconUrl;
            return this;
        }

        public boolean isShow() {
            return isShow;
        }

        public Builder setShow(boolean show) {
            isShow = show;
            return this;
        }

        public String getAid() {
            return mAid;
        }

        public Builder setAid(String aid) {
            mAid = aid;
            return this;
        }

        @Override
        public <D extends BaseDialog> D build() {
            ShareWithFriendDialog dialog = new ShareWithFriendDialog();
            dialog.setBuilder(this);
            return (D) dialog;
        }
    }


}
