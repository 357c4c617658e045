/*
 * Shows the account's avatar, name and a formatted drb_count line above a paged list of goods, and
 * opens the record screen from a button. init wires the button, fills the header from
 * AccountInfoManager, attaches JiFenShoppingAdapter to the list layout and gives it a callback
 * that requests each page through DataProvider.getGoodList. It then asks the list layout to load
 * its first data.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.utils.ImageUtil;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.adapter.JiFenShoppingAdapter;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.widget.PageListLayout;

import rx.functions.Action1;

public class JifenShoppingActivity extends BaseActivity {

  @BindView(R.id.face)
  SimpleDraweeView face;
  @BindView(R.id.my_jifen_record)
  Button jifenRecordBtn;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.desc)
  TextView desc;
  @BindView(R.id.list_layout)
  PageListLayout listLayout;

  private JiFenShoppingAdapter mAdapter;

  public static void startActivity(Context context) {
    // A null context is ignored, and nothing starts.
    if (context != null) {
      Intent intent = new Intent(context, JifenShoppingActivity.class);
      context.startActivity(intent);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_jifen_shopping;
  }

  @Override
  public void initListener() {

  }

  @Override
  public void init(Bundle savedInstanceState) {
    // RxBinding turns clicks on the record button into a stream, and each emitted click opens
    // MyJiFenRecordActivity.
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
      public String request(int pageIndex, GsonHttpConnection.OnResultListener listener) {
        // The list layout supplies the page index and result listener, and receives back the
        // string the request returns.
        return DataProvider.getGoodList(this, pageIndex, listener);
      }
    });
    // Starts the first page request once the adapter and callback are in place.
    listLayout.loadData();
  }

  private void updateMyInfo(){
    UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
    // Without account info the header keeps whatever the layout shows by default.
    if(userInfo != null){
      ImageUtil.loadImage(face, userInfo.getUrl());
      name.setText(userInfo.getName());
      // The count comes from getDarenbi and is formatted through the drb_count string resource.
      desc.setText(getString(R.string.drb_count, userInfo.getDarenbi()));
    }
  }

}
