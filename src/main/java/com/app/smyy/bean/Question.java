package com.app.smyy.bean;

/**
 * 常见问题. answerWord is HTML.
 */
public class Question {
    private String questionName;
    private String answerWord;

    public String getQuestionName() {
        return questionName;
    }

    public String getAnswerWord() {
        return answerWord;
    }
}
