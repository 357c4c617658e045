/*
 * Drives the app's home screen: it shows the current user's avatar and VIP badges and a
 * recommended post, and it turns each icon tap into an activity launch, a dialog or a request
 * through ApiService. Several icons show a MaskDialog on their first tap only, using flags kept in
 * Hawk. The daily quiz runs as a chain: challenge picks a path, getQuestionClassify asks for a
 * category, getQuestions loads that category's questions, and mOnAnswerListener steps through them
 * before answerQuestion submits all answers. A successful submission then leads to
 * showAnswerDialog, getRewordBook, showBookDialog and collect. The fields mQuestions,
 * mQuestionIndex, mQid and mCid, together with the Hawk keys qid, LASE_ANSWER_DATE,
 * answer_finished and homeCid, carry quiz progress between these steps and across visits.
 */
package com.pellebex.pellebex.ui.message.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Log;
import android.utils.UIUtil;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.DateUtil;
import com.pellebex.qmlibrary.utils.GlideUtils;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.dialog.AnsweredDialog;
import com.pellebex.pellebex.dialog.FilterDialog;
import com.pellebex.pellebex.dialog.MaskDialog;
import com.pellebex.pellebex.dialog.QuestionDialog;
import com.pellebex.pellebex.dialog.RecommendDialog;
import com.pellebex.pellebex.dialog.RewordBookDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.eventbus.EventCode;
import com.pellebex.pellebex.eventbus.EventManager;
import com.pellebex.pellebex.model.bean.QuestionBean;
import com.pellebex.pellebex.model.bean.QuestionClassifyBean;
import com.pellebex.pellebex.model.dto.AnsweredDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.FilterDto;
import com.pellebex.pellebex.model.dto.HomeRecommendDto;
import com.pellebex.pellebex.model.dto.QuestionDto;
import com.pellebex.pellebex.model.dto.RewordBookDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.DakaMsg;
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
import com.pellebex.pellebex.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    /**
     * ButterKnife injects these views by id from the layout that getLayoutId returns, so each id
     * listed must exist in fragment_home.
     */
    @BindView(R.id.face)
    SimpleDraweeView mFace;
    @BindView(R.id.iv_box)
    ImageView mIvBox;
    @BindView(R.id.rl_face)
    RelativeLayout mRlFace;
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_bookcase)
    ImageView mIvBookcase;
    @BindView(R.id.tv_challenge)
    TextView mTvChallenge;
    @BindView(R.id.iv_challenge)
    ImageView mIvChallenge;
    @BindView(R.id.iv_book)
    ImageView mIvBook;
    @BindView(R.id.iv_classify)
    ImageView mIvClassify;
    @BindView(R.id.iv_tag)
    ImageView mIvTag;
    @BindView(R.id.iv_book_list)
    ImageView mIvBookList;
    @BindView(R.id.iv_book_stack)
    ImageView mIvBookStack;
    @BindView(R.id.iv_tui_shu)
    ImageView mIvTuiShu;
    @BindView(R.id.ftButton)
    ImageView mFtButton;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.iv_night)
    ImageView mIvNight;
    /**
     * Although named like a text view, this is an ImageView, and updateUserInfo shows or hides it
     * together with mIvVip based on VIP status.
     */
    @BindView(R.id.tv_vip_level)
    ImageView mTvVipLevel;
    /**
     * Set in initView by casting the host activity. The ftButton click uses it to open the host's
     * popup.
     */
    private MainActivity mActivity;
    /**
     * Holds the id of the question set currently loaded. While it is non-empty, closing any
     * question dialog saves it to Hawk so the set can be resumed. answerQuestion clears it in both
     * of its callbacks.
     */
    private String mQid;
    /**
     * Holds the questions being answered. The selection flags inside each question's answers are
     * what the last step reads to build the submission.
     */
    private List<QuestionDto> mQuestions = new ArrayList<>();
    /**
     * Position in mQuestions of the question dialog on screen. getQuestions, getLaseQuestions and
     * answerQuestion each reset it to 0.
     */
    private int mQuestionIndex = 0;
    /**
     * Stays null until loadRecommend succeeds, and the tv_challenge tap is ignored while it is
     * null.
     */
    private HomeRecommendDto mRecommend;
    /**
     * Category label chosen in the category question. It is also stored under homeCid so
     * getRewordBook can still find it when this field is empty.
     */
    private String mCid;

    /**
     * One listener is shared by every QuestionDialog this fragment opens. It tells the category
     * question apart from real questions by the question number.
     */
    QuestionDialog.OnAnswerListener mOnAnswerListener = new QuestionDialog.OnAnswerListener() {
        @Override
        public void onAnswer(QuestionDialog dialog, QuestionDto question) {
            // -1 is the number getQuestionClassify gives its category question. Choosing an answer
            // there starts loading that category instead of moving to a next question.
            if (question.getQuestionNum() == -1) {
                dialog.dismiss();
                // Each selected answer starts its own getQuestions request and overwrites mCid and
                // homeCid, so if several are selected the last one is the one kept.
                for (QuestionDto.AnswerBean answer : question.getAnswers()) {
                    if (answer.isSelect()) {
                        getQuestions(answer.getAnswerNum());
                        mCid = answer.getAnswerNum();
                        Hawk.put("homeCid", mCid);
                    }
                }
            } else {
                List<String> keys = new ArrayList<>();
                List<String> values = new ArrayList<>();
                // The last question has been answered, so one form field is built for every loaded
                // question rather than only the current one.
                if (mQuestionIndex==mQuestions.size()-1) {//最后一道题
                    showToast("提交答案");
                    for (QuestionDto questionDto : mQuestions) {
                        QMLog.e("TAG",questionDto.toString());
                        List<QuestionDto.AnswerBean> answerList = questionDto.getAnswers();
                        // Selected answer labels are joined with commas. For example, if A and C
                        // are selected, the builder holds "A,C," and the trailing comma is trimmed
                        // below to give "A,C".
                        StringBuilder answerNums = new StringBuilder();
                        for (QuestionDto.AnswerBean answer : answerList) {
                            if (answer.isSelect()) {
                                QMLog.e("TAG",questionDto.getQuestion()+" 选择 "+answer.getAnswer()+" 答案");
                                answerNums.append(answer.getAnswerNum()).append(",");
                            }
                        }
                        // With one selection the text is "A," (length 2), which becomes "A". A
                        // question with no selection keeps an empty string and is still sent.
                        if (answerNums.length()>1){
                            answerNums.delete(answerNums.length()-1,answerNums.length());
                        }
                        // The key uses the server question id. For example, question id 12 gives
                        // "answer[12]", and values are stored at the same position as their keys.
                        keys.add("answer["+questionDto.getQuestionNum()+"]");
                        values.add(answerNums.toString());
                    }
                    // mQid is still set at this point, so the dismiss below saves qid and today's
                    // date. The callbacks in answerQuestion then set answer_finished to true and
                    // clear mQid.
                    mQuestions.clear();
                    dialog.dismiss();
                    answerQuestion(keys,values);
                } else {//答案提交下一道题
                    // The next dialog is opened before the current one is dismissed, and that
                    // dismissal saves progress because mQid is set.
                    mQuestionIndex++;
                    // Index 9 is the tenth question. The toast is the only effect here, and the
                    // index is not limited by it.
                    if (mQuestionIndex==9){
                        showToast("这是最后一道题");
                    }
                    showQuestionDialog(mQuestions.get(mQuestionIndex));
                    dialog.dismiss();
                }
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // This cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo(AccountInfoManager.getInstance().getAccountInfo());
        loadRecommend();
    }

    private void loadRecommend() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        Http.http.createApi(ApiService.class)
                .getHomeRecommend(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<HomeRecommendDto>() {
                    @Override
                    public void success(HomeRecommendDto homeRecommendDto) {
                        mRecommend = homeRecommendDto;
                        // The recommended post's text goes into tv_challenge, and tapping it opens
                        // the post by its tid.
                        mTvChallenge.setText(homeRecommendDto.getContent());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Daily check-in. It shows the host's loading dialog, requests daka, and dismisses the dialog
     * in both callbacks. On success the awarded credit is added to the cached UserInfo in place;
     * for example, jifen 100 with creditadd 5 becomes 105.
     */
    private void sign() {
        BaseActivity activity = (BaseActivity) getActivity();
        // The fragment has no host activity, so there is no loading dialog or toast to use.
        if (activity == null) {
            return;
        }
        activity.showLoadingDialog();
        DataProvider.daka(this, new GsonHttpConnection.OnResultListener<DakaMsg>() {
            @Override
            public void onSuccess(DakaMsg dakaMsg) {
                activity.dismissLoadingsDialog();
                DakaMsg.Result result = dakaMsg.getResult();
                if (result != null) {
                    activity.showToast(getString(R.string.dala_success_tip, result.getCreditadd()));
                    UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                    userInfo.setJifen(userInfo.getJifen() + result.getCreditadd());
                } else {
                    activity.showToast(dakaMsg.getMessage());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                activity.dismissLoadingsDialog();
                activity.showToast(msg);
            }
        });
    }

    @OnClick({R.id.iv_sign, R.id.iv_book, R.id.iv_box, R.id.iv_tag})
    public void onBottomClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_box:
                // A sticky event, so a subscriber that registers after this post still receives it.
                EventManager.postStickyEvent(null, EventCode.TO_BOOK_FRAGMENT_FRIEND);
                break;
            case R.id.iv_sign:
                // This icon opens the sign-in screen rather than calling sign() directly.
                SignInActivity.startActivity(getContext());

                break;
            case R.id.iv_book:
                TopicActivity.startActivity(getContext(), 583, "有问必答");
                break;
            case R.id.iv_tag:
                TagActivity.startActivity(getContext());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_bookcase, R.id.iv_challenge, R.id.tv_challenge,
            R.id.iv_classify, R.id.iv_book_list, R.id.iv_book_stack,
            R.id.iv_tui_shu, R.id.iv_vip,R.id.iv_filter,R.id.iv_night,R.id.rl_face,R.id.tv_vip_level,R.id.ftButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_level:
            case R.id.iv_vip:
                BuyVipActivity.startActivity(mContext);
                break;
            case R.id.iv_night:
                switchDayAndNight();
                break;
            case R.id.iv_filter:
                filter();
                break;
            case R.id.iv_search:
                SearchRecordActivity.startActivity(mContext);
                break;
            case R.id.iv_bookcase:
                bookCase();
                break;
            case R.id.iv_challenge:
                challenge();
                break;
            case R.id.tv_challenge:
                // The recommendation has not loaded yet, so there is no tid to open.
                if (mRecommend == null) {
                    return;
                }
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(mRecommend.getTid()), 0, "", "");
                break;
            case R.id.iv_classify:
                ClassifyActivity.start(mContext);
                break;
            case R.id.iv_book_list:
                MyBookListActivity.startActivity(mContext);
                break;
            case R.id.iv_book_stack:
                bookStack();
                break;
            case R.id.iv_tui_shu:
                tuiShu();
                break;
            case R.id.ftButton:
                mActivity.showFbPop();
                break;
            case R.id.rl_face:
                MyUserInfoActivity.startActivity(mContext);
                break;
        }
    }

    private void bookStack() {
        // First-visit pattern. The flag defaults to true and is cleared before the mask is shown,
        // so the first tap only shows the mask and later taps open the book stack.
        Boolean first = Hawk.get("first_in_book_stack", true);
        //第一次进入来显示蒙版
        if (first) {
            Hawk.put("first_in_book_stack", false);
            int[] location = new int[2];
            mIvBookStack.getLocationOnScreen(location);

            QMLog.e("TAG", "高宽" + location[0] + "  " + location[1]);
            // The x value passed is the distance from the right edge of the screen. For example, a
            // screen width of 1080 and an icon at x 900 gives 180.
            new MaskDialog(getFragmentManager(),UIUtil.getScreenWidth(mContext)-location[0],location[1],5).show();

        } else {//不是第一次进入
            startActivity(null, QMBookStackActivity.class);
        }
    }

    private void filter() {
        // VIP users get the filter dialog. Others get a hint dialog whose right button opens the
        // VIP purchase screen and whose left button does nothing.
        if (AccountInfoManager.getInstance().isVip()) {//vip
            filterBook();
        } else if (!AccountInfoManager.getInstance().isVip()) {//用户不是VIP，提示开通VIP
            VipHintDialog vipHintDialog = new VipHintDialog(mContext);
            //点击跳转VIP
            vipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                @Override
                public void onRightClicked() {
                    BuyVipActivity.startActivity(getContext());
                }

                @Override
                public void onLeftClicked() {

                }
            });
            vipHintDialog.show();
            // The dialog's text is set after show() is called.
            vipHintDialog.setData("开通vip即可过滤书籍哦","");
        }
    }

    private void bookCase() {
        // Same one-time mask pattern as bookStack, with its own Hawk key. Later taps open
        // MyCollectionActivity.
        Boolean first = Hawk.get("FIRST_IN_SHU_JIA", true);
        if (first) {
            Hawk.put("FIRST_IN_SHU_JIA", false);
            int[] location = new int[2];
            mIvBookcase.getLocationOnScreen(location);

            QMLog.e("TAG", "高宽" + location[0] + "  " + location[1]);
            new MaskDialog(getFragmentManager(),UIUtil.getScreenWidth(mContext)-location[0],location[1],3).show();
        } else {
            MyCollectionActivity.startActivity(mContext, 1);
        }

    }

    private void tuiShu() {
        Boolean first = Hawk.get("FIRST_IN_TUI_SHU", true);
        if (first) {
            Hawk.put("FIRST_IN_TUI_SHU", false);
            int[] location = new int[2];
            mIvTuiShu.getLocationOnScreen(location);

            QMLog.e("TAG", "高宽" + location[0] + "  " + location[1]);

            // Unlike bookStack and bookCase, the x value here is measured from the left edge of
            // the screen.
            new MaskDialog(getFragmentManager(),location[0],location[1],4).show();
        } else {
            // The dialog collects a title and a description, and recommendBook posts them.
            RecommendDialog recommendDialog = new RecommendDialog(getFragmentManager());
            recommendDialog.setOnRecommendListener(new RecommendDialog.OnRecommendListener() {
                @Override
                public void onConfirm(String title, String des) {
                    recommendBook(title,des);
                }
            });
            recommendDialog.show();
        }

    }

    /**
     * Chooses how the quiz starts. The first tap shows a mask. After that, a finished set leads to
     * a new category question. An unfinished set resumes only if it was last touched today;
     * otherwise a new category question is asked.
     */
    private void challenge() {
        Boolean first = Hawk.get("first_challenge", true);
        if (first) {//第一次进入来显示蒙版
            Hawk.put("first_challenge", false);
            int[] location = new int[2];
            mIvChallenge.getLocationOnScreen(location);

            QMLog.e("TAG", "高宽" + location[0] + "  " + location[1]);

            new MaskDialog(getFragmentManager(),location[0],location[1],2).show();
        } else {// 不是第一次进入，则获取题目
            Boolean answerFinished = Hawk.get("answer_finished", false);
            if (answerFinished) {//已经答完了题
                getQuestionClassify();
            } else {//没有答完题
                String laseAnswer = Hawk.get("LASE_ANSWER_DATE", "");
                // Both sides are yyyy-MM-dd strings. For example, a set left unfinished on one day
                // and reopened the next day does not match, so it is abandoned.
                if (DateUtil.getNowTime("yyyy-MM-dd").equals(laseAnswer)) {//上次答题是否是今天
                    getLaseQuestions();
                } else {
                    getQuestionClassify();
                }

            }
        }
    }

    /**
     * Reloads the question set saved under qid by asking the server with job qview. With no saved
     * id it falls back to the category question.
     */
    private void getLaseQuestions() {
        String qid = Hawk.get("qid", "");
        if (TextUtils.isEmpty(qid)) {//没有保存题目id
            getQuestionClassify();
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("job", "qview");
        params.put("qid", Hawk.get("qid", ""));
        Http.http.createApi(ApiService.class)
                .getQuestions(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<QuestionBean>() {
                    @Override
                    public void success(QuestionBean questionBean) {
                        // The list is cleared before the response is checked, so a failed load
                        // leaves no stale questions behind.
                        mQuestions.clear();
                        if (questionBean == null || questionBean.getQuestion() == null) {
                            showToast("获取题目失败");
                        } else if (questionBean.getStaus() == 1) {
                            mQid = questionBean.getQid();

                            for (QuestionBean.QuestionBeanX questionBeanX : questionBean.getQuestion()) {
                                QuestionBean.QuestionBeanX.AnswersBean answersBean = questionBeanX.getAnswers();
                                // Questions without an answers object are skipped. Every other
                                // question becomes four options labelled A to D, none selected,
                                // and the last constructor argument is true when answernum equals
                                // 1.
                                if (answersBean == null) {
                                    continue;
                                }
                                List<QuestionDto.AnswerBean> answers = new ArrayList<>();
                                answers.add(new QuestionDto.AnswerBean(false, answersBean.getA(), "A"));
                                answers.add(new QuestionDto.AnswerBean(false, answersBean.getB(), "B"));
                                answers.add(new QuestionDto.AnswerBean(false, answersBean.getC(), "C"));
                                answers.add(new QuestionDto.AnswerBean(false, answersBean.getD(), "D"));
                                QuestionDto question = new QuestionDto(questionBeanX.getId(), questionBeanX.getQ(), answers, questionBeanX.getAnswernum() == 1);
                                mQuestions.add(question);
                            }
                            if (mQuestions.size() > 0) {
                                // The rebuilt questions carry no earlier selections, so resuming
                                // starts again from the first question.
                                mQuestionIndex = 0;
                                showQuestionDialog(mQuestions.get(mQuestionIndex));
                            }
                        } else {
                            QuestionsActivity.start(mContext, (ArrayList<QuestionBean.QuestionBeanX>) questionBean.getQuestion());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast("获取题目失败");
                    }
                });
    }

    /**
     * Loads a category's question set with job list. It resets the index and takes the set id from
     * the response.
     */
    private void getQuestions(String cid) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("job", "list");
        params.put("cid", cid);
        Http.http.createApi(ApiService.class)
                .getQuestions(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<QuestionBean>() {
                    @Override
                    public void success(QuestionBean questionBean) {
                        mQuestions.clear();
                        mQuestionIndex = 0;
                        if (questionBean == null || questionBean.getQuestion() == null) {
                            showToast("获取题目失败");
                        } else {
                            // mQid is set before any filtering, so it is kept even if every
                            // question is skipped and no dialog opens.
                            mQid = questionBean.getQid();

                            for (QuestionBean.QuestionBeanX questionBeanX : questionBean.getQuestion()) {
                                QuestionBean.QuestionBeanX.AnswersBean answersBean = questionBeanX.getAnswers();
                                if (answersBean == null) {
                                    continue;
                                }
                                List<QuestionDto.AnswerBean> answers = new ArrayList<>();
                                answers.add(new QuestionDto.AnswerBean(false, answersBean.getA(), "A"));
                                answers.add(new QuestionDto.AnswerBean(false, answersBean.getB(), "B"));
                                answers.add(new QuestionDto.AnswerBean(false, answersBean.getC(), "C"));
                                answers.add(new QuestionDto.AnswerBean(false, answersBean.getD(), "D"));
                                QuestionDto question = new QuestionDto(questionBeanX.getId(), questionBeanX.getQ(), answers, questionBeanX.getAnswernum() == 1);
                                mQuestions.add(question);
                            }
                            if (mQuestions.size() > 0) {
                                showQuestionDialog(mQuestions.get(mQuestionIndex));
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast("获取题目失败");
                    }
                });
    }

    /**
     * Builds the category question from the server's category list. It needs at least two entries
     * and uses only the first two.
     */
    private void getQuestionClassify() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("job", "cid");
        Http.http.createApi(ApiService.class)
                .getQuestionClassify(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<QuestionClassifyBean>>() {
                    @Override
                    public void success(List<QuestionClassifyBean> questionClassifyBean) {
                        if (questionClassifyBean != null && questionClassifyBean.size() > 1) {
                            List<QuestionDto.AnswerBean> answers = new ArrayList<>();
                            // The answer numbers "1" and "2" are what mOnAnswerListener passes to
                            // getQuestions as cid. They come from the position in the list, not
                            // from any field of the category bean.
                            answers.add(new QuestionDto.AnswerBean(false, questionClassifyBean.get(0).getCname(), "1"));
                            answers.add(new QuestionDto.AnswerBean(false, questionClassifyBean.get(1).getCname(), "2"));
                            QuestionDto question = new QuestionDto(-1, "你最喜欢什么类型的小说呢？什么类型的呢？", answers, true);
                            showQuestionDialog(question);
                        } else
                            showToast("获取题目失败");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Sends the whole set as one form with job, sessionid and qid, plus one answer[n] field for
     * each question. keys and values must have the same length and matching order.
     */
    private void answerQuestion(List<String> keys, List<String> values) {
        QMLog.e("TAG","answerQuestion");
        Map<String, Object> params = new ArrayMap<>();
        params.put("job", "answer");
        params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        params.put("qid", mQid);
        for (int i = 0; i < keys.size(); i++) {
            params.put(keys.get(i), values.get(i));
        }
        showToast("现在 开始提交答案");
        Http.http.createApi(ApiService.class)
                .answerQuestions(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<AnsweredDto>() {
                    @Override
                    public void success(AnsweredDto message) {
                        // Both callbacks mark the set finished and reset mQid and the index, so
                        // the next challenge starts again from the category question.
                        Hawk.put("answer_finished", true);
                        mQid = "";
                        mQuestionIndex = 0;
                        showToast("response " + message);
                        if (message != null) {
                            showToast("答题成功");
                            Log.e("TAG", "答题成功");
                            // After a successful submission, a level check is requested and the
                            // result dialog is shown, which in turn leads to the reward book.
                            EventManager.postEvent(null, EventCode.CHECK_UPDATE_LEVEL);
                            showAnswerDialog(message.getContent());
                        } else {
                            showToast("答题失败");
                            Log.e("TAG", "答题失败");
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Hawk.put("answer_finished", true);
                        mQuestionIndex = 0;
                        mQid = "";
                        showToast(msg);
                        Log.e("TAG", "答题失败" + msg);
                    }
                });
    }

    /**
     * Collects the chosen reward post for the current user. Whatever the outcome, it then calls
     * getLaseQuestions, which uses the qid still stored in Hawk.
     */
    private void collect(String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        Http.http.createApi(ApiService.class)
                .collectTieZi(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        showToast("收藏成功");
                        getLaseQuestions();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        getLaseQuestions();
                    }
                });
    }

    private void showAnswerDialog(String message) {
        AnsweredDialog answeredDialog = new AnsweredDialog(getFragmentManager(), "答题成功", message);
        // This is a one-element array so both anonymous listeners can read and set the same flag.
        final boolean[] rewordRequested = {false};
        // Both close and dismiss call getRewordBook, but only the first of them requests the
        // reward.
        answeredDialog.setOnAnswerListener(new AnsweredDialog.OnAnswerListener() {
            @Override
            public void onClose(QuestionDto tag) {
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

    /**
     * When mCid is empty, for example after the fragment was recreated, the category saved under
     * homeCid is used. With no category at all, no reward is requested.
     */
    private void getRewordBook() {
        if (TextUtils.isEmpty(mCid)){
            mCid = Hawk.get("homeCid","");
        }
        if (TextUtils.isEmpty(mCid)){
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("cid", mCid);
        Http.http.createApi(ApiService.class)
                .getRewordBook(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<RewordBookDto>>() {
                    @Override
                    public void success(List<RewordBookDto> rewordBookDto) {
                        // Only the first reward book in the list is offered.
                        if (rewordBookDto != null && rewordBookDto.size() > 0)
                            showBookDialog(rewordBookDto.get(0));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void showBookDialog(RewordBookDto rewordBookDto) {
        // Getting the book collects it and then reloads the saved questions. Detail opens the post
        // by its numeric id, and cancel does nothing.
        RewordBookDialog dialog = new RewordBookDialog(getFragmentManager());
        dialog.setRewordBookDto(rewordBookDto);
        dialog.setOnBookListener(new RewordBookDialog.OnBookListener() {
            @Override
            public void onGet(String id) {
                collect(id);
            }

            @Override
            public void onDetail(String id) {
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(id), 0, "", "");
            }

            @Override
            public void onCancel(String id) {
            }
        });
        dialog.show();
    }

    private void showQuestionDialog(QuestionDto questionDto) {
        // A new dialog is created for every question, and all of them share mOnAnswerListener.
        QuestionDialog questionDialog = new QuestionDialog(getFragmentManager(), 1);
        questionDialog.setOnAnswerListener(mOnAnswerListener);
        questionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Progress is saved whenever a question dialog closes while a set is loaded, even
                // when moving on to the next question. Leaving midway therefore lets challenge
                // resume the same set later that day.
                if (!TextUtils.isEmpty(mQid)) {
                    Hawk.put("answer_finished", false);
                    Hawk.put("qid", HomeFragment.this.mQid);
                    Hawk.put("LASE_ANSWER_DATE", DateUtil.getNowTime("yyyy-MM-dd"));
                }
            }
        });
        questionDialog.showData(questionDto);
        questionDialog.show();
    }

    private void filterBook() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        Http.http.createApi(ApiService.class)
                .getFilterBook(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FilterDto>() {
                    @Override
                    public void success(FilterDto filterDto) {
                        // Both filters default to on when no settings come back. Otherwise each
                        // one is on only when the server sends "1".
                        boolean yq = true;
                        boolean dm = true;
                        if (filterDto != null) {
                            yq = "1".equals(filterDto.getYq());
                            dm = "1".equals(filterDto.getDm());
                        }
                        FilterDialog filterDialog = new FilterDialog(getFragmentManager(), yq, dm);
                        filterDialog.setOnFilterListener(new FilterDialog.OnFilterListener() {
                            @Override
                            public void onFilter(boolean yq, boolean dm) {
                                // The choice is saved through the two-argument filterBook
                                // overload.
                                filterBook(yq, dm);
                            }
                        });
                        filterDialog.show();
                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
    }

    private void recommendBook(String title,String des){
        // IdentityHashMap compares keys by reference. The string literals used below are all
        // distinct, so each field is stored once. fid and p_type are put as boxed integers.
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("step","2");
        params.put("action","new");
        params.put("ajax",String.valueOf(1));
        params.put("fid",593);
        params.put("p_type",1153);
        params.put("atc_title",title);
        params.put("atc_content",des);
        Http.http.createApi(ApiService.class)
                .postTieZi(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        showToast("推书成功，24小时内下发奖励哦");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
    private void filterBook(boolean yq, boolean dm) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("job", "filter_set");
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        // The booleans are sent as 1 or 0, the reverse of how they are read from "1" in
        // filterBook().
        params.put("yq", yq ? 1 : 0);
        params.put("dm", dm ? 1 : 0);
        Http.http.createApi(ApiService.class)
                .filterBook(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto filterDto) {
                        showToast("过滤成功");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // USER_INFO_UPDATE_RESULT carries a UserInfo as its data. Any other payload type makes this
        // cast throw.
        if (EventCode.USER_INFO_UPDATE_RESULT == eventCenter.getEventCode()) {
            // No null check is needed here because updateUserInfo handles a null user.
            updateUserInfo((UserInfo) eventCenter.getData());
        }
    }

    private void updateUserInfo(UserInfo userInfo) {
        // VIP badge visibility comes from AccountInfoManager, not from the userInfo argument.
        mIvVip.setVisibility(AccountInfoManager.getInstance().isVip() ? View.VISIBLE : View.GONE);
        mTvVipLevel.setVisibility(AccountInfoManager.getInstance().isVip() ? View.VISIBLE : View.GONE);
        // Without a user, the default avatar drawable is loaded instead of a URL.
        if (userInfo == null) {
            GlideUtils.loadAvatar(mContext, R.drawable.grzx_icn_tx, mFace);
        } else {
            GlideUtils.loadAvatar(mContext, userInfo.getUrl(), mFace);
        }
    }

}
