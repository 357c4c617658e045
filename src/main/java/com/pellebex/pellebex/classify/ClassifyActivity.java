/*
 * Stacks two fragments in one content frame and switches between them with show and hide
 * transactions, marking the shown one as user-visible. Index 0 of mFragments is the post fragment
 * and index 1 is the picture fragment; every switch relies on that order. The picture button
 * always shows the picture fragment. When the account is not VIP it also opens a hint dialog,
 * whose left button switches back to the post fragment and whose right button opens the VIP
 * purchase screen. The third button opens a separate screen.
 */
package com.pellebex.pellebex.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.MyBaseFragment;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.my.BiaoQianActivity;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.vip.BuyVipActivity;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends BaseActivity {


    @BindView(R.id.head)
    HeadView mHead;
    @BindView(R.id.btn_pic)
    Button mBtnPic;
    @BindView(R.id.btn_tag)
    Button mBtnTag;
    @BindView(R.id.btn_mine)
    Button mBtnMine;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Created in initActivity, so initListener must run after it, as onCreate does.
     */
    private VipHintDialog mVipHintDialog;

    /**
     * Filled once in initActivity, with the post fragment first and the picture fragment second.
     */
    private List<MyBaseFragment> mFragments = new ArrayList<>();
    /**
     * The tags let a recreated activity find the fragments the fragment manager restored, instead
     * of adding second copies.
     */
    private static final String TAG_POST = "classify_post";
    private static final String TAG_PICTURE = "classify_picture";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
        initListener();
    }


    /**
     * Starts this screen from any fragment activity.
     */
    public static void open(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, ClassifyActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    /**
     * Looks up each fragment by tag and only creates and adds it when it is absent. After a
     * restore, the restored instances are reused and the first transaction may add nothing.
     */
    public void initActivity(Bundle savedInstanceState) {
        mVipHintDialog = new VipHintDialog(this);
        MyBaseFragment postFragment = (MyBaseFragment) getSupportFragmentManager().findFragmentByTag(TAG_POST);
        MyBaseFragment pictureFragment = (MyBaseFragment) getSupportFragmentManager().findFragmentByTag(TAG_PICTURE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (postFragment == null) {
            postFragment = PostFragment.newInstance();
            transaction.add(R.id.fl_content, postFragment, TAG_POST);
        }
        if (pictureFragment == null) {
            pictureFragment = PicktureFragment.newInstance();
            transaction.add(R.id.fl_content, pictureFragment, TAG_PICTURE);
        }
        // This order defines the indexes used by every switch below.
        mFragments.add(postFragment);
        mFragments.add(pictureFragment);
        transaction.commit();
        // Visibility hints drive PicktureFragment's event gate, so they are set alongside each
        // show and hide.
        mFragments.get(0).setUserVisibleHint(true);
        mFragments.get(1).setUserVisibleHint(false);
        // Starts on the post fragment with the picture fragment hidden, matching the tag button
        // selected below.
        getSupportFragmentManager()
                .beginTransaction()
                .show(mFragments.get(0))
                .hide(mFragments.get(1))
                .commit();

        mBtnTag.setSelected(true);
    }

    public void initListener() {
        // The left button returns to the post fragment and the tag button, as the tag branch of
        // onViewClicked does; the right button opens the purchase screen.
        mVipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onLeftClicked() {
                mBtnTag.setSelected(true);
                mBtnPic.setSelected(false);
                mFragments.get(0).setUserVisibleHint(true);
                mFragments.get(1).setUserVisibleHint(false);
                getSupportFragmentManager().beginTransaction()
                        .show(mFragments.get(0))
                        .hide(mFragments.get(1))
                        .commit();
            }

            @Override
            public void onRightClicked() {
                BuyVipActivity.open(mContext);
            }
        });
    }


    /**
     * Button selection, visibility hints and the shown fragment are changed together so they stay
     * in step.
     */
    @OnClick({R.id.btn_pic, R.id.btn_tag, R.id.btn_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pic:
                mBtnPic.setSelected(true);
                mBtnTag.setSelected(false);
                mFragments.get(0).setUserVisibleHint(false);
                mFragments.get(1).setUserVisibleHint(true);
                getSupportFragmentManager()
                        .beginTransaction()
                        .show(mFragments.get(1))
                        .hide(mFragments.get(0))
                        .commit();
                // Non-VIP accounts still see the picture fragment but also get the hint dialog,
                // which is shown only if it is not already open.
                if (!AccountInfoManager.getInstance().getVipStatus()) {
                    if (!mVipHintDialog.isShowing()) {
                        mVipHintDialog.show();
                        mVipHintDialog.setData("10元开通VIP可使用图标签功能哦~", "");
                    }
                } else {
                    mBtnPic.setSelected(true);
                    mBtnTag.setSelected(false);
                    mFragments.get(0).setUserVisibleHint(false);
                    mFragments.get(1).setUserVisibleHint(true);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .show(mFragments.get(1))
                            .hide(mFragments.get(0))
                            .commit();
                }
                break;
            // Shows the post fragment at index 0.
            case R.id.btn_tag:
                mBtnTag.setSelected(true);
                mBtnPic.setSelected(false);
                mFragments.get(0).setUserVisibleHint(true);
                mFragments.get(1).setUserVisibleHint(false);
                getSupportFragmentManager()
                        .beginTransaction()
                        .show(mFragments.get(0))
                        .hide(mFragments.get(1))
                        .commit();
                break;
            // Opens the tag screen without changing the shown fragment.
            case R.id.btn_mine:
                BiaoQianActivity.startActivity(this);
                break;

            default:
                break;
        }
    }
}
