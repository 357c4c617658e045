/*
 * Shows the current user's fans in a paged list. When opened with both a title and a share URL,
 * the list becomes a picker that sends a share message to each ticked fan. The launcher used
 * decides the mode through intent extras, which init copies into fields before initView reads
 * them. PageListLayout drives paging by calling request with a page number. The send presenter
 * reports each message through sendMessageSuccess or sendMessageError, and both redraw the rows so
 * cleared ticks show.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.utils.AppUtils;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityMyFansBinding;
import com.pellebex.pellebex.model.bean.User;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.ui.mine.adapter.UserAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;

public class MyFansActivity extends BaseMvpActivity<ActivityMyFansBinding>
        implements PageListLayout.OnRequestCallBack, SendMessageContract.SendMessageView {

    private PageListLayout mListLayout;
    private UserAdapter mAdapter;
    private SendMessagePresenter mSendMessagePresenter;
    /**
     * Share-mode values read from the intent in init; they stay null when the activity is opened
     * through the no-argument launcher.
     */
    private String mTitle, mShareUrl, mAid;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyFansActivity.class));
        }
    }

    /**
     * The extra keys here must match the ones init reads: "mTitle", "shareUrl" and "aid".
     */
    public static void startActivity(Context context, String title, String shareUrl, String aid) {
        if (context != null) {
            Intent intent=new Intent(context, MyFansActivity.class);
            intent.putExtra("mTitle", title);
            intent.putExtra("shareUrl", shareUrl);
            intent.putExtra("aid", aid);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityMyFansBinding> getBindingClass() {
        return ActivityMyFansBinding.class;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle = getIntent().getStringExtra("mTitle");
        mShareUrl = getIntent().getStringExtra("shareUrl");
        mAid = getIntent().getStringExtra("aid");
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setRightTextColor(AppUtils.getColor(R.color.colorFB7299));
        setTitleText(R.string.my_fans);
        mListLayout = (PageListLayout) findViewById(R.id.page_list);
        mListLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserAdapter(this);
        mAdapter.setSelect(false);
        // Selection mode and the right-hand "done" action only appear when StringUtil.checkStr
        // accepts both title and share URL; otherwise the list is read-only.
        if (StringUtil.checkStr(mTitle) && StringUtil.checkStr(mShareUrl)) {
            setRightText("完成");
            mAdapter.setSelect(true);
        }
        mListLayout.setAdapter(mAdapter);
        mListLayout.setOnRequestCallBack(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first page load, which PageListLayout serves by calling back into request.
        mListLayout.loadData();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mSendMessagePresenter = new SendMessagePresenter(this);
        presenters.add(mSendMessagePresenter);
    }

    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);
        // One message body is built for all ticked users and then sent once per ticked user,
        // clearing each tick first so a second tap does not resend to the same person.
        List<User> list = mAdapter.getAll();
        StringBuilder content = new StringBuilder();
        content.append("好友分享了小说");
        content.append(mTitle);
        content.append("给你：");
        content.append(mShareUrl);
        content.append("｛｛1|");
        content.append(mAid);
        content.append("｝｝");
        // The extension is stripped only after the body is built, so a title "book.txt" gives the
        // subject "book" while the body still says "book.txt".
        mTitle = mTitle.replaceAll("\\.rar|\\.txt|\\.zip", "");
        for (User user : list) {
            if (user.isSelect()) {
                user.setSelect(false);
                // Message type 7 is passed for every send here, with user.getId() as the
                // recipient.
                mSendMessagePresenter.sendMessage(mTitle, content.toString(), 7, user.getId());
            }
        }
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener callback) {
        // The page number comes from PageListLayout, and the callback hands the result back to it;
        // DataProvider's return value is passed through unchanged.
        return DataProvider.getMyFans(this, page, callback);
    }

    @Override
    public void sendMessageSuccess() {
        showSuccessToast("分享成功");
        // Redraws rows so the ticks cleared in onRightTextClicked disappear; the error path does
        // the same.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendMessageError(String errorMsg) {
        showErrorToast(errorMsg);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }
}
