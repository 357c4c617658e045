package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;

public class QuestionDto {
    @Expose
    @SerializedName("questionNum")
    private int questionNum;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("questionNumber")
    private int questionNumber;
    @Expose
    @SerializedName("single")
    private boolean single;
    @Expose
    @SerializedName("answers")
    private List<QuestionDto.AnswerBean> answers;

    public static class AnswerBean {
        @Expose
        @SerializedName("select")
        private boolean select;
        @Expose
        @SerializedName("answerNum")
        private String answerNum;
        @Expose
        @SerializedName("answer")
        private String answer;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(String answerNum) {
            this.answerNum = answerNum;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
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

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public List<QuestionDto.AnswerBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QuestionDto.AnswerBean> answers) {
        this.answers = answers;
    }
}
