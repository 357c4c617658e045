/*
 * Shows the current user's invite statistics and lets them share an invite link. onCreate inflates
 * and binds the layout, starts initData, and wires the header's tip button to ruleSay, which opens
 * a fixed post detail. initData posts the account uid to Common.SHARE_MONEY and fills the
 * registration count and reward fields from the reply. The button opens a ShareDialog with a link
 * that carries the uid.
 */
package com.pellebex.pellebex.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.JsonUtil;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.dto.ShareMoneyDto;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.LogUtil;
import com.widget.BaseActivity;

import java.util.Map;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ShareActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Binding must come before the head listener below and before the callback in initData,
        // since both use bound views.
        ButterKnife.bind(this);
        initData();
        head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleSay();
            }
        });
    }

    private void ruleSay() {
        // Opens the post detail screen with fixed numeric ids and the TAG_SHARE tag.
        TieziDetailActivity.startActivity(this, 428768, 575, "TAG_SHARE", "");
    }

    private void initData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.SHARE_MONEY, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {
                LogUtil.e("adfsf", tieziListMsg);
                ShareMoneyDto dto = JsonUtil.fromJson(tieziListMsg, ShareMoneyDto.class);
                // When the body or its data is missing, the counters keep whatever text the layout
                // gave them.
                if (dto == null || dto.getData() == null) {
                    return;
                }
                tvCount.setText(dto.getData().getRegisternum());
                tvJifen.setText(dto.getData().getRewards());
            }

            // Failures are ignored: no message is shown and the counters stay unchanged.
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });

    }


    @OnClick({R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String uid = AccountInfoManager.getInstance().getCurrentAccountUId();
                // The uid appears twice, as uid and as u; the link is built afresh on each tap, so
                // it uses whichever account is current at that moment.
                String url = "https://www.share-site.example/readatt/my.php?uid=" + uid + "&u=" + uid;
                ShareDialog mDialog = new ShareDialog(this, "我分享了这些好书给你，快打开看看吧", "您的好友邀请您来阅读啦~~", url);
                mDialog.show();
                break;
        }
    }
}
