/*
 * Shows a home screen with a paged, category-filtered list of recommended book posts and runs a
 * quiz flow on top of it. Presenter callbacks drive the quiz: choosing a category loads questions,
 * which are shown one dialog at a time and then submitted together. After submitting, a result
 * dialog leads to a reward-book offer and finally to a view of the answered questions. The shared
 * fields mQid, mCid, mQuestions and mQuestionIndex carry the quiz state between these callbacks.
 * Recommendation "exchanges" are limited to three per day for non-VIP accounts through dates and
 * counts kept in CacheHelper.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.utils.Log;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.dialog.ConfirmDialog;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentNewHomeBinding;
import com.pellebex.pellebex.dialog.AnsweredDialog;
import com.pellebex.pellebex.dialog.DialogManager;
import com.pellebex.pellebex.dialog.FilterDialog;
import com.pellebex.pellebex.dialog.QuestionDialog;
import com.pellebex.pellebex.dialog.RewordBookDialog;
import com.pellebex.pellebex.dialog.TaskDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.fb.FbTieziActivity2;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.bean.QuestionBean;
import com.pellebex.pellebex.model.bean.QuestionClassifyBean;
import com.pellebex.pellebex.model.dto.AnsweredDto;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.HomeRecommendDto;
import com.pellebex.pellebex.model.dto.HomeTaskListDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.model.dto.QuestionDto;
import com.pellebex.pellebex.model.dto.RewordBookDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.bookstore.BookStackContract;
import com.pellebex.pellebex.mvp.contract.common.CollectPostContract;
import com.pellebex.pellebex.mvp.contract.home.HomeContract;
import com.pellebex.pellebex.mvp.presenter.bookstore.BookStackPresenter;
import com.pellebex.pellebex.mvp.presenter.common.CollectPostPresenter;
import com.pellebex.pellebex.mvp.presenter.home.HomePresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.bookcase.activity.SearchRecordActivity;
import com.pellebex.pellebex.ui.bookcase.adapter.BookStackAdapter;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.message.activity.QuestionsActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeFragment extends BaseMvpFragment<FragmentNewHomeBinding> implements BookStackContract.BookStackView, HomeContract.HomeView, CollectPostContract.CollectPostView {

    public static final String FILTER_ALL = "all";
    /**
     * Filter keys are sent to getBookStackListForRecommend; the three label views in initView set
     * mFilter to FILTER_YQ, FILTER_DM and FILTER_FREE.
     */
    public static final String FILTER_YQ = "yq";
    public static final String FILTER_DM = "dm";
    public static final String FILTER_FREE = "free";

    private BookStackPresenter mBookStackPresenter;
    private BookStackAdapter mAdapter;

    private HomePresenter mHomePresenter;
    private CollectPostPresenter mCollectPostPresenter;

    /**
     * When true, loadData() also requests the ad before the first list page.
     */
    private boolean mShowAd = true;
    private BookStackADDto mAD;
    private HomeRecommendDto mRecommend;

    /**
     * Id of the current question set, taken from getQuestionsSuccess. It is used to submit answers
     * and to fetch the answered questions, and it is stored under "qid" when a question dialog
     * closes. It is reset to "" once the answered questions come back or fail.
     */
    private String mQid;

    /**
     * Defaults to FILTER_FREE, so the first load matches the third label, and every refresh,
     * exchange or page change reuses the last chosen filter.
     */
    private String mFilter = FILTER_FREE;

    /**
     * Questions built by getQuestionsSuccess, in display order. mQuestionIndex points at the one
     * whose dialog is open and decides when the last answer triggers submission.
     */
    private List<QuestionDto> mQuestions = new ArrayList<>();
    private int mQuestionIndex = 0;

    @Override
    protected Class<FragmentNewHomeBinding> getBindingClass() {
        return FragmentNewHomeBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.llHead;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // The first load happens here: the ad (if enabled), then page 1 of the current filter.
        super.initData();

        loadData();
    }

    /**
     * 弹窗中的问题，记录分类id问题，重要数据
     */
    private String mCid;

    @Override
    protected void initView() {
        super.initView();
        mBinding.tvFilter1.setText("言情");
        mBinding.tvFilter2.setText("纯爱");
        mBinding.tvFilter3.setText("免费文");
        // initListener registers listeners on mAdapter, so this method must have run before it, or
        // those calls hit a null adapter.
        mAdapter = new BookStackAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void loadAdSuccess(BookStackADDto ad) {

    }

    @Override
    public void loadAdError(String message) {
        showErrorToast(message);
    }

    @Override
    public void loadRecommendSuccess(HomeRecommendDto recommend) {
        mRecommend = recommend;
    }

    @Override
    public void loadRecommendError(String message) {

    }

    @Override
    public void getBookStackListSuccess(List<BookStackDto> list, PageDto pageBean) {
        // A result always stops the pull-to-refresh spinner and replaces the whole list, since
        // each request fetches a single page rather than appending.
        mBinding.refreshLayout.setRefreshing(false);
        mAdapter.clear();
        // The book-stack flag is true only when the page has at least one item; with an empty or
        // null list the adapter shows the page without books but still shows paging.
        mAdapter.setBookStack(false);
        if (list != null && list.size() > 0) {
            mAdapter.setBookStack(true);
            mAdapter.addAll(list);
        }
        // A new page starts at the top: the list scrolls to position 0 and the collapsing header
        // is reopened.
        scrollToTop();
        mAdapter.setShowPaging(true);
        mAdapter.setPageBean(pageBean);
        mAdapter.notifyDataSetChanged();
    }

    private void scrollToTop() {
        mBinding.recyclerView.scrollToPosition(0);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
        // The instanceof test also fails when there is no behavior, so only an
        // AppBarLayout.Behavior gets its offset reset to 0, which expands the header fully.
        if (params.getBehavior() != null && params.getBehavior() instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            behavior.setTopAndBottomOffset(0);
        }
    }

    @Override
    public void getBookStackListError(String message) {
        // On failure the old page is removed, leaving an empty list instead of stale results.
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                MyCollectionActivity.startActivity(mContext, 1);
            }
        });

        mBinding.tvTopic.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                challenge();
            }
        });

        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SearchRecordActivity.startActivity(mContext);
            }
        });

        mBinding.ftButton.setOnClickListener(new SingleListener() {
            // The host activity must be a MainActivity; any other host makes this cast throw.
            @Override
            public void onSingleClick(View view) {
                ((MainActivity) mActivity).showFbPop();
            }
        });

        mAdapter.setOnExchangeListener(new BookStackAdapter.OnExchangeListener() {
            @Override
            public void onExchange() {
                // VIP accounts may exchange without limit; everyone else is counted per calendar
                // day in the "yyyy-MM-dd" format.
                if (AccountInfoManager.getInstance().isVip()) {
                    loadData(mFilter, 1);
                } else {
                    String nowDate = DateUtil.getNowTime("yyyy-MM-dd");
                    String exChangDate = CacheHelper.getExchangeDate();

                    // If the stored date is today the counter goes up, so for example the fourth
                    // exchange of the day gives times = 4 and shows the VIP dialog instead of
                    // loading. On a new day the count restarts at 1 and the load goes ahead.
                    if (nowDate.equals(exChangDate)) {
                        int times = CacheHelper.getExchangeTimes() + 1;
                        CacheHelper.setExchangeTimes(times);
                        if (times > 3) {
                            // Pull-to-refresh is turned off as well, so swiping cannot get round
                            // the limit on exchanges.
                            mBinding.refreshLayout.setEnabled(false);
                            showVipDialog();
                        } else {
                            loadData(mFilter, 1);
                        }
                    } else {
                        CacheHelper.setExchangeTimes(1);
                        loadData(mFilter, 1);
                    }
                    // The stored date is written after every non-VIP exchange, so the next call
                    // compares against today.
                    CacheHelper.setExchangeData(DateUtil.getNowTime("yyyy-MM-dd"));
                }
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(mFilter, 1);
            }
        });

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<BookStackDto>() {
            @Override
            public void onItemClick(BookStackDto item, int position) {
                try {
                    // A tid that is not numeric makes parseInt throw; the exception is only
                    // printed, so the tap does nothing.
                    TieziDetailActivity.startActivity(mContext, Integer.parseInt(item.getTid()), 0, "", "", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // All three paging callbacks just load the page number the adapter passes in, keeping the
        // current filter.
        mAdapter.setOnPageListener(new BookStackAdapter.OnPageListener() {
            @Override
            public void onPre(int currentPage) {
                loadData(mFilter, currentPage);
            }

            @Override
            public void onNext(int currentPage) {
                loadData(mFilter, currentPage);
            }

            @Override
            public void onPage(int currentPage) {
                loadData(mFilter, currentPage);
            }
        });

        mBinding.tvFilter1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Changing the filter always goes back to page 1.
                mFilter = FILTER_YQ;
                loadData(mFilter, 1);
            }
        });

        mBinding.tvFilter2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mFilter = FILTER_DM;
                loadData(mFilter, 1);
            }
        });

        mBinding.tvFilter3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mFilter = FILTER_FREE;
                loadData(mFilter, 1);
            }
        });
    }

    /**
     * 开通vip
     */
    private void showVipDialog() {
        VipHintDialog hintDialog = new VipHintDialog(mContext);
        // The dialog cannot be cancelled, so the user has to pick one of its two buttons: the left
        // one starts the quiz and the right one opens the VIP purchase screen.
        hintDialog.setCancelable(false);
        hintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onLeftClicked() {
                challenge();
            }

            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(mContext);
            }
        });
        hintDialog.show();
        hintDialog.setData("开通vip每天不限次数推荐哦", "");
    }

    private void loadData() {
        if (mShowAd) {
            mBookStackPresenter.loadAd();
        }

        loadData(mFilter, 1);
    }

    private void loadData(String filter, int page) {
        // Results come back through getBookStackListSuccess or getBookStackListError.
        mBookStackPresenter.getBookStackListForRecommend(filter, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter gets this fragment as its view, and its results come back through the
        // matching contract callbacks below. Adding them to the list hands them to the base class.
        mBookStackPresenter = new BookStackPresenter(this);
        presenters.add(mBookStackPresenter);
        mHomePresenter = new HomePresenter(this);
        presenters.add(mHomePresenter);
        mCollectPostPresenter = new CollectPostPresenter(this);
        presenters.add(mCollectPostPresenter);
    }

    private void challenge() {
        // The quiz starts by fetching categories; getQuestionClassifySuccess turns the first two
        // into a choice dialog.
        mHomePresenter.getQuestionClassify();
    }


    @Override
    public void collectPostSuccess(EmptyDto data) {
        // Whether collecting the reward book succeeds or fails, the flow goes on to the answered
        // questions for mQid.
        mHomePresenter.getAnsweredQuestion(mQid);
    }

    @Override
    public void collectPostError(int errorCode, String message) {
        mHomePresenter.getAnsweredQuestion(mQid);
    }

    /**
     * 领取书籍推荐
     */
    @Override
    public void getRewordBookSuccess(List<RewordBookDto> rewordBookList) {
        // With no reward book the flow skips straight to the answered questions; otherwise only
        // the first book in the list is offered.
        if (rewordBookList == null || rewordBookList.size() <= 0) {
            mHomePresenter.getAnsweredQuestion(mQid);
        } else {
            showBookDialog(rewordBookList.get(0));
        }
    }

    private void showBookDialog(RewordBookDto rewordBook) {
        RewordBookDialog dialog = new RewordBookDialog(getFragmentManager());
        dialog.setRewordBookDto(rewordBook);
        dialog.setOnBookListener(new RewordBookDialog.OnBookListener() {
            @Override
            public void onGet(String tid) {
                // Collecting triggers collectPostSuccess or collectPostError, and both of them
                // continue to getAnsweredQuestion.
                mCollectPostPresenter.collectPost(tid);
            }

            @Override
            public void onDetail(String tid) {
                try {
                    // As with list taps, a tid that is not numeric is only printed and no screen
                    // opens.
                    TieziDetailActivity.startActivity(mContext, Integer.parseInt(tid), 0, "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(String tid) {
                // Turning down the book still continues the flow to the answered questions.
                mHomePresenter.getAnsweredQuestion(mQid);
            }
        });
        dialog.show();
    }

    @Override
    public void getRewordBookError(String message) {
        mQuestions.clear();
        mHomePresenter.getAnsweredQuestion(mQid);
    }

    /**
     * 过滤书籍
     */
    @Override
    public void getFilterBookSuccess(boolean first, boolean all) {
        // The dialog starts from the two flags the server returned, and confirming it sends the
        // user's new choice back through filterBook.
        FilterDialog filterDialog = new FilterDialog(getFragmentManager(), first, all);
        filterDialog.setOnFilterListener(new FilterDialog.OnFilterListener() {
            @Override
            public void onFilter(boolean first, boolean all) {
                mHomePresenter.filterBook(first, all);
            }
        });
        filterDialog.show();
    }

    @Override
    public void getFilterBookError(String message) {
        showErrorToast(message);
    }

    /**
     * 已答题目
     *
     * @param bean 已答题目
     */
    @Override
    public void getAnsweredQuestionSuccess(QuestionBean bean) {
        // Whatever the result, the quiz state is reset here, including the "qid" saved on dialog
        // dismissal, so a finished set is not resumed. Only a non-null question list offers the
        // answer dialog.
        mQuestions.clear();
        mQid = "";
        Hawk.delete("qid");
        mQuestionIndex = 0;
        if (bean != null && bean.getQuestion() != null) {
            DialogManager.showConfirmLookAnswerDialog(getFragmentManager(), new ConfirmDialog.OnNegativeClickListener() {
                @Override
                public void onNegativeClick(ConfirmDialog dialog, View view) {
                    // The questions are passed as a raw ArrayList to QuestionsActivity when the
                    // user picks the negative button of the confirm dialog.
                    QuestionsActivity.start(mContext, (ArrayList) bean.getQuestion());
                }
            });
        } else {
            showErrorToast("获取题目失败");
        }
    }

    @Override
    public void getAnsweredQuestionError(String message) {
        showErrorToast(message);
        mQuestions.clear();
        Hawk.delete("qid");
        mQid = "";
        mQuestionIndex = 0;
    }

    @Override
    public void getQuestionsSuccess(QuestionBean bean) {
        mQuestions.clear();
        mQuestionIndex = 0;
        // A fresh set replaces any earlier one and restarts at index 0.
        if (bean != null && bean.getQuestion() != null) {

            mQid = bean.getQid();

            for (QuestionBean.QuestionBeanX question : bean.getQuestion()) {
                QuestionBean.QuestionBeanX.AnswersBean answersBean = question.getAnswers();
                // Questions without an answers object are skipped, so mQuestions and the index
                // count only the questions that are kept.
                if (answersBean == null) {
                    continue;
                }
                List<QuestionDto.AnswerBean> answers = new ArrayList<>();
                // Each kept question gets four options labelled A to D, all unselected. These
                // labels are what the submission later joins into the answer value.
                answers.add(new QuestionDto.AnswerBean(false, answersBean.getA(), "A"));
                answers.add(new QuestionDto.AnswerBean(false, answersBean.getB(), "B"));
                answers.add(new QuestionDto.AnswerBean(false, answersBean.getC(), "C"));
                answers.add(new QuestionDto.AnswerBean(false, answersBean.getD(), "D"));
                // The last argument is true only when getAnswernum() is 1.
                QuestionDto questionDto = new QuestionDto(question.getId(), question.getQ(), answers, question.getAnswernum() == 1);
                mQuestions.add(questionDto);
            }

            // If every question was skipped, no dialog and no toast appear.
            if (mQuestions.size() > 0) {
                showQuestionDialog(mQuestions.get(mQuestionIndex));
            }
        } else {
            showErrorToast("获取题目失败");
        }
    }

    @Override
    public void getQuestionsError(String message) {
        showErrorToast(message);
    }

    @Override
    public void getTaskSuccess(HomeTaskListDto task) {
        showTaskDialog(task);
    }

    @Override
    public void getQuestionClassifySuccess(List<QuestionClassifyBean> classifies) {
        // At least two categories are needed, and only the first two are offered. They are
        // labelled "1" and "2", and that label later becomes mCid.
        if (classifies != null && classifies.size() > 1) {
            List<QuestionDto.AnswerBean> keys = new ArrayList<>();
            keys.add(new QuestionDto.AnswerBean(false, classifies.get(0).getCname(), "1"));
            keys.add(new QuestionDto.AnswerBean(false, classifies.get(1).getCname(), "2"));
            // The id -1 marks this as the category question, which onAnswer handles differently
            // from the real questions.
            QuestionDto dto = new QuestionDto(-1, "你最喜欢什么类型的小说呢？什么类型的呢？", keys, true);
            showQuestionDialog(dto);
        } else {
            showErrorToast("获取题目失败");
        }

    }

    private void showQuestionDialog(QuestionDto question) {
        // Real questions get a display number one higher than the index (index 0 shows as 1); the
        // -1 category question is left as it is.
        if (question.getQuestionNum() != -1) {
            question.setQuestionNumber(mQuestionIndex + 1);
        }

        QuestionDialog dialog = new QuestionDialog(getFragmentManager(), 1);
        dialog.setOnAnswerListener(mOnAnswerListener);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Each time a question dialog closes while a set is loaded, the set id, an
                // unfinished flag and today's date are saved through Hawk and CacheHelper. This
                // includes closing a dialog only to show the next one.
                if (!TextUtils.isEmpty(mQid)) {
                    Hawk.put("answer_finished", false);
                    Hawk.put("qid", mQid);
                    CacheHelper.setLastAnswerDate(DateUtil.getNowTime("yyyy-MM-dd"));
                }
            }
        });
        dialog.showData(question);
        dialog.show();
    }

    @Override
    public void getQuestionClassifyError(String message) {
        showErrorToast(message);
    }

    private QuestionDialog.OnAnswerListener mOnAnswerListener = new QuestionDialog.OnAnswerListener() {
        @Override
        public void onAnswer(QuestionDialog dialog, QuestionDto question) {
            // Category answer: every selected option sends a question request with its label as
            // both arguments and caches that label as the home cid used later by getRewordBook.
            if (question.getQuestionNum() == -1) {
                dialog.dismiss();
                for (QuestionDto.AnswerBean answer : question.getAnswers()) {
                    if (answer.isSelect()) {
                        mCid = answer.getAnswerNum();
                        mHomePresenter.getQuestions(answer.getAnswerNum(), mCid);
                        Log.e("TAG", "cid   " + mCid);
                        CacheHelper.setHomeCid(mCid);
                    }
                }
            } else {
                List<String> keys = new ArrayList<>();
                List<String> values = new ArrayList<>();
                // Only the answer to the last question (index equal to size - 1) sends the whole
                // set; earlier answers just move to the next dialog.
                if (mQuestionIndex >= mQuestions.size() - 1) {
                    for (QuestionDto q : mQuestions) {
                        QMLog.e("TAG", q.toString());
                        List<QuestionDto.AnswerBean> answers = q.getAnswers();

                        StringBuilder result = new StringBuilder();

                        for (QuestionDto.AnswerBean answer : answers) {
                            if (answer.isSelect()) {
                                QMLog.e("TAG", q.getQuestion() + " 选择 " + answer.getAnswer() + " 答案");
                                result.append(answer.getAnswerNum()).append(",");
                            }
                        }

                        // The trailing comma is removed, so choices A and C become "A,C" and a
                        // single A becomes "A". With nothing selected the value stays empty.
                        if (result.length() > 1) {
                            result.delete(result.length() - 1, result.length());
                        }

                        // Each question becomes one form pair, key "answer[<question number>]" and
                        // the joined labels as value, and all pairs are sent together with mQid.
                        keys.add("answer[" + q.getQuestionNum() + "]");
                        values.add(result.toString());
                    }

                    mHomePresenter.answerQuestions(mQid, keys, values);

                    dialog.dismiss();
                } else {
                    mQuestionIndex++;
                    // The next dialog is shown before the current one is dismissed, so the dismiss
                    // listener of the current dialog still runs and saves the qid.
                    showQuestionDialog(mQuestions.get(mQuestionIndex));
                    dialog.dismiss();
                }
            }
        }
    };

    @Override
    public void answerQuestionsSuccess(AnsweredDto answered) {
        // A non-null result posts the "CHECK_UPDATE_LEVEL" event and opens the result dialog,
        // whose closing leads on to the reward book.
        if (answered != null) {
            ToastHelper.showToast("答题成功");
            Log.e("TAG", "答题成功");
            EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
            showAnswerDialog(answered.getContent());
        } else {
            showErrorToast("答题失败");
            Log.e("TAG", "答题失败");
        }
    }

    @Override
    public void answerQuestionsError(String message) {
        showErrorToast(message);
        Log.e("TAG", "答题失败" + message);
    }

    /**
     * Closing and dismissing both call getRewordBook, but only the first of them sends the reward
     * request.
     */
    private void showAnswerDialog(String content) {
        AnsweredDialog dialog = new AnsweredDialog(getFragmentManager(), "答题成功", content);
        // A one-element array lets both anonymous listeners read and set the same flag, which a
        // plain local boolean would not allow.
        final boolean[] rewordRequested = {false};
        dialog.setOnAnswerListener(new AnsweredDialog.OnAnswerListener() {
            @Override
            public void onClose(QuestionDto question) {
                Log.e("homePage", "获取书籍");
                if (rewordRequested[0]) return;
                rewordRequested[0] = true;
                getRewordBook();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e("homePage", "获取书籍");
                if (rewordRequested[0]) return;
                rewordRequested[0] = true;
                getRewordBook();
            }
        });

        dialog.show();
    }

    private void getRewordBook() {
        // mCid is lost if the fragment is recreated, so it falls back to the value cached when the
        // category was chosen. If both are empty, no request is made and the flow stops here
        // without fetching the answered questions.
        if (TextUtils.isEmpty(mCid)) {
            mCid = CacheHelper.getHomeCid();
        }
        if (TextUtils.isEmpty(mCid)) {
            return;
        }
        mHomePresenter.getRewordBook(mCid);
    }


    private void showTaskDialog(final HomeTaskListDto task) {
        TaskDialog dialog = new TaskDialog(getFragmentManager());
        dialog.setData(task);
        dialog.setOnTaskListener(new TaskDialog.OnTaskListener() {
            @Override
            public void onTask(HomeTaskListDto dto) {
                // The start-task request sends the task id and the current account uid as form
                // fields to Common.START_TASK.
                Map<String, String> map = new HashMap<>();
                map.put("id", task.getId());
                map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
                NetworkUtils.post(this, Common.START_TASK, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Only a task with a factor opens the posting screen for a result, passing
                        // the factor's fid and the task id; otherwise a successful start does
                        // nothing visible.
                        if (task.getFactor() != null) {
                            FbTieziActivity2.startActivityForResult(NewHomeFragment.this, task.getFactor().getFid(), task.getId(), true);
                        }
                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg) {

                    }
                });
            }
        });
        dialog.show();
    }

}
