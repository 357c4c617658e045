/*
 * Confirms a purchase order. The screen holds a quantity picker capped by a total taken from the
 * intent and four required delivery fields. init reads the item gid and the total and starts the
 * quantity at 1. The add and reduce buttons keep mCount between 1 and mTotal, and each change is
 * redrawn through updateCount. The confirm button runs submit, which sends the order with the
 * current mCount. A location pick that returns under REQUEST_LOCATION_CODE fills the
 * detail-address field.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.core.app.ActivityCompat;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityShoppingSubmitBinding;
import com.pellebex.pellebex.model.net.DataProvider;

import java.util.List;

public class ShoppingSubmitActivity extends BaseMvpActivity<ActivityShoppingSubmitBinding> {

    /**
     * These two request codes are distinct, so onActivityResult only treats results under the
     * first one as a location pick.
     */
    private static final int REQUEST_LOCATION_CODE = 0x1;
    private static final int REQUEST_LOCATION_PERMISSION_CODE = 0x2;
    private static final String EXTRA_COUNT = "EXTRA_COUNT";
    private static final String EXTRA_GID = "EXTRA_GID";

    /**
     * Upper limit for mCount, read from EXTRA_COUNT with a default of 0. When it is 0 the count
     * still shows 1 and add never raises it.
     */
    int mTotal;
    int mCount;
    String mGid;

    /**
     * gid is passed through unchanged as the item id in the submit request.
     */
    public static void startActivity(Context context, int count, String gid) {

        if (context != null) {
            Intent intent = new Intent(context, ShoppingSubmitActivity.class);
            intent.putExtra(EXTRA_COUNT, count);
            intent.putExtra(EXTRA_GID, gid);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityShoppingSubmitBinding> getBindingClass() {
        return ActivityShoppingSubmitBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_submit;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText(R.string.sure_shopping);
        mBinding.revNameItem.tvKey.setText(getString(R.string.receive_name));
        mBinding.phoneItem.tvKey.setText(getString(R.string.phone_number));
        mBinding.areaItem.tvKey.setText(getString(R.string.location_region));
        mBinding.locationItem.tvKey.setText(getString(R.string.detail_address));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Intent intent = getIntent();
        mGid = intent.getStringExtra(EXTRA_GID);
        mTotal = intent.getIntExtra(EXTRA_COUNT, 0);
        mBinding.total.setText(getString(R.string.shopping_total, mTotal));
        // Starts at 1 whatever the total, and updateCount must run once here so the view shows it
        // before any button is pressed.
        mCount = 1;
        updateCount();
    }

    @Override
    public void initListener() {
        mBinding.location.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Only fine location is checked, but both coarse and fine are requested. When the
                // permission is missing, the click ends after the request and location() is not
                // called on this click.
                if (ActivityCompat.checkSelfPermission(ShoppingSubmitActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShoppingSubmitActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION_CODE);
                    return;
                }
                location();
            }
        });

        mBinding.add.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                add();
            }
        });

        mBinding.reduce.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                reduce();
            }
        });

        mBinding.sureBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                submit();
            }
        });
    }

    private void updateCount() {
        mBinding.count.setText(String.valueOf(mCount));
    }

    private void add() {
        // With a total of 3, presses take the count from 1 to 2 to 3, and further presses leave it
        // at 3.
        if (mCount < mTotal) {
            mCount++;
            updateCount();
        }
    }

    private void reduce() {
        // Keeps the quantity at least 1.
        if (mCount > 1) {
            mCount--;
            updateCount();
        }
    }

    /**
     * Fields are checked in screen order and the first empty one stops the submit with its own
     * message. The region is sent ahead of the address, in the one address field the server
     * takes; the note may be empty.
     */
    private void submit() {
        String name = mBinding.revNameItem.tvInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showErrorToast(R.string.rev_name_null_tip);
            return;
        }

        String phone = mBinding.phoneItem.tvInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showErrorToast(R.string.phone_null_tip);
            return;
        }

        String area = mBinding.areaItem.tvInput.getText().toString();
        if (TextUtils.isEmpty(area)) {
            showErrorToast(R.string.area_null_tip);
            return;
        }

        String place = mBinding.locationItem.tvInput.getText().toString();
        if (TextUtils.isEmpty(place)) {
            showErrorToast(R.string.place_null_tip);
            return;
        }

        // The note is the only input that is not checked before the request goes out.
        String feedback = mBinding.feedback.getText().toString();
        showLoading();
        DataProvider.submitShopping(this, name, phone, area + " " + place, mGid, mCount, feedback, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg data) {
                dismissLoading();
                showSuccessToast(data.getMessage());
            }

            @Override
            public void onFail(int responseCode, String errorMsg) {
                dismissLoading();
                showErrorToast(errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOCATION_CODE:
                onResultLocation(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void onResultLocation(int resultCode, Intent data) {
        // A cancelled pick or a null intent changes nothing, and so does an empty "address" extra.
        // Otherwise the address replaces the detail field and the cursor moves to its end.
        if (resultCode == RESULT_OK && data != null) {
            String address = data.getStringExtra("address");
            if (!TextUtils.isEmpty(address)) {
                mBinding.locationItem.tvInput.setText(address);
                mBinding.locationItem.tvInput.setSelection(address.length());
            }
        }
    }

    private void location() {
    }
}
