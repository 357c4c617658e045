/*
 * Runs a home screen whose buttons open feature screens, show one-time guide masks and drive a
 * quiz through three presenters that call back into the view methods at the bottom. The quiz is a
 * chain of callbacks: challenge fetches categories, a pseudo-question numbered -1 picks one, the
 * real questions appear one dialog at a time, and the collected answers are submitted. A reward
 * book may then be offered, and finally the answered questions are fetched and the quiz state is
 * reset. That state lives in mQuestions, mQuestionIndex, mQid and mCid, with qid and cid also
 * written to Hawk or CacheHelper. Login gates the task fetch and search, VIP status gates
 * filtering, and EventManager events refresh the profile or clear the quiz on logout.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.utils.Log;
import android.utils.UIUtil;
import android.view.View;
import android.volley.GsonHttpConnection;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.dialog.ConfirmDialog;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.GlideUtils;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentOldHomeBinding;
import com.pellebex.pellebex.dialog.AnsweredDialog;
import com.pellebex.pellebex.dialog.DialogManager;
import com.pellebex.pellebex.dialog.FilterDialog;
import com.pellebex.pellebex.dialog.MaskDialog;
import com.pellebex.pellebex.dialog.QuestionDialog;
import com.pellebex.pellebex.dialog.RecommendDialog;
import com.pellebex.pellebex.dialog.RewordBookDialog;
import com.pellebex.pellebex.dialog.TaskDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.fb.FbTieziActivity2;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.bean.QuestionBean;
import com.pellebex.pellebex.model.bean.QuestionClassifyBean;
import com.pellebex.pellebex.model.dto.AnsweredDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.HomeRecommendDto;
import com.pellebex.pellebex.model.dto.HomeTaskListDto;
import com.pellebex.pellebex.model.dto.QuestionDto;
import com.pellebex.pellebex.model.dto.RewordBookDto;
import com.pellebex.pellebex.model.dto.SignResultDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.CollectPostContract;
import com.pellebex.pellebex.mvp.contract.common.SignContract;
import com.pellebex.pellebex.mvp.contract.home.HomeContract;
import com.pellebex.pellebex.mvp.presenter.common.CollectPostPresenter;
import com.pellebex.pellebex.mvp.presenter.common.SignPresenter;
import com.pellebex.pellebex.mvp.presenter.home.HomePresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.bookcase.activity.QMBookStackActivity;
import com.pellebex.pellebex.ui.bookcase.activity.SearchRecordActivity;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.home.activity.ClassifyActivity;
import com.pellebex.pellebex.ui.message.activity.QuestionsActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.MyBookListActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.ui.mine.activity.MyUserInfoActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInActivity;
import com.pellebex.pellebex.ui.mine.activity.TagActivity;
import com.pellebex.pellebex.ui.mine.activity.TaskActivity;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 首页Fragment
 */
public class OldHomeFragment extends BaseMvpFragment<FragmentOldHomeBinding> implements HomeContract.HomeView,SignContract.SignView, CollectPostContract.CollectPostView {

    /**
     * Created in createPresenter; initView and onResume both dereference it, so they depend on
     * createPresenter having run first.
     */
    private HomePresenter mHomePresenter;
    private SignPresenter mSignPresenter;
    private CollectPostPresenter mCollectPostPresenter;

    /**
     * Last recommendation from loadRecommendSuccess; the tvChallenge click does nothing while it
     * is still null.
     */
    private HomeRecommendDto mRecommend;
    /**
     * Questions of the current quiz round, rebuilt by getQuestionsSuccess and cleared on logout,
     * after a reward-book error and when answered questions come back.
     */
    private List<QuestionDto> mQuestions = new ArrayList<>();
    /**
     * Zero-based position of the question currently on screen within mQuestions; reset to 0
     * wherever mQuestions is rebuilt or cleared.
     */
    private int mQuestionIndex = 0;
    /**
     * Server id of the current question set, taken from getQuestionsSuccess and sent with the
     * answers; emptied on logout and once the answered questions have been fetched.
     */
    private String mQid;
    /**
     * Category id chosen in the -1 pseudo-question; getRewordBook falls back to the copy in
     * CacheHelper when this is empty.
     */
    private String mCid;

