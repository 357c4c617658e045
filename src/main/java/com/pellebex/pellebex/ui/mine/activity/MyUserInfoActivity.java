/*
 * Lets a logged-in user view and edit the name, password, sign, phone, birthday and face image.
 * initData fills the rows from the cached account in AccountInfoManager. Clicking a row opens an
 * edit screen, except birthday, which opens a date picker and sends the chosen date through
 * DataProvider.editBirthday. A face change opens SelectPicActivity for a result, uploads the
 * returned file and asks AccountInfoManager to refresh. The loading indicator and success toast
 * wait for the "USER_INFO_UPDATE_RESULT" event, and isEditFace links the upload to that event.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.utils.ImageUtil;
import android.utils.Log;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.DatePicker;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityUserInfoBinding;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.UpdatePasswordActivity;
import com.pellebex.pellebex.user.bean.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.List;

public class MyUserInfoActivity extends BaseMvpActivity<ActivityUserInfoBinding> implements View.OnClickListener {

    private static final String TAG = "MyUserInfoActivity";
    /**
     * Request code for the picture picker; onActivityResult routes only this code to onSelectPic.
     */
    private static final int PIC_REQUEST_CODE = 1;
    /**
     * Set true after a successful face upload and cleared in onEventComing, which then shows the
     * success toast and hides the loading started in onSelectPic.
     */
    private boolean isEditFace;
    /**
     * The picked image file, kept so that onDestroy can delete it.
     */
    private File mFaceFile;

    public static void startActivity(Context context) {
        if (context == null) {
            return;
        }
        // Logged-out users get no screen and no message from this entry point.
        if (!AccountInfoManager.getInstance().checkUserIsLogin()) {
            return;
        }
        context.startActivity(new Intent(context, MyUserInfoActivity.class));
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.headView;
    }

    @Override
    protected void initData() {
        super.initData();
        // Rows are filled from the locally cached account; a null account leaves the layout's
        // defaults in place.
        updateInfo(AccountInfoManager.getInstance().getAccountInfo());
    }

    @Override
    public void initListener() {
        mBinding.faceLayout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opened for a result, so the chosen photo path comes back through
                // onActivityResult.
                SelectPicActivity.startActivity(mActivity, PIC_REQUEST_CODE);
            }
        });

        mBinding.nameLayout.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EditNameActivity.startActivity(mContext);
            }
        });

        mBinding.passwordLayout.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                UpdatePasswordActivity.startActivity(mContext);
            }
        });

        mBinding.signLayout.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EditSignActivity.startActivity(mContext);
            }
        });
        mBinding.phoneLayout.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EditPhoneActivity.startActivity(mContext);
            }
        });
        mBinding.birthdayLayout.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Birthday is edited in a dialog on this screen rather than on a separate screen.
                editBirthday();
            }
        });
    }

    /**
     * Each row is an included layout with a key and a value TextView, and the password row shows a
     * fixed prompt instead of a user value. A null account returns early and leaves the rows
     * untouched.
     */
    private void updateInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        ((ActivityUserInfoBinding) mBinding).nameLayout.tvKey.setText(R.string.name);
        ((ActivityUserInfoBinding) mBinding).nameLayout.tvValue.setText(userInfo.getName());
        ((ActivityUserInfoBinding) mBinding).passwordLayout.tvKey.setText(R.string.password);
        ((ActivityUserInfoBinding) mBinding).passwordLayout.tvValue.setText(R.string.edit_password);
        ((ActivityUserInfoBinding) mBinding).signLayout.tvKey.setText(R.string.sign);
        ((ActivityUserInfoBinding) mBinding).signLayout.tvValue.setText(userInfo.getSign());
        ((ActivityUserInfoBinding) mBinding).phoneLayout.tvKey.setText(R.string.phone);
        ((ActivityUserInfoBinding) mBinding).phoneLayout.tvValue.setText(userInfo.getPhoneNumber());
        ((ActivityUserInfoBinding) mBinding).birthdayLayout.tvKey.setText(R.string.birthday);
        ((ActivityUserInfoBinding) mBinding).birthdayLayout.tvValue.setText(userInfo.getDate());

        // Loads the face image from the account's URL into the face view.
        ImageUtil.loadImage(((ActivityUserInfoBinding) mBinding).face, userInfo.getUrl());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected Class<ActivityUserInfoBinding> getBindingClass() {
        return ActivityUserInfoBinding.class;
    }

    @Override
    public void onClick(View v) {

    }

    private void editBirthday() {
        // Today's date is used both as the dialog's starting date and as its maximum, so no future
        // date can be picked.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(MyUserInfoActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month + 1 gives the calendar month; for
                // example, March 5 arrives as month 2 and is sent as 3.
                DataProvider.editBirthday(MyUserInfoActivity.this, year, month + 1, dayOfMonth, new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        dismissLoading();
                        showSuccessToast(R.string.edit_birthday_success);
                        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                        if (userInfo != null) {
                            // Stored as year-month-day without zero padding, for example 1990-3-5,
                            // then saved so the cached account carries the new date.
                            userInfo.setDate(year + "-" + (month + 1) + "-" + dayOfMonth);
                            AccountInfoManager.getInstance().saveAccountInfo(userInfo);
                        }
                    }

                    @Override
                    public void onFail(int errno, String msg) {
                        dismissLoading();
                        showErrorToast(msg);
                    }
                });
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored without a message.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PIC_REQUEST_CODE:
                onSelectPic(data);
                break;
            default:
                break;
        }
    }

    private void onSelectPic(Intent data) {
        if (data != null) {
            showLoading();
            // The chosen image's path arrives in the "photo_path" extra.
            String filePath = data.getStringExtra("photo_path");
            mFaceFile = new File(filePath);
            try {
                // editFace can throw FileNotFoundException for the path. On success the loading
                // indicator stays up until the refreshed user info event arrives.
                DataProvider.editFace(this, filePath, new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        isEditFace = true;
                        // The loading indicator is not dismissed here; onEventComing hides it once
                        // the refresh result event comes.
                        AccountInfoManager.getInstance().updateUserInfo();
                    }

                    @Override
                    public void onFail(int errno, String msg) {
                        dismissLoading();
                        showErrorToast(R.string.edit_face_fail);
                    }
                });
            } catch (FileNotFoundException e) {
                Log.error(TAG, "FileNotFoundException", e);
                dismissLoading();
                showErrorToast(R.string.file_not_found);
            }
        } else {
            // A result with no Intent is reported as a missing file.
            showErrorToast(R.string.file_not_found);
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Reacts only to the account refresh result. The rows are redrawn from AccountInfoManager,
        // and the event's data only decides whether to redraw.
        if ("USER_INFO_UPDATE_RESULT".equals(event.getKey())) {
            if (event.getData() != null && event.getData() instanceof UserInfo) {
                updateInfo(AccountInfoManager.getInstance().getAccountInfo());
            }
            // The face success toast fires on the first refresh result after an upload, whether or
            // not the event carried a UserInfo.
            if (isEditFace) {
                isEditFace = false;
                showSuccessToast(R.string.edit_face_success);
                dismissLoading();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picked image when the screen is destroyed; the result of the delete is
        // ignored.
        if (mFaceFile != null) {
            mFaceFile.delete();
        }
    }

    @Override
    protected boolean bindEvent() {
        // Returning true makes this activity receive events through onEventComing.
        return true;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {

    }
}
