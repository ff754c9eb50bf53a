package com.ixdador.model.model;

import java.util.List;

public class QuestionsData {

    private String testId;
    private List<List<QuestionsDataQuestionSetItemItem>> questionSet;

    public String getTestId() {
        return testId;
    }

    public List<List<QuestionsDataQuestionSetItemItem>> getQuestionSet() {
        return questionSet;
    }
}