    public static OldHomeFragment newInstance() {
        return new OldHomeFragment();
    }

    @Override
    protected Class<FragmentOldHomeBinding> getBindingClass() {
        return FragmentOldHomeBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_old_home;
    }

    /**
     * Asks for the task list only for a logged-in user; the reply arrives in getTaskSuccess, which
     * shows the task dialog.
     */
    @Override
    public void initView() {
        if(AccountInfoManager.getInstance().checkUserIsLogin()){
            mHomePresenter.getTask();
        }
    }

    @Override
    public void initListener() {
        // Each button below gets its own SingleListener, and most of them only start another
        // screen or call one of the private helpers further down.
        mBinding.ivNight.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchDayAndNight();
            }
        });

        mBinding.tvVipLevel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                BuyVipActivity.startActivity(mContext);
            }
        });
        mBinding.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                BuyVipActivity.startActivity(mContext);
            }
        });

        mBinding.ivBookStack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                bookStack();
            }
        });

        mBinding.rlFace.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                MyUserInfoActivity.startActivity(mContext);
            }
        });

        mBinding.ivFilter.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                filter();
            }
        });

        mBinding.ivBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                bookCase();
            }
        });

        mBinding.ivTuiShu.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                tuiShu();
            }
        });

        mBinding.ivBookList.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                MyBookListActivity.startActivity(mContext);
            }
        });

        // Search is the one launcher checked against login here; a logged-out user gets an error
        // toast instead of the search screen.
        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if(AccountInfoManager.getInstance().checkUserIsLogin()){
                    SearchRecordActivity.startActivity(getContext());
                } else {
                    showErrorToast("请先登录");
                }
            }
        });

        mBinding.ivClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ClassifyActivity.start(mContext);
            }
        });

        mBinding.tvChallenge.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The recommendation loads asynchronously in onResume, so a tap that comes before
                // loadRecommendSuccess is ignored.
                if(mRecommend == null) return;
                // The tid string is parsed to an int, so a non-numeric tid throws
                // NumberFormatException here.
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(mRecommend.getTid()), 0, "", "");
            }
        });

        mBinding.ivChallenge.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                challenge();
            }
        });

        mBinding.ftButton.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ((MainActivity) mActivity).showFbPop();
            }
        });

        mBinding.ivTag.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TagActivity.startActivity(getContext());
            }
        });

        mBinding.ivBox.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TaskActivity.startActivity(mContext);
            }
        });

        mBinding.ivBook.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                TopicActivity.startActivity(getContext(),583,"有问必答");
            }
        });

        mBinding.ivSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SignInActivity.startActivity(getContext());
            }
        });
    }

    /**
     * Each presenter is assigned to its field and registered in the same expression, which hands
     * the base class the same instances that this fragment calls directly.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mHomePresenter = new HomePresenter(this));
        presenters.add(mSignPresenter = new SignPresenter(this));
        presenters.add(mCollectPostPresenter = new CollectPostPresenter(this));
    }

    /**
     * Runs on every return to the screen, so the avatar, VIP badges and recommendation text are
     * refreshed each time, not only once at creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo(AccountInfoManager.getInstance().getAccountInfo());
        mHomePresenter.loadRecommend();
    }

    /**
     * 签到
     */
    private void sign(){
        // The outcome is delivered to signSuccess or signError.
        mSignPresenter.sign();
    }

    /**
     * 书库
     */
    private void bookStack(){
        // The first tap only shows a guide mask, and every later tap opens the book stack; the
        // flag is cleared before the mask is shown, so the guide appears once even if it is
        // dismissed straight away.
        if(CacheHelper.getFirstInBookStack()){
            CacheHelper.setFirstInBookStack(false);

            int[] location = new int[2];
            // Fills location with the view's on-screen x in index 0 and y in index 1, in pixels.
            mBinding.ivBookStack.getLocationOnScreen(location);//获取当前View的坐标
            QMLog.e("TAG","高宽" + location[0] + "  " + location[1]);

            // The x argument is measured from the right edge, e.g. a 1080 px wide screen with the
            // icon at x = 900 passes 180; tuiShu and challenge pass the raw x instead.
            MaskDialog maskDialog = new MaskDialog(getFragmentManager(), UIUtil.getScreenWidth(mContext)-location[0], location[1],5);
            maskDialog.show();
        } else {
            QMBookStackActivity.startActivity(mContext);
        }
    }

    /**
     * 过滤图书
     */
    private void filter(){
        // A VIP first fetches the current filter settings; the reply opens FilterDialog in
        // getFilterBookSuccess.
        if(AccountInfoManager.getInstance().isVip()){
            mHomePresenter.getFilterBook();
        }else if(!AccountInfoManager.getInstance().isVip()){
            // A non-VIP gets a hint dialog whose right button leads to the VIP purchase screen and
            // whose left button does nothing.
            VipHintDialog dialog = new VipHintDialog(mContext);
            dialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                @Override
                public void onRightClicked() {
                    BuyVipActivity.startActivity(getContext());
                }

                @Override
                public void onLeftClicked() {

                }
            });
            dialog.show();
            dialog.setData("开通vip即可过滤书籍哦","");

        }
    }

    /**
     * 书架
     */
    private void bookCase(){

        // Hawk returns the default true while the key has never been written, so the guide mask
        // shows on the first tap only and later taps open the collection screen.
        if(Hawk.get("FIRST_IN_SHU_JIA",true)){
            Hawk.put("FIRST_IN_SHU_JIA", false);

            int[] location = new int[2];
            mBinding.ivBookcase.getLocationOnScreen(location);//获取当前View的坐标
            QMLog.e("TAG","高宽" + location[0] + "  " + location[1]);

            MaskDialog maskDialog = new MaskDialog(getFragmentManager(), UIUtil.getScreenWidth(mContext)-location[0], location[1],3);
            maskDialog.show();
        } else {
            MyCollectionActivity.startActivity(mContext, 1);
        }
    }

    /**
     * 推书
     */
    private void tuiShu(){
        // Same first-tap guide pattern as bookCase, stored under its own Hawk key; later taps open
        // the recommend dialog.
        if(Hawk.get("FIRST_IN_TUI_SHU",true)){
            Hawk.put("FIRST_IN_TUI_SHU", false);

            int[] location = new int[2];
            mBinding.ivTuiShu.getLocationOnScreen(location);//获取当前View的坐标
            QMLog.e("TAG","高宽" + location[0] + "  " + location[1]);

            MaskDialog maskDialog = new MaskDialog(getFragmentManager(), location[0], location[1],4);
            maskDialog.show();
        } else {
            RecommendDialog recommendDialog = new RecommendDialog(getFragmentManager());
            recommendDialog.setOnRecommendListener(new RecommendDialog.OnRecommendListener() {
                @Override
                public void onConfirm(String name, String content) {
                    // Sends the book name and content typed into the dialog to the presenter; no
                    // reply handler appears in this fragment.
                    mHomePresenter.recommendBook(name, content);
                }
            });
            recommendDialog.show();
        }
    }

    /**
     * 接受挑战
     */
    private void challenge(){
        // After the one-time guide, each tap starts the quiz by loading question categories, which
        // arrive in getQuestionClassifySuccess.
        if(CacheHelper.getFirstChallenge()){
            CacheHelper.setFirstChallenge(false);

            int[] location = new int[2];
            mBinding.ivChallenge.getLocationOnScreen(location);//获取当前View的坐标
            QMLog.e("TAG","高宽" + location[0] + "  " + location[1]);

            MaskDialog maskDialog = new MaskDialog(getFragmentManager(), location[0], location[1], 2);
            maskDialog.show();
        } else {
            mHomePresenter.getQuestionClassify();
        }
    }

    /**
     * Closing the dialog and any other dismiss both request the reward book, but only the first of
     * them sends that request.
     */
    private void showAnswerDialog(String answer) {
        AnsweredDialog answeredDialog = new AnsweredDialog(getFragmentManager(), "答题成功", answer);
        // A one-element array gives both anonymous listeners one shared flag that they can change,
        // since Java only lets them capture effectively final locals.
        final boolean[] rewordRequested = {false};
        answeredDialog.setOnAnswerListener(new AnsweredDialog.OnAnswerListener() {
            @Override
            public void onClose(QuestionDto dto) {
                //点击关闭，弹出活动对话框
                Log.e("homePage","获取书籍");
                if (rewordRequested[0]) return;
                rewordRequested[0] = true;
                getRewordBook();
            }
        });
        answeredDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭对话框，弹出活动对话框
                Log.e("homePage","获取书籍");
                if (rewordRequested[0]) return;
                rewordRequested[0] = true;
                getRewordBook();
            }
        });
        answeredDialog.show();
    }

    /**
     * 获取活动书籍  cid 为问题类别id
     */
    private void getRewordBook(){
        // Falls back to the category cached by the pseudo-question answer, so the reward request
        // can still be sent when mCid was reset, e.g. by recreating the fragment.
        if(TextUtils.isEmpty(mCid)){
            mCid = CacheHelper.getHomeCid();
        }
        // With no category at all, nothing is requested and the chain stops here: no book dialog
        // and no answered-question fetch follow.
        if(TextUtils.isEmpty(mCid)) return;
        mHomePresenter.getRewordBook(mCid);
    }

    /**
     * Only the first reward book is shown; getRewordBookSuccess passes element 0 of the list.
     */
    private void showBookDialog(RewordBookDto book) {
        RewordBookDialog dialog = new RewordBookDialog(getFragmentManager());
        dialog.setRewordBookDto(book);
        dialog.setOnBookListener(new RewordBookDialog.OnBookListener() {
            @Override
            public void onGet(String tid) {
                // Collecting the post leads, on success or failure alike, to getAnsweredQuestion,
                // which ends the quiz round.
                mCollectPostPresenter.collectPost(tid);
            }

            @Override
            public void onDetail(String aid) {
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(aid),0,"","");
            }

            @Override
            public void onCancel(String aid) {
                // Cancelling skips collecting but still ends the round by fetching the answered
                // questions for mQid.
                mHomePresenter.getAnsweredQuestion(mQid);
            }
        });
        dialog.show();
    }

    /**
     * One listener shared by every question dialog; it either picks a category, moves to the next
     * question, or submits all answers after the last one.
     */
    QuestionDialog.OnAnswerListener mOnAnswerListener = new QuestionDialog.OnAnswerListener() {
        @Override
        public void onAnswer(QuestionDialog dialog, QuestionDto question) {
            // Number -1 marks the category pseudo-question built in getQuestionClassifySuccess,
            // whose answer numbers "1" and "2" are sent as the category id.
            if(question.getQuestionNum() == -1){
                //选择小说类型，重新获取题目
                dialog.dismiss();
                // Every selected answer sets mCid, requests questions and caches the id, so a
                // single selection gives exactly one request.
                for(QuestionDto.AnswerBean bean : question.getAnswers()){
                    if(bean.isSelect()){
                        mCid = bean.getAnswerNum();
                        mHomePresenter.getQuestions(bean.getAnswerNum(), mCid);
                        Log.e("TAG","cid   " + mCid);
                        CacheHelper.setHomeCid(mCid);
                    }
                }
                return;
            }

            List<String> numbers = new ArrayList<>();
            List<String> answers = new ArrayList<>();
            // True only on the last question, e.g. with 3 questions indexes 0 and 1 advance and
            // index 2 submits; every question in mQuestions is then encoded, not just the current
            // one.
            if (mQuestionIndex >= mQuestions.size() - 1) {
                for (QuestionDto dto :
                        mQuestions) {
                    QMLog.e("TAG", dto.toString());
                    List<QuestionDto.AnswerBean> bs = dto.getAnswers();
                    // Joins the selected answer letters with commas, e.g. A and C give "A,C," and
                    // then "A,C" after the trim below.
                    StringBuilder sb = new StringBuilder();
                    for (QuestionDto.AnswerBean a : bs
                            ) {
                        if (a.isSelect()) {
                            QMLog.e("TAG", dto.getQuestion() + " 选择 " + a.getAnswer() + " 答案");
                            sb.append(a.getAnswerNum()).append(",");
                        }
                    }
                    // Drops the trailing comma; one selection gives "B," of length 2, which
                    // becomes "B", and no selection leaves "" untouched.
                    if (sb.length() > 1) {
                        sb.delete(sb.length() - 1, sb.length());
                    }
                    // Each question contributes a key built from its number, e.g. 3 gives
                    // "answer[3]", and numbers and answers stay index-aligned.
                    numbers.add("answer[" + (dto.getQuestionNum()) + "]");
                    answers.add(sb.toString());
                }
                // The result comes back through answerQuestionsSuccess or answerQuestionsError.
                mHomePresenter.answerQuestions(mQid,numbers,answers);
                dialog.dismiss();
            } else {
                // Index is advanced before the next dialog is built, so showQuestionDialog numbers
                // it correctly; the current dialog is dismissed after the new one is shown.
                mQuestionIndex++;
                showQuestionDialog(mQuestions.get(mQuestionIndex));
                dialog.dismiss();
            }
        }
    };

    private void showQuestionDialog(QuestionDto question) {
        // Real questions are numbered from their position, e.g. index 0 shows as 1; the -1
        // category question keeps its marker so the answer listener can recognise it.
        if(question.getQuestionNum() != -1){
            question.setQuestionNumber(mQuestionIndex + 1);
        }
        QuestionDialog questionDialog = new QuestionDialog(getFragmentManager(), 1);
        questionDialog.setOnAnswerListener(mOnAnswerListener);
        // Runs on every dismiss, including the programmatic ones that happen when moving to the
        // next question or submitting.
        questionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only when a question set is active does it save qid, mark answering unfinished
                // and store today's date in yyyy-MM-dd form; during the category pseudo-question
                // mQid is normally still empty.
                if (!TextUtils.isEmpty(mQid)) {
                    Hawk.put("answer_finished", false);
                    Hawk.put("qid", mQid);
                    CacheHelper.setLastAnswerDate(DateUtil.getNowTime("yyyy-MM-dd"));
                }
            }
        });
        questionDialog.showData(question);
        questionDialog.show();
    }

    /**
     * The three keys handled here are a profile update, a logout and a VIP info load; any other
     * key only reaches the base class.
     */
    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("USER_INFO_UPDATE_RESULT".equals(event.getKey())) {
            // The profile is refreshed only when the event carries a UserInfo; other payloads are
            // ignored.
            if (event.getData() != null && event.getData() instanceof UserInfo) {
                updateUserInfo((UserInfo) event.getData());
            }
        } else if("LOGOUT".equals(event.getKey())){
            // Logout drops the quiz in memory and the qid stored in Hawk, so a new login starts a
            // fresh round.
            mQuestions.clear();
            Hawk.delete("qid");
            mQid = "";
            mQuestionIndex = 0;
        } else if("GET_VIP_INFO_SUCCESS".equals(event.getKey())){
            updateUserInfo(AccountInfoManager.getInstance().getAccountInfo());
        }
    }

    /**
     * The VIP badges depend on AccountInfoManager's current state, not on the info passed in; info
     * only decides the avatar.
     */
    private void updateUserInfo(UserInfo info) {
        boolean isVip = AccountInfoManager.getInstance().isVip();
        mBinding.ivVip.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mBinding.tvVipLevel.setVisibility(isVip ? View.VISIBLE : View.GONE);

        // With no account info, the bundled default avatar drawable is loaded instead of a URL.
        if(info == null){
            GlideUtils.loadAvatar(mContext, R.drawable.grzx_icn_tx, mBinding.face);
        }else {
            GlideUtils.loadAvatar(mContext, info.getUrl(), mBinding.face);
        }
    }

    /**
     * The task dialog's callback first posts a start-task request; only after it succeeds does it
     * open the posting screen, for tasks whose factor is present.
     */
    private void showTaskDialog(HomeTaskListDto response) {
        TaskDialog taskDialog = new TaskDialog(getFragmentManager());
        taskDialog.setData(response);
        taskDialog.setOnTaskListener(new TaskDialog.OnTaskListener() {
            @Override
            public void onTask(HomeTaskListDto dto) {

                Map<String, String> params = new HashMap<>();
                // The request uses the id of the task list response captured from the outer method
                // rather than the dto passed to onTask.
                params.put("id", response.getId());
                params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
                NetworkUtils.post(this, Common.START_TASK, params, String.class, new GsonHttpConnection.OnResultListener<String>(){
                    @Override
                    public void onSuccess(String result) {
                        if(response.getFactor() != null){
                            // Opens the posting screen for a result, passing the task id;
                            // onActivityResult later reads it back as the "taskId" extra.
                            FbTieziActivity2.startActivityForResult(OldHomeFragment.this,response.getFactor().getFid(), response.getId(),true);
                        }
                    }

                    @Override
                    public void onFail(int error, String msg) {

                    }
                });
            }
        });
        taskDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and the post-release request code must match before the task is
        // completed.
        if(resultCode == FbTieziActivity2.CODE_RESULT_OK && requestCode == FbTieziActivity2.CODE_RELEASE_TIE_ZI){
            String id = data.getStringExtra("taskId");
            finishJob(id);
        }
    }

    /**
     * 完成任务
     * @param id 任务id
     */
    private void finishJob(String id){
        // Completes a task in step 2 of the "gain" job, sending the task id together with the
        // current uid and session id.
        Map<String, String> params = new HashMap<>();
        params.put("job", "gain");
        params.put("step", "2");
        params.put("id", id);
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());

        NetworkUtils.post(this, Common.APPLY_JOB, params, String.class, new GsonHttpConnection.OnResultListener<String>(){
            @Override
            public void onSuccess(String result) {
                ToastHelper.showToast("完成任务成功");
                // A successful job completion broadcasts CHECK_UPDATE_LEVEL;
                // answerQuestionsSuccess posts the same event after a quiz.
                EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
            }

            @Override
            public void onFail(int error, String msg) {
                ToastHelper.showToast(msg);
            }
        });
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public void signSuccess(SignResultDto response) {

    }

    @Override
    public void signError(String msg) {

    }

    @Override
    public void loadRecommendSuccess(HomeRecommendDto response) {
        // Stored so the tvChallenge click can open the recommended post's tid.
        mRecommend = response;
        mBinding.tvChallenge.setText(response.getContent());
    }

    @Override
    public void loadRecommendError(String msg) {

    }

    /**
     * Success and failure of collecting both end the quiz round with the same answered-question
     * fetch.
     */
    @Override
    public void collectPostSuccess(EmptyDto response) {
        mHomePresenter.getAnsweredQuestion(mQid);
    }

    @Override
    public void collectPostError(int error, String msg) {
        mHomePresenter.getAnsweredQuestion(mQid);
    }

    @Override
    public void getRewordBookSuccess(List<RewordBookDto> response) {
        // An empty or null list skips the book dialog and goes straight to the answered-question
        // fetch.
        if(response != null && response.size() > 0){
            showBookDialog(response.get(0));
        } else {
            mHomePresenter.getAnsweredQuestion(mQid);
        }

    }

    @Override
    public void getRewordBookError(String msg) {
        // On error the questions are dropped before the round ends; getAnsweredQuestion's
        // callbacks clear the rest of the state.
        mQuestions.clear();
        mHomePresenter.getAnsweredQuestion(mQid);
    }

    /**
     * Receives the current filter flags, shows them in FilterDialog, and sends whatever the user
     * confirms back to the presenter.
     */
    @Override
    public void getFilterBookSuccess(boolean isBuXianKong, boolean isNoH) {
        FilterDialog dialog = new FilterDialog(getFragmentManager(), isBuXianKong, isNoH);
        dialog.setOnFilterListener(new FilterDialog.OnFilterListener() {
            @Override
            public void onFilter(boolean isBuXianKong, boolean isNoH) {
                mHomePresenter.filterBook(isBuXianKong,isNoH);
            }
        });
        dialog.show();
    }

    @Override
    public void getFilterBookError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getAnsweredQuestionSuccess(QuestionBean response) {
        // Quiz state is reset before the response is checked, so the round ends even when no
        // questions came back.
        mQuestions.clear();
        mQid = "";
        Hawk.delete("qid");
        mQuestionIndex = 0;
        if(response != null && response.getQuestion() != null){
            // The negative button of this confirm dialog is the one that opens the list of
            // answered questions.
            DialogManager.showConfirmLookAnswerDialog(getFragmentManager(),new ConfirmDialog.OnNegativeClickListener(){

                @Override
                public void onNegativeClick(ConfirmDialog dialog, View view) {
                    // The question list is passed to the activity through a raw ArrayList cast, so
                    // the value must already be an ArrayList at runtime.
                    QuestionsActivity.start(mContext, (ArrayList) response.getQuestion());
                }
            });
        } else {
            showErrorToast("获取题目失败");
        }
    }

    @Override
    public void getAnsweredQuestionError(String msg) {
        // Shows the error, then resets the quiz state the same way the success path does.
        showErrorToast(msg);
        mQuestions.clear();
        Hawk.delete("qid");
        mQid = "";
        mQuestionIndex = 0;
    }

    @Override
    public void getQuestionsSuccess(QuestionBean response) {
        mQuestions.clear();
        mQuestionIndex = 0;
        // mQid is taken from the response before any question is checked, so it is set even when
        // no usable question follows.
        if(response != null && response.getQuestion() != null) {
            mQid = response.getQid();
            for (QuestionBean.QuestionBeanX questionBean :
                    response.getQuestion()) {
                QuestionBean.QuestionBeanX.AnswersBean answersBean = questionBean.getAnswers();
                // Questions without an answers object are skipped, so mQuestions may be shorter
                // than the server list.
                if(answersBean == null) continue;
                List<QuestionDto.AnswerBean> answers = new ArrayList<>();
                // Every question gets exactly four options, A to D, all unselected; the letter is
                // what the submit step sends.
                answers.add(new QuestionDto.AnswerBean(false, answersBean.getA(), "A"));
                answers.add(new QuestionDto.AnswerBean(false, answersBean.getB(), "B"));
                answers.add(new QuestionDto.AnswerBean(false, answersBean.getC(), "C"));
                answers.add(new QuestionDto.AnswerBean(false, answersBean.getD(), "D"));
                QuestionDto questionDto = new QuestionDto(questionBean.getId(), questionBean.getQ(), answers, questionBean.getAnswernum() == 1);
                mQuestions.add(questionDto);
            }
            // If every question was skipped, no dialog opens and no error is shown.
            if (mQuestions.size() > 0) {
                showQuestionDialog(mQuestions.get(mQuestionIndex));
            }

        } else {
            showErrorToast("获取题目失败");
        }
    }

    @Override
    public void getQuestionsError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getTaskSuccess(HomeTaskListDto response) {
        showTaskDialog(response);
    }

    @Override
    public void getQuestionClassifySuccess(List<QuestionClassifyBean> response) {
        // At least two categories are needed; only the first two become answers "1" and "2", and a
        // single category ends in the error toast.
        if(response != null && response.size() > 1){
            List<QuestionDto.AnswerBean> answers = new ArrayList<>();
            answers.add(new QuestionDto.AnswerBean(false, response.get(0).getCname(), "1"));
            answers.add(new QuestionDto.AnswerBean(false, response.get(1).getCname(), "2"));
            // Number -1 marks this as the category pseudo-question for the shared answer listener
            // and showQuestionDialog.
            QuestionDto questionDto = new QuestionDto(-1, "你最喜欢什么类型的小说呢？什么类型的呢？", answers, true);
            showQuestionDialog(questionDto);
        } else {
            showErrorToast("获取题目失败");
        }
    }

    @Override
    public void getQuestionClassifyError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void answerQuestionsSuccess(AnsweredDto response) {
        if(response != null){
            ToastHelper.showToast("答题成功");
            Log.e("TAG","答题成功");
            EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
            // The answer dialog's close or dismiss leads to getRewordBook, which continues the
            // reward step of the round.
            showAnswerDialog(response.getContent());
        } else {
            showErrorToast("答题失败");
            Log.e("TAG","答题失败");
        }
    }

    @Override
    public void answerQuestionsError(String msg) {
        showErrorToast(msg);
        Log.e("TAG","答题失败" + msg);
    }
}
