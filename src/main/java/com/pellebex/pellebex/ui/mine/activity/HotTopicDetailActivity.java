/*
 * Shows one topic's header and a paged list of its posts, and handles following the topic and
 * following post authors. The topic arrives as a Parcelable extra read in init. initView then
 * fills the header and creates the adapter, and initData loads page 1 and reports a read. Refresh
 * reloads page 1, and load-more requests the page after mPage. getHotTopicDetailSuccess stores the
 * returned page and tells the adapter whether it is the first page. Author follow results update
 * the matching row's attention flag in place, while topic follow results change mTopic's flag and
 * redraw the button through showFollow.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.databinding.LayoutTitleBarBinding;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.AppUtils;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityHotTopicDetailBinding;
import com.pellebex.pellebex.fb.FbTieziActivity2;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.HotTopicDetailDto;
import com.pellebex.pellebex.model.dto.HotTopicDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.mine.HotTopicDetailContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.mine.HotTopicDetailPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.mine.adapter.TopicDetailAdapter;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.NumberUtils;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.spannable.SpanTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HotTopicDetailActivity extends BaseMvpActivity<ActivityHotTopicDetailBinding> implements HotTopicDetailContract.HotTopicDetailView, FollowContract.FollowView {
    /**
     * Intent key shared by start and init.
     */
    private static final String EXTRA_TOPIC = "topic";
    private FollowPresenter mFollowPresenter;
    private HotTopicDetailPresenter mHotTopicDetailPresenter;
    /**
     * Read once in init. Its follow flag is then changed locally by the topic follow callbacks.
     */
    private HotTopicDto.DataBean mTopic;
    private TopicDetailAdapter mAdapter;
    /**
     * Stays null until the first successful load, and then holds the last page returned, which
     * drives the next load-more request.
     */
    private PageDto mPage;

    public static void start(Context context, HotTopicDto.DataBean dataBean) {
        Intent intent = new Intent(context, HotTopicDetailActivity.class);
        // The bean is stored as a Parcelable, matching getParcelableExtra in init.
        intent.putExtra(EXTRA_TOPIC, dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void onTitleBar(LayoutTitleBarBinding titleBarBinding) {
        super.onTitleBar(titleBarBinding);
        titleBarBinding.getRoot().setBackgroundColor(AppUtils.getColor(R.color.colorFFF2E6E6));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mHotTopicDetailPresenter = new HotTopicDetailPresenter(this));
        presenters.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Null when the activity is started without this extra.
        mTopic = getIntent().getParcelableExtra(EXTRA_TOPIC);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("");
        if (mTopic != null) {
            // Loads the cover with a 5 corner radius after a CenterCrop.
            GlideUtil.loadRoundImage(mTopic.getImg(), mBinding.ivCover, 5, new CenterCrop());
        }
        mBinding.tvTitle.setText(mTopic.getCname());
        mBinding.tvTitle.setSpan(new SpanTextView.Span().setResId(R.drawable.bg_hot_topic_tag).setBefore(true));
        mBinding.tvDesc.setText(mTopic.getNums() + "讨论　" + mTopic.getDig() + "关注　" + mTopic.getHits() + "阅读");
        showFollow();
        mBinding.tvTips.setText(mTopic.getDescx());

        // The adapter is created here because initListener registers listeners on it, so initView
        // must run first.
        mAdapter = new TopicDetailAdapter(this, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any page has loaded, load-more asks for page 1. Otherwise it asks for the
                // next page, so after page 2 it requests page 3.
                if (mPage == null) {
                    mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), 1);
                } else {
                    mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), mPage.getPage() + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1, which the success callback reports to the
                // adapter as a first page.
                mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), 1);
            }
        });

        mAdapter.setFollowUserListener(new FollowUserListener<HotTopicDetailDto.DataBean>() {
            @Override
            public void onFollow(HotTopicDetailDto.DataBean iFollow) {
                // The row bean is passed on as the IFollow. followSuccess later matches it back to
                // rows by user id.
                mFollowPresenter.followUser(iFollow);
            }

            @Override
            public void onUnFollow(HotTopicDetailDto.DataBean iFollow) {
                mFollowPresenter.unFollowUser(iFollow);
            }

            @Override
            public void onUserAvatarClicked(HotTopicDetailDto.DataBean iFollow) {
                UserInfoMainActivity.startActivity(mContext, iFollow.getUserId());
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<HotTopicDetailDto.DataBean>() {
            @Override
            public void onItemClicked(List<HotTopicDetailDto.DataBean> data, int position) {
               // The row's tid and fid are parsed to int before the post screen is opened.
               HotTopicDetailDto.DataBean dataBean = data.get(position);
               TieziDetailActivity.startActivity(mContext,
                       NumberUtils.toInt(dataBean.getTid()), NumberUtils.toInt(dataBean.getFid()), "", "");
            }
        });

        mBinding.ivPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                FbTieziActivity2.startActivityForResult(mActivity, "", true);
            }
        });

        mBinding.tvFollow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
              if (mTopic != null) {
                 // getIffollow is read as a boolean, while the success callbacks set it with the
                 // strings "1" and "0".
                 if (mTopic.getIffollow()) {
                    mHotTopicDetailPresenter.unFollowTopic(mTopic.getCid());
                 } else {
                    mHotTopicDetailPresenter.followTopic(mTopic.getCid());
                 }
              }
            }
        });
    }

    @Override
    protected Class<ActivityHotTopicDetailBinding> getBindingClass() {
        return ActivityHotTopicDetailBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_topic_detail;
    }

    @Override
    protected boolean showLine() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a topic, neither the list load nor the read report is sent.
        if (mTopic != null) {
            mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), 1);
            mHotTopicDetailPresenter.readTopic(mTopic.getCid());
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void getHotTopicDetailSuccess(HotTopicDetailDto dto) {
        // Both finish calls run whether a refresh or a load-more started the request, so whichever
        // indicator is active stops.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // A null dto still stops the indicators but leaves mPage and the list unchanged.
        if (dto != null) {
            mPage = dto.getPage();
            // Passes whether the returned page is the first, so page-1 results and later pages
            // reach the adapter with different flags.
            mAdapter.setData(dto.getData(), CheckUtils.isFirstPage(mPage));
        }
    }

    @Override
    public void getHotTopicDetailError(String e) {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        showErrorToast(e);
    }

    /**
     * The read report has no visible result, and both of its callbacks do nothing.
     */
    @Override
    public void readTopicSuccess() {

    }

    @Override
    public void readTopicError(String e) {

    }

    @Override
    public void followTopicSuccess() {
        showSuccessToast("关注话题成功");
        // The flag is updated locally first so the button redraws at once. Page 1 is then
        // reloaded.
        mTopic.setIffollow("1");
        showFollow();
        mHotTopicDetailPresenter.getHotTopicDetail(mTopic.getCid(), 1);
    }

    private void showFollow() {
        if (mTopic == null) {
            return;
        }
        // The button is selected while the topic is not followed, and deselected once it is
        // followed.
        mBinding.tvFollow.setSelected(!mTopic.getIffollow());
        mBinding.tvFollow.setText(mTopic.getIffollow() ? "已关注" : "关注");
    }

    @Override
    public void followTopicError(String e) {
        showErrorToast(e);
    }

    @Override
    public void unFollowTopicSuccess() {
        // Unlike a follow, an unfollow only redraws the button and does not reload the list.
        mTopic.setIffollow("0");
        showFollow();
    }

    @Override
    public void unFollowTopicError(String error) {
        showErrorToast(error);
    }

    @Override
    public void followSuccess(IFollow iFollow) {
        showSuccessToast("关注成功");
        List<HotTopicDetailDto.DataBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // A row matches when its authorid equals the followed user's id. The break means only
            // the first matching row is updated and redrawn, so other rows by the same author keep
            // their old flag.
            if (CheckUtils.checkEqual(iFollow.getUserId(), data.get(i).getAuthorid())) {
                data.get(i).setAttention("1");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void followError(String e) {
        showErrorToast(e);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        showSuccessToast("取消关注成功");
        List<HotTopicDetailDto.DataBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (CheckUtils.checkEqual(iFollow.getUserId(), data.get(i).getAuthorid())) {
                // Mirrors followSuccess but sets the flag to "0", and likewise updates only the
                // first matching row.
                data.get(i).setAttention("0");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void unFollowError(String e) {
        showErrorToast(e);
    }
}
