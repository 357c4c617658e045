/*
 * Lets the user pick a mood from a two-column grid and sign in with it. initView builds the grid,
 * and initData fills it with one item per entry of the signin_text string array, pairing each with
 * the drawable at the same index of ICON_LIST and marking the first item selected. A guarded click
 * on the sign-in button sends the adapter's checked item to signIn, which maps its icon to a code
 * and calls DataProvider.signIn. On success it records the sign-in time, posts level and user-info
 * refresh events, opens SignInResultActivity with the server's message and then closes itself.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.utils.UiPreference;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivitySigninBinding;
import com.pellebex.pellebex.model.bean.XinQingItem;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.mine.adapter.XinqingAdapter;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseMvpActivity<ActivitySigninBinding> {
    /**
     * Preference key under which a successful sign-in stores System.currentTimeMillis(); it is
     * public, so it can be read outside this class.
     */
    public static final String PREFERENCE_KEY_LAST_SIGNIN = "PREFERENCE_KEY_LAST_SIGNIN";
    /**
     * Icons in grid order: the entry at index i goes with text i of R.array.signin_text, so that
     * array may hold at most six entries. This order is not the order of the codes signIn sends;
     * for example the second icon, xinqing_bad, maps to 5, not 2.
     */
    private static final int[] ICON_LIST = new int[]{
            R.drawable.xinqing_happy,
            R.drawable.xinqing_bad,
            R.drawable.xinqing_youshang,
            R.drawable.xinqing_wuliao,
            R.drawable.xinqing_angry,
            R.drawable.xinqing_sex,
    };
    private XinqingAdapter mAdapter;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, SignInActivity.class));
        }
    }

    @Override
    protected Class<ActivitySigninBinding> getBindingClass() {
        return ActivitySigninBinding.class;
    }

    @Override
    public void init(Bundle saveInstance) {
        super.init(saveInstance);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.sign_in);
        mAdapter = new XinqingAdapter(mContext);
        mBinding.list.setAdapter(mAdapter);
        // Two columns, scrolling vertically.
        mBinding.list.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(mActivity);
        decoration.setDivider(ContextCompat.getDrawable(mActivity, R.drawable.sign_face_list_divider));
        mBinding.list.addItemDecoration(decoration);
    }

    @Override
    protected void initData() {
        super.initData();
        String[] text = getResources().getStringArray(R.array.signin_text);
        List<XinQingItem> list = new ArrayList<>(text.length);
        for (int i = 0; i < text.length; i++) {
            XinQingItem item = new XinQingItem();
            item.setIcon(ICON_LIST[i]);
            item.setText(text[i]);
            list.add(item);
        }
        // The first mood starts selected, so the grid shows a choice before any tap; this assumes
        // signin_text is not empty.
        list.get(0).setSelect(true);
        mAdapter.addAll(list);
    }

    @Override
    public void initListener() {
        mBinding.signInBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                signIn(mAdapter.getCheckItem());
            }
        });
    }

    private void signIn(XinQingItem icon) {
        showLoading();
        // Starts at 1, so an icon that matches no case below still sends 1.
        int qdxq = 1;
        // Maps the chosen icon to the mood code the server receives. For example, xinqing_angry,
        // fifth in the grid, sends 2, while xinqing_bad and xinqing_sex both send 5.
        switch (icon.getIcon()) {
            case R.drawable.xinqing_happy:
                qdxq = 1;
                break;
            case R.drawable.xinqing_angry:
                qdxq = 2;
                break;
            case R.drawable.xinqing_youshang:
                qdxq = 3;
                break;
            case R.drawable.xinqing_wuliao:
                qdxq = 4;
                break;
            case R.drawable.xinqing_bad:
            case R.drawable.xinqing_sex:
                qdxq = 5;
                break;
        }
        DataProvider.signIn(mActivity, qdxq, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                // The loading indicator is dismissed and the events are posted before finish()
                // closes this screen. The timestamp under PREFERENCE_KEY_LAST_SIGNIN is written
                // only here, so a failed request leaves the previous value in place.
                dismissLoading();
                showSuccessToast(msg.getMessage());
                EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
                EventManager.post(new Event("UPDATE_USER_INFO"));
                UiPreference.putLong(PREFERENCE_KEY_LAST_SIGNIN, System.currentTimeMillis());
                SignInResultActivity.startActivity(mContext, msg.getMessage());
                finish();
            }

            @Override
            public void onFail(int errorCode, String info) {
                dismissLoading();
                // A null or empty reason shows nothing; otherwise Html.fromHtml strips markup from
                // the server text before it is toasted.
                if (!TextUtils.isEmpty(info)) {
                    showErrorToast(Html.fromHtml(info).toString());
                }
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
