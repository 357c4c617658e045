package com.pellebex.pellebex.ui.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.SingleListener;
import com.google.android.material.appbar.AppBarLayout;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentMessageBinding;
import com.pellebex.pellebex.model.dto.MessageCountDto;
import com.pellebex.pellebex.mvp.contract.message.MessageContract;
import com.pellebex.pellebex.mvp.presenter.message.MessagePresenter;
import com.pellebex.pellebex.ui.message.activity.LikeMessageActivity;
import com.pellebex.pellebex.ui.message.fragment.FileMessageFragment;
import com.pellebex.pellebex.ui.message.fragment.PrivateMessageFragment;
import com.pellebex.pellebex.ui.mine.activity.MessageNotificationActivity;

import java.util.List;

/**
 * The Messages tab of MainActivity. Its lower part shows either the private conversations or the
 * file messages; the two entries above open the likes/follows and the system notifications. The
 * unread counts come from MessagePresenter: likes and system counts are shown beside their
 * entries, unread file messages light the red dot of the file tab.
 */
public class MessageFragment extends BaseMvpFragment<FragmentMessageBinding> implements MessageContract.MessageView {

    private static final String TAG_PRIVATE = "message_private";
    private static final String TAG_FILE = "message_file";

    private MessagePresenter mMessagePresenter;
    private PrivateMessageFragment mPrivateMessageFragment;
    private FileMessageFragment mFileMessageFragment;
    private CharSequence mLikeLabel;
    private CharSequence mSystemLabel;

    @Override
    protected Class<FragmentMessageBinding> getBindingClass() {
        return FragmentMessageBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        super.initView();
        mLikeLabel = mBinding.tvFavoriteAttentionDig.getText();
        mSystemLabel = mBinding.tvSystemMessage.getText();

        // Child fragments kept by the manager after a restore are reused.
        FragmentManager manager = getChildFragmentManager();
        Fragment privateFragment = manager.findFragmentByTag(TAG_PRIVATE);
        Fragment fileFragment = manager.findFragmentByTag(TAG_FILE);
        mPrivateMessageFragment = privateFragment instanceof PrivateMessageFragment
                ? (PrivateMessageFragment) privateFragment : new PrivateMessageFragment();
        mFileMessageFragment = fileFragment instanceof FileMessageFragment
                ? (FileMessageFragment) fileFragment : new FileMessageFragment();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!mPrivateMessageFragment.isAdded()) {
            transaction.add(R.id.fl_content, mPrivateMessageFragment, TAG_PRIVATE);
        }
        if (!mFileMessageFragment.isAdded()) {
            transaction.add(R.id.fl_content, mFileMessageFragment, TAG_FILE);
        }
        transaction.commitNow();
        showPrivateMessage(true);
    }

    /**
     * true shows the private conversations, false the file messages.
     */
    private void showPrivateMessage(boolean showPrivate) {
        getChildFragmentManager().beginTransaction()
                .show(showPrivate ? mPrivateMessageFragment : mFileMessageFragment)
                .hide(showPrivate ? mFileMessageFragment : mPrivateMessageFragment)
                .commit();
        mBinding.tvMyMessage.setSelected(showPrivate);
        mBinding.tvFileMessage.setSelected(!showPrivate);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvMyMessage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                showPrivateMessage(true);
            }
        });
        mBinding.rlFile.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                showPrivateMessage(false);
            }
        });
        mBinding.tvFavoriteAttentionDig.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                LikeMessageActivity.startActivity(mContext);
            }
        });
        mBinding.tvSystemMessage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                MessageNotificationActivity.startActivity(mContext);
            }
        });
        // The lists may be pulled to refresh only while the header is fully expanded.
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                boolean expanded = verticalOffset == 0;
                if (mPrivateMessageFragment.isAdded() && mPrivateMessageFragment.getView() != null) {
                    mPrivateMessageFragment.enableRefresh(expanded);
                }
                if (mFileMessageFragment.isAdded() && mFileMessageFragment.getView() != null) {
                    mFileMessageFragment.enableRefresh(expanded);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadCounts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadCounts();
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "UNREAD_MESSAGE_COUNT":
            case "HAS_UNREAD_MESSAGE":
            case "LOGIN_SUCCESS":
                loadCounts();
                break;
            default:
                break;
        }
    }

    private void loadCounts() {
        mMessagePresenter.newLikeMessageCount();
        mMessagePresenter.getSystemMessageCount();
        mMessagePresenter.getUnreadFileMessageCount();
    }

    /**
     * A count above 0 is shown after the entry's own label, e.g. "label (3)".
     */
    private void showCount(TextView view, CharSequence label, MessageCountDto dto) {
        int count = dto == null ? 0 : dto.getMessageNumber();
        view.setText(count > 0 ? label + " (" + count + ")" : label);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mMessagePresenter = new MessagePresenter(this));
    }

    @Override
    public void newLikeMessageCountSuccess(MessageCountDto messageCountDto) {
        showCount(mBinding.tvFavoriteAttentionDig, mLikeLabel, messageCountDto);
    }

    @Override
    public void newLikeMessageCountError(String message) {
        showErrorToast(message);
    }

    @Override
    public void getSystemMessageCountSuccess(MessageCountDto messageCountDto) {
        showCount(mBinding.tvSystemMessage, mSystemLabel, messageCountDto);
    }

    @Override
    public void getSystemMessageCountError(String message) {
        showErrorToast(message);
    }

    @Override
    public void getUnreadFileMessageCountSuccess(MessageCountDto messageCountDto) {
        boolean unread = messageCountDto != null && messageCountDto.getMessageNumber() > 0;
        mBinding.tvRed.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getUnreadFileMessageCountError(String message) {
        showErrorToast(message);
    }
}
