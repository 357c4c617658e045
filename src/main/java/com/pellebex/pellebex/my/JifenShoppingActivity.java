/*
 * Shows the signed-in account's avatar and name, plus a count line built from getDarenbi with
 * R.string.drb_count, above a paged list of goods. The list is a PageListLayout with a
 * JiFenShoppingAdapter, and its pages come from DataProvider.getGoodList through the request
 * callback. The record button opens MyJiFenRecordActivity. ButterKnife.bind must run before init,
 * which uses the bound views.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.utils.ImageUtil;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.my.adapter.JiFenShoppingAdapter;
import com.pellebex.pellebex.my.bean.UserInfo;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.widget.BaseActivity;
import com.widget.PageListLayout;

import rx.functions.Action1;

public class JifenShoppingActivity extends BaseActivity {

    @BindView(R.id.face)
    SimpleDraweeView face;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.list_layout)
    PageListLayout listLayout;
    @BindView(R.id.my_jifen_record)
    Button jifenRecordBtn;

    private JiFenShoppingAdapter mAdapter;

    public static void startActivity(Context context) {
        // A null context starts nothing.
        if (context != null) {
            Intent intent = new Intent(context, JifenShoppingActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_shopping);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Each click that RxView emits opens the record screen.
        RxView.clicks(jifenRecordBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyJiFenRecordActivity.startActivity(JifenShoppingActivity.this);
            }
        });

        updateMyInfo();
        listLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JiFenShoppingAdapter(this);
        listLayout.setAdapter(mAdapter);
        listLayout.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                // Inside this callback, this is the OnRequestCallBack, not the activity. The page
                // number and listener are passed on unchanged, and getGoodList's string is
                // returned to the layout.
                return DataProvider.getGoodList(this, page, listener);
            }
        });
        listLayout.loadData();
    }

    private void updateMyInfo() {
        UserInfo info = AccountInfoManager.getInstance().getAccountInfo();
        // Without account info, the header keeps what the layout set.
        if (info != null) {
            ImageUtil.loadImage(face, info.getUrl());
            name.setText(info.getName());
            desc.setText(getString(R.string.drb_count, info.getDarenbi()));
        }
    }
}
