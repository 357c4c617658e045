/*
 * Drives the bookstore home screen. It fills a five-entry shortcut grid, a date header, an
 * announcement marquee, a daily calendar post and two recommendation lists, and sends taps on them
 * to other screens. Five presenters are created in createPresenter; the screen makes its requests
 * only through them and gets the results in the callback methods further down. The quiz shortcut
 * starts a chain: a category question, then the fetched questions one dialog at a time,
 * submission, a success dialog, an optional reward book and finally a lookup of the answered
 * questions. That chain shares mCid, mQid, mQuestions and mQuestionIndex across callbacks, and
 * mQid stays saved in Hawk under "qid" until the answered-question lookup deletes it.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Log;
import android.utils.Toast;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.dialog.ConfirmDialog;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.UiUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentBookStoreBinding;
import com.pellebex.pellebex.dialog.AnsweredDialog;
import com.pellebex.pellebex.dialog.DialogManager;
import com.pellebex.pellebex.dialog.QuestionDialog;
import com.pellebex.pellebex.dialog.RewordBookDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.QuestionBean;
import com.pellebex.pellebex.model.bean.QuestionClassifyBean;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.AnsweredDto;
import com.pellebex.pellebex.model.dto.BookstoreCalendarDto;
import com.pellebex.pellebex.model.dto.BookstoreRecommendDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.HomeRecommendDto;
import com.pellebex.pellebex.model.dto.HomeTaskListDto;
import com.pellebex.pellebex.model.dto.QuestionDto;
import com.pellebex.pellebex.model.dto.RankPermissionDto;
import com.pellebex.pellebex.model.dto.RewordBookDto;
import com.pellebex.pellebex.mvp.contract.bookstore.BookstoreContract;
import com.pellebex.pellebex.mvp.contract.common.CollectPostContract;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.home.HomeContract;
import com.pellebex.pellebex.mvp.contract.mine.AnnouncementDetailContract;
import com.pellebex.pellebex.mvp.presenter.bookstore.BookstorePresenter;
import com.pellebex.pellebex.mvp.presenter.common.CollectPostPresenter;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.home.HomePresenter;
import com.pellebex.pellebex.mvp.presenter.mine.AnnouncementDetailPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.bookcase.activity.SearchRecordActivity;
import com.pellebex.pellebex.ui.common.activity.AnnouncementDetailActivity;
import com.pellebex.pellebex.ui.common.activity.FreeBookActivity;
import com.pellebex.pellebex.ui.common.adapter.BookstoreDynamicAdapter;
import com.pellebex.pellebex.ui.common.adapter.BookstorePermissionAdapter;
import com.pellebex.pellebex.ui.common.adapter.BookstoreRecommendAdapter;
import com.pellebex.pellebex.ui.message.activity.QuestionsActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.HotTopicActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInActivity;
import com.pellebex.pellebex.ui.mine.activity.TagShoppingActivity;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.NumberUtils;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.MarqueeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 书城首页
 */
