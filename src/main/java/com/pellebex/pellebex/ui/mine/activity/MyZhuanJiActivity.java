/*
 * Manages the user's albums in two tabs, own albums and liked albums, both served by
 * MyAlbumFragment with a type under "KEY_TYPE". Tapping the head view toggles edit mode and posts
 * the new state through EventManager. The create button opens a name dialog and sends the name
 * through DataProvider.createZhuanji. On success it posts "UPDATE_MY_ZHUANJI_EVENT". On error code
 * 50000 it builds a VIP hint dialog whose right button opens BuyVipActivity; any other error shows
 * the server message as a toast.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.viewpager.widget.ViewPager;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.CreateZhuanjiDailog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.MyAlbumFragment;

public class MyZhuanJiActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabsAdapter mTabsAdapter;
    private HeadView mHeadView;
    /**
     * The current edit mode, flipped on each head click; it starts false, and the head tip is set
     * only after the first click.
     */
    private boolean isEdit = false;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyZhuanJiActivity.class));
        }
    }

    @Override
    public void init(Bundle bundle) {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        // Tabs appear in the order they are added: own albums first, liked albums second.
        addTabFragment(MyAlbumFragment.TYPE_MY_ZHUAN_JI, getString(R.string.my_zhuan_ji));
        addTabFragment(MyAlbumFragment.TYPE_MY_LIKE_ZHUAN_JI, getString(R.string.my_shouchang_zhuan_ji));
        mHeadView = findViewById(R.id.head);
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip shows Done when isEdit is true and Edit otherwise; the event carries the
                // new state, which the album lists read as a Boolean.
                isEdit = !isEdit;
                mHeadView.setTip(isEdit ? getString(R.string.done) : getString(R.string.edit));
                EventManager.post(new Event("ZHUANJI_EDIT_STATE_NOTIFY_EVENT", isEdit));
            }
        });
        // mCreate is a field declared further down; Java allows a method to use a field declared
        // later in the class.
        mCreate = findViewById(R.id.create);
        mCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CreateZhuanjiDailog dialog = new CreateZhuanjiDailog(MyZhuanJiActivity.this,
                        new CreateZhuanjiDailog.OnInputDonwListener() {
                            @Override
                            public void onDonw(Dialog dialog, CharSequence msg) {
                                // The dialog closes before the input is checked, so an empty name
                                // closes it with no request and no message.
                                dialog.dismiss();
                                if (TextUtils.isEmpty(msg)) {
                                    return;
                                }
                                // Shown here and dismissed in both callbacks, so either outcome
                                // hides it.
                                showLoadingDialog();
                                DataProvider.createZhuanji(MyZhuanJiActivity.this, msg.toString(), new GsonHttpConnection.OnResultListener<Msg>() {
                                    @Override
                                    public void onSuccess(Msg result) {
                                        dismissLoadingsDialog();
                                        showToast(result.getMessage());
                                        // The event carries no data; its key alone tells listeners
                                        // that an album was created.
                                        EventManager.post(new Event("UPDATE_MY_ZHUANJI_EVENT"));
                                    }

                                    @Override
                                    public void onFail(int errno, String msg) {
                                        dismissLoadingsDialog();
                                        // 50000: the user group's limit is reached, offer a VIP upgrade
                                        if(errno == 50000){
                                            // Only the right button acts, opening the purchase
                                            // screen; the left button's handler is empty.
                                            new VipHintDialog.Builder(mContext)
                                                    .setData("您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n","")
                                                    .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                                        @Override
                                                        public void onRightClicked() {
                                                            BuyVipActivity.startActivity(mContext);
                                                        }

                                                        @Override
                                                        public void onLeftClicked() {
                                                        }
                                                    })
                                                    .create();
                                        }else {
                                            showToast(msg);
                                        }
                                    }

                                });
                            }
                        });
                dialog.show();
            }
        });
    }

    /**
     * The create button view, assigned in init.
     */
    private View mCreate;

    /**
     * Builds one tab's argument Bundle with the album type; tabs are added in call order.
     */
    private void addTabFragment(int type, CharSequence title) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        mTabsAdapter.addTab(title, MyAlbumFragment.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_zhuan_ji;
    }

    @Override
    public void initListener() {

    }

}
