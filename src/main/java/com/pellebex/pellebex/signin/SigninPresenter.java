/*
 * Drives the mood picker. It fills a two-column grid with one item per entry of the signin_text
 * string array, pairs each with an icon, preselects the first item, and sends the chosen mood to
 * the server when the sign-in button is tapped. The adapter holds the current choice, and signIn
 * turns its icon into a numeric mood code. On success it closes the activity, posts
 * EventUpdateInfo and records the time under the key SigninActivity defines.
 */
package com.pellebex.pellebex.signin;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.utils.UiPreference;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.event.EventUpdateInfo;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.bean.XinQingItem;
import com.pellebex.pellebex.util.JsonUtil;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class SigninPresenter {
    @BindView(R.id.list)
    RecyclerView mFaceList;
    @BindView(R.id.sign_in_btn)
    Button signinBtn;
    private View mRootView;
    private SigninActivity mSigninActivity;
    /**
     * Icons are matched to the strings by index, so this order must follow R.array.signin_text,
     * and that array may not have more than six entries or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] ICON_LIST = {R.drawable.xinqing_happy, R.drawable.xinqing_bad, R.drawable.xinqing_youshang, R.drawable.xinqing_wuliao, R.drawable.xinqing_angry, R.drawable.xinqing_sex};

    public SigninPresenter(SigninActivity activity, View view) {
        mSigninActivity = activity;
        ButterKnife.bind(this, view);
        mRootView = view;
        init();
    }

    private void init() {
        final XinqingAdapter adapter = new XinqingAdapter();
        mFaceList.setAdapter(adapter);
        mFaceList.setLayoutManager(new GridLayoutManager(mSigninActivity, 2, GridLayoutManager.VERTICAL, false));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(mSigninActivity);
        decoration.setDivider(ContextCompat.getDrawable(mSigninActivity, R.drawable.sign_face_list_divider));
        mFaceList.addItemDecoration(decoration);
        String[] texts = mSigninActivity.getResources().getStringArray(R.array.signin_text);
        List<XinQingItem> data = new ArrayList<>(texts.length);
        for (int i = 0; i < texts.length; i++) {
            XinQingItem item = new XinQingItem();
            item.setIcon(ICON_LIST[i]);
            item.setText(texts[i]);
            data.add(item);
        }
        // Marks the first item selected, matching the adapter's initial check position of 0; an
        // empty string array would make get(0) throw.
        XinQingItem item = data.get(0);
        item.setSelect(true);
        adapter.addAll(data);

        // Every tap reads whichever item the adapter currently has checked.
        RxView.clicks(signinBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                XinQingItem item = adapter.getCheckItem();
                signIn(item);
            }
        });

    }

    private void signIn(XinQingItem item) {
        mSigninActivity.showLoadingDialog();
        int sort;
        // Maps the icon to the code sent to the server, e.g. xinqing_youshang gives 3 and
        // xinqing_angry gives 2; xinqing_bad and xinqing_sex both give 5, and an unknown icon
        // falls back to 1.
        switch (item.getIcon()) {
            case R.drawable.xinqing_angry:
                sort = 2;
                break;
            case R.drawable.xinqing_bad:
                sort = 5;
                break;
            case R.drawable.xinqing_happy:
                sort = 1;
                break;
            case R.drawable.xinqing_sex:
                sort = 5;
                break;
            case R.drawable.xinqing_wuliao:
                sort = 4;
                break;
            case R.drawable.xinqing_youshang:
                sort = 3;
                break;
            default:
                sort = 1;
                break;
        }
        DataProvider.signIn(mSigninActivity, sort, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                mSigninActivity.dismissLoadingsDialog();
                mSigninActivity.showToast(msg.getMessage());
                LogUtil.e("afsdfasd", JsonUtil.toJson(msg));
                mSigninActivity.finish();
                EventBus.getDefault().post(new EventUpdateInfo());
                // The timestamp is written only in the success path, so it is stored only once the
                // server accepted the sign-in.
                UiPreference.putLong(SigninActivity.PREFERENCE_KEY_LAST_SIGNIN, System.currentTimeMillis());
            }

            @Override
            public void onFail(int code, String error) {
                mSigninActivity.dismissLoadingsDialog();
                if (!TextUtils.isEmpty(error)) {
                    // Server errors may carry HTML markup, which fromHtml strips before the toast;
                    // an empty error shows nothing.
                    mSigninActivity.showToast(Html.fromHtml(error).toString());
                }
            }
        });

    }

    public void show() {
        mRootView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE removes the picker from layout rather than just making it invisible.
        mRootView.setVisibility(View.GONE);
    }
}
