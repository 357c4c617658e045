/*
 * Shows the settings screen: a data-bound list of labelled items built from a string array, plus
 * click handlers that open the profile, about, upgrade-check, protocol and phone-binding screens,
 * or log out. onCreate binds the data-binding layout, then the ButterKnife fields, then wires the
 * clicks and starts a cache-size load. The cache size is computed on BackgroundThread, formatted
 * into mCacheSize and pushed to the clear-cache item on the UI thread. Clearing the cache asks for
 * confirmation, deletes on the background thread and then reloads the size so the tip refreshes.
 */
package com.pellebex.pellebex.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.utils.ImageUtil;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivitySettingBinding;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.my.MyUserInfoActivity;
import com.pellebex.pellebex.my.bean.UserInfo;
import com.pellebex.pellebex.setting.bean.SettingItem;
import com.pellebex.pellebex.thread.BackgroundThread;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.user.BindPhoneActivity;
import com.pellebex.pellebex.util.CacheUtil;
import com.pellebex.pellebex.util.FileUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.tencent.bugly.beta.Beta;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.user_info_layout)
    View                mUserInfoItem;
    @BindView(R.id.face)
    SimpleDraweeView    mFace;
    @BindView(R.id.clear_cache_item)
    View                mClearCacheItem;
    @BindView(R.id.about_us_item)
    View                mAboutUsItem;
    @BindView(R.id.update_check_item)
    View                mUpdateCheck;
    @BindView(R.id.user_protocol_item)
    View                mUserProtocol;
    @BindView(R.id.bind_phone_item)
    View                mBindPhone;
    @BindView(R.id.logout)
    Button              mLogoutBtn;
    /**
     * Formatted, localized cache-size text. loadCacheSize writes it, and both the clear-cache
     * dialog and updateClearCache read it. It is null until the first load finishes.
     */
    String              mCacheSize;
    /**
     * Data binding for the layout. It gives access to the SettingItem shown by the clear-cache
     * item.
     */
    ActivitySettingBinding mBinding;


    /**
     * A null context is ignored, so nothing is launched.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SettingActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Builds one SettingItem per entry of R.array.setting_item_texts, in array order, with text
     * only. When an account is logged in, the last item gets the account's phone number as its
     * tips, so the array must not be empty. For example, six texts give six items, and the phone
     * number goes on items.get(5).
     */
    public static List<SettingItem> getItems(Context context) {
        String[]            texts   = context.getResources().getStringArray(R.array.setting_item_texts);
        List<SettingItem>   items   = new ArrayList<>(texts.length);
        for (String text : texts) {
            SettingItem item = new SettingItem();
            item.setText(text);
            items.add(item);
        }
        if (AccountInfoManager.getInstance().getAccountInfo() != null) {
            items.get(items.size() - 1).setTips(AccountInfoManager.getInstance().getAccountInfo().getPhoneNumber());
        }

        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Attaches data binding to the root view that setContentView has already inflated, and
        // sets the items before ButterKnife runs.
        View            root = findViewById(R.id.activity_setting);
        mBinding = ActivitySettingBinding.bind (root);
        mBinding.setItems(getItems(this));

        // ButterKnife must bind before initView, because every click subscription reads the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        // Starts the first cache-size computation. The clear-cache tip stays unset until it
        // finishes.
        loadCacheSize();
    }

    private void initView() {
        // The avatar loads only when an account is logged in; otherwise the face view is left
        // untouched.
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        if (userInfo != null) {
            ImageUtil.loadImage(mFace, userInfo.getUrl());
        }
        RxView.clicks(mUserInfoItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyUserInfoActivity.startActivity(SettingActivity.this);
            }
        });
        RxView.clicks(mLogoutBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clears the account state through AccountInfoManager, then closes settings so the
                // user lands on the previous screen.
                AccountInfoManager.getInstance().loginOut();
                finish();
            }
        });
        initItems();
    }

    private void initItems() {
        RxView.clicks(mClearCacheItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                clearCache();
            }
        });
        RxView.clicks(mAboutUsItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AboutActivity.startActivity(SettingActivity.this);
            }
        });
        RxView.clicks(mUpdateCheck).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Asks the Beta upgrade library to check for an upgrade, using the flags as given.
                Beta.checkUpgrade(true, false);
            }
        });
        RxView.clicks(mUserProtocol).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the detail screen with a fixed id, zero, and empty strings for the
                // remaining arguments.
                TieziDetailActivity.startActivity(SettingActivity.this, 359194, 0, "", "");
            }
        });
        RxView.clicks(mBindPhone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BindPhoneActivity.startActivity(SettingActivity.this);
            }
        });
    }

    /**
     * Shows a confirmation dialog whose text embeds mCacheSize, and only its positive button
     * starts deletion. The delete runs on BackgroundThread. The loading dialog is posted to the UI
     * thread before it, and the toast, dismissal and reload are posted after it, so the delete
     * itself stays off the UI thread.
     */
    private void clearCache() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ButtonDialog    dialog  = new ButtonDialog(SettingActivity.this);
                dialog.setContent(getString(R.string.clear_cache_tips, mCacheSize));
                dialog.setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BackgroundThread.post(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLoadingDialog();
                                    }
                                });
                                CacheUtil.delectAllCache(SettingActivity.this);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastHelper.showToast(R.string.clear_cache_success_tips);
                                        dismissLoadingsDialog();
                                        // Recomputes the size after deletion so the item's tip
                                        // shows the new value.
                                        loadCacheSize();
                                    }
                                });
                            }
                        });
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Reads the disk cache size off the UI thread and formats it with FileUtil.formatFileSize. It
     * wraps the result in R.string.current_cache_size, then hands back to the UI thread to update
     * the item.
     */
    private void loadCacheSize() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                long    cacheSize   = CacheUtil.getDiskCacheSize(SettingActivity.this);
                mCacheSize = FileUtil.formatFileSize(cacheSize);
                mCacheSize = getString(R.string.current_cache_size, mCacheSize);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateClearCache();
                    }
                });
            }
        });
    }

    /**
     * Sets the tips on the bound SettingItem and sets the item again on the binding so the view
     * re-renders. It does nothing if no item is bound yet.
     */
    private void updateClearCache() {
        SettingItem item = mBinding.clearCacheItem.getItem();
        if (item != null) {
            item.setTips(mCacheSize);
            mBinding.clearCacheItem.setItem(item);
        }
    }
}
