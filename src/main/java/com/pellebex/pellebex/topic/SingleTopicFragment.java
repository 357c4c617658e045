/*
 * Shows a paged post list for one id/fid pair as a fragment and offers the same follow/unfollow
 * toggles as the activity list. The PageListLayout is built in code and only added to the
 * fragment's root FrameLayout once page 1 has arrived. Its request callback wraps the layout's
 * listener so it can forward each result and then do the attach. An event-bus handler switches
 * nested scrolling on the list on or off.
 */
package com.pellebex.pellebex.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.eventbus.EventCode;
import com.pellebex.pellebex.model.dto.LikeBookDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.TieziListMsg;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.message.common.MessageManager;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;
import java.util.Map;

public class SingleTopicFragment extends BaseFragment {
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_FID = "EXTRA_FID";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    PageListLayout mPageListLayout;
    /**
     * Held as a String because the arguments carry it with putString; it is passed straight to
     * getThreadList.
     */
    private String mId;
    private int mFid;
    private CharSequence mFrom;
    private TieziAdapter mAdapter;
    private FrameLayout mRootView;


    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        // Reading an int-typed entry through getString returns null, so callers must put EXTRA_ID
        // as a String.
        mId = bundle.getString(EXTRA_ID);
        // getInt falls back to 0 when EXTRA_FID is absent.
        mFid = bundle.getInt(EXTRA_FID);
        mFrom = bundle.getString(EXTRA_FROM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_topic_layout;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Created without a parent, which is what the getParent check in the page-1 callback
        // relies on.
        mPageListLayout = new PageListLayout(getContext());
        mPageListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TieziAdapter(getContext(), mFrom);
        mPageListLayout.setAdapter(mAdapter);
        mPageListLayout.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                // The wrapper passes the result to the layout's listener before attaching, so the
                // adapter already has rows when the list appears.
                return DataProvider.getThreadList(getContext(), mFid, page, mId, new GsonHttpConnection.OnResultListener<TieziListMsg>() {
                    @Override
                    public void onSuccess(TieziListMsg result) {
                        listener.onSuccess(result);
                        // the list is attached to the root only once the first page has arrived
                        if (page == 1) {
                            // When the fragment is no longer attached to an activity, the attach
                            // step is skipped; the result has already been passed on.
                            if (getActivity() == null) {
                                return;
                            }
                            // The view change is posted to the UI thread, where Android requires
                            // view-tree changes to happen.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // MATCH_PARENT both ways, so the list fills the root.
                                    final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                    // A refresh asks for page 1 again; the list is added once.
                                    mRootView = (FrameLayout) getView();
                                    if (mRootView != null && mPageListLayout.getParent() == null) {
                                        mRootView.addView(mPageListLayout, params);
                                    }
                                }
                            });

                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failures are only forwarded, so if page 1 fails the list is never added
                        // to the root.
                        listener.onFail(code, msg);
                    }
                });
            }
        });
        // Starts page 1, which leads to the attach in the success callback above.
        mPageListLayout.loadData();
    }

    @Override
    protected boolean bindEventHere() {
        // Returning true makes this fragment receive events, which the nested-scrolling handler
        // below depends on.
        return true;
    }

    @Override
    protected void initListener() {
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
    protected void onEventComing(EventCenter center) {
        super.onEventComing(center);
        if (EventCode.HOME_NESTED_SCROLLING_ENABLED_EVENT == center.getEventCode()) {
            // This event must carry a Boolean. Any other payload type throws on the cast, and a
            // null payload fails on unboxing.
            boolean state = (Boolean) center.getData();
            // Only the inner RecyclerView is switched; the page layout itself is left as it is.
            mPageListLayout.getRecyclerView().setNestedScrollingEnabled(state);
        }
    }


    /**
     * Same flow as the activity: a request with the addattention action and the author's uid, then
     * a toast, a toggle of that author's rows, and a message to the uid from the response.
     */
    private void follow(Tiezi tiezi) {
        mActivity.showLoadingDialog();
        Map<String, Object> map = new ArrayMap<>();
        map.put("action", "addattention");
        map.put("touid", tiezi.getUid());
        Http.http.createApi(Api.class).followUser(map).compose(applySchedulers()).subscribe(new RequestCallBack<LikeBookDto>() {
            @Override
            public void success(LikeBookDto result) {
                mActivity.dismissLoadingsDialog();
                mActivity.showToast(R.string.follow_success_tip);
                refreshData(tiezi);
                String nickName = AccountInfoManager.getInstance().getCurrentAccountNickName();

                // Both message outcomes only redraw; the rows were already toggled before the
                // message was sent.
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
                // A failure containing this phrase still counts as a follow and toggles the rows;
                // any other failure only shows the toast.
                if (msg.contains("关注列表中")) {
                    refreshData(tiezi);
                }
            }
        });
    }


    /**
     * Toggles the flag on every row by this author and redraws; uids are compared by value.
     */
    private void refreshData(Tiezi tiezi)
    {
        List<Tiezi> mTieziList=mAdapter.getAll();
        for (int i=0;i<mTieziList.size();i++) {
            if (TextUtils.equals(mTieziList.get(i).getUid(), tiezi.getUid())) {
                // Any value other than "1" becomes "1": "0" → "1", "1" → "0".
                mTieziList.get(i).setAttention(mTieziList.get(i).getAttention().equals("1")?"0":"1");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void unFollow(Tiezi tiezi) {
        mActivity.showLoadingDialog();
        // A success toggles the author's rows back and writes a log line with a fixed tag.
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
                // A message containing this phrase toggles the rows without a toast; any other
                // failure is only shown to the user.
                if (msg.contains("不存在")) {
                    refreshData(tiezi);
                } else {
                    mActivity.showToast(msg);
                }
            }
        });
    }

}
