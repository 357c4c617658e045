/*
 * Shows the result of a sign-in: the server message, the user's stats and level, and a list of
 * recommended posts. init reads the message from the Intent, and initView wires two lists.
 * initData then fills the stats from AccountInfoManager's cached account and asks
 * BookStackPresenter for the recommend/qd stack, whose result comes back through
 * getBookStackSuccess or getBookStackError. mInfoBeans is the list handed to SignInUserInfoAdapter
 * and is filled afterwards by getInfo. Tapping a post opens its detail, and tapping the VIP hint
 * opens the VIP purchase screen for users who are not VIP.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.qmlibrary.utils.GlideUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityNewSigninBinding;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.InfoBean;
import com.pellebex.pellebex.mvp.contract.common.BookStackContract;
import com.pellebex.pellebex.mvp.presenter.common.BookStackPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.bookcase.adapter.BookStackAdapter;
import com.pellebex.pellebex.ui.mine.adapter.SignInUserInfoAdapter;
import com.pellebex.pellebex.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SignInResultActivity extends BaseMvpActivity<ActivityNewSigninBinding> implements BookStackContract.BookStackView {
    private SignInUserInfoAdapter mInfoAdapter;
    private BookStackAdapter mAdapter;
    /**
     * Backing list for mInfoAdapter; getInfo appends eight entries to it, or none when no account
     * is cached.
     */
    private List<InfoBean> mInfoBeans = new ArrayList<>();
    private BookStackPresenter mBookStackPresenter;
    private String mMessage;

    /**
     * The message travels under the "message" extra, which init reads back.
     */
    public static void startActivity(Context context, String message) {
        Intent intent = new Intent(context, SignInResultActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle saveInstance) {
        super.init(saveInstance);
        mMessage = getIntent().getStringExtra("message");
        // Every ASCII '!' or full-width '！' becomes '!' followed by a line break, so each
        // exclamation ends a line: "A！B!" becomes "A!\nB!\n".
        mMessage = mMessage.replaceAll("!|！", "!\n");
        mBinding.tvMessage.setText(mMessage);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的等级");
        mInfoAdapter = new SignInUserInfoAdapter(mInfoBeans);
        mBinding.recyclerViewInfo.setAdapter(mInfoAdapter);
        mAdapter = new BookStackAdapter(mContext);
        mAdapter.setBookStack(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The list runs no nested scrolling of its own, so it scrolls with its parent.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // mBookStackPresenter is set in createPresenter, which must have run before this call.
        getInfo();
        mBookStackPresenter.getBookStack("recommend", "qd");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mBookStackPresenter = new BookStackPresenter(this);
        presenters.add(mBookStackPresenter);
    }


    private void getInfo() {
        // Without a cached account the method returns before adding any stats, so the info list,
        // level texts, avatar and VIP hint keep their layout defaults.
        UserInfo accountInfo = AccountInfoManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            return;
        }

        // Each value is turned into text by string concatenation, and the order of these eight
        // adds is the order in which they are shown.
        mInfoBeans.add(new InfoBean("达人币", accountInfo.getDarenbi() + ""));
        mInfoBeans.add(new InfoBean("青蔓币", accountInfo.getMoney() + ""));
        mInfoBeans.add(new InfoBean("积分", accountInfo.getTotalcredit() + ""));
        mInfoBeans.add(new InfoBean("威望", accountInfo.getRvrc() + ""));
        mInfoBeans.add(new InfoBean("贡献值", accountInfo.getGongxianzhi() + ""));
        mInfoBeans.add(new InfoBean("发帖", accountInfo.getPostnum() + ""));
        mInfoBeans.add(new InfoBean("签到", accountInfo.getSignCount() + ""));
        mInfoBeans.add(new InfoBean("收到赞", accountInfo.getDig() + ""));


        mBinding.tvLevel1.setText(accountInfo.getMylevel2());
        // Shows how many credits the next level still needs, taken from getNextneedcredit().
        mBinding.tvLevel2.setText("还需" + accountInfo.getNextneedcredit() + "积分");
        mBinding.tvLevel3.setText(accountInfo.getNextlevel());
        GlideUtils.loadAvatar(mContext, accountInfo.getUrl(), mBinding.face);

        // The hint text depends on VIP status at load time; the click listener checks the status
        // again when the hint is tapped.
        if (AccountInfoManager.getInstance().isVip()) {
            mBinding.tvVipHint.setText("今日已完，明日再来");
        } else {
            mBinding.tvVipHint.setText("开通vip看更多每日推荐");
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<BookStackDto>() {
            @Override
            public void onItemClick(BookStackDto bookStackDto, int position) {
                // The post id is stored as text; if Integer.parseInt throws, the exception is
                // caught and the tap does nothing.
                try {
                    TieziDetailActivity.startActivity(mContext, Integer.parseInt(bookStackDto.getTid()), 0, "", "", false);
                } catch (Exception e) {

                }
            }
        });
        mBinding.tvVipHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountInfoManager.getInstance().isVip()) {
                    BuyVipActivity.startActivity(mContext);
                }
            }
        });
    }

    @Override
    protected Class<ActivityNewSigninBinding> getBindingClass() {
        return ActivityNewSigninBinding.class;
    }

    @Override
    public void getBookStackSuccess(List<BookStackDto> bookStack) {
        // Replaces the whole list with the new stack rather than appending to it.
        mAdapter.clear();
        mAdapter.addAll(bookStack);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBookStackError(String error) {
        showErrorToast(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_signin;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
