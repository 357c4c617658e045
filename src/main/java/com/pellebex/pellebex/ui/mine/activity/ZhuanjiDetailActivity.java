/*
 * Shows one Zhuanji: its owner's face, name and description on top, and a two-column paged list
 * below, filled by ShoppingListAdapter. Each page is loaded through request with the Zhuanji's id.
 * When the Zhuanji belongs to the signed-in account, the header tip toggles edit mode on the
 * adapter; for anyone else the tip is empty. The like button sends a like request and shows the
 * server's message or error in a toast.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.utils.ImageUtil;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.Zhuanji;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.adapter.ShoppingListAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

import rx.functions.Action1;

public class ZhuanjiDetailActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {

    private static final String EXTRA_ZHUANJI = "EXTRA_ZHUANJI";

    public static void startActivity(Context context, Zhuanji zhuanji) {
        if (context != null) {
            Intent intent = new Intent(context, ZhuanjiDetailActivity.class);
            intent.putExtra(EXTRA_ZHUANJI, zhuanji);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.face)
    SimpleDraweeView face;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.like_btn)
    Button likeBtn;

    @BindView(R.id.head)
    HeadView headView;
    @BindView(R.id.page_list)
    PageListLayout pageListLayout;

    ShoppingListAdapter mAdapter;
    Zhuanji mZhuanji;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanji_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // mZhuanji is null if the extra is missing. Every later use checks for that, and request
        // falls back to an empty id.
        mZhuanji = getIntent().getParcelableExtra(EXTRA_ZHUANJI);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        pageListLayout.setLayoutManager(layoutManager);
        mAdapter = new ShoppingListAdapter(this);
        pageListLayout.setAdapter(mAdapter);
        pageListLayout.setOnRequestCallBack(this);
        // request reads mZhuanji, so mZhuanji is set and the callback is registered before loading
        // starts.
        pageListLayout.loadData();
        // The edit tip appears only when the uid passes StringUtil.checkStr and equals the
        // signed-in account's uid. The check runs before equals is called on the uid.
        if (mZhuanji != null && StringUtil.checkStr(mZhuanji.getUid()) && mZhuanji.getUid().equals(AccountInfoManager.getInstance().getCurrentAccountUId())) {
            headView.setTip("编辑");
        } else {
            headView.setTip("");
        }

        initUserInfo();
        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XOR with true flips the flag, turning false into true and true into false. The
                // whole adapter is then redrawn so every item shows the new mode.
                isEdit = isEdit ^ true;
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
        // With no Zhuanji nothing is filled in and the like button gets no click subscription, so
        // like() never runs with a null mZhuanji.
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
        // Both callbacks dismiss the loading dialog, so it closes whether the like succeeds or
        // fails.
        DataProvider.likeZhuanji(this, mZhuanji.getId(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToast(msg.getMessage());
            }

            @Override
            public void onFail(int reason, String error) {
                dismissLoadingsDialog();
                showToast(error);
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Starts false, so the first tip click enters edit mode and shows the done text.
     */
    boolean isEdit;

    /**
     * The layout calls this with a page number, and the string from DataProvider is returned
     * unchanged.
     */
    @Override
    public String request(int page, GsonHttpConnection.OnResultListener callback) {
        return DataProvider.getZhuanjiDetail(this, mZhuanji != null ? mZhuanji.getId() : "", page, callback);
    }
}
