/*
 * Shows a list of image URLs as a swipeable, zoomable full-screen gallery that starts at a given
 * page, with a page counter and a save button. open passes the list and the start index. init sets
 * up the ViewPager, the counter and an images folder under FileUtils.getSdCache(). onPageSelected
 * keeps mPosition current, and saveImage uses it to pick the URL to download. Saving requires the
 * VIP flag from AccountInfoManager: other users get a dialog leading to BuyVipActivity. A
 * completed download uses a download count, shows a toast and asks the media scanner to index the
 * file. onDestroy cancels any download still pending.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityBigPhotoBinding;
import com.pellebex.pellebex.dialog.DialogManager;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.FileUtils;
import com.pellebex.pellebex.utils.GlideUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class BigPhotoActivity extends BaseActivity<ActivityBigPhotoBinding> {

    private static final Uri DOWNLOAD_URI = Uri.parse("content://downloads/my_downloads");

    private List<String> mImageUrls;
    private BigPhotoAdapter mAdapter;
    /**
     * Index of the page on screen; it chooses which URL saveImage downloads.
     */
    private int mPosition;
    private Context mContext;

    /**
     * Kept so onDestroy can cancel a download that is still running.
     */
    private DownloadTask mTask;
    /**
     * Set by each saveImage call and read in taskEnd to build the path sent to the media scanner.
     */
    private String mFileName;
    private String mImagePath;

    private VipHintDialog mVipHintDialog;

    private static final int REQUEST_CODE_DOWNLOAD_AD = 1;

    public static void open(Context context, List<String> mImageUrls, int position) {
        Intent intent = new Intent(context, BigPhotoActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs a Serializable list such as ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putSerializable("imageUrls", (Serializable) mImageUrls);
        intent.putExtra("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected android.view.View getStatusBarOffsetView() {
        return mBinding.btnBack;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mContext = this;
        // Null when no list was passed; the counter below is then left unset.
        mImageUrls = (List<String>) getIntent().getSerializableExtra("imageUrls");
        mPosition = getIntent().getIntExtra("position", 0);
        mAdapter = new BigPhotoAdapter();
        mBinding.viewPager.setAdapter(mAdapter);
        // Set after the adapter so the requested index exists among its pages.
        mBinding.viewPager.setCurrentItem(mPosition);
        mImagePath = FileUtils.getSdCache() + "/images";
        File file = new File(mImagePath);
        mVipHintDialog = new VipHintDialog(mContext);

        if(mImageUrls!=null) {
            // The counter is 1-based: position 0 of 5 images shows "1/5".
            mBinding.tvPage.setText((mPosition + 1) + "/" + mImageUrls.size());
        }

        // 创建图片保存目录
        if (!file.exists()) {
            // saveImage repeats this check before each download.
            file.mkdirs();
        }
    }

    @Override
    public void initListener() {
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                mBinding.tvPage.setText((mPosition + 1) + "/" + mImageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.btnSave.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                needVip();
            }
        });
        mBinding.btnBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    private void needVip() {
        //若是会员，可点击保存，若不是会员，弹出会员提示
        if (!AccountInfoManager.getInstance().isVip()) {
            DialogManager.showNeedVipConfirmDialog(mActivity, "开通vip一键解锁", "", new VipHintDialog.OnVipHintDialogListener() {
                @Override
                public void onRightClicked() {
                    BuyVipActivity.startActivity(mContext);
                }

                @Override
                public void onLeftClicked() {

                }
            });
        } else {
            saveImage();
        }
    }

    //保存图片
    private void saveImage() {
        // A millisecond timestamp gives each save a new file name, so earlier saves are not
        // overwritten.
        mFileName = System.currentTimeMillis() + ".jpg";
        File file = new File(mImagePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        mTask = new DownloadTask.Builder(mImageUrls.get(mPosition), file)
                .setPassIfAlreadyCompleted(true)
                .setFilename(mFileName)
                .setAutoCallbackToUIThread(true)
                .setMinIntervalMillisCallbackProcess(30)
                .build();
        mTask.enqueue(new DownloadListener2() {
            @Override
            public void taskStart(DownloadTask task) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                // Only a completed download counts; a cancel or an error ends silently, with no
                // toast and no count used.
                if (cause != EndCause.COMPLETED) {
                    return;
                }
                // The download count is used only after a successful save.
                AccountInfoManager.getInstance().useDownloadCount();
                showSuccessToast("保存成功,图片保存在【" + FileUtils.getSdCache() + "/images】里面哦");
                File file = new File(FileUtils.getSdCache() + "/images", mFileName);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mTask != null) {
            mTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected Class<ActivityBigPhotoBinding> getBindingClass() {
        return ActivityBigPhotoBinding.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for this request code, stores 4 under "DOWNLOAD_COUNT" and saves the
        // current image without the VIP check.
        if (requestCode == REQUEST_CODE_DOWNLOAD_AD && resultCode == RESULT_OK) {
            CacheManager.putInteger("DOWNLOAD_COUNT", 4);
            saveImage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_photo;
    }

    /**
     * Each page gets a new zoomable PhotoView, created on demand and removed in destroyItem.
     * isViewFromObject can compare by identity because instantiateItem returns the view itself.
     */
    private class BigPhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With no list, no page view is added and null is returned.
            if (mImageUrls != null) {
                PhotoView photoView = new PhotoView(mContext);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.loadImage(mContext, mImageUrls.get(position), photoView);
                container.addView(photoView);
                return photoView;
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
