/*
 * Shows a paged list of posts for the id and fid passed in the launching intent, and lets the user
 * follow or unfollow each post's author. init reads the extras, titles the header with the from
 * label, attaches a TieziAdapter to the PageListLayout and starts the first load. The layout then
 * calls request for each page, which hands off to DataProvider.getThreadList. Follow and unfollow
 * each show a loading dialog, make a network call, and on success (or on a recognised failure
 * message) flip the attention flag on every loaded row by that author through refreshData.
 */
package com.pellebex.pellebex.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.collection.ArrayMap;

import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.dto.LikeBookDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.message.common.MessageManager;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;
import java.util.Map;

public class BookcaseListActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {


    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_FID = "EXTRA_FID";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    private TieziAdapter mAdapter;

    /**
     * Puts the three values under the EXTRA_ keys that init reads back; id and fid go in as ints,
     * matching the getIntExtra calls there.
     */
    public static void startActivity(Context context, int id, int fid, String from) {
        Intent intent = new Intent(context, BookcaseListActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_FID, fid);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    private int mId;
    private int mFid;
    private String mFrom;

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra falls back to 0 for both ids, and that 0 is then sent to getThreadList
        // unchanged.
        mId = intent.getIntExtra(EXTRA_ID, 0);
        mFid = intent.getIntExtra(EXTRA_FID, 0);
        mFrom = intent.getStringExtra(EXTRA_FROM);
        HeadView head = findViewById(R.id.head);
        head.setTitle(mFrom);
        PageListLayout pageListLayout = findViewById(R.id.list_layout);
        // The from label is used both as the header title and as the adapter's second argument.
        mAdapter = new TieziAdapter(this, mFrom);
        pageListLayout.setAdapter(mAdapter);
        pageListLayout.setOnRequestCallBack(this);
        // This must run after the adapter and callback are set, because loading pages goes through
        // request on this activity.
        pageListLayout.loadData();
    }

    @Override
    public void initListener() {
        mAdapter.setOnTieZiListener(new TieziAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                follow(tiezi);

            }

            @Override
            public void onUnFollow(Tiezi tiezi) {

                unFollow(tiezi);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookcase_list;
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // The int id is sent as a string, and the String returned by DataProvider is passed back
        // to PageListLayout unchanged.
        return DataProvider.getThreadList(this, mFid, page, String.valueOf(mId), listener);
    }

    private void follow(Tiezi tiezi) {
        mActivity.showLoadingDialog();
        Map<String, Object> map = new ArrayMap<>();
        // The request body is just these two entries: the action name and the author's uid as the
        // target.
        map.put("action", "addattention");
        map.put("touid", tiezi.getUid());
        Http.http.createApi(Api.class).followUser(map).compose(applySchedulers()).subscribe(new RequestCallBack<LikeBookDto>() {
            @Override
            public void success(LikeBookDto result) {
                mActivity.dismissLoadingsDialog();
                mActivity.showToast(R.string.follow_success_tip);
                refreshData(tiezi);
                String nickName = AccountInfoManager.getInstance().getCurrentAccountNickName();

                // The recipient is the uid from the server response, not from the post, and the
                // text is the current nickname followed by a fixed suffix; both outcomes only
                // redraw the list.
                MessageManager.getInstance().sendMessage(mActivity, result.getUid(), nickName, nickName + "关注了你", "8", new MessageManager.MessageListener() {
                    @Override
                    public void onSuccess() {
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mAdapter.notifyDataSetChanged();

                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                mActivity.dismissLoadingsDialog();
                mActivity.showToast(msg);
                // A failure whose message contains this phrase ("already in the follow list") is
                // still treated as a follow, so the rows are toggled; any other failure only shows
                // the toast.
                if (msg.contains("关注列表中")) {
                    refreshData(tiezi);
                }
            }
        });
    }


    /**
     * Uses the adapter's own list, so the change shows up on the next notifyDataSetChanged without
     * reloading.
     */
    private void refreshData(Tiezi tiezi) {
        List<Tiezi> mTieziList = mAdapter.getAll();
        for (int i=0;i<mTieziList.size();i++){
            // Both sides are compared by value.
            if(TextUtils.equals(mTieziList.get(i).getUid(), tiezi.getUid())){
                // Any value other than "1" becomes "1", so "0" → "1" and "1" → "0"; an author with
                // three loaded posts has all three rows flipped.
                mTieziList.get(i).setAttention(mTieziList.get(i).getAttention().equals("1")?"0":"1");
            }
        }

        mAdapter.notifyDataSetChanged();

    }

    private void unFollow(Tiezi tiezi) {


        mActivity.showLoadingDialog();
        DataProvider.unFollow(mActivity, tiezi.getUid(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg result) {
                mActivity.dismissLoadingsDialog();
                mActivity.showToast(R.string.unfollow_success_tip);
                refreshData(tiezi);
                QMLog.e("afddfa", "取消关注");
            }

            @Override
            public void onFail(int code, String msg) {
                mActivity.dismissLoadingsDialog();
                // A message containing this phrase ("does not exist") is treated as already
                // unfollowed: the rows are toggled and no toast is shown.
                if (msg.contains("不存在")) {
                    refreshData(tiezi);
                } else {
                    mActivity.showToast(msg);
                }
            }
        });
    }
}
