/*
 * Models one question: its text, a list of AnswerBean choices, a single flag and two int counters.
 * It is built either by Gson or by the four-argument constructor. Each AnswerBean carries its own
 * select flag, so choice state lives on the answers, not on the question.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class QuestionDto {
    @Expose
    @SerializedName("questionNum")
    private int questionNum;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("answers")
    private List<AnswerBean> answers;
    /**
     * Stored as given, and false when the key is missing. No code here reads it to limit how many
     * answers have select set.
     */
    @Expose
    @SerializedName("single")
    private boolean single;
    /**
     * A separate field from questionNum, with its own JSON key. The four-argument constructor
     * never sets it, so it stays 0 unless Gson or setQuestionNumber fills it.
     */
    @Expose
    @SerializedName("questionNumber")
    private int questionNumber;

    public QuestionDto() {
    }

    /**
     * Stores the answers list reference as given, so later changes to that list show through
     * getAnswers.
     */
    public QuestionDto(int questionNum, String question, List<AnswerBean> answers, boolean single) {
        this.questionNum = questionNum;
        this.question = question;
        this.answers = answers;
        this.single = single;
    }

    /**
     * One choice: the answer text, an answerNum string, and a select flag that defaults to false.
     */
    public static class AnswerBean {
        @Expose
        @SerializedName("select")
        private boolean select;
        @Expose
        @SerializedName("answer")
        private String answer;
        @Expose
        @SerializedName("answerNum")
        private String answerNum;

        public AnswerBean() {
        }

        public AnswerBean(boolean select, String answer, String answerNum) {
            this.select = select;
            this.answer = answer;
            this.answerNum = answerNum;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(String answerNum) {
            this.answerNum = answerNum;
        }
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<AnswerBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswerBean> answers) {
        this.answers = answers;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }
}
