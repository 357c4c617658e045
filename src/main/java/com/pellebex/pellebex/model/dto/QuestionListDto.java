/*
 * Holds one list entry from the JSON: an int type, content text, and the questionNo, answerNo and
 * tid strings. It has no logic beyond getters and setters.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionListDto {
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Kept as a string, as is answerNo; no code here parses either into a number.
     */
    @Expose
    @SerializedName("questionNo")
    private String questionNo;
    @Expose
    @SerializedName("answerNo")
    private String answerNo;
    @Expose
    @SerializedName("tid")
    private String tid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public String getAnswerNo() {
        return answerNo;
    }

    public void setAnswerNo(String answerNo) {
        this.answerNo = answerNo;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
