package com.ixdador.model.model;

public class QuestionsDataQuestionSetItemItem {

    private String questionID;
    private String question;
    private String questionType;
    private String correctAnswer;
    private String answerOption2;
    private String answerOption3;

    public String getQuestionID() {
        return questionID;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getAnswerOption2() {
        return answerOption2;
    }

    public String getAnswerOption3() {
        return answerOption3;
    }
}
