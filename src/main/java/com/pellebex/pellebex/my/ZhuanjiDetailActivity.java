/*
 * Shows one album-like Zhuanji passed in as a Parcelable extra: a header with face, name and
 * description, a like button, and a two-column staggered grid of items that PageListLayout loads
 * page by page. Each page request uses the Zhuanji's id. When the current account owns the
 * Zhuanji, the header tip starts as an edit label; clicking the tip toggles the adapter's edit
 * mode, with the label switching between done and edit.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.utils.ImageUtil;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.my.bean.Zhuanji;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.shopping.ShoppingListAdapter;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.StringUtil;
import com.widget.BaseActivity;
import com.widget.PageListLayout;

import rx.functions.Action1;

public class ZhuanjiDetailActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {

    private static final String EXTRA_ZHUANJI = "EXTRA_ZHUANJI";
    @BindView(R.id.head)
    HeadView headView;
    @BindView(R.id.page_list)
    PageListLayout pageListLayout;
    @BindView(R.id.face)
    SimpleDraweeView face;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.like_btn)
    Button likeBtn;

    Zhuanji mZhuanji;
    ShoppingListAdapter mAdapter;

    boolean isEdit;


    /**
     * A null context is ignored, and nothing is started.
     */
    public static void startActivity(Context context, Zhuanji zhuanji) {
        if (context != null) {
            Intent intent = new Intent(context, ZhuanjiDetailActivity.class);
            intent.putExtra(EXTRA_ZHUANJI, zhuanji);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanji_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // This must be read before loadData below, because request() uses mZhuanji to build the
        // page query.
        mZhuanji = getIntent().getParcelableExtra(EXTRA_ZHUANJI);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        pageListLayout.setLayoutManager(layoutManager);
        mAdapter = new ShoppingListAdapter(this);
        pageListLayout.setAdapter(mAdapter);
        pageListLayout.setOnRequestCallBack(this);
        pageListLayout.loadData();
        // Only the owner sees the edit label; others get an empty tip, though the click listener
        // below is attached in both cases.
        if (mZhuanji != null && StringUtil.checkStr(mZhuanji.getUid()) && mZhuanji.getUid().equals(AccountInfoManager.getInstance().getCurrentAccountUId())) {
            headView.setTip("编辑");
        } else {
            headView.setTip("");
        }
        initUserInfo();
        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shows "done" while editing and "edit" otherwise, and the adapter is
                // redrawn so item views pick up the mode.
                isEdit = !isEdit;
                if (isEdit) {
                    headView.setTip(getString(R.string.done));
                } else {
                    headView.setTip(getString(R.string.edit));
                }
                mAdapter.setEdit(isEdit);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initUserInfo() {
        // Without a Zhuanji the header stays blank and the like button gets no click handler.
        if (mZhuanji != null) {
            ImageUtil.loadImage(face, mZhuanji.getFace());
            name.setText(mZhuanji.getUserName());
            desc.setText(mZhuanji.getDescx());
            RxView.clicks(likeBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    like();
                }
            });
        }
    }

    private void like() {
        showLoadingDialog();
        // Both outcomes close the dialog and show the server's message or the error text.
        DataProvider.likeZhuanji(this, mZhuanji.getId(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToast(msg.getMessage());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoadingsDialog();
                showToast(errorMsg);
            }
        });
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // A missing Zhuanji sends an empty id instead of failing here.
        return DataProvider.getZhuanjiDetail(this, mZhuanji != null ? mZhuanji.getId() : "", page, listener);
    }
}
