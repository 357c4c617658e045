/*
 * Declares the home screen presenter requests and the view callbacks that report their results.
 * Most requests have a success and an error callback. filterBook, postTieZi, recommendBook and
 * showTaskJob have no callback on the view, and getTask has only a success callback, so their
 * outcomes are not reported back through this interface.
 */
package com.pellebex.pellebex.mvp.contract.home;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.bean.QuestionBean;
import com.pellebex.pellebex.model.bean.QuestionClassifyBean;
import com.pellebex.pellebex.model.dto.AnsweredDto;
import com.pellebex.pellebex.model.dto.HomeRecommendDto;
import com.pellebex.pellebex.model.dto.HomeTaskListDto;
import com.pellebex.pellebex.model.dto.RewordBookDto;

import java.util.List;

/**
 * @描述 首页
 */
public interface HomeContract {

    interface HomeView extends BaseView {
        void loadRecommendSuccess(HomeRecommendDto homeRecommendDto);

        void loadRecommendError(String msg);

        /**
         * Carries the same two flags, in the same order and with the same names, that filterBook
         * takes as input.
         */
        void getFilterBookSuccess(boolean isChecked1, boolean isChecked2);

        void getFilterBookError(String msg);

        void getQuestionClassifySuccess(List<QuestionClassifyBean> list);

        void getQuestionClassifyError(String msg);

        /**
         * getQuestions and getAnsweredQuestion both report a QuestionBean, each through its own
         * success callback.
         */
        void getQuestionsSuccess(QuestionBean questionBean);

        void getQuestionsError(String msg);

        void getAnsweredQuestionSuccess(QuestionBean questionBean);

        void getAnsweredQuestionError(String msg);

        void answerQuestionsSuccess(AnsweredDto answeredDto);

        void answerQuestionsError(String msg);

        void getRewordBookSuccess(List<RewordBookDto> list);

        void getRewordBookError(String msg);

        void getTaskSuccess(HomeTaskListDto homeTaskListDto);

    }

    interface IHomePresenter {
        void loadRecommend();
        void filterBook(boolean isChecked1, boolean isChecked2);
        void getFilterBook();
        void getQuestionClassify();
        void getQuestions(String module_id, String question_id);
        void getAnsweredQuestion(String question_id);
        /**
         * Module ids and answer contents are passed as two separate lists alongside the single
         * question id.
         */
        void answerQuestions(String question_id, List<String> module_id, List<String> answerContent);
        /**
         * kind is passed as a String, and the result comes back through getRewordBookSuccess as a
         * RewordBookDto list.
         */
        void getRewordBook(String kind);
        void postTieZi();
        void recommendBook(String bookId, String status);
        void getTask();
        void showTaskJob();

    }

}
