/*
 * Shows the questions passed in through the launching intent as a flat list of rows: the numbered
 * question, options A to D when both option texts and option ids exist, then the answer. start
 * packs the list into the intent and init flattens it into mQuestions. initView creates the
 * adapter that initData fills, so initData depends on both of those hooks having run first.
 * initData may hide the list behind a muted reward video ad whose callbacks show it again.
 * initListener makes an option row with a usable tid open a post detail screen.
 */
package com.pellebex.pellebex.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.log.QLog;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityQuestionsBinding;
import com.pellebex.pellebex.model.bean.QuestionBean;
import com.pellebex.pellebex.model.dto.QuestionListDto;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.message.adapter.QuestionAdapter;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionsActivity extends BaseActivity<ActivityQuestionsBinding> {


    /**
     * The raw question list read from the "questions" extra. It is only used while building
     * mQuestions.
     */
    private ArrayList<QuestionBean.QuestionBeanX> questions;
    /**
     * The adapter's rows. A question with options expands to six rows (question, A, B, C, D,
     * answer); without options it expands to two rows (question, answer).
     */
    private List<QuestionListDto> mQuestions = new ArrayList<>();
    private QuestionAdapter mAdapter;


    /**
     * The key "questions" must match the key that init reads back with
     * getParcelableArrayListExtra.
     */
    public static void start(Context context, ArrayList<QuestionBean.QuestionBeanX> questions) {
        Intent intent = new Intent(context, QuestionsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questions", questions);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的答题");
        mAdapter = new QuestionAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        questions = getIntent().getParcelableArrayListExtra("questions");
        if (getIntent().getExtras() != null) {
            // i counts questions, not rows, so the second question is numbered "2" even though the
            // first one added up to six rows.
            int i = 1;
            for (QuestionBean.QuestionBeanX question : questions) {
                QuestionListDto t = new QuestionListDto();
                t.setType(QuestionAdapter.TYPE_QUESTION);
                t.setContent(question.getQ());
                t.setQuestionNo(String.valueOf(i++));
                mQuestions.add(t);
                QuestionBean.QuestionBeanX.AnswersBean answers = question.getAnswers();
                QuestionBean.QuestionBeanX.AnswersId answerId = question.getAnswertid();
                // Option rows are added only when both the option texts and their ids are present.
                // Otherwise the answer row follows the question directly.
                if (answerId != null && answers != null) {
                    QuestionListDto a = new QuestionListDto();
                    a.setType(QuestionAdapter.TYPE_OPTION);
                    a.setContent(answers.getA());
                    a.setAnswerNo("A");
                    // Each option's tid comes from the same letter in the answer-id object. The
                    // click listener turns that tid into a post id.
                    a.setTid(answerId.getA());
                    mQuestions.add(a);


                    QuestionListDto b = new QuestionListDto();
                    b.setType(QuestionAdapter.TYPE_OPTION);
                    b.setContent(answers.getB());
                    b.setAnswerNo("B");
                    b.setTid(answerId.getB());
                    mQuestions.add(b);


                    QuestionListDto c = new QuestionListDto();
                    c.setType(QuestionAdapter.TYPE_OPTION);
                    c.setContent(answers.getC());
                    c.setTid(answerId.getC());
                    c.setAnswerNo("C");
                    mQuestions.add(c);


                    QuestionListDto d = new QuestionListDto();
                    d.setType(QuestionAdapter.TYPE_OPTION);
                    d.setTid(answerId.getD());
                    d.setAnswerNo("D");
                    d.setContent(answers.getD());
                    mQuestions.add(d);
                }

                // The answer row is added for every question, whether or not it has options.
                QuestionListDto answer = new QuestionListDto();
                answer.setType(QuestionAdapter.TYPE_ANSWER);
                answer.setContent(question.getAnswer());
                mQuestions.add(answer);

            }
        }

        // Orientation only selects which log line is written. It does not change the layout.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            QLog.e("竖屏");
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                QLog.e("横屏");
            }
        }



    }

    @Override
    protected void initData() {
        super.initData();
        // The rows are loaded before the ad decision, so the list already holds its data while it
        // is hidden.
        mAdapter.addAll(mQuestions);
        // The list stays hidden behind a reward video unless the user is VIP and the "ad_switch"
        // stored in Hawk is false. That switch defaults to true, so with no stored value even VIP
        // users see the ad. The list comes back from onVideoComplete or onClose. If the ad
        // fails to load, onError shows the list.
        if (!AccountInfoManager.getInstance().isVip() || Hawk.get("ad_switch", true)) {
            mBinding.recyclerView.setVisibility(View.GONE);
            initAdManager();
        }
    }

    @Override
    protected void initListener() {
        // Only option rows react to taps. A tid that is empty or "0" does nothing, and a
        // non-numeric tid makes parseInt throw. That exception is caught and printed, so the tap
        // is ignored.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<QuestionListDto>() {
            @Override
            public void onItemClick(QuestionListDto questionListDto, int position) {
                try {
                    if (questionListDto.getType() == QuestionAdapter.TYPE_OPTION) {
                        if (!TextUtils.isEmpty(questionListDto.getTid()) && !"0".equals(questionListDto.getTid())) {
                            TieziDetailActivity.startActivity(mContext, Integer.parseInt(questionListDto.getTid()), 0, "", "");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected Class<ActivityQuestionsBinding> getBindingClass() {
        return ActivityQuestionsBinding.class;
    }

    /**
     * At most one ad instance is kept. initAdManager destroys any earlier one before creating a
     * new one, and onDestroy releases the last one.
     */
    private ExpressRewardVideoAD mRewardVideoAD;
    private boolean mIsLoaded;
    private boolean mIsCached;

    /**
     * Starts the ad flow: loadAD leads to onAdLoaded, then onVideoCached shows the ad. Any of
     * onVideoComplete, onClose or onError makes the list visible again.
     */
    private void initAdManager() {

        if (mRewardVideoAD != null) {
            mRewardVideoAD.destroy();
        }

        mRewardVideoAD = new ExpressRewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID", new ExpressRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                mIsLoaded = true;
                QLog.e("ExpressRewardVideoAD  onAdLoaded: VideoDuration " + mRewardVideoAD.getVideoDuration() + ", ECPMLevel "
                        + mRewardVideoAD.getECPMLevel());
                showSuccessToast("广告拉取成功");
            }

            @Override
            public void onVideoCached() {
                mIsCached = true;
                // The ad is shown as soon as its video is cached, so playback starts without any
                // further action from the user.
                mRewardVideoAD.showAD(QuestionsActivity.this);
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
                mBinding.recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClose() {
                QLog.e("ExpressRewardVideoAD   onClose: ");
                // Both onVideoComplete and onClose set the list visible. Setting VISIBLE a second
                // time has no further effect.
                mBinding.recyclerView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(AdError adError) {
                QLog.e("ExpressRewardVideoAD   onError: " + "code = " + adError.getErrorCode() + " msg = " + adError.getErrorMsg());
                mBinding.recyclerView.setVisibility(View.VISIBLE);

            }

        });

        // The volume is switched off before loading, so the ad plays muted.
        mRewardVideoAD.setVolumeOn(false);
        mRewardVideoAD.loadAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because initData only creates the ad when it decides to show
        // one.
        if (null != mRewardVideoAD) {
            mRewardVideoAD.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questions;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
