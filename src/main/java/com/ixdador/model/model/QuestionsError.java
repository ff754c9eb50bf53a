package com.ixdador.model.model;

public class QuestionsError {

    private String message;

    public String getMessage() {
        return message;
    }
}
