/*
 * Collects a phone number and posts it with the current account uid to bind it, then returns to
 * MainActivity. The optional url and title extras are read in onCreate and forwarded to
 * MainActivity on success and on both back paths, so every exit relaunches MainActivity before
 * finishing. The submit handler validates the input locally and shows a loading dialog. The
 * network callback dismisses that dialog before parsing the reply into ThridBindPhoneDto with
 * JsonUtil.
 */
package com.pellebex.pellebex.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.JsonUtil;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.MainActivity;
import com.pellebex.pellebex.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.LogUtil;
import com.utils.CheckUtil;
import com.widget.BaseActivity;

import java.util.Map;

public class ThridBindPhoneActivity extends BaseActivity {

    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.signupBtn)
    Button signupBtn;

    /**
     * These come from the three-argument startActivity and are null when the screen is launched
     * through the one-argument form.
     */
    private String mUrl;
    private String mTitle;

    /**
     * Starts the screen without extras, so mUrl and mTitle stay null and MainActivity receives
     * nulls.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ThridBindPhoneActivity.class);
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, String url, String title) {
        if (context != null) {
            Intent intent = new Intent(context, ThridBindPhoneActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_thridphone);

        // Read before any listener can fire, because both the back paths and the success path use
        // them.
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");

        ButterKnife.bind(this);
        head.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header back button forwards url and title, as does the system back key
                // below.
                MainActivity.startActivity(ThridBindPhoneActivity.this, mUrl, mTitle);
                ThridBindPhoneActivity.this.finish();
            }
        });

    }

    /**
     * The system back key also relaunches MainActivity rather than just popping this screen.
     */
    @Override
    public void onBackPressed() {
        MainActivity.startActivity(this, mUrl, mTitle);
        ThridBindPhoneActivity.this.finish();
    }

    @OnClick({R.id.signupBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signupBtn:
                // The input is trimmed, so spaces alone count as empty.
                String phone = etContent.getText().toString().trim();
                // Empty input shows one toast and sends nothing; otherwise
                // CheckUtil.isMobileCorrect must accept the number before any request is made.
                if (CheckUtil.isNull(phone)) {
                    showToas("手机号不能为空");
                } else {
                    if (CheckUtil.isMobileCorrect(phone)) {
                        //绑定手机号
                        Map<String, String> params = new ArrayMap<String, String>();
                        // The uid comes from the current account. NetworkUtils.post sends the
                        // params and returns the response as a raw String.
                        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
                        params.put("mobile", phone);
                        showLoadingDialog();
                        NetworkUtils.post(this, Common.BIND_THRID_PHONE, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                            @Override
                            public void onSuccess(String tieziListMsg) {
                                // Logs the raw reply before it is parsed.
                                LogUtil.e("绑定手机2", tieziListMsg);
                                dismissLoadingsDialog();
                                // When parsing yields null, a generic failure toast is shown
                                // instead.
                                ThridBindPhoneDto thridBindPhoneDto = JsonUtil.fromJson(tieziListMsg, ThridBindPhoneDto.class);
                                if (thridBindPhoneDto != null) {
                                    // Either errorCode "1" or status "20000" counts as success.
                                    // A missing field simply does not match.
                                    if ("1".equals(thridBindPhoneDto.getErrorCode()) || "20000".equals(thridBindPhoneDto.getStatus())) {
                                        showToas("绑定成功");
                                        MainActivity.startActivity(ThridBindPhoneActivity.this, mUrl, mTitle);
                                        ThridBindPhoneActivity.this.finish();
                                    } else {
                                        // On failure the server's message is shown as-is, and the
                                        // screen stays open for another try.
                                        showToas(thridBindPhoneDto.getMessage());
                                    }
                                } else {
                                    showToas("绑定失败");
                                }

                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                dismissLoadingsDialog();
                            }
                        });

                    } else {
                        showToas("请输入正确的手机号");
                    }
                }
                break;
        }
    }
}
