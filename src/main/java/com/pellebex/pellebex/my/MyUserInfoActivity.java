/*
 * Shows the signed-in user's profile through a data binding and sends each row tap to an editor:
 * name, phone, signature and password open other screens, the birthday is picked in a date dialog
 * and sent to the server, and the face opens a picture picker. A picked picture is uploaded; on
 * success the code asks AccountInfoManager to refresh the account. The "user_info_update_result"
 * event that follows rebinds the screen and, because isEditFace was set, ends the upload with a
 * toast and closes the loading dialog. Event bus registration spans onCreate to onDestroy, where
 * the picked picture file is also deleted.
 */
package com.pellebex.pellebex.my;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.utils.Log;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.DatePicker;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.ewhale.ui.UpdatePassUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityUserInfoBinding;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.my.bean.UserInfo;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.widget.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyUserInfoActivity extends BaseActivity implements View.OnClickListener, EventBusManager.OnEventBusListener {
    private static final String TAG="MyUserInfoActivity";
    /**
     * Request code passed to SelectPicActivity; onActivityResult handles only results carrying
     * this code.
     */
    private static final int PIC_REQUEST_CODE = 1;
    private ActivityUserInfoBinding mBinding;
    private SimpleDraweeView mFace;
    /**
     * File of the last picked face picture, kept so that onDestroy can delete it.
     */
    private File mFaceFile;
    /**
     * True between a successful face upload and the next account update event, so only that event
     * shows the face success toast and closes the loading dialog left open by onSelectPic.
     */
    private boolean isEditFace;

    /**
     * Does nothing when context is null or no user is logged in, so callers get neither a screen
     * nor an error in those cases.
     */
    public static void startActivity(Context context){
        if(context!=null&&AccountInfoManager.getInstance().checkUserIsLogin()){
            Intent intent = new Intent(context,MyUserInfoActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        View root = findViewById(R.id.activity_user_info);
        mBinding = ActivityUserInfoBinding.bind(root);

        mFace = (SimpleDraweeView) findViewById(R.id.face);
        // The binding and mFace must be set before this call, since updateInfo writes to both; the
        // account info must be non-null because its URL is read directly.
        updateInfo(AccountInfoManager.getInstance().getAccountInfo());
        findViewById(R.id.face_layout).setOnClickListener(this);
        findViewById(R.id.name_layout).setOnClickListener(this);
        findViewById(R.id.password_layout).setOnClickListener(this);
        findViewById(R.id.sign_layout).setOnClickListener(this);
        findViewById(R.id.phone_layout).setOnClickListener(this);
        findViewById(R.id.birthday_layout).setOnClickListener(this);
        EventBusManager.register(this);
    }

    private void updateInfo(UserInfo info) {
        mBinding.setContext(this);
        mBinding.setInfo(info);
        ImageUtil.loadImage(mFace,info.getUrl());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.face_layout:
                editFace();
                break;
            case R.id.name_layout:
                editName();
                break;
            case R.id.phone_layout:
                editPhone();
                break;
            case R.id.password_layout:
                editPassword();
                break;
            case R.id.birthday_layout:
                editBirthday();
                break;
            case R.id.sign_layout:
                ediSign();
                break;
            default:
                break;
        }
    }

    private void editBirthday() {
        // Holds today's date, which is both the dialog's starting date and, through setMaxDate,
        // the latest date that can be picked.
        Calendar nextYear = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                // DatePicker months are 0-based, so the server gets month+1: picking 5 March 2000
                // arrives as month 2 and is sent as 2000, 3, 5.
                DataProvider.editBirthday(MyUserInfoActivity.this,year,month+1,dayOfMonth,new GsonHttpConnection.OnResultListener<Msg>(){

                    @Override
                    public void onSuccess(Msg msg) {
                        dismissLoadingsDialog();
                        showToast(R.string.edit_birthday_success);
                        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                        if(userInfo!=null){
                            // The cached account stores the same date as text without zero
                            // padding, so the example above becomes "2000-3-5" before being saved
                            // back.
                            userInfo.setDate(year+"-"+(month+1)+"-"+dayOfMonth);
                            AccountInfoManager.getInstance().saveAccountInfo(userInfo);
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        dismissLoadingsDialog();
                        showToast(errorMsg);
                    }
                });
            }
        }, nextYear.get(Calendar.YEAR), nextYear.get(Calendar.MONTH), nextYear.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicket = dialog.getDatePicker();
        datePicket.setMaxDate(nextYear.getTimeInMillis());
        dialog.show();
    }

    private void editPhone() {
        EditPhoneActivity.startActivity(this);
    }

    private void ediSign() {
        EditSignActivity.startActivity(this);
    }

    private void editPassword() {
        Intent intent = new Intent(this, UpdatePassUI.class);
        startActivity(intent);
    }

    private void editName() {
        EditNameActivity.startActivity(this);
    }

    private void editFace() {
        SelectPicActivity.startActivity(this,PIC_REQUEST_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored without a message.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case PIC_REQUEST_CODE:
                    onSelectPic(data);
                    break;
                default:
                    break;
            }
        }
    }

    private void onSelectPic(Intent data) {
        if(data!=null){
            // On success the loading dialog stays open until onEvent receives the refreshed
            // account; the failure and exception paths close it here.
            showLoadingDialog();
            String path = data.getStringExtra("photo_path");
            mFaceFile = new File(path);
            try {
                DataProvider.editFace(this,path, new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg response) {
                        isEditFace = true;
                        // Success does not rebind the screen directly; the refreshed data arrives
                        // later through the event handled in onEvent.
                        AccountInfoManager.getInstance().updateUserInfo();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        dismissLoadingsDialog();
                        showToast(R.string.edit_face_fail);
                    }
                });
            } catch (FileNotFoundException e) {
                Log.error(TAG,"FileNotFoundException",e);
                dismissLoadingsDialog();
                showToast(R.string.file_not_found);
            }
        }else{
            showToast(R.string.file_not_found);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostEvent event) {
        if(TextUtils.equals("user_info_update_result",event.tag)){
            updateInfo(AccountInfoManager.getInstance().getAccountInfo());
            // Updates not caused by a face upload only rebind the view; the flag is cleared first
            // so a later update does not repeat the toast.
            if(isEditFace) {
                isEditFace = false;
                showToast(R.string.edit_face_success);
                dismissLoadingsDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除头像临时文件
        if(mFaceFile!=null){
            mFaceFile.delete();
        }
        EventBusManager.unRegister(this);
    }


}
