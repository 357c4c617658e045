/*
 * Shows one book list: a paged list of posts, a like count, a like button, a share entry and
 * follow actions on posts. startActivity packs the list id, title and a flag into the intent. init
 * reads them back, configures the adapter and starts the first page load and the like-count
 * request. initListener routes follow clicks to FollowPresenter, whose results return through the
 * FollowView callbacks. PageListLayout calls request for each page, and request delegates to
 * DataProvider with the stored id.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.bean.BaseBean;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.ewhale.callback.HttpCallBack;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.DianZanDto;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.adapter.BookListTieZiAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.JsonUtil;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 书单列表
 */
public class BookListListActivity extends BaseUI implements PageListLayout.OnRequestCallBack, FollowContract.FollowView {

    private BookListTieZiAdapter mAdapter;

    /**
     * Extra keys written by startActivity and read back in init.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_NAME = "EXTRA_NAME";
    private static final String EXTRA_LIKE = "EXTRA_LIKE";

    private String mId;
    /**
     * Copied into the adapter's isRemove flag in init.
     */
    private boolean isMyLike;

    /**
     * A null context is ignored. name travels as a CharSequence and is read back with
     * getCharSequenceExtra for the header title.
     */
    public static void startActivity(Context context, String id, CharSequence name, boolean isMyLike) {
        if (null != context) {
            Intent intent = new Intent(context, BookListListActivity.class);
            intent.putExtra(EXTRA_ID, id);
            intent.putExtra(EXTRA_NAME, name);
            intent.putExtra(EXTRA_LIKE, isMyLike);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.tv_like)
    TextView tvLike;

    private FollowPresenter mFollowPresenter;

    @Override
    public void init(Bundle savedInstanceState) {

        // initListener uses both mFollowPresenter and mAdapter, so both must be assigned here
        // before it runs; otherwise setting the follow listener would fail on a null adapter.
        mFollowPresenter = new FollowPresenter(this);
        Intent intent = getIntent();
        mId = intent.getStringExtra(EXTRA_ID);
        // A missing extra defaults to false.
        isMyLike = intent.getBooleanExtra(EXTRA_LIKE, false);
        QMLog.e("adsfdf", mId + "");
        HeadView headView = findViewById(R.id.head);
        headView.setTitle(intent.getCharSequenceExtra(EXTRA_NAME));
        findViewById(R.id.btnLike).setOnClickListener(likeClick);
        PageListLayout layout = findViewById(R.id.page_list);
        mAdapter = new BookListTieZiAdapter(this,"");
        // The id and remove flag are set on the adapter before it is attached, and loadData then
        // triggers the first call to request.
        mAdapter.cid=mId;
        mAdapter.isRemove = isMyLike;
        layout.setAdapter(mAdapter);
        layout.setOnRequestCallBack(this);
        layout.loadData();
        // The like count is fetched independently of the list load, and only once per init.
        getDianZanCount();
    }

    @Override
    public void initListener() {

        mAdapter.setOnBookListTieZiListener(new BookListTieZiAdapter.OnBookListTieZiListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                mFollowPresenter.followUser(tiezi);
            }
        });
    }


    /**
     * Posts the app and oauth markers plus the list id to the like-count endpoint. A non-empty
     * reply is parsed into DianZanDto, and its dig value is shown after the 喜欢 label. Failures,
     * empty replies and replies without data leave the label unchanged.
     */
    private void getDianZanCount() {
        Map<String, String> params = new ArrayMap<>();
        params.put("from", "app");
        params.put("oauth", "get_favor_shudan_count");
        params.put("cid", mId);
        NetworkUtils.post(this,  HttpConfig.BASE_URL + "/hack.php?H_name=shudan&action=ajax&job=likecount", params, String.class
                , new GsonHttpConnection.OnResultListener<String>() {

                    @Override
                    public void onSuccess(String result) {
                        QMLog.e("Sdfa", result);
                        if (!CheckUtil.isNull(result)) {
                            DianZanDto dianZanDto;
                            dianZanDto = com.pellebex.qmlibrary.http.JsonUtil.fromJson(result, DianZanDto.class);
                            if (dianZanDto != null && dianZanDto.getData() != null) {
                                tvLike.setText("喜欢•" + dianZanDto.getData().getDig());

                            }
                        }

                    }

                    @Override
                    public void onFail(int code, String error) {

                    }
                });
    }

    /**
     * Posts a like for this list, together with the current account's session id, through
     * postDialog. Success needs both ret and a parsed BaseBean that passes httpCheck. Otherwise
     * showFailureToast receives the raw reply, the bean (possibly null) and a default message.
     */
    private View.OnClickListener likeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            Map<String, String> params = new HashMap<>();
            params.put("H_name", "shudan");
            params.put("job", "like");
            params.put("action", "ajax");
            params.put("cid", mId);
            params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
            postDialog(true, Common.LIKE_BOOK_LIST_URL, params, new HttpCallBack() {
                @Override
                public void result(boolean ret, String msg) {
                    BaseBean baseBean = JsonUtil.getBean(msg, BaseBean.class);

                    if (ret && baseBean != null && baseBean.httpCheck()) {

                        showToast("喜欢成功");
                    } else {
                        showFailureToast(msg, baseBean, "加入喜欢失败");
                    }
                }
            });
        }
    };

    /**
     * Called by PageListLayout with each page number; it passes the listener through and returns
     * whatever DataProvider returns for list mId.
     */
    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.getMyBookListDetail(this, mId, page, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_list_list;
    }

    /**
     * The share link carries the current account's uid twice, once in the uid parameter and once
     * in u.
     */
    @OnClick({R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                String uid = AccountInfoManager.getInstance().getCurrentAccountUId();
                ShareDialog shareDialog=new ShareDialog(this,"我分享了这些好书给你，快打开看看吧","",
                        "http://www.share-site.example/share.php?uid="+uid+"&u="+uid);
                shareDialog.show();
                break;
        }

    }

    /**
     * The cast holds because the adapter listener only passes Tiezi objects to followUser. The
     * follow state is flipped locally and the whole list is redrawn instead of being reloaded.
     */
    @Override
    public void followSuccess(IFollow follow) {
        dismissLoadingsDialog();
        showToast(R.string.follow_success_tip);
        Tiezi tiezi = (Tiezi) follow;
        tiezi.toggleFollow();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followError(String msg) {
        dismissLoadingsDialog();
        showToast(msg);
    }

    /**
     * Unfollow results are not handled on this screen.
     */
    @Override
    public void unFollowSuccess(IFollow follow) {

    }

    @Override
    public void unFollowError(String msg) {

    }



}
