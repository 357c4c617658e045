/*
 * Order form for a product. The caller passes a product id and a maximum count, and the user sets
 * a quantity from 1 up to that count. The user also fills in receiver name, phone, region and
 * address, then submits the order through DataProvider. init reads the extras, routes RxView click
 * streams to add, reduce, submit and a location action, and finds the four labelled input rows.
 * The location button first checks fine-location permission and asks for it when it is missing. A
 * result under REQUEST_LOCATION_CODE can fill in the address field.
 */
package com.pellebex.pellebex.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.network.DataProvider;
import com.widget.BaseActivity;

import rx.functions.Action1;

public class ShoppingSubmitActivity extends BaseActivity {

    private static final String EXTRA_COUNT = "EXTRA_COUNT";
    private static final String EXTRA_GID = "EXTRA_GID";
    /**
     * REQUEST_LOCATION_CODE is matched in onActivityResult; REQUEST_LOCATION_PERMISSION_CODE tags
     * the permission prompt.
     */
    private static final int REQUEST_LOCATION_CODE = 1;
    private static final int REQUEST_LOCATION_PERMISSION_CODE = 2;

    /**
     * These four are set in init through initItem, not by ButterKnife, so they stay null until
     * init runs.
     */
    EditText name;
    EditText phone;
    EditText area;
    EditText place;
    String gid;
    /**
     * Upper bound for the quantity, read from EXTRA_COUNT; count is the current quantity and
     * starts at 1.
     */
    int total;
    int count;
    @BindView(R.id.add)
    View add;
    @BindView(R.id.reduce)
    View reduce;
    @BindView(R.id.count)
    TextView countText;
    @BindView(R.id.total)
    TextView totalText;
    @BindView(R.id.sure_btn)
    View sure;
    @BindView(R.id.feedback)
    EditText feedback;
    @BindView(R.id.location)
    View location;

    public static void startActivity(Context context, int count, String gid) {
        if (context != null) {
            Intent intent = new Intent(context, ShoppingSubmitActivity.class);
            intent.putExtra(EXTRA_COUNT, count);
            intent.putExtra(EXTRA_GID, gid);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_submit);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        gid = intent.getStringExtra(EXTRA_GID);
        // A missing extra yields 0; count still starts at 1, so add never raises it and reduce
        // never lowers it.
        total = intent.getIntExtra(EXTRA_COUNT, 0);
        totalText.setText(getString(R.string.shopping_total, this.total));
        count = 1;
        updateCount();
        RxView.clicks(location).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only ACCESS_FINE_LOCATION is checked, but coarse and fine are requested
                // together.
                if (ActivityCompat.checkSelfPermission(ShoppingSubmitActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限，申请权限
                    ActivityCompat.requestPermissions(ShoppingSubmitActivity.this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_LOCATION_PERMISSION_CODE);
                } else {
                    location();
                }
            }
        });
        RxView.clicks(add).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                add();
            }
        });
        RxView.clicks(reduce).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                reduce();
            }
        });
        RxView.clicks(sure).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submit();
            }
        });
        // Each row repeats the same child ids key and edit, so initItem scopes its lookups to that
        // row's root view.
        name = initItem(R.id.rev_name_item, R.string.receive_name);
        phone = initItem(R.id.phone_item, R.string.phone_number);
        area = initItem(R.id.area_item, R.string.location_region);
        place = initItem(R.id.location_item, R.string.detail_address);
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private void location() {
    }

    private EditText initItem(int rootId, int resStr) {
        View root = findViewById(rootId);
        // rootId must exist in the current layout, because root is dereferenced without a null
        // check.
        TextView key = (TextView) root.findViewById(R.id.key);
        key.setText(resStr);
        EditText content = (EditText) root.findViewById(R.id.edit);
        return content;
    }

    private void updateCount() {
        countText.setText(String.valueOf(count));
    }

    private void add() {
        // With total 3 and count 1, two presses give 3 and later presses change nothing.
        if (count < total) {
            count++;
            updateCount();
        }
    }

    /**
     * Keeps the quantity at least 1.
     */
    private void reduce() {
        if (count > 1) {
            count--;
            updateCount();
        }
    }

    /**
     * The required fields are checked in order, and only the first empty one is reported. Feedback
     * is optional, and area is sent ahead of place in the one address field the server takes.
     */
    private void submit() {
        String name = this.name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.rev_name_null_tip);
            return;
        }
        String phone = this.phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.phone_null_tip);
            return;
        }
        String area = this.area.getText().toString();
        if (TextUtils.isEmpty(area)) {
            showToast(R.string.area_null_tip);
            return;
        }
        String place = this.place.getText().toString();
        if (TextUtils.isEmpty(place)) {
            showToast(R.string.place_null_tip);
            return;
        }
        showLoadingDialog();
        // Feedback is sent as entered, even when empty, and count is the current quantity; both
        // callbacks close the loading dialog before showing the toast.
        DataProvider.submitShopping(this, name, phone, area + " " + place, gid, count, feedback.getText().toString(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToast(msg.getMessage());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoadingsDialog();
                showToast(errorMsg);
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
        // Needs RESULT_OK and a non-empty "address" extra; any other result leaves the field as it
        // was.
        if (resultCode == RESULT_OK && data != null) {
            String address = data.getStringExtra("address");
            if (!TextUtils.isEmpty(address)) {
                place.setText(address);
                // Moves the cursor to after the inserted text.
                place.setSelection(address.length());
            }
        }
    }
}
