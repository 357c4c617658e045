/*
 * Shows the current account's share statistics and lets the user share an invite link. init loads
 * the count and reward text from Common.SHARE_MONEY into the two text views. The header tip opens
 * a rules post, and the button opens ShareDialog with a link built from the account uid.
 */
package com.pellebex.pellebex.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.model.dto.ShareMoneyDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.Map;

public class ShareActivity extends BaseActivity {
    /**
     * Filled by ShareActivity_ViewBinding, which also routes the btn click to onViewClicked.
     */
    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.btn)
    Button btn;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ShareActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * Only starts the network load; listeners are attached in initListener.
     */
    @Override
    public void init(Bundle bundle) {
        initData();
    }

    @Override
    public void initListener() {
        head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleSay();
            }
        });
    }

    private void ruleSay() {
        // Opens a fixed post with the TAG_SHARE tag to show the sharing rules.
        TieziDetailActivity.startActivity(this, 428768, 575, "TAG_SHARE", "");
    }

    private void initData() {
        Map<String, String> map = new ArrayMap<>();
        // The request carries only the current account uid.
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.SHARE_MONEY, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                QMLog.e("adfsf", result);
                ShareMoneyDto shareMoneyDto = JsonUtil.fromJson(result, ShareMoneyDto.class);
                // Views are updated only when parsing yields both a body and a data object;
                // otherwise the layout's text stays.
                if (shareMoneyDto != null && shareMoneyDto.getData() != null) {
                    tvCount.setText(shareMoneyDto.getData().getRegisternum());
                    tvJifen.setText(shareMoneyDto.getData().getRewards());
                }
            }

            @Override
            public void onFail(int errType, String errMessage) {

            }
        });
    }

    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String uid = AccountInfoManager.getInstance().getCurrentAccountUId();
                // The uid goes into the link twice, once for each of its two query parameters.
                new ShareDialog(this, "我分享了这些好书给你，快打开看看吧", "您的好友邀请您来阅读啦~~",
                        "http://www.reader.example/share.php?uid=" + uid + "&u=" + uid).show();
                break;
        }
    }
}
