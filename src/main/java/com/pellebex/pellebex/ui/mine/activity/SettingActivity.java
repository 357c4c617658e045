/*
 * Runs the settings screen: it labels the rows, shows the user's avatar and phone number, and
 * handles logout, cache clearing, the update check and links to other screens. Two presenters are
 * created in createPresenter, and both call back into this activity through the view methods at
 * the end of the file. The cache row follows a loop: initData asks for the size, loadCacheSuccess
 * shows it, the confirm dialog triggers clearCache, and clearCacheSuccess asks for the size again.
 * The update check goes from the presenter to checkUpdateSuccess, then to UpdateDialog, then to
 * DownloadDialog, and ends by installing the downloaded APK.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.utils.ImageUtil;
import android.view.View;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.ewhale.dialog.UpdateDialog;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivitySettingBinding;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.dialog.DownloadDialog;
import com.pellebex.pellebex.dialog.HintDialog;
import com.pellebex.pellebex.model.dto.CheckUpdateDto;
import com.pellebex.pellebex.mvp.contract.common.CheckUpdateContract;
import com.pellebex.pellebex.mvp.contract.mine.SettingsContract;
import com.pellebex.pellebex.mvp.presenter.common.CheckUpdatePresenter;
import com.pellebex.pellebex.mvp.presenter.mine.SettingsPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.BindPhoneActivity;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.ApkUtils;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.util.List;

public class SettingActivity extends BaseMvpActivity<ActivitySettingBinding> implements SettingsContract.SettingsView, CheckUpdateContract.CheckUpdateView {

    /**
     * Assigned only in createPresenter, so it stays null until the base class calls that method.
     */
    private SettingsPresenter mSettingsPresenter;
    private CheckUpdatePresenter mCheckUpdatePresenter;

    /**
     * A null context is ignored silently, so callers need no check of their own.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }
    }

    /**
     * Labels the rows by position in setting_item_texts, so that array must keep at least six
     * entries in this order, or indexing throws.
     */
    public void setItems() {
        String[] itemTexts = mContext.getResources().getStringArray(R.array.setting_item_texts);
        mBinding.clearCacheItem.tvKey.setText(itemTexts[0]);
        mBinding.aboutUsItem.tvKey.setText(itemTexts[1]);
        mBinding.updateCheckItem.tvKey.setText(itemTexts[2]);
        mBinding.userProtocolItem.tvKey.setText(itemTexts[3]);
        mBinding.newUserTeach.tvKey.setText(itemTexts[4]);
        mBinding.bindPhoneItem.tvKey.setText(itemTexts[5]);
        // The phone row's value is filled only for a logged-in account; otherwise it keeps
        // whatever the layout shows.
        if (AccountInfoManager.getInstance().getAccountInfo() != null) {
            mBinding.bindPhoneItem.tvValue.setText(AccountInfoManager.getInstance().getAccountInfo().getPhoneNumber());
        }
    }

    @Override
    protected Class<ActivitySettingBinding> getBindingClass() {
        return ActivitySettingBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.setting);
    }

    @Override
    protected void initData() {
        super.initData();
        setItems();
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        // Without an account, the avatar is not loaded and the image view keeps its layout
        // default.
        if (userInfo != null) {
            ImageUtil.loadImage(mBinding.face, userInfo.getUrl());
        }
        // The answer comes back asynchronously through loadCacheSuccess or loadCacheError.
        mSettingsPresenter.loadCache();
    }

    @Override
    public void initListener() {
        mBinding.userInfoLayout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                MyUserInfoActivity.startActivity(SettingActivity.this);
            }
        });
        mBinding.logout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                //清除账号信息
                AccountInfoManager.getInstance().loginOut();
                finish();
            }
        });
        mBinding.clearCacheItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                clearCache();
            }
        });
        mBinding.aboutUsItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                AboutActivity.startActivity(mActivity);
            }
        });
        mBinding.updateCheckItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The result arrives in checkUpdateSuccess or checkUpdateError.
                mCheckUpdatePresenter.checkUpdate();
            }
        });
        mBinding.userProtocolItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // This row and the new-user row open the same detail screen and differ only in the
                // numeric first argument.
                TieziDetailActivity.startActivity(SettingActivity.this, 478009, 0, "", "");
            }
        });
        mBinding.newUserTeach.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TieziDetailActivity.startActivity(SettingActivity.this, 359194, 0, "", "");
            }
        });
        mBinding.bindPhoneItem.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                BindPhoneActivity.startActivity(SettingActivity.this);
            }
        });
    }

    /**
     * The APK is saved under a fixed file name, and installation starts only after the dialog
     * reports success with the saved file.
     */
    private void showDownloadDialog(String url) {
        DownloadDialog downloadDialog = new DownloadDialog(getSupportFragmentManager(), "青蔓烟阁.apk", url);
        downloadDialog.setOnDownloadSuccessListener(new DownloadDialog.onDownloadSuccessListener() {
            @Override
            public void onSuccess(File file) {
                ApkUtils.installApk(mContext, file);
            }
        });
        downloadDialog.show();
    }

    private void showHintDialog(String text) {
        new HintDialog(mContext, text).show();
    }

    private void clearCache() {
        ButtonDialog buttonDialog = new ButtonDialog(this);
        // The prompt embeds the text currently shown in the cache row, which is what
        // loadCacheSuccess last wrote, or the layout text if no size has loaded yet.
        buttonDialog.setContent(getString(R.string.clear_cache_tips, mBinding.clearCacheItem.tvValue.getText().toString()));
        buttonDialog.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs only on the positive button; dismissing the dialog leaves the
                // cache alone.
                mSettingsPresenter.clearCache();
            }
        });
        buttonDialog.show();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Both presenters take this activity as their view, and adding them to the list registers
        // them with the base class.
        mSettingsPresenter = new SettingsPresenter(this);
        mCheckUpdatePresenter = new CheckUpdatePresenter(this);
        presenters.add(mSettingsPresenter);
        presenters.add(mCheckUpdatePresenter);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }


    @Override
    public void loadCacheSuccess(String cacheSize) {
        mBinding.clearCacheItem.tvValue.setText(getString(R.string.current_cache_size, cacheSize));
    }

    @Override
    public void loadCacheError(String msg) {

    }

    @Override
    public void clearCacheSuccess() {
        // Reloading after a clear makes the row show the new size instead of the size before
        // clearing.
        mSettingsPresenter.loadCache();
    }

    @Override
    public void clearCacheError() {

    }

    @Override
    public void checkUpdateSuccess(CheckUpdateDto result) {
        // Any difference in version name counts as an update, not only a newer one; for example,
        // an installed 1.2.0 against a server 1.1.9 still opens the dialog.
        if (!CheckUtil.checkEquels(ApkUtils.getVersionName(mContext), result.getVersion())) {
            //版本不一致
            //展示强制或非强制更新对话框
            UpdateDialog dialog = new UpdateDialog(getSupportFragmentManager(), result.getContent(), "1".equals(result.getForce()));
            dialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                @Override
                public void onInstall() {
                    showDownloadDialog(result.getDownapk());
                }
            });
            dialog.show();
        } else {
            //版本一致，已是最新版本
            showHintDialog("您已是最新版本");
        }
    }

    @Override
    public void checkUpdateError(String msg) {
        // The presenter's message is shown to the user as is.
        showErrorToast(msg);
    }

    @Override
    public void checkBuglyUpdate() {
        // Uses Bugly's upgrade check as a manual, non-silent check, so its own upgrade UI may
        // appear.
        Beta.checkUpgrade(true, false);
    }
}
