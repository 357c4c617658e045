/*
 * Hosts two tabs of MyZhuanJiFragment, told apart by a KEY_TYPE argument of 1 or 2, under a header
 * that toggles edit mode and beside a button that creates a new zhuanji. The edit toggle is not
 * passed to the fragments directly; it is broadcast as "ZHUANJI_EDIT_STATE_NOTIFY_EVENT" carrying
 * the new Boolean state. Creation reads a name from CreateZhuanjiDailog and sends it through
 * DataProvider.createZhuanji. On success it posts "UPDATE_MY_ZHUANJI_EVENT", leaving any refresh
 * to subscribers of that event.
 */
package com.pellebex.pellebex.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.adapter.TabsAdapter;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.vip.BuyVipActivity;
import com.widget.BaseActivity;

public class MyZhuanJiActivity extends BaseActivity {

    private TabsAdapter mTabsAdapter;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private HeadView mHeadView;
    private View mCreate;
    /**
     * Reaches the fragments only through the posted event; it starts false, so the first header
     * tap posts true.
     */
    private boolean isEdit = false;

    public static void startActivity(Context context){
        if(context!=null){
            Intent intent = new Intent(context,MyZhuanJiActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhuan_ji);
        init();
    }

    private void init() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTabLayout = (TabLayout) findViewById(R.id.tablayout);
        // Tabs can only be added after the adapter exists; the order of the calls below sets the
        // tab order, with type 1 first.
        mTabsAdapter = new TabsAdapter(this,mTabLayout,mViewPager,null);
        addTabFragment(1,getString(R.string.my_zhuan_ji));
        addTabFragment(2,getString(R.string.my_shouchang_zhuan_ji));
        mHeadView = (HeadView) findViewById(R.id.head);
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                // The header shows the done label when isEdit is true and the edit label when it
                // is false.
                mHeadView.setTip(isEdit?getString(R.string.done):getString(R.string.edit));
                EventBusManager.postEvent(isEdit,"ZHUANJI_EDIT_STATE_NOTIFY_EVENT");
            }
        });

        mCreate = findViewById(R.id.create);
        mCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateZhuanjiDailog dailog=new CreateZhuanjiDailog(MyZhuanJiActivity.this, new CreateZhuanjiDailog.OnInputDonwListener() {
                    @Override
                    public void onDonw(Dialog dialog, CharSequence text) {
                        dialog.dismiss();
                        // The dialog is dismissed first; an empty or null name sends nothing and
                        // shows no message.
                        if(!TextUtils.isEmpty(text)){
                            //创建专辑
                            showLoadingDialog();
                            DataProvider.createZhuanji(MyZhuanJiActivity.this, text.toString(), new GsonHttpConnection.OnResultListener<Msg>() {
                                @Override
                                public void onSuccess(Msg msg) {
                                    dismissLoadingsDialog();
                                    showToast(msg.getMessage());
                                    EventBusManager.postEvent(null,"UPDATE_MY_ZHUANJI_EVENT");
                                }
                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    dismissLoadingsDialog();
                                    // Error code 50000 gets a VIP prompt whose right button opens
                                    // BuyVipActivity and whose left button does nothing; any other
                                    // failure shows the server's message as a toast.
                                    if(errorCode == 50000){
                                        new VipHintDialog.Builder(mContext).setData("您当前所在的用户组添加功能已经达到上限，10元开通vip立即解锁全部权限\n","").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                            @Override
                                            public void onLeftClicked() {

                                            }

                                            @Override
                                            public void onRightClicked() {
                                                BuyVipActivity.open(mContext);
                                            }
                                        }).create();
                                    }else{
                                        showToast(errorMsg);
                                    }

                                }
                            });
                        }
                    }
                });
                dailog.show();
            }
        });
    }
    private void addTabFragment(int type,CharSequence tab){
        Bundle bundle = new Bundle();
        // Each tab gets its own Bundle, so the two fragments receive different KEY_TYPE values
        // while sharing one class.
        bundle.putInt("KEY_TYPE",type);
        mTabsAdapter.addTab(tab,MyZhuanJiFragment.class,bundle);
    }

}
