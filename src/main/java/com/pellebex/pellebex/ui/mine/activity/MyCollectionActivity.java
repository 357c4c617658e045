/*
 * Hosts a four-tab screen on a ViewPager and keeps a bar of edit, delete, select-all, cloud and
 * export controls in step with the chosen tab. Three fields are the shared state: mPosition,
 * isEdit and mCloud. Listeners change them, call updateView to recompute the visibility of each
 * control, and then post a named Event through EventManager so the tab fragments can follow. init
 * reads the starting tab and builds the adapter, initView adds the tabs and applies the
 * visibility, and initListener wires every control. A set of shortcut labels is swapped according
 * to how the account uid compares with a cached id.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.ActivityMyCollectionBinding;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.fb.FbFileActivity;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.dto.ShujiaInfoDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.tiezi.TagPostActivity;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.bookcase.activity.RankActivity;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.home.activity.ClassifyActivity;
import com.pellebex.pellebex.ui.mine.fragment.MyDownloadFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyPostCollectionFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyWebCollectionFragment;
import com.pellebex.pellebex.ui.mine.fragment.ShuQianFragment;
import com.pellebex.pellebex.utils.NumberUtils;

import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends BaseMvpActivity<ActivityMyCollectionBinding> {
    protected Class<ActivityMyCollectionBinding> getBindingClass() {
        return ActivityMyCollectionBinding.class;
    }
    /**
     * Intent extra key that carries the tab index to open; when it is absent, init falls back to
     * 0.
     */
    private  static  final  String EXTRA_POSITION="position";
    /**
     * Index of the selected tab. It is set from the intent and then from onPageSelected, and
     * updateView treats index 2 (the third tab added, MyDownloadFragment) as the download tab.
     */
    private int mPosition;
    /**
     * True while the current tab is in edit mode. Any page change clears it, and entering cloud
     * mode clears it too.
     */
    public boolean isEdit=false;
    /**
     * True while cloud mode is active. Only btnCloud sets it. tvEdit, btnAddCloud and page changes
     * clear it.
     */
    private boolean  mCloud;
    /**
     * Result of getUidFromVersion434, computed once in init. It picks which group of shortcut
     * labels updateVersionView shows.
     */
    private boolean mNewUser;



    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyCollectionActivity.class));
        }
    }

    /**
     * Same as the one-argument form, but passes the tab to preselect under EXTRA_POSITION.
     */
    public static void startActivity(Context context, int position) {
        if (context != null) {
            Intent intent=new Intent(context, MyCollectionActivity.class);
            intent.putExtra(EXTRA_POSITION,position);
            context.startActivity(intent);
        }
    }

    private TabsAdapter mTabsAdapter;

    /**
     * Hands llHead to the base activity as its status-bar offset view.
     */
    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.llHead;
    }

    @Override
    protected void initData() {
        // Posts the current account uid to the rank-info endpoint. A reply that fails to parse, or
        // that has no data, is only logged, and a network failure shows the error message as a
        // toast.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.SHUJIA_RANK_INFO, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String object) {
                ShujiaInfoDto dto= JsonUtil.fromJson(object,ShujiaInfoDto.class);
                if(dto==null||dto.getData()==null){
                    QMLog.e("adfdfd","接口解析异常");
                }
            }

            @Override
            public void onFail(int error, String msg) {
                showErrorToast(msg);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A missing extra gives tab 0. The adapter must exist here because initView adds the tabs
        // to it.
        Intent intent = getIntent();
        mPosition=intent.getIntExtra(EXTRA_POSITION,0);
        mTabsAdapter=new TabsAdapter(this,mBinding.tabLayout,mBinding.viewPager,null);
        mNewUser=getUidFromVersion434();
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = new Bundle();
        // The order of these addTab calls sets the tab indexes. updateView hard-codes index 2 for
        // the download tab, so reordering these lines changes which tab shows the download
        // controls.
        mTabsAdapter.addTab("书签",ShuQianFragment.class, bundle);
        mTabsAdapter.addTab(getString(R.string.tie_zi), MyPostCollectionFragment.class, bundle);
        mTabsAdapter.addTab(getString(R.string.my_download), MyDownloadFragment.class, bundle);
        mTabsAdapter.addTab(getString(R.string.web_url), MyWebCollectionFragment.class, bundle);
        // This runs after the tabs are added so that the pager has pages to select.
        mBinding.viewPager.setCurrentItem(mPosition);
        updateVersionView();
        updateView();
    }

    /**
     * Shows one group of labels and hides the other, depending on mNewUser. When it is true,
     * recommend, anime, wallpaper, antiquity and food menu are visible, while ranking, novel,
     * topic, collection and file are gone. When it is false, the groups are reversed.
     */
    private void updateVersionView() {
        mBinding.tvRecommend.setVisibility(mNewUser?View.VISIBLE: View.GONE);
        mBinding.tvRanking.setVisibility(mNewUser?View.GONE: View.VISIBLE);
        mBinding.tvAnime.setVisibility(mNewUser?View.VISIBLE: View.GONE);
        mBinding.tvNovel.setVisibility(mNewUser?View.GONE: View.VISIBLE);
        mBinding.tvAnime.setVisibility(mNewUser?View.VISIBLE: View.GONE);
        mBinding.tvNovel.setVisibility(mNewUser?View.GONE: View.VISIBLE);
        mBinding.tvWallpaper.setVisibility(mNewUser?View.VISIBLE: View.GONE);
        mBinding.tvTopic.setVisibility(mNewUser?View.GONE: View.VISIBLE);
        mBinding.tvAntiquity.setVisibility(mNewUser?View.VISIBLE: View.GONE);
        mBinding.tvCollection.setVisibility(mNewUser?View.GONE: View.VISIBLE);
        mBinding.tvFoodMenu.setVisibility(mNewUser?View.VISIBLE: View.GONE);

        mBinding.tvFile.setVisibility(mNewUser?View.GONE: View.VISIBLE);
    }

    /**
     * Returns true when the account uid is empty or its numeric value is larger than the int
     * cached under "BOOKCASE_ID". For example, a uid of "1200" against a cached 1000 gives true,
     * and "800" gives false.
     */
    private boolean getUidFromVersion434(){
      return  TextUtils.isEmpty(AccountInfoManager.getInstance().getCurrentAccountUId())||
              NumberUtils.toInt(AccountInfoManager.getInstance().getCurrentAccountUId())>
                     CacheManager.getInt("BOOKCASE_ID");
    }

    @Override
    public void initListener() {
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs always leaves edit and cloud mode. The false edit-state event
                // tells the fragments to drop their edit mode as well.
                isEdit = false;
                mPosition = position;
                mCloud=false;
                updateView();
                EventManager.post(new Event("MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT",false));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Both delete buttons post the same delete event, with the current edit flag as its
        // payload. Which one is visible depends on updateView.
        mBinding.btnDeleteBookMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventManager.post(new Event("MY_COLLECTION_DELETE_EVENT",isEdit));
            }
        });

        mBinding.btnDeletePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventManager.post(new Event("MY_COLLECTION_DELETE_EVENT",isEdit));
            }
        });

        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.tvEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // While cloud mode is on, this button acts as "done" for cloud mode. It turns
                // cloud mode off, notifies the fragments, and returns without toggling edit mode.
                if(mCloud){
                    mCloud=false;
                    updateView();
                    EventManager.post(new Event("MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT",mCloud));
                    return;
                }
                // Otherwise it toggles edit mode, refreshes the controls, relabels itself, and
                // broadcasts the new edit state.
                isEdit = !isEdit;
                updateView();
                mBinding.tvEdit.setText(isEdit ? getString(R.string.done) : getString(R.string.edit));
                EventManager.post(new Event("MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT",isEdit));
            }
        });

        mBinding.tvSet.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EditShuJiaActivity.startActivity(mContext);
            }
        });
        //书架分享
        mBinding.ivShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                 // The share dialog's link carries the current account uid as its query
                 // parameters.
                 String uid=AccountInfoManager.getInstance().getCurrentAccountUId();
                new ShareDialog(mActivity, "我分享了这些好书给你，快打开看看吧",
                        "您的好友邀请您来阅读啦~~", "http://www.bookshelf.example/share.php?uid="+uid+"&u="+uid).show();
            }
        });

        mBinding.btnSave.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // VIP accounts go straight to the file selection screen. Other accounts get a hint
                // dialog whose right button opens the VIP purchase screen and whose left button
                // does nothing.
                if (AccountInfoManager.getInstance().isVip()) {
                    SelectDownloadFileActivity.open(mActivity);
                } else {
                    new VipHintDialog.Builder(mContext)
                            .setData("开通vip可以导出书籍哦", "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onLeftClicked() {

                                }

                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }
                            })
                            .create();
                }
            }
        });

        mBinding.btnUpload.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                FbFileActivity.startActivity(mContext);
            }
        });

        mBinding.btnSelectAll.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The event payload is true when the button currently reads "全选", meaning select
                // all. The label is then flipped, so the next tap sends false.
                EventManager.post(new Event("MY_COLLECTION_SELECT_ALL_EVENT","全选".equals(mBinding.btnSelectAll.getText().toString())));
                if (mBinding.btnSelectAll.getText().equals("全选")) {
                    mBinding.btnSelectAll.setText("取消全选");
                } else {
                    mBinding.btnSelectAll.setText("全选");
                }
            }
        });

        mBinding.btnCloud.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The first tap only shows the guide image and mask and clears the first-time
                // flag, without entering cloud mode. Later taps enter cloud mode and force edit
                // mode off, so the two modes are never on together from this path.
                if(CacheHelper.getFirstInCloud()){
                    mBinding.ivGuide.setVisibility(View.VISIBLE);
                    mBinding.rlMask.setVisibility(View.VISIBLE);
                    CacheHelper.setFirstInCloud(false);
                }else{
                    mCloud=true;
                    isEdit=false;
                    updateView();
                    EventManager.post(new Event("MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT",mCloud));
                }

            }
        });

        mBinding.btnAddCloud.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Cloud mode ends before the add request is posted. The fragments first receive
                // the cloud-state change to false, then the add-to-cloud-bookcase event.
                mCloud=false;
                updateView();
                EventManager.post(new Event("MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT",mCloud));
                EventManager.post(new Event("MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT",mCloud));
            }
        });

        // Tapping the guide hides both the guide and the mask that btnCloud showed.
        mBinding.ivGuide.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.ivGuide.setVisibility(View.GONE);
                mBinding.rlMask.setVisibility(View.GONE);
            }
        });

        mBinding.tvCloudBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                CloudBookcaseActivity.startActivity(mContext);
            }
        });

        mBinding.tvRank.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the rank screen for the current account uid, with 0 as its second
                // argument.
                ShuJiaRankActivity.startActivity(mContext,
                        AccountInfoManager.getInstance().getCurrentAccountUId(),0);
            }
        });

        mBinding.tvFile.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                AllFileActivity.start(mContext);
            }
        });

        mBinding.tvImages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ClassifyActivity.start(mContext, 1);
            }
        });

        mBinding.tvNovel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TagShoppingActivity.startActivity(mContext,"小说插画");
            }
        });

        mBinding.tvTopic.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                HotTopicActivity.start(mContext);
            }
        });

        mBinding.tvRanking.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                RankActivity.start(mContext);
            }
        });

        mBinding.tvCollection.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TopicActivity.startActivity(mContext,637,"合集");
            }
        });

        mBinding.tvRecommend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TagPostActivity.startActivity(mContext,"推剧");
            }
        });

        mBinding.tvAnime.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TagPostActivity.startActivity(mContext,"动漫");
            }
        });


        mBinding.tvWallpaper.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TagPostActivity.startActivity(mContext,"壁纸");
            }
        });

        mBinding.tvAntiquity.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TagPostActivity.startActivity(mContext,"古风");
            }
        });

        mBinding.tvFoodMenu.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TagPostActivity.startActivity(mContext,"菜谱");
            }
        });
    }

    /**
     * Recomputes every bar control from mPosition, isEdit and mCloud. Example: on tab 2 with
     * neither mode on, the upload/export row, rlDownload, btnSave and btnCloud are visible. On tab
     * 0 in edit mode, btnDeletePost and btnDeleteBookMark are visible, and btnSave and the
     * tab-2-only views are gone.
     */
    private void updateView() {
        mBinding.llUploadAndExport.setVisibility(mPosition == 2 &&!isEdit&&!mCloud? View.VISIBLE : View.GONE);
        mBinding.tvEdit.setText(getString(isEdit ? R.string.done : R.string.edit)) ;

        mBinding.rlDownload.setVisibility(mPosition == 2 ? View.VISIBLE : View.GONE);
        mBinding.btnSave.setVisibility(!isEdit &&!mCloud? View.VISIBLE : View.GONE);
        mBinding.btnDeletePost.setVisibility(isEdit &&!mCloud? View.VISIBLE : View.GONE);

        mBinding.btnAddCloud.setVisibility(!isEdit &&mCloud? View.VISIBLE : View.GONE);
        mBinding.btnDeleteBookMark.setVisibility(isEdit && mPosition != 2 ? View.VISIBLE : View.GONE);

        mBinding.btnCloud.setVisibility(mPosition==2?View.VISIBLE:View.GONE);

        // This setText runs after the earlier one, so it decides the final label: "完成" while
        // either mode is on, otherwise "编辑".
        mBinding.tvEdit.setText(mCloud||isEdit?"完成":"编辑");

    }

    /**
     * The activity registers no presenters.
     */
    @Override
    protected void createPresenter(List mPresenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }
}
