/*
 * Lets the user pick tags from a server-supplied set, add tags of their own through a dialog, and
 * save the picked ones one at a time before returning to MainActivity. mData holds every tag
 * shown, in the same order as the chip views in the flexbox, and each chip toggles the select flag
 * of its own mData entry. Confirming copies the selected entries into mHasSelectData. saveBiaoQian
 * then walks that list by index with one POST per tag, spacing the steps through the Handler.
 * Every exit path, including a failed save and the back button, opens MainActivity and finishes
 * through finishIdle.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.http.JsonUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.MainActivity;
import com.pellebex.pellebex.dialog.BiaoQianDialog;
import com.pellebex.pellebex.dto.SelectBiaoDto;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.util.Constans;
import com.pellebex.pellebex.util.LogUtil;
import com.utils.ToastUtils;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectBiaoQianActivity extends BaseActivity {

    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;


    /**
     * Index i of this list matches the i-th chip in flexboxLayout. Each chip reads and toggles its
     * entry by that index.
     */
    private List<SelectBiaoDto.DataBean> mData = new ArrayList<>();
    /**
     * Snapshot of the selected tags taken on confirm. saveBiaoQian indexes into it.
     */
    private List<SelectBiaoDto.DataBean> mHasSelectData = new ArrayList<>();

    /**
     * Each message's what is the index of the next tag to save, so a delayed message resumes the
     * save chain.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            saveBiaoQian(message.what);
            return false;
        }
    });

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SelectBiaoQianActivity.class);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_biaoqian;
    }

    public void initActivity(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        Map<String, String> params = new ArrayMap<>();

        showLoadingDialog();
        // The params map is sent empty. The loading dialog stays up until one of the callbacks
        // dismisses it.
        NetworkUtils.post(this, Constans.randomBiaoQian, params,
                String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String tieziListMsg) {
                        dismissLoadingsDialog();
                        LogUtil.e("Sdfa", tieziListMsg);
                        SelectBiaoDto dto = JsonUtil.fromJson(tieziListMsg, SelectBiaoDto.class);
                        if (dto != null) {
                            // Clearing before adding keeps mData aligned with the chips added
                            // below, index for index.
                            mData.clear();
                            mData.addAll(dto.getData());
                            LogUtil.e("safdf", com.pellebex.pellebex.util.JsonUtil.toJson(mData));
                            for (int i = 0; i < dto.getData().size(); i++) {
                                flexboxLayout.addView(createNewFlexItemTextView(dto.getData().get(i), i));
                            }
                            // The add chip is placed after every tag chip.
                            flexboxLayout.addView(createAddView());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        dismissLoadingsDialog();
                        ToastUtils.showToast(SelectBiaoQianActivity.this.mContext, errorCode, errorMsg);
                    }
                });
    }

    public void initListener() {
    }

    @OnClick({R.id.btn_ok, R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                mHasSelectData.clear();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        mHasSelectData.add(mData.get(i));
                    }
                }
                // With nothing selected, no request is made. saveBiaoQian is only started when
                // there is at least one tag, at index 0.
                if (mHasSelectData.size() > 0) {
                    saveBiaoQian(0);
                } else {
                    MainActivity.startActivity(this);
                    finishIdle();
                }
                break;
            case R.id.back_icon:
                MainActivity.startActivity(mContext);
                finishIdle();
                break;
        }
    }

    private View createAddView() {
        View view = View.inflate(mContext, R.layout.item_biaoqian2, null);
        ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is set after show. A confirmed text becomes a new selected tag
                // through addBiaoqian.
                BiaoQianDialog dialog = new BiaoQianDialog(mContext);
                dialog.show();
                dialog.setCallback(new BiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm(String content) {
                        addBiaoqian(content);
                    }
                });
            }
        });

        return view;
    }

    private void addBiaoqian(String content) {
        SelectBiaoDto.DataBean dto = new SelectBiaoDto.DataBean();
        dto.setTagname(content);
        dto.setSelect(true);
        mData.add(dto);
        // All chips are rebuilt because each one binds its index into mData. The new tag is
        // appended and drawn selected, and the add chip is put back at the end.
        flexboxLayout.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            flexboxLayout.addView(createNewFlexItemTextView(mData.get(i), i));
        }
        flexboxLayout.addView(createAddView());
    }

    private void saveBiaoQian(int position) {
        // An index equal to the list size means every tag was posted. For example, with 3 selected
        // tags the calls run for 0, 1 and 2, and then 3 ends the chain.
        if (position == mHasSelectData.size()) {
            dismissLoadingsDialog();
            showToas("保存成功");
            MainActivity.startActivity(mContext);
            finishIdle();
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("tagname", mHasSelectData.get(position).getTagname());
        // The loading dialog is shown again for each tag and is only dismissed at the end or on
        // failure.
        showLoadingDialog();
        NetworkUtils.post(this, Constans.ADD_BIAOQIAN, params,
                String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String tieziListMsg) {
                        LogUtil.e("Adsfsdfasdf" + "login", tieziListMsg);
                        // After the last tag the end step runs at once. For earlier tags the next
                        // index is posted with an 800 ms delay, so 3 tags give two delays, after
                        // tags 0 and 1.
                        if (position == mHasSelectData.size() - 1) {
                            saveBiaoQian(position + 1);
                        } else {
                            Message message = new Message();
                            message.what = position + 1;
                            handler.sendMessageDelayed(message, 800);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        dismissLoadingsDialog();
                        ToastUtils.showToast(SelectBiaoQianActivity.this.mContext, errorCode, errorMsg);
                        MainActivity.startActivity(mContext);
                        finishIdle();
                    }
                });

    }

    private View createNewFlexItemTextView(SelectBiaoDto.DataBean itemObject, int position) {
        View view = View.inflate(mContext, R.layout.item_biaoqian, null);

        TextView tv_biaoqian = (TextView) view.findViewById(R.id.tv_biaoqian);
        tv_biaoqian.setText(itemObject.getTagname());

        // Selection is read from mData at this index, not from itemObject, so position must be the
        // entry's index in mData.
        if (mData.get(position).isSelect()) {
            tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian_pink);
            tv_biaoqian.setTextColor(Color.parseColor("#ffa0bb"));
        } else {
            tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian);
            tv_biaoqian.setTextColor(Color.parseColor("#979797"));
        }

        tv_biaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click flips the stored flag and restyles only this chip. On confirm, the
                // selected state is read back from mData.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                if (mData.get(position).isSelect()) {
                    tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian_pink);
                    tv_biaoqian.setTextColor(Color.parseColor("#ffa0bb"));
                } else {
                    tv_biaoqian.setBackgroundResource(R.drawable.bg_biaoqian);
                    tv_biaoqian.setTextColor(Color.parseColor("#979797"));
                }

            }
        });


        return view;
    }

    @Override
    public void onBackPressed() {
        MainActivity.startActivity(mContext);
        finishIdle();
    }

    @Override
    public void finishIdle() {
        // Dropping pending messages keeps a delayed save step from running after the activity has
        // finished.
        handler.removeCallbacksAndMessages(null);
        super.finish();
        super.overridePendingTransition(R.anim.idle, R.anim.idle);
    }


}
