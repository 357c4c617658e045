/*
 * Shows a muted reward video ad and reports RESULT_OK to the caller once the video completes or
 * the ad is closed. Callers launch it through either startForResult overload. initView then builds
 * and loads the ad, the load callback shows it immediately, and the completion or close callback
 * sets the result and finishes. The single ad instance is destroyed before it is replaced and
 * again in onDestroy.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.log.QLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityVideoAdBinding;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class VideoAdActivity extends BaseActivity<ActivityVideoAdBinding> {

    /**
     * Only one ad object lives at a time; initAdManager creates it, and it is released on rebuild
     * or destroy.
     */
    private ExpressRewardVideoAD mRewardVideoAD;

    public static void startForResult(@NonNull Activity context, int reqCode) {
        Intent intent = new Intent(context, VideoAdActivity.class);
        context.startActivityForResult(intent, reqCode);
    }

    public static void startForResult(@NonNull Fragment fragment, int reqCode) {
        // The intent is built from the fragment's context, so the fragment must be attached; the
        // result goes to the fragment's onActivityResult with reqCode.
        Intent intent = new Intent(fragment.getContext(), VideoAdActivity.class);
        fragment.startActivityForResult(intent, reqCode);
    }

    @Override
    protected Class<ActivityVideoAdBinding> getBindingClass() {
        return ActivityVideoAdBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        initAdManager();
    }

    private void initAdManager() {
        // Destroys any previous ad so that a repeated initialization does not leave a second ad
        // alive.
        if (mRewardVideoAD != null) {
            mRewardVideoAD.destroy();
        }
        mRewardVideoAD = new ExpressRewardVideoAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new ExpressRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                // Display starts as soon as loading finishes, with no separate user action.
                mRewardVideoAD.showAD(VideoAdActivity.this);
                QLog.e("ExpressRewardVideoAD  onAdLoaded: VideoDuration " + mRewardVideoAD.getVideoDuration() + ", ECPMLevel " + mRewardVideoAD.getECPMLevel());
                showSuccessToast("广告拉取成功");
            }

            @Override
            public void onVideoCached() {
                QLog.e("ExpressRewardVideoAD  onVideoCached: ");
            }

            @Override
            public void onShow() {
                QLog.e("ExpressRewardVideoAD  onShow: ");
            }

            @Override
            public void onExpose() {
                QLog.e("ExpressRewardVideoAD   onExpose: ");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                QLog.e("ExpressRewardVideoAD   onReward " + map.get("transId"));
            }

            @Override
            public void onClick() {
                QLog.e("onClick: ");
            }

            @Override
            public void onVideoComplete() {
                QLog.e("ExpressRewardVideoAD   onVideoComplete: ");
                // Completion and close both set RESULT_OK, so the caller receives the same result
                // either way.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onClose() {
                QLog.e("ExpressRewardVideoAD   onClose: ");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(AdError adError) {
                // Errors are only logged; this callback neither sets a result nor finishes the
                // activity.
                QLog.e("ExpressRewardVideoAD   onError: code = " + adError.getErrorCode() + " msg = " + adError.getErrorMsg());
            }
        });
        //设置静音
        mRewardVideoAD.setVolumeOn(false);
        // The outcome of loading arrives through onAdLoaded or onError.
        mRewardVideoAD.loadAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRewardVideoAD != null) {
            mRewardVideoAD.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_ad;
    }
}
