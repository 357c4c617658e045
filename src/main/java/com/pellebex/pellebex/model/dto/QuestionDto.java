package com.pellebex.pellebex.model.dto;

import java.util.List;

public class QuestionDto {
    private int questionNum;
    private String question;
    private int questionNumber;
    private boolean single;
    private List<QuestionDto.AnswerBean> answers;

    public static class AnswerBean {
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