public class BookStoreFragment extends BaseMvpFragment<FragmentBookStoreBinding> implements BookstoreContract.BookstoreView,
        AnnouncementDetailContract.AnnouncementDetailView, CollectPostContract.CollectPostView, FollowContract.FollowView,
        HomeContract.HomeView {
    private BookstorePermissionAdapter mPermissionAdapter;
    /**
     * Feeds the three-column grid under rvDynamic and is filled by getBookstoreRecommendSuccess.
     */
    private BookstoreDynamicAdapter mAdapter;
    /**
     * Feeds rvRecommend from getBookstoreRecommend2Success. Its items are also the ones changed in
     * place after a follow or unfollow succeeds.
     */
    private BookstoreRecommendAdapter mRecommendAdapter;
    /**
     * The presenters below are assigned in createPresenter and used by initView and the listeners,
     * so they are null until createPresenter has run.
     */
    private AnnouncementDetailPresenter mAnnouncementDetailPresenter;
    private BookstorePresenter mBookStorePresenter;
    private CollectPostPresenter mCollectPostPresenter;
    private FollowPresenter mFollowPresenter;
    private HomePresenter mHomePresenter;
    /**
     * Last calendar post received. It stays null until getBookstoreCalendarSuccess, and the
     * content and collect taps do nothing while it is null.
     */
    private BookstoreCalendarDto mCalendarPostDto;

    /**
     * Category id picked in the category question. When this is empty, getRewordBook falls back to
     * the value cached by CacheHelper.
     */
    private String mCid;
    /**
     * Quiz id from getQuestionsSuccess, sent with the answers and with the answered-question
     * lookup. It is reset to empty when that lookup finishes, whether it succeeds or fails.
     */
    private String mQid;
    private List<QuestionDto> mQuestions = new ArrayList<>(); // 问题
    /**
     * Index into mQuestions of the question currently shown. It is reset to 0 when
     * getQuestionsSuccess rebuilds the list and when the answered-question callbacks end the quiz.
     */
    private int mQuestionIndex;

    public static BookStoreFragment newInstance() {
        return new BookStoreFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_store;
    }

    @Override
    protected Class<FragmentBookStoreBinding> getBindingClass() {
        return FragmentBookStoreBinding.class;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.llHead;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Sends the first data requests at its end, so the presenters must already be assigned. Each
     * result later fills its own view in its own success callback.
     */
    @Override
    protected void initView() {
        //权限 的Group
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        // Five columns fit the five shortcuts built in initData into a single row.
        mBinding.rvPermission.setLayoutManager(gridLayoutManager);
        mPermissionAdapter = new BookstorePermissionAdapter(mContext, this);
        mBinding.rvPermission.setAdapter(mPermissionAdapter);

        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Fills the date header from the device clock once, when the view is built.
        formatTime();

         //我的动态
        mAdapter = new BookstoreDynamicAdapter(mContext, this);
        mBinding.rvDynamic.setAdapter(mAdapter);
        // Three-column grid with 20dp spacing between cells.
        mBinding.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvDynamic.addItemDecoration(new GridSpacingItemDecoration(3, UiUtils.dip2px(20), true));

        //求书推荐
        mRecommendAdapter = new BookstoreRecommendAdapter(mContext, this);
        mBinding.rvRecommend.setAdapter(mRecommendAdapter);
        mBinding.rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));

        //获取公告列表和每日一文
        mAnnouncementDetailPresenter.getAnnouncementList();
        // Calendar, dynamic grid and request-book list are loaded as separate requests, and each
        // callback touches only its own view.
        mBookStorePresenter.getBookstoreCalendar();
        mBookStorePresenter.getBookstoreRecommend();
        mBookStorePresenter.getBookstoreRecommend2();
    }

    /**
     * Builds the shortcut grid locally without a request. Each entry's fid is the key that the
     * click listener switches on.
     */
    @Override
    protected void initData() {
        super.initData();

        List<RankPermissionDto> permissionDtos = new ArrayList<>();
        RankPermissionDto permissionDto = new RankPermissionDto();
        permissionDto.setFid("1");
        permissionDto.setResId(R.drawable.ic_bookstore_icon1);
        permissionDto.setName("免费文");
        permissionDtos.add(permissionDto);
        permissionDto = new RankPermissionDto();
        permissionDto.setFid("2");
        permissionDto.setName("小说插画");
        permissionDto.setResId(R.drawable.ic_bookstore_icon2);
        permissionDtos.add(permissionDto);
        // This entry's fid 583 matches no case in the click switch. A tap therefore falls to the
        // default branch and opens TopicActivity with topic id 583 and the name shown.
        RankPermissionDto permission4 = new RankPermissionDto();
        permission4.setFid("583");
        permission4.setName("求书");
        permission4.setResId(R.drawable.ic_bookstore_icon3);
        permissionDtos.add(permission4);
        RankPermissionDto permission1 = new RankPermissionDto();
        permission1.setFid("3");
        permission1.setName("小说考试");
        permission1.setResId(R.drawable.ic_bookstore_icon4);
        permissionDtos.add(permission1);
        RankPermissionDto permission2 = new RankPermissionDto();
        permission2.setFid("4");
        permission2.setName("话题");
        permission2.setResId(R.drawable.ic_bookstore_icon5);
        permissionDtos.add(permission2);
        mPermissionAdapter.setData(permissionDtos);
        mPermissionAdapter.notifyDataSetChanged();
    }

    /**
     * The pattern "dd" gives a two-digit day such as 07, and "EEEE" gives the full weekday name in
     * the default locale. The month text comes from DateUtil.getMonth.
     */
    private void formatTime() {
        long times = System.currentTimeMillis();
        Date date = new Date(times);
        mBinding.tvDay.setText(DateUtil.parseToString(date, "dd"));
        mBinding.tvMonth.setText(DateUtil.getMonth(date));
        mBinding.tvDate.setText(DateUtil.parseToString(date, "EEEE"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        //权限 Group 的点击
        mPermissionAdapter.setOnItemClickListener(new OnItemClickListener<RankPermissionDto>() {
            @Override
            public void onItemClicked(List<RankPermissionDto> data, int position) {
                // The fid strings match those set in initData. Fid "3" opens no screen; it
                // requests the question categories, and their result starts the quiz in
                // getQuestionClassifySuccess.
                RankPermissionDto rankPermissionDto = data.get(position);
                //按 fid 跳转到对应界面
                switch (rankPermissionDto.getFid()) {
                    case "1":
                        //免费文
                        FreeBookActivity.start(mContext);
                        break;
                    case "2":
                        TagShoppingActivity.startActivity(mContext, "小说插画");
                        break;
                    case "4":
                        //话题
                        HotTopicActivity.start(mContext);
                        break;
                    case "3":
                        mHomePresenter.getQuestionClassify();
                        break;
                    default:
                        // Any fid without its own case, such as 583, is parsed to an int and
                        // opened as a topic with the entry's name.
                        TopicActivity.startActivity(getContext(), NumberUtils.toInt(rankPermissionDto.getFid()), rankPermissionDto.getName());
                }
            }
        });

        //跳转点击日历链接
        mBinding.tvContent.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Ignores taps made before the calendar post has loaded.
                if (mCalendarPostDto != null) {
                    TieziDetailActivity.startActivity(getActivity(), NumberUtils.toInt(mCalendarPostDto.getTid()), 0, "", "");
                }
            }
        });

        //收藏跳转
        mBinding.tvBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // A tap while the bookcase group is hidden only switches groups. A tap while it is
                // already visible opens the collection screen.
                if (mBinding.groupBookcase.getVisibility() == View.GONE) {
                    mBinding.groupBookcase.setVisibility(View.VISIBLE);
                    mBinding.groupRecommend.setVisibility(View.GONE);
                } else {
                    MyCollectionActivity.startActivity(getContext(), 1);
                }
            }
        });

        //推荐
        mBinding.tvRecommend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.groupBookcase.setVisibility(View.GONE);
                mBinding.groupRecommend.setVisibility(View.VISIBLE);
            }
        });

        //搜索
        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
               SearchRecordActivity.startActivity(getContext());
            }
        });

        //签到
        mBinding.ivSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SignInActivity.startActivity(getContext());
            }
        });

        //收藏 日历推荐
        mBinding.ivCollect.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // There is nothing to collect until the calendar post has loaded.
                if (mCalendarPostDto == null) {
                    return;
                }
                // The result comes back in collectPostSuccess or in collectPostError, which may
                // offer a VIP purchase.
                mCollectPostPresenter.collectPost(mCalendarPostDto.getTid());
            }
        });

        //从推荐帖子跳转
        mAdapter.setOnItemClickListener(new OnItemClickListener<BookstoreRecommendDto.DataBean>() {
            @Override
            public void onItemClicked(List<BookstoreRecommendDto.DataBean> data, int position) {
                // Both the dynamic grid and the request-book list open the same post detail
                // screen, passing the item's tid and fid.
                TieziDetailActivity.startActivity(mContext, data.get(position).getTid(), data.get(position).getFid(), "", "");
            }
        });

        //从求书界面跳转
        mRecommendAdapter.setOnItemClickListener(new OnItemClickListener<BookstoreRecommendDto.DataBean>() {
            @Override
            public void onItemClicked(List<BookstoreRecommendDto.DataBean> data, int position) {
                TieziDetailActivity.startActivity(mContext, data.get(position).getTid(), data.get(position).getFid(), "", "");
            }
        });

        //求书推荐的关注和头像点击
        mRecommendAdapter.setUserListener(new FollowUserListener<BookstoreRecommendDto.DataBean>() {

            @Override
            public void onFollow(BookstoreRecommendDto.DataBean dataBean) {
                // Follow and unfollow results come back in the follow callbacks, which update the
                // matching row of this adapter.
                mFollowPresenter.followUser(dataBean);
            }

            @Override
            public void onUnFollow(BookstoreRecommendDto.DataBean dataBean) {
                mFollowPresenter.unFollowUser(dataBean);
            }

            @Override
            public void onUserAvatarClicked(BookstoreRecommendDto.DataBean dataBean) {
                UserInfoMainActivity.startActivity(mContext, dataBean.getUserId());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop, so it is idle while the fragment is
        // not started.
        mBinding.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.marqueeView.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QMLog.e("BookFragment", "onDestroyView");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter gets this fragment as its view. The field is assigned inside the same
        // expression that adds it to the list.
        presenters.add(mBookStorePresenter = new BookstorePresenter(this));
        presenters.add(mAnnouncementDetailPresenter = new AnnouncementDetailPresenter(this));
        presenters.add(mCollectPostPresenter = new CollectPostPresenter(this));
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mHomePresenter = new HomePresenter(this));
    }

    @Override
    public void getTaskSuccess(HomeTaskListDto data) {

    }

    /**
     * 获取当前准备跳转的公告url
     *
     * @param response 公告详情
     */
    @Override
    public void getAnnouncementDetailSuccess(AnnoucDetailDto.DataBean response) {
        // A null detail only logs, so the tap that requested it has no visible effect.
        if (response != null) {
            // Finds the first "tid-" followed by digits anywhere in the URL. For a URL containing
            // "tid-123" the group is "tid-123", stripping the prefix leaves 123, and that post
            // opens instead of the announcement page.
            Pattern p = Pattern.compile("tid-[0-9]+");
            Matcher m = p.matcher(response.getUrl());
            if (m.find()) {
                String tid = m.group(0);
                tid = tid.replace("tid-", "");
                QMLog.e("adfsf", "点击");
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(tid), 0, "", "");
            } else {
                // URLs without a tid pattern open the announcement page with its subject, URL and
                // content.
                AnnouncementDetailActivity.startActivity(mContext, response.getSubject(), response.getUrl(), response.getContent());
            }
        } else {
            QMLog.e("adfdfd", "公告详情解析异常");
        }
    }

    @Override
    public void getAnnouncementDetailError(String error) {

    }

    /**
     * @param response 公告列表
     */
    @Override
    public void getAnnouncementListSuccess(final List<AnnouncementDto.DataBean> response) {
        // A null or empty list leaves the marquee without items and only logs.
        if (response != null && response.size() > 0) {
            List<String> infos = new ArrayList<>();
            for (int i = 0; i < response.size(); i++) {
                infos.add(response.get(i).getSubject());
            }
            mBinding.marqueeView.startWithList(infos);
            // The listener captures response, so a marquee position maps back to the same list
            // whose subjects were shown.
            mBinding.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // Requests the detail by the announcement's aid. The result is handled in
                    // getAnnouncementDetailSuccess.
                    mAnnouncementDetailPresenter.getAnnouncementDetail(response.get(position).getAid());
                }
            });
        } else {
            QMLog.e("adfdfd", "获取公告接口解析异常");
        }
    }

    @Override
    public void getAnnouncementListError(String error) {
        // Errors whose text contains the phrase meaning "already deleted" are not shown to the
        // user. Every other message is shown as a toast.
        if (!error.contains("已经删除")) {
            showErrorToast(error);
        }
    }

    @Override
    public void collectPostSuccess(EmptyDto data) {
        Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void collectPostError(int code, String error) {
        // Code 50000 is answered with a VIP hint saying the user group's limit is reached. The
        // right button opens the purchase screen and the left button does nothing; other codes
        // only show the message.
        if (code == 50000) {
            new VipHintDialog.Builder(getContext()).setData("您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n", "")
                    .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                @Override
                public void onRightClicked() {
                    BuyVipActivity.startActivity(getContext());
                }

                @Override
                public void onLeftClicked() {
                }
            }).create();
        } else {
            showErrorToast(error);
        }
    }

    @Override
    public void getBookstoreRecommendSuccess(BookstoreRecommendDto response) {
        // Replaces the dynamic grid's data with the items in this response.
        mAdapter.setData(response.getData());
    }

    @Override
    public void getBookstoreRecommendError(String error) {

    }

    @Override
    public void getBookstoreCalendarSuccess(BookstoreCalendarDto response) {
        // A null response keeps any post loaded before and only logs.
        if (response == null) {
            QMLog.e("adfdfd", "日历接口解析异常");
            return;
        }
        if (response != null) {
            // Stored for the content tap, which opens this post, and for the collect button, which
            // collects it by tid.
            mCalendarPostDto = response;
            mBinding.tvContent.setText(response.getContent());
        } else {
            QMLog.e("adfdfd", "日历接口解析异常");
        }

    }

    @Override
    public void getBookstoreCalendarError(String error) {
        // Uses the same filter for the "already deleted" phrase as the announcement list error.
        if (!error.contains("已经删除")) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getBookstoreRecommend2Success(BookstoreRecommendDto response) {
        if (response != null) {
            // A null response leaves the request-book list as it was.
            mRecommendAdapter.setData(response.getData(), true);
        }
    }

    @Override
    public void getBookstoreRecommend2Error(String error) {

    }

    @Override
    public void loadRecommendSuccess(HomeRecommendDto response) {

    }

    @Override
    public void loadRecommendError(String error) {

    }

    @Override
    public void followSuccess(IFollow followData) {
        // Marks only the first row whose author id equals the followed user, and redraws just that
        // row. Other rows by the same author keep their old state.
        showErrorToast("关注成功");
        List<BookstoreRecommendDto.DataBean> data = mRecommendAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (CheckUtils.checkEqual(data.get(i).getAuthorid(), followData.getUserId())) {
                data.get(i).setAttention("1");
                //通知更新加关注按钮
                mRecommendAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void followError(String error) {
        showErrorToast(error);
    }

    @Override
    public void unFollowSuccess(IFollow followData) {
        // Works like followSuccess, but sets attention to "0" on the first matching row.
        showErrorToast("取消关注成功");
        List<BookstoreRecommendDto.DataBean> data = mRecommendAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (CheckUtils.checkEqual(data.get(i).getAuthorid(), followData.getUserId())) {
                data.get(i).setAttention("0");
                //通知更新加关注按钮
                mRecommendAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void unFollowError(String error) {
        showErrorToast(error);
    }

    /**
     * Offers the reward book. Getting it goes through the same collect presenter as the calendar
     * post, and viewing it opens the post. Cancelling moves on to the answered-question lookup
     * with the stored mQid.
     */
    private void showBookDialog(final RewordBookDto data) {
        RewordBookDialog dialog = new RewordBookDialog(getFragmentManager());
        dialog.setRewordBookDto(data);
        dialog.setOnBookListener(new RewordBookDialog.OnBookListener() {
            @Override
            public void onGet(String tid) {
                mCollectPostPresenter.collectPost(tid);
            }

            @Override
            public void onDetail(String tid) {
                // The tid arrives as a string and is parsed to the int that the detail screen
                // takes.
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(tid), 0, "", "");
            }

            @Override
            public void onCancel(String qid) {
                mHomePresenter.getAnsweredQuestion(mQid);
            }
        });
        dialog.show();
    }

    @Override
    public void getRewordBookSuccess(List<RewordBookDto> response) {
        // Only the first reward book is offered. A null or empty list skips the dialog and goes
        // straight to the answered-question lookup.
        if (response != null && response.size() > 0) {
            showBookDialog(response.get(0));
        } else {
            mHomePresenter.getAnsweredQuestion(mQid);
        }
    }

    @Override
    public void getRewordBookError(String error) {
        // A failed reward lookup still moves on to the answered-question lookup, so the quiz state
        // is reset there.
        mQuestions.clear();
        mHomePresenter.getAnsweredQuestion(mQid);
    }

    @Override
    public void getAnsweredQuestionSuccess(QuestionBean response) {
        // Ends the quiz: the question list, quiz id, saved Hawk qid and index are all cleared
        // before the response is checked. They are therefore reset even when no questions come
        // back.
        mQuestions.clear();
        mQid = "";
        Hawk.delete("qid");
        mQuestionIndex = 0;
        if (response != null && response.getQuestion() != null) {
            // The negative button of the confirm dialog is the one that opens QuestionsActivity
            // with the answered questions.
            DialogManager.showConfirmLookAnswerDialog(getFragmentManager(), new ConfirmDialog.OnNegativeClickListener() {
                @Override
                public void onNegativeClick(ConfirmDialog dialog, View v) {
                    QuestionsActivity.start(mContext, (ArrayList) response.getQuestion());
                }
            });
        } else {
            showErrorToast("获取题目失败");
        }
    }

    @Override
    public void getAnsweredQuestionError(String error) {
        showErrorToast(error);
        mQuestions.clear();
        Hawk.delete("qid");
        mQid = "";
        mQuestionIndex = 0;
    }

    @Override
    public void getQuestionsSuccess(QuestionBean response) {
        //获取到题目，并且展示
        mQuestions.clear();
        // The index returns to the first question because the list is rebuilt from scratch.
        mQuestionIndex = 0;
        if (response != null && response.getQuestion() != null) {
            // Stored before the list is built, so the question dialogs' dismiss handler can save
            // it.
            mQid = response.getQid();
            for (int i = 0; i < response.getQuestion().size(); i++) {
                QuestionBean.QuestionBeanX questionBeanX = response.getQuestion().get(i);
                QuestionBean.QuestionBeanX.AnswersBean answers = questionBeanX.getAnswers();
                // Questions without an answers block are skipped. mQuestions can then be shorter
                // than the server list, and mQuestionIndex refers to this filtered list.
                if (answers == null) continue;
                List<QuestionDto.AnswerBean> answerList = new ArrayList<>();
                // Each kept question gets four options labelled A to D, all unselected. The label
                // is what gets submitted for a selected option.
                answerList.add(new QuestionDto.AnswerBean(false, answers.getA(), "A"));
                answerList.add(new QuestionDto.AnswerBean(false, answers.getB(), "B"));
                answerList.add(new QuestionDto.AnswerBean(false, answers.getC(), "C"));
                answerList.add(new QuestionDto.AnswerBean(false, answers.getD(), "D"));
                QuestionDto question = new QuestionDto(questionBeanX.getId(), questionBeanX.getQ(),
                        answerList, questionBeanX.getAnswernum() == 1);
                mQuestions.add(question);
            }
            // If every question was skipped, no dialog is shown and the quiz stops here.
            if (mQuestions.size() > 0) {
                showQuestionDialog(mQuestions.get(mQuestionIndex));
            }
        } else {
            showErrorToast("获取题目失败");
        }
    }

    @Override
    public void getQuestionsError(String error) {
        showErrorToast(error);
    }

    /**
     * 获取书籍
     */
    private void getRewordBook() {
        // When mCid is empty it is restored from the value that the answer listener cached with
        // CacheHelper.setHomeCid.
        if (TextUtils.isEmpty(mCid)) {
            mCid = CacheHelper.getHomeCid();
        }
        // With no category at all, the reward lookup is skipped, and so is the answered-question
        // step that would reset the quiz state.
        if (TextUtils.isEmpty(mCid)) return;
        mHomePresenter.getRewordBook(mCid);
    }

    /**
     * Both closing through the listener and dismissing call getRewordBook, but only the first of
     * them requests the reward book.
     */
    private void showAnswerDialog(String content) {
        // 显示答题成功
        AnsweredDialog answeredDialog = new AnsweredDialog(getFragmentManager(), "答题成功", content);
        // A one-element array lets both anonymous listeners read and change the same flag. A plain
        // local boolean would not work, because captured locals must be effectively final.
        final boolean[] rewordRequested = {false};
        answeredDialog.setOnAnswerListener(new AnsweredDialog.OnAnswerListener() {
            @Override
            public void onClose(QuestionDto question) {
                Log.e("homePage", "获取书籍");
                if (rewordRequested[0]) return;
                rewordRequested[0] = true;
                getRewordBook();
            }
        });
        answeredDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e("homePage", "获取书籍");
                if (rewordRequested[0]) return;
                rewordRequested[0] = true;
                getRewordBook();
            }
        });
        answeredDialog.show();
    }

    private void showQuestionDialog(QuestionDto questionDto) {
        // The category question is built with -1 and keeps that value. Fetched questions are
        // numbered from one, so index 0 shows as question 1.
        if (questionDto.getQuestionNum() != -1) {
            questionDto.setQuestionNumber(mQuestionIndex + 1);
        }
        QuestionDialog questionDialog = new QuestionDialog(getFragmentManager(), 1);
        questionDialog.setOnAnswerListener(mOnAnswerListener);
        questionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Each dismissal while mQid is set, including those made by the answer listener,
                // saves the quiz id, stores false under answer_finished and records today's date
                // as yyyy-MM-dd. While mQid is still null or empty nothing is saved.
                if (!TextUtils.isEmpty(mQid)) {
                    Hawk.put("answer_finished", false);
                    Hawk.put("qid", mQid);
                    CacheHelper.setLastAnswerDate(DateUtil.getNowTime("yyyy-MM-dd"));
                }
            }
        });
        questionDialog.showData(questionDto);
        questionDialog.show();
    }

    /**
     * Handles the answer button of every question dialog, both the category question and the
     * fetched questions.
     */
    QuestionDialog.OnAnswerListener mOnAnswerListener = new QuestionDialog.OnAnswerListener() {
        @Override
        public void onAnswer(QuestionDialog dialog, QuestionDto question) {
            // The category question is built with -1 in getQuestionClassifySuccess, so this branch
            // handles only the category choice.
            if (question.getQuestionNum() == -1) {
                //初次回答问题为自己的题目
                dialog.dismiss();
                List<QuestionDto.AnswerBean> answers = question.getAnswers();
                for (QuestionDto.AnswerBean answerBean : answers) {
                    if (answerBean.isSelect()) {
                        // The selected option's label, "1" or "2", becomes the category id and is
                        // passed as both arguments of getQuestions. It is also cached for
                        // getRewordBook.
                        mCid = answerBean.getAnswerNum();
                        //获取问题
                        mHomePresenter.getQuestions(answerBean.getAnswerNum(), mCid);
                        Log.e("TAG", "cid   " + mCid);
                        CacheHelper.setHomeCid(mCid);
                    }
                }
            } else {
                final List<String> num = new ArrayList<>();
                final List<String> answer = new ArrayList<>();
                // True when the shown question is the last one. With three questions, indexes 0
                // and 1 move on to the next question and index 2 submits.
                if (mQuestionIndex >= mQuestions.size() - 1) {
                    //回答到了最后一个问题了
                    for (QuestionDto questionItem : mQuestions) {
                        QMLog.e("TAG", questionItem.toString());
                        List<QuestionDto.AnswerBean> answers = questionItem.getAnswers();
                        StringBuilder sb = new StringBuilder();
                        for (QuestionDto.AnswerBean answerBean : answers) {
                            if (answerBean.isSelect()) {
                                QMLog.e("TAG", questionItem.getQuestion() + " 选择 " + answerBean.getAnswer() + " 答案");
                                sb.append(answerBean.getAnswerNum());
                                sb.append(",");
                            }
                        }
                        // Removes the trailing comma. For options A and C the builder holds "A,C,"
                        // and becomes "A,C"; with nothing selected it stays empty.
                        if (sb.length() > 1) {
                            sb.delete(sb.length() - 1, sb.length());
                        }
                        // Keys take the form answer[n] from each question's getQuestionNum. They
                        // are paired by position with the answer strings in the second list.
                        num.add("answer[" + questionItem.getQuestionNum() + "]");
                        answer.add(sb.toString());
                    }
                    mHomePresenter.answerQuestions(mQid, num, answer);
                    // The dialog is dismissed after the submit request, so its dismiss handler
                    // still sees mQid and saves it.
                    dialog.dismiss();
                } else {
                    //还有其他题未回答
                    mQuestionIndex++;
                    showQuestionDialog(mQuestions.get(mQuestionIndex));
                    dialog.dismiss();
                }
            }
        }
    };

    @Override
    public void getQuestionClassifySuccess(List<QuestionClassifyBean> response) {
        // At least two categories are needed because only the first two become the options "1" and
        // "2". Any further categories are not offered.
        if (response != null && response.size() > 1) {
            List<QuestionDto.AnswerBean> answers = new ArrayList<>();
            answers.add(new QuestionDto.AnswerBean(false, response.get(0).getCname(), "1"));
            answers.add(new QuestionDto.AnswerBean(false, response.get(1).getCname(), "2"));
            // Built with -1 so that the answer listener routes it to the category branch and
            // showQuestionDialog leaves it unnumbered.
            QuestionDto questionDto = new QuestionDto(-1, "你最喜欢什么类型的小说呢？什么类型的呢？",
                    answers, true);
            showQuestionDialog(questionDto);
        } else {
            showErrorToast("获取题目失败");
        }
    }

    @Override
    public void getQuestionClassifyError(String error) {
        showErrorToast(error);
    }

    @Override
    public void getFilterBookSuccess(boolean canGet, boolean answer) {

    }

    @Override
    public void getFilterBookError(String error) {

    }

    @Override
    public void answerQuestionsSuccess(AnsweredDto response) {
        // Posts CHECK_UPDATE_LEVEL on the event bus, then shows the success dialog. Closing that
        // dialog continues to the reward book lookup.
        if (response != null) {
            ToastHelper.showToast("答题成功");
            Log.e("TAG", "答题成功");
            EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
            showAnswerDialog(response.getContent());
        } else {
            showErrorToast("答题失败");
            Log.e("TAG", "答题失败");
        }
    }

    @Override
    public void answerQuestionsError(String error) {
        // A failed submission ends here. No success dialog is shown, and the quiz list, index and
        // saved qid are left as they were.
        showErrorToast(error);
        Log.e("TAG", "答题失败" + error);
    }
}
